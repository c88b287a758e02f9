/*
 * Shows inspection records, or a single message row when there are none and showEmptyItem is set.
 * The view type follows only whether data is non-empty: 100 builds an inspection row and any other
 * value builds an EmptyViewHolder. Each record row shows the sheet name, the inspected customer,
 * the organization, the creator, the check time, a rectify-state icon and whether the customer has
 * signed. All of these are set inside a try that stops binding silently on any exception. Row taps
 * report the current adapter position and item to itemClickListener.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class InspectAdapter extends BaseRecyclerAdapter {
    /**
     * Only consulted when data is empty. Setting it does not refresh the list.
     */
    public boolean showEmptyItem = false;

    public InspectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // For example, 5 records give 5. No records gives 1 with the flag on and 0 with it off.
        return data.size() > 0 ? data.size() : getShowEmptyItem() ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 100 for every position while records exist, and 10 for the lone placeholder.
        return data.size() > 0 ? 100 : 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InspectViewHolder) {
            ((InspectViewHolder) holder).bindData(holder.getAdapterPosition(), (CheckResultBean.DataBean) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at tap time, and NO_POSITION skips taps on a row
                    // being removed.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(holder.getAdapterPosition(), "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 100 gives an inspection row. Every other type gets the empty layout.
        if (viewType == 100) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_inspect, parent, false);
            return new InspectViewHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, null, false);
            return new EmptyViewHolder(view, context, this);
        }
    }

    public class InspectViewHolder extends BaseViewHolder<CheckResultBean.DataBean> {

        // 检查单名称
        public TextView tableNameText;
        // 受检人
        public TextView inspectNameText;
        // 创建机构
        public TextView inspectPhoneText;
        // 创建人
        public TextView createNameText;
        // 检查时间
        public TextView inspectTimeText;
        // 限改情况
        public ImageView rectifyIcon;
        // 是否签名
        public TextView signStatusText;

        public InspectViewHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(final int position, final CheckResultBean.DataBean item) {

            // Any exception ends binding silently, and views after the failing call keep the
            // previous row's content.
            try {

                // The isEmpty check that follows sets the text again. Both null and an empty name
                // show "未选择" in orange, and a real name shows in the normal text color.
                inspectNameText.setText("" + (item.getCustName() == null ? "未选择" : item.getCustName()));
                if (TextUtils.isEmpty(item.getCustName())) {
                    inspectNameText.setText("未选择");
                    inspectNameText.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
                } else {
                    inspectNameText.setText(item.getCustName());
                    inspectNameText.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                }
                tableNameText.setText(item.getTableName() + "");
                // inspectPhoneText shows the organization name, not a phone.
                inspectPhoneText.setText(item.getOrgName() + "");
                createNameText.setText(item.getUserName() + "");
                // The check time is shown exactly as received, with no formatting.
                inspectTimeText.setText(item.getCheckTime());

                // Codes other than "0" to "3", or no code, show no icon.
                switch (item.getRectifyStatus() == null ? "" : item.getRectifyStatus()) {
                    case "0":
                        rectifyIcon.setImageResource(R.mipmap.rectify_normal);
                        break;
                    case "1":
                        rectifyIcon.setImageResource(R.mipmap.rectify_wait);
                        break;
                    case "2":
                        rectifyIcon.setImageResource(R.mipmap.rectify_complete);
                        break;
                    case "3":
                        rectifyIcon.setImageResource(R.mipmap.rectify_refuse_to_check);
                        break;
                    default:
                        // Clearing the drawable keeps a recycled row from showing the previous
                        // record's icon.
                        rectifyIcon.setImageDrawable(null);
                        break;
                }

                // Only null or an empty string counts as unsigned. Any other value shows as signed
                // in blue.
                if (item.getCustSignImg() == null || "".equals(item.getCustSignImg())) {
                    signStatusText.setText("未签名");
                    signStatusText.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
                } else {
                    signStatusText.setText("已签名");
                    signStatusText.setTextColor(ContextCompat.getColor(context, R.color.BLUE_2E9FFF));
                }

            } catch (Exception e) {
                // 数据异常时忽略
            }
        }

        @Override
        public void initViews(View contentView) {
            // The view ids here must exist in item_inspect. A missing id leaves its field null,
            // and bindData's try then stops at the first call on it.
            tableNameText = contentView.findViewById(R.id.check_table_Name);
            inspectNameText = contentView.findViewById(R.id.inspect_name_tv);
            inspectPhoneText = contentView.findViewById(R.id.inspect_phone_tv);
            createNameText = contentView.findViewById(R.id.create_name_tv);
            inspectTimeText = contentView.findViewById(R.id.inspect_time_tv);
            rectifyIcon = contentView.findViewById(R.id.rectifyStatus);
            signStatusText = contentView.findViewById(R.id.isSing);
        }
    }

    public boolean getShowEmptyItem() {
        return showEmptyItem;
    }

    public void setShowEmptyItem(boolean showEmptyItem) {
        this.showEmptyItem = showEmptyItem;
    }
}
