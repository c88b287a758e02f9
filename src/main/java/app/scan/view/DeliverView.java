/*
 * Callbacks DeliverPresenter calls: the parsed delivery result on success, error text on failure.
 */
package app.scan.view;

import com.zalviro.cloudapp.mvp.scan.model.StringDataListBean;

import lib.mvp.BaseView;

public interface DeliverView extends BaseView {
    void showDeliverResult(StringDataListBean bean);
    void showDeliverError(String message);
}
