package com.zalviro.cloudapp.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;

/** Lays a screen out on a phone-sized window and draws it, as the device does, so its lists build their rows. */
public final class Screen {

    private Screen() {
    }

    public static void draw(Activity activity) {
        draw(activity.getWindow().getDecorView());
    }

    /** the same for a dialog's window */
    public static void draw(android.app.Dialog dialog) {
        draw(dialog.getWindow().getDecorView());
    }

    private static void draw(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
    }

    /** The list's row at position as drawn; it must be on screen. */
    public static View row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertTrue("row " + position + " is not on screen", row != null && row.getHeight() > 0 && row.getBottom() <= list.getHeight());
        return row;
    }

    /** The text of the given view in the list's row at position, which must be on screen. */
    public static String rowText(RecyclerView list, int position, int id) {
        TextView text = row(list, position).findViewById(id);
        assertTrue(text.getHeight() > 0);
        return text.getText().toString();
    }

    /**
     * Taps the view as a user does: its window is drawn at 720×1280, a scrolling parent brings it in, and it must then
     * show on the window (not gone, not 0 px, not outside the window) with its word: a text, hint or image of its own
     * or of a view inside it.
     */
    public static void tap(View view) {
        View root = view.getRootView();
        draw(root);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        draw(root);
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        // the part of the view that its parents, up to the 720×1280 window, leave showing
        Rect shown = new Rect(0, 0, view.getWidth(), view.getHeight());
        boolean onWindow = !shown.isEmpty();
        for (View child = view; onWindow && child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            shown.offset(child.getLeft() + (int) child.getTranslationX() - parent.getScrollX(),
                    child.getTop() + (int) child.getTranslationY() - parent.getScrollY());
            onWindow = shown.intersect(0, 0, parent.getWidth(), parent.getHeight());
        }
        assertTrue(name + " is not on the 720×1280 window", onWindow
                && shown.width() >= Math.min(view.getWidth(), 24) && shown.height() >= Math.min(view.getHeight(), 24));
        assertTrue(name + " has no word", hasWord(view));
        // ButterKnife's click debounce is one static flag, set back by a main-looper post that a test may not run
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static boolean hasWord(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
            return text.getText().toString().trim().length() > 0 || (text.getText().length() == 0
                    && text.getHint() != null && text.getHint().toString().trim().length() > 0);
        }
        if (view instanceof ImageView) {
            Drawable background = view.getBackground();
            return ((ImageView) view).getDrawable() != null || background != null && !(background instanceof ColorDrawable);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasWord(group.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
