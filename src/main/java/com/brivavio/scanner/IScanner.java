/*
 * Covers the lifecycle, triggering and numbered int parameters of a scan head, with results
 * delivered through either of two callback types.
 */
package com.brivavio.scanner;

import android.util.SparseIntArray;

/**
 * 扫描头接口，各型号扫描类实现
 */
public interface IScanner {
	boolean open();

	void close();

	void enable();

	void disable();

	void startScan();

	void stopScan();

	int getParams(int param);

	boolean setParams(int param, int value);

	SparseIntArray getAllParams();

	void setDecodeCallBack(DecodeCallback callback);

	void setDecodeInfoCallBack(DecodeInfoCallBack callback);
}
