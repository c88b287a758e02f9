package backend.routes;

import backend.*;

import java.util.*;

/**
 * Stand-in backend (not app code): DETECT area paths. Periodic-test tasks live in "testTask", the bottles
 * scanned into them in "testRecord" (testResult 1 qualified, 0 scrapped, 2 to be tested: BottleTestResultAdapter); customer safety
 * checks use "checkTable" (seeded tables with items) and "checkResult". Counts and lists are computed
 * from those rows.
 */
@SuppressWarnings("unchecked")
public class DetectRoutes implements Routes {

    static final String M = "/cloudApp/BottleSecurityCheck/";
    static final String S = "/cloudApp/SecurityCheck/";

    static Map<String, String> by(String k, String v) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put(k, v);
        return f;
    }

    static List<Map<String, Object>> page(Req r, List<Map<String, Object>> rows) {
        int size = r.i("pageSize", r.i("rows", 0)), page = r.i("pageNumber", r.i("page", 1));
        if (size <= 0) return rows;
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
    }

    static int count(List<Map<String, Object>> rows, String result) {
        int n = 0;
        for (Map<String, Object> row : rows) if (result == null || result.equals(Store.text(row.get("testResult")))) n++;
        return n;
    }

    static Map<String, Object> taskCounts(Store s, String taskId) {
        List<Map<String, Object>> recs = s.find("testRecord", by("taskId", taskId));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("totalCount", String.valueOf(recs.size()));
        t.put("passCount", String.valueOf(count(recs, "1")));
        t.put("scrapCount", String.valueOf(count(recs, "0")));
        t.put("testingCount", String.valueOf(count(recs, "2")));
        return t;
    }

    /** a test record with the label, steel number and spec of the bottle it names where the record lacks them */
    static Map<String, Object> withBottle(Store s, Map<String, Object> rec) {
        Map<String, Object> row = new LinkedHashMap<>(rec);
        Map<String, Object> bottle = s.first("bottle", "bottleId", Store.text(rec.get("bottleId")));
        if (bottle == null) return row;
        for (String c : new String[]{"lableNo", "labelNo", "enterpriseSteelNo", "standard", "manufacturer", "productionDate"})
            row.putIfAbsent(c, bottle.get(c));
        row.putIfAbsent("steelNo", bottle.get("enterpriseSteelNo"));
        return row;
    }

    /** the bottle row as PelriBexInfoBean's rows: its coded columns as {valueCode, enumerVaName} */
    static Map<String, Object> labelRow(Store s, Map<String, Object> bottle) {
        Map<String, Object> row = new LinkedHashMap<>(bottle);
        String[][] enums = {{"standard", "bottleStandard"}, {"useStatus", "bottleStatus"}, {"nature", "bottleNature"}, {"flowStatus", "flowStatus"},
                {"examineStatus", ""}, {"fillingStatus", "fillingStatus"}, {"model", ""}, {"sbType", "sbType"}, {"jarType", "jarType"}, {"jarMedia", "medium"},
                {"testResult", "testResult"}};
        for (String[] e : enums) {
            Object v = row.get(e[0]);
            if (v == null || v instanceof Map) continue;
            Map<String, String> f = by("enumType", e[1]);
            f.put("code", Store.text(v));
            List<Map<String, Object>> names = e[1].isEmpty() ? new ArrayList<>() : s.find("PublicModule", f);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("valueCode", Store.text(v));
            o.put("enumerVaName", names.isEmpty() ? Store.text(v) : names.get(0).get("name"));
            row.put(e[0], o);
        }
        return row;
    }

    /**
     * The test bench's verdicts (PelriBexPresenter.submitBottleData): json {"data":[{bottleid, newTaskId|taskId, testResult,
     * replaceSwitch, bottleWeight, scrapReason, ...}]}; a bottle not yet in the task is added to it.
     */
    static Object judge(Req r) {
        Store s = r.store();
        Map<?, ?> json = Backend.GSON.fromJson(r.p("json"), Map.class);
        int n = 0;
        for (Object o : (List<?>) json.get("data")) {
            Map<?, ?> e = (Map<?, ?>) o;
            String task = Store.text(e.get("newTaskId")).isEmpty() ? Store.text(e.get("taskId")) : Store.text(e.get("newTaskId"));
            Map<String, Object> bottle = s.first("bottle", "bottleId", Store.text(e.get("bottleid")));
            if (bottle == null || s.first("testTask", "id", task) == null) continue;
            Map<String, String> k = by("taskId", task);
            k.put("bottleId", Store.text(bottle.get("bottleId")));
            List<Map<String, Object>> l = s.find("testRecord", k);
            Map<String, Object> rec = l.isEmpty() ? new LinkedHashMap<>() : l.get(0);
            if (l.isEmpty()) {
                rec.put("recordId", s.newId());
                rec.put("taskId", task);
                for (String c : new String[]{"bottleId", "lableNo", "labelNo", "enterpriseSteelNo", "standard", "manufacturer", "productionDate"})
                    rec.put(c, bottle.get(c));
                rec.put("steelNo", bottle.get("enterpriseSteelNo"));
                s.table("testRecord").add(rec);
            }
            rec.put("testResult", Integer.valueOf(Store.text(e.get("testResult"))));
            rec.put("replaceSwitch", Integer.valueOf(Store.text(e.get("replaceSwitch")).isEmpty() ? "0" : Store.text(e.get("replaceSwitch"))));
            rec.put("weight", e.get("bottleWeight"));
            rec.put("scrapReason", e.get("scrapReason"));
            n++;
        }
        return n == 0 ? Backend.fail("未找到该检测任务或气瓶") : Backend.ok(null);
    }

    /** the customer's address (addressListVO, else its detail alone), with the address's own id */
    static Map<String, Object> address(Map<String, Object> c) {
        Map<String, Object> a = c.get("addressListVO") instanceof Map ? new LinkedHashMap<>((Map<String, Object>) c.get("addressListVO")) : new LinkedHashMap<>();
        a.putIfAbsent("id", Store.text(c.getOrDefault("addressId", c.get("id"))));
        a.putIfAbsent("detailAddr", c.get("address"));
        return a;
    }

    /** a customer as a scanned card answers it (UserCardInfoBean): the default address in full, or the located one given */
    static Map<String, Object> cardInfo(Map<String, Object> c, String located) {
        Map<String, Object> a = address(c);
        String full = "";
        for (String k : new String[]{"provinceName", "cityName", "districtName", "detailAddr"}) full += Store.text(a.get(k));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("customerId", c.get("id"));
        d.put("customerName", c.get("name"));
        d.put("customerCode", c.get("customerCode"));
        d.put("customerPhone", c.get("phone"));
        d.put("customerTypeName", c.getOrDefault("customerClassName", OrderRoutes.CLASS_NAMES.get(Store.text(c.get("customerType")))));
        d.put("memberCardNum", c.get("cardNo"));
        d.put("defaultAddressId", a.get("id"));
        d.put("defaultAddress", located.isEmpty() ? full : located);
        Map<String, Object> one = new LinkedHashMap<>();
        one.put("addressId", a.get("id"));
        one.put("address", d.get("defaultAddress"));
        d.put("addressList", Collections.singletonList(one));
        d.put("isMustCheck", c.getOrDefault("isMustCheck", 0));
        return d;
    }

    @Override
    public void register(Backend b) {
        b.route(M + "getTestBottleOrgs", r -> Backend.ok(r.store().table("testBottleOrg")));
        b.route(M + "createTestTask", r -> {
            Store s = r.store();
            if (r.p("bottleOrgCode").isEmpty()) return Backend.fail("请选择送检单位");
            Map<String, Object> row = new LinkedHashMap<>(Backend.data(r));
            String id = s.newId();
            row.put("id", id);
            Map<String, Object> org = s.first("testBottleOrg", "orgcode", r.p("bottleOrgCode"));
            row.put("bottleOrgName", org == null ? r.p("bottleOrgCode") : org.get("orgname"));
            Map<String, Object> unit = s.first("orgs", "orgcode", r.p("testUnitOrgCode"));
            if (unit == null) unit = s.first("testBottleOrg", "orgcode", r.p("testUnitOrgCode"));
            row.put("testUnitOrgName", unit == null ? r.p("testUnitOrgCode") : unit.get("orgname"));
            row.put("testDate", r.p("inspDate"));
            row.put("reportNo", "R" + id);
            row.put("status", "0");
            s.table("testTask").add(row);
            return Backend.ok(id);
        });
        b.route(M + "readTestTasks", r -> {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("testUnitOrgCode", r.p("testUnitOrgCode").isEmpty() ? r.p("orgCode") : r.p("testUnitOrgCode"));
            List<Map<String, Object>> rows = r.store().find("testTask", f);
            for (Map<String, Object> t : rows) t.putAll(taskCounts(r.store(), Store.text(t.get("id"))));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rows", page(r, rows));
            d.put("total", rows.size());
            return Backend.ok(d);
        });
        b.route(M + "deleteTestTask", r -> {
            int n = r.store().delete("testTask", by("id", r.p("taskId")));
            if (n == 0) return Backend.fail("未找到该任务");
            r.store().delete("testRecord", by("taskId", r.p("taskId")));
            return Backend.ok(String.valueOf(n));
        });
        b.route(M + "updateBottleTestTasks", r -> {
            Map<String, Object> t = r.store().first("testTask", "id", r.p("taskId"));
            if (t == null) return Backend.fail("未找到该任务");
            t.put("status", "1");
            if (!r.p("switchFactory").isEmpty()) t.put("switchFactory", r.p("switchFactory"));
            return Backend.ok(null);
        });
        b.route(M + "createTestRecord", r -> {
            Store s = r.store();
            if (s.first("testTask", "id", r.p("taskId")) == null) return Backend.fail("未找到该任务");
            Map<String, Object> bottle = BottleRoutes.bottle(r);
            if (bottle == null) return Backend.fail("未查询到该气瓶信息");
            Map<String, String> f = by("taskId", r.p("taskId"));
            f.put("bottleId", Store.text(bottle.get("bottleId")));
            if (!s.find("testRecord", f).isEmpty()) return Backend.fail("该气瓶已在检测任务中");
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("recordId", s.newId());
            rec.put("taskId", r.p("taskId"));
            for (String c : new String[]{"bottleId", "lableNo", "labelNo", "enterpriseSteelNo", "standard", "manufacturer", "productionDate", "useStatus"})
                rec.put(c, bottle.get(c));
            rec.put("steelNo", bottle.get("enterpriseSteelNo"));
            rec.putAll(Backend.data(r));
            rec.put("testResult", r.i("testResult", 2));
            s.table("testRecord").add(rec);
            return Backend.ok(BottleRoutes.rows(s, bottle));
        });
        b.route(M + "readTaskTestRecordList", r -> {
            Map<String, String> f = by("taskId", r.p("taskId"));
            f.put("testResult", r.p("testResult"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> rec : r.store().find("testRecord", f)) rows.add(withBottle(r.store(), rec));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rows", page(r, rows));
            d.put("total", rows.size());
            d.put("task", taskCounts(r.store(), r.p("taskId")));
            return Backend.ok(d);
        });
        b.route(M + "readTaskReportCount", r -> {
            Map<String, Object> t = r.store().first("testTask", "id", r.p("taskId"));
            if (t == null) return Backend.fail("未找到该任务");
            List<Map<String, Object>> recs = r.store().find("testRecord", by("taskId", r.p("taskId")));
            Map<String, Object> d = new LinkedHashMap<>(t);
            d.put("totalCount", String.valueOf(recs.size()));
            d.put("qualCount", String.valueOf(count(recs, "1")));
            d.put("unQualCount", String.valueOf(count(recs, "0")));
            Map<String, Integer> models = new TreeMap<>();
            for (Map<String, Object> rec : recs) models.merge(Store.text(rec.get("standard")), 1, Integer::sum);
            List<Map<String, Object>> mc = new ArrayList<>();
            for (Map.Entry<String, Integer> e : models.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("model", e.getKey());
                m.put("count", e.getValue());
                mc.add(m);
            }
            d.put("modelCount", mc);
            return Backend.ok(d);
        });
        b.route(M + "updateTaskTestRecord", r -> {
            if (!r.p("json").isEmpty()) return judge(r);
            Map<String, String> f = Backend.data(r);
            Map<String, Object> rec = r.store().first("testRecord", "recordId", r.p("recordId"));
            if (rec == null) {
                Map<String, String> k = by("taskId", r.p("taskId"));
                k.put("bottleId", r.p("bottleId"));
                List<Map<String, Object>> l = r.store().find("testRecord", k);
                rec = l.isEmpty() || r.p("bottleId").isEmpty() ? null : l.get(0);
            }
            if (rec == null) return Backend.fail("未找到该检测记录");
            rec.putAll(f);
            return Backend.ok(null);
        });
        b.route(M + "deleteTestRecord", r -> {
            int n = 0;
            for (String id : (r.p("recordIds").isEmpty() ? r.p("recordId") : r.p("recordIds")).split(","))
                if (!id.isEmpty()) n += r.store().delete("testRecord", by("recordId", id));
            return n == 0 ? Backend.fail("未找到该检测记录") : Backend.ok(String.valueOf(n));
        });
        b.route(M + "processScrapTestRecords", r -> {
            int n = 0;
            for (String id : r.p("recordIds").split(",")) {
                Map<String, Object> rec = r.store().first("testRecord", "recordId", id);
                if (rec == null) continue;
                rec.put("scrapProcess", r.p("scrapProcess"));
                n++;
            }
            return n == 0 ? Backend.fail("请选择报废气瓶") : Backend.ok(String.valueOf(n));
        });
        b.route(M + "deleteTestRecordUseTaskId", r -> {
            r.store().delete("testRecord", by("taskId", r.p("taskId")));
            return Backend.ok(null);
        });
        b.route(M + "createTestRecordByVehicle", r -> {
            Map<String, Object> t = r.store().first("testTask", "id", r.p("taskId"));
            if (t == null) return Backend.fail("未找到该任务");
            t.putAll(Backend.data(r));
            return Backend.ok(r.p("taskId"));
        });
        // the test records of the session's org's tasks of one result (1 qualified, 0 scrapped), as BottleDetectionRecordBean reads them
        b.route("/cloudApp/bottle/readBottleTestRecords", r -> {
            Store s = r.store();
            String org = HomeRoutes.orgCode(r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> found : s.find("testRecord", by("testResult", r.p("testResult")))) {
                Map<String, Object> rec = withBottle(s, found);
                Map<String, Object> t = s.first("testTask", "id", Store.text(rec.get("taskId")));
                if (t == null || !org.isEmpty() && !org.equals(Store.text(t.get("testUnitOrgCode")))) continue;
                Map<String, Object> bottle = s.first("bottle", "bottleId", Store.text(rec.get("bottleId")));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("btrId", rec.get("recordId"));
                row.put("bottleid", rec.get("bottleId"));
                row.put("labelNo", rec.get("lableNo"));
                row.put("enterpriseSteelNo", rec.get("enterpriseSteelNo"));
                row.put("testResult", rec.get("testResult"));
                for (String c : new String[]{"testUnitOrgCode", "testUnitOrgName", "bottleOrgCode", "bottleOrgName"}) row.put(c, t.get(c));
                row.put("curTestTime", Store.text(t.get("testDate")));
                row.put("userCode", t.get("testUserCode"));
                row.put("userName", t.get("testUserName"));
                row.put("lastTestTime", bottle == null ? null : bottle.get("lastTestTime"));
                row.put("nextTestTime", bottle == null ? null : bottle.getOrDefault("nextTestTime", bottle.get("nextCheckDate")));
                rows.add(row);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rows", page(r, rows));
            d.put("total", String.valueOf(rows.size()));
            return Backend.ok(d);
        });
        // a bottle's periodic test result (TestPresenter.submitTestResult)
        b.route("/cloudApp/bottle/updateBottleInfosForCheck", r -> {
            Map<String, Object> bottle = r.store().first("bottle", "bottleId", r.p("bottleId"));
            if (bottle == null) return Backend.fail("未查询到该气瓶信息");
            for (String c : new String[]{"initWeight", "lastTestTime", "nextTestTime", "testResult"}) bottle.put(c, r.p(c));
            return Backend.ok(null);
        });
        // test submissions: a scanned bottle handed in for its periodic test with the weight typed, listed per shop
        b.route("/cloudApp/BottleTestSubmit/saveBottleTestSubmit", r -> {
            Store s = r.store();
            Map<String, Object> bottle = s.first("bottle", "bottleId", r.p("bottleId"));
            if (bottle == null) return Backend.fail("未查询到该气瓶信息");
            Map<String, Object> session = s.first("sessions", "token", r.p("token"));
            String shop = session == null ? "" : Store.text(session.get("orgcode"));
            if (shop.isEmpty() && r.user != null && r.user.get("orgs") instanceof List && !((List<?>) r.user.get("orgs")).isEmpty())
                shop = Store.text(((Map<?, ?>) ((List<?>) r.user.get("orgs")).get(0)).get("orgcode"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tsId", s.newId());
            row.put("bottleId", bottle.get("bottleId"));
            row.put("v_lableno", bottle.get("lableNo"));
            row.put("v_enterprisesteelno", bottle.get("enterpriseSteelNo"));
            row.put("v_username", r.user == null ? "" : r.user.get("user_nickname"));
            row.put("d_subtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("d_lasttesttime", bottle.getOrDefault("lastTestTime", ""));
            row.put("d_nexttesttime", bottle.getOrDefault("nextCheckDate", ""));
            row.put("i_checkstatus", 0);
            row.put("standName", bottle.get("standard"));
            row.put("initWeight", r.p("initWeight"));
            row.put("shopCode", shop);
            Map<String, Object> station = s.first("orgs", "orgcode", shop);
            row.put("stationName", station == null ? shop : station.get("orgname"));
            s.table("BottleTestSubmit").add(0, row);
            return Backend.ok(null);
        });
        b.route("/cloudApp/BottleTestSubmit/queryBottleTestSubmits", r -> {
            List<Map<String, Object>> rows = r.store().find("BottleTestSubmit", by("shopCode", r.p("shopCode")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rows", page(r, rows));
            d.put("total", rows.size());
            return Backend.ok(d);
        });
        // maintenance reports of government customers: a new report (no id) or the result of an existing one
        b.route("/cloudApp/maintainReport/createMaintainReportInfo", r -> {
            Store s = r.store();
            Map<String, Object> row = r.p("id").isEmpty() ? null : s.first("maintainReport", "id", r.p("id"));
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("id", s.newId());
                Map<String, Object> c = s.first("Customer", "id", r.p("customerId"));
                row.put("customerName", c == null ? "" : c.get("name"));
                s.table("maintainReport").add(0, row);
            }
            row.put("customerId", r.p("customerId"));
            row.put("customerAddressId", r.p("customerAddressId"));
            row.put("addressDetail", r.p("addressDetail"));
            row.put("customerAddressDetail", r.p("addressDetail"));
            row.put("dealResult", r.i("dealResult", 0));
            row.put("remark", r.p("remark"));
            row.put("typeList", Collections.singletonList(by("typeCode", r.p("typeCode"))));
            row.put("dealManName", r.user == null ? "" : r.user.get("user_nickname"));
            row.put("dealManPhone", r.user == null ? "" : r.user.get("user_phone"));
            row.put("dealTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return Backend.ok(Store.text(row.get("id")));
        });
        // a (government) customer's card scanned on site: the located address becomes the customer's address
        b.route("/cloudApp/Customer/queryGovCustomerCardInfo", r -> {
            Store s = r.store();
            Map<String, Object> c = null;
            for (String col : new String[]{"cardNo", "customerCode", "id"})
                if (c == null && !r.p("qrCode").isEmpty()) c = s.first("Customer", col, r.p("qrCode"));
            if (c == null) return Backend.fail("未查询到该用户卡信息");
            if (!r.p("address").isEmpty()) c.put("address", r.p("address"));
            return Backend.ok(cardInfo(c, r.p("address")));
        });
        // the customer of a scanned member card (memberCardNum, in the JSON body)
        b.route("/cloudApp/appOpeRecordAPI/getCustomerInfo", r -> {
            Map<?, ?> body = Backend.GSON.fromJson(r.body, Map.class);
            Map<String, Object> c = body == null ? null : r.store().first("Customer", "cardNo", Store.text(body.get("memberCardNum")));
            return c == null ? Backend.fail("未查询到该用户卡信息") : Backend.ok(cardInfo(c, ""));
        });
        b.route("/cloudApp/maintainReport/queryMaintainReportInfo", r -> {
            Map<String, Object> row = r.store().first("maintainReport", "id", r.p("id"));
            if (row == null) return Backend.fail("未找到该工单");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rows", Collections.singletonList(row));
            d.put("total", 1);
            return Backend.ok(d);
        });
        b.route(M + "processScrapTestRecord", r -> {
            Map<String, Object> rec = r.store().first("testRecord", "recordId", r.p("recordId"));
            if (rec == null) return Backend.fail("未找到该检测记录");
            rec.put("scrapProcess", r.p("scrapProcess"));
            // the photos in the order of their slots' parts (file1, file2), whatever order the parts came in
            rec.put("scrapPictures", String.join(",", new TreeMap<>(r.files).values()));
            return Backend.ok(null);
        });
        // customer safety inspection
        b.route(S + "readCheckTableConditions", r -> {
            List<Map<String, Object>> rows = r.store().table("checkTable");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rows", page(r, rows));
            d.put("total", rows.size());
            return Backend.ok(d);
        });
        // reading a table for a customer opens a pending check result with one result item per table item
        b.route(S + "readCheckTableItems", r -> {
            Store s = r.store();
            Map<String, Object> t = s.first("checkTable", "tableId", r.p("tableId"));
            if (t == null) return Backend.fail("未找到该检查表");
            Map<String, Object> d = new LinkedHashMap<>(t);
            if (r.p("resultId").isEmpty()) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("resultId", s.newId());
                result.put("tableId", t.get("tableId"));
                result.put("tableName", t.get("tableName"));
                result.put("orgName", t.get("orgName"));
                result.put("custId", r.p("customerId"));
                result.put("orderId", r.p("orderId"));
                result.put("rectifyStatus", "");
                List<Map<String, Object>> items = new ArrayList<>();
                for (Object o : (List<?>) t.getOrDefault("tableItems", new ArrayList<>())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("resultId", result.get("resultId"));
                    item.put("resultItemId", s.newId());
                    item.put("tableItemsId", ((Map<?, ?>) o).get("tableItemId"));
                    item.put("rectifyStatus", "");
                    items.add(item);
                }
                result.put("resultItems", items);
                s.table("checkResult").add(result);
                d.put("resultItems", items);
            }
            return Backend.ok(d);
        });
        b.route(S + "createUserCheck", r -> {
            Map<String, Object> row = new LinkedHashMap<>(Backend.data(r));
            String id = r.store().newId();
            row.put("resultId", id);
            row.put("rectifyStatus", row.getOrDefault("rectifyStatus", "0"));
            r.store().table("checkResult").add(row);
            return Backend.ok(null);
        });
        // the customer whose member card is scanned, for a safety check: name, card, bottles held, addresses
        b.route(S + "readUserCheckDetail", r -> {
            Store s = r.store();
            Map<String, Object> c = r.p("memberCard").isEmpty() ? null : s.first("Customer", "cardNo", r.p("memberCard"));
            if (c == null) return Backend.fail("未查询到该用户卡信息");
            int bottles = 0;
            for (Map<String, Object> bottle : s.table("bottle"))
                if (Store.text(bottle.get("holderCode")).matches(java.util.regex.Pattern.quote(Store.text(c.get("id"))) + "|"
                        + java.util.regex.Pattern.quote(Store.text(c.get("customerCode"))))) bottles++;
            Map<String, Object> org = s.first("orgs", "orgcode", Store.text(c.get("orgcode")));
            Map<String, Object> address = address(c);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userCode", c.get("customerCode"));
            d.put("name", c.get("name"));
            d.put("phone", c.get("phone"));
            d.put("card", c.get("cardNo"));
            d.put("userTypeCode", c.get("customerType"));
            d.put("enterpriseName", org == null ? null : org.get("orgname"));
            d.put("shopName", address.get("shopName"));
            d.put("bottleNum", String.valueOf(bottles));
            d.put("address", Collections.singletonList(address));
            return Backend.ok(d);
        });
        b.route(S + "readCheckResults", r -> {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("rectifyStatus", r.p("rectifyStatus"));
            f.put("custId", r.p("custId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> found : r.store().find("checkResult", f)) {
                // the customer's phone and address as CheckResultBean's custAddr reads them
                Map<String, Object> row = new LinkedHashMap<>(found), c = r.store().first("Customer", "id", Store.text(found.get("custId")));
                if (c != null) {
                    Map<String, Object> a = address(c);
                    a.putIfAbsent("recvPhone", c.get("phone"));
                    row.put("custAddr", a);
                    row.put("address", c.get("address"));
                }
                rows.add(row);
            }
            return Backend.ok(page(r, rows));
        });
        // a stored upload (item photos, signatures) by the name a check result holds (imgName, its last segment)
        b.route(S + "readCheckResultImg", r -> {
            String name = r.p("imgName");
            return r.store().files.get(name.substring(name.lastIndexOf('/') + 1));
        });
        b.route(S + "readCheckResultDetails", r -> {
            Map<String, Object> row = r.store().first("checkResult", "resultId", r.p("resultId"));
            if (row == null) return Backend.fail("未找到该检查记录");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("checkResult", Collections.singletonList(row));
            // the items as last submitted (resultItemsJsonData), else as opened
            Object items = row.containsKey("resultItemsJsonData")
                    ? Backend.GSON.fromJson(Store.text(row.get("resultItemsJsonData")), List.class) : row.getOrDefault("resultItems", new ArrayList<>());
            // each item's photos (parts file1..file6) as imgList, named so that the part shows in the name
            List<Object> shown = new ArrayList<>();
            for (Object o : (List<?>) items) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                List<Map<String, Object>> imgs = new ArrayList<>();
                for (int i = 1; i <= 6; i++) {
                    String file = Store.text(item.get("file" + i));
                    if (!file.isEmpty()) imgs.add(Collections.singletonMap("checkImg", "file" + i + "/" + file.substring(file.lastIndexOf('/') + 1)));
                }
                item.put("imgList", imgs);
                shown.add(item);
            }
            d.put("resultItemList", shown);
            return Backend.ok(d);
        });
        for (String p : new String[]{"updateCheckResults", "updateCheckResultSingle", "updateCheckResultSignInfo"}) {
            b.route(S + p, r -> {
                Map<String, Object> row = r.store().first("checkResult", "resultId", r.p("resultId"));
                if (row == null) return Backend.fail("未找到该检查记录");
                Map<String, String> data = Backend.data(r);
                if (p.equals("updateCheckResultSingle")) {
                    // one item (its resultItemId) with its photos is merged into the result's items
                    List<Map<String, Object>> items = new ArrayList<>();
                    Object had = row.containsKey("resultItemsJsonData")
                            ? Backend.GSON.fromJson(Store.text(row.get("resultItemsJsonData")), List.class) : row.getOrDefault("resultItems", new ArrayList<>());
                    for (Object o : (List<?>) had) items.add(new LinkedHashMap<>((Map<String, Object>) o));
                    for (Object o : Backend.GSON.fromJson(data.remove("resultItemsJsonData"), List.class)) {
                        Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                        item.putAll(r.files);
                        Map<String, Object> same = null;
                        for (Map<String, Object> i : items) if (Store.text(i.get("resultItemId")).equals(Store.text(item.get("resultItemId")))) same = i;
                        if (same == null) items.add(item);
                        else same.putAll(item);
                    }
                    row.put("resultItemsJsonData", Backend.GSON.toJson(items));
                    data.keySet().removeAll(r.files.keySet());
                    data.remove("resultItemId");
                } else if (data.containsKey("resultItemsJsonData") && row.containsKey("resultItemsJsonData")) {
                    // the items as sent keep the photos (file1..file6) that their single saves uploaded
                    List<Map<String, Object>> items = Backend.GSON.fromJson(data.get("resultItemsJsonData"), List.class);
                    for (Object had : Backend.GSON.fromJson(Store.text(row.get("resultItemsJsonData")), List.class))
                        for (Map<String, Object> item : items)
                            if (Store.text(item.get("resultItemId")).equals(Store.text(((Map<?, ?>) had).get("resultItemId"))))
                                for (int i = 1; i <= 6; i++) if (((Map<?, ?>) had).containsKey("file" + i)) item.putIfAbsent("file" + i, ((Map<?, ?>) had).get("file" + i));
                    data.put("resultItemsJsonData", Backend.GSON.toJson(items));
                }
                row.putAll(data);
                Map<String, Object> c = r.store().first("Customer", "id", Store.text(row.get("custId")));
                if (c != null) row.put("custName", c.get("name"));
                if (r.user != null) row.put("userName", r.user.get("user_nickname"));
                row.put("checkTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return Backend.ok(Store.text(row.get("resultId")));
            });
        }
    }
}
