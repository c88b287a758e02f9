/*
 * Presenter contract bound to TransferResultView; it loads a bottle list from four ids and queries
 * a transfer by clIds and toId.
 */
package app.mvp.business;

import lib.mvp.BasePresenter;

public interface TransferView extends BasePresenter<TransferResultView> {

    void loadBottleList(String tsId, String botStdId, String customerClassId, String nextOrgCode);

    void queryTransfer(String clIds, String toId);
}
