/*
 * Persists MessageUserTable objects in a fourteen-column SQLite table and reads them back,
 * extending greenDAO's AbstractDao with a Long key. createTable builds the schema. The two
 * bindValues overloads write entities into parameters 1 to 14, and the readEntity overloads read
 * fourteen cursor columns starting at an offset. Most fields are nullable TEXT and are bound only
 * when non-null. isReadCount and type are primitive ints in NOT NULL columns and are always bound,
 * and receiveTime is a nullable Long in an INTEGER column. Each column's position in CREATE TABLE
 * fixes its bind index, cursor offset and Properties ordinal, so these must change together.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_USER_TABLE".
*/
public class MessageUserTableDao extends AbstractDao<MessageUserTable, Long> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE_USER_TABLE";

    public MessageUserTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true lets createTable run when the table already exists; false makes SQLite
        // fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_READ_COUNT and TYPE are NOT NULL to match primitive int fields; RECEIVE_TIME is
        // INTEGER without NOT NULL because it maps to a nullable Long, whereas SENDTIME is stored
        // as TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_USER_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE\" TEXT," + // 1: message
                "\"NAME\" TEXT," + // 2: name
                "\"UUID\" TEXT," + // 3: uuid
                "\"SENDTIME\" TEXT," + // 4: sendtime
                "\"RECEIVE_NAME\" TEXT," + // 5: receiveName
                "\"RECEIVE_CODE\" TEXT," + // 6: receiveCode
                "\"CODE\" TEXT," + // 7: code
                "\"IS_READ_COUNT\" INTEGER NOT NULL ," + // 8: isReadCount
                "\"RECEIVE_TIME\" INTEGER," + // 9: receiveTime
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"CONTEN\" TEXT," + // 11: conten
                "\"SEND_HEADER\" TEXT," + // 12: sendHeader
                "\"RECEIVE_HEADER\" TEXT);"); // 13: receiveHeader
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Fails when the table is missing unless ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_USER_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MessageUserTable entity) {
        // Every nullable field below is skipped when null, so clearing first is what makes those
        // parameters NULL for a reused statement instead of carrying over the previous message's
        // values.
        stmt.clearBindings();
 
        // Parameters are numbered from 1, one above the column ordinal; a null id leaves parameter
        // 1 NULL so SQLite assigns the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
 
        String sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.bindString(5, sendtime);
        }
 
        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(6, receiveName);
        }
 
        String receiveCode = entity.getReceiveCode();
        if (receiveCode != null) {
            stmt.bindString(7, receiveCode);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }
        // isReadCount is a primitive and is always bound, to parameter 9 for ordinal 8.
        stmt.bindLong(9, entity.getIsReadCount());
 
        // receiveTime is a boxed Long, so a null value is left unbound and stored as NULL rather
        // than 0.
        Long receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.bindLong(10, receiveTime);
        }
        // type, at ordinal 10, is always bound because its column is NOT NULL.
        stmt.bindLong(11, entity.getType());
 
        String conten = entity.getConten();
        if (conten != null) {
            stmt.bindString(12, conten);
        }
 
        String sendHeader = entity.getSendHeader();
        if (sendHeader != null) {
            stmt.bindString(13, sendHeader);
        }
 
        String receiveHeader = entity.getReceiveHeader();
        if (receiveHeader != null) {
            stmt.bindString(14, receiveHeader);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MessageUserTable entity) {
        // Wrapper-statement twin of the overload above; every index and null check must stay
        // identical between the two.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(4, uuid);
        }
 
        String sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.bindString(5, sendtime);
        }
 
        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(6, receiveName);
        }
 
        String receiveCode = entity.getReceiveCode();
        if (receiveCode != null) {
            stmt.bindString(7, receiveCode);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }
        stmt.bindLong(9, entity.getIsReadCount());
 
        Long receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.bindLong(10, receiveTime);
        }
        stmt.bindLong(11, entity.getType());
 
        String conten = entity.getConten();
        if (conten != null) {
            stmt.bindString(12, conten);
        }
 
        String sendHeader = entity.getSendHeader();
        if (sendHeader != null) {
            stmt.bindString(13, sendHeader);
        }
 
        String receiveHeader = entity.getReceiveHeader();
        if (receiveHeader != null) {
            stmt.bindString(14, receiveHeader);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MessageUserTable entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public MessageUserTable readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset plus 13 in schema order; with offset 0, receiveTime comes
        // from column 9 and type from column 10. Nullable columns are tested with isNull first so
        // NULL becomes Java null, while isReadCount and type are read with getInt directly since
        // their columns are NOT NULL.
        MessageUserTable entity = new MessageUserTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // receiveName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // receiveCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // code
            cursor.getInt(offset + 8), // isReadCount
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // receiveTime
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // conten
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sendHeader
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // receiveHeader
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageUserTable entity, int offset) {
        // Refreshes an existing entity field by field, using the same offsets as the constructing
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUuid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReceiveName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiveCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsReadCount(cursor.getInt(offset + 8));
        // receiveTime needs the isNull test; getLong alone could not return a NULL time as null.
        entity.setReceiveTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setConten(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSendHeader(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReceiveHeader(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MessageUserTable entity) {
        // Requires a non-null entity; reports false until an id is set or assigned by insert.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MessageUserTable entity, long rowId) {
        // Receives the rowid produced by the insert and stores it as the entity's id, returning it
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at the start of the entity's column block, as in readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // true means entities of this type may be refreshed in place, which the setter-based
        // readEntity supports.
        return true;
    }
    
    
    
    /**
     * Column descriptors for building queries: ordinal, Java type, property name, primary-key flag
     * and column name. Ordinals 0 to 13 equal the readEntity offsets and are one less than the
     * bind indexes; ReceiveTime uses Long.class because it can be null, unlike the int.class
     * IsReadCount and Type.
     */
    public static class Properties {
    	    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    	    public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
    	    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    	    public final static Property Uuid = new Property(3, String.class, "uuid", false, "UUID");
    	    public final static Property Sendtime = new Property(4, String.class, "sendtime", false, "SENDTIME");
    	    public final static Property ReceiveName = new Property(5, String.class, "receiveName", false, "RECEIVE_NAME");
    	    public final static Property ReceiveCode = new Property(6, String.class, "receiveCode", false, "RECEIVE_CODE");
    	    public final static Property Code = new Property(7, String.class, "code", false, "CODE");
    	    public final static Property IsReadCount = new Property(8, int.class, "isReadCount", false, "IS_READ_COUNT");
    	    public final static Property ReceiveTime = new Property(9, Long.class, "receiveTime", false, "RECEIVE_TIME");
    	    public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
    	    public final static Property Conten = new Property(11, String.class, "conten", false, "CONTEN");
    	    public final static Property SendHeader = new Property(12, String.class, "sendHeader", false, "SEND_HEADER");
    	    public final static Property ReceiveHeader = new Property(13, String.class, "receiveHeader", false, "RECEIVE_HEADER");
    	}

}
