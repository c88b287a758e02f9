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
        // an org's sales: order count and amount, per deliverer and per product (orders of the period when one is given)
        b.route("/cloudApp/ReportStatistics/queryOrgSalesByPeriod", r -> {
            int orders = 0;
            double amount = 0;
            Map<String, Map<String, Object>> delivers = new LinkedHashMap<>(), products = new LinkedHashMap<>();
            for (Map<String, Object> o : r.store().table("order")) {
                if (!r.p("period").isEmpty() && !Store.text(o.get("placeOrderTime")).startsWith(r.p("period"))) continue;
                double fee = Double.parseDouble(Store.text(o.get("totalFee")).isEmpty() ? "0" : Store.text(o.get("totalFee")));
                orders++;
                amount += fee;
                Map<String, Object> d = delivers.computeIfAbsent(Store.text(o.get("deliverCode")), k -> new LinkedHashMap<>());
                d.put("usercode", o.get("deliverCode"));
                d.put("username", o.get("deliverName"));
                d.put("spname", o.get("shop"));
                d.put("fee", String.valueOf(fee + Double.parseDouble(Store.text(d.getOrDefault("fee", "0")))));
                d.put("volume", String.valueOf(1 + Integer.parseInt(Store.text(d.getOrDefault("volume", "0")))));
                Object items = o.get("orderProductInfoVos");
                if (items instanceof List) for (Object it : (List<?>) items) {
                    Map<?, ?> item = (Map<?, ?>) it;
                    Map<String, Object> p = products.computeIfAbsent(Store.text(item.get("name")) + Store.text(item.get("attributes")), k -> new LinkedHashMap<>());
                    p.put("spname", Store.text(item.get("name")) + Store.text(item.get("attributes")));
                    p.put("volume", String.valueOf(Integer.parseInt(Store.text(item.get("quantity"))) + Integer.parseInt(Store.text(p.getOrDefault("volume", "0")))));
                    p.put("fee", Store.text(o.get("productFee")));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ordercnt", String.valueOf(orders));
            data.put("amount", String.valueOf(amount));
            data.put("deliverSumList", new ArrayList<>(delivers.values()));
            data.put("productSumList", new ArrayList<>(products.values()));
            return Backend.ok(data);
        });
        // products a shop sells (gas products are product type 1), at the shop's price
        b.route("/cloudApp/order/queryProductList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : r.store().table("Product")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", p.get("id"));
                row.put("productId", p.get("id"));
                row.put("productCode", p.get("productCode"));
                row.put("productName", p.get("productName"));
                row.put("productType", "1");
                row.put("moduleCode", p.get("standard"));
                row.put("orgCode", r.p("orgCode"));
                row.put("unitPrice", p.get("price"));
                row.put("originalPrice", p.get("price"));
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", rows);
            data.put("total", rows.size());
            return Backend.ok(data);
        });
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
