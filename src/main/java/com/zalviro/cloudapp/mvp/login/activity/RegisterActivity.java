/*
 * Drives the sign-up screen: it checks the phone and requests an SMS code, checks the whole form
 * and submits it through LoginPresenter, and on success opens JoinOrgActivity with the phone and
 * chosen gender. The presenter reports back through onSmsCodeResult and onRegisterResult. A
 * 60-second countdown locks the code button after each request. The agreement checkbox restyles
 * the submit button and also gates submission in checkInput.
 */
package com.zalviro.cloudapp.mvp.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.scan.activity.WebViewActivity;

import app.base.ApiResult;
import app.base.AppConstants;

import app.contract.LoginView;
import app.login.presenter.LoginPresenter;
import app.util.PhoneUtil;

public class RegisterActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.user_phone)
    public EditText mUserPhone;
    @BindView(R.id.user_sms)
    public EditText mUserSms;
    @BindView(R.id.get_sms)
    public TextView mGetSms;
    @BindView(R.id.user_pwd)
    public EditText mUserPwd;
    @BindView(R.id.confirm_user_pwd)
    public EditText mConfirmUserPwd;
    @BindView(R.id.submit_data)
    public Button mSubmitData;
    /**
     * 1 for the man option and 2 for the woman option, as set in onViewClicked; it starts at 1 and
     * is sent as a string.
     */
    public int gender = 1;
    @BindView(R.id.tv_woman)
    public TextView mTvWoman;
    @BindView(R.id.tv_man)
    public TextView mTvMan;
    @BindView(R.id.check_box)
    public CheckBox mCheckBox;
    @BindView(R.id.textView13)
    public TextView mTextView13;

    public long lastSmsTime = 0;

    public SmsCountDownTimer smsTimer;

    @Override
    public void initView() {
        // Counts down 60 seconds in 1-second ticks; it is created here, so initView must run
        // before any SMS request.
        smsTimer = new SmsCountDownTimer(60 * 1000, 1000);
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(v -> finish());
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button's look changes here; checkInput still refuses submission while
                // the box is unchecked.
                if (isChecked) {
                    mSubmitData.setBackgroundResource(R.drawable.blue_white);
                } else {
                    mSubmitData.setBackgroundResource(R.drawable.gray_ellipse_button_selector);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitle.setText("用户注册");
        mCheckBox.setVisibility(View.VISIBLE);
        mTextView13.setVisibility(View.VISIBLE);
    }

    @Override
    public LoginPresenter createPresenter() {
        if (presenter == null) {
            presenter = new LoginPresenter();
        }
        return presenter;
    }

    @Override
    public void onRegisterResult(ApiResult result) {
        dismissLoading();
        // The trimmed phone and the gender as "1" or "2" are handed on, and this screen closes so
        // back does not return to it.
        if (result.isSuccess()) {//注册成功后跳到加入组织界面
            JoinOrgActivity.start(this, mUserPhone.getText().toString().trim(), String.valueOf(gender));
            finish();
        } else {//注册失败显示错误信息
            showToast(result.getMsg());
        }
    }

    @Override
    public void onSmsCodeResult(ApiResult result) {
        // Success and failure are both shown only as the server's message; the countdown started
        // in requestSms keeps running either way.
        showToast(result.getMsg());
    }


    public final void requestSms() {
        String phone = mUserPhone.getText().toString().trim();
        // An empty phone and a malformed one get different messages, and both stop before any
        // request is made.
        if ("".equalsIgnoreCase(phone)) {
            showToast("请输入手机号码");
            return;
        } else if (!PhoneUtil.isPhoneNumber(phone)) {
            showToast("请输入正确的手机格式");
            return;
        }
        // Also starts the countdown, which locks the button until onFinish; starting it again
        // restarts from 60 seconds.
        if ((System.currentTimeMillis() - lastSmsTime) > 1000) {
            presenter.requestSmsCode(phone, phone);
            smsTimer.start();
        }
    }

    //打开用户协议
    public final void openUserAgreement(){
        Intent intent = new Intent(this, WebViewActivity.class);
        // Builds the terms page URL from AppConstants.fixedHost and passes it to WebViewActivity
        // under the "qrCode" extra together with a title.
        intent.putExtra("qrCode", AppConstants.fixedHost("http://cloud.provider.example") + "/console/terms.html");
        intent.putExtra("title", "用户服务协议");
        startActivity(intent);
    }

    /**
     * One handler serves the five annotated views; the gender cases set the value before
     * restyling, so the field and the look stay in step.
     */
    @OnClick({R.id.get_sms, R.id.textView13, R.id.tv_woman, R.id.tv_man, R.id.submit_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms:
                requestSms();
                break;
            case R.id.submit_data:
                submitRegister();
                break;
            case R.id.textView13:
                openUserAgreement();
                break;
            case R.id.tv_woman:
                gender = 2;
                selectGender(mTvWoman);
                break;
            case R.id.tv_man:
                gender = 1;
                selectGender(mTvMan);
                break;
            default:
                break;
        }
    }

    //选择性别
    public final void selectGender(TextView textView) {
        // Resets both options to the gray style, then highlights the passed one, so exactly one
        // looks selected.
        mTvWoman.setBackgroundResource(R.drawable.gray_fillet_select);
        mTvWoman.setTextColor(ContextCompat.getColor(this, R.color.gray_99));
        mTvMan.setBackgroundResource(R.drawable.gray_fillet_select);
        mTvMan.setTextColor(ContextCompat.getColor(this, R.color.gray_99));
        textView.setBackgroundResource(R.drawable.btn_blue_select);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    //提交注册信息
    public final void submitRegister(){
        // Nothing is sent unless checkInput passes; the loading dialog is dismissed later in
        // onRegisterResult.
        if (checkInput()) {//检测输入框信息的输入是否正确
            String phone = mUserPhone.getText().toString().trim();
            String code = mUserSms.getText().toString().trim();
            String pwd = mUserPwd.getText().toString().trim();
            String confirmPwd = mConfirmUserPwd.getText().toString().trim();
            presenter.register(phone, code, pwd, String.valueOf(gender));//调用接口进行注册
            showLoading("");//弹出提示框

        }
    }

    /**
     * 检测输入框信息的输入是否正确
     */
    public final boolean checkInput() {
        String phone = mUserPhone.getText().toString().trim();
        String code = mUserSms.getText().toString().trim();
        String pwd = mUserPwd.getText().toString().trim();
        String confirmPwd = mConfirmUserPwd.getText().toString().trim();
        // Checks run in this order and stop at the first failure, so only one message shows;
        // values are trimmed, so a password made only of spaces counts as empty.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return false;
        }
        // The comparison is case-sensitive, so "Abc123" and "abc123" do not count as matching.
        if (!pwd.equals(confirmPwd)) {
            showToast("密码不一致");
            return false;
        }
        // Length is checked after the match, e.g. "12345" typed twice passes the match but fails
        // here with five characters.
        if (pwd.length() < 6) {
            showToast("密码不能小于6位");
            return false;
        }
        if (!mCheckBox.isChecked()) {
            showToast("请阅读并同意用户服务协议");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the timer from touching mGetSms after the screen is gone.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }


    /**
     * onTick locks the code button and shows the seconds left; onFinish unlocks it with a
     * re-request label and the blue edge style.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetSms.setText("重新获取验证码");
            mGetSms.setClickable(true);
            mGetSms.setBackgroundResource(R.drawable.btn_blue_edge_select);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetSms.setBackgroundColor(Color.parseColor("#B6B6D8"));
            mGetSms.setClickable(false);
            // Integer division rounds down, so 45800 ms left shows as 45.
            String countTime = millisUntilFinished / 1000 + "";
            mGetSms.setText("(" + countTime + ") 秒后可重新发送");

        }
    }


}
