/*
 * Callbacks for label info as a PelriBexInfoBean and for a save's ApiResult.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

public interface PelriBexView extends BaseView {
    void showLabelInfo(PelriBexInfoBean data);
    void showSaveResult(ApiResult data);
}
