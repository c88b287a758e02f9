package backend.routes;

import backend.Backend;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.Map;

/**
 * Stand-in backend (not app code): MY area paths that change the signed-in user's own row in the
 * users table (nickname, password, PDA-scan setting); the login and the user info read it back.
 */
public class MyRoutes implements Routes {
    @Override
    public void register(Backend b) {
        b.route("/cloudApp/User/updateUserName", r -> {
            Map<String, Object> u = user(r, r.p("usercode"));
            if (u == null) return Backend.fail("用户不存在");
            if (r.p("username").trim().isEmpty()) return Backend.fail("用户名不能为空");
            u.put("user_nickname", r.p("username").trim());
            return msg("修改成功");
        });
        b.route("/cloudApp/User/updateUserPassword", r -> {
            Map<String, Object> u = user(r, r.p("usercode"));
            if (u == null) return Backend.fail("用户不存在");
            String old = r.p("oldPassword").isEmpty() ? r.p("oldpassword") : r.p("oldPassword");
            if (!old.isEmpty() && !old.equals(Store.text(u.get("password")))) return Backend.fail("原密码错误");
            String pwd = r.p("password").isEmpty() ? r.p("newPassword") : r.p("password");
            if (pwd.isEmpty()) return Backend.fail("密码不能为空");
            u.put("password", pwd);
            return msg("修改成功");
        });
        b.route("/cloudApp/User/saveUserSetting", r -> {
            Map<String, Object> u = user(r, Store.text(r.user.get("user_code")));
            if (u == null) return Backend.fail("用户不存在");
            for (Map.Entry<String, String> e : Backend.data(r).entrySet()) u.put(e.getKey(), e.getValue());
            return Backend.ok("保存成功");
        });
    }

    static Map<String, Object> user(Req r, String code) {
        return r.store().first("users", "user_code", code.isEmpty() ? Store.text(r.user.get("user_code")) : code);
    }

    static Map<String, Object> msg(String text) {
        Map<String, Object> m = Backend.ok(null);
        m.put("msg", text);
        return m;
    }
}
