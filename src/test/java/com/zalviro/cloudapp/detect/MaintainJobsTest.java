package com.zalviro.cloudapp.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalviro.cloudapp.mvp.detection.activity.MaintainReportActivity;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

/** DETECT job: maintenance reports of government customers (menu 30 → history → 工单上报). */
@RunWith(RobolectricTestRunner.class)
public class MaintainJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    MaintainReportActivity open(Intent intent) {
        backend.login("U1001");
        intent.setClass(RuntimeEnvironment.getApplication(), MaintainReportActivity.class);
        return Robolectric.buildActivity(MaintainReportActivity.class, intent).setup().get();
    }

    @Test
    public void aReportsResultIsSaved() {
        MaintainReportActivity activity = open(new Intent().putExtra("iMfid", "MR1").putExtra("caid", "A1"));
        backend.await(() -> "张三".contentEquals(activity.tvCustomerName.getText()));
        assertTrue(activity.tvResultFix.isSelected());
        activity.etHandSuggest.setText("更换减压阀");
        Clicks.click(activity.tvResultUnFix);
        Clicks.click(activity.tvSubmit);
        backend.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = backend.server.store.first("maintainReport", "id", "MR1");
        assertEquals("更换减压阀", row.get("remark"));
        assertEquals("4", Store.text(row.get("dealResult")));
    }

    @Test
    public void aNewReportNeedsAnAddress() {
        UserCardInfoBean card = new Gson().fromJson("{\"success\":true,\"data\":{\"customerId\":\"C1\",\"customerName\":\"张三\"}}", UserCardInfoBean.class);
        MaintainReportActivity activity = open(new Intent().putExtra("dataBean", card));
        assertEquals("点击选择定位地址", activity.tvCustomerAddress.getText().toString());
        activity.etHandSuggest.setText("漏气");
        activity.submitReport();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.server.store.table("maintainReport").size());
    }

    @Test
    public void anUnknownReportClosesTheForm() {
        MaintainReportActivity activity = open(new Intent().putExtra("iMfid", "NOPE"));
        backend.await(activity::isFinishing);
        assertEquals("未找到该工单", ShadowToast.getTextOfLatestToast());
    }
}
