package com.zalviro.cloudapp.bdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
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

/** BOTTLE job from the home menu (0): registering a bottle stores it on the server; the form's required fields are checked first. */
@RunWith(RobolectricTestRunner.class)
public class BottleRegisterJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    GasBottleRegisterActivity open() {
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GasBottleRegisterActivity.class)
                .putExtra("ScanType", 2).putExtra("title", "气瓶注册");
        return Robolectric.buildActivity(GasBottleRegisterActivity.class, intent).setup().get();
    }

    @Test
    public void aRegisteredBottleIsStored() {
        GasBottleRegisterActivity a = open();
        a.productionDate = "2024-01-01";
        a.lastTestDate = "2024-01-01";
        a.nextTestDate = "2028-01-01";
        a.invalidDate = "2036-01-01";
        a.uploadBottle("", "1", "示例钢瓶厂", "示例检测站", "L7777", "P7777", "ST7777", "4", "示例检测站", "",
                "14.5", "2.1", "35.5", "3.2", "2.5", "", "", "", "", "8", "", "1");
        backend.await(() -> backend.server.store.first("bottle", "lableNo", "L7777") != null);
        Map<String, Object> row = backend.server.store.first("bottle", "lableNo", "L7777");
        assertEquals("ST7777", Store.text(row.get("enterpriseSteelNo")));
        assertEquals("示例钢瓶厂", Store.text(row.get("manufacturer")));
        assertEquals("14.5", Store.text(row.get("initWeight")));
        assertEquals("2028-01-01", Store.text(row.get("nexttesttime")));
        backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBottleWithoutManufacturerIsRefused() {
        GasBottleRegisterActivity a = open();
        a.submitRegister();
        assertEquals("请输入制造单位名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.store.first("bottle", "lableNo", ""));
    }
}
