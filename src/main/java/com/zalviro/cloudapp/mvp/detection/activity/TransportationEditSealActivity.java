/*
 * Screen where the user types a seal code and draws a signature for the escort record passed in
 * through the launching intent, then submits both through the presenter. initComponents binds the
 * views and reads the EscortParameter extra. initView builds the signature image path from that
 * object, so it depends on initComponents having run first. On confirm, the signature is saved to
 * that path, the seal code is copied into the same EscortParameter, and both go to the presenter,
 * whose reply comes back through showEscortDetailString.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.widget.GestureSignatureView;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.mvp.business.EscortDetailResultView;
import app.mvp.business.EscortDetailView;
import app.detection.presenter.EscortRecordPresenter;
import app.util.StorageUtil;
import app.util2.DialogUtils;

import java.io.File;
import java.io.IOException;

/**
 * 编辑电子签
 */
public class TransportationEditSealActivity extends BaseActivity<EscortDetailView> implements EscortDetailResultView {

    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.etBottleSeal)
    public EditText etBottleSeal;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.gsv_signature)
    public GestureSignatureView gsvSignature;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;

    public EscortParameter escortParameter;
    public String sealImagePath;

    public final boolean isSignatureTouched(){
        return gsvSignature.getTouched();
    }

    @Override
    public EscortDetailView createPresenter() {
        // Created lazily, so repeated calls return the same presenter instance instead of
        // replacing it.
        if(presenter == null)
            presenter = new EscortRecordPresenter();
        return presenter;
    }

    @Override
    public void showEscortDetailString(StringDataBean model) {
        // The loading indicator is dismissed and the message is shown for both outcomes. Only
        // success moves on to the order record screen and finishes, so after a failure the user
        // stays here and can submit again.
        dismissLoading();
        showToast(model.getMsg());

        if(model.isSuccess()){
            Intent intent = new Intent(this, TransportationOrderRecordActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_transpotation_seal;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        titleTv.setText("发车签收");
        // The key must match the one the launching screen used. If the extra is missing, this
        // field is null and initView fails when it calls getToId.
        escortParameter = (EscortParameter) getIntent().getSerializableExtra("EscortParameter");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // the signature image is stored per order id
        sealImagePath = StorageUtil.getSignDir().getAbsolutePath() + File.separator + escortParameter.getToId() + ".jpg";
    }

    /**
     * A single handler serves all five ids; the generated binding class attaches it to each view.
     */
    @OnClick({R.id.left_break_tv,R.id.cancel_btn,R.id.remove, R.id.iv_clear, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.remove:
                gsvSignature.clear();
                break;
            case R.id.left_break_tv:
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.iv_clear:
                etBottleSeal.setText("");
                break;
            case R.id.confirm_btn:
                // Without a drawn signature, confirm only shows a prompt and neither opens the
                // dialog nor submits.
                if (!isSignatureTouched()) {
                    showToast("请签名");
                    return;
                }
                // Saving and submitting happen only inside the dialog callback, so the first
                // confirm tap sends nothing by itself.
                DialogUtils.showDialogIfAlive(this, "确认", "取消", "签名确认后数据将不允许被修改，是否确认",
                        (dialog, which) -> {
                            dialog.dismiss();
                            try {
                                // Saved before submitting so the path handed to the presenter
                                // names a written file; if saving throws, nothing is submitted and
                                // the user is told the save failed.
                                gsvSignature.save(sealImagePath);
                                // The text is trimmed, so a blank field submits an empty seal
                                // code. It is written into the shared escortParameter only after
                                // the image save has succeeded.
                                escortParameter.setSealCode(etBottleSeal.getText().toString().trim());
                                presenter.submitEscortDetail(escortParameter, sealImagePath);
                            } catch (IOException e) {
                                e.printStackTrace();
                                showToast("签名保存失败");
                            }
                        });

                break;
        }
    }

}
