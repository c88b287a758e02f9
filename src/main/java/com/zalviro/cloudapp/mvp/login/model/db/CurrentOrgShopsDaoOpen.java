package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.CurrentOrgShopsTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;

import i.a.a.j.h_2;

import java.util.List;

public class CurrentOrgShopsDaoOpen {
    public static void deleteAll(){
        FutureApplication.getInstance().getDaoSession().getCurrentOrgShopsTableDao().g();
    }
    /**
     * Rows are matched on EmpCard plus Name. When a match exists, its id is copied onto the
     * argument, so the second call carries the stored row's id.
     */
    public static void insertOrgShops(CurrentOrgShopsTable orgShopsTable){
        CurrentOrgShopsTable table=queryOrgShop(orgShopsTable);
        if(table==null){
            FutureApplication.getInstance().getDaoSession().getCurrentOrgShopsTableDao().t(orgShopsTable);
        }else{
            orgShopsTable.setId(table.getId());
            FutureApplication.getInstance().getDaoSession().getCurrentOrgShopsTableDao().I(orgShopsTable);
        }
    }

    public static List<CurrentOrgShopsTable> queryAllShop(String empCard){
        h_2<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().F();

        queryBuilder.r(CurrentOrgShopsTableDao.Properties.EmpCard.a(empCard));

        return queryBuilder.c().d();
    }

    public static List<CurrentOrgShopsTable> queryShopsByEmpCard(String empCard,String name){

        h_2<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().F();

        queryBuilder.r(CurrentOrgShopsTableDao.Properties.EmpCard.a(empCard),
                CurrentOrgShopsTableDao.Properties.Name.d(name));

        return queryBuilder.c().d();
    }

    /**
     * Both EmpCard and Name must match. insertOrgShops uses this to find the existing row for an
     * upsert.
     */
    public static CurrentOrgShopsTable queryOrgShop(CurrentOrgShopsTable orgShopsTable){
        h_2<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().F();

        queryBuilder.r(CurrentOrgShopsTableDao.Properties.EmpCard.a(orgShopsTable.getEmpCard()),
                CurrentOrgShopsTableDao.Properties.Name.a(orgShopsTable.getName()));

        return queryBuilder.q();
    }

    /**
     * Only a null array falls back to queryAllShop. Calling notIn(card) with no station arguments
     * passes an empty array, which takes the filtered path below.
     */
    public static List<CurrentOrgShopsTable> notIn(String card, final String...station){

        if(station==null){
            return queryAllShop(card);
        }

        h_2<CurrentOrgShopsTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getCurrentOrgShopsTableDao().F();

        queryBuilder.r(CurrentOrgShopsTableDao.Properties.EmpCard.a(card),
                CurrentOrgShopsTableDao.Properties.Name.e(station));

        return queryBuilder.c().d();
    }

}
