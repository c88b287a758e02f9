package app.camera.preview;

import android.graphics.Point;

/**
 * Gives the current camera preview size, or null before the camera is configured.
 */
public interface PreviewSizeProvider {

    Point getPreviewSize();
}
