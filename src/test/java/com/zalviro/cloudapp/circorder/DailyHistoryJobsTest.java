/*
 * Seeds three operation records for one employee, signs in and opens the history screen for scan
 * type 2, then checks that the daily list groups the recycled bottles into days with their counts.
 * Tapping the day records an intent, and the day-details screen is built from that intent by hand,
 * since Robolectric only records started activities. The test then checks that screen's list for
 * the day's bottles.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import com.zalviro.cloudapp.mvp.distribution2task.activity.HistoricalActivity;
import com.zalviro.cloudapp.mvp.main.activity.DayDetailsActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.DayDetailsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CIRC job: daily circulation history (home menu 3 empty-bottle recycle): bottles the employee recycled, per day, and
 * a day's bottles; the employee's receive records are not counted.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyHistoryJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theEmployeesRecyclesAreCountedPerDayAndADayListsItsBottles() {
        // Each triple is qrCode, operation type and date. The two type-2 rows share 2024-01-05 and
        // the type-1 row is alone on 2024-01-06.
        for (String[] r : new String[][]{{"QR0001", "2", "2024-01-05"}, {"QR0002", "2", "2024-01-05"}, {"QR0003", "1", "2024-01-06"}}) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("qrCode", r[0]);
            record.put("empid", "E1001");
            record.put("opeTypeCode", r[1]);
            record.put("optDate", r[2]);
            backend.server.store.table("appOpeRecord").add(record);
        }
        backend.signIn("U1001", "ORG1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoricalActivity.class).putExtra("ScanType", 2).putExtra("title", "空瓶收回");
        HistoricalActivity activity = Robolectric.buildActivity(HistoricalActivity.class, intent).setup().get();
        // The list fills after loading, so the test waits for data before reading it.
        backend.await(() -> !activity.adapter.getData().isEmpty());
        // Only one day is listed although two dates were seeded: 2024-01-06, whose only record is
        // the type-1 row, is left out, and 2024-01-05 counts its two rows.
        assertEquals(1, activity.adapter.getData().size());
        HistoricalBean.DataBean.DayBottleCountBean day = (HistoricalBean.DataBean.DayBottleCountBean) activity.adapter.getData().get(0);
        assertEquals("2024-01-05", day.getOptDate());
        assertEquals(2, day.getBottleCount());

        // Drawing lays out the list so that row views exist for the tap.
        Screen.draw(activity);
        Screen.tap(Screen.row(activity.mRv, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        DayDetailsActivity details = Robolectric.buildActivity(DayDetailsActivity.class, next).setup().get();
        // The adapter may still be null when polling starts, so it is checked before its data is
        // read.
        backend.await(() -> details.adapter != null && details.adapter.getData().size() == 2);   // made with the first rows
        assertEquals("L0001", ((DayDetailsBean.DataBean.DayBottleListBean) details.adapter.getData().get(0)).getLableNo());
    }
}
