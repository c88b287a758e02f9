/*
 * Draws a QR code straight into a bitmap the caller supplies, sizing the code to the bitmap and
 * optionally centring a logo over it. generateQrCode is drawQrCode with black on white and no
 * logo. Instead of throwing, it returns false for empty content, a null, recycled or zero-sized
 * bitmap, or an encoding failure.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {
    public static final Canvas canvas = new Canvas();

    public static boolean generateQrCode(String content, Bitmap bitmap) {
        return drawQrCode(content,bitmap, Color.BLACK,Color.WHITE,null,0,0);
    }
    public static boolean drawQrCode(String content, Bitmap bitmap, int foreColor, int bgColor, Drawable logoDrawable,int logoWidth,int logoHeight) {
        if (TextUtils.isEmpty(content) || bitmap == null || bitmap.isRecycled())
        {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return false;
        }

        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H tolerates the most damage, which leaves the code readable when a logo covers its
        // middle.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        BitMatrix byteMatrix;
        try {
            byteMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        }catch (Exception | OutOfMemoryError ignored){
            return false;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each matrix cell maps to one pixel. The bitmap must be mutable, because setPixel
                // throws IllegalStateException on an immutable one.
                if (byteMatrix.get( x, y)) {
                    bitmap.setPixel(x, y, foreColor);
                } else {
                    bitmap.setPixel(x, y, bgColor);
                }
            }
        }

        if (logoDrawable != null && (logoWidth > 0 && logoHeight > 0)){
            logoDrawable.setBounds(0,0,logoWidth,logoHeight);
            // The static Canvas is shared by every call, so it is locked while it points at this
            // bitmap and is detached afterwards. For example, a 400 x 400 bitmap with an 80 x 80
            // logo translates by (160, 160).
            synchronized (canvas) {
                canvas.setBitmap(bitmap);
                canvas.save();
                canvas.translate((width-logoWidth) * 0.5f,(height-logoHeight) * 0.5f);
                logoDrawable.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
        }

        return true;
    }
}
