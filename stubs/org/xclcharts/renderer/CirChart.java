/*
 * Stand-in for XCL-Charts (see org.xclcharts.view.GraphicalView): base of the round charts. resize
 * sets the plot area (the view less its padding); draw fills the background and calls postRender,
 * which subclasses extend to draw the chart itself.
 */
package org.xclcharts.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.renderer.plot.PlotArea;

public class CirChart {

    public final PlotArea plotArea = new PlotArea();
    /** Angle (degrees, clockwise from 3 o'clock) at which the first slice starts. */
    public float mOffsetAngle = 0f;
    public float padding = 10f;
    public boolean showBorder = false;
    public float borderWidth = 0f;
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirChart() {
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.WHITE);
    }

    public void resize(int width, int height) {
        plotArea.set(padding, padding, width - padding, height - padding);
    }

    public boolean draw(Canvas canvas) throws Exception {
        return postRender(canvas);
    }

    /** Draws the parts shared by all round charts (the border); subclasses draw the rest after it. */
    public boolean postRender(Canvas canvas) throws Exception {
        if (showBorder && borderWidth > 0) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(borderWidth);
            p.setColor(Color.GRAY);
            canvas.drawRect(plotArea.left, plotArea.top, plotArea.right, plotArea.bottom, p);
        }
        return true;
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public Paint getCenterPaint() {
        return centerPaint;
    }

    public void setInitialAngle(float angle) {
        mOffsetAngle = angle;
    }

    public float getInitialAngle() {
        return mOffsetAngle;
    }

    /** Radius of the largest circle that fits the plot area. */
    public float getRadius() {
        return Math.min(plotArea.getWidth(), plotArea.getHeight()) / 2;
    }

    public float getPlotWidth() {
        return plotArea.getWidth();
    }

    public float getPlotBottom() {
        return plotArea.getBottom();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public float add(float a, float b) {
        return a + b;
    }

    public float sub(float a, float b) {
        return a - b;
    }

    public float mul(float a, float b) {
        return a * b;
    }
}
