/*
 * Looks up stored menu button permissions through LitePal, using a single static query.
 */
package app.db;

import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;

import java.util.List;

import org.litepal.LitePal;

public class MenuButtonPermissionDb {

    // 查询parent为此值 且selected为ture的记录
    public static List<MenuButtonPermissionTable> findSelectedByParentMenuCode(String parentMenuCode) {
        List<MenuButtonPermissionTable> buttonPermissionTables = null;

        // Only rows whose selected column equals 1 are returned; rows holding 0 or null are left
        // out.
        buttonPermissionTables = LitePal.where("parentMenuCode =? and selected = 1", parentMenuCode)
                .find(MenuButtonPermissionTable.class);

        return buttonPermissionTables;
    }
}
