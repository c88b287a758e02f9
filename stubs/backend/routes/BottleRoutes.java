package backend.routes;

import backend.*;

import java.util.*;

/**
 * Stand-in backend (not app code): BOTTLE area paths. A bottle is looked up by any code the app sends
 * (QR, label, NFC, steel number, id); registration and seal binding write to the "bottle" table, so a
 * later lookup returns what was saved.
 */
@SuppressWarnings("unchecked")
public class BottleRoutes implements Routes {

    static final String[] KEYS = {"qrCode", "qrcode", "lableNo", "labelNo", "labelno", "label", "nfcNo", "nfcno",
            "enterpriseSteelNo", "steelCode", "steelNo", "bottleId", "bottleid", "anycode", "encryptQrcode", "eqrCode"};
    static final String[] COLUMNS = {"qrCode", "lableNo", "labelNo", "nfcNo", "enterpriseSteelNo", "steelCode", "bottleId", "id", "encryptQrcode"};

    /** the bottle that any of the request's codes names, or null */
    public static Map<String, Object> bottle(Req r) {
        for (String k : KEYS) {
            String v = r.p(k).trim();
            if (v.isEmpty()) continue;
            for (String c : COLUMNS) {
                Map<String, Object> row = r.store().first("bottle", c, v);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** form field of a registration -> the column the archive beans (and the org's bottle lists: orgcode) read */
    static final String[][] SAVED = {{"bottleModel", "model"}, {"bottleStandard", "standard"}, {"sbtype", "sbType"}, {"jartype", "jarType"},
            {"jarmedia", "jarMedia"}, {"testresult", "testResult"}, {"usestatus", "useStatus"},
            {"nexttesttime", "nextTestTime"}, {"lasttesttime", "lastTestTime"}, {"invalidtime", "invalidTime"}, {"lastusedate", "lastUseDate"}, {"bottleNature", "nature"},
            {"ownunit", "ownUnit"}, {"orgName", "entOrgName"}, {"orgCode", "orgcode"}, {"uselimit", "useLimit"},
            {"testcycle", "testCycle"}, {"testunit", "testUnit"}, {"registrantName", "creatorName"}, {"registrantName", "creator"}};

    /** a bottle row in the reply shape of the archive beans: coded columns as {valueCode, enumerVaName} (the seeded enum's name),
     *  the stored photo names as the list images */
    public static Map<String, Object> shape(Store s, Map<String, Object> row) {
        Map<String, Object> out = DetectRoutes.labelRow(s, row);
        out.putIfAbsent("nextTestTime", row.get("nextCheckDate"));
        out.putIfAbsent("lastTestTime", row.get("lastCheckDate"));
        String pictures = Store.text(row.get("bottlePicture"));
        if (!pictures.isEmpty()) out.put("images", Arrays.asList(pictures.split(",")));
        return out;
    }

    static Map<String, Object> rows(Store s, Object rows) {
        if (rows instanceof Map) rows = shape(s, (Map<String, Object>) rows);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("rows", rows);
        d.put("owners", new ArrayList<>());
        return d;
    }

    @Override
    public void register(Backend b) {
        for (String p : new String[]{"queryBottleInfo", "queryPelriBex", "queryBottleWithCheck"}) {
            b.route("/cloudApp/bottle/" + p, r -> {
                Map<String, Object> row = bottle(r);
                return row == null ? Backend.fail("未查询到该气瓶信息") : Backend.ok(rows(r.store(), row));
            });
        }
        for (String p : new String[]{"queryBottleById", "queryBottleArchivesById"}) {
            b.route("/cloudApp/bottle/" + p, r -> {
                Map<String, Object> row = bottle(r);
                return row == null ? Backend.fail("未查询到该气瓶信息") : Backend.ok(shape(r.store(), row));
            });
        }
        b.route("/cloudApp/bottle/bindBottleSealCode", r -> {
            Map<String, Object> row = bottle(r);
            if (row == null) return Backend.fail("未查询到该气瓶信息");
            if (r.p("sealQRCode").isEmpty()) return Backend.fail("封签码不能为空");
            Map<String, Object> other = r.store().first("bottle", "sealQRCode", r.p("sealQRCode"));
            if (other != null && other != row) return Backend.fail("该封签已绑定其他气瓶");
            row.put("sealQRCode", r.p("sealQRCode"));
            row.put("seallableno", r.p("sealQRCode"));
            return Backend.ok(rows(r.store(), row));
        });
        // the label number of a scanned label: a bottle's label, or a free label's own code (what a new registration scans)
        b.route("/cloudApp/bottle/queryPelriBexByQRCode", r -> {
            Map<String, Object> row = bottle(r);
            if (row == null && r.p("labelno").trim().isEmpty()) return Backend.fail("标签号不能为空");
            return Backend.ok(row == null ? r.p("labelno").trim() : Store.text(row.get("lableNo")));
        });
        // the session org's chosen manufacturers (orgType "") and test units (orgType "7"), as the Setting screens save them
        b.route("/cloudApp/bottle/getOrgBottleCreatorConfig", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("manufacturers", new ArrayList<>());
            d.put("testunits", new ArrayList<>());
            for (Map<String, Object> m : r.store().table("manufacturers")) {
                if (!HomeRoutes.orgCode(r).equals(Store.text(m.get("orgcode")))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", m.get("code"));
                item.put("name", m.get("name"));
                ((List<Object>) d.get("7".equals(Store.text(m.get("orgType"))) ? "testunits" : "manufacturers")).add(item);
            }
            return Backend.ok(d);
        });
        b.route("/cloudApp/bottle/getQRCodeByNfcNo", r -> {
            Map<String, Object> row = bottle(r);
            if (row == null) return Backend.fail("未查询到该NFC标签");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qrcode", row.get("qrCode"));
            d.put("lableno", row.get("lableNo"));
            d.put("eqrcode", row.get("qrCode"));
            return Backend.ok(d);
        });
        b.route("/cloudApp/bottle/querySteelCode", r -> {
            Map<String, Object> row = bottle(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("rows", row == null ? new ArrayList<>() : Collections.singletonList(shape(r.store(), row)));
            return row == null ? Backend.fail("未查询到该气瓶档案") : Backend.ok(d);
        });
        for (String p : new String[]{"createBottleInfoBySingle", "bindBottleInfoLableBySingle", "updateBottleSubInfo"}) {
            b.route("/cloudApp/bottle/" + p, r -> {
                Map<String, String> f = Backend.data(r);
                String qr = f.getOrDefault("qrCode", "");
                String label = f.containsKey("lableNo") ? f.get("lableNo") : f.getOrDefault("labelNo", "");
                if (qr.isEmpty() && label.isEmpty() && f.getOrDefault("enterpriseSteelNo", "").isEmpty()
                        && f.getOrDefault("bottleNo", "").isEmpty() && bottle(r) == null) return Backend.fail("请扫描气瓶标签");
                Map<String, Object> row = bottle(r);
                if (row == null) {
                    row = new LinkedHashMap<>();
                    String id = r.store().newId();
                    row.put("id", id);
                    row.put("bottleId", id);
                    // a new bottle: created now, not yet in use (待启用)
                    row.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    row.put("flowStatus", "1");
                    r.store().table("bottle").add(row);
                }
                row.putAll(f);
                // the coded columns under the names the archive beans read
                for (String[] c : SAVED) if (f.containsKey(c[0])) row.put(c[1], f.get(c[0]));
                if (Store.text(row.get("bottleId")).isEmpty()) row.put("bottleId", row.get("id"));
                if (!label.isEmpty()) {
                    row.put("lableNo", label);
                    row.put("labelNo", label);
                    // a bottle with no QR code yet is known by its scanned label, as the app takes it (rows.setQrCode(labelNo))
                    if (Store.text(row.get("qrCode")).isEmpty()) row.put("qrCode", label);
                }
                List<String> pictures = new ArrayList<>(r.files.values());
                if (!pictures.isEmpty()) row.put("bottlePicture", String.join(",", pictures));
                return Backend.ok(null);
            });
        }
        b.route("/cloudApp/bottle/queryBottleLableCode", r -> {
            Map<String, Object> row = bottle(r);
            return row == null ? Backend.fail("未查询到该气瓶信息") : Backend.ok(Store.text(row.get("lableNo")));
        });
        b.route("/cloudApp/bottle/updateBottleLableCode", r -> {
            Map<String, Object> row = bottle(r);
            if (row == null) return Backend.fail("未查询到该气瓶信息");
            String code = r.p("lableCode");
            if (code.isEmpty()) return Backend.fail("新标签不能为空");
            row.put("lableNo", code);
            row.put("labelNo", code);
            return Backend.ok(code);
        });
    }
}
