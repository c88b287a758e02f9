/*
 * Screen that takes a search query from a search fragment, asks the presenter for matching
 * gas-bottle records and lists them. initComponents binds the views, sets up two vertical lists
 * and hands their adapters the shared bottles and bottleInfos lists. It also creates searchHelper,
 * which initData needs before it can register the search callback. A non-empty query goes to the
 * presenter's loadBottles with 1 as the second argument. The reply arrives in showBottles, which
 * either appends rows to the result list or offers to open the bottle registration screen.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;

import app.dialog.ConfirmDialog;
import app.search.OrderSearchHelper;
import app.search.callback.SearchCallback;
import app.adapter2.BottleAdapter;
import mvp.view.contract.BottlesView;
import app.delivery.presenter.BottlesPresenter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InputEnterpriseSteelNoActivity extends BaseActivity<BottlesPresenter> implements BottlesView {

    @BindView(R.id.left_break_tv)
    public ImageView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.scan)
    public ImageView mScan;
    @BindView(R.id.add)
    public ImageView mAdd;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rv)
    public RecyclerView mRv;

    /**
     * bottleAdapter drives mRecyclerView (search results) and recordAdapter drives mRv
     * (bottleInfos); both are the same adapter class fed different lists.
     */
    public BottleAdapter bottleAdapter;
    public BottleAdapter recordAdapter;

    //钢瓶搜索结果
    public List<BottlesBean.DataBean> bottles = new ArrayList<>();
    public List<GasBottleInfoTable> bottleInfos = new ArrayList<>();

    public OrderSearchHelper searchHelper;


    @Override
    public void initView() {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRv.setLayoutManager(new LinearLayoutManager(this));
        bottleAdapter = new BottleAdapter(this);
        recordAdapter = new BottleAdapter(this);
        mRecyclerView.setAdapter(bottleAdapter);
        mRv.setAdapter(recordAdapter);
        // The adapters get the same list objects that showBottles later appends to, so later
        // changes go into these instances.
        bottleAdapter.setData(bottles);
        recordAdapter.setData(bottleInfos);
        searchHelper = OrderSearchHelper.newInstance();
    }

    /**
     * All four bound views arrive here through the view binding, and the switch tells them apart
     * by view id.
     */
    @OnClick({R.id.left_break_tv, R.id.title_tv, R.id.scan, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_tv:
                searchHelper.show(getSupportFragmentManager(), "SearchFragment");
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_input_enterprise_steel_no;
    }

    @Override
    public BottlesPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return one instance instead of replacing
        // it.
        if (presenter == null) {
            presenter = new BottlesPresenter();
        }
        return presenter;
    }


    @Override
    public void initData() {
        searchHelper.setSearchCallback(new SearchCallback() {
            @Override
            public void onSearch(String s) {
                // An empty query shows a toast asking for input (请输入查询内容) and skips the query.
                // "".equalsIgnoreCase(null) is false, so a null query still reaches loadBottles,
                // as does one that is only spaces.
                if (!"".equalsIgnoreCase(s)) {
                    //查询数据
                    presenter.loadBottles(s, 1);
                } else {
                    showToast("请输入查询内容");
                }
            }
        });
    }

    @Override
    public void showBottles(BottlesBean bean) {
        // Non-empty data is added after the rows from earlier searches rather than replacing them.
        // Null or empty data opens a confirm dialog that reports no match and offers to open
        // GasBottleRegisterActivity, dismissing itself once that screen is started.
        List<BottlesBean.DataBean> data = bean.getData();
        if (data != null && data.size() > 0) {
            bottles.addAll(data);
            bottleAdapter.setData(bottles);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setTitle("提示");
            confirmDialog.setContent("未找到匹配数据,是否前往建档");
            confirmDialog.setConfirmListener((dialog) -> {
                startActivity(new Intent(this, GasBottleRegisterActivity.class));
                dialog.dismiss();
            });
            confirmDialog.show();
        }
    }
}
