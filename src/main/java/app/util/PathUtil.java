/*
 * Maps null to ""; backslashes become '/' first so File can collapse repeated separators.
 */
package app.util;

import java.io.File;

public class PathUtil {

    /**
     * 路径规范化: 统一分隔符并去掉多余的 "/"
     */
    public static String normalizePath(String path) {
        if (path == null) {
            return "";
        }
        return new File(path.replace('\\', '/')).getPath();
    }
}
