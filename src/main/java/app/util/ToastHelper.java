/*
 * Centred custom toast: the constructor inflates a toast layout, sets the message and wraps the
 * view in a short-duration Toast centred on screen. Callers then show it, change the text or its
 * colour, or cancel it through dismiss.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;

public class ToastHelper {

    public TextView messageView;
    public Toast toast;

    public ToastHelper(Context context, String showMsg) {
        Handler handler = new Handler();
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dlg_toast, null);

        messageView = (TextView) layout.findViewById(ViewIds.tv_title);
        messageView.setText(showMsg);

        // 設置Toast顯示位置 置中
        toast = new Toast(context);
        // Zero offsets keep it at the exact centre of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
    }

    public void dismiss() {
        cancelToast();
    }

    public final void cancelToast() {
        // The null guard lets cancelling run safely even if no toast was built.
        if(toast != null) toast.cancel();
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

    public void setMessageColor(int color) {
        // Takes a colour value, not a resource id, unlike BaseDialog.setTitleBackgroundColor.
        messageView.setTextColor(color);
    }

    public void show() {
        toast.show();
    }

}
