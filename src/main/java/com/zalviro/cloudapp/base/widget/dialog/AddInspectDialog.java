/*
 * Declares a form dialog with a title, tips, name, phone and address inputs, two gender radio
 * buttons, three region spinners, and cancel and save buttons. Its fields are filled in by
 * AddInspectDialog_ViewBinding.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;

import app.dialog.BaseDialog;
import lib.mvp.BaseView;

public class AddInspectDialog extends BaseDialog implements BaseView {
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.tips_tv)
    public TextView mTipsTv;
    @BindView(R.id.user_name_et)
    public ClearEditTextView mUserNameEt;
    @BindView(R.id.user_phone_et)
    public ClearEditTextView mUserPhoneEt;
    @BindView(R.id.user_address_et)
    public ClearEditTextView mUserAddressEt;
    @BindView(R.id.cancel_tv)
    public Button mCancelTv;
    @BindView(R.id.save_tv)
    public Button mSaveTv;
    @BindView(R.id.user_is_boy)
    public RadioButton mUserIsBoy;
    @BindView(R.id.user_is_girl)
    public RadioButton mUserIsGirl;
    @BindView(R.id.user_province_sp)
    public Spinner mUserProvinceSp;
    @BindView(R.id.user_city_sp)
    public Spinner mUserCitySp;
    @BindView(R.id.user_area_sp)
    public Spinner mUserAreaSp;

    /**
     * Passes a null context to BaseDialog. Because the constructor is protected, only subclasses
     * or classes in this package can create the dialog.
     */
    protected AddInspectDialog() {
        super(null);
    }

    /**
     * Cancel, save and both gender buttons all arrive here and are told apart by view id.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.cancel_tv, R.id.save_tv, R.id.user_is_boy,R.id.user_is_girl})
    public void onViewClicked(View view) {
        throw null;
    }
}
