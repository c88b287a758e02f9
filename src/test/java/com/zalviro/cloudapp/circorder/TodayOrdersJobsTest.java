package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;
import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.PrefsHelper;

/** ORDER job: today's orders (home menu 11): the org's order count, amount and bottles, then one row per deliverer; its 更多 per day. */
@RunWith(RobolectricTestRunner.class)
public class TodayOrdersJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theOrgsSalesAreSummedPerDeliverer() {
        backend.signIn("U1001", "ORG1");
        PrefsHelper.getInstance().putString("switchOrgTypeCode", "2"); // a gas company, not a gas station
        PrefsHelper.getInstance().putString("currentOrgName", "示例燃气");
        // today's order of ORG1 and one of another org's, beside the seeded ORG1 order of 2024: only the first counts today
        java.util.Map<String, Object> today = new java.util.HashMap<>(backend.server.store.first("order", "id", "O1"));
        today.put("id", "O2");
        today.put("placeOrderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        java.util.Map<String, Object> other = new java.util.HashMap<>(today);
        other.put("id", "O3");
        other.put("orgcode", "ORG2");
        other.put("shopCode", "ORG2");
        backend.server.store.table("order").add(today);
        backend.server.store.table("order").add(other);
        Intent intent = com.zalviro.cloudapp.detect.HomeMenuJobsTest.tap(backend, 11, "今日订单");
        assertEquals(OrderTodayActivity.class.getName(), intent.getComponent().getClassName());

        OrderTodayActivity activity = Robolectric.buildActivity(OrderTodayActivity.class, intent).setup().get();
        backend.await(() -> activity.dataList.size() == 3);
        OrgSalesBean.DataBean summary = (OrgSalesBean.DataBean) activity.dataList.get(0);
        assertEquals("1", summary.ordercnt);
        assertEquals("125.0", summary.amount);
        Screen.draw(activity);
        assertEquals("1瓶", Screen.rowText(activity.mRv, 0, R.id.total));
        assertEquals("李四", Screen.rowText(activity.mRv, 2, R.id.name_tv));

        Screen.tap(activity.findViewById(R.id.right2_tv)); // 更多: sales per day, month, year
        com.zalviro.cloudapp.mvp.order.activity.MoreDateSelectActivity more = Robolectric.buildActivity(
                com.zalviro.cloudapp.mvp.order.activity.MoreDateSelectActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        app.order.list.ShopSalesFragment days = null;
        for (androidx.fragment.app.Fragment f : more.getSupportFragmentManager().getFragments())
            if (f instanceof app.order.list.ShopSalesFragment) days = (app.order.list.ShopSalesFragment) f;
        app.order.list.ShopSalesFragment page = days;
        backend.await(() -> {
            Screen.draw(more); // the pager builds its pages as it is laid out
            return !page.items.isEmpty();
        });
        assertEquals("瓶数:1", Screen.rowText(page.recyclerView, 0, R.id.count_tv));
        Screen.tap(Screen.row(page.recyclerView, 0));   // today's row: its sales by the day's period
        OrderTodayActivity day = Robolectric.buildActivity(OrderTodayActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        backend.await(() -> day.dataList.size() == 3);
        assertEquals("1", ((OrgSalesBean.DataBean) day.dataList.get(0)).ordercnt);
    }
}
