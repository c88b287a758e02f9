/*
 * Shows an inspection task's report as a single list: two entries holding the report counts,
 * followed by the records of the selected tab, under a sticky header that carries the tab bar.
 * initComponents reads the task and bottle organisation ids, then asks the presenter for counts,
 * records and manufacturers. Each answer lands in a show* callback that stores it, and the count
 * and record callbacks then rebuild the list through refreshList. Records are split by test result
 * into qualified and unqualified lists. A record marked for switch replacement turns on the
 * valve-manufacturer choice in the confirmation dialog, and a successful submit closes the page.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.stickyitemdecoration.StickyHeadContainer;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.dialog.ReplaceSwitchOrgDialog;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.base.ui.sticky.StickyItemDecoration;
import app.base.ui.sticky.StickyListener;
import app.base.ApiResult;
import app.bottle.adapter.TestReportAdapter;
import app.detection.presenter.TaskPresenter;
import app.detection.view.TaskReportView;

import java.util.ArrayList;
import java.util.List;

public class TestTaskResultActivity1 extends BaseActivity<TaskPresenter> implements TaskReportView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.shc)
    public StickyHeadContainer mShc;
    @BindView(R.id.confirm_ll)
    public LinearLayout mConfirmLl;
    public String taskId;
    public String bottleOrgCode;
    /**
     * Page number sent to the presenter; this class never changes it, so every load asks for page
     * 1.
     */
    public int pageNum = 1;
    public TestReportAdapter adapter;
    /**
     * Starts as an empty bean so refreshList can run before the counts arrive; it is replaced by
     * each successful count response.
     */
    public TaskReportCountBean reportCount = new TaskReportCountBean();
    /**
     * Backing list handed to the adapter; it is cleared and refilled on every refreshList call.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Records whose test result is 1; refreshList shows them on tab 0.
     */
    public List<TaskTestRecordBean.DataBean.RowsBean> unqualifiedRecords = new ArrayList<>();
    /**
     * Records whose test result is 0; refreshList shows them on tab 1.
     */
    public List<TaskTestRecordBean.DataBean.RowsBean> qualifiedRecords = new ArrayList<>();
    /**
     * Adapter position of the item currently pinned in the sticky header, updated by the header
     * container callback.
     */
    public int stickyPosition;

    @Override
    public int getLayoutId() {
        return R.layout.act_test_task_result3;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Pull-to-refresh and load-more are both switched off here. When the refresh listener does
        // run, it reloads page pageNum and ends the load-more state after 1500 ms.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadTestRecords(taskId, pageNum);
                mRefreshLayout.finishLoadMore(1500);
            }
        });
        mRefreshLayout.setEnableLoadMore(false);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The adapter learns the new tab first, because refreshList reads the selection
                // back from it to choose which records to show.
                adapter.setSelectedTab(tab.getPosition());
                refreshList(true);
            }
        });
        mShc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override//这个用来确认当前黏住头上挂的是哪个数据
            public void onDataChange(int position) {
                stickyPosition = position;
                adapter.getData().get(position);
            }
        });
        // The decoration follows the sticky header as the list scrolls and reports when the header
        // should be shown or hidden.
        StickyItemDecoration mDecoration = new StickyItemDecoration(mShc, 12); //监听头的移动
        mDecoration.setStickyListener(new StickyListener() {
            @Override//这个用来显示黏在头上的头并移到对应位置
            public void onHeaderShow(int position) {
                mShc.scrollChild(position);
                mShc.setVisibility(View.VISIBLE);
                // Reselects the tab that matches the adapter's current tab, so the tab bar inside
                // the pinned header agrees with the list.
                mTabLayout.getTabAt(adapter.getSelectedTab()).select();
            }

            @Override//这个用来隐藏黏在头上的头
            public void onHeaderHide() {
                mShc.reset();
                // INVISIBLE rather than GONE keeps the container's space in the layout.
                mShc.setVisibility(View.INVISIBLE);
            }
        });
        mRv.addItemDecoration(mDecoration);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("检验报告");
        Intent intent = getIntent();
        // Both ids come from the launching intent and are null when the extra is missing.
        taskId = intent.getStringExtra("taskId");
        bottleOrgCode = intent.getStringExtra("bottleOrgCode");
        // Tabs are added in this order: position 0 maps to the unqualified records in refreshList,
        // and any other position maps to the qualified ones.
        TabLayout.Tab testTab = mTabLayout.newTab();
        testTab.setText("检验判定");
        mTabLayout.addTab(testTab);
        TabLayout.Tab scrapTab = mTabLayout.newTab();
        scrapTab.setText("报废判定");
        mTabLayout.addTab(scrapTab);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // The count and record responses each call refreshList on their own, so the list is
        // rebuilt once per response, in whatever order they arrive.
        presenter.loadReportCount(taskId);
        presenter.loadTestRecords(taskId, pageNum);
        // The loading indicator is cleared in showTaskRecords, on both success and failure.
        showLoading("");
        adapter = new TestReportAdapter(this);
        mRv.setAdapter(adapter);
        // The dialog is built here, before loadManufacturers, because showManufacturers passes the
        // manufacturer list to this dialog instance.
        showReplaceSwitchDialog();
        presenter.loadManufacturers(bottleOrgCode);

    }


    @Override
    public TaskPresenter createPresenter() {
        if (presenter == null) {
            presenter = new TaskPresenter();
        }
        return presenter;
    }

    @OnClick({R.id.left_break_tv, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.confirm:
                // Rerun before showing, so the valve-manufacturer field follows replaceSwitchOn as
                // it stands after records have loaded; at startup the flag was still false.
                showReplaceSwitchDialog();
                replaceSwitchDialog.show();
                break;
        }
    }

    public ReplaceSwitchOrgDialog replaceSwitchDialog = null;
    /**
     * Becomes true once any loaded record has replaceSwitch equal to 1, and this class never sets
     * it back to false.
     */
    public boolean replaceSwitchOn = false;

    public final void showReplaceSwitchDialog() {
        if (replaceSwitchDialog == null) {
            replaceSwitchDialog = new ReplaceSwitchOrgDialog(this);
        }
        replaceSwitchDialog.setContent("是否确认完成该任务?");
        replaceSwitchDialog.setValveOrgVisible(replaceSwitchOn);
        replaceSwitchDialog.setConfirmListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With replacement on, a valve manufacturer must be chosen; an empty name shows a
                // toast and returns without submitting or dismissing the dialog.
                if (replaceSwitchOn) {
                    if (TextUtils.isEmpty(replaceSwitchDialog.getValveOrgName())) {
                        showToast("请选择阀门厂家");
                        return;
                    }
                    showLoading("提交中...");
                    presenter.updateSwitchFactory(taskId, replaceSwitchDialog.getValveOrgName());
                } else {
                    showLoading("提交中...");
                    // Without replacement, the task is submitted with an empty manufacturer name.
                    presenter.updateSwitchFactory(taskId, "");
                }
                // Reached only after a submission has been sent.
                dialog.dismiss();
            }
        });
    }

    /**
     * 刷新列表
     */
    public void refreshList(boolean selectedChange) {
        // The list always begins with the report count bean twice, followed by the selected tab's
        // records. For example, 3 unqualified records on tab 0 give 5 items.
        items.clear();
        items.add(reportCount);
        items.add(reportCount);
        // Read before the adapter may be replaced, so the new adapter keeps the same tab.
        int selectedTab = adapter.getSelectedTab();
        if (adapter.getSelectedTab() == 0) {
            items.addAll(unqualifiedRecords);
        } else {
            items.addAll(qualifiedRecords);
        }
        // On a tab change, a new adapter is built and attached instead of updating the old one.
        if (selectedChange) {
            adapter = null;
            adapter = new TestReportAdapter(this);
            adapter.setSelectedTab(selectedTab);
            mRv.setAdapter(adapter);
        }
        adapter.setData(items);
        // After a tab change the list jumps to its last item; if the adapter reports 5 items, that
        // is position 4. An empty adapter is skipped so no scroll to -1 happens.
        if (selectedChange && adapter.getItemCount() != 0) {
            mRv.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void showTaskReportCount(TaskReportCountBean countBean) {
        if (countBean.isSuccess()) {
            // A failed count response keeps the previous bean and leaves the list as it is.
            reportCount = countBean;
            refreshList(false);
        }
    }

    @Override
    public void showManufacturers(ManufacturersBean manufacturersBean) {
        // A failed response leaves the dialog's manufacturer list unchanged.
        if (manufacturersBean.isSuccess()) {
            List<ManufacturersBean.DataBean.RowsBean> list =
                    manufacturersBean.getData().getRows();
            replaceSwitchDialog.setOrgList(list);
        }
    }

    @Override
    public void showReportSubmitResult(ApiResult apiResult) {
        showToast(apiResult.getMsg());
        // Clears the "提交中..." indicator shown when the dialog submitted.
        dismissLoading();
        if (apiResult.isSuccess()) {
            finish();
        }
    }

    @Override
    public void showTaskRecords(final TaskTestRecordBean taskRecordBean) {
        dismissLoading();
        if (taskRecordBean.isSuccess()) {
            // Both lists are cleared, so each response replaces the records instead of adding to
            // them.
            qualifiedRecords.clear();
            unqualifiedRecords.clear();
            List<TaskTestRecordBean.DataBean.RowsBean> rows = taskRecordBean.getData().getRows();
            for (int i = 0; i < rows.size(); i++) {
                TaskTestRecordBean.DataBean.RowsBean rowsBean = rows.get(i);
                int testResult = rowsBean.getTestResult();
                // Result 0 goes to the qualified list and 1 to the unqualified list; any other
                // value is left out of both.
                switch (testResult) {
                    case 0:
                        qualifiedRecords.add(rowsBean);
                        break;
                    case 1:
                        unqualifiedRecords.add(rowsBean);
                        break;
                }
                // Once any row has turned the flag on, later rows cannot turn it off.
                if (!replaceSwitchOn) {
                    replaceSwitchOn = rowsBean.getReplaceSwitch() == 1;
                }

            }
            refreshList(false);
        } else {
            // A failure on the first page shows a toast and closes the page; failures on later
            // pages are silent.
            if (pageNum == 1) {
                showToast("读取记录失败");
                finish();
            }
        }
    }
}
