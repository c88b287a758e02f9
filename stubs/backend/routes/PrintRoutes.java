package backend.routes;

import backend.Backend;
import backend.Routes;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): PRINT area paths. /cloudApp/Product/readProductPrice lists the org's product
 * prices (table "productPrices", which the shop price screen edits); readProductPriceWithDepositRent gives the same
 * prices as the customer-service ticket reads them (origialPrice, deposit and rent). /cloudApp/Customer/readCustomerQuickSearchList
 * searches the org's customers (table "Customer") by name, phone or code, each with the address it carries (addressListVO).
 * /cloudApp/order/billingOrder keeps the bill in table
 * "billingOrders" (a new orderNo when none is given) and answers the ticket as the lines the app prints
 * (type text/line/qrcode, align left/center/right): the org's name, order number, each product "spec×n" with
 * its amount, deposit and floor fees, the total, the customer's phone and address, and the order number as QR.
 */
public class PrintRoutes implements Routes {
    @Override
    public void register(Backend b) {
        b.route("/cloudApp/Product/readProductPrice", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("prodductPriceVOs", r.store().find("productPrices", java.util.Collections.singletonMap("orgcode", r.p("orgCode"))));
            return Backend.ok(data);
        });
        b.route("/cloudApp/Product/readProductPriceWithDepositRent", r -> {
            List<Map<String, Object>> prices = new ArrayList<>();
            for (Map<String, Object> p : r.store().find("productPrices", java.util.Collections.singletonMap("orgcode", r.p("orgCode")))) {
                Map<String, Object> v = new LinkedHashMap<>(p);
                v.put("origialPrice", p.get("price"));
                v.put("unitPrice", p.get("price"));
                v.put("depositOrigialPrice", p.get("deposit"));
                v.put("depositUnitPrice", p.get("deposit"));
                v.put("rentUnitPrice", p.getOrDefault("rent", 0));
                prices.add(v);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("prodductPriceVOs", prices);
            return Backend.ok(data);
        });
        b.route("/cloudApp/Customer/readCustomerQuickSearchList", r -> {
            String key = r.p("quickSearchStr");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : r.store().table("Customer")) {
                if (!r.p("orgCode").equals(Store.text(c.get("orgcode")))) continue;
                if (!(Store.text(c.get("name")) + Store.text(c.get("phone")) + Store.text(c.get("customerCode"))).contains(key)) continue;
                rows.add(new LinkedHashMap<>(c));
            }
            int size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageNumber", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf((rows.size() + size - 1) / size));
            data.put("rows", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
            return Backend.ok(data);
        });
        b.route("/cloudApp/order/billingOrder", r -> {
            JsonArray products;
            try {
                products = new JsonParser().parse(r.p("products")).getAsJsonArray();
            } catch (RuntimeException e) {
                return Backend.fail("请选择产品规格");
            }
            String orderNo = r.p("orderNo").isEmpty() ? "BL" + r.store().newId() : r.p("orderNo");
            Map<String, Object> bill = new LinkedHashMap<>(Backend.data(r));
            bill.put("orderNo", orderNo);
            r.store().save("billingOrders", "orderNo", bill);
            Map<String, Object> org = r.store().first("orgs", "orgcode", r.p("orgCode"));
            List<Map<String, Object>> lines = new ArrayList<>();
            line(lines, "text", "center", org == null ? "" : Store.text(org.get("orgname")));
            line(lines, "text", "left", "单号：" + orderNo);
            line(lines, "line", "", "");
            for (JsonElement e : products) {
                JsonObject p = e.getAsJsonObject();
                int n = p.has("number") ? p.get("number").getAsInt() : 0;
                double price = p.has("price") ? p.get("price").getAsDouble() : 0;
                String spec = p.has("attrvaluenames") ? p.get("attrvaluenames").getAsString() : "";
                line(lines, "text", "left", spec + "×" + n + "  " + String.format("%.2f", n * price));
            }
            line(lines, "text", "left", "押金：" + r.p("totalDepositPrice") + "  楼层费：" + r.p("floorFee"));
            line(lines, "text", "right", "合计：" + r.p("total"));
            line(lines, "text", "left", "电话：" + r.p("customerPhone"));
            line(lines, "text", "left", "地址：" + r.p("customerAddress"));
            line(lines, "qrcode", "center", orderNo);
            return Backend.ok(lines);
        });
    }

    static void line(List<Map<String, Object>> lines, String type, String align, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("align", align);
        m.put("text", text);
        lines.add(m);
    }
}
