/*
 * Maps TestingStationTable entities to rows of the TESTING_STATION_TABLE SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. createTable and dropTable manage the schema,
 * bindValues fills a prepared statement from an entity, and readEntity and readKey rebuild objects
 * from a cursor row. All of them share one column order: the Property ordinal, the position in the
 * CREATE statement, the bind index minus one and the cursor offset agree, so adding or moving a
 * column means changing each of them together.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.TestingStationTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TESTING_STATION_TABLE".
*/
public class TestingStationTableDao extends AbstractDao<TestingStationTable, Long> {

    public static final String TABLENAME = "TESTING_STATION_TABLE";

    /**
     * Properties of entity TestingStationTable.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks id as the key, stored in the column named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserCode = new Property(1, String.class, "userCode", false, "USER_CODE");
        public final static Property TestingStationName = new Property(2, String.class, "testingStationName", false, "TESTING_STATION_NAME");
    }


    public TestingStationTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TESTING_STATION_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"TESTING_STATION_NAME\" TEXT);"); // 2: testingStationName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TESTING_STATION_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, TestingStationTable entity) {
        // The statement is reused across entities and null fields below are skipped rather than
        // bound, so clearing first leaves each skipped parameter NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets the AUTOINCREMENT key column assign the
        // new row's id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
 
        String testingStationName = entity.getTestingStationName();
        if (testingStationName != null) {
            stmt.bindString(3, testingStationName);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, TestingStationTable entity) {
        // Same binding as the SQLiteStatement overload above, for greenDAO's DatabaseStatement
        // type; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(2, userCode);
        }
 
        String testingStationName = entity.getTestingStationName();
        if (testingStationName != null) {
            stmt.bindString(3, testingStationName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TestingStationTable entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public TestingStationTable readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so with offset 3 the id comes from column 3 and
        // testingStationName from column 5; the isNull checks keep SQL NULL as Java null.
        TestingStationTable entity = new TestingStationTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // testingStationName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TestingStationTable entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTestingStationName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TestingStationTable entity) {
        return entity.getId() != null;
    }
     
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
     
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TestingStationTable entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the rowId from the insert is the new key, and it is
        // written back into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
