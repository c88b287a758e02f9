/*
 * Shows the about screen: app name, logo and installed version, a QR dialog for downloading the
 * app, and an update button that starts an apk download through AppDownloadPresenter. Download
 * progress arrives as dash-separated strings on the RxBus downloadProgress channel; initView
 * subscribes to it, onDestroy unregisters, and each message moves the shared progressDialog. When
 * showFile receives the downloaded file, the activity installs it, first sending the user to the
 * unknown-sources setting on Android O and later and installing from onActivityResult on return.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import com.orhanobut.logger.Logger;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.RxBus;
import app.util2.ApkDownloader;
import app.util2.UpdateChecker;
import ui.dialog.ImageDialog;
import app.employee.presenter.AppDownloadPresenter;
import settings.view.FileView;

import rx.Observable;

import java.io.File;

public class AboutActivity extends BaseActivity<AppDownloadPresenter> implements FileView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.tv_app_name)
    public TextView mTvAppName;
    @BindView(R.id.downloadApp)
    public TextView mDownloadApp;
    @BindView(R.id.logo)
    public ImageView mLogo;
    @BindView(R.id.tv_version_name)
    public TextView mTvVersionName;
    @BindView(R.id.tvNewestVersion)
    public TextView tvNewestVersion;
    @BindView(R.id.tvUpdate)
    public TextView tvUpdate;
    /**
     * Built on first use and reused afterwards, so its title, subtitle and image are set only
     * once.
     */
    public ImageDialog qrDialog;
    /**
     * Kept so onDestroy can unregister this same observable from RxBus.
     */
    public Observable<String> progressSubscription;
    /**
     * Created anew on each update click; the progress subscriber and showMessage both use it, so
     * they need showProgressDialog to have run first.
     */
    public ProgressDialog progressDialog;
    /**
     * separator and finishedFlag drive the parsing of progress messages in initView.
     */
    public String separator = "-";
    public String finishedFlag = "false";

    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("关于软件");
    }

    @Override
    public AppDownloadPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new AppDownloadPresenter();
        }
        return presenter;
    }

    public final void showProgressDialog() {
        progressDialog = new ProgressDialog(this, 0);
        // The first number is filled with the current progress and the second with the max, e.g.
        // 300 KB/2048 KB.
        progressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        progressDialog.setTitle("下载更新");
        progressDialog.setMessage("版本更新中，请稍后...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so it closes only through dismiss in the progress subscriber or in
        // showMessage.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void showQrDialog() {
        if (qrDialog == null) {
            qrDialog = new ImageDialog(this);
            qrDialog.setTitle("APP扫码下载");
            qrDialog.setChildTitle("打开手机浏览器扫一扫下载安装");
            qrDialog.loadThumbnail("www.appdownload.example:8888/cloudApp/ver/downloadApk?appType=cloudApp");
        }
        // Skips show when the dialog is already up, so tapping the button again does nothing.
        if (!qrDialog.isShowing()) {
            qrDialog.show();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void showFile(File file) {
        showToast(getString(R.string.download_success));
        // On Android O and later an app needs the unknown-sources permission before it can install
        // an apk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O 需要允许安装未知来源应用
            boolean installAllowed = getPackageManager().canRequestPackageInstalls();
            if (!installAllowed) {
                Uri packageUri = Uri.parse("package:" + getPackageName());
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // Request code 10 is matched in onActivityResult, which runs the install when the
                // user comes back from the settings screen.
                startActivityForResult(settingsIntent, 10);
            } else {
                ApkDownloader.installApk(AboutActivity.this, file);
            }
        } else {
            ApkDownloader.installApk(AboutActivity.this, file);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            // Installs from a fixed apk name at the external storage root, not from the file
            // handed to showFile, so the download must have been saved there; the result code is
            // not checked, so the install is tried whatever the user chose in settings.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/cloudApp.apk");
            ApkDownloader.installApk(AboutActivity.this, file);
        }
    }

    @Override
    public void initView() {
        try {
            mTvAppName.setText("便民服务软件移动端");
            mLogo.setImageResource(R.mipmap.logo);
            PackageInfo packageInfo = getApplication().getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0);
            mTvVersionName.setText(String.valueOf("版本:" + packageInfo.versionName));//版本号

            // Each message on this channel is read as current-max-flag; an empty string is
            // ignored.
            progressSubscription = RxBus.getInstance().register("downloadProgress", String.class);
            progressSubscription.subscribe(progress -> {
                if (!"".equals(progress)) {
                    // Example: 300-2048-false splits to 300, 2048 and false; the flag equals
                    // finishedFlag, so max becomes 2048 and progress 300. Any other third part,
                    // e.g. 2048-2048-true, dismisses the dialog. A message with fewer than three
                    // parts throws when parts[2] is read.
                    String[] parts = progress.split(separator);
                    if (finishedFlag.equals(parts[2])) {
                        progressDialog.setMax(Integer.parseInt(parts[1] == null ? "0" : parts[1]));
                        progressDialog.setProgress(Integer.parseInt(parts[0]));
                    } else {
                        progressDialog.dismiss();
                    }
                }
            });

            // Shows either the newest-version label or the update button, never both, depending on
            // UpdateChecker.
            if (UpdateChecker.isUpdateAvailable(this)) {
                tvNewestVersion.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.VISIBLE);
            } else {
                tvNewestVersion.setVisibility(View.VISIBLE);
                tvUpdate.setVisibility(View.GONE);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Null when initView threw before registering, in which case there is nothing to
        // unregister.
        if (progressSubscription != null) {
            RxBus.getInstance().unregister("downloadProgress", progressSubscription);
        }
        super.onDestroy();
    }

    @OnClick({R.id.left_break_tv, R.id.downloadApp,R.id.tvUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv://退出
                finish();
                break;
            case R.id.downloadApp://二维码下载
                showQrDialog();
                break;
            case R.id.tvUpdate://升级
                showProgressDialog();//先显示进度框：下载进度可能在下一行返回前就到
                presenter.downloadApk("cloudApp");
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Appends the error text to the download-failure string and closes the progress dialog,
        // which needs showProgressDialog to have run.
        showToast(getString(R.string.download_fail) + message);
        progressDialog.dismiss();
        Logger.d("下载失败" + message);
    }

}
