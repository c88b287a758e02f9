/*
 * Stand-in for XCL-Charts (see org.xclcharts.view.GraphicalView): text measuring.
 */
package org.xclcharts.common;

import android.graphics.Paint;

public class DrawHelper {

    private static final DrawHelper INSTANCE = new DrawHelper();

    public static DrawHelper getInstance() {
        return INSTANCE;
    }

    /** Height of one line of text drawn with paint. */
    public float getPaintFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (float) Math.ceil(fm.descent - fm.ascent);
    }
}
