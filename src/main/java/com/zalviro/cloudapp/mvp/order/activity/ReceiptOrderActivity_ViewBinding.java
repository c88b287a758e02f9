/*
 * Connects a receipt-order screen's layout to the fields and click handler of its activity, and
 * later disconnects it. The constructor looks up each view by id in the root view and stores it in
 * the matching field of the target. For clickable views it installs a debouncing listener that
 * forwards to onViewClicked, and it keeps those views in this object's own fields. unbind reverses
 * this once: it nulls the target's fields, removes each listener and drops the kept views, and a
 * second call throws.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity and the seven views that were given listeners, so unbind can still reach them
 * after construction.
 */
public class ReceiptOrderActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here is how unbind knows the bindings were already
     * cleared.
     */
    public ReceiptOrderActivity target;

    /**
     * Each view* field keeps a view with an installed click listener only so unbind can remove
     * that listener later; all are set in the constructor and nulled by unbind.
     */
    public View viewCash;
    public View viewWeChat;
    public View viewAlipay;
    public View viewSource;
    public View viewLeftBreak;
    public View viewCancel;
    public View viewConfirm;

    public ReceiptOrderActivity_ViewBinding(final ReceiptOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted description names the field in that error message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mOrderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'mOrderNoTv'", TextView.class);
        target.mOrderFeeTv = Utils.findRequiredViewAsType(source, R.id.orderFeeTv, "field 'mOrderFeeTv'", TextView.class);
        target.mOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.orderPayStatus, "field 'mOrderPayStatus'", TextView.class);
        target.mCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.customerNameTv, "field 'mCustomerNameTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'mAddressTv'", TextView.class);
        target.mItemLabelTv = Utils.findRequiredViewAsType(source, R.id.itemLabelTv, "field 'mItemLabelTv'", TextView.class);
        target.mBottleInfoRl = Utils.findRequiredViewAsType(source, R.id.bottleInfoRl, "field 'mBottleInfoRl'", RecyclerView.class);
        // The divider is kept as a plain View, so no cast is done.
        target.mDividerLine1 = Utils.findRequiredView(source, R.id.dividerLine1, "field 'mDividerLine1'");
        target.mRecoveryTitle = Utils.findRequiredViewAsType(source, R.id.recoveryTitle, "field 'mRecoveryTitle'", TextView.class);
        target.mAddChild = Utils.findRequiredViewAsType(source, R.id.addChild, "field 'mAddChild'", ImageView.class);
        target.mBottleInfoLl = Utils.findRequiredViewAsType(source, R.id.bottleInfoLl, "field 'mBottleInfoLl'", RecyclerView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
        // Cash, WeChat and Alipay each need both a typed field and a click listener, so the view
        // is found once, cast for the field, and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.cash, "field 'mCash' and method 'onViewClicked'");
        target.mCash = Utils.castView(view, R.id.cash, "field 'mCash'", TextView.class);
        viewCash = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weChat, "field 'mWeChat' and method 'onViewClicked'");
        target.mWeChat = Utils.castView(view, R.id.weChat, "field 'mWeChat'", TextView.class);
        viewWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Alipay, "field 'mAlipay' and method 'onViewClicked'");
        target.mAlipay = Utils.castView(view, R.id.Alipay, "field 'mAlipay'", TextView.class);
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShopLabelRv = Utils.findRequiredViewAsType(source, R.id.shopLabelRv, "field 'mShopLabelRv'", RecyclerView.class);
        // the root view itself calls the no-argument handler
        view = source;
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The back, cancel and confirm views get only a listener; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        viewLeftBreak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptOrderActivity target = this.target;
        // A second call to unbind fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to these views after
        // unbinding.
        target.mTitleTv = null;
        target.mOrderNoTv = null;
        target.mOrderFeeTv = null;
        target.mOrderPayStatus = null;
        target.mCustomerNameTv = null;
        target.mAddressTv = null;
        target.mItemLabelTv = null;
        target.mBottleInfoRl = null;
        target.mDividerLine1 = null;
        target.mRecoveryTitle = null;
        target.mAddChild = null;
        target.mBottleInfoLl = null;
        target.mRemark = null;
        target.mCash = null;
        target.mWeChat = null;
        target.mAlipay = null;
        target.mShopLabelRv = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        viewCash.setOnClickListener(null);
        viewCash = null;
        viewWeChat.setOnClickListener(null);
        viewWeChat = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewLeftBreak.setOnClickListener(null);
        viewLeftBreak = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
