package backend.routes;

import backend.Backend;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): LOC area paths. GPS uploads (x = longitude, y = latitude, sn = device) are
 * kept per device in table "gps" (the last position and how many uploads came), with the signed-in user; the site
 * position reported for the user's switched organisation is kept on its row in "orgs". Baidu's place search (the
 * map search stand-ins, through the fixed-host setting) finds the seeded places (table "places", those of reverse
 * geocoding) whose address holds the query, in the region's city when city_limit is true.
 */
public class LocRoutes implements Routes {
    @Override
    public void register(Backend b) {
        b.route("/cloudApp/onlines/sendgps", r -> {
            if (r.p("x").isEmpty() || r.p("y").isEmpty()) return Backend.fail("坐标为空");
            Map<String, Object> old = r.store().first("gps", "sn", r.p("sn"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("sn", r.p("sn"));
            row.put("x", r.p("x"));
            row.put("y", r.p("y"));
            row.put("user_code", Store.text(r.user.get("user_code")));
            row.put("count", old == null ? 1 : Integer.parseInt(Store.text(old.get("count"))) + 1);
            r.store().save("gps", "sn", row);
            return Backend.ok("");
        });
        b.route("/cloudApp/Org/updateOrgGps", r -> {
            Map<String, Object> org = r.store().first("orgs", "orgcode", HomeRoutes.orgCode(r));
            if (org == null) return Backend.fail("未选择组织");
            if (r.p("longitude").isEmpty() || r.p("latitude").isEmpty()) return Backend.fail("请点击重新定位获取地址");
            org.put("longitude", r.p("longitude"));
            org.put("latitude", r.p("latitude"));
            org.put("localaddr", r.p("localaddr"));
            Map<String, Object> ok = Backend.ok(null);
            ok.put("msg", "上报成功");
            return ok;
        });
        b.route("/place/v2/search", r -> {
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> p : r.store().table("places")) {
                if (r.p("query").isEmpty() || !Store.text(p.get("formatted_address")).contains(r.p("query"))) continue;
                if ("true".equals(r.p("city_limit")) && !Store.text(p.get("city")).startsWith(r.p("region"))) continue;
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("name", Store.text(p.get("street")) + Store.text(p.get("street_number")));
                place.put("location", Map.of("lat", p.get("lat"), "lng", p.get("lng")));
                place.put("address", p.get("formatted_address"));
                place.put("province", p.get("province"));
                place.put("city", p.get("city"));
                place.put("area", p.get("district"));
                results.add(place);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", 0);
            reply.put("message", "ok");
            reply.put("results", results);
            return reply;
        });
    }
}
