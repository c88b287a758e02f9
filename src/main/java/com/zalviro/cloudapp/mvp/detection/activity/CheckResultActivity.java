/*
 * Shows the details of one inspection result by reading the CheckResultBean.DataBean passed under
 * the intent extra "CheckResultBean" and asking CheckResultDetailPresenter to load the details for
 * that result's id.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;

import lib.mvp.BaseView;
import app.detection.presenter.CheckResultDetailPresenter;

//巡检结果详情
public class CheckResultActivity extends BaseActivity<CheckResultDetailPresenter> implements BaseView {

	@Override
	public CheckResultDetailPresenter createPresenter() {
		// Created lazily and reused, so repeated calls return the same presenter.
		if (presenter == null) {
			presenter = new CheckResultDetailPresenter();
		}
		return presenter;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initComponents() {
		Intent intent = this.getIntent();
		// The extra must be present; if it is null, the getResultId call on the next line throws
		// NullPointerException.
		CheckResultBean.DataBean checkResult = (CheckResultBean.DataBean) intent.getSerializableExtra("CheckResultBean");
		presenter.loadCheckResultDetail(checkResult.getResultId());
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_check_result;
	}
}
