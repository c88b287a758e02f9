/*
 * Shows a single percentage on a half-circle CircleChart. The view keeps one PieData sector in a
 * list handed to the chart, and render passes drawing to the chart. updateValue and setValue
 * replace that sector with a new value and color, and onSizeChanged resizes the chart to match the
 * view.
 */
package com.zalviro.cloudapp.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import ui.chart.CircleChart;

import org.xclcharts.chart.PieData;

import java.util.LinkedList;
import java.util.List;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.view.GraphicalView;

/**
 * The type Circle chart 01 view.
 */
public class CircleChart01View extends GraphicalView {

    public String logTag = "CircleChart01View";
    public CircleChart chart = new CircleChart();
    /**
     * setSectors receives this same list object in initChart; afterwards it is only cleared and
     * refilled in place.
     */
    public List<PieData> dataItems = new LinkedList<PieData>();
    public String centerText = "";

    /**
     * Instantiates a new Circle chart 01 view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CircleChart01View(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Seeds a 0% sector before initChart hands dataItems to the chart.
        updateValue(0, Color.parseColor("#ff1f2c"));

        initChart();
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // Drawing errors are logged under logTag instead of propagating.
            chart.draw(canvas);
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    /**
     * Init chart.
     */
    public void initChart() {
        try {
            setBackgroundColor(Color.TRANSPARENT);
            //中心文字
            chart.setCenterText(centerText);
            //图所占范围大小
            chart.setCircleType(XEnum.CircleType.HALF);

            chart.setSectors(dataItems);
            // Label text is 50 px, bold sans-serif; the background is transparent and the ring
            // paint white.
            chart.getTextPaint().setTextSize(50);
            Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            chart.getTextPaint().setTypeface(font);
            chart.getBgPaint().setColor(Color.TRANSPARENT);
            chart.getRingPaint().setColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update value.
     *
     * @param value the value
     * @param color the color
     */
//更新数字
    public void updateValue(int value, int color) {
        chart.getCenterPaint().setColor(Color.TRANSPARENT);
        // The three value bands (below 50, below 70, and the rest) all set the same text color.
        if (value < 50) {
            chart.getTextPaint().setColor(Color.parseColor("#333333"));
        } else if (value < 70) {
            chart.getTextPaint().setColor(Color.parseColor("#333333"));
        } else {
            chart.getTextPaint().setColor(Color.parseColor("#333333"));
        }
        dataItems.clear();
        // Exactly one sector remains, labelled with the value and a percent sign: 42 gives "42%".
        dataItems.add(new PieData(Integer.toString(value) + "%", value, color));
    }

    /**
     * Sets value.
     *
     * @param value      the value
     * @param stateName  the state name
     * @param stateColor the state color
     */
    public void setValue(int value, String stateName, int stateColor) {
        // Runs updateValue, stores stateName in centerText, then rebuilds the single sector with
        // the same value and color.
        updateValue(value, stateColor);
        centerText = stateName;
        dataItems.clear();
        dataItems.add(new PieData(Integer.toString(value) + "%", value, stateColor));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the chart's drawing area matched to the new view size.
        chart.resize(w, h);
    }

}
