package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own HTTP backend and for the fixed outside hosts (not app code). A JDK HttpServer on
 * the loopback address answers every path of the app's Retrofit interfaces with the envelope the app reads
 * ({@code success, msg, code, data}), computed from {@link Store} (seeded from stubs/seed/*.json) and the request.
 * Paths with their own behaviour are registered by {@link CoreRoutes} and the area classes backend.routes.*Routes;
 * every other path gets the generic behaviour of {@link #generic(Req)}.
 * Start: {@code java backend.Backend PORT [SEED_DIR]}; in tests {@code Backend.start(0)}.
 */
public class Backend {
    /** area route classes looked up by name: backend.routes.&lt;Area&gt;Routes */
    public static final String[] AREAS = {"Login", "Home", "Bottle", "Detect", "Fill", "Circ", "Order", "Stats", "Msg",
            "My", "Print", "Scan", "Loc", "Repair", "Ncp", "Db", "Core"};
    /** request fields that are not data: never stored nor used as filters */
    public static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("token", "ver", "apptype", "appType",
            "page", "rows", "pageNo", "pageNumber", "pageSize", "pageIndex", "limit", "start"));
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private Map<String, Type> replies;
    private HttpServer server;
    /** what an area started beside the HTTP server (the push server), closed on stop */
    private final List<java.io.Closeable> closeables = new ArrayList<>();

    public Backend(File seedDir) throws IOException {
        store = new Store(seedDir);
        new CoreRoutes().register(this);
        for (String area : AREAS) {
            try {
                ((Routes) Class.forName("backend.routes." + area + "Routes").getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException ignored) {
                // that area adds no behaviour of its own
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** the seed folder: system property backend.seed, else stubs/seed under the working folder or a parent */
    public static File seedDir() {
        String p = System.getProperty("backend.seed");
        if (p != null) return new File(p);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File s = new File(d, "stubs/seed");
            if (s.isDirectory()) return s;
        }
        return new File("stubs/seed");
    }

    /** starts a backend with the default seed on 127.0.0.1:port (0 = a free port) */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(seedDir());
        b.listen(port);
        return b;
    }

    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 1 ? new File(args[1]) : seedDir());
        b.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + b.url());
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        this.port = server.getAddress().getPort();
    }

    private int port;

    public int port() {
        return port;
    }

    /** e.g. http://127.0.0.1:34567 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
        for (java.io.Closeable c : closeables) {
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    // ---- registration (used by CoreRoutes and the area Routes classes) ----

    /** closes what an area started beside the HTTP server when the backend stops */
    public void closeOnStop(java.io.Closeable closeable) {
        closeables.add(closeable);
    }

    /** gives a path its own behaviour (a later registration of the same path wins) */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** a path that answers without a login token */
    public void open(String path) {
        open.add(path);
    }

    // ---- envelope ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("msg", "操作成功");
        m.put("code", 0);
        if (data != null) m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        return fail(msg, 1);
    }

    public static Map<String, Object> fail(String msg, int code) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("msg", msg);
        m.put("code", code);
        return m;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = parse(ex);
            Object reply = answer(r);
            if (reply == null) {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (reply instanceof byte[]) {
                out = (byte[]) reply;
                type = "application/octet-stream";
            } else {
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(fail("服务器错误 " + e, 500)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Req r = new Req(this, ex.getRequestMethod(), ex.getRequestURI().getPath(),
                ct.startsWith("multipart/") ? "" : new String(body, StandardCharsets.UTF_8));
        form(ex.getRequestURI().getRawQuery(), r.params);
        if (ct.startsWith("application/x-www-form-urlencoded")) form(r.body, r.params);
        else if (ct.startsWith("multipart/")) multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        return r;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) into.put(URLDecoder.decode(kv, "UTF-8"), "");
            else into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] b, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int at = indexOf(b, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 2 <= b.length && b[start] == '-' && b[start + 1] == '-') break;
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            int next = indexOf(b, sep, head);
            if (head < 0 || next < 0) break;
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, head + 4, next - 2);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (file != null) {
                // each upload under a name of its own (a new id before the client's name), so each record keeps its files
                file = store.newId() + "_" + file;
                store.files.put(file, content);
                r.files.put(name, file);
                r.params.put(name, file);
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return headers.substring(s, headers.indexOf('"', s));
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    // ---- dispatch ----

    Object answer(Req r) throws Exception {
        Route own = routes.get(r.path);
        if ("GET".equals(r.method) && own == null) return download(r);
        if (r.path.startsWith("/cloudApp/") && !open.contains(r.path)) {
            Map<String, Object> session = store.first("sessions", "token", r.p("token"));
            if (session == null || r.p("token").isEmpty()) return fail("用户失效，请重新登录");
            r.user = store.first("users", "user_code", Store.text(session.get("user_code")));
        }
        return own != null ? own.handle(r) : generic(r);
    }

    /** a GET without its own route: the stored file named by a parameter or by the last path segment */
    Object download(Req r) {
        List<String> names = new ArrayList<>(r.params.values());
        names.add(r.action());
        for (String n : names) {
            String base = n.substring(n.lastIndexOf('/') + 1);
            if (store.files.containsKey(n)) return store.files.get(n);
            if (store.files.containsKey(base)) return store.files.get(base);
        }
        return null;
    }

    /** request fields less the public ones */
    public static Map<String, String> data(Req r) {
        Map<String, String> m = new LinkedHashMap<>(r.params);
        m.keySet().removeAll(PUBLIC);
        return m;
    }

    /**
     * Generic behaviour, by the action's verb, on the table named by the path's module (/cloudApp/MODULE/action):
     * delete/remove/clear/cancel remove the matching rows; create/save/add/update/edit/edite/bind/submit/upload/
     * confirm/set/insert/join/process store the request fields (by the table's id column: the first column of its
     * rows when that is an id, such as toId, else "id"); query/read/get/load/list/find/search read the rows that match
     * the request fields (those the rows have), paged by page/rows (pageNumber/pageSize). Any other verb is not
     * served: it answers a failure, so a path without its own route shows. The reply takes the shape of the app's
     * reply bean.
     */
    @SuppressWarnings("unchecked")
    public Object generic(Req r) {
        String table = r.module().isEmpty() ? r.action() : r.module();
        String verb = r.action().replaceAll("^([a-z]+).*", "$1").toLowerCase();
        Map<String, String> fields = data(r);
        Type shape = replyType(r.path);
        if (verb.matches("delete|remove|clear|cancel")) {
            int n = store.delete(table, fields);
            return n == 0 && !verb.equals("clear") ? fail("未找到要删除的数据") : ok(shaped(shape, new ArrayList<>(), String.valueOf(n)));
        }
        if (verb.matches("create|save|add|update|edit|edite|bind|submit|upload|confirm|set|insert|join|process|receive|allocate")) {
            List<Map<String, Object>> had = store.table(table);
            String key = had.isEmpty() ? "id" : had.get(0).keySet().iterator().next();
            if (!key.toLowerCase().endsWith("id")) key = "id";
            Map<String, Object> row = store.save(table, key, fields);
            return ok(shaped(shape, new ArrayList<>(Arrays.asList(row)), Store.text(row.get(key))));
        }
        if (!verb.matches("query|read|get|load|list|find|search")) return fail("未实现的接口：" + r.path);
        List<Map<String, Object>> rows = store.find(table, fields);
        int total = rows.size();
        int size = r.i("rows", r.i("pageSize", 0)), page = r.i("page", r.i("pageNo", r.i("pageNumber", 1)));
        if (size > 0) rows = rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size));
        Object data = shaped(shape, rows, rows.isEmpty() ? "" : Store.text(rows.get(0).get("id")));
        if (data instanceof Map && ((Map<?, ?>) data).containsKey("rows")) ((Map<String, Object>) data).put("total", total);
        Map<String, Object> reply = ok(data);
        if (isList(shape)) reply.put("total", total);
        else if (rows.isEmpty() && data == null && shape != null) return fail("未查询到数据");
        return reply;
    }

    private static Object shaped(Type shape, List<Map<String, Object>> rows, String text) {
        if (shape == null) return null;
        if (isList(shape)) return rows;
        if (isString(shape)) return text;
        if (shape == int.class || shape == Integer.class || shape == long.class || shape == Long.class) return rows.size();
        if (isList(fieldType(shape, "rows"))) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("rows", rows);
            page.put("total", rows.size());
            return page;
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean isList(Type t) {
        return t instanceof ParameterizedType && List.class.isAssignableFrom((Class<?>) ((ParameterizedType) t).getRawType());
    }

    private static boolean isString(Type t) {
        return t == String.class;
    }

    /**
     * The declared type of the {@code data} field of the reply bean of the Retrofit method that has this path
     * (found by reading the app's *Api* interfaces), null when the bean has no data, Object for an unknown path.
     */
    public synchronized Type replyType(String path) {
        if (replies == null) {
            replies = new HashMap<>();
            ClassLoader cl = Backend.class.getClassLoader();
            URL u = cl.getResource("backend/Backend.class");
            if (u != null && "file".equals(u.getProtocol())) {
                File root = new File(u.getPath()).getParentFile().getParentFile();
                scan(root, root, cl);
            }
        }
        return replies.containsKey(path) ? replies.get(path) : Object.class;
    }

    private void scan(File root, File dir, ClassLoader cl) {
        File[] fs = dir.listFiles();
        if (fs == null) return;
        for (File f : fs) {
            if (f.isDirectory()) {
                scan(root, f, cl);
                continue;
            }
            String n = f.getName();
            if (!n.endsWith(".class") || !n.contains("Api") || n.contains("$")) continue;
            String cls = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '.').replace(".class", "");
            try {
                Class<?> c = Class.forName(cls, false, cl);
                if (!c.isInterface()) continue;
                for (Method m : c.getDeclaredMethods()) {
                    String p = m.isAnnotationPresent(retrofit2.http.POST.class) ? m.getAnnotation(retrofit2.http.POST.class).value()
                            : m.isAnnotationPresent(retrofit2.http.GET.class) ? m.getAnnotation(retrofit2.http.GET.class).value() : null;
                    if (p == null || !(m.getGenericReturnType() instanceof ParameterizedType)) continue;
                    Type bean = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
                    if (!(bean instanceof Class)) continue;
                    replies.put(p.startsWith("/") ? p : "/" + p, dataType((Class<?>) bean));
                }
            } catch (Throwable ignored) {
                // not loadable here: that path falls back to an object reply
            }
        }
    }

    private static Type dataType(Class<?> bean) {
        return fieldType(bean, "data");
    }

    /** the declared type of a field of a class or its superclasses, null if none */
    private static Type fieldType(Type type, String name) {
        if (!(type instanceof Class)) return null;
        for (Class<?> c = (Class<?>) type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) if (f.getName().equals(name)) return f.getGenericType();
        }
        return null;
    }
}
