/*
 * Lets the user enter one name and save it as a default entry for the current user, in either the
 * manufacturer table or the testing-station table. The caller sets the screen title and the target
 * table through the title and querySqlType intent extras. The confirm button is enabled only while
 * the name field has text, and saving closes the screen.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.db.ManufacturerTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.TestingStationTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.ManufacturerTable;
import com.zalviro.cloudapp.mvp.login.model.table.TestingStationTable;

import app.base.UserSession;
import app.util2.PrefsHelper;
import app.base.BasePresenter;

/**
 * 添加默认信息
 */
public class AddDefaultInfoActivity extends BaseActivity {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.et_name)
    public ClearEditTextView mEtName;
    @BindView(R.id.tv_confirm)
    public Button mTvConfirm;
    /**
     * 1 selects the manufacturer table and 2 the testing-station table; the default 0, or any
     * other value, saves nothing.
     */
    public int sqlType;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_default_info;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText(getIntent().getStringExtra("title"));
        new PrefsHelper();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        sqlType = getIntent().getIntExtra("querySqlType", 0);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this screen writes straight to the database helpers.
        return null;
    }

    @OnClick({R.id.left_break_tv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.tv_confirm:
                // Trims before saving, so a name typed as "  abc " is stored as "abc".
                saveDefaultInfo(mEtName.getText().toString().trim());
                break;
        }
    }

    @OnTextChanged(R.id.et_name)
    public void setConfirmStatus() {
        // Tests the untrimmed text, so spaces alone enable the button; trimming happens only in
        // the click handler.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            mTvConfirm.setEnabled(false);
        } else {
            mTvConfirm.setEnabled(true);
        }
    }

    public final void saveDefaultInfo(String name) {
        switch (sqlType) {
            case 1:
                //厂家,检测单位
                ManufacturerTableDaoOpen.insertManufacturer(new ManufacturerTable(null,UserSession.getUserCode(),name));
                break;
            case 2:
                TestingStationTableDaoOpen.insertTestingStation(new TestingStationTable(null,UserSession.getUserCode(),name));
                break;
        }
        // Finishes for every sqlType, including values that saved nothing; clearing the field
        // afterwards still works because finish only schedules the close.
        finish();
        mEtName.setText("");
    }

}
