/*
 * Keeps locally stored org users in LitePal, keyed in practice by userName. The lookup, the list
 * of users by most recent login, and the save-or-update method all match rows on userName, while
 * deletion uses the row id.
 */
package app.db;

import com.zalviro.cloudapp.db.table.OrgUserTable;

import java.util.List;

import org.litepal.LitePal;

public class OrgUserDb {

    public static void deleteById(long id) {
        // Deletes the single row with this id. Any other rows with the same userName are left in
        // place.
        LitePal.delete(OrgUserTable.class, id);
    }

    public static OrgUserTable findByUserName(String userName) {
        List<OrgUserTable> orgUserTables = LitePal.where("userName =?", userName)
                .find(OrgUserTable.class);
        // No match gives null; otherwise the first matching row is returned.
        if (orgUserTables.size() == 0) {
            return null;
        } else {
            return orgUserTables.get(0);
        }
    }

    /**
     * In SQL, a null userName also fails the != '' test, so rows with a null name are dropped
     * along with rows whose name is blank.
     */
    public static List<OrgUserTable> findAllByLastLoginDesc() {
        // 用户名非空的记录，按最近登录时间倒序
        List<OrgUserTable> orgUsers = LitePal.where("userName !=?", "")
                .order("lastLoginTime desc").find(OrgUserTable.class);
        return orgUsers;
    }

    public static void saveOrUpdateByUserName(OrgUserTable orgUser) {
        // 利用用户名判断是否存储
        List<OrgUserTable> orgUsers = LitePal.where("userName=?", orgUser.getUserName())
                .find(OrgUserTable.class);
        // No row with this name exists, so orgUser is inserted as a new row.
        if (orgUsers.size() == 0) {
            orgUser.save();
        } else {
            // Every existing row with the same userName is updated from orgUser, so duplicate rows
            // are all overwritten and none are removed.
            for (OrgUserTable orgUserDb : orgUsers) {
                orgUser.update(orgUserDb.getId());
            }
        }
    }
}
