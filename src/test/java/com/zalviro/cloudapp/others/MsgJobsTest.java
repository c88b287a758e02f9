package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.util2.CodeDecodeUtil;
import backend.Store;
import chat.presenter.ChatMessagePresenter;

/** MSG job: a chat sent over HTTP reaches its receiver over the TCP push link as "Chat:" + encoded JSON. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** a push client signed in as userCode, the way WlPlatformClient signs in (opcode 0) */
    Socket signIn(String userCode) throws Exception {
        Socket s = new Socket("127.0.0.1", Integer.parseInt(backend.server.store.config("socketport")));
        s.setSoTimeout(10_000);
        s.getOutputStream().write(("{opcode:'0',uuid:'IME9:" + userCode + ":Android'}\0").getBytes(StandardCharsets.UTF_8));
        assertEquals("{\"message\":\"UUID:IME9:" + userCode + "\"}", frame(s));
        return s;
    }

    static String frame(Socket s) throws Exception {
        InputStream in = s.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int c; (c = in.read()) > 0; ) buf.write(c);
        return buf.toString("UTF-8");
    }

    @Test
    public void aChatIsPushedToItsReceiver() throws Exception {
        Socket lisi = signIn("U1002");
        backend.login("U1001");
        MessageUserTable table = new MessageUserTable(null, "你好", "张三", "IME1", "2026-12-15 10:00:00",
                "张三", "U1001", "U1001", 0, 0L, 0, "", "", "");
        new ChatMessagePresenter().sendChatMessage("U1002", table);
        String pushed = frame(lisi);
        String message = backend.server.GSON.fromJson(pushed, java.util.Map.class).get("message").toString();
        assertTrue(message.startsWith("Chat:"));
        assertTrue(CodeDecodeUtil.decode(message.substring(5)).contains("你好"));
        assertEquals("U1002", Store.text(backend.server.store.table("chat").get(0).get("userId")));
        lisi.close();
    }
}
