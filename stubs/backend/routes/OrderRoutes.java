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
        // an org's sales: order count, amount and bottles, per deliverer and per product (the org's orders of the period,
        // StatsRoutes' rule: an empty period with time id 5 is today)
        b.route("/cloudApp/ReportStatistics/queryOrgSalesByPeriod", r -> {
            int orders = 0, volume = 0;
            double amount = 0;
            Map<String, Map<String, Object>> delivers = new LinkedHashMap<>(), products = new LinkedHashMap<>();
            for (Map<String, Object> o : StatsRoutes.orders(r, r.p("orgCode"))) {
                if (!StatsRoutes.digits(o.get("placeOrderTime")).startsWith(StatsRoutes.period(r))) continue;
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
                    // named as the order list names a product line: 商品名称-规格
                    String name = Store.text(item.get("name")) + "-" + Store.text(item.get("attributes"));
                    Map<String, Object> p = products.computeIfAbsent(name, k -> new LinkedHashMap<>());
                    p.put("spname", name);
                    p.put("volume", String.valueOf(Integer.parseInt(Store.text(item.get("quantity"))) + Integer.parseInt(Store.text(p.getOrDefault("volume", "0")))));
                    p.put("fee", String.valueOf(Integer.parseInt(Store.text(item.get("quantity"))) * Double.parseDouble(Store.text(item.get("unitPrice")))
                            + Double.parseDouble(Store.text(p.getOrDefault("fee", "0")))));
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
            return Backend.ok(CircRoutes.page(r, rows));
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
        // a customer's details as the details screen reads them: class, status, card, addresses, prices (its own, else
        // the org's product prices), the bottles it holds and its orders
        b.route("/cloudApp/Customer/readCustomerDetail", r -> {
            Store s = r.store();
            Map<String, Object> c = s.first("Customer", "id", r.p("customerId"));
            if (c == null) return Backend.fail("客户不存在");
            Map<String, Object> d = new LinkedHashMap<>(c);
            d.put("customerClassId", Store.text(c.getOrDefault("classId", c.get("customerType"))));
            d.put("customerClassName", c.getOrDefault("customerClassName", CLASS_NAMES.getOrDefault(Store.text(c.get("customerType")), "居民用户")));
            d.put("customerStatus", Store.text(c.get("status")));
            d.put("memberCard", c.get("cardNo"));
            List<Object> addresses = new ArrayList<>();
            if (c.get("addressListVO") instanceof Map) {
                Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) c.get("addressListVO"));
                a.put("address", a.get("detailAddr"));
                a.put("phone", a.get("recvPhone"));
                addresses.add(a);
            }
            d.put("addresses", addresses);
            d.put("custPriceList", prices(s, c, r.p("priceOrgCode")));
            List<Map<String, Object>> held = new ArrayList<>();
            for (Map<String, Object> bottle : s.table("bottle")) {
                String holder = Store.text(bottle.get("holderCode"));
                if (!holder.equals(Store.text(c.get("id"))) && !holder.equals(Store.text(c.get("customerCode")))) continue;
                Map<String, Object> h = new LinkedHashMap<>();
                for (String k : new String[]{"bottleId", "lableNo", "enterpriseSteelNo"}) h.put(k, bottle.get(k));
                h.put("bottleNo", bottle.get("lableNo"));
                Map<String, Object> owner = s.first("orgs", "orgcode", Store.text(bottle.get("orgcode")));
                h.put("entOrgName", owner == null ? "" : owner.get("orgname"));
                for (String[] e : new String[][]{{"useStatus", "bottleStatus"}, {"standard", "bottleStandard"}, {"fillingStatus", ""}, {"flowStatus", ""}, {"nature", ""}}) {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("valueCode", Store.text(bottle.get(e[0])).matches("\\d+") ? Long.valueOf(Store.text(bottle.get(e[0]))) : 0L);
                    v.put("enumerVaName", CircRoutes.enumName(s, e[1], bottle.get(e[0])));
                    h.put(e[0], v);
                }
                held.add(h);
            }
            d.put("custBottles", held);
            d.put("orderList", s.find("order", Collections.singletonMap("customerId", Store.text(c.get("id")))));
            return Backend.ok(Collections.singletonList(d));
        });
        // the details screen's 启用 switch: the customer's status (1 启用, 3 待审核)
        b.route("/cloudApp/Customer/auditCustomer", r -> {
            Map<String, Object> c = r.store().first("Customer", "id", r.p("customerid"));
            if (c == null) return Backend.fail("客户不存在");
            c.put("status", r.p("status"));
            return Backend.ok(null);
        });
        // the customer's own prices: paids and prices are parallel comma lists of product attribute ids and prices
        b.route("/cloudApp/Customer/saveCustomerPrices", r -> {
            Map<String, Object> c = r.store().first("Customer", "id", r.p("customerId"));
            if (c == null) return Backend.fail("客户不存在");
            List<Map<String, Object>> list = prices(r.store(), c, "");
            String[] ids = r.p("paids").split(","), values = r.p("prices").split(",");
            for (int i = 0; i < ids.length && i < values.length; i++) {
                if (ids[i].isEmpty()) continue;
                Map<String, Object> price = null;
                for (Map<String, Object> p : list) if (ids[i].equals(Store.text(p.get("productAttrId")))) price = p;
                if (price == null) list.add(price = new LinkedHashMap<>(Collections.singletonMap("productAttrId", ids[i])));
                price.put("price", values[i]);
                price.put("priceType", "2");
            }
            c.put("custPriceList", list);
            return Backend.ok(null);
        });
        // a user card bound to a customer
        b.route("/cloudApp/Customer/updateCustomerCardNo", r -> {
            Map<String, Object> c = r.store().first("Customer", "id", r.p("customerId"));
            if (c == null) return Backend.fail("客户不存在");
            if (r.p("userCardNo").isEmpty()) return Backend.fail("卡号不能为空");
            c.put("cardNo", r.p("userCardNo"));
            c.put("memberCardNum", r.p("userCardNo"));
            return Backend.ok(null);
        });
        // a scanned user card: its holder (status 1) or, not bound yet, the card alone
        b.route("/cloudApp/Customer/queryGovCustomerinfo", r -> {
            Map<String, Object> c = r.store().first("Customer", "cardNo", r.p("qrCode"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qrCode", r.p("qrCode"));
            d.put("userCardNo", c == null ? r.p("qrCode") : c.get("cardNo"));
            d.put("status", c == null ? "0" : "1");
            d.put("msg", c == null ? "该卡未绑定用户" : "已绑定");
            if (c != null) {
                Map<String, Object> org = r.store().first("orgs", "orgcode", Store.text(c.get("orgcode")));
                d.put("userName", c.get("name"));
                d.put("userType", c.get("customerType"));
                d.put("cardEntId", c.get("orgcode"));
                d.put("cardEntName", org == null ? null : org.get("orgname"));
                d.put("regtime", c.get("createTime"));
            }
            return Backend.ok(d);
        });
        // the agents among the session org's customers (customer class 6)
        b.route("/cloudApp/bottle/getGasAgentCustomers", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : r.store().table("Customer"))
                if (HomeRoutes.orgCode(r).equals(Store.text(c.get("orgcode"))) && "6".equals(Store.text(c.getOrDefault("classId", c.get("customerType")))))
                    rows.add(new LinkedHashMap<>(Map.of("id", Store.text(c.get("id")), "name", Store.text(c.get("name")))));
            return Backend.ok(rows);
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
            // the customer-service ticket sends the switched org's code as the shop: the org sells itself
            Map<String, Object> org = s.first("orgs", "orgcode", r.p("shopCode"));
            if (shop == null && org != null) {
                shop = new LinkedHashMap<>();
                shop.put("code", org.get("orgcode"));
                shop.put("name", org.get("orgname"));
                shop.put("orgcode", org.get("orgcode"));
            }
            if (customer == null) return Backend.fail("客户不存在");
            if (shop == null) return Backend.fail("门店不存在");
            List<Map<String, Object>> products = Backend.GSON.fromJson(r.p("productsJsonStr"), List.class);
            if (products == null || products.isEmpty()) return Backend.fail("请选择要购买的商品");
            Map<String, Object> o = new LinkedHashMap<>();
            String id = s.newId();
            double productFee = 0, deposit = 0;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> p : products) {
                // the order screen's products (quantity, tempPrice, prodAttrRelateId, moduleCode) or the ticket's
                // prices (number, unitPrice, prodPriceId, attrvaluecodes)
                boolean ordered = p.containsKey("tempPrice");
                int n = (int) Double.parseDouble(Store.text(p.get(ordered ? "quantity" : "number")));
                double price = Double.parseDouble(Store.text(p.get(ordered ? "tempPrice" : "unitPrice")));
                productFee += n * price;
                // the ticket's deposit product: numberNot bottles at its deposit and rent, as its 合计 adds them
                if (p.containsKey("depositOrigialPrice"))
                    deposit += Double.parseDouble(Store.text(p.get("numberNot"))) * (Double.parseDouble(Store.text(p.get("depositOrigialPrice")))
                            + Double.parseDouble(Store.text(p.getOrDefault("rentUnitPrice", 0))));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", p.get(ordered ? "prodAttrRelateId" : "prodPriceId"));
                item.put("name", p.get("productName"));
                item.put("attributes", p.get(ordered ? "moduleCode" : "attrvaluecodes"));
                item.put("attributeCodes", p.get(ordered ? "moduleCode" : "attrvaluecodes"));
                item.put("quantity", String.valueOf(n));
                item.put("unitPrice", String.valueOf(price));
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
            // the ticket's 合计 is its products and deposits (it sends its empty-bottle count "1.00" as deliveryFee)
            o.put("totalFee", String.valueOf(products.get(0).containsKey("depositOrigialPrice") ? productFee + deposit : productFee + deliveryFee));
            o.put("businessFee", o.get("totalFee"));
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
                    // the commit confirms the scans that it names (same qrCode and batchNo), as confirmAppOperationRecord does
                    Map<String, String> f = new LinkedHashMap<>();
                    f.put("qrCode", Store.text(rec.get("qrCode")));
                    f.put("batchNo", Store.text(rec.get("batchNo")));
                    if (!f.containsValue("")) for (Map<String, Object> ope : r.store().find("appOpeRecord", f)) ope.put("confirmed", "1");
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

    /**
     * a customer's prices: those saved for it, else the product prices of the org (priceOrgCode, else the customer's
     * org) as per-bottle (type 2) prices
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> prices(Store s, Map<String, Object> c, String org) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (c.get("custPriceList") instanceof List) {
            for (Object p : (List<?>) c.get("custPriceList")) out.add(new LinkedHashMap<>((Map<String, Object>) p));
            return out;
        }
        for (Map<String, Object> p : s.find("productPrices", Collections.singletonMap("orgcode", org.isEmpty() ? Store.text(c.get("orgcode")) : org))) {
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("productAttrId", p.get("id"));
            price.put("productAttrName", p.get("attrvaluenames"));
            price.put("productId", p.get("productId"));
            price.put("productName", p.get("productName"));
            price.put("price", Store.text(p.get("price")));
            price.put("priceType", "2");
            price.put("currency", "元");
            price.put("unitName", "瓶");
            out.add(price);
        }
        return out;
    }

    /** the bottles a settlement sends ([{standardValues, bottleCode}]) as the order's bottle lists ({standardCode, bottleNo}) */
    static List<Map<String, Object>> bottles(String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : Backend.GSON.fromJson(json.isEmpty() ? "[]" : json, List.class)) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("standardCode", ((Map<?, ?>) o).get("standardValues"));
            b.put("bottleNo", ((Map<?, ?>) o).get("bottleCode"));
            out.add(b);
        }
        return out;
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
        // the deliverers the app offers are the org's employees (送气工, as the org switch lists them)
        Map<String, Object> deliverer = s.first("employees", "code", r.p("delworkercode"));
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
                    if (deliverer != null) o.put("deliverName", deliverer.get("name"));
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
                    // settled: how it was paid, the full bottles handed over, the empty ones taken back, the remark
                    o.put("payType", r.p("payType"));
                    o.put("heavyBottleList", bottles(r.p("heavyBottles")));
                    o.put("emptyBottleList", bottles(r.p("bottleArray")));
                    List<Object> remarks = new ArrayList<>((List<?>) o.getOrDefault("remarks", new ArrayList<>()));
                    remarks.add(Collections.singletonMap("optContent", r.p("remark")));
                    o.put("remarks", remarks);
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
