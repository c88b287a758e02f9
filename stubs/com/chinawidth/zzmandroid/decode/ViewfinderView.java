package com.chinawidth.zzmandroid.decode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.camera.scan.preview.CameraManager;

/**
 * Stand-in for the ChinaWidth zzmandroid viewfinder overlay (vendor code, not available):
 * shades the screen outside the camera manager's framing rectangle until stop() is called.
 */
public final class ViewfinderView extends View {

    private final Paint paint = new Paint();
    private CameraManager cameraManager;
    private boolean stopped;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x60000000);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        stopped = false;
        invalidate();
    }

    public void stop() {
        stopped = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null || stopped) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setColor(Color.GREEN);
        canvas.drawLine(frame.left, frame.centerY(), frame.right, frame.centerY(), paint);
        paint.setColor(0x60000000);
    }
}
