package backend.routes;

import backend.Backend;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in backend (not app code): LOGIN area paths before sign-in: the SMS check code, registering a
 * user, searching enterprises, their shops and jobs (the org's roles), and joining an organisation.
 * A registered user logs in with phone + password; after joining, his login carries the org and role.
 */
public class LoginRoutes implements Routes {
    final Random random = new Random();

    @Override
    public void register(Backend b) {
        for (String p : new String[]{"User/getSmsCheckCode", "User/saveRegUserInfo", "User/joinOrganization",
                "Org/queryRegEnterprises", "Org/queryNextOrgs", "Org/queryOrgJobs"}) b.open("/cloudApp/" + p);
        b.route("/cloudApp/User/getSmsCheckCode", r -> {
            String phone = r.p("mobileno");
            if (phone.length() != 11) return Backend.fail("手机号码格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            r.store().save("smsCodes", "mobileno", map("mobileno", phone, "code", code));
            return okMsg("验证码已发送");
        });
        b.route("/cloudApp/User/saveRegUserInfo", r -> {
            String phone = r.p("mobileNo");
            Map<String, Object> sms = r.store().first("smsCodes", "mobileno", phone);
            if (sms == null || !Store.text(sms.get("code")).equals(r.p("verifyCode"))) return Backend.fail("验证码错误");
            if (r.store().first("users", "username", phone) != null) return Backend.fail("该手机号已注册");
            r.store().save("users", "username", map("username", phone, "password", r.p("passWord"), "user_code", phone,
                    "user_nickname", phone, "user_phone", phone, "sex", r.p("gender"), "orgs", new ArrayList<>()));
            r.store().delete("smsCodes", java.util.Collections.singletonMap("mobileno", phone));
            return okMsg("注册成功");
        });
        b.route("/cloudApp/Org/queryRegEnterprises", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> org : r.store().table("orgs"))
                if (Store.text(org.get("orgname")).contains(r.p("keyWords")))
                    rows.add(map("code", org.get("orgcode"), "name", org.get("orgname"), "addr", org.get("localaddr")));
            return Backend.ok(rows);
        });
        b.route("/cloudApp/Org/queryNextOrgs", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> shop : r.store().find("Org", java.util.Collections.singletonMap("orgcode", r.p("orgCode"))))
                if (Store.text(shop.get("name")).contains(r.p("keyWords")))
                    rows.add(map("code", shop.get("code"), "name", shop.get("name"), "addr", shop.get("address")));
            return Backend.ok(rows);
        });
        b.route("/cloudApp/Org/queryOrgJobs", r -> {
            Map<String, Object> org = r.store().first("orgs", "orgcode", r.p("orgCode"));
            if (org == null) return Backend.fail("企业不存在");
            List<Object> rows = new ArrayList<>();
            for (Object ro : (List<?>) org.get("roles"))
                rows.add(map("code", ((Map<?, ?>) ro).get("rolecode"), "name", ((Map<?, ?>) ro).get("rolename")));
            return Backend.ok(rows);
        });
        b.route("/cloudApp/User/joinOrganization", r -> {
            Map<String, Object> user = r.store().first("users", "user_code", r.p("userCode"));
            if (user == null) return Backend.fail("用户不存在");
            if (r.store().first("orgs", "orgcode", r.p("orgCode")) == null) return Backend.fail("企业不存在");
            if (r.p("jobCode").isEmpty()) return Backend.fail("请选择岗位");
            List<Object> roles = new ArrayList<>();
            roles.add(r.p("jobCode"));
            @SuppressWarnings("unchecked") List<Object> orgs = (List<Object>) user.get("orgs");
            orgs.add(map("orgcode", r.p("orgCode"), "roles", roles, "shopCode", r.p("shopCode")));
            user.put("user_nickname", r.p("userName"));
            return okMsg("加入成功");
        });
    }

    static Map<String, Object> okMsg(String msg) {
        Map<String, Object> m = Backend.ok(null);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
