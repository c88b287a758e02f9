/*
 * Shows a sales summary for one organization over a period, with one row per deliverer below it.
 * initComponents does five things in order. It seeds the list with a zero-valued summary and an
 * empty-string slot, then reads the period, timeId, org code and org name from the launching
 * Intent. It then asks OrgSalesPresenter to load and shows a loading indicator, which showOrgSales
 * or showOrgSalesError later dismisses. The period and timeId fields feed both the load call and
 * the deliverer drill-down with the same defaults ("" and "5"), so StatisticsActivity receives the
 * same range. The right-hand label opens MoreDateSelectActivity to pick another range.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;
import com.zalviro.cloudapp.mvp.statistics.activity.StatisticsActivity;

import app.base.OrgSession;
import app.util2.PrefsHelper;
import app.adapter2.TodaySalesAdapter;
import app.delivery.presenter.OrgSalesPresenter;
import mvp.view.contract.OrgSalesView;
import app.res.listener.OnItemClickListener;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售报表：今日或指定时段的销售汇总
 */
public class OrderTodayActivity extends BaseActivity<OrgSalesPresenter> implements OrgSalesView {

    /**
     * Assigned by ButterKnife.bind in initComponents; these fields are null before that call.
     */
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.rv)
    public RecyclerView mRv;


    /**
     * Receives dataList on every refresh; showOrgSales clears and refills that same list object
     * before passing it in again.
     */
    public TodaySalesAdapter adapter;
    /**
     * Holds mixed types: the summary DataBean at index 0, an empty string at index 1, then
     * DeliverSumListBean rows.
     */
    public ArrayList<Object> dataList;
    //报表时段，格式为 yyyy、yyyyMM 或 yyyyMMdd
    public String period;
    /**
     * Null when the Intent has no timeId; the load call and the drill-down then both send "5".
     */
    public String timeId;
    /**
     * An empty userOrgCode is replaced by OrgSession.getSwitchOrgCode(); a null orgName is
     * replaced by the "currentOrgName" preference wherever it is sent on.
     */
    public String userOrgCode, orgName;


    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        if (title == null) {
            mTitleTv.setText("销售报表");
        } else {
            mTitleTv.setText(title);
        }

        //去掉列表的左右边距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mRv.getLayoutParams());
        params.leftMargin = 0;
        params.rightMargin = 0;
        mRv.setLayoutParams(params);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TodaySalesAdapter(this);
        mRv.setAdapter(adapter);
        dataList = new ArrayList<>();
        // Zero-valued placeholder, so the summary row shows zeros until the response arrives; it
        // keeps the same two-slot layout that showOrgSales rebuilds.
        OrgSalesBean.DataBean dataBean = new OrgSalesBean.DataBean();
        dataBean.setAmount("0");
        dataBean.setOrdercnt("0");
        dataBean.setVolume("0");
        dataList.add(dataBean);
        dataList.add("");
        adapter.setData(dataList);

        Intent intent = getIntent();
        this.period = intent.getStringExtra("period");
        this.timeId = intent.getStringExtra("timeId");
        this.userOrgCode = intent.getStringExtra("userOrgCode");
        this.orgName = getIntent().getStringExtra("orgName");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as absent.
        if (TextUtils.isEmpty(userOrgCode)) {
            this.userOrgCode = OrgSession.getSwitchOrgCode();
        }
        presenter.loadOrgSales(userOrgCode, timeId == null ? "5" : timeId, period == null ? "" : period);
        showLoading("");

        // A given period replaces any title extra with a label chosen by its length. Six
        // characters are read as yyyyMM, eight as yyyyMMdd, and four are used as a year with 年
        // appended. Any other length, including "", shows 今日. The right label is emptied here,
        // while without a period it reads 更多.
        if (period != null) {
            String title2 = null;

            if (period.length() == 6) {
                title2 = DateUtil.convertDateFormat("yyyyMM", "yyyy年MM月", period);
            } else if (period.length() == 8) {
                title2 = DateUtil.convertDateFormat("yyyyMMdd", "yyyy年MM月dd日", period);
            } else if (period.length() == 4) {
                title2 = period + "年";
            } else {
                title2 = "今日";
            }

            mTitleTv.setText(title2);
            mRight2Tv.setText("");

        } else {
            mRight2Tv.setText("更多");
        }
    }

    @Override
    public void initData() {
        // Clicks on deliverer rows arrive with their DeliverSumListBean; such rows exist only from
        // index 2, after a successful load.
        adapter.setOnItemClickListener(new OnItemClickListener<OrgSalesBean.DataBean.DeliverSumListBean>() {
            @Override
            public void onItemClick(int position, OrgSalesBean.DataBean.DeliverSumListBean deliverSumListBean) {
                Intent intent = new Intent(OrderTodayActivity.this, StatisticsActivity.class);
                intent.putExtra("title", deliverSumListBean.getUsername());
                intent.putExtra("period", period == null ? "" : period);
                intent.putExtra("timeId", timeId == null ? "5" : timeId);
                // The deliverer's user code is passed as WorkerUserCode, with isShowMore set to
                // false alongside it.
                intent.putExtra("WorkerUserCode", deliverSumListBean.getUsercode());
                intent.putExtra("isShowMore", false);
                intent.putExtra("userOrgCode", userOrgCode);
                intent.putExtra("orgName", orgName == null ? PrefsHelper.getInstance().getString("currentOrgName") : orgName);
                OrderTodayActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public OrgSalesPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new OrgSalesPresenter();
        }
        return presenter;
    }

    @OnClick({R.id.left_break_tv, R.id.right2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right2_tv:
                // Only the org code and name are forwarded; no period or timeId goes to the range
                // picker.
                Intent intent = new Intent(this, MoreDateSelectActivity.class);
                intent.putExtra("userOrgCode", userOrgCode);
                intent.putExtra("orgName", orgName == null ? PrefsHelper.getInstance().getString("currentOrgName") : orgName);
                this.startActivity(intent);
                break;
        }
    }


    /**
     * 加载销售报表失败
     */
    @Override
    public void showOrgSalesError(String errMsg) {
        // The list keeps its previous contents, so after a failed first load the zero placeholders
        // stay visible.
        dismissLoading();
        showToast(errMsg);
    }

    @Override
    public void showOrgSales(OrgSalesBean bean) {
        dismissLoading();
        // The first two positions hold the summary bean and an empty-string placeholder, mirroring
        // the two placeholders set in initComponents. Deliverer rows start at index 2.
        dataList.clear();
        OrgSalesBean.DataBean dataBean = bean.getData();
        // The org name from the Intent wins; otherwise the stored preference is trimmed and used.
        String currentOrgName = PrefsHelper.getInstance().getString("currentOrgName");
        dataBean.setOrgName(orgName == null ? currentOrgName.trim() : orgName);
        dataList.add(dataBean);
        dataList.add("");
        // Deliverer rows are appended in the order the response lists them, after the two fixed
        // slots.
        List<OrgSalesBean.DataBean.DeliverSumListBean> deliverSumList = bean.getData().getDeliverSumList();
        for (int i = 0; i < deliverSumList.size(); i++) {
            dataList.add(deliverSumList.get(i));
        }
        adapter.setData(dataList);
    }


}
