/*
 * Adds five parameter-id mappings to the shared map; all other behavior comes from Scanner1D.
 */
package com.brivavio.scanner;

import android.content.Context;

public class SE955Scanner extends Scanner1D {
	static {
		paramArray.put(2, 2);
		paramArray.put(529, 417);
		paramArray.put(530, 418);
		paramArray.put(531, 419);
		paramArray.put(532, 420);
	}
	public SE955Scanner(Context context) {
		super(context);
	}
}
