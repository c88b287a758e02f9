/*
 * Lists FillingBeforeRecordBean.DataBean check records and shows a single placeholder row when
 * there are none. getItemCount and getItemViewType both look at the whole list: an empty list
 * yields one row of type 11, otherwise every row has type recordType. onCreateViewHolder picks the
 * record layout or item_empty from that type. onBindViewHolder fills a FillingRecordHolder from
 * the entry, or gives the placeholder a "no records" message. The holder maps the record's
 * checker, check time, enterprise and fill status onto the item_test_result_bottle views.
 */
package app.bottle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeRecordBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class FillingRecordAdapter extends BaseRecyclerAdapter {

    /**
     * View type for record rows, compared in onCreateViewHolder against the current value. It must
     * stay different from 11, the placeholder type, or an empty list would get a record holder
     * that reads data.get(0) from an empty list.
     */
    public int recordType = 12;

    public FillingRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // For example, 0 records give 1 row (the placeholder) and 3 records give 3. data must be
        // non-null here, since size() is called without a check.
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position, so all rows share one type: 11 when the list is
        // empty and recordType otherwise.
        return data == null || data.size() == 0 ? 11 : recordType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == recordType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_test_result_bottle, parent, false);
            return new FillingRecordHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Record rows read the entry at the holder's current adapter position. The placeholder
        // receives the fixed text "没有相关记录" instead of data.
        if (holder instanceof FillingRecordHolder) {
            ((FillingRecordHolder) holder).bindData(holder.getAdapterPosition(), (FillingBeforeRecordBean.DataBean) data.get(holder.getAdapterPosition()));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(position, "没有相关记录");
        }
    }

    /**
     * Binds one record onto the item_test_result_bottle views resolved in initViews.
     */
    public class FillingRecordHolder extends BaseViewHolder<FillingBeforeRecordBean.DataBean> {

        public TextView weightText;
        public TextView bottleNoText;
        public TextView createLabelText;
        public TextView createNameText;
        public TextView stateText;
        public LinearLayout qualifiedLayout;
        public TextView volumeText;
        public TextView createDateText;
        public TextView nextTestDateText;
        public TextView errorText;

        public FillingRecordHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, FillingBeforeRecordBean.DataBean data) {
            // A null specification renders as "-kg".
            weightText.setText(String.valueOf((data.getSPECIFICATION() == null ? "-" : data.getSPECIFICATION()) + "kg"));
            bottleNoText.setText(String.valueOf("标签：" + data.getLABELNO()));
            // createDateText carries the checker line and nextTestDateText the check-time line; a
            // null name or date leaves just the prefix.
            createDateText.setText(String.valueOf("检测人:" + (data.getCHECKNAME() == null ? "" : data.getCHECKNAME())));
            nextTestDateText.setText(String.valueOf("检测时间:" + (data.getCHECKDATE() == null ? "" : data.getCHECKDATE())));
            createNameText.setText(String.valueOf(data.getENTERPRISENAME() == null ? "" : data.getENTERPRISENAME()));
            // A fixed caption for the enterprise name set on the line above.
            createLabelText.setText("所属企业");
            // A missing FILLSTATUS or a value other than the two listed clears the status views,
            // so a recycled row does not keep the previous row's state.
            switch (data.getFILLSTATUS() == null ? "" : data.getFILLSTATUS()) {
                case "合格":
                    errorText.setVisibility(View.GONE);
                    qualifiedLayout.setVisibility(View.GONE);
                    stateText.setText("合格");
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.GREEN_1DA239));
                    break;
                case "不合格":
                    // An unqualified record shows the is_qualified block and the tips line,
                    // turning a null TIPS into empty text, and blanks the volume view.
                    qualifiedLayout.setVisibility(View.VISIBLE);
                    stateText.setText("不合格");
                    stateText.setTextColor(ContextCompat.getColor(context, R.color.RED_FF2741));
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("" + (data.getTIPS() == null ? "" : data.getTIPS()));
                    volumeText.setText("");
                    break;
                default:
                    errorText.setVisibility(View.GONE);
                    qualifiedLayout.setVisibility(View.GONE);
                    stateText.setText("");
                    break;
            }
        }

        @Override
        public void initViews(View view) {
            weightText = view.findViewById(R.id.bottle_weight_tv);
            bottleNoText = view.findViewById(R.id.bottle_no);
            createLabelText = view.findViewById(R.id.create_label);
            createNameText = view.findViewById(R.id.create_name_tv);
            TextView create_time_tv = view.findViewById(R.id.create_time_tv);
            stateText = view.findViewById(R.id.test_state_tv);
            LinearLayout ss = view.findViewById(R.id.ss);
            qualifiedLayout = view.findViewById(R.id.is_qualified);
            volumeText = view.findViewById(R.id.volume);
            TextView un_qualified_result = view.findViewById(R.id.un_qualified_result);
            createDateText = view.findViewById(R.id.create_date);
            nextTestDateText = view.findViewById(R.id.next_test_date);
            View line = view.findViewById(R.id.line);
            errorText = view.findViewById(R.id.errorMsg);
        }

    }

}
