package app.mvp.label;

import lib.mvp.BasePresenter;

/**
 * Presenter contract that BasePresenter binds to PelriBexResultView as its view type.
 */
public interface PelriBexRequestView extends BasePresenter<PelriBexResultView> {

    void showLabelString(String label);

    void showLabelError(String errorMessage);
}
