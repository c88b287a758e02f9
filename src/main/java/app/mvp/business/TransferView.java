package app.mvp.business;

import lib.mvp.BasePresenter;

/**
 * Presenter contract that BasePresenter binds to TransferResultView as its view type.
 */
public interface TransferView extends BasePresenter<TransferResultView> {

    void submitTransfer(String transferNo, String transferInNo, String transferCount, String remark);

    void queryTransfer(String tranNo, String delivery);
}
