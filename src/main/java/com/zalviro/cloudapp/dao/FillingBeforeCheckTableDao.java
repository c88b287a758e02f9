/*
 * Maps FillingBeforeCheckTable entities to rows of a fifteen-column SQLite table through
 * greenDAO's AbstractDao base class. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into a prepared statement, and the two readEntity
 * methods build a new entity from a cursor row or refresh an existing one. Every mapping relies on
 * one shared column order: Properties ordinal k is column k in CREATE TABLE, bind parameter k + 1,
 * and cursor column offset + k. Adding, removing or reordering a field therefore means changing
 * every place together. The key is the nullable Long id, which updateKeyAfterInsert fills once
 * SQLite assigns a row id.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.FillingBeforeCheckTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FILLING_BEFORE_CHECK_TABLE".
*/
public class FillingBeforeCheckTableDao extends AbstractDao<FillingBeforeCheckTable, Long> {

    /**
     * Table name that identifies this DAO's table; it matches the quoted name used in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "FILLING_BEFORE_CHECK_TABLE";

    /**
     * Properties of entity FillingBeforeCheckTable.
    */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, the Java type, the entity field name, whether it
         * is the primary key and the column name. Only Id is flagged as the key, and it maps to
         * the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateName = new Property(1, String.class, "createName", false, "CREATE_NAME");
        public final static Property CreateCode = new Property(2, String.class, "createCode", false, "CREATE_CODE");
        public final static Property CreateShopCode = new Property(3, String.class, "createShopCode", false, "CREATE_SHOP_CODE");
        public final static Property ProductionDate = new Property(4, String.class, "productionDate", false, "PRODUCTION_DATE");
        public final static Property LastTestDate = new Property(5, String.class, "lastTestDate", false, "LAST_TEST_DATE");
        public final static Property NextTestDate = new Property(6, String.class, "nextTestDate", false, "NEXT_TEST_DATE");
        public final static Property PlaintextLabelNo = new Property(7, String.class, "plaintextLabelNo", false, "PLAINTEXT_LABEL_NO");
        public final static Property EnterpriseSteelNo = new Property(8, String.class, "enterpriseSteelNo", false, "ENTERPRISE_STEEL_NO");
        public final static Property InvalidDate = new Property(9, String.class, "invalidDate", false, "INVALID_DATE");
        public final static Property Manufacturer = new Property(10, String.class, "manufacturer", false, "MANUFACTURER");
        public final static Property Specification = new Property(11, String.class, "specification", false, "SPECIFICATION");
        public final static Property CheckDate = new Property(12, String.class, "checkDate", false, "CHECK_DATE");
        /**
         * CheckState is the only primitive field in this entity, so it is the only column declared
         * NOT NULL, and it is stored as the integer 0 or 1.
         */
        public final static Property CheckState = new Property(13, boolean.class, "checkState", false, "CHECK_STATE");
        public final static Property ErrorMsg = new Property(14, String.class, "errorMsg", false, "ERROR_MSG");
    }


    /**
     * Both arguments go straight to AbstractDao, which takes the table and statement setup from
     * the config.
     */
    public FillingBeforeCheckTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. With false, SQLite raises an error if the table is
        // present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in Properties ordinal order. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, inserting a NULL id makes SQLite pick a new row id larger than any it has
        // used in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"FILLING_BEFORE_CHECK_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_NAME\" TEXT," + // 1: createName
                "\"CREATE_CODE\" TEXT," + // 2: createCode
                "\"CREATE_SHOP_CODE\" TEXT," + // 3: createShopCode
                "\"PRODUCTION_DATE\" TEXT," + // 4: productionDate
                "\"LAST_TEST_DATE\" TEXT," + // 5: lastTestDate
                "\"NEXT_TEST_DATE\" TEXT," + // 6: nextTestDate
                "\"PLAINTEXT_LABEL_NO\" TEXT," + // 7: plaintextLabelNo
                "\"ENTERPRISE_STEEL_NO\" TEXT," + // 8: enterpriseSteelNo
                "\"INVALID_DATE\" TEXT," + // 9: invalidDate
                "\"MANUFACTURER\" TEXT," + // 10: manufacturer
                "\"SPECIFICATION\" TEXT," + // 11: specification
                "\"CHECK_DATE\" TEXT," + // 12: checkDate
                "\"CHECK_STATE\" INTEGER NOT NULL ," + // 13: checkState
                "\"ERROR_MSG\" TEXT);"); // 14: errorMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILLING_BEFORE_CHECK_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, FillingBeforeCheckTable entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then written as NULL instead of keeping a value bound for an earlier entity on a
        // reused statement.
        stmt.clearBindings();
 
        // Bind indices are 1-based and equal the property ordinal plus one, so id (ordinal 0) goes
        // to parameter 1 and errorMsg (ordinal 14) to parameter 15. A null id leaves parameter 1
        // NULL, and the AUTOINCREMENT key then gets a value from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(2, createName);
        }
 
        String createCode = entity.getCreateCode();
        if (createCode != null) {
            stmt.bindString(3, createCode);
        }
 
        String createShopCode = entity.getCreateShopCode();
        if (createShopCode != null) {
            stmt.bindString(4, createShopCode);
        }
 
        String productionDate = entity.getProductionDate();
        if (productionDate != null) {
            stmt.bindString(5, productionDate);
        }
 
        String lastTestDate = entity.getLastTestDate();
        if (lastTestDate != null) {
            stmt.bindString(6, lastTestDate);
        }
 
        String nextTestDate = entity.getNextTestDate();
        if (nextTestDate != null) {
            stmt.bindString(7, nextTestDate);
        }
 
        String plaintextLabelNo = entity.getPlaintextLabelNo();
        if (plaintextLabelNo != null) {
            stmt.bindString(8, plaintextLabelNo);
        }
 
        String enterpriseSteelNo = entity.getEnterpriseSteelNo();
        if (enterpriseSteelNo != null) {
            stmt.bindString(9, enterpriseSteelNo);
        }
 
        String invalidDate = entity.getInvalidDate();
        if (invalidDate != null) {
            stmt.bindString(10, invalidDate);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(11, manufacturer);
        }
 
        String specification = entity.getSpecification();
        if (specification != null) {
            stmt.bindString(12, specification);
        }
 
        String checkDate = entity.getCheckDate();
        if (checkDate != null) {
            stmt.bindString(13, checkDate);
        }
        // No null check is needed because checkState is a primitive boolean. true binds as 1 and
        // false as 0, and readEntity turns these back with != 0.
        stmt.bindLong(14, entity.getCheckState() ? 1L: 0L);
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(15, errorMsg);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, FillingBeforeCheckTable entity) {
        // Same field-to-parameter mapping as the SQLiteStatement overload, but through greenDAO's
        // DatabaseStatement wrapper. Any change to one overload must be made in the other, or rows
        // written by the two paths would differ.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(2, createName);
        }
 
        String createCode = entity.getCreateCode();
        if (createCode != null) {
            stmt.bindString(3, createCode);
        }
 
        String createShopCode = entity.getCreateShopCode();
        if (createShopCode != null) {
            stmt.bindString(4, createShopCode);
        }
 
        String productionDate = entity.getProductionDate();
        if (productionDate != null) {
            stmt.bindString(5, productionDate);
        }
 
        String lastTestDate = entity.getLastTestDate();
        if (lastTestDate != null) {
            stmt.bindString(6, lastTestDate);
        }
 
        String nextTestDate = entity.getNextTestDate();
        if (nextTestDate != null) {
            stmt.bindString(7, nextTestDate);
        }
 
        String plaintextLabelNo = entity.getPlaintextLabelNo();
        if (plaintextLabelNo != null) {
            stmt.bindString(8, plaintextLabelNo);
        }
 
        String enterpriseSteelNo = entity.getEnterpriseSteelNo();
        if (enterpriseSteelNo != null) {
            stmt.bindString(9, enterpriseSteelNo);
        }
 
        String invalidDate = entity.getInvalidDate();
        if (invalidDate != null) {
            stmt.bindString(10, invalidDate);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(11, manufacturer);
        }
 
        String specification = entity.getSpecification();
        if (specification != null) {
            stmt.bindString(12, specification);
        }
 
        String checkDate = entity.getCheckDate();
        if (checkDate != null) {
            stmt.bindString(13, checkDate);
        }
        stmt.bindLong(14, entity.getCheckState() ? 1L: 0L);
 
        String errorMsg = entity.getErrorMsg();
        if (errorMsg != null) {
            stmt.bindString(15, errorMsg);
        }
    }

    /**
     * Returns null for a null entity instead of throwing. It also returns null for an entity whose
     * id has never been set.
     */
    @Override
    public Long getKey(FillingBeforeCheckTable entity) {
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
    public FillingBeforeCheckTable readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so table column k is read
        // at offset + k. With offset 0, id is at column 0 and errorMsg at column 14; with offset 3
        // they move to 3 and 17. Each nullable column is tested with isNull first so that SQL NULL
        // becomes a Java null.
        FillingBeforeCheckTable entity = new FillingBeforeCheckTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createShopCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productionDate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastTestDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nextTestDate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // plaintextLabelNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // enterpriseSteelNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // invalidDate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // manufacturer
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // specification
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // checkDate
            cursor.getShort(offset + 13) != 0, // checkState
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // errorMsg
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FillingBeforeCheckTable entity, int offset) {
        // Overwrites every field of the given entity from the row, using the same offset rule and
        // null handling as the constructor path. Fields whose column holds NULL are set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateShopCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductionDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastTestDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNextTestDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlaintextLabelNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEnterpriseSteelNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInvalidDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setManufacturer(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSpecification(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCheckDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A stored 1 reads as true and 0 as false; any other non-zero value also reads as true.
        entity.setCheckState(cursor.getShort(offset + 13) != 0);
        entity.setErrorMsg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FillingBeforeCheckTable entity) {
        // Any non-null id counts as having a key, zero included.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FillingBeforeCheckTable entity, long rowId) {
        // Writes SQLite's assigned row id back into the entity so later updates or deletes through
        // this DAO can find the row. For example, inserting with a null id and receiving row id 7
        // leaves getId() returning 7.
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
