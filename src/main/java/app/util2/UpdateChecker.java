/*
 * Compares the installed version code with a server version stored in preferences under a fixed
 * key. Any exception, such as a missing or non-numeric stored value, yields false.
 */
package app.util2;

import android.content.Context;

import app.util.PhoneUtil;

public class UpdateChecker {

    /**
     * 是否检测到更新
     */

    public static boolean isUpdateAvailable(Context context) {

        try {

            int localVersion = PhoneUtil.getVersionCode(context);
            int serverVersion = Integer.valueOf(new PrefsHelper().getString("server_newest_version"));

            if (localVersion < serverVersion) {

                return true;
            }

        } catch (Exception e) {
            // do nothing
        }
        return false;
    }
}
