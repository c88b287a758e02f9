package backend.routes;

import backend.Backend;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): MY area paths: employees of the session's org (list by audit status and
 * search, detail, audit, create with bound user, roles, shops, deliverers), the user's own settings, nickname,
 * password, avatar and real-name certification, manufacturers / test orgs, shop product prices, and the
 * WeChat pay order (/pay/createOrder), the org's WeChat QR image (/cloudWeixin/getOrgQrcode, made with ZXing).
 * Seed: stubs/seed/my.json.
 */
public class MyRoutes implements Routes {
    @Override
    public void register(Backend b) {
        b.route("/cloudApp/User/readEmpList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String key = r.p("multiSearchStr");
            for (Map<String, Object> e : r.store().table("employees")) {
                if (!HomeRoutes.orgCode(r).equals(Store.text(e.get("orgcode"))) || e.get("empname") == null) continue;
                if (!r.p("auditStatus").isEmpty() && !r.p("auditStatus").equals(Store.text(e.get("auditStatus")))) continue;
                if (!key.isEmpty() && !(Store.text(e.get("empname")) + Store.text(e.get("empcode")) + Store.text(e.get("empphone"))).contains(key)) continue;
                rows.add(e);
            }
            int size = r.i("pageSize", 10), page = r.i("pageNumber", 1), total = rows.size();
            return Backend.ok(map("total", String.valueOf(total),
                    "rows", rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))));
        });
        // the employees of an org or shop (userOrgCode): those of the org, or those the shop was chosen for
        b.route("/cloudApp/User/readOrgEmpList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : r.store().table("employees"))
                if (r.p("userOrgCode").equals(Store.text(e.get("orgcode"))) || java.util.Arrays.asList(Store.text(e.get("shopCodes")).split(",")).contains(r.p("userOrgCode")))
                    rows.add(e);
            int size = r.i("pageSize", 10), page = r.i("pageNumber", 1), total = rows.size();
            return Backend.ok(map("total", String.valueOf(total),
                    "rows", rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))));
        });
        b.route("/cloudApp/User/readEmpDetail", r -> {
            Map<String, Object> e = r.store().first("employees", "empid", r.p("empid"));
            return e == null ? Backend.fail("人员不存在") : Backend.ok(Collections.singletonList(e));
        });
        b.route("/cloudApp/User/getOrgUserCode", r -> {
            Map<String, Object> e = r.store().first("employees", "empid", r.p("empid"));
            return e == null ? Backend.fail("人员不存在") : Backend.ok(map("orgCode", e.get("orgcode")));
        });
        // roles of an org, or of the org a shop belongs to
        b.route("/cloudApp/User/readRoleInfos", r -> {
            Map<String, Object> org = r.store().first("orgs", "orgcode", r.p("orgCode"));
            Map<String, Object> shop = r.store().first("Org", "code", r.p("orgCode"));
            if (org == null && shop != null) org = r.store().first("orgs", "orgcode", Store.text(shop.get("orgcode")));
            List<Object> rows = new ArrayList<>();
            if (org != null) for (Object ro : (List<?>) org.get("roles")) {
                Map<?, ?> role = (Map<?, ?>) ro;
                rows.add(map("code", role.get("rolecode"), "name", role.get("rolename"), "status", "1"));
            }
            return Backend.ok(map("total", String.valueOf(rows.size()), "rows", rows));
        });
        b.route("/cloudApp/User/updateEmployeeStatus", r -> {
            Map<String, Object> e = r.store().first("employees", "empid", r.p("empid"));
            if (e == null) return Backend.fail("人员不存在");
            e.put("auditStatus", r.p("auditStatus"));
            if (!r.p("empTypeCode").isEmpty()) {
                e.put("emptypecode", r.p("empTypeCode"));
                e.put("emptypename", empTypeName(r, r.p("empTypeCode")));
            }
            e.put("roleCode", r.p("roleCode"));
            return Backend.ok(null);
        });
        // the app sends the chosen shops' codes as orgCode; the employee joins the session's org
        b.route("/cloudApp/User/createEmployeeWithBindUser", r -> {
            if (r.p("empname").isEmpty()) return Backend.fail("请输入人员名称");
            String id = r.store().newId();
            r.store().save("employees", "empid", map("empid", id, "orgcode", HomeRoutes.orgCode(r), "entorgcode", HomeRoutes.orgCode(r),
                    "shopCodes", r.p("orgCode"), "empname", r.p("empname"), "name", r.p("empname"), "emptypecode", r.p("emptypecode"),
                    "emptypename", empTypeName(r, r.p("emptypecode")), "typeCode", r.p("emptypecode"), "empcode", r.p("empcode"), "empphone", r.p("empphone"), "empaddr", r.p("empaddr"),
                    "gender", r.i("gender", 1), "empidnum", r.p("empidnum"), "hiredate", r.p("hiredate"), "certname", r.p("certname"),
                    "certno", r.p("certno"), "roleCode", r.p("roleCodesStr"), "auditStatus", "1", "recvCount", 0));
            return Backend.ok(id);
        });
        b.route("/cloudApp/User/readCurrentOrgDelivers", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> e : r.store().table("employees"))
                if (HomeRoutes.orgCode(r).equals(Store.text(e.get("orgcode"))) && "3".equals(Store.text(e.get("emptypecode")))) rows.add(e);
            return Backend.ok(rows);
        });
        b.route("/cloudApp/Org/queryEntShops", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> s : r.store().table("Org"))
                if (r.p("orgCode").equals(Store.text(s.get("orgcode")))) rows.add(map("code", s.get("code"), "name", s.get("name")));
            return Backend.ok(rows);
        });
        // employee card capture: the scanned card (dataType 1), then binding its number to the signed-in employee;
        // a scanned qualification certificate (dataType 2) is bound to the employee at once
        b.route("/cloudApp/User/gatherEmployeeQrCode", r -> {
            Map<String, Object> card = r.store().first("empCards", "qrCode", r.p("qrCode"));
            if (card == null) return Backend.fail("未查询到该卡");
            if (!"2".equals(Store.text(card.get("dataType")))) return Backend.ok(card);
            String empid = r.p("empid").isEmpty() ? Store.text(r.user.get("user_empid")) : r.p("empid");
            if (!Store.text(card.get("empid")).isEmpty() && !Store.text(card.get("empid")).equals(empid)) return Backend.fail("该资格证已绑定其他人员");
            card.put("empid", empid);
            if (empid.equals(Store.text(r.user.get("user_empid")))) r.user.put("user_empcertno", card.get("certno"));
            Map<String, Object> emp = r.store().first("employees", "empid", empid);
            if (emp != null) emp.put("certno", card.get("certno"));
            Map<String, Object> ok = Backend.ok(card);
            ok.put("msg", "绑定成功");
            return ok;
        });
        b.route("/cloudApp/User/updateEmpCardNo", r -> {
            if (r.store().first("empCards", "qrCode", r.p("qrCode")) == null) return Backend.fail("未查询到该卡");
            r.user.put("user_empcard", r.p("cardNo"));
            Map<String, Object> ok = Backend.ok(r.p("cardNo"));
            ok.put("msg", "绑定成功");
            return ok;
        });
        b.route("/cloudApp/User/saveUserSetting", r -> {
            r.user.put("pdaScan", r.i("pdaScan", 0));
            r.user.put("graborderStatus", r.i("graborderStatus", 0));
            return Backend.ok(Store.text(r.user.get("user_code")));
        });
        b.route("/cloudApp/User/updateUserName", r -> {
            if (r.p("username").isEmpty()) return Backend.fail("昵称不能为空");
            r.user.put("user_nickname", r.p("username"));
            return Backend.ok(null);
        });
        b.route("/cloudApp/User/updateUserPassword", r -> {
            Map<String, Object> sms = r.store().first("smsCodes", "mobileno", r.p("mobileno"));
            if (sms == null || !Store.text(sms.get("code")).equals(r.p("checkCode"))) return Backend.fail("验证码错误");
            r.user.put("password", r.p("password"));
            r.store().delete("smsCodes", Collections.singletonMap("mobileno", r.p("mobileno")));
            return Backend.ok(null);
        });
        b.route("/cloudApp/User/updateUserAvatar", r -> {
            if (r.files.isEmpty()) return Backend.fail("请选择头像");
            r.user.put("user_logo", b.url() + "/" + r.files.values().iterator().next());
            return Backend.ok(null);
        });
        b.route("/cloudApp/User/saveUserAuthInfo", r -> {
            if (r.p("userName").isEmpty() || r.p("idcardNo").isEmpty()) return Backend.fail("请填写姓名和身份证号");
            // a submitted certification waits for review: 审核中 (2) on the record and on the user's login answer
            Map<String, Object> row = map("userCode", r.user.get("user_code"), "authStatus", 2, "userName", r.p("userName"),
                    "idcardNo", r.p("idcardNo"), "file1", b.url() + "/" + r.files.get("file1"), "file2", b.url() + "/" + r.files.get("file2"));
            r.store().save("userAuth", "userCode", row);
            r.user.put("user_authstatus", 2);
            return Backend.ok(null);
        });
        b.route("/cloudApp/User/getUserAuthInfo", r -> {
            Map<String, Object> row = r.store().first("userAuth", "userCode", Store.text(r.user.get("user_code")));
            return row == null ? Backend.ok(map("authStatus", -1)) : Backend.ok(row);
        });
        // manufacturers (orgType "") and test orgs (orgType "7") chosen by the session's org
        b.route("/cloudApp/Org/queryFactoryOrgList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : r.store().table("factoryOrgs"))
                if (r.p("orgType").equals(Store.text(f.get("orgType"))) && Store.text(f.get("orgName")).contains(r.p("orgName"))) rows.add(f);
            return Backend.ok(map("total", rows.size(), "rows", DetectRoutes.page(r, rows)));
        });
        // the app sends the chosen orgs' names joined by ':'
        b.route("/cloudApp/Setting/saveBottleManufacturer", r -> {
            if (r.p("names").isEmpty()) return Backend.fail("请选择要添加的机构");
            for (String name : r.p("names").split(":")) {
                Map<String, Object> f = r.store().first("factoryOrgs", "orgName", name);
                if (f == null) return Backend.fail("机构不存在");
                r.store().save("manufacturers", "id", map("id", HomeRoutes.orgCode(r) + "/" + f.get("orgCode"), "orgcode", HomeRoutes.orgCode(r),
                        "orgType", r.p("orgType"), "code", f.get("orgCode"), "name", f.get("orgName")));
            }
            return Backend.ok("");
        });
        b.route("/cloudApp/Setting/getBottleManufacturers", r -> manufacturers(r, ""));
        b.route("/cloudApp/Setting/getOrgBottleTestOrgList", r -> manufacturers(r, "7"));
        // the factories a valve can be switched to: the manufacturers of the org sent (the bottles' org), else the session's
        b.route("/cloudApp/Setting/getSwitchFactoryList", r -> manufacturers(r, ""));
        b.route("/cloudApp/Setting/delBottleManufacturer", r ->
                r.store().delete("manufacturers", Collections.singletonMap("id", r.p("id"))) == 0 ? Backend.fail("未找到要删除的数据") : Backend.ok(r.p("id")));
        b.route("/cloudApp/ProductPrice/loadAllProductPrice", r -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> p : r.store().find("productPrices", Collections.singletonMap("orgcode", r.p("orgCode")))) {
                Map<String, Object> g = groups.computeIfAbsent(Store.text(p.get("productId")), k -> map("id", k, "name", p.get("productName"),
                        "type", "1", "prices", map("productType", "1", "prodductPriceVOs", new ArrayList<>())));
                @SuppressWarnings("unchecked") List<Object> list = (List<Object>) ((Map<String, Object>) g.get("prices")).get("prodductPriceVOs");
                list.add(p);
            }
            return Backend.ok(new ArrayList<>(groups.values()));
        });
        b.route("/cloudApp/ProductPrice/saveProductPrice", r -> {
            Map<String, Object> p = r.store().first("productPrices", "id", r.p("prodAttrrelaId"));
            if (p == null || !r.p("productId").equals(Store.text(p.get("productId")))) return Backend.fail("商品不存在");
            if (Store.text(p.get("prodPriceId")).isEmpty()) p.put("prodPriceId", r.store().newId());
            p.put("price", r.p("price"));
            p.put("volume", r.p("volume"));
            return Backend.ok(Store.text(p.get("prodPriceId")));
        });
        // answered without the envelope: the app reads the WxResultBean itself
        b.route("/pay/createOrder", r -> {
            Map<?, ?> order = Backend.GSON.fromJson(r.body, Map.class);
            if (order == null || order.get("outTradeNo") == null) return Backend.fail("订单内容为空");
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : order.entrySet()) row.put(String.valueOf(e.getKey()), e.getValue());
            r.store().save("payOrders", "outTradeNo", row);
            return map("appId", r.store().config("wxAppId"), "partnerId", r.store().config("wxPartnerId"), "prepayId", "PREPAY" + order.get("outTradeNo"),
                    "nonceStr", r.store().newId(), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "packageValue", "Sign=WXPay", "sign", r.store().config("wxSign"));
        });
        // the org's WeChat QR (推荐新户, loaded as an image): a PNG of the org's QR link (billtype3info.qrCode, else its code)
        b.route("/cloudWeixin/getOrgQrcode", r -> {
            Map<String, Object> org = r.store().first("orgs", "orgcode", r.p("orgCode"));
            if (org == null) return null;
            Object info = org.get("billtype3info");
            String text = info instanceof Map && ((Map<?, ?>) info).get("qrCode") != null ? Store.text(((Map<?, ?>) info).get("qrCode")) : r.p("orgCode");
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return png.toByteArray();
        });
    }

    /** the name of the employee type with this code, as the app's type list gives it; blank for none */
    static Object empTypeName(Req r, String code) {
        Map<String, Object> type = r.store().first("empTypes", "id", code);
        return type == null ? "" : type.get("name");
    }

    static Map<String, Object> manufacturers(Req r, String orgType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String org = r.p("orgCode").isEmpty() ? HomeRoutes.orgCode(r) : r.p("orgCode");
        for (Map<String, Object> m : r.store().table("manufacturers"))
            if (org.equals(Store.text(m.get("orgcode"))) && orgType.equals(Store.text(m.get("orgType")))) rows.add(m);
        return Backend.ok(map("total", rows.size(), "rows", DetectRoutes.page(r, rows)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
