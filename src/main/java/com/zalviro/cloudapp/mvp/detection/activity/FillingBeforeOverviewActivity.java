/*
 * Shows the pre-filling check overview as a paged list. initComponents requests the first page,
 * pull-to-refresh requests page 1 again, and load-more asks for the next page. Each answer arrives
 * in showFillingOverview, which clears dataList for page 1, appends rows on success and passes the
 * whole accumulated list to OverviewAdapter. The adapter is created when the first answer arrives,
 * not at start-up.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.bottle.adapter.OverviewAdapter;
import app.detection.view.FillingOverviewView;
import app.detection.presenter.FillingOverviewPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充装前检查概览。
 */

public class FillingBeforeOverviewActivity extends BaseActivity<FillingOverviewPresenter> implements FillingOverviewView {
    /**
     * The page number starts at 1. Refresh resets it to 1, and each load-more increments it first,
     * so two load-mores request pages 2 and then 3. A failed load-more steps it back.
     */
    public int page = 1;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public OverviewAdapter adapter;
    /**
     * Rows from all pages loaded since the last page-1 response. The adapter is always given this
     * same list object.
     */
    public List<FillingBeforeOverviewBean.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadOverview(page);
                // The refresh indicator closes after 1500 ms whether or not the response has
                // arrived.
                mRefreshLayout.finishRefresh(1500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment makes the request use the new page number. The load-more
                // indicator closes after 1500 ms, independent of the response.
                presenter.loadOverview(++page);
                mRefreshLayout.finishLoadMore(1500);
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(FillingBeforeOverviewActivity.this);
        mTitleTv.setText("充装前检查概览");
        presenter.loadOverview(page);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        showLoading("加载中...");
    }

    @Override
    public FillingOverviewPresenter createPresenter() {
        if (presenter == null) {
            presenter = new FillingOverviewPresenter();
        }
        return presenter;
    }

    @Override
    public void showFillingOverview(FillingBeforeOverviewBean bean) {
        dismissLoading();
        if (page == 1) {
            dataList.clear();
        }
        // The adapter is created on the first response and reused for every later one.
        if (adapter == null) {
            adapter = new OverviewAdapter(this);
            mRv.setAdapter(adapter);
        }
        if (bean.isSuccess()) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                dataList.addAll(bean.getData());
            } else {
                showToast(bean.getMsg());
            }
        } else {
            // If page 3 fails, page drops back to 2, so the next load-more requests page 3 again.
            // A failed page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            showToast(bean.getMsg());
        }
        // After a failure the list is still passed in, so earlier pages stay visible. The
        // exception is a failed page-1 response, which has already cleared them.
        adapter.setData(dataList);
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        this.finish();
    }
}
