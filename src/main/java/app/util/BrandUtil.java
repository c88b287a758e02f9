/*
 * Tells which maker built the device by lower-casing Build.BRAND and comparing it with one exact
 * brand name per method. Values such as "Xiaomi" and "XIAOMI" both match, but a longer brand
 * string that merely contains the name does not. A null brand gives false in every method.
 */
package app.util;

import android.os.Build;

/**
 * 厂商信息
 */

public class BrandUtil {

    /**
     * 是否是华为
     */
    public static boolean isHuawei(){
        if (Build.BRAND == null){
            return false;
        }else {
            // Either of two brand names counts as a match here; this is the only check that
            // accepts more than one value.
            return Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor");
        }
    }

    /**
     * 是否是魅族
     */
    public static boolean isMeizu(){
        if (Build.BRAND == null){
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("meizu");
        }
    }

    /**
     * 是否是小米
     */
    public static boolean isXiaomi(){
        if (Build.BRAND == null){
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("xiaomi");
        }
    }

    /**
     * oppo
     */
    public static boolean isOppo(){
        if (Build.BRAND == null){
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("oppo");
        }
    }

    /**
     * vivo
     * */
    public static boolean isVivo(){
        if (Build.BRAND == null){
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("vivo");
        }
    }

    /**
     * 乐视
     */
    public static boolean isLetv(){
        if (Build.BRAND == null){
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("letv");
        }
    }

    /**
     * 锤子
     */
    public static boolean isSmartisan(){
        if (Build.BRAND == null){
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("smartisan");
        }
    }

    /**
     * 三星
     */
    public static boolean isSamsung(){
        if (Build.BRAND == null){
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("samsung");
        }
    }

}
