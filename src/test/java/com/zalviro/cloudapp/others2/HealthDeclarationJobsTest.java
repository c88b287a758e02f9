/*
 * Exercises the health declaration screens against the backend rule. Step one is filled from the
 * signed-in user, checks the ID number and then the address, and takes a place from the map screen
 * as an activity result. Step two loads its options, insists on a temperature, and saves a row in
 * the cyneNo table; the list shows the org's rows and opens their details. Each test signs in as
 * U1001 with ORG1 on both the session row and the preferences, and the location properties are
 * cleared after every test.
 */
package com.zalviro.cloudapp.others2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import java.util.HashMap;
import java.util.Map;


import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoDetailsActivity;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoListActivity;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoOneActivity;
import com.zalviro.cloudapp.mvp.ncp.activity.CyneNoTwoActivity;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoParameterBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util2.PrefsHelper;
import backend.Backend;

/** NCP jobs: daily health declaration (menu 24): user info, two-step form, save, list. */
@RunWith(RobolectricTestRunner.class)
public class HealthDeclarationJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        String token = backend.login("U1001");
        // The token that login returns finds the session row, which then carries ORG1 as its
        // organisation.
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
        // The same user and org are also written through the preferences helper.
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.putString("userCode", "U1001");
        prefs.putString("switchOrgCode", "ORG1");
    }

    @After
    public void clearPosition() {
        // Cleared so that a position set by one test never reaches a later one.
        System.clearProperty("cloudapp.location.lat");
        System.clearProperty("cloudapp.location.lng");
    }

    @Test
    public void stepOneShowsTheSignedInUserAndTakesThePlacePickedOnTheMap() {
        CyneNoOneActivity one = Robolectric.buildActivity(CyneNoOneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyneNoOneActivity.class)).setup().get();
        // The user details load asynchronously; once the name shows, the phone is read directly.
        backend.await(() -> "张三".equals(one.mUserName.getText().toString()));
        assertEquals("13800000001", one.mPhoneNum.getText().toString());
        // no address picked yet: the form stops at the address check
        one.mIdNum.setText("110105194912310021"); // wrong check digit
        Screen.tap(one.findViewById(R.id.next_btn));
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        one.mIdNum.setText("11010519491231002X");
        // The ID check comes before the address check, so the address toast appears only once the
        // ID number passes.
        Screen.tap(one.findViewById(R.id.next_btn));
        assertEquals("请选择近期居住地址", ShadowToast.getTextOfLatestToast());
        // 近期居住地址: the map opens at the device's position, and its 确定 returns the place
        System.setProperty("cloudapp.location.lat", "22.54");
        System.setProperty("cloudapp.location.lng", "114.05");
        Screen.tap(one.findViewById(R.id.queryCity));
        // The for-result request is kept so the map's answer can be fed back with the same intent.
        Intent pick = shadowOf(one).getNextStartedActivityForResult().intent;
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, pick).setup().get();
        // Waits for places around the set position before searching.
        backend.await(() -> !map.poiList.isEmpty());
        map.mLocationAddressEt.setText("加气路"); // 搜索 without a city: the suggestions hold the keyword
        Screen.tap(map.mSearchTv);
        backend.await(() -> "加气路8号".equals(map.poiList.get(0).name));
        Screen.tap(Screen.row(map.mLocationRv, 0));
        // With the first search result picked, mRight2Tv sets it as the map's result.
        Screen.tap(map.mRight2Tv);
        // Each activity is built on its own, so the map's result code and intent are delivered to
        // step one by hand.
        shadowOf(one).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // vDistcodeforpre is set asynchronously after the result arrives, so the address is read
        // only once it is filled.
        backend.await(() -> one.parameterBean.getvDistcodeforpre() != null);
        // The address shows the city, district and place name separated by spaces.
        assertEquals("深圳市 南山区 加气路8号", one.mAddress.getText().toString());
        Screen.tap(one.findViewById(R.id.next_btn));
        assertEquals(CyneNoTwoActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stepTwoSavesTheDeclaration() {
        CyneNoParameterBean bean = new CyneNoParameterBean();
        bean.setvUsercode("U1001");
        bean.setvUsername("张三");
        bean.setvOrgcode("ORG1");
        bean.setvAddress("天河路1号");
        // what step one fills in (user info, ID card, phone, picked place): the request carries no empty field
        bean.setvApplyname("张三");
        bean.setvUseridnum("11010519491231002X");
        bean.setvApplyidnum("11010519491231002X");
        bean.setvApplyphone("13800000001");
        bean.setvDistcodeforpre("440000000000");
        bean.setvDistcodeforpro("440100000000");
        bean.setvDistcodeforcou("440106000000");
        bean.setiLongitude("113.3");
        bean.setiLatitude("23.1");
        // The bean is passed under the CyneNo extra.
        CyneNoTwoActivity two = Robolectric.buildActivity(CyneNoTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyneNoTwoActivity.class).putExtra("CyneNo", bean)).setup().get();
        // The adapter field is null until the options arrive, hence the null check before counting
        // two temperature and two symptom options.
        backend.await(() -> two.temperatureAdapter != null && two.temperatureAdapter.getItemCount() == 2 && two.symptomAdapter.getItemCount() == 2);
        Screen.tap(two.findViewById(R.id.cyneNoSave));
        // Nothing is picked yet, so saving stops at the temperature check.
        assertEquals("请选择体温情况", ShadowToast.getTextOfLatestToast());

        Screen.draw(two);
        Screen.tap(Screen.row(two.mTemperatureLevel, 0).findViewById(R.id.temperature));
        Screen.tap(Screen.row(two.mSymptom, 1).findViewById(R.id.symptom));   // 发热
        // the picked temperature is drawn unlike the other
        assertNotEquals(((GradientDrawable) Screen.row(two.mTemperatureLevel, 0).findViewById(R.id.temperature).getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) Screen.row(two.mTemperatureLevel, 1).findViewById(R.id.temperature).getBackground().getCurrent()).getColor().getDefaultColor());
        Screen.tap(two.mTravelState); // 是否外出: no
        two.mComment.setText("无");
        Screen.tap(two.findViewById(R.id.cyneNoSave));
        // Either the screen finishing or a stored row ends the wait; the count is then checked to
        // be exactly one.
        backend.await(() -> two.isFinishing() || backend.server.store.table("cyneNo").size() > 0);
        assertEquals(1, backend.server.store.table("cyneNo").size());
        assertEquals("U1001", backend.server.store.table("cyneNo").get(0).get("userCode"));

        // the saved declaration's details name its temperature and symptom
        CyneNoListActivity list = Robolectric.buildActivity(CyneNoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyneNoListActivity.class)).setup().get();
        backend.await(() -> list.rowList.size() == 1);
        Screen.draw(list);
        Screen.tap(Screen.row(list.mRv, 0));
        CyneNoDetailsActivity details = Robolectric.buildActivity(CyneNoDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.draw(details);
        // 37.3以下 is the name of temperature option 0 and 发热 that of symptom option 1, the two
        // options picked above.
        assertEquals("37.3以下", details.mTemperatureLevelName.getText().toString());
        assertEquals("发热", details.mSymptomsName.getText().toString());
    }

    @Test
    public void savingWithoutTheLoadedOptionsAsksForATemperature() {
        // Every options request fails, so no options are loaded.
        backend.server.route("/cloudApp/cyneNo/getEnumData", r -> Backend.fail("查询失败"));
        CyneNoTwoActivity two = Robolectric.buildActivity(CyneNoTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyneNoTwoActivity.class).putExtra("CyneNo", new CyneNoParameterBean())).setup().get();
        // The hidden loading dialog shows that the failed reply has been handled.
        backend.await(() -> !two.loadingDialog.isShowing());
        Screen.tap(two.findViewById(R.id.cyneNoSave));
        // With no options loaded nothing can be picked, so the temperature check still stops the
        // save.
        assertEquals("请选择体温情况", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listShowsTheOrgsDeclarations() {
        Map<String, Object> row = new HashMap<>();
        row.put("id", "CN1");
        row.put("userCode", "U1001");
        row.put("userName", "张三");
        row.put("orgCode", "ORG1");
        // One declaration is stored for ORG1 under id CN1.
        backend.server.store.save("cyneNo", "id", row);
        CyneNoListActivity list = Robolectric.buildActivity(CyneNoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CyneNoListActivity.class)).setup().get();
        backend.await(() -> list.rowList.size() == 1);
        assertEquals("张三", list.rowList.get(0).userName);
        Screen.draw(list);
        Screen.tap(Screen.row(list.mRv, 0));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CyneNoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the tapped row under CyneNoListBean, identified here by its
        // id.
        assertEquals("CN1", ((CyneNoListBean.DataBean.RowsBean) details.getSerializableExtra("CyneNoListBean")).id);
    }
}
