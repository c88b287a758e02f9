/*
 * Provides a search dialog whose results go in a vertical RecyclerView that the caller fills
 * through getResultList. Tapping the add text passes the trimmed input to the StringCallback given
 * to setListener. showLoading swaps a progress bar for the list while results load. The base
 * confirm view stays hidden.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

import app.dialog.BaseDialog;
import app.dialog.StringCallback;

public class SearchDialog extends BaseDialog {
    public ClearEditTextView contentEdit;
    public TextView addText;
    public RecyclerView resultList;
    public StringCallback listener;
    public ProgressBar progressBar;

    public SearchDialog(Context context){
        super(context);
        initSearchViews();
    }

    /**
     * After each call, exactly one of the progress bar and the result list is visible.
     */
    public void showLoading(boolean loading){
        if(loading){
            progressBar.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        }else{
            progressBar.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }
    }

    public RecyclerView getResultList() {
        return resultList;
    }

    /**
     * Runs from the constructor. The progress bar starts hidden, and the list gets a
     * LinearLayoutManager, which lays items out vertically by default.
     */
    public final void initSearchViews(){
        View view = getLayoutInflater().inflate(R.layout.dlg_search_rv, null, false);
        setCustomView(view);

        addText = view.findViewById(R.id.search_tv);
        contentEdit = view.findViewById(R.id.search_content_et);
        resultList = view.findViewById(R.id.search_result_rv);
        progressBar = view.findViewById(R.id.pb);



        progressBar.setVisibility(View.GONE);
        confirmView.setVisibility(View.GONE);
        resultList.setLayoutManager(new LinearLayoutManager(context));

        addText.setText("添加");

        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input is trimmed, so text of only spaces reaches the callback as an empty
                // string. With no listener set, the tap does nothing.
                String keyword = contentEdit.getText().toString().trim();
                if(listener != null){
                    listener.onResult(keyword);
                }
            }
        });
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
    }
}
