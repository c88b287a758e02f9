package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in backend (not app code): one parsed request - path, form/query/multipart text fields, uploaded files. */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** multipart file parts: part name -> the name the upload is stored under (its own); the bytes are kept in the store's files */
    public final Map<String, String> files = new LinkedHashMap<>();
    public final String body;
    public final Backend backend;
    /** the logged-in user row of the token, null on open paths */
    public Map<String, Object> user;

    Req(Backend backend, String method, String path, String body) {
        this.backend = backend;
        this.method = method;
        this.path = path;
        this.body = body;
    }

    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int i(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Store store() {
        return backend.store;
    }

    /** last path segment, e.g. "queryBottleInfo" */
    public String action() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** the segment after /cloudApp/, e.g. "bottle" */
    public String module() {
        String[] s = path.split("/");
        return s.length > 2 ? s[2] : "";
    }
}
