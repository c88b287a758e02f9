/*
 * Tests the chat screens against the BackendRule server and its TCP push socket: a message sent
 * from SessionActivity, the time labels, refusal of blank input, and caching of the contact list.
 * signIn and frame use the push protocol directly: each frame is JSON ended by a zero byte, and an
 * opcode 0 sign-in is answered with a UUID message. session() logs in as U1001 and opens the
 * conversation with U1002, so local rows seeded before it is called are in place when the screen
 * is set up.
 */
package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.MessageUserDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.SessionTable;
import com.zalviro.cloudapp.mvp.message.activity.MailListActivity;
import com.zalviro.cloudapp.mvp.message.activity.SessionActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.base.UserSession;
import app.util2.CodeDecodeUtil;
import backend.Backend;

/** MSG job: a chat typed in the session screen reaches its receiver over the TCP push link as "Chat:" + encoded JSON. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** a push client signed in as userCode, the way WlPlatformClient signs in (opcode 0) */
    Socket signIn(String userCode) throws Exception {
        // The push port is read from the store's socketport setting; a 10 second read timeout
        // makes a missing frame fail the test instead of hanging it.
        Socket s = new Socket("127.0.0.1", Integer.parseInt(backend.server.store.config("socketport")));
        s.setSoTimeout(10_000);
        // The trailing \0 ends the frame; the uuid is built from the device id, the user code and
        // the platform, separated by colons.
        s.getOutputStream().write(("{opcode:'0',uuid:'IME9:" + userCode + ":Android'}\0").getBytes(StandardCharsets.UTF_8));
        // The sign-in acknowledgement must be read here so the next frame() call on this socket
        // returns the pushed chat.
        assertEquals("{\"message\":\"UUID:IME9:" + userCode + "\"}", frame(s));
        return s;
    }

    static String frame(Socket s) throws Exception {
        InputStream in = s.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // read() returns each byte as 0 to 255, so multi-byte UTF-8 text passes through; the loop
        // stops at the zero terminator and also at end of stream (-1).
        for (int c; (c = in.read()) > 0; ) buf.write(c);
        return buf.toString("UTF-8");
    }

    SessionActivity session() {
        backend.login("U1001");
        UserSession.setUserCode("U1001");
        // The receiver's code, display title and dateType are passed the same way the message list
        // opens a conversation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SessionActivity.class)
                .putExtra("userCardId", "U1002").putExtra("title", "李四").putExtra("dateType", "0");
        return Robolectric.buildActivity(SessionActivity.class, intent).setup().get();
    }

    @Test
    public void aChatIsPushedToItsReceiver() throws Exception {
        Socket lisi = signIn("U1002");
        // A notice row is seeded in this conversation, so the list holds 2 rows once the new
        // message has been sent.
        MessageUserDaoOpen.insertSession(new SessionTable(null, "李四", "通知", "2026-01-01 08:00:00", false, "U1002U1001", 1, "通知", ""));
        SessionActivity activity = session();
        activity.mEtContent.setText("你好");
        Screen.tap(activity.mSend);
        // The pushed frame is JSON whose message field is the text "Chat:" followed by the encoded
        // chat.
        Map<?, ?> pushed = Backend.GSON.fromJson(frame(lisi), Map.class);
        String message = String.valueOf(pushed.get("message"));
        assertTrue(message.startsWith("Chat:"));
        // substring(5) removes the five-character "Chat:" prefix before decoding.
        assertTrue(CodeDecodeUtil.decode(message.substring(5)).contains("你好"));
        assertEquals(2, activity.mSessionRv.getAdapter().getItemCount());
        // The rows must be laid out before a long click can reach row 0.
        Screen.draw(activity);
        // The long click opens popWindow, whose delete button removes the notice and leaves 1 row.
        Screen.row(activity.mSessionRv, 0).performLongClick();   // the notice's 删除; the sent message stays
        Screen.tap(activity.popWindow.findViewById(R.id.delete));
        assertEquals(1, activity.mSessionRv.getAdapter().getItemCount());
        lisi.close();
    }

    @Test
    public void aMessageFromYesterdayEveningIsLabelledYesterdayTheNextMorning() {
        // Gives 08:00 today; twelve hours earlier is 20:00 yesterday, which should be labelled as
        // yesterday evening in 12-hour form.
        org.joda.time.DateTime morning = new org.joda.time.LocalDate().toDateTime(new org.joda.time.LocalTime(8, 0));
        String lastEvening = morning.minusHours(12).toString("yyyy-MM-dd HH:mm:ss");   // under 24 hours before
        MessageUserDaoOpen.insertSession(new SessionTable(null, "李四", "晚安", lastEvening, true, "U1002U1001", 0, "", ""));
        // The Joda clock is fixed at 08:00 so the label is computed against that time; the finally
        // block restores the system clock for later tests.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(morning.getMillis());
        try {
            SessionActivity activity = session();
            Screen.draw(activity);
            assertEquals("昨天 晚上 08:00", Screen.rowText(activity.mSessionRv, 0, R.id.tvTime));
        } finally {
            org.joda.time.DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void aBlankMessageIsNotSent() {
        SessionActivity activity = session();
        activity.mEtContent.setText("  ");
        Screen.tap(activity.mSend);
        // Whitespace-only text counts as blank: the toast appears and no chat row is stored.
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.server.store.table("chat").isEmpty());
    }

    @Test
    public void theContactsAreLoadedAndKeptLocally() {
        backend.login("U1002");
        UserSession.setUserCode("U1002");
        MailListActivity activity = Robolectric.buildActivity(MailListActivity.class).setup().get();
        // adapter stays null until the contacts have loaded, so it is null-checked before its
        // count is read.
        backend.await(() -> activity.adapter != null && activity.adapter.getItemCount() == 1);
        // The loaded contact has also been saved to the local database, where U1001 can be looked
        // up.
        assertEquals("张三", MessageUserDaoOpen.queryMailList("U1001").getUserName());
    }
}
