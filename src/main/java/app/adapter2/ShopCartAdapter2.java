/*
 * Lists product rows for a cart. Each row has a label, a formatted unit price and plus/minus
 * buttons that change a displayed count. On each bind, a holder copies the bean's quantity into
 * its own quantity field. The two button listeners update that counter and the number text, and
 * report the bean to the ProductListCallback set through setClickListener. With no callback set,
 * taps on either button do nothing.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.ShopCart;

import mvp.view.contract.ProductListCallback;

import java.util.ArrayList;

public class ShopCartAdapter2 extends BaseRecyclerAdapter {
    /**
     * Stays null until setClickListener is called; both button listeners check it before doing
     * anything.
     */
    private ProductListCallback clickListener;

    public ShopCartAdapter2(Context context, ShopCart shopCart) {
        super(context);
        new ArrayList<>();
    }

    public void setClickListener(ProductListCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopCartHolder)
            ((ShopCartHolder)holder).bindData(holder.getAdapterPosition(),
                    (ProductListBean.DataBean.RowsBean)data.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_cart, parent, false);
        return new ShopCartHolder(view, context, this);
    }

    class ShopCartHolder extends BaseViewHolder<ProductListBean.DataBean.RowsBean> {
        /**
         * 商品名称
         */
        TextView shopNameText;
        /**
         * 单价
         */
        TextView priceText;
        /**
         * 减
         */
        ImageView reduceButton;
        /**
         * 商品数量
         */
        TextView numberText;
        /**
         * 加
         */
        ImageView addButton;

        /**
         * Counter shared by the holder's two listeners and reset from bean.getQuantity() on every
         * bind. The bean's own quantity is never written here, so after a rebind the row shows
         * whatever the bean reports at that moment.
         */
        private int quantity = 0;

        public ShopCartHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View rootView) {
            shopNameText = rootView.findViewById(R.id.shop_name);
            priceText = rootView.findViewById(R.id.shop_price);
            reduceButton = rootView.findViewById(R.id.reduce);
            numberText = rootView.findViewById(R.id.number);
            addButton = rootView.findViewById(R.id.add);
        }

        @Override
        public void bindData(int i, ProductListBean.DataBean.RowsBean bean) {
            if (bean == null) return;
            // Flag 1 builds a rental label from the module name plus either the fixed gas name,
            // when productType equals 1 ignoring case, or the product's own name; any other flag
            // wraps the module name in the refill label.
            if (bean.getProductFlag() == 1) {
                shopNameText.setText(String.valueOf("租瓶 " + bean.getModuleName() + " " + ("1".equalsIgnoreCase(bean.getProductType()) ? "液化气" : bean.getProductName())));
            } else {
                shopNameText.setText(String.valueOf("加气" + bean.getModuleName() + "液化气"));
            }
            // Html.fromHtml renders the font spans; the shown price is the result of ShopCart.add
            // on the original price with 0.0 as its second argument.
            priceText.setText(Html.fromHtml("<font color='#333333'>单价:</font><font size = 12>¥</font>" +
                    "<font color='#FF5000'>" + ShopCart.add(bean.getOriginalPrice(),0.0) + "</font>"));
            numberText.setText(String.valueOf(bean.getQuantity()));
            quantity = bean.getQuantity();
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onProductSelected(bean);
                        // onProductSelected has already fired before this check, so it is reported
                        // even when the limit is reached. The counter rises only from 0 through 8,
                        // so 8 becomes 9; at 9 the toast appears and the number stays 9.
                        if (quantity <= 8) {
                            numberText.setText(String.valueOf(++quantity));
                        } else {
                            showToast("燃气产品最多选购9瓶");
                        }
                    }
                }
            });

            reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The counter stops at 0, but onProductRemoved is still called on every
                        // tap, including a tap at 0.
                        if (quantity > 0) {
                            numberText.setText(String.valueOf(--quantity));
                        }
                        clickListener.onProductRemoved(bean);
                    }
                }
            });
        }
    }
}
