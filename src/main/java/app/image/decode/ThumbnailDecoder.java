/*
 * Declares turning a Context and Uri into a Bitmap, possibly throwing.
 */
package app.image.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ThumbnailDecoder {
    Bitmap decode(Context context, Uri uri) throws Exception;
}
