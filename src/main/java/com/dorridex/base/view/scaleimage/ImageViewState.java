/*
 * Serializable snapshot of an image's scale, center point and orientation; the center is kept as
 * two floats, and getCenter builds a new PointF on each call.
 */
package com.dorridex.base.view.scaleimage;

import android.graphics.PointF;

import java.io.Serializable;

public class ImageViewState  implements Serializable {

    public float scale;
    public float centerX;
    public float centerY;
    public int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.centerX = center.x;
        this.centerY = center.y;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return new PointF(centerX, centerY);
    }

    public int getOrientation() {
        return orientation;
    }

}
