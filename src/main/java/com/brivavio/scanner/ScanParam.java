package com.brivavio.scanner;

/**
 * 扫描头参数：参数号和参数值，由 JNI 读写
 */
public class ScanParam {
	public int id;
	public int value;
}
