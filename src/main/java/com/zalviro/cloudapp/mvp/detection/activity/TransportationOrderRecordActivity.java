/*
 * Shows a paged, pull-to-refresh list of transport order records and opens a create or edit task
 * screen from the title button or from a row. Loading goes through the presenter: resetAndLoad and
 * loadNextPage set pageNum and request that page. The presenter answers through showTranOrderInfo,
 * which merges the page into rows and hands the whole list to the adapter. pageNum is the state
 * shared between request and response, so a response counts as the first page exactly when pageNum
 * is 1 on arrival. Returning from the task screen with request code 10 reloads from page 1.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.zalviro.cloudapp.mvp.detection.adapter.HaveBottleEscortRecordAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.listener.OnItemClickListener;
import app.base.UserSession;
import app.mvp.business.TranOrderInfoView;
import app.mvp.business.TranOrderListView;
import app.detection.presenter.TranOrderPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 重瓶记录
 */
public class TransportationOrderRecordActivity extends BaseActivity<TranOrderListView> implements TranOrderInfoView {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Created lazily by initAdapter on the first response and null until then.
     */
    public HaveBottleEscortRecordAdapter adapter;
    /**
     * One-based number of the page last requested; showTranOrderInfo reads it to choose between
     * replacing and appending rows.
     */
    public int pageNum = 1;
    /**
     * All rows loaded so far across pages; the same list instance is passed to the adapter on
     * every response.
     */
    public List<TranOrderInfoBean.DataBean.RowsBean> rows = new ArrayList<>();

    @Override
    public TranOrderListView createPresenter() {
        // Reuses a presenter the base class field already holds instead of creating a second one.
        if (null == presenter) {
            presenter = new TranOrderPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default heading.
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setText("重瓶押运");
        } else {
            mTitleTv.setText(title);
        }
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.add_ten);
        // Requests page 1 at once; showTranOrderInfo dismisses the loading indicator shown next.
        resetAndLoad();
        showLoading("加载中...");
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFromStart(TransportationOrderRecordActivity.this);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreFromActivity(TransportationOrderRecordActivity.this);
            }
        });
    }

    /**
     * Static entry points used by the refresh and load-more listeners; each one forwards to the
     * host's instance method.
     */
    public static void refreshFromStart(TransportationOrderRecordActivity host) {
        host.resetAndLoad();
    }

    public static void loadMoreFromActivity(TransportationOrderRecordActivity host) {
        host.loadNextPage();
    }

    @Override
    public void initView() {
        resetAndLoad();
    }

    /**
     * 开任务
     */
    public final void openCreateTask() {
        startActivityForResult(new Intent(this, TransportationOrderCreateTaskActivity.class), 10);
    }

    @Override
    public void showTranOrderInfo(TranOrderInfoBean bean) {
        dismissLoading();
        // Page 1 ends the refresh animation and drops the old rows; later pages end the load-more
        // animation and keep them.
        if (pageNum == 1) {
            mRefreshLayout.finishRefresh();
            rows.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Builds the adapter on the first response only; later calls do nothing.
        initAdapter();
        if (bean.isSuccess()) {
            List<TranOrderInfoBean.DataBean.RowsBean> rowsBeans = bean.getData().getRows();
            rows.addAll(rowsBeans);
        } else {
            // A failed later page rolls pageNum back so the next load-more asks for the same page:
            // at pageNum 3 a failure leaves 2, and the next load-more requests 3 again. A failed
            // first page shows no message and leaves the list empty, because rows were already
            // cleared.
            if (pageNum > 1) {
                showToast(bean.getMsg());
                pageNum--;
            }
        }

        // Runs on success and on failure, so the list always shows the current rows.
        adapter.setData(rows);

    }

    public final void initAdapter() {
        if (null == adapter) {
            mRv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new HaveBottleEscortRecordAdapter(this);
            mRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<TranOrderInfoBean.DataBean.RowsBean>() {
                @Override
                public void onItemClick(int position, TranOrderInfoBean.DataBean.RowsBean rowsBean) {
                    // When UserSession.isEmpTypeCode7Or8 is true, a row opens only if its vehicle
                    // number matches the switched vehicle, compared ignoring case; otherwise any
                    // row opens.
                    if (UserSession.isEmpTypeCode7Or8()) {
                        String cacheLoginVehicleNo = UserSession.getSwitchVehicleNo();
                        if (cacheLoginVehicleNo.equalsIgnoreCase(rowsBean.getVehicleNo())) {
                            Intent intent = new Intent(TransportationOrderRecordActivity.this, TransportationOrderCreateTaskActivity.class);
                            intent.putExtra("TranOrderInfoBean", rowsBean);
                            // Request code 10 is shared with openCreateTask, so onActivityResult
                            // reloads after either screen closes.
                            startActivityForResult(intent, 10);
                        }   else {
                            showToast("与当前登录车辆不匹配,无法修改");
                        }
                    } else {
                        Intent intent = new Intent(TransportationOrderRecordActivity.this, TransportationOrderCreateTaskActivity.class);
                        intent.putExtra("TranOrderInfoBean", rowsBean);
                        startActivityForResult(intent, 10);
                    }
                }
            });
        }
    }

    public final void loadNextPage() {
        // pageNum is incremented before the request, so showTranOrderInfo sees a page above 1 and
        // appends.
        pageNum++;
        presenter.selectTranOrderPage(pageNum);
    }

    public final void resetAndLoad() {
        pageNum = 1;
        presenter.selectTranOrderPage(pageNum);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reloads from page 1 whatever the result code is, so a cancelled edit also triggers a
            // refresh.
            case 10:
                resetAndLoad();
                break;
        }
    }

    @OnClick({
            R.id.left_break_tv, R.id.title_right_iv, R.id.title_right2_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                openCreateTask();
                break;
        }
    }
}
