package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in backend (not app code): the in-memory store. Tables are lists of rows (String -> value maps),
 * seeded from every *.json file of the seed folder (stubs/seed): each file is an object {table: [rows]};
 * rows of a table named in several files are joined. Uploaded files are kept by name in {@link #files}.
 */
public class Store {
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public Store(File seedDir) throws IOException {
        File[] seeds = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) throw new IOException("no seed folder " + seedDir);
        Arrays.sort(seeds);
        for (File f : seeds) {
            JsonObject o = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if ("files".equals(e.getKey())) {
                    for (Map.Entry<String, JsonElement> fe : e.getValue().getAsJsonObject().entrySet())
                        files.put(fe.getKey(), fe.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    continue;
                }
                for (JsonElement row : e.getValue().getAsJsonArray())
                    table(e.getKey()).add(cast(row.getAsJsonObject()));
            }
        }
    }

    /** JSON -> plain Java: objects to LinkedHashMap, arrays to ArrayList, whole numbers to Long */
    @SuppressWarnings("unchecked")
    static <T> T plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) return (T) cast(e.getAsJsonObject());
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return (T) l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return (T) Boolean.valueOf(p.getAsBoolean());
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return (T) (d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) p.getAsLong() : (Object) d);
        }
        return (T) p.getAsString();
    }

    private static Map<String, Object> cast(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), plain(e.getValue()));
        return m;
    }

    /** the rows of a table (name compared without case), created empty on first use */
    public synchronized List<Map<String, Object>> table(String name) {
        for (Map.Entry<String, List<Map<String, Object>>> e : tables.entrySet())
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        List<Map<String, Object>> l = new ArrayList<>();
        tables.put(name, l);
        return l;
    }

    public synchronized boolean has(String name) {
        for (String k : tables.keySet()) if (k.equalsIgnoreCase(name)) return true;
        return false;
    }

    /** does the row match every filter entry whose key the row has (values compared as text)? */
    public static boolean matches(Map<String, Object> row, Map<String, String> filter) {
        for (Map.Entry<String, String> f : filter.entrySet()) {
            if (f.getValue() == null || f.getValue().isEmpty() || !row.containsKey(f.getKey())) continue;
            Object v = row.get(f.getKey());
            if (v == null || !f.getValue().equals(text(v))) return false;
        }
        return true;
    }

    /** does the filter name at least one column of the row? (deletes need that) */
    public static boolean names(Map<String, Object> row, Map<String, String> filter) {
        for (Map.Entry<String, String> f : filter.entrySet())
            if (f.getValue() != null && !f.getValue().isEmpty() && row.containsKey(f.getKey())) return true;
        return false;
    }

    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    public synchronized List<Map<String, Object>> find(String table, Map<String, String> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) if (matches(row, filter)) out.add(row);
        return out;
    }

    public synchronized Map<String, Object> first(String table, String key, String value) {
        for (Map<String, Object> row : table(table)) if (value != null && value.equals(text(row.get(key)))) return row;
        return null;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /**
     * Adds a row, or updates the row whose {@code key} column equals the given value: new values overwrite,
     * columns not given are kept. A new row without the key column gets a new id there.
     */
    public synchronized Map<String, Object> save(String table, String key, Map<String, ?> values) {
        Object k = values.get(key);
        Map<String, Object> row = k == null || text(k).isEmpty() ? null : first(table, key, text(k));
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put(key, k == null || text(k).isEmpty() ? newId() : k);
            table(table).add(row);
        }
        for (Map.Entry<String, ?> e : values.entrySet())
            if (!e.getKey().equals(key) || row.get(key) == null) row.put(e.getKey(), e.getValue());
        return row;
    }

    /** removes the rows that the filter names and matches; returns how many */
    public synchronized int delete(String table, Map<String, String> filter) {
        int n = 0;
        for (java.util.Iterator<Map<String, Object>> it = table(table).iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (names(row, filter) && matches(row, filter)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** the "value" of the first row of table "config" whose "key" is given, or "" */
    public synchronized String config(String key) {
        Map<String, Object> row = first("config", "key", key);
        return row == null ? "" : text(row.get("value"));
    }
}
