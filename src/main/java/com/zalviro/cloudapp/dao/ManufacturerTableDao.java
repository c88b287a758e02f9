/*
 * Stores ManufacturerTable objects in a three-column SQLite table keyed by an autoincrement Long
 * id, through greenDAO's AbstractDao. Writing goes through bindValues, which fills statement
 * parameters 1 to 3 in column order. Reading goes through readEntity and readKey, which take
 * columns offset to offset plus 2 from a cursor. Every field is nullable, so each is bound only
 * when non-null and read back as null when its column is NULL.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.ManufacturerTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MANUFACTURER_TABLE".
*/
public class ManufacturerTableDao extends AbstractDao<ManufacturerTable, Long> {

    /**
     * Same table name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "MANUFACTURER_TABLE";

    public ManufacturerTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes repeated creation do nothing; false makes SQLite fail if the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MANUFACTURER_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"MANUFACTURER_NAME\" TEXT);"); // 2: manufacturerName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANUFACTURER_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ManufacturerTable entity) {
        // Clearing is needed because null fields are skipped: without it a reused statement would
        // keep the prior entity's userCode or manufacturerName in that parameter.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite's INTEGER PRIMARY KEY assigns the next
        // rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
 
        String manufacturerName = entity.getManufacturerName();
        if (manufacturerName != null) {
            stmt.bindString(3, manufacturerName);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ManufacturerTable entity) {
        // Same binding as the SQLiteStatement overload for the wrapper statement type; keep the
        // two in step when a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
 
        String manufacturerName = entity.getManufacturerName();
        if (manufacturerName != null) {
            stmt.bindString(3, manufacturerName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ManufacturerTable entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public ManufacturerTable readEntity(Cursor cursor, int offset) {
        // Column offset holds id, offset plus 1 holds userCode and offset plus 2 holds
        // manufacturerName; with offset 0 on a plain table query these are columns 0, 1 and 2.
        ManufacturerTable entity = new ManufacturerTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // manufacturerName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ManufacturerTable entity, int offset) {
        // Refreshes an existing entity from the same three columns rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setManufacturerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ManufacturerTable entity) {
        // Needs a non-null entity; true once an id is set or assigned by insert.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ManufacturerTable entity, long rowId) {
        // Writes the rowid from the insert back into the entity, so getKey and hasKey see the new
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the start of the entity's block, matching readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    
    
    /**
     * Ordinals 0 to 2 match the cursor offsets in readEntity and are one below the bind indexes;
     * only Id is marked as primary key.
     */
    public static class Properties {
    	    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    	    public final static Property UserCode = new Property(1, String.class, "userCode", false, "USER_CODE");
    	    public final static Property ManufacturerName = new Property(2, String.class, "manufacturerName", false, "MANUFACTURER_NAME");
    	}

}
