package com.zalviro.cloudapp.detect;

import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click debounce is one static flag, set back by a message on the main looper; Robolectric drops the
 * looper's messages at the end of a test, so a click at the end of one test leaves every later ButterKnife click in
 * the JVM ignored. Tests click through here: the flag is set before and after the click.
 */
final class Clicks {
    static void click(View view) {
        enable();
        view.performClick();
        enable();
    }

    private static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
