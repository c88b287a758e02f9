/*
 * Loads employees page by page with pull-to-refresh and load-more, passing "1" as the second
 * argument of every loadEmployeeList request and taking results back in showEmpList. Both
 * listeners and that callback share the page number and keywords. Rows get no click handling.
 * initView must come first, because initData and initListener use the adapter and refresh layout
 * it creates.
 */
package app.employee.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.bottle.adapter2.EmpListAdapter;
import app.bottle.register.presenter.EmployeePresenter;
import app.main.view.EmpListView;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class EmpListStatusOneFragment extends BaseMvpFragment<EmployeePresenter> implements EmpListView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private EmpListAdapter adapter;

    /**
     * Set from outside through setKeyword and consumed by the next refresh only.
     */
    private String keyword = "";
    /**
     * 1-based page of the most recent request; load-more raises it before sending.
     */
    private int page = 1;
    /**
     * Keyword of the last refresh, reused by load-more requests for the same list.
     */
    private String pageKeyword = "";

    private List<EmpListBean.DataBean.RowsBean> rows = new ArrayList<>();

    /**
     * initData reads isExist back from these arguments, so the fragment needs to come from here.
     */
    public static EmpListStatusOneFragment newInstance(boolean isExist) {

        Bundle args = new Bundle();

        EmpListStatusOneFragment fragment = new EmpListStatusOneFragment();
        args.putBoolean("isExist", isExist);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initData() {

        boolean isExist = getArguments().getBoolean("isExist", false);

        // Decides whether the adapter shows its row actions.
        adapter.setShowActions(isExist);
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);
        presenter = new EmployeePresenter();

        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new EmpListAdapter(getContext());

        recyclerView.setAdapter(adapter);

        // Starts the first refresh, handled by the OnRefreshListener set in initListener.
        refreshLayout.autoRefresh();


    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                pageKeyword = keyword;
                // With keyword "abc" this asks for page 1 filtered by "abc" and saves it in
                // pageKeyword. The next load-more asks for page 2 with "abc", and a later pull
                // goes out with "".
                presenter.loadEmployeeList(page, "1",keyword);
                // Load-more requests send the keyword of the last refresh.
                setKeyword("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++ ;
                presenter.loadEmployeeList(page, "1",pageKeyword);
            }
        });

    }



    @Override
    public void showEmpList(EmpListBean listBean) {

        // Both indicators are finished because either kind of request can be answered here.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (page == 1) {
            rows.clear();
        }

        if (listBean.isSuccess()) {
            if (listBean.getData() != null) {

                List<EmpListBean.DataBean.RowsBean> rowsBeans = listBean.getData().getRows();
                rows.addAll(rowsBeans);
            }
        } else {
            // On a failed later page the counter steps back, so a failed page 2 returns page to 1
            // and the next load-more retries 2. On a failed first page, rows stay empty after the
            // clear above and the placeholder shows.
            if (page != 1) {
                showToast(listBean.getMsg());
                page--;
            }else {
                adapter.setShowEmptyPlaceholder(true);
            }
        }

        // The whole accumulated list is passed each time, empty after a failed refresh.
        adapter.setData(rows);

    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
