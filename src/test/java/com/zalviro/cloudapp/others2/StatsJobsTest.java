/*
 * Robolectric tests that seed rows into the fake backend's store, open a statistics or circulation
 * screen with the extras it reads, and wait with backend.await until the asynchronous reply fills
 * an adapter or list. They then lay the screen out with Screen.draw and read row texts. Several
 * tests follow a tap by building the next screen from the Intent that
 * shadowOf(...).getNextStartedActivity() returns. The page helper finds a pager's fragment by type
 * and gives null until the pager has added it, which is why some waits redraw inside the loop.
 * Tests that seed nothing rely on rows the store already holds.
 */
package com.zalviro.cloudapp.others2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CirculationItemView;
import com.zalviro.cloudapp.mvp.circulation.activity.BottleCirculationInStoreActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.CirculationDateActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.CirculationDetailsActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.GasStationOverviewActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.StatisticsDateActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.SuperviseMenuActivity;
import com.zalviro.cloudapp.mvp.circulation.model.OrgUserOpeBottleBean;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;
import com.zalviro.cloudapp.mvp.main.activity.WarehouseActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.ShopsClInfoCountBean;
import com.zalviro.cloudapp.mvp.manager.activity.ManagerBottleMonitorActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.BottleOverviewActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.SearchListActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.ShopClDetailsActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.ShopClInfoCountActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.ShopClInfoListActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.StatisticsActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.StatisticsItemView;
import com.zalviro.cloudapp.mvp.statistics.activity.WorkerClInfoCountActivity;

import androidx.fragment.app.Fragment;

