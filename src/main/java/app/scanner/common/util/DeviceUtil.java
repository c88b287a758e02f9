/*
 * Converts dp to whole pixels using screen density, rounding to nearest, and returns Build.MODEL.
 */
package app.scanner.common.util;

import android.content.Context;
import android.os.Build;

public final class DeviceUtil {

    public static int convertDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
