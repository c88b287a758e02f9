/*
 * A fresh UTF-8 decoder reports malformed input by throwing, which selects GBK; pure ASCII is
 * valid UTF-8, so it yields "UTF-8".
 */
package com.brivavio.scanner;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * 条码字节的编码判断
 */
public class StringUtils {
	/**
	 * 合法的 UTF-8 字节返回 "UTF-8"，否则按 "GBK"
	 */
	public static String guessEncoding(byte[] data) {
		try {
			StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(data));
			return "UTF-8";
		} catch (CharacterCodingException e) {
			return "GBK";
		}
	}
}
