/*
 * Checks that opening an info.db at schema version 20 brings it to 21 by recreating its tables,
 * which drops the old rows. The test closes the app's helper and rewrites the file by hand into an
 * older shape. It then reopens the database through initDatabase and checks that the menu table is
 * empty and writable.
 */
package app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.zalviro.cloudapp.base.FutureApplication;
import com.zalviro.cloudapp.mvp.login.model.db.MenuDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.MenuTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDaoMasterUpgradeTest {

    @Test
    public void olderInfoDbIsRecreatedOnOpen() {
        FutureApplication app = FutureApplication.getInstance();
        // Closes the app's helper first, so the raw SQLite handle below is the only one writing
        // the file.
        app.dbHelper.close();
        // Turn info.db into an older one: version 20, MENU_TABLE without its later columns, one row.
        SQLiteDatabase old = SQLiteDatabase.openDatabase(app.getDatabasePath("info.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DROP TABLE \"MENU_TABLE\"");
        old.execSQL("CREATE TABLE \"MENU_TABLE\" (\"_id\" INTEGER PRIMARY KEY, \"MENU_NAME\" TEXT)");
        old.execSQL("INSERT INTO \"MENU_TABLE\" (\"MENU_NAME\") VALUES ('旧菜单')");
        old.setVersion(20);
        old.close();

        // Reopening takes the upgrade path because the stored version is below the current one.
        app.initDatabase();

        assertEquals(21, app.database.getVersion());
        // The old row is gone, and a new menu with code M01 reads back, which shows the later
        // columns exist again.
        assertTrue(MenuDaoOpen.getAllMenu().isEmpty());
        MenuDaoOpen.insertMenu(new MenuTable(null, "钢瓶登记", "M01", "1"));
        assertEquals("M01", MenuDaoOpen.getAllMenu().get(0).getMenuCode());
    }
}
