package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zalviro.cloudapp.mvp.distribution2task.activity.HistoricalActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** CIRC job: daily circulation history (home menu 3 empty-bottle recycle): bottles the employee scanned, per day. */
@RunWith(RobolectricTestRunner.class)
public class DailyHistoryJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theEmployeesScansAreCountedPerDay() {
        for (String qr : new String[]{"QR0001", "QR0002"}) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("qrCode", qr);
            record.put("empid", "E1001");
            record.put("optDate", "2024-01-05");
            backend.server.store.table("appOpeRecord").add(record);
        }
        backend.login("U1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoricalActivity.class).putExtra("ScanType", 2).putExtra("title", "空瓶收回");
        HistoricalActivity activity = Robolectric.buildActivity(HistoricalActivity.class, intent).setup().get();
        backend.await(() -> !activity.adapter.getData().isEmpty());
        HistoricalBean.DataBean.DayBottleCountBean day = (HistoricalBean.DataBean.DayBottleCountBean) activity.adapter.getData().get(0);
        assertEquals("2024-01-05", day.getOptDate());
        assertEquals(2, day.getBottleCount());
    }
}
