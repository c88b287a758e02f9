/*
 * A custom image view that draws a centred crop frame over its image and saves the part inside the
 * frame as a JPEG file. The frame size and style can be changed through setters, each of which
 * triggers a redraw. cropAndSave uses getFocusRect, the same rectangle onDraw uses, and maps it
 * back through the inverse image matrix to bitmap pixels. It then scales the result and writes it
 * into the given folder. The outcome is reported through the listener, if one is set.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ImageUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 裁剪图片控件：居中画出裁剪框，cropAndSave 把框内的图片按输出尺寸存入目录并回调
 */
public class CropImageView extends AppCompatImageView {

    /**
     * The style affects only the drawn outline; cropAndSave always cuts the bounding rectangle.
     */
    public enum Style {RECTANGLE, CIRCLE}

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    public Style focusStyle = Style.RECTANGLE;
    /**
     * The frame size is in view pixels and defaults to 250 by 250.
     */
    public int focusWidth = 250;
    public int focusHeight = 250;
    public OnBitmapSaveCompleteListener listener;
    /**
     * A white outline two pixels wide, drawn unfilled so the image stays visible inside the frame.
     */
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2);
    }

    /**
     * invalidate makes onDraw run again, so the new frame appears at once.
     */
    public void setFocusStyle(Style style) {
        focusStyle = style;
        invalidate();
    }

    public void setFocusWidth(int width) {
        focusWidth = width;
        invalidate();
    }

    public void setFocusHeight(int height) {
        focusHeight = height;
        invalidate();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the input unchanged when it is null or the angle is 0, so no extra bitmap is created
     * in those cases.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        return bitmap == null || degree == 0 ? bitmap : ImageUtil.rotateBitmap(degree, bitmap);
    }

    /**
     * Centres the frame in the view. For example, in a 1080 by 1920 view with a 250 frame, left is
     * 415 and top is 835, giving the rectangle 415,835 to 665,1085.
     */
    public RectF getFocusRect() {
        float left = (getWidth() - focusWidth) / 2f;
        float top = (getHeight() - focusHeight) / 2f;
        return new RectF(left, top, left + focusWidth, top + focusHeight);
    }

    /**
     * The image is drawn first and the outline on top of it, so the frame is never hidden by the
     * picture.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = getFocusRect();
        if (focusStyle == Style.CIRCLE) {
            canvas.drawOval(rect, borderPaint);
        } else {
            canvas.drawRect(rect, borderPaint);
        }
    }

    /**
     * 把裁剪框内的图片缩放到 expectWidth × expectHeight（isSaveRectangle 为 false 时保持框的比例）存为 jpg
     */
    public void cropAndSave(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        // The file name is built from the current time in milliseconds, so two saves in the same
        // millisecond would use the same name.
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // If the drawable is not a BitmapDrawable, the cast throws, and the catch reports an
            // error.
            Bitmap source = ((BitmapDrawable) getDrawable()).getBitmap();
            Matrix inverse = new Matrix();
            // The image matrix maps bitmap pixels to view pixels, so its inverse turns the frame's
            // view coordinates into bitmap coordinates.
            getImageMatrix().invert(inverse);
            RectF rect = getFocusRect();
            inverse.mapRect(rect);
            // Clips the mapped rectangle to the bitmap bounds, so the crop stays inside the source
            // image.
            rect.intersect(0, 0, source.getWidth(), source.getHeight());
            // Math.max keeps both sizes at 1 or more, because createBitmap rejects a zero width or
            // height.
            Bitmap cropped = Bitmap.createBitmap(source, (int) rect.left, (int) rect.top,
                    Math.max(1, (int) rect.width()), Math.max(1, (int) rect.height()));
            // When isSaveRectangle is false, the height follows the crop's aspect ratio. For
            // example, a 500 by 250 crop with expectWidth 300 gives 300 × 250 / 500 = 150.
            int outHeight = isSaveRectangle ? expectHeight : expectWidth * cropped.getHeight() / cropped.getWidth();
            Bitmap out = Bitmap.createScaledBitmap(cropped, expectWidth, outHeight, true);
            // The folder is created before the file is opened, so a missing folder does not make
            // the write fail.
            folder.mkdirs();
            try (FileOutputStream os = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // Called on whichever thread invoked cropAndSave.
            if (listener != null) listener.onBitmapSaveSuccess(file);
        } catch (Exception e) {
            // Any failure, from the cast to the write, lands here and passes the intended file,
            // which may not exist.
            if (listener != null) listener.onBitmapSaveError(file);
        }
    }
}
