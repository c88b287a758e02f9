package com.zalviro.cloudapp.mvp.login.model.db;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.OrderReasonTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;

import i.a.a.a;
import i.a.a.j.h_2;

import java.util.List;

public class OrderReasonTableDaoOpen {
    public static void clearData() {
        a orderReasonTableDao = FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao();
        orderReasonTableDao.g();
    }

    public static void insertOrderReason(OrderReasonTable orderReasonTable) {
        // Rows are matched on Code together with Type, so the same code can appear once for each
        // type.
        OrderReasonTable selectOrderReason = query(orderReasonTable);
        if (selectOrderReason != null) {
            // The stored id is copied onto the incoming object, so both refer to the same row key.
            orderReasonTable.setId(selectOrderReason.getId());
            FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().I(orderReasonTable);
        } else {
            FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().t(orderReasonTable);
        }
    }

    public static OrderReasonTable query(OrderReasonTable orderReasonTable) {
        h_2<OrderReasonTable> orderReasonTableQuery = FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().F();
        orderReasonTableQuery.r(OrderReasonTableDao.Properties.Code.a(orderReasonTable.getCode()), OrderReasonTableDao.Properties.Type.a(orderReasonTable.getType()));
        return orderReasonTableQuery.q();
    }

    public static List<OrderReasonTable> queryAll(String type) {
        h_2<OrderReasonTable> orderReasonTableQuery = FutureApplication.getInstance().getDaoSession().getOrderReasonTableDao().F();
        orderReasonTableQuery.r(OrderReasonTableDao.Properties.Type.a(type));
        return orderReasonTableQuery.m();
    }
}
