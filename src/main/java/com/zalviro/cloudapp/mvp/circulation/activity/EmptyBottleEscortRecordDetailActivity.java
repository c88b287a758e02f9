/*
 * Shows the empty-bottle detail for a vehicle or a transfer order as one list, and in the vehicle
 * case lets the user confirm receipt. initComponents copies the intent extras into the presenter
 * and starts the matching detail load. onDetailLoaded fills dataList with an optional summary row,
 * then shop rows, then customer rows, and hands the list to the adapter. Tapping a shop or
 * customer row opens EmptyStoreBottleListActivity. The confirm button goes through
 * showConfirmDialog and submitReceive, and onSubmitResult closes the screen with RESULT_OK when
 * the response reports success.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.adapter.EmptyBottleEscortRecordDetailAdapter;
import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.common.contract.ClEmptyBottleContract;
import app.common.contract.ClEmptyBottleView;
import app.circulation.presenter.ClEmptyBottlePresenter;
import app.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class EmptyBottleEscortRecordDetailActivity extends BaseActivity<ClEmptyBottleContract> implements ClEmptyBottleView {


    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.confirm_ll)
    public LinearLayout confirmLl;

    public EmptyBottleEscortRecordDetailAdapter adapter; // 适配器
    public ConfirmDialog confirmDialog;  // 确认对话框

    /**
     * 创建presenter
     *
     * @return presenter
     */
    @Override
    public ClEmptyBottleContract createPresenter() {
        // Creates the presenter held in the base class field on the first call only, and returns
        // that same instance after that.
        if (presenter == null) {
            presenter = new ClEmptyBottlePresenter();
        }
        return presenter;
    }

    /**
     * 打开空瓶列表
     *
     * @param shopListBean     商店条目
     * @param customerListBean 客户条目
     */
    public final void openStoreBottleList(ClEmptyBottleDetailBean.DataBean.ShopListBean shopListBean, ClEmptyBottleDetailBean.DataBean.CustomerListBean customerListBean) {
        Intent intent = new Intent(this, EmptyStoreBottleListActivity.class);
        // Only the non-null bean is added, so the list screen can tell a shop row from a customer
        // row by which extra key is present. These keys must match the ones
        // EmptyStoreBottleListActivity reads.
        if (shopListBean != null) {
            intent.putExtra("ShopListBean", shopListBean);
        }
        if (customerListBean != null) {
            intent.putExtra("CustomerListBean", customerListBean);
        }
        if (!TextUtils.isEmpty(presenter.getTranOrderId())) {
            intent.putExtra("tranOrderId", presenter.getTranOrderId());
        }
        // vehicleNo is always passed, even when empty. tranOrderId is passed only when set, and
        // its presence makes the list screen query by transfer order.
        intent.putExtra("vehicleNo", presenter.getVehicleNo());
        startActivity(intent);
    }

    /**
     * 接收结果
     *
     * @param dataBean 数据bean
     */
    @Override
    public void onSubmitResult(StringDataBean dataBean) {
        // The message is shown on both outcomes; on failure the screen stays open so the user can
        // confirm again.
        dismissLoading();
        showToast(dataBean.getMsg());
        if (dataBean.isSuccess()) {
            // RESULT_OK tells a caller that started this screen for a result that the receipt went
            // through.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 显示确认对话框
     */
    public final void showConfirmDialog() {
        // The dialog is built once and reused; its content and listener are set again on each
        // show.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent("是否确认接收?");
        confirmDialog.setConfirmListener(dialog -> {
            dialog.dismiss();
            submitReceive();
        });
        confirmDialog.show();
    }

    /**
     * 提交接收
     */
    public final void submitReceive() {
        // The loading indicator shown here is dismissed in onSubmitResult.
        showLoading("");
        presenter.loadEmptyBottleString();
    }

    /**
     * 详细加载完成
     *
     * @param detailBean 详细bean
     */
    @Override
    public void onDetailLoaded(ClEmptyBottleDetailBean detailBean) {
        dismissLoading();
        // Runs before the success check, so a failed response also sets it.
        adapter.setShowEmpty(true);
        if (detailBean.isSuccess()) {
            ClEmptyBottleDetailBean.DataBean dataBean = detailBean.getData();
            List<ClEmptyBottleDetailBean.DataBean.ShopListBean> shopList = dataBean.getShopList();
            List<ClEmptyBottleDetailBean.DataBean.CustomerListBean> customerList = dataBean.getCustomerList();
            // A summary row is added only when sumBot is non-zero. It is a fresh DataBean that
            // carries just the three bottle counts; with sumBot 0 the list starts directly with
            // shop rows.
            if (dataBean.getSumBot() != 0) {
                ClEmptyBottleDetailBean.DataBean summary = new ClEmptyBottleDetailBean.DataBean();
                summary.setCustBot(dataBean.getCustBot());
                summary.setShopBot(dataBean.getShopBot());
                summary.setSumBot(dataBean.getSumBot());
                // dataList is not cleared here, so each call appends to the rows it already holds.
                dataList.add(summary);
            }
            if (shopList.size() > 0) {
                dataList.addAll(shopList);
            }
            if (customerList.size() > 0) {
                dataList.addAll(customerList);
            }
            adapter.setData(dataList);
            // With no shop and no customer rows there is nothing to receive, so the confirm bar is
            // hidden even in the vehicle view.
            if (shopList.size() == 0 && customerList.size() == 0) {
                confirmLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 数据列表
     */
    public List<Object> dataList = new ArrayList<>();

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        // Rows of other types, such as the summary DataBean, match neither check, so tapping them
        // does nothing.
        adapter.setOnItemClickListener((position, item) -> {
            if (item instanceof ClEmptyBottleDetailBean.DataBean.ShopListBean) {
                openStoreBottleList((ClEmptyBottleDetailBean.DataBean.ShopListBean) item, null);
            }
            if (item instanceof ClEmptyBottleDetailBean.DataBean.CustomerListBean) {
                openStoreBottleList(null, (ClEmptyBottleDetailBean.DataBean.CustomerListBean) item);
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * 初始化组件
     */
    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        setActivityStatusBarColor(this, R.color.white);
        String title = getIntent().getStringExtra("title");
        String vehicleNo = getIntent().getStringExtra("vehicleNo");
        String tranOrderId = getIntent().getStringExtra("tranOrderId");
        // The vehicle number is stored on the presenter only when non-empty, and before either
        // detail load starts.
        if (!TextUtils.isEmpty(vehicleNo)) {
            presenter.setVehicleNo(vehicleNo);
        }

        if (title != null) {
            if (vehicleNo == null) {
                vehicleNo = "";
            }
            mTitle.setText(vehicleNo);
        } else {
            mTitle.setText(String.valueOf(vehicleNo == null ? "" : vehicleNo));
        }
        // A transfer order id selects the transfer detail load and hides the confirm bar. Without
        // one, the vehicle detail is loaded and the bar is shown, so receipt can be confirmed only
        // from the vehicle view.
        if (!TextUtils.isEmpty(tranOrderId)) {
            presenter.setTranOrderId(tranOrderId);
            presenter.loadTranDetail();
            confirmLl.setVisibility(View.GONE);
        } else {
            presenter.loadVehicleDetail();
            confirmLl.setVisibility(View.VISIBLE);
        }

        // This indicator is dismissed in onDetailLoaded.
        showLoading("");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // initData and onDetailLoaded both use this adapter, so it must exist before they run.
        adapter = new EmptyBottleEscortRecordDetailAdapter(this);
        mRv.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_empty_bottle_escort_record_detail;
    }

    /**
     * Opens the confirmation dialog instead of submitting directly.
     */
    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        showConfirmDialog();
    }
}
