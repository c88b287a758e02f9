/*
 * Stand-in for XCL-Charts (see org.xclcharts.view.GraphicalView): arithmetic for chart geometry.
 */
package org.xclcharts.common;

import android.graphics.PointF;

public class MathHelper {

    private static final MathHelper INSTANCE = new MathHelper();

    public static MathHelper getInstance() {
        return INSTANCE;
    }

    public float mul(float a, float b) {
        return a * b;
    }

    public float div(float a, float b) {
        return a / b;
    }

    /** End point of an arc of radius r around (cx, cy) at angle degrees (clockwise from 3 o'clock). */
    public PointF calcArcEndPointXY(float cx, float cy, float r, float angle) {
        double rad = Math.toRadians(angle);
        return new PointF(cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)));
    }
}
