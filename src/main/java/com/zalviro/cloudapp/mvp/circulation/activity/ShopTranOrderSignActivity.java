/*
 * Collects a handwritten signature for one transfer order and uploads it. initView reads the order
 * id and derives the PNG path from it. Save, after a confirmation dialog, writes the drawing to
 * that path and asks the presenter to upload it. A successful upload reply sets RESULT_OK and
 * closes the screen, which the detail screen takes as the order being signed.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.GestureSignatureView;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.circulation.presenter.SignUploadPresenter;
import app.mvp.business.StringQueryResultView;
import app.mvp.business.StringQueryView;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.util.StorageUtil;

import java.io.File;
import java.io.IOException;

/**
 * 签收签名
 */
public class ShopTranOrderSignActivity extends BaseActivity<StringQueryView> implements StringQueryResultView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.mGsvSignature)
    public GestureSignatureView mGsvSignature;

    public String toId;
    /**
     * Built in initView as the sign directory plus the order id and ".png"; an id of "123" gives a
     * file named 123.png there.
     */
    public String signFilePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_name;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("签收签名");
    }

    @Override
    public void initView() {
        toId = getIntent().getStringExtra("toId");
        signFilePath = StorageUtil.getSignDir().getAbsolutePath() + File.separator + toId + ".png";
    }

    @Override
    public void initData() {

    }

    @Override
    public StringQueryView createPresenter() {
        if (presenter == null) {
            presenter = new SignUploadPresenter();
        }
        return presenter;
    }

    /**
     * The clear, save and back buttons share this handler, chosen by view id.
     */
    @OnClick({R.id.btn_clear, R.id.btn_save, R.id.left_break_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                mGsvSignature.clear();
                break;
            case R.id.btn_save:
                submitSignature();
                break;
            case R.id.left_break_tv:
                finish();
                break;
        }
    }

    /**
     * 提交签名
     */
    public final void submitSignature() {
        // Until something has been drawn on the signature view, saving only shows a prompt toast.
        if (mGsvSignature.getTouched()) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setContent("签名后不允许再扫码接收重瓶，确认要提交吗？");
            // The save and upload run only from this confirm callback.
            dialog.setConfirmListener(new ConfirmListener2() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                    try {
                        // The image is saved before the upload is sent. If the save throws
                        // IOException, nothing is uploaded and a toast asks the user to retry.
                        mGsvSignature.save(signFilePath);
                        presenter.uploadSignImage(toId, signFilePath);
                        showLoading("提交中...");
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("签名保存失败，请重试");
                    }
                }
            });
            dialog.setTitle("签名确认");
            dialog.show();
        } else {
            showToast("请签名");
        }
    }

    @Override
    public void showStringResult(StringDataBean bean) {
        dismissLoading();
        // A failed reply only dismisses the loading dialog, leaving the screen open to save and
        // submit again.
        if (bean.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
