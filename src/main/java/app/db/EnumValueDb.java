/*
 * Reads and clears locally stored enum values through LitePal. Rows are keyed by typeCode, and
 * optionally by valueCode as well. Each method is static and runs a single query on the calling
 * thread.
 */
package app.db;

import com.zalviro.cloudapp.db.table.EnumValuesTable;

import java.util.List;

import org.litepal.LitePal;

public class EnumValueDb {

    /**
     * Removes every EnumValuesTable row, with no filter.
     */
    public static void deleteAll() {
        LitePal.deleteAll(EnumValuesTable.class);
    }

    // 查询枚举值列表
    public static List<EnumValuesTable> findSortedByTypeCode(String eTypeCode) {
        List<EnumValuesTable> valueList = null;

        // Rows are ordered by exp1 ascending; findByTypeCode runs the same filter without any
        // ordering.
        valueList = LitePal.where("typeCode =?", eTypeCode)
                .order("exp1 asc")
                .find(EnumValuesTable.class);

        return valueList;
    }

    public static List<EnumValuesTable> findByTypeCode(String eTypeCode) {
        List<EnumValuesTable> valueList = null;

        // With no order clause, the rows come back in whatever order the database returns them.
        valueList = LitePal.where("typeCode =?", eTypeCode)
                .find(EnumValuesTable.class);

        return valueList;
    }

    // 查询枚举值明细
    public static EnumValuesTable findByTypeAndValueCode(String eTypeCode, String eValueCode) {
        EnumValuesTable valueTable = null;

        // findFirst returns a single row, so if several rows share the same type and value codes,
        // only one of them comes back.
        valueTable = LitePal.where("typeCode =? AND valueCode = ?", eTypeCode, eValueCode)
                .findFirst(EnumValuesTable.class);

        return valueTable;
    }
}
