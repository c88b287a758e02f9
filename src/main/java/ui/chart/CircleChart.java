/*
 * Draws a single-value ring gauge with XCL-Charts, either as a full circle or as a half circle
 * resting on the plot's bottom edge. postRender runs the base rendering and then drawChart.
 * drawChart takes only the first PieData in sectors and paints layers in a fixed order: background
 * disc, ring-coloured disc, the value slice, optional round connector caps, and finally a smaller
 * ring-coloured disc that hollows the centre so the slice shows as a band. The background, ring
 * and text paints are created lazily by their getters and cached in the public fields, so a paint
 * assigned before drawing replaces the default.
 */
package ui.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import org.xclcharts.chart.PieData;
import org.xclcharts.common.DrawHelper;
import org.xclcharts.common.MathHelper;
import org.xclcharts.renderer.CirChart;

import java.util.List;

import org.xclcharts.renderer.XEnum;

/**
 * 圆环图
 */
public class CircleChart extends CirChart {

    /**
     * 数值段(只取第一个画出比例图)
     */
    public List<PieData> sectors;
    /**
     * 圆心文本
     */
    public String centerText = "";

    /**
     * 图表类型
     */
    public XEnum.CircleType circleType = XEnum.CircleType.FULL;

    /**
     * 圆心半径/图表半径
     */
    public float bgRatio;


    /**
     * 圆内圆的半径/图表半径
     */
    public float ringRatio;

    /**
     * 背景画笔
     */
    public Paint bgPaint = null;
    /**
     * 圆环画笔
     */
    public Paint ringPaint = null;

    /**
     * Paint for centerText; it stays null until getTextPaint builds it.
     */
    public Paint textPaint = null;
    /**
     * 是否显示圆环
     */
    public boolean showRing = true;
    /**
     * 是否显示背景色
     */
    public boolean showBg = true;
    /**
     * 是否显示扇形连接
     */
    public boolean showConnector = false;

    public CircleChart() {
        sectors = null;
        centerText = "";
        circleType = XEnum.CircleType.FULL;

        bgPaint = null;
        ringPaint = null;

        textPaint = null;

        showRing = true;
        showBg = true;
        showConnector = false;

        // drawChart multiplies the radius by each ratio and then halves it, so 0.9 places an inner
        // disc at 45% of the full radius. With equal defaults, the ring disc and the hollowing
        // disc come out the same size.
        bgRatio = 0.9f;
        ringRatio = 0.9f;

        // initDefaults runs last, so the label paint and initial angle are set after the fields
        // above are reset.
        initDefaults();
    }

    private void initDefaults() {
        // The text defaults are applied only when getLabelPaint() is non-null.
        if (null != getLabelPaint()) {
            getLabelPaint().setColor(Color.WHITE);
            getLabelPaint().setTextSize(36);
            getLabelPaint().setTextAlign(Paint.Align.CENTER);
        }
        // In Android canvas angles, which start at the right and run clockwise, 180 degrees is the
        // left side, where half mode also begins.
        setInitialAngle(180);
    }


