/*
 * Shows a paged list of organizations fetched through FactoryOrgPresenter, lets the user tick rows
 * one by one or all at once, and sends the ticked rows' names back through the presenter. Results
 * come back through the OrgListView callbacks: showOrgList fills the list and showStringData ends
 * the screen. The page, keyword, addType and factoryOrgs fields are shared by the click, refresh,
 * load-more and callback code. The request code sets page before each query, and showOrgList reads
 * page to decide whether to replace the list or append to it. initComponents must fix addType
 * before the delayed first load runs.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.adapter.AddManufacturersAdapter;
import com.zalviro.cloudapp.mvp.my.model.entity.FactoryOrgListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.employee.presenter.FactoryOrgPresenter;
import settings.view.OrgListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 添加制造商
 */
public class AddManufacturersActivity extends BaseActivity<FactoryOrgPresenter> implements OrgListView {

    /**
     * Filled by ButterKnife.bind in initComponents, so these views are null before that call.
     */
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_right_iv)
    public ImageView titleRightIv;
    @BindView(R.id.rv)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.title_line)
    public View titleLine;
    @BindView(R.id.check_box)
    public CheckBox checkBox;
    @BindView(R.id.tv_check)
    public TextView tvCheck;
    @BindView(R.id.tv_confirm)
    public Button tvConfirm;
    @BindView(R.id.search_content_et)
    public ClearEditTextView mSearchContentEt;
    @BindView(R.id.rl_edit)
    public RelativeLayout mRlEdit;

    /**
     * Created in initView; setData is always handed the same factoryOrgs list, so the list and the
     * screen stay in step.
     */
    public AddManufacturersAdapter adapter;

    /**
     * Every row loaded so far across pages; it is cleared only by a successful page-1 response,
     * and both select-all and submit walk all of it.
     */
    public List<FactoryOrgListBean.DataBean.RowsBean> factoryOrgs = new ArrayList<>();

    /**
     * One-based number of the page last requested; showOrgList treats 1 as "replace" and anything
     * higher as "append".
     */
    public int page = 1;

    /**
     * The keyword of the rows shown: search sets it, pull-to-refresh clears it, load-more sends it.
     */
    public String keyword = "";

    /**
     * After initComponents this is either "7" or "", and it goes with every list query and with
     * the submit call.
     */
    public String addType = "7";
    /**
     * Built while the activity is created, so its callbacks run on that thread's looper, the UI
     * thread.
     */
    public Handler handler = new Handler();

    @OnClick({R.id.left_break_tv, R.id.tv_confirm, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.search_tv:
                search();
                break;
            case R.id.tv_confirm:
                submitSelected();
                break;
        }
    }

    /**
     * Joins the names of ticked rows with ":". For example, ticked rows A and C give "A:C:", which
     * is trimmed to "A:C". An empty list or no ticked row shows the toast and sends nothing.
     */
    public void submitSelected() {
        if (factoryOrgs.size() != 0) {
            StringBuilder idx = new StringBuilder();
            for (FactoryOrgListBean.DataBean.RowsBean bean : factoryOrgs) {
                if (bean.isHasCheck())
                    idx.append(bean.getOrgName()).append(":");
            }
            if ("".equals(idx.toString())) {
                showToast("请选择要添加的机构");
                return;
            }
            // Drops the trailing ":". The second check catches ticked rows that all have empty
            // names: the builder ":" becomes "".
            String subOrgIds = idx.toString().substring(0, idx.length() - 1);
            if ("".equals(subOrgIds)) {
                showToast("请选择要添加的机构");
                return;
            }
            presenter.queryOrgNames(subOrgIds, addType);
        } else {
            showToast("请选择要添加的机构");
        }
    }

    /**
     * Resetting page to 1 makes showOrgList replace the list with the search result instead of
     * appending to it.
     */
    public void search() {
        page = 1;
        keyword = mSearchContentEt.getText().toString().trim();
        presenter.queryFactoryOrgs(page, keyword, addType);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new AddManufacturersAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Sets the flag on every row loaded so far and redraws. Rows that load-more adds later
        // keep the flag the server gave them.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int i = 0; i < factoryOrgs.size(); i++) {
                factoryOrgs.get(i).setHasCheck(isChecked);
            }
            adapter.setData(factoryOrgs);
        });

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always queries with an empty keyword, not the search box text.
                page = 1;
                keyword = "";
                presenter.queryFactoryOrgs(page, keyword, addType);
                // Ends the header animation after 1500 ms, whether or not the response has
                // arrived.
                mSmartRefresh.finishRefresh(1500);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page advances before the request, so showOrgList appends this result. It asks
                // with the keyword of the rows shown, so a searched list goes on searched.
                page++;
                presenter.queryFactoryOrgs(page, keyword, addType);
                mSmartRefresh.finishLoadMore(1500);
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is absent; "7".equals handles that, and any
        // value other than "7" is normalised to "".
        addType = getIntent().getStringExtra("addType");
        if ("7".equals(addType)) {
            titleTv.setText("添加检测机构");
        } else {
            addType = "";
            titleTv.setText("添加制造厂商");
        }
        // First load runs 2000 ms after setup, with page 1 and the adjusted addType, unless the
        // screen is destroyed before then (onDestroy drops it).
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.queryFactoryOrgs(page, "", addType);
            }
        }, 2000);
        // The search bar stays hidden until a first page comes back successfully.
        mRlEdit.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // A first load still waiting would run after the presenter is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_manufacturers;
    }

    @Override
    public FactoryOrgPresenter createPresenter() {
        // Reuses a presenter that already exists, so repeated calls return the same instance.
        if (null == presenter) {
            presenter = new FactoryOrgPresenter();
        }
        return presenter;
    }

    @Override
    public void showOrgList(FactoryOrgListBean factoryOrgListBean) {
        // On success, page 1 replaces the rows and shows the search bar. Later pages append: for
        // example, page 2 adds its rows after those of page 1.
        if (factoryOrgListBean.isSuccess()) {
            if (page == 1) {
                mRlEdit.setVisibility(View.VISIBLE);
                factoryOrgs.clear();
            }
            factoryOrgs.addAll(factoryOrgListBean.getData().getRows());
            adapter.setData(factoryOrgs);
        } else {
            // A failed first page redraws the old rows and hides the search bar. A later-page
            // failure steps page back, so the next load-more asks for that page again.
            if (page == 1) {
                adapter.setData(factoryOrgs);
                mRlEdit.setVisibility(View.GONE);
            } else {
                page--;
            }
            showToast(factoryOrgListBean.getMsg());
        }
    }

    @Override
    public void showStringData(StringDataBean stringDataBean) {
        // On failure the screen stays open with the server message, so the user can change the
        // selection and try again.
        if (stringDataBean.isSuccess()) {
            showToast("添加成功");
            // Tells the caller the add succeeded.
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(stringDataBean.getMsg());
        }
    }
}
