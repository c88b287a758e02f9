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

    static Map<String, Object> withData(Map<String, Object> reply, Map<String, Object> bottle) {
        reply.put("data", bottle);
        return reply;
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
            // an unconfirmed record of the same operation on this bottle (this batch or another) already exists
            Map<String, String> key = new LinkedHashMap<>();
            key.put("qrCode", Store.text(bottle.get("qrCode")));
            key.put("opeTypeCode", p.getOrDefault("opeTypeCode", ""));
            for (Map<String, Object> rec : s.find("appOpeRecord", key))
                if (!"1".equals(Store.text(rec.get("confirmed")))) return withData(Backend.fail("该气瓶已扫描", 7), bottle);
            String last = p.getOrDefault("lastHolderCode", "");
            String holder = Store.text(bottle.get("holderCode"));
            if (!last.isEmpty() && !holder.isEmpty() && !last.equals(holder) && !"1".equals(p.get("forciblyOpe")))
                return withData(Backend.fail("该气瓶上一环节的持有者与指定人不一致", 101), bottle);
            key.put("batchNo", p.getOrDefault("batchNo", ""));
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.putAll(key);
            row.put("id", s.newId());
            row.put("optDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date()));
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
        // the logged-in employee's scanned bottles per day, newest day first
        b.route("/cloudApp/appOpeRecordAPI/getDayCircleBottleCount", r -> {
            String empId = r.user == null ? "" : Store.text(r.user.get("user_empid"));
            TreeMap<String, Integer> days = new TreeMap<>(Collections.reverseOrder());
            for (Map<String, Object> rec : r.store().table("appOpeRecord"))
                if (empId.equals(Store.text(rec.get("empid")))) days.merge(Store.text(rec.get("optDate")), 1, Integer::sum);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> d : days.entrySet()) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("optDate", d.getKey());
                day.put("bottleCount", d.getValue());
                day.put("empCode", Store.text(r.user.get("user_code")));
                day.put("empName", Store.text(r.user.get("user_nickname")));
                list.add(day);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("empCode", r.user == null ? "" : Store.text(r.user.get("user_code")));
            data.put("dayBottleCount", list);
            return Backend.ok(data);
        });
        // allocation pools: keyed by poolid, listed per org
        b.route("/cloudApp/ClScanPool/queryClScanPools", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : r.store().table("ClScanPool"))
                if (!"1".equals(Store.text(row.get("isdel")))) rows.add(row);
            int size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageNumber", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(rows.size()));
            data.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return Backend.ok(data);
        });
        b.route("/cloudApp/ClScanPool/saveClScanPool", r -> {
            if (r.p("poolname").isEmpty()) return Backend.fail("池名称不能为空");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("poolid", r.store().newId());
            row.put("poolname", r.p("poolname"));
            row.put("capacity", r.i("capacity", 0));
            row.put("num", "0");
            row.put("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("creatorname", r.user == null ? "" : Store.text(r.user.get("user_nickname")));
            row.put("curclstatucode", 10);
            row.put("expiredAmount", 0);
            row.put("scrappedAmount", 0);
            row.put("isdel", 0);
            r.store().table("ClScanPool").add(row);
            return Backend.ok(Store.text(row.get("poolid")));
        });
        b.route("/cloudApp/ClScanPool/updateClScanPool", r -> {
            Map<String, Object> row = r.store().first("ClScanPool", "poolid", r.p("poolid"));
            if (row == null) return Backend.fail("扫码池不存在");
            if (!r.p("poolname").isEmpty()) row.put("poolname", r.p("poolname"));
            if (!r.p("capacity").isEmpty()) row.put("capacity", r.i("capacity", 0));
            return Backend.ok(r.p("poolid"));
        });
        b.route("/cloudApp/ClScanPool/deleteClScanPoolById", r -> {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("poolid", r.p("poolid"));
            int n = r.store().delete("ClScanPool", f);
            return n == 0 ? Backend.fail("扫码池不存在") : Backend.ok(String.valueOf(n));
        });
        b.route("/cloudApp/tranOrderInfos/queryVehiclesAndEmployees", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vehicles", r.store().table("vehicles"));
            List<Map<String, Object>> emps = new ArrayList<>();
            for (Map<String, Object> u : r.store().table("users")) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("empid", u.get("user_empid"));
                e.put("empname", u.get("user_nickname"));
                e.put("emptypecode", u.get("user_emptypecode"));
                emps.add(e);
            }
            data.put("employees", emps);
            return Backend.ok(data);
        });
        // empty bottles a vehicle brought back, not yet received at the store
        b.route("/cloudApp/ClScanPool/queryEmptyBottleDetail", r -> {
            List<Map<String, Object>> shops = new ArrayList<>(), customers = new ArrayList<>();
            int shopBot = 0, custBot = 0;
            for (Map<String, Object> row : r.store().table("emptyBottleEscort")) {
                if (!r.p("vehicleNo").equals(Store.text(row.get("vehicleNo"))) || "1".equals(Store.text(row.get("received")))) continue;
                int n = Integer.parseInt(Store.text(row.get("amount")));
                if ("shop".equals(row.get("kind"))) {
                    shops.add(row);
                    shopBot += n;
                } else {
                    customers.add(row);
                    custBot += n;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shopList", shops);
            data.put("customerList", customers);
            data.put("shopBot", shopBot);
            data.put("custBot", custBot);
            data.put("sumBot", shopBot + custBot);
            return Backend.ok(data);
        });
        b.route("/cloudApp/ClScanPool/receiveEmptyBottle", r -> {
            int n = 0;
            for (Map<String, Object> row : r.store().table("emptyBottleEscort")) {
                if (!r.p("vehicleNo").equals(Store.text(row.get("vehicleNo"))) || "1".equals(Store.text(row.get("received")))) continue;
                row.put("received", "1");
                row.put("receiverEmpId", r.p("curEmpId"));
                n++;
            }
            if (n == 0) return Backend.fail("没有待接收的空瓶");
            Map<String, Object> reply = Backend.ok(String.valueOf(n));
            reply.put("msg", "接收成功");
            return reply;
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
