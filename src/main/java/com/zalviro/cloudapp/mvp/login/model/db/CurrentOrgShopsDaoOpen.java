/*
 * Static helpers over the greenDAO CurrentOrgShopsTable DAO, reached through the application's
 * DaoSession. Rows are identified by the pair of employee card and shop name. insertOrgShops
 * upserts by first looking up that pair with queryOrgShop. The list queries filter by card, and
 * they can exclude one name or a set of names.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.CurrentOrgShopsTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class CurrentOrgShopsDaoOpen {
    public static void deleteAll(){
        FutureApplication.getInstance().getDaoSession().getCurrentOrgShopsTableDao().deleteAll();
    }
    /**
     * The upsert copies the stored row's id onto the incoming entity, so update writes over that
     * row instead of adding a second one.
     */
    public static void insertOrgShops(CurrentOrgShopsTable orgShopsTable){
        CurrentOrgShopsTable table=queryOrgShop(orgShopsTable);
        if(table==null){
            FutureApplication.getInstance().getDaoSession().getCurrentOrgShopsTableDao().insert(orgShopsTable);
        }else{
            orgShopsTable.setId(table.getId());
            FutureApplication.getInstance().getDaoSession().getCurrentOrgShopsTableDao().update(orgShopsTable);
        }
    }

    /**
     * Returns every row for the card, or an empty list when none match.
     */
    public static List<CurrentOrgShopsTable> queryAllShop(String empCard){
        QueryBuilder<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().queryBuilder();

        queryBuilder.where(CurrentOrgShopsTableDao.Properties.EmpCard.eq(empCard));

        return queryBuilder.build().list();
    }

    /**
     * Keeps rows for the card whose Name differs from name. Under SQL comparison rules, rows with
     * a null Name are dropped as well.
     */
    public static List<CurrentOrgShopsTable> queryShopsByEmpCard(String empCard,String name){

        QueryBuilder<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().queryBuilder();

        queryBuilder.where(CurrentOrgShopsTableDao.Properties.EmpCard.eq(empCard),
                CurrentOrgShopsTableDao.Properties.Name.notEq(name));

        return queryBuilder.build().list();
    }

    /**
     * greenDAO's unique returns null when no row matches and throws when more than one row shares
     * this card and name.
     */
    public static CurrentOrgShopsTable queryOrgShop(CurrentOrgShopsTable orgShopsTable){
        QueryBuilder<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().queryBuilder();

        queryBuilder.where(CurrentOrgShopsTableDao.Properties.EmpCard.eq(orgShopsTable.getEmpCard()),
                CurrentOrgShopsTableDao.Properties.Name.eq(orgShopsTable.getName()));

        return queryBuilder.unique();
    }

    /**
     * station is null only when null is passed explicitly. Calling notIn(card) with no names gives
     * an empty array, not null.
     */
    public static List<CurrentOrgShopsTable> notIn(String card, final String...station){

        if(station==null){
            return queryAllShop(card);
        }

        QueryBuilder<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().queryBuilder();

        queryBuilder.where(CurrentOrgShopsTableDao.Properties.EmpCard.eq(card),
                CurrentOrgShopsTableDao.Properties.Name.notIn(station));

        return queryBuilder.build().list();
    }

}
