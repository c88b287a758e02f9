package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.ManufacturerTable;

import app.dao.AppDaoSession;

import i.a.a.a;
import i.a.a.f_2;
import i.a.a.g.c_2;

/**
 * DAO for table "MANUFACTURER_TABLE".
*/
public class ManufacturerTableDao extends a<ManufacturerTable, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MANUFACTURER_TABLE";

    public ManufacturerTableDao(i.a.a.i.a config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(i.a.a.g.a db, boolean ifNotExists) {
        // IF NOT EXISTS makes this a no-op on an existing table, so schema changes here are not
        // applied to it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.d("CREATE TABLE " + constraint + "\"MANUFACTURER_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"MANUFACTURER_NAME\" TEXT);"); // 2: manufacturerName
    }

    /** Drops the underlying database table. */
    public static void dropTable(i.a.a.g.a db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANUFACTURER_TABLE\"";
        db.d(sql);
    }

    /** @inheritdoc */
    @Override
    public final void d(SQLiteStatement stmt, ManufacturerTable entity) {
        // Cleared first because null fields are skipped below; otherwise the previous entity's
        // values would stay bound.
        stmt.clearBindings();
 
        // A null id is left unbound, so AUTOINCREMENT supplies the key.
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
    public final void e(c_2 stmt, ManufacturerTable entity) {
        // Same indices and null handling as d; keep the two in step.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.b(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.a(2, userCode);
        }
 
        String manufacturerName = entity.getManufacturerName();
        if (manufacturerName != null) {
            stmt.a(3, manufacturerName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long p(ManufacturerTable entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public ManufacturerTable G(Cursor cursor, int offset) {
        // Arguments must stay in column order: id, userCode, manufacturerName.
        ManufacturerTable entity = new ManufacturerTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // manufacturerName
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public final Long M(ManufacturerTable entity, long rowId) {
        // The inserted row id becomes the entity's key and is also returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long H(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final boolean x() {
        return true;
    }
    
    
    
    public static class Properties {
    	    /**
    	     * Positions 0 to 2 must match the column order in createTable.
    	     */
    	    public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
    	    public final static f_2 UserCode = new f_2(1, String.class, "userCode", false, "USER_CODE");
    	    public final static f_2 ManufacturerName = new f_2(2, String.class, "manufacturerName", false, "MANUFACTURER_NAME");
    	}

}
