package backend.routes;

import backend.Backend;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backend (not app code): MSG area paths, and the TCP push server that the app's
 * base.netty.WlPlatformClient talks to (NUL-terminated JSON). A client's connect (opcode 0,
 * uuid "ime:userCode:Android") registers it in place of the connection that user registered before (one connection
 * per user, so a push is delivered once) and is answered {"message":"UUID:ime:userCode"} (a new ime when empty);
 * opcode 1 signs it out. A chat sent through /cloudApp/socket/sendUserMessage is pushed to its
 * receiver as {"message":"Chat:..."}; {@link #push} pushes any other message (ORDER/Dist/TOPICNOTICE).
 * The server listens on a free loopback port, written to the config rows socketip/socketport.
 */
public class MsgRoutes implements Routes {
    /** push server of the last backend started */
    public static MsgRoutes last;
    final Map<Socket, String> clients = new ConcurrentHashMap<>();
    ServerSocket server;

    @Override
    public void register(Backend b) {
        last = this;
        try {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.closeOnStop(() -> {
            server.close();
            for (Socket c : clients.keySet()) c.close();
        });
        Thread t = new Thread(this::accept, "push-stand-in");
        t.setDaemon(true);
        t.start();
        Store s = b.store;
        s.save("config", "key", map("key", "socketip", "value", "127.0.0.1"));
        s.save("config", "key", map("key", "socketport", "value", String.valueOf(server.getLocalPort())));

        b.route("/cloudApp/Chat/getChatUserFriends", r -> Backend.ok(friends(r, null)));
        b.route("/cloudApp/Chat/getChatUserFriend", r -> {
            List<Map<String, Object>> rows = friends(r, r.p("id"));
            return rows.isEmpty() ? Backend.fail("未查询到数据") : Backend.ok(rows.get(0));
        });
        b.route("/cloudApp/socket/sendUserMessage", r -> {
            String to = r.p("userId"), message = r.p("message");
            if (to.isEmpty() || message.isEmpty()) return Backend.fail("参数错误");
            r.store().save("chat", "id", map("id", r.store().newId(), "from", Store.text(r.user.get("user_code")), "userId", to, "message", message));
            push(to, message);
            return Backend.ok(null);
        });
        b.route("/cloudApp/Chat/scanAddFriend", r -> {
            // a friend's code "ChatUser:<userCode>": both become friends of each other
            String[] parts = r.p("qrCode").split(":");
            String me = Store.text(r.user.get("user_code")), other = parts[parts.length - 1];
            Map<String, Object> u = r.store().first("users", "user_code", other);
            if (!r.p("qrCode").contains("ChatUser") || u == null || other.equals(me)) return Backend.fail("二维码无效");
            for (String[] pair : new String[][]{{me, other}, {other, me}}) {
                if (!r.store().find("chatFriends", map2("userid", pair[0], "friendid", pair[1])).isEmpty()) continue;
                Map<String, Object> friend = r.store().first("users", "user_code", pair[1]);
                r.store().save("chatFriends", "id", map("id", pair[0] + "/" + pair[1], "userid", pair[0], "friendid", pair[1],
                        "username", friend.get("user_nickname"), "mobile", friend.get("user_phone"), "sex", 1, "status", 1, "type", 1, "logoimg", ""));
            }
            Map<String, Object> ok = Backend.ok(null);
            ok.put("msg", "添加好友成功");
            return ok;
        });
        // the latest (by msgtime) notice that the user has not confirmed yet
        b.route("/cloudApp/Msg/getPlatformNewNotice", r -> {
            String me = Store.text(r.user.get("user_code"));
            Map<String, Object> newest = null;
            for (Map<String, Object> n : r.store().table("notices")) {
                if (!r.store().find("msgConfirm", map2("msgId", Store.text(n.get("id")), "user", me)).isEmpty()) continue;
                if (newest == null || Store.text(n.get("msgtime")).compareTo(Store.text(newest.get("msgtime"))) > 0) newest = n;
            }
            return newest == null ? Backend.fail("暂无新公告") : Backend.ok(newest);
        });
        b.route("/cloudApp/Msg/saveMsgConfirm", r -> {
            if (r.store().first("notices", "id", r.p("msgId")) == null) return Backend.fail("公告不存在");
            r.store().save("msgConfirm", "id", map("id", r.p("msgId") + ":" + Store.text(r.user.get("user_code")), "msgId", r.p("msgId"), "user", Store.text(r.user.get("user_code"))));
            return Backend.ok(true);
        });
    }

    /** the friends of the logged-in user (rows of table chatFriends whose userid is his code) */
    static List<Map<String, Object>> friends(Req r, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : r.store().table("chatFriends")) {
            if (Store.text(f.get("userid")).equals(Store.text(r.user.get("user_code"))) && (id == null || Store.text(f.get("id")).equals(id))) out.add(f);
        }
        return out;
    }

    /** pushes {"message": message} to the clients signed in as userCode (all clients when null) */
    public int push(String userCode, String message) {
        byte[] frame = (Backend.GSON.toJson(Collections.singletonMap("message", message)) + "\0").getBytes(StandardCharsets.UTF_8);
        int n = 0;
        for (Map.Entry<Socket, String> c : clients.entrySet()) {
            if (userCode != null && !userCode.equals(c.getValue())) continue;
            try {
                OutputStream out = c.getKey().getOutputStream();
                synchronized (out) {
                    out.write(frame);
                    out.flush();
                }
                n++;
            } catch (IOException e) {
                clients.remove(c.getKey());
            }
        }
        return n;
    }

    public boolean isSignedIn(String userCode) {
        return clients.containsValue(userCode);
    }

    void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> read(s), "push-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void read(Socket s) {
        try (InputStream in = s.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) >= 0) {
                if (c != 0) {
                    buf.write(c);
                    continue;
                }
                String text = buf.toString("UTF-8").trim();
                buf.reset();
                com.google.gson.stream.JsonReader reader = new com.google.gson.stream.JsonReader(new java.io.StringReader(text));
                reader.setLenient(true);
                Map<?, ?> msg = Backend.GSON.fromJson(reader, Map.class);
                String uuid = msg.get("uuid") == null ? "" : String.valueOf(msg.get("uuid"));
                String[] parts = uuid.split(":");
                if ("0".equals(String.valueOf(msg.get("opcode"))) && parts.length > 1) {
                    synchronized (clients) {
                        clients.values().remove(parts[1]);
                        clients.put(s, parts[1]);
                    }
                    // a device without an id gets one from the server
                    String ime = parts[0].isEmpty() ? "IME" + Math.abs(s.getPort()) : parts[0];
                    push(parts[1], "UUID:" + ime + ":" + parts[1]);
                } else if ("1".equals(String.valueOf(msg.get("opcode")))) {
                    clients.remove(s);
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            clients.remove(s);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> map2(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
