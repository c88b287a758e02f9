/*
 * Static helpers that insert FillingBeforeCheckTable rows through the application's greenDAO
 * session and list the rows whose CreateCode matches a given code.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.FillingBeforeCheckTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.FillingBeforeCheckTable;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class FillingBeforeCheckDaoOpen {

    /**
     * A plain insert with no duplicate check, so repeated calls add repeated rows.
     */
    public static void insertOrgShops(FillingBeforeCheckTable orgShopsTable) {
        FutureApplication.getInstance().getDaoSession().getFillingBeforeCheckTableDao().insert(orgShopsTable);
    }

    /**
     * Returns an empty list when no row carries createCode.
     */
    public static List<FillingBeforeCheckTable> queryAll(String createCode) {
        QueryBuilder<FillingBeforeCheckTable> queryBuilder = FutureApplication
                .getInstance().getDaoSession().getFillingBeforeCheckTableDao().queryBuilder();

        queryBuilder.where(FillingBeforeCheckTableDao
                .Properties.CreateCode.eq(createCode));

        return queryBuilder.build().list();
    }

}
