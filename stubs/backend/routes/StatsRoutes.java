package backend.routes;

import backend.Backend;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): STATS area paths. Bottle overview counts of an organisation by use status
 * (1 qualified, 2 not tested in time, 3 scrapped) and the bottle list of one status, both from the bottle table,
 * so what a count says the list returns. /cloudApp/bottle/getAllLinkDetail answers one bottle's circulation
 * stages (filling, transport, supply, delivery, handover, recycle) from table "bottleLink" (seed
 * stubs/seed/stats.json), keyed by bottleId. The bottle-valve (Cl) operation records of table "clInfo" (seed
 * stats.json; clType 3 supply, 4 delivery, 5 handover, 6 recycle; orgCode = the shop, entCode = its company,
 * usercode = the worker) are counted per shop (getShopClInfoCount, one shop; getShopsClInfoCount, the shops of
 * the session's org) and listed by type (getShopClInfoList), so a count says what its list returns.
 * /cloudApp/ReportStatistics/queryShopDeliverSalesByPeriod sums the delivery records of table "deliverRecord"
 * (orgCode, usercode, username, date, orderCode, spname, volume, fee, recycleVolume) of one org (and worker) whose
 * date starts with the period: amount, bottles, orders, recycled bottles and one line per order ("spec×n,…").
 * /cloudApp/ReportStatistics/queryGasStationFillingStats sums the station's fillings of table "fillingRecord"
 * (orgCode = the station, date yyyyMMdd…, stdid/stdname, weight, supplyOrgCode/supplyOrgName) in the period:
 * count and weight in all, by bottle standard and by the shop supplied.
 * /cloudApp/ReportStatistics/queryOrgUserOpeBottleCountByPeriod counts a shop's Cl records (clInfo, opeTime in the
 * period) per worker: supply (clType 3), receive (4), deliver (5) and recycle (6), with the shop's sums.
 */
