package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalviro.cloudapp.mvp.circulation.activity.ShopTranOrderListActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CIRC job: shop transfer orders (home menu 2 on a tablet with a valid role): the shop's incoming transport orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopTransferJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theShopsTransferOrdersAreListedUnsigned() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTranOrderListActivity.class).putExtra("ScanType", 1);
        ShopTranOrderListActivity activity = Robolectric.buildActivity(ShopTranOrderListActivity.class, intent).setup().get();
        backend.await(() -> activity.orders.size() == 1);
        assertEquals("TO0001", activity.orders.get(0).tranordercode);
        assertEquals(0, activity.orders.get(0).ssignstatus);
    }
}
