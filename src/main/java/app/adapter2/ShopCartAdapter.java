/*
 * Lists shop products with an image, a name, a price and a quantity stepper; the add and remove
 * buttons report the product to a ProductListCallback and change the count shown on the row. A
 * shared ShopCart total caps additions at nine bottles, and both buttons require the host
 * CustomerShoppingActivity to have a selected customer.
 */
package app.adapter2;

import app.base.AppConstants;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.activity.CustomerShoppingActivity;
import com.zalviro.cloudapp.mvp.main.model.ShopCart;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import mvp.view.contract.ProductListCallback;

/**
 * Function: 商品Adapter
 */
public class ShopCartAdapter extends BaseRecyclerAdapter {

    /**
     * While null, both buttons stop after the customer check and change nothing.
     */
    public ProductListCallback listener;
    /**
     * Shared cart whose total decides whether an add is allowed.
     */
    public ShopCart shopCart;

    public void setListener(ProductListCallback listener) {
        this.listener = listener;
    }

    public ShopCartAdapter(Context context, ShopCart shopCart) {
        super(context);
        this.shopCart = shopCart;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ShopProductViewHolder) {
            ShopProductViewHolder shopProductViewHolder = (ShopProductViewHolder) holder;
            shopProductViewHolder.bindData(holder.getAdapterPosition(), (ProductListBean.DataBean.RowsBean) data
                    .get(holder.getAdapterPosition()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_order_shop, parent, false);
        return new ShopProductViewHolder(view, context, this);
    }

    public class ShopProductViewHolder extends BaseViewHolder<ProductListBean.DataBean.RowsBean> {
        public ImageView iconView, reduceButton, addButton;
        public TextView priceView, nameView, numberView;
        /**
         * Starts at the bound product's quantity on each bind and then follows the buttons; it
         * only drives the shown number.
         */
        public int count = 0;

        public ShopProductViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            iconView = itemView.findViewById(R.id.shop_icon);
            nameView = itemView.findViewById(R.id.shop_name);
            priceView = itemView.findViewById(R.id.shop_price);
            TextView markView = itemView.findViewById(R.id.remark_tv);
            reduceButton = itemView.findViewById(R.id.reduce);
            numberView = itemView.findViewById(R.id.number);
            addButton = itemView.findViewById(R.id.add);
        }

        @Override
        public void bindData(final int position, final ProductListBean.DataBean.RowsBean bean) {

            // Loads the image from a fixed path with the product's org code and an empty standard;
            // placeholder and error use the same drawable, with a 1000 ms cross-fade and center
            // crop.
            DrawableTypeRequest request = Glide.with(context).load(AppConstants.fixedHost("http://images.example") + "/cloudplatform/PublicModule/showOrgSaleBottleImage?orgCode=" + bean.getOrgCode() + "&standard=");
            request.placeholder(R.mipmap.qp_orange);
            request.crossFade(1000);
            request.error(R.mipmap.qp_orange);
            request.centerCrop();
            request.into(iconView);

            // Bottle type 0 shows the product and module names; any other type shows the fixed
            // deposit label before the module name.
            if (bean.getBottleType() == 0)
                nameView.setText(String.valueOf(bean.getProductName() + " " + bean.getModuleName()));
            else
                nameView.setText(String.valueOf("押金+液化气 " + bean.getModuleName()));


            numberView.setText(String.valueOf(bean.getQuantity()));
            priceView.setText(String.valueOf("¥" + bean.getTempPrice()));
            this.count = bean.getQuantity();

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((CustomerShoppingActivity) context).getSelectedCustomer() == null) {
                        ShopCartAdapter.this.showToast("请先选择客户");
                        return;
                    }

                    if (listener != null) {

                        // The add is refused once the cart total is above 8, e.g. a total of 8
                        // still allows a ninth bottle and a total of 9 shows the toast.
                        if (shopCart.getShoppingAccount() > 8) {

                            ShopCartAdapter.this.showToast("燃气产品最多选购9瓶");
                            return;
                        }

                        // The product is reported first; the shown count then rises while it is 8
                        // or less, so it stops at 9, and above that only the toast appears.
                        listener.onProductSelected(bean);
                        //限制正确代码
                        if (count <= 8)
                            numberView.setText(String.valueOf(++count));
                        else
                            ShopCartAdapter.this.showToast("燃气产品最多选购9瓶");

                    }
                }

            });

            reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((CustomerShoppingActivity) context).getSelectedCustomer() == null) {
                        ShopCartAdapter.this.showToast("请先选择客户");
                        return;
                    }

                    if (listener != null) {
                        // The shown count stops at 0, while onProductRemoved is called on every
                        // tap once a listener is set.
                        if (count > 0)
                            numberView.setText(String
                                    .valueOf(--count));
                        listener.onProductRemoved(bean);
                    }
                }
            });
        }
    }
}
