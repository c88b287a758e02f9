package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.OrgDeliverTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;

import i.a.a.a;
import i.a.a.j.h_2;

import java.util.List;

public class OrgDeliverDaoOpen {

    public static void removeAllOrgDeliver() {
        FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao().g();
    }

    public static void insert(OrgDeliverTable orgDeliverTable) {
        // A deliverer is matched on OrgCode together with UserCode.
        OrgDeliverTable orgDeliver = queryOrgDeliver(orgDeliverTable.getOrgCode(), orgDeliverTable.getUserCode());
        a orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        if (orgDeliver == null) {
            orgDeliverTableDao.t(orgDeliverTable);
        } else {
            // The stored id is copied onto the incoming object, so both refer to the same row key.
            orgDeliverTable.setId(orgDeliver.getId());
            orgDeliverTableDao.I(orgDeliverTable);
        }
    }

    public static List<OrgDeliverTable> queryOrgAllDeliver(String orgCode) {
        a orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        h_2<OrgDeliverTable> queryBuilder = orgDeliverTableDao.F();
        queryBuilder.r(OrgDeliverTableDao.Properties.OrgCode.a(orgCode));
        return queryBuilder.c().d();
    }

    /**
     * 获取除开现在默认配送员
     *
     * @param orgCode
     * @return
     */
    public static List<OrgDeliverTable> queryNotCurrentDeliver(String orgCode, String userId) {
        a orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        // A null userId drops the UserCode condition, so the result equals
        // queryOrgAllDeliver(orgCode). A non-null userId adds a second condition on UserCode.
        if (userId != null) {
            h_2<OrgDeliverTable> queryBuilder = orgDeliverTableDao.F();
            queryBuilder.r(OrgDeliverTableDao.Properties.OrgCode.a(orgCode), OrgDeliverTableDao.Properties.UserCode.d(userId));
            return queryBuilder.c().d();
        } else {
            h_2<OrgDeliverTable> queryBuilder = orgDeliverTableDao.F();
            queryBuilder.r(OrgDeliverTableDao.Properties.OrgCode.a(orgCode));
            return queryBuilder.c().d();
        }
    }

    public static OrgDeliverTable queryOrgDeliver(String orgCode, String UserCode) {
        a orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        h_2<OrgDeliverTable> queryBuilder = orgDeliverTableDao.F();
        queryBuilder.r(OrgDeliverTableDao.Properties.OrgCode.a(orgCode), OrgDeliverTableDao.Properties.UserCode.a(UserCode));
        return queryBuilder.q();
    }
}
