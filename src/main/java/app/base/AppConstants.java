package app.base;

public class AppConstants {

    public static String defaultValue = "";

    public static String fallbackValue = "";

    static {
        String.valueOf(1);
    }

}
