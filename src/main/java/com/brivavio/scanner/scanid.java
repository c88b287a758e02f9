/*
 * Reads the property by reflection on SystemProperties, falls back to Java system properties if
 * reflection fails, and maps an empty value to null.
 */
package com.brivavio.scanner;

/**
 * 读取设备扫描头型号：取系统属性 ro.scanner.model，没有时返回 null
 */
public class scanid {
	public String readScanner() {
		String model;
		try {
			model = (String) Class.forName("android.os.SystemProperties")
					.getMethod("get", String.class).invoke(null, "ro.scanner.model");
		} catch (Exception e) {
			model = System.getProperty("ro.scanner.model");
		}
		return model == null || model.isEmpty() ? null : model;
	}
}
