/*
 * A plain mutable holder; its fields stay null or zero until set.
 */
package com.brivavio.scanner;

/**
 * 一次解码的结果
 */
public class DecodeInfo {
	public String barcode;
	public String codetype;
	public int length;
}
