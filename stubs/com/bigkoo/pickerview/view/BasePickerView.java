/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): a dialog with a title,
 * a cancel and a submit button above the wheels that a subclass puts in `wheels`.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {

    public final Context context;
    public final Dialog dialog;
    public final LinearLayout wheels;
    public final Button submitView;
    public final Button cancelView;
    public final TextView titleView;

    public BasePickerView(Context context, String title, String submitText, String cancelText) {
        this.context = context;
        // The picker is always a Dialog here, whereas the library uses a Dialog only when set as
        // one and otherwise adds its view to the activity's decor view.
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        cancelView = new Button(context);
        cancelView.setText(cancelText == null ? "取消" : cancelText);
        titleView = new TextView(context);
        titleView.setText(title == null ? "" : title);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        submitView = new Button(context);
        submitView.setText(submitText == null ? "确定" : submitText);
        bar.addView(cancelView);
        bar.addView(titleView);
        bar.addView(submitView);
        wheels = new LinearLayout(context);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    public abstract void returnData(View submit);

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
