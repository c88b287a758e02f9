/*
 * A single callback delivering a store operation's ApiResult to the view.
 */
package settings.view;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface StoreView extends BaseView {
    void showStoreResult(ApiResult response);

}
