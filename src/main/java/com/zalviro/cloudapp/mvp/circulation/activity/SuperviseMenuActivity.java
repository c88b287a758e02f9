/*
 * Shows a titled list of fixed menu entries and opens a detail screen for the entry that is
 * tapped. initComponents binds the views, reads the title from the intent, sets up a transparent
 * list and fills the adapter with the entries. initData then attaches the item click handler,
 * which relies on the adapter having been created in initComponents. The back view finishes the
 * activity.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;
import app.res.listener.OnItemClickListener;
import app.report.adapter.SuperviseMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows two fixed menu entries. The first opens BottleCirculationInStoreActivity and the second the
 * filling overview GasStationOverviewActivity, both with the same title extra.
 */
public class SuperviseMenuActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    public SuperviseMenuAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener((OnItemClickListener<String>) (position, t) -> {
            // Only position 0 picks the first screen. Any other position opens the overview, so a
            // third entry would open it too.
            Intent intent = new Intent(this, position == 0 ? BottleCirculationInStoreActivity.class : GasStationOverviewActivity.class);
            // The title extra sent onward is fixed and does not depend on which entry was tapped.
            intent.putExtra("title", "今日");
            startActivity(intent);
        });

    }

    @Override
    public void initView() {

    }


    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // If the launching intent has no title extra, the title text is set to null and shows
        // empty.
        String title = getIntent().getStringExtra("title");
        mTitleTv.setText(title);
        mRv.setBackgroundColor((ContextCompat.getColor(this, R.color.transparent)));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(layoutManager);
        adapter = new SuperviseMenuAdapter(this);
        mRv.setAdapter(adapter);
        List<String> strings = new ArrayList<>();
        strings.add("气瓶流转");
        strings.add("充装概览");
        adapter.setData(strings);
    }
}
