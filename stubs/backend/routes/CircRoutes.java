package backend.routes;

import backend.*;

import java.util.*;

/**
 * Stand-in backend (not app code): CIRC area paths. The per-scan operation record (JSON body) is checked
 * against the store: a bottle already recorded in the batch answers code 7, a bottle whose last holder
 * differs from the one the scan names answers code 101 unless the scan forces it.
 */
public class CircRoutes implements Routes {

    static Map<String, String> json(Req r) {
        Map<String, String> m = new LinkedHashMap<>(r.params);
        try {
            Map<?, ?> body = Backend.GSON.fromJson(r.body, Map.class);
            if (body != null) for (Map.Entry<?, ?> e : body.entrySet()) m.put(String.valueOf(e.getKey()), Store.text(e.getValue()));
        } catch (RuntimeException ignored) {
            // not a JSON body: the form/query fields stand
        }
        return m;
    }

    @Override
    public void register(Backend b) {
        b.route("/cloudApp/appOpeRecordAPI/addAppOperationRecord", r -> {
            Map<String, String> p = json(r);
            String qr = p.getOrDefault("qrCode", "");
            Store s = r.store();
            Map<String, Object> bottle = s.first("bottle", "qrCode", qr);
            if (bottle == null && !qr.isEmpty()) bottle = s.first("bottle", "nfcNo", p.getOrDefault("nfcNo", ""));
            if (bottle == null) return Backend.fail("未查询到该气瓶信息");
            Map<String, String> key = new LinkedHashMap<>();
            key.put("qrCode", Store.text(bottle.get("qrCode")));
            key.put("batchNo", p.getOrDefault("batchNo", ""));
            key.put("opeTypeCode", p.getOrDefault("opeTypeCode", ""));
            if (!s.find("appOpeRecord", key).isEmpty()) return Backend.fail("该气瓶已扫描", 7);
            String last = p.getOrDefault("lastHolderCode", "");
            String holder = Store.text(bottle.get("holderCode"));
            if (!last.isEmpty() && !holder.isEmpty() && !last.equals(holder) && !"1".equals(p.get("forciblyOpe")))
                return Backend.fail("该气瓶上一环节的持有者与指定人不一致", 101);
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.putAll(key);
            row.put("id", s.newId());
            s.table("appOpeRecord").add(row);
            Map<String, Object> upd = new LinkedHashMap<>();
            upd.put("qrCode", bottle.get("qrCode"));
            upd.put("holderCode", p.getOrDefault("empid", ""));
            s.save("bottle", "qrCode", upd);
            return Backend.ok(bottle);
        });
        b.route("/cloudApp/appOpeRecordAPI/confirmAppOperationRecord", r -> {
            Map<String, String> p = json(r);
            Map<String, String> f = new LinkedHashMap<>();
            f.put("batchNo", p.getOrDefault("batchNo", ""));
            List<Map<String, Object>> rows = r.store().find("appOpeRecord", f);
            if (rows.isEmpty()) return Backend.fail("没有可提交的记录");
            for (Map<String, Object> row : rows) row.put("confirmed", "1");
            return Backend.ok(String.valueOf(rows.size()));
        });
        b.route("/cloudApp/appOpeRecordAPI/deleteRecordByBatchNo", r -> {
            Map<String, String> p = json(r);
            Map<String, String> f = new LinkedHashMap<>();
            f.put("batchNo", p.getOrDefault("batchNo", ""));
            if (!p.getOrDefault("qrCode", "").isEmpty()) f.put("qrCode", p.get("qrCode"));
            return Backend.ok(String.valueOf(r.store().delete("appOpeRecord", f)));
        });
    }
}
