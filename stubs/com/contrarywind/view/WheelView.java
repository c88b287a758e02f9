/*
 * Stand-in for WheelView 4.x (com.contrarywind.view, not served): the scroll state that the
 * inertia task (app.picker.scroll.ScrollTask) reads and moves.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public float totalScrollY;
    public float itemHeight;
    public int initPosition;
    public int itemsCount;
    public boolean loop;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
        invalidate();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Empty here, whereas the library's WheelView cancels its pending scroll task in this method.
     */
    public void cancelFuture() {
    }
}
