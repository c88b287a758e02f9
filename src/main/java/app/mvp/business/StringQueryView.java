/*
 * Presenter contract bound to StringQueryResultView; it uploads a sign image file name for a toId.
 */
package app.mvp.business;

import lib.mvp.BasePresenter;

public interface StringQueryView extends BasePresenter<StringQueryResultView> {

    void uploadSignImage(String toId, String fileName);
}
