/*
 * Shows one employee's details and lets the user approve or refuse that employee with a person
 * type and bound roles. initView reads the empId extra and asks the presenter for the detail and
 * org data. The presenter answers through showEmployeeDetails, which fills the adapter, and
 * showRoleInfo, which hands the role rows to it. A tap on the agree or refuse button is checked,
 * then passes through startSubmit to showSubmitDialog, and confirming calls presenter.auditEmp. On
 * success, showEnterpriseResult posts an RxBus event tagged with this class name and closes the
 * screen.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.BaseRecyclerAdapter;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.res.listener.OnItemChildClickListener;
import app.base.ApiResult;
import app.base.RxBus;
import app.employee.info.EmpInfoAdapter;
import app.employee.presenter.EmployeePresenter;
import settings.view.EnterpriseView;

import java.util.ArrayList;
import java.util.List;

public class EmpInfoDetailActivity extends BaseActivity<EmployeePresenter> implements EnterpriseView {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list for the adapter, filled by addDetailItems.
     */
    public List<EmpDetailsBean.DataBean> detailItems = new ArrayList<>();
    public EmpInfoAdapter adapter;
    /**
     * Created on the first submit and then reused; each showSubmitDialog call replaces its text
     * and confirm listener.
     */
    public ConfirmDialog confirmDialog;
    @Override
    public void showEnterpriseResult(ApiResult result) {
        // Loading is hidden for both outcomes; on failure the screen stays open and nothing else
        // happens.
        dismissLoading();
        if(result.isSuccess()){
            // Posting before finish tells any RxBus subscriber for this tag that the audit went
            // through; the empty string carries no data.
            RxBus.getInstance().post("EmpInfoDetailActivity","");
            finish();
        }
    }

    @Override
    public void showEnterpriseStatus(ApiResult result) {

    }

    @Override
    public void showShops(EntShopsBean shopsBean) {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_empty_bottle_escort_record;
    }

    @Override
    public void initView() {
        // empId goes to both presenter calls unchecked, so a missing extra is passed on as null.
        String empId = getIntent().getStringExtra("empId");
        presenter.loadEmpDetail(empId);
        presenter.loadOrgCode(empId);
        mTitle.setText("详细信息");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmpInfoAdapter(this);
        mRv.setAdapter(adapter);
        // The presenter supplies the person-type names the adapter offers; getEmpTypeId later maps
        // the chosen name back to its id.
        adapter.setEmpTypes(presenter.getEmpTypeNames());
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh and load-more are both off because the detail is loaded once, in initView.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Both checks run before the dialog opens: the chosen type name must map to an id
                // and at least one role code must be selected, otherwise a toast is shown and
                // nothing is sent.
                String roleCodes = getAdapter(EmpInfoDetailActivity.this).getSelectedRoleCodes();
                String emptype = getAdapter(EmpInfoDetailActivity.this).getEmpTypeText();
                String empTypeId = presenter.getEmpTypeId(emptype);
                if(TextUtils.isEmpty(empTypeId)){
                    showToast("请选择人员类型");
                    return;
                }
                if(TextUtils.isEmpty(roleCodes)){
                    showToast("请绑定角色");
                    return;
                }
                // Every entry in the adapter is the same record, so the first one supplies the
                // name, empid and usercode.
                EmpDetailsBean.DataBean bean = (EmpDetailsBean.DataBean) getAdapter(EmpInfoDetailActivity.this).getData().get(0);
                switch (view.getId()){
                    // Refuse sends audit status 2 and agree sends 1; the prompt is the question
                    // text joined with the employee's name.
                    case R.id.btn_refuse:
                        startSubmit(EmpInfoDetailActivity.this,"是否拒绝" + bean.getEmpname(),bean.getEmpid(),bean.getUsercode(),2);
                        break;
                    case R.id.btn_agree:
                        startSubmit(EmpInfoDetailActivity.this,"是否同意" + bean.getEmpname(),bean.getEmpid(),bean.getUsercode(),1);
                        break;
                }
            }
        });
    }

    public final void showSubmitDialog(String content, String empId, String usercode, int auditStatus) {
        if(confirmDialog == null){
            getContext();
            confirmDialog = new ConfirmDialog(EmpInfoDetailActivity.this);
        }
        // Content and listener are reset on every call, so the reused dialog always submits the
        // most recent empId, usercode and status.
        confirmDialog.setContent(content);
        confirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                // Roles and type are read again at confirm time, so they reflect the adapter when
                // the user confirms, not when the button was tapped.
                String roleCodes = adapter.getSelectedRoleCodes();
                String emptype = adapter.getEmpTypeText();
                String empTypeId = presenter.getEmpTypeId(emptype);
                // auditStatus is sent as its decimal string, "1" or "2".
                presenter.auditEmp(empId, String.valueOf(auditStatus),usercode,roleCodes,empTypeId);
                // The loading indicator stays until showEnterpriseResult dismisses it.
                showLoading("提交中...");
            }
        });
        confirmDialog.show();
    }

    @Override
    public EmployeePresenter createPresenter() {
        // Created lazily, so repeated calls return the same presenter.
        if(presenter == null){
            presenter = new EmployeePresenter();
        }
        return presenter;
    }

    @Override
    public void showEmployeeDetails(EmpDetailsBean detailsBean) {
        // On failure the server message is shown and the screen closes, since there is no record
        // to audit.
        dismissLoading();
        if(detailsBean.isSuccess()){
            addDetailItems(detailsBean);
        }else{
            showToast(detailsBean.getMsg());
            finish();
        }
    }

    @Override
    public void showRoleInfo(RoleInInfoBean roleInInfoBean) {
        RoleInInfoBean.DataBean dataBean = roleInInfoBean.getData();
        // Roles are applied only when rows exist and are non-empty; otherwise the adapter is left
        // untouched.
        if(dataBean != null && dataBean.getRows() != null){
            if (dataBean.getRows().size() > 0){
                adapter.setRoles(dataBean.getRows());
            }
        }
    }

    public final void addDetailItems(EmpDetailsBean detailsBean) {
        // Only the first record of the response is used; an empty data list makes get(0) throw
        // IndexOutOfBoundsException.
        EmpDetailsBean.DataBean dataBean = detailsBean.getData().get(0);
        // the adapter gets the same record four times
        detailItems.add(dataBean);
        detailItems.add(dataBean);
        detailItems.add(dataBean);
        detailItems.add(dataBean);
        adapter.setData(detailItems);

    }

    /**
     * Static forwarder to the instance method, called from the anonymous listener in initData.
     */
    public static void startSubmit(EmpInfoDetailActivity context, String content, String empId, String usercode, int auditStatus) {
        context.showSubmitDialog(content, empId,usercode,auditStatus);
    }

    /**
     * Lets the anonymous listener reach the adapter field of the given activity.
     */
    public static EmpInfoAdapter getAdapter(EmpInfoDetailActivity empInfoDetailActivity) {
        return empInfoDetailActivity.adapter;
    }
}
