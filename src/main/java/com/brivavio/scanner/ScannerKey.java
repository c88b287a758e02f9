/*
 * Static front over one shared scankey instance that forwards open, close and the key wait,
 * returning the native results unchanged.
 */
package com.brivavio.scanner;

public class ScannerKey {
	public final static int KEY_UP = 0;
	public final static int KEY_DOWN = 1;
	public static scankey mScankey = new scankey();

	public static int open() {
		return mScankey.openScanKey();
	}

	public static void close() {
		mScankey.closeScanKey();
	}

	public static int getKeyEvent() {
		return mScankey.waitScanKey();
	}

}
