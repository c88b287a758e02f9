package backend.routes;

import backend.*;

import java.util.*;

/**
 * Stand-in backend (not app code): ORDER area paths. Statement reconciliation settles the orders a
 * deliverer's QR names ("deliverToken;orderIds"): the token must be a live session, every order must exist
 * and not be settled yet.
 */
public class OrderRoutes implements Routes {

    @Override
    public void register(Backend b) {
        b.route("/cloudApp/order/scanSetterOrder", r -> {
            Store s = r.store();
            if (s.first("sessions", "token", r.p("deliverToken")) == null) return Backend.fail("二维码已失效");
            List<Map<String, Object>> orders = new ArrayList<>();
            for (String id : r.p("orderIds").split(",")) {
                Map<String, Object> row = s.first("order", "id", id.trim());
                if (row == null) return Backend.fail("订单不存在：" + id.trim());
                if ("1".equals(Store.text(row.get("settled")))) return Backend.fail("订单已结单：" + Store.text(row.get("orderCode")));
                orders.add(row);
            }
            List<String> codes = new ArrayList<>();
            for (Map<String, Object> row : orders) {
                row.put("settled", "1");
                codes.add(Store.text(row.get("orderCode")));
            }
            Map<String, Object> reply = Backend.ok(codes);
            reply.put("msg", "结单成功");
            return reply;
        });
    }
}
