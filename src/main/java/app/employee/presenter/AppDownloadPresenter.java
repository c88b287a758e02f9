/*
 * Downloads the APK for the given app type into a fixed file on external storage and passes the
 * result to the attached FileView: the saved file on success, the error text on failure. Both
 * callbacks skip the view when it has been detached.
 */
package app.employee.presenter;

import android.os.Environment;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.util2.ApkDownloader;
import settings.view.FileView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppDownloadPresenter extends BasePresenter<FileView> {

  public void downloadApk(String appType) {
    Map<String, String> params = new HashMap<>(1);
    params.put("appType", appType);
    ApkDownloader.downloadApk(params, new ResultListener<File>() {
      @Override
      public void onNext(File file) {
        if (view != null) {
          view.showFile(file);
        }
      }

      @Override
      public void onError(String msg) {
        if (view != null) {
          view.showMessage(msg);
        }
      }
    }, new File(Environment.getExternalStorageDirectory().getPath() + "/cloudApp.apk"));
  }
}
