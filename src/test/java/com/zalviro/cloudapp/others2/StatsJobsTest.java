package com.zalviro.cloudapp.others2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CirculationItemView;
import com.zalviro.cloudapp.mvp.main.activity.WarehouseActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.ShopClDetailsActivity;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoListBean;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** STATS jobs: warehouse stock by spec (menu 6), a bottle's circulation stages (valve-info details). */
@RunWith(RobolectricTestRunner.class)
public class StatsJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void warehouseListsEachSpecForOwnAndOtherBottles() {
        WarehouseActivity warehouse = Robolectric.buildActivity(WarehouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarehouseActivity.class)).setup().get();
        RecyclerView full = warehouse.findViewById(R.id.rv);
        int specs = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.spec).length;
        // per group: its title, a column header, one row per spec
        assertEquals(2 * (2 + specs), full.getAdapter().getItemCount());
    }

    @Test
    public void circulationDetailsShowTheStagesTheBottleWentThrough() {
        backend.login("U1001");
        ShopClInfoListBean.DataBean bean = new ShopClInfoListBean.DataBean();
        bean.bottleId = "B1";
        bean.labelNo = "L0001";
        ShopClDetailsActivity details = Robolectric.buildActivity(ShopClDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopClDetailsActivity.class).putExtra("shopClInfoDataBean", bean)).setup().get();
        CirculationItemView filling = details.findViewById(R.id.filling);
        backend.await(() -> filling.timeView.getText().length() > 0);
        assertEquals("充装站：一号充装站", filling.line1View.getText().toString());
    }
}
