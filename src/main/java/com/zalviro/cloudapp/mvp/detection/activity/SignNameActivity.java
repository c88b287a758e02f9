/*
 * Captures a handwritten signature and saves it to a file in the signature directory. The file
 * name comes from the "fileName" extra, and the full path is returned under the same key with
 * result code 0. initComponents finds the views and sets the title, initView builds the target
 * path, and initData routes the clear, save and back clicks to onClick.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.GestureSignatureView;

import app.base.BasePresenter;
import app.util.StorageUtil;

import java.io.File;
import java.io.IOException;

/**
 * 签名界面
 */

public class SignNameActivity extends BaseActivity {

    public TextView leftBreakTv;
    public GestureSignatureView signatureView;
    public Button clearButton;
    public Button saveButton;
    /**
     * Full save path: the signature directory, then a separator, then the "fileName" extra; for
     * example, "a.png" ends up as a file named a.png in that directory.
     */
    public String filePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_name;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        File dir = StorageUtil.getSignDir();
        filePath = dir.getAbsolutePath() + File.separator + getIntent().getStringExtra("fileName");

    }

    @Override
    public void initData() {
        clearButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        leftBreakTv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        leftBreakTv = (TextView) findViewById(R.id.left_break_tv);
        TextView tv_title = (TextView) findViewById(R.id.title_tv);
        tv_title.setText("手动签名");
        clearButton = (Button) findViewById(R.id.btn_clear);
        saveButton = (Button) findViewById(R.id.btn_save);
        // On Lollipop and later the activity's status bar is tinted. On older versions the color
        // is applied to a newly created Dialog instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setActivityStatusBarColor(this, R.color.blue_29A1F8);
        } else {
            Dialog dialog = new Dialog(this);
            setDialogStatusBarColor(dialog, R.color.blue_29A1F8);
        }
        // A "title" extra, when present, replaces the default heading.
        String name = getIntent().getStringExtra("title");
        if (name != null) {
            tv_title.setText(name);
        }
        signatureView = (GestureSignatureView) findViewById(R.id.gsv_signature);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_clear:
                signatureView.clear();
                break;
            case R.id.btn_save:
                saveSignature();
                break;
            case R.id.left_break_tv:
                finish();
                break;
        }
    }

    public final void saveSignature() {
        try {
            // Saving happens only after the view reports a touch; otherwise the user is asked to
            // sign. An IOException is only printed, and the screen stays open with no result set.
            if (signatureView.getTouched()) {
                signatureView.save(filePath);
                Intent intent = new Intent();
                intent.putExtra("fileName", filePath);
                setResult(0, intent);
                finish();

            } else {
                showToast("请签名");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
