/*
 * Loads the ScannerKey native library when the class is initialized and exposes its open, close
 * and wait calls through public wrappers.
 */
package com.brivavio.scanner;

public class scankey {
	native private int JNIOpenScanKey(); 
	native private void JNICloseScanKey();
	native private int JNIWaitScanKey();
	
    public int openScanKey() {return JNIOpenScanKey();}
    
    public void closeScanKey() {JNICloseScanKey();}


	public int waitScanKey() {return JNIWaitScanKey();}
	
	 static {
	    	System.loadLibrary("ScannerKey");
	    	}
}
