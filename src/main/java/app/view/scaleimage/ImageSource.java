package app.view.scaleimage;

import android.graphics.Bitmap;

/**
 * The image a RxScaleImageView shows; only the bitmap form is used.
 */
public final class ImageSource {

    public final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource fromBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
