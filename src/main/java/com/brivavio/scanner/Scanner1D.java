/*
 * Drives a scan engine through native calls in the Scanner1D library. open() opens the device,
 * reads parameter 1 into laser_time, and starts one worker thread that waits on the runnable's
 * monitor. scan() notifies that thread, which runs decode: it asks the native layer for a barcode
 * and, on success, lights the LED and posts a BarcodeInfo to a Handler that passes non-empty data
 * to the static callbacks. Parameter get and set calls translate caller numbers to device ids
 * through the static paramArray, which the static initializer fills.
 */
package com.brivavio.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

/*
 * 扫描类
 */
public class Scanner1D extends Scanner {
	public static final String LOG_TAG = "Scanner1D";
	public boolean isEnabled = true;
	public boolean isOpened = false;
	/**
	 * Static, so it is shared by every instance; it stays false while decode runs, and scan()
	 * drops requests during that time.
	 */
	public static volatile Boolean scanFinished = true;
	public Thread mThread = null;
	public int laser_time;
	/**
	 * Static so the static DecodeHandler can reach them; each setter call replaces the callback
	 * for all instances.
	 */
	public static DecodeCallback callback = null;
	public static DecodeInfoCallBack infoCallBack = null;

	/**
	 * Filled in by JNIGetBarcode.
	 */
	public class BarcodeInfo {
		public String data;
		public String type;
		public int length;

	}

	/**
	 * decode runs while the worker still holds this monitor, so scan() cannot notify until the
	 * decode returns and the worker is waiting again.
	 */
	public Runnable runnable = new Runnable() {
		public void run() {
			while (true) {
				synchronized (runnable) {
					try {
						runnable.wait();
					} catch (InterruptedException e) {
						// An interrupt is only logged; decode still runs after it.
						Log.i(LOG_TAG, "Error:" + e.getMessage());
					}
					decode();
				}
			}

		}
	};

	/**
	 * A no-argument Handler binds to the Looper of the thread that builds the Scanner1D, so
	 * callbacks run on that thread.
	 */
	public Handler mHandler = new DecodeHandler();

