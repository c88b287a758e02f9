/*
 * Persists OrgShopTable objects in a seven-column SQLite table via greenDAO's AbstractDao, with a
 * Long row id as the key and six nullable text columns. Saving runs bindValues to fill a statement
 * from the getters, and reading runs readEntity to turn a cursor row into an object. An insert
 * ends with updateKeyAfterInsert putting the new id on the entity. Properties, createTable, the
 * bind positions and the cursor offsets share one column order, which each change must keep.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.OrgShopTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORG_SHOP_TABLE".
*/
public class OrgShopTableDao extends AbstractDao<OrgShopTable, Long> {

    public static final String TABLENAME = "ORG_SHOP_TABLE";

    /**
     * Properties of entity OrgShopTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key Property; ordinal 0 maps to bind position 1 and to cursor column offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        /**
         * PARENT_CODE is plain TEXT with no foreign key, so nothing here ties it to another row's
         * CODE.
         */
        public final static Property ParentCode = new Property(2, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property TypeCode = new Property(4, String.class, "typeCode", false, "TYPE_CODE");
        public final static Property Address = new Property(5, String.class, "address", false, "ADDRESS");
        public final static Property UserCode = new Property(6, String.class, "userCode", false, "USER_CODE");
    }

    public OrgShopTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite never gives a new row the id of a deleted one.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_SHOP_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"PARENT_CODE\" TEXT," + // 2: parentCode
                "\"NAME\" TEXT," + // 3: name
                "\"TYPE_CODE\" TEXT," + // 4: typeCode
                "\"ADDRESS\" TEXT," + // 5: address
                "\"USER_CODE\" TEXT);"); // 6: userCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_SHOP_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgShopTable entity) {
        // Clears values left from the last entity bound to this reused statement, so each null
        // field below ends up SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is not bound, which on insert leaves the choice of key to SQLite.
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(3, parentCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String typeCode = entity.getTypeCode();
        if (typeCode != null) {
            stmt.bindString(5, typeCode);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            // Address binds at 6 because its Property ordinal is 5.
            stmt.bindString(6, address);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(7, userCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgShopTable entity) {
        // Android SQLiteStatement overload with the same positions as the Database one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String parentCode = entity.getParentCode();
        if (parentCode != null) {
            stmt.bindString(3, parentCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String typeCode = entity.getTypeCode();
        if (typeCode != null) {
            stmt.bindString(5, typeCode);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(6, address);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(7, userCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key from column offset; NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrgShopTable readEntity(Cursor cursor, int offset) {
        // Arguments go to OrgShopTable's constructor in column order; with offset 0, address comes
        // from column 5 and userCode from column 6.
        OrgShopTable entity = new OrgShopTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // userCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgShopTable entity, int offset) {
        // Refills an existing object field by field, writing null for each NULL column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(OrgShopTable entity, long rowId) {
        // Copies the id SQLite assigned to the inserted row onto the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrgShopTable entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgShopTable entity) {
        // Base-class save() inserts when this is false and updates when it is true; a null entity
        // is not allowed here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class alter entities, as updateKeyAfterInsert does when it sets the id.
        return true;
    }
    
}
