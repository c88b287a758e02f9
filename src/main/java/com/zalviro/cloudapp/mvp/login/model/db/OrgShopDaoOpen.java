/*
 * Stores shop rows per user in greenDAO, treating the Code and UserCode pair as a row's identity.
 * insertOrgShopBean upserts through queryOrgShop, queryAll lists a user's shops, and clearAll
 * empties the table.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.OrgShopTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.OrgShopTable;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class OrgShopDaoOpen {
    public static void clearAll() {
        FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().deleteAll();
    }

    public static void insertOrgShopBean(OrgShopTable orgShopTable) {
        // The branch depends on whether a row with the same Code and UserCode exists; an existing
        // row's id is copied onto the incoming object, since update needs the key.
        OrgShopTable selectOrgShop = queryOrgShop(orgShopTable.getCode(), orgShopTable.getUserCode());
        if (selectOrgShop == null) {
            FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().insert(orgShopTable);
        } else {
            orgShopTable.setId(selectOrgShop.getId());
            FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().update(orgShopTable);
        }
    }

    /**
     * unique() returns null when no row matches both Code and UserCode, and throws when several
     * do.
     */
    public static OrgShopTable queryOrgShop(String code, String userCode) {
        QueryBuilder<OrgShopTable> quert = FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().queryBuilder();
        quert.where(OrgShopTableDao.Properties.Code.eq(code), OrgShopTableDao.Properties.UserCode.eq(userCode));
        return quert.unique();
    }


    /**
     * This returns every shop row for the given user code, or an empty list when there are none.
     */
    public static List<OrgShopTable> queryAll(String usrCode) {
        QueryBuilder<OrgShopTable> quert = FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().queryBuilder();
        quert.where(OrgShopTableDao.Properties.UserCode.eq(usrCode));
        return quert.list();
    }

}
