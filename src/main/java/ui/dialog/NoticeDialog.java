/*
 * Shows a text notice in the base dialog, with the close view hidden, outside touches ignored and
 * a size taken from the screen.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import app.dialog.BaseDialog;
import app.util.ScreenUtil;

public class NoticeDialog extends BaseDialog {
    public TextView noticeContent;

    public NoticeDialog(Context context){
        super(context);
        initViews8();
    }

    private void initViews8(){
        View view = getLayoutInflater().inflate(R.layout.dialog_notice, null, false);
        noticeContent = view.findViewById(R.id.tvNoticeContent);

        setCustomView(view);
        closeView.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);

        // Width and height are fractions of the screen, truncated. A 1080 by 1920 screen gives 756
        // by 768.
        setDialogSize((int) (ScreenUtil.getScreenWidth(context)*0.7), (int) (ScreenUtil.getScreenHeight(context)*0.4));

    }

    public void setContent(String content){
        noticeContent.setText(content);
    }

    /**
     * Returns the base dialog's confirm view, not the noticeContent text view.
     */
    public TextView getContentLayout(){
        return confirmView;
    }

}
