/*
 * Declares region decoding: getSize reads a Point from a Context and Uri, and decodeRegion turns a
 * Rect and sample size into a Bitmap.
 */
package app.image.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

public interface ImageRegionDecoder {
    Point getSize(Context context, Uri uri) throws Exception;

    Bitmap decodeRegion(Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();
}
