/*
 * Lets the user change their nickname. initView fills the edit box from UserSession, and the
 * confirm button runs submitNickName, which hands the trimmed text to
 * UserInfoPresenter.loadUserInfo. The presenter reports back through showError or
 * showSettingResult. On success the text is written to UserSession and the screen closes.
 */
package com.zalviro.cloudapp.mvp.my.activity;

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

import app.base.ApiResult;
import app.base.UserSession;
import app.employee.presenter.UserInfoPresenter;
import settings.view.SettingsView;

public class UpdateNickNameActivity extends BaseActivity<UserInfoPresenter> implements SettingsView {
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
    @BindView(R.id.user_nick_name_et)
    public ClearEditTextView mUserNickNameEt;
    @BindView(R.id.confirm_update_bt)
    public Button mConfirmUpdateBt;

    @Override
    public int getLayoutId() {
        return R.layout.act_update_nick_name;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        // Returns the presenter already set, if there is one, so repeated calls share a single
        // instance.
        if (presenter == null) {
            presenter = new UserInfoPresenter();
        }
        return presenter;
    }

    @Override
    public void initComponents() {
        // Must come before any view access, since the fields stay null until binding.
        ButterKnife.bind(this);
        mTitleTv.setText("用户名修改");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Prefills the box with the stored nickname so the user edits it rather than retyping it.
        mUserNickNameEt.setText(UserSession.getUserNickName());
    }

    @Override
    public void showError(String message) {
        // Hides the loading indicator shown by submitNickName before reporting the failure.
        dismissLoading();
        showToast(message);
    }

    @Override
    public void showSettingResult(ApiResult result) {
        dismissLoading();
        showToast(result.getMsg());
        // Reads the edit box again when the response arrives instead of reusing the value that was
        // sent, so the session stores whatever the box holds at that moment.
        UserSession.setUserNickName(mUserNickNameEt.getText().toString().trim());
        finish();
    }

    @OnClick({R.id.left_break_tv, R.id.confirm_update_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.confirm_update_bt:
                submitNickName();
                break;
            default:
                break;
        }
    }

    public final void submitNickName() {
        String nickName = mUserNickNameEt.getText().toString().trim();
        // A blank or whitespace-only name is refused locally. Otherwise the loading indicator
        // shows until showError or showSettingResult dismisses it.
        if ("".equalsIgnoreCase(nickName)) {
            showToast("不能保存空的用户名");
        } else {
            presenter.loadUserInfo(nickName);
            showLoading("");
        }
    }
}