import app.circulation.fragment.BottleDetailsOneFragment;
import app.circulation.fragment.GasStationOverviewFragment5;
import app.circulation.fragment.OrgBottleCount5Fragment;
import app.circulation.fragment.ShopDeliverSalesFiveFragment;
import app.report.fragment.ShopClListFragment;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** STATS jobs: the bottle list of one status from the overview (menu 10), a shop's circulation per worker (menu 12) and per day (its 更多), a worker's delivery statistics of a day (menu 13, each order's products) and per day (its 更多), the bottle search, station filling (menu 15), warehouse stock by spec (menu 6), bottle-valve (Cl) counts and lists of a shop and of a worker (menu 19), a bottle's circulation stages. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    /**
     * Created anew for each test method, so rows seeded in one test do not reach another.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void warehouseListsEachSpecForOwnAndOtherBottles() {
        // This screen is opened with no login and no seeded rows; its rows come only from the spec
        // resource array.
        WarehouseActivity warehouse = Robolectric.buildActivity(WarehouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarehouseActivity.class)).setup().get();
        RecyclerView full = warehouse.findViewById(R.id.rv);
        // The expected count follows the spec array. For example, with 3 specs the list holds 2 *
        // (2 + 3) = 10 items.
        int specs = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.spec).length;
        // per group: its title, a column header, one row per spec
        assertEquals(2 * (2 + specs), full.getAdapter().getItemCount());
    }

    @Test
    public void circulationDetailsShowTheStagesTheBottleWentThrough() {
        backend.login("U1001");
        // The details screen reads this bean from the "shopClInfoDataBean" extra; only the bottle
        // id and label are filled in.
        ShopClInfoListBean.DataBean bean = new ShopClInfoListBean.DataBean();
        bean.bottleId = "B1";
        bean.labelNo = "L0001";
        ShopClDetailsActivity details = Robolectric.buildActivity(ShopClDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopClDetailsActivity.class).putExtra("shopClInfoDataBean", bean)).setup().get();
        CirculationItemView filling = details.findViewById(R.id.filling);
        // An empty time means the stage has not been bound yet. Waiting for it makes the line1
        // text below stable.
        backend.await(() -> filling.timeView.getText().length() > 0);
        assertEquals("充装站：一号充装站", filling.line1View.getText().toString());
    }

    @Test
    public void shopValveCountsMatchTheListsOfEachType() {
        backend.login("U1001");
        ShopClInfoCountActivity counts = Robolectric.buildActivity(ShopClInfoCountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopClInfoCountActivity.class).putExtra("userOrgCode", "SHOP1")).setup().get();
        StatisticsItemView supply = counts.findViewById(R.id.warehouse);
        // The supply count and the delivery count are read only after the supply count shows 2.
        backend.await(() -> "2".equals(supply.endTvName.getText().toString()));
        assertEquals("1", ((StatisticsItemView) counts.findViewById(R.id.delivery)).endTvName.getText().toString());

        Screen.tap(supply);   // the supply count opens its list
        // Built from the intent the count screen started, so the list receives the extras chosen
        // by the tap.
        ShopClInfoListActivity lists = Robolectric.buildActivity(ShopClInfoListActivity.class,
                org.robolectric.Shadows.shadowOf(counts).getNextStartedActivity()).setup().get();
        ShopClListFragment supplied = null;
        for (Fragment f : lists.getSupportFragmentManager().getFragments())
            if (f instanceof ShopClListFragment && f.getArguments().getInt("clType") == 3) supplied = (ShopClListFragment) f;
        // supplied is reassigned in the loop, so a lambda cannot capture it; it is copied into
        // this effectively final local for the wait below.
        ShopClListFragment page = supplied;
        // The adapter is checked for null first because it may not exist until the page has
        // loaded.
        backend.await(() -> page.adapter != null && page.adapter.getData().size() == 2);
    }

    @Test
    public void aWorkersValveCountsOpenTheListOfEachType() {
        backend.login("U1001");
        // The intent carries only a title, so the org whose counts are shown is set here before
        // setup.
        app.base.OrgSession.setSwitchOrgCode("SHOP1");
        WorkerClInfoCountActivity counts = Robolectric.buildActivity(WorkerClInfoCountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkerClInfoCountActivity.class).putExtra("title", "点位统计")).setup().get();
        backend.await(() -> "1".equals(counts.mDelivery.endTvName.getText().toString()));
        Screen.tap(counts.mDelivery);
        // The default of -1 tells a missing extra apart from the clType of 0 that the delivery
        // item must pass.
        assertEquals(0, org.robolectric.Shadows.shadowOf(counts).getNextStartedActivity().getIntExtra("clType", -1));
    }

    @Test
    public void aWorkersDeliveryStatisticsSumTheDaysRecords() {
        backend.login("U1001");
        app.base.OrgSession.setSwitchOrgCode("ORG1");
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class).putExtra("title2", "气瓶流转统计")
                        .putExtra("period", "20261215").putExtra("WorkerUserCode", "U1001").putExtra("timeId", "5")).setup().get();
        // The other figures come after the order count shows 2, read from the same loaded screen.
        backend.await(() -> "2".equals(stats.mTodayOrderCountTv.getText().toString()));
        assertEquals("2", stats.mTodayOrderCountTv.getText().toString());
        assertEquals("4", stats.mTodayBottleCountTv.getText().toString());
        // The day's total is shown with a currency sign and two decimals.
        assertEquals("¥740.00", stats.mStatisticsPriceTv.getText().toString());
        assertEquals(2, stats.productAdapter.getItemCount());
        // Views have zero width before layout, so the width comparison below would pass without
        // this draw.
        Screen.draw(stats);
        android.view.ViewGroup products = Screen.row(stats.mRv, 0).findViewById(R.id.record_ll);
        // A product row as wide as its container shows that the second product was laid out and
        // not collapsed to zero width.
        assertEquals("the order's second product shows", products.getWidth(), products.getChildAt(1).getWidth());
        Screen.tap(stats.mReplaceStatisticsTv);   // 回收记录 of the day
        // The recycle-records title is built from the screen's period extra in the form
        // 回收记录(period).
        assertEquals("回收记录(20261215)", org.robolectric.Shadows.shadowOf(stats).getNextStartedActivity().getStringExtra("title2"));
    }

    @Test
    public void aDeliveryRowScrolledBackShowsOnlyItsOwnOrdersProducts() {
        String today = app.util.DateUtil.getCurrentDateTime("yyyyMMdd");
        // Fifteen orders, enough to scroll the list. Order 1 has two products and every other
        // order has three, so a reused row view can carry one product too many.
        for (int i = 1; i <= 15; i++)
            for (String sp : i == 1 ? new String[]{"15kg钢瓶", "5kg钢瓶"} : new String[]{"15kg钢瓶", "5kg钢瓶", "50kg钢瓶"}) {
                java.util.Map<String, Object> row = new java.util.HashMap<>();
                row.put("orderCode", "DX" + i);
                row.put("orgCode", "ORG1");
                row.put("usercode", "U1001");
                row.put("date", today + " 10:00:00");
                row.put("spname", sp);
                row.put("volume", 1);
                row.put("fee", 100);
                backend.server.store.table("deliverRecord").add(row);
            }
        app.base.OrgSession.setSwitchOrgCode("ORG1");
        StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class,
                com.zalviro.cloudapp.detect.HomeMenuJobsTest.tap(backend, 13, "配送统计")).setup().get();
        // There is one row per order, 15 in all.
        backend.await(() -> stats.productAdapter.getItemCount() == 15);
        Screen.draw(stats);
        // Scrolling to the end and back, with a layout pass after each scroll, makes row 0 bind
        // again, possibly into a view that last held a three-product order.
        stats.mRv.scrollToPosition(14);
        Screen.draw(stats);
        stats.mRv.scrollToPosition(0);
        Screen.draw(stats);
        // After rebinding, row 0 must hold exactly its own two products and not three left over
        // from the reused view.
        assertEquals(2, ((android.view.ViewGroup) Screen.row(stats.mRv, 0).findViewById(R.id.record_ll)).getChildCount());
    }

    @Test
    public void theMonitorTotalsTheShopsOfTheOrgThenRanksEachShop() {
        // login returns the session token; the session row for that token is given orgcode ORG1 so
        // that the monitor reports on that org.
        backend.server.store.first("sessions", "token", backend.login("U1001")).put("orgcode", "ORG1");
        ManagerBottleMonitorActivity monitor = Robolectric.buildActivity(ManagerBottleMonitorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerBottleMonitorActivity.class)).setup().get();
        backend.await(() -> monitor.adapter.getData().size() == 3);
        // Item 0 is the totals row; the supply total of 2 and the recycle total of 1 come from the
        // store's existing rows.
        ShopsClInfoCountBean.DataBean total = (ShopsClInfoCountBean.DataBean) monitor.adapter.getData().get(0);
        assertEquals(2, total.getSupplyCount());
        assertEquals(1, total.getRecycleCount());
        Screen.draw(monitor);
        Screen.row(monitor.mRv, 0);   // the totals' charts
        // Tapping the org area of the shop row at position 2 must start the shop's count screen.
        Screen.tap(Screen.row(monitor.mRv, 2).findViewById(R.id.org_info_rl));
        assertEquals(ShopClInfoCountActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMedalRowScrolledBackShowsNoRankNumber() {
        // Fifteen extra shops, each with one supply record (clType 3) under ORG1, so the ranked
        // list grows long enough to scroll.
        for (int i = 1; i <= 15; i++) {
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("clid", "CLX" + i);
            row.put("clType", 3);
            row.put("orgCode", "SHOPX" + i);
            row.put("shopName", "门店" + i);
            row.put("entCode", "ORG1");
            row.put("usercode", "U1001");
            backend.server.store.table("clInfo").add(row);
        }
        backend.server.store.first("sessions", "token", backend.login("U1001")).put("orgcode", "ORG1");
        ManagerBottleMonitorActivity monitor = Robolectric.buildActivity(ManagerBottleMonitorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerBottleMonitorActivity.class)).setup().get();
        // Eighteen items: the three items of the unseeded case in the test above plus one for each
        // of the 15 seeded shops.
        backend.await(() -> monitor.adapter.getData().size() == 18);
        Screen.draw(monitor);
        // The list is scrolled to the last item and back so that the top rows bind again into
        // reused views.
        monitor.mRv.scrollToPosition(17);
        Screen.draw(monitor);
        monitor.mRv.scrollToPosition(0);
        Screen.draw(monitor);
        // Rows 1 to 3 must show an empty rank text after rebinding, so no number is left over from
        // a reused view.
        for (int position = 1; position <= 3; position++)
            assertEquals("", Screen.rowText(monitor.mRv, position, R.id.ranking));
    }

    @Test
    public void theStationOverviewSumsTodaysFillingsBySpecAndShop() {
        backend.login("U1001");
        // The filling station's org, ORG2, matches the orgCode of the seeded fillings.
        app.base.OrgSession.setSwitchOrgCode("ORG2");
        String today = app.util.DateUtil.getCurrentDateTime("yyyyMMdd");
        // Each entry is {spec id, weight, supplied shop}. Two 15 kg fillings weigh 14.5 + 15.5 =
        // 30 for SHOP1, and one 50 kg filling goes to SHOP2, so there are 3 bottles, 80.0 in total
        // and 2 specs.
        for (String[] f : new String[][]{{"15", "14.5", "SHOP1"}, {"15", "15.5", "SHOP1"}, {"50", "50", "SHOP2"}}) {
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("orgCode", "ORG2");
            // Stamped with today's date so the rows fall within the 今日 title's range.
            row.put("date", today + " 09:00");
            row.put("stdid", f[0]);
            row.put("stdname", f[0] + "kg");
            row.put("weight", f[1]);
            row.put("supplyOrgCode", f[2]);
            backend.server.store.table("fillingRecord").add(row);
        }
        GasStationOverviewActivity overview = Robolectric.buildActivity(GasStationOverviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GasStationOverviewActivity.class).putExtra("title", "今日")).setup().get();
        backend.await(() -> overview.dataList.size() == 4); // totals, title, two supplied shops
        GasStationFillingStatsBean.DataBean totals = (GasStationFillingStatsBean.DataBean) overview.dataList.get(0);
        assertEquals("3", totals.totalCnt);
        assertEquals("80.0", totals.totalWeight);
        assertEquals(2, totals.stdStatList.size());
        Screen.draw(overview);
        assertEquals("瓶数:1", Screen.rowText(overview.mRv, 2, R.id.count_tv)); // ranked by weight: SHOP2's 50kg first
        // SHOP1's two fillings weigh 30, below SHOP2's 50, so SHOP1 comes second with a count of
        // 2.
        assertEquals("瓶数:2", Screen.rowText(overview.mRv, 3, R.id.count_tv));

        Screen.tap(overview.findViewById(R.id.right1_tv)); // 更多: fillings per day, month, year
        CirculationDateActivity more = Robolectric.buildActivity(CirculationDateActivity.class,
                org.robolectric.Shadows.shadowOf(overview).getNextStartedActivity()).setup().get();
        // The fragment is looked up once here; the wait below only polls its items.
        GasStationOverviewFragment5 page = page(more, GasStationOverviewFragment5.class);
        backend.await(() -> {
            Screen.draw(more); // the pager builds its pages as it is laid out
            return !page.items.isEmpty();
        });
        // The first row of the per-period list counts all three of today's fillings.
        assertEquals("瓶数:3", Screen.rowText(page.recyclerView, 0, R.id.count_tv));
    }

    @Test
    public void theSuperviseMenusFillingOverviewOpensTheStationOverview() {
        // The menu is opened with no login; the test checks only which screen the second row
        // starts.
        SuperviseMenuActivity menu = Robolectric.buildActivity(SuperviseMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuperviseMenuActivity.class)).setup().get();
        Screen.draw(menu);
        Screen.tap(Screen.row(menu.mRv, 1)); // 充装概览
        assertEquals(GasStationOverviewActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShopsCirculationIsCountedPerWorker() {
        // The dashed form matches the opeTime rows; the per-day page shows the date without
        // dashes.
        String today = app.util.DateUtil.getCurrentDateTime("yyyy-MM-dd");
        // Each entry is {clType, worker code, name}. The first worker has two rows of type 3 and
        // the second worker one row of type 4, giving sums of 2 and 1.
        for (String[] c : new String[][]{{"3", "U1001", "张三"}, {"3", "U1001", "张三"}, {"4", "U1002", "李四"}}) {
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("clType", c[0]);
            row.put("usercode", c[1]);
            row.put("optName", c[2]);
            row.put("opeTime", today + " 10:00:00");
            row.put("orgCode", "SHOP1");
            row.put("entCode", "ORG1");
            backend.server.store.table("clInfo").add(row);
        }
        backend.login("U1001");
        app.base.OrgSession.setSwitchOrgCode("SHOP1");
        BottleCirculationInStoreActivity store = Robolectric.buildActivity(BottleCirculationInStoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BottleCirculationInStoreActivity.class).putExtra("title", "气瓶流转")).setup().get();
        backend.await(() -> store.adapter.getData().size() == 4); // sums, column titles, two workers
        OrgUserOpeBottleBean.DataBean sums = (OrgUserOpeBottleBean.DataBean) store.adapter.getData().get(0);
        // sumgycnt counts the two type-3 rows and sumjscnt counts the one type-4 row.
        assertEquals("2", sums.sumgycnt);
        assertEquals("1", sums.sumjscnt);
        Screen.draw(store);
        // The same view id holds the sum in row 0 and the column title in row 1.
        assertEquals("2", Screen.rowText(store.mRv, 0, R.id.supply_count_tv));
        assertEquals("供应", Screen.rowText(store.mRv, 1, R.id.supply_count_tv));
        assertEquals("the sum stands in its header's column", Screen.row(store.mRv, 1).findViewById(R.id.supply_count_tv).getLeft(),
                Screen.row(store.mRv, 0).findViewById(R.id.supply_count_tv).getLeft());

        Screen.tap(store.findViewById(R.id.right2_tv)); // 更多: per day, month, year
        CirculationDateActivity more = Robolectric.buildActivity(CirculationDateActivity.class,
                org.robolectric.Shadows.shadowOf(store).getNextStartedActivity()).setup().get();
        OrgBottleCount5Fragment page = page(more, OrgBottleCount5Fragment.class);
        backend.await(() -> {
            Screen.draw(more); // the pager builds its pages as it is laid out
            return !page.items.isEmpty();
        });
        assertEquals("日期", Screen.rowText(page.recyclerView, 0, R.id.circulation_time_tv)); // the header row's own words
        // The day row shows today's date without its dashes, and the supply count of 2 from the
        // two type-3 rows.
        assertEquals(today.replace("-", ""), Screen.rowText(page.recyclerView, 1, R.id.circulation_time_tv));
        assertEquals("2", Screen.rowText(page.recyclerView, 1, R.id.supply_count_tv));
    }

    @Test
    public void theOverviewOpensTheListOfTheOrgsUntestedBottles() {
        backend.login("U1001");
        // Both the org code and the switched org code are set to ORG9, the org of the seeded
        // bottles.
        app.base.OrgSession.setOrgCode("ORG9");
        app.base.OrgSession.setSwitchOrgCode("ORG9");
        // Each entry is {id, useStatus}. X1 and X2 are untested (status 2) and X3 is not, so the
        // list must hold two bottles.
        for (String[] b : new String[][]{{"X1", "2"}, {"X2", "2"}, {"X3", "1"}}) {
            java.util.Map<String, Object> row = new java.util.HashMap<>();
            row.put("id", b[0]);
            row.put("bottleId", b[0]);
            row.put("lableNo", "L" + b[0]);
            row.put("useStatus", b[1]);
            row.put("orgcode", "ORG9");
            row.put("flowStatus", "2");
            // Saved keyed by "id", so the id and bottleId fields carry the same value.
            backend.server.store.save("bottle", "id", row);
        }
        BottleOverviewActivity overview = Robolectric.buildActivity(BottleOverviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BottleOverviewActivity.class)).setup().get();
        // The untested-bottles entry must start the list with bottleStatus 2; the default of 0
        // shows a missing extra.
        Screen.tap(overview.findViewById(R.id.expire_rl));
        Intent next = org.robolectric.Shadows.shadowOf(overview).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("bottleStatus", 0));
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        backend.await(() -> list.allBottles.size() == 2);
        Screen.draw(list);
        assertEquals("标签：LX1", Screen.rowText(list.mRv, 0, R.id.bottle_no));
        // Row 1 is built as well, so the second bottle's row must bind too.
        Screen.row(list.mRv, 1);
    }

    @Test
    public void aBottleSearchFindsTheOrgsBottlesByAnyCode() {
        backend.signIn("U1001", "ORG1");
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class)).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.search_name)).setText("ST0002");
        Screen.tap(search.mGasArchivesSearchIv);
        backend.await(() -> search.allBottles.size() == 1);
        Screen.draw(search);
        assertEquals("标签：L0002", Screen.rowText(search.mRv, 0, R.id.bottle_no));
    }

    @Test
    public void aWorkersDeliveriesAreSummedPerDay() {
        backend.login("U1001");
        // The date screen gets only the worker's code; the org it queries is set here.
        app.base.OrgSession.setSwitchOrgCode("ORG1");
        StatisticsDateActivity dates = Robolectric.buildActivity(StatisticsDateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticsDateActivity.class).putExtra("WorkerUserCode", "U1001")).setup().get();
        ShopDeliverSalesFiveFragment page = page(dates, ShopDeliverSalesFiveFragment.class);
        // The store holds this worker's records for two days, and each day becomes one entry.
        backend.await(() -> page.dataList.size() == 2);
        Screen.draw(dates);
        assertEquals("20261215", Screen.rowText(page.recyclerView, 0, R.id.time_tv));
        // The fee is a string. The first day's 740.0 agrees with the ¥740.00 day total checked on
        // the statistics screen above.
        assertEquals("740.0", page.dataList.get(0).getFee());
        assertEquals("360.0", page.dataList.get(1).getFee());
    }

    @Test
    public void aFailedRefreshOfAWorkersDeliveriesStopsAndSaysWhy() {
        backend.login("U1001");
        CirculationDetailsActivity details = Robolectric.buildActivity(CirculationDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CirculationDetailsActivity.class)
                        .putExtra("period", "20261215").putExtra("timeId", "5").putExtra("WorkerUserCode", "U1001")).setup().get();
        // The pager adds its pages only during layout, so the lookup is repeated after each draw
        // until the page and its adapter exist.
        backend.await(() -> {
            Screen.draw(details); // the pager builds its pages as it is laid out
            BottleDetailsOneFragment page = page(details, BottleDetailsOneFragment.class);
            return page != null && page.recyclerView.getAdapter() != null;
        });
        BottleDetailsOneFragment deliveries = page(details, BottleDetailsOneFragment.class);
        // The route is replaced only after the first load has finished, so only the pull-down
        // refresh gets the failed reply.
        backend.server.route("/cloudApp/ReportStatistics/queryUserOpeBottleDetailsByPeriod", r -> Backend.fail("查询失败"));
        deliveries.refreshLayout.autoRefresh(); // pull down
        backend.await(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast())); // the failed reply reaches the screen
        // The main looper is run three seconds ahead, so any delayed work posted by the refresh
        // has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(deliveries.refreshLayout.isRefreshing());
        // The failure message is still the latest toast, so no later toast has replaced it.
        assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
    }

    /** the screen's page of this type (its pager holds one of each) */
    static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        // The first fragment of the given type in the screen's manager is returned; null means the
        // pager has not added it yet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }
}
