/*
 * Collects an enterprise, an optional org, a role and a real name, then asks the presenter to add
 * the user and opens the main screen on success. start passes userCode and sex, which initView
 * hands to the presenter. Enterprise and org are picked on other screens through request codes 11
 * and 12 and come back in onActivityResult; roles arrive from the presenter in showOrgJobs and are
 * chosen in a reused ChooseDialog. selectedEnterprise, selectedOrg, jobs and selectedJobIndex
 * carry the choices between these callbacks, and each new enterprise or org clears the role so it
 * must be picked again.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgJobsBean;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;
import com.zalviro.cloudapp.mvp.main.activity.MainActivity;

import app.base.ApiResult;
import ui.dialog.ChooseDialog;

import app.client.core.contract.employee.JoinOrgView;
import app.login.presenter.UserSelectPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 该类的作用：加入组织
 */
public class JoinOrgActivity extends BaseActivity<UserSelectPresenter> implements JoinOrgView {


    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.enterprise_value)
    public TextView mEnterpriseValue;
    @BindView(R.id.store_value)
    public TextView mStoreValue;
    @BindView(R.id.role_value)
    public TextView mRoleValue;
    @BindView(R.id.user_name_value)
    public EditText mUserNameValue;
    public RegEnterprisesBean.DataBean selectedEnterprise;
    public OrgListBean.DataBean selectedOrg;
    /**
     * Role list from the last successful load. Null means there is no usable list, which makes
     * loadJobs fetch again and submit refuse.
     */
    public List<OrgJobsBean.DataBean> jobs;
    public ChooseDialog jobDialog;
    /**
     * Index into jobs of the chosen role; the dialog listener sets it and submit reads it.
     */
    public int selectedJobIndex;

    @Override
    public UserSelectPresenter createPresenter() {
        if (presenter == null) {
            presenter = new UserSelectPresenter();
        }
        return presenter;
    }


    public static void start(Context context, String userCode, String sex) {
        Intent starter = new Intent(context, JoinOrgActivity.class);
        starter.putExtra("userCode", userCode);
        starter.putExtra("sex", sex);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String userCode = intent.getStringExtra("userCode");
        String sex = intent.getStringExtra("sex");
        // Only non-empty extras are passed on; for missing ones the presenter setters are not
        // called.
        if (!TextUtils.isEmpty(userCode)) {
            presenter.setUserCode(userCode);
        }
        if (!TextUtils.isEmpty(sex)) {
            presenter.setSex(sex);
        }
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitle.setText("加入组织");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_join_org;

    }

    public final void openEnterpriseList() {
        Intent intent = new Intent(this, EnterpriseListActivity.class);
        // onActivityResult matches request codes 11 and 12 to tell the two picker results apart.
        startActivityForResult(intent, 11);
    }

    public final void openOrgList() {
        Intent intent = new Intent(this, OrgListActivity.class);
        // selectedEnterprise must be set here. onViewClicked calls this only once the enterprise
        // text is non-empty, and that text is filled when request 11 returns.
        intent.putExtra("enterpriseCode", selectedEnterprise.getCodeX());
        startActivityForResult(intent, 12);
    }

    public final void loadJobs() {
        // With a cached role list and dialog, the dialog is reopened without a request. Otherwise
        // roles are fetched for the enterprise and the org, sending an empty org code when no org
        // is chosen, and the reply arrives in showOrgJobs.
        if (jobs != null && jobDialog != null) {
            jobDialog.show();
        } else {
            presenter.loadOrgJobs(selectedEnterprise.getCodeX(), selectedOrg != null ? selectedOrg.getCode() : "");
            showLoading("");
        }
    }

    public final void submit() {
        String enterprise = mEnterpriseValue.getText().toString();
        String store = mStoreValue.getText().toString();
        String role = mRoleValue.getText().toString();
        String userName = mUserNameValue.getText().toString();

        // Checks run in the order enterprise, role, name, then role list, and the first failure
        // shows a toast and returns; the store is not required.
        if (TextUtils.isEmpty(enterprise)) {
            showToast("请选择企业");
            return;
        }

        if (TextUtils.isEmpty(role)) {
            showToast("请选择角色");
            return;
        }

        if (TextUtils.isEmpty(userName.trim())) {
            showToast("请填写真实姓名");
            return;
        }
        if (jobs == null) {
            showToast("请选择角色");
            return;
        }
        // selectedJobIndex picks the role code from jobs. For example, choosing the third name in
        // the dialog gives index 2 and sends jobs.get(2).getCodeX().
        presenter.addUser(selectedEnterprise.getCodeX(), selectedOrg != null ? selectedOrg.getCode() : "",
                jobs.get(selectedJobIndex).getCodeX(), userName);
        showLoading("");
    }


    @Override
    public void showOrgJobs(OrgJobsBean orgJobsBean) {
        // Loading is dismissed on every reply; a failed reply changes no other state.
        dismissLoading();
        if (orgJobsBean.isSuccess()) {
            // The dialog is built once and reused for later loads, with only its items, selection
            // and listener replaced.
            if (jobDialog == null) {
                jobDialog = new ChooseDialog(this);
                jobDialog.setTitleText("请认真选择所属角色");
                jobDialog.setCancelMode(true);
                jobDialog.setMultiSelect(true);
            }
            jobs = orgJobsBean.getData();
            if (jobs != null && jobs.size() > 0) {
                jobDialog.clearSelection();
                // Names are added in list order, so the dialog's item index equals the position in
                // jobs that the listener and submit use.
                final List<String> jobNames = new ArrayList<>();
                for (int i = 0; i < jobs.size(); i++) {
                    jobNames.add(jobs.get(i).getName());
                }
                jobDialog.setItems(jobNames);
                jobDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
                    @Override
                    public void onItemSelected(Map<Integer, Boolean> checkedMap, int i) {
                        jobDialog.dismiss();
                        // Takes the first checked key the map yields, stores it as the role index
                        // and shows that role's name; a map with no true entry leaves the role
                        // unchanged.
                        for (Integer key : checkedMap.keySet()) {
                            if (checkedMap.get(key)) {
                                selectedJobIndex = key;
                                mRoleValue.setText(jobs.get(key).getName());
                                break;
                            }
                        }
                    }
                });
                jobDialog.show();
            } else {
                // An empty list is treated like no list, so submit keeps refusing and the next
                // role tap fetches again.
                jobs = null;
            }
        }
    }

    @Override
    public void onAddUserResult(ApiResult apiResult) {
        dismissLoading();
        showToast(apiResult.getMsg());
        if (apiResult.isSuccess()) {
            // MainActivity gets the trimmed name and the presenter's user code. The screen closes
            // only on success, so after a failed add the user stays here to try again.
            MainActivity.start(this, mUserNameValue.getText().toString().trim(), presenter.getUserCode());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result delivers no intent here and changes nothing.
        if (data != null) {
            if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
                selectedEnterprise = (RegEnterprisesBean.DataBean) data.getSerializableExtra("RegEnterprisesBean");
                mEnterpriseValue.setText(selectedEnterprise.getName());
                // A new enterprise invalidates the org and role. Clearing them makes
                // loadJobs fetch again and makes submit refuse until a role is picked.
                selectedOrg = null;
                mStoreValue.setText("");
                jobs = null;
                mRoleValue.setText("");
            }
            if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
                selectedOrg = (OrgListBean.DataBean) data.getSerializableExtra("OrgListBean");
                mStoreValue.setText(selectedOrg.getName());
                jobs = null;
                mRoleValue.setText("");
                // Roles are fetched as soon as an org is chosen, so the role dialog opens when the
                // reply arrives. selectedEnterprise is already set because the org screen opens
                // only after an enterprise is chosen.
                presenter.loadOrgJobs(selectedEnterprise.getCodeX(), selectedOrg != null ? selectedOrg.getCode() : "");
                showLoading("");
            }
        }
    }

    @OnClick({R.id.enterprise_value, R.id.store_value, R.id.role_value, R.id.submit_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enterprise_value:
                openEnterpriseList();
                break;
            case R.id.store_value:
                if (TextUtils.isEmpty(mEnterpriseValue.getText().toString().trim())) {
                    showToast("请先选择组织机构");
                    break;
                }
                openOrgList();
                break;
            case R.id.role_value:
                // Roles need only an enterprise, not a store; with no store chosen, loadJobs sends
                // an empty org code.
                if (TextUtils.isEmpty(mEnterpriseValue.getText().toString().trim())) {
                    showToast("请先选择组织机构");
                    break;
                }
                loadJobs();
                break;
            case R.id.submit_data:
                submit();
                break;
            default:
        }
    }
}
