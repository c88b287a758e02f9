/*
 * Keeps a per-user list of manufacturer names in the greenDAO manufacturer table.
 * insertManufacturer upserts by name and user code through query. The two readers return either
 * the plain names or DefaultInfoBean objects carrying name and row id, and deleteManufacture
 * removes a row by that id.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.ManufacturerTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.ManufacturerTable;
import com.zalviro.cloudapp.mvp.my.model.entity.DefaultInfoBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ManufacturerTableDaoOpen {

    /**
     * 删除表中厂家名称
     *
     * @param defaultInfoBean
     */

    public static void deleteManufacture(DefaultInfoBean defaultInfoBean) {
        // The id comes from a bean built by queryBeanAll, which copies the row's primary key.
        FutureApplication.getInstance().getDaoSession()
                .getManufacturerTableDao().deleteByKey
                (defaultInfoBean.getId());
    }

    public static void
    insertManufacturer(ManufacturerTable manufacturerTable) {
        ManufacturerTable table =
                query(manufacturerTable);
        // Copying the stored key turns the write into an update, so a name is kept once per user
        // code; query's unique() throws if two rows already share both values.
        if (table != null) {
            manufacturerTable.setId(table.getId());
            FutureApplication.getInstance().getDaoSession()
                    .getManufacturerTableDao().update(manufacturerTable);

        } else {
            FutureApplication.getInstance().getDaoSession().getManufacturerTableDao()
                    .insert(manufacturerTable);
        }

    }

    public static ManufacturerTable query(ManufacturerTable
                                                   manufacturerTable) {

        QueryBuilder<ManufacturerTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getManufacturerTableDao().queryBuilder();
        queryBuilder.where(ManufacturerTableDao.Properties
                        .ManufacturerName.eq(manufacturerTable
                        .getManufacturerName()),
                ManufacturerTableDao.Properties.UserCode.eq
                        (manufacturerTable.getUserCode()));
        // Returns null when this user code has no row with this name.
        return queryBuilder.unique();
    }

    public static List<String> queryAll(String userCode) {

        QueryBuilder<ManufacturerTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getManufacturerTableDao().queryBuilder();
        queryBuilder.where(ManufacturerTableDao.Properties.UserCode
                .eq(userCode));
        List<ManufacturerTable> manufacturerTables =
                queryBuilder.build().list();
        List<String> strings = new ArrayList<>();
        // Names come back in the order the query returns them; a user code with no rows gives an
        // empty list.
        for (int i = 0; i < manufacturerTables.size(); i++) {
            strings.add(manufacturerTables.get(i)
                    .getManufacturerName());
        }


        return strings;
    }

    public static List<DefaultInfoBean> queryBeanAll(String
                                                             userCode) {

        QueryBuilder<ManufacturerTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession().getManufacturerTableDao()
                        .queryBuilder();
        queryBuilder.where(ManufacturerTableDao.Properties.UserCode
                .eq(userCode));
        List<ManufacturerTable> manufacturerTables =
                queryBuilder.build().list();
        List<DefaultInfoBean> list = new ArrayList<>();

        for (int i = 0; i < manufacturerTables.size(); i++) {

            ManufacturerTable table = manufacturerTables.get(i);
            DefaultInfoBean infoBean = new DefaultInfoBean();
            infoBean.setName(table.getManufacturerName());
            // Carrying the row key lets deleteManufacture remove exactly this entry later.
            infoBean.setId(table.getId());

            list.add(infoBean);
        }
        return list;
    }
}
