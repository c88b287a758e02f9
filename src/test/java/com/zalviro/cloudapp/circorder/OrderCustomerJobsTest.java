/*
 * Robolectric tests that sign a user in against BackendRule's in-process backend and drive the
 * mall order list, order details, customer list, customer details and add-customer screens. Each
 * test logs in first. It then uses backend.await to poll until an asynchronous load has filled a
 * screen's list before reading it. Screen.draw lays views out so that Screen.row can reach a
 * RecyclerView's rows. The Intent a tap started is taken from the activity's shadow and built into
 * the next screen, and the last test runs the customer picker into the add form and back.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.statistics.activity.AddCustomerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerDetailsActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerListActivity1;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.order.list.WaitingListFragment;

/** ORDER jobs: the mall order list by state (home menu 9) and the customer list with quick search (home menu 16), opening a customer's details; a customer added from the delivery's customer picker is picked with its address. */
@RunWith(RobolectricTestRunner.class)
public class OrderCustomerJobsTest {

    /**
     * A fresh rule for each test; the counts asserted below, such as three customers and order
     * DD0001, come from the data its server holds.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theStoreOrderListShowsTheServersOrdersInItsStateTabs() {
        backend.login("U1001");
        // setup() runs create, start and resume, so the state tabs exist when they are counted;
        // six are expected, and the first is the waiting list.
        StoreOrderListActivity activity = Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
        assertEquals(6, activity.fragments.size());
        WaitingListFragment waiting = (WaitingListFragment) activity.fragments.get(0);
        // The orders arrive asynchronously, so the test polls until the waiting tab has any before
        // it reads the first code.
        backend.await(() -> !waiting.displayOrders.isEmpty());
        assertEquals("DD0001", waiting.displayOrders.get(0).getOrderCode());
    }

    @Test
    public void anOrderWithoutAddressDialsItsOwnPhone() {
        backend.login("U1001");
        OrderListBean.DataBean.RowsBean order = new OrderListBean.DataBean.RowsBean();
        // Only the phone is set, so the test shows that tapping the phone view still dials this
        // number with no address.
        order.setRecPhone("13800000009");   // custAddr null
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderListBean", order)).setup().get();
        // Draws first so row 0 and its phone view are laid out and can be tapped.
        Screen.draw(details);
        Screen.tap(Screen.row(details.findViewById(R.id.rv), 0).findViewById(R.id.order_detail_customer_phone_tv));
        assertEquals("tel:13800000009", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void theCustomerListIsNarrowedByTheQuickSearch() {
        backend.login("U1001");
        CustomerListActivity1 activity = Robolectric.buildActivity(CustomerListActivity1.class).setup().get();
        // All three customers must load before the total text is expected to read "3".
        backend.await(() -> activity.customers.size() == 3);
        assertEquals("3", activity.mCustomerTotalTv.getText().toString());
        activity.mSearchInputEt.setText("钱七");
        // The query runs through searchCustomers after the text is set, and the await then waits
        // for the single match.
        activity.searchCustomers();
        backend.await(() -> activity.customers.size() == 1);
        assertTrue(activity.customers.get(0).getName().contains("钱七"));

        Screen.draw(activity);
        Screen.tap(Screen.row(activity.mRv, 0));
        // The row tap's Intent is built into the details screen so that it gets the extras the
        // list put on it.
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // A count above one is taken as the sign that the customer's details have loaded, after
        // which row 0 carries the name.
        backend.await(() -> details.customerDetailsAdapter.getItemCount() > 1);
        Screen.draw(details);
        assertTrue(Screen.rowText(details.mRv, 0, R.id.customer_name_tv).contains("钱七"));
    }

    @Test
    public void aCustomersPhoneTappedInTheListOpensTheDialer() {
        backend.login("U1001");   // CALL_PHONE is not granted: dialing needs none
        CustomerListActivity1 activity = Robolectric.buildActivity(CustomerListActivity1.class).setup().get();
        backend.await(() -> activity.customers.size() == 3);
        Screen.draw(activity);
        // The phone comes from the loaded data, so the expected tel: URI follows whatever the
        // server returned for the first customer.
        String phone = activity.customers.get(0).getPhone();
        Screen.tap(Screen.row(activity.mRv, 0).findViewById(R.id.customer_phone_tv));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL is expected here, not ACTION_CALL.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void aCustomerAddedFromThePickerIsPickedWithItsAddress() {
        // Signs in under organisation ORG1, whose shops are synced next.
        backend.signIn("U1001", "ORG1");
        new app.bottle.register.presenter.HomePresenter().syncOrgShops();   // the shops the start stores
        // Waits until both shops are stored locally, because the store selection at index 1 below
        // needs a second shop.
        backend.await(() -> com.zalviro.cloudapp.mvp.login.model.db.OrgShopDaoOpen.queryAll("U1001").size() == 2);
        // The Activity_Name extra naming OrderDeliverActivity opens the list as a picker, so a row
        // tap returns the customer as a result instead of opening the details screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerListActivity1.class).putExtra("Activity_Name", OrderDeliverActivity.class.toString());
        CustomerListActivity1 picker = Robolectric.buildActivity(CustomerListActivity1.class, open).setup().get();
        backend.await(() -> picker.customers.size() == 3);
        Screen.tap(picker.findViewById(R.id.right_add));
        AddCustomerActivity add = Robolectric.buildActivity(AddCustomerActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        // The provinces load asynchronously, and the city picker tapped below needs them.
        backend.await(() -> !add.provinces.isEmpty());
        Screen.draw(add);
        add.mCustomerNameEt.setText("赵六");
        Screen.tap(Screen.row(add.mCustomerLabelRv, 0));   // 居民
        add.mCustomerBelongStoreTv.setSelection(1);   // 福田门店
        add.mCustomerPhoneEt.setText("13900000006");
        add.mCustomerFloorEt.setText("2");
        Screen.tap(add.mCustomerCityTv);
        Screen.tap(add.pickerView.submitView);   // 广东省深圳市福田区
        add.mCustomerAddressEt.setText("示例路6号");
        // Runs pending main-looper work so that the typed text and picker choices are applied
        // before the create button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(add.mCreateCustomerBtn);
        // The add screen finishing marks a successful save.
        backend.await(add::isFinishing);

        backend.await(() -> picker.customers.size() == 4);   // the list reloads on the saved customer
        picker.mSearchInputEt.setText("赵六");
        picker.searchCustomers();
        backend.await(() -> picker.customers.size() == 1);
        Screen.draw(picker);
        Screen.tap(Screen.row(picker.mRv, 0));
        assertEquals(10, shadowOf(picker).getResultCode());   // taken, not refused for a missing address
        CustomerListBean.DataBean.RowsBean picked = (CustomerListBean.DataBean.RowsBean) shadowOf(picker).getResultIntent().getSerializableExtra("RowsBean_seUserBean");
        // The returned address holds the typed street, the district chosen in the picker, and
        // SHOP1, the shop code of the selected store.
        assertEquals("示例路6号", picked.getAddressListVO().detailAddr);
        assertEquals("福田区", picked.getAddressListVO().districtName);
        assertEquals("SHOP1", picked.getAddressListVO().shopCode);
    }
}
