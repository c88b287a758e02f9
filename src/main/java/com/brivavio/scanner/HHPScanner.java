/*
 * Drives a native barcode decoder through JNI, mapping public parameter ids to native ones and
 * delivering decoded text to a callback. open() starts the native module and one worker thread
 * running DecodeRunnable. scan() wakes that thread through the runnable's monitor, and the worker
 * calls decode(), which blocks in the native call and posts any hit to mHandler. The handler then
 * passes non-empty text to the static callback on the handler's own thread.
 */
package com.brivavio.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

public class HHPScanner extends Scanner {
	/**
	 * Static, so one callback is shared by every instance and read by the static DecodeHandler;
	 * the last setDecodeCallBack call wins.
	 */
	public static DecodeCallback callback;
	public Thread mThread;
	/**
	 * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that constructs the scanner; that thread needs a Looper, and callbacks run on it.
	 */
	public Handler mHandler = new DecodeHandler();
	public final String LOG_TAG = "HHPScanner";
	public final int DEFAULT_PARAMETER = 849;
	/**
	 * Also the monitor guarding scanRequested and the wait/notify handshake between scan() and the
	 * worker.
	 */
	public Runnable runnable = new DecodeRunnable();
	public boolean scanFinished = true;
	/**
	 * Set by scan() and cleared by the worker before each decode, so several requests made before
	 * the worker wakes collapse into one decode.
	 */
	private boolean scanRequested = false;
	public final native int JNIDisable();
	public final native int JNIEnable();
	public final native int JNIClose();
	public final native int JNIGetDecode(HHPObject object, int timeout);
	public final native int JNIOpen();
	public final native int JNIStopDecode();
	public final native int JNIGetParameter(ScanParam param);
	public final native int JNISetOCRTemplate(String ocrid);
	public final native int JNISetParameter(ScanParam param);

	public class DecodeRunnable implements Runnable {
		@Override
		public void run() {
			// The loop never exits. Each scan request runs one decode() while holding the lock, so
			// scan() blocks until that decode returns. An interrupt goes back to waiting.
			while (true) {
				Runnable runnable = HHPScanner.this.runnable;
				synchronized (HHPScanner.this.runnable) {
					try {
						// Looping on the flag covers spurious wakeups; wait() releases the monitor
						// so scan() can enter.
						while (!scanRequested) {
							HHPScanner.this.runnable.wait();
						}
					} catch (InterruptedException e) {
						Log.e(LOG_TAG, "DecodeRunnable:"+ e.getMessage());
						continue;
					}
					scanRequested = false;
					decode();
				}
			}
		}
	}
	public static class DecodeHandler extends Handler {
		@Override
		public void handleMessage(Message message) {
			HHPObject decoded = (HHPObject) message.obj;
			// Text that is null or empty is dropped, as is any result when no callback is set.
			if(callback != null && !TextUtils.isEmpty(decoded.msg)) {
				callback.onDecodeComplete(decoded.msg);
			}
		}
	}
	static {
		// Pairs of public parameter id and native id, written into the static map inherited from
		// Scanner; for example getParams(258) queries native id 17, and id 7 maps to native 850.
		System.loadLibrary("HHPScanner_jni");
		paramArray.put(257, 1);
		paramArray.put(258, 17);
		paramArray.put(259, 33);
		paramArray.put(260, 49);
		paramArray.put(261, 65);
		paramArray.put(263, 2);
		paramArray.put(264, 18);
		paramArray.put(265, 34);
		paramArray.put(266, 3);
		paramArray.put(267, 19);
		paramArray.put(268, 35);
		paramArray.put(273, 20);
		paramArray.put(289, 113);
		paramArray.put(290, 114);
		paramArray.put(291, 115);
		paramArray.put(292, 145);
		paramArray.put(305, 209);
		paramArray.put(307, 212);
		paramArray.put(310, 210);
		paramArray.put(311, 211);
		paramArray.put(321, 241);
		paramArray.put(322, 242);
		paramArray.put(323, 243);
		paramArray.put(337, 257);
		paramArray.put(338, 258);
		paramArray.put(339, 259);
		paramArray.put(341, 260);
		paramArray.put(353, 273);
		paramArray.put(354, 274);
		paramArray.put(355, 275);
		paramArray.put(401, 289);
		paramArray.put(402, 290);
		paramArray.put(403, 291);
		paramArray.put(513, 305);
		paramArray.put(514, 306);
		paramArray.put(515, 307);
		paramArray.put(577, 321);
		paramArray.put(578, 322);
		paramArray.put(579, 323);
		paramArray.put(593, 337);
		paramArray.put(594, 338);
		paramArray.put(595, 339);
		paramArray.put(609, 369);
		paramArray.put(617, 370);
		paramArray.put(610, 385);
		paramArray.put(618, 386);
		paramArray.put(611, 401);
		paramArray.put(612, 417);
		paramArray.put(613, 433);
		paramArray.put(689, 561);
		paramArray.put(690, 562);
		paramArray.put(691, 563);
		paramArray.put(836, 564);
		paramArray.put(529, 497);
		paramArray.put(705, 577);
		paramArray.put(706, 578);
		paramArray.put(707, 579);
		paramArray.put(721, 593);
		paramArray.put(722, 594);
		paramArray.put(723, 595);
		paramArray.put(561, 609);
		paramArray.put(562, 610);
		paramArray.put(563, 611);
		paramArray.put(737, 625);
		paramArray.put(738, 626);
		paramArray.put(739, 627);
		paramArray.put(545, 641);
		paramArray.put(546, 642);
		paramArray.put(547, 643);
		paramArray.put(753, 657);
		paramArray.put(754, 658);
		paramArray.put(755, 659);
		paramArray.put(769, 705);
		paramArray.put(770, 706);
		paramArray.put(771, 707);
		paramArray.put(785, 753);
		paramArray.put(786, 754);
		paramArray.put(787, 755);
		paramArray.put(788, 756);
		paramArray.put(817, 785);
		paramArray.put(818, 786);
		paramArray.put(7, 850);
	}

