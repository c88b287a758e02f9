/*
 * Shows a titled screen whose RecyclerView is filled by DispatchAdapter with twenty identical
 * placeholder strings. initComponents binds the six annotated views, sets the title, installs a
 * vertical LinearLayoutManager and hands the list to the adapter. initData makes the toolbar's
 * navigation button close the activity and relies on the binding already done.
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

import app.repair.adapter.DispatchAdapter;
import app.base.BaseRecyclerAdapter;
import app.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class RepairWorkOrderActivity extends BaseActivity {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_bx_Count)
    public TextView mTvBxCount;
    @BindView(R.id.today_order_count_tv)
    public TextView mTodayOrderCountTv;
    @BindView(R.id.undone_count)
    public TextView mUndoneCount;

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
        // Must come before every field access below and before the listener set in initData, which
        // would otherwise meet null fields.
        ButterKnife.bind(this);

        mTitle.setText("报修工单");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Typed as BaseRecyclerAdapter, so only the base type's setData is called here.
        BaseRecyclerAdapter adapter = new DispatchAdapter(this);
        List<String> list = new ArrayList<>();
        // Twenty rows of the same text.
        for (int i = 0; i < 20; i++) {
            list.add("djfalksjd");
        }
        adapter.setData(list);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        // This layout must supply all six bound ids, including the three count views, or binding
        // throws.
        return R.layout.act_repair_work_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
