/*
 * Report data grouped under a title. Each ReportGroup holds a list of ReportItem entries, each a
 * label with a float value.
 */
package app.report.model;

import java.util.List;

/**
 * 统计报告数据模型
 */
public class ReportGroup {
    public String title;//类型标题

    public List<ReportItem> items;

    public List<ReportItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public static class ReportItem {
        /**
         * Starts empty rather than null, so callers get a string even if it was never set.
         */
        public String label = "";
        public float value;

        public String getLabel() {
            return label;
        }

        public float getValue() {
            return value;
        }
    }


}
