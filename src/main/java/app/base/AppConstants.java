/*
 * Holds app-wide static values and the hook that redirects fixed external addresses.
 */
package app.base;

public class AppConstants {

    public static String socketIp = "";

    public static String socketPort = "";

    /**
     * 固定的外部地址（逆地理编码、监管平台、支付等）经此设置访问：系统属性 cloudapp.fixedHost 有值时用它代替
     */
    public static String fixedHost(String url) {
        // A null or empty property keeps the given url unchanged.
        String host = System.getProperty("cloudapp.fixedHost");
        return host == null || host.isEmpty() ? url : host;
    }

    static {
        String.valueOf(1);
    }

}
