/*
 * Dialog for choosing how a batch of bottles is scrapped. A two-column grid lists the strings
 * passed to setData, and a combo box offers the methods in scrapMethods, starting on the first.
 * The sure button hands the dialog to the DealWithListener, which can read getScrapMethod, or
 * dismisses the dialog when no listener is set.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.adapter.BatchBottleDealWithAdapter;

import app.dialog.BaseDialog2;
import app.listener.DealWithListener;

import java.util.List;

public class DealWithDialog extends BaseDialog2 {
    public BatchBottleDealWithAdapter adapter;
    public TextView cancelButton;
    public TextView sureButton;
    public Context context;
    public DealWithListener dealWithListener;
    public ComboBox scrapMethodBox;
    /**
     * The default text set in initViews repeats the first entry's literal, so renaming that entry
     * needs both changes.
     */
    public String[] scrapMethods = {"压扁", "切割解体"};
    public RecyclerView recyclerView;

    public DealWithDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_deal_with, null);
        TextView title = (TextView) view.findViewById(R.id.dialogTitle);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        scrapMethodBox = (ComboBox) view.findViewById(R.id.scrap_method);

        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        sureButton = (TextView) view.findViewById(R.id.tv_sure);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new BatchBottleDealWithAdapter(context);
        recyclerView.setAdapter(adapter);


        setContentView(view);
        // Both the text and the selection start on the first method, which is what getScrapMethod
        // returns until another one is picked.
        scrapMethodBox.setText("压扁");
        scrapMethodBox.setTvSelection("压扁");
        ArrayAdapter<String> methodPlans = new ArrayAdapter<>(context, R.layout.view_textview, scrapMethods);
        scrapMethodBox.setDataSource(methodPlans);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, dismissing is left to it; the dialog closes itself only on
                // cancel or when no listener is set.
                if (dealWithListener != null) {
                    dealWithListener.onConfirm(DealWithDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public String getScrapMethod() {
        return scrapMethodBox.getText().toString().trim();
    }

    public void setData(List<String> data) {
        adapter.setData(data);
    }

    public void setListener(DealWithListener listener) {
        dealWithListener = listener;
    }
}
