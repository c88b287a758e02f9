/*
 * Loads station sales figures through ShopSalesPresenter2 and lists them with a total row on top.
 * initComponents binds the views, titles the screen from the "title" extra, asks the presenter to
 * load sales, attaches a SalesReportAdapter and shows a loading indicator. showShopSalesByCode is
 * the presenter's callback. It hides the indicator, then on success rebuilds salesList as one
 * summed entry followed by every returned entry; on failure it shows the response message.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.ShopSalesByEntCodeBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter2.SalesReportAdapter;
import mvp.view.contract.ShopSalesByCodeView;
import app.delivery.presenter.ShopSalesPresenter2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StationOrderTodayListActivity extends BaseActivity<ShopSalesPresenter2> implements ShopSalesByCodeView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;

    public SalesReportAdapter adapter;

    /**
     * Adds two amounts in decimal rather than binary: each double is first turned into its
     * shortest string, so 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004.
     */
    public static double addAmounts(double amount1, double amount2) {
        BigDecimal b1 = new BigDecimal(Double.toString(amount1));
        BigDecimal b2 = new BigDecimal(Double.toString(amount2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Adapter data: index 0 holds the summary entry, and the remaining indices hold the returned
     * entries in response order.
     */
    public List<ShopSalesByEntCodeBean.DataBean> salesList = new ArrayList<>();

    @Override
    public ShopSalesPresenter2 createPresenter() {
        if (presenter == null) {
            presenter = new ShopSalesPresenter2();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }



    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 销售基本信息回报结果
     */
    @Override
    public void showShopSalesByCode(ShopSalesByEntCodeBean response) {
        dismissLoading();

        if (response.isSuccess()) {
            List<ShopSalesByEntCodeBean.DataBean> list = response.getData();
            if (null != list) {
                int listSize = list.size();

                if (listSize > 0) {

                    // This is cleared only when a non-empty list arrives, so an empty or missing
                    // list leaves the previous rows in place when setData runs.
                    salesList.clear();

                    // The summary entry accumulates totals across the loop. Bottle counts are
                    // parsed, added as ints and stored back as strings, and fees go through
                    // addAmounts; for a running count of "3" and an entry with "5", the stored
                    // count becomes "8".
                    ShopSalesByEntCodeBean.DataBean dataBean = new ShopSalesByEntCodeBean.DataBean();

                    for(int i = 0; i < listSize; ++ i){

                        ShopSalesByEntCodeBean.DataBean dataBean1 = list.get(i);
                        // 瓶数相加
                        int totalCount = Integer.parseInt(dataBean.getBottleCnt());
                        int current = Integer.parseInt(dataBean1.getBottleCnt());
                        totalCount += current;
                        dataBean.setBottleCnt(String.valueOf(totalCount));

                        // 金额相加
                        double totalFee = dataBean.getFee();
                        double currentFee = dataBean1.getFee();
                        totalFee = addAmounts(totalFee,currentFee);
                        dataBean.setFee(totalFee);
                    }

                    // The summary is added before the entries, so it appears as the first row.
                    salesList.add(dataBean);
                    salesList.addAll(list);
                }
            }

            adapter.setData(salesList);
        } else {

            // On failure the list is left untouched and the server message is shown instead.
            showToast(response.getMsg());
        }

    }


    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:

                break;
        }
    }

    @Override
    public void initComponents() {

        ButterKnife.bind(this);


        String title = getIntent().getStringExtra("title");
        mTitleTv.setText(title);

        presenter.loadShopSales();

        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SalesReportAdapter(this);
        mRv.setAdapter(adapter);

        // The indicator stays up until showShopSalesByCode calls dismissLoading.
        showLoading("加载中...");

        // The right icon is given an image but stays hidden.
        mTitleRightIv.setVisibility(View.GONE);
        mTitleRightIv.setImageResource(R.mipmap.icon_rl);
    }


}