    /**
     * 画扇形（传递的矩形数据）
     *
     * @param canvas Canvas 画布
     * @param sPaint Paint
     * @param cX     圆点在X坐标
     * @param cY     圆点在Y坐标
     * @param radius 整个圆半径
     * @param sRota  开始角度
     * @param sweep  扇形角度
     * @throws Exception Exception
     */
    public void drawSector(Canvas canvas, Paint sPaint, float cX, float cY, float radius,
                           float sRota, float sweep) throws Exception {
        // Builds the square around (cX, cY) that bounds a circle of the given radius, then draws a
        // wedge with useCenter true so the sweep is filled back to the centre. For example, centre
        // (100, 100) and radius 50 give the box 50,50 to 150,150.
        try {
            float f_l = sub(cX, radius);
            float f_t = sub(cY, radius);
            float f_r = add(cX, radius);
            float f_b = add(cY, radius);
            RectF f = new RectF(f_l, f_t, f_r, f_b);
            canvas.drawArc(f, sRota, sweep, true, sPaint);
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * 默认背景画笔颜色灰青色
     *
     * @return Paint
     */
    public Paint getBgPaint() {
        // Created on first call and kept in bgPaint, so every later call returns the same
        // instance, whose colour drawChart also copies for connector caps.
        if (null == bgPaint) {
            bgPaint = new Paint();
            bgPaint.setColor(Color.rgb(148, 159, 181));
            bgPaint.setAntiAlias(true);
        }
        return bgPaint;
    }

    /**
     * 当文本为空时偏移
     *
     * @param t_y t_y
     * @param f   文本高度
     * @return 纵坐标
     */
    public final float offsetIfNoText(float t_y, float f) {
        // The percentage moves down by a third of the text height only while centerText is
        // empty. For example, t_y 100 and f 30 give 110.
        return ("".equals(centerText)) ? (t_y + f / 3) : t_y;
    }

    /**
     * 获取文本画笔
     *
     * @return Paint
     */
    public Paint getTextPaint() {
        // Size 22, which differs from the 36 that initDefaults gives getLabelPaint().
        if (null == textPaint) {
            textPaint = new Paint();
            textPaint.setTextSize(22);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
        }
        return textPaint;
    }

    /**
     * 默认圆环画笔颜色深色灰青色
     *
     * @return Paint
     */
    public Paint getRingPaint() {
        // Lazily created like getBgPaint. Its colour also fills the hollow centre, so changing it
        // changes both the ring and the inner disc.
        if (null == ringPaint) {
            ringPaint = new Paint();
            ringPaint.setColor(Color.rgb(77, 83, 97));
            ringPaint.setAntiAlias(true);
        }
        return ringPaint;
    }

    /**
     * 是否显示扇形连接
     */
    public boolean isShowConnector() {
        return showConnector;
    }

    /**
     * 是否显示背景色
     */
    public boolean isShowBg() {
        return showBg;
    }

    /**
     * 是否显示圆环
     */
    public boolean isShowRing() {
        return showRing;
    }


    /**
     * 渲染图表
     *
     * @param canvas Canvas
     * @return boolean
     */
    public boolean drawChart(Canvas canvas) {
        // Always returns true. Any exception, including the one a null sectors list causes, is
        // caught and logged, and drawing stops where it was thrown.
        String pct = "";
        try {

            //饼图的占位
            float centerX = plotArea.getCenterX(), centerY = plotArea.getCenterY();
            // (centerX, centerY) is the centre and r_radius the full radius. f bounds the full-circle arc.
            float r_radius = getRadius();
            float f_l = sub(centerX, r_radius);
            float f_t = sub(centerY, r_radius);
            float f_r = add(centerX, r_radius);
            float f_b = add(centerY, r_radius);
            RectF f = new RectF(f_l, f_t, f_r, f_b);
            Paint paintAreas = new Paint();
            paintAreas.setAntiAlias(true);
            // h is the centre-text line height and h2 the label line height. Half mode lifts the
            // label by their sum, h3, so both lines stack above the flat edge.
            float h = DrawHelper.getInstance().getPaintFontHeight(getTextPaint());
            float h2 = DrawHelper.getInstance().getPaintFontHeight(getLabelPaint());
            float h3 = h2 + h;
            // An empty list draws nothing and still returns true.
            for (PieData data : sectors) {
                float f_p = (float) data.getPercentage();
                paintAreas.setColor(data.getSliceColor());
                // Half mode ignores the plot centre's y and the rectangle f, and sizes everything
                // from the plot width and bottom edge instead.
                if (XEnum.CircleType.HALF == circleType) {//画半圆
                    setInitialAngle(180);
                    // With a border shown, the radius shrinks by the whole border width and the
                    // baseline rises by half of it. For example, plot width 400 and border 4 give
                    // radius 196.
                    float absR = getPlotWidth() / 2;
                    float absY = getPlotBottom();
                    if (isShowBorder()) {
                        absR -= getBorderWidth();
                        absY -= (getBorderWidth() / 2);
                    }
                    // Each inner radius is the radius times its ratio, halved: radius 196 with
                    // ratio 0.9 gives 88.2.
                    float r_bg = MathHelper.getInstance().div(mul(absR, bgRatio), 2);
                    float r_ring = MathHelper.getInstance().div(mul(absR, ringRatio), 2);
                    //背景
                    if (isShowBg()) {
                        drawSector(canvas, getBgPaint(), centerX, absY, absR, 180, 180);
                    } else {
                        // Without a background, the ring disc takes the full half radius, so the
                        // ring colour fills the whole half circle behind the slice.
                        r_bg = absR;
                    }
                    //圆环
                    if (isShowRing()) {
                        // Draw order matters here. The ring disc goes over the background, then
                        // the slice of 180 times the percentage covers it from the left edge, and
                        // the last ring-coloured disc cuts away the slice's inner part. A
                        // percentage of 0.25 sweeps 45 degrees.
                        drawSector(canvas, getRingPaint(), centerX, absY, r_bg, 180, 180);
                    }

                    //扇形
                    drawSector(canvas, paintAreas, centerX, absY, absR, 180, MathHelper.getInstance().mul(180, f_p));

                    //画剪半环挖中间,通过颜色
                    if (isShowRing()) {
                        drawSector(canvas, getRingPaint(), centerX, absY, r_ring, 180, 180);
                    }

                    //百分比文本
                    if ("" != data.getLabel()) {
                        pct = data.getLabel();
                        // The label's baseline sits h3 above the flat edge, leaving room for
                        // centerText, whose baseline is the edge itself.
                        float pct_y = sub(absY, h3);
                        canvas.drawText(pct, centerX, pct_y, getLabelPaint());
                    }

                    //圆心文本
                    if ("" != centerText) {
                        canvas.drawText(centerText, centerX, absY, getTextPaint());
                    }

                } else {
                    // fStop is the slice sweep in degrees; for example, 0.6 gives 216.
                    float fStop = MathHelper.getInstance().mul(360, f_p);
                    if (isShowBg()) {
                        canvas.drawCircle(centerX, centerY, r_radius, getBgPaint());
                    }
                    if (isShowRing()) {
                        // Unlike half mode, a hidden background does not widen this disc.
                        float rBg = MathHelper.getInstance().div(mul(r_radius, bgRatio), 2);
                        canvas.drawCircle(centerX, centerY, rBg, getRingPaint());
                    }
                    // The arc starts at mOffsetAngle, the same angle from which the end connector's position
                    // add(mOffsetAngle, fStop) is taken.
                    canvas.drawArc(f, mOffsetAngle, fStop, true, paintAreas);

                    //扇形连接
                    if (isShowConnector() && (isShowBg() || isShowRing())) {
                        // Caps sit midway across the band between the hollow radius and the outer
                        // radius. Radius 100 and ringRatio 0.9 give r_ring 45, pad 27.5 and r_len
                        // 72.5, so each cap circle of radius pad spans from 45 to 100.
                        float r_ring = MathHelper.getInstance().div(mul(r_radius, ringRatio), 2);
                        float pad = (r_radius - r_ring) / 2;
                        float r_len = pad + r_ring;
                        // The start cap takes the background colour, or the ring colour when only
                        // the ring shows, and the end cap uses the slice colour. The lines from
                        // the centre end up hidden under the caps and the hollowing disc.
                        if (isShowBg()) {
                            paintAreas.setColor(getBgPaint().getColor());
                        } else {
                            paintAreas.setColor(getRingPaint().getColor());
                        }
                        PointF line_S1 = MathHelper.getInstance().calcArcEndPointXY(centerX, centerY, r_len, getInitialAngle());
                        canvas.drawLine(centerX, centerY, line_S1.x, line_S1.y, paintAreas);
                        canvas.drawCircle(line_S1.x, line_S1.y, pad, paintAreas);

                        //扇形结束处的连接
                        PointF line_S2 = MathHelper.getInstance().calcArcEndPointXY(centerX, centerY, r_len, add(mOffsetAngle, fStop));
                        paintAreas.setColor(data.getSliceColor());
                        canvas.drawLine(centerX, centerY, line_S2.x, line_S2.y, paintAreas);
                        canvas.drawCircle(line_S2.x, line_S2.y, pad, paintAreas);
                    }

                    //画剪环挖中间,通过颜色
                    if (isShowRing()) {
                        // Drawn after the slice and connectors so that it covers their inner
                        // parts; its radius equals r_ring from the connector step.
                        canvas.drawCircle(centerX, centerY, MathHelper.getInstance().div(mul(r_radius, ringRatio), 2),
                                getRingPaint());
                    }


                    //百分比文本
                    if ("" != data.getLabel()) {
                        pct = data.getLabel();
                        // The label baseline comes from offsetIfNoText, and centerText goes one
                        // text-paint line height below the centre, so the two lines stack around
                        // centerY.
                        float pct_y = offsetIfNoText(centerY, h2);
                        canvas.drawText(pct, centerX, pct_y, getLabelPaint());
                    }

                    //圆心文本
                    if ("" != centerText) {
                        float t_y = add(centerY, h);
                        canvas.drawText(centerText, centerX, t_y, getTextPaint());
                    }

                }
                break; //只处理第一个数值段
            }
        } catch (Exception e) {
            Log.e("CircleChart", e.toString());
        }
        return true;
    }


    /**
     * 设置圆心文本值
     *
     * @param ct 圆心文本
     */
    public void setCenterText(String ct) {
        centerText = ct;
    }

    /**
     * 设置图表的类型
     *
     * @param type XEnum.CircleType
     */
    public void setCircleType(XEnum.CircleType type) {
        circleType = type;
    }


    /**
     * 设置数据源
     *
     * @param sectors List<PieData>
     */
    public void setSectors(List<PieData> sectors) {
        this.sectors = sectors;
    }

    /**
     * 绘图函数
     *
     * @param canvas Canvas
     */
    @Override
    public boolean postRender(Canvas canvas) throws Exception {
        try {
            // The base rendering runs first so this chart draws over it. The result returned is
            // drawChart's, which is always true.
            super.postRender(canvas);
            return drawChart(canvas);
        } catch (Exception e) {
            throw e;
        }
    }


}
