/*
 * Shows a static list of three identical placeholder rows through RepairAdapter under a titled
 * toolbar whose navigation button closes the screen. initComponents binds the annotated view
 * fields, turns off both refresh gestures, sets the title and fills the adapter. initData wires
 * the back button and needs mToolbar bound beforehand.
 */
package com.zalviro.cloudapp.mvp.aftersale.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.repair.adapter.RepairAdapter;
import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesServiceActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @Override
    public void initView() {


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
        // Fills the four annotated fields; every field access below and the toolbar listener in
        // initData depend on it having run.
        ButterKnife.bind(this);
        // Both gestures are off because the list is built once here and nothing in this class
        // reloads it.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mTitle.setText("供气服务");
        RepairAdapter repairAdapter = new RepairAdapter(this);
        List<String> list = new ArrayList<>();
        // Three copies of one string, so the adapter gets exactly three rows.
        for (int i = 0; i < 3; i++) {
            list.add("报修工单");
        }
        repairAdapter.setData(list);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(repairAdapter);
    }

    @Override
    public int getLayoutId() {
        // The layout must hold views with ids title, toolbar, rv and refreshLayout of the bound
        // types, or binding throws.
        return R.layout.act_empty_bottle_escort_record;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
