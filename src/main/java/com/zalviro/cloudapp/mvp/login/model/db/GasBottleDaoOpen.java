/*
 * Static helpers that read, count, upsert and delete gas bottle scan records in
 * GAS_BOTTLE_INFO_TABLE through the greenDAO session held by FutureApplication. No state is kept
 * here, and each call fetches the DAO from the session again. Most methods AND together filters on
 * batch number, employee card, order, product line, operation type code and a success flag, and
 * every counting method requires success to be true. insertData relies on query to keep one row
 * per batch number, label number and type code. Three methods run raw grouped SQL and return
 * unsaved entities that carry only a bottle standard and a count.
 */
package com.zalviro.cloudapp.mvp.login.model.db;

import android.database.Cursor;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.dao.GasBottleInfoTableDao;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class GasBottleDaoOpen {

    /**
     * GAS_BOTTLE_INFO_TABLE表全部删除
     */
    public static void deleteAll() {
        // Clears every row, whatever the employee, order or type, in one unfiltered delete.
        FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().deleteAll();
    }

    /**
     * 根据通道号删除数据
     */
    public static void deleteBatchNo(String batchNo, String empCard) {
        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        // Conditions passed to where are ANDed, so only rows matching both this batch number and
        // this employee card are selected.
        queryBuilder.where(GasBottleInfoTableDao.Properties.BatchNo.eq(batchNo),
                GasBottleInfoTableDao.Properties.EmpCard.eq
                        (empCard));
        Query<GasBottleInfoTable> lazyList =
                queryBuilder.build();
        if (lazyList != null) {
            List<GasBottleInfoTable> list = lazyList.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Rows are loaded first and then deleted one at a time through the session,
                    // each as its own statement with no shared transaction. Deleting by entity
                    // also removes it from the session's identity scope, which the buildDelete
                    // variants below do not do.
                    FutureApplication.getInstance().getDaoSession()
                            .delete(list.get(i));
                }
            }
        }
    }

    /**
     * 删除钢瓶信息
     *
     * @param batchNo
     * @param bottleStandard
     */
    public static void deleteGasBottleInfoByBatchNoAndBottleStandard(String batchNo, String bottleStandard) {

        QueryBuilder<GasBottleInfoTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.BatchNo.eq(batchNo),
                GasBottleInfoTableDao.Properties.BottleStandard.eq(bottleStandard));
        // executeDeleteWithoutDetachingEntities runs one SQL DELETE without loading rows, so
        // entities already loaded stay in the session's identity scope and may still be served
        // from that cache by a later load by key in the same session.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据id删除钢瓶信息
     *
     * @param id
     */
    public static void deleteId(Long id) {

        // deleteByKey removes the row whose primary key equals id; a key with no row deletes
        // nothing.
        FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().deleteByKey(id);
    }

    /**
     * 根据订单id删除钢瓶信息
     *
     * @param orderId
     */
    public static void deleteOrderId(String orderId) {

        QueryBuilder<GasBottleInfoTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.OrderId.eq(orderId));
        // Removes every row of the order, regardless of employee card, type code or success flag.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * 根据batch_no删除钢瓶信息
     *
     * @param batchNo
     */
    public static void deleteToBatchNo(String batchNo) {

        QueryBuilder<GasBottleInfoTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.BatchNo.eq(batchNo));
        // Removes every row stored under this batch number, whatever its type code or product.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * 按订单类型删除该订单存入的所有数据
     *
     * @param empCard
     * @param orderId
     */
    public static void deleteOrderTypeData(String empCard, String orderId) {
        AbstractDao dao =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao();
        QueryBuilder<GasBottleInfoTable> builder =
                dao.queryBuilder();
        builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq(empCard),
                GasBottleInfoTableDao.Properties.OrderId.eq(orderId));
        // The matches are loaded, then deleteInTx removes them inside one transaction, so the
        // deletes are committed together; an empty match list deletes nothing.
        dao.deleteInTx(builder.build().list());
    }


    /**
     * 按订单类型删除该订单扫描完提交的所有数据
     *
     * @param empCard
     * @param serviceType
     */
    public static void deleteSubmitType(String serviceType, String empCard) {
        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        // The type code arrives as a String here, while the query methods below pass it as an int.
        queryBuilder.where(
                GasBottleInfoTableDao.Properties.OpeTypeCode.eq
                        (serviceType), GasBottleInfoTableDao.Properties.EmpCard.eq(empCard));
        Query<GasBottleInfoTable> lazyList = queryBuilder.build();
        if (lazyList != null) {
            List<GasBottleInfoTable> list = lazyList.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    FutureApplication.getInstance().getDaoSession()
                            .delete(list.get(i));
                }
            }
        }
    }

    /**
     * 按订单类型删除该产品扫描完提交的所有数据
     *
     * @param empCard
     * @param serviceType
     * @param orderProdId
     */
    public static void deleteSubmitType(String serviceType, String empCard, String orderProdId) {
        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        // Same flow as the two-argument overload, narrowed with a third AND condition to a single
        // order product line.
        queryBuilder.where(GasBottleInfoTableDao.Properties.OpeTypeCode.eq
                        (serviceType),
                GasBottleInfoTableDao.Properties.EmpCard.eq(empCard),
                GasBottleInfoTableDao.Properties.OrderProdId.eq
                        (orderProdId));
        Query<GasBottleInfoTable> lazyList = queryBuilder.build();
        if (lazyList != null) {
            List<GasBottleInfoTable> list = lazyList.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    FutureApplication.getInstance().getDaoSession()
                            .delete(list.get(i));
                }
            }
        }
    }

    /**
     * 按用户卡类型删除该类型扫描完提交的所有数据
     *
     * @param empCard
     * @param customerId
     * @param addressId
     */
    public static void deleteUserCardTypeData(String empCard, String customerId, String addressId) {
        AbstractDao dao =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao();
        QueryBuilder<GasBottleInfoTable> builder =
                dao.queryBuilder();
        builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq(empCard),
                GasBottleInfoTableDao.Properties.CustomerId.eq(customerId),
                GasBottleInfoTableDao.Properties.AddressId.eq(addressId));
        // Same load-then-deleteInTx flow as deleteOrderTypeData, but keyed by employee card,
        // customer and address instead of order.
        dao.deleteInTx(builder.build().list());
    }


    /**
     * 查询该产品已保存的钢瓶记录的BatchNo
     * 如果没有扫描到钢瓶，就使用当前的时间戳
     *
     * @param orderProdId
     * @return
     */

    public static String getBatchNo(String orderProdId) {
        QueryBuilder<GasBottleInfoTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.OrderProdId.eq(orderProdId));

        // limit(1) caps the result at one row, so unique() cannot throw when a product has many
        // rows; with no ordering set, the batch number comes from whichever matching row the
        // database returns first.
        GasBottleInfoTable table = queryBuilder.limit(1).build().unique();

        if (table == null) {
            // Fallback when the product has no stored rows: the current time in milliseconds as a
            // decimal string, so two calls for an unsaved product return different values.
            return String.valueOf(System.currentTimeMillis());
        } else {
            return table.getBatchNo();
        }
    }

    /**
     * 插入数据库
     *
     * @param table
     * @return
     */
    public static boolean insertData(GasBottleInfoTable table) {
        // The upsert key is batch number, label number and type code, with the int code turned
        // into text by String.valueOf, for example 2 becomes "2".
        GasBottleInfoTable storedTable = query(table.getBatchNo(),
                table.getLabelNo(), String.valueOf(table.getOpeTypeCode()));
        if (storedTable == null) {
            FutureApplication.getInstance() .getDaoSession().getGasBottleInfoTableDao().insert(table);
            return true;
        } else {
            // Copying the stored key onto the incoming entity makes update overwrite that row
            // instead of adding a second one; both branches return true, so the result never
            // reports which path ran.
            table.setId(storedTable.getId());
            FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().update(table);
            return true;
        }

    }

    /**
     * 更新数据库
     *
     * @param table
     */
    public static void updateNullData(GasBottleInfoTable table) {
        // update matches by primary key, so the entity must already carry an id from an earlier
        // insert or load.
        FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().update(table);
    }

    public static long insertNullData(GasBottleInfoTable table) {
        // Returns the new row id; greenDAO also writes the generated key back into the entity, so
        // it can be passed to updateNullData afterwards.
        return FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao()
                .insert(table);
    }


    /**
     * 判断通道号和之后的EU5880里的标签是否属于同一个
     *
     * @param batchNo  如M2018031914110109(时间 11)1,2,3,4,5(通道)
     * @param index    标签序列号
     * @param serCodes 判断该订单项是 检漏，更换等
     * @return
     */
    public static GasBottleInfoTable query(String batchNo, String index, String serCodes) {
        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.BatchNo.eq
                        (batchNo),
                GasBottleInfoTableDao.Properties.OpeTypeCode.eq
                        (serCodes),
                GasBottleInfoTableDao.Properties.LabelNo.eq
                        (index));

        // unique() returns null when nothing matches and throws greenDAO's DaoException when more
        // than one row matches, so insertData depends on this triple matching at most one row.
        return queryBuilder.unique();

    }




    public static GasBottleInfoTable queryId(Long id) {
        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.Id.eq(id));

        // Id is the primary key, so at most one row can match and unique() returns it or null.
        return queryBuilder.build().unique();

    }


    public static GasBottleInfoTable queryRecordData(String qrCode, String
            batchNo) {

        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.QrCode.eq(qrCode),
                GasBottleInfoTableDao.Properties.BatchNo.eq
                        (batchNo));
        // Returns null when no row has this QR code in the batch; unique() throws if several do.
        return queryBuilder.unique();
    }

    public static void deleteRecordData(String qrCode, String batchNo) {

        // deleteRecordData looks the row up by QR code and batch number, then deletes it by
        // primary key; when no row is found nothing happens.
        GasBottleInfoTable table = queryRecordData(qrCode, batchNo);
        if (null != table) {
            FutureApplication.getInstance().getDaoSession()
                    .getGasBottleInfoTableDao().deleteByKey(table.getId());
        }
    }

    public static List<GasBottleInfoTable> queryRecordData(String
                                                                   batchNo) {

        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.BatchNo.eq
                (batchNo));
        Query<GasBottleInfoTable> lazyList =
                queryBuilder.build();
        if (lazyList != null) {
            // Every row of the batch, with no type code or success filter.
            return lazyList.list();
        }
        return null;
    }


    public static List<GasBottleInfoTable> queryRecordDataByBatchNoAndScanType(String batchNo, String opeTypeCode) {

        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(
                GasBottleInfoTableDao.Properties.BatchNo.eq
                        (batchNo), GasBottleInfoTableDao.Properties.OpeTypeCode.eq
                        (opeTypeCode));
        Query<GasBottleInfoTable> lazyList =
                queryBuilder.build();
        if (lazyList != null) {
            // Rows of the batch limited to one operation type code, successful or not.
            return lazyList.list();
        }
        return null;
    }


    /**
     * 查询同一次扫描中该产品扫描成功的数量
     *
     * @param batchNo1 同一次扫描
     * @param prodID   通过产品ID查
     * @return
     */
    public static long queryBatchNoCount(String batchNo1, String prodID) {
        QueryBuilder<GasBottleInfoTable> queryBuilder = FutureApplication
                .getInstance().getDaoSession().getGasBottleInfoTableDao()
                .queryBuilder();

        queryBuilder.where(
                GasBottleInfoTableDao.Properties.BatchNo.eq
                        (batchNo1),
                GasBottleInfoTableDao.Properties.OrderProdId.eq(prodID),
                GasBottleInfoTableDao.Properties.Success.eq
                        (true));

        // count() issues a COUNT query without loading entities; only successful rows for this
        // batch and product line are counted.
        return queryBuilder.count();


    }

    public static long queryBatchNoCount(String batchNo) {
        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();

        queryBuilder.where(
                GasBottleInfoTableDao.Properties.BatchNo.eq
                        (batchNo),
                GasBottleInfoTableDao.Properties.Success.eq
                        (true));

        // Same count as the overload above but across every product in the batch.
        return queryBuilder.count();


    }


    /**
     * 按规格查询扫描成功的数量
     *
     * @param orderId
     * @param min
     * @param orderProdId
     * @param opeTypeCode
     * @return
     */
    public static long queryStandard(String
                                             orderId, String min,
                                     String orderProdId, int opeTypeCode) {
        QueryBuilder<GasBottleInfoTable> queryBuilder = FutureApplication.getInstance()
                .getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        // Five ANDed filters: a row counts only if its bottle standard, order, type code and
        // product line all match and its success flag is true; for example, three successful rows
        // of one standard in the order and product give 3.
        queryBuilder.where(GasBottleInfoTableDao.Properties.BottleStandard.eq
                        (min),
                GasBottleInfoTableDao.Properties.OrderId.eq
                        (orderId),
                GasBottleInfoTableDao.Properties.OpeTypeCode.eq
                        (opeTypeCode),
                GasBottleInfoTableDao.Properties.OrderProdId.eq(orderProdId),
                GasBottleInfoTableDao.Properties.Success.eq(true));

        // buildCount().count() runs the same COUNT query as queryBuilder.count() in the methods
        // above.
        return queryBuilder.buildCount().count();
    }


    /**
     * 查询是否已经完成扫描
     *
     * @param orderId
     * @param preCode
     * @param orderProdId
     * @return
     */
    public static List<GasBottleInfoTable> queryStandardInfo(String
                                                                     orderId, String preCode,
                                                             String orderProdId, int opeTypeCode) {
        QueryBuilder<GasBottleInfoTable> queryBuilder = FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();
        queryBuilder.where(GasBottleInfoTableDao.Properties.BottleStandard.eq
                        (preCode),
                GasBottleInfoTableDao.Properties.OrderId.eq
                        (orderId),
                GasBottleInfoTableDao.Properties.OpeTypeCode.eq
                        (opeTypeCode),
                GasBottleInfoTableDao.Properties.OrderProdId.eq(orderProdId),
                GasBottleInfoTableDao.Properties.Success.eq(true));

        List<GasBottleInfoTable> list = queryBuilder.build().list();
        // Callers always get a list, so an empty result never reaches them as null.
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;

    }


    /**
     * 按订单类型查询该订单扫描完提交的所有数据
     *
     * @param empCard
     * @param serviceType
     */
    public static List<GasBottleInfoTable> querySubmitType(String empCard, int serviceType) {
        AbstractDao dao =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao();
        // An empty employee card drops the card filter and also the success filter, so failed
        // scans of that type are returned too; "".equalsIgnoreCase(null) is false, so a null card
        // takes the second branch.
        if ("".equalsIgnoreCase(empCard)) {
            QueryBuilder<GasBottleInfoTable> builder =
                    dao.queryBuilder();
            builder.where(GasBottleInfoTableDao.Properties.OpeTypeCode
                    .eq(serviceType));
            return builder.build().list();
        } else {
            QueryBuilder<GasBottleInfoTable> builder =
                    dao.queryBuilder();
            // With a card given, only successful rows for that card and type code are listed.
            builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq
                            (empCard),
                    GasBottleInfoTableDao.Properties.OpeTypeCode
                            .eq(serviceType),
                    GasBottleInfoTableDao.Properties.Success.eq(true));
            return builder.build().list();
        }
    }


    /**
     * 按订单类型查询该订单扫描完提交的所有数据
     *
     * @param empCard
     * @param serviceType
     */
    public static List<GasBottleInfoTable> querySubmitTypeNoOrderCustomer(String empCard, int serviceType) {
        AbstractDao dao =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao();
        // Same empty-card rule as querySubmitType: an empty card lists every row of the type code,
        // successful or not, and a null card takes the second branch.
        if ("".equalsIgnoreCase(empCard)) {
            QueryBuilder<GasBottleInfoTable> builder =
                    dao.queryBuilder();
            builder.where(GasBottleInfoTableDao.Properties.OpeTypeCode
                    .eq(serviceType));
            return builder.build().list();
        } else {
            QueryBuilder<GasBottleInfoTable> builder =
                    dao.queryBuilder();
            // These three equals-empty-string conditions match only rows whose order, customer and
            // address hold the empty string; in SQL a NULL column never equals '', so rows with
            // nulls there are left out. No success filter is applied in this branch.
            builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq
                            (empCard),
                    GasBottleInfoTableDao.Properties.OpeTypeCode
                            .eq(serviceType),
                    GasBottleInfoTableDao.Properties.OrderId.eq
                            (""), GasBottleInfoTableDao.Properties.CustomerId.eq
                            (""), GasBottleInfoTableDao.Properties.AddressId.eq(""));
            return builder.build().list();
        }
    }


    /**
     * 按订单类型查询该订单扫描完提交的所有数据
     *
     * @param empCard
     * @param serviceType
     */
    public static List<GasBottleInfoTable> queryOrderTypeData(String empCard, String orderId, String orderProdId, int serviceType) {

        QueryBuilder<GasBottleInfoTable> builder =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao()
                        .queryBuilder();
        // Narrowest of the three overloads: card, order, product line and type code must all
        // match, and only successful rows are kept.
        builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq(empCard),
                GasBottleInfoTableDao.Properties.OrderId.eq(orderId),
                GasBottleInfoTableDao.Properties.OrderProdId.eq(orderProdId),
                GasBottleInfoTableDao.Properties.OpeTypeCode.eq(serviceType),
                GasBottleInfoTableDao.Properties.Success.eq(true));
        List<GasBottleInfoTable> dataList = builder.build().list();

        return dataList;
    }


    /**
     * 按订单类型查询该订单扫描完提交的所有数据
     *
     * @param empCard
     * @param serviceType
     */
    public static List<GasBottleInfoTable> queryOrderTypeData(String empCard, String orderId, int serviceType) {
        QueryBuilder<GasBottleInfoTable> builder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        // Same as the four-argument overload without the product filter, so it spans every product
        // line of the order.
        builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq(empCard),
                GasBottleInfoTableDao.Properties.OrderId.eq(orderId),
                GasBottleInfoTableDao.Properties.OpeTypeCode.eq(serviceType),
                GasBottleInfoTableDao.Properties.Success.eq(true));
        return builder.build().list();
    }

    /**
     * 查询该订单扫描成功的所有数据
     *
     * @param empCard
     * @param orderId
     */
    public static List<GasBottleInfoTable> queryOrderTypeData(String empCard, String orderId) {
        QueryBuilder<GasBottleInfoTable> builder =
                FutureApplication.getInstance().getDaoSession()
                        .getGasBottleInfoTableDao().queryBuilder();
        // Drops the type code filter too, returning every successful row of the order for this
        // card.
        builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq(empCard),
                GasBottleInfoTableDao.Properties.OrderId.eq(orderId),
                GasBottleInfoTableDao.Properties.Success.eq(true));
        return builder.build().list();
    }

    /**
     * 分组查询
     *
     * @param empCard
     * @param orderId
     * @param serviceType
     * @return
     */
    public static List<GasBottleInfoTable> orderTypeDataGroupBySql(String empCard, String orderId, int serviceType) {
        List<GasBottleInfoTable> gasBottleInfoTableList = new ArrayList<>();
        // Groups the successful rows of the order by bottle standard, giving one result row per
        // standard with its row count. The bound values fill the placeholders in the order order
        // id, employee card, type code, so reordering either side breaks the match. The literal
        // '1' matches the integer 1 that greenDAO stores for a true boolean.
        Cursor cursor =
                FutureApplication.getInstance().getDaoSession()
                        .getDatabase().rawQuery("SELECT BOTTLE_STANDARD standard, COUNT(_id) " +
                                "count " +
                                "from" +
                                " GAS_BOTTLE_INFO_TABLE WHERE ORDER_ID = ?" +
                                " AND " +
                                "EMP_CARD = ? " +
                                "AND " +
                                "OPE_TYPE_CODE = ? " +
                                "AND  SUCCESS= '1'  " +
                                " GROUP BY BOTTLE_STANDARD",
                                new String[]{String.valueOf(orderId), String.valueOf(empCard),
                                        String.valueOf(serviceType)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The entities built here are never stored: only the standard and count are set.
                // For example, three successful rows of standard A and two of standard B give two
                // entries, (A, 3) and (B, 2).
                GasBottleInfoTable table = new GasBottleInfoTable();
                table.setBottleStandard(cursor.getString(0));
                table.setCount(cursor.getInt(1));
                gasBottleInfoTableList.add(table);
            }
            cursor.close();
        }
        return gasBottleInfoTableList;
    }

    /**
     * 按规格统计该通道号下入库扫描成功的数量
     *
     * @param batchNo
     * @return
     */
    public static List<GasBottleInfoTable> queryBottleSpecCountByBatchNo(String batchNo) {
        List<GasBottleInfoTable> gasBottleInfoTableList = new ArrayList<>();
        Cursor cursor =
                FutureApplication.getInstance().getDaoSession()
                        .getDatabase().rawQuery("SELECT BOTTLE_STANDARD, COUNT(_id) from" +
                                " GAS_BOTTLE_INFO_TABLE WHERE BATCH_NO = ?" +
                                " AND OPE_TYPE_CODE = '1' AND SUCCESS= '1' GROUP BY " +
                                "BOTTLE_STANDARD", new String[]{String.valueOf(batchNo)});
        while (cursor.moveToNext()) {
            GasBottleInfoTable table = new GasBottleInfoTable();
            table.setBottleStandard(cursor.getString(0));
            table.setCount(cursor.getInt(1));
            gasBottleInfoTableList.add(table);
        }
        cursor.close();
        return gasBottleInfoTableList;
    }

    /**
     * 根据用户卡类型查询该类型扫描完提交的所有数据
     *
     * @param empCard
     * @param customerId
     * @param addressId
     */
    public static List<GasBottleInfoTable> queryUserCardTypeData(String empCard, String customerId, String addressId, int opeTypeCode) {
        QueryBuilder<GasBottleInfoTable> builder =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao()
                        .queryBuilder();
        builder.where(GasBottleInfoTableDao.Properties.EmpCard.eq(empCard),
                GasBottleInfoTableDao.Properties.CustomerId.eq(customerId),
                GasBottleInfoTableDao.Properties.AddressId.eq(addressId),
                GasBottleInfoTableDao.Properties.OpeTypeCode.eq
                        (opeTypeCode),
                GasBottleInfoTableDao.Properties.Success.eq(true));
        return builder.build().list();
    }

    public static List<GasBottleInfoTable> userCardTypeDataGroupBySql
            (String empCard, String customerId, String addressId, int
                    serviceType) {
        List<GasBottleInfoTable> gasBottleInfoTableList = new ArrayList<>();
        Cursor cursor =
                FutureApplication.getInstance().getDaoSession()
                        .getDatabase().rawQuery("SELECT BOTTLE_STANDARD, " +
                                "COUNT(_id) from" +
                                " GAS_BOTTLE_INFO_TABLE WHERE CUSTOMER_ID " +
                                "= ? AND " +
                                "ADDRESS_ID= ? " +
                                "AND EMP_CARD = ? AND OPE_TYPE_CODE" +
                                " =" +
                                " ? AND SUCCESS= '1' GROUP BY " +
                                "BOTTLE_STANDARD",
                                new String[]{String.valueOf(customerId), String.valueOf(addressId),
                                        String.valueOf(empCard), String.valueOf(serviceType)});
        // Each grouped row becomes an unsaved entity with only the standard (column 0) and the
        // count (column 1) filled in.
        while (cursor.moveToNext()) {
            GasBottleInfoTable table = new GasBottleInfoTable();
            table.setBottleStandard(cursor.getString(0));
            table.setCount(cursor.getInt(1));
            gasBottleInfoTableList.add(table);
        }
        cursor.close();
        return gasBottleInfoTableList;
    }


    /**
     * 按通道号和钢瓶ID查询数据
     *
     * @param QRCode
     * @return
     */
    public static List<GasBottleInfoTable> queryDataByBottleIdsAndBatchNo(String batchNo, String... QRCode) {

        QueryBuilder<GasBottleInfoTable> builder =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao()
                        .queryBuilder();
        // in() matches rows whose BottleId is any of the given values, here the values passed as
        // QRCode, restricted to one batch number.
        builder.where(GasBottleInfoTableDao.Properties.BatchNo.eq(batchNo),
                GasBottleInfoTableDao.Properties.BottleId.in
                        (QRCode));

        return builder.build().list();
    }


    public static void updateDataBaseByBottleIdAndBatchNo(List<GasBottleInfoTable> gasBottleInfoTables) {
        // updateInTx writes each entity back by its primary key inside one transaction; entities
        // loaded by queryDataByBottleIdsAndBatchNo already carry keys, so they can be changed and
        // passed here.
        FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().updateInTx(gasBottleInfoTables);
    }

    /**
     * 查询所有数据
     *
     * @return
     */
    public static List<GasBottleInfoTable> queryAll() {

        QueryBuilder<GasBottleInfoTable> builder =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao()
                        .queryBuilder();
        List<GasBottleInfoTable> gasBottleInfoTableList;
        // When the builder exists, the method returns every row in the table, with no filter and
        // no ordering.
        if (null != builder) {
            gasBottleInfoTableList = builder.list();
        } else {
            gasBottleInfoTableList = null;
        }

        return gasBottleInfoTableList;
    }

    /**
     * 查找历史报修记录
     *
     * @param serCode
     * @param orderPordId
     * @return
     */
    public static List<GasBottleInfoTable> queryHistoryData(String serCode, String orderPordId) {


        QueryBuilder<GasBottleInfoTable> builder =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao()
                        .queryBuilder();
        // serCode is matched against the batch number column and orderPordId against the product
        // line; there is no success filter, and the list is returned whenever the query is built.
        builder.where(GasBottleInfoTableDao.Properties.BatchNo.eq(serCode),
                GasBottleInfoTableDao.Properties.OrderProdId.eq(orderPordId));
        Query<GasBottleInfoTable> lazyList =
                builder.build();
        if (lazyList != null) {
            return lazyList.list();
        }
        return null;
    }

    /**
     * 查询通道号下面各个产品,上传的标签条码数量
     *
     * @param prodID
     * @return 数量
     */

    public static long queryProductIdCount(String prodID, String
            serTypeID) {
        QueryBuilder<GasBottleInfoTable> queryBuilder =
                FutureApplication.getInstance().getDaoSession().getGasBottleInfoTableDao().queryBuilder();

        // serTypeID is matched against the OrderId column, so the result counts successful rows
        // for one product line within one order.
        queryBuilder.where(GasBottleInfoTableDao.Properties.OrderProdId
                        .eq(prodID),
                GasBottleInfoTableDao.Properties.OrderId.eq
                        (serTypeID),
                GasBottleInfoTableDao.Properties.Success.eq
                        (true));
        return queryBuilder.count();

    }


}
