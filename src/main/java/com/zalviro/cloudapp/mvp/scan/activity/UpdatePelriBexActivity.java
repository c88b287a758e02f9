/*
 * Edits a cylinder label. The label text from a LabelCodeBean extra is shown in an edit field, and
 * the update button sends the new text with the bean's qrCode through LabelCodePresenter. Success
 * shows a toast and closes the screen, while an error shows the message in a toast. Views are
 * found in initComponents and used by initView and initData, so those two must run after it.
 */
package com.zalviro.cloudapp.mvp.scan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.scan.model.LabelCodeBean;

import app.base.BasePresenter;
import app.scan.view.LabelCodeView;
import app.scan.presenter.LabelCodePresenter;

public class UpdatePelriBexActivity extends BaseActivity implements LabelCodeView {

    /**
     * Separate presenter, created and attached in initView and detached in onDestroy, since
     * createPresenter returns null.
     */
    public LabelCodePresenter presenter2;
    public TextView titleTv;
    public EditText domainEditText;
    public TextView cancelTv;
    public TextView updateTv;

    public LabelCodeBean labelCodeBean;
    public TextView leftBreakTv;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showLabelCodeSuccess() {
        showToast("更新成功");
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.left_break_tv:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_update:
                String s = domainEditText.getText().toString().trim();
                // The input is trimmed first, so a field holding only spaces counts as empty and
                // triggers a warning toast instead of a submit.
                if ("".equals(s)) {
                    showToast("气瓶标签不能为空");
                } else {
                    presenter2.submitLabelCode(s, labelCodeBean.getQrCode());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter2.detachView();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        labelCodeBean = (LabelCodeBean) intent.getSerializableExtra("labelCodeBean");
        // Without the extra, the field stays empty and labelCodeBean stays null.
        if (labelCodeBean != null) {
            domainEditText.setText(labelCodeBean.getData());
        }
        presenter2 = new LabelCodePresenter();
        // The view must be attached before submitLabelCode, so results can reach
        // showLabelCodeSuccess or showLabelCodeError.
        presenter2.attachView(this);
    }

    @Override
    public void initData() {
        leftBreakTv.setOnClickListener(this);
        updateTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        RelativeLayout mTitle = (RelativeLayout) findViewById(R.id.title);
        leftBreakTv = (TextView) findViewById(R.id.left_break_tv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText("气瓶标签修改");
        domainEditText = (EditText) findViewById(R.id.domain_text_et);
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        updateTv = (TextView) findViewById(R.id.tv_update);
    }

    @Override
    public void showLabelCodeError(String message) {
        showToast(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_update_bottle_label;
    }
}
