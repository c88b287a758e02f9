/*
 * Tests the statement screen's handling of a scanned code made of a deliverer's login token and an
 * order id joined by ";". The open helper logs in as U1001 and builds the screen with its title
 * extra. The scanned helper wraps a code in the bundle that onResult reads. The settled helper
 * reads order "settled" field from the store as text.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.os.Bundle;

import com.zalviro.cloudapp.mvp.scan.activity.CustomerServiceStatementActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/** ORDER job: customer-service statement reconciliation by scanning the deliverer's "token;orderIds" code (menu 8). */
@RunWith(RobolectricTestRunner.class)
public class StatementJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    CustomerServiceStatementActivity open() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceStatementActivity.class)
                .putExtra("title", "客服仓管对账");
        return Robolectric.buildActivity(CustomerServiceStatementActivity.class, intent).setup().get();
    }

    static Bundle scanned(String code) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        return bundle;
    }

    String settled(String id) {
        return Store.text(backend.server.store.first("order", "id", id).get("settled"));
    }

    @Test
    public void scanningTheDeliverersCodeSettlesItsOrders() {
        CustomerServiceStatementActivity activity = open();
        // The deliverer's token comes from a second login made after the screen is built, and the
        // scanned code carries it.
        String delivererToken = backend.login("U1002");
        activity.onResult("", scanned(delivererToken + ";O1"));
        // Order O1's settled field must become "1", and only then is the success message in
        // resultDialog checked.
        backend.await(() -> "1".equals(settled("O1")));
        backend.await(() -> "结单成功".equals(activity.resultDialog.messageView.getText().toString()));
    }

    @Test
    public void aCodeWithAnExpiredTokenSettlesNothing() {
        CustomerServiceStatementActivity activity = open();
        // A token with no session behind it must leave O1 unsettled and show the expired-code
        // message in resultDialog.
        activity.onResult("", scanned("no-such-token;O1"));
        backend.await(() -> "二维码已失效".equals(activity.resultDialog.messageView.getText().toString()));
        assertNotEquals("1", settled("O1"));
        // The title from the intent extra stays as it was after the failed scan.
        assertEquals("客服仓管对账", activity.mTitleTv.getText().toString());
    }
}
