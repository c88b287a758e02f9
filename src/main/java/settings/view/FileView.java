/*
 * Callbacks delivering a File result or a plain text message.
 */
package settings.view;

import java.io.File;

import lib.mvp.BaseView;

public interface FileView extends BaseView {

    void showFile(File response);

    void showMessage(String message);
}
