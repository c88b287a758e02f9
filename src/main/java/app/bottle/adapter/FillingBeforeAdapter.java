/*
 * Lists FillingBeforeBean results from the item_filling_before_info layout, with one view type.
 * Each row shows the inner DataBean's specification with a "kg" suffix, plus its label and steel
 * number. A tips line appears unless the outer bean's code is 7. The row count comes from the base
 * adapter.
 */
package app.bottle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class FillingBeforeAdapter extends BaseRecyclerAdapter {
    public FillingBeforeAdapter(final Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FillingBeforeHolder) {
            ((FillingBeforeHolder) holder).bindData(holder.getAdapterPosition(), (FillingBeforeBean) data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filling_before_info, parent, false);
        return new FillingBeforeHolder(view, context, this);
    }

    public class FillingBeforeHolder extends BaseViewHolder<FillingBeforeBean> {
        public TextView specText;
        public TextView labelText;
        public TextView steelNoText;
        public TextView tipsText;
        public ImageView moreImage;

        public FillingBeforeHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, FillingBeforeBean data) {
            // getData() must be non-null, since every line below dereferences dataBean.
            FillingBeforeBean.DataBean dataBean = data.getData();
            // A specification of 15 becomes "15kg".
            specText.setText(String.valueOf(dataBean.getSpecification() + "kg"));
            labelText.setText(String.valueOf("气瓶标签：" + dataBean.getPlaintextLabelNo()));
            steelNoText.setText(String.valueOf("气瓶钢码：" + dataBean.getEnterpriseSteelNo()));
            // The more arrow is hidden on every row of this list.
            moreImage.setVisibility(View.GONE);
            // The visibility is set on both branches, so a recycled row never keeps another row's
            // tips. For example, code 7 hides the line, while code 3 shows dataBean.getTips().
            if (data.getCode() != 7) {
                tipsText.setVisibility(View.VISIBLE);
                tipsText.setText(dataBean.getTips());
            } else {
                tipsText.setVisibility(View.GONE);
            }

        }

        @Override
        public void initViews(View view) {
            specText = view.findViewById(R.id.bottle_spec);
            labelText = view.findViewById(R.id.nfc_no_tv);
            steelNoText = view.findViewById(R.id.bottle_label_no_tv);
            tipsText = view.findViewById(R.id.errorMsg);
            moreImage = view.findViewById(R.id.more);
        }

    }

}
