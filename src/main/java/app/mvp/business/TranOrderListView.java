/*
 * Presenter contract bound to TranOrderInfoView; it selects tran orders by an int page index.
 */
package app.mvp.business;

import lib.mvp.BasePresenter;

public interface TranOrderListView extends BasePresenter<TranOrderInfoView> {

    void selectTranOrderPage(int pageIndex);
}