public class StatsRoutes implements Routes {
    @Override
    public void register(Backend b) {
        b.route("/cloudApp/bottle/queryBottleStats", r -> {
            int[] n = new int[4];
            for (Map<String, Object> row : bottles(r, "")) {
                String s = Store.text(row.get("useStatus"));
                if (s.matches("[123]")) n[Integer.parseInt(s)]++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("normalCount", String.valueOf(n[1]));
            data.put("expiredCount", String.valueOf(n[2]));
            data.put("scrappedCount", String.valueOf(n[3]));
            data.put("count", String.valueOf(n[1] + n[2] + n[3]));
            return Backend.ok(data);
        });
        b.route("/cloudApp/bottle/queryBottlesByUseStatus", r -> {
            List<Map<String, Object>> rows = bottles(r, r.p("useStatus"));
            int size = r.i("pageSize", 50), page = r.i("page", 1), total = rows.size();
            return Backend.ok(new ArrayList<>(rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))));
        });
        b.route("/cloudApp/bottle/getShopClInfoCount", r -> {
            if (r.p("orgCode").isEmpty()) return Backend.fail("门店不能为空");
            List<Map<String, Object>> rows = clRows(r, r.p("orgCode"), "");
            return Backend.ok(clCount(r.p("orgCode"), rows.isEmpty() ? "" : Store.text(rows.get(0).get("shopName")), rows));
        });
        b.route("/cloudApp/bottle/getShopClInfoList", r -> {
            List<Map<String, Object>> rows = clRows(r, r.p("orgCode"), r.p("clType"));
            int size = r.i("pageSize", 10), page = r.i("pageNumber", 1), total = rows.size();
            return Backend.ok(new ArrayList<>(rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))));
        });
        b.route("/cloudApp/bottle/getShopsClInfoCount", r -> {
            Map<String, List<Map<String, Object>>> shops = new LinkedHashMap<>();
            for (Map<String, Object> row : clRows(r, "", "")) {
                if (HomeRoutes.orgCode(r).equals(Store.text(row.get("entCode"))))
                    shops.computeIfAbsent(Store.text(row.get("orgCode")), k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : shops.entrySet())
                data.add(clCount(e.getKey(), Store.text(e.getValue().get(0).get("shopName")), e.getValue()));
            return Backend.ok(data);
        });
        b.route("/cloudApp/ReportStatistics/queryShopDeliverSalesByPeriod", r -> {
            double amount = 0;
            long volume = 0, recycled = 0;
            Map<String, Map<String, Object>> byOrder = new LinkedHashMap<>();
            for (Map<String, Object> row : r.store().table("deliverRecord")) {
                if (!r.p("orgCode").equals(Store.text(row.get("orgCode")))) continue;
                if (!r.p("userCode").isEmpty() && !r.p("userCode").equals(Store.text(row.get("usercode")))) continue;
                if (!Store.text(row.get("date")).startsWith(r.p("period"))) continue;
                double fee = Double.parseDouble(Store.text(row.get("fee")));
                long n = (long) Double.parseDouble(Store.text(row.get("volume")));
                amount += fee;
                volume += n;
                recycled += (long) Double.parseDouble(Store.text(row.getOrDefault("recycleVolume", 0)));
                Map<String, Object> order = byOrder.computeIfAbsent(Store.text(row.get("orderCode")), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("spname", "");
                    m.put("volume", 0L);
                    m.put("fee", 0d);
                    m.put("username", row.get("username"));
                    return m;
                });
                String sp = (String) order.get("spname");
                order.put("spname", (sp.isEmpty() ? "" : sp + ",") + Store.text(row.get("spname")) + "×" + n);
                order.put("volume", (Long) order.get("volume") + n);
                order.put("fee", (Double) order.get("fee") + fee);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", String.valueOf(amount));
            data.put("volume", String.valueOf(volume));
            data.put("ordercnt", String.valueOf(byOrder.size()));
            data.put("recycleVolume", String.valueOf(recycled));
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> order : byOrder.values()) {
                Map<String, Object> line = new LinkedHashMap<>(order);
                line.put("volume", String.valueOf(order.get("volume")));
                line.put("fee", String.valueOf(order.get("fee")));
                lines.add(line);
            }
            data.put("productSumList", lines);
            return Backend.ok(data);
        });
        b.route("/cloudApp/ReportStatistics/queryGasStationFillingStats", r -> {
            Map<String, Map<String, Object>> byStd = new LinkedHashMap<>(), bySupply = new LinkedHashMap<>();
            int count = 0;
            double weight = 0;
            for (Map<String, Object> row : r.store().table("fillingRecord")) {
                if (!r.p("orgCode").equals(Store.text(row.get("orgCode"))) || !Store.text(row.get("date")).startsWith(r.p("period"))) continue;
                double w = Double.parseDouble(Store.text(row.get("weight")));
                count++;
                weight += w;
                add(byStd, Store.text(row.get("stdid")), "stdid", "stdname", row.get("stdname"), "quantity", "weight", w);
                add(bySupply, Store.text(row.get("supplyOrgCode")), "orgcode", "orgname", row.get("supplyOrgName"), "fcnt", "fwg", w);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalCnt", String.valueOf(count));
            data.put("totalWeight", String.valueOf(weight));
            data.put("detailList", new ArrayList<>());
            data.put("stdStatList", texts(byStd.values()));
            data.put("supplyOrgList", texts(bySupply.values()));
            return Backend.ok(data);
        });
        b.route("/cloudApp/ReportStatistics/queryOrgUserOpeBottleCountByPeriod", r -> {
            String[] cols = {"gycnt", "jscnt", "jfcnt", "hscnt"};
            long[] sums = new long[4];
            Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
            for (Map<String, Object> row : clRows(r, r.p("orgCode"), "")) {
                if (!Store.text(row.get("opeTime")).replace("-", "").startsWith(r.p("period"))) continue;
                int t = (int) Double.parseDouble(Store.text(row.get("clType"))) - 3;
                if (t < 0 || t > 3) continue;
                Map<String, Object> u = byUser.computeIfAbsent(Store.text(row.get("usercode")), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("usercode", k);
                    m.put("username", row.get("optName"));
                    m.put("period", r.p("period"));
                    for (String c : cols) m.put(c, 0L);
                    return m;
                });
                u.put(cols[t], (Long) u.get(cols[t]) + 1);
                sums[t]++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 0; i < 4; i++) data.put("sum" + cols[i], String.valueOf(sums[i]));
            data.put("detailList", texts(byUser.values()));
            return Backend.ok(data);
        });
        b.route("/cloudApp/bottle/getAllLinkDetail", r -> {
            if (r.p("bottleId").isEmpty()) return Backend.fail("气瓶ID不能为空");
            Map<String, Object> row = r.store().first("bottleLink", "bottleId", r.p("bottleId"));
            return row == null ? Backend.fail("未查询到数据") : Backend.ok(row);
        });
    }

    /** adds one filling (count 1, weight w) to the group of key */
    static void add(Map<String, Map<String, Object>> groups, String key, String keyName, String nameName, Object name,
                    String countName, String weightName, double w) {
        Map<String, Object> g = groups.computeIfAbsent(key, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(keyName, k);
            m.put(nameName, name);
            m.put(countName, 0L);
            m.put(weightName, 0d);
            return m;
        });
        g.put(countName, (Long) g.get(countName) + 1);
        g.put(weightName, (Double) g.get(weightName) + w);
    }

    /** the groups with their numbers as text, as the app's beans read them */
    static List<Map<String, Object>> texts(java.util.Collection<Map<String, Object>> groups) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : g.entrySet()) m.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            out.add(m);
        }
        return out;
    }

    static final String[] CL_COUNTS = {"supplyCount", "deliveryCount", "handoverCount", "recycleCount"};

    /** the Cl records of one shop (all shops when orgCode is empty), of one worker (deliverQuery) when given */
    static List<Map<String, Object>> clRows(Req r, String orgCode, String clType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : r.store().table("clInfo")) {
            if (!orgCode.isEmpty() && !orgCode.equals(Store.text(row.get("orgCode")))) continue;
            if (!r.p("deliverQuery").isEmpty() && !r.p("deliverQuery").equals(Store.text(row.get("usercode")))) continue;
            if (!clType.isEmpty() && !clType.equals(Store.text(row.get("clType")))) continue;
            out.add(row);
        }
        return out;
    }

    /** one shop's counts by Cl type */
    static Map<String, Object> clCount(String shopCode, String shopName, List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shopCode", shopCode);
        data.put("shopName", shopName);
        int[] n = new int[4];
        for (Map<String, Object> row : rows) {
            int t = (int) Double.parseDouble(Store.text(row.get("clType"))) - 3;
            if (t >= 0 && t < 4) n[t]++;
        }
        for (int i = 0; i < 4; i++) data.put(CL_COUNTS[i], n[i]);
        return data;
    }

    /** the bottles of the request's orgCode (the user's switched org when absent), of one use status when given */
    static List<Map<String, Object>> bottles(Req r, String useStatus) {
        String org = r.p("orgCode").isEmpty() ? HomeRoutes.orgCode(r) : r.p("orgCode");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : r.store().table("bottle")) {
            if (!org.equals(Store.text(row.get("orgcode")))) continue;
            if (!useStatus.isEmpty() && !useStatus.equals(Store.text(row.get("useStatus")))) continue;
            out.add(row);
        }
        return out;
    }
}
