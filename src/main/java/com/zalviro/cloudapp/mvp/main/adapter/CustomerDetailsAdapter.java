/*
 * Feeds a RecyclerView on the customer detail screen from one mixed list, choosing a row type from
 * the position and the element's class. The first element is shown as the customer header, a List
 * as held bottles, later CustomerDetailBean.DataBean elements as price tables, and order rows as
 * order lines. The header and price holders each attach their own CustomerPricePresenter and act
 * as its view. Switching the audit status or editing a price calls that presenter and shows
 * loading on the host activity. The callbacks then reload the details through the activity's
 * presenter. Those holders cast their context to CustomerDetailsActivity when they do this.
 */
package com.zalviro.cloudapp.mvp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.widget.SwitchButton;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CustomerBottleInfoView;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerPriceBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.statistics.activity.AddCustomerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerDetailsActivity;

import app.base.ApiResult;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.PrefsHelper;
import ui.dialog.ImageDialog;
import app.bottle.register.presenter.CustomerPricePresenter;
import app.main.view.CustomerPriceView;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.orders.adapter.EmptyViewHolder;
import app.dialog.BaseDialog;
import app.dialog.ImageScaleDialog;
import app.dialog.InputDialog;
import app.listener.InputConfirmListener;
import app.util.PhoneUtil;
import app.util.ScreenUtil;

import java.util.List;

public class CustomerDetailsAdapter extends BaseRecyclerAdapter {
    /**
     * Set to true after a successful price change and read through getNeedsRefresh. Nothing in
     * this adapter sets it back to false.
     */
    private boolean mNeedsRefresh = false;

    /**
     * Customer status seen at the last header bind, true when the status is "1". Because it lives
     * on the adapter, every header holder shares it. The switch listener and the failure callback
     * compare against it to tell a user toggle from a reset.
     */
    private boolean mStatusEnabled = false;

    public CustomerDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * Maps a position to 10 (header, always position 0 when data is non-empty), 11 (a List, the
     * bottle block), 12 (a later DataBean, the price table), 13 (an order row) or 14. An empty
     * list or an element of any other class gives 14. E.g. data [detail, bottles, detail, order]
     * gives 10, 11, 12, 13.
     */
    public int getItemViewType(int i) {
        if (this.data.size() > 0) {
            if (i == 0) {
                return 10;
            }
            if (this.data.get(i) instanceof List) {
                return 11;
            }
            if (this.data.get(i) instanceof CustomerDetailBean.DataBean) {
                return 12;
            }
            if (this.data.get(i) instanceof OrderListBean.DataBean.RowsBean) {
                return 13;
            }
        }
        return 14;
    }
    public boolean getNeedsRefresh() {
        return this.mNeedsRefresh;
    }
    /**
     * Binds by holder class and casts the element, so each position must still hold the class
     * getItemViewType saw; position 0 must be a DataBean. The position comes from
     * getAdapterPosition rather than i. EmptyViewHolder rows get no binding.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CustomerInfoHolder) {
            ((CustomerInfoHolder) viewHolder).bindData(viewHolder.getAdapterPosition(), (CustomerDetailBean.DataBean) this.data.get(viewHolder.getAdapterPosition()));
            // Both the listener null check and the NO_POSITION check run at click time. A row
            // removed after binding therefore does not report a stale index.
            viewHolder.itemView.setOnClickListener(view -> {
                if (this.itemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    this.itemClickListener.onItemClick(viewHolder.getAdapterPosition(), this.data.get(viewHolder.getAdapterPosition()));
                }
            });
        } else if (viewHolder instanceof PriceInfoHolder) {
            ((PriceInfoHolder) viewHolder).bindData(viewHolder.getAdapterPosition(), (CustomerDetailBean.DataBean) this.data.get(viewHolder.getAdapterPosition()));
        } else if (viewHolder instanceof CustomerDetailsOrderListHolder) {
            ((CustomerDetailsOrderListHolder) viewHolder).bindData(viewHolder.getAdapterPosition(), (OrderListBean.DataBean.RowsBean) this.data.get(viewHolder.getAdapterPosition()));
            viewHolder.itemView.setOnClickListener(view -> {
                if (this.itemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    this.itemClickListener.onItemClick(viewHolder.getAdapterPosition(), this.data.get(viewHolder.getAdapterPosition()));
                }
            });
        } else if (viewHolder instanceof CustomerBottleHolder){
            ((CustomerBottleHolder) viewHolder).bindData(viewHolder.getAdapterPosition(), (List<CustomerDetailBean.DataBean.CustBottleBean>) this.data.get(viewHolder.getAdapterPosition()));
        }
    }
    /**
     * Inflates one layout per type, without attaching it to the parent. A type outside 10–14
     * returns null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from2 = LayoutInflater.from(this.context);
        RecyclerView.ViewHolder viewHolder = null;
        if (i == 10) {
            viewHolder = new CustomerInfoHolder(from2.inflate(R.layout.item_customer_details_customer_info, viewGroup, false), this.context, this);
        } else if (i == 12) {
            viewHolder = new PriceInfoHolder(from2.inflate(R.layout.item_customer_details_price_info, viewGroup, false), this.context, this);
        } else if (i == 13) {
            viewHolder = new CustomerDetailsOrderListHolder(from2.inflate(R.layout.item_customer_details_order, viewGroup, false), this.context, this);
        } else if (i == 11) {
            viewHolder = new CustomerBottleHolder(from2.inflate(R.layout.item_customer_details_bottle, viewGroup, false), this.context, this);
        } else if (i == 14){
            viewHolder = new EmptyViewHolder(from2.inflate(R.layout.item_empty, viewGroup, false), this.context, this);
        }
        return viewHolder;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.mNeedsRefresh = needsRefresh;
    }
    /**
     * Header row showing the avatar, name, code, phone, referrer, member card, default address and
     * class label. For class "2" customers it also shows the audit status switch and the company
     * line. It is also the CustomerPriceView for status changes; only showCustomerPriceStatus does
     * work here.
     */
    public class CustomerInfoHolder extends BaseViewHolder<CustomerDetailBean.DataBean> implements CustomerPriceView {

