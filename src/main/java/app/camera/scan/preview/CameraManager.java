/*
 * Owns one camera instance. openDriver opens the camera on first use and starts the preview into
 * the given surface, and closeDriver stops and releases it. getFramingRect derives a centred
 * square scan area from the screen size captured at construction.
 */
package app.camera.scan.preview;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * 摄像头管理：打开/关闭摄像头，预览显示到 SurfaceHolder，计算扫描框
 */
public final class CameraManager {

    private final Point screenResolution;
    private Camera camera;
    private Rect framingRect;

    public CameraManager(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The screen size is read once, so a later rotation is not reflected in the scan frame.
        screenResolution = new Point(display.getWidth(), display.getHeight());
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            // Camera.open() returns null on devices with no back-facing camera, and that case is
            // turned into an IOException here.
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Dropped so the frame is rebuilt on the next request.
        framingRect = null;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * 屏幕中间的正方形扫描框，边长为屏幕短边的 3/4
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            // Example: a 1080x1920 screen gives side 810, left 135 and top 555, so the rect runs
            // from (135,555) to (945,1365).
            int side = Math.min(screenResolution.x, screenResolution.y) * 3 / 4;
            int left = (screenResolution.x - side) / 2;
            int top = (screenResolution.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    public Point getScreenResolution() {
        return screenResolution;
    }
}
