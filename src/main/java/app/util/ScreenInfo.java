/*
 * Caches the system display metrics in one shared instance, so screen width and dp conversions
 * need no Context. The static getters call init to build the instance lazily when it is missing.
 * Values come from Resources.getSystem() and are read only once, so later changes such as rotation
 * do not show up.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

//屏幕信息
public class ScreenInfo {

    public static ScreenInfo instance;

    public float density;
    public int densityDpi;
    public int screenWidth;
    public int screenHeight;
    public float scaledDensity;
    public float xdpi;
    public float ydpi;

    public ScreenInfo() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();;
        Point point = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);

        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.densityDpi = displayMetrics.densityDpi;
        this.xdpi = displayMetrics.xdpi;
        this.ydpi = displayMetrics.ydpi;
        this.density = displayMetrics.density;
        this.scaledDensity = displayMetrics.scaledDensity;
    }

    public static void init() {
        if (instance == null) {
            synchronized (ScreenInfo.class) {
                if (instance == null) {
                    instance = new ScreenInfo();
                }
            }
        }
    }

    public static int getScreenWidth() {
        if (instance == null) {
            init();
        }
        return instance.screenWidth;
    }

    @Override
    public String toString() {
        // Prints the fields only once the shared instance exists; otherwise it falls back to
        // Object's default text.
        if (instance != null) {
            return "DisplayMetrics{" +
                    "mScaleFactor=" + density +
                    ", mDensityDpi" + densityDpi +
                    ", mScreenWidth=" + screenWidth +
                    ", mScreenHeight=" + screenHeight +
                    ", mFontScaleFactor=" + scaledDensity +
                    ", mXdpi=" + xdpi +
                    ", mYdpi=" + ydpi +
                    '}';
        }
        return super.toString();
    }

    public static int dpToPx(float dpValue) {
        if (instance == null) {
            ScreenInfo.init();
        }
        // Adding 0.5 before truncating rounds positive values: 7 dp at density 1.5 is 10.5, and
        // adding 0.5 truncates to 11 px.
        return (int) (dpValue * instance.density + 0.5f);
    }
}
