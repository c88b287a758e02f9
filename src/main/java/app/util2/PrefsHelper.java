/*
 * Wraps one private SharedPreferences file, opened through the application context, with typed put
 * and get methods. Every put commits at once through one editor that is created in the constructor
 * and reused. getInstance lazily creates a shared instance, but the public constructor also allows
 * separate ones. String and boolean puts and string gets reject null or empty keys with
 * IllegalArgumentException; the int methods and getBoolean skip that check. Missing keys read as
 * an empty string, false or 0.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalviro.cloudapp.base.FutureApplication;

/**
 * Utility class to work with shared preferences
 * It creates some helper methods
 */

public class PrefsHelper {

    public static PrefsHelper instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static PrefsHelper getInstance() {

        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    public PrefsHelper() {

        prefs = FutureApplication.getAppContext().getSharedPreferences("Future", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * PUT methods
     */
    public void putString(String key, String value) {

        if (key != null && !"".equals(key)) {
            editor.putString(key, value);
            // commit writes synchronously on the calling thread before returning.
            editor.commit();
        } else {
            throw new IllegalArgumentException("Key can't be null or empty string");
        }
    }

    public void putBoolean(String key, boolean value) {

        if (key != null && !"".equals(key)) {
            editor.putBoolean(key, value);
            editor.commit();
        } else {
            throw new IllegalArgumentException("Key can't be null or empty string");
        }
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * GET methods
     */
    public String getString(String key) {

        if (key != null && !"".equals(key)) {
            // Returns an empty string rather than null for an absent key, so a missing key and a
            // stored empty value look the same.
            return prefs.getString(key, "");
        } else {
            throw new IllegalArgumentException("Key can't be null or empty string");
        }
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

}
