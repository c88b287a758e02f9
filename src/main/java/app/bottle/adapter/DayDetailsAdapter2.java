/*
 * Shows RowsBean entries from PelriBexInfoBean as a table of label number, standard name and check
 * state, using the item_day_details layout for every row. Items arrive one at a time through
 * addItem, which redraws the whole list. onBindViewHolder casts each stored entry and passes it to
 * DayDetailsHolder.bindData. That method reweights three of the four columns that initViews
 * resolves and hides the fourth, so this list shows three columns.
 */
package app.bottle.adapter;

import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class DayDetailsAdapter2 extends BaseRecyclerAdapter {

    public DayDetailsAdapter2(Context context) {
        super(context);
    }

    /**
     * Accepts any object, but onBindViewHolder casts every entry to RowsBean, so any other type
     * throws ClassCastException when its row is bound. notifyDataSetChanged rebinds every visible
     * row, not just the new one.
     */
    public void addItem(Object item) {
        data.add(item);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_details, parent, false);
        return new DayDetailsHolder(view, context, this);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looks up the entry by getAdapterPosition, the holder's current index, rather than by the
        // position argument.
        if (holder instanceof DayDetailsHolder) {
            ((DayDetailsHolder) holder).bindData(holder.getAdapterPosition(), (PelriBexInfoBean.DataBean.RowsBean)data.get(holder.getAdapterPosition()));
        }
    }

    public class DayDetailsHolder extends BaseViewHolder<PelriBexInfoBean.DataBean.RowsBean>{
        public TextView labelNoText;
        public TextView typeText;
        public TextView specText;
        public TextView timeText;

        public DayDetailsHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        /**
         * The weights 1, 0.8 and 0.8 give the label column 1 of the 2.6 total weight, the largest
         * share of leftover width, while the time column is taken out of layout. This runs on
         * every bind and edits each view's existing LayoutParams in place.
         */
        public final void stylizeColumns() {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelNoText.getLayoutParams();
            params.weight = 1;
            labelNoText.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) typeText.getLayoutParams();
            params.weight = 0.8f;
            typeText.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) specText.getLayoutParams();
            params.weight = 0.8f;
            specText.setLayoutParams(params);
            timeText.setVisibility(View.GONE);
        }

        @Override
        public void bindData(int position, PelriBexInfoBean.DataBean.RowsBean data) {
            stylizeColumns();
            labelNoText.setText(data.getLableNo());
            labelNoText.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
            // getStandard() must return non-null here, or binding throws a NullPointerException.
            typeText.setText(data.getStandard().getEnumerVaName());
            // A check state of 0 shows the pending text in blue. Any other value shows "合格" in
            // green. Both branches set text and color, so a recycled row does not keep the
            // previous row's state.
            if (data.getCheckState() == 0) {
                specText.setText("待检测");
                specText.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            } else {
                specText.setText("合格");
                specText.setTextColor(ContextCompat.getColor(context, R.color.green_006400));
            }
        }

        @Override
        public void initViews(View view) {
            labelNoText = view.findViewById(R.id.bottle_label_no_tv);
            typeText = view.findViewById(R.id.bottle_type_tv);
            specText = view.findViewById(R.id.bottle_spc_tv);
            timeText = view.findViewById(R.id.bottle_time);

        }
    }
}
