/*
 * Shows a site's name and a three-column grid of items for the site given by the "id" and "name"
 * extras of the launching intent. initComponents binds the views and sets the title. initView then
 * reads the extras, calls loadSites when an id is present, and attaches the grid adapter together
 * with its item callback. Tapping the back view finishes the activity.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.ValueCallback;
import app.report.adapter2.ElectroListHolder;
import app.statistics.presenter.ShopDeliveryPresenter;

public class ElectronicListActivity extends BaseActivity<ShopDeliveryPresenter> {
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tvSiteName)
    public TextView tvSiteName;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ElectroListHolder adapter;

    /**
     * Set to -1 when the intent has no "id"; in that case loadSites is not called.
     */
    public int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electronic_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public ShopDeliveryPresenter createPresenter() {
        return new ShopDeliveryPresenter();
    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", -1);
        String name = getIntent().getStringExtra("name");
        tvSiteName.setText(name);

        // loadSites is called before the adapter is created and attached in the lines below.
        if (id != -1) loadSites();
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ElectroListHolder(this);
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(new ValueCallback<String>() {
            @Override
            public void onValue(String s) {

            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        titleTv.setText("站点详情");
    }

    public final void loadSites() {
    }
}
