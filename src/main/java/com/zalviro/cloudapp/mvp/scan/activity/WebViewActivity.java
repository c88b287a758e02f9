/*
 * Opens the URL from the "qrCode" extra in a WebView. initComponents picks the title, finds the
 * WebView, applies the settings and starts loading, and then installs the client. The client shows
 * a loading prompt while pages load, cancels pages with SSL errors and sends "tel:" links to the
 * dialer. The back key steps through web history before leaving. onDestroy detaches and destroys
 * the WebView.
 */
package com.zalviro.cloudapp.mvp.scan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;
import com.orhanobut.logger.Logger;

public class WebViewActivity extends BaseActivity {


    public TextView leftBreakTv;
    public TextView titleTv;
    public WebView webView;

    public TextView rightTv;


    /**
     * 初始化WebView的设置
     */
    public final void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // Network images are blocked here and unblocked again further down, so in the end images
        // are not blocked.
        webSettings.setBlockNetworkImage(true);
        // 设置支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Mixed content mode applies only from Lollipop on, because the setting does not exist on
        // older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // This call comes after the version branch and overrides it, so the layer type ends up as
        // software on every version.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings.setBlockNetworkImage(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        Logger.t("VERSION").d("" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) + Build.VERSION.SDK_INT + "????" + Build.VERSION_CODES.KITKAT);
        // Both branches set the same value, so images load automatically on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(true);
        }
    }

    public final void initWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
                // Image loading is turned on again if it is found off when a page finishes.
                if (!getWebView(WebViewActivity.this).getSettings().getLoadsImagesAutomatically()) {
                    getWebView(WebViewActivity.this).getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // An empty loading prompt is shown each time a page starts, and it is dismissed in
                // onPageFinished.
                showLoading("");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Canceling the handler stops the load, so any page with a certificate error is
                // not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A "tel:" link opens the dialer with that number, and returning true keeps the
                // WebView from loading it.
                if (url != null && url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri parse = Uri.parse(url);
                    intent.setData(parse);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload forwards its URL to the string version, so both paths
                // treat "tel:" the same way.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    /**
     * Lets the anonymous client reach the activity's WebView field.
     */
    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where initComponents never assigned the WebView.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The WebView is detached from its parent before it is destroyed.
            if (null != parent) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in page history while there is history. Otherwise it falls through to the
        // normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        leftBreakTv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        leftBreakTv = (TextView) findViewById(R.id.left_break_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right2_tv);
        Intent intent = getIntent();
        String qrCode = intent.getStringExtra("qrCode");
        String title = intent.getStringExtra("title");
        Logger.d(qrCode);
        // A URL containing "cloudWeixin" gets the follow title and a download label on the right.
        // Any other URL gets the query title.
        if (qrCode.contains("cloudWeixin")) {
            titleTv.setText("扫码关注");
            rightTv.setText("下载");
        } else {
            titleTv.setText("扫码查询");
        }
        // A non-null "title" extra overrides both default titles.
        if (title != null) {
            titleTv.setText(title);
        }
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        initWebSettings();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // Loading starts before initWebViewClient runs, and the client is installed right after.
        webView.loadUrl(qrCode);
        initWebViewClient();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }
}