        private ImageView mCustomerHeadLabelIv;

        private TextView mCustomerName;

        private TextView mCustomerLabel;

        private TextView mCustomerNo;

        private TextView mReferrerName;

        private TextView mCustomerPhone;

        private ImageView mToDetailsIv;

        private TextView auditStatusTv;
        private RelativeLayout businessLicenseRl;
        private TextView mCustomerAddress;
        private RelativeLayout weChat_qrCode;
        private SwitchButton auditStatusSwitch;
        private CustomerPricePresenter presenter;

        private TextView memberCard;
        private View line3;

        private TextView companyAddress;
        private View line4;
        private LinearLayout auditStatusLl;

        public CustomerInfoHolder(View view, Context context, BaseRecyclerAdapter mAdapter) {
            super(view, context,mAdapter);
        }
        @Override
        public void initViews(View view) {
            // The presenter is created and attached once per holder, not once per bind, so every
            // rebind of this holder reuses it.
            presenter = new CustomerPricePresenter();
            presenter.attachView(this);
            this.mCustomerHeadLabelIv = view.findViewById(R.id.customer_label_iv);
            this.mCustomerName = view.findViewById(R.id.customer_name_tv);
            this.mCustomerLabel = view.findViewById(R.id.customerLabel_tv);
            this.mCustomerNo = view.findViewById(R.id.customer_no_tv);
            this.mReferrerName = view.findViewById(R.id.referrerName);
            this.mCustomerPhone = view.findViewById(R.id.customer_phone_tv);
            this.mToDetailsIv = view.findViewById(R.id.to_details_iv);
            TextView mCustomerRemark = view.findViewById(R.id.customer_remark_tv);
            LinearLayout mCertificatesLl = view.findViewById(R.id.certificates_ll);
            ImageView mCertificatePositiveIv = view.findViewById(R.id.certificates_positive_iv);
            ImageView mCertificateBackIv = view.findViewById(R.id.certificates_back_iv);
            View mLine = view.findViewById(R.id.line);
            this.mCustomerAddress = view.findViewById(R.id.customer_address_tv);
            this.weChat_qrCode = view.findViewById(R.id.weChat_qrCode);
            TextView name_tv = view.findViewById(R.id.name_tv);
            TextView goto_tv = view.findViewById(R.id.goto_tv);
            ImageView qr_code_iv = view.findViewById(R.id.qr_code_iv);
            ImageView more = view.findViewById(R.id.more);
            LinearLayout businessJurisdiction = view.findViewById(R.id.businessJurisdiction);
            this.businessLicenseRl = view.findViewById(R.id.businessLicenseRl);
            TextView businessLicenseTitle = view.findViewById(R.id.businessLicenseTitle);
            ImageView img_src = view.findViewById(R.id.img_src);
            ImageView toBigImage = view.findViewById(R.id.toBigImage);
            this.line3 = view.findViewById(R.id.line3);
            this.auditStatusLl = view.findViewById(R.id.auditStatusLl);
            this.auditStatusTv = view.findViewById(R.id.auditStatusTv);
            this.auditStatusSwitch = view.findViewById(R.id.auditStatusSwitch);
            this.companyAddress = view.findViewById(R.id.companyAddress);
            this.memberCard = view.findViewById(R.id.memberCard);
            this.line4 = view.findViewById(R.id.line4);
        }

