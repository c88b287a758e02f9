/*
 * Shows a list of function names in a dialog that closes on a touch outside it. The rows are drawn
 * by FunctionDialogAdapter, which also holds the click listener passed through setItemListener.
 * The dialog keeps its own list of names and hands that list to the adapter.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.adapter.FunctionDialogAdapter;

import app.dialog.BaseDialog2;

import java.util.ArrayList;
import java.util.List;

public class FunctionDialog extends BaseDialog2 {

    public Context context;
    public List<String> items;

    public FunctionDialogAdapter adapter;

    @BindView(R.id.functionRecyclerView)
    public RecyclerView functionRecyclerView;

    public FunctionDialog(Context context) {
        super(context);
        this.context = context;
        items = new ArrayList<>();
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_function, null);
        ButterKnife.bind(this, view);
        functionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FunctionDialogAdapter(context);
        functionRecyclerView.setAdapter(adapter);

        setContentView(view);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Copies the given names into the dialog's own list, so later changes to the caller's list do
     * not show up. The list is cleared first, so each call replaces the rows rather than
     * appending. A null argument throws from addAll.
     */
    public void setItems(List<String> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        if (this.items.size() > 0) {
            this.items.clear();
        }
        this.items.addAll(items);
        adapter.setData(this.items);
    }

    public void setItemListener(FunctionDialogAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
