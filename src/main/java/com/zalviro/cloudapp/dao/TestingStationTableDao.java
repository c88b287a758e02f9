package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.TestingStationTable;

import app.dao.AppDaoSession;

import i.a.a.a;
import i.a.a.f_2;
import i.a.a.g.c_2;

/**
 * DAO for table "TESTING_STATION_TABLE".
*/
public class TestingStationTableDao extends a<TestingStationTable, Long> {

    public static final String TABLENAME = "TESTING_STATION_TABLE";

    /**
     * Properties of entity TestingStationTable.
     */
    public static class Properties {
        /**
         * The leading numbers 0, 1 and 2 match the column order in createTable and the cursor
         * offsets read in G, so a new column must be added in the same position in all three
         * places.
         */
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 UserCode = new f_2(1, String.class, "userCode", false, "USER_CODE");
        public final static f_2 TestingStationName = new f_2(2, String.class, "testingStationName", false, "TESTING_STATION_NAME");
    }


    public TestingStationTableDao(i.a.a.i.a config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(i.a.a.g.a db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is, so a changed column list
        // never reaches a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.d("CREATE TABLE " + constraint + "\"TESTING_STATION_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_CODE\" TEXT," + // 1: userCode
                "\"TESTING_STATION_NAME\" TEXT);"); // 2: testingStationName
    }

    /** Drops the underlying database table. */
    public static void dropTable(i.a.a.g.a db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TESTING_STATION_TABLE\"";
        db.d(sql);
    }

    /** @inheritdoc */
    @Override
    public final void d(SQLiteStatement stmt, TestingStationTable entity) {
        // Bindings are cleared first because null fields below are skipped. Without clearing, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so the AUTOINCREMENT key picks the next id.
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
    public final void e(c_2 stmt, TestingStationTable entity) {
        stmt.c();
 
        // Slot numbers here must stay the same as in d: each slot is the column position plus one.
        Long id = entity.getId();
        if (id != null) {
            stmt.b(1, id);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.a(2, userCode);
        }
 
        String testingStationName = entity.getTestingStationName();
        if (testingStationName != null) {
            stmt.a(3, testingStationName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long p(TestingStationTable entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public TestingStationTable G(Cursor cursor, int offset) {
        // Each column is read at offset plus its position, so the cursor must list the columns in
        // createTable order starting at offset.
        TestingStationTable entity = new TestingStationTable(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // testingStationName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public Long H(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
     
    /** @inheritdoc */
    @Override
    public final Long M(TestingStationTable entity, long rowId) {
        // The given row id is stored on the entity and returned unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final boolean x() {
        return true;
    }

}
