/*
 * Maps CurrentOrgShopsTable entities to rows of one 17-column SQLite table and back, for the
 * greenDAO AbstractDao base that calls these methods. Column order is the contract every part
 * shares: Properties ordinals 0 to 16, the CREATE TABLE column list, statement bind indexes 1 to
 * 17 (ordinal plus one) and cursor offsets offset+0 to offset+16 must all agree. Adding or moving
 * a column therefore means changing each of these together. The Long id stored in _id is the key,
 * and AUTOINCREMENT lets SQLite assign it when an entity is inserted without one.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENT_ORG_SHOPS_TABLE".
*/
public class CurrentOrgShopsTableDao extends AbstractDao<CurrentOrgShopsTable, Long> {

    /**
     * This is the table name as used in SQL; the quoted name written out in createTable and
     * dropTable must match it.
     */
    public static final String TABLENAME = "CURRENT_ORG_SHOPS_TABLE";

    /**
     * Properties of entity CurrentOrgShopsTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. Unlike every other property, its
         * column is named _id rather than an upper-case form of the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each property's first argument is its column index: it equals the cursor offset used in
         * readEntity and is one less than its bind index.
         */
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(3, String.class, "cityName", false, "CITY_NAME");
        public final static Property Code = new Property(4, String.class, "code", false, "CODE");
        public final static Property DistrictCode = new Property(5, String.class, "districtCode", false, "DISTRICT_CODE");
        public final static Property DistrictName = new Property(6, String.class, "districtName", false, "DISTRICT_NAME");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property ParentOrgName = new Property(8, String.class, "parentOrgName", false, "PARENT_ORG_NAME");
        public final static Property ProvinceCode = new Property(9, String.class, "provinceCode", false, "PROVINCE_CODE");
        public final static Property ProvinceName = new Property(10, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
        public final static Property TypeCode = new Property(13, String.class, "typeCode", false, "TYPE_CODE");
        public final static Property TypeName = new Property(14, String.class, "typeName", false, "TYPE_NAME");
        public final static Property EmpCard = new Property(15, String.class, "empCard", false, "EMP_CARD");
        /**
         * The only Integer property. It is stored as INTEGER, bound with bindLong and read back
         * with getInt, and a null is kept as SQL NULL.
         */
        public final static Property IsTranBotScan = new Property(16, Integer.class, "isTranBotScan", false, "IS_TRAN_BOT_SCAN");
    }

