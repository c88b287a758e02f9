/*
 * Message dialog with a title, copyable content text, and sure and cancel labels. The constructor
 * inflates the layout and sets it as the whole dialog content. No click handlers are attached, so
 * callers fetch the views through the getters and wire them.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;

public class SureDialog extends BaseDialog2 {

    public TextView contentView;
    public TextView sureView;
    public TextView cancelView;
    public TextView titleView;

    public SureDialog(Context context) {
        super(context);
        initViews();
    }

    public SureDialog(Activity activity) {
        super(activity);
        initViews();
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getSureView() {
        return sureView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Final and run from both constructors; it reads getContext(), so it works whichever
     * constructor was used.
     */
    public final void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sure_false, null);
        ImageView logoView = rootView.findViewById(ViewIds.iv_logo);
        sureView = rootView.findViewById(ViewIds.tv_sure);
        cancelView = rootView.findViewById(ViewIds.tv_cancel);
        contentView = rootView.findViewById(ViewIds.tv_content);
        // Selectable so the user can copy the message text.
        contentView.setTextIsSelectable(true);
        titleView = rootView.findViewById(ViewIds.tv_title);
        setContentView(rootView);
    }
}
