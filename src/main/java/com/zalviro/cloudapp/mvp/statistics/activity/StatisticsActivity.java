/*
 * Shows delivery sales statistics. initComponents reads the title, worker code, period, time id
 * and org code from the launching intent, sets up the header and product list, and asks the
 * presenter for sales data. The presenter answers through the ShopDeliverSalesView callbacks, and
 * onShopDeliverSales fills the amount, order count, volume and per-product list. Click handling
 * copies the shared period, timeId and workerUserCode fields into intents for the detail, order
 * list, date and circulation screens, so those fields hold whatever initComponents read, or what
 * openDayDetails later set.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.activity.CirculationDetailsActivity;
import com.zalviro.cloudapp.mvp.circulation.activity.StatisticsDateActivity;
import com.zalviro.cloudapp.mvp.circulation.model.ShopDeliverSalesBean;
import com.zalviro.cloudapp.mvp.main.activity.DayDetailsActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderListActivity;

import app.base.OrgSession;
import app.util2.FormatUtil;
import app.report.adapter.ShopSalesProductAdapter;
import app.circulation.presenter.ShopDeliverSalesPresenter;
import app.circulation.view.ShopDeliverSalesView;
import app.util.DateUtil;

import java.util.List;

/**
 * 统计
 */

public class StatisticsActivity extends BaseActivity<ShopDeliverSalesPresenter>
    implements ShopDeliverSalesView {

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
  @BindView(R.id.rv)
  public RecyclerView mRv;
  @BindView(R.id.statistics_price_tv)
  public TextView mStatisticsPriceTv;
  @BindView(R.id.replace_statistics_tv)
  public TextView mReplaceStatisticsTv;
  @BindView(R.id.today_order_count_tv)
  public TextView mTodayOrderCountTv;
  @BindView(R.id.today_bottle_count_tv)
  public TextView mTodayBottleCountTv;
  /**
   * Org code passed to the query; it falls back to OrgSession.getSwitchOrgCode() when the intent
   * extra is empty or missing.
   */
  public String userOrgCode;
  /**
   * 工人id
   */
  public String workerUserCode;
  /**
   * Raw "title" extra: null selects the "title2" heading in initComponents, and the value is
   * passed on as WorkerUserName.
   */
  public String title;
  /**
   * May be null from the intent; openDayDetails overwrites it with today's date when empty, so
   * later clicks reuse that date.
   */
  public String period;
  /**
   * Passed unchanged to the query, while the outgoing intents substitute "5" when it is null.
   */
  public String timeId;
  public ShopSalesProductAdapter productAdapter;

  @Override
  public ShopDeliverSalesPresenter createPresenter() {
    // Reuses an existing presenter, so repeated calls return the same instance.
    if (presenter == null) {
      presenter = new ShopDeliverSalesPresenter();
    }
    return presenter;
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_statistics;
  }

  @Override
  public void initView() {

  }

  @Override
  public void initData() {

  }

  /**
   * Opens DayDetailsActivity with the worker code, the time id (default "5") and the period used
   * for both headings.
   */
  public final void openDayDetails() {
    Intent intent = new Intent(this, DayDetailsActivity.class);
    intent.putExtra("ScanType", 2);
    intent.putExtra("WorkerUserCode", workerUserCode);
    intent.putExtra("ScanType", 2);
    intent.putExtra("empTypeCode", "3");
    intent.putExtra("title", period);
    intent.putExtra("timeId", timeId == null ? "5" : timeId);
    // An empty or missing period is replaced by today's date in yyyy-MM-dd form. This happens after "title"
    // is put, so only the "title2" heading gets the date; "title" keeps the value as received.
    if (TextUtils.isEmpty(period)) {
      period = DateUtil.getCurrentDateTime("yyyy-MM-dd");
    }
    intent.putExtra("title2", "回收记录(" + period + ")");

    startActivity(intent);
  }

  @Override
  public void onShopDeliverSales(ShopDeliverSalesBean result) {
    ShopDeliverSalesBean.DataBean data = result.getData();

    // The amount is formatted by FormatUtil.formatMoney and prefixed with the yuan sign.
    mStatisticsPriceTv.setText(String.valueOf("¥" + FormatUtil.formatMoney(data.getAmount())));
    mTodayOrderCountTv.setText(data.getOrdercnt());
    mTodayBottleCountTv.setText(data.getVolume());
    // The recycle entry is hidden only when the recycle volume equals "0"; any other value,
    // including null, shows it.
    if ("0".equalsIgnoreCase(data.getRecycleVolume())) {
      mReplaceStatisticsTv.setVisibility(View.GONE);
    } else {
      mReplaceStatisticsTv.setVisibility(View.VISIBLE);
    }

    List<ShopDeliverSalesBean.DataBean.ProductSumListBean> sumList = data.getProductSumList();
    // Replaces the adapter's list; productAdapter is created in initComponents, so this callback
    // relies on that having run first.
    productAdapter.setData(sumList);
  }

  @Override
  public void onShopDeliverSalesError(String errMsg) {

  }

  @OnClick({R.id.left_break_tv, R.id.right2_tv, R.id.replace_statistics_tv,
      R.id.today_order_count_tv, R.id.today_bottle_count_tv})
  public void onViewClicked(View view) {
    // Only the five ids listed in @OnClick reach this switch.
    switch (view.getId()) {
      case R.id.left_break_tv:
        finish();
        break;
      case R.id.today_order_count_tv:
        // Passes isCompleted as true to the order list.
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.putExtra("isCompleted", true);
        startActivity(intent);
        break;
      case R.id.replace_statistics_tv:
        //打开回收view
        openDayDetails();
        break;
      case R.id.right2_tv:
        Intent dateIntent = new Intent(this, StatisticsDateActivity.class);
        dateIntent.putExtra("WorkerUserCode", workerUserCode);
        startActivity(dateIntent);
        break;
      case R.id.today_bottle_count_tv:
        // Passes period as it stands, which is already today's date if the recycle entry was
        // opened first with no period.
        Intent showIntent = new Intent(this, CirculationDetailsActivity.class);
        showIntent.putExtra("period", period);
        showIntent.putExtra("timeId", timeId == null ? "5" : timeId);
        showIntent.putExtra("WorkerUserCode", workerUserCode);
        showIntent.putExtra("WorkerUserName", title);
        showIntent.putExtra("isDeliver", true);
        startActivity(showIntent);
        break;
    }
  }

  @Override
  public void initComponents() {
    // Binding comes first because every following line uses the bound views.
    ButterKnife.bind(this);
    mTitleLine.setVisibility(View.GONE);
    mTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
    Intent intent = getIntent();
    title = intent.getStringExtra("title");
    // Without a "title" extra the heading is "title2" as is, and String.valueOf turns a missing
    // title2 into the text "null".
    if (title == null) {
      String title2 = intent.getStringExtra("title2");
      mTitleTv.setText(String.valueOf(title2));
    } else {
      mTitleTv.setText(String.valueOf("交付记录(" + title + ")"));
    }

    // The "更多" (more) text appears only when the org setting allows it and the intent does not set
    // isShowMore to false; in every other case the text is emptied.
    if (OrgSession.isShowMoreDeliveryRecords()) {
      boolean isShowMore = intent.getBooleanExtra("isShowMore", true);
      if (isShowMore) {
        mRight2Tv.setText("更多");
      } else {
        mRight2Tv.setText("");
      }
    } else {
      mRight2Tv.setText("");
    }

    mRv.setLayoutManager(new LinearLayoutManager(this));
    productAdapter = new ShopSalesProductAdapter(this);
    mRv.setAdapter(productAdapter);

    workerUserCode = intent.getStringExtra("WorkerUserCode");
    period = intent.getStringExtra("period");
    timeId = intent.getStringExtra("timeId");
    userOrgCode = intent.getStringExtra("userOrgCode");
    if (TextUtils.isEmpty(userOrgCode)) {
      userOrgCode = OrgSession.getSwitchOrgCode();
    }

    // Runs after all four fields are read, since it takes them as arguments.
    presenter.queryDeliverSales(userOrgCode, workerUserCode, timeId, period);

    // The recycle entry starts hidden; onShopDeliverSales shows it when the recycle volume is not
    // "0".
    mReplaceStatisticsTv.setVisibility(View.GONE);
  }

  @Override
  public Context getContext() {
    return null;
  }
}
