/*
 * Static helpers over greenDAO's EnumValuesTable. A row is read as a bottle model when
 * BottleModelCode is set and as a bottle standard when BottleStandardCode is set. insertModel and
 * insertStandard replace by code: they check for the code with modelIsContains or
 * standardIsContains, delete every row holding it, then insert. getModel lists model rows ordered
 * by I_exp1, and the standard getters list standard rows, either all of them or by code.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.EnumValuesTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.EnumValuesTable;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class EnumValuesDaoOpen {

    public static void insertModel(EnumValuesTable table){

        // The table has no key, so update cannot reach a stored row. A row already holding this
        // model code is deleted by that code, and table is inserted in its place.
        if(modelIsContains(table.getBottleModelCode())!=null) {
            // The delete runs in SQL against all rows with this code. Entities the session has
            // already loaded stay in its cache.
            FutureApplication
                    .getInstance()
                    .getDaoSession()
                    .getEnumValuesTableDao().queryBuilder()
                    .where(EnumValuesTableDao.Properties.BottleModelCode.eq(table.getBottleModelCode()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // Runs whether or not a delete happened, so each call leaves exactly one row for this
        // model code.
        FutureApplication
                .getInstance()
                .getDaoSession()
                .getEnumValuesTableDao().insert(table);
    }

    /**
     * Mirrors insertModel, keyed on BottleStandardCode.
     */
    public static void insertStandard(EnumValuesTable table){

        if(standardIsContains(table.getBottleStandardCode())!=null) {
            FutureApplication
                    .getInstance()
                    .getDaoSession()
                    .getEnumValuesTableDao().queryBuilder()
                    .where(EnumValuesTableDao.Properties.BottleStandardCode.eq(table.getBottleStandardCode()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        FutureApplication
                .getInstance()
                .getDaoSession()
                .getEnumValuesTableDao().insert(table);
    }

    /**
     * Returns the first matching row, or null; callers here use only whether it is null.
     */
    public static EnumValuesTable standardIsContains(String enum_code){
        QueryBuilder<EnumValuesTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getEnumValuesTableDao().queryBuilder();

        queryBuilder.where(EnumValuesTableDao.Properties.BottleStandardCode.isNotNull(),
                EnumValuesTableDao.Properties.BottleStandardCode.eq(enum_code));

        List<EnumValuesTable> list= queryBuilder.list();

        if(list!=null&&list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public static EnumValuesTable modelIsContains(String enum_code){
        QueryBuilder<EnumValuesTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getEnumValuesTableDao().queryBuilder();

        queryBuilder.where(EnumValuesTableDao.Properties.BottleModelCode.isNotNull(),
                EnumValuesTableDao.Properties.BottleModelCode.eq(enum_code));

        List<EnumValuesTable> list= queryBuilder.list();

        if(list!=null&&list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public static List<EnumValuesTable> getModel(){

        QueryBuilder<EnumValuesTable> queryBuilder=FutureApplication
                .getInstance().getDaoSession().getEnumValuesTableDao().queryBuilder();
        // The order applies when list() builds the query, so setting it before where is fine.
        queryBuilder.orderAsc(EnumValuesTableDao.Properties.I_exp1);
        queryBuilder.where(EnumValuesTableDao.Properties.BottleModelCode.isNotNull());

        return queryBuilder.list();
    }

    public static List<EnumValuesTable> getStandard(String enum_code){
        QueryBuilder<EnumValuesTable> queryBuilder=
                FutureApplication.getInstance().getDaoSession().getEnumValuesTableDao().queryBuilder();
        // Matches rows by standard code only, so several rows can be returned.
        queryBuilder.where(EnumValuesTableDao.Properties.BottleStandardCode.eq(enum_code));
        return queryBuilder.list();
    }

    public static List<EnumValuesTable> getAllStandard(){
        QueryBuilder<EnumValuesTable> queryBuilder=
                FutureApplication.getInstance().getDaoSession().getEnumValuesTableDao().queryBuilder();
        queryBuilder.where(EnumValuesTableDao.Properties.BottleStandardCode.isNotNull());
        return queryBuilder.list();
    }

    /**
     * Removes model and standard rows alike.
     */
    public static void clearTable(){
        FutureApplication.getInstance().getDaoSession().getEnumValuesTableDao().deleteAll();
    }

}
