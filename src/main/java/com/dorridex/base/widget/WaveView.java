/*
 * setProgress clamps its value and redraws; onDraw builds a closed path from the wavy fill line
 * down to the bottom edge and fills it.
 */
package com.dorridex.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波进度: 按 progress (0-100) 从底部填充, 顶部画一道高 waveHeight 的波
 */
public class WaveView extends View {

    public int progress;
    /**
     * In pixels, and setWaveHeight does not clamp it.
     */
    public int waveHeight = 10;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(41, 161, 248));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setWaveHeight(int waveHeight) {
        this.waveHeight = waveHeight;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The fill line measured from the top; for example, height 200 and progress 30 give 200 −
        // 60 = 140.
        float top = h - h * progress / 100f;
        Path path = new Path();
        path.moveTo(0, top);
        // Control points waveHeight above and then below the line bulge the curve by half that, up
        // on the left and down on the right; the wave is static, since nothing here animates it.
        path.quadTo(w / 4f, top - waveHeight, w / 2f, top);
        path.quadTo(w * 3 / 4f, top + waveHeight, w, top);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
