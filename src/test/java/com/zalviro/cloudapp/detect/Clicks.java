package com.zalviro.cloudapp.detect;

import android.view.View;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click debounce is one static flag, set back by a message on the main looper; Robolectric drops the
 * looper's messages at the end of a test, so a click at the end of an earlier test leaves every later ButterKnife
 * click ignored. Tests click through here.
 */
final class Clicks {
    static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }
}
