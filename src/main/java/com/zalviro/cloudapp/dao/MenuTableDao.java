/*
 * Persists MenuTable objects in a four-column SQLite table through greenDAO's AbstractDao. An
 * autoincrement Long id is the key, and menuName, menuCode and menuIndex are nullable TEXT.
 * bindValues writes an entity into parameters 1 to 4, readEntity builds or refreshes an entity
 * from four cursor columns starting at an offset, and readKey reads just the first of those. Each
 * column's bind index, cursor offset and Properties ordinal all follow from its position in the
 * CREATE TABLE text, so reordering columns means updating every method.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MENU_TABLE".
*/
public class MenuTableDao extends AbstractDao<MenuTable, Long> {

    /**
     * Matches the quoted table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "MENU_TABLE";

    public MenuTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true lets creation run safely when the table is already there; false makes
        // SQLite fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MENU_INDEX is TEXT, so ordering by it compares strings: "10" sorts before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"MENU_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MENU_NAME\" TEXT," + // 1: menuName
                "\"MENU_CODE\" TEXT," + // 2: menuCode
                "\"MENU_INDEX\" TEXT);"); // 3: menuIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the drop fail if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MENU_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MenuTable entity) {
        // Clears old parameters first, since null fields are skipped and would otherwise keep the
        // previous entity's values.
        stmt.clearBindings();
 
        // Parameter n holds the column at ordinal n minus 1; a null id binds nothing, and the row
        // gets a rowid from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(2, menuName);
        }
 
        String menuCode = entity.getMenuCode();
        if (menuCode != null) {
            stmt.bindString(3, menuCode);
        }
 
        String menuIndex = entity.getMenuIndex();
        if (menuIndex != null) {
            stmt.bindString(4, menuIndex);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MenuTable entity) {
        // Same layout as the SQLiteStatement overload for the wrapper statement type; both must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(2, menuName);
        }
 
        String menuCode = entity.getMenuCode();
        if (menuCode != null) {
            stmt.bindString(3, menuCode);
        }
 
        String menuIndex = entity.getMenuIndex();
        if (menuIndex != null) {
            stmt.bindString(4, menuIndex);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MenuTable entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public MenuTable readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL and mapped to Java null; with offset 2 the menuIndex
        // comes from column 5.
        MenuTable entity = new MenuTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // menuName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // menuCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // menuIndex
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MenuTable entity, int offset) {
        // Refreshes an existing entity from the same four columns rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMenuName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMenuCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMenuIndex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MenuTable entity) {
        // Throws if entity is null; false for an entity not yet inserted.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MenuTable entity, long rowId) {
        // Writes the rowid assigned by the insert into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at the start of the entity's column block, as in readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    
    
    /**
     * Ordinals match the column order of createTable and the readEntity offsets, and are one less
     * than the bind indexes.
     */
    public static class Properties {
    	    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    	    public final static Property MenuName = new Property(1, String.class, "menuName", false, "MENU_NAME");
    	    public final static Property MenuCode = new Property(2, String.class, "menuCode", false, "MENU_CODE");
    	    public final static Property MenuIndex = new Property(3, String.class, "menuIndex", false, "MENU_INDEX");
    	}

}
