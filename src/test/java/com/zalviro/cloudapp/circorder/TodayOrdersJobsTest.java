package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;
import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ORDER job: today's orders (home menu 11): the org's order count and amount, then one row per deliverer. */
@RunWith(RobolectricTestRunner.class)
public class TodayOrdersJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theOrgsSalesAreSummedPerDeliverer() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTodayActivity.class)
                .putExtra("title", "今日订单").putExtra("userOrgCode", "ORG1").putExtra("orgName", "示例燃气");
        OrderTodayActivity activity = Robolectric.buildActivity(OrderTodayActivity.class, intent).setup().get();
        backend.await(() -> activity.dataList.size() == 3);
        OrgSalesBean.DataBean summary = (OrgSalesBean.DataBean) activity.dataList.get(0);
        assertEquals("1", summary.ordercnt);
        assertEquals("125.0", summary.amount);
        assertEquals("李四", ((OrgSalesBean.DataBean.DeliverSumListBean) activity.dataList.get(2)).username);
    }
}
