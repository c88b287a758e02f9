/*
 * Yes/no dialog on the base frame: it puts its own layout into the content container, hides the
 * frame's confirm text, and wires sure and cancel buttons to optional listeners set through
 * chainable setters. Outside taps do not close it. The sure button never dismisses by itself, so
 * the confirm listener decides when to close. Cancel closes on its own only when no cancel
 * listener is set.
 */
package app.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;

public class ConfirmDialog extends BaseDialog {

    public TextView contentView;
    public TextView sureButton;
    public TextView cancelButton;
    public ConfirmListener2 confirmListener;
    public ConfirmListener cancelListener;

    public ConfirmDialog(Context context){
        super(context);
        initConfirmViews();
    }

    /**
     * Runs after the base constructor, so closeView and confirmView are already bound and can be
     * rebound or hidden here.
     */
    private void initConfirmViews() {
        View rootView = getLayoutInflater().inflate(R.layout.dlg_confirm, null, false);
        setCustomView(rootView);

        contentView = rootView.findViewById(ViewIds.confirm_content_tv);
        cancelButton = rootView.findViewById(ViewIds.tv_cancel);
        sureButton = rootView.findViewById(ViewIds.tv_sure);

        setCanceledOnTouchOutside(false);

        // Replaces the base close handler, so the keyboard is not hidden on close here.
        closeView.setOnClickListener(v -> {
            dismiss();
        });
        confirmView.setVisibility(View.GONE);

        sureButton.setOnClickListener(v -> {
            if(confirmListener != null) {
                confirmListener.onConfirm(this);
            }
        });
        // A set cancel listener takes over dismissal entirely; without one the dialog just closes.
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(this);
            } else {
                dismiss();
            }
        });
    }

    public ConfirmDialog setContent(String content){
        contentView.setText(content);
        return this;
    }

    public void setContentTextSize(){
        // Fixed at 14 scaled pixels; the method takes no size argument.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public void setContentCenterVertical(){
        contentView.setGravity(Gravity.CENTER_VERTICAL);
    }

    public ConfirmDialog setCancelListener(ConfirmListener listener){
        this.cancelListener = listener;
        return this;
    }

    public ConfirmDialog setConfirmListener(ConfirmListener2 listener){
        this.confirmListener = listener;
        return this;
    }

}
