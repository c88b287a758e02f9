/*
 * Registered through IScanner.setDecodeInfoCallBack to receive one filled DecodeInfo per decode.
 */
package com.brivavio.scanner;

/**
 * 解码结果回调（返回条码内容、类型和长度）
 */
public interface DecodeInfoCallBack {
	void onDecodeComplete(DecodeInfo info);
}
