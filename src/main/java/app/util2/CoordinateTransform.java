/*
 * The two methods apply the same fixed offsets in opposite directions, so a round trip returns
 * approximately, not exactly, the input.
 */
package app.util2;

/**
 * 百度坐标(BD09)与国测局坐标(GCJ02)互转；数组为 {纬度, 经度}。
 */
public class CoordinateTransform {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static double[] bd09ToGcj02(double lat, double lon) {
        double x = lon - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    public static double[] gcj02ToBd09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    /**
     * Rounds half up to six decimals; for example 39.1234567 becomes 39123456.7, then 39123457,
     * then 39.123457.
     */
    public static double roundTo6Digits(double value) {
        return Math.round(value * 1000000d) / 1000000d;
    }
}
