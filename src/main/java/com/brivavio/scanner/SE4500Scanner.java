/*
 * Wraps the library BarCodeReader. open() creates the reader and registers this object as its
 * decode callback, startScan() starts a decode, and the reader calls onDecodeComplete with the raw
 * bytes. That method unpacks segmented data, turns the bytes into text, splits off a symbology
 * prefix with mMapType and passes the result to both optional callbacks. mReleaseLock guards
 * released and the reader's lifetime. mScanLock pairs startScan with onDecodeComplete through the
 * reader's scanFinished flag, so a new decode starts only after the last one was reported.
 */
package com.brivavio.scanner;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.motorolasolutions.adc.decoder.BarCodeReader;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class SE4500Scanner extends Scanner implements BarCodeReader.DecodeCallback {
	public static Map<String, String> mMapType;

	static {
		System.loadLibrary("IAL");
		System.loadLibrary("SDL");
		// Picks the native reader library by platform level: barcodereader44 from KitKat up,
		// barcodereader43 from Jelly Bean MR2, barcodereader below that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			System.loadLibrary("barcodereader44");
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
			System.loadLibrary("barcodereader43");
		else
			System.loadLibrary("barcodereader");
		
		// Public id to reader parameter number, in the static map inherited from Scanner; 617 and
		// 618 both map to 95, so they read and write the same reader setting.
		paramArray.put(257, 1);
		paramArray.put(258, 2);
		paramArray.put(259, 12);
		paramArray.put(260, 4);
		paramArray.put(261, 3);
		paramArray.put(262, 83);
		paramArray.put(263, 40);
		paramArray.put(264, 41);
		paramArray.put(265, 42);
		paramArray.put(266, 34);
		paramArray.put(267, 35);
		paramArray.put(268, 36);
		paramArray.put(269, 37);
		paramArray.put(270, 38);
		paramArray.put(271, 39);
		paramArray.put(272, 85);
		paramArray.put(289, 8);
		paramArray.put(290, 209);
		paramArray.put(291, 210);
		paramArray.put(292, 84);
		paramArray.put(293, 14);
		paramArray.put(305, 0);
		paramArray.put(306, 13);
		paramArray.put(307, 17);
		paramArray.put(308, 86);
		paramArray.put(309, 231);
		paramArray.put(310, 18);
		paramArray.put(311, 19);
		paramArray.put(312, 43);
		paramArray.put(313, 48);
		paramArray.put(321, 9);
		paramArray.put(322, 26);
		paramArray.put(323, 27);
		paramArray.put(337, 10);
		paramArray.put(338, 28);
		paramArray.put(339, 29);
		paramArray.put(340, 52);
		paramArray.put(341, 47);
		paramArray.put(353, 6);
		paramArray.put(354, 22);
		paramArray.put(355, 23);
		paramArray.put(369, 5);
		paramArray.put(370, 20);
		paramArray.put(371, 21);
		paramArray.put(401, 7);
		paramArray.put(402, 24);
		paramArray.put(403, 25);
		paramArray.put(513, 11);
		paramArray.put(514, 30);
		paramArray.put(515, 31);
		paramArray.put(385, 408);
		paramArray.put(593, 618);
		paramArray.put(594, 619);
		paramArray.put(595, 620);
		paramArray.put(609, 89);
		paramArray.put(610, 90);
		paramArray.put(617, 95);
		paramArray.put(618, 95);
		paramArray.put(611, 91);
		paramArray.put(612, 290);
		paramArray.put(613, 291);
		paramArray.put(616, 326);
		paramArray.put(615, 592);
		paramArray.put(614, 611);
		paramArray.put(625, 581);
		paramArray.put(833, 341);
		paramArray.put(834, 342);
		paramArray.put(835, 371);
		paramArray.put(705, 15);
		paramArray.put(721, 227);
		paramArray.put(737, 294);
		paramArray.put(753, 574);
		paramArray.put(756, 589);
		paramArray.put(545, 293);
		paramArray.put(548, 587);
		paramArray.put(549, 573);
		paramArray.put(561, 292);
		paramArray.put(564, 588);
		paramArray.put(565, 537);
		
		paramArray.put(8, 716);
		
		// Keys are one-character or three-character prefixes expected at the start of the decoded
		// text; getDecodeInfo tries one character first, so a three-character key matches only
		// when its first letter has no entry of its own.
		mMapType = new HashMap<String, String>();
		mMapType.put("A", "UPC-A/UPC-E/UPC-E1/EAN-8/EAN-13");
		mMapType.put("B", "Code 39/Code 32");
		mMapType.put("C", "Codabar");
		mMapType.put("D", "Code 128/ISBT 128/ISBT 128 Concatenated");
		mMapType.put("E", "Code 93");
		mMapType.put("F", "Interleaved 2 of 5");
		mMapType.put("G", "Discrete 2 of 5/Discrete 2 of 5 IATA");
		mMapType.put("H", "Code 11");
		mMapType.put("J", "MSI");
		mMapType.put("K", "GS1-128");
		mMapType.put("L", "Bookland EAN");
		mMapType.put("M", "Trioptic Code 39");
		mMapType.put("N", "Coupon Code");
		mMapType.put("R", "GS1 DataBar Family");
		mMapType.put("S", "Matrix 2 of 5");
		mMapType.put("T", "UCC Composite/TLC 39");
		mMapType.put("U", "Chinese 2 of 5");
		mMapType.put("V", "Korean 3 of 5");
		mMapType.put("X", "ISSN EAN/PDF417/Macro PDF417/Micro PDF417");
		mMapType.put("z", "Aztec/Aztec Rune");
		mMapType.put("P00", "Data Matrix");
		mMapType.put("P01", "QR Code/MicroQR");
		mMapType.put("P02", "Maxicode");
		mMapType.put("P03", "US Postnet");
		mMapType.put("P04", "US Planet");
		mMapType.put("P05", "Japan Postal");
		mMapType.put("P06", "UK Postal");
		mMapType.put("P08", "Netherlands KIX Code");
		mMapType.put("P09", "Australia Post");
		mMapType.put("P0A", "USPS 4CB/One Code/Intelligent Mail");
		mMapType.put("P0B", "UPU FICS Postal");
		mMapType.put("P0X", "Signature Capture");		
	}

	public BarCodeReader mBcr;
	public DecodeCallback mDecodeCallBack;
	public DecodeInfoCallBack mInfoCallBack;
	/**
	 * Boxed flag, true whenever no reader is held; outside the constructor it is read and written
	 * only under mReleaseLock.
	 */
	public Boolean released;
	private final Object mReleaseLock = new Object();
	private final Object mScanLock = new Object();
	
	public final String TYPE_NOT_FOUND = "Unknown Type";
	/**
	 * Prefix lengths that getDecodeInfo tries, in this order.
	 */
	public final int[] TYPE_LENGTH = {1,3};

	public SE4500Scanner(Context context) {
		super(context);
		released = true;
	}
	/**
	 * "P01ABC" has no one-character match on "P", then matches "P01": QR Code, barcode "ABC",
	 * length 3. With no match, codetype is "Unknown Type" and barcode is all of data. data must be
	 * non-null.
	 */
	private DecodeInfo getDecodeInfo(String data) {
		DecodeInfo decodeInfo = null;
		
		// Math.min keeps substring in range for text shorter than the prefix; an empty string
		// matches no key and yields Unknown Type with an empty barcode.
		String prefix1 = data.substring(0,Math.min(TYPE_LENGTH[0], data.length()));
		String type;
		int coltype = 0;
		decodeInfo = new DecodeInfo();
		type = mMapType.get(prefix1);
		if (!TextUtils.isEmpty(type)) {
			decodeInfo.codetype = type;
			coltype = TYPE_LENGTH[0];
		} else {
			String prefix3 = data.substring(0,Math.min(TYPE_LENGTH[1], data.length()));
			type =  mMapType.get(prefix3);
			if(!TextUtils.isEmpty(type)) {
				decodeInfo.codetype = type;
				coltype = TYPE_LENGTH[1];
			} else {
				decodeInfo.codetype = TYPE_NOT_FOUND;
			}
		}
		decodeInfo.barcode = data.substring(coltype);
		decodeInfo.length = decodeInfo.barcode.length();
		return decodeInfo;
	}

	private void setDefault() {
		// Closing first makes open() build a new reader, since open() returns at once while one is
		// held.
		close();
		open();
	}
	/**
	 * 关闭条码解码模块
	 */
	@Override
	public void close() {
		synchronized (mReleaseLock) {
			// A second close returns here, so the reader is stopped and released once.
			if (released)
				return;
			if (mBcr != null)
			{
				Log.i("SE4500Scanner", " s 2");
				mBcr.stopDecode();
				if (!released)
					mBcr.release();
				released = true;
			}
		}
		
	}
	@Override
	public void disable() {
	}
	@Override
	public void enable() {
	}
	/**
	 * 获取所有参数值
	 */
	@Override
	public SparseIntArray getAllParams() {
		return paramArray;
	}
	/**
	 * 获取指定解码器参数
	 */
	@Override
	public int getParams(int paramId) {
		int i = 0;
		if (paramArray.get(paramId, -1) == -1) {
			i = -1;
		} else {
			// mBcr is used without a null check, so open() must have succeeded first; unmapped ids
			// return -1 without touching the reader.
			i = mBcr.getNumParameter(paramArray.get(paramId));
		}
		return i;
	}
	/**
	 * 解码完成回调，处理返回的条码数据
	 */
	@Override
	public void onDecodeComplete(int datatype, int datalength, byte[] data, BarCodeReader barCodeReader) {
		synchronized (mScanLock) {
			// Reset on every callback, even one with no data, so the next startScan can begin a
			// decode.
			this.mBcr.scanFinished = Boolean.valueOf(true);
			if (datalength > 0) {
				synchronized (mReleaseLock) {
					if (!this.released)
						this.mBcr.stopDecode();
				}
				ScanLed.setLed(1);
				DecodeInfo info;
				// Type 153 holds segments: byte 1 is the count, and each segment has two header
				// bytes, a length byte and the payload. E.g. [x, 2, h, h, 2, 'a', 'b', h, h, 1,
				// 'c'] joins to 'abc' in tmp, followed by zeros. Bytes are signed, so a length
				// above 127 reads as negative and stops the loop, as does a segment running past
				// the end.
				if (datatype == 153) {
					int datasize = data.length > 0 ? data[0] : 0;
					int count = data.length > 1 ? data[1] : 0;
					byte[] tmp = new byte[data.length];
					int dataoffset = 2;
					int len = 0;
					for (int i = 0; i < count; i++) {
						// each segment: two header bytes, one length byte, then the payload
						if (dataoffset + 3 > data.length) {
							break;
						}
						int segmentLength = data[dataoffset + 2];
						if (segmentLength < 0 || segmentLength > data.length - dataoffset - 3
								|| segmentLength > tmp.length - len) {
							break;
						}
						System.arraycopy(data, dataoffset + 3, tmp, len, segmentLength);
						len += segmentLength;
						dataoffset = dataoffset + 3 + segmentLength;
					}
					// trim() below strips trailing characters up to U+0020, which covers zero
					// bytes decoded as U+0000.
					if (len < tmp.length) {
						tmp[len] = 0;
					}
					data = tmp;
				}
				String decodeResult = null;
				try {
					decodeResult = new String(data, StringUtils.guessEncoding(data)).trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				info = getDecodeInfo(decodeResult);
				// DecodeCallback gets only the text after the prefix, while DecodeInfoCallBack
				// gets type, text and length; either may be unset.
				if (mDecodeCallBack != null) {
					mDecodeCallBack.onDecodeComplete(info.barcode);
				}
				if (mInfoCallBack != null) {
					mInfoCallBack.onDecodeComplete(info);
				}
			}
		}
	}
	@Override
	public void onEvent(int codeId, int aimId, byte[] data, BarCodeReader barCodeReader) {
	}
	/**
	 * 构建解码模块实例
	 */
	@Override
	public boolean open() {
		// Returns true at once while a reader is held, so repeated opens do not reopen it.
		synchronized (mReleaseLock) {
			if (!released) {
				return true;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				this.mBcr = BarCodeReader.open(this.mContext.getApplicationContext());
			} else {
				this.mBcr = BarCodeReader.open();
			}
			// A null reader leaves released true, so a later open() tries again.
			if (this.mBcr == null)
				return false;
			this.mBcr.setDecodeCallback(this);
			// Applied to each new reader, including the one built by setDefault().
			this.mBcr.setParameter(45, 2);
			this.released = Boolean.valueOf(false);
		}
		return true;
	}
	@Override
	public void setDecodeCallBack(DecodeCallback callback) {
		this.mDecodeCallBack = callback;
	}
	@Override
	public void setDecodeInfoCallBack(DecodeInfoCallBack callback) {
		this.mInfoCallBack  = callback;
	}
	/**
	 * 设置指定参数
	 */
	@Override
	public boolean setParams(int paramId, int paramValue) {
		/**
		 * 参数为 801 时重新初始化
		 * 其余参数则进行扫描参数设置
		 */
		int i = 0;
		if ((paramArray.get(paramId, -1) != -1) || (paramId == 801))
		{
			if (paramId == 801)
			{
				// 801 has no map entry; it rebuilds the reader through close() and open() and
				// reports true even if open() fails.
				setDefault();
				i = 1;
			}
			else
			{
				i = this.mBcr.setParameter(paramArray.get(paramId), paramValue);
				// The reader returns 0 on success, the reverse of this method's boolean result.
				if (i == 0)
					i = 1;
				else
					i = 0;
			}
		}
		else {
			i = 0;
		}
		return i != 0;
	}
	/**
	 * 驱动解码
	 */
	@Override
	public void startScan() {
		synchronized (mScanLock) {
			if (this.mBcr.scanFinished) {
				this.mBcr.scanFinished = Boolean.valueOf(false);
				this.mBcr.startDecode();
			}
		}
	}
	/**
	 * 停止解码
	 */
	@Override
	public void stopScan()
	{
		// scanFinished is left as it is, so startScan starts again only after onDecodeComplete
		// sets it; the 50 ms sleep blocks the caller.
		this.mBcr.stopDecode();
		try {
			Thread.sleep(50L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
