/*
 * Registered through IScanner.setDecodeCallBack to receive the decoded barcode text.
 */
package com.brivavio.scanner;

/**
 * 解码结果回调（只返回条码内容）
 */
public interface DecodeCallback {
	void onDecodeComplete(String barcode);
}
