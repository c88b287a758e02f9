/*
 * Converts dip to whole pixels by screen density, adding 0.5 before truncating.
 */
package app.scanner.common.util;

import android.content.Context;

public final class DisplayUtil {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