	public static class DecodeHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// The same BarcodeInfo feeds both callbacks, and an empty data string reaches neither.
			BarcodeInfo info = (BarcodeInfo) msg.obj;
			if (callback != null) {
				if ((!"".equals(info.data))) {
					callback.onDecodeComplete(info.data);
				}
			}
			if (infoCallBack != null) {
				if ((!"".equals(info.data))) {
					DecodeInfo decodeInfo = new DecodeInfo();
					decodeInfo.barcode = info.data;
					decodeInfo.codetype = info.type;
					decodeInfo.length = info.length;
					infoCallBack.onDecodeComplete(decodeInfo);
				}
			}
		}
	}

	private void decode() {
		// Locking on the class serializes decodes across all instances.
		synchronized (Scanner1D.class) {
			scanFinished = false;
			BarcodeInfo info = new BarcodeInfo();
			// laser_time is in units of 100 ms, so 30 gives a 3000 ms timeout.
			if (JNIGetBarcode(info, laser_time * 100)) {
				ScanLed.setLed(1);
				Message msg = mHandler.obtainMessage();
				msg.obj = info;
				mHandler.sendMessage(msg);
			}
			scanFinished = true;
		}
	}

	private final native boolean JNIFactoryDefault();

	public final native boolean JNIOpen();

	public final native boolean JNIGetBarcode(BarcodeInfo info, int time_ms);

	public final native boolean JNIGetParam(ScanParam param);

	public final native boolean JNISetParam(ScanParam param);

	public final native boolean JNIStopScan();

	public final native void JNIClose();

	public final native void JNIEnableScan();

	public final native void JNIDisableScan();

	public Scanner1D(Context context) {
		super(context);
	}

	@Override
	public SparseIntArray getAllParams() {
		return Scanner.paramArray;
	}

	/**
	 * Returns -1 if the number is not in the table, if scanning is disabled, or if the native read
	 * fails; for example, getParams(6) reads device id 5.
	 */
	@Override
	public int getParams(int param) {
		// 通过参数对应表Scanner.paramArray转换参数
		if (Scanner.paramArray.get(param, -1) == -1) {
			return -1;
		}
		if (isEnabled) {
			ScanParam scanParam = new ScanParam();
			scanParam.id = Scanner.paramArray.get(param);
			if (JNIGetParam(scanParam)) {
				return scanParam.value;
			}
		}
		return -1;
	}

	@Override
	public boolean setParams(int param, int value) {
		// 通过参数对应表Scanner.paramArray转换参数，801为恢复出厂设置
		if ((Scanner.paramArray.get(param, -1) == -1) && (param != 801)) {
			return false;
		}
		if (param == 801) {
			boolean re = JNIFactoryDefault();
			if (re) {
				this.laser_time = 30;
			}
			return re;
		} else {
			ScanParam scanParam = new ScanParam();
			scanParam.id = Scanner.paramArray.get(param);
			scanParam.value = value;
			boolean re = JNISetParam(scanParam);
			// Mirrors parameter 1 into laser_time so the next decode uses the new timeout.
			if (re && param == 1) {
				this.laser_time = value;
			}
			return re;
		}
	}

	@Override
	public boolean open() {
		// Calling open again is harmless; the worker thread is made once and kept across close and
		// open.
		if (isOpened) {
			return true;
		}
		if (isEnabled) {
			if (JNIOpen()) {
				isOpened = true;
				laser_time = getParams(1);
				if (mThread == null) {
					mThread = new Thread(runnable);
					mThread.start();
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns without effect while a decode is running or while scanning is disabled.
	 */
	public void scan() {
		if (scanFinished == false)
			return;
		synchronized (runnable) {
			if (isEnabled) {
				runnable.notify();
			}
		}
	}

	@Override
	public void stopScan() {
		JNIStopScan();
	}

	@Override
	public void close() {
		// When disabled, close neither calls the native layer nor clears isOpened.
		if (isEnabled) {
			JNIClose();
			isOpened = false;
		}
	}

	@Override
	public void enable() {
		JNIEnableScan();
		isEnabled = true;
	}

	@Override
	public void disable() {
		JNIDisableScan();
		isEnabled = false;
	}

	@Override
	public void startScan() {
		scan();
	}

	@Override
	public void setDecodeCallBack(DecodeCallback callback) {
		Scanner1D.callback = callback;
	}

	@Override
	public void setDecodeInfoCallBack(DecodeInfoCallBack callback) {
		Scanner1D.infoCallBack = callback;
	}

	static {
		// Loads the native library before any native call, then fills the table; keys are caller
		// numbers and values are device ids, for example 292 to 275 and 293 to 274.
		System.loadLibrary("Scanner1D");
		// 下列是参数索引表
		paramArray.put(1, 1);
		paramArray.put(3, 3);
		paramArray.put(4, 4);
		paramArray.put(6, 5);
		paramArray.put(257, 145);
		paramArray.put(258, 146);
		paramArray.put(259, 147);
		paramArray.put(260, 148);
		paramArray.put(261, 149);
		paramArray.put(262, 150);
		paramArray.put(263, 151);
		paramArray.put(264, 152);
		paramArray.put(265, 153);
		paramArray.put(266, 154);
		paramArray.put(267, 155);
		paramArray.put(268, 156);
		paramArray.put(269, 157);
		paramArray.put(270, 158);
		paramArray.put(272, 159);
		paramArray.put(289, 273);
		paramArray.put(292, 275);
		paramArray.put(293, 274);
		paramArray.put(305, 289);
		paramArray.put(306, 290);
		paramArray.put(307, 291);
		paramArray.put(308, 292);
		paramArray.put(309, 293);
		paramArray.put(310, 294);
		paramArray.put(311, 295);
		paramArray.put(312, 296);
		paramArray.put(313, 297);
		paramArray.put(321, 305);
		paramArray.put(322, 306);
		paramArray.put(323, 307);
		paramArray.put(337, 321);
		paramArray.put(338, 322);
		paramArray.put(339, 323);
		paramArray.put(340, 324);
		paramArray.put(341, 325);
		paramArray.put(353, 337);
		paramArray.put(354, 338);
		paramArray.put(355, 339);
		paramArray.put(513, 353);
		paramArray.put(514, 354);
		paramArray.put(515, 355);
		paramArray.put(401, 369);
		paramArray.put(402, 370);
		paramArray.put(403, 371);
		paramArray.put(369, 385);
		paramArray.put(370, 386);
		paramArray.put(371, 387);
		paramArray.put(385, 401);
		paramArray.put(386, 402);
		paramArray.put(387, 403);

		scanFinished = true;
	}
}
