/*
 * Constant aliases of the two flash drawable resource ids for scanner code.
 */
package app.scanner.common;

import com.zalviro.cloudapp.R;

/**
 * 扫码界面用到的图片资源
 */
public final class Drawables {
    public static final int flash1 = R.drawable.flash1;
    public static final int flash2 = R.drawable.flash2;
}
