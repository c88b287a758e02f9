/*
 * Lists employees page by page, with keyword search, pull-to-refresh and load-more, and opens a
 * scanning screen for a tapped employee. The search callback, the refresh and load-more listeners
 * and showEmpList share pageIndex and keyword: every request sets pageIndex first, and showEmpList
 * replaces the list when it is 1 and appends otherwise. initComponents must run before initData,
 * because it creates the adapter and searchHelper that initData attaches listeners to, and it also
 * requests the first page. Tapping a row hands its empid and type code to BarCodeActivity or
 * ContinuityScanActivity and closes this screen.
 */
package com.zalviro.cloudapp.mvp.main.activity;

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
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;
import com.zalviro.cloudapp.mvp.my.activity.EmpBindUserActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.listener.OnItemClickListener;
import app.search.OrderSearchHelper;
import app.search.callback.SearchCallback;
import app.base.OrgSession;
import app.util2.DeviceUtils;
import app.bottle.adapter2.EmpListAdapter;
import app.bottle.register.presenter.EmployeePresenter;
import app.main.view.EmpListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EmpInfoListActivity extends BaseActivity<EmployeePresenter> implements EmpListView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.scan)
    public ImageView mScan;
    @BindView(R.id.add)
    public ImageView mAdd;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Page of the latest request, starting at 1; showEmpList reads it to choose between replacing
     * and appending.
     */
    public int pageIndex = 1;
    /**
     * Search term reused by load-more; an empty string means no filter.
     */
    public String keyword = "";
    public OrderSearchHelper searchHelper;
    public EmpListAdapter adapter;
    /**
     * Rows accumulated across pages and passed whole to the adapter after each response.
     */
    public List<EmpListBean.DataBean.RowsBean> rowList = new ArrayList<>();

    @Override
    public EmployeePresenter createPresenter() {
        if (presenter == null)
            presenter = new EmployeePresenter();
        return presenter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        searchHelper.setSearchCallback(new SearchCallback() {
            @Override
            public void onSearch(String keyword) {
                // A new keyword restarts at page 1, e.g. "abc" sends loadEmployeeList(1, "",
                // "abc"). An empty submission with no stored keyword only shows a toast; with a
                // stored keyword it reloads page 1 with no filter.
                if (!"".equalsIgnoreCase(keyword)) {
                    EmpInfoListActivity.this.keyword = keyword;
                    EmpInfoListActivity.this.pageIndex = 1;
                    presenter.loadEmployeeList(1, "", keyword);
                } else {
                    if ("".equalsIgnoreCase(EmpInfoListActivity.this.keyword)) {
                        showToast("请输入查询内容");
                    } else {
                        EmpInfoListActivity.this.pageIndex = 1;
                        presenter.loadEmployeeList(1, "", "");
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh drops the search term and starts again at page 1 without a filter.
                EmpInfoListActivity.this.keyword = "";
                EmpInfoListActivity.this.pageIndex = 1;
                presenter.loadEmployeeList(EmpInfoListActivity.this.pageIndex, "", "");
                // The refresh indicator closes after a fixed 1500 ms delay, however long the
                // response takes.
                mRefreshLayout.finishRefresh(1500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised before the request, so after a search for "abc" the next
                // load-more asks for page 2 with "abc" and showEmpList appends the result.
                pageIndex++;
                presenter.loadEmployeeList(pageIndex, "", keyword);
                mRefreshLayout.finishLoadMore(1500);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index, Object data) {
                EmpListBean.DataBean.RowsBean model = (EmpListBean.DataBean.RowsBean) adapter.getData().get(index);
                // The device setting alone picks the target screen: BarCodeActivity when it is
                // enabled, ContinuityScanActivity otherwise.
                boolean isSpecialDevice = DeviceUtils.isSpecialDeviceEnabled();
                if (isSpecialDevice) {
                    navigate(EmpInfoListActivity.this, model, BarCodeActivity.class);
                } else {
                    navigate(EmpInfoListActivity.this, model, ContinuityScanActivity.class);
                }
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmpListAdapter(this);
        // A title extra overrides the default heading; without it the default text is shown.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            mTitleTv.setText("从业人员管理");
        } else {
            mTitleTv.setText(title);
        }
        mRv.setAdapter(adapter);

        searchHelper = OrderSearchHelper.newInstance();
        // The first page is requested here with no keyword, before initData attaches the
        // listeners.
        presenter.loadEmployeeList(pageIndex, "", "");
        adapter.setSearchKey("去回收");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emp_info_list;
    }

    @Override
    public void showEmpList(EmpListBean empListBean) {
        // Page 1 is cleared before the success check, so a failed first-page load leaves an empty
        // list plus the error toast, while a failed later page keeps the earlier rows.
        if (pageIndex == 1) {
            rowList.clear();
        }

        if (empListBean.isSuccess()) {
            if (empListBean.getData() != null) {
                // The type filter below applies only when this session flag is set; otherwise the
                // page is appended unchanged.
                boolean isTotal = OrgSession.isEditEscortTotal();
                List<EmpListBean.DataBean.RowsBean> rows = empListBean.getData().getRows();
                if (isTotal) {
                    for (EmpListBean.DataBean.RowsBean row : rows) {
                        String empTypeCode = row.getEmptypecode();
                        if (!empTypeCode.equalsIgnoreCase("7") && !empTypeCode.equalsIgnoreCase("8")) {
                            // employee type codes 7 and 8 are left out
                            rowList.add(row);
                        }
                    }
                } else {
                    rowList.addAll(rows);
                }
            }
        } else {
            showToast(empListBean.getMsg());
        }
        // The adapter gets the full accumulated list even when the response failed.
        adapter.setData(rowList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back text closes the screen, add opens the bind-user screen and scan shows the search
     * dialog.
     */
    @OnClick({R.id.scan, R.id.add, R.id.left_break_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.add:
                openBindUser();
                break;
            case R.id.scan:
                searchHelper.show(getSupportFragmentManager(), "SearchFragment");
                break;
        }
    }

    public final void openBindUser() {
        Intent intent = new Intent(this, EmpBindUserActivity.class);
        startActivity(intent);
    }

    public final void openWithEmp(EmpListBean.DataBean.RowsBean rowsBean, Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        // An employee without an empid opens nothing.
        if (TextUtils.isEmpty(rowsBean.getEmpid())) return;
        // The scanning screen receives scan type 2 with the employee id and type code; this screen
        // then finishes, so going back does not return to the list.
        intent.putExtra("ScanType", 2);
        intent.putExtra("workerEmpCard", rowsBean.getEmpid());
        intent.putExtra("empTypeCode", rowsBean.getEmptypecode());
        startActivity(intent);
        finish();
    }

    /**
     * Static forwarder used by the item-click listener.
     */
    public static void navigate(EmpInfoListActivity context, EmpListBean.DataBean.RowsBean rowsBean, Class activityClass) {
        context.openWithEmp(rowsBean, activityClass);
    }

}
