/*
 * Shows each chosen product on the order confirmation list with its name, unit price and quantity.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;

import app.base.BaseRecyclerAdapter;

/**
 * 确认订单: 已选产品列表
 */
public class ShopOrderAdapter extends BaseRecyclerAdapter<ProductListBean.DataBean.RowsBean> {

    public ShopOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_shop_order;
    }

    /**
     * Price and quantity are joined to the ¥ and x prefixes by plain string concatenation, with no
     * number formatting.
     */
    @Override
    public void bindItem(ViewHolder holder, ProductListBean.DataBean.RowsBean item, int position) {
        ((TextView) holder.findView(R.id.product_name_tv)).setText(item.getProductName());
        ((TextView) holder.findView(R.id.product_price_tv)).setText("¥" + item.getUnitPrice());
        ((TextView) holder.findView(R.id.product_count_tv)).setText("x" + item.getQuantity());
    }
}
