/*
 * Shows the delivered products of a sales statement in one item_statistics row per product
 * summary, and expands each summary into one line per bottle specification. bindData clears
 * recordLayout, splits spname on commas into entries and splits each entry on × into a name and a
 * count. It then calls addRow for each pair, which builds a horizontal line of two TextViews, and
 * it writes the delivered volume into timeTv. Because the adapter is raw-typed, bindData ignores
 * any value that is not a ProductSumListBean.
 */
package app.report.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.ScreenUtil;
import androidx.core.content.ContextCompat;

public class ShopSalesProductAdapter extends BaseRecyclerAdapter {

    public ShopSalesProductAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_statistics, parent, false);
        return new ProductViewHolder(view,context,this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder)holder).bindData(holder.getAdapterPosition(),data.get(holder.getAdapterPosition()));
        }
    }

    /**
     * recordLayout is the container that receives the lines built by addRow, and timeTv shows the
     * delivered volume.
     */
    public class ProductViewHolder extends BaseViewHolder {
        public LinearLayout recordLayout;
        public TextView timeTv;

        public ProductViewHolder(View itemView, Context mContext, BaseRecyclerAdapter mAdapter) {
            super(itemView, mContext, mAdapter);
        }

        @Override
        public void initViews(View view) {
            recordLayout=view.findViewById(R.id.record_ll);
            timeTv=view.findViewById(R.id.record_time);
        }

        @Override
        public void bindData(int position, Object value) {
            if (value instanceof ShopDeliverSalesBean.DataBean.ProductSumListBean) {
               ShopDeliverSalesBean.DataBean.ProductSumListBean bean=(ShopDeliverSalesBean.DataBean.ProductSumListBean)value;
                //9.0kg钢瓶×2,48.0kg钢瓶×1
                String speName=bean.getSpname();
                // Requires a non-null spname. Each comma-separated part becomes one line.
                String[] spe=speName.split(",");
                // Recycled holders still hold the lines from their last bind, so without this
                // clear the old lines would stay and the list would grow on every rebind.
                recordLayout.removeAllViews();
                for (int i=0;i<spe.length;i++) {
                    //9.0kg钢瓶×2 48.0kg钢瓶×1
                    String[] name=spe[i].split("×");
                    // Each entry needs a × so that the split gives at least two parts, and only
                    // parts 0 and 1 are used. For example, 48.0kg钢瓶×1 gives the name 48.0kg钢瓶 and
                    // the count 1.
                    addRow(i,name[0],name[1]);
                }
                // The volume label reuses the view with the record_time id.
                timeTv.setText(String.valueOf("交付瓶数:"+bean.getVolume()));
            }
        }

        /**
         * Builds one line per call: the name sits on the left at its natural width and the count
         * fills the rest, right-aligned. The position argument only decides the label prefix.
         */
        public final void addRow(int position,String name,String value) {
            // 创建一个新的 LinearLayout
            LinearLayout newLinearLayout = new LinearLayout(context);
            newLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The line spans the full width and wraps its height; the 5dp bottom margin separates
            // consecutive lines.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // 设置 LinearLayout 的 LayoutParams
            params.setMargins(0, 0, 0, ScreenUtil.dp2px(context,5));
            newLinearLayout.setLayoutParams(params);

            // With wrap width and weight 1, the count view takes the leftover horizontal space, so
            // its END-aligned text sits at the right edge. The name view is added without params
            // and gets LinearLayout's default wrap-content params.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,  // width
                    ViewGroup.LayoutParams.MATCH_PARENT,  // height
                    1.0f                                  // weight
            );
            TextView empNameTv=new TextView(context);
            empNameTv.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
            empNameTv.setTextSize(14f);
            empNameTv.setText(String.valueOf(name));

            TextView bottleCountTv=new TextView(context);
            bottleCountTv.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
            bottleCountTv.setGravity(Gravity.END);
            bottleCountTv.setLayoutParams(rowParams);
            bottleCountTv.setTextSize(14f);
            // Only the first entry (index 0) gets the 订单瓶数 prefix. For "9.0kg钢瓶×2,48.0kg钢瓶×1",
            // the first row reads "订单瓶数： 2 瓶" and the second reads "1 瓶".
            if (position==0) {
                bottleCountTv.setText(String.valueOf("订单瓶数： "+value+" 瓶"));
            }else {
                bottleCountTv.setText(String.valueOf(value+" 瓶"));
            }
            // The padding is 10 raw pixels, not dp, so the gap on screen depends on the display
            // density.
            bottleCountTv.setPadding(10,0,0,0);
            // 添加两个 TextView 到布局中
            newLinearLayout.addView(empNameTv);
            newLinearLayout.addView(bottleCountTv);

            // Lines are appended in call order, so they appear in the same order as the entries in
            // spname.
            recordLayout.addView(newLinearLayout);
        }
    }
}
