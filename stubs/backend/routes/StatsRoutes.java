package backend.routes;

import backend.Backend;
import backend.Req;
import backend.Routes;
import backend.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend (not app code): STATS area paths. Bottle overview counts of an organisation by use status
 * (1 qualified, 2 not tested in time, 3 scrapped) and the bottle list of one status, both from the bottle table,
 * so what a count says the list returns. /cloudApp/bottle/getAllLinkDetail answers one bottle's circulation
 * stages (filling, transport, supply, delivery, handover, recycle) from table "bottleLink" (seed
 * stubs/seed/stats.json), keyed by bottleId.
 */
public class StatsRoutes implements Routes {
    @Override
    public void register(Backend b) {
        b.route("/cloudApp/bottle/queryBottleStats", r -> {
            int[] n = new int[4];
            for (Map<String, Object> row : bottles(r, "")) {
                String s = Store.text(row.get("useStatus"));
                if (s.matches("[123]")) n[Integer.parseInt(s)]++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("normalCount", String.valueOf(n[1]));
            data.put("expiredCount", String.valueOf(n[2]));
            data.put("scrappedCount", String.valueOf(n[3]));
            data.put("count", String.valueOf(n[1] + n[2] + n[3]));
            return Backend.ok(data);
        });
        b.route("/cloudApp/bottle/queryBottlesByUseStatus", r -> {
            List<Map<String, Object>> rows = bottles(r, r.p("useStatus"));
            int size = r.i("pageSize", 50), page = r.i("page", 1), total = rows.size();
            return Backend.ok(new ArrayList<>(rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size))));
        });
        b.route("/cloudApp/bottle/getAllLinkDetail", r -> {
            if (r.p("bottleId").isEmpty()) return Backend.fail("气瓶ID不能为空");
            Map<String, Object> row = r.store().first("bottleLink", "bottleId", r.p("bottleId"));
            return row == null ? Backend.fail("未查询到数据") : Backend.ok(row);
        });
    }

    /** the bottles of the request's orgCode (the user's switched org when absent), of one use status when given */
    static List<Map<String, Object>> bottles(Req r, String useStatus) {
        String org = r.p("orgCode").isEmpty() ? HomeRoutes.orgCode(r) : r.p("orgCode");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : r.store().table("bottle")) {
            if (!org.equals(Store.text(row.get("orgcode")))) continue;
            if (!useStatus.isEmpty() && !useStatus.equals(Store.text(row.get("useStatus")))) continue;
            out.add(row);
        }
        return out;
    }
}
