package com.zalviro.cloudapp.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
}
