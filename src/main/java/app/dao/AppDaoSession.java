/*
 * Holds one working DAO per table for a single greenDAO session, built from the config map that
 * AppDaoMaster.newSession passes in. The constructor clones each table's DaoConfig, gives the
 * clone the requested identity scope, builds the DAO on that private copy and registers it under
 * its entity class with the base session. Every field is final, so the DAO objects and any entity
 * caches they hold live exactly as long as this session object.
 */
package app.dao;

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
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;
import com.zalviro.cloudapp.mvp.login.model.table.BottleRegisterTable;
import com.zalviro.cloudapp.mvp.login.model.table.CurrentOrgShopsTable;
import com.zalviro.cloudapp.mvp.login.model.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.login.model.table.FillingBeforeCheckTable;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.login.model.table.MailListTable;
import com.zalviro.cloudapp.mvp.login.model.table.ManufacturerTable;
import com.zalviro.cloudapp.mvp.login.model.table.MessageUserTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgShopTable;
import com.zalviro.cloudapp.mvp.login.model.table.SessionTable;
import com.zalviro.cloudapp.mvp.login.model.table.TestingStationTable;
import com.zalviro.cloudapp.mvp.login.model.table.UserTable;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {
    /**
     * Each table has a config and DAO pair. The config is this session's own clone carrying its
     * own identity scope, and the DAO reads and writes through it, so entities cached in one
     * session are not seen by another.
     */
    public final DaoConfig bottleRegisterTableDaoConfig;
    public final BottleRegisterTableDao bottleRegisterTableDao;
    public final DaoConfig currentOrgShopsTableDaoConfig;
    public final CurrentOrgShopsTableDao currentOrgShopsTableDao;
    public final DaoConfig enumValuesTableDaoConfig;
    public final EnumValuesTableDao enumValuesTableDao;
    public final DaoConfig fillingBeforeCheckTableDaoConfig;
    public final FillingBeforeCheckTableDao fillingBeforeCheckTableDao;
    public final DaoConfig gasBottleInfoTableDaoConfig;
    public final GasBottleInfoTableDao gasBottleInfoTableDao;
    public final DaoConfig mailListTableDaoConfig;
    public final MailListTableDao mailListTableDao;
    public final DaoConfig manufacturerTableDaoConfig;
    public final ManufacturerTableDao manufacturerTableDao;
    public final DaoConfig menuTableDaoConfig;
    public final MenuTableDao menuTableDao;
    public final DaoConfig messageUserTableDaoConfig;
    public final MessageUserTableDao messageUserTableDao;
    public final DaoConfig orderReasonTableDaoConfig;
    public final OrderReasonTableDao orderReasonTableDao;
    public final DaoConfig orgDeliverTableDaoConfig;
    public final OrgDeliverTableDao orgDeliverTableDao;
    public final DaoConfig orgShopTableDaoConfig;
    public final OrgShopTableDao orgShopTableDao;
    public final DaoConfig sessionTableDaoConfig;
    public final SessionTableDao sessionTableDao;
    public final DaoConfig testingStationTableDaoConfig;
    public final TestingStationTableDao testingStationTableDao;
    public final DaoConfig userTableDaoConfig;
    public final UserTableDao userTableDao;

    /**
     * Order matters here: every config is cloned and scoped first, then the DAOs are built on
     * them, then each DAO is registered. A DAO class that AppDaoMaster did not register has no map
     * entry, so get returns null and the clone call throws a NullPointerException.
     */
    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning leaves the master's shared DaoConfig untouched, so the scope set up below cannot
        // leak into other sessions made from the same master.
        this.menuTableDaoConfig = daoConfigMap.get(MenuTableDao.class).clone();
        // With IdentityScopeType.Session this creates a fresh cache keyed by primary key. With
        // None no cache is created, and every load builds a new entity object.
        this.menuTableDaoConfig.initIdentityScope(type);
        this.bottleRegisterTableDaoConfig = daoConfigMap.get(BottleRegisterTableDao.class).clone();
        this.bottleRegisterTableDaoConfig.initIdentityScope(type);
        this.currentOrgShopsTableDaoConfig = daoConfigMap.get(CurrentOrgShopsTableDao.class).clone();
        this.currentOrgShopsTableDaoConfig.initIdentityScope(type);
        this.enumValuesTableDaoConfig = daoConfigMap.get(EnumValuesTableDao.class).clone();
        this.enumValuesTableDaoConfig.initIdentityScope(type);
        this.fillingBeforeCheckTableDaoConfig = daoConfigMap.get(FillingBeforeCheckTableDao.class).clone();
        this.fillingBeforeCheckTableDaoConfig.initIdentityScope(type);
        this.gasBottleInfoTableDaoConfig = daoConfigMap.get(GasBottleInfoTableDao.class).clone();
        this.gasBottleInfoTableDaoConfig.initIdentityScope(type);
        this.mailListTableDaoConfig = daoConfigMap.get(MailListTableDao.class).clone();
        this.mailListTableDaoConfig.initIdentityScope(type);
        this.manufacturerTableDaoConfig = daoConfigMap.get(ManufacturerTableDao.class).clone();
        this.manufacturerTableDaoConfig.initIdentityScope(type);
        this.messageUserTableDaoConfig = daoConfigMap.get(MessageUserTableDao.class).clone();
        this.messageUserTableDaoConfig.initIdentityScope(type);
        this.orderReasonTableDaoConfig = daoConfigMap.get(OrderReasonTableDao.class).clone();
        this.orderReasonTableDaoConfig.initIdentityScope(type);
        this.orgDeliverTableDaoConfig = daoConfigMap.get(OrgDeliverTableDao.class).clone();
        this.orgDeliverTableDaoConfig.initIdentityScope(type);
        this.orgShopTableDaoConfig = daoConfigMap.get(OrgShopTableDao.class).clone();
        this.orgShopTableDaoConfig.initIdentityScope(type);
        this.sessionTableDaoConfig = daoConfigMap.get(SessionTableDao.class).clone();
        this.sessionTableDaoConfig.initIdentityScope(type);
        this.testingStationTableDaoConfig = daoConfigMap.get(TestingStationTableDao.class).clone();
        this.testingStationTableDaoConfig.initIdentityScope(type);
        this.userTableDaoConfig = daoConfigMap.get(UserTableDao.class).clone();
        this.userTableDaoConfig.initIdentityScope(type);
        // Each DAO receives its scoped config together with this session, which it keeps as its
        // owning session.
        this.menuTableDao = new MenuTableDao(this.menuTableDaoConfig, this);
        this.bottleRegisterTableDao = new BottleRegisterTableDao(this.bottleRegisterTableDaoConfig, this);
        this.currentOrgShopsTableDao = new CurrentOrgShopsTableDao(this.currentOrgShopsTableDaoConfig, this);
        this.enumValuesTableDao = new EnumValuesTableDao(this.enumValuesTableDaoConfig, this);
        this.fillingBeforeCheckTableDao = new FillingBeforeCheckTableDao(this.fillingBeforeCheckTableDaoConfig, this);
        this.gasBottleInfoTableDao = new GasBottleInfoTableDao(this.gasBottleInfoTableDaoConfig, this);
        this.mailListTableDao = new MailListTableDao(this.mailListTableDaoConfig, this);
        this.manufacturerTableDao = new ManufacturerTableDao(this.manufacturerTableDaoConfig, this);
        this.messageUserTableDao = new MessageUserTableDao(this.messageUserTableDaoConfig, this);
        this.orderReasonTableDao = new OrderReasonTableDao(this.orderReasonTableDaoConfig, this);
        this.orgDeliverTableDao = new OrgDeliverTableDao(this.orgDeliverTableDaoConfig, this);
        this.orgShopTableDao = new OrgShopTableDao(this.orgShopTableDaoConfig, this);
        this.sessionTableDao = new SessionTableDao(this.sessionTableDaoConfig, this);
        this.testingStationTableDao = new TestingStationTableDao(this.testingStationTableDaoConfig, this);
        this.userTableDao = new UserTableDao(this.userTableDaoConfig, this);
        // Maps each entity class to its DAO, so the base session's generic calls such as
        // insert(entity) or load(Class, key) find the right DAO from the entity's class. An entity
        // class missing here cannot be handled through those generic calls.
        registerDao(MenuTable.class, this.menuTableDao);
        registerDao(BottleRegisterTable.class, this.bottleRegisterTableDao);
        registerDao(CurrentOrgShopsTable.class, this.currentOrgShopsTableDao);
        registerDao(EnumValuesTable.class, this.enumValuesTableDao);
        registerDao(FillingBeforeCheckTable.class, this.fillingBeforeCheckTableDao);
        registerDao(GasBottleInfoTable.class, this.gasBottleInfoTableDao);
        registerDao(MailListTable.class, this.mailListTableDao);
        registerDao(ManufacturerTable.class, this.manufacturerTableDao);
        registerDao(MessageUserTable.class, this.messageUserTableDao);
        registerDao(OrderReasonTable.class, this.orderReasonTableDao);
        registerDao(OrgDeliverTable.class, this.orgDeliverTableDao);
        registerDao(OrgShopTable.class, this.orgShopTableDao);
        registerDao(SessionTable.class, this.sessionTableDao);
        registerDao(TestingStationTable.class, this.testingStationTableDao);
        registerDao(UserTable.class, this.userTableDao);
    }

    /**
     * Each getter returns the same final instance on every call. bottleRegisterTableDao and
     * userTableDao have no getter and are read through their public fields.
     */
    public CurrentOrgShopsTableDao getCurrentOrgShopsTableDao() {
        return this.currentOrgShopsTableDao;
    }

    public EnumValuesTableDao getEnumValuesTableDao() {
        return this.enumValuesTableDao;
    }

    public FillingBeforeCheckTableDao getFillingBeforeCheckTableDao() {
        return this.fillingBeforeCheckTableDao;
    }

    public GasBottleInfoTableDao getGasBottleInfoTableDao() {
        return this.gasBottleInfoTableDao;
    }

    public MailListTableDao getMailListTableDao() {
        return this.mailListTableDao;
    }

    public ManufacturerTableDao getManufacturerTableDao() {
        return this.manufacturerTableDao;
    }

    public MenuTableDao getMenuTableDao() {
        return this.menuTableDao;
    }

    public MessageUserTableDao getMessageUserTableDao() {
        return this.messageUserTableDao;
    }

    public OrderReasonTableDao getOrderReasonTableDao() {
        return this.orderReasonTableDao;
    }

    public OrgDeliverTableDao getOrgDeliverTableDao() {
        return this.orgDeliverTableDao;
    }

    public OrgShopTableDao getOrgShopTableDao() {
        return this.orgShopTableDao;
    }

    public SessionTableDao getSessionTableDao() {
        return this.sessionTableDao;
    }

    public TestingStationTableDao getTestingStationTableDao() {
        return this.testingStationTableDao;
    }
}
