/*
 * Presenter contract bound to FillingOverviewView; its showFillingEntries takes no arguments,
 * unlike the view's method that takes a list.
 */
package app.mvp.filling;

import lib.mvp.BasePresenter;

public interface FillingListView extends BasePresenter<FillingOverviewView> {

    void showFillingEntries();

    void showFillingError(String errorMessage);
}
