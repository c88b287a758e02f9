/*
 * Hosts a camera scanning preview: a full-size SurfaceView with a transparent ViewfinderView
 * overlay and a torch toggle button stacked on top. setupCamera creates the CameraManager and then
 * opens the camera at once if a surface exists, or waits for surfaceCreated to do it. initCamera
 * builds the decode handler, kept in a static field that getActiveHandler and getHandler return.
 * closeCamera quits that handler and releases the driver, and resetCamera runs close then setup.
 * Torch state lives in the button's tag, and a static timestamp throttles switching it on.
 */
package com.dorridex.scan.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.chinawidth.zzmandroid.decode.CaptureActivityHandler;
import com.chinawidth.zzmandroid.decode.ViewfinderView;

import app.camera.scan.preview.CameraManager;
import app.camera.preview.ResultListener;
import com.zalviro.cloudapp.R;
import app.scanner.common.util.DeviceUtil;
import app.scanner.common.util.DisplayUtil;

import java.io.IOException;

public class ScannerView extends FrameLayout implements
		SurfaceHolder.Callback {

	private static final String TAG = "ScannerView";

	/**
	 * Null until setupCamera runs, so the flash, frame and close methods all need setupCamera to
	 * have been called first.
	 */
	public CameraManager cameraManager;
	
	/**
	 * Static, so every ScannerView instance shares one handler, and a newer view's setup or close
	 * replaces or clears it for all.
	 */
	public static CaptureActivityHandler decodeHandler;

	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; setupCamera reads it to choose
	 * between opening the camera now and registering for the surface callback.
	 */
	public boolean hasSurface;
	
	public ViewfinderView viewfinderView;
	
	public SurfaceView surfaceView;

	public ResultListener decodeListener = null;
	
	/**
	 * Milliseconds of the last torch change, written by both flash methods but checked only by
	 * turnFlashOn.
	 */
	public static long lastFlashToggleTime;
	
	public Context context;
	
	public ImageButton flashButton;

	public ScannerView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public static CaptureActivityHandler getActiveHandler() {
		return decodeHandler;
	}
	public void turnFlashOff() {
		Camera cam = cameraManager.getCamera();
		if (cam == null) {
			return;
		}
		// Stamping the time on switch-off means a turnFlashOn within 3000 ms afterwards is refused
		// as well.
		lastFlashToggleTime = System.currentTimeMillis();
		Parameters parameters = cam.getParameters();
		parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
		cam.setParameters(parameters);
		flashButton.setBackgroundResource(R.mipmap.flash2);
		// The click listener reads this tag to pick the next action, so the tag must change
		// together with the icon.
		flashButton.setTag("close");
	}
	
	@SuppressLint("ResourceAsColor")
	public final void initViews() {
		DeviceUtil.convertDp(context, 50);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		params.gravity = Gravity.TOP;
		surfaceView = new SurfaceView(context);
		surfaceView.setLayoutParams(params);
		this.addView(surfaceView);

		viewfinderView = new ViewfinderView(context, null);
		params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		params.gravity = Gravity.TOP;
		viewfinderView.setLayoutParams(params);
		viewfinderView.setBackgroundColor(Color.TRANSPARENT);
		this.addView(viewfinderView);
		
		params = new FrameLayout.LayoutParams(DisplayUtil.dipToPx(context, 36),DisplayUtil.dipToPx(context, 36));
		params.gravity = Gravity.CENTER;
		WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int width = display.getWidth();   
        @SuppressWarnings("deprecation")
		int height = display.getHeight();
        // Example: a 1920-pixel-high display gives flashHigh 1440 and topMargin 1440 / 4 + 48 =
        // 408, shifting the centred button 408 pixels down.
        int flashHigh = (new Point(width,height)).y * 3 / 4;
        params.topMargin = flashHigh / 4 + 48;
		
		flashButton = new ImageButton(context);
		flashButton.setBackgroundResource(R.mipmap.flash2);
		flashButton.setTag("close");
		flashButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any tag other than "open" turns the torch on; the cast needs the tag to be a
				// String, which the constructor and both flash methods keep true.
				if(((String)((ImageButton)v).getTag()).equals("open")){
					turnFlashOff();
				}else{
					turnFlashOn();
				}
			}
		});
		// Added as the last child so it draws above the preview and the overlay.
		this.addView(flashButton,this.getChildCount(), params);
		
		flashButton.bringToFront();
		
		surfaceView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The handler is null while no camera is open, so taps do nothing then.
				if(ScannerView.getActiveHandler() != null){
					ScannerView.getActiveHandler().sendEmptyMessage(2);
				}
			}
		});
	}
	public void stopViewfinder() {
		viewfinderView.stop();
	}
	public void notifyDecoded(String result, Bundle bundle) {
		if (decodeListener != null) {
			decodeListener.onResult(result, bundle);
		}
	}
	public final void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		// Guards against a second open when both setupCamera and surfaceCreated reach this method.
		if (cameraManager.isOpen()) {
			Log.w(TAG,
					"initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.openDriver(surfaceHolder);
			// Created only when null, so reopening keeps one handler; setupCamera clears the field
			// beforehand so each setup gets a fresh one.
			if (decodeHandler == null) {
				decodeHandler = new CaptureActivityHandler(this,
						cameraManager);
			}

		} catch (IOException ioe) {
			Log.w(TAG, ioe);
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
		}
	}
	public void closeCamera() {
		// The handler is quit before the driver closes and nulled so later taps and pauseDecoding
		// see no handler.
		if (decodeHandler != null) {
			decodeHandler.quit();
			decodeHandler = null;
		}
		cameraManager.closeDriver();
		Log.i(TAG,"close camera successfully!");
		// With a live surface the callback stays registered, so the next surfaceCreated still
		// reaches this view.
		if (!hasSurface ) {
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		
	}
	public CameraManager getCameraManager() {
		return cameraManager;
	}
	public Rect getFrameRect() {
		return cameraManager.getFramingRect();
	}
	@Override
	public Handler getHandler() {
		return decodeHandler;
	}
	public Point getScreenRect() {
		return cameraManager.getScreenResolution();
	}
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}
	public void resetCamera() {
		closeCamera();
		setupCamera();
	}
	public void setupCamera(){
		cameraManager = new CameraManager(context);
		viewfinderView.setCameraManager(cameraManager);
		decodeHandler = null;
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// When the surface already exists no surfaceCreated will follow, so the camera must be
		// opened here directly.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}
	/**
	 * 打开闪光灯
	 */
	public void turnFlashOn() {
		Camera cam = cameraManager.getCamera();
		if (cam == null) {
			return;
		}
		// 限制切换频率，间隔需达到3000毫秒
		if (System.currentTimeMillis() - lastFlashToggleTime < 3000) {
			Toast.makeText(context, "请不要频繁操作闪光灯", Toast.LENGTH_SHORT).show();
			return;
		}
		String hardware = DeviceUtil.getModel();
		if (hardware != null) {
			hardware.equals("SM-J3109");
		}
		lastFlashToggleTime = System.currentTimeMillis();
		Parameters parameters = cam.getParameters();
		parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
		cam.setParameters(parameters);
		flashButton.setBackgroundResource(R.mipmap.flash1);
		flashButton.setTag("open");
	}
	public void pauseDecoding() {
		if (decodeHandler != null) {
			decodeHandler.pauseDecoding();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	public void setOnDecodeListener(ResultListener decodeListener) {
		this.decodeListener = decodeListener;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d(TAG, "[ZZM \ufffd\ufffd\u03e2]:surfaceChanged( width=" + width + " height=" + height);
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			Log.e(TAG,"*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// Opens the camera only on the first creation after a destroy, since hasSurface stays true
		// until surfaceDestroyed.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag is cleared here; the camera stays open until closeCamera runs.
		hasSurface = false;
	}
}
