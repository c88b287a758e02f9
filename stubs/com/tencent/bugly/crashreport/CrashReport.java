// Stand-in for the Tencent Bugly crash-report SDK (a crash-reporting service, not rebuilt here): only the members
// FutureApplication calls. It keeps the settings it is given and sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private static String appId;

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }
    }

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy strategy) {
        appId = id;
    }
}
