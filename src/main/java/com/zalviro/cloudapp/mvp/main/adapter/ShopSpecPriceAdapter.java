/*
 * Lists a product's spec prices and lets the user edit each spec's price, and in price mode "1"
 * also its fill volume. getItemViewType and onCreateViewHolder work together. A null or empty list
 * still reports one item, of type 12, shown with the empty-record row, while any data gives type
 * 11 price rows. Each price holder owns a save presenter attached to itself. An edit updates the
 * bound item, asks the presenter to save, and shows loading on the hosting ShopManagerActivity.
 * The presenter's callbacks hide loading, and a successful result stores the returned id on the
 * item and rebinds the row.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.ShopManagerActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.AllProductPriceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.OrgSession;
import app.dialog.BaseDialog;
import app.dialog.InputDialog;
import app.main.view.StringDataView;
import app.bottle.register.presenter.ProductPriceSavePresenter;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;
import app.listener.InputConfirmListener;
import app.util.ScreenUtil;
import app.util2.FormatUtil;

public class ShopSpecPriceAdapter extends BaseRecyclerAdapter {


    /**
     * Only the value "1" (compared ignoring case) turns on the volume column; the empty default
     * and any other value hide it. Existing rows pick up a change only when they are rebound.
     */
    public String priceMode = "";

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public ShopSpecPriceAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds with getAdapterPosition rather than the position argument, so the data index is
        // the holder's current one.
        if (holder instanceof ShopSpecPriceHolder) {
            ((ShopSpecPriceHolder) holder).bindData(holder.getAdapterPosition(), (AllProductPriceBean.DataBean.PricesBean.ProdductPriceVOsBean) data.get(holder.getAdapterPosition()));
        } else if (holder instanceof PlaceholderHolder) {
            ((PlaceholderHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bindData(0, "没有相关记录");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 11 comes from getItemViewType when data has entries; any other type, which here is
        // 12, inflates the empty-record layout.
        if (viewType == 11) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_shop_spec_price, parent, false);
            return new ShopSpecPriceHolder(view, context, this);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view, context, this);
        }
    }

    /**
     * Holder with no views. Its constructor passes a null view, context and adapter to the base
     * class, and its binding and setup do nothing.
     */
    public class PlaceholderHolder extends BaseViewHolder {

        @Override
        public void bindData(int position, Object bean) {

        }

        @Override
        public void initViews(View view) {
        }

        protected PlaceholderHolder() {
            super(null, null, null);
        }
    }


    @Override
    public int getItemCount() {
        // Reports 1 for a null or empty list so the empty-record row still appears; 0 items gives
        // 1, and 3 items give 3.
        return data != null && data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return data == null || data.size() == 0 ? 12 : 11;
    }


    public class ShopSpecPriceHolder extends BaseViewHolder<AllProductPriceBean.DataBean.PricesBean.ProdductPriceVOsBean> implements StringDataView {

        @BindView(R.id.shop_title_tv)
        public TextView mShopTitleTv;
        @BindView(R.id.shop_spec_name_tv)
        public TextView mShopSpecNameTv;
        @BindView(R.id.shop_value_title_tv)
        public TextView mShopValueTitleTv;
        @BindView(R.id.shop_value_tv)
        public TextView mShopValueTv;
        @BindView(R.id.shop_value_ll)
        public LinearLayout mShopValueLl;
        @BindView(R.id.shop_spec_price_title_tv)
        public TextView mShopSpecPriceTitleTv;
        @BindView(R.id.shop_spec_price_tv)
        public TextView mShopSpecPriceTv;
        @BindView(R.id.shop_spec_price_ll)
        public LinearLayout mShopSpecPriceLl;
        @BindView(R.id.input_ll)
        public LinearLayout mInputLl;
        /**
         * Built on the first tap on the price cell and reused by this holder afterwards.
         */
        public InputDialog inputDialog;
        public ProductPriceSavePresenter presenter; // 保存价格数据
        /**
         * Item most recently bound to this holder; the price dialog's confirm handler and the save
         * result callback both work on it.
         */
        public AllProductPriceBean.DataBean.PricesBean.ProdductPriceVOsBean priceItem;

        public ShopSpecPriceHolder(View rootView, Context context, BaseRecyclerAdapter adapter) {
            super(rootView, context, adapter);
        }

        @Override
        public void initViews(View view) {
            ButterKnife.bind(this, view);
            // One presenter per holder, attached to this holder, which receives the save results
            // through the StringDataView methods below.
            presenter = new ProductPriceSavePresenter();
            presenter.attachView(this);
        }

        @Override
        public void bindData(int position, AllProductPriceBean.DataBean.PricesBean.ProdductPriceVOsBean item) {
            priceItem = item;
            if ("1".equalsIgnoreCase(priceMode)) {
                // Builds from the current params, which keeps width and height, before setting
                // weight 1.5 and a 15 dp end margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mInputLl.getLayoutParams());
                layoutParams.weight = 1.5f;
                layoutParams.setMarginEnd(ScreenUtil.dp2px(context, 15));
                mInputLl.setLayoutParams(layoutParams);
                mShopValueLl.setVisibility(View.VISIBLE);
                // The volume is formatted by FormatUtil, suffixed with kg, then trimmed.
                mShopValueTv.setText(String.valueOf(FormatUtil.formatMoney(item.getVolume()) + "kg").trim());
                mShopValueLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When OrgSession.getOpeNature() returns 1, the edit is refused with a
                        // toast and no dialog opens.
                        if (1 == OrgSession.getOpeNature()) {
                            ShopSpecPriceAdapter.this.showToast("直营店无法修改");
                            return;
                        }
                        // A new volume dialog is built on every tap. It is prefilled with the
                        // item's current volume, and its second title joins attribute name and
                        // value with no separator.
                        InputDialog volumeDialog = new InputDialog(context);
                        volumeDialog.limitInputFormat();
                        volumeDialog.setTitle("充装量设置");
                        volumeDialog.setInputText(item.getVolume());
                        volumeDialog.setTitle2(item.getAttrnames() + item.getAttrvaluenames());
                        volumeDialog.setInputListener(new InputConfirmListener() {
                            @Override
                            public void onConfirm(String param, BaseDialog baseDialog) {
                                // Updates the bound item first, then saves with the item's current
                                // price and the new volume as the last two arguments. The cast
                                // below needs the context to be a ShopManagerActivity.
                                item.setVolume(param);
                                presenter.saveProductPrice(item.getProdPriceId(), item.getProductId(), item.getId(), item.getPrice(), param);
                                baseDialog.dismiss();
                                ((ShopManagerActivity) context).showLoading("");
                            }
                        });
                        volumeDialog.show();
                    }
                });
            } else {
                // Other modes narrow the input area to weight 0.8 and remove the volume column
                // with GONE, so it takes no space.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mInputLl.getLayoutParams());
                layoutParams.weight = 0.8f;
                layoutParams.setMarginEnd(ScreenUtil.dp2px(context, 15));
                mInputLl.setLayoutParams(layoutParams);

                mShopValueLl.setVisibility(View.GONE);

            }

            // The price text is FormatUtil's formatted price prefixed with ¥, then trimmed.
            mShopSpecPriceTv.setText(String.valueOf("¥" + FormatUtil.formatMoney(item.getPrice())).trim());
            mShopTitleTv.setText(item.getAttrnames());
            mShopSpecNameTv.setText(item.getAttrvaluenames());
            mShopSpecPriceLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (1 == OrgSession.getOpeNature()) {
                        ShopSpecPriceAdapter.this.showToast("直营店无法修改");
                        return;
                    }
                    // The first tap builds and configures the dialog, wires its confirm handler
                    // and shows it. Later taps refresh its text and title from this bind's item
                    // and show it, or do nothing if it is already on screen.
                    if (inputDialog == null) {
                        inputDialog = new InputDialog(context);
                        inputDialog.limitInputFormat();
                        inputDialog.setInputText(item.getPrice());
                        inputDialog.setTitle2(item.getAttrnames() + item.getAttrvaluenames());
                        inputDialog.setTitle("价格设置");
                    } else {
                        inputDialog.setInputText(item.getPrice());
                        inputDialog.setTitle2(item.getAttrnames() + item.getAttrvaluenames());

                        if (inputDialog.isShowing()) {
                            return;
                        }
                        inputDialog.show();
                        return;
                    }
                    // the dialog is reused across rebinds, so it works on the currently bound item
                    inputDialog.setInputListener(new InputConfirmListener() {
                        @Override
                        public void onConfirm(String param, BaseDialog baseDialog) {
                            // A price save passes the new price and the item's stored volume, the
                            // reverse of the volume path's arguments.
                            priceItem.setPrice(param); //设置回items 价格
                            presenter.saveProductPrice(priceItem.getProdPriceId(), priceItem.getProductId(), priceItem.getId(), param, priceItem.getVolume());
                            baseDialog.dismiss();
                            ((ShopManagerActivity) context).showLoading("");
                        }
                    });
                    inputDialog.show();
                }
            });
        }

        /**
         * Hides the hosting activity's loading indicator and shows the message as a toast.
         */
        @Override
        public void showStringMessage(String message) {
            ((ShopManagerActivity) context).dismissLoading();
            ShopSpecPriceAdapter.this.showToast(message);
        }

        @Override
        public Context getContext() {
            return context;
        }

        /**
         * Hides loading, stores the returned data as the item's price record id so later saves
         * send it, and rebinds this row to show the saved values.
         */
        @Override
        public void showStringResult(StringDataBean stringDataBean) {
            ((ShopManagerActivity) context).dismissLoading();
            priceItem.setProdPriceId(stringDataBean.getData());
            notifyItemChanged(getAdapterPosition());
        }
    }

}
