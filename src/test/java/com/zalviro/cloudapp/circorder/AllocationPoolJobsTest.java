package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import com.zalviro.cloudapp.mvp.circulation.activity.StayAllocatePoolActivity;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;
import com.zalviro.cloudapp.testing.BackendRule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** CIRC job: allocation pools (home menu 28): list the org's pools, create one through the pool dialog. */
@RunWith(RobolectricTestRunner.class)
public class AllocationPoolJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    StayAllocatePoolActivity open() {
        backend.login("U1001");
        StayAllocatePoolActivity activity = Robolectric.buildActivity(StayAllocatePoolActivity.class).setup().get();
        backend.await(() -> activity.adapter.getData().size() == 1);
        return activity;
    }

    @Test
    public void aPoolCreatedInTheDialogIsSavedAndListed() {
        StayAllocatePoolActivity activity = open();
        assertEquals("1号待调拨池", ((AllocatePoolBean.DataBean.RowsBean) activity.adapter.getData().get(0)).getPoolname());
        click(activity.titleRightIv);
        activity.addDialog.etPoolName.setText("2号待调拨池");
        activity.addDialog.etPoolMaxCount.setText("50");
        click(activity.addDialog.tvSure);
        backend.await(() -> activity.adapter.getData().size() == 2);
        assertEquals("2号待调拨池", backend.server.store.table("ClScanPool").get(1).get("poolname"));
    }

    @Test
    public void aPoolWithoutCapacityIsNotSent() {
        StayAllocatePoolActivity activity = open();
        click(activity.titleRightIv);
        activity.addDialog.etPoolName.setText("3号待调拨池");
        click(activity.addDialog.tvSure);
        assertEquals("请填写完整调拨池信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.store.table("ClScanPool").size());
    }
}
