/*
 * True when 3000 ms have passed since the previous call; every call, even a rejected one, resets
 * the timer.
 */
package app.util;

public class ClickThrottle {

    public static long lastTime = 0;

    public static boolean isIntervalPassed() {
        long now = System.currentTimeMillis();
        boolean result = (now - lastTime >= 3000);
        lastTime = now;
        return result;
    }

}
