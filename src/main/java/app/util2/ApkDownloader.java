/*
 * The download is handed straight to a new LoginModel along with the params, listener and target
 * file; installApk then opens that file with the system package installer.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.LoginModel;

import app.base.ResultListener;

import java.io.File;
import java.util.Map;

/**
 * 下载并安装 app：下载走 LoginModel.downloadApk（进度经 RxBus "downloadProgress"），安装同登录页的 installApk
 */
public class ApkDownloader {

    public static void downloadApk(Map<String, String> params, ResultListener<File> listener, File file) {
        new LoginModel().downloadApk(params, listener, file);
    }

    public static void installApk(Context context, File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the installer.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getString(R.string.fileProvider), file);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file Uri.
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(installIntent);
    }
}
