package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** SCAN jobs: a scanned URL opens in WebViewActivity; NFC label text is read block by block. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    WebViewActivity open(String qrCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("qrCode", qrCode);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void aScannedUrlIsLoadedInTheWebView() {
        WebViewActivity activity = open("http://127.0.0.1/qr/A0001");
        assertEquals("http://127.0.0.1/qr/A0001", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("扫码查询", activity.titleTv.getText().toString());
    }

    @Test
    public void aWeixinCodeOffersTheDownload() {
        WebViewActivity activity = open("http://127.0.0.1/cloudWeixin/org1");
        assertEquals("扫码关注", activity.titleTv.getText().toString());
        assertEquals("下载", activity.rightTv.getText().toString());
    }

    @Test
    public void tagBlocksAreReadBackAsUtf8Text() {
        byte[] block = "气瓶A0001".getBytes(StandardCharsets.UTF_8);
        assertEquals("气瓶A0001", NfcTool.hexStringToText(NfcTool.bytesToHexDump(block)));
    }
}
