/*
 * Lists bottle test records, one RecordViewHolder per TaskTestRecordBean row inflated from
 * item_series_scan, showing spec, label, steel code and a coloured test status, plus scrap reason
 * and handling for scrapped bottles. When the data list is empty it reports a single row of type
 * 11 bound to an EmptyViewHolder with a no-records message, so getItemCount and getItemViewType
 * must keep agreeing on that case. Row taps, touches and long presses go to listeners set on the
 * adapter. The touch listener is a public field assigned from outside.
 */
package app.bottle.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class TestRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; when non-null it is attached to each record row as that row is bound, so assigning
     * it later only affects rows bound afterwards.
     */
    public View.OnTouchListener touchListener;

    public TestRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 11 marks the placeholder row shown for an empty list
        if(data.size()==0){
            return 11;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so the placeholder type from getItemViewType can be
        // shown.
        if(data.size()==0){
            return 1;
        }
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).bindData(holder.getAdapterPosition(), (TaskTestRecordBean.DataBean.RowsBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is looked up at tap time, so rows shifted after binding report
                    // their current index; taps on rows at NO_POSITION are ignored.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
            if (touchListener != null) {
                holder.itemView.setOnTouchListener(touchListener);
            }
            // Returning true below consumes the long press, so lifting the finger does not also
            // fire the click listener above.
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemLongClickListener.onItemLongClick(TestRecordAdapter.this, v, holder.getAdapterPosition());
                        return true;
                    }
                });
            }
        }else if(holder instanceof EmptyViewHolder){
            ((EmptyViewHolder)holder).bindData(0,"没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 11 comes from getItemViewType only for an empty list; every other type gets a
        // record row.
        if(viewType==11){
            view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_series_scan, parent, false);
            return new TestRecordAdapter.RecordViewHolder(view, context, this);
        }
    }

    public class RecordViewHolder extends BaseViewHolder<TaskTestRecordBean.DataBean.RowsBean> {

        public TextView bottleSpecText;
        public TextView labelNoText;
        public TextView steelNoText;
        public TextView stateText;
        public TextView natureText;
        public TextView errorText;
        public View dividerLine;
        public RecordViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }


        @Override
        public void bindData(int position, TaskTestRecordBean.DataBean.RowsBean bean) {
            // The divider under the last row is hidden. The else branch restores it because a
            // recycled holder may have hidden it for an earlier last row.
            if(position==data.size()-1){
                dividerLine.setVisibility(View.GONE);
            }else {
                dividerLine.setVisibility(View.VISIBLE);
            }
            bottleSpecText.setText(bean.getStandard());
            labelNoText.setText(String.valueOf( "标签:" + bean.getLabelNo()));
            natureText.setText("所有权:自有");
            steelNoText.setText(String.valueOf("钢码:"+bean.getSteelNo()));
            // Hidden for every row and shown again only in the scrapped case, so a recycled holder
            // does not keep a previous row's scrap text.
            errorText.setVisibility(View.GONE);
            // Result codes map to display text: 2 shows as pending test in blue, 1 as qualified in
            // green, and 0 as scrapped in red with extra detail below.
            switch (bean.getTestResult()) {
                case 2:
                    stateText.setText("待检测");
                    stateText.setTextColor(ContextCompat.getColor(context,R.color.blue_29A1F8));
                    break;
                case 1:
                    stateText.setText("合格");
                    stateText.setTextColor(ContextCompat.getColor(context,R.color.GREEN_59CF42));
                    break;
                case 0:
                    stateText.setText("报废");
                    stateText.setTextColor(ContextCompat.getColor(context,R.color.RED_FF2741));
                    //报废原因
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setTextColor(ContextCompat.getColor(context,R.color.orange_DEB887));
                    String scrapReason= bean.getScrapReason();
                    String reason;
                    // Only one leading comma is removed. For example, a scrap reason of ",A,B" is
                    // shown as "A,B" after the prefix, while ",,A" keeps one comma.
                    boolean hasLeadingComma = scrapReason.startsWith(",");
                    if(hasLeadingComma){
                        reason = "报废原因:" + scrapReason.substring(1);
                    }else {
                        reason = "报废原因:" + scrapReason;
                    }
                    // The text is HTML: <br> starts a second line with the handling method. When
                    // no handling is recorded, a red unhandled marker is shown instead.
                    reason += (bean.getScrapProcess()!=null? "<br>处理方式:"+bean.getScrapProcess():"<br><font color='#FF2741'>未处理</font>");

                    // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
                    // one-argument form, which behaves like FROM_HTML_MODE_LEGACY.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        errorText.setText(Html.fromHtml(reason,Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        errorText.setText(Html.fromHtml(reason));
                    }

                    break;
            }
        }

        @Override
        public void initViews(View view) {
            // bindData writes to every field assigned here, so each of these ids must exist in the
            // inflated layout.
            ProgressBar progressBar = view.findViewById(R.id.pb);
            RelativeLayout linearLayout = view.findViewById(R.id.request);
            bottleSpecText = view.findViewById(R.id.bottle_spec_tv);
            labelNoText = view.findViewById(R.id.label_No_tv);
            steelNoText = view.findViewById(R.id.enterpriseSteelNo);
            stateText = view.findViewById(R.id.input_state_tv);
            ImageView addTo = view.findViewById(R.id.add_to_input);
            natureText = view.findViewById(R.id.nature_tv);
            errorText = view.findViewById(R.id.error_msg);
            dividerLine = view.findViewById(R.id.line);
        }
    }

}
