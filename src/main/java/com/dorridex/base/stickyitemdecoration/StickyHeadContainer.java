package com.dorridex.base.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the sticky copy of a list's header row above the list. scrollChild(position) makes it stand
 * for the header at that list position and tells the DataCallback, so the page can fill it.
 */
public class StickyHeadContainer extends FrameLayout {

    public DataCallback dataCallback;
    public int position = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface DataCallback {
        void onDataChange(int position);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void scrollChild(int position) {
        if (this.position != position) {
            this.position = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
    }

    public void reset() {
        position = -1;
    }
}
