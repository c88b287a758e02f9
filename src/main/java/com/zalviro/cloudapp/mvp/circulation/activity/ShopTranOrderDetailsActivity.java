/*
 * Shows one shop transfer order and the bottles already received against it. initView reads the
 * order from the intent, fills the header and a three-column grid of standard-number bottle
 * counts, then asks the presenter for the received rows, which arrive in showShopDetail. While the
 * order's sign status is 0, the scan button starts a scan screen (request 11) and the floating
 * button starts a signature screen (request 10). onActivityResult re-queries after a scan or marks
 * the order signed after a signature. Clicks depend on initView having stored order, since both
 * start methods read it.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.adapter.BottleStandardNumberAdapter;
import com.zalviro.cloudapp.mvp.circulation.adapter.ShopTranOrderDetailAdapter;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderDetailBean;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.circulation.presenter.ShopOrderDetailPresenter;
import app.mvp.business.ShopDetailResultView;
import app.mvp.business.ShopDetailView;
import app.util2.DeviceUtils;
import app.util2.SpanUtil;
import app.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收单详情（扫码接收、签收签名）
 */
public class ShopTranOrderDetailsActivity extends BaseActivity<ShopDetailView> implements ShopDetailResultView {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.vehicleNo)
    public TextView mVehicleNo;
    @BindView(R.id.tranOrderCode)
    public TextView mTranOrderCode;
    @BindView(R.id.scanCode)
    public TextView mScanCode;
    @BindView(R.id.view2)
    public View mView2;
    @BindView(R.id.textView4)
    public TextView mTextView4;
    @BindView(R.id.textView5)
    public TextView mTextView5;
    @BindView(R.id.bottleCount)
    public TextView mBottleCount;
    @BindView(R.id.receivedCount)
    public TextView mReceivedCount;
    @BindView(R.id.llLabelTag)
    public LinearLayout mLlLabelTag;
    @BindView(R.id.bottleStandardNumbers)
    public RecyclerView mBottleStandardNumbers;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.floatingBtn)
    public FloatingActionButton mFloatingActionButton;

    /**
     * Created on the first detail response and reused by later refreshes.
     */
    public ShopTranOrderDetailAdapter detailAdapter;
    /**
     * Set from the intent in initView; its sign status is also updated locally after a successful
     * signature.
     */
    public ShopTranOrderBean.DataBean.RowsBean order;
    /**
     * One list handed to the adapter on each response, refilled in place rather than replaced.
     */
    public List<ShopTranOrderDetailBean.DataBean> details = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_receive_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitle.setText("接收详情");
    }

    @Override
    public void initView() {
        // The extra key must match the one the order list puts when it opens this screen. Without
        // the extra, no header is filled and no query is sent.
        ShopTranOrderBean.DataBean.RowsBean order = (ShopTranOrderBean.DataBean.RowsBean) getIntent().getSerializableExtra("ShopTranOrderBean");
        this.order = order;
        if (order != null) {
            // A status other than 0 hides the sign button; the scan button stays visible, but
            // startScan then only shows a toast.
            if (order.getSsignstatus() != 0) {
                mFloatingActionButton.hide();
            }
            mVehicleNo.setText(String.valueOf("车牌号:" + order.getVehicleno()));
            mTranOrderCode.setText(String.valueOf("运单号:" + order.getTranordercode()));

            // Builds the total as the bottle count followed by the unit text, given relative sizes
            // of 1 and 0.3.
            SpanUtil.SpanBuilder builder = SpanUtil.spanBuilder("");
            builder.setText(String.valueOf(order.getBotnum()));
            builder.setRelativeSize(1f);
            builder.setText("    瓶");
            builder.setRelativeSize(0.3f);
            builder.into(mBottleCount);

            // 显示标准编码瓶数
            mBottleStandardNumbers.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            // The string is a comma list of code:count pairs; pairs whose count is "0" are dropped
            // and the rest are kept whole. For example "A:3,B:0,C:5" gives the two items "A:3" and
            // "C:5". An empty or null string leaves the grid empty.
            String botstdnums = order.getBotstdnums();
            List<String> numbers = new ArrayList<>();
            if (!TextUtils.isEmpty(botstdnums)) {
                for (String split : botstdnums.split(",")) {
                    String[] codes = split.split(":");
                    if (!"0".equals(codes[1])) {
                        numbers.add(split);
                    }
                }
            }
            BaseRecyclerAdapter separateStyle = new BottleStandardNumberAdapter(this);
            separateStyle.setData(numbers);
            mBottleStandardNumbers.setAdapter(separateStyle);

            // The result arrives later in showShopDetail, which dismisses this loading dialog.
            presenter.queryShopDetail(order.getToid());
            showLoading("加载中...");
        }
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public ShopDetailView createPresenter() {
        if (presenter == null) {
            presenter = new ShopOrderDetailPresenter();
        }
        return presenter;
    }

    @Override
    public void showShopDetail(ShopTranOrderDetailBean bean) {
        dismissLoading();
        if (detailAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            detailAdapter = new ShopTranOrderDetailAdapter(this);
            mRecyclerView.setAdapter(detailAdapter);
        }

        // The list is emptied before the success check. On a failed response the received count
        // shows 0 instead of the previous rows, and the failure's message is shown.
        details.clear();

        if (bean.isSuccess()) {
            List<ShopTranOrderDetailBean.DataBean> data = bean.getData();
            details.addAll(data);
        } else {
            showToast(bean.getMsg());
        }

        // The received figure is the number of detail rows, not a count taken from the order.
        SpanUtil.SpanBuilder builder = SpanUtil.spanBuilder("");
        builder.setText(String.valueOf(details.size()));
        builder.setRelativeSize(1f);
        builder.setText("    瓶");
        builder.setRelativeSize(0.3f);
        builder.into(mReceivedCount);

        detailAdapter.setData(details);
    }

    /**
     * Both bound views share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.scanCode, R.id.floatingBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanCode: // 扫码接收
                startScan();
                break;
            case R.id.floatingBtn: // 签收签名
                startSign();
                break;
        }
    }

    /**
     * 启动扫码
     */
    public final void startScan() {
        if (order.getSsignstatus() == 0) {
            // When DeviceUtils reports the special mode, the PDA scan screen opens and the return
            // keeps the camera scan screen from also starting. Both screens get ScanType 1, the
            // order id and request code 11, so onActivityResult treats them alike.
            if (DeviceUtils.isSpecialDeviceEnabled()) {
                Intent intent = new Intent(this, PDAScanCodeActivity.class);
                intent.putExtra("ScanType", 1);
                intent.putExtra("tranOrderId", order.getToid());
                startActivityForResult(intent, 11);
                return;
            }
            Intent intent = new Intent(this, ContinuityScanActivity.class);
            intent.putExtra("ScanType", 1);
            intent.putExtra("tranOrderId", order.getToid());
            startActivityForResult(intent, 11);
        } else {
            showToast("该押运订单已签收");
        }
    }

    /**
     * 签字
     */
    public final void startSign() {
        if (order.getSsignstatus() == 0) {
            // The signature screen reads the id under the key "toId" and uses it to name and
            // upload the image.
            Intent intent = new Intent(this, ShopTranOrderSignActivity.class);
            intent.putExtra("toId", order.getToid());
            startActivityForResult(intent, 10);
        } else {
            showToast("该押运订单已签收");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers a refresh; a cancelled scan leaves the shown rows unchanged.
        if (requestCode == 11 && resultCode == RESULT_OK) // 扫码完成
        {
            // 重新刷新
            presenter.queryShopDetail(order.getToid());
            showLoading("更新中...");
        }
        if (requestCode == 10 && resultCode == RESULT_OK) // 签名完成
        {
            // The status is changed locally without a new query, so later scan or sign clicks show
            // the already-signed toast.
            order.setSsignstatus(1);
            mFloatingActionButton.hide();
        }
    }
}
