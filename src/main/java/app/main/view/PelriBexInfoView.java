/*
 * View contract with two callbacks that both carry a PelriBexInfoBean: one for info and one for
 * detail.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import lib.mvp.BaseView;

public interface PelriBexInfoView extends BaseView {
    void showLabelInfo(PelriBexInfoBean body);

    void showLabelDetail(PelriBexInfoBean body);
}
