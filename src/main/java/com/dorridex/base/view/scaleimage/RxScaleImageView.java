/*
 * The displayed matrix is rebuilt from scratch each time: a fit-centre base computed from the view
 * and drawable sizes, followed by userMatrix, which accumulates pinch zoom and drag. scale mirrors
 * userMatrix's zoom and stays between 1 and maxScale, and dragging only moves the image while
 * scale is above 1. setImage resets both, and onSizeChanged re-applies the matrix so the fit
 * follows layout changes.
 */
package com.dorridex.base.view.scaleimage;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.view.scaleimage.ImageSource;

/**
 * Image view that fits its image and zooms it by pinch (up to maxScale times) and pans it by drag.
 */
public class RxScaleImageView extends AppCompatImageView {

    public float maxScale = 2f;
    public float scale = 1f;
    public final Matrix userMatrix = new Matrix();
    public float lastX, lastY;
    public final ScaleGestureDetector scaleDetector;

    public RxScaleImageView(Context context) {
        this(context, null);
    }

    public RxScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the target zoom and scales by next/scale around the pinch focus. For
                // example, scale 1.8, factor 1.5 and maxScale 2 give next 2, so the matrix scales
                // by about 1.11.
                float next = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
                userMatrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                applyMatrix();
                return true;
            }
        });
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getScale() {
        return scale;
    }

    public void setImage(ImageSource source) {
        scale = 1f;
        userMatrix.reset();
        setImageBitmap(source.getBitmap());
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    /** Fit-centre of the image, then the user's zoom and pan on top. */
    public void applyMatrix() {
        // With no image or before layout (width 0) there is nothing to fit; onSizeChanged calls
        // this again once the view is sized.
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
        float fit = Math.min(getWidth() / dw, getHeight() / dh);
        Matrix m = new Matrix();
        m.postScale(fit, fit);
        m.postTranslate((getWidth() - dw * fit) / 2, (getHeight() - dh * fit) / 2);
        // postConcat applies the user zoom and pan after the fit, in view coordinates, which is
        // the space the detector's focus and touch deltas use.
        m.postConcat(userMatrix);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current for the move check
        // below.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, the pan anchor moves to the finger still down so the
            // next move doesn't make the image jump.
            int index = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(index);
            lastY = event.getY(index);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > 1f) {
            userMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            applyMatrix();
        }
        // The view always consumes the event, so it keeps receiving the rest of the gesture.
        return true;
    }
}
