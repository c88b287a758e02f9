/*
 * Lets a user reset their password by phone. One button requests an SMS code for the entered
 * number and starts a 60-second countdown that disables it. The confirm button validates the
 * phone, code and new password before handing them to the AccountPresenter. Presenter replies
 * arrive through the ShopView callbacks, which show the returned message as a toast, and the
 * update callback also closes the screen. The timer is created in initView and cancelled in
 * onDestroy.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

import app.util.PhoneUtil;
import app.base.ApiResult;
import settings.view.ShopView;
import app.employee.presenter.AccountPresenter;

/**
 * 重置
 */
public class PasswordUpdateActivity extends BaseActivity<AccountPresenter> implements ShopView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.phone_et)
    public ClearEditTextView mPhoneEt;
    @BindView(R.id.check_no_et)
    public ClearEditTextView mCheckNoEt;
    @BindView(R.id.reset_password_et)
    public ClearEditTextView mResetPasswordEt;
    @BindView(R.id.confirm_update_bt)
    public Button mConfirmUpdateBt;
    @BindView(R.id.send_check_no_tv)
    public TextView mSendCheckNoTv;
    /**
     * Created in initView, which has to run before the send button is tapped.
     */
    public SendCodeTimer sendCodeTimer;
    /**
     * Starting at zero lets the first request through, because the current time minus zero is far
     * above the 1000 ms gap.
     */
    public long lastSendTime = 0;

    @Override
    public AccountPresenter createPresenter() {
        if (presenter == null) {
            presenter = new AccountPresenter();
        }
        return presenter;
    }


    @Override
    public void initComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_password_update;
    }

    @Override
    public void initView() {
        mTitleTv.setText("密码修改");
        // A total of 60000 ms with a tick every 1000 ms gives about sixty countdown updates on the
        // send button.
        sendCodeTimer = new SendCodeTimer(60000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from touching the send button after the activity is gone.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.left_break_tv, R.id.send_check_no_tv, R.id.confirm_update_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.send_check_no_tv:
                sendCheckCode();
                break;
            case R.id.confirm_update_bt:
                submitPasswordUpdate();
                break;
        }
    }


    @Override
    public void showShopCode(String code) {
        showToast(code);
    }

    @Override
    public void showShopName(String name) {
        showToast(name);
    }

    @Override
    public void showShopResult(ApiResult apiResult) {
        showToast(apiResult.getMsg());
    }

    @Override
    public void showShopUpdateResult(ApiResult apiResult) {
        showToast(apiResult.getMsg());
        finish();
    }

    public final void sendCheckCode() {
        String phone = mPhoneEt.getText().toString().trim();
        if ("".equalsIgnoreCase(phone)) {
            showToast("请输入手机号码");
        } else {
            if (PhoneUtil.isPhoneNumber(phone)) {
                // A request less than a second after the previous one is silently ignored. For
                // example, with lastSendTime at 10000 ms, a tap at 10800 ms is dropped and one at
                // 11200 ms goes through.
                if (System.currentTimeMillis() - lastSendTime > 1000) {
                    presenter.requestSmsCode(phone);
                    sendCodeTimer.start();
                    lastSendTime = System.currentTimeMillis();
                }
            } else {
                showToast("请输入正确的手机格式");
            }
        }
    }

    /**
     * Checks run in the order phone empty, phone format, code empty, password empty, and the first
     * failure shows its toast and stops. Only when all pass is the presenter called, with the
     * arguments ordered code, password, phone.
     */
    public final void submitPasswordUpdate() {
        String phone = mPhoneEt.getText().toString().trim();
        if ("".equalsIgnoreCase(phone)) {
            showToast("请输入手机号码");
        } else if (!PhoneUtil.isPhoneNumber(phone)) {
            showToast("请输入正确的手机格式");
        } else {
            String checkNo = mCheckNoEt.getText().toString().trim();
            if ("".equalsIgnoreCase(checkNo)) {
                showToast("请输入手机验证码");
            } else {
                String newPassword = mResetPasswordEt.getText().toString().trim();
                if ("".equalsIgnoreCase(newPassword)) {
                    showToast("请输入新密码");
                } else {
                    presenter.registerAccount(checkNo, newPassword, phone);
                }
            }
        }
    }

    /**
     * 短息验证码时间类
     */
    public class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick sets a fixed background colour, makes the button unclickable and shows the
         * whole seconds left by integer division; for example, 45300 ms remaining displays (45).
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mSendCheckNoTv.setBackgroundColor(Color.parseColor("#B6B6D8"));
            mSendCheckNoTv.setClickable(false);
            mSendCheckNoTv.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }

        /**
         * Restores the clickable state and the normal drawable so that a new code can be
         * requested.
         */
        @Override
        public void onFinish() {
            mSendCheckNoTv.setText("重新获取验证码");
            mSendCheckNoTv.setClickable(true);
            mSendCheckNoTv.setBackgroundResource(R.drawable.btn_blue_edge_select);
        }
    }
}
