/*
 * Tests ContinuityScanActivity's per-scan requests to the server. Each test opens the screen with
 * a scan type and an optional last holder, feeds a code through onResult as a scanner result, and
 * checks the activity's gasBottleInfoList or result dialog. It also checks the server's
 * appOpeRecord rows. Rows are seeded before opening to steer which answer a scan gets.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.dialog.ConfirmDialog;
import backend.Store;

/**
 * CIRC job: scan-driven circulation with per-scan server validation (home menu 2 heavy-bottle receive, menu 3 empty
 * recycle), taking a scan back in delete mode, and its unknown-code, code 7 / code 101 branches answered by the
 * stand-in from its store.
 */
@RunWith(RobolectricTestRunner.class)
public class ContinuityScanJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * scanType is passed through as the ScanType extra. lastHolderCode is added only when it is
     * not null, so tests without a holder send no such extra.
     */
    ContinuityScanActivity open(int scanType, String lastHolder) {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContinuityScanActivity.class).putExtra("ScanType", scanType);
        if (lastHolder != null) intent.putExtra("lastHolderCode", lastHolder);
        return Robolectric.buildActivity(ContinuityScanActivity.class, intent).setup().get();
    }

    /** the scanner's result for one code */
    public static Bundle scanned(String code) {
        // The code goes under the key "code", the same key used when feeding onResult in the pool
        // tests.
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        return bundle;
    }

    /**
     * Gives the first appOpeRecord row for the code, or null when there is none; the take-back and
     * code 101 tests rely on that null.
     */
    Map<String, Object> record(String qrCode) {
        return backend.server.store.first("appOpeRecord", "qrCode", qrCode);
    }

    @Test
    public void aReceivedBottleIsRecordedByTheServerAndListed() {
        ContinuityScanActivity activity = open(1, null);
        activity.onResult("", scanned("QR0001"));
        backend.await(() -> activity.gasBottleInfoList.contains("QR0001"));
        // The stored record carries the activity's own batchNo, compared as text.
        assertEquals(String.valueOf(activity.batchNo), Store.text(record("QR0001").get("batchNo")));
    }

    @Test
    public void aBottleScannedAgainInDeleteModeIsTakenBack() {
        ContinuityScanActivity activity = open(1, null);
        activity.onResult("", scanned("QR0001"));
        backend.await(() -> activity.gasBottleInfoList.contains("QR0001"));
        // The delete control switches the screen to delete mode, so the next scan of the same code
        // removes it from the list and from the server's records.
        Screen.tap(activity.mGasBottleDelete);   // 删除
        activity.onResult("", scanned("QR0001"));
        backend.await(() -> !activity.gasBottleInfoList.contains("QR0001"));
        assertEquals(null, record("QR0001"));
    }

    @Test
    public void anUnknownCodeMatchesNoBottleThatLacksAnNfcNumber() {
        // B7 has only an id and a qrCode. Scanning QR9999 must still match no bottle, show the
        // not-found message and write no record.
        Map<String, Object> bare = new LinkedHashMap<>();
        bare.put("bottleId", "B7");
        bare.put("qrCode", "QR0007");
        backend.server.store.table("bottle").add(bare);
        ContinuityScanActivity activity = open(1, null);
        activity.onResult("", scanned("QR9999"));
        backend.await(() -> "未查询到该气瓶信息".equals(activity.resultDialog.messageView.getText().toString()));
        assertTrue(backend.server.store.table("appOpeRecord").isEmpty());
    }

    @Test
    public void aBottleAlreadyRecordedElsewhereIsRefusedWithCode7() {
        // A pending record for QR0002 exists before the scan, which makes the server answer code
        // 7. The record count stays at 1 and the bottle is not listed.
        Map<String, Object> pending = new LinkedHashMap<>();
        pending.put("qrCode", "QR0002");
        backend.server.store.table("appOpeRecord").add(pending);
        ContinuityScanActivity activity = open(1, null);
        activity.onResult("", scanned("QR0002"));
        backend.await(() -> "该气瓶已扫描".equals(activity.resultDialog.messageView.getText().toString()));
        assertFalse(activity.gasBottleInfoList.contains("QR0002"));
        assertEquals(1, backend.server.store.table("appOpeRecord").size());
    }

    @Test
    public void aDifferentLastHolderAsksCode101AndForcingRecordsTheBottle() {
        // Scan type 2 with last holder E1001 makes the server answer code 101 for QR0003. Nothing
        // is recorded until the confirm dialog is accepted.
        ContinuityScanActivity activity = open(2, "E1001");
        activity.onResult("", scanned("QR0003"));
        backend.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.contentView.getText().toString().contains("持有者与指定人不一致"));
        assertEquals(null, record("QR0003"));
        // Confirming sends the scan again as a forced one, and the stored record then has
        // forciblyOpe "1".
        Screen.tap(ask.sureButton);
        backend.await(() -> record("QR0003") != null);
        assertEquals("1", Store.text(record("QR0003").get("forciblyOpe")));
    }
}
