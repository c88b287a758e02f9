/*
 * Progress dialog: the constructor inflates a layout with a progress bar and a message line and
 * makes it the whole dialog content. setMessage changes that line, including while the dialog is
 * showing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import app.res.ViewIds;

public class LoadingDialog extends BaseDialog2 {

    public View rootView;
    public TextView messageView;

    public LoadingDialog(Activity activity) {
        super(activity);
        // The activity serves as both the dialog's context and the inflater source.
        initLoadingViews(activity);
    }

    private void initLoadingViews(Context context){
        rootView = LayoutInflater.from(context).inflate(R.layout.dlg_loading, null);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(ViewIds.progress_bar);
        messageView = (TextView) rootView.findViewById(ViewIds.name);

        setContentView(rootView);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }
}
