/*
 * Shows a gas cylinder's stored details, lets the user pick a test month and a normal or abnormal
 * result, and submits them through TestPresenter. initView reads the cylinder record from the
 * launching intent into pelriBexInfo, fills the text fields and loads up to three photos. The date
 * picker and the submit step both read that record later, so they rely on it having been passed.
 * The picker's choice lands in selectedDate, which the confirm click checks before it shows a
 * loading message and calls submitTestResult. The presenter answers through showSubmitResult or
 * showTestError, and each of these dismisses that loading message.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.base.ApiResult;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.detection.presenter.TestPresenter;
import app.detection.view.TestView;
import app.util.DateUtil;
import com.orhanobut.logger.Logger;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements TestView so that TestPresenter can report submit outcomes back to this screen.
 */
public class BottleTestingActivity extends BaseActivity<TestPresenter> implements TestView {
    @BindView(R.id.gas_bottle_register_test_mechanism)
    public TextView mGasBottleRegisterTestMechanism;
    @BindView(R.id.gas_bottle_weight)
    public TextView mGasBottleWeight;
    @BindView(R.id.gas_cylinder_bottle_weight_tv)
    public TextView mGasCylinderBottleWeightTv;
    @BindView(R.id.gas_cylinder_code_tv)
    public TextView mGasCylinderCodeTv;
    @BindView(R.id.gas_cylinder_filling_state_tv)
    public TextView mGasCylinderFillingStateTv;
    @BindView(R.id.gas_cylinder_label_tv)
    public TextView mGasCylinderLabelTv;
    @BindView(R.id.gas_cylinder_manufacture_code_tv)
    public TextView mGasCylinderManufactureCodeTv;
    @BindView(R.id.gas_cylinder_model_tv)
    public TextView mGasCylinderModelTv;
    @BindView(R.id.gas_cylinder_nature_tv)
    public TextView mGasCylinderNatureTv;
    @BindView(R.id.gas_cylinder_own_unit_tv)
    public TextView mGasCylinderOwnUnitTv;
    @BindView(R.id.gas_cylinder_specifications_tv)
    public TextView mGasCylinderSpecificationsTv;
    @BindView(R.id.gas_cylinder_the_circulation_state_tv)
    public TextView mGasCylinderTheCirculationStateTv;
    @BindView(R.id.gas_cylinder_to_examine_state_tv)
    public TextView mGasCylinderToExamineStateTv;
    @BindView(R.id.gas_cylinder_use_state_tv)
    public TextView mGasCylinderUseStateTv;
    @BindView(R.id.gas_steelType)
    public TextView mGasSteelType;
    @BindView(R.id.gas_steelType_title)
    public TextView mGasSteelTypeTitle;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.production_another_time_tv)
    public TextView mProductionAnotherTimeTv;
    @BindView(R.id.production_archiving_tv)
    public TextView mProductionArchivingTv;
    @BindView(R.id.production_create_time_tv)
    public TextView mProductionCreateTimeTv;
    @BindView(R.id.production_created_date_tv)
    public TextView mProductionCreatedDateTv;
    @BindView(R.id.production_detection_cycle_tv)
    public TextView mProductionDetectionCycleTv;
    @BindView(R.id.production_enterprise_tv)
    public TextView mProductionEnterpriseTv;
    @BindView(R.id.production_expiry_time_tv)
    public TextView mProductionExpiryTimeTv;
    @BindView(R.id.production_gas_cylinder_photo1_iv)
    public ImageView mProductionGasCylinderPhoto1Iv;
    @BindView(R.id.production_gas_cylinder_photo2_iv)
    public ImageView mProductionGasCylinderPhoto2Iv;
    @BindView(R.id.production_gas_cylinder_photo3_iv)
    public ImageView mProductionGasCylinderPhoto3Iv;
    @BindView(R.id.production_label_installation_time_tv)
    public TextView mProductionLabelInstallationTimeTv;
    @BindView(R.id.production_label_installation_user_tv)
    public TextView mProductionLabelInstallationUserTv;
    @BindView(R.id.production_last_test_conclusion_tv)
    public TextView mProductionLastTestConclusionTv;
    @BindView(R.id.production_last_test_unit)
    public TextView mProductionLastTestUnit;
    @BindView(R.id.production_last_time_tv)
    public TextView mProductionLastTimeTv;
    @BindView(R.id.production_manufacturer_tv)
    public TextView mProductionManufacturerTv;
    @BindView(R.id.production_scrap_disposal_mode_tv)
    public TextView mProductionScrapDisposalModeTv;
    @BindView(R.id.production_service_life_tv)
    public TextView mProductionServiceLifeTv;
    @BindView(R.id.replace_qr_label)
    public TextView mReplaceQrLabel;
    /**
     * Cylinder record taken from the intent in initView. It is null until then, and stays null if
     * the launching intent carried none.
     */
    public PelriBexInfoBean.DataBean.RowsBean pelriBexInfo;
    @BindView(R.id.test_result_cancel)
    public TextView mTestResultCancel;
    @BindView(R.id.test_result_confirm)
    public TextView mTestResultConfirm;
    @BindView(R.id.testing_date)
    public TextView mTestingDate;
    @BindView(R.id.testing_result)
    public RadioGroup mTestingResult;
    @BindView(R.id.testing_result_abnormal)
    public RadioButton mTestingResultAbnormal;
    @BindView(R.id.testing_result_normal)
    public RadioButton mTestingResultNormal;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    /**
     * Separator used in showDatePicker to split the last test time into year, month and day.
     */
    public String dateSeparator = "-";
    /**
     * Formatted date chosen in the picker. Null or empty means no date has been picked yet, which
     * blocks submitting.
     */
    public String selectedDate;

    /**
     * Static setter used by the picker listener. It stores the date on the given activity and
     * hands the same string back.
     */
    public static String setSelectedDate(BottleTestingActivity bottleTestingActivity, String date) {
        bottleTestingActivity.selectedDate = date;
        return date;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_testing;
    }

    @Override
    public TestPresenter createPresenter() {
        // The presenter is created lazily and then reused, so repeated calls return the same
        // instance.
        if (this.presenter == null) {
            this.presenter = new TestPresenter();
        }
        return this.presenter;
    }

    /**
     * Opens a year-and-month picker limited to the span from the cylinder's last test to the start
     * of the current month. It requires pelriBexInfo to be set and its last test time to hold at
     * least three dash-separated numbers; otherwise the array index or parseInt throws.
     */
    public final void showDatePicker() {
        String[] lastTestDate = this.pelriBexInfo.getLastTestTime().split(this.dateSeparator);
        int startYear = Integer.parseInt(lastTestDate[0]);
        int startMonth = Integer.parseInt(lastTestDate[1]);
        int startDay = Integer.parseInt(lastTestDate[2]);
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so a parsed month of 5 is stored as index 4.
        startDate.set(startYear, startMonth - 1, startDay);
        Calendar endDate = Calendar.getInstance();
        // Adding one and subtracting one cancel out, which leaves the current month. Day 1 makes
        // the upper bound the first of this month.
        endDate.set(endDate.get(Calendar.YEAR), (endDate.get(Calendar.MONTH) + 1) - 1, 1);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // selectedDate receives DateUtil.formatDate's form, and that is what submit sends.
                // The label is filled separately from DateUtil.addYearsToMonth with zero years
                // added.
                BottleTestingActivity.setSelectedDate(BottleTestingActivity.this, DateUtil.formatDate(date));
                BottleTestingActivity.this.mTestingDate.setText(DateUtil.addYearsToMonth(date, 0));
            }
        });
        // Only the first two flags are on, so the wheel offers year and month but no day or time.
        pvTime.setType(new boolean[]{true, true, false, false, false, false});
        // The picker opens on the upper bound, which is the current month.
        pvTime.setDate(endDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.build().show();
    }

    @Override
    public void showTestError(String msg) {
        // Clears the loading message shown by the confirm click before reporting the error.
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showInspectResult(ApiResult data) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.mTitleTv.setText("气瓶检测");
        // If the intent has no such extra, every field below keeps its layout text and no result
        // button is pre-checked.
        PelriBexInfoBean.DataBean.RowsBean rowsBean = (PelriBexInfoBean.DataBean.RowsBean) getIntent().getSerializableExtra("pelriBexInfoBean");
        this.pelriBexInfo = rowsBean;
        if (rowsBean != null) {
            this.mGasCylinderLabelTv.setText(String.valueOf(rowsBean.getLableNo()));
            this.mGasCylinderCodeTv.setText(String.valueOf(this.pelriBexInfo.getEnterpriseSteelNo()));
            this.mGasCylinderManufactureCodeTv.setText(String.valueOf(this.pelriBexInfo.getBottleNo()));
            // Each enum-like sub-object is optional. When one is null, its text view keeps its
            // layout text.
            if (this.pelriBexInfo.getModel() != null) {
                PelriBexInfoBean.DataBean.RowsBean.ModelBean model = this.pelriBexInfo.getModel();
                this.mGasCylinderModelTv.setText(String.valueOf(model.getEnumerVaName()));
            }
            if (this.pelriBexInfo.getStandard() != null) {
                PelriBexInfoBean.DataBean.RowsBean.StandardBean standard = this.pelriBexInfo.getStandard();
                this.mGasCylinderSpecificationsTv.setText(String.valueOf(standard.getEnumerVaName()));
            }
            this.mGasCylinderBottleWeightTv.setText(String.valueOf(this.pelriBexInfo.getInitWeight()));
            // The weight field that submit reads starts out holding the recorded initial weight,
            // so the empty-weight check passes unless this text is blank.
            this.mGasBottleWeight.setText(String.valueOf(this.pelriBexInfo.getInitWeight()));
            if (this.pelriBexInfo.getNature() != null) {
                PelriBexInfoBean.DataBean.RowsBean.NatureBean nature = this.pelriBexInfo.getNature();
                this.mGasCylinderNatureTv.setText(String.valueOf(nature.getEnumerVaName()));
            }
            if (this.pelriBexInfo.getFillingStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.FillingStatusBean fillingStatus = this.pelriBexInfo.getFillingStatus();
                this.mGasCylinderFillingStateTv.setText(String.valueOf(fillingStatus.getEnumerVaName()));
            }
            if (this.pelriBexInfo.getUseStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.UseStatusBean useStatus = this.pelriBexInfo.getUseStatus();
                this.mGasCylinderUseStateTv.setText(String.valueOf(useStatus.getEnumerVaName()));
            }
            if (this.pelriBexInfo.getFlowStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.FlowStatusBean flowStatus = this.pelriBexInfo.getFlowStatus();
                this.mGasCylinderTheCirculationStateTv.setText(String.valueOf(flowStatus.getEnumerVaName()));
            }
            if (this.pelriBexInfo.getExamineStatus() != null) {
                PelriBexInfoBean.DataBean.RowsBean.ExamineStatusBean examineStatus = this.pelriBexInfo.getExamineStatus();
                // A null name is shown as an empty string instead of being passed to
                // String.valueOf.
                if (examineStatus != null) {
                    TextView examineStateTv = this.mGasCylinderToExamineStateTv;
                    String enumerVaName = "";
                    if (examineStatus.getEnumerVaName() != null) {
                        enumerVaName = examineStatus.getEnumerVaName();
                    }
                    examineStateTv.setText(String.valueOf(enumerVaName));
                }
            }
            // With a steel type present, both its title and its value become visible. Without one,
            // both are made invisible but still keep their space in the layout.
            if (this.pelriBexInfo.getSteelType() != null) {
                String steelType = this.pelriBexInfo.getSteelType();
                this.mGasSteelTypeTitle.setVisibility(View.VISIBLE);
                this.mGasSteelType.setVisibility(View.VISIBLE);
                if (this.pelriBexInfo.getSteelType() != null) {
                    int typeIndex = -1;
                    // The hash of a one-character string is its character code, so "0" to "3" land
                    // on 48 to 51, and the equals check rules out other strings with the same
                    // hash. For "2", hash 50 matches, typeIndex becomes 2, and the third label is
                    // shown.
                    switch(steelType.hashCode()) {
                        case 48:
                            if (steelType.equals("0")) {
                                typeIndex = 0;
                            }
                            break;
                        case 49:
                            if (steelType.equals("1")) {
                                typeIndex = 1;
                            }
                            break;
                        case 50:
                            if (steelType.equals("2")) {
                                typeIndex = 2;
                            }
                            break;
                        case 51:
                            if (steelType.equals("3")) {
                                typeIndex = 3;
                            }
                    }

                    // Any value outside "0" to "3" leaves typeIndex at -1, so no case runs and the
                    // visible value keeps its previous text.
                    switch(typeIndex) {
                        case 0:
                            this.mGasSteelType.setText("直阀");
                            break;
                        case 1:
                            this.mGasSteelType.setText("角阀");
                            break;
                        case 2:
                            this.mGasSteelType.setText("气相");
                            break;
                        case 3:
                            this.mGasSteelType.setText("液相");
                    }
                }
            } else {
                this.mGasSteelTypeTitle.setVisibility(View.INVISIBLE);
                this.mGasSteelType.setVisibility(View.INVISIBLE);
            }
            // Stays empty unless the record has a non-empty test unit.
            String testUnit = "";
            this.mProductionLabelInstallationTimeTv.setText(String.valueOf(this.pelriBexInfo.getCreateTime() == null ? "" : this.pelriBexInfo.getCreateTime()));
            TextView installationUserTv = this.mProductionLabelInstallationUserTv;
            String creatorName = this.pelriBexInfo.getCreatorName();
            // Fallback shown when the record has no creator name. The archiving field below reuses
            // this same variable.
            String creatorText = "未知";
            if (creatorName != null) {
                creatorText = this.pelriBexInfo.getCreatorName();
            }
            installationUserTv.setText(String.valueOf(creatorText));
            this.mGasCylinderOwnUnitTv.setText(String.valueOf(this.pelriBexInfo.getOwnUnit()));
            this.mProductionEnterpriseTv.setText(String.valueOf(this.pelriBexInfo.getEntOrgName()));
            this.mProductionManufacturerTv.setText(String.valueOf(this.pelriBexInfo.getManufacturer()));
            this.mProductionCreateTimeTv.setText(String.valueOf(this.pelriBexInfo.getProductionDate()));
            this.mProductionExpiryTimeTv.setText(String.valueOf(this.pelriBexInfo.getInvalidTime()));
            if (this.pelriBexInfo.getUseLimit() != null) {
                this.mProductionServiceLifeTv.setText(String.valueOf(this.pelriBexInfo.getUseLimit()));
            }
            if (this.pelriBexInfo.getTestCycle() != null) {
                this.mProductionDetectionCycleTv.setText(this.pelriBexInfo.getTestCycle());
            }
            if (this.pelriBexInfo.getTestResult() != null) {
                PelriBexInfoBean.DataBean.RowsBean.TestResultBean testResult = this.pelriBexInfo.getTestResult();
                this.mProductionLastTestConclusionTv.setText(String.valueOf(testResult.getEnumerVaName()));
            }
            // The registering test organisation comes from the current session, not from the
            // record.
            this.mGasBottleRegisterTestMechanism.setText(OrgSession.getOrgName());
            TextView lastTestUnitTv = this.mProductionLastTestUnit;
            if (this.pelriBexInfo.getTestUnit() != null && !"".equals(this.pelriBexInfo.getTestUnit())) {
                testUnit = this.pelriBexInfo.getTestUnit();
            }
            lastTestUnitTv.setText(String.valueOf(testUnit));
            this.mProductionLastTimeTv.setText(String.valueOf(this.pelriBexInfo.getLastTestTime()));
            this.mProductionAnotherTimeTv.setText(String.valueOf(this.pelriBexInfo.getNextTestTime()));
            // Null and empty creation times both display as empty text.
            this.mProductionCreatedDateTv.setText(String.valueOf((this.pelriBexInfo.getCreateTime() == null || "".equals(this.pelriBexInfo.getCreateTime())) ? "" : this.pelriBexInfo.getCreateTime()));
            TextView archivingTv = this.mProductionArchivingTv;
            if (this.pelriBexInfo.getCreatorName() != null) {
                creatorText = this.pelriBexInfo.getCreatorName();
            }
            archivingTv.setText(String.valueOf(creatorText));
            // The picture field holds comma-separated image names. Each of the first three feeds
            // one photo view, and any further names are ignored.
            if (this.pelriBexInfo.getBottlePicture() != null) {
                String bottlePicture = this.pelriBexInfo.getBottlePicture();
                // Splitting an empty string still yields one empty element, so split[0] always
                // exists. The empty check below then skips loading it.
                String[] split = bottlePicture.split(",");
                Logger.t("图片URL").d("http://app.gascloud.example/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[0]);
                if (!"".equals(bottlePicture)) {
                    // The request URL joins a base string from PrefsHelper, the image endpoint
                    // path, the image name and the session token. The default picture shows while
                    // the image loads and again if loading fails.
                    com.bumptech.glide.BitmapTypeRequest<String> tBeforeRequestBuilder = com.bumptech.glide.Glide.with(this).load(new PrefsHelper().getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[0] + "&token=" + UserSession.getToken()).asBitmap();
                    tBeforeRequestBuilder.placeholder(R.mipmap.default_gas_pic);
                    tBeforeRequestBuilder.error(R.mipmap.default_gas_pic);
                    // The loaded bitmap is set as the view's background, not as its image source.
                    tBeforeRequestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(BottleTestingActivity.this.getResources(), resource);
                            BottleTestingActivity.this.mProductionGasCylinderPhoto1Iv.setBackground(bd);
                        }
                    });
                }
                // The second and third photo views are made visible only when matching names
                // exist. They are not hidden here, so otherwise the layout's visibility applies.
                if (split.length > 1) {
                    this.mProductionGasCylinderPhoto2Iv.setVisibility(View.VISIBLE);
                    com.bumptech.glide.BitmapTypeRequest<String> tBeforeRequestBuilder2 = com.bumptech.glide.Glide.with(this).load(new PrefsHelper().getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[1] + "&token=" + UserSession.getToken()).asBitmap();
                    tBeforeRequestBuilder2.placeholder(R.mipmap.default_gas_pic);
                    tBeforeRequestBuilder2.error(R.mipmap.default_gas_pic);
                    tBeforeRequestBuilder2.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(BottleTestingActivity.this.getResources(), resource);
                            BottleTestingActivity.this.mProductionGasCylinderPhoto2Iv.setBackground(bd);
                        }
                    });
                    if (split.length > 2) {
                        this.mProductionGasCylinderPhoto3Iv.setVisibility(View.VISIBLE);
                        com.bumptech.glide.BitmapTypeRequest<String> tBeforeRequestBuilder3 = com.bumptech.glide.Glide.with(this).load(new PrefsHelper().getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[2] + "&token=" + UserSession.getToken()).asBitmap();
                        tBeforeRequestBuilder3.placeholder(R.mipmap.default_gas_pic);
                        tBeforeRequestBuilder3.error(R.mipmap.default_gas_pic);
                        tBeforeRequestBuilder3.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                                BitmapDrawable bd = new BitmapDrawable(BottleTestingActivity.this.getResources(), resource);
                                BottleTestingActivity.this.mProductionGasCylinderPhoto3Iv.setBackground(bd);
                            }
                        });
                    }
                }
            }
            // Normal is pre-selected each time a record is shown.
            this.mTestingResult.check(this.mTestingResultNormal.getId());
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Dispatches by view ID: back closes the screen at once, cancel asks for confirmation
        // first, confirm validates and then submits, and the date field opens the picker.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                return;
            case R.id.test_result_cancel:
                // The positive button closes the screen; the negative one only dismisses the
                // dialog.
                DialogUtils.showDialog(this, "确定", "取消", "是否确定取消本次检测", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        BottleTestingActivity.this.finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                return;
            case R.id.test_result_confirm:
                // A date must be picked first, because selectedDate is set only by the picker
                // listener.
                if (TextUtils.isEmpty(this.selectedDate)) {
                    showToast("请选择检测日期");
                    return;
                } else if (TextUtils.isEmpty(this.mGasBottleWeight.getText().toString().trim())) {
                    showToast("请输入瓶体重量");
                    return;
                } else {
                    showLoading("正在提交....");
                    // Sends the record, the trimmed weight, the picked date and a result code: 1
                    // when the normal button is checked, 0 otherwise.
                    this.presenter.submitTestResult(this.pelriBexInfo, this.mGasBottleWeight.getText().toString().trim(), this.selectedDate, this.mTestingResultNormal.isChecked() ? 1 : 0);
                    return;
                }
            case R.id.testing_date:
                showDatePicker();
                return;
            default:
                return;
        }
    }

    @Override
    public void showLabelInfo(PelriBexInfoBean data) {
    }

    @Override
    public void showTaskRecords(TaskTestRecordBean data) {
    }

    @Override
    public void showLabelError(String msg) {
    }

    @Override
    public void showSubmitResult(ApiResult apiResult, PelriBexInfoBean.DataBean.RowsBean pelriBexInfo) {
        // Shows the server message and closes the screen whatever the result reports.
        dismissLoading();
        showToast(apiResult.getMsg());
        finish();
    }

    @Override
    public void initComponents() {
        // Every @BindView field stays null until this runs, so the binding must come before
        // initView reads them.
        ButterKnife.bind(this);
    }
}
