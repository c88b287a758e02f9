package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.EnumValuesTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.EnumValuesTable;

import i.a.a.j.h_2;

import java.util.List;

/**
 * Model rows and standard rows share one table. Each helper selects rows by either BottleModelCode
 * or BottleStandardCode.
 */
public class EnumValuesDaoOpen {

    public static void insertModel(EnumValuesTable table){

        // The branch depends only on whether any row already holds this model code. The found row
        // is not used further, and its id is not copied onto table.
        if(modelIsContains(table.getBottleModelCode())!=null) {
            FutureApplication
                    .getInstance()
                    .getDaoSession()
                    .getEnumValuesTableDao().I(table);
        }else{
            FutureApplication
                    .getInstance()
                    .getDaoSession()
                    .getEnumValuesTableDao().t(table);
        }
    }

    public static void insertStandard(EnumValuesTable table){

        // Same rule as insertModel, keyed on BottleStandardCode instead.
        if(standardIsContains(table.getBottleStandardCode())!=null) {
            FutureApplication
                    .getInstance()
                    .getDaoSession()
                    .getEnumValuesTableDao().I(table);
        }else{
            FutureApplication
                    .getInstance()
                    .getDaoSession()
                    .getEnumValuesTableDao().t(table);
        }
    }

    /**
     * Returns the first matching row, or null when the query yields null or an empty list.
     */
    public static EnumValuesTable standardIsContains(String enum_code){
        h_2<EnumValuesTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getEnumValuesTableDao().F();

        queryBuilder.r(EnumValuesTableDao.Properties.BottleStandardCode.c(),
                EnumValuesTableDao.Properties.BottleStandardCode.a(enum_code));

        List<EnumValuesTable> list= queryBuilder.m();

        if(list!=null&&list.size()>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * Same lookup as standardIsContains, on BottleModelCode.
     */
    public static EnumValuesTable modelIsContains(String enum_code){
        h_2<EnumValuesTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getEnumValuesTableDao().F();

        queryBuilder.r(EnumValuesTableDao.Properties.BottleModelCode.c(),
                EnumValuesTableDao.Properties.BottleModelCode.a(enum_code));

        List<EnumValuesTable> list= queryBuilder.m();

        if(list!=null&&list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public static List<EnumValuesTable> getModel(){

        h_2<EnumValuesTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getEnumValuesTableDao().F();
        queryBuilder.n(EnumValuesTableDao.Properties.I_exp1);
        queryBuilder.r(EnumValuesTableDao.Properties.BottleModelCode.c());

        return queryBuilder.m();
    }

    public static List<EnumValuesTable> getStandard(String enum_code){
        h_2<EnumValuesTable> queryBuilder=
                FutureApplication.getInstance().getDaoSession().getEnumValuesTableDao().F();
        queryBuilder.r(EnumValuesTableDao.Properties.BottleStandardCode.a(enum_code));
        return queryBuilder.m();
    }

    public static List<EnumValuesTable> getAllStandard(){
        h_2<EnumValuesTable> queryBuilder=
                FutureApplication.getInstance().getDaoSession().getEnumValuesTableDao().F();
        queryBuilder.r(EnumValuesTableDao.Properties.BottleStandardCode.c());
        return queryBuilder.m();
    }

    public static void clearTable(){
        FutureApplication.getInstance().getDaoSession().getEnumValuesTableDao().g();
    }

}
