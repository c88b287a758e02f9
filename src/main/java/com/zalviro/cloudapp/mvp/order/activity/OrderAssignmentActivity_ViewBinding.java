/*
 * Connects OrderAssignmentActivity's public view fields to the layout. The constructor finds each
 * view by ID inside source, casts it and assigns it to the target field. Utils.findRequiredView
 * throws when an ID is missing, naming the field through the description string. The back, phone
 * and submit views also get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * three views are kept so unbind can detach their listeners, and unbind nulls every field and may
 * run only once.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderAssignmentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public OrderAssignmentActivity target;

    /**
     * Held only so that unbind can remove the listener set in the constructor; the same holds for
     * the two fields below.
     */
    public View leftBreakView;

    public View customerPhoneView;

    public View submitView;

    public OrderAssignmentActivity_ViewBinding(OrderAssignmentActivity target, View source) {
        this.target = target;

        // Reused for each of the three clickable views. Each found view is stored both in the
        // target field and in the matching field here.
        View view;
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        leftBreakView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the first one, then calls doClick, which passes the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handlers are found and cast in a single findRequiredViewAsType call.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
        target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
        target.mTitleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
        target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
        target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
        target.mOrderOrderNoTv = Utils.findRequiredViewAsType(source, R.id.order_order_no_tv, "field 'mOrderOrderNoTv'", TextView.class);
        target.mOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.order_pay_status, "field 'mOrderPayStatus'", TextView.class);
        target.mOrderCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.order_create_time_tv, "field 'mOrderCreateTimeTv'", TextView.class);
        target.mAddressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'mAddressIcon'", ImageView.class);
        target.mOrderCustomerNameTv = Utils.findRequiredViewAsType(source, R.id.order_customer_name_tv, "field 'mOrderCustomerNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_phone, "field 'mCustomerPhone' and method 'onViewClicked'");
        target.mCustomerPhone = Utils.castView(view, R.id.customer_phone, "field 'mCustomerPhone'", TextView.class);
        customerPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCustomerAddress = Utils.findRequiredViewAsType(source, R.id.customer_address, "field 'mCustomerAddress'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
        target.mOrderInfoLl = Utils.findRequiredViewAsType(source, R.id.order_info_ll, "field 'mOrderInfoLl'", LinearLayout.class);
        target.mWorkerLl = Utils.findRequiredViewAsType(source, R.id.worker_ll, "field 'mWorkerLl'", LinearLayout.class);
        target.mWorker = Utils.findRequiredViewAsType(source, R.id.worker, "field 'mWorker'", TextView.class);
        target.mBottleInfoRv = Utils.findRequiredViewAsType(source, R.id.bottle_info_rv, "field 'mBottleInfoRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvShopLabel = Utils.findRequiredViewAsType(source, R.id.rv_shopLabel, "field 'rvShopLabel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderAssignmentActivity target = this.target;
        // A second call throws IllegalStateException because target was already cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views.
        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mRight1Tv = null;
        target.mRight2Tv = null;
        target.mTitleRightIv = null;
        target.mTitleRight2Iv = null;
        target.mTitleLine = null;
        target.mTitle = null;
        target.mOrderOrderNoTv = null;
        target.mOrderPayStatus = null;
        target.mOrderCreateTimeTv = null;
        target.mAddressIcon = null;
        target.mOrderCustomerNameTv = null;
        target.mCustomerPhone = null;
        target.mCustomerAddress = null;
        target.mRemark = null;
        target.mOrderInfoLl = null;
        target.mWorkerLl = null;
        target.mWorker = null;
        target.mBottleInfoRv = null;
        target.mSubmit = null;
        target.rvShopLabel = null;

        // Listeners are detached from the kept views, and then those references are dropped too.
        leftBreakView.setOnClickListener(null);
        leftBreakView = null;
        customerPhoneView.setOnClickListener(null);
        customerPhoneView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
