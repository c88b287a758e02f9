/*
 * Identity-verification screen: it loads any existing record, lets the user photograph both sides
 * of an ID card, and uploads the name, number and photos. initView asks the presenter for the
 * record; showCertification fills the form and sets submitted when the status is 0 to 2. pickImage
 * records the side (1 front, 2 back) in currentSide and starts the camera through
 * presenter.takePhoto. onActivityResult then passes the photo's path to showImage, which stores it
 * in selectedImages under that side. submit checks the fields, the submitted flag and both photos
 * before uploadCertification, and showCertificationStatus closes the screen on success.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.model.entity.CertificationBean;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.base.ApiResult;
import app.util.ImageUtil;
import app.employee.presenter.CertificationPresenter;
import settings.view.CertificationView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @description: app进行实名认证
 */

public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationView {

    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right1_tv)
    public TextView right1Tv;
    @BindView(R.id.right2_tv)
    public TextView right2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView titleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView titleRight2Iv;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etIdentity)
    public EditText etIdentity;
    @BindView(R.id.ivPicVerso)
    public ImageView ivPicVerso;
    @BindView(R.id.ivTagVerso)
    public ImageView ivTagVerso;
    @BindView(R.id.tvTagVerso)
    public TextView tvTagVerso;
    @BindView(R.id.ivPicFront)
    public ImageView ivPicFront;
    @BindView(R.id.ivTagFront)
    public ImageView ivTagFront;
    @BindView(R.id.tvTagFront)
    public TextView tvTagFront;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.tvAnew)
    public TextView tvAnew;

    @BindView(R.id.ivDeleteVerso)
    public ImageView ivDeleteVerso;

    @BindView(R.id.ivDeleteFront)
    public ImageView ivDeleteFront;


    /**
     * 1 means front, 2 means back, and -1 means no side has been chosen yet. showImage stores the
     * next picture under whatever value is here.
     */
    public int currentSide = -1;
    /**
     * Maps each side to a local image path; submit requires both key 1 and key 2.
     */
    public Map<Integer, String> selectedImages = new HashMap<>();
    /**
     * tempFile is used on API 24 and above, legacyTempFile below that. Each is written only by
     * pickImage and read only by the matching branch in onActivityResult.
     */
    public File tempFile;
    public File legacyTempFile;


    /**
     * True while the server holds a record with status 0 to 2. It blocks submit until the user
     * taps tvAnew.
     */
    public boolean submitted;

    @Override
    public void initView() {
        // The loading indicator shown here is dismissed in showCertification when the record
        // arrives.
        showLoading("");
        presenter.loadCertification();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        titleTv.setText("实名认证");
    }

    @Override
    public void showCertification(CertificationBean certificationBean) {
        dismissLoading();
        if (certificationBean.isSuccess()) {
            CertificationBean.DataBean data = certificationBean.getData();
            // A status below 0 or of 3 and above, for example -1 or 3, leaves the form empty and
            // editable.
            if (data.getAuthStatus() < 0 || data.getAuthStatus() >= 3) return;
            etName.setText(data.getUserName());
            etIdentity.setText(data.getIdcardNo());
            submitted = true;
            // The placeholder and error drawables match the default pictures, so a missing or
            // failed image still shows the blank front or back card.
            DrawableTypeRequest frontRequest = Glide.with(this).load(data.getFile1());
            frontRequest.placeholder(R.mipmap.icon_certification_front);
            frontRequest.crossFade(1000);
            frontRequest.centerCrop();
            frontRequest.error(R.mipmap.icon_certification_front);
            frontRequest.into(ivPicFront);
            DrawableTypeRequest versoRequest = Glide.with(this).load(data.getFile2());
            versoRequest.placeholder(R.mipmap.icon_certification_verso);
            versoRequest.crossFade(1000);
            versoRequest.centerCrop();
            versoRequest.error(R.mipmap.icon_certification_verso);
            versoRequest.into(ivPicVerso);
            tvTagVerso.setVisibility(View.GONE);
            ivTagVerso.setVisibility(View.GONE);
            tvTagFront.setVisibility(View.GONE);
            ivTagFront.setVisibility(View.GONE);
            tvAnew.setVisibility(View.VISIBLE);
        } else {
            showToast(certificationBean.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_certification;
    }

    @Override
    public void initData() {

    }

    @Override
    public CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }

    @OnClick({R.id.left_break_tv, R.id.ivPicVerso, R.id.ivTagVerso, R.id.ivPicFront, R.id.ivTagFront, R.id.tvSubmit, R.id.tvAnew})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.ivTagVerso://反面
                this.pickImage(2);
                break;
            case R.id.ivTagFront://人像面
                this.pickImage(1);
                break;
            case R.id.tvSubmit:
                this.submit();
                break;
            // Clears submitted so that submit is allowed again, and resets both photos; the name
            // and number fields keep their text.
            case R.id.tvAnew:
                if (submitted) {
                    submitted = false;
                }
                resetImages();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code that pickImage passes to takePhoto.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String path = null;
            // On API 24 and above the photo is compressed and the compressed path is shown. Below
            // that, the raw file is shown only if its name ends in .jpg, .jpeg or .png, compared
            // without regard to case, so "IMG.JPG" passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (tempFile != null) {
                    path = tempFile.getPath();
                    String file = ImageUtil.compressImage(path, this);
                    showImage(file);
                }
            } else {
                if (legacyTempFile != null) {
                    path = legacyTempFile.getAbsolutePath();
                    if (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".png"))
                        showImage(path);
                }
            }
        }
    }

    /**
     * The camera starts only when that side has no stored path yet; to retake a photo, the user
     * must first clear both sides with tvAnew.
     */
    public final void pickImage(int side) {
        currentSide = side;
        if (selectedImages.get(side) == null || "".equals(selectedImages.get(side))) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempFile = presenter.takePhoto(100);
            } else {
                legacyTempFile = presenter.takePhoto(100);
            }
        }
    }


    public void showImage(String path) {
        // The path is stored only if it decodes at the requested 330 x 200 size; a null result
        // leaves the state and the views unchanged.
        if (ImageUtil.decodeSampledBitmap(path, 330, 200) == null) return;
        selectedImages.put(currentSide, path);
        // Side 2 goes to the back views; any other value, including -1, fills the front views.
        if (currentSide == 2) {
            DrawableTypeRequest builder = Glide.with(this).load(path);
            // Skipping the memory cache makes Glide decode a path it has loaded before again
            // instead of serving it from memory.
            builder.skipMemoryCache(true);
            builder.into(ivPicVerso);
            tvTagVerso.setVisibility(View.GONE);
            ivTagVerso.setVisibility(View.GONE);
        } else {
            DrawableTypeRequest builder = Glide.with(this).load(path);
            builder.skipMemoryCache(true);
            builder.into(ivPicFront);
            tvTagFront.setVisibility(View.GONE);
            ivTagFront.setVisibility(View.GONE);
        }
        tvAnew.setVisibility(View.VISIBLE);
    }

    public final void submit() {

        // Text is not trimmed, so a name made only of spaces passes the isEmpty check.
        String name = etName.getText().toString();
        String identity = etIdentity.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showToast("请填写身份证姓名");
            return;
        }

        if (TextUtils.isEmpty(identity)) {
            showToast("请填写身份证号码");
            return;
        }

        // This check comes after the field checks, so empty fields are reported first even when a
        // record already exists.
        if (submitted) {
            showToast("请不要提交重复证件信息");
            return;
        }

        // Both sides are required; the front path (key 1) is sent before the back path (key 2).
        if (selectedImages.get(1) != null && selectedImages.get(2) != null) {
            showLoading("提交中");
            presenter.uploadCertification(name, identity, selectedImages.get(1), selectedImages.get(2));
        } else {
            showToast("请选择完整身份证照片");
        }
    }


    @Override
    public void showCertificationStatus(ApiResult apiResult) {
        // Ends the "提交中" loading started in submit, whatever the result.
        dismissLoading();
        if (apiResult.isSuccess()) {
            showToast("提交成功");
            finish();
        } else {
            showToast(apiResult.getMsg());
        }
    }

    /**
     * Restores the default pictures and tag views and removes both stored paths. The text fields,
     * submitted flag and temp files are left as they are.
     */
    public final void resetImages() {
        tvTagFront.setVisibility(View.VISIBLE);
        ivTagFront.setVisibility(View.VISIBLE);
        ivPicFront.setImageResource(R.mipmap.icon_certification_front);
        selectedImages.remove(1);

        tvTagVerso.setVisibility(View.VISIBLE);
        ivTagVerso.setVisibility(View.VISIBLE);
        ivPicVerso.setImageResource(R.mipmap.icon_certification_verso);
        selectedImages.remove(2);
        tvAnew.setVisibility(View.GONE);
    }
}
