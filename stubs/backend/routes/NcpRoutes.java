package backend.routes;

import backend.Backend;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): NCP area paths (/cloudApp/cyneNo/*): the signed-in user's info, the
 * declaration enum options (PublicModule rows of the cyneNo enum types, seed stubs/seed/ncp.json), saving a
 * declaration into table "cyneNo" under the list's field names, and the list of the user's (or org's)
 * declarations, newest first.
 */
public class NcpRoutes implements Routes {
    static final String[][] ENUMS = {{"idType", "idType"}, {"relationType", "relationType"},
            {"symptom", "symptom"}, {"temperatureLevel", "temperatureLevel"}, {"travelType", "travelType"}};

    @Override
    public void register(Backend b) {
        list(b);
        b.route("/cloudApp/cyneNo/getUserInfo", r -> {
            Map<String, Object> u = r.user, row = new LinkedHashMap<>();
            row.put("userCode", u.get("user_code"));
            row.put("userName", u.get("user_nickname"));
            row.put("phone", u.get("user_phone"));
            row.put("idCard", u.get("user_idcard"));
            row.put("orgCode", HomeRoutes.orgCode(r));
            return Backend.ok(row);
        });
        b.route("/cloudApp/cyneNo/getEnumData", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String[] e : ENUMS) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> v : r.store().table("PublicModule")) {
                    if (e[1].equals(Store.text(v.get("enumType")))) rows.add(v);
                }
                data.put(e[0], rows);
            }
            return Backend.ok(data);
        });
        b.route("/cloudApp/cyneNo/save", NcpRoutes::save);
    }

    static Object save(Req r) {
        {
            if (r.p("vUsercode").isEmpty()) return Backend.fail("用户信息不能为空");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", r.store().newId());
            row.put("userCode", r.p("vUsercode"));
            row.put("userName", r.p("vUsername"));
            row.put("userIdNum", r.p("vUseridnum"));
            row.put("applyName", r.p("vApplyname"));
            row.put("applyPhone", r.p("vApplyphone"));
            row.put("applyIdNum", r.p("vApplyidnum"));
            row.put("orgCode", r.p("vOrgcode"));
            row.put("address", r.p("vAddress"));
            row.put("longitude", num(r.p("iLongitude")));
            row.put("latitude", num(r.p("iLatitude")));
            row.put("temperatureLevelCode", (long) r.i("iTemperature", 0));
            row.put("temperatureLevelName", name(r, "temperatureLevel", r.p("iTemperature")));
            row.put("symptomsCode", r.p("vSymptoms"));
            List<String> symptoms = new ArrayList<>();
            for (String code : r.p("vSymptoms").split(",")) symptoms.add(name(r, "symptom", code));
            row.put("symptomsName", String.join(",", symptoms));
            row.put("travelState", (long) r.i("iTravelstate", 0));
            row.put("leaveCityName", r.p("vLeavecity"));
            row.put("arrivalCityName", r.p("vArrivalcity"));
            row.put("arrivalDate", r.p("dArrivaldate"));
            row.put("trips", r.p("vTrips"));
            row.put("comment", r.p("vComment"));
            row.put("source", (long) r.i("iSource", 0));
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            r.store().save("cyneNo", "id", row);
            return Backend.ok(row.get("id"));
        }
    }

    void list(Backend b) {
        b.route("/cloudApp/cyneNo/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : r.store().table("cyneNo")) {
                if (!r.p("userCode").isEmpty() ? r.p("userCode").equals(Store.text(row.get("userCode")))
                        : r.p("orgCode").equals(Store.text(row.get("orgCode")))) rows.add(0, row);
            }
            int size = r.i("pageSize", 10), page = r.i("pageNumber", 1), total = rows.size();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", (long) total);
            data.put("rows", rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size)));
            return Backend.ok(data);
        });
    }

    /** the name of a declaration option (PublicModule row of the enum type and code) */
    static String name(Req r, String type, String code) {
        for (Map<String, Object> v : r.store().table("PublicModule"))
            if (type.equals(Store.text(v.get("enumType"))) && code.trim().equals(Store.text(v.get("code")))) return Store.text(v.get("name"));
        return code;
    }

    static Double num(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
