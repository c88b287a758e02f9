/*
 * Shows the report for one inspection task. It reads the task id from the launching intent, builds
 * two tabbed pages that each receive that id, and asks the presenter for the task's report counts.
 * The presenter answers through showTaskReportCount, which fills the summary views and shows the
 * confirm row only when the task status is 0. Tapping confirm opens a dialog whose confirmation
 * submits the task through the presenter. showReportSubmitResult then closes the page once the
 * submission succeeds.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskReportCountBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;
import com.google.android.material.tabs.TabLayout;

import app.res.adapter.TabPagerAdapter;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.base.ApiResult;
import app.detection.fragment.TaskTestRecordFragment;
import app.detection.fragment.TaskTestRecordFragment2;
import app.detection.presenter.TaskPresenter;
import app.detection.view.TaskReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * 检验任务结果页（弃用）
 */
@Deprecated()
public class TestTaskResultActivity extends BaseActivity<TaskPresenter> implements TaskReportView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.test_total_title)
    public TextView mTestTotalTitle;
    @BindView(R.id.test_total_tv)
    public TextView mTestTotalTv;
    @BindView(R.id.test_model_tv)
    public TextView mTestModelTv;
    @BindView(R.id.qualified_count)
    public TextView mQualifiedCount;
    @BindView(R.id.unqualified_count)
    public TextView mUnqualifiedCount;
    @BindView(R.id.confirm)
    public TextView mConfirm;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.bottle_org_name)
    public TextView mBottleOrgName;
    @BindView(R.id.test_batch)
    public TextView mTestBatch;
    @BindView(R.id.to_test_date)
    public TextView mToTestDate;
    @BindView(R.id.test_date)
    public TextView mTestDate;
    @BindView(R.id.confirm_ll)
    public LinearLayout mConfirmLl;
    /**
     * Id of the task shown. It is read from the "taskId" intent extra in initComponents and passed
     * to both fragments and to every presenter call.
     */
    public String taskId;
    /**
     * Titles for the two pager tabs, in the same order as the fragments built by createFragments.
     */
    public String[] tabTitles = {"检验判定", "报废判定"};

    @Override
    public int getLayoutId() {
        return R.layout.act_test_task_result1;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Views must be bound first, because the next lines write to mTitleTv and set up
        // mViewPager and mTabLayout.
        ButterKnife.bind(this);
        mTitleTv.setText("检验报告");
        Intent intent = getIntent();
        // Stays null when the intent has no "taskId" extra; the fragments and the presenter then
        // receive null.
        taskId = intent.getStringExtra("taskId");
        // Must run after taskId is read, because createFragments copies taskId into the fragment
        // arguments at the moment it runs.
        setupViewPager();
        // The counts come back through showTaskReportCount.
        presenter.loadReportCount(taskId);
    }


    @Override
    public TaskPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new TaskPresenter();
        }
        return presenter;

    }

    public void setupViewPager() {
        ArrayList<Fragment> fragments = createFragments();
        // The adapter takes the fragment list and the titles together; setupWithViewPager then
        // builds one tab per adapter page.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, tabTitles);
        mViewPager.setAdapter(tabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = TaskTestRecordFragment.newInstance();
        // A single Bundle holding the task id is set as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        fragment1.setArguments(bundle);
        fragments.add(fragment1);
        Fragment fragment2 = TaskTestRecordFragment2.newInstance();
        fragment2.setArguments(bundle);
        fragments.add(fragment2);
        return fragments;

    }

    @OnClick({R.id.left_break_tv, R.id.confirm})
    public void onViewClicked(View view) {
        // Back closes the page without asking, while confirm asks first through a dialog.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.confirm:
                showConfirmDialog();
                break;
        }
    }

    public ConfirmDialog confirmDialog = null;

    public final void showConfirmDialog() {
        // The dialog is built once and reused; its text and listener are set again on every call.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent("是否确认完成该任务?");
        confirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // Submits the task with an empty string as the second argument; the outcome
                // arrives in showReportSubmitResult.
                presenter.updateSwitchFactory(taskId, "");
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showTaskReportCount(TaskReportCountBean countBean) {
        // A failed response leaves every summary view unchanged.
        if (countBean.isSuccess()) {
            // Any exception in this block, for example from a null data object or model list, is
            // swallowed; views already set before it keep their new text.
            try {
                TaskReportCountBean.DataBean dataBean = countBean.getData();
                // Status 0 shows the confirm row and any other status hides it, so the task can be
                // confirmed only while its status is 0.
                int state = countBean.getData().getStatus();
                if (state == 0) {
                    mConfirmLl.setVisibility(View.VISIBLE);
                } else {
                    mConfirmLl.setVisibility(View.GONE);
                }
                mQualifiedCount.setText(String.valueOf(dataBean.getQualCount()));
                mUnqualifiedCount.setText(String.valueOf(dataBean.getUnQualCount()));
                mTestTotalTv.setText(String.valueOf(dataBean.getTotalCount()));
                StringBuilder model = new StringBuilder();
                List<TaskReportCountBean.DataBean.ModelCountBean> modelCount =
                        dataBean.getModelCount();
                // Joins the model names with commas and no trailing comma, so models A, B and C
                // give "A,B,C"; an empty list leaves only the label on the spec line.
                for (int i = 0; i < modelCount.size(); i++) {
                    String m = modelCount.get(i).getModel();
                    if (i == modelCount.size() - 1) {
                        model.append(m);
                    } else {
                        model.append(m).append(",");
                    }
                }
                mTestModelTv.setText(String.valueOf("规格：" + model.toString()));
                mBottleOrgName.setText(String.valueOf("送检单位:" + dataBean.getBottleOrgName()));
                mToTestDate.setText(String.valueOf("送检日期:" + dataBean.getInspDate()));
                mTestDate.setText(String.valueOf("检测日期:" + dataBean.getTestDate()));
                mTestBatch.setText(String.valueOf("检验批次:" + dataBean.getReportNo()));
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void showReportSubmitResult(ApiResult apiResult) {
        // The server message is shown whether or not the submission worked; only success closes
        // the page.
        showToast(apiResult.getMsg());
        if (apiResult.isSuccess()) {
            finish();
        }
    }

    /**
     * This page does not use task records or manufacturers, so both of these callbacks do nothing.
     */
    @Override
    public void showTaskRecords(TaskTestRecordBean taskRecordBean) {

    }

    @Override
    public void showManufacturers(ManufacturersBean manufacturersBean) {

    }
}
