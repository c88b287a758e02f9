/*
 * Shows one customer's details as a scrolling list and offers a shortcut to place an order for
 * that customer. initComponents reads the customerId and userOrgCode intent extras, asks the
 * presenter to load the customer, and creates the adapter. When the presenter calls back,
 * showCustomerDetail rebuilds the shared items list. The same load is repeated on any activity
 * result and on every "updateCustomerInfo" RxBus event. The system back key is swallowed, so the
 * title's back text is the way out; it returns result 1 when the adapter reports that a refresh is
 * needed.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.CustomerShoppingActivity;
import com.zalviro.cloudapp.mvp.main.adapter.CustomerDetailsAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderDetailsActivity;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.RxBus;
import app.main.view.CustomerDetailView;
import app.bottle.register.presenter.CustomerDetailPresenter;

import rx.Observable;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsActivity extends BaseActivity<CustomerDetailPresenter> implements CustomerDetailView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    public CustomerDetailsAdapter customerDetailsAdapter;
    /**
     * Registered in initComponents and handed back to RxBus with the same tag in onDestroy.
     */
    public Observable<String> customerInfoSubscription;
    public String customerId;
    /**
     * Overwritten by the intent extra in initComponents, which may set it to null if the extra is
     * absent.
     */
    public String userOrgCode = "";
    public PopupWindow popupWindow;
    /**
     * Backing list handed to the adapter. Each showCustomerDetail call clears and refills it.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public CustomerDetailPresenter createPresenter() {
        if (presenter == null) {
            presenter = new CustomerDetailPresenter();

        }
        return presenter;
    }

    /**
     * 右上角加号按钮 弹出下单功能按钮
     */
    public final void showPopupMenu() {
        // A new content view is inflated on each call, replacing the previous one, so the tv_1
        // listener below is attached to fresh views every time.
        popupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.popu_customer_detail, null));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Focusable, outside-touchable and a non-null transparent background together let a tap
        // outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        // Anchored below the title icon and shifted 50 pixels left and up.
        popupWindow.showAsDropDown(mTitleRightIv, -50, -50);
        View contentView = popupWindow.getContentView();
        contentView.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerDetailsActivity.this, CustomerShoppingActivity.class);
                intent.putExtra("title", "快速下单");
                intent.putExtra("customerId", customerId);
                startActivity(intent);
                // Dismissed after starting the new screen so the popup does not remain over this
                // activity when the user returns.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showCustomerDetail(CustomerDetailBean customerDetailBean) {
        dismissLoading();
        // Precondition: getData() must hold at least one element, otherwise get(0) throws
        // IndexOutOfBoundsException.
        CustomerDetailBean.DataBean dataBean = customerDetailBean.getData().get(0);
        List<CustomerDetailBean.DataBean.CustBottleBean> custBottle = customerDetailBean.getData().get(0).getCustBottles();
        List<OrderListBean.DataBean.RowsBean> rows = dataBean.getOrderList();
        items.clear();
        // The same DataBean fills positions 0 and 1. A non-empty bottle list takes position 2, and
        // order rows follow. For example, one bottle list and 3 orders give 6 items; with no
        // bottles, orders start at index 2.
        items.add(dataBean);
        items.add(dataBean);
        if (custBottle != null && custBottle.size() > 0) {
            items.add(custBottle);
        }
        if (rows != null) {
            items.addAll(rows);
        }
        customerDetailsAdapter.setData(items);

    }

    public String getCustomerId() {
        return customerId;
    }

    @Override
    public void showCustomerDetailError(String errorMsg) {
        dismissLoading();
        showToast(errorMsg);
        finish();
    }

    public String getUserOrgCode() {
        return userOrgCode;
    }

    @Override
    public void initData() {
        // Position 0 is ignored. Any other position casts the clicked bean to an order row and
        // passes it to OrderDetailsActivity under "orderListBean".
        customerDetailsAdapter.setOnItemClickListener((position, bean) -> {
            // Uses customerDetailsAdapter and mTitleRightIv, so this relies on initComponents
            // having already bound views and created the adapter.
            if (position != 0) {
                Intent intent = new Intent(CustomerDetailsActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderListBean", (OrderListBean.DataBean.RowsBean) bean);
                startActivity(intent);
            }
        });
        mTitleRightIv.setOnClickListener(view -> showPopupMenu());
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("客户资料");
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.add);
        // Created once here and reconfigured on each showPopupMenu call.
        popupWindow = new PopupWindow(this);

        customerId = getIntent().getStringExtra("customerId");
        userOrgCode = getIntent().getStringExtra("userOrgCode");
        presenter.loadCustomerDetail(customerId, userOrgCode);
        showLoading("");
        // The cast assumes the RecyclerView's parent in view_title_rv is a LinearLayout; clearing
        // both margins lets the list span the full width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRv.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        mRv.setLayoutParams(layoutParams);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        customerDetailsAdapter = new CustomerDetailsAdapter(this);
        mRv.setAdapter(customerDetailsAdapter);
        customerInfoSubscription = RxBus.getInstance().register("updateCustomerInfo", String.class);
        // Re-reads customerId and userOrgCode through the getters at event time, so the reload
        // uses whatever values the fields hold then.
        customerInfoSubscription.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                presenter.loadCustomerDetail(getCustomerId(), getUserOrgCode());
                showLoading("");
            }
        });
    }


    /**
     * 屏蔽手机的返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes both the down and the up event of the back key, so the system
        // back action never reaches super and the activity is not finished by it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads regardless of requestCode or resultCode, so returning from any started screen
        // refreshes the details.
        presenter.loadCustomerDetail(customerId, userOrgCode);
        showLoading("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister("updateCustomerInfo", customerInfoSubscription);
    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        // Without setResult the caller receives the default RESULT_CANCELED; 1 is sent only when
        // the adapter flags a change.
        if (customerDetailsAdapter.getNeedsRefresh()) {
            setResult(1);
        }
        finish();
    }
}
