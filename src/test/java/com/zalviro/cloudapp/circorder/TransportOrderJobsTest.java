package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import com.zalviro.cloudapp.mvp.detection.activity.TransportationOrderRecordActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.UserSession;

/** CIRC job: transport/escort orders (home menu 29): the record list, and a driver sees only his vehicle's orders. */
@RunWith(RobolectricTestRunner.class)
public class TransportOrderJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    TransportationOrderRecordActivity open() {
        TransportationOrderRecordActivity activity = Robolectric.buildActivity(TransportationOrderRecordActivity.class).setup().get();
        backend.await(() -> activity.adapter != null);
        return activity;
    }

    @Test
    public void theRecordListShowsTheOrgsTransportOrders() {
        backend.login("U1001");
        TransportationOrderRecordActivity activity = open();
        assertEquals(1, activity.rows.size());
        assertEquals("TO0001", activity.rows.get(0).getTranOrderCode());
    }

    @Test
    public void aDriverOnAnotherVehicleSeesNoOrders() {
        backend.login("U1002");
        UserSession.setUserEmpTypeCode("7");
        UserSession.setSwitchVehicleNo("粤B99999");
        TransportationOrderRecordActivity activity = open();
        assertEquals(0, activity.rows.size());
    }
}
