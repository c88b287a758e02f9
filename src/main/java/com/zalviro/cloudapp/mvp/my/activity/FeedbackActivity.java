/*
 * Shows a feedback form with a text field and a submit button. Submitting shows a "submitting"
 * indicator, then waits 1.5 seconds on the handler, hides the indicator, shows a success toast and
 * closes the screen. createPresenter returns null, so this screen has no presenter.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.search_content_et)
    public ClearEditTextView mSearchContentEt;
    @BindView(R.id.submit_btn)
    public Button mSubmitBtn;
    /**
     * Created while the activity is being constructed, so it is bound to that thread's looper, and
     * the delayed runnable runs on the UI thread.
     */
    public Handler handler = new Handler();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.left_break_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                this.finish();
                break;
            case R.id.submit_btn:
                showLoading("提交中...");
                // The 1500 ms delay is the only wait before the success toast. Nothing in this
                // method depends on the contents of mSearchContentEt.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        showToast("提交成功");
                        finish();
                    }
                },1500);
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Removing every pending callback before super.onDestroy stops the delayed runnable from
        // toasting and finishing a screen the user has already left during the 1.5 second wait.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
