package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import com.zalviro.cloudapp.mvp.distribution2task.activity.BottleProblemRecordsActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CIRC job: problem bottles (home menu 26): the records list and its label-number filter. */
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
    }
}
