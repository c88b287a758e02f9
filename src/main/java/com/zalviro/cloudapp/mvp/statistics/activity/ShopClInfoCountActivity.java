/*
 * Shows four counts for one organisation code, as text on four StatisticsItemView rows and as four
 * circle charts. The code comes from the intent or, failing that, from OrgSession. It is loaded
 * once in initComponents and again on every pull-to-refresh. The presenter answers through
 * showInfoCount, which stops the refresh spinner and the loading indicator. Tapping a row opens
 * ShopClInfoListActivity with that row's index and the same organisation code.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.CircleChart01View;
import com.zalviro.cloudapp.mvp.statistics.model.ShopClInfoCountBean;

import app.base.OrgSession;
import app.report.contract.ShopClInfoCountView;
import app.statistics.presenter.ShopInfoCountPresenter;

public class ShopClInfoCountActivity extends BaseActivity<ShopInfoCountPresenter> implements ShopClInfoCountView {
    @BindView(R.id.left_break_tv)
    TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.right1_tv)
    TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    View mTitleLine;
    @BindView(R.id.title)
    RelativeLayout mTitle;
    @BindView(R.id.org_name)
    TextView mOrgName;
    @BindView(R.id.warehouse)
    StatisticsItemView mWarehouse;
    @BindView(R.id.delivery)
    StatisticsItemView mDelivery;
    @BindView(R.id.customer)
    StatisticsItemView mCustomer;
    @BindView(R.id.recovery)
    StatisticsItemView mRecovery;

    /**
     * Set once in initComponents and reused by the initial load, every refresh and openInfoList,
     * so all three target the same organisation.
     */
    private String userOrgCode;
    @BindView(R.id.refresh_sv)
    SwipeRefreshLayout mRefreshSv;
    @BindView(R.id.circle1)
    CircleChart01View circle1;
    @BindView(R.id.circle2)
    CircleChart01View circle2;
    @BindView(R.id.circle3)
    CircleChart01View circle3;
    @BindView(R.id.circle4)
    CircleChart01View circle4;
    @BindView(R.id.label1)
    TextView mLabel1;
    @BindView(R.id.label2)
    TextView mLabel2;
    @BindView(R.id.label3)
    TextView mLabel3;
    @BindView(R.id.label4)
    TextView mLabel4;

    @Override
    public int getLayoutId() {
        return R.layout.act_chart;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        Intent i = getIntent();
        String title = i.getStringExtra("title");
        mTitleTv.setText(title);

        userOrgCode = i.getStringExtra("userOrgCode");
        // Without an explicit code in the intent, the organisation currently switched to in
        // OrgSession is used.
        if (userOrgCode == null) {
            userOrgCode = OrgSession.getSwitchOrgCode();
        }
        // The request goes out before the loading indicator appears; the result arrives later in
        // showInfoCount, which dismisses it.
        presenter.loadInfoCount(userOrgCode);

        this.showLoading("加载中....");

        mOrgName.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        //下拉刷新
        mRefreshSv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadInfoCount(userOrgCode);
            }
        });
    }

    @Override
    public void initView() {


    }


    private void showCounts(ShopClInfoCountBean.DataBean data) {
        // Appending "" turns the count into text, e.g. a supply count of 12 shows as "12"; row
        // order matches the chart order below.
        mWarehouse.setEndTvName(data.getSupplyCount() + "");
        mDelivery.setEndTvName(data.getDeliveryCount() + "");
        mCustomer.setEndTvName(data.getHandoverCount() + "");
        mRecovery.setEndTvName(data.getRecycleCount() + "");
        drawCircle(circle1, String.valueOf(data.getSupplyCount()), "#ff1f2c");
        drawCircle(circle2, String.valueOf(data.getDeliveryCount()), "#12a7fb");
        drawCircle(circle3, String.valueOf(data.getHandoverCount()), "#00ff47");
        drawCircle(circle4, String.valueOf(data.getRecycleCount()), "#ff922f");
    }

    public void drawCircle(CircleChart01View view, String value, String color) {
        // Passes 100 with the count text and a colour parsed from a hex literal; parseColor throws
        // IllegalArgumentException on a malformed string. initChart and invalidate follow so the
        // chart is rebuilt and redrawn with the new value.
        view.setValue(100, value, Color.parseColor(color));
        view.initChart();
        view.invalidate();
    }

    @Override
    public ShopInfoCountPresenter createPresenter() {
        if (null == presenter) {
            presenter = new ShopInfoCountPresenter();
        }
        return presenter;
    }

    @Override
    public void showInfoCount(ShopClInfoCountBean bean) {
        //释放下拉刷新
        if (mRefreshSv.isRefreshing()) {
            mRefreshSv.setRefreshing(false);
        }

        ShopClInfoCountBean.DataBean data = bean.getData();
        if (data != null) {
            showCounts(data);
        } else {
            // With no data the server message is toasted and the counts from any earlier load stay
            // on screen.
            this.showToast(bean.getMsg());
        }
        dismissLoading();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.left_break_tv, R.id.warehouse, R.id.delivery, R.id.customer, R.id.recovery})
    public void onViewClicked(View view) {
        // Rows map to indices in layout order: warehouse 0, delivery 1, customer 2, recovery 3.
        // ShopClInfoListActivity uses the index as its starting page.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.warehouse:
                openInfoList(0);
                break;
            case R.id.delivery:
                openInfoList(1);
                break;
            case R.id.customer:
                openInfoList(2);
                break;
            case R.id.recovery:
                openInfoList(3);
                break;
            default:
                break;
        }
    }

    /**
     * Forwarding userOrgCode makes the list screen use this organisation instead of falling back
     * to OrgSession on its own.
     */
    private void openInfoList(int clType) {
        Intent i = new Intent(this, ShopClInfoListActivity.class);
        i.putExtra("clType", clType);
        i.putExtra("userOrgCode", userOrgCode);
        startActivity(i);
    }
}
