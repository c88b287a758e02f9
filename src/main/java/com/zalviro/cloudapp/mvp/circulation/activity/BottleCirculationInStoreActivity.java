/*
 * Lists bottle circulation figures per worker for an organization and period, with a summary row
 * at the top. initComponents reads the title, period, timeId and userOrgCode extras and asks the
 * presenter for the counts. onOrgUserBottleCount answers by building a list of the summary bean, a
 * "" placeholder and the detail rows. Clicking a detail row opens CirculationDetailsActivity for
 * that worker, and "更多" opens CirculationDateActivity for the same organization. initData uses the
 * adapter that initComponents creates, so initComponents has to run first.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.OrgUserOpeBottleBean;

import app.base.OrgSession;
import app.report.adapter.CirculationAdapter;
import app.circulation.presenter.OrgUserBottleCountPresenter;
import app.circulation.view.OrgUserBottleView;
import app.res.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottleCirculationInStoreActivity extends BaseActivity<OrgUserBottleCountPresenter> implements OrgUserBottleView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    /**
     * Taken from the intent, or from OrgSession's switched org code when the extra is missing, and
     * reused by the "更多" click.
     */
    public String userOrgCode;

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }

    public CirculationAdapter adapter;
    /**
     * May be null or empty; "5" is sent in its place both in the request and in the detail intent.
     */
    public String timeId;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Positions 0 and 1 hold the summary bean and the "" placeholder, so the first worker row
        // is position 2.
        adapter.setOnItemClickListener((OnItemClickListener<OrgUserOpeBottleBean.DataBean.DetailListBean>) (postion, bean) -> {
            if (postion < 2) {
                return;
            }

            Intent intent = new Intent(this, CirculationDetailsActivity.class);
            intent.putExtra("period", bean.getPeriod());
            intent.putExtra("timeId", TextUtils.isEmpty(timeId) ? "5" : timeId);
            intent.putExtra("WorkerUserCode", bean.getUsercode());
            intent.putExtra("WorkerUserName", bean.getUsername());
            startActivity(intent);
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String tilte = intent.getStringExtra("title");
        mTitleTv.setText(tilte);

        // Copies the current layout params with both side margins set to zero, keeping the other
        // values.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mRv.getLayoutParams());
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        mRv.setLayoutParams(layoutParams);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CirculationAdapter(this);
        mRv.setAdapter(adapter);

        String period = intent.getStringExtra("period");
        timeId = intent.getStringExtra("timeId");
        userOrgCode = intent.getStringExtra("userOrgCode");
        // Only a missing extra falls back to the session org; an empty string is kept as it is.
        if (userOrgCode == null){
            userOrgCode = OrgSession.getSwitchOrgCode();
        }
        // A missing period is sent as "".
        presenter.loadOrgUserBottleCount(userOrgCode, TextUtils.isEmpty(timeId) ? "5" : timeId, TextUtils.isEmpty(period) ? "" : period);
        showLoading("");
        // When a period was passed it becomes the title and "更多" is blanked; without one the text
        // is set to "更多".
        if (period != null) {
            mTitleTv.setText(period);
            //隐藏右侧更多
            mRight2Tv.setText("");
        } else {
            mRight2Tv.setText("更多");
        }
    }

    @Override
    public void onOrgUserBottleCount(OrgUserOpeBottleBean bean) {
        dismissLoading();
        OrgUserOpeBottleBean.DataBean dataBean = bean.getData();
        List<Object> list = new ArrayList<>();
        list.add(dataBean);
        list.add("");
        list.addAll(dataBean.getDetailList());
        adapter.setData(list);
    }

    @Override
    public OrgUserBottleCountPresenter createPresenter() {
        // Returns the existing presenter if one is already set, and creates one otherwise.
        if (presenter == null)
            presenter = new OrgUserBottleCountPresenter();
        return presenter;
    }

    @Override
    public void onOrgUserBottleCountError(String msg) {
        dismissLoading();
    }

    @OnClick({R.id.left_break_tv, R.id.right2_tv, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.right2_tv:
                // Passes the same org code so the date screen looks at the same organization.
                Intent intent = new Intent(this, CirculationDateActivity.class);
                intent.putExtra("dateType", "Circulation");
                intent.putExtra("userOrgCode", userOrgCode);
                startActivity(intent);
                break;
        }
    }
}
