/*
 * Callbacks for a filling screen: a label's PelriBexInfoBean, the before-filling data, the
 * overview detail, and the ApiResult of a save.
 */
package app.detection.view;

import app.base.ApiResult;
import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

public interface FillingView extends BaseView {
    void showFillingLabel(PelriBexInfoBean data);
    void showFillingBefore(FillingBeforeBean data);
    void showFillingOverviewDetail(FillingBeforeOverviewBean data);
    void showFillingSaveResult(ApiResult data);
}
