/*
 * Lets the user pick an organization from a list loaded by EnterprisePresenter and returns the
 * chosen entry to the caller. initComponents binds the views, creates the adapter and loads the
 * list with an empty query; the search box reloads it with the typed text. showOrgList fills the
 * adapter or shows an inflated empty view. Tapping an item child finishes with RESULT_OK and the
 * chosen bean under the "OrgListBean" extra.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;


import app.contract.EnterpriseListView;
import app.employee.info.OrgListAdapter;
import app.login.presenter.EnterprisePresenter;

import java.util.List;

public class OrgListActivity extends BaseActivity<EnterprisePresenter> implements EnterpriseListView {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.emptyView)
    public ViewStub mEmptyView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Holds the inflated empty layout; it is null until showEmptyView first inflates the stub.
     */
    public View emptyLayout;
    //adapter
    public OrgListAdapter adapter;

    @Override
    public void showEnterprises(RegEnterprisesBean bean) {

    }

    @Override
    public void showOrgList(OrgListBean bean) {
        // The list is cleared and the empty view hidden before each result, so an old list never
        // stays beside a new empty result or a failure.
        dismissLoading();
        adapter.setData(null);
        if (emptyLayout != null) emptyLayout.setVisibility(View.GONE);
        if (bean.isSuccess()) {
            List<OrgListBean.DataBean> orgs = bean.getData();
            if (orgs != null && orgs.size() > 0) {
                adapter.setData(orgs);
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * show EmptyView
     */
    public final void showEmptyView() {
        // On the first call emptyLayout is null, so the stub is inflated and kept; inflation takes
        // the stub out of the layout, so later calls find no stub and only make the saved layout
        // visible again.
        if (emptyLayout != null) emptyLayout.setVisibility(View.VISIBLE);
        ViewStub viewStub = findViewById(R.id.emptyView);
        if (viewStub != null) emptyLayout = viewStub.inflate();
    }

    @Override
    public void initView() {
        // Relies on adapter having been created in initComponents; a click on any child view of a
        // row returns that row.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> returnSelectedOrg(position));
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(v -> finish());

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's send action comes with a null event. An enter key or send
                // action is consumed even when the query is empty.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String query = mEtSearch.getText().toString().trim();
                    // For a hardware enter key only the key-down event starts a search, so the
                    // matching key-up does not load the list twice.
                    if (!TextUtils.isEmpty(query) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        presenter.loadOrgs(query);
                        showLoading("");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_org_list;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitle.setText("选择站点");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrgListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // When the extra is absent or empty, setOrgCode is not called before the first load.
        String enterpriseCode = getIntent().getStringExtra("enterpriseCode");
        if (!TextUtils.isEmpty(enterpriseCode)) presenter.setOrgCode(enterpriseCode);
        // The first load sends an empty query, which the search box never does.
        presenter.loadOrgs("");
    }

    @Override
    public EnterprisePresenter createPresenter() {
        if (presenter == null) {
            presenter = new EnterprisePresenter();
        }
        return presenter;
    }

    public final void returnSelectedOrg(int position) {
        // Position indexes the adapter's current data, which showOrgList replaces on each load.
        OrgListBean.DataBean enterpriseBean = (OrgListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("OrgListBean", enterpriseBean);
        // The caller gets RESULT_OK with the bean; leaving through the toolbar finishes without
        // setting a result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
