/*
 * Drives the safe-test screens under Robolectric against the server behind BackendRule. One test
 * scans a member card in ScannerContainerActivity with ScanType 18 and opens the
 * SafeTestContainerActivity it launches. It then signs on SignNameActivity, hands the signature
 * file back and submits a qualified result, before reading the checkResult row and stored file
 * from the server's store. The other test opens the container directly with ScanType 19. The
 * helper open builds the container from a parsed UserCheckBean, and draw feeds the signature view
 * a stroke before saving.
 */
package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.SafeTestContainerActivity;
import com.zalviro.cloudapp.mvp.detection.activity.SignNameActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.detection.fragment.AccountRegisterTestFragment;
import app.detection.fragment.TransportTestFragment;
import app.order.scan.ScanFragment;

/**
 * DETECT jobs: safe-test screens (SafeTestContainerActivity, opened by the scanner with a ScanType; a scanned member
 * card's customer) and the signature pad.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeTestJobsTest {

    /**
     * Starts the per-test server; login, await and the server's store, which the assertions read,
     * all come from this rule.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the container as it would be after a scan: the ScanType extra picks which test
     * fragment it shows, and userCheckBean carries the customer.
     */
    SafeTestContainerActivity open(int scanType) {
        backend.login("U1001");
        // Gson fills the bean from JSON whose data holds the customer fields and an address list
        // with one entry, id A1.
        UserCheckBean bean = new Gson().fromJson("{\"success\":true,\"data\":{\"userCode\":\"C1\",\"userTypeCode\":\"1\",\"name\":\"张三\","
                + "\"card\":\"CARD1\",\"address\":[{\"id\":\"A1\",\"provinceName\":\"广东\",\"cityName\":\"深圳\",\"districtName\":\"南山\",\"detailAddr\":\"示例路1号\"}]}}", UserCheckBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeTestContainerActivity.class)
                .putExtra("ScanType", scanType).putExtra("userCheckBean", bean);
        // setup runs create, start and resume, so the fragment chosen from ScanType already exists
        // when the caller reads activity.fragment.
        return Robolectric.buildActivity(SafeTestContainerActivity.class, intent).setup().get();
    }

    /**
     * A down at (1,1) and a move to (20,20) at one timestamp trace a line through touch input
     * alone, giving the view a stroke to save.
     */
    static void draw(SignNameActivity sign) {
        long t = SystemClock.uptimeMillis();
        sign.signatureView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sign.signatureView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, 20, 0));
    }

    @Test
    public void aScannedMemberCardsCustomerIsCheckedWithSignature() {
        backend.login("U1001");
        // ScanType 18 is the value expected to lead to the account-register test page, as the
        // fragment assertion below checks.
        ScannerContainerActivity scanner = Robolectric.buildActivity(ScannerContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScannerContainerActivity.class).putExtra("ScanType", 18)).setup().get();
        Bundle card = new Bundle();
        card.putString("code", "UCARD001");
        ((ScanFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.container_fl)).onResult("", card);
        // The scanner finishes once the card lookup answers; waiting for that ensures the intent
        // it started is queued for the next line.
        backend.await(scanner::isFinishing);
        SafeTestContainerActivity activity = Robolectric.buildActivity(SafeTestContainerActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        assertTrue(activity.fragment instanceof AccountRegisterTestFragment);
        // 王五 comes from the server's record for card UCARD001, not from anything this test sends.
        assertEquals("王五", ((TextView) activity.findViewById(R.id.user_test_nickname)).getText().toString());

        Screen.tap(activity.findViewById(R.id.single_iv));
        // Tapping single_iv starts SignNameActivity for a result; the request code kept here is
        // handed back below.
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignNameActivity.class.getName(), sent.intent.getComponent().getClassName());
        SignNameActivity sign = Robolectric.buildActivity(SignNameActivity.class, sent.intent).setup().get();
        draw(sign);
        Screen.tap(sign.saveButton);
        Intent result = shadowOf(sign).getResultIntent();
        assertTrue(new File(result.getStringExtra("fileName")).isFile());
        // Robolectric does not pass results between separately built activities, so the signature
        // intent is delivered directly with the saved request code.
        activity.onActivityResult(sent.requestCode, 0, result);

        Screen.tap(activity.findViewById(R.id.user_test_qualified));
        Screen.tap(activity.findViewById(R.id.gas_bottle_delivery_submission));
        // Submission runs asynchronously; the success toast is the signal that the row has been
        // stored.
        backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> rows = backend.server.store.table("checkResult");
        // CU001 is the server's customer code for the scanned card, unlike the code the scan
        // itself carried.
        assertEquals("CU001", rows.get(0).get("userCode"));
        assertEquals("1", rows.get(0).get("qualified"));
        assertEquals("A1", rows.get(0).get("addrId"));   // the address's own id
        assertTrue(backend.server.store.files.containsKey(String.valueOf(rows.get(0).get("signPicture"))));   // the signature, under the name its record keeps
    }

    @Test
    public void transportCheckOpensItsOwnPage() {
        // ScanType 19 selects the transport page; no scan or signature is needed to check which
        // fragment appears.
        SafeTestContainerActivity activity = open(19);
        assertTrue(activity.fragment instanceof TransportTestFragment);
    }
}
