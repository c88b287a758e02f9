package app.mvp.label;

import lib.mvp.BasePresenter;

/**
 * Presenter contract that BasePresenter binds to PelriBexResultView as its view type.
 */
public interface PelriBexRequestView extends BasePresenter<PelriBexResultView> {

    void removePoolBottle(String bottleId);

    void loadLabelStatus(String labelNo);
}
