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
 * Stand-in backend (not app code): HOME area paths: banner images, the order tip count, enum values,
 * order cancel reasons, the org's shops and the electronic-scale test fill and filling (the platform notice is MsgRoutes'). Seed: stubs/seed/home.json.
 */
public class HomeRoutes implements Routes {
    @Override
    public void register(Backend b) {
        b.open("/cloudApp/PublicModule/getHeaderImgUrls");
        b.route("/cloudApp/PublicModule/getHeaderImgUrls", r -> {
            List<Object> urls = new ArrayList<>();
            for (Map<String, Object> row : r.store().table("banners")) urls.add(row.get("url"));
            return Backend.ok(urls);
        });
        b.route("/cloudApp/order/getCurrentUserOrderTipsCnt", r -> {
            int n = 0;
            for (Map<String, Object> o : r.store().table("order")) {
                Object status = o.get("currentStatus");
                boolean open = status instanceof Map && !"4".equals(Store.text(((Map<?, ?>) status).get("statusCode")));
                if (open && orgCode(r).equals(Store.text(o.get("orgcode")))) n++;
            }
            return Backend.ok(String.valueOf(n));
        });
        b.route("/cloudApp/PublicModule/readEnumValues", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String code : r.p("enumCodes").split(",")) {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> v : r.store().table("enumValues"))
                    if (code.equals(Store.text(v.get("typeCode")))) rows.add(v);
                data.put(code, rows);
            }
            return Backend.ok(data);
        });
        b.route("/cloudApp/order/orderCancelDisplay", r -> Backend.ok(r.store().table("cancelReasons")));
        backend.Route shops = r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> s : r.store().table("Org")) {
                if (!orgCode(r).equals(Store.text(s.get("orgcode")))) continue;
                Map<String, Object> shop = new LinkedHashMap<>(s);
                shop.put("parentCode", s.get("orgcode"));
                shop.put("typeCode", "6");
                shop.put("typeName", "门店");
                shop.put("isTranBotScan", "0");
                rows.add(shop);
            }
            return Backend.ok(rows);
        };
        b.route("/cloudApp/Org/readCurrentOrgShops", shops);
        b.route("/cloudApp/Org/readOrgShops", shops);
        b.route("/cloudApp/Scale/testfill", r -> {
            Map<String, Object> bottle = r.store().first("bottle", "qrCode", r.p("qrCode"));
            if (bottle == null) return Backend.fail("未查询到该气瓶");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("qrCode", r.p("qrCode"));
            row.put("orgcode", orgCode(r));
            r.store().save("testFills", "id", row);
            Map<String, Object> ok = Backend.ok(null);
            ok.put("msg", "试充装成功");
            return ok;
        });
        // a bottle (by its label) filled on the electronic scale
        b.route("/cloudApp/Scale/filling", r -> {
            Map<String, Object> bottle = r.store().first("bottle", "lableNo", r.p("lableNo"));
            if (bottle == null) return Backend.fail("未查询到该气瓶");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("qrCode", bottle.get("qrCode"));
            row.put("lableNo", r.p("lableNo"));
            row.put("orgcode", orgCode(r));
            r.store().save("fillings", "id", row);
            return Backend.ok(null);
        });
    }

    static String orgCode(Req r) {
        Map<String, Object> session = r.store().first("sessions", "token", r.p("token"));
        return session == null ? "" : Store.text(session.get("orgcode"));
    }
}
