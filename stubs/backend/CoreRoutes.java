/*
 * Answers the app's login paths (by user name or phone, QR code, card number or a face picture
 * that must equal a user's stored one), each issuing a token and listing the user's orgs and held
 * roles, then the org switch that records the chosen org and role on the session and returns that
 * role's menus, the org's deliverers and the push address, the APK download and a Baidu-shaped
 * reverse geocoding reply.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in backend (not app code): login, organisation switch, version/apk and the fixed outside hosts.
 * Users, orgs (with roles, each role listing its menu codes), menus, ver, places and config come from stubs/seed/core.json.
 */
public class CoreRoutes implements Routes {
    @Override
    public void register(Backend b) {
        for (String p : new String[]{"phoneLogin", "scanAPPLogin", "scavengingLogin", "imageLogin"}) b.open("/cloudApp/appLogin/" + p);
        b.route("/cloudApp/appLogin/phoneLogin", r -> {
            Map<String, Object> u = r.store().first("users", "username", r.p("username"));
            if (u == null) u = r.store().first("users", "user_phone", r.p("username"));
            if (u == null || !r.p("password").equals(Store.text(u.get("password")))) return Backend.fail("用户名或密码错误");
            return login(r, u);
        });
        b.route("/cloudApp/appLogin/scanAPPLogin", r -> {
            Map<String, Object> u = r.store().first("users", "user_qrcode", r.p("qrcode"));
            return u == null ? Backend.fail("二维码无效") : login(r, u);
        });
        b.route("/cloudApp/appLogin/scavengingLogin", r -> {
            Map<String, Object> u = r.p("empcard").isEmpty() ? null : r.store().first("users", "user_empcard", r.p("empcard"));
            return u == null ? Backend.fail("卡号未绑定用户") : login(r, u);
        });
        b.route("/cloudApp/appLogin/imageLogin", r -> {
            Map<String, Object> u = null;
            // the uploaded picture must be the same as the face image stored for a user
            for (String file : r.files.values())
                for (Map<String, Object> user : r.store().table("users"))
                    if (u == null && java.util.Arrays.equals(r.store().files.get(file), r.store().files.get(Store.text(user.get("faceImg"))))
                            && r.store().files.get(file) != null) u = user;
            return u == null ? Backend.fail("人脸识别失败") : login(r, u);
        });
        b.route("/cloudApp/appLogin/scanPCLogin", r -> {
            Map<String, Object> row = new LinkedHashMap<>(Backend.data(r));
            row.put("user_code", r.user.get("user_code"));
            r.store().save("pcLogins", "qrcode", row);
            return Backend.ok(null);
        });
        b.route("/cloudApp/appLogin/switchOrg", CoreRoutes::switchOrg);
        b.route("/cloudApp/ver/downloadApk", r -> {
            byte[] apk = r.store().files.get(r.store().config("apkFile"));
            return apk;   // none: a 404, as for a missing file
        });
        b.open("/cloudApp/ver/downloadApk");
        // Baidu reverse geocoding: the seeded place nearest to location=lat,lng
        b.route("/reverse_geocoding/v3/", r -> {
            // Unlike Baidu's service, which turns any coordinate into a real address and needs an
            // ak key, this only picks the seeded place with the smallest summed latitude and
            // longitude difference and reads no parameter but location; e.g. location=30.1,120.2
            // against a place at 30.0,120.0 scores 0.1+0.2=0.3.
            String[] ll = r.p("location").split(",");
            Map<String, Object> best = null;
            double bestD = Double.MAX_VALUE;
            for (Map<String, Object> p : r.store().table("places")) {
                try {
                    double d = Math.abs(Double.parseDouble(ll[0]) - ((Number) p.get("lat")).doubleValue())
                            + Math.abs(Double.parseDouble(ll[1]) - ((Number) p.get("lng")).doubleValue());
                    if (d < bestD) {
                        bestD = d;
                        best = p;
                    }
                } catch (RuntimeException e) {
                    return map("status", 2, "message", "location 参数错误");
                }
            }
            if (best == null) return map("status", 3, "message", "无结果");
            Map<String, Object> component = new LinkedHashMap<>(best);
            component.remove("formatted_address");
            return map("status", 0, "result", map("formatted_address", best.get("formatted_address"),
                    "location", map("lat", best.get("lat"), "lng", best.get("lng")), "addressComponent", component));
        });
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** issues a token, records the session and answers the user with the orgs and roles he holds */
    static Object login(Req r, Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store().save("sessions", "token", map("token", token, "user_code", u.get("user_code")));
        Map<String, Object> data = new LinkedHashMap<>(u);
        data.remove("password");
        data.remove("orgs");
        data.put("token", token);
        List<Object> orgs = new ArrayList<>();
        for (Object o : (List<?>) u.get("orgs")) {
            Map<?, ?> held = (Map<?, ?>) o;
            Map<String, Object> org = r.store().first("orgs", "orgcode", Store.text(held.get("orgcode")));
            if (org == null) continue;
            List<Object> roles = new ArrayList<>();
            for (Object ro : (List<?>) org.get("roles"))
                if (((List<?>) held.get("roles")).contains(((Map<?, ?>) ro).get("rolecode")))
                    roles.add(map("rolecode", ((Map<?, ?>) ro).get("rolecode"), "rolename", ((Map<?, ?>) ro).get("rolename")));
            orgs.add(map("orgcode", org.get("orgcode"), "orgname", org.get("orgname"), "typecode", org.get("orgtypecode"),
                    "typename", org.get("orgtypename"), "orgroles", roles));
        }
        data.put("user_orgs", orgs);
        List<Map<String, Object>> vers = r.store().table("ver");
        if (!vers.isEmpty()) data.put("verinfo", vers.get(vers.size() - 1));
        return Backend.ok(data);
    }

    /** the chosen org with the role's menus (and their sub-menus), the TCP push address and the banner images */
    static Object switchOrg(Req r) {
        Map<String, Object> org = r.store().first("orgs", "orgcode", r.p("orgcode"));
        Map<?, ?> role = null;
        boolean held = false;
        for (Object o : (List<?>) r.user.get("orgs")) {
            Map<?, ?> h = (Map<?, ?>) o;
            if (r.p("orgcode").equals(Store.text(h.get("orgcode"))) && ((List<?>) h.get("roles")).contains(r.p("rolecode"))) held = true;
        }
        if (org != null) for (Object ro : (List<?>) org.get("roles"))
            if (r.p("rolecode").equals(Store.text(((Map<?, ?>) ro).get("rolecode")))) role = (Map<?, ?>) ro;
        if (org == null || role == null || !held) return Backend.fail("无该组织或角色的权限");
        Map<String, Object> session = r.store().first("sessions", "token", r.p("token"));
        session.put("orgcode", org.get("orgcode"));
        session.put("rolecode", role.get("rolecode"));
        Map<String, Object> data = new LinkedHashMap<>(org);
        data.remove("roles");
        data.put("switchOrgCode", org.get("orgcode"));
        data.put("switchOrgName", org.get("orgname"));
        data.put("switchOrgTypeCode", org.get("orgtypecode"));
        data.put("roleTypeCode", role.get("roleTypeCode"));
        data.put("socketip", r.store().config("socketip"));
        data.put("socketport", r.store().config("socketport"));
        List<Object> menus = new ArrayList<>();
        List<?> allowed = (List<?>) role.get("menus");
        for (Map<String, Object> m : r.store().table("menus"))
            if (allowed.contains(m.get("appmenucode"))) menus.add(m);
        data.put("menus", menus);
        List<Object> delivers = new ArrayList<>();
        // the org's deliverers (employee type 3, 送气工), as /cloudApp/User/readCurrentOrgDelivers lists them
        for (Map<String, Object> e : r.store().table("employees"))
            if (Store.text(org.get("orgcode")).equals(Store.text(e.get("orgcode"))) && "3".equals(Store.text(e.get("emptypecode")))) delivers.add(e);
        data.put("delivers", delivers);
        List<Object> imgs = new ArrayList<>();
        for (Map<String, Object> i : r.store().table("banners")) imgs.add(i.get("url"));
        data.put("headerImgUrls", imgs);
        return Backend.ok(data);
    }
}
