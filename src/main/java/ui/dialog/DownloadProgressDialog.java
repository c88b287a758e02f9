/*
 * Shows a download progress dialog: the constructor inflates the layout and keeps the number
 * progress bar, and updateProgress turns a count of finished items into a percentage on that bar.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog2;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zalviro.cloudapp.R;

public class DownloadProgressDialog extends BaseDialog2 {

    public NumberProgressBar progressBar;

    public DownloadProgressDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dlg_downloag, null);
        TextView title = view.findViewById(R.id.dialogTitle);
        TextView textView = view.findViewById(R.id.tv_title);
        progressBar = view.findViewById(R.id.np_bar);
        setContentView(view);
    }

    /**
     * The bar's maximum is 100, and progress is cur divided by count, times 100, truncated. For
     * example, cur 3 of count 8 gives 37.5, which shows as 37.
     */
    public void updateProgress(int count, int cur) {
        progressBar.setMax(100);
        progressBar.setProgress((int) (cur * 1d / count * 100));
    }
}
