package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.OrgShopTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.OrgShopTable;

import i.a.a.j.h_2;

import java.util.List;

public class OrgShopDaoOpen {
    public static void clearAll() {
        FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().g();
    }

    public static void insertOrgShopBean(OrgShopTable orgShopTable) {
        // The branch depends on whether a row with the same Code and UserCode exists; the incoming
        // object keeps its own id in both branches.
        OrgShopTable selectOrgShop = queryOrgShop(orgShopTable.getCode(), orgShopTable.getUserCode());
        if (selectOrgShop == null) {
            FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().t(orgShopTable);
        } else {
            FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().I(orgShopTable);
        }
    }

    public static OrgShopTable queryOrgShop(String code, String userCode) {
        h_2<OrgShopTable> quert = FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().F();
        quert.r(OrgShopTableDao.Properties.Code.a(code), OrgShopTableDao.Properties.UserCode.a(userCode));
        return quert.q();
    }


    /**
     * Returns the shops of one user, selected by UserCode only.
     */
    public static List<OrgShopTable> queryAll(String usrCode) {
        h_2<OrgShopTable> quert = FutureApplication.getInstance().getDaoSession().getOrgShopTableDao().F();
        quert.r(OrgShopTableDao.Properties.UserCode.a(usrCode));
        return quert.m();
    }

}
