/*
 * Shows a cylinder's archive record. initView starts loading it by the id passed in the intent,
 * and showBottleIdDetail fills the text fields and loads up to three images with Glide. Tapping an
 * image opens it full screen in a popup. The delete action works only when the flowStatus extra is
 * '1'; it asks for confirmation and then calls the presenter. The presenter callbacks close the
 * loading indicator, and a successful deletion returns result code 2 to the caller before
 * finishing.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.base.ApiResult;
import app.base.UserSession;
import app.util.DateUtil;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.main.view.BottleIdView;
import app.bottle.register.presenter.BottleIdPresenter;

import java.util.List;

@Deprecated
public class BottleDetailsActivity extends BaseActivity<BottleIdPresenter> implements BottleIdView {
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.gas_archives_manufacturer_tv)
    public TextView mGasArchivesManufacturerTv;
    @BindView(R.id.gas_archives_factory_code_tv)
    public TextView mGasArchivesFactoryCodeTv;
    @BindView(R.id.gas_archives_date_of_manufacture_tv)
    public TextView mGasArchivesDateOfManufactureTv;
    @BindView(R.id.gas_archives_last_time_tv)
    public TextView mGasArchivesLastTimeTv;
    @BindView(R.id.gas_archives_another_time_tv)
    public TextView mGasArchivesAnotherTimeTv;
    @BindView(R.id.gas_archives_be_overdue_tv)
    public TextView mGasArchivesBeOverdueTv;
    @BindView(R.id.gas_archives_ascription_tv)
    public TextView mGasArchivesAscriptionTv;
    @BindView(R.id.gas_archives_enterprise_no)
    public TextView mGasArchivesEnterpriseNo;
    @BindView(R.id.gas_archives_manufacturer)
    public TextView mGasArchivesOwnershipManufacturerName;
    @BindView(R.id.gas_archives_model_tv)
    public TextView mGasArchivesModelTv;
    @BindView(R.id.gas_archives_specifications_tv)
    public TextView mGasArchivesSpecificationsTv;
    @BindView(R.id.gas_archives_ownership)
    public TextView mGasArchivesOwnership;
    @BindView(R.id.gas_archives_last_test_result)
    public TextView mGasArchivesLastTestResult;
    @BindView(R.id.delete_label_tv)
    public TextView mDeleteLabelTv;
    @BindView(R.id.gas_archives_gas_img1_iv)
    public ImageView mGasArchivesGasImg1Iv;
    @BindView(R.id.gas_archives_gas_img2_iv)
    public ImageView mGasArchivesGasImg2Iv;
    @BindView(R.id.gas_archives_gas_img3_iv)
    public ImageView mGasArchivesGasImg3Iv;
    @BindView(R.id.gas_archives_1)
    public LinearLayout mGasArchives1;
    @BindView(R.id.gas_archives_2)
    public LinearLayout mGasArchives2;
    @BindView(R.id.confirm_1)
    public LinearLayout mConfirm1;
    @BindView(R.id.search_result_title_tv)
    public TextView mSearchResultTitleTv;
    @BindView(R.id.gas_archives_terminate_use_time)
    public TextView mGasArchivesTerminateUseTime;
    @BindView(R.id.confirm_info_tv)
    public TextView mConfirmInfoTv;

    /**
     * Only the value '1' enables deletion, both in initView and in onViewClicked.
     */
    public String flowStatus = "";
    /**
     * 气瓶id
     */
    public String bottleId;
    /**
     * 拼接图片的地址
     */
    public PrefsHelper imageUrlBuilder;
    /**
     * 图片一
     */
    public String image1Name;
    /**
     * 图片二
     */
    public String image2Name;
    /**
     * 图片三
     */
    public String image3Name;

    @Override
    public BottleIdPresenter createPresenter() {
        if (presenter == null) {
            presenter = new BottleIdPresenter();
        }
        return presenter;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("气瓶详情");
        // Must exist before showBottleIdDetail or showImagePreview build image addresses from it.
        imageUrlBuilder = new PrefsHelper();

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_details;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        bottleId = intent.getStringExtra("bottleId");
        flowStatus = intent.getStringExtra("flowStatus");
        // isBuyIns defaults to 0 when the caller did not send it.
        int isBuyInsurance = intent.getIntExtra("isBuyIns", 0);
        // The request starts before the loading indicator appears; one of the presenter callbacks
        // dismisses it.
        presenter.loadBottleIdInfo(bottleId);
        // Example: flowStatus '1' with isBuyIns 0 shows delete. With isBuyIns 1, the next block
        // hides it again and relabels the confirm text. A null flowStatus compares unequal and
        // hides it.
        if ("1".equalsIgnoreCase(flowStatus)) {
            mDeleteLabelTv.setVisibility(View.VISIBLE);
        } else {
            mDeleteLabelTv.setVisibility(View.GONE);
        }
        if (1 == isBuyInsurance) {
            mDeleteLabelTv.setVisibility(View.GONE);
            mConfirmInfoTv.setText("确        定");
        } else if ("1".equalsIgnoreCase(flowStatus)) {
            mDeleteLabelTv.setVisibility(View.VISIBLE);
        }
        showLoading("加载中..");
    }

    @Override
    public void showBottleId(BottleIdBean bottleIdBean) {

    }

    @Override
    public void showBottleIdDetail(BottleIdInfoBean bottleIdInfoBean) {
        dismissLoading();
        mGasArchives1.setVisibility(View.VISIBLE);
        mConfirm1.setVisibility(View.VISIBLE);
        // The second and third images start invisible and become visible only when the list has
        // that many entries.
        mGasArchivesGasImg3Iv.setVisibility(View.INVISIBLE);
        mGasArchivesGasImg2Iv.setVisibility(View.INVISIBLE);
        mSearchResultTitleTv.setVisibility(View.GONE);
        // getData is used without a null check, so the reply must carry data.
        BottleIdInfoBean.DataBean dataBean = bottleIdInfoBean.getData();
        mGasArchivesManufacturerTv.setText(dataBean.getManufacturer());
        mGasArchivesFactoryCodeTv.setText(String.valueOf((dataBean.getBottleNo() == null ?"":dataBean.getBottleNo())));

        // Any exception from date formatting abandons the remaining date fields, leaving them as
        // they were, and is otherwise ignored.
        try {
            mGasArchivesDateOfManufactureTv.setText(DateUtil.yearMonth(dataBean.getProductionDate()));
            mGasArchivesDateOfManufactureTv.setText(DateUtil.yearMonth(dataBean.getProductionDate()));
            mGasArchivesLastTimeTv.setText(DateUtil.yearMonth(dataBean.getLastTestTime()));
            mGasArchivesAnotherTimeTv.setText(DateUtil.yearMonth(dataBean.getNextTestTime()));
            mGasArchivesBeOverdueTv.setText(String.valueOf(DateUtil.yearMonth(dataBean.getLastUseDate())));
        } catch (Exception e) {
        }
        mGasArchivesAscriptionTv.setText(dataBean.getEntOrgName());
        mGasArchivesEnterpriseNo.setText(dataBean.getEnterpriseSteelNo());
        mGasArchivesManufacturerTv.setText(dataBean.getManufacturer());
        // Enumerated fields are filled only when present; otherwise the text view keeps whatever
        // it showed before.
        if (dataBean.getModel() != null) {
            mGasArchivesModelTv.setText(String.valueOf(dataBean.getModel().getEnumerVaName()));
        }
        if (dataBean.getStandard() != null) {
            mGasArchivesSpecificationsTv.setText(String.valueOf(dataBean.getStandard().getEnumerVaName()));
        }
        if (dataBean.getNature() != null) {
            mGasArchivesOwnership.setText(String.valueOf(dataBean.getNature().getEnumerVaName()));
        }
        mGasArchivesOwnershipManufacturerName.setText(dataBean.getOwnUnit());
        if (dataBean.getTestResult() != null) {
            mGasArchivesLastTestResult.setText(dataBean.getTestResult().getEnumerVaName());
        }

        mGasArchivesTerminateUseTime.setVisibility(View.GONE);
        List<String> images = dataBean.getImages();
        // The image block appears only when at least one image name exists.
        if (images != null && images.size() != 0) {
            mGasArchives2.setVisibility(View.VISIBLE);
            // Every image address is the saved base, a fixed image path, the image name, then
            // '&token=' and the session token.
            String s = imageUrlBuilder.getString("http://app.wlego.cn") +
                    "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=";
            if (images.size() > 0) {
                image1Name = images.get(0);
                DrawableTypeRequest load = Glide.with(BottleDetailsActivity.this)
                        .load(s + images.get(0) + "&token=" + UserSession.getToken());
                // Each image gets the same placeholder and error image, a one-second cross-fade
                // and a center crop.
                load.error(R.mipmap.tc_img_qp);
                load.placeholder(R.mipmap.tc_img_qp);
                load.crossFade(1000);
                load.centerCrop();
                load.into(mGasArchivesGasImg1Iv);
                mGasArchivesGasImg1Iv.setVisibility(View.VISIBLE);
            }
            if (images.size() > 1) {
                // Names are stored so that image taps can open the matching preview.
                image2Name = images.get(1);
                DrawableTypeRequest load = Glide.with(BottleDetailsActivity.this)
                        .load(s + images.get(1) + "&token=" + UserSession.getToken());
                load.error(R.mipmap.tc_img_qp);
                load.placeholder(R.mipmap.tc_img_qp);
                load.crossFade(1000);
                load.centerCrop();
                load.into(mGasArchivesGasImg2Iv);
                mGasArchivesGasImg2Iv.setVisibility(View.VISIBLE);
                // Nested under the size > 1 check, so it only runs when there are three or more
                // names.
                if (images.size() > 2) {
                    image3Name = images.get(2);
                    DrawableTypeRequest load3 = Glide.with(BottleDetailsActivity.this)
                            .load(s + images.get(2) + "&token=" + UserSession.getToken());
                    load3.error(R.mipmap.tc_img_qp);
                    load3.placeholder(R.mipmap.tc_img_qp);
                    load3.crossFade(1000);
                    load3.centerCrop();
                    load3.into(mGasArchivesGasImg3Iv);
                    mGasArchivesGasImg3Iv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mGasArchives2.setVisibility(View.GONE);
        }

    }

    /**
     * 显示图片预览
     *
     * @param imageName 图片名称
     */
    public void showImagePreview(String imageName) {
        View inflate = View.inflate(BottleDetailsActivity.this, R.layout.view_image, null);
        ImageView img = (ImageView) inflate.findViewById(R.id.dlg_img);
        DrawableTypeRequest load = Glide.with(BottleDetailsActivity.this)
                .load(imageUrlBuilder.getString("http://app.wlego.cn") +
                        "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + imageName + "&token=" + UserSession.getToken());
        load.error(R.mipmap.tc_img_qp);
        load.placeholder(R.mipmap.tc_img_qp);
        load.crossFade(1000);
        load.centerCrop();
        load.into(img);
        // The view must be focusable in touch mode for its key listener to receive the back key.
        inflate.setFocusable(true);
        inflate.setFocusableInTouchMode(true);

        // The popup fills the screen; the first image view only supplies the window to attach to,
        // and Gravity.CENTER sets the position.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(mGasArchivesGasImg1Iv, Gravity.CENTER, 0, 0);
        // Tapping the enlarged image closes the preview.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup and consumes the key, so the activity itself stays open.
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 显示删除气瓶信息结果
     * @param apiResult 删除气瓶信息结果
     */
    @Override
    public void showBottleIdStatus(ApiResult apiResult) {
        dismissLoading();
        showToast("删除成功");
        // Result code 2 tells the caller the bottle was deleted.
        setResult(2, (new Intent()));
        finish();
    }

    @Override
    public void showBottleIdMessage(String message) {
        dismissLoading();
        showToast(message);
        // Unlike showBottleIdError, this closes the screen after showing the message.
        finish();
    }

    /**
     * @param message 提示信息
     */
    @Override
    public void showBottleIdError(String message) {
        // Leaves the screen open so the user can retry or go back.
        dismissLoading();
        showToast(message);
    }

    @OnClick({R.id.left_break_tv, R.id.confirm_info_tv,
            R.id.delete_label_tv,
            R.id.gas_archives_gas_img1_iv,
            R.id.gas_archives_gas_img2_iv,
            R.id.gas_archives_gas_img3_iv
        })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.delete_label_tv:
                if("1".equalsIgnoreCase(flowStatus)){

                    // Re-reads the id from the intent; an empty string stops here, while a null id
                    // does not equal '' and continues.
                    String bottleId = getIntent().getStringExtra("bottleId");
                    if ("".equalsIgnoreCase(bottleId)) {
                        return;
                    }
                    // Deletion runs only after the user confirms; cancel just closes the dialog.
                    DialogUtils.showDialog(BottleDetailsActivity.this,
                            "确定",
                            "取消",
                            "是否确认删除气瓶信息",
                            (dialog, which) -> {
                                this.presenter.deleteBottle(bottleId);
                                showLoading("正在删除气瓶...");
                                dialog.dismiss();
                            },
                            (dialog, which) -> {
                                dialog.dismiss();
                            });
                }else{
                    // Any flowStatus other than '1' blocks deletion with a message.
                    showToast("该气瓶已使用，无法删除");
                }
                break;
            case R.id.confirm_info_tv:
                finish();
                break;
            case R.id.gas_archives_gas_img1_iv:
                // Passes the name stored in showBottleIdDetail; it is null if the record had no
                // such image.
                showImagePreview(image1Name);
                break;
            case R.id.gas_archives_gas_img2_iv:
                showImagePreview(image2Name);
                break;
            case R.id.gas_archives_gas_img3_iv:
                showImagePreview(image3Name);
                break;
            default:
                break;
        }
    }
}
