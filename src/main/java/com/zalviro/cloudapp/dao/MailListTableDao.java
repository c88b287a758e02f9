/*
 * Maps MailListTable objects to rows of a ten-column SQLite table and back, on top of greenDAO's
 * AbstractDao with a Long key. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's fields into a prepared statement's parameters 1 to 10. The
 * readEntity overloads and readKey read the same columns from a cursor, starting at a given
 * offset. The column order in the CREATE TABLE text, the bind indexes, the cursor offsets and the
 * Properties ordinals all follow one sequence, so a column must be changed in all four places
 * together.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.MailListTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIL_LIST_TABLE".
*/
public class MailListTableDao extends AbstractDao<MailListTable, Long> {

    /**
     * Holds the same name that createTable and dropTable put, quoted, into their SQL.
     */
    public static final String TABLENAME = "MAIL_LIST_TABLE";

    public MailListTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false, SQLite raises an error in that case, so pass true for a create that may run more
        // than once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is an INTEGER PRIMARY KEY, so a row inserted with a NULL id gets a new
        // rowid from SQLite; SEX, STATUS and TYPE are NOT NULL because the entity holds them as
        // primitive ints.
        db.execSQL("CREATE TABLE " + constraint + "\"MAIL_LIST_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FRIEND_ID\" TEXT," + // 1: friendId
                "\"INVITE_TIME\" TEXT," + // 2: inviteTime
                "\"LOGO_IMG\" TEXT," + // 3: logoImg
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"TYPE\" INTEGER NOT NULL ," + // 7: type
                "\"USER_ID\" TEXT," + // 8: userId
                "\"USER_NAME\" TEXT);"); // 9: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIL_LIST_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, MailListTable entity) {
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound, so clearing first turns every skipped parameter into SQL NULL instead of leaving
        // the previous entity's value in place.
        stmt.clearBindings();
 
        // Bind indexes are 1-based while column ordinals start at 0, so each field goes to its
        // ordinal plus one; a null id leaves parameter 1 NULL and lets SQLite assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(2, friendId);
        }
 
        String inviteTime = entity.getInviteTime();
        if (inviteTime != null) {
            stmt.bindString(3, inviteTime);
        }
 
        String logoImg = entity.getLogoImg();
        if (logoImg != null) {
            stmt.bindString(4, logoImg);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        // sex, status and type are primitives and are always bound, to parameters 6, 7 and 8 for
        // ordinals 5, 6 and 7, which keeps their NOT NULL columns filled.
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, MailListTable entity) {
        // Mirrors the SQLiteStatement overload for the database-wrapper statement type; any change
        // to one overload's indexes or null checks has to be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(2, friendId);
        }
 
        String inviteTime = entity.getInviteTime();
        if (inviteTime != null) {
            stmt.bindString(3, inviteTime);
        }
 
        String logoImg = entity.getLogoImg();
        if (logoImg != null) {
            stmt.bindString(4, logoImg);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(10, userName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MailListTable entity) {
        // Tolerates a null entity by returning null, unlike hasKey below.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public MailListTable readEntity(Cursor cursor, int offset) {
        // Reads ten consecutive columns starting at offset, so a query that puts these columns
        // after other ones passes the index of _id; for offset 3, mobile is read from column 7.
        // Nullable columns are checked with isNull so they map to Java null, while the three NOT
        // NULL int columns are read directly.
        MailListTable entity = new MailListTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // friendId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inviteTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logoImg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.getInt(offset + 5), // sex
            cursor.getInt(offset + 6), // status
            cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // userName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MailListTable entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column layout as
        // the constructing overload, so both readEntity methods must agree on offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFriendId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInviteTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogoImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MailListTable entity) {
        // Dereferences entity without a null check, so callers must pass a non-null entity; an
        // entity without an id yet reports false.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MailListTable entity, long rowId) {
        // Receives the rowid assigned on insert and stores it, so an entity inserted with a null
        // id carries its new key afterwards and hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset plus zero,
        // matching readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Reports that entities of this type can be updated in place, which the setter-based
        // readEntity overload supports.
        return true;
    }
    
    
    
    /**
     * Describes each column for query building: ordinal, Java type, entity property name, whether
     * it is the primary key, and column name. Ordinals must equal the cursor offsets used in
     * readEntity and be one less than the bind indexes; only Id is flagged as primary key.
     */
    public static class Properties {
    	    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    	    public final static Property FriendId = new Property(1, String.class, "friendId", false, "FRIEND_ID");
    	    public final static Property InviteTime = new Property(2, String.class, "inviteTime", false, "INVITE_TIME");
    	    public final static Property LogoImg = new Property(3, String.class, "logoImg", false, "LOGO_IMG");
    	    public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
    	    public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
    	    public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
    	    public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
    	    public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
    	    public final static Property UserName = new Property(9, String.class, "userName", false, "USER_NAME");
    	}

}
