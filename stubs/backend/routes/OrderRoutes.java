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
        // an org's sales: order count, amount and bottles, per deliverer and per product (orders of the period when one is given)
        b.route("/cloudApp/ReportStatistics/queryOrgSalesByPeriod", r -> {
            int orders = 0, volume = 0;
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
                    volume += Integer.parseInt(Store.text(item.get("quantity")));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ordercnt", String.valueOf(orders));
            data.put("amount", String.valueOf(amount));
            data.put("volume", String.valueOf(volume));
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
                row.put("prodAttrRelateId", p.get("id"));
                row.put("productCode", p.get("productCode"));
                row.put("productName", p.get("productName"));
                row.put("productType", "1");
                row.put("moduleCode", p.get("standard"));
                for (Map<String, Object> e : r.store().table("enumValues"))
                    if ("bottlestandard".equals(e.get("typeCode")) && Store.text(p.get("standard")).equals(Store.text(e.get("valueCode")))) row.put("moduleName", e.get("name"));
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
        // customer list of the org: the customers named by customerIds, quick search over name, phone and code, paged by pageNumber/pageSize
        b.route("/cloudApp/Customer/readCustomerList", r -> {
            String key = r.p("quickSearchStr");
            List<String> ids = Arrays.asList(r.p("customerIds").split(","));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : r.store().table("Customer")) {
                String text = Store.text(c.get("name")) + Store.text(c.get("phone")) + Store.text(c.get("customerCode"));
                if (!key.isEmpty() && !text.contains(key)) continue;
                if (!r.p("customerIds").isEmpty() && !ids.contains(Store.text(c.get("id")))) continue;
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
        // a customer from the add-customer screen (customerId when editing), kept as the seeded customers are: name, phone,
        // class, org, and the address sent as its addressListVO (region names from the seeded place of that district)
        b.route("/cloudApp/Customer/createCustomer", r -> {
            Store s = r.store();
            Map<String, Object> c = new LinkedHashMap<>(Backend.data(r));
            String id = r.p("customerId").isEmpty() ? s.newId() : r.p("customerId");
            c.put("id", id);
            c.put("customerId", id);
            if (r.p("customerCode").isEmpty()) c.put("customerCode", "CU" + id);
            c.put("name", r.p("customerName"));
            c.put("phone", r.p("defaultPhone"));
            c.put("address", r.p("detailAddr"));
            c.put("customerType", r.p("customerClassId"));
            c.put("classId", r.p("customerClassId"));
            c.put("customerClassName", CLASS_NAMES.getOrDefault(r.p("customerClassId"), "居民用户"));
            c.put("orgcode", HomeRoutes.orgCode(r));
            c.put("status", 1);
            Map<String, Object> addr = new LinkedHashMap<>();
            addr.put("id", "A" + id);
            addr.put("customerId", id);
            Map<String, Object> place = s.first("places", "adcode", r.p("districtCode"));
            if (place != null) {
                addr.put("provinceName", place.get("province"));
                addr.put("cityName", place.get("city"));
                addr.put("districtName", place.get("district"));
            }
            for (String k : new String[]{"provinceCode", "cityCode", "districtCode", "detailAddr", "floor", "floorType", "shopCode", "deliveryFee"})
                addr.put(k, r.p(k));
            Map<String, Object> shop = s.first("Org", "code", r.p("shopCode"));
            addr.put("shopName", shop == null ? "" : shop.get("name"));
            addr.put("recvPhone", r.p("defaultPhone"));
            addr.put("isDefault", "1");
            c.put("addressListVO", addr);
            s.save("Customer", "id", c);
            return Backend.ok(null);
        });
        // the shops of the session's org (table "Org"), searched by name
        b.route("/cloudApp/Org/queryShopList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> shop : r.store().table("Org")) {
                if (!HomeRoutes.orgCode(r).equals(Store.text(shop.get("orgcode"))) || !Store.text(shop.get("name")).contains(r.p("orgName"))) continue;
                Map<String, Object> row = new LinkedHashMap<>(shop);
                row.put("orgCode", shop.get("code"));
                row.put("orgName", shop.get("name"));
                row.put("orgType", "6");
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("rows", rows);
            return rows.isEmpty() ? Backend.fail("未查询到门店") : Backend.ok(data);
        });
        // a shop's delivery fee rules (table "deliveryFeeConfig", by the shop's orgCode)
        b.route("/cloudApp/order/getDeliveryfeeConfig", r -> {
            Map<String, Object> cfg = r.store().first("deliveryFeeConfig", "orgCode", r.p("orgCode"));
            return cfg == null ? Backend.fail("门店未设置配送费") : Backend.ok(cfg);
        });
        // a new order of the shop for the customer: waits under 待确认 (state 2) unless a deliverer is given
        // (配送中, or 已完成 when autoSettle is 1)
        b.route("/cloudApp/order/createOrderNew", r -> {
            Store s = r.store();
            Map<String, Object> customer = s.first("Customer", "id", r.p("customerId"));
            Map<String, Object> shop = s.first("Org", "code", r.p("shopCode"));
            if (customer == null) return Backend.fail("客户不存在");
            if (shop == null) return Backend.fail("门店不存在");
            List<Map<String, Object>> products = Backend.GSON.fromJson(r.p("productsJsonStr"), List.class);
            if (products == null || products.isEmpty()) return Backend.fail("请选择要购买的商品");
            Map<String, Object> o = new LinkedHashMap<>();
            String id = s.newId();
            double productFee = 0;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> p : products) {
                int n = ((Number) p.get("quantity")).intValue();
                productFee += n * ((Number) p.get("tempPrice")).doubleValue();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", p.get("prodAttrRelateId"));
                item.put("name", p.get("productName"));
                item.put("attributes", p.get("moduleCode"));
                item.put("attributeCodes", p.get("moduleCode"));
                item.put("quantity", String.valueOf(n));
                item.put("deliverQuantity", "0");
                item.put("productFlag", Store.text(p.get("productFlag")));
                items.add(item);
            }
            double deliveryFee = Double.parseDouble(r.p("deliveryFee").isEmpty() ? "0" : r.p("deliveryFee"));
            o.put("id", id);
            o.put("orderCode", "DD" + id);
            o.put("customerId", customer.get("id"));
            o.put("customerCode", customer.get("customerCode"));
            o.put("customerName", customer.get("name"));
            o.put("recPhone", customer.get("phone"));
            o.put("custAddr", r.p("customerAddr"));
            o.put("customerAddrId", r.p("customerAddrId"));
            o.put("custclassName", customer.containsKey("customerClassName") ? customer.get("customerClassName") : CLASS_NAMES.getOrDefault(Store.text(customer.get("customerType")), "居民用户"));
            o.put("membercardNum", customer.get("cardNo"));
            o.put("deliveryFee", String.valueOf(deliveryFee));
            o.put("deliverytype", r.p("deliveryType"));
            o.put("orderTypeCode", r.p("orderTypeCode"));
            o.put("orderSource", "1");
            o.put("payStatus", "0");
            o.put("hasInvoice", r.p("hasInvoice"));
            o.put("remarks", Collections.singletonList(Collections.singletonMap("optContent", r.p("remark"))));
            o.put("placeOrderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            o.put("appointmentStartTime", r.p("deliveryStartTime"));
            o.put("appointmentEndTime", r.p("deliveryStopTime"));
            o.put("productFee", String.valueOf(productFee));
            o.put("totalFee", String.valueOf(productFee + deliveryFee));
            o.put("shop", shop.get("name"));
            o.put("shopCode", shop.get("code"));
            o.put("isCode", 0);
            o.put("customerIsMustCheck", r.i("isMustCheck", 0));
            o.put("orderProductInfoVos", items);
            o.put("orgcode", shop.get("orgcode"));
            Map<String, Object> deliverer = s.first("employees", "code", r.p("deliverCode"));
            if (deliverer != null) {
                o.put("deliverCode", deliverer.get("code"));
                o.put("deliverName", deliverer.get("name"));
            }
            setStatus(s, o, deliverer == null ? "2" : "1".equals(r.p("autoSettle")) ? "5" : "3");
            status(o).put("orderTypeCode", r.p("orderTypeCode"));
            s.table("order").add(o);
            Map<String, Object> reply = Backend.ok(null);
            reply.put("msg", "下单成功");
            return reply;
        });
        // order lists: by state (currentStatus.statusCode), delivery type, one order id, quick search; paged by pageNum
        b.route("/cloudApp/order/deliverOrderList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : r.store().table("order")) {
                String text = Store.text(o.get("orderCode")) + Store.text(o.get("customerName")) + Store.text(o.get("recPhone"));
                if (!r.p("orderStatusCode").isEmpty() && !r.p("orderStatusCode").equals(Store.text(status(o).get("statusCode")))) continue;
                if (!r.p("deliveryType").isEmpty() && !r.p("deliveryType").equals(Store.text(o.get("deliverytype")))) continue;
                if (!r.p("orderId").isEmpty() && !"null".equals(r.p("orderId")) && !r.p("orderId").equals(Store.text(o.get("id")))) continue;
                if (!r.p("quickSearchStr").isEmpty() && !text.contains(r.p("quickSearchStr"))) continue;
                rows.add(o);
            }
            int size = Math.max(1, r.i("pageSize", 10)), page = Math.max(1, r.i("pageNum", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("rows", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
            return Backend.ok(data);
        });
        // order actions (jsonArr + optCode, the same form on every action path): each order must still be in the state
        // the screen saw; 1 allocate to a shop, 3 confirm to a deliverer, 4 return, 5 settle, 6 transfer, 9 cancel
        for (String action : new String[]{"cancelOrder", "confirmOrder", "allocateOrder", "transferOrder", "returnTheOrder",
                "refundOrder", "remindOrder", "deliveryCompleted"})
            b.route("/cloudApp/order/" + action, r -> r.p("jsonArr").isEmpty() ? remind(r) : act(r));
        // the delivery track: the deliverer's reported positions, the shop's and the customer's place
        b.route("/cloudApp/order/getDeliveryOrderGps", r -> {
            Map<String, Object> o = r.store().first("order", "id", r.p("orderId"));
            if (o == null) return Backend.fail("订单不存在");
            Map<String, Object> deliverer = r.store().first("users", "user_code", Store.text(o.get("deliverCode")));
            List<Map<String, Object>> track = new ArrayList<>();
            for (Map<String, Object> g : r.store().table("gps"))
                if (deliverer != null && Store.text(deliverer.get("user_code")).equals(Store.text(g.get("user_code")))) track.add(point(g.get("y"), g.get("x")));
            Map<String, Object> shop = r.store().first("Org", "code", Store.text(o.get("shopCode")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("deliveryGps", track);
            if (shop != null && shop.containsKey("latitude")) data.put("shopGps", point(shop.get("latitude"), shop.get("longitude")));
            if (o.containsKey("latitude")) data.put("customerGps", point(o.get("latitude"), o.get("longitude")));
            return Backend.ok(data);
        });
        // handover of an order's bottles: the records are kept and the order waits for settlement (state 4)
        b.route("/cloudApp/appOpeRecordAPI/batchCommitHandoverAndRecycle", r -> {
            com.google.gson.JsonObject body = Backend.GSON.fromJson(r.body, com.google.gson.JsonObject.class);
            int n = 0;
            for (String kind : new String[]{"handoverRecords", "recycleRecords"})
                for (com.google.gson.JsonElement e : body.getAsJsonArray(kind)) {
                    Map<String, Object> rec = Backend.GSON.fromJson(e, Map.class);
                    rec.put("kind", kind);
                    r.store().table("handover").add(rec);
                    Map<String, Object> o = r.store().first("order", "id", Store.text(rec.get("orderId")));
                    if (o != null) setStatus(r.store(), o, "4");
                    n++;
                }
            Map<String, Object> reply = Backend.ok(String.valueOf(n));
            reply.put("msg", "交付成功");
            return reply;
        });
        // a lease (the PC's lease QR "Lease:<id>") with its order's customer, code and address
        b.route("/cloudApp/Clearmanagement/readRentBottleDetail", r -> {
            Map<String, Object> lease = r.store().first("lease", "id", r.p("orderId"));
            Map<String, Object> o = lease == null ? null : r.store().first("order", "id", Store.text(lease.get("orderId")));
            if (o == null) return Backend.fail("租赁单不存在");
            Map<String, Object> row = new LinkedHashMap<>(lease);
            row.put("cusName", o.get("customerName"));
            row.put("cusCode", o.get("customerCode"));
            row.put("detailAddress", o.get("custAddr"));
            row.put("secondOrderCode", o.get("orderCode"));
            row.put("secondOrderId", o.get("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Collections.singletonList(row));
            data.put("total", 1);
            return Backend.ok(data);
        });
        // the deposit voucher photos of a lease's order
        b.route("/cloudApp/Clearmanagement/uploadDepositPhoto", r -> {
            Map<String, Object> lease = r.store().first("lease", "orderId", r.p("orderId"));
            if (lease == null) return Backend.fail("租赁单不存在");
            if (r.files.isEmpty()) return Backend.fail("请上传押金凭证");
            lease.put("depositPhotos", String.join(",", r.files.values()));
            return Backend.ok(null);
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
    static final Map<String, String> STATUS = new HashMap<>();

    static {
        STATUS.put("2", "待确认");
        STATUS.put("3", "配送中");
        STATUS.put("4", "待结单");
        STATUS.put("5", "已完成");
        STATUS.put("6", "已取消");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> status(Map<String, Object> o) {
        Object s = o.get("currentStatus");
        if (!(s instanceof Map)) o.put("currentStatus", s = new LinkedHashMap<String, Object>());
        return (Map<String, Object>) s;
    }

    static void setStatus(Store s, Map<String, Object> o, String code) {
        Map<String, Object> st = status(o);
        st.put("statusCode", code);
        st.put("statusName", STATUS.getOrDefault(code, ""));
        st.put("statusChangeId", "SC" + s.newId());
        st.put("timeMillis", String.valueOf(System.currentTimeMillis()));
    }

    static Map<String, Object> point(Object lat, Object lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("latitude", Double.parseDouble(Store.text(lat)));
        p.put("longitude", Double.parseDouble(Store.text(lng)));
        return p;
    }

    static Object remind(Req r) {
        Map<String, Object> o = r.store().first("order", "id", r.p("orderId"));
        if (o == null) return Backend.fail("订单不存在");
        o.put("remindCount", 1 + Integer.parseInt(Store.text(o.getOrDefault("remindCount", "0"))));
        Map<String, Object> reply = Backend.ok(null);
        reply.put("msg", "提醒成功");
        return reply;
    }

    @SuppressWarnings("unchecked")
    static Object act(Req r) {
        Store s = r.store();
        List<Map<String, Object>> items = Backend.GSON.fromJson(r.p("jsonArr"), List.class);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> it : items) {
            Map<String, Object> o = s.first("order", "id", Store.text(it.get("orderId")));
            if (o == null) return Backend.fail("订单不存在");
            if (!Store.text(status(o).get("statusChangeId")).equals(Store.text(it.get("statusChangeId")))) return Backend.fail("订单状态已变更，请刷新");
            orders.add(o);
        }
        String opt = r.p("optCode");
        Map<String, Object> deliverer = s.first("users", "user_code", r.p("delworkercode"));
        if ((opt.equals("3") || opt.equals("6")) && r.p("delworkercode").isEmpty()) return Backend.fail("请选择送气工");
        for (int i = 0; i < orders.size(); i++) {
            Map<String, Object> o = orders.get(i);
            switch (opt) {
                case "1":
                    Map<String, Object> shop = s.first("Org", "code", Store.text(items.get(i).get("shopCode")));
                    if (shop == null) return Backend.fail("门店不存在");
                    o.put("shopCode", shop.get("code"));
                    o.put("shop", shop.get("name"));
                    setStatus(s, o, Store.text(status(o).get("statusCode")));
                    break;
                case "3":
                case "6":
                    o.put("deliverCode", r.p("delworkercode"));
                    if (deliverer != null) o.put("deliverName", deliverer.get("user_nickname"));
                    // assigned bottles "spec@code@qrCode#...": the order's full bottles
                    if (!r.p("bottleCodes").isEmpty()) {
                        List<Map<String, Object>> heavy = new ArrayList<>();
                        for (String bottle : r.p("bottleCodes").split("#")) {
                            String[] f = bottle.split("@", -1);
                            Map<String, Object> h = new LinkedHashMap<>();
                            h.put("standardCode", f[0]);
                            h.put("bottleNo", f.length > 1 && !f[1].isEmpty() ? f[1] : f.length > 2 ? f[2] : "");
                            heavy.add(h);
                        }
                        o.put("heavyBottleList", heavy);
                    }
                    setStatus(s, o, "3");
                    break;
                case "4":
                    setStatus(s, o, "2");
                    break;
                case "5":
                    setStatus(s, o, "5");
                    break;
                case "9":
                    o.put("cancelReasonCode", r.p("reasonCode"));
                    o.put("cancelReason", r.p("reason"));
                    setStatus(s, o, "6");
                    break;
                default:
                    return Backend.fail("未知操作");
            }
        }
        Map<String, Object> reply = Backend.ok(null);
        reply.put("msg", "操作成功");
        return reply;
    }
}
