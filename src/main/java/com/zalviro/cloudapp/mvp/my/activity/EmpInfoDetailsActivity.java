/*
 * Shows one employee's details as a list of labelled rows. initComponents binds the views, reads
 * the "empId" intent extra, asks the EmployeePresenter to load that employee and shows a loading
 * indicator. It then sets up the RecyclerView and its adapter. The presenter answers through the
 * EnterpriseView callbacks. showEmployeeDetails either builds the rows through showDetails or
 * shows the error message and closes the screen. The back button closes the screen too.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.base.ApiResult;
import settings.adapter.EntryAdapter;
import settings.view.EnterpriseView;
import app.employee.presenter.EmployeePresenter;

import java.util.ArrayList;
import java.util.List;

public class EmpInfoDetailsActivity extends BaseActivity<EmployeePresenter> implements EnterpriseView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;

    /**
     * The adapter is created in initComponents but attached to mRv only in showDetails, after its
     * data has been set.
     */
    public EntryAdapter adapter;
    /**
     * Holds the rows that showDetails appends and hands to the adapter.
     */
    public List<EntryBean> entries = new ArrayList<>();

    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public EmployeePresenter createPresenter() {
        if (presenter==null){
            presenter=new EmployeePresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // Copies the RecyclerView's current width and height into new LinearLayout params with
        // zero left and right margins, so the list is not inset horizontally.
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(mRv.getLayoutParams());
        layoutParams.leftMargin=0;
        layoutParams.rightMargin=0;
        mRv.setLayoutParams(layoutParams);
        mTitleTv.setText("详细信息");
        Intent intent =getIntent();
        // If the extra is absent, getStringExtra returns null, and that null is passed on to the
        // presenter unchanged.
        String empId=  intent.getStringExtra("empId");
        presenter.loadEmpDetail(empId);
        showLoading("");
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new EntryAdapter(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 展示详细信息
     * @param emp
     */
    public final void showDetails(EmpDetailsBean emp) {
        // Only the first element of the data list is displayed. An empty list would make get(0)
        // throw.
        EmpDetailsBean.DataBean bean = emp.getData().get(0);
        entries.add(new EntryBean("人员名称:", bean.getEmpname()));
        entries.add(new EntryBean("人员类型:", bean.getEmptypename()));
        entries.add(new EntryBean("人员编号:", bean.getEmpcode()));
        entries.add(new EntryBean("通讯地址:", ""));
        // A null phone number, user code or user name is shown as an empty string rather than
        // passed to the row as null.
        entries.add(new EntryBean("联系电话:", bean.getEmpphone()==null?"":bean.getEmpphone()));
        entries.add(new EntryBean("出生日期:", bean.getBirthday()));
        // A gender of 0 gives an empty value, 1 gives the male label, and any other number gives
        // the female label.
        entries.add(new EntryBean("性        别:", bean.getGender()==0?"":1==bean.getGender()?"男":"女"));
        // A null state gives an empty value, "01" gives the hired label, and any other string
        // gives the dismissed label.
        entries.add(new EntryBean("受聘状态:", bean.getStateofemp()==null?"":"01".equals(bean.getStateofemp())?"已聘":"解聘" ));
        entries.add(new EntryBean("用户编号:",bean.getUsercode()==null?"":bean.getUsercode()));
        entries.add(new EntryBean("用户名称:", bean.getUsername()==null?"":bean.getUsername()));
        entries.add(new EntryBean("职        称:", ""));
        entries.add(new EntryBean("入职培训时间:", ""));
        entries.add(new EntryBean("资质证书名称:", ""));
        entries.add(new EntryBean("证书编号:", ""));
        entries.add(new EntryBean("颁发日期:", ""));
        entries.add(new EntryBean("颁发单位:", ""));
        entries.add(new EntryBean("到期时间:", ""));
        entries.add(new EntryBean("证件照片:", "", 1));
        adapter.setData(entries);
        mRv.setAdapter(adapter);
    }

    @Override
    public void showEnterpriseResult(ApiResult apiResult) {

    }

    @Override
    public void showEnterpriseStatus(ApiResult apiResult) {
        dismissLoading();
        // On success the message is shown as a toast and the screen closes. On failure only the
        // loading indicator is dismissed, and the screen stays open.
        if (apiResult.isSuccess()){
            showToast(apiResult.getMsg());
            finish();
        }

    }

    @Override
    public void showShops(EntShopsBean entShopsBean) {

    }

    @Override
    public void showRoleInfo(RoleInInfoBean roleInInfoBean) {

    }

    @Override
    public void showEmployeeDetails(EmpDetailsBean emp) {
        // The loading indicator is dismissed whatever the result. A failed load closes the screen
        // after showing the server message.
        dismissLoading();
        if (emp.isSuccess()){
            showDetails(emp);
        }else {
            showToast(emp.getMsg());
            finish();
        }
    }
}
