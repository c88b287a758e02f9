/*
 * Loads employees page by page with pull-to-refresh and load-more, passing "2" as the second
 * argument of every loadEmployeeList request and getting each page back in showEmpList. Both
 * listeners and that callback share the page number and the two keyword fields. Tapping a row's
 * agree_tv opens EmpInfoDetailActivity for that employee. initView must run before initData and
 * initListener, which use the adapter and refresh layout it creates.
 */
package app.employee.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.EmpInfoDetailActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.bottle.adapter2.EmpListAdapter;
import app.bottle.register.presenter.EmployeePresenter;
import app.main.view.EmpListView;
import app.res.base.BaseMvpFragment;
import app.base.BaseRecyclerAdapter;
import app.res.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class EmpListStatusTwoFragment extends BaseMvpFragment<EmployeePresenter> implements EmpListView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private EmpListAdapter adapter;

    /**
     * Waiting keyword from setKeyword; only the next refresh sends it.
     */
    private String keyword = "";
    /**
     * Keyword sent with the last refresh, reused by load-more requests.
     */
    private String searchKeyword = "";
    /**
     * 1-based page of the last request; refresh resets it and load-more increments it before
     * sending.
     */
    private int page = 1;

    private List<EmpListBean.DataBean.RowsBean> rows = new ArrayList<>();

    /**
     * Puts isExist into the arguments that initData reads; getArguments() is null for an instance
     * built any other way.
     */
    public static EmpListStatusTwoFragment newInstance(boolean isExist) {

        Bundle args = new Bundle();

        EmpListStatusTwoFragment fragment = new EmpListStatusTwoFragment();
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

        adapter.setShowActions(isExist);
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);
        // Attached before autoRefresh below, so the presenter exists when the refresh listener
        // first calls it.
        presenter = new EmployeePresenter();

        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new EmpListAdapter(getContext());

        recyclerView.setAdapter(adapter);

        // The refresh started here goes through the listener from initListener and asks for page
        // 1.
        refreshLayout.autoRefresh();


    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                searchKeyword = keyword;
                // Example: setKeyword("abc") then a refresh sends page 1 with "abc" and stores
                // "abc" in searchKeyword. Load-more then sends page 2 with "abc", and the
                // following pull sends page 1 with "".
                presenter.loadEmployeeList(page, "2",keyword);
                // Cleared after sending. Load-more requests use searchKeyword instead.
                setKeyword("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++ ;
                presenter.loadEmployeeList(page, "2",searchKeyword);
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                EmpListBean.DataBean.RowsBean item = (EmpListBean.DataBean.RowsBean) EmpListStatusTwoFragment.this.adapter.getData().get(position);

                switch (view.getId()) {

                    // Other child views are ignored; this one opens the detail screen with the
                    // row's employee id as "empId".
                    case R.id.agree_tv:

                        Intent intent =  new Intent(getContext(), EmpInfoDetailActivity.class);
                        intent.putExtra("empId", item.getEmpid());
                        startActivity(intent);
                        break;
                }

            }
        });

    }



    @Override
    public void showEmpList(EmpListBean listBean) {

        // Refresh and load-more both end in this callback, so both indicators are finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A first-page response replaces the list rather than appending.
        if (page == 1) {
            rows.clear();
        }

        if (listBean.isSuccess()) {
            if (listBean.getData() != null) {

                List<EmpListBean.DataBean.RowsBean> rowsBeans = listBean.getData().getRows();
                rows.addAll(rowsBeans);
            }
        } else {
            // Stepping page back makes the next load-more ask for the failed page again: a failed
            // page 4 leaves page at 3 and the retry requests 4. The message is shown only for
            // later pages. A failed first page leaves rows empty and shows the placeholder.
            if (page != 1) {
                page--;
                showToast(listBean.getMsg());
            }else {
                adapter.setShowEmptyPlaceholder(true);
            }
        }

        // Runs after failures too, so a failed refresh empties the shown list.
        adapter.setData(rows);

    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Only stores the keyword; it takes effect on the next refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
