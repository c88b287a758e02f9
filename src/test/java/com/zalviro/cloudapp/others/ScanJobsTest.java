package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.chinawidth.zzmandroid.decode.CaptureActivityHandler;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.order.scan.ScanFragment;

/** SCAN jobs: the camera scanner routes a decoded code by ScanType; a scanned URL opens in WebViewActivity; NFC text. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** opens the scanner as its callers do, lets the camera surface come up and returns the decoder */
    CaptureActivityHandler scanner(ScannerContainerActivity activity) {
        ScanFragment fragment = (ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_fl);
        ScannerView view = fragment.scannerView;
        view.surfaceCreated(view.surfaceView.getHolder());
        return ScannerView.getActiveHandler();
    }

    ScannerContainerActivity open(int scanType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerContainerActivity.class).putExtra("ScanType", scanType);
        return Robolectric.buildActivity(ScannerContainerActivity.class, intent).setup().get();
    }

    @Test
    public void aCodeScannedForACallerIsReturnedToIt() {
        ScannerContainerActivity activity = open(10);
        scanner(activity).decode("A0001");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals("A0001", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void aSealScanWithoutASealCodeIsRefusedAndScanningGoesOn() {
        ScannerContainerActivity activity = open(13);
        CaptureActivityHandler decoder = scanner(activity);
        decoder.decode("http://x.label.example/A0001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("非法标签，格式不支持", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(decoder.isDecoding());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(decoder.isDecoding());
    }

    @Test
    public void aFriendsCodeAddsTheFriend() {
        backend.login("U1001");
        ScannerContainerActivity activity = open(0);
        scanner(activity).decode("ChatUser:U1002");
        backend.await(activity::isFinishing);
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.store.find("chatFriends", java.util.Map.of("userid", "U1001", "friendid", "U1002")).size());
    }

    @Test
    public void aScannedUrlIsLoadedInTheWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("qrCode", "http://127.0.0.1/cloudWeixin/org1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/cloudWeixin/org1", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("扫码关注", activity.titleTv.getText().toString());
    }

    @Test
    public void tagBlocksAreReadBackAsUtf8Text() {
        byte[] block = "气瓶A0001".getBytes(StandardCharsets.UTF_8);
        assertEquals("气瓶A0001", NfcTool.hexStringToText(NfcTool.bytesToHexDump(block)));
    }
}
