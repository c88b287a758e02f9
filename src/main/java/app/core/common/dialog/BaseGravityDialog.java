/*
 * Title-less dialog whose window is placed at a chosen gravity and sized to a fraction of the
 * screen width every time it starts.
 */
package app.core.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import app.util.ScreenUtil;

/**
 * Dialog without a title whose window sits at the given gravity and takes the given share of the
 * screen width.
 */
public class BaseGravityDialog extends Dialog {

    public float widthRatio;
    public int gravity;

    public BaseGravityDialog(Context context) {
        // Defaults to 85% of the width, centred, and dismissible by back press or an outside
        // touch.
        this(context, 0.85f, Gravity.CENTER, true);
    }

    public BaseGravityDialog(Context context, float widthRatio, int gravity, boolean cancelable) {
        super(context);
        this.widthRatio = widthRatio;
        this.gravity = gravity;
        // Android requires window features to be requested before content is added, so this call
        // stays ahead of any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(gravity);
        // Example: a 1080 px wide screen at 0.85 gives 918 px; the height follows the content.
        window.setLayout((int) (ScreenUtil.getScreenWidth(getContext()) * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