	/**
	 * @param	context 应用界面
	 */
	public HHPScanner(Context context) {
		super(context);
	}
	/**
	 * 关闭条码解码模块
	 */
	@Override
	public void close() {
		// Only closes the native module; the worker thread keeps waiting, and open() reuses it.
		JNIClose();
	}
	/**
	 * 调用JNI解码
	 */
	public void decode()
	{
		/**解码内容**/
		HHPObject decodeObj = new HHPObject();
		// Blocks the worker until the native decoder returns, passing 5000 as the timeout; only a
		// positive result counts as a hit and posts the filled object to the handler thread.
		int result = JNIGetDecode(decodeObj, 5000);
		if (result > 0) {
			ScanLed.setLed(1);
			Message message = this.mHandler.obtainMessage();
			message.obj = decodeObj;
			this.mHandler.sendMessage(message);
		}
		this.scanFinished = true;
	}
	
	/**
	 * 停止解码
	 */
	@Override
	public void disable() {
		JNIDisable();
	}
	/**
	 * 启动解码
	 */
	@Override
	public void enable() {
		JNIEnable();
	}
	/**
	 * 获取所有参数值
	 */
	@Override
	public SparseIntArray getAllParams() {
		// Returns the map itself, so changes made by the caller alter later id lookups.
		return paramArray;
	}
	/**
	 * 获取指定解码器参数
	 */
	@Override
	public int getParams(int paramId) {
		// 801 is accepted without an entry and queries native id 849, as setParams does.
		if ((paramArray.get(paramId, -1) == -1) && (paramId != 801)) {
			// Unmapped ids return -1 without a native call.
			return -1;
		}
		ScanParam param = new ScanParam();
		int id = (paramId == 801) ? 849 : paramArray.get(paramId);
		param.id = id;
		JNIGetParameter(param);		
		if(paramId == 7) {
			Log.i(LOG_TAG, "12345");
		}
		// The JNI return code is not checked; the value the native call left in param is returned,
		// e.g. getParams(801) returns the value read for native id 849.
		return param.value;
	}
	@Override
	public boolean open() {
		// Any non-negative JNIOpen result counts as success. The worker thread is started once
		// and reused by later opens.
		if (JNIOpen() > -1) {
			if (mThread == null || !mThread.isAlive()) {
				mThread = new Thread(this.runnable);
				mThread.start();
			}
			return true;
		}
		return false;
	}
	
	public boolean isEnabled = true; 
	public void scan() {
		 // Takes the same monitor the worker holds during decode(), so a call made mid-decode
		 // waits for that decode to finish before queuing the next one.
		 synchronized (this.runnable) {
			 // With isEnabled false the request is dropped; enable() and disable() go to native
			 // code and leave this flag unchanged.
			 if(isEnabled) {
				 if (scanFinished) {
					 scanRequested = true;
					 runnable.notify();
				 } else {
					 this.scanFinished = Boolean.valueOf(true);
				 }
			 }
		 }
	}
	/**
	 * 注册解码回调函数
	 */
	@Override
	public void setDecodeCallBack(DecodeCallback decodeCallback) {
		callback = decodeCallback;
	}
	public void setOCRTemplate(String template) {
		JNISetOCRTemplate(template);
	}
	@Override
	public boolean setParams(int paramId, int value) {
		// Returns true only when the id is mapped or is 801 and the native call returns exactly 1;
		// e.g. setParams(258, v) sends native id 17 with value v.
		int i = 0;
		if ((paramArray.get(paramId, -1) != -1) || (paramId == 801)) {
			ScanParam param = new ScanParam();
			if (paramId != 801) {
				param.id = paramArray.get(paramId);
			} else {
				param.id = 849;
			}
			param.value = value;
			if (JNISetParameter(param) == 1) {
				i = 1;
			}
		}
		return i != 0;
	}
	@Override
	public void setDecodeInfoCallBack(DecodeInfoCallBack callback) {}
	
	
	@Override
	public void startScan() {
		scan();
	}
	@Override
	public void stopScan() {
		// Calls native code without the runnable monitor, so it can run while the worker is
		// blocked in JNIGetDecode.
		JNIStopDecode();
	}
}
