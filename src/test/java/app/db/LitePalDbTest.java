/*
 * Saves rows through the LitePal table classes and reads them back through the Db helper classes,
 * one case per helper. The cases check menu buttons filtered by parent menu and selection, and
 * remembered users upserted by user name with the newest login first. The last case covers enum
 * values by type, sorted, looked up singly and deleted.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;
import com.zalviro.cloudapp.db.table.OrgUserTable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The LitePal helpers on the database that FutureApplication initializes from assets/litepal.xml. */
@RunWith(RobolectricTestRunner.class)
public class LitePalDbTest {

    @Test
    public void onlySelectedButtonsOfTheMenu() {
        // Three buttons: only the first is both under parent 01 and selected. The second is under
        // 01 but not selected, and the third is under parent 02.
        new MenuButtonPermissionTable("add", "新增", "0101", "01", true, 1).save();
        new MenuButtonPermissionTable("del", "删除", "0101", "01", false, 1).save();
        new MenuButtonPermissionTable("add", "新增", "0201", "02", true, 1).save();
        List<MenuButtonPermissionTable> buttons = MenuButtonPermissionDb.findSelectedByParentMenuCode("01");
        assertEquals(1, buttons.size());
        assertEquals("add", buttons.get(0).getCode());
        assertTrue(buttons.get(0).isSelected());
    }

    @Test
    public void rememberedUsersAreUpdatedByName() {
        // The third save reuses the name zhang, so it updates that row instead of adding one. Two
        // users remain, and zhang now holds p3 and org O2.
        OrgUserDb.saveOrUpdateByUserName(new OrgUserTable("zhang", "p1", 1, "CloudApp", "O1", "R1", 100L));
        OrgUserDb.saveOrUpdateByUserName(new OrgUserTable("li", "p2", 2, "CloudApp", "O1", "R1", 200L));
        OrgUserDb.saveOrUpdateByUserName(new OrgUserTable("zhang", "p3", 2, "CloudApp", "O2", "R2", 300L));
        // zhang comes first because its last login, 300, is now newer than li's 200.
        List<OrgUserTable> users = OrgUserDb.findAllByLastLoginDesc();
        assertEquals(2, users.size());
        assertEquals("zhang", users.get(0).getUserName());
        assertEquals("p3", users.get(0).getPassword());
        assertEquals("O2", OrgUserDb.findByUserName("zhang").getOrgCode());
        // Deletes by the id found through the name, after which a lookup by that name returns
        // null.
        OrgUserDb.deleteById(OrgUserDb.findByUserName("li").getId());
        assertNull(OrgUserDb.findByUserName("li"));
    }

    @Test
    public void enumValuesByTypeSortedOnExp1() {
        // The bottle models are saved out of order with sort keys 3, 1 and 2, so a sorted read
        // must return M5, M15, M35. The shorter constructor adds one row of a different type.
        new EnumValuesTable("M35", "YSP35", "bottlemodel", "M35", "35kg", 3, "", "").save();
        new EnumValuesTable("M5", "YSP5", "bottlemodel", "M5", "5kg", 1, "", "").save();
        new EnumValuesTable("M15", "YSP15", "bottlemodel", "M15", "15kg", 2, "", "").save();
        new EnumValuesTable("R1", "锈蚀", "bottlescrapreason", "R1", "锈蚀").save();
        List<EnumValuesTable> models = EnumValueDb.findSortedByTypeCode("bottlemodel");
        assertEquals("M5", models.get(0).getValueCode());
        assertEquals("M35", models.get(2).getValueCode());
        assertEquals("锈蚀", EnumValueDb.findByTypeAndValueCode("bottlescrapreason", "R1").getName());
        // Filtering by type returns only the one scrap reason, not the three bottle models.
        assertEquals(1, EnumValueDb.findByTypeCode("bottlescrapreason").size());
        EnumValueDb.deleteAll();
        assertTrue(EnumValueDb.findByTypeCode("bottlemodel").isEmpty());
    }
}
