/*
 * Sets up the greenDAO schema at version 21 for fifteen entity DAOs. The constructor registers
 * each DAO class so the base class builds one DaoConfig per table, and newSession hands that
 * config map to AppDaoSession, which builds the working DAO objects. createAllTables and
 * dropAllTables run the table statements of the same fifteen DAOs in one fixed order. A new table
 * has to be added to the constructor, to both static methods and to AppDaoSession together.
 */
package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalviro.cloudapp.dao.BottleRegisterTableDao;
import com.zalviro.cloudapp.dao.CurrentOrgShopsTableDao;
import com.zalviro.cloudapp.dao.EnumValuesTableDao;
import com.zalviro.cloudapp.dao.FillingBeforeCheckTableDao;
import com.zalviro.cloudapp.dao.GasBottleInfoTableDao;
import com.zalviro.cloudapp.dao.MailListTableDao;
import com.zalviro.cloudapp.dao.ManufacturerTableDao;
import com.zalviro.cloudapp.dao.MenuTableDao;
import com.zalviro.cloudapp.dao.MessageUserTableDao;
import com.zalviro.cloudapp.dao.OrderReasonTableDao;
import com.zalviro.cloudapp.dao.OrgDeliverTableDao;
import com.zalviro.cloudapp.dao.OrgShopTableDao;
import com.zalviro.cloudapp.dao.SessionTableDao;
import com.zalviro.cloudapp.dao.TestingStationTableDao;
import com.zalviro.cloudapp.dao.UserTableDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AppDaoMaster extends AbstractDaoMaster {

    public static abstract class CreateOpenHelper extends DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The 21 here must match the 21 passed to the AbstractDaoMaster constructor and the
            // text logged in onCreate. When a stored file carries a lower number, Android calls
            // onUpgrade instead of onCreate.
            super(context, name, factory, 21);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 21");
            // ifNotExists is false, so a table that already exists makes the statement fail
            // instead of being skipped. That is fine here because onCreate runs only on a file
            // with no schema yet.
            AppDaoMaster.createAllTables(db, false);
        }
    }

    public static class UpgradeOpenHelper extends CreateOpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        // Upgrades discard all stored data and recreate the schema
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so a table missing from an older file does not stop the drop. For
            // example, opening a version 20 file as 21 drops each of the fifteen tables.
            AppDaoMaster.dropAllTables(db, true);
            // This must follow the drop, because onCreate creates tables without IF NOT EXISTS and
            // would fail while the old tables were still present.
            onCreate(db);
        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        // Registering each class fills the inherited daoConfigMap with one DaoConfig per table.
        // AppDaoSession looks each of them up by class, so a class left out here makes session
        // construction fail.
        super(db, 21);
        registerDaoClass(MenuTableDao.class);
        registerDaoClass(BottleRegisterTableDao.class);
        registerDaoClass(CurrentOrgShopsTableDao.class);
        registerDaoClass(EnumValuesTableDao.class);
        registerDaoClass(FillingBeforeCheckTableDao.class);
        registerDaoClass(GasBottleInfoTableDao.class);
        registerDaoClass(MailListTableDao.class);
        registerDaoClass(ManufacturerTableDao.class);
        registerDaoClass(MessageUserTableDao.class);
        registerDaoClass(OrderReasonTableDao.class);
        registerDaoClass(OrgDeliverTableDao.class);
        registerDaoClass(OrgShopTableDao.class);
        registerDaoClass(SessionTableDao.class);
        registerDaoClass(TestingStationTableDao.class);
        registerDaoClass(UserTableDao.class);
    }

    /**
     * Passing true adds IF NOT EXISTS to each statement, so the call can run against a database
     * that already holds some of the tables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MenuTableDao.createTable(db, ifNotExists);
        BottleRegisterTableDao.createTable(db, ifNotExists);
        CurrentOrgShopsTableDao.createTable(db, ifNotExists);
        EnumValuesTableDao.createTable(db, ifNotExists);
        FillingBeforeCheckTableDao.createTable(db, ifNotExists);
        GasBottleInfoTableDao.createTable(db, ifNotExists);
        MailListTableDao.createTable(db, ifNotExists);
        ManufacturerTableDao.createTable(db, ifNotExists);
        MessageUserTableDao.createTable(db, ifNotExists);
        OrderReasonTableDao.createTable(db, ifNotExists);
        OrgDeliverTableDao.createTable(db, ifNotExists);
        OrgShopTableDao.createTable(db, ifNotExists);
        SessionTableDao.createTable(db, ifNotExists);
        TestingStationTableDao.createTable(db, ifNotExists);
        UserTableDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MenuTableDao.dropTable(db, ifExists);
        BottleRegisterTableDao.dropTable(db, ifExists);
        CurrentOrgShopsTableDao.dropTable(db, ifExists);
        EnumValuesTableDao.dropTable(db, ifExists);
        FillingBeforeCheckTableDao.dropTable(db, ifExists);
        GasBottleInfoTableDao.dropTable(db, ifExists);
        MailListTableDao.dropTable(db, ifExists);
        ManufacturerTableDao.dropTable(db, ifExists);
        MessageUserTableDao.dropTable(db, ifExists);
        OrderReasonTableDao.dropTable(db, ifExists);
        OrgDeliverTableDao.dropTable(db, ifExists);
        OrgShopTableDao.dropTable(db, ifExists);
        SessionTableDao.dropTable(db, ifExists);
        TestingStationTableDao.dropTable(db, ifExists);
        UserTableDao.dropTable(db, ifExists);
    }

    /**
     * The Session identity scope makes each DAO of the new session cache loaded entities by key,
     * so repeated loads of one row return the same object.
     */
    public AppDaoSession newSession() {
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Works like the method above but with a scope chosen by the caller, for example
     * IdentityScopeType.None to turn that per-session cache off.
     */
    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }
}
