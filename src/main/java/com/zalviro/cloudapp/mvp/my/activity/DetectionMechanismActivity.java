/*
 * Pages through the list of detection institutions.
 * ManufacturerPresenter.queryManufacturers(pageNo) sends each request, and the presenter answers
 * through showManufacturers. The shared pageNo drives every request. It is reset to 1 by
 * pull-to-refresh, by a successful showManufacturerText result, and by the add screen returning
 * RESULT_OK. It is advanced by load-more and stepped back when a page fails. Page 1 replaces the
 * accumulated rows and later pages append to them. The add icon opens AddManufacturersActivity
 * with request code 12.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.content.Intent;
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
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.adapter.ManufacturersAdapter;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import settings.view.ManufacturerView;
import app.employee.presenter.ManufacturerPresenter;

import java.util.ArrayList;
import java.util.List;

public class DetectionMechanismActivity extends BaseActivity<ManufacturerPresenter> implements ManufacturerView {

    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_right_iv)
    public ImageView titleRightIv;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefreshLayout;

    public ManufacturersAdapter adapter;
    /**
     * One-based page index of the most recently requested page.
     */
    public int pageNo = 1;
    /**
     * Holds every row loaded so far across pages; the same list is handed to the adapter after
     * each successful page.
     */
    public List<ManufacturersBean.DataBean.RowsBean> rows = new ArrayList<>();

    @Override
    public ManufacturerPresenter createPresenter() {
        if(presenter==null) {
            presenter= new ManufacturerPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        // The first load starts here with page 1.
        presenter.queryManufacturers(pageNo);
    }

    @Override
    public void initData() {
        // 下拉刷新：重新加载第一页
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            presenter.queryManufacturers(pageNo);
            // Closes the refresh header after a fixed 2000 ms delay, whether or not the response
            // has arrived by then.
            smartRefreshLayout.finishRefresh(2*1000);
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // 上拉加载：请求下一页
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is incremented before the request and stepped back if the
            // response reports failure.
            pageNo++;
            presenter.queryManufacturers(pageNo);
            // Load-more likewise finishes after a fixed 1000 ms.
            smartRefreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.mipmap.btn_white_add);
        titleTv.setText("检测机构");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ManufacturersAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detection_mechanism;
    }

    @Override
    public void showManufacturers(ManufacturersBean bean) {
        if (bean.isSuccess()) {
            // Refresh example: with pages 1 to 3 loaded, a refresh sets pageNo to 1. The 30
            // accumulated rows are then cleared before the new first page is added.
            if (pageNo == 1) {
                rows.clear();
            }

            // If data or rows is missing, nothing is added and setData is not called. On page 1
            // this means rows is already cleared, but the adapter is not told.
            if (bean.getData() != null && bean.getData().getRows() != null) {
                rows.addAll(bean.getData().getRows());
                adapter.setData(rows);
            }
        } else {
            // Example: load-more raised pageNo from 2 to 3 and page 3 failed, so pageNo returns to
            // 2 and the next load-more asks for page 3 again. The guard keeps pageNo from dropping
            // below 1.
            if (pageNo > 1) {
                pageNo--;
            }
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showManufacturerText(StringDataBean baseBean) {
        // A successful result reloads from page 1, so the list is rebuilt rather than patched.
        if (baseBean.isSuccess()) {
            pageNo = 1;
            presenter.queryManufacturers(pageNo);
        } else {
            showToast(baseBean.getMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code used when opening the add screen. Only a RESULT_OK return
        // reloads, so a cancelled add leaves the list and page as they were.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            pageNo = 1;
            presenter.queryManufacturers(pageNo);
        }
    }

    @OnClick({R.id.title_right_iv, R.id.left_break_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                getContext();
                Intent intent=new Intent(DetectionMechanismActivity.this,AddManufacturersActivity.class);
                intent.putExtra("addType","7");
                startActivityForResult(intent,12);
                break;
        }
    }
}
