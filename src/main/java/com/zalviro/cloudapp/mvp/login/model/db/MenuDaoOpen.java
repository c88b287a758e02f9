/*
 * Static helpers over the menu table in the shared greenDAO session: clear every row, read all
 * rows unfiltered, or insert one row without first looking for a matching one.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;

import java.util.List;

public class MenuDaoOpen  {

    public static void
    deleteAll() {
        FutureApplication.getInstance().getDaoSession()
                .getMenuTableDao().deleteAll();
    }

    public static List<MenuTable> getAllMenu() {

        return FutureApplication.getInstance().getDaoSession()
                .getMenuTableDao().queryBuilder().list();
    }

    public static void insertMenu(MenuTable menuTable) {
        FutureApplication.getInstance().getDaoSession().getMenuTableDao()
                .insert(menuTable);

    }


}
