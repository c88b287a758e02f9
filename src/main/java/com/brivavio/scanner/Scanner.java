/*
 * Shared base for the scanner drivers. It holds the intent actions and extra keys used for barcode
 * broadcasts, the application context, and a static table that maps caller parameter numbers to
 * device parameter ids, which subclasses fill and return from getAllParams. Static helpers start
 * the scan service by broadcast and stop it by broadcasting a terminate action until the service
 * no longer shows as running.
 */
package com.brivavio.scanner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;

public abstract class Scanner implements IScanner {
	// 启动和停止扫描服务广播
	public static final String ACTION_START_SCAN_SERVICE = "com.brivavio.action.START_SCANSERVICE";
	public static final String ACTION_SCANNER_SERVICE_TERMINATE = "com.android.scanner.TERMINATE";
	/**
	 * Send Barcode to the application
	 */
	public static final String ACTION_SEND_BARCODE = "com.android.server.scannerservice.broadcast";
	/**
	 * The key of the code type extra
	 */
	public static final String ACTION_SEND_KEY_CODE_TYPE = "codetype";

	/**
	 * The key of the intent extra
	 */
	public static final String ACTION_SEND_KEY = "scannerdata";
	public static final String SERVICE_NAME = "com.brivavio.scanner.service.ScanService";
	public Context mContext = null;
	// 参数对应表，
	public static SparseIntArray paramArray = new SparseIntArray();

	public Scanner(Context context) {
		mContext = context;
	}

	abstract public SparseIntArray getAllParams();

	/**
	 * Matches the exact class name against at most 100 running services reported by
	 * ActivityManager.
	 */
	public static boolean isRunning(Context context, String name) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo ri : am.getRunningServices(100)) {
			if (ri.service.getClassName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	public static void startScanService(Context context) {
		context.sendBroadcast(new Intent(Scanner.ACTION_START_SCAN_SERVICE));
	}

	public static void stopScanService(Context context) {
		// Broadcasts terminate again and again with no pause until isRunning turns false, so this
		// returns only once the service is gone.
		while (Scanner.isRunning(context, Scanner.SERVICE_NAME)) {
			context.sendBroadcast(new Intent(
					Scanner.ACTION_SCANNER_SERVICE_TERMINATE));
		}
		try {
			// Pauses a further 150 ms, so ScannerFactory.getScanner builds its scanner only after
			// this delay.
			Thread.sleep(150);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
