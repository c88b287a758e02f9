/*
 * Shows bottle records like the plain list, but each row has a check box whose state is stored on
 * the record itself. Selections therefore survive scrolling and can be read back from the data
 * list. Null or empty data yields one placeholder row: getItemCount and getItemViewType both
 * report that case, and onCreateViewHolder inflates an EmptyViewHolder for it. Item rows are
 * filled by the holder's bindData, and a click anywhere on a row goes to the inherited item click
 * listener with the current position and record.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class CheckableBottleAdapter extends BaseRecyclerAdapter<BottlesBean.DataBean> {
    /**
     * These codes link getItemViewType to onCreateViewHolder; a value matching neither branch gets
     * no holder.
     */
    public int emptyViewType = 11;
    public int itemViewType = 12;


    public CheckableBottleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A single row is reported for null or empty data so the placeholder can show; any
        // non-empty list reports its own size.
        return data == null || data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, the only row is the empty row, so onBindViewHolder never reads data from
        // an empty list.
        if (data == null || data.size() == 0) {
            return emptyViewType;
        } else {
            return itemViewType;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Item holders index data by position, which happens only when data has records; the empty
        // holder gets the fixed message.
        if (holder instanceof CheckableBottleViewHolder) {
            CheckableBottleViewHolder specViewHolder = (CheckableBottleViewHolder) holder;
            specViewHolder.bindData(position, data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when clicked because rows can shift after binding; a
                    // row at NO_POSITION is ignored.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(),data.get(holder.getAdapterPosition()));
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated without attaching, so RecyclerView adds them itself while the
        // parent's layout params still apply.
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bottle_info, parent, false);
            return new CheckableBottleViewHolder(view, context, this);
        } else if (viewType == emptyViewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }

        return null;
    }


    /**
     * Same views as the plain list holder plus the check box, which initViews stores for bindData.
     */
    public class CheckableBottleViewHolder extends BaseViewHolder<BottlesBean.DataBean> {
        public TextView weightText;
        public TextView bottleNoText;
        public TextView steelNoText;
        public TextView ownerText;
        public LinearLayout createFlagLayout;
        public TextView creatorText;
        public TextView createTimeText;
        public TextView fillingStatusText;
        public TextView circulationStateText;
        public CheckBox checkBox;

        public View lineView;


        public CheckableBottleViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, BottlesBean.DataBean value) {

            bottleNoText.setText("标签：" + (value.getLableno()==null?"未安装":value.getLableno()));

            // Visibility is set in both branches because a recycled row may keep the previous
            // record's state.
            if (value.getLableno() == null){
                createFlagLayout.setVisibility(View.GONE);
            }else {
                createFlagLayout.setVisibility(View.VISIBLE);
                creatorText.setText("建档人:" + (value.getCreator() == null ? "" : value.getCreator()));
                // Only the first ten characters of a non-null creation time are kept, so such a
                // value must be at least ten characters long or substring throws.
                createTimeText.setText("建档时间:" + (value.getCreatetime() == null ? "" : value.getCreatetime().substring(0,10)));
            }

            steelNoText.setText("钢码：" + (value.getEnterprisesteelno() == null ? "-" : value.getEnterprisesteelno()));

            weightText.setText(value.getStandardname() == null ? "" : value.getStandardname());
            ownerText.setText(value.getOwnunit() == null ? "" : value.getOwnunit());
            fillingStatusText.setText("充装状态:" + ("0".equalsIgnoreCase(value.getFillingstatus()) ? "空瓶" : "重瓶"));

            // String.valueOf turns a null flow status into the text null, which matches no case
            // and reaches the default, as does any code outside 1 to 4.
            switch (String.valueOf(value.getFlowstatus())) {
                case "1":
                    circulationStateText.setText("流转状态:待启用");
                    break;
                case "2":
                    circulationStateText.setText("流转状态:在用");
                    break;
                case "3":
                    circulationStateText.setText("流转状态:流失");
                    break;
                case "4":
                    circulationStateText.setText("流转状态:禁止");
                    break;
                default:
                    circulationStateText.setText("流转状态:");
                    break;
            }


            // With a single record, position 0 equals size minus one, so that lone row shows no
            // divider.
            if (position == data.size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);

            }

            checkBox.setVisibility(View.VISIBLE);
            // The old listener is removed first: on a recycled holder it still holds the previous
            // record, and setChecked would fire it and write this row's state into that record.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(value.isCheck());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the choice on the record, so a later bind restores it through
                    // isCheck.
                    value.setCheck(isChecked);
                }
            });
        }

        @Override
        public void initViews(View view) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.is_check);
            weightText = (TextView) view.findViewById(R.id.bottle_weight_tv);
            steelNoText = (TextView) view.findViewById(R.id.enterpriseSteelNo);
            bottleNoText = (TextView) view.findViewById(R.id.bottle_no);
            TextView testStateText = (TextView) view.findViewById(R.id.test_state_tv);
            ownerText = (TextView) view.findViewById(R.id.create_name_tv);
            createFlagLayout = (LinearLayout) view.findViewById(R.id.createFlag);
            creatorText = (TextView) view.findViewById(R.id.volume);
            createTimeText = (TextView) view.findViewById(R.id.create_time_tv);
            fillingStatusText = (TextView) view.findViewById(R.id.filling_status_tv);
            circulationStateText = (TextView) view.findViewById(R.id.circulation_state_tv);
            // Copies the check box found above into the field that bindData uses; the local of the
            // same name shadows that field in this method.
            this.checkBox = checkBox;


            lineView = view.findViewById(R.id.line);

        }
    }
}
