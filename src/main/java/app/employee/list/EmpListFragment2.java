/*
 * Shows a paged employee list in a pull-to-refresh RecyclerView, backed by an EmployeePresenter.
 * initView finds the views, creates and attaches the presenter, sets up the adapter and starts a
 * refresh. The refresh and load-more listeners in initListener call presenter.loadEmployeeList,
 * and the results come back through showEmpList, which merges each page into rows. pageIndex,
 * keyword and pageKeyword are state shared between the listeners and that callback. initData reads
 * the isExist flag that newInstance put into the arguments.
 */
package app.employee.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.EmpInfoDetailActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.bottle.adapter2.EmpListAdapter;
import app.bottle.register.presenter.EmployeePresenter;
import app.main.view.EmpListView;
import app.res.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class EmpListFragment2 extends BaseMvpFragment<EmployeePresenter> implements EmpListView {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EmpListAdapter adapter;
    /**
     * One-based page counter. Page 1 makes showEmpList clear rows, and a failed load-more moves it
     * back one step.
     */
    public int pageIndex = 1;
    /**
     * Set from outside through setKeyword. Only the next refresh sends it.
     */
    public String keyword = "";
    /**
     * Keyword of the last refresh, reused by load-more requests.
     */
    public String pageKeyword = "";
    /**
     * Holds every page loaded since the last page-1 response. The same list is passed to
     * adapter.setData after each response.
     */
    public List<EmpListBean.DataBean.RowsBean> rows = new ArrayList<>();

    /**
     * Always sets the arguments bundle, so getArguments in initData has a bundle when the fragment
     * is built here.
     */
    public static EmpListFragment2 newInstance(boolean isExist) {
        EmpListFragment2 fragment = new EmpListFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isExist", isExist);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_smart_rv;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv);
        // Attaching this fragment is what lets the presenter call showEmpList on it.
        presenter = new EmployeePresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EmpListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Only starts the refresh. The request itself comes from the refresh listener that
        // initListener registers.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showEmpList(EmpListBean bean) {
        // Both indicators are finished on every response, because this one callback answers
        // refreshes and load-mores alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The list is cleared before success is checked, so a failed first page leaves it empty.
        if (pageIndex == 1) {
            rows.clear();
        }
        if (bean.isSuccess()) {
            if (bean.getData() != null) {
                List<EmpListBean.DataBean.RowsBean> pageRows = bean.getData().getRows();
                // Appends after earlier pages. For example, a second page of 10 rows after a first
                // page of 10 leaves 20 rows.
                rows.addAll(pageRows);
            }
        } else {
            // On a failed load-more the counter goes back one step, so the next load-more asks for
            // the same page again. For example, page 3 fails, pageIndex returns to 2, and the next
            // swipe requests 3.
            if (pageIndex != 1) {
                pageIndex--;
                showToast(bean.getMsg());
            } else {
                // 空数据
                adapter.setShowEmptyPlaceholder(true);
            }
        }
        // Runs on every path, including failure, so the adapter always shows the current contents
        // of rows.
        adapter.setData(rows);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            // The keyword goes out with this refresh and is cleared right after, so later
            // refreshes are sent without it. Load-more requests send it from pageKeyword.
            pageIndex = 1;
            // Captured before setKeyword clears keyword, so load-more pages keep the refresh's
            // filter.
            pageKeyword = keyword;
            presenter.loadEmployeeList(pageIndex, "0", keyword);
            setKeyword("");
        });
        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // Incremented before the request. showEmpList undoes this if the page fails.
            pageIndex++;
            presenter.loadEmployeeList(pageIndex, "0", pageKeyword);
        });
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            // The row comes from the adapter's own data at the clicked position and is cast to the
            // row type.
            EmpListBean.DataBean.RowsBean item = (EmpListBean.DataBean.RowsBean) adapter.getData().get(position);
            int id = view.getId();
            // Only clicks on agree_tv open the detail screen, which gets the row's empid as the
            // "empId" extra.
            if (id == R.id.agree_tv) {
                Intent intent = new Intent(getContext(), EmpInfoDetailActivity.class);
                intent.putExtra("empId", item.getEmpid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Defaults to false when the flag is absent. The value decides whether the adapter shows
        // its actions.
        boolean isExist = bundle.getBoolean("isExist", false);
        adapter.setShowActions(isExist);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Does not start a load itself. The value goes out on the next refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
