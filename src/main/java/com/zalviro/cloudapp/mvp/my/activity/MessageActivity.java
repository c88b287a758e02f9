package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;

/**
 * A title-bar-and-list screen that binds its views but loads no data.
 */
public class MessageActivity extends BaseActivity {
    @BindView
    public TextView mLeftBreakTv;
    @BindView
    public TextView mTitleTv;
    @BindView
    public TextView mRight1Tv;
    @BindView
    public TextView mRight2Tv;
    @BindView
    public ImageView mTitleRightIv;
    @BindView
    public View mTitleLine;
    @BindView
    public RelativeLayout mTitle;
    @BindView
    public RecyclerView mRv;

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter, because this screen issues no requests.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initComponents() {
        // Must run before any of the @BindView fields are read.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_rv;
    }
}
