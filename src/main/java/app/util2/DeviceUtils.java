package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Device checks. The special devices are the two PDA models with a built-in scanner that
 * BaseActivity wires ("50 Series" by "Android", and "PDT-90P").
 */
public class DeviceUtils {

    public static boolean isSpecialDeviceEnabled() {
        return ("50 Series".equalsIgnoreCase(Build.MODEL) && "Android".equalsIgnoreCase(Build.MANUFACTURER))
                || "PDT-90P".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
