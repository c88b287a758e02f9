/*
 * Draws an animated ring chart. setData turns the values into whole-degree sweep angles that add
 * up to 360, builds one stroke paint per segment from the color list, and restarts the animator.
 * The animator drives progress through setProgress, which triggers a redraw. onDraw scales each
 * segment's start and sweep by progress, so the ring grows clockwise from the top, and the
 * geometry comes from the measured size. setColors and setAnimator must be called before setData,
 * because updateArcs reads colors and starts the animator.
 */
package com.zalviro.cloudapp.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * The type Annular chart view.
 */
public class AnnularChartView extends View {
    //数据值
    public float[] dataValues;
    //每段对应的角度
    public int[] sweepAngles;
    //值对应的颜色
    public int[] colors;
    //笔刷数组
    public Paint[] arcPaints;
    //动画对象
    public ObjectAnimator animator;
    //绘制的矩形区域
    public RectF arcBounds;

    //动画需要的系数
    public float progress;

    //组件中心点
    public int centerX, centerY;
    //环的半径
    public int radius;
    //环的宽度
    public int strokeWidth;

    /**
     * This is the only constructor; colors, animator and data all start as null.
     */
    public AnnularChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets animator.
     *
     * @param animator the animator
     */
    public void setAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    /**
     * Sets colors.
     *
     * @param newColors the new colors
     */
    public void setColors(int[] newColors) {
        this.colors = newColors;

    }

    /**
     * Gets colors.
     *
     * @return the colors
     */
    public int[] getColors() {
        return colors;
    }


    /**
     * Sets progress.
     *
     * @param progress the progress
     */
    public void setProgress(float progress) {
        // There is no range check; at 1 each arc spans its full angle plus one degree.
        this.progress = progress;
        invalidate();    // invalidate()触发onDraw()方法刷新视图
    }

    /**
     * Gets progress.
     *
     * @return the progress
     */
    public float getProgress() {
        return progress;
    }

    /**
     * 设置图形的数据，马上会触发动画
     *
     * @param newValues the new values
     */
    public void setData(float[] newValues) {
        // The array is kept by reference, so later changes to it show only after another
        // updateArcs.
        this.dataValues = newValues;
        updateArcs();
    }


    /**
     * 组件某些信息发生就变了，需要更新画笔等内部依赖信息
     */
    public final void updateArcs() {
        //数据是否合法
        if (dataValues == null) {
            sweepAngles = null;
        } else {
            // Null data, or a total of zero or less, leaves sweepAngles null, which onDraw shows
            // as a grey ring.
            float total = 0;
            for (float value : dataValues) {
                total += value;
            }
            if (total <= 0) {
                sweepAngles = null;
            } else {
                sweepAngles = new int[dataValues.length];
                int remaining = 360;
                float pathAngle;
                for (int i = 0; i < dataValues.length; i++) {
                    if (i == dataValues.length - 1) {
                        //最后一个控制是否填满整个弧形
                        sweepAngles[i] = remaining;
                        Log.v("setData", sweepAngles[i] + "");
                    } else {
                        // Each segment except the last gets its rounded share, at least 1 degree,
                        // and the last gets what remains so the sum is exactly 360. Values {1, 1,
                        // 1} give 120, 120, 120, and {0.1, 99.9} give 1 and 359.
                        pathAngle = (dataValues[i] / total) * 360;
                        if (pathAngle < 1) {
                            sweepAngles[i] = 1;
                        } else {
                            sweepAngles[i] = Math.round(pathAngle);
                        }
                        remaining -= sweepAngles[i];
                        Log.v("setData", sweepAngles[i] + "");
                    }
                }
            }

        }
        if (sweepAngles != null) {
            arcPaints = new Paint[sweepAngles.length];
            for (int i = 0; i < sweepAngles.length; i++) {
                Paint paint = new Paint();
                // Colors repeat when there are more segments than colors; the width of 25 is
                // replaced by strokeWidth in onDraw.
                paint.setColor(colors[i % colors.length]);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(25);
                paint.setAntiAlias(true);
                arcPaints[i] = paint;

            }
        }
        restartAnimation();
    }

    /**
     * Restart animation.
     */
    public void restartAnimation() {
        // Cancelling first makes a running animation start over from its beginning.
        if (animator.isStarted()) {
            animator.cancel();
        }
        animator.start();
    }

    /**
     * 更新环的基层尺寸等属性
     *
     * @param w the w
     * @param h the h
     */
    public final void updateGeometry(int w, int h) {

            //无尺寸，不需要更新
            if (w == 0 && h == 0) return;

            // Only the width sets the scale: w = 178 gives cx = 89, scale 1, radius 64 and stroke
            // 25, and w = 356 doubles radius and stroke.
            float cx = w / 2F;
            float cy = h / 2F;
            this.centerX = (int) cx;
            this.centerY = (int) cy;

            float scale = cx / 89F;

            this.radius = (int) (64 * scale);
            this.strokeWidth = (int) (25 * scale);

            // The bounds form a square around the center, so the ring stays circular even when the
            // view is not square.
            float l = centerX - radius;
            float t = centerY - radius;
            float r = centerX + radius;
            float b = centerY + radius;
            this.arcBounds = new RectF(l, t, r, b);
        }

        @Override
        public void onMeasure ( int widthMeasureSpec, int heightMeasureSpec){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            //更新组件界面显示的
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();

            updateGeometry(w, h);
        }

        @Override
        public void onDraw (Canvas canvas){
            super.onDraw(canvas);
            //首次进入，后续可能会修改，需要更新显示
            if (arcBounds == null) {
                // Fallback for when onMeasure has not produced bounds yet.
                updateGeometry(getWidth(), getHeight());

            }
            //绘制自己的视图组件
            int segementLen = sweepAngles == null ? 0 : sweepAngles.length;
            if (segementLen > 0) {
                for (int i = 0, startAngle = 0; i < segementLen; i++) {
                    if (i > 0) {
                        // startAngle is an int, so each added share is truncated. With angles
                        // {120, 240} and progress 0.5, the second arc starts at 270 + 60 = 330 and
                        // sweeps 120.5 degrees.
                        startAngle += sweepAngles[i - 1] * progress;
                    }

                    arcPaints[i].setStrokeWidth(strokeWidth);

                    if (sweepAngles[i] > 0) {
                        // On Android's canvas 270 is the 12 o'clock position. The extra degree
                        // overlaps each neighbour to hide seams, and sweeps of zero or less are
                        // skipped.
                        canvas.drawArc(arcBounds, 270 + startAngle, (sweepAngles[i] + 1) * progress, false, arcPaints[i]);
                    }
                }
            } else {
                // 无数据时画一个灰色空心圈
                Paint p = new Paint();
                // This paint is rebuilt on each draw; the ring sweeps 360 * progress + 1 degrees
                // from the top.
                p.setColor(0xFFA0A0A0);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(strokeWidth);
                p.setAntiAlias(true);
                canvas.drawArc(arcBounds, 270, (360) * progress + 1, false, p);
            }
        }


    }
