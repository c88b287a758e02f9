/*
 * Shows a non-cancelable notice about an expired service, drawn as a transparent card 70% of the
 * screen wide, with one action button and a close icon. The constructor inflates and binds the
 * layout, strips BaseDialog's title bar, confirm button and divider, then sets the window width
 * and builds the styled explanation text. The action button reports to the listener set through
 * setListener and leaves the dialog open. The close icon is the only control in this class that
 * dismisses it.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.zalviro.cloudapp.R;

import app.dialog.BaseDialog;
import app.listener.ConfirmListener2;
import app.util.ScreenUtil;
import app.util2.SpanUtil;

public class ServiceNoticeDialog extends BaseDialog {
    @BindView(R.id.opening_service)
    public Button mOpeningService;

    @BindView(R.id.close_iv)
    public ImageView mCloseIv;
    @BindView(R.id.explain)
    public TextView mExplain;

    /**
     * Null until setListener is called; while it is null the action button does nothing.
     */
    public ConfirmListener2 listener;

    public ServiceNoticeDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dlg_service_notice, null, false);
        // Binding runs against contentView itself, so it works even though setCustomView comes
        // later.
        ButterKnife.bind(this, contentView);
        // Back presses and outside taps cannot close the dialog, which leaves the close icon as
        // the way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleBar.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        // A transparent container lets the inflated layout's own background define the card's
        // look.
        contentContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        setCustomView(contentView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The cast truncates: on a 1080-pixel-wide screen, 1080 × 0.7 gives 756 pixels. The value
        // is applied after setCustomView so the final window takes this width.
        params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.7);
        getWindow().setAttributes(params);

        // The builder collects two text segments and a foreground color, and into() writes the
        // resulting styled text to mExplain.
        SpanUtil.SpanBuilder builder = SpanUtil.spanBuilder("");
        builder.setText("您的手机端服务");
        builder.setText("已过期");
        builder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.RED_FB4A4E));
        builder.into(mExplain);
    }

    @OnClick({R.id.opening_service, R.id.close_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.opening_service:
                if (null != listener) {
                    // The dialog stays open after notifying; the listener receives the dialog so
                    // it can dismiss or keep it.
                    listener.onConfirm(ServiceNoticeDialog.this);

                }
                break;
            case R.id.close_iv:
                dismiss();
                break;

        }
    }

    public void setListener(ConfirmListener2 listener) {
        this.listener = listener;
    }
}