    /**
     * Passes the configuration and the owning session straight to AbstractDao; this class keeps no
     * state of its own.
     */
    public CurrentOrgShopsTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on a
        // database that already has the table does nothing. With false it fails if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable, matching the boxed types on the entity.
        // IS_TRAN_BOT_SCAN is the only column that is neither the key nor TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENT_ORG_SHOPS_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"CITY_CODE\" TEXT," + // 2: cityCode
                "\"CITY_NAME\" TEXT," + // 3: cityName
                "\"CODE\" TEXT," + // 4: code
                "\"DISTRICT_CODE\" TEXT," + // 5: districtCode
                "\"DISTRICT_NAME\" TEXT," + // 6: districtName
                "\"NAME\" TEXT," + // 7: name
                "\"PARENT_ORG_NAME\" TEXT," + // 8: parentOrgName
                "\"PROVINCE_CODE\" TEXT," + // 9: provinceCode
                "\"PROVINCE_NAME\" TEXT," + // 10: provinceName
                "\"REMARK\" TEXT," + // 11: remark
                "\"STATUS\" TEXT," + // 12: status
                "\"TYPE_CODE\" TEXT," + // 13: typeCode
                "\"TYPE_NAME\" TEXT," + // 14: typeName
                "\"EMP_CARD\" TEXT," + // 15: empCard
                "\"IS_TRAN_BOT_SCAN\" INTEGER);"); // 16: isTranBotScan
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "CURRENT_ORG_SHOPS_TABLE",
        // which does nothing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENT_ORG_SHOPS_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, one bind index per column in
     * table order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentOrgShopsTable entity) {
        // Statements can be reused across entities, so clearing first stops a field that is null
        // now from keeping the previous entity's value. Skipped indexes stay NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 unbound, that is NULL, which lets SQLite assign the next
            // AUTOINCREMENT value on insert.
            stmt.bindLong(1, id);
        }
 
        // Each string field follows the same pattern with bind index equal to its ordinal plus
        // one: address has ordinal 1 and binds at 2.
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(6, districtCode);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(7, districtName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String parentOrgName = entity.getParentOrgName();
        if (parentOrgName != null) {
            stmt.bindString(9, parentOrgName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(10, provinceCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(11, provinceName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        String typeCode = entity.getTypeCode();
        if (typeCode != null) {
            stmt.bindString(14, typeCode);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(15, typeName);
        }
 
        // empCard, ordinal 15, binds at 16 and is the last text column before the Integer flag.
        String empCard = entity.getEmpCard();
        if (empCard != null) {
            stmt.bindString(16, empCard);
        }
 
        Integer isTranBotScan = entity.getIsTranBotScan();
        if (isTranBotScan != null) {
            // The Integer is widened to long for bindLong: a value of 1 binds as 1L and reads back
            // through getInt as 1.
            stmt.bindLong(17, isTranBotScan);
        }
    }

    /**
     * Same bindings as the overload above, but for the platform SQLiteStatement type. Both must be
     * changed together whenever the columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentOrgShopsTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(5, code);
        }
 
        String districtCode = entity.getDistrictCode();
        if (districtCode != null) {
            stmt.bindString(6, districtCode);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(7, districtName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String parentOrgName = entity.getParentOrgName();
        if (parentOrgName != null) {
            stmt.bindString(9, parentOrgName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(10, provinceCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(11, provinceName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
 
        String typeCode = entity.getTypeCode();
        if (typeCode != null) {
            stmt.bindString(14, typeCode);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(15, typeName);
        }
 
        String empCard = entity.getEmpCard();
        if (empCard != null) {
            stmt.bindString(16, empCard);
        }
 
        Integer isTranBotScan = entity.getIsTranBotScan();
        if (isTranBotScan != null) {
            stmt.bindLong(17, isTranBotScan);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row at offset. The isNull check keeps a NULL id as null
        // rather than turning it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 17 consecutive columns starting at offset. offset lets the same
     * code read the columns when they start later in the cursor row: offset 5 reads id from column
     * 5 and isTranBotScan from column 21.
     */
    @Override
    public CurrentOrgShopsTable readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and follow column order, so the entity
        // constructor's parameter order must match them exactly.
        CurrentOrgShopsTable entity = new CurrentOrgShopsTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // districtCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // districtName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // parentOrgName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // provinceCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // provinceName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // typeCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // typeName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // empCard
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // isTranBotScan
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place with the same column mapping. The object stays the same
     * while every field, including id, is overwritten.
     */
    @Override
    public void readEntity(Cursor cursor, CurrentOrgShopsTable entity, int offset) {
        // The index arithmetic mirrors the constructor call above, so both readEntity variants
        // must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDistrictCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistrictName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParentOrgName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProvinceCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvinceName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTypeCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTypeName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEmpCard(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL column sets the field to null rather than 0, so an unset flag survives a round
        // trip.
        entity.setIsTranBotScan(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
    }
    
    /**
     * Called after an insert with the rowid SQLite assigned. Because _id is an INTEGER PRIMARY KEY
     * it aliases the rowid, so storing the value gives the entity its real key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CurrentOrgShopsTable entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurrentOrgShopsTable entity) {
        // Returns null for a null entity instead of failing, and null for an entity that has not
        // been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrentOrgShopsTable entity) {
        // True once the entity has an id, either from being read or from updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Allows update calls on this DAO; they match rows by the _id key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
