/*
 * Robolectric tests for the location features, run against the BackendRule server: the location
 * service's regular GPS upload, reporting the site position for the session's org, and the map
 * screen. The map tests cover its start position, stopping the location client, place search and
 * address lookup. The device position is set through the cloudapp.location.lat and
 * cloudapp.location.lng system properties, and the @After hook clears them so a position cannot
 * carry over into the next test. Time is moved forward by idling the main looper, and
 * backend.await then polls until asynchronous work has landed in the backend store or on the
 * screen.
 */
package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.zalviro.cloudapp.mvp.login.activity.LocationService;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.my.activity.SiteLocationActivity;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import org.robolectric.shadows.ShadowToast;

import app.base.RxBus;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.UserSession;
import backend.Store;

/** LOC jobs: the location service uploads the device's position every 30 s; the site position is reported for the org. */
@RunWith(RobolectricTestRunner.class)
public class LocJobsTest {

    /**
     * Gives each test its own backend, whose server store the assertions read and whose login and
     * await helpers the tests use.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void clearPosition() {
        // Both keys are cleared because tests that set them always set them as a pair.
        System.clearProperty("cloudapp.location.lat");
        System.clearProperty("cloudapp.location.lng");
    }

    /**
     * Reads the first gps row whose sn is IME7, the device id the upload test sets; it returns
     * null until the first upload lands, so await lambdas call it again on every poll.
     */
    Map<String, Object> gps() {
        return backend.server.store.first("gps", "sn", "IME7");
    }

    @Test
    public void thePositionIsUploadedEvery30Seconds() {
        System.setProperty("cloudapp.location.lat", "22.54");
        System.setProperty("cloudapp.location.lng", "114.05");
        // The login and the device id are set before the service starts, so the upload carries
        // IME7 and gps() can find it.
        backend.login("U1001");
        UserSession.setIme("IME7");
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // One second of main-looper time is enough for the service's first upload to be sent.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        backend.await(() -> gps() != null);
        // x holds the longitude and y the latitude, the reverse of the order in which the
        // properties were set.
        assertEquals("114.05", Store.text(gps().get("x")));
        assertEquals("22.54", Store.text(gps().get("y")));
        // Thirty more seconds of looper time should give exactly one more upload, so count goes
        // from 1 to 2; it is awaited because the request completes off the looper.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        backend.await(() -> "2".equals(Store.text(gps().get("count"))));
    }

    @Test
    public void theSitePositionIsReportedForTheOrg() {
        String token = backend.login("U1001");
        // Putting orgcode ORG1 on the session row is what makes the report update the orgs row for
        // ORG1.
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
        SiteLocationActivity activity = Robolectric.buildActivity(SiteLocationActivity.class).setup().get();
        // A submit before any position has been received is refused with a toast and sends
        // nothing.
        Screen.tap(activity.mSubmitSiteLocationBtn);
        assertEquals("请点击重新定位获取地址", ShadowToast.getTextOfLatestToast());
        // the location service's answer to the screen's request
        RxBus.getInstance().post("LocationInfo", "22.54,114.05");
        // The address detail is stored unchanged as localaddr, and the LocationInfo text is
        // latitude first, which is why latitude becomes 22.54.
        RxBus.getInstance().post("LocationInfoDetails", "广东省 深圳市 福田区 深南大道");
        Screen.tap(activity.mSubmitSiteLocationBtn);
        // The screen finishes once the backend has accepted the report, so waiting for that also
        // waits for the store write.
        backend.await(activity::isFinishing);
        Map<String, Object> org = backend.server.store.first("orgs", "orgcode", "ORG1");
        assertEquals("广东省 深圳市 福田区 深南大道", Store.text(org.get("localaddr")));
        // The backend keeps latitude as text, so it is parsed and compared with a tolerance.
        assertEquals(22.54, Double.parseDouble(Store.text(org.get("latitude"))), 0.01);
    }

