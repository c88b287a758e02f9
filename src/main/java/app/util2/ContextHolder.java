/*
 * Holds one process-wide Context in a public static field; getContext throws NullPointerException
 * while that field is still null.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;

public class ContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    public static Context getContext() {

        if (context == null) {
            throw new NullPointerException("请先调用init()方法");
        }
        return context;
    }
}
