/*
 * Loads the Scannerled native library and forwards setLed values unchanged to its JNI function.
 */
package com.brivavio.scanner;

public class ScanLed {
	public static final native int JNISetScanled(int paramInt);
	static {
		System.loadLibrary("Scannerled");
	}
	public static int setLed(int paramInt) {
		return JNISetScanled(paramInt);
	}
}
