/*
 * Tests the app's push client, WlPlatformClient, against the BackendRule socket server, using
 * MsgRoutes.last to check sign-ins and to push text to a user code. The pushed texts use prefixes:
 * Chat: and TOPICNOTICE: carry JSON encoded with CodeDecodeUtil, ORDER: carries an org code and a
 * title, and ORDERBX: carries a title. Each test checks the visible result: a stored message and
 * RxBus announcement, a notification and its tap, a NoticeDialog whose reading is confirmed, and a
 * single unread count when the client connects twice. The client is a single shared instance, so
 * @After unregisters it to keep one test's connection out of the next.
 */
package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.netty.WlPlatformClient;
import com.zalviro.cloudapp.mvp.login.model.db.MessageUserDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.NotificationManager;
import android.content.Context;

import com.zalviro.cloudapp.mvp.login.activity.LocationService;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;
import com.zalviro.cloudapp.mvp.message.activity.SessionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import com.zalviro.cloudapp.mvp.message.model.entity.NoticeBean;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import org.robolectric.shadows.ShadowDialog;

import ui.dialog.NoticeDialog;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.CodeDecodeUtil;
import backend.Backend;
import backend.routes.MsgRoutes;

/** MSG job: the TCP push link signs the device in, gets its id, and files an incoming chat. */
@RunWith(RobolectricTestRunner.class)
public class MsgPushTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void disconnect() {
        // The connection would otherwise survive into the next test, because every test gets the
        // same instance.
        WlPlatformClient.getInstance().unRegister();
    }

    @Test
    public void anIncomingChatIsStoredAndAnnounced() {
        backend.login("U1002");
        UserSession.setUserCode("U1002");
        // The device id is cleared so that await can tell when the sign-in reply has set an id
        // starting with IME.
        UserSession.setIme("");
        String[] announced = {null};
        // A one-element array lets the subscriber lambda record the announced code.
        RxBus.getInstance().register("messageReceive1", String.class).subscribe(code -> announced[0] = code);
        WlPlatformClient.getInstance().connect("127.0.0.1", Integer.parseInt(backend.server.store.config("socketport")));
        backend.await(() -> UserSession.getIme().startsWith("IME"));

        // The chat's sender code is U1001, and that code is what the announcement should carry.
        MessageUserTable chat = new MessageUserTable(null, "晚上好", "张三", "IME1", "2026-12-15 18:00:00",
                "", "", "U1001", 0, 0L, 0, "", "", "");
        // The text is encoded the same way the client decodes a Chat: frame.
        MsgRoutes.last.push("U1002", "Chat:" + CodeDecodeUtil.encode(new Gson().toJson(chat)));
        backend.await(() -> "U1001".equals(announced[0]));
        // The message is stored locally under the sender and receiver pair (U1001, U1002).
        assertEquals("晚上好", MessageUserDaoOpen.query("U1001", "U1002").getMessage());
    }

    @Test
    public void aChatFromLisiArrivesOnceThoughTheLoginConnectsTwice() {
        // Two connects happen here: MainActivity's connect message, and the LocationService built
        // from the service the sign-in started.
        MainActivity main = com.zalviro.cloudapp.start.HomeFlowTest.signedInMain(backend);   // Home's connect message connects
        Robolectric.buildService(LocationService.class, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();   // and so does the service
        backend.await(() -> MsgRoutes.last.isSignedIn("U1001"));
        long connected = System.currentTimeMillis();
        // The wait uses wall-clock time, not looper time, because the socket sign-ins run on their
        // own threads.
        backend.await(() -> System.currentTimeMillis() > connected + 1500);   // both connects signed in
        MessageUserTable chat = new MessageUserTable(null, "晚上好", "李四", "IME7", "2026-12-15 18:00:00", "", "", "U1002", 0, 0L, 0, "", "", "");
        MsgRoutes.last.push("U1001", "Chat:" + CodeDecodeUtil.encode(new Gson().toJson(chat)));
        Screen.tap(main.mSyTabMsg);
        // Index 0 of fragments is the message tab's fragment.
        app.message.fragment.MessageFragment messages = (app.message.fragment.MessageFragment) main.fragments.get(0);
        // Waits until both the list row and the unread badge are showing.
        backend.await(() -> messages.messageAdapter.getItemCount() == 1 && main.getMsgCountTv().getVisibility() == android.view.View.VISIBLE);
        long shown = System.currentTimeMillis();
        backend.await(() -> System.currentTimeMillis() > shown + 1500);   // a second delivery would have come
        // A second delivery of the same chat would raise the badge to 2.
        assertEquals("1", main.getMsgCountTv().getText().toString());   // one unread message
        Screen.tap(Screen.row(messages.messageList, 0).findViewById(R.id.item_view_rl));
        // The conversation opened from the row shows the chat once.
        SessionActivity session = Robolectric.buildActivity(SessionActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        Screen.draw(session);
        assertEquals(1, session.mSessionRv.getAdapter().getItemCount());
    }

    @Test
    public void aNewOrderForTheCurrentOrgBecomesANotification() {
        backend.login("U1002");
        UserSession.setUserCode("U1002");
        // ORG1 is the current org, so the ORG2 order should not produce a notification.
        OrgSession.setSwitchOrgCode("ORG1");
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        WlPlatformClient.getInstance().connect("127.0.0.1", Integer.parseInt(backend.server.store.config("socketport")));
        backend.await(() -> MsgRoutes.last.isSignedIn("U1002"));
        MsgRoutes.last.push("U1002", "ORDER:ORG2:别家的订单");
        MsgRoutes.last.push("U1002", "ORDER:ORG1:您有新的订单");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is expected out of the two pushes; android.title is the
        // notification's title extra.
        backend.await(() -> org.robolectric.Shadows.shadowOf(nm).size() == 1);
        assertEquals("您有新的订单", org.robolectric.Shadows.shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));
    }

    @Test
    public void aRepairNoticeTapReturnsMainToTheMessageTab() throws Exception {
        backend.login("U1002");
        UserSession.setUserCode("U1002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("userName", "李四").putExtra("userCode", "U1002")).setup().get();
        // Main starts on tab 2, so a switch to the message tab can be seen.
        main.selectTab(2);
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        WlPlatformClient.getInstance().connect("127.0.0.1", Integer.parseInt(backend.server.store.config("socketport")));
        backend.await(() -> MsgRoutes.last.isSignedIn("U1002"));
        MsgRoutes.last.push("U1002", "ORDERBX:您有新的报修");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        backend.await(() -> org.robolectric.Shadows.shadowOf(nm).size() == 1);
        // Sending the contentIntent stands for the user tapping the notification.
        org.robolectric.Shadows.shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        backend.await(main.mSyTabMsg::isSelected); // NotificationClickReceiver switched Main to tab 0
    }

    @Test
    public void aPlatformNoticeIsShownAndItsReadingConfirmed() {
        backend.login("U1002");
        UserSession.setUserCode("U1002");
        // A WebViewActivity is set up before the notice arrives, so it exists when the dialog is
        // shown.
        Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("qrCode", "about:blank")).setup();
        WlPlatformClient.getInstance().connect("127.0.0.1", Integer.parseInt(backend.server.store.config("socketport")));
        backend.await(() -> MsgRoutes.last.isSignedIn("U1002"));
        // Notice N1 is taken from the store and converted through JSON into the app's
        // NoticeBean.DataBean.
        NoticeBean.DataBean notice = new Gson().fromJson(Backend.GSON.toJson(backend.server.store.first("notices", "id", "N1")), NoticeBean.DataBean.class);
        MsgRoutes.last.push("U1002", "TOPICNOTICE:" + CodeDecodeUtil.encode(new Gson().toJson(notice)));
        backend.await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertEquals("系统将于今晚维护", dialog.noticeContent.getText().toString());
        // Tapping the dialog's content confirms the reading, which stores a msgConfirm row with
        // msgId N1.
        Screen.tap(dialog.getContentLayout());
        backend.await(() -> !backend.server.store.table("msgConfirm").isEmpty());
        assertEquals("N1", backend.server.store.table("msgConfirm").get(0).get("msgId"));
    }
}
