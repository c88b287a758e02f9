/*
 * Maps UserTable entities to rows of the USER_TABLE SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id, with eleven further columns for login and employee details. createTable and
 * dropTable handle the schema, the two bindValues overloads write an entity into statement
 * parameters 1 to 12, and the readEntity methods read the same twelve columns back from a cursor
 * starting at a given offset. Property ordinals, CREATE column order, bind indexes minus one and
 * cursor offsets all line up, so any column change has to be made in every one of them.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.UserTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_TABLE".
*/
public class UserTableDao extends AbstractDao<UserTable, Long> {

    public static final String TABLENAME = "USER_TABLE";

    /**
     * Properties of entity UserTable.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks id as the key, stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property Pwd = new Property(3, String.class, "pwd", false, "PWD");
        /**
         * The only property with a primitive type, so it can never be null and maps to the one NOT
         * NULL column.
         */
        public final static Property IsRememberPassword = new Property(4, boolean.class, "isRememberPassword", false, "IS_REMEMBER_PASSWORD");
        public final static Property UserType = new Property(5, String.class, "userType", false, "USER_TYPE");
        public final static Property UserStore = new Property(6, String.class, "userStore", false, "USER_STORE");
        public final static Property UserCompany = new Property(7, String.class, "userCompany", false, "USER_COMPANY");
        public final static Property UserPhone = new Property(8, String.class, "userPhone", false, "USER_PHONE");
        public final static Property EmpTypeName = new Property(9, String.class, "empTypeName", false, "EMP_TYPE_NAME");
        public final static Property EmpTypeCode = new Property(10, String.class, "empTypeCode", false, "EMP_TYPE_CODE");
        public final static Property EmpTypeCard = new Property(11, String.class, "empTypeCard", false, "EMP_TYPE_CARD");
    }


    public UserTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_REMEMBER_PASSWORD is the only column declared NOT NULL; every other data column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"PWD\" TEXT," + // 3: pwd
                "\"IS_REMEMBER_PASSWORD\" INTEGER NOT NULL ," + // 4: isRememberPassword
                "\"USER_TYPE\" TEXT," + // 5: userType
                "\"USER_STORE\" TEXT," + // 6: userStore
                "\"USER_COMPANY\" TEXT," + // 7: userCompany
                "\"USER_PHONE\" TEXT," + // 8: userPhone
                "\"EMP_TYPE_NAME\" TEXT," + // 9: empTypeName
                "\"EMP_TYPE_CODE\" TEXT," + // 10: empTypeCode
                "\"EMP_TYPE_CARD\" TEXT);"); // 11: empTypeCard
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error;
        // true turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserTable entity) {
        // The statement is reused across entities and null fields are skipped, so clearing first
        // makes each skipped parameter NULL rather than a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL so the AUTOINCREMENT column assigns a new id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(4, pwd);
        }
        // Always bound, with no null check, which keeps the NOT NULL column filled: true is stored
        // as 1 and false as 0.
        stmt.bindLong(5, entity.getIsRememberPassword() ? 1L: 0L);
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(6, userType);
        }
 
        String userStore = entity.getUserStore();
        if (userStore != null) {
            stmt.bindString(7, userStore);
        }
 
        String userCompany = entity.getUserCompany();
        if (userCompany != null) {
            stmt.bindString(8, userCompany);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(9, userPhone);
        }
 
        String empTypeName = entity.getEmpTypeName();
        if (empTypeName != null) {
            stmt.bindString(10, empTypeName);
        }
 
        String empTypeCode = entity.getEmpTypeCode();
        if (empTypeCode != null) {
            stmt.bindString(11, empTypeCode);
        }
 
        String empTypeCard = entity.getEmpTypeCard();
        if (empTypeCard != null) {
            stmt.bindString(12, empTypeCard);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserTable entity) {
        // Same binding as the SQLiteStatement overload above, for greenDAO's DatabaseStatement
        // type; keep the two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }
 
        String pwd = entity.getPwd();
        if (pwd != null) {
            stmt.bindString(4, pwd);
        }
        stmt.bindLong(5, entity.getIsRememberPassword() ? 1L: 0L);
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(6, userType);
        }
 
        String userStore = entity.getUserStore();
        if (userStore != null) {
            stmt.bindString(7, userStore);
        }
 
        String userCompany = entity.getUserCompany();
        if (userCompany != null) {
            stmt.bindString(8, userCompany);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(9, userPhone);
        }
 
        String empTypeName = entity.getEmpTypeName();
        if (empTypeName != null) {
            stmt.bindString(10, empTypeName);
        }
 
        String empTypeCode = entity.getEmpTypeCode();
        if (empTypeCode != null) {
            stmt.bindString(11, empTypeCode);
        }
 
        String empTypeCard = entity.getEmpTypeCard();
        if (empTypeCard != null) {
            stmt.bindString(12, empTypeCard);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserTable entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public UserTable readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so with offset 2 the id comes from column 2 and
        // empTypeCard from column 13; the isNull checks keep SQL NULL as Java null, while
        // isRememberPassword is read without one since its column is NOT NULL.
        UserTable entity = new UserTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // account
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pwd
            cursor.getShort(offset + 4) != 0, // isRememberPassword
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userStore
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userCompany
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userPhone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // empTypeName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // empTypeCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // empTypeCard
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserTable entity, int offset) {
        // Overwrites every field of an existing entity from the row, including setting fields to
        // null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPwd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads as true, so 1 gives true, 0 gives false and 2 would also
        // give true.
        entity.setIsRememberPassword(cursor.getShort(offset + 4) != 0);
        entity.setUserType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserStore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserCompany(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmpTypeName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmpTypeCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmpTypeCard(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserTable entity) {
        // An entity whose id is still null counts as having no key, that is, not yet inserted.
        return entity.getId() != null;
    }
     
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, at offset + 0, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
     
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserTable entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the rowId returned by the insert is the new key, and
        // it is stored into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write keys back into entities, as
        // updateKeyAfterInsert does.
        return true;
    }

}
