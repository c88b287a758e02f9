/*
 * Shows point counts as ring charts with matching labelled rows. initComponents binds the views,
 * requests counts for the switched org through the presenter, and calls showLoading. The presenter
 * answers with showInfoCount, which stops the pull-to-refresh spinner, writes the counts into the
 * rows and rings (or shows the bean's message when data is null), and dismisses loading. Pulling
 * to refresh repeats the request, and tapping the delivery, customer or recovery rows opens
 * ShopClInfoListActivity with a clType of 0, 1 or 2.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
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
import app.base.UserSession;
import app.statistics.presenter.ShopInfoCountPresenter;
import app.report.contract.ShopClInfoCountView;

/**
 * app 工人 统计点位
 */

public class WorkerClInfoCountActivity extends BaseActivity<ShopInfoCountPresenter>
    implements ShopClInfoCountView {

  @BindView(R.id.left_break_tv)
  public TextView mLeftBreakTv;
  @BindView(R.id.title_line)
  public View mTitleLine;
  @BindView(R.id.title_tv)
  public TextView mTitleTv;
  @BindView(R.id.right1_tv)
  public TextView mRight1Tv;
  @BindView(R.id.right2_tv)
  public TextView mRight2Tv;
  @BindView(R.id.title)
  public RelativeLayout mTitle;
  @BindView(R.id.circle1)
  public CircleChart01View mCircle1;
  @BindView(R.id.warehouse)
  public StatisticsItemView mWarehouse;
  @BindView(R.id.title_right_iv)
  public ImageView mTitleRightIv;

  @BindView(R.id.label1)
  public TextView mLabel1;

  @BindView(R.id.circle2)
  public CircleChart01View mCircle2;
  @BindView(R.id.delivery)
  public StatisticsItemView mDelivery;

  @BindView(R.id.label2)
  public TextView mLabel2;

  @BindView(R.id.circle3)
  public CircleChart01View mCircle3;
  @BindView(R.id.customer)
  public StatisticsItemView mCustomer;

  @BindView(R.id.label3)
  public TextView mLabel3;

  @BindView(R.id.circle4)
  public CircleChart01View mCircle4;
  @BindView(R.id.recovery)
  public StatisticsItemView mRecovery;

  @BindView(R.id.label4)
  public TextView mLabel4;

  @BindView(R.id.refresh_sv)
  public SwipeRefreshLayout mRefreshSv;
  @BindView(R.id.org_name)
  public TextView mOrgName;

  @Override
  public ShopInfoCountPresenter createPresenter() {
    if (presenter == null) {
      presenter = new ShopInfoCountPresenter();
    }
    return presenter;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }


  /**
   * Each count goes both to its row's end label and to its ring, in the order supply, delivery,
   * handover, recycle.
   */
  public final void showCounts(ShopClInfoCountBean.DataBean dataBean) {
    mWarehouse.setEndTvName(String.valueOf(dataBean.getSupplyCount()));
    mDelivery.setEndTvName(String.valueOf(dataBean.getDeliveryCount()));
    mCustomer.setEndTvName(String.valueOf(dataBean.getHandoverCount()));
    mRecovery.setEndTvName(String.valueOf(dataBean.getRecycleCount()));

    // 补货 ff1f2c
    updateCircleChart(mCircle1, String.valueOf(dataBean.getSupplyCount()), "#ff1f2c");
    // 交付 #12a7fb
    updateCircleChart(mCircle2, String.valueOf(dataBean.getDeliveryCount()), "#12a7fb");
    // 交接 #00ff47
    updateCircleChart(mCircle3, String.valueOf(dataBean.getHandoverCount()), "#00ff47");
    // 回补 #ff922f
    updateCircleChart(mCircle4, String.valueOf(dataBean.getRecycleCount()), "#ff922f");

  }

  /**
   * Color.parseColor throws on a malformed string, so colorStr must be a #RRGGBB form or a named
   * colour; initChart and invalidate then rebuild and redraw the ring.
   */
  public void updateCircleChart(CircleChart01View circle, String value, String colorStr) {
    int mainBgColor = Color.parseColor(colorStr);
    circle.setValue(100, value, mainBgColor);
    circle.initChart();
    circle.invalidate();
  }

  /**
   * Only clType is put in the intent; no org code or worker code is passed on from here.
   */
  public final void openClInfoList(int clType) {
    Intent intent = new Intent(this, ShopClInfoListActivity.class);
    intent.putExtra("clType", clType); // 0 交付 1 交接 2 回收
    startActivity(intent);
  }

  @Override
  public void showInfoCount(ShopClInfoCountBean shopClInfoCountBean) {

    // Ends the swipe spinner whether the answer came from a refresh or from the first load.
    if (mRefreshSv.isRefreshing()) {
      mRefreshSv.setRefreshing(false);
    }

    ShopClInfoCountBean.DataBean dataBean = shopClInfoCountBean.getData();
    // Null data shows the bean's message instead, and the rows and rings keep their earlier
    // values.
    if (dataBean != null) {
      showCounts(dataBean);
    } else {
      showToast(shopClInfoCountBean.getMsg());
    }

    // Runs on both paths, closing the loading opened in initComponents.
    dismissLoading();
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_chart;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {
    // Each pull reads OrgSession again, so a changed switched org is picked up.
    mRefreshSv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        presenter.loadInfoCount(OrgSession.getSwitchOrgCode());
      }
    });
  }

  @Override
  public void initComponents() {
    ButterKnife.bind(this);
    // The request starts before the title and loading are set; showInfoCount dismisses loading
    // when the answer arrives.
    presenter.loadInfoCount(OrgSession.getSwitchOrgCode());
    String title = getIntent().getStringExtra("title");
    mTitleTv.setText(title);
    showLoading("加载中....");

    mOrgName.setText(UserSession.getUserNickName());
    // The supply row, its label and its ring are hidden, so only three categories show even though
    // showCounts still fills the supply one.
    mWarehouse.setVisibility(View.GONE);
    mLabel1.setVisibility(View.GONE);
    mCircle1.setVisibility(View.GONE);
  }

  @OnClick({R.id.left_break_tv, R.id.delivery, R.id.customer, R.id.recovery})
  public void onViewClicked(View view) {
    // The three visible rows map to clType 0, 1 and 2, and the back text finishes the screen.
    switch (view.getId()) {
      case R.id.left_break_tv:
        finish();
        break;
      case R.id.delivery:

        openClInfoList(0);
        break;
      case R.id.customer:
        openClInfoList(1);
        break;
      case R.id.recovery:
        openClInfoList(2);
        break;
    }
  }

}
