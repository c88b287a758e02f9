/*
 * View holder that shows one bottle entry's entry result in a list. initViews looks up the row's
 * views, and bindData fills them from a GasBottleInfoTable, choosing the wording, colour and error
 * visibility by its success flag.
 */
package app.holder.gasbottle;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class BottleInfoHolder extends BaseViewHolder<GasBottleInfoTable> {

    public TextView bottleSpecTv;//气瓶规格
    public TextView labelNoTv;//标签
    public TextView inputStateTv;//入库状态
    public TextView natureTv;//所有权
    public RelativeLayout requestLayout;
    public TextView errorMsgTv;
    public TextView steelNoTv;

    public BottleInfoHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    /**
     * Each branch sets the state text, its colour and the error line's visibility, so a recycled
     * row never keeps the previous item's look. The fields are null until initViews has run.
     */
    @Override
    public void bindData(int position, GasBottleInfoTable item) {
        // The request area is made visible on every bind, whatever the outcome.
        requestLayout.setVisibility(View.VISIBLE);
        if (item.getSuccess()) {
            inputStateTv.setText("录入成功");
            inputStateTv.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            errorMsgTv.setVisibility(View.GONE);
        } else {
            inputStateTv.setText("录入失败");
            errorMsgTv.setVisibility(View.VISIBLE);
            errorMsgTv.setText(item.getMsg());
            inputStateTv.setTextColor(ContextCompat.getColor(context, R.color.RED_FF2741));
        }

        bottleSpecTv.setText(item.getBottleStandard());
        // Label, ownership and steel number are prefixed with their captions; for example, label
        // ABC is shown as "标签:ABC".
        labelNoTv.setText(String.valueOf("标签:" + item.getLabelNo()));
        natureTv.setText(String.valueOf("所有权:" + item.getNature()));
        steelNoTv.setText(String.valueOf("钢码:" + item.getEnterpriseSteelNo()));
    }

    @Override
    public void initViews(View itemView) {
        ProgressBar pb = itemView.findViewById(R.id.pb);
        requestLayout = itemView.findViewById(R.id.request);
        bottleSpecTv = itemView.findViewById(R.id.bottle_spec_tv);
        labelNoTv = itemView.findViewById(R.id.label_No_tv);
        steelNoTv = itemView.findViewById(R.id.enterpriseSteelNo);
        inputStateTv = itemView.findViewById(R.id.input_state_tv);
        natureTv = itemView.findViewById(R.id.nature_tv);
        errorMsgTv = itemView.findViewById(R.id.error_msg);

    }
}
