/*
 * Persists OrgDeliverTable objects in a twelve-column SQLite table via greenDAO's AbstractDao,
 * keyed by a Long row id, with eleven nullable text columns. On write, bindValues copies each
 * non-null getter result into an insert or update statement. On read, readEntity either builds a
 * new object through the twelve-argument constructor or refreshes an existing one through its
 * setters. After an insert, updateKeyAfterInsert stores the row id SQLite chose on the entity. The
 * column order is repeated in Properties, createTable, both bindValues overloads and both
 * readEntity methods, and every copy must change together when a column is added, removed or
 * moved.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORG_DELIVER_TABLE".
*/
public class OrgDeliverTableDao extends AbstractDao<OrgDeliverTable, Long> {

    /**
     * Matches the quoted table name written out in createTable and dropTable, which do not use
     * this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "ORG_DELIVER_TABLE";

    /**
     * Properties of entity OrgDeliverTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set; its column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeliverName = new Property(1, String.class, "deliverName", false, "DELIVER_NAME");
        public final static Property TypeCode = new Property(2, String.class, "typeCode", false, "TYPE_CODE");
        public final static Property UserCode = new Property(3, String.class, "userCode", false, "USER_CODE");
        public final static Property OrgCode = new Property(4, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgName = new Property(5, String.class, "orgName", false, "ORG_NAME");
        public final static Property EmpTypeCode = new Property(6, String.class, "empTypeCode", false, "EMP_TYPE_CODE");
        public final static Property EmpCard = new Property(7, String.class, "empCard", false, "EMP_CARD");
        public final static Property EmpName = new Property(8, String.class, "empName", false, "EMP_NAME");
        public final static Property DeliverEmpCard = new Property(9, String.class, "deliverEmpCard", false, "DELIVER_EMP_CARD");
        public final static Property DeliverEmpTypeCode = new Property(10, String.class, "deliverEmpTypeCode", false, "DELIVER_EMP_TYPE_CODE");
        /**
         * Last ordinal, 11: it binds at position 12 and is read from cursor column offset + 11.
         */
        public final static Property EmpId = new Property(11, String.class, "empId", false, "EMP_ID");
    }

    public OrgDeliverTableDao(DaoConfig config, AppDaoSession daoSession) {
        // The config carries this table's settings to the base class, together with the session.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is nullable TEXT, so an entity whose string fields are all null
        // still inserts.
        db.execSQL("CREATE TABLE " + constraint + "\"ORG_DELIVER_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DELIVER_NAME\" TEXT," + // 1: deliverName
                "\"TYPE_CODE\" TEXT," + // 2: typeCode
                "\"USER_CODE\" TEXT," + // 3: userCode
                "\"ORG_CODE\" TEXT," + // 4: orgCode
                "\"ORG_NAME\" TEXT," + // 5: orgName
                "\"EMP_TYPE_CODE\" TEXT," + // 6: empTypeCode
                "\"EMP_CARD\" TEXT," + // 7: empCard
                "\"EMP_NAME\" TEXT," + // 8: empName
                "\"DELIVER_EMP_CARD\" TEXT," + // 9: deliverEmpCard
                "\"DELIVER_EMP_TYPE_CODE\" TEXT," + // 10: deliverEmpTypeCode
                "\"EMP_ID\" TEXT);"); // 11: empId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORG_DELIVER_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrgDeliverTable entity) {
        // Clearing is needed because the statement can be reused; a field skipped as null below
        // would otherwise keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id lets AUTOINCREMENT choose the key on insert; a plain insert with an id
        // already in the table fails on the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deliverName = entity.getDeliverName();
        if (deliverName != null) {
            // Each string field is bound only when non-null; a skipped position stays NULL because
            // of the clearBindings call.
            stmt.bindString(2, deliverName);
        }
 
        String typeCode = entity.getTypeCode();
        if (typeCode != null) {
            stmt.bindString(3, typeCode);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(4, userCode);
        }
 
        // Positions run one above the Property ordinals: orgCode is ordinal 4, so it binds at 5.
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(5, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(6, orgName);
        }
 
        String empTypeCode = entity.getEmpTypeCode();
        if (empTypeCode != null) {
            stmt.bindString(7, empTypeCode);
        }
 
        String empCard = entity.getEmpCard();
        if (empCard != null) {
            stmt.bindString(8, empCard);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(9, empName);
        }
 
        String deliverEmpCard = entity.getDeliverEmpCard();
        if (deliverEmpCard != null) {
            stmt.bindString(10, deliverEmpCard);
        }
 
        String deliverEmpTypeCode = entity.getDeliverEmpTypeCode();
        if (deliverEmpTypeCode != null) {
            stmt.bindString(11, deliverEmpTypeCode);
        }
 
        String empId = entity.getEmpId();
        if (empId != null) {
            // empId closes the list at position 12, the number of columns in createTable.
            stmt.bindString(12, empId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrgDeliverTable entity) {
        // Android SQLiteStatement variant; keep its positions identical to the Database overload
        // so both paths store the same columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deliverName = entity.getDeliverName();
        if (deliverName != null) {
            stmt.bindString(2, deliverName);
        }
 
        String typeCode = entity.getTypeCode();
        if (typeCode != null) {
            stmt.bindString(3, typeCode);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(4, userCode);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(5, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(6, orgName);
        }
 
        String empTypeCode = entity.getEmpTypeCode();
        if (empTypeCode != null) {
            stmt.bindString(7, empTypeCode);
        }
 
        String empCard = entity.getEmpCard();
        if (empCard != null) {
            stmt.bindString(8, empCard);
        }
 
        String empName = entity.getEmpName();
        if (empName != null) {
            stmt.bindString(9, empName);
        }
 
        String deliverEmpCard = entity.getDeliverEmpCard();
        if (deliverEmpCard != null) {
            stmt.bindString(10, deliverEmpCard);
        }
 
        String deliverEmpTypeCode = entity.getDeliverEmpTypeCode();
        if (deliverEmpTypeCode != null) {
            stmt.bindString(11, deliverEmpTypeCode);
        }
 
        String empId = entity.getEmpId();
        if (empId != null) {
            stmt.bindString(12, empId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset, without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OrgDeliverTable readEntity(Cursor cursor, int offset) {
        // Offsets follow the Property ordinals; in a cursor whose first two columns belong to
        // something else, offset is 2 and deliverName is read from column 3.
        OrgDeliverTable entity = new OrgDeliverTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deliverName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orgName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // empTypeCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // empCard
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // empName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deliverEmpCard
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deliverEmpTypeCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // empId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OrgDeliverTable entity, int offset) {
        // Overwrites every field of the given object, setting null where the column is NULL, so no
        // earlier value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeliverName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrgName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmpTypeCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmpCard(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmpName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeliverEmpCard(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeliverEmpTypeCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmpId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(OrgDeliverTable entity, long rowId) {
        // rowId is the id SQLite gave the new row; returning it lets the base class use it as the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrgDeliverTable entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrgDeliverTable entity) {
        // save() in the base class inserts when this is false and updates when it is true; the
        // entity itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to modify entity objects, which updateKeyAfterInsert relies on to
        // set the id.
        return true;
    }
    
}
