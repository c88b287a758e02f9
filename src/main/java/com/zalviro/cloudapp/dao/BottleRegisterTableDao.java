/*
 * Maps BottleRegisterTable objects to and from rows of the SQLite table BOTTLE_REGISTER_TABLE for
 * greenDAO's AbstractDao, which routes inserts, loads, refreshes and updates through the overrides
 * below. Writing goes from entity to bindValues, which fills a statement with 46 parameters (the
 * Long id plus 45 text fields) in column order. Reading goes from cursor to readEntity, which
 * builds or refreshes an entity from 46 consecutive columns starting at a caller-given offset. The
 * contract shared by all of these is column position: Properties ordinals, CREATE TABLE column
 * order, bind index minus one and cursor index minus offset must agree, so a new field has to be
 * added at the same position in every one of them. The key is the nullable id: SQLite assigns it
 * when it is left null on insert, and updateKeyAfterInsert copies it back onto the entity.
 */
package com.zalviro.cloudapp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalviro.cloudapp.mvp.login.model.table.BottleRegisterTable;

import app.dao.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOTTLE_REGISTER_TABLE".
 */
public class BottleRegisterTableDao extends AbstractDao<BottleRegisterTable, Long> {

    /**
     * Same name that createTable and dropTable also write literally into their SQL strings, so
     * renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "BOTTLE_REGISTER_TABLE";

    /**
     * Column properties of entity BottleRegisterTable.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag (fourth argument) is true; it
         * maps to the column _id rather than an upper-case name, is read at cursor position offset
         * + 0 and is bound at statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal is the column's position in createTable, so LabelNo at ordinal 1 is read from
         * cursor position offset + 1.
         */
        public final static Property LabelNo = new Property(1, String.class, "labelNo", false, "LABEL_NO");
        public final static Property Manufacturer = new Property(2, String.class, "manufacturer", false, "MANUFACTURER");
        public final static Property ProductionDate = new Property(3, String.class, "productionDate", false, "PRODUCTION_DATE");
        public final static Property RegistrantName = new Property(4, String.class, "registrantName", false, "REGISTRANT_NAME");
        public final static Property RegistrantCode = new Property(5, String.class, "registrantCode", false, "REGISTRANT_CODE");
        public final static Property OrgCode = new Property(6, String.class, "orgCode", false, "ORG_CODE");
        public final static Property CurrentOrgCode = new Property(7, String.class, "currentOrgCode", false, "CURRENT_ORG_CODE");
        public final static Property CurrentOrgTypeCode = new Property(8, String.class, "currentOrgTypeCode", false, "CURRENT_ORG_TYPE_CODE");
        public final static Property CurrentOrgName = new Property(9, String.class, "currentOrgName", false, "CURRENT_ORG_NAME");
        public final static Property UserTypeCode = new Property(10, String.class, "userTypeCode", false, "USER_TYPE_CODE");
        public final static Property OrgName = new Property(11, String.class, "orgName", false, "ORG_NAME");
        public final static Property OrgTypeCode = new Property(12, String.class, "orgTypeCode", false, "ORG_TYPE_CODE");
        public final static Property BottleNo = new Property(13, String.class, "bottleNo", false, "BOTTLE_NO");
        public final static Property EnterpriseSteelNo = new Property(14, String.class, "enterpriseSteelNo", false, "ENTERPRISE_STEEL_NO");
        public final static Property BottleModel = new Property(15, String.class, "bottleModel", false, "BOTTLE_MODEL");
        public final static Property BottleStandard = new Property(16, String.class, "bottleStandard", false, "BOTTLE_STANDARD");
        /**
         * Every non-key property is a String, so stored values are compared as text in queries and
         * sorting: ordering by a column holding "10" and "9" puts "10" first because the character
         * '1' sorts before '9'.
         */
        public final static Property InitWeight = new Property(17, String.class, "initWeight", false, "INIT_WEIGHT");
        public final static Property Distcodeforpro = new Property(18, String.class, "distcodeforpro", false, "DISTCODEFORPRO");
        public final static Property Distcodeforpre = new Property(19, String.class, "distcodeforpre", false, "DISTCODEFORPRE");
        public final static Property BottleNature = new Property(20, String.class, "bottleNature", false, "BOTTLE_NATURE");
        public final static Property OwnUnit = new Property(21, String.class, "ownUnit", false, "OWN_UNIT");
        public final static Property ThreebitCode = new Property(22, String.class, "threebitCode", false, "THREEBIT_CODE");
        public final static Property SuperUnit = new Property(23, String.class, "superUnit", false, "SUPER_UNIT");
        public final static Property SbType = new Property(24, String.class, "sbType", false, "SB_TYPE");
        public final static Property JarType = new Property(25, String.class, "jarType", false, "JAR_TYPE");
        public final static Property JarMedia = new Property(26, String.class, "jarMedia", false, "JAR_MEDIA");
        public final static Property WorkPressure = new Property(27, String.class, "workPressure", false, "WORK_PRESSURE");
        public final static Property TestPressure = new Property(28, String.class, "testPressure", false, "TEST_PRESSURE");
        public final static Property Dimension = new Property(29, String.class, "dimension", false, "DIMENSION");
        public final static Property DesignThickness = new Property(30, String.class, "designThickness", false, "DESIGN_THICKNESS");
        public final static Property UseLimit = new Property(31, String.class, "useLimit", false, "USE_LIMIT");
        public final static Property LastUseDate = new Property(32, String.class, "lastUseDate", false, "LAST_USE_DATE");
        public final static Property TestCycle = new Property(33, String.class, "testCycle", false, "TEST_CYCLE");
        public final static Property LastTestTime = new Property(34, String.class, "lastTestTime", false, "LAST_TEST_TIME");
        public final static Property TestResult = new Property(35, String.class, "testResult", false, "TEST_RESULT");
        public final static Property TestUnit = new Property(36, String.class, "testUnit", false, "TEST_UNIT");
        public final static Property NextTestTime = new Property(37, String.class, "nextTestTime", false, "NEXT_TEST_TIME");
        public final static Property InvalidTime = new Property(38, String.class, "invalidTime", false, "INVALID_TIME");
        public final static Property UseStatus = new Property(39, String.class, "useStatus", false, "USE_STATUS");
        public final static Property FillingCode = new Property(40, String.class, "fillingCode", false, "FILLING_CODE");
        /**
         * A text field separate from the Long primary key Id; createTable declares no UNIQUE
         * constraint or index on it, so the table itself allows duplicate or null values here.
         */
        public final static Property BottleId = new Property(41, String.class, "bottleId", false, "BOTTLE_ID");
        /**
         * The three picture properties take ordinals 42 to 44 and therefore bind at statement
         * indices 43 to 45.
         */
        public final static Property BottlePicture1 = new Property(42, String.class, "bottlePicture1", false, "BOTTLE_PICTURE1");
        public final static Property BottlePicture2 = new Property(43, String.class, "bottlePicture2", false, "BOTTLE_PICTURE2");
        public final static Property BottlePicture3 = new Property(44, String.class, "bottlePicture3", false, "BOTTLE_PICTURE3");
        /**
         * Highest ordinal, 45, so the last statement index is 46 and the last cursor column read
         * is offset + 45; a property added after it would take ordinal 46 in every mapping below.
         */
        public final static Property OldFilePath = new Property(45, String.class, "oldFilePath", false, "OLD_FILE_PATH");
    }


    /**
     * The config supplies the database and per-table setup that the base class uses for its
     * statements, and the session is kept by the base class for session-level operations; nothing
     * is set up here beyond that.
     */
    public BottleRegisterTableDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE that fails with an SQL error if the table
        // exists; the IF NOT EXISTS form lets callers run schema setup repeatedly without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, which keeps cursor positions aligned with
        // readEntity; _id as INTEGER PRIMARY KEY AUTOINCREMENT aliases the SQLite rowid, so an
        // insert with a null id gets a value larger than any id this table has used before, even
        // after deletes. No other column is NOT NULL, so every text field may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOTTLE_REGISTER_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABEL_NO\" TEXT," + // 1: labelNo
                "\"MANUFACTURER\" TEXT," + // 2: manufacturer
                "\"PRODUCTION_DATE\" TEXT," + // 3: productionDate
                "\"REGISTRANT_NAME\" TEXT," + // 4: registrantName
                "\"REGISTRANT_CODE\" TEXT," + // 5: registrantCode
                "\"ORG_CODE\" TEXT," + // 6: orgCode
                "\"CURRENT_ORG_CODE\" TEXT," + // 7: currentOrgCode
                "\"CURRENT_ORG_TYPE_CODE\" TEXT," + // 8: currentOrgTypeCode
                "\"CURRENT_ORG_NAME\" TEXT," + // 9: currentOrgName
                "\"USER_TYPE_CODE\" TEXT," + // 10: userTypeCode
                "\"ORG_NAME\" TEXT," + // 11: orgName
                "\"ORG_TYPE_CODE\" TEXT," + // 12: orgTypeCode
                "\"BOTTLE_NO\" TEXT," + // 13: bottleNo
                "\"ENTERPRISE_STEEL_NO\" TEXT," + // 14: enterpriseSteelNo
                "\"BOTTLE_MODEL\" TEXT," + // 15: bottleModel
                "\"BOTTLE_STANDARD\" TEXT," + // 16: bottleStandard
                "\"INIT_WEIGHT\" TEXT," + // 17: initWeight
                "\"DISTCODEFORPRO\" TEXT," + // 18: distcodeforpro
                "\"DISTCODEFORPRE\" TEXT," + // 19: distcodeforpre
                "\"BOTTLE_NATURE\" TEXT," + // 20: bottleNature
                "\"OWN_UNIT\" TEXT," + // 21: ownUnit
                "\"THREEBIT_CODE\" TEXT," + // 22: threebitCode
                "\"SUPER_UNIT\" TEXT," + // 23: superUnit
                "\"SB_TYPE\" TEXT," + // 24: sbType
                "\"JAR_TYPE\" TEXT," + // 25: jarType
                "\"JAR_MEDIA\" TEXT," + // 26: jarMedia
                "\"WORK_PRESSURE\" TEXT," + // 27: workPressure
                "\"TEST_PRESSURE\" TEXT," + // 28: testPressure
                "\"DIMENSION\" TEXT," + // 29: dimension
                "\"DESIGN_THICKNESS\" TEXT," + // 30: designThickness
                "\"USE_LIMIT\" TEXT," + // 31: useLimit
                "\"LAST_USE_DATE\" TEXT," + // 32: lastUseDate
                "\"TEST_CYCLE\" TEXT," + // 33: testCycle
                "\"LAST_TEST_TIME\" TEXT," + // 34: lastTestTime
                "\"TEST_RESULT\" TEXT," + // 35: testResult
                "\"TEST_UNIT\" TEXT," + // 36: testUnit
                "\"NEXT_TEST_TIME\" TEXT," + // 37: nextTestTime
                "\"INVALID_TIME\" TEXT," + // 38: invalidTime
                "\"USE_STATUS\" TEXT," + // 39: useStatus
                "\"FILLING_CODE\" TEXT," + // 40: fillingCode
                "\"BOTTLE_ID\" TEXT," + // 41: bottleId
                "\"BOTTLE_PICTURE1\" TEXT," + // 42: bottlePicture1
                "\"BOTTLE_PICTURE2\" TEXT," + // 43: bottlePicture2
                "\"BOTTLE_PICTURE3\" TEXT," + // 44: bottlePicture3
                "\"OLD_FILE_PATH\" TEXT);"); // 45: oldFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it does
        // nothing in that case. When the table exists, all stored rows are removed with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOTTLE_REGISTER_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Overload for Android's framework SQLiteStatement; the base class may call either overload
     * depending on the statement type it holds, so both must bind the same value at the same index
     * for every field.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BottleRegisterTable entity) {
        // Statements are reused across entities; clearing first resets every parameter to NULL, so
        // a field skipped below because it is null is stored as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert sends NULL for _id and SQLite chooses the
        // rowid; a non-null id is written as given, and if that id already exists a plain INSERT
        // fails on the primary key, while INSERT OR REPLACE overwrites the existing row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Statement parameters are 1-based while ordinals start at 0, so each field binds at its
        // ordinal plus one: labelNo has ordinal 1 and binds at 2.
        String labelNo = entity.getLabelNo();
        if (labelNo != null) {
            stmt.bindString(2, labelNo);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(3, manufacturer);
        }
 
        String productionDate = entity.getProductionDate();
        if (productionDate != null) {
            stmt.bindString(4, productionDate);
        }
 
        String registrantName = entity.getRegistrantName();
        if (registrantName != null) {
            stmt.bindString(5, registrantName);
        }
 
        String registrantCode = entity.getRegistrantCode();
        if (registrantCode != null) {
            stmt.bindString(6, registrantCode);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(7, orgCode);
        }
 
        String currentOrgCode = entity.getCurrentOrgCode();
        if (currentOrgCode != null) {
            stmt.bindString(8, currentOrgCode);
        }
 
        String currentOrgTypeCode = entity.getCurrentOrgTypeCode();
        if (currentOrgTypeCode != null) {
            stmt.bindString(9, currentOrgTypeCode);
        }
 
        String currentOrgName = entity.getCurrentOrgName();
        if (currentOrgName != null) {
            stmt.bindString(10, currentOrgName);
        }
 
        String userTypeCode = entity.getUserTypeCode();
        if (userTypeCode != null) {
            stmt.bindString(11, userTypeCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(12, orgName);
        }
 
        String orgTypeCode = entity.getOrgTypeCode();
        if (orgTypeCode != null) {
            stmt.bindString(13, orgTypeCode);
        }
 
        String bottleNo = entity.getBottleNo();
        if (bottleNo != null) {
            stmt.bindString(14, bottleNo);
        }
 
        String enterpriseSteelNo = entity.getEnterpriseSteelNo();
        if (enterpriseSteelNo != null) {
            stmt.bindString(15, enterpriseSteelNo);
        }
 
        String bottleModel = entity.getBottleModel();
        if (bottleModel != null) {
            stmt.bindString(16, bottleModel);
        }
 
        String bottleStandard = entity.getBottleStandard();
        if (bottleStandard != null) {
            stmt.bindString(17, bottleStandard);
        }
 
        String initWeight = entity.getInitWeight();
        if (initWeight != null) {
            stmt.bindString(18, initWeight);
        }
 
        // The two fields bound at 19 and 20 are both strings whose getter names differ only in
        // their last letters, so exchanging the getters here would put each value in the other's
        // column without any error.
        String distcodeforpro = entity.getDistcodeforpro();
        if (distcodeforpro != null) {
            stmt.bindString(19, distcodeforpro);
        }
 
        String distcodeforpre = entity.getDistcodeforpre();
        if (distcodeforpre != null) {
            stmt.bindString(20, distcodeforpre);
        }
 
        String bottleNature = entity.getBottleNature();
        if (bottleNature != null) {
            stmt.bindString(21, bottleNature);
        }
 
        String ownUnit = entity.getOwnUnit();
        if (ownUnit != null) {
            stmt.bindString(22, ownUnit);
        }
 
        String threebitCode = entity.getThreebitCode();
        if (threebitCode != null) {
            stmt.bindString(23, threebitCode);
        }
 
        String superUnit = entity.getSuperUnit();
        if (superUnit != null) {
            stmt.bindString(24, superUnit);
        }
 
        String sbType = entity.getSbType();
        if (sbType != null) {
            stmt.bindString(25, sbType);
        }
 
        String jarType = entity.getJarType();
        if (jarType != null) {
            stmt.bindString(26, jarType);
        }
 
        String jarMedia = entity.getJarMedia();
        if (jarMedia != null) {
            stmt.bindString(27, jarMedia);
        }
 
        String workPressure = entity.getWorkPressure();
        if (workPressure != null) {
            stmt.bindString(28, workPressure);
        }
 
        String testPressure = entity.getTestPressure();
        if (testPressure != null) {
            stmt.bindString(29, testPressure);
        }
 
        String dimension = entity.getDimension();
        if (dimension != null) {
            stmt.bindString(30, dimension);
        }
 
        String designThickness = entity.getDesignThickness();
        if (designThickness != null) {
            stmt.bindString(31, designThickness);
        }
 
        String useLimit = entity.getUseLimit();
        if (useLimit != null) {
            stmt.bindString(32, useLimit);
        }
 
        String lastUseDate = entity.getLastUseDate();
        if (lastUseDate != null) {
            stmt.bindString(33, lastUseDate);
        }
 
        String testCycle = entity.getTestCycle();
        if (testCycle != null) {
            stmt.bindString(34, testCycle);
        }
 
        String lastTestTime = entity.getLastTestTime();
        if (lastTestTime != null) {
            stmt.bindString(35, lastTestTime);
        }
 
        String testResult = entity.getTestResult();
        if (testResult != null) {
            stmt.bindString(36, testResult);
        }
 
        String testUnit = entity.getTestUnit();
        if (testUnit != null) {
            stmt.bindString(37, testUnit);
        }
 
        String nextTestTime = entity.getNextTestTime();
        if (nextTestTime != null) {
            stmt.bindString(38, nextTestTime);
        }
 
        String invalidTime = entity.getInvalidTime();
        if (invalidTime != null) {
            stmt.bindString(39, invalidTime);
        }
 
        String useStatus = entity.getUseStatus();
        if (useStatus != null) {
            stmt.bindString(40, useStatus);
        }
 
        String fillingCode = entity.getFillingCode();
        if (fillingCode != null) {
            stmt.bindString(41, fillingCode);
        }
 
        String bottleId = entity.getBottleId();
        if (bottleId != null) {
            stmt.bindString(42, bottleId);
        }
 
        String bottlePicture1 = entity.getBottlePicture1();
        if (bottlePicture1 != null) {
            stmt.bindString(43, bottlePicture1);
        }
 
        String bottlePicture2 = entity.getBottlePicture2();
        if (bottlePicture2 != null) {
            stmt.bindString(44, bottlePicture2);
        }
 
        String bottlePicture3 = entity.getBottlePicture3();
        if (bottlePicture3 != null) {
            stmt.bindString(45, bottlePicture3);
        }
 
        // Last parameter, 46, matching the last column in createTable; for an update, the base
        // class binds the key after these at index 47 for the WHERE clause on _id.
        String oldFilePath = entity.getOldFilePath();
        if (oldFilePath != null) {
            stmt.bindString(46, oldFilePath);
        }
    }

    /**
     * Same bindings written against greenDAO's DatabaseStatement wrapper. The indices must match
     * the overload above one for one, or rows written through one path would read back with fields
     * shifted between columns.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BottleRegisterTable entity) {
        stmt.clearBindings();
 
        // Clearing the bindings above applies here for the same reason, and a null id is again
        // left unbound so SQLite assigns the rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String labelNo = entity.getLabelNo();
        if (labelNo != null) {
            stmt.bindString(2, labelNo);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(3, manufacturer);
        }
 
        String productionDate = entity.getProductionDate();
        if (productionDate != null) {
            stmt.bindString(4, productionDate);
        }
 
        String registrantName = entity.getRegistrantName();
        if (registrantName != null) {
            stmt.bindString(5, registrantName);
        }
 
        String registrantCode = entity.getRegistrantCode();
        if (registrantCode != null) {
            stmt.bindString(6, registrantCode);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(7, orgCode);
        }
 
        String currentOrgCode = entity.getCurrentOrgCode();
        if (currentOrgCode != null) {
            stmt.bindString(8, currentOrgCode);
        }
 
        String currentOrgTypeCode = entity.getCurrentOrgTypeCode();
        if (currentOrgTypeCode != null) {
            stmt.bindString(9, currentOrgTypeCode);
        }
 
        String currentOrgName = entity.getCurrentOrgName();
        if (currentOrgName != null) {
            stmt.bindString(10, currentOrgName);
        }
 
        String userTypeCode = entity.getUserTypeCode();
        if (userTypeCode != null) {
            stmt.bindString(11, userTypeCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(12, orgName);
        }
 
        String orgTypeCode = entity.getOrgTypeCode();
        if (orgTypeCode != null) {
            stmt.bindString(13, orgTypeCode);
        }
 
        String bottleNo = entity.getBottleNo();
        if (bottleNo != null) {
            stmt.bindString(14, bottleNo);
        }
 
        String enterpriseSteelNo = entity.getEnterpriseSteelNo();
        if (enterpriseSteelNo != null) {
            stmt.bindString(15, enterpriseSteelNo);
        }
 
        String bottleModel = entity.getBottleModel();
        if (bottleModel != null) {
            stmt.bindString(16, bottleModel);
        }
 
        String bottleStandard = entity.getBottleStandard();
        if (bottleStandard != null) {
            stmt.bindString(17, bottleStandard);
        }
 
        String initWeight = entity.getInitWeight();
        if (initWeight != null) {
            stmt.bindString(18, initWeight);
        }
 
        String distcodeforpro = entity.getDistcodeforpro();
        if (distcodeforpro != null) {
            stmt.bindString(19, distcodeforpro);
        }
 
        String distcodeforpre = entity.getDistcodeforpre();
        if (distcodeforpre != null) {
            stmt.bindString(20, distcodeforpre);
        }
 
        String bottleNature = entity.getBottleNature();
        if (bottleNature != null) {
            stmt.bindString(21, bottleNature);
        }
 
        String ownUnit = entity.getOwnUnit();
        if (ownUnit != null) {
            stmt.bindString(22, ownUnit);
        }
 
        String threebitCode = entity.getThreebitCode();
        if (threebitCode != null) {
            stmt.bindString(23, threebitCode);
        }
 
        String superUnit = entity.getSuperUnit();
        if (superUnit != null) {
            stmt.bindString(24, superUnit);
        }
 
        String sbType = entity.getSbType();
        if (sbType != null) {
            stmt.bindString(25, sbType);
        }
 
        String jarType = entity.getJarType();
        if (jarType != null) {
            stmt.bindString(26, jarType);
        }
 
        String jarMedia = entity.getJarMedia();
        if (jarMedia != null) {
            stmt.bindString(27, jarMedia);
        }
 
        String workPressure = entity.getWorkPressure();
        if (workPressure != null) {
            stmt.bindString(28, workPressure);
        }
 
        String testPressure = entity.getTestPressure();
        if (testPressure != null) {
            stmt.bindString(29, testPressure);
        }
 
        String dimension = entity.getDimension();
        if (dimension != null) {
            stmt.bindString(30, dimension);
        }
 
        String designThickness = entity.getDesignThickness();
        if (designThickness != null) {
            stmt.bindString(31, designThickness);
        }
 
        String useLimit = entity.getUseLimit();
        if (useLimit != null) {
            stmt.bindString(32, useLimit);
        }
 
        String lastUseDate = entity.getLastUseDate();
        if (lastUseDate != null) {
            stmt.bindString(33, lastUseDate);
        }
 
        String testCycle = entity.getTestCycle();
        if (testCycle != null) {
            stmt.bindString(34, testCycle);
        }
 
        String lastTestTime = entity.getLastTestTime();
        if (lastTestTime != null) {
            stmt.bindString(35, lastTestTime);
        }
 
        String testResult = entity.getTestResult();
        if (testResult != null) {
            stmt.bindString(36, testResult);
        }
 
        String testUnit = entity.getTestUnit();
        if (testUnit != null) {
            stmt.bindString(37, testUnit);
        }
 
        String nextTestTime = entity.getNextTestTime();
        if (nextTestTime != null) {
            stmt.bindString(38, nextTestTime);
        }
 
        String invalidTime = entity.getInvalidTime();
        if (invalidTime != null) {
            stmt.bindString(39, invalidTime);
        }
 
        String useStatus = entity.getUseStatus();
        if (useStatus != null) {
            stmt.bindString(40, useStatus);
        }
 
        String fillingCode = entity.getFillingCode();
        if (fillingCode != null) {
            stmt.bindString(41, fillingCode);
        }
 
        String bottleId = entity.getBottleId();
        if (bottleId != null) {
            stmt.bindString(42, bottleId);
        }
 
        String bottlePicture1 = entity.getBottlePicture1();
        if (bottlePicture1 != null) {
            stmt.bindString(43, bottlePicture1);
        }
 
        String bottlePicture2 = entity.getBottlePicture2();
        if (bottlePicture2 != null) {
            stmt.bindString(44, bottlePicture2);
        }
 
        String bottlePicture3 = entity.getBottlePicture3();
        if (bottlePicture3 != null) {
            stmt.bindString(45, bottlePicture3);
        }
 
        // Ends at 46 like the other overload; a column added later needs a matching bind here and
        // above at the same index.
        String oldFilePath = entity.getOldFilePath();
        if (oldFilePath != null) {
            stmt.bindString(46, oldFilePath);
        }
    }

    /**
     * Reads only the key column at offset + 0, which lets the base class look up an entity it has
     * already loaded under that id before decoding the full row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as Java null instead of letting getLong turn it into a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh instance from one row; reading at offset + ordinal lets the same code decode
     * a row in which this table's columns start later. For example, with offset 5, labelNo comes
     * from column 6 and oldFilePath from column 50.
     */
    @Override
    public BottleRegisterTable readEntity(Cursor cursor, int offset) {
        // Arguments go to the all-fields constructor positionally, so their order must equal
        // ordinal order; each column is checked with isNull first so SQL NULL becomes Java null
        // rather than an empty or zero value.
        BottleRegisterTable entity = new BottleRegisterTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // labelNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // manufacturer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productionDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // registrantName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // registrantCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orgCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // currentOrgCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // currentOrgTypeCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // currentOrgName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userTypeCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // orgName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // orgTypeCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bottleNo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // enterpriseSteelNo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bottleModel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bottleStandard
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // initWeight
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // distcodeforpro
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // distcodeforpre
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bottleNature
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ownUnit
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // threebitCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // superUnit
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sbType
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // jarType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // jarMedia
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // workPressure
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // testPressure
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // dimension
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // designThickness
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // useLimit
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // lastUseDate
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // testCycle
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // lastTestTime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // testResult
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // testUnit
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // nextTestTime
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // invalidTime
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // useStatus
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // fillingCode
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // bottleId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // bottlePicture1
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // bottlePicture2
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // bottlePicture3
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45) // oldFilePath
        );
        // Any caching of the entity by id is left to the caller in the base class; this method
        // only decodes the row.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BottleRegisterTable entity, int offset) {
        // Overwrites every field of an existing instance from the row, id included, so in-memory
        // changes that were not saved are lost. This is the path a refresh takes, and it keeps the
        // same object reference valid for code that already holds it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabelNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setManufacturer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductionDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRegistrantName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegistrantCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrgCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurrentOrgCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCurrentOrgTypeCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCurrentOrgName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserTypeCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrgName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgTypeCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBottleNo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEnterpriseSteelNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBottleModel(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBottleStandard(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInitWeight(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDistcodeforpro(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDistcodeforpre(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBottleNature(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOwnUnit(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setThreebitCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSuperUnit(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSbType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setJarType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setJarMedia(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setWorkPressure(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTestPressure(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDimension(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDesignThickness(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUseLimit(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLastUseDate(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTestCycle(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setLastTestTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTestResult(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTestUnit(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setNextTestTime(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setInvalidTime(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setUseStatus(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setFillingCode(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBottleId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setBottlePicture1(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setBottlePicture2(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBottlePicture3(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // This setter list has to keep the same order and count as the constructor arguments
        // above; a field left out here would keep its stale value after a refresh while still
        // loading correctly through the constructor.
        entity.setOldFilePath(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BottleRegisterTable entity) {
        // A null id marks an entity that has not been inserted or whose key was cleared; the base
        // class uses this to choose between insert and update, for example in save.
        return entity.getId() != null;
    }
    
    /**
     * Called with the rowid that the insert returned; because _id aliases the rowid, that number
     * is the new primary key.
     */
    @Override
    public final Long updateKeyAfterInsert(BottleRegisterTable entity, long rowId) {
        // Writing the key onto the entity makes a later update, refresh or delete of the same
        // object address the inserted row; the returned value is the key under which the base
        // class can cache the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BottleRegisterTable entity) {
        // A null entity yields a null key instead of an exception, so callers that map possibly
        // null entries to keys get null back for those entries.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells the base class that entities of this type may be changed after loading, so update and
     * refresh apply to them.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    

}
