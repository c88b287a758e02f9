/*
 * Asks the user to confirm a submission, showing the deliver and recovery counts, each followed by
 * a fixed unit suffix. The constructor inflates and binds the layout and hides the base title bar
 * and confirm view, so the layout's cancel and sure views are the only actions. Cancel dismisses
 * the dialog, while sure only reports to the listener.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalviro.cloudapp.R;

import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;

public class ConfirmSubmitDialog extends BaseDialog {

    public OnCancelReasonListener listener;

    public void setListener(OnCancelReasonListener listener) {
        this.listener = listener;
    }

    /**
     * Returns this so the count setters can be chained; the text views are already bound by the
     * constructor.
     */
    public ConfirmSubmitDialog setRecoveryCount(String recoveryCount) {
        mRecoveryCountTv.setText(recoveryCount + "瓶");
        return this;
    }

    public ConfirmSubmitDialog setDeliverCount(String deliverCount) {
        mDeliverCountTv.setText(deliverCount + "瓶");
        return this;
    }

    @BindView(R.id.deliver_count_tv)
    public TextView mDeliverCountTv;
    @BindView(R.id.recovery_count_tv)
    public TextView mRecoveryCountTv;
    @BindView(R.id.cancel_tv)
    public TextView mCancelTv;
    @BindView(R.id.sure_tv)
    public TextView mSureTv;

    public ConfirmSubmitDialog(Context context) {
        super(context);
        initView();
    }

    @OnClick({R.id.cancel_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // The dialog is not dismissed here: the listener gets this dialog and 0 and
                // decides whether to close it. Without a listener, tapping sure does nothing.
                if (listener != null) {
                    listener.onClick(this, 0);
                }
                break;
        }
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_confirm_submit, null);
        ButterKnife.bind(this, view);
        setCustomView(view);
        titleBar.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);

    }
}
