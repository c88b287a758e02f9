/*
 * Callbacks for LabelCodePresenter: success carries no data, failure carries error text.
 */
package app.scan.view;

import lib.mvp.BaseView;

public interface LabelCodeView extends BaseView {
    void showLabelCodeSuccess();
    void showLabelCodeError(String e);
}
