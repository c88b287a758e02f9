package com.zalviro.cloudapp.others2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.activity.AboutActivity;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoDetailsActivity;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoListActivity;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoTwoActivity;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoParameterBean;
import com.zalviro.cloudapp.mvp.statistics.activity.SearchListActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util2.PrefsHelper;

/**
 * Jobs: a health declaration's details (体温, 症状), the bottle overview's
 * 未检气瓶 deleted in 管理 mode, About's 升级 when the server has no package.
 */
@RunWith(RobolectricTestRunner.class)
public class DeclarationOverviewUpgradeJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aSavedDeclarationsDetailsNameItsTemperatureAndSymptom() {
        backend.signIn("U1001", "ORG1");
        CyneNoParameterBean bean = new CyneNoParameterBean();   // what step one fills in
        bean.setvUsercode("U1001");
        bean.setvUsername("张三");
        bean.setvOrgcode("ORG1");
        bean.setvAddress("天河路1号");
        bean.setvApplyname("张三");
        bean.setvUseridnum("11010519491231002X");
        bean.setvApplyidnum("11010519491231002X");
        bean.setvApplyphone("13800000001");
        bean.setvDistcodeforpre("440000000000");
        bean.setvDistcodeforpro("440100000000");
        bean.setvDistcodeforcou("440106000000");
        bean.setiLongitude("113.3");
        bean.setiLatitude("23.1");
        CyneNoTwoActivity two = Robolectric.buildActivity(CyneNoTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyneNoTwoActivity.class).putExtra("CyneNo", bean)).setup().get();
        backend.await(() -> two.temperatureAdapter != null && two.temperatureAdapter.getItemCount() == 2 && two.symptomAdapter.getItemCount() == 2);
        Screen.draw(two);
        Screen.tap(Screen.row(two.mTemperatureLevel, 0).findViewById(R.id.temperature));   // 37.3以下
        Screen.tap(Screen.row(two.mSymptom, 1).findViewById(R.id.symptom));   // 发热
        two.mTravelState.setChecked(false);
        two.mComment.setText("无");
        Screen.tap(two.findViewById(R.id.cyneNoSave));
        backend.await(() -> backend.server.store.table("cyneNo").size() == 1);

        CyneNoListActivity list = Robolectric.buildActivity(CyneNoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyneNoListActivity.class)).setup().get();
        backend.await(() -> list.rowList.size() == 1);
        Screen.draw(list);
        Screen.tap(Screen.row(list.mRv, 0));
        CyneNoDetailsActivity details = Robolectric.buildActivity(CyneNoDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.draw(details);
        assertEquals("37.3以下", details.mTemperatureLevelName.getText().toString());
        assertEquals("发热", details.mSymptomsName.getText().toString());
    }

    @Test
    public void untestedBottlesPickedInManageModeAreDeleted() {
        backend.signIn("U1001", "ORG1");
        for (String id : new String[]{"B8", "B9"})
            backend.server.store.table("bottle").add(new HashMap<>(Map.of("bottleId", id, "lableNo", "L" + id, "orgcode", "ORG1", "useStatus", "2", "flowStatus", "1")));
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class)
                .putExtra("title", "未检气瓶").putExtra("bottleStatus", 2)).setup().get();
        backend.await(() -> list.allBottles.size() == 2);
        Screen.tap(list.mRight1Tv);   // 管理
        Screen.tap(list.mIsAllSelect);
        Screen.tap(list.mConfirmSelect);
        Screen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands its button click on through the looper
        backend.await(() -> "成功删除2条数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, backend.server.store.first("bottle", "bottleId", "B8"));
        assertEquals(null, backend.server.store.first("bottle", "bottleId", "B9"));
    }

    @Test
    public void anUpgradeWithNoPackageOnTheServerSavesNoApk() {
        backend.server.store.files.remove("cloudApp.apk");
        PrefsHelper.getInstance().putString("server_newest_version", "99");
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity about = screen.get();
        Screen.tap(about.tvUpdate);   // 升级
        backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "cloudApp.apk").exists());
        screen.destroy();   // drops its "downloadProgress" subscription from the app-wide RxBus
    }
}
