/*
 * Keeps a table of delivery people per organisation in greenDAO, treating the OrgCode and UserCode
 * pair as a row's identity. insert upserts through queryOrgDeliver, copying the stored id so that
 * update replaces the existing row. The list queries return an organisation's whole set, or that
 * set minus one user. removeAllOrgDeliver empties the table.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.OrgDeliverTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class OrgDeliverDaoOpen {

    public static void removeAllOrgDeliver() {
        FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao().deleteAll();
    }

    public static void insert(OrgDeliverTable orgDeliverTable) {
        OrgDeliverTable orgDeliver = queryOrgDeliver(orgDeliverTable.getOrgCode(), orgDeliverTable.getUserCode());
        AbstractDao orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        // With no stored pair the row is inserted as is. Otherwise the incoming object takes the
        // stored id so that update overwrites that row.
        if (orgDeliver == null) {
            orgDeliverTableDao.insert(orgDeliverTable);
        } else {
            orgDeliverTable.setId(orgDeliver.getId());
            orgDeliverTableDao.update(orgDeliverTable);
        }
    }

    /**
     * This returns every row for the organisation, or an empty list when there are none.
     */
    public static List<OrgDeliverTable> queryOrgAllDeliver(String orgCode) {
        AbstractDao orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        QueryBuilder<OrgDeliverTable> queryBuilder = orgDeliverTableDao.queryBuilder();
        queryBuilder.where(OrgDeliverTableDao.Properties.OrgCode.eq(orgCode));
        return queryBuilder.build().list();
    }

    /**
     * 获取除开现在默认配送员
     *
     * @param orgCode
     * @return
     */
    public static List<OrgDeliverTable> queryNotCurrentDeliver(String orgCode, String userId) {
        AbstractDao orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        // A null userId returns the organisation's full list. Otherwise SQL not-equal drops that
        // user, and it also drops rows whose UserCode is null. For example, org "o" with users
        // "u1" and "u2" and userId "u1" yields only the row for "u2".
        if (userId != null) {
            QueryBuilder<OrgDeliverTable> queryBuilder = orgDeliverTableDao.queryBuilder();
            queryBuilder.where(OrgDeliverTableDao.Properties.OrgCode.eq(orgCode), OrgDeliverTableDao.Properties.UserCode.notEq(userId));
            return queryBuilder.build().list();
        } else {
            QueryBuilder<OrgDeliverTable> queryBuilder = orgDeliverTableDao.queryBuilder();
            queryBuilder.where(OrgDeliverTableDao.Properties.OrgCode.eq(orgCode));
            return queryBuilder.build().list();
        }
    }

    /**
     * unique() returns null when no row has this OrgCode and UserCode, and throws if more than one
     * does.
     */
    public static OrgDeliverTable queryOrgDeliver(String orgCode, String UserCode) {
        AbstractDao orgDeliverTableDao = FutureApplication.getInstance().getDaoSession().getOrgDeliverTableDao();
        QueryBuilder<OrgDeliverTable> queryBuilder = orgDeliverTableDao.queryBuilder();
        queryBuilder.where(OrgDeliverTableDao.Properties.OrgCode.eq(orgCode), OrgDeliverTableDao.Properties.UserCode.eq(UserCode));
        return queryBuilder.unique();
    }
}
