/*
 * Logs in as a driver and sets the session's employee id, then opens the delivery list and checks
 * its single transport order. Tapping that row's deliver button must start the vehicle delivery
 * screen, which is checked through the recorded intent.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zalviro.cloudapp.mvp.circulation.activity.DriverDeliveryListActivity;
import com.zalviro.cloudapp.mvp.circulation.model.SupplyCustomerTranOrdersBean;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.VehicleDeliverActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CIRC job: driver delivery to supply customers (home menu 31): the driver's transport orders to deliver, the first opening its delivery. */
@RunWith(RobolectricTestRunner.class)
public class DriverDeliveryJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theDriversDeliveryOrdersAreListed() {
        backend.login("U1002");
        // The session's employee id is set by hand after login, and the list that follows is the
        // one for E1002.
        app.base.UserSession.setUserEmpId("E1002");
        DriverDeliveryListActivity activity = Robolectric.buildActivity(DriverDeliveryListActivity.class).setup().get();
        backend.await(() -> activity.adapter.getData().size() == 1);
        SupplyCustomerTranOrdersBean.DataBean.RowsBean order = (SupplyCustomerTranOrdersBean.DataBean.RowsBean) activity.adapter.getData().get(0);
        assertEquals("TO0001", order.getTranordercode());
        // Rows exist only after the list is drawn, so it is drawn before the button is looked up
        // in row 0.
        Screen.draw(activity);
        Screen.tap(Screen.row(activity.mRv, 0).findViewById(R.id.deliver_btn));   // 交付
        assertEquals(VehicleDeliverActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
