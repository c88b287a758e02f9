/*
 * Maps GasBottleInfoTable entities to rows of a twenty-three-column SQLite table through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues overloads
 * copy an entity into a prepared statement, and the readEntity methods build a new entity or
 * refresh an existing one from a cursor row. All of these share one column order: Properties
 * ordinal k is column k in CREATE TABLE, bind parameter k + 1, and cursor column offset + k, so a
 * field change must be made everywhere at once. The nullable Long id is the key, set from SQLite's
 * row id after insert.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GAS_BOTTLE_INFO_TABLE".
*/
public class GasBottleInfoTableDao extends AbstractDao<GasBottleInfoTable, Long> {

    /**
     * Table name that identifies this DAO's table; it matches the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "GAS_BOTTLE_INFO_TABLE";

    /**
     * Properties of entity GasBottleInfoTable.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. String
         * fields map to TEXT columns, and int and boolean fields to INTEGER columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QrCode = new Property(1, String.class, "qrCode", false, "QR_CODE");
        public final static Property BottleId = new Property(2, String.class, "bottleId", false, "BOTTLE_ID");
        public final static Property Nature = new Property(3, String.class, "nature", false, "NATURE");
        public final static Property LabelNo = new Property(4, String.class, "labelNo", false, "LABEL_NO");
        public final static Property BottleStandard = new Property(5, String.class, "bottleStandard", false, "BOTTLE_STANDARD");
        public final static Property EmpCard = new Property(6, String.class, "empCard", false, "EMP_CARD");
        public final static Property Source = new Property(7, String.class, "source", false, "SOURCE");
        public final static Property BatchNo = new Property(8, String.class, "batchNo", false, "BATCH_NO");
        public final static Property OrderId = new Property(9, String.class, "orderId", false, "ORDER_ID");
        /**
         * IsBuyIns, OpeTypeCode, Count, Success, Code and IsSubmit are the six primitive fields.
         * Their columns are NOT NULL, and they are bound on every write without a null check.
         */
        public final static Property IsBuyIns = new Property(10, int.class, "isBuyIns", false, "IS_BUY_INS");
        public final static Property CustomerId = new Property(11, String.class, "customerId", false, "CUSTOMER_ID");
        public final static Property AddressId = new Property(12, String.class, "addressId", false, "ADDRESS_ID");
        public final static Property EnterpriseSteelNo = new Property(13, String.class, "enterpriseSteelNo", false, "ENTERPRISE_STEEL_NO");
        public final static Property PositionInfo = new Property(14, String.class, "positionInfo", false, "POSITION_INFO");
        public final static Property EmpTypeCode = new Property(15, String.class, "empTypeCode", false, "EMP_TYPE_CODE");
        public final static Property OpeTypeCode = new Property(16, int.class, "opeTypeCode", false, "OPE_TYPE_CODE");
        public final static Property Count = new Property(17, int.class, "count", false, "COUNT");
        /**
         * Success and IsSubmit are booleans stored as the integer 0 or 1.
         */
        public final static Property Success = new Property(18, boolean.class, "success", false, "SUCCESS");
        public final static Property Code = new Property(19, int.class, "code", false, "CODE");
        public final static Property Msg = new Property(20, String.class, "msg", false, "MSG");
        public final static Property OrderProdId = new Property(21, String.class, "orderProdId", false, "ORDER_PROD_ID");
        public final static Property IsSubmit = new Property(22, boolean.class, "isSubmit", false, "IS_SUBMIT");
    }


    /**
     * Both arguments go straight to AbstractDao, which takes the table and statement setup from
     * the config.
     */
    public GasBottleInfoTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. With false, SQLite raises an error if it is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Properties ordinal order, and the six NOT NULL INTEGER columns line up
        // with the six primitive fields. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a NULL
        // id on insert gets a fresh row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"GAS_BOTTLE_INFO_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QR_CODE\" TEXT," + // 1: qrCode
                "\"BOTTLE_ID\" TEXT," + // 2: bottleId
                "\"NATURE\" TEXT," + // 3: nature
                "\"LABEL_NO\" TEXT," + // 4: labelNo
                "\"BOTTLE_STANDARD\" TEXT," + // 5: bottleStandard
                "\"EMP_CARD\" TEXT," + // 6: empCard
                "\"SOURCE\" TEXT," + // 7: source
                "\"BATCH_NO\" TEXT," + // 8: batchNo
                "\"ORDER_ID\" TEXT," + // 9: orderId
                "\"IS_BUY_INS\" INTEGER NOT NULL ," + // 10: isBuyIns
                "\"CUSTOMER_ID\" TEXT," + // 11: customerId
                "\"ADDRESS_ID\" TEXT," + // 12: addressId
                "\"ENTERPRISE_STEEL_NO\" TEXT," + // 13: enterpriseSteelNo
                "\"POSITION_INFO\" TEXT," + // 14: positionInfo
                "\"EMP_TYPE_CODE\" TEXT," + // 15: empTypeCode
                "\"OPE_TYPE_CODE\" INTEGER NOT NULL ," + // 16: opeTypeCode
                "\"COUNT\" INTEGER NOT NULL ," + // 17: count
                "\"SUCCESS\" INTEGER NOT NULL ," + // 18: success
                "\"CODE\" INTEGER NOT NULL ," + // 19: code
                "\"MSG\" TEXT," + // 20: msg
                "\"ORDER_PROD_ID\" TEXT," + // 21: orderProdId
                "\"IS_SUBMIT\" INTEGER NOT NULL );"); // 22: isSubmit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAS_BOTTLE_INFO_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, GasBottleInfoTable entity) {
        // Clearing first resets all 23 parameters to NULL. A null field skipped below is then
        // stored as NULL rather than keeping a value left from a previous entity on a reused
        // statement.
        stmt.clearBindings();
 
        // The parameter index is the property ordinal plus one. For example, qrCode (ordinal 1)
        // binds to parameter 2 and isSubmit (ordinal 22) to parameter 23. A null id leaves
        // parameter 1 NULL so SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(2, qrCode);
        }
 
        String bottleId = entity.getBottleId();
        if (bottleId != null) {
            stmt.bindString(3, bottleId);
        }
 
        String nature = entity.getNature();
        if (nature != null) {
            stmt.bindString(4, nature);
        }
 
        String labelNo = entity.getLabelNo();
        if (labelNo != null) {
            stmt.bindString(5, labelNo);
        }
 
        String bottleStandard = entity.getBottleStandard();
        if (bottleStandard != null) {
            stmt.bindString(6, bottleStandard);
        }
 
        String empCard = entity.getEmpCard();
        if (empCard != null) {
            stmt.bindString(7, empCard);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        String batchNo = entity.getBatchNo();
        if (batchNo != null) {
            stmt.bindString(9, batchNo);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(10, orderId);
        }
        // isBuyIns is a primitive int, widened to long and bound every time, so parameter 11 is
        // never left NULL.
        stmt.bindLong(11, entity.getIsBuyIns());
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(12, customerId);
        }
 
        String addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindString(13, addressId);
        }
 
        String enterpriseSteelNo = entity.getEnterpriseSteelNo();
        if (enterpriseSteelNo != null) {
            stmt.bindString(14, enterpriseSteelNo);
        }
 
        String positionInfo = entity.getPositionInfo();
        if (positionInfo != null) {
            stmt.bindString(15, positionInfo);
        }
 
        String empTypeCode = entity.getEmpTypeCode();
        if (empTypeCode != null) {
            stmt.bindString(16, empTypeCode);
        }
        // Parameters 17 to 20 hold four primitive fields in ordinal order: opeTypeCode, count,
        // success as 1 or 0, and code.
        stmt.bindLong(17, entity.getOpeTypeCode());
        stmt.bindLong(18, entity.getCount());
        stmt.bindLong(19, entity.getSuccess() ? 1L: 0L);
        stmt.bindLong(20, entity.getCode());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(21, msg);
        }
 
        String orderProdId = entity.getOrderProdId();
        if (orderProdId != null) {
            stmt.bindString(22, orderProdId);
        }
        // isSubmit fills the last parameter, 23; true binds as 1 and false as 0.
        stmt.bindLong(23, entity.getIsSubmit() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, GasBottleInfoTable entity) {
        // Same mapping as the SQLiteStatement overload, through greenDAO's DatabaseStatement
        // wrapper. Both overloads must change together, or the two write paths would store rows
        // differently.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(2, qrCode);
        }
 
        String bottleId = entity.getBottleId();
        if (bottleId != null) {
            stmt.bindString(3, bottleId);
        }
 
        String nature = entity.getNature();
        if (nature != null) {
            stmt.bindString(4, nature);
        }
 
        String labelNo = entity.getLabelNo();
        if (labelNo != null) {
            stmt.bindString(5, labelNo);
        }
 
        String bottleStandard = entity.getBottleStandard();
        if (bottleStandard != null) {
            stmt.bindString(6, bottleStandard);
        }
 
        String empCard = entity.getEmpCard();
        if (empCard != null) {
            stmt.bindString(7, empCard);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        String batchNo = entity.getBatchNo();
        if (batchNo != null) {
            stmt.bindString(9, batchNo);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(10, orderId);
        }
        stmt.bindLong(11, entity.getIsBuyIns());
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(12, customerId);
        }
 
        String addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindString(13, addressId);
        }
 
        String enterpriseSteelNo = entity.getEnterpriseSteelNo();
        if (enterpriseSteelNo != null) {
            stmt.bindString(14, enterpriseSteelNo);
        }
 
        String positionInfo = entity.getPositionInfo();
        if (positionInfo != null) {
            stmt.bindString(15, positionInfo);
        }
 
        String empTypeCode = entity.getEmpTypeCode();
        if (empTypeCode != null) {
            stmt.bindString(16, empTypeCode);
        }
        stmt.bindLong(17, entity.getOpeTypeCode());
        stmt.bindLong(18, entity.getCount());
        stmt.bindLong(19, entity.getSuccess() ? 1L: 0L);
        stmt.bindLong(20, entity.getCode());
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(21, msg);
        }
 
        String orderProdId = entity.getOrderProdId();
        if (orderProdId != null) {
            stmt.bindString(22, orderProdId);
        }
        stmt.bindLong(23, entity.getIsSubmit() ? 1L: 0L);
    }

    /**
     * Returns null for a null entity instead of throwing, and also for an entity whose id has not
     * been set.
     */
    @Override
    public Long getKey(GasBottleInfoTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets greenDAO refresh an existing entity object in place through the
     * three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public GasBottleInfoTable readEntity(Cursor cursor, int offset) {
        // Table column k is read at cursor column offset + k. With offset 0, isSubmit is at column
        // 22; with offset 2, it is at 24. Nullable columns are checked with isNull so SQL NULL
        // becomes Java null. The six primitive columns are read directly because their columns are
        // NOT NULL.
        GasBottleInfoTable entity = new GasBottleInfoTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qrCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bottleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nature
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // labelNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bottleStandard
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // empCard
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // source
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // batchNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // orderId
            cursor.getInt(offset + 10), // isBuyIns
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // customerId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // addressId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // enterpriseSteelNo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // positionInfo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // empTypeCode
            cursor.getInt(offset + 16), // opeTypeCode
            cursor.getInt(offset + 17), // count
            cursor.getShort(offset + 18) != 0, // success
            cursor.getInt(offset + 19), // code
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // msg
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // orderProdId
            cursor.getShort(offset + 22) != 0 // isSubmit
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GasBottleInfoTable entity, int offset) {
        // Overwrites every field of the given entity from the row, using the same offset rule and
        // null handling as the constructor path. Nullable fields whose column is NULL are set to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQrCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBottleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNature(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLabelNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBottleStandard(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmpCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBatchNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Int columns are read with getInt and no isNull check, matching their NOT NULL
        // declaration.
        entity.setIsBuyIns(cursor.getInt(offset + 10));
        entity.setCustomerId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddressId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEnterpriseSteelNo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPositionInfo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEmpTypeCode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOpeTypeCode(cursor.getInt(offset + 16));
        entity.setCount(cursor.getInt(offset + 17));
        // Booleans come back from the stored integer: 0 reads as false and any non-zero value,
        // normally 1, as true.
        entity.setSuccess(cursor.getShort(offset + 18) != 0);
        entity.setCode(cursor.getInt(offset + 19));
        entity.setMsg(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOrderProdId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsSubmit(cursor.getShort(offset + 22) != 0);
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GasBottleInfoTable entity) {
        // Any non-null id counts as having a key, zero included.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GasBottleInfoTable entity, long rowId) {
        // Writes SQLite's assigned row id back into the entity so later updates or deletes through
        // this DAO find the same row. For example, an insert that returns row id 12 leaves getId()
        // returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0, returning null when it holds SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
