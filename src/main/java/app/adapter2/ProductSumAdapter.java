/*
 * Shows one product summary per row: the name, the volume and the fee after a yuan sign.
 * TodaySalesAdapter uses it as the nested list inside its header and passes it ProductSumListBean
 * items through setData.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;

public class ProductSumAdapter extends BaseRecyclerAdapter {
    public ProductSumAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The holder's current adapter position is used for both the index and the item, not the
        // passed index i.
        if(holder instanceof ProductSumHolder){
            ((ProductSumHolder)holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_sum, parent, false);
        return new ProductSumHolder(view, context, this);
    }

    /**
     * Uses the raw BaseViewHolder, so bindData receives an Object and checks the type itself.
     */
    class ProductSumHolder extends BaseViewHolder{
        TextView productionNameText;
        TextView productionNumberText;
        TextView productionPriceText;

        public ProductSumHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View rootView) {
            productionNameText=rootView.findViewById(R.id.production_name_tv);
            productionNumberText=rootView.findViewById(R.id.production_number_tv);
            productionPriceText=rootView.findViewById(R.id.production_price_tv);
        }

        @Override
        public void bindData(int position, Object object) {
            // Items of any other type leave the views unchanged, so a recycled row keeps the
            // previous row's texts.
            if(object instanceof OrgSalesBean.DataBean.ProductSumListBean){
                OrgSalesBean.DataBean.ProductSumListBean productSumListBean=(OrgSalesBean.DataBean.ProductSumListBean)object;
                productionNameText.setText(productSumListBean.getSpname());
                productionNumberText.setText(productSumListBean.getVolume());
                // The fee is joined to the yuan sign by string concatenation, so a null fee shows
                // as the text null.
                productionPriceText.setText("¥"+productSumListBean.getFee());
            }
        }
    }
}