        @Override
        public void bindData(int position, CustomerDetailBean.DataBean item) {
            // Glide uses the default customer head as both placeholder and error image,
            // cross-fades over 1000 ms and center-crops into the label view.
            com.bumptech.glide.DrawableTypeRequest headRequest = com.bumptech.glide.Glide.with(this.context).load(item.getHeadimgurl());
            headRequest.placeholder(R.mipmap.icon_customer_head);
            headRequest.crossFade(1000);
            headRequest.error(R.mipmap.icon_customer_head);
            headRequest.centerCrop();
            headRequest.into(this.mCustomerHeadLabelIv);
            this.mCustomerName.setText(item.getName());
            this.mCustomerNo.setText(item.getCustomerCode());
            this.mCustomerPhone.setText(item.getPhone());
            // A null referrer clears the text, but an empty referrer name still gets the prefix.
            this.mReferrerName.setText(item.getReferrerName() != null ? "推荐人:" + item.getReferrerName() : "");
            // TextUtils.isEmpty treats null and "" alike, so in both cases the card line and its
            // click target are hidden.
            if (!TextUtils.isEmpty(item.getMemberCard())) {
                memberCard.setVisibility(View.VISIBLE);
                memberCard.setText(String.valueOf("卡号:" + item.getMemberCard()));
            } else {
                memberCard.setVisibility(View.GONE);
            }


            this.businessLicenseRl.setVisibility(View.GONE);
            // Audit controls and the company line appear only for customer class id "2". Every
            // other class hides both, along with their dividers, in the else branch.
            if ("2".equalsIgnoreCase(item.getCustomerClassId())) {
                // Only statuses "1" and "3" set a label; any other value leaves auditStatusTv
                // unchanged. A null status throws from the string switch.
                switch (item.getCustomerStatus()) {
                    case "1":
                        auditStatusTv.setText("启用");
                        break;
                    case "3":
                        auditStatusTv.setText("待审核");
                        break;
                }
                line3.setVisibility(View.VISIBLE);
                this.auditStatusLl.setVisibility(View.VISIBLE);
                // mStatusEnabled is updated before the listener is attached, so the listener
                // compares against the status the server last reported.
                if ("1".equals(item.getCustomerStatus())) {
                    mStatusEnabled = true;
                    auditStatusSwitch.setChecked(true);
                } else {
                    mStatusEnabled = false;
                    auditStatusSwitch.setChecked(false);
                }
                // Acts only when the new state differs from the bound one: switching off while
                // enabled sends "3", and switching on while disabled sends "1". The label changes
                // at once, while the loading indicator waits for showCustomerPriceStatus. A reset
                // back to the bound state matches mStatusEnabled and sends nothing.
                auditStatusSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (mStatusEnabled) {
                            if (!isChecked) {
                                presenter.updateCustomerStatus(item.getId(), auditStatusSwitch.isChecked() ? "1" : "3");
                                ((CustomerDetailsActivity) context).showLoading("");
                                auditStatusTv.setText(auditStatusSwitch.isChecked() ? "启用" : "待审核");
                            }
                        } else {
                            if (isChecked) {
                                presenter.updateCustomerStatus(item.getId(), auditStatusSwitch.isChecked() ? "1" : "3");
                                ((CustomerDetailsActivity) context).showLoading("");
                                auditStatusTv.setText(auditStatusSwitch.isChecked() ? "启用" : "待审核");
                            }
                        }
                    }
                });
                if (item.getBillingInfo() == null) {
                    this.businessLicenseRl.setVisibility(View.GONE);
                } else {
                    this.businessLicenseRl.setVisibility(View.GONE);
                    this.businessLicenseRl.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (item.getBillingInfo() != null) {
                                String str = item.getBillingInfo().getBusinessLicenseImg();
                                if (str == null) {
                                    CustomerDetailsAdapter.this.showToast("未上传营业执照");
                                    return;
                                }
                                // Only onResourceReady is overridden, so the dialog appears only
                                // once Glide delivers a bitmap.
                                final ImageScaleDialog imageScaleDialog = new ImageScaleDialog(CustomerInfoHolder.this.context);
                                com.bumptech.glide.BitmapTypeRequest<String> bitmapRequest = com.bumptech.glide.Glide.with(CustomerInfoHolder.this.context).load(str).asBitmap();
                                bitmapRequest.placeholder(R.mipmap.default_gas_pic);
                                bitmapRequest.error(R.mipmap.default_gas_pic);
                                bitmapRequest.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                                        imageScaleDialog.setImage(bitmap);
                                        imageScaleDialog.show();
                                    }
                                });
                            }
                        }
                    });
                }
                // The company line shows only when billing info holds a non-empty company name.
                // The label part is colored through Html.fromHtml, and the name follows as plain
                // text.
                if (item.getBillingInfo() != null) {
                    if (!TextUtils.isEmpty(item.getBillingInfo().getCompanyName())) {
                        line4.setVisibility(View.VISIBLE);
                        companyAddress.setVisibility(View.VISIBLE);
                        companyAddress.setText(Html.fromHtml("<font color='#262626'>公司/单位:</font>" + item.getBillingInfo().getCompanyName()));
                    } else {
                        line4.setVisibility(View.GONE);
                        companyAddress.setVisibility(View.GONE);
                    }

                } else {
                    line4.setVisibility(View.GONE);
                    companyAddress.setVisibility(View.GONE);
                }
            } else {
                line3.setVisibility(View.GONE);
                this.auditStatusLl.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                companyAddress.setVisibility(View.GONE);
            }

            // Captured now for the QR click handler below.
            final String referrerImgUrl = item.getReferrerImgUrl();
            List<CustomerDetailBean.DataBean.AddressesBean> mAddressesBeans = item.getAddresses();
            // Every address whose isDefault is "1" writes the text, so the last such entry wins,
            // and null parts are skipped. E.g. province P, city null, district D, address 12 gives
            // "PD12". With no default address the text is not set in this bind.
            if (mAddressesBeans != null && mAddressesBeans.size() > 0) {
                for (int i = 0; i < mAddressesBeans.size(); i++) {
                    CustomerDetailBean.DataBean.AddressesBean bean = mAddressesBeans.get(i);
                    if ("1".equalsIgnoreCase(bean.getIsDefault())) {
                        String str = "";
                        String provinceName = bean.getProvinceName();
                        String cityName = bean.getCityName();
                        String address = bean.getAddress();
                        String districtName = bean.getDistrictName();
                        if (provinceName != null) {
                            str = "" + provinceName;
                        }
                        if (cityName != null) {
                            str = str + cityName;
                        }
                        if (districtName != null) {
                            str = str + districtName;
                        }
                        if (address != null) {
                            str = str + address;
                        }
                        this.mCustomerAddress.setText(str);
                    }
                }
            }
            // Dials whatever the phone view shows at click time, trimmed.
            this.mCustomerPhone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    PhoneUtil.callPhone(CustomerDetailsAdapter.CustomerInfoHolder.this.context, CustomerDetailsAdapter.CustomerInfoHolder.this.mCustomerPhone.getText().toString().trim());
                }
            });

            this.weChat_qrCode.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showQrDialog("订气专属",referrerImgUrl);
                }
            });
            this.memberCard.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The QR image address is the base read from PrefsHelper plus a path carrying
                    // the card number and the session token as query parameters. It is built at
                    // click time, so the current token is used.
                    String image = PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/Customer/showCardQRImage?userCardNo=" + item.getMemberCard() + "&token=" + UserSession.getToken();
                    showQrDialog("供气卡",image);
                }
            });
            this.mToDetailsIv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    openEditActivity(item);
                }
            });
            // Requires a class name of at least two characters, since substring throws otherwise.
            // The first two characters choose the colors: five known prefixes map c to 0–4, and
            // any other prefix leaves c at -1 and keeps the current colors.
            String str = item.getCustomerClassName().substring(0, 2);
            this.mCustomerLabel.setText(str);
            int c = -1;
            switch (str) {
                case "居民":
                    c = 0;
                    break;
                case "非居":
                    c = 1;
                    break;
                case "商业":
                    c = 2;
                    break;
                case "批发":
                    c = 3;
                    break;
                case "门店":
                    c = 4;
                    break;
            }
            if (c == 0) {
                this.mCustomerLabel.setTextColor(ContextCompat.getColor(this.context, R.color.blue_267EC1));
                this.mCustomerLabel.setBackgroundColor(ContextCompat.getColor(this.context, R.color.blue_42267EC1));
            } else if (c == 1) {
                this.mCustomerLabel.setTextColor(ContextCompat.getColor(this.context, R.color.blue_00C4C6));
                this.mCustomerLabel.setBackgroundColor(ContextCompat.getColor(this.context, R.color.blue_4200C4C6));
            } else if (c == 2) {
                this.mCustomerLabel.setTextColor(ContextCompat.getColor(this.context, R.color.orange_F29F4C));
                this.mCustomerLabel.setBackgroundColor(ContextCompat.getColor(this.context, R.color.orange_42F29F4C));
            } else if (c == 3) {
                this.mCustomerLabel.setTextColor(ContextCompat.getColor(this.context, R.color.RED_E56D78));
                this.mCustomerLabel.setBackgroundColor(ContextCompat.getColor(this.context, R.color.red_42E56D78));
            } else if (c == 4) {
                this.mCustomerLabel.setTextColor(ContextCompat.getColor(this.context, R.color.violet_7650F1));
                this.mCustomerLabel.setBackgroundColor(ContextCompat.getColor(this.context, R.color.violet_427650F1));
            }
        }
        /**
         * Builds the title from the given prefix plus a fixed suffix, clears the sub-title and
         * hides the price line before loading the image.
         */
        private void showQrDialog(String title,String url) {
            ImageDialog imageDialog = new ImageDialog(context);
            imageDialog.setTitle(title+"二维码");
            imageDialog.setChildTitle("");
            imageDialog.setPriceVisible(false);
            imageDialog.loadImage(url);
            imageDialog.show();
        }
        @Override
        public void showCustomerPrice(CustomerPriceBean dataBean) {

        }

        @Override
        public void showCustomerPriceMessage(String msg) {

        }

        /**
         * On success the activity reloads via its presenter before the loading indicator is
         * dismissed. Otherwise the indicator is dismissed, the switch and label return to the
         * bound status and the message is shown. The context must be a CustomerDetailsActivity.
         */
        @Override
        public void showCustomerPriceStatus(ApiResult t) {
            if (t.isSuccess()) {
                ((CustomerDetailsActivity) this.context).presenter.loadCustomerDetail(((CustomerDetailsActivity) this.context).getCustomerId(), ((CustomerDetailsActivity) this.context).getUserOrgCode());
                ((CustomerDetailsActivity) this.context).dismissLoading();
            } else {
                ((CustomerDetailsActivity) this.context).dismissLoading();
                // If the switch reports this reset to its listener, the new state equals
                // mStatusEnabled, so no second request is sent.
                auditStatusSwitch.setChecked(mStatusEnabled);
                auditStatusTv.setText(mStatusEnabled ? "启用" : "待审核");
                CustomerDetailsAdapter.this.showToast(t.getMsg());
            }
        }
        @Override
        public Context getContext() {
            return context;
        }

        /**
         * Passes the whole bound DataBean under the "CustomerInfoBean" extra. putExtra accepts it
         * only because the bean is Serializable or Parcelable.
         */
        private void openEditActivity(CustomerDetailBean.DataBean item) {
            Intent intent = new Intent(this.context, AddCustomerActivity.class);
            intent.putExtra("CustomerInfoBean", item);
            this.context.startActivity(intent);
        }
    }

    /**
     * Price table row with a grid of customer prices and a grid of weight prices. Each price cell
     * opens an input dialog unless the organisation's operating nature is 1. Saves go through
     * savePrices and return through showCustomerPrice or showCustomerPriceMessage.
     */
    public class PriceInfoHolder extends BaseViewHolder<CustomerDetailBean.DataBean> implements CustomerPriceView {

        private CustomerPricePresenter presenter;
        private LinearLayout gasPriceContainerLl;

        private LinearLayout valuePriceContainerLl;

        /**
         * Price list of the bound customer. updatePriceAttr reads its type "2" entries to rebuild
         * the full price string.
         */
        List<CustomerDetailBean.DataBean.CustPriceListBean> priceList;
        /**
         * Id of the bound customer, sent with every price save.
         */
        private String customerId;
        public PriceInfoHolder(View view, Context context, BaseRecyclerAdapter mAdapter) {
            super(view, context,mAdapter);
        }
        @Override
        public void initViews(View view) {
            presenter = new CustomerPricePresenter();
            presenter.attachView(this);
            this.gasPriceContainerLl = view.findViewById(R.id.bottle_price_container_ll);
            this.valuePriceContainerLl = view.findViewById(R.id.value_price_container_ll);
        }

        @Override
        public void bindData(int position, CustomerDetailBean.DataBean item) {
            customerId = item.getId();
            // Both containers are cleared first, because a holder can be rebound and addPriceRow
            // only appends.
            gasPriceContainerLl.removeAllViews();
            valuePriceContainerLl.removeAllViews();
            this.priceList = item.getCustPriceList();
            // each row shows up to two prices
            if (priceList != null && priceList.size() > 0) {
                // i counts rows for the top-border test, while j advances two entries per row.
                // E.g. with 3 entries, row 0 takes entries 0 and 1 and row 1 takes entry 2 with a
                // null right side. j is then 3, so the loop ends.
                for (int i = 0,j = 0; i < priceList.size() && j < priceList.size(); i++) {
                    addPriceRow(gasPriceContainerLl, i, priceList.get(j++), j < priceList.size() ? priceList.get(j++) : null);
                }
            }
            // The weight grid always gets at least one row, since a null or empty list falls back
            // to a placeholder. An empty customer price list, by contrast, leaves its grid empty.
            final List<CustomerDetailBean.DataBean.CustPriceListBean> mCustWeightPriceList = item.getCustWeightPrices();
            if (mCustWeightPriceList != null) {
                if (mCustWeightPriceList.size() > 0) {
                    for (int i = 0, j = 0; i < mCustWeightPriceList.size() && j < mCustWeightPriceList.size(); i++) {
                        addPriceRow(valuePriceContainerLl, i, mCustWeightPriceList.get(j++), j < mCustWeightPriceList.size() ? mCustWeightPriceList.get(j++) : null);
                    }
                } else {
                    addEmptyPriceRow();
                }
            } else {
                addEmptyPriceRow();
            }
        }

        /**
         * Placeholder for the weight grid. Price type "1" makes the label read currency/unit, and
         * price "-" becomes an empty input in the edit dialog.
         */
        private void addEmptyPriceRow(){
            CustomerDetailBean.DataBean.CustPriceListBean  custPriceListBean = new CustomerDetailBean.DataBean.CustPriceListBean();
            custPriceListBean.setPriceType("1");
            custPriceListBean.setCurrency("元");
            custPriceListBean.setUnitName("KG");
            custPriceListBean.setPrice("-");
            addPriceRow(valuePriceContainerLl, 0, custPriceListBean, null);
        }
        /**
         * Success callback of savePrices: reloads the details through the activity's presenter,
         * sets the adapter's refresh flag and shows a success toast.
         */
        @Override
        public void showCustomerPrice(CustomerPriceBean dataBean) {
            ((CustomerDetailsActivity) this.context).presenter.loadCustomerDetail(((CustomerDetailsActivity) this.context).getCustomerId(), ((CustomerDetailsActivity) this.context).getUserOrgCode());
            setNeedsRefresh(true);
            CustomerDetailsAdapter.this.showToast("改价成功");
        }

        /**
         * Message callback: dismisses the loading shown by updatePriceAttr and shows the server
         * message.
         */
        @Override
        public void showCustomerPriceMessage(String msg) {
            ((CustomerDetailsActivity) this.context).dismissLoading();
            CustomerDetailsAdapter.this.showToast(msg);
        }

        @Override
        public void showCustomerPriceStatus(ApiResult t) {

        }
        @Override
        public Context getContext() {
            return context;
        }
        /**
         * Each call appends up to three rows to layout: a top border (first row only), the content
         * row, and a bottom border. leftPrice fills the left pair of cells and rightPrice the right
         * pair. With rightPrice null the right side is made of invisible placeholders, so column
         * widths stay aligned.
         */
        private void addPriceRow(LinearLayout layout, int rowIndex, Object leftPrice, Object rightPrice) {
            LinearLayout linearLayout2 = new LinearLayout(this.context);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            // Top and bottom borders are split into two equal halves so the right half can be
            // hidden when there is no right price. The same two LayoutParams objects serve both
            // border rows.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(this.context, 1), 1.0f);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(this.context, 1), 1.0f);
            if (rowIndex == 0) {
                View view = new View(this.context);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
                linearLayout2.addView(view);
                View view2 = new View(this.context);
                view2.setLayoutParams(layoutParams2);
                view2.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
                if (rightPrice == null) {
                    view2.setVisibility(View.INVISIBLE);
                }
                linearLayout2.addView(view2);
            }
            layout.addView(linearLayout2);
            LinearLayout linearLayout3 = new LinearLayout(this.context);
            linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
            // Every 1 dp vertical separator shares this LayoutParams. Label cells get weight 2 and
            // price cells weight 3, each 40 dp high, so a full row splits 2:3:2:3.
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ScreenUtil.dp2px(this.context, 1), LinearLayout.LayoutParams.MATCH_PARENT);
            View view3 = new View(this.context);
            view3.setLayoutParams(layoutParams4);
            view3.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
            linearLayout3.addView(view3);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(this.context, 40), 2.0f);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, ScreenUtil.dp2px(this.context, 40), 3.0f);
            layoutParams5.gravity = Gravity.CENTER;
            layoutParams6.gravity = Gravity.CENTER;
            final TextView textView = new TextView(this.context);
            textView.setTextSize(14.0f);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams5);
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_33_color));
            textView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_E5));
            // With price type "1" the left label shows currency/unit, e.g. 元/KG; any other type
            // shows the product attribute name.
            if (leftPrice instanceof CustomerDetailBean.DataBean.CustPriceListBean) {
                if ("1".equalsIgnoreCase(((CustomerDetailBean.DataBean.CustPriceListBean) leftPrice).getPriceType())) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(((CustomerDetailBean.DataBean.CustPriceListBean) leftPrice).getCurrency());
                    sb.append("/");
                    sb.append(((CustomerDetailBean.DataBean.CustPriceListBean) leftPrice).getUnitName());
                    textView.setText(sb.toString());
                } else {
                    textView.setText(String.valueOf(((CustomerDetailBean.DataBean.CustPriceListBean) leftPrice).getProductAttrName()));
                }
            }
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.GRAY_66));
            linearLayout3.addView(textView);
            View view4 = new View(this.context);
            view4.setLayoutParams(layoutParams4);
            view4.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
            linearLayout3.addView(view4);
            final TextView textView2 = new TextView(this.context);
            textView2.setTextSize(14.0f);
            textView2.setLayoutParams(layoutParams6);
            textView2.setGravity(Gravity.CENTER);
            textView2.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            textView2.setTextColor(ContextCompat.getColor(this.context, R.color.blue_2594F1));
            if(leftPrice instanceof CustomerDetailBean.DataBean.CustPriceListBean) {
                textView2.setText(((CustomerDetailBean.DataBean.CustPriceListBean) leftPrice).getPrice());
            }
            linearLayout3.addView(textView2);
            // Declared final so the right cell's click handler can read the right label as the
            // dialog subtitle.
            final TextView textView3;
            if (rightPrice != null) {
                View view5 = new View(this.context);
                view5.setLayoutParams(layoutParams4);
                view5.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
                linearLayout3.addView(view5);
                TextView textView4 = new TextView(this.context);
                textView4.setTextSize(14.0f);
                textView4.setLayoutParams(layoutParams5);
                // The right label always uses the product attribute name, without the price type
                // check done on the left.
                if (rightPrice instanceof CustomerDetailBean.DataBean.CustPriceListBean) {
                    textView4.setText(String.valueOf(((CustomerDetailBean.DataBean.CustPriceListBean) rightPrice).getProductAttrName()));
                }
                textView4.setTextColor(ContextCompat.getColor(this.context, R.color.text_33_color));
                textView4.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_E5));
                textView4.setGravity(Gravity.CENTER);
                linearLayout3.addView(textView4);
                textView3 = textView4;
                View view6 = new View(this.context);
                view6.setLayoutParams(layoutParams4);
                view6.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
                linearLayout3.addView(view6);
                TextView textView5 = new TextView(this.context);
                textView5.setTextSize(14.0f);
                textView5.setLayoutParams(layoutParams6);
                textView5.setGravity(Gravity.CENTER);
                textView5.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
                textView5.setTextColor(ContextCompat.getColor(this.context, R.color.blue_2594F1));
                if (rightPrice instanceof CustomerDetailBean.DataBean.CustPriceListBean) {
                    textView5.setText(((CustomerDetailBean.DataBean.CustPriceListBean) rightPrice).getPrice());
                }
                linearLayout3.addView(textView5);
                textView5.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Operating nature 1 blocks edits with a toast. Otherwise the dialog opens
                        // prefilled with the current price, and "-" becomes an empty input.
                        if (1 == OrgSession.getOpeNature()) {
                            CustomerDetailsAdapter.this.showToast("直营无法修改");
                        }else{
                            InputDialog inputDialog = new InputDialog(PriceInfoHolder.this.context);
                            inputDialog.setTitle("价格修改");
                            inputDialog.setInputText("-".equalsIgnoreCase(textView5.getText().toString().trim()) ? "" : textView5.getText().toString().trim());
                            inputDialog.setTitle2(textView3.getText().toString().trim());
                            inputDialog.setInputListener(new InputConfirmListener() {
                                @Override
                                public void onConfirm(String str, BaseDialog baseDialog) {
                                    // Saves only when the right price is a CustPriceListBean; the
                                    // dialog closes either way.
                                    if (rightPrice instanceof CustomerDetailBean.DataBean.CustPriceListBean) {
                                        updatePriceAttr(str, ((CustomerDetailBean.DataBean.CustPriceListBean) rightPrice).getProductAttrId());
                                    }
                                    baseDialog.dismiss();
                                }
                            });
                            inputDialog.show();
                        }
                    }
                });
                // Closing 1 dp separator after the right price cell.
                view6 = new View(this.context);
                view6.setLayoutParams(layoutParams4);
                view6.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
                linearLayout3.addView(view6);
            } else {
                // The separator here stays visible, so a half row still shows the left price
                // cell's right edge.
                View view7 = new View(this.context);
                view7.setLayoutParams(layoutParams4);
                view7.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
                linearLayout3.addView(view7);
                TextView textView6 = new TextView(this.context);
                textView6.setLayoutParams(layoutParams5);
                textView6.setVisibility(View.INVISIBLE);
                linearLayout3.addView(textView6);
                TextView textView7 = new TextView(this.context);
                textView7.setLayoutParams(layoutParams6);
                textView7.setVisibility(View.INVISIBLE);
                linearLayout3.addView(textView7);
            }
            layout.addView(linearLayout3);
            // Unlike the top border, this row is added after every content row. That is why rows
            // after the first need no top line of their own.
            LinearLayout linearLayout4 = new LinearLayout(this.context);
            ImageView imageView = new ImageView(this.context);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
            linearLayout4.addView(imageView);
            ImageView imageView2 = new ImageView(this.context);
            imageView2.setLayoutParams(layoutParams2);
            imageView2.setBackgroundColor(ContextCompat.getColor(this.context, R.color.GRAY_C8C7CC));
            if (rightPrice == null) {
                imageView2.setVisibility(View.INVISIBLE);
            }
            linearLayout4.addView(imageView2);
            layout.addView(linearLayout4);
            // This mirrors the right cell's handler. The edit applies to leftPrice's product
            // attribute id.
            textView2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (1 == OrgSession.getOpeNature()) {
                        CustomerDetailsAdapter.this.showToast("直营无法修改");
                    }else{
                        if (leftPrice instanceof CustomerDetailBean.DataBean.CustPriceListBean) {
                            InputDialog inputDialog = new InputDialog(PriceInfoHolder.this.context);
                            inputDialog.setTitle("价格修改");
                            inputDialog.setInputText("-".equalsIgnoreCase(textView2.getText().toString().trim()) ? "" : textView2.getText().toString().trim());
                            inputDialog.setTitle2(textView.getText().toString().trim());
                            inputDialog.setInputListener(new InputConfirmListener() {
                                public void onConfirm(String str, BaseDialog baseDialog) {
                                    updatePriceAttr(str, ((CustomerDetailBean.DataBean.CustPriceListBean) leftPrice).getProductAttrId());
                                    baseDialog.dismiss();
                                }
                            });
                            inputDialog.show();
                        }
                    }
                }
            });
        }
        /**
         * Builds matching comma lists of attribute ids and prices for savePrices. With attrId
         * null, the price string is just price and the id list is empty. Otherwise it walks the
         * type "2" entries, substituting price for the matching id. E.g. A=10, B=20, editing B to
         * 25 gives ids "A,B," and prices "10,25,". An unmatched id C at 30 is appended without a
         * trailing comma: "A,B,C" and "10,20,30". A null or empty priceList leaves both strings
         * empty.
         */
        private void updatePriceAttr(String price, String attrId) {
            StringBuilder sb = new StringBuilder();
            sb.append(attrId == null ? price : "");
            String sb2 = sb.toString();
            StringBuilder sb3 = new StringBuilder();
            if (attrId != null) {
                List<CustomerDetailBean.DataBean.CustPriceListBean> list = this.priceList;
                if (list != null && list.size() > 0) {
                    boolean found = false;
                    for (int i = 0; i < this.priceList.size(); i++) {
                        if ("2".equalsIgnoreCase(this.priceList.get(i).getPriceType())) {
                            CustomerDetailBean.DataBean.CustPriceListBean bean = this.priceList.get(i);
                            // The attribute id is matched case-insensitively.
                            if (attrId.equalsIgnoreCase(bean.getProductAttrId())) {
                                sb2 = sb2 + price + ",";
                                found = true;
                            } else {
                                sb2 = sb2 + bean.getPrice() + ",";
                            }
                            sb3.append(bean.getProductAttrId());
                            sb3.append(",");
                        }
                    }
                    if (!found) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(sb2);
                        sb4.append(price);
                        sb2 = sb4.toString();
                        sb3.append(attrId);
                    }
                }
            }
            // Loading is shown after the request is issued; the message callback dismisses it.
            this.presenter.savePrices(this.customerId, sb3.toString(), sb2);
            ((CustomerDetailsActivity) this.context).showLoading("");
        }
    }

    /**
     * Bottle block with a count label and one CustomerBottleInfoView per held bottle, separated by
     * 1 dp lines.
     */
    public class CustomerBottleHolder extends BaseViewHolder<List<CustomerDetailBean.DataBean.CustBottleBean>> {
        private TextView label;
        private LinearLayout bottleContainerLl;
        public CustomerBottleHolder(View view, Context context, BaseRecyclerAdapter mAdapter) {
            super(view, context,mAdapter);
        }
        @Override
        public void initViews(View view) {
            this.bottleContainerLl = view.findViewById(R.id.bottle_container_ll);
            this.label = view.findViewById(R.id.item_label);
        }

        @Override
        public void bindData(int position, List<CustomerDetailBean.DataBean.CustBottleBean> item) {
            int lineHeightDp  = 1;
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,   ScreenUtil.dp2px(context, lineHeightDp));
            // The list must be non-null because its size goes into the label, e.g. 3 bottles gives
            // 持瓶信息(3).
            this.label.setText("持瓶信息("+item.size()+")");
            this.bottleContainerLl.removeAllViews();
            for (int i = 0; i < item.size(); i++) {
                CustomerDetailBean.DataBean.CustBottleBean bean = item.get(i);
                CustomerBottleInfoView customerBottleInfoView = new CustomerBottleInfoView(this.context);
                // Standard, filling status, flow status and nature must all be non-null, since
                // each one is dereferenced for its enum value name.
                customerBottleInfoView.setBottleInfo(bean.getEnterpriseSteelNo(),bean.getLableNo(),bean.getStandard().getEnumerVaName(),bean.getFillingStatus().getEnumerVaName(),bean.getFlowStatus().getEnumerVaName(),bean.getNature().getEnumerVaName(),bean.getEntOrgName());
                this.bottleContainerLl.addView(customerBottleInfoView);
                // Adds a separator after every entry except the last, so 3 bottles get 2 lines and
                // a single bottle gets none.
                if (item.size() > 1 && i != item.size() - 1) {
                    View lineView2 = new View(this.context);
                    lineView2.setLayoutParams(layoutParams2);
                    lineView2.setBackgroundColor(ContextCompat.getColor(this.context, R.color.black_433F3D));
                    this.bottleContainerLl.addView(lineView2);
                }
            }
        }
    }

    /**
     * Order row whose views ButterKnife binds instead of findViewById. The annotated fields must
     * stay non-private, because the generated binding assigns them directly.
     */
    public class CustomerDetailsOrderListHolder extends BaseViewHolder<OrderListBean.DataBean.RowsBean> {

        @BindView(R.id.order_icon_iv)
        public ImageView mOrderIconIv;

        @BindView(R.id.order_no_tv)
        public TextView mOrderNoTv;

        @BindView(R.id.order_state_tv)
        public TextView mOrderStateTv;

        @BindView(R.id.order_time_tv)
        public TextView mOrderTimeTv;

        @BindView(R.id.order_price_tv)
        public TextView mOrderPriceTv;

        @BindView(R.id.order_price_title_tv)
        public TextView mOrderPriceTitleTv;

        public CustomerDetailsOrderListHolder(View view, Context context, BaseRecyclerAdapter mAdapter) {
            super(view, context,mAdapter);
        }

        @Override
        public void bindData(int position, OrderListBean.DataBean.RowsBean item) {
            // The order code is appended straight after the label, with no separator.
            mOrderNoTv.setText("订单编号"+item.getOrderCode());
            mOrderStateTv.setText(item.getPayStatus());
            mOrderPriceTv.setText(item.getTotalFee());
            mOrderTimeTv.setText(item.getPlaceOrderTime());
        }

        @Override
        public void initViews(View view) {
            // Fills the @BindView fields through the generated binding class before bindData reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

}
