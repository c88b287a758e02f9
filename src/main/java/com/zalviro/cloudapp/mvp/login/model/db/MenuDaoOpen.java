package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;

import java.util.List;

/**
 * Static helpers over the menu table.
 */
public class MenuDaoOpen  {

    public static void
    deleteAll() {
        FutureApplication.getInstance().getDaoSession()
                .getMenuTableDao().g();
    }

    public static List<MenuTable> getAllMenu() {

        return FutureApplication.getInstance().getDaoSession()
                .getMenuTableDao().F().m();
    }

    /**
     * Unlike insertManufacturer, no existing row is looked up before saving.
     */
    public static void insertMenu(MenuTable menuTable) {
        FutureApplication.getInstance().getDaoSession().getMenuTableDao()
                .t(menuTable);

    }


}
