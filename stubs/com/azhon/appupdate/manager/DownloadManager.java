// Stand-in for the AppUpdate library (not served): downloads the apk over HTTP into external
// storage, reports progress on the main thread, and, with jumpInstallPage, hands the file to the
// system installer through the app's "<package>.fileProvider".
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    public static DownloadManager instance;
    public Context context;
    public String apkName, apkUrl, apkMD5;
    public int smallIcon;
    public UpdateConfiguration configuration = new UpdateConfiguration();

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public DownloadManager setApkName(String name) { apkName = name; return this; }

    public DownloadManager setApkUrl(String url) { apkUrl = url; return this; }

    public DownloadManager setConfiguration(UpdateConfiguration c) { configuration = c; return this; }

    public DownloadManager setSmallIcon(int icon) { smallIcon = icon; return this; }

    public DownloadManager setApkMD5(String md5) { apkMD5 = md5; return this; }

    /**
     * Of the configuration, only onDownloadListener and jumpInstallPage are read here: no
     * notification, toast, dialog or forced-upgrade handling, and smallIcon and apkMD5 are stored
     * but never used. The library, by contrast, shows a download notification with smallIcon.
     */
    public void download() {
        final OnDownloadListener l = configuration.onDownloadListener;
        final Handler main = new Handler(Looper.getMainLooper());
        final File file = new File(Environment.getExternalStorageDirectory(), apkName);
        if (l != null) l.start();
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(apkUrl).openConnection();
                if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode());
                int max = c.getContentLength();
                file.getParentFile().mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int done = 0;
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final int p = done;
                        if (l != null && max > 0) main.post(() -> l.downloading(max, p));
                    }
                }
                main.post(() -> {
                    if (l != null) l.done(file);
                    if (configuration.jumpInstallPage) install(file);
                });
            } catch (Exception e) {
                if (l != null) main.post(() -> l.error(e));
            }
        }).start();
    }

    public void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
