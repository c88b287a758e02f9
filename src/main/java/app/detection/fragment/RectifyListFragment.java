/*
 * Lists check results filtered by a rectify status, loading them page by page through
 * CheckPresenter. newInstance stores the status in the arguments, and initData reads it and
 * requests page 1. Refresh and load-more re-request with the same status, and showCheckResult
 * merges each response into dataList. dataList is the fragment's own copy of the loaded rows: the
 * adapter gets it after every response, and item clicks read from it by position.
 */
package app.detection.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.base.BaseMvpFragment;
import app.bottle.adapter2.InspectAdapter;
import app.bottle.register.presenter.CheckPresenter;
import app.main.view.CheckTableView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.activity.UserCheckProjectDetailsActivity;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改列表
 */

public class RectifyListFragment extends BaseMvpFragment<CheckPresenter> implements CheckTableView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private InspectAdapter adapter;
    private int page = 1;
    /**
     * Accumulates rows across pages and is cleared only when a page-1 response arrives.
     */
    private List<CheckResultBean.DataBean> dataList = new ArrayList<>();

    private int rectifyStatus;

    /**
     * The status travels in the arguments bundle, and initData reads it with 0 as the default.
     */
    public static RectifyListFragment newInstance(int rectifyStatus) {
        RectifyListFragment fragment = new RectifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rectifyStatus", rectifyStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v) {
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created here because initListener registers its click listener, so this
        // must run first.
        adapter = new InspectAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initData() {
        rectifyStatus = getArguments().getInt("rectifyStatus", 0);
        presenter = new CheckPresenter();
        presenter.attachView(this);
        presenter.loadCheckResults(page, rectifyStatus);
    }

    @Override
    public void initListener() {

        adapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(getContext(), UserCheckProjectDetailsActivity.class);
            // Passes the row from dataList at the clicked position; the index matches because the
            // adapter was given this same list.
            intent.putExtra("CheckResultBean", dataList.get(position));
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // Refresh resets page to 1. The indicator is closed in showCheckResult, not here.
            presenter.loadCheckResults(page, rectifyStatus);
        });
        // page is incremented before the request and rolled back only when that request fails.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.loadCheckResults(++page, rectifyStatus));
    }

    @Override
    public void showTableConditions(CheckTableConditionsBean conditionsBean) {

    }

    @Override
    public void showCheckResult(CheckResultBean bean) {
        // page decides which indicator to close and whether the list is rebuilt from scratch.
        if (page == 1) {
            refreshLayout.finishRefresh();
            dataList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        List<CheckResultBean.DataBean> data = bean.getData();
        // A successful but empty later page keeps page advanced. For example, an empty page 3
        // leaves page at 3, and the next load-more asks for 4.
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        } else if (!bean.isSuccess() && page > 1) {
            page--;
        }
        adapter.setData(dataList);
        // When no rows are loaded at all, the adapter is told to show its empty item.
        if (dataList.size() == 0) {
            adapter.setShowEmptyItem(true);
        } else {
            adapter.setShowEmptyItem(false);
        }
    }
}
