/*
 * Keeps a per-user list of testing stations in greenDAO, treating the station name and UserCode
 * pair as a row's identity. insertTestingStation upserts through query. The two list methods
 * return either just the names or DefaultInfoBean objects carrying each row's name and id.
 * deleteTestingStation removes a row by the id held in such a bean, so it pairs with queryBeanAll.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.TestingStationTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.TestingStationTable;
import com.zalviro.cloudapp.mvp.my.model.entity.DefaultInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class TestingStationTableDaoOpen {
    /**
     * An existing station with the same name for the same user takes over its stored id, so update
     * overwrites it instead of adding a second row.
     */
    public static void insertTestingStation(TestingStationTable table) {
        TestingStationTable selectTable = query(table);
        if (selectTable != null) {
            table.setId(selectTable.getId());
            FutureApplication.getInstance().getDaoSession().getTestingStationTableDao().update(table);
        } else {
            FutureApplication.getInstance().getDaoSession().getTestingStationTableDao().insert(table);
        }
    }

    /**
     * The bean's id must be a TestingStationTable key, as queryBeanAll sets it.
     */
    public static void deleteTestingStation(DefaultInfoBean table) {
        AbstractDao dao = FutureApplication.getInstance().getDaoSession().getTestingStationTableDao();
        dao.deleteByKey(table.getId());
    }

    /**
     * unique() returns null when no row matches the name and user code, and throws if more than
     * one does.
     */
    public static TestingStationTable query(TestingStationTable table) {
        QueryBuilder<TestingStationTable> quert = FutureApplication.getInstance().getDaoSession().getTestingStationTableDao().queryBuilder();
        quert.where(TestingStationTableDao.Properties.TestingStationName.eq(table.getTestingStationName()), TestingStationTableDao.Properties.UserCode.eq(table.getUserCode()));
        return quert.unique();
    }

    /**
     * The names come back in query order, one per row, and the result is an empty list when the
     * user has none.
     */
    public static List<String> queryAll(String userCode) {
        QueryBuilder<TestingStationTable> quert = FutureApplication.getInstance().getDaoSession().getTestingStationTableDao().queryBuilder();
        quert.where(TestingStationTableDao.Properties.UserCode.eq(userCode));
        List<TestingStationTable> list = quert.build().list();
        List<String> stationNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            stationNameList.add(list.get(i).getTestingStationName());
        }
        return stationNameList;
    }

    /**
     * Each bean carries the row's key as its id, which is what deleteTestingStation expects.
     */
    public static List<DefaultInfoBean> queryBeanAll(String userCode) {
        QueryBuilder<TestingStationTable> quert = FutureApplication.getInstance().getDaoSession().getTestingStationTableDao().queryBuilder();
        quert.where(TestingStationTableDao.Properties.UserCode.eq(userCode));
        List<TestingStationTable> list = quert.build().list();
        List<DefaultInfoBean> stationNameList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TestingStationTable table = list.get(i);
            DefaultInfoBean defaultInfoBean = new DefaultInfoBean();
            defaultInfoBean.setName(table.getTestingStationName());
            defaultInfoBean.setId(table.getId());
            stationNameList.add(defaultInfoBean);
        }
        return stationNameList;
    }
}
