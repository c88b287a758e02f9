/*
 * Lists a day's gas cylinder records in a RecyclerView and falls back to a single empty-state row
 * when there are none. getItemCount reports one row for an empty list. getItemViewType returns 11
 * for that row and detailViewType otherwise, and onCreateViewHolder builds a detail row only when
 * the type equals detailViewType. Each detail row shows label, standard, steel code, operator,
 * time and a coloured status. Tapping the row opens the cylinder information screen with the
 * item's QR code.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.continue2scan.activity.GasCylinderInfoActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.DayDetailsBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;

public class DayDetailsAdapter extends BaseRecyclerAdapter {
    /**
     * Both getItemViewType and onCreateViewHolder compare against this value, so it must stay
     * different from 11, the empty-row type.
     */
    public int detailViewType = 12 ;
    public DayDetailsAdapter(Context context) {
        super(context);
    }



    @Override
    public int getItemCount() {
        // Empty data still yields one row, so the empty holder is shown.
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data == null || data.size() ==0 ? 11 : detailViewType;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only detail rows are bound here; the empty holder never gets bindData from this adapter.
        if ( holder instanceof DayDetailsHolder) {
            ((DayDetailsHolder) holder).bindData(position, data.get(position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == detailViewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_day_details, parent, false);
            return new DayDetailsHolder(itemView, context, this);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
        return new EmptyViewHolder(itemView, context, this);
    }




    public class DayDetailsHolder extends BaseViewHolder {
        @BindView(R.id.is_check)
        public CheckBox isCheck;
        @BindView(R.id.tvSpec)
        public TextView tvSpec;
        @BindView(R.id.bottleNo)
        public TextView bottleNo;
        @BindView(R.id.enterpriseSteelNo)
        public TextView enterpriseSteelNo;
        @BindView(R.id.operator)
        public TextView operator;
        @BindView(R.id.operateTime)
        public TextView operateTime;
        @BindView(R.id.bottleStatue)
        public TextView bottleStatue;
        @BindView(R.id.llParent)
        public LinearLayout llParent;

        public DayDetailsHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);

        }

        @Override
        public void initViews(View itemView) {

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, Object data) {

            // Items of any other type leave the row untouched.
            if (data instanceof DayDetailsBean.DataBean.DayBottleListBean) {
                final DayDetailsBean.DataBean.DayBottleListBean dataBean = (DayDetailsBean.DataBean.DayBottleListBean) data;
                // Each missing value is shown as "-", e.g. a null label becomes "标签：-".
                bottleNo.setText(String.format("标签：%s", dataBean.getLableNo()==null ? "-" : dataBean.getLableNo()));
                operateTime.setText(String.format("操作时间：%s", dataBean.getOpeTime()==null ? "-" :dataBean.getOpeTime()));
                tvSpec.setText(String.valueOf(dataBean.getBottleStandard()==null ? "-" :dataBean.getBottleStandard()));
                enterpriseSteelNo.setText(String.format("钢码：%s",dataBean.getEntSteelNo()==null ? "-" :dataBean.getEntSteelNo()));
                operator.setText(String.format("操作人：%s",dataBean.getOpeName()==null ? "-" :dataBean.getOpeName()));

                bottleStatue.setText(String.format("气瓶状态：%s",dataBean.getUseStatus()!=null ? dataBean.getUseStatus() : "-" ));

                // Green only for "正常" or "在用"; any other status, including a missing one, is shown
                // in yellow.
                if ( "正常".equals(dataBean.getUseStatus()) || "在用".equals(dataBean.getUseStatus())) {
                    bottleStatue.setTextColor(ContextCompat.getColor(context, R.color.GREEN_1DA239));
                } else {
                    bottleStatue.setTextColor(ContextCompat.getColor(context, R.color.YELLOW_FF922F));

                }

                llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GasCylinderInfoActivity.class);
                        // The QR code travels under the "qrCode" extra and is read from the
                        // captured dataBean when the row is tapped.
                        intent.putExtra("qrCode", dataBean.getQrcode());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

}
