/*
 * Draws groups of vertical bars side by side above a horizontal axis, with each bar's value text
 * above it and each group's title below it, and lets the user drag and fling the chart sideways.
 * setDataList stores the groups, computes contentWidth and finds the largest value at each bar
 * position across all groups; onDraw uses those maximums to scale bar heights. setHistogramColor
 * supplies gradient colors for each bar position. onMeasure derives chartHeight from the measured
 * height, and touch handling moves the view through scrollBy and a Scroller whose progress
 * computeScroll applies.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import app.report.model.ReportGroup;
import app.util.DecimalUtil;
import app.util.ScreenUtil;

import java.util.List;

public class MultiGroupHistogramView extends View {
    /**
     * height of the bottom group title area
     */
    public int bottomLabelHeight = 60;
    /**
     * right padding
     */
    public int rightPadding = 200;
    /**
     * top padding
     */
    public int topPadding = 20;
    /**
     * top margin
     */
    public int topMargin = 20;
    /**
     * gap between a histogram and its value text, and between histograms and the x axis
     */
    public int labelGap = 20;
    /**
     * left padding
     */
    public int leftPadding = 200;
    /**
     * histogram width
     */
    public int barWidth = 80;
    /**
     * space between histograms in a group
     */
    public int barSpacing = 45;
    /**
     * space between groups
     */
    public int groupSpacing = 70;
    /**
     * histogram bottom margin
     */
    public int bottomMargin = 20;
    /**
     * number of decimal places of the value text
     */
    public int decimalDigits;
    /**
     * view height
     */
    public int viewHeight;
    /**
     * view width
     */
    public int viewWidth;
    /**
     * content width
     */
    public int contentWidth;
    /**
     * histogram max height
     */
    public int chartHeight;
    /**
     * histogram gradient effect offset distance
     */
    public int gradientOffset = 20;

    /**
     * largest value of each histogram position across all groups
     */
    public SparseArray<Float> maxValues;
    /**
     * value text paint
     */
    public Paint labelPaint;
    /**
     * Metrics are captured once in the constructor, so a later change to labelPaint's text size
     * does not update them.
     */
    public Paint.FontMetrics labelMetrics;
    /**
     * group title paint
     */
    public Paint groupTitlePaint;
    public Paint.FontMetrics groupTitleMetrics;
    /**
     * histogram paint
     */
    public Paint barPaint;
    /**
     * x axis paint
     */
    public Paint axisPaint;

    /**
     * velocity tracker to track move velocity and decide slide direction
     */
    public VelocityTracker velocityTracker;
    /**
     * max horizontal fling velocity
     */
    public int maxVelocity;
    /**
     * if velocity too small, it won't trigger slide
     */
    public int minVelocity;

    /**
     * One rectangle is reused for every bar on each draw.
     */
    public Rect barRect;

    public Scroller scroller;
    public float lastTouchX;

    public List<ReportGroup> dataList;

    /**
     * Gradient colors keyed by a bar's position inside a group, not by group.
     */
    public SparseArray<int[]> barColors;

    public MultiGroupHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = ScreenUtil.sp2px(context, 10);

        barRect = new Rect();
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelMetrics = labelPaint.getFontMetrics();

        groupTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groupTitlePaint.setTextSize(textSize);
        groupTitlePaint.setColor(Color.BLACK);
        groupTitlePaint.setTextAlign(Paint.Align.LEFT);
        groupTitleMetrics = groupTitlePaint.getFontMetrics();

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.BLACK);
        axisPaint.setStrokeWidth(ScreenUtil.dp2px(context, 1));
        axisPaint.setStyle(Paint.Style.STROKE);

        // Fling thresholds come from the system configuration, scaled for screen density.
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();

        scroller = new Scroller(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // With the defaults the subtracted terms total 160, so a 560-pixel-tall view allows bars
        // up to 400 pixels high.
        chartHeight = viewHeight - topPadding - bottomLabelHeight - labelGap - topMargin - gradientOffset - bottomMargin;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until onMeasure has recorded a size.
        if (viewWidth == 0 || viewHeight == 0) return;

        int scrollX = getScrollX();
        // Example: with a height of 560 and the defaults, the axis sits at y = 560 - 20 - 20 - 30
        // = 490.
        int y = viewHeight - topPadding - labelGap - bottomLabelHeight / 2;
        float axisStartX = ScreenUtil.dp2px(getContext(), 5);
        // Adding scrollX keeps the axis fixed on screen while the bars scroll; the axis is drawn
        // before the data check, so an empty chart still shows it.
        canvas.drawLine(axisStartX + scrollX, y, viewWidth + scrollX - 80, y, axisPaint);

        if (null == dataList || dataList.size() <= 0) return;
        // bw is the left x of the next bar. It starts at leftPadding and only grows across groups.
        int bw = leftPadding;
        for (ReportGroup reportGroup : dataList) {
            List<ReportGroup.ReportItem> items = reportGroup.getItems();
            if (null == items || items.size() <= 0) continue;
            int width = 0;
            for (int i = 0; i < items.size(); i++) {
                ReportGroup.ReportItem point = items.get(i);
                barRect.left = bw;
                barRect.right = bw + barWidth;
                // Height is scaled against the largest value at the same position; for example, 30
                // against a maximum of 60 with chartHeight 400 gives 200. A value or maximum of
                // zero or below gives a zero-height bar.
                int barHeight = (point.getValue() <= 0 || maxValues.get(i) <= 0) ?
                    0 : (int) ((point.getValue() / maxValues.get(i)) * chartHeight);
                // Every bar's bottom rests at the same baseline; with a height of 560 that is 460,
                // which is above the axis at 490.
                barRect.top = viewHeight - barHeight - bottomLabelHeight - labelGap - topPadding;
                barRect.bottom = barRect.top + barHeight;

                LinearGradient gradient = null;
                int[] colors = barColors.get(i);
                // Each gradient starts at the same fixed y, topMargin + gradientOffset +
                // bottomMargin, so a shorter bar covers less of the color range.
                if (null != colors && colors.length > 0) {
                    gradient = createGradient(barRect.left,
                        topMargin + gradientOffset + bottomMargin,
                        barRect.right, barRect.bottom,
                        colors);
                }
                // A null shader clears the previous bar's gradient, so positions without colors
                // are drawn with barPaint's plain color.
                barPaint.setShader(gradient);
                canvas.drawRect(barRect, barPaint);

                String text = DecimalUtil.formatDecimal(String.valueOf(point.getValue()), decimalDigits) + point.getLabel();
                float tw = labelPaint.measureText(text);
                // The text is centered over the bar, with its baseline about labelGap above the
                // bar's top.
                canvas.drawText(text, bw + (barWidth - tw) / 2 , barRect.top - labelGap + labelMetrics.bottom / 2, labelPaint);

                // Example: for three bars, mw is 125, 125 and 80, so width is 330; the last bar
                // adds groupSpacing, so bw moves 400 in total.
                int mw = i < items.size() - 1 ? barWidth + barSpacing : barWidth;
                width += mw;
                if (i == items.size() - 1) mw += groupSpacing;
                bw += mw;
            }
            String text = reportGroup.getTitle();
            float tw = groupTitlePaint.measureText(text);
            // bw - width - groupSpacing recovers the group's left edge, for example 600 - 330 - 70
            // = 200, and the title is centered across width from there.
            canvas.drawText(text, bw - width - groupSpacing + (width - tw) / 2, viewHeight - groupTitleMetrics.bottom / 2, groupTitlePaint);
        }
    }

    /**
     * create histogram gradient effect
     */
    public final LinearGradient createGradient(float startX, float startY, float endX, float endY, int[] colors) {
        // With null positions the colors are spread evenly, and CLAMP repeats the end colors
        // outside the gradient line.
        return new LinearGradient(startX, startY, endX, endY, colors, null, Shader.TileMode.CLAMP);
    }

    public final void flingHorizontal(int velocity) {
        // velocity moving distance is small, won't execute scroll action
        if (Math.abs(velocity) > minVelocity) {
            // Keeps the sign while capping the speed; for example, -9000 with a maximum of 8000
            // becomes -8000. The velocity is then negated, because a rightward swipe has to lower
            // scrollX.
            int cappedVelocity = Math.abs(velocity) > maxVelocity ? maxVelocity * velocity / Math.abs(velocity) : velocity;
            // The fling stops at contentWidth + leftPadding - viewWidth, which leaves out the
            // rightPadding that dragging allows.
            scroller.fling(
                getScrollX(), getScrollY(),
                -cappedVelocity, 0, /* velocity */
                0, contentWidth + leftPadding - viewWidth, 0, 0
            );
            invalidate();
        }
    }

    /**
     * To the right, returns contentWidth + leftPadding + rightPadding - viewWidth - scrollX, or 0
     * when that is not positive; for example, 1000 + 200 + 200 - 800 - 300 = 300. To the left, it
     * returns scrollX itself.
     */
    public final int getScrollableDistance(int direction/* move direction -1:right 1:left */) {
        if (direction > 0) {
            return (contentWidth - getScrollX() - viewWidth + rightPadding + leftPadding) > 0
                ? (contentWidth - getScrollX() - viewWidth + leftPadding) + rightPadding : 0;
        } else if (direction < 0) return getScrollX();
        return 0;
    }

    @Override
    public boolean canScrollHorizontally(int direction/* move direction -1:right 1:left */) {
        if (direction > 0)
            return (contentWidth - getScrollX() - viewWidth + rightPadding + leftPadding) > 0;
        return getScrollX() > 0;
    }

    @Override
    public void computeScroll() {
        // Applies the fling position on each frame until the scroller finishes; the invalidate
        // call in flingHorizontal starts this loop.
        if (scroller.computeScrollOffset()) scrollTo(scroller.getCurrX(), 0);
    }

    public final void initVelocityTracker() {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is obtained on demand for each gesture and recycled on up or cancel.
        initVelocityTracker();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling that is still running.
                if (!scroller.isFinished())
                    scroller.abortAnimation();
                lastTouchX = event.getX();
                // Returning true on down keeps the move and up events of the gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A rightward drag (positive delta) shows earlier bars by lowering scrollX; each
                // step is capped by getScrollableDistance so scrollX stays between 0 and the right
                // limit.
                int deltaX = (int) (event.getX() - lastTouchX);
                lastTouchX = event.getX();
                if (deltaX > 0 && canScrollHorizontally(-1)) {
                    int scrollDistance = Math.min(getScrollableDistance(-1), deltaX);
                    scrollBy(-scrollDistance, 0);
                } else if (deltaX < 0 && canScrollHorizontally(1)) {
                    int scrollDistance = Math.min(getScrollableDistance(1), -deltaX);
                    scrollBy(scrollDistance, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is measured in pixels per second and capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                flingHorizontal(xVelocity);
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
        }
        // Move, up and cancel also fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * dataList must be non-null because it is iterated directly. Example: two groups of three bars
     * each add 3 × 125 + (70 - 45) = 400, and removing the trailing groupSpacing gives 730, the
     * same total onDraw lays out.
     */
    public void setDataList(List<ReportGroup> dataList) {
        this.dataList = dataList;
        if (null == maxValues) maxValues = new SparseArray<>();
        else maxValues.clear();
        contentWidth = 0;
        for (ReportGroup reportGroup : dataList) {
            List<ReportGroup.ReportItem> items = reportGroup.getItems();
            if (null == items || items.size() <= 0) continue;
            for (int i = 0; i < items.size(); i++) {
                contentWidth += barWidth + barSpacing;
                ReportGroup.ReportItem item = items.get(i);
                Float max = maxValues.get(i);
                // The maximum is tracked per position index, so a position present in only some
                // groups is compared only across those groups.
                if (max == null || max < item.getValue()) maxValues.put(i, item.getValue());
            }
            contentWidth += groupSpacing - barSpacing;
        }
        contentWidth += -groupSpacing;
    }

    /**
     * Each argument holds the colors for one bar position. Passing no arguments returns early and
     * keeps the existing colors.
     */
    public void setHistogramColor(int[] ... colors) {
        if (null == colors || colors.length <= 0) return;
        if (null == this.barColors) {
            this.barColors = new SparseArray<>();
        } else {
            this.barColors.clear();
        }
        for (int i = 0; i < colors.length; i++) {
            this.barColors.put(i, colors[i]);
        }
        invalidate();
    }
}