    @Test
    public void theMapOpensOnTheOrgsStoredPosition() {
        // The org's stored coordinates are set before create(), because the map reads its start
        // target while it is being created.
        app.base.OrgSession.setLatitude("22.54");
        app.base.OrgSession.setLongitude("114.05");
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class).create().get();
        assertEquals(22.54, map.baiduMap.getMapStatus().target.latitude, 1e-6);
    }

    @Test
    public void leavingTheMapBeforeTheFirstFixStopsTheLocationClient() {
        ActivityController<MapViewActivity> screen = Robolectric.buildActivity(MapViewActivity.class).create();
        MapViewActivity map = screen.get();
        // Destroying the screen before any fix checks that teardown stops the client even though
        // no fix ever arrived.
        screen.destroy(); // 返回 before any position arrives
        assertFalse(map.locationClient.isStarted());
    }

    @Test
    public void laterFixesKeepTheSearchersOfTheFirst() {
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class).setup().get();
        // A single idle delivers the first fix, which creates poiSearch.
        shadowOf(Looper.getMainLooper()).idle(); // the first fix
        PoiSearch first = map.poiSearch;
        assertNotNull(first);
        // Three seconds give about three more fixes; assertSame shows that none of them replaced
        // the searcher made for the first fix.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS); // a fix each second
        assertSame(first, map.poiSearch);
    }

    @Test
    public void aCitySearchThatFailsKeepsThePlacesShown() {
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class).setup().get();
        // Waits until the first fix's nearby places are listed, so that a failure has something to
        // wipe out.
        backend.await(() -> !map.poiList.isEmpty());
        PoiResult failed = new PoiResult();
        failed.error = SearchResult.ERRORNO.NETWORK_ERROR; // the place search can't be reached
        // The failed result is passed straight to the callback, so no network access is needed to
        // produce the error.
        map.onGetPoiResult(failed);
        assertFalse(map.poiList.isEmpty());
    }

    @Test
    public void aSecondLookUpOnTheFixedMapKeepsItsAddress() {
        // canMove false opens the map in its fixed mode.
        Intent fixed = new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class).putExtra("canMove", false);
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, fixed).setup().get();
        backend.await(() -> map.tvAddress.length() > 0); // the first fix's address
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (360, 400) stands for a finger lifted off the map, which starts a second
        // reverse-geocode lookup.
        map.mMapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 360, 400, 0)); // a finger lifted off the map
        List<ReverseGeoCodeResult> answers = new ArrayList<>();
        // Every ReverseGeoCodeResult posted on the bus is collected, so answers becoming non-empty
        // marks the arrival of the second lookup's answer.
        RxBus.getInstance().register("ReverseGeoCodeResult", ReverseGeoCodeResult.class).subscribe(answers::add);
        backend.await(() -> !answers.isEmpty()); // its address, with no places around
        // Even though that answer lists no places, the address field still shows the first fix's
        // address.
        assertEquals("广东省深圳市福田区示例路1号", map.tvAddress.getText().toString());
    }

    @Test
    public void thePlacePickedOnTheMapFillsTheSiteLocation() {
        System.setProperty("cloudapp.location.lat", "22.54");
        System.setProperty("cloudapp.location.lng", "114.05");
        SiteLocationActivity site = Robolectric.buildActivity(SiteLocationActivity.class).setup().get();
        // Tapping the location field starts the map for a result; the same intent is used to build
        // the map and later to deliver its result.
        Screen.tap(site.mLocationTv); // 定位
        Intent open = shadowOf(site).getNextStartedActivityForResult().intent;
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        backend.await(() -> !map.poiList.isEmpty());
        // Places are ordered nearest first, so row 0 is the seeded place closest to (22.54,
        // 114.05).
        assertEquals("广东省深圳市福田区示例路1号", map.poiList.get(0).address); // the nearest seeded place
        // The city search replaces the list with the seeded places whose address contains the
        // keyword.
        map.mLocationAddressEt.setText("深圳市加气路"); // 搜索 in a city: the seeded places whose address holds the keyword
        Screen.tap(map.mSearchTv);
        // Waits until the search result is first in the list before picking row 0.
        backend.await(() -> "加气路8号".equals(map.poiList.get(0).name));
        Screen.tap(Screen.row(map.mLocationRv, 0));
        Screen.tap(map.mRight2Tv); // 确定
        // Result code 100 carries the picked PoiInfo, and the site screen is fed that same code
        // through receiveResult.
        assertEquals(100, shadowOf(map).getResultCode());
        PoiInfo picked = shadowOf(map).getResultIntent().getParcelableExtra("PoiInfo");
        // 22.53 is the picked place's latitude, not the device's 22.54, which shows that the pick
        // comes from the list.
        assertEquals(22.53, picked.getLocation().latitude, 1e-6);
        shadowOf(site).receiveResult(open, 100, shadowOf(map).getResultIntent());
        // The site screen fills its address and longitude fields from the returned PoiInfo, not
        // from the device position.
        assertEquals("广东省深圳市南山区加气路8号", site.mAddressInfoTv.getText().toString());
        assertEquals("113.93", site.mLongitudeTv.getText().toString());
    }
}
