/*
 * Lists receipt specs, each with its label and a nested two-column grid of editable bottle
 * numbers. Each SpecViewHolder builds one BottleNoAdapter in initViews and, on every bind, hands
 * it that spec's TableRowBean list. Each grid cell is an EditText whose watcher writes the trimmed
 * text back into its bound TableRowBean, so typed numbers land in those beans.
 */
package app.adapter2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.ReceiptAdapterBean;
import com.zalviro.cloudapp.mvp.order.model.TableRowBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import java.util.List;

/**
 * 规格瓶数
 */
public class SpecBottleAdapter extends BaseRecyclerAdapter<ReceiptAdapterBean> {
    public SpecBottleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spec_bottle_no, viewGroup, false);
        return new SpecViewHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is a SpecViewHolder, since only one layout is inflated; the entry comes
        // from the holder's adapter position.
        if (holder instanceof SpecViewHolder)
            ((SpecViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
    }

    public class SpecViewHolder extends BaseViewHolder<ReceiptAdapterBean> {
        public TextView specText;
        public RecyclerView gridView;

        public SpecViewHolder(@NonNull View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, ReceiptAdapterBean data) {
            //规格
            specText.setText(data.getSpecTv());

            List<TableRowBean> rowBean = data.getRowBean();

            // The nested adapter is reused across binds and only its data is swapped, so it has to
            // exist already from initViews.
            rowAdapter.setData(rowBean);
        }

        /**
         * Created once per holder in initViews and kept for the life of that holder.
         */
        public BottleNoAdapter rowAdapter;

        @Override
        public void initViews(View view) {
            specText = view.findViewById(R.id.specTv);

            gridView = view.findViewById(R.id.gridView);
            // Two columns: a spec with 5 bottle rows lays out as three lines, the last holding a
            // single cell.
            gridView.setLayoutManager(new GridLayoutManager(context, 2));

            rowAdapter = new BottleNoAdapter(context);
            gridView.setAdapter(rowAdapter);
        }

        public class BottleNoAdapter extends BaseRecyclerAdapter<TableRowBean> {

            public BottleNoAdapter(Context context) {
                super(context);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_edit, viewGroup, false);
                return new BottleNoViewHolder(view, context, this);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof BottleNoViewHolder)
                    ((BottleNoViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            }

            public class BottleNoViewHolder extends BaseViewHolder<TableRowBean> {
                public EditText bottleNoEdit;
                // watcher of the currently bound row, removed before rebinding
                private TextWatcher bottleNoWatcher;

                public BottleNoViewHolder(@NonNull View itemView, Context context, BaseRecyclerAdapter adapter) {
                    super(itemView, context, adapter);
                }

                @Override
                public void bindData(int position, TableRowBean data) {

                    // Detach the previous row's watcher first; otherwise setText below would fire
                    // it and write this row's number into the old row's bean, and watchers would
                    // pile up over rebinds.
                    if (bottleNoWatcher != null) {
                        bottleNoEdit.removeTextChangedListener(bottleNoWatcher);
                    }

                    // The text is loaded before the new watcher is added, so showing the stored
                    // value does not write it back into the bean.
                    bottleNoEdit.setText(data.getBottleNo());

                    bottleNoWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Only the trimmed text is stored, so typing " 12 " leaves 12 in the
                            // bean while the field still shows the spaces.
                            data.setBottleNo(s.toString().trim());
                        }
                    };
                    bottleNoEdit.addTextChangedListener(bottleNoWatcher);

                }

                @Override
                public void initViews(View view) {
                    bottleNoEdit = view.findViewById(R.id.bottleEnterpriseNo);
                }
            }
        }
    }
}
