/*
 * Lists health declarations page by page through CyneNoListPresenter, which reports back through
 * showHealthList or showHealthError. pageNum holds the page last asked for: pull-to-refresh resets
 * it to 1, load-more raises it, and the result handler uses it to decide whether to replace or
 * extend rowList. The adapter is built on the first successful result and is then given the same
 * growing list each time. Tapping a row opens CyneNoDetailsActivity with that row.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.health.adapter.CyneNoListAdapter;
import app.cyneno.CyneNoListPresenter;
import app.main.view.CyneNoListView;
import app.res.listener.OnItemClickListener;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CyneNoListActivity extends BaseActivity<CyneNoListPresenter> implements CyneNoListView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public List<CyneNoListBean.DataBean.RowsBean> rowList = new ArrayList<>();
    public CyneNoListAdapter adapter;
    /**
     * Pages are numbered from 1. When pageNum is 1, the next result replaces the list.
     */
    public int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @Override
    public CyneNoListPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if(presenter == null) {
            presenter = new CyneNoListPresenter();
        }
        return presenter;
    }


    @Override
    public void initView() {
        // Requests page 1. The loader shown in initComponents stays up until showHealthList or
        // showHealthError dismisses it.
        presenter.loadDeclarationPage(pageNum);
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                presenter.loadDeclarationPage(pageNum);
                // The refresh spinner closes after a fixed 1500 ms, whether or not the response
                // has arrived.
                mRefreshLayout.finishRefresh(1500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                presenter.loadDeclarationPage(pageNum);
                mRefreshLayout.finishLoadMore(1500);
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("健康信息");
        showLoading("");
    }

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showHealthList(CyneNoListBean bean) {
        dismissLoading();
        if (adapter == null) {
            mRv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CyneNoListAdapter(this);
            adapter.setOnItemClickListener(new OnItemClickListener<CyneNoListBean.DataBean.RowsBean>() {
                @Override
                public void onItemClick(int pos, CyneNoListBean.DataBean.RowsBean item) {
                    // A row opens its details. A null item opens CyneNoOneActivity
                    // instead.
                    if( item != null){
                        Intent intent = new Intent(CyneNoListActivity.this, CyneNoDetailsActivity.class);
                        // This key must match the one CyneNoDetailsActivity reads back.
                        intent.putExtra("CyneNoListBean",item);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(CyneNoListActivity.this, CyneNoOneActivity.class);
                        startActivity(intent);
                    }
                }
            });
            mRv.setAdapter(adapter);
        }
        // Page 1 clears the old rows and turns load-more back on, since an earlier end of list may
        // have turned it off.
        if (pageNum == 1) {
            rowList.clear();
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            // This compares rows held before this page's rows are added. Example: total 25 with 10
            // rows a page. Page 3 arrives with 20 held, passes, and brings the count to 25. Only
            // the next load-more, with 25 held, shows the toast and turns loading off.
            if (rowList.size() >= bean.getData().getTotal()) {
                showToast("没有更多数据了");
                mRefreshLayout.setEnableLoadMore(false);
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        }
        // Rows are appended to the shared list, and the adapter is handed that same list again.
        List<CyneNoListBean.DataBean.RowsBean> rows = bean.getData().getRows();
        rowList.addAll(rows);
        adapter.setData(rowList);
    }

    @Override
    public void showHealthError(String msg) {
        // On error the loader is dismissed and the list keeps its current rows. A failed
        // load-more steps pageNum back, so the next load-more asks for that page again.
        dismissLoading();
        if (pageNum > 1) {
            pageNum--;
        }
    }

}
