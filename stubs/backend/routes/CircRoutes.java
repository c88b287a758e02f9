package backend.routes;

import backend.*;

import java.util.*;

/**
 * Stand-in backend (not app code): CIRC area paths. The per-scan operation record (JSON body) is checked
 * against the store: a bottle already recorded in the batch answers code 7, a bottle whose last holder
 * differs from the one the scan names answers code 101 unless the scan forces it; delMode 1 takes a pending
 * record back. The records (table "appOpeRecord", opeTypeCode = the scan type) give the day histories, and
 * those naming a scanPoolId are that allocation pool's bottles; the submitted ones naming a tranOrderId are that
 * transport order's bottles: loaded for a customer class (customerClassId) or a shop (nextOrgCode), received by the
 * shop (neither), or handed to customers (type 3). Transport orders (table "tranOrderInfos", keyed
 * by toId) keep their shops and bottles ("shops"); the empty bottles a vehicle brought back are in
 * "emptyBottleEscort" (one row a shop or customer, its bottles in "bottleIds", the transport order in tranOrderId).
 */
@SuppressWarnings("unchecked")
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

    /** the operation records of one employee (empid) and operation type, on a day (or month, year) when given */
    static List<Map<String, Object>> records(Store s, String empId, String optType, String day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : s.table("appOpeRecord"))
            if (empId.equals(Store.text(rec.get("empid"))) && optType.equals(Store.text(rec.get("opeTypeCode")))
                    && Store.text(rec.get("optDate")).startsWith(day)) out.add(rec);
        return out;
    }

    /** the name of a coded value (table PublicModule), or the code */
    static String enumName(Store s, String type, Object code) {
        for (Map<String, Object> e : s.table("PublicModule"))
            if (type.equals(e.get("enumType")) && Store.text(code).equals(Store.text(e.get("code")))) return Store.text(e.get("name"));
        return Store.text(code);
    }

    /** the bottles scanned into a pool: the operation records that name it (scanPoolId) */
    static List<Map<String, Object>> poolRecords(Store s, String poolId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : s.table("appOpeRecord")) if (poolId.equals(Store.text(rec.get("scanPoolId")))) out.add(rec);
        return out;
    }

    /** the submitted (confirmed) records of one operation type that name a transport order (tranOrderId) */
    static List<Map<String, Object>> orderRecords(Store s, String toId, String opeType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : s.table("appOpeRecord"))
            if (toId.equals(Store.text(rec.get("tranOrderId"))) && opeType.equals(Store.text(rec.get("opeTypeCode")))
                    && "1".equals(Store.text(rec.get("confirmed")))) out.add(rec);
        return out;
    }

    /** a recorded bottle as the transport order's bottle lists read it (clId is the record's id) */
    static Map<String, Object> bottleLine(Store s, Map<String, Object> rec) {
        Map<String, Object> bottle = s.first("bottle", "qrCode", Store.text(rec.get("qrCode")));
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("clId", rec.get("id"));
        line.put("toId", rec.get("tranOrderId"));
        if (bottle == null) return line;
        line.put("bottleId", bottle.get("bottleId"));
        line.put("lableNo", bottle.get("lableNo"));
        line.put("bottleNo", bottle.get("lableNo"));
        line.put("enterpriseSteelNo", bottle.get("enterpriseSteelNo"));
        line.put("standardId", Long.valueOf(Store.text(bottle.get("standard"))));
        line.put("standardName", enumName(s, "bottleStandard", bottle.get("standard")));
        line.put("useStatus", enumName(s, "bottleStatus", bottle.get("useStatus")));
        return line;
    }

    /** the customer bottles loaded for a transport order (records with a customerClassId), counted per class and standard */
    static List<Map<String, Object>> business(Store s, String toId) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> rec : orderRecords(s, toId, "1")) {
            if (Store.text(rec.get("customerClassId")).isEmpty()) continue;
            Map<String, Object> line = bottleLine(s, rec);
            Map<String, Object> g = groups.computeIfAbsent(rec.get("customerClassId") + "/" + line.get("standardId"), k -> new LinkedHashMap<>());
            g.put("customerClassId", rec.get("customerClassId"));
            g.put("standardId", Store.text(line.get("standardId")));
            g.put("standardName", line.get("standardName"));
            g.put("toId", toId);
            g.put("standardCount", 1 + (int) g.getOrDefault("standardCount", 0));
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * The pool's bottles leave it for filling or testing: a transport order (toId) with the vehicle, driver, escort
     * and the site (nextOrgCode) sent, carrying the bottles (bottleIds, counted per standard in botstdnums)
     */
    /** one page of rows (pageNumber, pageSize; 10 a page) with the count of all of them, as the app's list replies carry */
    static Map<String, Object> page(Req r, List<Map<String, Object>> rows) {
        int size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageNumber", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(rows.size()));
        data.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return data;
    }

    static Object leavePool(Req r, String nextStep) {
        Store s = r.store();
        if (s.first("ClScanPool", "poolid", r.p("poolId")) == null) return Backend.fail("扫码池不存在");
        List<Map<String, Object>> recs = poolRecords(s, r.p("poolId"));
        if (recs.isEmpty()) return Backend.fail("调拨池中没有气瓶");
        String id = s.newId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("toId", id);
        order.put("tranOrderCode", "TO" + id);
        order.put("nextStep", nextStep);
        order.put("nextOrgCode", r.p("nextOrgCode"));
        Map<String, Object> vehicle = s.first("vehicles", "id", r.p("vehicleId"));
        order.put("vehicleId", r.p("vehicleId"));
        order.put("vehicleNo", vehicle == null ? "" : vehicle.get("vehicleNo"));
        Map<String, Object> driver = s.first("employees", "empid", r.p("driverCode"));
        order.put("driverCode", r.p("driverCode"));
        order.put("driverId", r.p("driverCode"));
        order.put("driverName", driver == null ? "" : driver.getOrDefault("empname", driver.get("name")));
        order.put("excortCode", r.p("escortCode"));
        order.put("escortName", r.p("escortName"));
        order.put("deliveryTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.put("orgcode", HomeRoutes.orgCode(r));
        List<Object> ids = new ArrayList<>();
        Map<String, Integer> std = new TreeMap<>();
        for (Map<String, Object> rec : recs) {
            Map<String, Object> bottle = s.first("bottle", "qrCode", Store.text(rec.get("qrCode")));
            if (bottle != null) {
                ids.add(bottle.get("bottleId"));
                std.merge(Store.text(bottle.get("standard")), 1, Integer::sum);
            }
            rec.remove("scanPoolId");
        }
        StringBuilder stds = new StringBuilder();
        for (Map.Entry<String, Integer> e : std.entrySet()) stds.append(stds.length() == 0 ? "" : ",").append(e.getKey()).append(":").append(e.getValue());
        order.put("bottleIds", ids);
        order.put("botAmount", String.valueOf(ids.size()));
        order.put("botCount", String.valueOf(ids.size()));
        order.put("botnum", ids.size());
        order.put("botstdnums", stds.toString());
        order.put("shopbotcnt", 0);
        order.put("custbotcnt", 0);
        order.put("agencybotcnt", 0);
        for (String[] c : new String[][]{{"toId", "toid"}, {"tranOrderCode", "tranordercode"}, {"vehicleNo", "vehicleno"},
                {"driverCode", "drivercode"}, {"driverName", "drivername"}, {"escortName", "escortname"}, {"deliveryTime", "deliverytime"}})
            order.put(c[1], order.get(c[0]));
        s.table("tranOrderInfos").add(order);
        return Backend.ok(id);
    }

    /**
     * The empty bottles of a vehicle (vehicleNo) not yet received, or those of one transport order (tranOrderId,
     * received or not), as shop and customer lists with their sums
     */
    static Map<String, Object> emptyDetail(Req r, boolean byOrder) {
        List<Map<String, Object>> shops = new ArrayList<>(), customers = new ArrayList<>();
        int shopBot = 0, custBot = 0;
        for (Map<String, Object> stored : r.store().table("emptyBottleEscort")) {
            if (!r.p("vehicleNo").equals(Store.text(stored.get("vehicleNo")))) continue;
            if (byOrder ? !r.p("tranOrderId").equals(Store.text(stored.get("tranOrderId"))) : "1".equals(Store.text(stored.get("received")))) continue;
            Map<String, Object> row = new LinkedHashMap<>(stored);
            int n = ((List<?>) stored.getOrDefault("bottleIds", new ArrayList<>())).size();
            row.put("amount", String.valueOf(n));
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
    }

    @Override
    public void register(Backend b) {
        b.route("/cloudApp/appOpeRecordAPI/addAppOperationRecord", r -> {
            Map<String, String> p = json(r);
            String qr = p.getOrDefault("qrCode", "");
            Store s = r.store();
            Map<String, Object> bottle = s.first("bottle", "qrCode", qr);
            String nfc = p.getOrDefault("nfcNo", "");
            if (bottle == null && !qr.isEmpty() && !nfc.isEmpty()) bottle = s.first("bottle", "nfcNo", nfc);
            // delMode 1: the pending record of the bottle (named by its id or NFC number) is taken back
            if ("1".equals(p.get("delMode"))) {
                String id = p.getOrDefault("bottleId", "");
                bottle = id.isEmpty() ? null : s.first("bottle", "bottleId", id);
                if (bottle == null && !id.isEmpty()) bottle = s.first("bottle", "nfcNo", id);
                if (bottle == null) return Backend.fail("未查询到该气瓶信息");
                Map<String, String> f = new LinkedHashMap<>();
                f.put("qrCode", Store.text(bottle.get("qrCode")));
                f.put("opeTypeCode", p.getOrDefault("opeTypeCode", ""));
                f.put("batchNo", p.getOrDefault("batchNo", ""));
                int n = 0;
                for (Map<String, Object> rec : s.find("appOpeRecord", f))
                    if (!"1".equals(Store.text(rec.get("confirmed"))) && s.table("appOpeRecord").remove(rec)) n++;
                return n == 0 ? Backend.fail("该气瓶没有待提交的记录") : Backend.ok(bottle);
            }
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
            row.put("optTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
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
        // the logged-in employee's scanned bottles of one operation type (optType) per day, newest day first
        b.route("/cloudApp/appOpeRecordAPI/getDayCircleBottleCount", r -> {
            String empId = r.user == null ? "" : Store.text(r.user.get("user_empid"));
            TreeMap<String, Integer> days = new TreeMap<>(Collections.reverseOrder());
            for (Map<String, Object> rec : records(r.store(), empId, json(r).getOrDefault("optType", ""), ""))
                days.merge(Store.text(rec.get("optDate")), 1, Integer::sum);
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
        // the bottles of one worker's (empCode, the logged-in user when empty) records of one operation type on a day
        b.route("/cloudApp/appOpeRecordAPI/getDayCircleBottleList", r -> {
            Map<String, String> p = json(r);
            Store s = r.store();
            Map<String, Object> user = p.getOrDefault("empCode", "").isEmpty() ? r.user : s.first("users", "user_code", p.get("empCode"));
            if (user == null) return Backend.fail("未查询到该员工");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> rec : records(s, Store.text(user.get("user_empid")), p.getOrDefault("optType", ""), p.getOrDefault("opeDate", ""))) {
                Map<String, Object> bottle = s.first("bottle", "qrCode", Store.text(rec.get("qrCode")));
                if (bottle == null) continue;
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("bottleId", Store.text(bottle.get("bottleId")));
                line.put("qrcode", Store.text(bottle.get("qrCode")));
                line.put("lableNo", Store.text(bottle.get("lableNo")));
                line.put("entSteelNo", Store.text(bottle.get("enterpriseSteelNo")));
                line.put("bottleStandard", enumName(s, "bottleStandard", bottle.get("standard")));
                line.put("useStatus", enumName(s, "bottleStatus", bottle.get("useStatus")));
                line.put("opeCode", Store.text(rec.get("opeTypeCode")));
                line.put("opeName", Store.text(user.get("user_nickname")));
                line.put("opeDate", Store.text(rec.get("optDate")));
                line.put("opeTime", Store.text(rec.getOrDefault("optTime", rec.get("optDate"))));
                list.add(line);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("empCode", Store.text(user.get("user_code")));
            data.put("dayBottleList", list);
            return Backend.ok(data);
        });
        // allocation pools: keyed by poolid, listed per org
        b.route("/cloudApp/ClScanPool/queryClScanPools", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : r.store().table("ClScanPool")) {
                if ("1".equals(Store.text(row.get("isdel")))) continue;
                row.put("sum", String.valueOf(poolRecords(r.store(), Store.text(row.get("poolid"))).size()));
                rows.add(row);
            }
            return Backend.ok(page(r, rows));
        });
        b.route("/cloudApp/ClScanPool/saveClScanPool", r -> {
            if (r.p("poolname").isEmpty()) return Backend.fail("池名称不能为空");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("poolid", r.store().newId());
            row.put("poolname", r.p("poolname"));
            row.put("capacity", r.i("capacity", 0));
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
        // one pool's figures and its bottles, paged
        b.route("/cloudApp/ClScanPool/queryBottleClScanPools", r -> {
            Store s = r.store();
            Map<String, Object> pool = s.first("ClScanPool", "poolid", r.p("poolid"));
            if (pool == null) return Backend.fail("扫码池不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : poolRecords(s, r.p("poolid"))) {
                Map<String, Object> bottle = s.first("bottle", "qrCode", Store.text(rec.get("qrCode")));
                if (bottle == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("v_lableno", Store.text(bottle.get("lableNo")));
                row.put("v_enterprisesteelno", Store.text(bottle.get("enterpriseSteelNo")));
                row.put("standard", enumName(s, "bottleStandard", bottle.get("standard")));
                row.put("useStatusName", enumName(s, "bottleStatus", bottle.get("useStatus")));
                rows.add(row);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("poolname", pool.get("poolname"));
            info.put("capacity", pool.get("capacity"));
            info.put("sum", rows.size());
            int size = Math.max(1, r.i("pageSize", 15)), page = Math.max(1, r.i("pageNumber", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("poolInfo", info);
            data.put("total", String.valueOf(rows.size()));
            data.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return Backend.ok(data);
        });
        // may the scanned bottle go into the pool? (opType 0: add it) - not when it is in a pool already
        b.route("/cloudApp/appOpeRecordAPI/checkBottlePoolState", r -> {
            Map<String, Object> bottle = r.store().first("bottle", "qrCode", r.p("qrCode"));
            if (bottle == null) return Backend.fail("未查询到该气瓶信息");
            for (Map<String, Object> rec : r.store().find("appOpeRecord", Collections.singletonMap("qrCode", r.p("qrCode"))))
                if (!Store.text(rec.get("scanPoolId")).isEmpty()) return Backend.fail("该气瓶已在调拨池中");
            return Backend.ok(Collections.singletonMap("opType", 0));
        });
        b.route("/cloudApp/ClScanPool/clearClScanPool", r -> {
            if (r.store().first("ClScanPool", "poolid", r.p("poolid")) == null) return Backend.fail("扫码池不存在");
            int n = r.store().delete("appOpeRecord", Collections.singletonMap("scanPoolId", r.p("poolid")));
            return Backend.ok(String.valueOf(n));
        });
        b.route("/cloudApp/ClScanPool/deleteClScanPoolById", r -> {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("poolid", r.p("poolid"));
            int n = r.store().delete("ClScanPool", f);
            return n == 0 ? Backend.fail("扫码池不存在") : Backend.ok(String.valueOf(n));
        });
        // the vehicles and employees of an org (orgCode, the session's org when absent)
        b.route("/cloudApp/tranOrderInfos/queryVehiclesAndEmployees", r -> {
            String org = r.p("orgCode").isEmpty() ? HomeRoutes.orgCode(r) : r.p("orgCode");
            Map<String, String> f = Collections.singletonMap("orgcode", org);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vehicles", r.store().find("vehicles", f));
            List<Map<String, Object>> emps = new ArrayList<>();
            for (Map<String, Object> u : r.store().find("employees", f)) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("empid", u.get("empid"));
                e.put("empname", u.getOrDefault("empname", u.get("name")));
                e.put("emptypecode", u.get("emptypecode"));
                emps.add(e);
            }
            data.put("employees", emps);
            return Backend.ok(data);
        });
        // a transport order (keyed by toId): the generic save, then its code, driver name and time, under the
        // names that the order beans read; an uploaded seal picture signs it. Its bottles per standard (botstdnums
        // "std:n", every seeded standard, 0 where it has none) and their sum (botnum) are those of its shops and
        // customers (createTranOrderDetails) and its loaded customer bottles; jfbotnum those handed to customers
        b.route("/cloudApp/tranOrderInfos/createTranOrderInfo", r -> {
            Store s = r.store();
            boolean created = r.p("toId").isEmpty();
            Map<String, Object> reply = (Map<String, Object>) r.backend.generic(r);
            Map<String, Object> row = s.first("tranOrderInfos", "toId", Store.text(reply.get("data")));
            if (created) {
                row.put("tranOrderCode", "TO" + row.get("toId"));
                row.put("deliveryTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                row.put("orgcode", r.p("orgCode"));
            }
            Map<String, Object> driver = s.first("employees", "empid", r.p("driverCode"));
            if (driver != null) {
                row.put("driverName", driver.getOrDefault("empname", driver.get("name")));
                row.put("driverId", driver.get("empid"));
            }
            if (!r.p("escortCode").isEmpty()) row.put("excortCode", r.p("escortCode"));
            if (!r.p("filePath").isEmpty()) row.put("signPicture", r.p("filePath"));
            for (String[] c : new String[][]{{"toId", "toid"}, {"tranOrderCode", "tranordercode"}, {"vehicleNo", "vehicleno"},
                    {"driverCode", "drivercode"}, {"driverName", "drivername"}, {"escortName", "escortname"}, {"deliveryTime", "deliverytime"}})
                row.put(c[1], row.get(c[0]));
            Map<String, Long> std = new TreeMap<>();
            for (Map<String, Object> e : s.find("PublicModule", Collections.singletonMap("enumType", "bottleStandard"))) std.put(Store.text(e.get("code")), 0L);
            for (Object shop : (List<?>) row.getOrDefault("shops", new ArrayList<>()))
                for (Object bot : (List<?>) ((Map<String, Object>) shop).getOrDefault("bots", new ArrayList<>()))
                    std.merge(Store.text(((Map<?, ?>) bot).get("botStdId")), (long) Double.parseDouble(Store.text(((Map<?, ?>) bot).get("botNum"))), Long::sum);
            for (Map<String, Object> g : business(s, Store.text(row.get("toId")))) std.merge(Store.text(g.get("standardId")), (long) (int) g.get("standardCount"), Long::sum);
            StringBuilder stds = new StringBuilder();
            for (Map.Entry<String, Long> e : std.entrySet()) stds.append(stds.length() == 0 ? "" : ",").append(e.getKey()).append(":").append(e.getValue());
            row.put("botstdnums", stds.toString());
            row.put("botnum", std.values().stream().mapToLong(Long::longValue).sum());
            row.put("jfbotnum", orderRecords(s, Store.text(row.get("toId")), "3").size());
            return reply;
        });
        // the shops (and the customers, shop code "0") that a transport order supplies, with their bottles
        b.route("/cloudApp/tranOrderInfos/createTranOrderDetails", r -> {
            Map<String, Object> row = r.store().first("tranOrderInfos", "toId", r.p("toId"));
            if (row == null) return Backend.fail("未找到该运输单");
            List<Map<String, Object>> shops = new ArrayList<>();
            long shopBot = 0, custBot = 0;
            for (Object o : (List<?>) Backend.GSON.fromJson(r.p("shopDetails"), Map.class).get("shops")) {
                Map<String, Object> shop = new LinkedHashMap<>((Map<String, Object>) o);
                shop.put("toId", r.p("toId"));
                long n = 0;
                for (Object bot : (List<?>) shop.getOrDefault("bots", new ArrayList<>())) n += (long) Double.parseDouble(Store.text(((Map<?, ?>) bot).get("botNum")));
                if ("0".equals(shop.get("shopCode"))) custBot += n;
                else shopBot += n;
                shops.add(shop);
            }
            for (Map<String, Object> g : business(r.store(), r.p("toId"))) custBot += (int) g.get("standardCount");
            row.put("shops", shops);
            row.put("shopbotcnt", shopBot);
            row.put("custbotcnt", custBot);
            return Backend.ok(null);
        });
        b.route("/cloudApp/tranOrderInfos/queryShopAndBusinessInfo", r -> {
            Map<String, Object> row = r.store().first("tranOrderInfos", "toId", r.p("toId"));
            if (row == null) return Backend.fail("未找到该运输单");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shops", row.getOrDefault("shops", new ArrayList<>()));
            data.put("business", business(r.store(), r.p("toId")));
            return Backend.ok(data);
        });
        b.route("/cloudApp/ClScanPool/goToBottleFilling", r -> leavePool(r, "充装"));
        b.route("/cloudApp/ClScanPool/goToBottleTest", r -> leavePool(r, "检测"));
        // a bottle taken out of its pool (its pool records no longer name the pool)
        b.route("/cloudApp/ClScanPool/removeFromBottleTest", r -> {
            Map<String, Object> bottle = r.store().first("bottle", "bottleId", r.p("bottleId"));
            int n = 0;
            for (Map<String, Object> rec : r.store().table("appOpeRecord"))
                if (bottle != null && Store.text(bottle.get("qrCode")).equals(Store.text(rec.get("qrCode"))) && rec.remove("scanPoolId") != null) n++;
            return n == 0 ? Backend.fail("该气瓶不在调拨池中") : Backend.ok(String.valueOf(n));
        });
        // the org's gas stations (orgs of type 1) and the test units it chose (its manufacturers of org type 7)
        b.route("/cloudApp/Org/queryEntGasStations", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : r.store().find("orgs", Collections.singletonMap("orgtypecode", "1"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("code", o.get("orgcode"));
                row.put("name", o.get("orgname"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/cloudApp/Org/queryEntTestOrgs", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : r.store().table("manufacturers")) {
                if (!HomeRoutes.orgCode(r).equals(Store.text(m.get("orgcode"))) || !"7".equals(Store.text(m.get("orgType")))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("orgcode", m.get("code"));
                row.put("orgname", m.get("name"));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        // the shops' parts of the transport orders (those of the session's shop, or of its org), as the shop's incoming
        // orders: the part's bottles per standard (botstdnums "std:n,...") and its sign status; the signed ones (singbotnum,
        // singbotstdnums) are all of the part once the shop signed it
        b.route("/cloudApp/tranOrderInfos/getCurrentShopTranOrder", r -> {
            String org = HomeRoutes.orgCode(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : r.store().table("tranOrderInfos"))
                for (Object o : (List<?>) order.getOrDefault("shops", new ArrayList<>())) {
                    Map<String, Object> shop = (Map<String, Object>) o;
                    String code = Store.text(shop.get("shopCode"));
                    if ("0".equals(code) || !org.isEmpty() && !org.equals(code) && !org.equals(Store.text(order.get("orgcode")))) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String c : new String[]{"toid", "tranordercode", "vehicleno", "drivercode", "drivername", "escortname", "deliverytime"})
                        row.put(c, order.get(c));
                    row.put("transhopid", code + "/" + order.get("toId"));
                    row.put("shopcode", code);
                    row.put("ssignstatus", (long) Double.parseDouble(Store.text(shop.getOrDefault("signStatus", 0))));
                    StringBuilder stds = new StringBuilder();
                    long n = 0;
                    for (Object bot : (List<?>) shop.getOrDefault("bots", new ArrayList<>())) {
                        long k = (long) Double.parseDouble(Store.text(((Map<?, ?>) bot).get("botNum")));
                        stds.append(stds.length() == 0 ? "" : ",").append(Store.text(((Map<?, ?>) bot).get("botStdId"))).append(":").append(k);
                        n += k;
                    }
                    row.put("botnum", n);
                    row.put("botstdnums", stds.toString());
                    row.put("singbotstdnums", (long) row.get("ssignstatus") == 1 ? stds.toString() : "");
                    row.put("singbotnum", (long) row.get("ssignstatus") == 1 ? n : 0);
                    rows.add(row);
                }
            return Backend.ok(page(r, rows));
        });
        // the bottles a shop received (scanned in, ScanType 1) of a transport order
        b.route("/cloudApp/tranOrderInfos/queryCurrentShopTranOrderDetail", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : orderRecords(r.store(), r.p("toId"), "1"))
                if (Store.text(rec.get("customerClassId")).isEmpty() && Store.text(rec.get("nextOrgCode")).isEmpty()) rows.add(bottleLine(r.store(), rec));
            return Backend.ok(rows);
        });
        // the bottles handed over to customers (ScanType 3) from a transport order
        b.route("/cloudApp/tranOrderInfos/getVehicleDeliveryBottles", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : orderRecords(r.store(), r.p("toId"), "3")) {
                Map<String, Object> line = bottleLine(r.store(), rec);
                Map<String, Object> c = r.store().first("Customer", "id", Store.text(rec.get("customerId")));
                line.put("custName", c == null ? null : c.get("name"));
                line.put("custCode", c == null ? null : c.get("customerCode"));
                rows.add(line);
            }
            return Backend.ok(rows);
        });
        // the bottles loaded for one shop (nextOrgCode) of a transport order, counted per standard
        b.route("/cloudApp/tranOrderInfos/getTranOrderShopSupplyBotCnt", r -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> rec : orderRecords(r.store(), r.p("toId"), "1")) {
                if (!r.p("shopCode").equals(Store.text(rec.get("nextOrgCode")))) continue;
                String std = Store.text(bottleLine(r.store(), rec).get("standardId"));
                Map<String, Object> g = groups.computeIfAbsent(std, k -> new LinkedHashMap<>());
                g.put("standardId", std);
                g.put("botCnt", 1 + (int) g.getOrDefault("botCnt", 0));
            }
            return Backend.ok(new ArrayList<>(groups.values()));
        });
        // the loaded bottles of one standard of a transport order, of a customer class or a shop when given
        b.route("/cloudApp/tranOrderInfos/queryBusinessCustBotList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : orderRecords(r.store(), r.p("toId"), "1")) {
                Map<String, Object> line = bottleLine(r.store(), rec);
                if (!r.p("standard").equals(Store.text(line.get("standardId")))) continue;
                if (!r.p("customerClassId").isEmpty() && !r.p("customerClassId").equals(Store.text(rec.get("customerClassId")))) continue;
                if (!r.p("nextOrgCode").isEmpty() && !r.p("nextOrgCode").equals(Store.text(rec.get("nextOrgCode")))) continue;
                rows.add(line);
            }
            return Backend.ok(rows);
        });
        b.route("/cloudApp/tranOrderInfos/removeBusinessCustBottleDetails", r -> {
            int n = 0;
            for (String id : r.p("clIds").split(","))
                n += r.store().delete("appOpeRecord", Map.of("id", id, "tranOrderId", r.p("toId")));
            return n == 0 ? Backend.fail("未找到要删除的数据") : Backend.ok(String.valueOf(n));
        });
        // a shop taken off a transport order, with the bottles loaded for it
        b.route("/cloudApp/tranOrderInfos/removeTranShopInfoDetails", r -> {
            Map<String, Object> row = r.store().first("tranOrderInfos", "toId", r.p("toId"));
            if (row == null) return Backend.fail("未找到该运输单");
            List<Object> shops = new ArrayList<>((List<?>) row.getOrDefault("shops", new ArrayList<>()));
            shops.removeIf(o -> r.p("shopCode").equals(Store.text(((Map<?, ?>) o).get("shopCode"))));
            row.put("shops", shops);
            List<Map<String, Object>> recs = r.store().table("appOpeRecord");
            int n = recs.size();
            recs.removeIf(rec -> r.p("toId").equals(Store.text(rec.get("tranOrderId"))) && r.p("shopCode").equals(Store.text(rec.get("nextOrgCode"))));
            return Backend.ok(String.valueOf(n - recs.size()));
        });
        // a shop signs for its part of a transport order (the parts getCurrentShopTranOrder lists to the org sent as
        // shopCode: its own, or all shops' of its org's order): the sign picture is kept on the order and the shop's bottles
        b.route("/cloudApp/tranOrderInfos/editeTranShopDetailBySign", r -> {
            Map<String, Object> row = r.store().first("tranOrderInfos", "toId", r.p("toId"));
            if (row == null) return Backend.fail("未找到该运输单");
            Map<String, Object> reply = (Map<String, Object>) r.backend.generic(r);
            row.put("ssignstatus", 1);
            row.put("singbotstdnums", row.get("botstdnums"));
            for (Object o : (List<?>) row.getOrDefault("shops", new ArrayList<>())) {
                Map<String, Object> shop = (Map<String, Object>) o;
                String code = Store.text(shop.get("shopCode"));
                if ("0".equals(code) || !r.p("shopCode").equals(code) && !r.p("shopCode").equals(Store.text(row.get("orgcode")))) continue;
                shop.put("signStatus", 1);
                for (Object bot : (List<?>) shop.getOrDefault("bots", new ArrayList<>())) ((Map<String, Object>) bot).put("signPicture", r.p("filePath"));
            }
            return reply;
        });
        // empty bottles a vehicle brought back, not yet received at the store
        b.route("/cloudApp/ClScanPool/queryEmptyBottleDetail", r -> emptyDetail(r, false));
        // a transport order's record of the empty bottles brought back, received or not
        b.route("/cloudApp/ClScanPool/queryTranOrderDetail", r -> emptyDetail(r, true));
        // the returned bottles of one shop (opType 1) or customer (opType 0) of a vehicle, of a transport order when given
        Route emptyBottles = r -> {
            Store s = r.store();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : s.table("emptyBottleEscort")) {
                if (!r.p("vehicleNo").equals(Store.text(row.get("vehicleNo")))) continue;
                if (!r.p("tranOrderId").isEmpty() && !r.p("tranOrderId").equals(Store.text(row.get("tranOrderId")))) continue;
                if (r.p("tranOrderId").isEmpty() && "1".equals(Store.text(row.get("received")))) continue;
                if ("0".equals(r.p("opType")) ? !"customer".equals(row.get("kind")) || !r.p("customerId").equals(Store.text(row.get("customerId")))
                        : !"shop".equals(row.get("kind")) || !r.p("shopCode").equals(Store.text(row.get("shopCode")))) continue;
                for (Object id : (List<?>) row.getOrDefault("bottleIds", new ArrayList<>())) {
                    Map<String, Object> bottle = s.first("bottle", "bottleId", Store.text(id));
                    if (bottle == null) continue;
                    Map<String, Object> line = new LinkedHashMap<>();
                    for (String c : new String[]{"vehicleNo", "shopCode", "shopName", "customerId", "customerName", "empId", "empName", "empType", "opeName", "opeTime"})
                        line.put(c, row.get(c));
                    line.put("opType", r.p("opType"));
                    line.put("bottleId", bottle.get("bottleId"));
                    line.put("labelNo", bottle.get("lableNo"));
                    line.put("steelNo", bottle.get("enterpriseSteelNo"));
                    line.put("standardCode", bottle.get("standard"));
                    line.put("standardName", enumName(s, "bottleStandard", bottle.get("standard")));
                    line.put("useStatus", enumName(s, "bottleStatus", bottle.get("useStatus")));
                    rows.add(line);
                }
            }
            int size = Math.max(1, r.i("pageSize", 15)), page = Math.max(1, r.i("pageNumber", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return Backend.ok(data);
        };
        b.route("/cloudApp/ClScanPool/queryEmptyBottleDetailList", emptyBottles);
        b.route("/cloudApp/ClScanPool/queryTranOrderDetailList", emptyBottles);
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
        // a problem-bottle record (keyed by errId), new or changed: the records list reads its problem's name (the
        // problem types, PublicModule bottleProblem), the operator (the session user) and the time, and is filtered by
        // the bottle's label number; the details read its pictures (those kept, oldPath, and those uploaded)
        Route problem = r -> {
            Store s = r.store();
            Map<String, Object> row = s.save("ProblemRecord", "errId", Backend.data(r));
            Map<String, Object> bottle = s.first("bottle", "bottleId", r.p("bottleId"));
            row.put("errName", enumName(s, "bottleProblem", r.p("errCode")));
            row.put("lableNo", bottle == null ? r.p("qrcode") : bottle.get("lableNo"));
            row.put("userName", Store.text(r.user.get("user_nickname")));
            row.put("opeTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("orgcode", HomeRoutes.orgCode(r));
            List<String> pictures = new ArrayList<>(r.p("oldPath").isEmpty() ? new ArrayList<>() : Arrays.asList(r.p("oldPath").split(",")));
            pictures.addAll(r.files.values());
            row.put("pictures", String.join(",", pictures));
            return Backend.ok(Store.text(row.get("errId")));
        };
        b.route("/cloudApp/ProblemRecord/saveBottleProblemRecord", problem);
        b.route("/cloudApp/ProblemRecord/updateBottleProblemRecord", problem);
        b.route("/cloudApp/appOpeRecordAPI/deleteRecordByBatchNo", r -> {
            Map<String, String> p = json(r);
            Map<String, String> f = new LinkedHashMap<>();
            f.put("batchNo", p.getOrDefault("batchNo", ""));
            if (!p.getOrDefault("qrCode", "").isEmpty()) f.put("qrCode", p.get("qrCode"));
            return Backend.ok(String.valueOf(r.store().delete("appOpeRecord", f)));
        });
    }
}
