/*
 * Shows a one-column list of two delivery methods and opens the next screen for the one tapped.
 * initComponents binds the views, sets a fixed title and fills a SelectMethodAdapter with two
 * EntryBean items whose types are 0 and 1. initData then installs the item listener that switches
 * on that type. Type 0 opens OrderListActivity with method code 15, and type 1 opens
 * OrderDeliverActivity with method code 16 and scan type 3. The back button finishes the activity.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.adapter.SelectMethodAdapter;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import lib.mvp.BaseView;
import app.res.listener.OnItemClickListener;
import app.cloud.core.base.presenter.CommonPresenter;
import app.delivery.presenter.TaskPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectMethodActivity extends BaseActivity<CommonPresenter> implements BaseView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.rv)
    public RecyclerView mRv;

    public SelectMethodAdapter adapter;

    /**
     * Creates the presenter lazily and keeps it, so repeated calls return the same TaskPresenter
     * instance.
     */
    @Override
    public CommonPresenter createPresenter() {
        if (presenter == null) {
            presenter = new TaskPresenter();
        }
        return presenter;
    }


    /**
     * Opens the delivery screen with the extras bottleDeliverSelectMethod 16 and ScanType 3 plus a
     * fixed title; item type 1 calls it.
     */
    public final void startOrderDeliverActivity() {
        Intent intent = new Intent(this,OrderDeliverActivity.class);
        intent.putExtra("bottleDeliverSelectMethod", 16);
        intent.putExtra("ScanType", 3);
        intent.putExtra("title", "重瓶交付");
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Only the back view is registered, and any other id falls through to default and is ignored.
     */
    @OnClick({R.id.left_break_tv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.left_break_tv:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }


    @Override
    public void initComponents() {
        // Binding must come first, because mTitleTv and mRv stay null until ButterKnife fills
        // them.
        ButterKnife.bind(this);
        getIntent().getStringExtra("title");
        mTitleTv.setText("选择方式");
        mRv.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_f5));
        // A span count of 1 lays the grid out as a single column.
        mRv.setLayoutManager(new GridLayoutManager(this,1));
        adapter = new SelectMethodAdapter(this);

        // The third EntryBean argument is the type that the click listener in initData switches
        // on; the order of the list here is the display order.
        List<EntryBean> list = new ArrayList<>();
        list.add(new EntryBean(getResources().getString(R.string.select_order),"",0));
        list.add(new EntryBean(getResources().getString(R.string.select_scan_delivery),"",1));

        adapter.setData(list);
        mRv.setAdapter(adapter);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

        adapter.setOnItemClickListener(new OnItemClickListener<EntryBean>() {
            @Override
            public void onItemClick(int position, EntryBean item) {

            }
        });

        // the listener set last replaces the one above
        adapter.setOnItemClickListener(new OnItemClickListener<EntryBean>() {
            @Override
            public void onItemClick(int position, EntryBean item) {
                Intent intent = null;
                // item.getType() picks the target screen, and a type with no matching case does
                // nothing.
                switch (item.getType()) {
                    case 0:
                        intent = new Intent(SelectMethodActivity.this, OrderListActivity.class);
                        // Passes method code 15, whereas the direct delivery path in
                        // startOrderDeliverActivity passes 16.
                        intent.putExtra("bottleDeliverSelectMethod", 15);
                        startActivity(intent);
                        break;
                    case 1:
                        startOrderDeliverActivity();
                        break;
                    case 2:
                        intent = new Intent(SelectMethodActivity.this, ScannerContainerActivity.class);
                        intent.putExtra("ScanType", 3);
                        intent.putExtra("bottleDeliverSelectMethod", 16);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

}
