// Stand-in for the Baidu Map SDK (not served): only the members the app calls, no map engine.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** A plain view holding a BaiduMap; children 0 (map), 1 (logo) and 2 (zoom controls) as in the SDK. */
public final class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private final View zoomControls;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new View(context));
        zoomControls = new View(context);
        addView(zoomControls);
    }

    public BaiduMap getMap() { return map; }
    public void showZoomControls(boolean show) { zoomControls.setVisibility(show ? VISIBLE : GONE); }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { map.clear(); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.touchListener != null) map.touchListener.onTouch(event);
        return true;
    }
}
