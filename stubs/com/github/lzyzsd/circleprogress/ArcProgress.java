/*
 * Draws only the arc, with max fixed at 100 and progress clamped to it, whereas the library's
 * ArcProgress also draws the progress text.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the unserved CircleProgress library's ArcProgress (only the member the app calls):
 * an arc filled to progress/100.
 */
public class ArcProgress extends View {

    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.rgb(41, 161, 248));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = new RectF(8, 8, getWidth() - 8, getHeight() - 8);
        canvas.drawArc(r, 135, 270f * progress / 100f, false, paint);
    }
}
