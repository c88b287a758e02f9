/*
 * Plain holder that the native decode call fills with one scan's result.
 */
package com.brivavio.scanner;

public class HHPObject {
	public int length;
	public byte codeID;
	public byte symLetter;
	public byte symModifier;
	public String msg;
}
