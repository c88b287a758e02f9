/*
 * Persists SessionTable objects in a nine-column SQLite table via greenDAO's AbstractDao, keyed by
 * a Long row id. Besides nullable text columns, it holds two NOT NULL integers: IS_SEND, a boolean
 * stored as 1 or 0, and TYPE, an int. bindValues writes an entity into a statement, readEntity
 * rebuilds one from a cursor row, and updateKeyAfterInsert copies the new row id back after an
 * insert. Properties, createTable, the bind positions and the cursor offsets all share one column
 * order.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.SessionTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SESSION_TABLE".
*/
public class SessionTableDao extends AbstractDao<SessionTable, Long> {

    public static final String TABLENAME = "SESSION_TABLE";

    /**
     * Properties of entity SessionTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        /**
         * Declared with primitive boolean.class, so the column is created NOT NULL and is always
         * bound.
         */
        public final static Property IsSend = new Property(4, boolean.class, "isSend", false, "IS_SEND");
        public final static Property TwoUser = new Property(5, String.class, "twoUser", false, "TWO_USER");
        /**
         * Also a primitive, int; TYPE is NOT NULL for the same reason.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Conten = new Property(7, String.class, "conten", false, "CONTEN");
        public final static Property Header = new Property(8, String.class, "header", false, "HEADER");
    }

    public SessionTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is TEXT, so the time string is stored as given, with no date conversion here.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MESSAGE\" TEXT," + // 2: message
                "\"TIME\" TEXT," + // 3: time
                "\"IS_SEND\" INTEGER NOT NULL," + // 4: isSend
                "\"TWO_USER\" TEXT," + // 5: twoUser
                "\"TYPE\" INTEGER NOT NULL," + // 6: type
                "\"CONTEN\" TEXT," + // 7: conten
                "\"HEADER\" TEXT);"); // 8: header
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionTable entity) {
        // The statement can be reused; clearing it keeps a null string field from inheriting the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so AUTOINCREMENT picks the id on insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        // No null check: the column is NOT NULL, and true is stored as 1, false as 0.
        stmt.bindLong(5, entity.getIsSend() ? 1L: 0L);
 
        String twoUser = entity.getTwoUser();
        if (twoUser != null) {
            stmt.bindString(6, twoUser);
        }
        // The int type goes in as a long at position 7, again without a null check.
        stmt.bindLong(7, entity.getType());
 
        String conten = entity.getConten();
        if (conten != null) {
            stmt.bindString(8, conten);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(9, header);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionTable entity) {
        // Android SQLiteStatement twin of the overload above; its positions, including the 1/0
        // boolean at 5, must stay the same.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.getIsSend() ? 1L: 0L);
 
        String twoUser = entity.getTwoUser();
        if (twoUser != null) {
            stmt.bindString(6, twoUser);
        }
        stmt.bindLong(7, entity.getType());
 
        String conten = entity.getConten();
        if (conten != null) {
            stmt.bindString(8, conten);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(9, header);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SessionTable readEntity(Cursor cursor, int offset) {
        // NOT NULL columns skip the isNull check; isSend is true for any nonzero value, so a
        // stored 1 reads as true and 0 as false.
        SessionTable entity = new SessionTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.getShort(offset + 4) != 0, // isSend
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // twoUser
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // conten
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // header
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SessionTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same 1/0-to-boolean rule as the constructor path.
        entity.setIsSend(cursor.getShort(offset + 4) != 0);
        entity.setTwoUser(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setConten(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeader(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(SessionTable entity, long rowId) {
        // Puts the row id SQLite assigned onto the entity, so later updates and deletes can find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SessionTable entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SessionTable entity) {
        // save() in the base class picks update when this is true and insert otherwise; the entity
        // must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class change entity objects, which setting the id after an insert
        // requires.
        return true;
    }
    
}
