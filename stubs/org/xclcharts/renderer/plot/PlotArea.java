/*
 * Stand-in for XCL-Charts (see org.xclcharts.view.GraphicalView): the rectangle a chart draws in.
 */
package org.xclcharts.renderer.plot;

public class PlotArea {

    public float left, top, right, bottom;

    public void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getCenterX() {
        return (left + right) / 2;
    }

    public float getCenterY() {
        return (top + bottom) / 2;
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    public float getBottom() {
        return bottom;
    }
}
