package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.c.c_2;

public class BottleTestTaskResultActivity_ViewBinding implements Unbinder {

    public BottleTestTaskResultActivity target;

    public BottleTestTaskResultActivity_ViewBinding(BottleTestTaskResultActivity target, View source) {
        this.target = target;
        target.mRv = c_2.c(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.mRefreshLayout = c_2.c(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTitleTv = c_2.c(source, R.id.title, "field 'mTitleTv'", TextView.class);
        target.mToolbar = c_2.c(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCheckBox = c_2.c(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
        target.mTvConfirm = c_2.c(source, R.id.tv_confirm, "field 'mTvConfirm'", Button.class);
        target.mRlEdit = c_2.c(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BottleTestTaskResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRv = null;
        target.mRefreshLayout = null;
        target.mTitleTv = null;
        target.mToolbar = null;
        target.mCheckBox = null;
        target.mTvConfirm = null;
        target.mRlEdit = null;
    }
}
