/*
 * Loads employees page by page, with pull-to-refresh and load-more, sending requests through
 * EmployeePresenter and getting each page back in showEmpList as the EmpListView. The page number
 * and keywords are shared between the two listeners and that callback, which either replaces or
 * extends rows. initView must run before initData and initListener, since both use the adapter and
 * refresh layout it creates.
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

public class EmpListFragment extends BaseMvpFragment<EmployeePresenter> implements EmpListView {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private EmpListAdapter adapter;

    /**
     * Pending search keyword from setKeyword, read only by the next refresh.
     */
    private String keyword = "";
    /**
     * 1-based page of the last request; refresh resets it to 1 and load-more raises it before
     * asking.
     */
    private int page = 1;
    /**
     * Keyword of the last refresh, reused by load-more requests for the same list.
     */
    private String pageKeyword = "";

    private List<EmpListBean.DataBean.RowsBean> rows = new ArrayList<>();

    /**
     * Stores isExist in the arguments, which initData reads back; without them getArguments()
     * returns null there.
     */
    public static EmpListFragment newInstance(boolean isExist) {

        Bundle args = new Bundle();

        EmpListFragment fragment = new EmpListFragment();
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
        // Created and attached before the first refresh can call loadEmployeeList.
        presenter = new EmployeePresenter();

        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new EmpListAdapter(getContext());

        recyclerView.setAdapter(adapter);

        // The refresh this starts runs through the OnRefreshListener from initListener, which asks
        // for page 1.
        refreshLayout.autoRefresh();


    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                pageKeyword = keyword;
                // Example: after setKeyword("abc"), this sends page 1 with "abc" and keeps "abc"
                // in pageKeyword, so load-more sends page 2 with "abc", while the next pull sends
                // page 1 with "".
                presenter.loadEmployeeList(page ,"",keyword);
                // Cleared after the call, so later refreshes go out with an empty keyword.
                // Load-more requests send the keyword of the last refresh.
                setKeyword("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++ ;
                presenter.loadEmployeeList(page ,"",pageKeyword);
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Indexes into the adapter's data, a copy of the list that showEmpList passes in.
                EmpListBean.DataBean.RowsBean item = (EmpListBean.DataBean.RowsBean) EmpListFragment.this.adapter.getData().get(position);

                switch (view.getId()) {

                    // Only agree_tv reacts; the row's employee id goes to the detail screen as the
                    // "empId" extra.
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

        // One callback answers both refresh and load-more, so both indicators are finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A response while page is 1 replaces the list instead of appending.
        if (page == 1) {
            rows.clear();
        }

        if (listBean.isSuccess()) {
            if (listBean.getData() != null) {

                List<EmpListBean.DataBean.RowsBean> rowsBeans = listBean.getData().getRows();
                rows.addAll(rowsBeans);
            }
        } else {
            // A failed load-more moves page back, so the same page is asked for again: a failed
            // page 3 leaves page at 2 and the next load-more requests 3. A failed first page
            // leaves rows empty and shows the placeholder.
            if (page != 1) {
                showToast(listBean.getMsg());
                page--;
            }else {
                adapter.setShowEmptyPlaceholder(true);
            }
        }

        // Runs on failure too, so a failed refresh clears what was shown.
        adapter.setData(rows);

    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
