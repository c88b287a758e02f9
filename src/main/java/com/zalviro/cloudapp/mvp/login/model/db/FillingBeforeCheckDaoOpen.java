package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.FillingBeforeCheckTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.FillingBeforeCheckTable;

import i.a.a.j.h_2;

import java.util.List;

public class FillingBeforeCheckDaoOpen {

    /**
     * Calls the DAO directly with no existence check, unlike
     * CurrentOrgShopsDaoOpen.insertOrgShops, so an equal row is never matched to a stored id
     * first.
     */
    public static void insertOrgShops(FillingBeforeCheckTable orgShopsTable) {
        FutureApplication.getInstance().getDaoSession().getFillingBeforeCheckTableDao().t(orgShopsTable);
    }

    public static List<FillingBeforeCheckTable> queryAll(String createCode) {
        h_2<FillingBeforeCheckTable> queryBuilder = FutureApplication
                .getInstance().getDaoSession().getFillingBeforeCheckTableDao().F();

        queryBuilder.r(FillingBeforeCheckTableDao
                .Properties.CreateCode.a(createCode));

        return queryBuilder.c().d();
    }

}
