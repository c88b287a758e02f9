/*
 * Maps EnumValuesTable entities to rows of a six-column SQLite table with no declared key, for the
 * greenDAO AbstractDao base. Five nullable text columns hold bottle standard and model codes and
 * values. The last column, I_EXP1, is a primitive int declared NOT NULL. Because the key type is
 * Void, readKey, getKey and updateKeyAfterInsert always return null and hasKey always returns
 * false, so this DAO offers no key to identify a row by.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.EnumValuesTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ENUM_VALUES_TABLE".
*/
public class EnumValuesTableDao extends AbstractDao<EnumValuesTable, Void> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "ENUM_VALUES_TABLE";

    /**
     * Properties of entity EnumValuesTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Properties start at ordinal 0 with no id column, so each bind index is the ordinal plus
         * one and each cursor offset equals the ordinal.
         */
        public final static Property BottleStandardCode = new Property(0, String.class, "bottleStandardCode", false, "BOTTLE_STANDARD_CODE");
        public final static Property BottleStandardValue = new Property(1, String.class, "bottleStandardValue", false, "BOTTLE_STANDARD_VALUE");
        public final static Property BottleModelCode = new Property(2, String.class, "bottleModelCode", false, "BOTTLE_MODEL_CODE");
        public final static Property BottleModelValue = new Property(3, String.class, "bottleModelValue", false, "BOTTLE_MODEL_VALUE");
        public final static Property StandardCode = new Property(4, String.class, "standardCode", false, "STANDARD_CODE");
        /**
         * Declared with primitive int, so it is never null: it is bound unconditionally and read
         * without an isNull check.
         */
        public final static Property I_exp1 = new Property(5, int.class, "i_exp1", false, "I_EXP1");
    }

    public EnumValuesTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call does nothing; with false it fails when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no primary key, SQLite still keeps its implicit rowid, but nothing here maps that
        // rowid to the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"ENUM_VALUES_TABLE\" (" + //
                "\"BOTTLE_STANDARD_CODE\" TEXT," + // 0: bottleStandardCode
                "\"BOTTLE_STANDARD_VALUE\" TEXT," + // 1: bottleStandardValue
                "\"BOTTLE_MODEL_CODE\" TEXT," + // 2: bottleModelCode
                "\"BOTTLE_MODEL_VALUE\" TEXT," + // 3: bottleModelValue
                "\"STANDARD_CODE\" TEXT," + // 4: standardCode
                "\"I_EXP1\" INTEGER NOT NULL);"); // 5: i_exp1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENUM_VALUES_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnumValuesTable entity) {
        // Clearing drops values bound for a previous entity, so null strings end up as SQL NULL
        // instead of stale text.
        stmt.clearBindings();
 
        String bottleStandardCode = entity.getBottleStandardCode();
        if (bottleStandardCode != null) {
            stmt.bindString(1, bottleStandardCode);
        }
 
        String bottleStandardValue = entity.getBottleStandardValue();
        if (bottleStandardValue != null) {
            stmt.bindString(2, bottleStandardValue);
        }
 
        String bottleModelCode = entity.getBottleModelCode();
        if (bottleModelCode != null) {
            stmt.bindString(3, bottleModelCode);
        }
 
        String bottleModelValue = entity.getBottleModelValue();
        if (bottleModelValue != null) {
            stmt.bindString(4, bottleModelValue);
        }
 
        String standardCode = entity.getStandardCode();
        if (standardCode != null) {
            stmt.bindString(5, standardCode);
        }
        // No null check is possible or needed for the int field. A value of 0 is stored as 0, not
        // NULL, which satisfies the NOT NULL column.
        stmt.bindLong(6, entity.getI_exp1());
    }

    /**
     * Mirror of the overload above for SQLiteStatement; keep both in step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EnumValuesTable entity) {
        stmt.clearBindings();
 
        String bottleStandardCode = entity.getBottleStandardCode();
        if (bottleStandardCode != null) {
            stmt.bindString(1, bottleStandardCode);
        }
 
        String bottleStandardValue = entity.getBottleStandardValue();
        if (bottleStandardValue != null) {
            stmt.bindString(2, bottleStandardValue);
        }
 
        String bottleModelCode = entity.getBottleModelCode();
        if (bottleModelCode != null) {
            stmt.bindString(3, bottleModelCode);
        }
 
        String bottleModelValue = entity.getBottleModelValue();
        if (bottleModelValue != null) {
            stmt.bindString(4, bottleModelValue);
        }
 
        String standardCode = entity.getStandardCode();
        if (standardCode != null) {
            stmt.bindString(5, standardCode);
        }
        stmt.bindLong(6, entity.getI_exp1());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /**
     * Reads six columns from offset on. At offset 0 the five strings come from columns 0 to 4 and
     * i_exp1 from column 5.
     */
    @Override
    public EnumValuesTable readEntity(Cursor cursor, int offset) {
        EnumValuesTable entity = new EnumValuesTable( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bottleStandardCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bottleStandardValue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bottleModelCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bottleModelValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // standardCode
            cursor.getInt(offset + 5) // i_exp1
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity. Unlike the string fields, i_exp1 has no null
     * path, matching its NOT NULL column.
     */
    @Override
    public void readEntity(Cursor cursor, EnumValuesTable entity, int offset) {
        entity.setBottleStandardCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBottleStandardValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBottleModelCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBottleModelValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStandardCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setI_exp1(cursor.getInt(offset + 5));
    }
    
    @Override
    protected final Void updateKeyAfterInsert(EnumValuesTable entity, long rowId) {
        // The entity has no id property, so rows carry no key.
        return null;
    }
    
    @Override
    public Void getKey(EnumValuesTable entity) {
        return null;
    }

    /**
     * Always false, even right after an insert, because updateKeyAfterInsert records nothing on
     * the entity.
     */
    @Override
    public boolean hasKey(EnumValuesTable entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
