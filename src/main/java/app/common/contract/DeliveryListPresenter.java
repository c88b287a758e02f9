/*
 * Presenter that loads a page of transport orders for a given dmCode and page index.
 */
package app.common.contract;

import lib.mvp.BasePresenter;

public interface DeliveryListPresenter extends BasePresenter<DeliveryListView> {
    void loadTranOrders(String dmCode, int index);
}
