package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerDetailsActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerListActivity1;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.order.list.WaitingListFragment;

/** ORDER jobs: the mall order list by state (home menu 9) and the customer list with quick search (home menu 16), opening a customer's details. */
@RunWith(RobolectricTestRunner.class)
public class OrderCustomerJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theStoreOrderListShowsTheServersOrdersInItsStateTabs() {
        backend.login("U1001");
        StoreOrderListActivity activity = Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
        assertEquals(6, activity.fragments.size());
        WaitingListFragment waiting = (WaitingListFragment) activity.fragments.get(0);
        backend.await(() -> !waiting.displayOrders.isEmpty());
        assertEquals("DD0001", waiting.displayOrders.get(0).getOrderCode());
    }

    @Test
    public void theCustomerListIsNarrowedByTheQuickSearch() {
        backend.login("U1001");
        CustomerListActivity1 activity = Robolectric.buildActivity(CustomerListActivity1.class).setup().get();
        backend.await(() -> activity.customers.size() == 3);
        assertEquals("3", activity.mCustomerTotalTv.getText().toString());
        activity.mSearchInputEt.setText("钱七");
        activity.searchCustomers();
        backend.await(() -> activity.customers.size() == 1);
        assertTrue(activity.customers.get(0).getName().contains("钱七"));

        Screen.draw(activity);
        Screen.row(activity.mRv, 0).performClick();
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        backend.await(() -> details.customerDetailsAdapter.getItemCount() > 1);
        Screen.draw(details);
        assertTrue(Screen.rowText(details.mRv, 0, R.id.customer_name_tv).contains("钱七"));
    }
}
