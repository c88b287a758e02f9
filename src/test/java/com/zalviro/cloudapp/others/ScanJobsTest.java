/*
 * Tests the scanning entry points: ScannerContainerActivity opened with a ScanType extra and given
 * decoded text through its CaptureActivityHandler, WebViewActivity loading a scanned URL,
 * GasBottleRegisterActivity reading an NFC tag through a proxy INfcTag, and BarCodeActivity
 * receiving PDA scanner broadcasts. open() builds the scanner screen; scanner() then creates the
 * ScannerView's surface before asking ScannerView for its active handler, so it must be called
 * after open(). Results are checked through the activity result, toasts and rows in the backend
 * store.
 */
package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;

import com.chinawidth.zzmandroid.decode.CaptureActivityHandler;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.detect.HomeMenuJobsTest;
import com.zalviro.cloudapp.mvp.distribution2task.activity.HistoricalActivity;
import com.zalviro.cloudapp.mvp.main.activity.BarCodeActivity;
import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.order.scan.ScanFragment;

/** SCAN jobs: the camera scanner routes a decoded code by ScanType; a scanned URL opens in WebViewActivity; an NFC tag's sector 1 gives the bottle's label; bar codes scanned on a PDA (menu 3), entered, deleted and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** opens the scanner as its callers do, lets the camera surface come up and returns the decoder */
    CaptureActivityHandler scanner(ScannerContainerActivity activity) {
        // The scan fragment is the one hosted in container_fl.
        ScanFragment fragment = (ScanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_fl);
        ScannerView view = fragment.scannerView;
        // surfaceCreated is called by hand with the view's own holder, so the decoder is set up
        // before it is requested.
        view.surfaceCreated(view.surfaceView.getHolder());
        return ScannerView.getActiveHandler();
    }

    ScannerContainerActivity open(int scanType) {
        // The ScanType extra decides what the screen does with a decoded code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerContainerActivity.class).putExtra("ScanType", scanType);
        return Robolectric.buildActivity(ScannerContainerActivity.class, intent).setup().get();
    }

    @Test
    public void aCodeScannedForACallerIsReturnedToIt() {
        ScannerContainerActivity activity = open(10);
        scanner(activity).decode("A0001");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Opened with ScanType 10, the screen returns the code in the code extra, under result
        // code 10.
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals("A0001", shadowOf(activity).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void aSealScanWithoutASealCodeIsRefusedAndScanningGoesOn() {
        ScannerContainerActivity activity = open(13);
        CaptureActivityHandler decoder = scanner(activity);
        // With ScanType 13, a label URL that carries no seal code is refused.
        decoder.decode("http://x.label.example/A0001");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("非法标签，格式不支持", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Decoding is paused after the refusal and resumes within one second of looper time, so
        // scanning goes on without leaving the screen.
        assertFalse(decoder.isDecoding());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(decoder.isDecoding());
    }

    @Test
    public void aFriendsCodeAddsTheFriend() {
        backend.login("U1001");
        ScannerContainerActivity activity = open(0);
        // The ChatUser: prefix makes the code a friend request; the earlier login decides whose
        // friend is added.
        scanner(activity).decode("ChatUser:U1002");
        backend.await(activity::isFinishing);
        assertEquals("添加好友成功", ShadowToast.getTextOfLatestToast());
        // Exactly one chatFriends row links U1001 to U1002.
        assertEquals(1, backend.server.store.find("chatFriends", java.util.Map.of("userid", "U1001", "friendid", "U1002")).size());
    }

    @Test
    public void aScannedUrlIsLoadedInTheWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("qrCode", "http://127.0.0.1/cloudWeixin/org1");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/cloudWeixin/org1", shadowOf(activity.webView).getLastLoadedUrl());
        // A loaded URL of this form gives the follow-by-scan title.
        assertEquals("扫码关注", activity.titleTv.getText().toString());
    }

    @Test
    public void anNfcTagReadOnBottleRegistrationResolvesToItsLabel() {
        backend.login("U1001");
        // The screen is opened with ScanType 2 and the registration title, as the app opens it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GasBottleRegisterActivity.class).putExtra("ScanType", 2).putExtra("title", "气瓶注册");
        ActivityController<GasBottleRegisterActivity> screen = Robolectric.buildActivity(GasBottleRegisterActivity.class, open).setup();
        // a MIFARE Classic 1K: sector 1 is blocks 4-7 (7 the key trailer); the text fills blocks 4-5, block 6 is zeros
        byte[] sector = Arrays.copyOf("http://x.tagsite.example/NFC0001".getBytes(StandardCharsets.UTF_8), 48);
        // The proxy answers every INfcTag call: transceive serves the sector bytes, boolean
        // methods return true, int methods return 0, and the rest return null.
        INfcTag reader = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[]{INfcTag.class}, (p, m, a) -> {
            if (m.getName().equals("transceive")) { // 0x30 = READ block, anything else (key A auth 0x60) is accepted
                byte[] cmd = (byte[]) a[1];
                // Block n maps to bytes (n-4)*16 up to (n-3)*16 of sector, so block 4 gives 0 to
                // 16, block 5 gives 16 to 32 and block 6 gives 32 to 48, which is zero padding.
                return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, cmd[0] == 0x30 ? Arrays.copyOfRange(sector, (cmd[1] - 4) * 16, (cmd[1] - 3) * 16) : new byte[0]);
            }
            return m.getReturnType() == boolean.class ? (Object) true : m.getReturnType() == int.class ? (Object) 0 : null;
        });
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[]{4, 0});
        // The two technologies and their extras bundles are given in the same order, with the
        // reader proxy as the tag's service.
        Tag tag = new Tag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC}, new Bundle[]{nfcA, new Bundle()}, 1, 0, reader);
        tag.setConnectedTechnology(TagTechnology.MIFARE_CLASSIC); // Robolectric's connect() only sets a flag; the NFC service would do this
        // The tag reaches the existing activity through onNewIntent as ACTION_TAG_DISCOVERED.
        screen.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        GasBottleRegisterActivity activity = screen.get();
        // The NFC code is the last path segment of the URL stored on the tag.
        assertEquals("NFC0001", activity.mGasBottleNfcCodeTv.getText().toString());
        // The label is looked up from the backend, so it is awaited instead of asserted at once.
        backend.await(() -> "L0001".equals(activity.mGasBottleRegisterLabelEt.getText().toString()));
    }

    /** the PDT-90P scanner's broadcast of one code */
    static void pda(String code) {
        // The scanned code is sent in the scannerData extra of the scanner's broadcast action.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.server.future_pda").putExtra("scannerData", code));
        // Idling runs the registered receivers before the next code is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBarCodeDeletedOnThePdaIsTakenBackAndTheRestSubmitted() {
        // The device model is set to the PDA model whose scanner pda() imitates, before any screen
        // is built.
        ShadowBuild.setModel("PDT-90P");
        // Three bottles are seeded, each with an id, a QR code and a label number, so each scanned
        // QR code is known to the backend.
        for (String n : new String[]{"9611", "9612", "9613"}) {
            Map<String, Object> b = new HashMap<>();
            b.put("id", "B" + n);
            b.put("bottleId", "B" + n);
            b.put("qrCode", "QR" + n);
            b.put("labelNo", "L" + n);
            backend.server.store.save("bottle", "id", b);
        }
        // Opens menu 3 through the home screen's 空瓶收回 entry and returns the intent it starts.
        Intent open = HomeMenuJobsTest.tap(backend, 3, "空瓶收回");
        app.base.UserSession.setPdaScan(1); // the Me tab's PDA扫描 switched on
        HistoricalActivity days = Robolectric.buildActivity(HistoricalActivity.class, open).setup().get();
        Screen.draw(days);
        // Row 0 is the scan cell, which starts BarCodeActivity.
        Screen.tap(Screen.row(days.mRv, 0)); // the scan cell
        BarCodeActivity scan = Robolectric.buildActivity(BarCodeActivity.class, shadowOf(days).getNextStartedActivity()).setup().get();
        for (String code : new String[]{"QR9611", "QR9612", "QR9613"}) pda(code);
        // Three scans bring the bottle count to 3.
        backend.await(() -> "3".equals(scan.mBottleCount.getText().toString()));
        // In delete mode, scanning QR9612 again takes that bottle back out, which drops the count
        // to 2.
        Screen.tap(scan.mGasBottleDelete);
        pda("QR9612");
        backend.await(() -> "2".equals(scan.mBottleCount.getText().toString()));
        Screen.draw(scan);
        // The delete is sent to the backend, so no operation record for QR9612 remains.
        assertTrue("the delete reached the backend", backend.server.store.find("appOpeRecord", Map.of("qrCode", "QR9612")).isEmpty());
        Screen.tap(scan.mBtnSubmit);
        backend.await(scan::isFinishing);
        // Submitting confirms the two remaining bottles.
        assertEquals(2, backend.server.store.find("appOpeRecord", Map.of("confirmed", "1")).size());
    }
}
