/*
 * Checks the bottle overview screen against rows placed in the backend's store. One test seeds
 * bottles for two organisations, signs in with ORG1 switched on, and compares the three count
 * fields with the seeded statuses. The other opens the screen without signing in and waits for the
 * server's toast.
 */
package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;

import com.zalviro.cloudapp.mvp.statistics.activity.BottleOverviewActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base.OrgSession;

/** STATS job: the bottle overview counts the organisation's bottles by status. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Saves one bottle row in the store's bottle table, keyed by its id; only id, status and
     * organisation are set.
     */
    void bottle(String id, String useStatus, String org) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("useStatus", useStatus);
        row.put("orgcode", org);
        backend.server.store.save("bottle", "id", row);
    }

    @Test
    public void theOverviewCountsTheOrgsBottlesByStatus() {
        bottle("B8", "2", "ORG1");
        bottle("B9", "3", "ORG1");
        // B10 has B9's status but belongs to ORG2, so a scrap count of 1 shows that only the
        // switched organisation is counted.
        bottle("B10", "3", "ORG2");
        backend.login("U1001");
        OrgSession.setSwitchOrgCode("ORG1");
        BottleOverviewActivity activity = Robolectric.buildActivity(BottleOverviewActivity.class).setup().get();
        // The counts arrive asynchronously; the test waits for the scrap field to read 1, then
        // reads the other two directly.
        backend.await(() -> "1".equals(activity.mScrapCountTv.getText().toString()));
        // The normal count is taken from the store rather than fixed, so it follows whatever ORG1
        // rows with status 1 the store holds.
        long normal = backend.server.store.find("bottle", Map.of("orgcode", "ORG1", "useStatus", "1")).size();
        assertEquals(String.valueOf(normal), activity.mNormalCountTv.getText().toString());
        assertEquals("1", activity.mExpireCountTv.getText().toString());
        com.zalviro.cloudapp.testing.Screen.draw(activity);
        // After drawing, each count view must be shown and have height, and so must its parent, so
        // a field hidden or collapsed in layout fails.
        for (android.view.View count : new android.view.View[]{activity.mNormalCountTv, activity.mExpireCountTv, activity.mScrapCountTv})
            org.junit.Assert.assertTrue(count.isShown() && count.getHeight() > 0 && ((android.view.View) count.getParent()).getHeight() > 0);
    }

    @Test
    public void aSignedOutUserSeesTheServersMessage() {
        OrgSession.setSwitchOrgCode("ORG1");
        // No backend.login call comes before this screen; the test waits for the toast that
        // carries the server's message.
        Robolectric.buildActivity(BottleOverviewActivity.class).setup().get();
        backend.await(() -> "用户失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
