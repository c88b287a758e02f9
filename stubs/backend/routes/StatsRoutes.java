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
 * An empty period with time id 5 (or none) means today. The *ByTimeId paths sum the same records per period
 * (timeId 5 a day yyyyMMdd, 10 a month yyyyMM, 20 a year yyyy), newest first, the periodnumbers periods before the
 * period sent (the latest when empty). Shop sales sum the orders of table "order" (placeOrderTime, totalFee, the
 * products' quantity) of a shop or org (shopCode or orgcode).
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
        b.route("/cloudApp/bottle/queryBottlesByUseStatus", r -> listed(r, bottles(r, r.p("useStatus"))));
        // the bottles the list's 管理 mode deletes: bottleIds "B1,B2,"
        b.route("/cloudApp/bottle/deleteBottles", r -> {
            int n = 0;
            for (String id : r.p("bottleIds").split(","))
                if (!id.trim().isEmpty()) n += r.store().delete("bottle", java.util.Collections.singletonMap("bottleId", id.trim()));
            return n == 0 ? Backend.fail("未找到要删除的数据") : Backend.ok(String.valueOf(n));
        });
        // the org's bottles that any of their codes (QR, label, steel number, NFC, id) contains anycode
        b.route("/cloudApp/bottle/queryBottlesByAnyCode", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : bottles(r, ""))
                for (String c : new String[]{"qrCode", "lableNo", "enterpriseSteelNo", "nfcNo", "bottleId"})
                    if (Store.text(row.get(c)).contains(r.p("anycode"))) {
                        rows.add(row);
                        break;
                    }
            return listed(r, rows);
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
                if (!Store.text(row.get("date")).startsWith(period(r))) continue;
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
                if (!r.p("orgCode").equals(Store.text(row.get("orgCode"))) || !Store.text(row.get("date")).startsWith(period(r))) continue;
                double w = Double.parseDouble(Store.text(row.get("weight")));
                count++;
                weight += w;
                add(byStd, Store.text(row.get("stdid")), "stdid", "stdname", row.get("stdname"), "quantity", "weight", w);
                add(bySupply, Store.text(row.get("supplyOrgCode")), "orgcode", "orgname", row.get("supplyOrgName"), "fcnt", "fwg", w);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalCnt", String.valueOf(count));
            data.put("totalWeight", kg(weight));
            data.put("detailList", new ArrayList<>());
            data.put("stdStatList", texts(byStd.values()));
            // the suppliers ranked by the weight filled, the most first (the screen gives its medals by position)
            List<Map<String, Object>> ranked = new ArrayList<>(bySupply.values());
            ranked.sort((x, y) -> Double.compare((Double) y.get("fwg"), (Double) x.get("fwg")));
            data.put("supplyOrgList", texts(ranked));
            return Backend.ok(data);
        });
        b.route("/cloudApp/ReportStatistics/queryOrgUserOpeBottleCountByPeriod", r -> {
            String[] cols = {"gycnt", "jscnt", "jfcnt", "hscnt"};
            long[] sums = new long[4];
            Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
            for (Map<String, Object> row : clRows(r, r.p("orgCode"), "")) {
                if (!digits(row.get("opeTime")).startsWith(period(r))) continue;
                int t = (int) Double.parseDouble(Store.text(row.get("clType"))) - 3;
                if (t < 0 || t > 3) continue;
                Map<String, Object> u = byUser.computeIfAbsent(Store.text(row.get("usercode")), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("usercode", k);
                    m.put("username", row.get("optName"));
                    m.put("period", period(r));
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
        // one worker's Cl records of one kind in the period (actCode 0 in, 1 delivery, 3 handover, 2 recycle)
        b.route("/cloudApp/ReportStatistics/queryUserOpeBottleDetailsByPeriod", r -> {
            String clType = String.valueOf(new int[]{3, 4, 6, 5}[Math.max(0, Math.min(3, r.i("actCode", 0)))]);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : clRows(r, "", clType)) {
                if (!r.p("userCode").equals(Store.text(row.get("usercode"))) || !digits(row.get("opeTime")).startsWith(period(r))) continue;
                Map<String, Object> bottle = r.store().first("bottle", "bottleId", Store.text(row.get("bottleId")));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("actcode", r.p("actCode"));
                m.put("usercode", row.get("usercode"));
                m.put("username", row.get("optName"));
                m.put("custname", row.get("custname"));
                m.put("bottleid", row.get("bottleId"));
                m.put("lableno", row.get("labelNo"));
                m.put("enterprisesteelno", row.get("steelNo"));
                m.put("opetime", row.get("opeTime"));
                m.put("flowstatus", bottle == null ? null : Store.text(bottle.get("flowStatus")));
                m.put("fillingstatus", bottle == null ? null : bottle.get("fillingStatus"));
                rows.add(m);
            }
            int size = r.i("pageSize", 20), page = r.i("pageNumber", 1), total = rows.size();
            return Backend.ok(new ArrayList<>(rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))));
        });
        // an org's Cl records (its shops') counted per period
        b.route("/cloudApp/ReportStatistics/queryOrgOpeBottleCountByTimeId", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : clRows(r, "", ""))
                if (r.p("orgCode").equals(Store.text(row.get("entCode"))) || r.p("orgCode").equals(Store.text(row.get("orgCode")))) rows.add(row);
            Map<String, Object> org = r.store().first("orgs", "orgcode", r.p("orgCode"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : periods(r, rows, "opeTime").entrySet())
                data.add(opeCounts(r.p("orgCode"), org == null ? "" : org.get("orgname"), e.getKey(), e.getValue()));
            return Backend.ok(data);
        });
        // the org's shops' Cl records of one period, counted per shop
        b.route("/cloudApp/ReportStatistics/queryOrgShopOpeBottleCountByTimeId", r -> {
            Map<String, List<Map<String, Object>>> shops = new LinkedHashMap<>();
            for (Map<String, Object> row : clRows(r, "", ""))
                if (r.p("orgCode").equals(Store.text(row.get("entCode"))) && digits(row.get("opeTime")).startsWith(period(r)))
                    shops.computeIfAbsent(Store.text(row.get("orgCode")), k -> new ArrayList<>()).add(row);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : shops.entrySet())
                data.add(opeCounts(e.getKey(), e.getValue().get(0).get("shopName"), period(r), e.getValue()));
            return Backend.ok(data);
        });
        // the delivery amount of an org (and worker) per period
        b.route("/cloudApp/ReportStatistics/queryShopDeliverSalesByTimeId", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : r.store().table("deliverRecord"))
                if (r.p("orgCode").equals(Store.text(row.get("orgCode")))
                        && (r.p("userCode").isEmpty() || r.p("userCode").equals(Store.text(row.get("usercode"))))) rows.add(row);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : periods(r, rows, "date").entrySet()) {
                double fee = 0;
                for (Map<String, Object> row : e.getValue()) fee += Double.parseDouble(Store.text(row.get("fee")));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("period", e.getKey());
                m.put("usercode", r.p("userCode"));
                m.put("fee", String.valueOf(fee));
                data.add(m);
            }
            return Backend.ok(data);
        });
        // a station's fillings (count and weight) per period
        b.route("/cloudApp/ReportStatistics/queryGasStationFillingStatsByTimeId", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : periods(r, r.store().find("fillingRecord",
                    java.util.Collections.singletonMap("orgCode", r.p("orgCode"))), "date").entrySet()) {
                double weight = 0;
                for (Map<String, Object> row : e.getValue()) weight += Double.parseDouble(Store.text(row.get("weight")));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("period", e.getKey());
                m.put("fcnt", String.valueOf(e.getValue().size()));
                m.put("fwg", kg(weight));
                data.add(m);
            }
            return Backend.ok(data);
        });
        // a shop's (or org's) sales per period: bottles and amount
        b.route("/cloudApp/ReportStatistics/queryShopSalesByTimeId", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : periods(r, orders(r, r.p("orgCode")), "placeOrderTime").entrySet()) {
                Map<String, Object> m = sales(e.getValue());
                m.put("period", e.getKey());
                data.add(m);
            }
            return Backend.ok(data);
        });
        // today's sales of each shop of an org, with the change from yesterday
        b.route("/cloudApp/ReportStatistics/queryShopSalesByEntCode", r -> {
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyyMMdd");
            String today = day.format(new java.util.Date()), yesterday = day.format(new java.util.Date(System.currentTimeMillis() - 86_400_000L));
            Map<String, List<Map<String, Object>>> shops = new LinkedHashMap<>(), before = new LinkedHashMap<>();
            for (Map<String, Object> o : orders(r, r.p("orgCode"))) {
                String d = digits(o.get("placeOrderTime")), shop = Store.text(o.get("shopCode"));
                if (d.startsWith(today)) shops.computeIfAbsent(shop, k -> new ArrayList<>()).add(o);
                else if (d.startsWith(yesterday)) before.computeIfAbsent(shop, k -> new ArrayList<>()).add(o);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : shops.entrySet()) {
                Map<String, Object> m = sales(e.getValue());
                double was = before.containsKey(e.getKey()) ? (Double) sales(before.get(e.getKey())).get("fee") : 0, now = (Double) m.get("fee");
                m.put("shopOrgCode", e.getKey());
                m.put("shopOrgName", e.getValue().get(0).get("shop"));
                m.put("growAmount", String.format("%.2f", now - was));
                m.put("growRatio", was == 0 ? "-" : String.format("%.1f%%", (now - was) * 100 / was));
                m.put("growLev", (int) Math.signum(now - was));
                data.add(m);
            }
            return Backend.ok(data);
        });
        b.route("/cloudApp/bottle/getAllLinkDetail", r -> {
            if (r.p("bottleId").isEmpty()) return Backend.fail("气瓶ID不能为空");
            Map<String, Object> row = r.store().first("bottleLink", "bottleId", r.p("bottleId"));
            return row == null ? Backend.fail("未查询到数据") : Backend.ok(row);
        });
    }

    /** a page (page, pageSize) of bottle rows under the names that BottlesBean reads */
    static Map<String, Object> listed(Req r, List<Map<String, Object>> rows) {
        int size = r.i("pageSize", 50), page = r.i("page", 1), total = rows.size();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bottleid", Store.text(row.get("bottleId")));
            m.put("qrCode", row.get("qrCode"));
            m.put("lableno", row.get("lableNo"));
            m.put("enterprisesteelno", row.get("enterpriseSteelNo"));
            m.put("standard", row.get("standard"));
            m.put("standardname", CircRoutes.enumName(r.store(), "bottleStandard", row.get("standard")));
            m.put("usestatus", Store.text(row.get("useStatus")));
            m.put("flowstatus", Store.text(row.get("flowStatus")));
            m.put("fillingstatus", row.get("fillingStatus"));
            Map<String, Object> org = r.store().first("orgs", "orgcode", Store.text(row.get("orgcode")));
            m.put("ownunit", org == null ? null : org.get("orgname"));
            m.put("creator", row.get("creator"));
            m.put("createtime", row.get("createTime"));
            out.add(m);
        }
        Map<String, Object> reply = Backend.ok(out);
        reply.put("total", total);
        return reply;
    }

    /** the period asked for: the request's, today (yyyyMMdd) when it is empty and the time id is 5 or none */
    static String period(Req r) {
        if (!r.p("period").isEmpty() || !(r.p("timeId").isEmpty() || "5".equals(r.p("timeId")))) return r.p("period");
        return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
    }

    /** a date's digits: "2026-12-01 10:00:00" gives "20261201100000" */
    static String digits(Object date) {
        return Store.text(date).replaceAll("[^0-9]", "");
    }

    /**
     * rows grouped by their period of the time id (5 yyyyMMdd, 10 yyyyMM, 20 yyyy) of a date column, newest first:
     * the periodnumbers periods before the request's period (from the latest when it is empty)
     */
    static java.util.TreeMap<String, List<Map<String, Object>>> periods(Req r, List<Map<String, Object>> rows, String dateColumn) {
        int n = "20".equals(r.p("timeId")) ? 4 : "10".equals(r.p("timeId")) ? 6 : 8;
        java.util.TreeMap<String, List<Map<String, Object>>> out = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Map<String, Object> row : rows) {
            String d = digits(row.get(dateColumn));
            if (d.length() < n || !r.p("period").isEmpty() && d.substring(0, n).compareTo(r.p("period")) >= 0) continue;
            out.computeIfAbsent(d.substring(0, n), k -> new ArrayList<>()).add(row);
        }
        while (out.size() > r.i("periodnumbers", 20)) out.pollLastEntry();
        return out;
    }

    /** one org's (or shop's) Cl records of a period counted by kind, as OrgOpeBottleCountBean reads them */
    static Map<String, Object> opeCounts(String orgCode, Object orgName, String period, List<Map<String, Object>> rows) {
        String[] cols = {"gycnt", "jscnt", "jfcnt", "hscnt"};
        int[] n = new int[4];
        for (Map<String, Object> row : rows) {
            int t = (int) Double.parseDouble(Store.text(row.get("clType"))) - 3;
            if (t >= 0 && t < 4) n[t]++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orgcode", orgCode);
        m.put("orgname", orgName);
        m.put("period", period);
        for (int i = 0; i < 4; i++) m.put(cols[i], n[i]);
        return m;
    }

    /** the orders of a shop or org (its shopCode or orgcode) */
    static List<Map<String, Object>> orders(Req r, String org) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : r.store().table("order"))
            if (org.equals(Store.text(o.get("shopCode"))) || org.equals(Store.text(o.get("orgcode")))) out.add(o);
        return out;
    }

    /** the bottles (products' quantity) and amount (totalFee) of some orders */
    static Map<String, Object> sales(List<Map<String, Object>> orders) {
        long bottles = 0;
        double fee = 0;
        for (Map<String, Object> o : orders) {
            fee += Double.parseDouble(Store.text(o.get("totalFee")).isEmpty() ? "0" : Store.text(o.get("totalFee")));
            Object items = o.get("orderProductInfoVos");
            if (items instanceof List) for (Object it : (List<?>) items) bottles += Long.parseLong(Store.text(((Map<?, ?>) it).get("quantity")));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bottleCnt", String.valueOf(bottles));
        m.put("fee", fee);
        return m;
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

    /** a weight summed from doubles, to the gram: 83.10000000000001 gives "83.1", 80 gives "80.0" */
    static String kg(double w) {
        java.math.BigDecimal g = java.math.BigDecimal.valueOf(w).setScale(3, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return g.setScale(Math.max(1, g.scale())).toPlainString();
    }

    /** the groups with their numbers as text, as the app's beans read them */
    static List<Map<String, Object>> texts(java.util.Collection<Map<String, Object>> groups) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : g.entrySet())
                m.put(e.getKey(), e.getValue() instanceof Double ? kg((Double) e.getValue()) : e.getValue() == null ? null : String.valueOf(e.getValue()));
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
