package com.brivavio.scanner;

/**
 * 
 * @brief	枚举设备机型
*/
public class Devices {
	/**
	 * 
	 * @brief	枚举可使用的设备机型
	 */
	public enum DeviceModels {
		/**
		 * Device models a caller can pick from; new models are added to this list.
		 */
		AUTOID6,
		AUTOID9, 
	}
}
