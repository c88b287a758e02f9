/*
 * Shows filling statistics for gas stations over a period, with one row per supplying
 * organisation. initComponents sets up the list, formats the title from the period extra and asks
 * the presenter for stats. onGasStationFillingStats rebuilds dataList from the response and gives
 * it to the adapter. Tapping an organisation opens OrderTodayActivity for it with the same period
 * and timeId, and the right title button opens CirculationDateActivity.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsBean;
import com.zalviro.cloudapp.mvp.circulation.model.GasStationFillingStatsListBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;

import app.base.CountdownTimer;
import app.report.adapter.GasStationAdapter;
import app.circulation.presenter.GasStationStatsPresenter;
import app.circulation.view.GasStationFillingView;
import app.res.listener.OnItemClickListener;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class GasStationOverviewActivity extends BaseActivity<GasStationStatsPresenter> implements GasStationFillingView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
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

    /**
     * period and timeId come from the intent and may be null; the stats load and item taps
     * substitute defaults instead of passing null.
     */
    public String period; // 期间
    public String timeId; // 时间ID

    public GasStationAdapter adapter; // 适配器
    public List<Object> dataList = new ArrayList<>();

    @Override
    public GasStationStatsPresenter createPresenter() {
        if (presenter == null) {
            presenter = new GasStationStatsPresenter();
        }
        return presenter;
    }

    /**
     * 加注统计加载完成
     *
     * @param bean 填充统计bean
     */
    @Override
    public void onGasStationFillingStats(GasStationFillingStatsBean bean) {
        GasStationFillingStatsBean.DataBean dataBean = bean.getData();
        // The list is cleared first, so each callback replaces the rows instead of appending. It
        // then holds the DataBean, an empty String and each SupplyOrgListBean, in that order, and
        // the adapter receives these mixed types in one list.
        dataList.clear();
        dataList.add(bean.getData());
        dataList.add("");
        dataList.addAll(dataBean.getSupplyOrgList());
        adapter.setData(dataList);
    }

    /**
     * 加注统计列表加载完成
     *
     * @param listBean 列表bean
     */
    @Override
    public void onGasStationFillingList(GasStationFillingStatsListBean listBean) {

    }

    /**
     * 加注统计错误
     *
     * @param error 错误
     */
    @Override
    public void onFillingStatsError(String error) {
        // Errors appear only as a toast, and the list keeps its previous contents.
        showToast(error);
    }

    /**
     * 加注列表错误
     *
     * @param error 错误
     */
    @Override
    public void onFillingStatsListError(String error) {

    }

    @OnClick({R.id.left_break_tv, R.id.right1_tv})
    public void onViewClicked(View view) {
        // Both ids are wired to this method, so the switch picks the action from the id of the
        // clicked view.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right1_tv:
                Intent intent = new Intent(this, CirculationDateActivity.class);
                intent.putExtra("dateType", "GasStationOverview");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The cast types the item as SupplyOrgListBean. Its name and code go to OrderTodayActivity
        // as title, orgName and userOrgCode.
        adapter.setOnItemClickListener((OnItemClickListener<GasStationFillingStatsBean.DataBean.SupplyOrgListBean>) (position, bean) -> {
            Intent intent = new Intent(this, OrderTodayActivity.class);
            intent.putExtra("title", bean.getOrgname());
            // A null period is sent as an empty string and a null timeId as "5", the same default
            // the stats load uses.
            intent.putExtra("period", period == null ? "" : period);
            intent.putExtra("timeId", timeId == null ? "5" : timeId);
            intent.putExtra("orgName", bean.getOrgname());
            intent.putExtra("userOrgCode", bean.getOrgcode());
            startActivity(intent);
        });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化组件
     */
    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRight1Tv.setText("更多");

        // The new params keep the width and height of the current ones, with the left and right
        // margins set to zero.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mRv.getLayoutParams());
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        mRv.setLayoutParams(layoutParams);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GasStationAdapter(this);
        mRv.setAdapter(adapter);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mTitleTv.setText(title);
        period = intent.getStringExtra("period");
        timeId = intent.getStringExtra("timeId");

        // The length of period selects how it is read: six characters as yyyyMM, eight as
        // yyyyMMdd. Any other length, such as a four-character value, is shown with 年 appended.
        if (period != null) {
            if (period.length() == 6) {
                title = DateUtil.convertDateFormat("yyyyMM", "yyyy年MM月", period);
            } else if (period.length() == 8) {
                title = DateUtil.convertDateFormat("yyyyMMdd", "yyyy年MM月dd日", period);
            } else {
                title = period + "年";
            }
            mTitleTv.setText(title);
            // With a period given, the right button's text is cleared; without one it reads 更多.
            mRight1Tv.setText("");
        } else {
            mRight1Tv.setText("更多");
        }

        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.calendar);
        mTitleTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        showLoading("");

        GasStationFillingStatsBean.DataBean dataBean = new GasStationFillingStatsBean.DataBean();
        // The stats callback later refills this list and hands it to the adapter again.
        adapter.setData(dataList);
        // Without extras, the load uses timeId "5" and today's date formatted as yyyyMMdd.
        presenter.loadFillingStats(timeId == null ? "5" : timeId, period == null ? DateUtil.getCurrentDateTime("yyyyMMdd") : period);


        // The loading indicator is dismissed from the tick callback of the CountdownTimer
        // instance, started for 2000 ms. onGasStationFillingStats never dismisses it.
        CountdownTimer.getInstance().start(2000L, new CountdownTimer.TickListener() {
            @Override
            public void onTick(Long millisUntilFinished) {
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }
}
