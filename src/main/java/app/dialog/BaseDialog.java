/*
 * Base popup that inflates one shared frame layout (title bar, close icon, confirm text, content
 * container, divider) and exposes its parts as public fields for subclasses to fill. The
 * constructor runs initDialog, which turns on closing by back press and by outside touch. It then
 * runs initViews, which inflates and binds the frame before setContentView attaches it. Subclasses
 * call setCustomView to put their own layout into contentContainer, then rebind or hide the shared
 * controls. These fields are filled during the super constructor, so subclass setup must run after
 * it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;
import app.util.ScreenUtil;
import app.util.ViewUtils;

public class BaseDialog extends Dialog {

    public View rootView;
    public TextView titleView;
    public RelativeLayout titleBar;
    public ImageView closeView;
    public TextView confirmView;
    public LinearLayout contentContainer;
    public View dividerView;
    public Context context;

    /**
     * Uses the BaseDialogStyle theme; the two-argument constructor lets callers pick another
     * theme.
     */
    public BaseDialog(Context context){
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The context field is assigned before initDialog because initViews inflates through it.
        initDialog();
    }

    /**
     * Final, so subclasses cannot skip the frame setup; the defaults set here can be overridden
     * later, as ConfirmDialog does with touch-outside.
     */
    public final void initDialog() {
        int width = ScreenUtil.getScreenWidth(context);
        int height = ScreenUtil.getScreenHeight(context);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initViews();
        // initViews must run first; otherwise rootView would still be null here.
        setContentView(rootView);
    }

    public void setDialogSize(int x, int y) {
        // Values go straight to the window as pixels or layout constants; call this after
        // construction, once the content is set.
        getWindow().setLayout(x, y);
    }

    public final void initViews() {
        // Inflated with no parent, so the root's own layout params are not applied until
        // setContentView.
        rootView = LayoutInflater.from(context).inflate(R.layout.dlg_base_dlg, null, false);
        titleView = rootView.findViewById(ViewIds.tvTitle);
        RelativeLayout headLeftView = rootView.findViewById(ViewIds.head_left_view);
        titleBar = rootView.findViewById(ViewIds.titleView);
        ImageView iconView = rootView.findViewById(ViewIds.ivIcon);
        TextView nameView = rootView.findViewById(ViewIds.tvName);
        TextView infoView = rootView.findViewById(ViewIds.tvInfo);
        closeView = rootView.findViewById(ViewIds.ivClose);

        confirmView = rootView.findViewById(ViewIds.tvConfirm);

        contentContainer = (LinearLayout) rootView.findViewById(ViewIds.container);

        dividerView = rootView.findViewById(ViewIds.line);

        // Hides the soft keyboard before dismissing so it does not stay over the screen beneath;
        // subclasses that replace this listener lose that step.
        closeView.setOnClickListener(view -> {
            ViewUtils.hideKeyboard(closeView);
            dismiss();
        });
    }

    public void setCustomView(View view) {
        // A null view is ignored and the current content stays; otherwise earlier content is
        // removed so the container holds exactly one child.
        if (view == null) {
            return;
        }
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setTitleBackgroundColor(int color){
        // color is passed to ContextCompat.getColor together with context before it is applied.
        titleBar.setBackgroundColor(ContextCompat.getColor(context, color));
    }

    /**
     * For String arguments this overload is chosen over Dialog.setTitle(CharSequence), so it
     * writes to the frame's title view rather than the window title.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }

}
