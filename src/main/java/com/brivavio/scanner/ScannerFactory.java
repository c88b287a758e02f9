/*
 * Picks one scanner class from the model name returned by scanid and caches it in a static field,
 * so later calls return that instance whatever context they pass. getScanner first stops the scan
 * service, while getScannerNoStopService skips that step.
 */
package com.brivavio.scanner;

import android.content.Context;

public class ScannerFactory {
	public static final String SCN_N4313 = "N4313";
	public static final String SCN_N5600 = "N5600";
	public static final String SCN_SE655 = "SE655";
	public static final String SCN_SE4500 = "se4500";
	public static final String SCN_SE955 = "SE955";
	public static final String SCN_SE965 = "SE965";
	public static final String SCN_SE4710 = "SE4710";
	public static final String SCN_UE966 = "UE966";
	public static Scanner scanner = null;
	public static scanid mScanid = null;

	public static Scanner getScanner(Context context) {
		Scanner.stopScanService(context);
		return getScannerNoStopService(context);
	}

	public static Scanner getScannerNoStopService(Context context) {
		if (scanner == null) {
			mScanid = new scanid();
			// A null model defaults to HHPScanner; an unknown model leaves scanner null, so the
			// next call reads the model again.
			String model = mScanid.readScanner();
			if (model != null) {
				if (model.equals(SCN_N4313)) {
					scanner = new Scanner1D(context);
				} else if (model.equals(SCN_SE955) || model.equals(SCN_SE965)
						|| model.equals(SCN_SE655)) {
					scanner = new SE955Scanner(context);
				} else if (model.endsWith(SCN_UE966)) {
					scanner = new UE966Scanner(context);
				} else if (model.equals(SCN_N5600)) {
					scanner = new HHPScanner(context);
				} else if (model.equals(SCN_SE4500)||model.equals(SCN_SE4710)) {
					scanner = new SE4500Scanner(context);	
				}
		
			} else {
				// 未读取到型号时默认使用HHPScanner
				scanner = new HHPScanner(context);
			}
		}
		return scanner;
	}
}
