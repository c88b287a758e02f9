package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Plain dialog without a title bar whose subclasses set their own content view. initWindow
 * clears the window background so the content's own shape shows.
 */
public class BaseDialog2 extends Dialog {

    public Context context;

    public BaseDialog2(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void initWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
