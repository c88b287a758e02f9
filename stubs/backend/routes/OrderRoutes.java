package backend.routes;

import backend.*;

import java.util.*;

/**
 * Stand-in backend (not app code): ORDER area paths. Statement reconciliation settles the orders a
 * deliverer's QR names ("deliverToken;orderIds"): the token must be a live session, every order must exist
 * and not be settled yet.
 */
public class OrderRoutes implements Routes {

    static final Map<String, String> CLASS_NAMES = new HashMap<>();

    static {
        CLASS_NAMES.put("1", "居民用户");
        CLASS_NAMES.put("2", "商业用户");
        CLASS_NAMES.put("3", "工业用户");
        CLASS_NAMES.put("4", "批发用户");
    }

    @Override
    public void register(Backend b) {
        // customer list of the org: quick search over name, phone and code, paged by pageNumber/pageSize
        b.route("/cloudApp/Customer/readCustomerList", r -> {
            String key = r.p("quickSearchStr");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : r.store().table("Customer")) {
                String text = Store.text(c.get("name")) + Store.text(c.get("phone")) + Store.text(c.get("customerCode"));
                if (!key.isEmpty() && !text.contains(key)) continue;
                Map<String, Object> row = new LinkedHashMap<>(c);
                if (!row.containsKey("customerClassName")) row.put("customerClassName", CLASS_NAMES.getOrDefault(Store.text(c.get("customerType")), "居民用户"));
                rows.add(row);
            }
            int size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageNumber", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(rows.size()));
            data.put("rows", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
            return Backend.ok(data);
        });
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
