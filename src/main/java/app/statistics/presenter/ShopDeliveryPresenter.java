/*
 * Presenter with no members of its own; extends raw BasePresenter.
 */
package app.statistics.presenter;

import app.base.BasePresenter;

public class ShopDeliveryPresenter extends BasePresenter {
}
