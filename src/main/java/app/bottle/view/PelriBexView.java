/*
 * Callbacks through which a presenter delivers a lookup result or an error message.
 */
package app.bottle.view;

import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import lib.mvp.BaseView;

public interface PelriBexView extends BaseView {
    void showPelriBex(PelriBexInfoBean data);
    void showError(String msg);
}
