/*
 * Upserts and reads order-reason rows through greenDAO, treating the Code and Type pair as the
 * identity of a row. insertOrderReason looks up the existing row with query and, when there is
 * one, copies its id onto the incoming object so that update overwrites that row instead of adding
 * a duplicate. queryAll lists the rows for one type, and clearData empties the table.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.OrderReasonTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class OrderReasonTableDaoOpen {
    public static void clearData() {
        AbstractDao orderReasonTableDao = FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao();
        orderReasonTableDao.deleteAll();
    }

    /**
     * The update branch relies on the id copied from the stored row. Without it, update could not
     * target the existing row.
     */
    public static void insertOrderReason(OrderReasonTable orderReasonTable) {
        OrderReasonTable selectOrderReason = query(orderReasonTable);
        if (selectOrderReason != null) {
            orderReasonTable.setId(selectOrderReason.getId());
            FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().update(orderReasonTable);
        } else {
            FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().insert(orderReasonTable);
        }
    }

    /**
     * unique() returns null when no row matches both Code and Type, and throws when more than one
     * does.
     */
    public static OrderReasonTable query(OrderReasonTable orderReasonTable) {
        QueryBuilder<OrderReasonTable> orderReasonTableQuery = FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().queryBuilder();
        orderReasonTableQuery.where(OrderReasonTableDao.Properties.Code.eq(orderReasonTable.getCode()), OrderReasonTableDao.Properties.Type.eq(orderReasonTable.getType()));
        return orderReasonTableQuery.unique();
    }

    /**
     * This returns every row of the given type, or an empty list when there are none.
     */
    public static List<OrderReasonTable> queryAll(String type) {
        QueryBuilder<OrderReasonTable> orderReasonTableQuery = FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().queryBuilder();
        orderReasonTableQuery.where(OrderReasonTableDao.Properties.Type.eq(type));
        return orderReasonTableQuery.list();
    }
}
