/*
 * Shows counts of normal, expired and scrapped bottles and routes taps to list, registration and
 * label-binding screens. initComponents binds the views and sets the title from the launching
 * Intent's "title" extra. initView asks BottleStatsPresenter to load the stats, and the
 * presenter's answer comes back through showBottleStats or showMessage; each of these first calls
 * dismissLoading. onViewClicked builds at most one Intent per tap and starts it only if a case set
 * one.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.activity.GasArchivesActivity;
import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleStatsBean;

import app.bottle.register.presenter.BottleStatsPresenter;
import mvp.view.contract.BottleStatsView;

public class BottleOverviewActivity extends BaseActivity<BottleStatsPresenter> implements BottleStatsView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.normal_icon_iv)
    public ImageView mNormalIconIv;
    @BindView(R.id.normal_title_tv)
    public TextView mNormalTitleTv;
    @BindView(R.id.normal_count_tv)
    public TextView mNormalCountTv;
    @BindView(R.id.normal_rl)
    public RelativeLayout mNormalRl;
    @BindView(R.id.expire_icon_iv)
    public ImageView mExpireIconIv;
    @BindView(R.id.expire_title_tv)
    public TextView mExpireTitleTv;
    @BindView(R.id.expire_count_tv)
    public TextView mExpireCountTv;
    @BindView(R.id.expire_rl)
    public RelativeLayout mExpireRl;
    @BindView(R.id.scrap_icon_iv)
    public ImageView mScrapIconIv;
    @BindView(R.id.scrap_title_tv)
    public TextView mScrapTitleTv;
    @BindView(R.id.scrap_count_tv)
    public TextView mScrapCountTv;
    @BindView(R.id.scrap_rl)
    public RelativeLayout mScrapRl;
    @BindView(R.id.gas_archives_icon_iv)
    public ImageView mGasArchivesIconIv;
    @BindView(R.id.gas_archives_rl)
    public RelativeLayout mGasArchivesRl;
    @BindView(R.id.gas_bind_label_icon_iv)
    public ImageView mGasBindLabelIconIv;
    @BindView(R.id.gas_bind_label_rl)
    public RelativeLayout mGasBindLabelRl;
    @BindView(R.id.search_icon_iv)
    public ImageView mSearchIconIv;
    @BindView(R.id.search_rl)
    public RelativeLayout mSearchRl;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;



    @Override
    public void showBottleStats(BottleStatsBean.DataBean bean) {
        dismissLoading();
        String normalCount = bean.getNormalCount();
        String expiredCount = bean.getExpiredCount();
        String scrappedCount = bean.getScrappedCount();
        mNormalCountTv.setText(normalCount);
        mExpireCountTv.setText(expiredCount);
        mScrapCountTv.setText(scrappedCount);
    }

    @Override
    public void showMessage(String msg) {
        // Messages from the presenter appear as a toast, after the same dismissLoading call that
        // the success path makes.
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Must come first: mTitleLine and mTitleTv stay null until bind fills them.
        ButterKnife.bind(this);
        mTitleLine.setVisibility(View.GONE);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which leaves the title blank.
        String title = intent.getStringExtra("title");
        mTitleTv.setText(title);
    }

    @Override
    public BottleStatsPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return one shared instance.
        if (presenter == null) {
            presenter = new BottleStatsPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_overview;
    }

    @Override
    public void initView() {
        // Relies on presenter being set already; a null presenter would throw here.
        presenter.loadBottleStats();
    }


    /**
     * Every id listed here gets a listener. expire_count_tv, scrap_count_tv and title have no case
     * below, so taps on them fall to default and start nothing.
     */
    @OnClick({R.id.normal_rl, R.id.expire_count_tv, R.id.expire_rl, R.id.scrap_count_tv, R.id.scrap_rl, R.id.search_rl, R.id.left_break_tv, R.id.gas_archives_rl, R.id.gas_bind_label_rl, R.id.title})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Tapping a tile puts that tile's status code in the intent for SearchListActivity: 1 for
        // normal_rl, 2 for expire_rl, 3 for scrap_rl and 0 for search_rl. The chosen screen's
        // title travels with it.
        switch (view.getId()) {
            //正常气瓶
            case R.id.normal_rl: {
                intent = new Intent(BottleOverviewActivity.this, SearchListActivity.class);
                intent.putExtra("title", "合格气瓶");
                intent.putExtra("bottleStatus", 1);
                break;
            }
            //未检气瓶
            case R.id.expire_rl: {
                intent = new Intent(BottleOverviewActivity.this, SearchListActivity.class);
                intent.putExtra("title", "未检气瓶");
                intent.putExtra("bottleStatus", 2);
                break;
            }
            //报废气瓶
            case R.id.scrap_rl: {
                intent = new Intent(BottleOverviewActivity.this, SearchListActivity.class);
                intent.putExtra("title", "报废气瓶");
                intent.putExtra("bottleStatus", 3);
                break;
            }
            //气瓶查询
            case R.id.search_rl: {
                intent = new Intent(BottleOverviewActivity.this, SearchListActivity.class);
                intent.putExtra("title", "气瓶查询");
                intent.putExtra("bottleStatus", 0);
                break;
            }

            case R.id.left_break_tv:
                // Leaves intent null, so the start at the end is skipped and the screen just
                // closes.
                finish();
                break;

            case R.id.gas_archives_rl:
                //气瓶建档
                intent = new Intent(BottleOverviewActivity.this, GasBottleRegisterActivity.class);
                intent.putExtra("title", "气瓶建档");
                break;

            case R.id.gas_bind_label_rl:
                //标签绑定
                intent = new Intent(BottleOverviewActivity.this, GasArchivesActivity.class);
                intent.putExtra("title", "标签绑定");
                break;
            default:
        }
        // Only the navigation cases set intent; back, default and the unmatched ids leave it null.
        if (null != intent) {
            startActivity(intent);
        }
    }



}
