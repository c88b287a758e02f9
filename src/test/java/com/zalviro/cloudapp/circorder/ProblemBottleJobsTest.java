package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemRecordsActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemDetailsActivity;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ScrapBottleEntryActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CIRC jobs: problem bottles (home menu 26): the records list, its label-number filter and a record changed to the tapped problem; a scrap entry (home menu 25) takes its problem from the tapped button. */
@RunWith(RobolectricTestRunner.class)
public class ProblemBottleJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theRecordsListIsFilteredByLabelNumber() {
        backend.login("U1001");
        BottleProblemRecordsActivity activity = Robolectric.buildActivity(BottleProblemRecordsActivity.class).setup().get();
        backend.await(() -> activity.rows.size() == 1);
        assertEquals("阀门漏气", activity.rows.get(0).errName);
        activity.mBottleNo.setText("L9999");
        activity.queryRecords();
        backend.await(() -> activity.rows.isEmpty());

        activity.mBottleNo.setText("");
        activity.queryRecords();
        backend.await(() -> activity.rows.size() == 1);
        Screen.draw(activity);
        Screen.row(activity.mRv, 0).performClick();
        BottleProblemDetailsActivity details = Robolectric.buildActivity(BottleProblemDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the bottle's archive has loaded
        Screen.draw(details);
        OrderDeliveryJobsTest.click(details.findViewById(R.id.AirLeakageBottle));   // 漏气瓶
        OrderDeliveryJobsTest.click(details.findViewById(R.id.submit_btn));
        details.confirmDialog.sureButton.performClick();
        backend.await(() -> !backend.server.store.find("ProblemRecord", java.util.Map.of("errId", "PR1", "errCode", "61")).isEmpty());   // 漏气瓶's code
    }

    @Test
    public void aScrapEntryTakesItsProblemFromTheTappedButton() {
        backend.login("U1001");
        ScrapBottleEntryActivity entry = Robolectric.buildActivity(ScrapBottleEntryActivity.class).setup().get();
        Screen.draw(entry);
        OrderDeliveryJobsTest.click(entry.findViewById(R.id.submit_btn));
        assertEquals("请选择气瓶问题", ShadowToast.getTextOfLatestToast());
        OrderDeliveryJobsTest.click(entry.findViewById(R.id.AirLeakageBottle));   // 漏气瓶
        OrderDeliveryJobsTest.click(entry.findViewById(R.id.submit_btn));
        assertEquals("请选择充装状态", ShadowToast.getTextOfLatestToast());   // the problem is taken, the next choice is asked for
        assertEquals("61", entry.presenter.statusToCode(entry.bottleProblem));
    }
}
