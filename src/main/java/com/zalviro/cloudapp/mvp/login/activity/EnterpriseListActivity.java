/*
 * Lets the user search enterprises by name and pick one to hand back to the calling screen.
 * initComponents binds the views, shows the empty placeholder and creates the adapter; initView
 * hooks item clicks, and initData hooks the back arrow and the search key. A search query goes to
 * the presenter, whose answer comes back through showEnterprises to fill or empty the list.
 * Tapping an item child finishes the screen with the chosen enterprise as an OK result.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.app.Activity;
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

import app.base.BaseRecyclerAdapter;
import app.res.listener.OnItemChildClickListener;

import app.contract.EnterpriseListView;
import app.employee.info.EnterpriseAdapter;
import app.login.presenter.EnterprisePresenter;

import java.util.List;

/**
 * <p>
 * 该类的作用：企业列表
 */
public class EnterpriseListActivity extends BaseActivity<EnterprisePresenter>
        implements EnterpriseListView {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    public ViewStub mEmptyView;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    /**
     * Created in initComponents and dereferenced by initView and showEnterprises, so
     * initComponents has to run before them.
     */
    public EnterpriseAdapter adapter;
    /**
     * Holds the view the empty stub inflated into; it stays null until the first inflate, and
     * after that showEmptyView toggles its visibility instead of inflating again.
     */
    public View inflatedEmptyView;

    @Override
    public void initView() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter itemAdapter, View view, int position) {
                returnEnterprise(position);
            }
        });
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 修改回车键功能
                if (event != null || actionId == EditorInfo.IME_ACTION_SEND) {
                    // A call with a KeyEvent or the send action gets here. It returns true, consuming
                    // the key, even when the trimmed text is blank and no search runs. An enter key
                    // searches on its down press only, not again on its up press.
                    if (actionId == EditorInfo.IME_ACTION_SEND || (event != null
                            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        //点击搜索要做的逻辑
                        String s = mEtSearch.getText().toString().trim();
                        // The event is null only on the IME send path, which has no down or up
                        // phase, so that path searches straight away.
                        if (!TextUtils.isEmpty(s) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                            presenter.searchEnterprises(s);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // Shown before any results arrive, so the screen starts on the placeholder rather than a
        // blank list.
        showEmptyView();
        mTitle.setText("选择企业");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnterpriseAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_org_list;
    }

    @Override
    public EnterprisePresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return one instance.
        if (presenter == null) {
            presenter = new EnterprisePresenter();
        }
        return presenter;
    }


    public final void returnEnterprise(int position) {
        // position indexes adapter.getData(), and that list must hold DataBean items; the extra
        // key "RegEnterprisesBean" must match the key the caller reads the result back with.
        RegEnterprisesBean.DataBean dataBean = (RegEnterprisesBean.DataBean) adapter.getData().get(position);
        Intent result = new Intent();
        result.putExtra("RegEnterprisesBean", dataBean);
        setResult(Activity.RESULT_OK, result);
        finish();
    }


    /**
     * 显示emptyView
     */
    public final void showEmptyView() {
        if (inflatedEmptyView != null) {
            inflatedEmptyView.setVisibility(View.VISIBLE);
        }
        // ViewStub.inflate replaces the stub in the view hierarchy, so after the first call this
        // lookup no longer finds the stub and nothing is inflated twice.
        ViewStub stub = (ViewStub) findViewById(R.id.emptyView);
        if (stub != null) {
            inflatedEmptyView = stub.inflate();
        }
    }


    @Override
    public void showOrgList(OrgListBean orgListBean) {

    }


    @Override
    public void showEnterprises(RegEnterprisesBean regEnterprisesBean) {
        // The list is cleared and the placeholder shown first. A failed response, or an empty or
        // null data list, therefore leaves the screen empty; only a successful, non-empty result
        // fills the adapter and hides the placeholder. regEnterprisesBean must not be null.
        adapter.setData(null);
        showEmptyView();
        if (regEnterprisesBean.isSuccess()) {
            List<RegEnterprisesBean.DataBean> dataBeans = regEnterprisesBean.getData();
            if (dataBeans != null && dataBeans.size() > 0) {
                adapter.setData(dataBeans);
                if (inflatedEmptyView != null) {
                    inflatedEmptyView.setVisibility(View.GONE);
                }
            }
        }
    }

}
