package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;

import app.dao.AppDaoSession;

import i.a.a.a;
import i.a.a.f_2;
import i.a.a.g.c_2;

/**
 * DAO for table "MESSAGE_USER_TABLE".
*/
public class MessageUserTableDao extends a<MessageUserTable, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE_USER_TABLE";

    public MessageUserTableDao(i.a.a.i.a config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(i.a.a.g.a db, boolean ifNotExists) {
        // With IF NOT EXISTS an existing table is left unchanged, so a column added here is
        // missing from tables created before the change.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Fourteen columns: column k is read at cursor offset + k and bound at index k + 1. For
        // example, RECEIVE_TIME is at offset + 9 and bind index 10. SENDTIME is TEXT while
        // RECEIVE_TIME is a nullable INTEGER.
        db.d("CREATE TABLE " + constraint + "\"MESSAGE_USER_TABLE\" (" + //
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
    public static void dropTable(i.a.a.g.a db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_USER_TABLE\"";
        db.d(sql);
    }

    /** @inheritdoc */
    @Override
    public final void d(SQLiteStatement stmt, MessageUserTable entity) {
        // Most fields are bound only when non-null. Clearing first keeps a null field NULL instead
        // of leaving the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL so AUTOINCREMENT assigns the key.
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
        // IS_READ_COUNT is NOT NULL and is bound unconditionally.
        stmt.bindLong(9, entity.getIsReadCount());
 
        // RECEIVE_TIME is nullable: a null value leaves index 10 NULL.
        Long receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.bindLong(10, receiveTime);
        }
        // TYPE is NOT NULL and is always bound at index 11.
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
    public final void e(c_2 stmt, MessageUserTable entity) {
        // Same indices and null checks as d; a column change must be applied to both.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.b(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.a(2, message);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(3, name);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.a(4, uuid);
        }
 
        String sendtime = entity.getSendtime();
        if (sendtime != null) {
            stmt.a(5, sendtime);
        }
 
        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.a(6, receiveName);
        }
 
        String receiveCode = entity.getReceiveCode();
        if (receiveCode != null) {
            stmt.a(7, receiveCode);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.a(8, code);
        }
        stmt.b(9, entity.getIsReadCount());
 
        Long receiveTime = entity.getReceiveTime();
        if (receiveTime != null) {
            stmt.b(10, receiveTime);
        }
        stmt.b(11, entity.getType());
 
        String conten = entity.getConten();
        if (conten != null) {
            stmt.a(12, conten);
        }
 
        String sendHeader = entity.getSendHeader();
        if (sendHeader != null) {
            stmt.a(13, sendHeader);
        }
 
        String receiveHeader = entity.getReceiveHeader();
        if (receiveHeader != null) {
            stmt.a(14, receiveHeader);
        }
    }

    /** @inheritdoc */
    @Override
    public Long p(MessageUserTable entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public MessageUserTable G(Cursor cursor, int offset) {
        // Arguments must follow the column order. isReadCount and type are NOT NULL columns and
        // are read without a null check. receiveTime is read as a nullable long.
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
    public final Long M(MessageUserTable entity, long rowId) {
        // The assigned row id is stored in the entity and returned unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long H(Cursor cursor, int offset) {
        // Only the key column, at offset + 0, is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final boolean x() {
        return true;
    }
    
    
    
    public static class Properties {
    	    /**
    	     * Positions 0 to 13 must match createTable. ReceiveTime is Long while IsReadCount and
    	     * Type are int, matching their nullability. Only Id passes true and maps to "_id".
    	     */
    	    public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
    	    public final static f_2 Message = new f_2(1, String.class, "message", false, "MESSAGE");
    	    public final static f_2 Name = new f_2(2, String.class, "name", false, "NAME");
    	    public final static f_2 Uuid = new f_2(3, String.class, "uuid", false, "UUID");
    	    public final static f_2 Sendtime = new f_2(4, String.class, "sendtime", false, "SENDTIME");
    	    public final static f_2 ReceiveName = new f_2(5, String.class, "receiveName", false, "RECEIVE_NAME");
    	    public final static f_2 ReceiveCode = new f_2(6, String.class, "receiveCode", false, "RECEIVE_CODE");
    	    public final static f_2 Code = new f_2(7, String.class, "code", false, "CODE");
    	    public final static f_2 IsReadCount = new f_2(8, int.class, "isReadCount", false, "IS_READ_COUNT");
    	    public final static f_2 ReceiveTime = new f_2(9, Long.class, "receiveTime", false, "RECEIVE_TIME");
    	    public final static f_2 Type = new f_2(10, int.class, "type", false, "TYPE");
    	    public final static f_2 Conten = new f_2(11, String.class, "conten", false, "CONTEN");
    	    public final static f_2 SendHeader = new f_2(12, String.class, "sendHeader", false, "SEND_HEADER");
    	    public final static f_2 ReceiveHeader = new f_2(13, String.class, "receiveHeader", false, "RECEIVE_HEADER");
    	}

}
