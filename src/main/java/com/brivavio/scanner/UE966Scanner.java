/*
 * Adds nothing to Scanner1D; the factory selects it for model names ending in UE966.
 */
package com.brivavio.scanner;

import android.content.Context;

/*
 * 扫描类
 */
public class UE966Scanner extends Scanner1D {

	public UE966Scanner(Context context) {
		super(context);
	}
}
