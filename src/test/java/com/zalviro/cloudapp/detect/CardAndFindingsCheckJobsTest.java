/*
 * Drives scan and inspection screens against the test backend held by BackendRule. scan logs in,
 * starts the scanner with the caller's intent, feeds a card code straight into its ScanFragment,
 * and waits until the scanner finishes. Each test then builds the screen the scanner started and
 * reads or taps its views. The delivery test goes one step further: it scans a bottle on
 * ContinuityScanActivity and reads the record the backend stored. The inspection test builds its
 * item screen from JSON parsed with Gson, then checks which finding is checked and how a picked
 * suggestion chip is drawn.
 */
package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.circorder.ContinuityScanJobsTest;
import com.zalviro.cloudapp.mvp.detection.activity.CheckItemDetailsActivity;
import com.zalviro.cloudapp.mvp.detection.activity.SafeTestContainerActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.order.activity.UserDetailsActivity;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import app.order.scan.ScanFragment;
import backend.Store;

/**
 * Checks: a scanned user card's customer for an account check (its shop
 * and whole address) and for a delivery (its default address); an inspection item's findings, laid out as chips.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAndFindingsCheckJobsTest {

    /**
     * A fresh backend for each test; login, await and the store read below all come from it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Whatever class the caller's intent names is replaced with ScannerContainerActivity, and the
     * extras the intent carries pass through unchanged.
     */
    ScannerContainerActivity scan(Intent intent, String card) {
        backend.login("U1001");
        ScannerContainerActivity scanner = Robolectric.buildActivity(ScannerContainerActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), ScannerContainerActivity.class)).setup().get();
        Bundle code = new Bundle();
        code.putString("code", card);
        ((ScanFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.container_fl)).onResult("", code);
        // The scanner finishing marks the code as handled, so callers read getNextStartedActivity
        // only after this returns.
        backend.await(scanner::isFinishing);
        return scanner;
    }

    @Test
    public void anAccountCheckShowsTheCardCustomersShopAndWholeAddress() {
        ScannerContainerActivity scanner = scan(new Intent().putExtra("ScanType", 18), "UCARD002");
        SafeTestContainerActivity check = Robolectric.buildActivity(SafeTestContainerActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        Screen.draw(check);
        assertEquals("南山门店", ((TextView) check.findViewById(R.id.user_test_lately_inflation_store)).getText().toString());
        // The expected address ends in a space, so any change in how the parts are joined fails
        // this comparison.
        assertEquals("广东省 深圳市 南山区 美食街5号 ", ((Spinner) check.findViewById(R.id.user_test_test_address)).getSelectedItem());
    }

    @Test
    public void aMemberCardScannedForADeliveryShowsTheCustomersDefaultAddress() {
        ScannerContainerActivity scanner = scan(new Intent().putExtra("ScanType", 3).putExtra("bottleDeliverSelectMethod", 16), "UCARD001");
        UserDetailsActivity user = Robolectric.buildActivity(UserDetailsActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        Screen.draw(user);
        assertEquals("王五", user.mUserDetailsCustomerNameTv.getText().toString());
        assertEquals("广东省深圳市福田区示例路3号", user.mUserDetailsCustomerAddressTv.getText().toString());
    }

    @Test
    public void aBottleDeliveredOnAMemberCardIsRecordedAtTheCustomersAddress() {
        ScannerContainerActivity scanner = scan(new Intent().putExtra("ScanType", 3).putExtra("bottleDeliverSelectMethod", 16), "UCARD001");
        UserDetailsActivity user = Robolectric.buildActivity(UserDetailsActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        Screen.draw(user);
        // The deliver button on the customer screen starts ContinuityScanActivity, which is built
        // from the next started intent.
        Screen.tap(user.findViewById(R.id.user_details_deliver_tv));
        ContinuityScanActivity delivery = Robolectric.buildActivity(ContinuityScanActivity.class, shadowOf(user).getNextStartedActivity()).setup().get();
        // ContinuityScanJobsTest.scanned builds the result bundle for bottle code QR0001, which is
        // passed straight into onResult.
        delivery.onResult("", ContinuityScanJobsTest.scanned("QR0001"));
        // The wait ends once the screen lists the bottle. The appOpeRecord row for that qrCode
        // must then carry addressId A1.
        backend.await(() -> delivery.gasBottleInfoList.contains("QR0001"));
        assertEquals("A1", Store.text(backend.server.store.first("appOpeRecord", "qrCode", "QR0001").get("addressId")));
    }

    @Test
    public void anInspectionItemsFindingIsTappedAmongItsChips() {
        backend.login("U1001");
        // Both checkItemName and dealSuggest hold two parts split by '|', and the screen shows one
        // chip per part. Index 1 is 管道漏气 among the findings and 加装报警器 among the suggestions.
        CheckTableBean.DataBean table = new Gson().fromJson("{\"tableItems\":[{\"tableItemId\":\"TI1\",\"tableId\":\"T1\",\"checkSort\":\"燃气管道\","
                + "\"checkItemName\":\"合格|管道漏气\",\"dealSuggest\":\"更换管道|加装报警器\",\"imgPath\":{},\"selectCheckItemName\":[],\"selectDealSuggest\":[],"
                + "\"mResultItemsBean\":{\"resultId\":\"CR1\",\"resultItemId\":\"RI1\",\"tableItemsId\":\"TI1\"}}]}", CheckTableBean.DataBean.class);
        CheckItemDetailsActivity item = Robolectric.buildActivity(CheckItemDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckItemDetailsActivity.class).putExtra("CheckResultBean", table)).setup().get();
        Screen.draw(item);
        assertEquals("管道漏气", Screen.rowText(item.mCheckItemDetails1, 1, R.id.check_item));
        Screen.tap(Screen.row(item.mCheckItemDetails1, 1).findViewById(R.id.check_item));
        // Only the tapped finding is checked, so getCheckedPositions holds just its index, 1.
        assertEquals(Set.of(1), item.adapter.getCheckedPositions());
        // a picked 处置建议 is drawn unlike the one not picked, in its background and its text
        TextView picked = (TextView) item.mCheckProposal.getChildAt(1), unpicked = (TextView) item.mCheckProposal.getChildAt(0);
        Screen.tap(picked);   // 加装报警器
        // The current state of each background's GradientDrawable is compared, so the picked chip
        // must differ in fill colour as well as in text colour.
        assertNotEquals(((GradientDrawable) unpicked.getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) picked.getBackground().getCurrent()).getColor().getDefaultColor());
        assertNotEquals(unpicked.getCurrentTextColor(), picked.getCurrentTextColor());
    }
}
