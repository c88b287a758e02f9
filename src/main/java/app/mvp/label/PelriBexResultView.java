package app.mvp.label;

import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

/**
 * View contract for PelriBexRequestView; each callback receives one response bean.
 */
public interface PelriBexResultView extends BaseView {

    void showPelriBexInfo(PelriBexInfoBean pelriBexInfoBean);

    void showLabelStringData(StringDataBean stringDataBean);
}
