package backend.routes;

import backend.*;

import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Stand-in backend (not app code): FILL area paths, including the supervision platform's
 * /rqqpjg/webApi/* (reached through the fixed-host setting). A bottle may be filled while its next test
 * date ("nextCheckDate") and its scrap date ("invalidDate", if any) are not past; the answer has code 7
 * then, and every check is recorded in "fillCheck" for the record and count queries.
 */
public class FillRoutes implements Routes {

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    @Override
    public void register(Backend b) {
        b.route("/rqqpjg/webApi/bottleFillQianCheck", r -> {
            Map<String, Object> bottle = BottleRoutes.bottle(r);
            if (bottle == null) return Backend.fail("未查询到该气瓶信息");
            String day = today();
            String next = Store.text(bottle.get("nextCheckDate"));
            String invalid = Store.text(bottle.get("invalidDate"));
            String tips = "";
            if (!next.isEmpty() && next.compareTo(day) < 0) tips = "气瓶已超过下次检验日期";
            if (!invalid.isEmpty() && invalid.compareTo(day) < 0) tips = "气瓶已超过报废日期";
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("plaintextLabelNo", bottle.get("lableNo"));
            d.put("enterpriseSteelNo", bottle.get("enterpriseSteelNo"));
            d.put("manufacturer", bottle.get("manufacturer"));
            d.put("productionDate", bottle.get("productionDate"));
            d.put("lastTestDate", bottle.get("lastCheckDate"));
            d.put("nextTestDate", next);
            d.put("invalidDate", invalid);
            d.put("specification", bottle.get("standard"));
            d.put("tips", tips);
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("id", r.store().newId());
            rec.put("CHECKDATE", day);
            rec.put("CHECKNAME", r.p("checkname"));
            rec.put("userCode", r.p("userCode"));
            rec.put("LABELNO", bottle.get("lableNo"));
            rec.put("ENTERPRISENAME", bottle.get("manufacturer"));
            rec.put("SPECIFICATION", bottle.get("standard"));
            rec.put("FILLSTATUS", tips.isEmpty() ? "合格" : "不合格");
            rec.put("TIPS", tips);
            r.store().table("fillCheck").add(rec);
            Map<String, Object> reply = Backend.ok(d);
            reply.put("code", tips.isEmpty() ? 7 : 0);
            return reply;
        });
        b.route("/rqqpjg/webApi/queryFillCheckDetail", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : r.store().table("fillCheck")) {
                if (!r.p("optDate").isEmpty() && !r.p("optDate").equals(rec.get("CHECKDATE"))) continue;
                if (!r.p("checkname").isEmpty() && !r.p("checkname").equals(rec.get("CHECKNAME"))) continue;
                out.add(rec);
            }
            int size = r.i("rows", 0), page = r.i("page", 1);
            if (size > 0) out = new ArrayList<>(out.subList(Math.min(out.size(), (page - 1) * size), Math.min(out.size(), page * size)));
            return Backend.ok(out);
        });
        b.route("/rqqpjg/webApi/queryFillQianCheckSum", r -> {
            Map<String, int[]> days = new TreeMap<>(Comparator.reverseOrder());
            for (Map<String, Object> rec : r.store().table("fillCheck")) {
                if (!r.p("checkname").isEmpty() && !r.p("checkname").equals(rec.get("CHECKNAME"))) continue;
                int[] c = days.computeIfAbsent(Store.text(rec.get("CHECKDATE")), k -> new int[2]);
                c["合格".equals(rec.get("FILLSTATUS")) ? 0 : 1]++;
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, int[]> e : days.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TIMES", e.getKey());
                m.put("hege", String.valueOf(e.getValue()[0]));
                m.put("buhege", String.valueOf(e.getValue()[1]));
                m.put("COUNT", String.valueOf(e.getValue()[0] + e.getValue()[1]));
                out.add(m);
            }
            int size = r.i("rows", 0), page = r.i("page", 1);
            if (size > 0) out = new ArrayList<>(out.subList(Math.min(out.size(), (page - 1) * size), Math.min(out.size(), page * size)));
            return Backend.ok(out);
        });
        b.route("/rqqpjg/webApi/queryFillScaleCount", r -> {
            String from = r.p("startDate"), to = r.p("endDate");
            int n = 0;
            for (Map<String, Object> rec : r.store().table("fillCheck")) {
                String d = Store.text(rec.get("CHECKDATE"));
                if (!r.p("userCode").isEmpty() && !r.p("userCode").equals(rec.get("userCode"))) continue;
                if ((from.isEmpty() || d.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                        && (to.isEmpty() || d.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) n++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("SCALECOUNT", String.valueOf(n));
            return Backend.ok(Collections.singletonList(m));
        });
        b.route("/cloudApp/BottleFillingCheckItem/queryBottleFillingCheckItem", r -> {
            Map<String, Object> bottle = BottleRoutes.bottle(r);
            if (bottle == null) return Backend.fail("未查询到该气瓶信息");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("lableno", bottle.get("lableNo"));
            info.put("enterprisesteelno", bottle.get("enterpriseSteelNo"));
            info.put("standard", bottle.get("standard"));
            info.put("orgname", bottle.get("manufacturer"));
            info.put("usestatus", bottle.get("useStatus"));
            info.put("fillingstatus", Store.text(bottle.get("fillingStatus")).isEmpty() ? 0 : bottle.get("fillingStatus"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("bottleInfos", info);
            Map<String, String> f = new LinkedHashMap<>();
            f.put("phase", "before");
            d.put("rowBefore", r.store().find("fillCheckItem", f));
            f.put("phase", "after");
            d.put("rowAfter", r.store().find("fillCheckItem", f));
            return Backend.ok(d);
        });
        b.route("/cloudApp/BottleFillingCheckItem/saveBottleFillingCheckItem", r -> {
            Map<String, Object> row = new LinkedHashMap<>(Backend.data(r));
            row.put("id", r.store().newId());
            r.store().table("fillCheckItemResult").add(row);
            return Backend.ok(Store.text(row.get("id")));
        });
    }
}
