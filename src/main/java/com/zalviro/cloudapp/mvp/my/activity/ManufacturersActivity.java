/*
 * Shows a paged list of manufacturers in a pull-to-refresh list. Data is requested from the
 * presenter and comes back through showManufacturerList, which replaces the rows when page is 1
 * and appends them otherwise. The page field is shared by refresh, load-more, the add screen's
 * return and the failure path, and showManufacturerList reads it to decide whether to clear. Each
 * path that wants a fresh list sets page to 1 before asking the presenter. A successful save in
 * the add screen (request code 12) or a success in showManufacturerInfoText reloads from page 1.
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

import settings.view.ManufacturerListView;
import app.employee.presenter.ManufacturerPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 制造厂商。。。
 */
public class ManufacturersActivity extends BaseActivity<ManufacturerPresenter2> implements ManufacturerListView {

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

    /**
     * 数据
     */
    public ManufacturersAdapter adapter;
    /**
     * Rows gathered across all loaded pages; the adapter is handed this same list after each
     * successful load.
     */
    public List<ManufacturersBean.DataBean.RowsBean> rows = new ArrayList<>();


    /**
     * Page last requested, starting at 1; load-more raises it before requesting and a failed
     * response lowers it again.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manufacturers;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        adapter = new ManufacturersAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * 初始化数据对象
     */
    @Override
    public void initData() {

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //刷新
            page = 1;
            presenter.loadManufacturers(1);


            // Ends the refresh animation after a fixed 2000 ms delay rather than on the response;
            // load-more below does the same with 1000 ms.
            smartRefreshLayout.finishRefresh(2000);

        });
        //启用加载的。。。。
        smartRefreshLayout.setEnableRefresh(true);
        //启用
        smartRefreshLayout.setEnableLoadMore(true);
        //添加加载监听
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载
            page++;
            presenter.loadManufacturers(page);

            smartRefreshLayout.finishLoadMore(1000);
        });

    }

    @Override
    public ManufacturerPresenter2 createPresenter() {
        // Returns the existing presenter when one was already made, so repeated calls share one
        // instance.
        if (presenter == null) {
            presenter = new ManufacturerPresenter2();
        }

        return presenter;
    }

    @Override
    public void initComponents() {
        // Views must be bound here before the title views below are touched.
        ButterKnife.bind(this);
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.mipmap.btn_white_add);
        titleTv.setText("制造厂商");

        // The first request uses page, which is still 1 at this point.
        presenter.loadManufacturers(page);
    }

    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                //新建
                getContext();
                // Request code 12 is matched in onActivityResult to reload the list after a save.
                startActivityForResult(new Intent(this, AddManufacturersActivity.class), 12);
                break;
            default:
                break;
        }

    }


    @Override
    public void showManufacturerList(ManufacturersBean manufacturersBean) {
        if (manufacturersBean.isSuccess()) {
            // 只有下拉刷新才清空集合
            if (page == 1) {
                rows.clear();
            }

            if (manufacturersBean.getData() != null) {
                if (manufacturersBean.getData().getRows() != null) {

                    // The adapter is updated only when both data and its row list are non-null; a
                    // success on page 1 has already cleared rows above either way.
                    rows.addAll(manufacturersBean.getData().getRows());
                    adapter.setData(rows);

                }
            }

        } else {
            // 加载更多失败时回退页码，下次重新请求这一页
            if (page > 1) {
                // Example: a failure on page 3 sets page back to 2, so the next load-more asks for
                // page 3 again; page never drops below 1.
                page--;
            }
            showToast(manufacturersBean.getMsg());
        }
    }

    /**
     * 保存成功后才去刷新页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the code-12 request reloads; a cancelled add screen leaves
        // the list as it is.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            page = 1;
            presenter.loadManufacturers(1);
        }
    }

    @Override
    public void showManufacturerInfoText(StringDataBean result) {
        if (result.isSuccess()) {
            //成功
            page = 1;
            presenter.loadManufacturers(1);
        } else {
            showToast(result.getMsg());
        }
    }
}
