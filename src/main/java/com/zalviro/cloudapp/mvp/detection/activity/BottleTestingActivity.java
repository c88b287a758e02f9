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
import app.logging.core.Logger;

import e.c.a.g.b_2;
import e.c.a.i.g_2;

import java.util.Calendar;
import java.util.Date;

public class BottleTestingActivity extends BaseActivity<TestPresenter> implements TestView {
    @BindView
    public TextView mGasBottleRegisterTestMechanism;
    @BindView
    public TextView mGasBottleWeight;
    @BindView
    public TextView mGasCylinderBottleWeightTv;
    @BindView
    public TextView mGasCylinderCodeTv;
    @BindView
    public TextView mGasCylinderFillingStateTv;
    @BindView
    public TextView mGasCylinderLabelTv;
    @BindView
    public TextView mGasCylinderManufactureCodeTv;
    @BindView
    public TextView mGasCylinderModelTv;
    @BindView
    public TextView mGasCylinderNatureTv;
    @BindView
    public TextView mGasCylinderOwnUnitTv;
    @BindView
    public TextView mGasCylinderSpecificationsTv;
    @BindView
    public TextView mGasCylinderTheCirculationStateTv;
    @BindView
    public TextView mGasCylinderToExamineStateTv;
    @BindView
    public TextView mGasCylinderUseStateTv;
    @BindView
    public TextView mGasSteelType;
    @BindView
    public TextView mGasSteelTypeTitle;
    @BindView
    public TextView mLeftBreakTv;
    @BindView
    public TextView mProductionAnotherTimeTv;
    @BindView
    public TextView mProductionArchivingTv;
    @BindView
    public TextView mProductionCreateTimeTv;
    @BindView
    public TextView mProductionCreatedDateTv;
    @BindView
    public TextView mProductionDetectionCycleTv;
    @BindView
    public TextView mProductionEnterpriseTv;
    @BindView
    public TextView mProductionExpiryTimeTv;
    @BindView
    public ImageView mProductionGasCylinderPhoto1Iv;
    @BindView
    public ImageView mProductionGasCylinderPhoto2Iv;
    @BindView
    public ImageView mProductionGasCylinderPhoto3Iv;
    @BindView
    public TextView mProductionLabelInstallationTimeTv;
    @BindView
    public TextView mProductionLabelInstallationUserTv;
    @BindView
    public TextView mProductionLastTestConclusionTv;
    @BindView
    public TextView mProductionLastTestUnit;
    @BindView
    public TextView mProductionLastTimeTv;
    @BindView
    public TextView mProductionManufacturerTv;
    @BindView
    public TextView mProductionScrapDisposalModeTv;
    @BindView
    public TextView mProductionServiceLifeTv;
    @BindView
    public TextView mReplaceQrLabel;
    public PelriBexInfoBean.DataBean.RowsBean pelriBexInfo;
    @BindView
    public TextView mTestResultCancel;
    @BindView
    public TextView mTestResultConfirm;
    @BindView
    public TextView mTestingDate;
    @BindView
    public RadioGroup mTestingResult;
    @BindView
    public RadioButton mTestingResultAbnormal;
    @BindView
    public RadioButton mTestingResultNormal;
    @BindView
    public TextView mTitleTv;
    public String dateSeparator = "-";
    public String selectedDate;

    public static String setSelectedDate(BottleTestingActivity bottleTestingActivity, String str) {
        bottleTestingActivity.selectedDate = str;
        return str;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_testing;
    }

    @Override
    public TestPresenter createPresenter() {
        if (this.presenter == null) {
            this.presenter = new TestPresenter();
        }
        return this.presenter;
    }

    public final void showDatePicker() {
        String[] s = this.pelriBexInfo.getLastTestTime().split(this.dateSeparator);
        int startYear = Integer.parseInt(s[0]);
        int startMonth = Integer.parseInt(s[1]);
        int startDay = Integer.parseInt(s[2]);
        Calendar startDate = Calendar.getInstance();
        startDate.set(startYear, startMonth - 1, startDay);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(1), (endDate.get(2) + 1) - 1, 1);
        b_2 pvTime = new b_2(this, new g_2() {
            @Override
            public void a(Date date, View v) {
                BottleTestingActivity.setSelectedDate(BottleTestingActivity.this, DateUtil.formatDate(date));
                BottleTestingActivity.this.mTestingDate.setText(DateUtil.addYearsToMonth(date, 0));
            }
        });
        pvTime.f(new boolean[]{true, true, false, false, false, false});
        pvTime.c(endDate);
        pvTime.d(startDate, endDate);
        pvTime.a().u();
    }

    @Override
    public void showTestError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showInspectResult(ApiResult obj) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.mTitleTv.setText("气瓶检测");
        PelriBexInfoBean.DataBean.RowsBean rowsBean = (PelriBexInfoBean.DataBean.RowsBean) getIntent().getSerializableExtra("pelriBexInfoBean");
        this.pelriBexInfo = rowsBean;
        if (rowsBean != null) {
            this.mGasCylinderLabelTv.setText(String.valueOf(rowsBean.getLableNo()));
            this.mGasCylinderCodeTv.setText(String.valueOf(this.pelriBexInfo.getEnterpriseSteelNo()));
            this.mGasCylinderManufactureCodeTv.setText(String.valueOf(this.pelriBexInfo.getBottleNo()));
            if (this.pelriBexInfo.getModel() != null) {
                PelriBexInfoBean.DataBean.RowsBean.ModelBean model = this.pelriBexInfo.getModel();
                this.mGasCylinderModelTv.setText(String.valueOf(model.getEnumerVaName()));
            }
            if (this.pelriBexInfo.getStandard() != null) {
                PelriBexInfoBean.DataBean.RowsBean.StandardBean standard = this.pelriBexInfo.getStandard();
                this.mGasCylinderSpecificationsTv.setText(String.valueOf(standard.getEnumerVaName()));
            }
            this.mGasCylinderBottleWeightTv.setText(String.valueOf(this.pelriBexInfo.getInitWeight()));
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
                if (examineStatus != null) {
                    TextView examineStateTv = this.mGasCylinderToExamineStateTv;
                    String enumerVaName = "";
                    if (examineStatus.getEnumerVaName() != null) {
                        enumerVaName = examineStatus.getEnumerVaName();
                    }
                    examineStateTv.setText(String.valueOf(enumerVaName));
                }
            }
            if (this.pelriBexInfo.getSteelType() != null) {
                String steelType = this.pelriBexInfo.getSteelType();
                this.mGasSteelTypeTitle.setVisibility(0);
                this.mGasSteelType.setVisibility(0);
                if (this.pelriBexInfo.getSteelType() != null) {
                    int typeIndex = -1;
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
                this.mGasSteelTypeTitle.setVisibility(4);
                this.mGasSteelType.setVisibility(4);
            }
            String testUnit = "";
            this.mProductionLabelInstallationTimeTv.setText(String.valueOf(this.pelriBexInfo.getCreateTime() == null ? "" : this.pelriBexInfo.getCreateTime()));
            TextView installationUserTv = this.mProductionLabelInstallationUserTv;
            String creatorName = this.pelriBexInfo.getCreatorName();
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
            this.mGasBottleRegisterTestMechanism.setText(OrgSession.getOrgName());
            TextView lastTestUnitTv = this.mProductionLastTestUnit;
            if (this.pelriBexInfo.getTestUnit() != null && !"".equals(this.pelriBexInfo.getTestUnit())) {
                testUnit = this.pelriBexInfo.getTestUnit();
            }
            lastTestUnitTv.setText(String.valueOf(testUnit));
            this.mProductionLastTimeTv.setText(String.valueOf(this.pelriBexInfo.getLastTestTime()));
            this.mProductionAnotherTimeTv.setText(String.valueOf(this.pelriBexInfo.getNextTestTime()));
            this.mProductionCreatedDateTv.setText(String.valueOf((this.pelriBexInfo.getCreateTime() == null || "".equals(this.pelriBexInfo.getCreateTime())) ? "" : this.pelriBexInfo.getCreateTime()));
            TextView archivingTv = this.mProductionArchivingTv;
            if (this.pelriBexInfo.getCreatorName() != null) {
                creatorText = this.pelriBexInfo.getCreatorName();
            }
            archivingTv.setText(String.valueOf(creatorText));
            if (this.pelriBexInfo.getBottlePicture() != null) {
                String s = this.pelriBexInfo.getBottlePicture();
                String[] split = s.split(",");
                Logger.d("图片URL", "http://app.gascloud.example/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[0]);
                if (!"".equals(s)) {
                    e.d.a.b_2<String> tBeforeRequestBuilder = e.d.a.g_2.u(this).s(new PrefsHelper().getBaseUrl("http://app.gascloud.example") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[0] + "&token=" + UserSession.getToken()).M();
                    tBeforeRequestBuilder.E(R.mipmap.default_gas_pic);
                    tBeforeRequestBuilder.A(R.mipmap.default_gas_pic);
                    tBeforeRequestBuilder.m(new e.d.a.r.g.g_2<Bitmap>() {
                        @Override
                        public void b(Bitmap resource, e.d.a.r.f.c_2<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(BottleTestingActivity.this.getResources(), resource);
                            BottleTestingActivity.this.mProductionGasCylinderPhoto1Iv.setBackground(bd);
                        }
                    });
                }
                if (split.length > 1) {
                    this.mProductionGasCylinderPhoto2Iv.setVisibility(0);
                    e.d.a.b_2<String> tBeforeRequestBuilder2 = e.d.a.g_2.u(this).s(new PrefsHelper().getBaseUrl("http://app.gascloud.example") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[1] + "&token=" + UserSession.getToken()).M();
                    tBeforeRequestBuilder2.E(R.mipmap.default_gas_pic);
                    tBeforeRequestBuilder2.A(R.mipmap.default_gas_pic);
                    tBeforeRequestBuilder2.m(new e.d.a.r.g.g_2<Bitmap>() {
                        @Override
                        public void b(Bitmap resource, e.d.a.r.f.c_2<? super Bitmap> glideAnimation) {
                            BitmapDrawable bd = new BitmapDrawable(BottleTestingActivity.this.getResources(), resource);
                            BottleTestingActivity.this.mProductionGasCylinderPhoto2Iv.setBackground(bd);
                        }
                    });
                    if (split.length > 2) {
                        this.mProductionGasCylinderPhoto3Iv.setVisibility(0);
                        e.d.a.b_2<String> tBeforeRequestBuilder3 = e.d.a.g_2.u(this).s(new PrefsHelper().getBaseUrl("http://app.gascloud.example") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + split[2] + "&token=" + UserSession.getToken()).M();
                        tBeforeRequestBuilder3.E(R.mipmap.default_gas_pic);
                        tBeforeRequestBuilder3.A(R.mipmap.default_gas_pic);
                        tBeforeRequestBuilder3.m(new e.d.a.r.g.g_2<Bitmap>() {
                            @Override
                            public void b(Bitmap resource, e.d.a.r.f.c_2<? super Bitmap> glideAnimation) {
                                BitmapDrawable bd = new BitmapDrawable(BottleTestingActivity.this.getResources(), resource);
                                BottleTestingActivity.this.mProductionGasCylinderPhoto3Iv.setBackground(bd);
                            }
                        });
                    }
                }
            }
            this.mTestingResult.check(this.mTestingResultNormal.getId());
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                return;
            case R.id.test_result_cancel:
                DialogUtils.showConfirmDialog(this, "确定", "取消", "是否确定取消本次检测", new DialogInterface.OnClickListener() {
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
                if (TextUtils.isEmpty(this.selectedDate)) {
                    showToast("请选择检测日期");
                    return;
                } else if (TextUtils.isEmpty(this.mGasBottleWeight.getText().toString().trim())) {
                    showToast("请输入瓶体重量");
                    return;
                } else {
                    showLoading("正在提交....");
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
    public void showLabelInfo(PelriBexInfoBean obj) {
    }

    @Override
    public void showTaskRecords(TaskTestRecordBean obj) {
    }

    @Override
    public void showLabelError(String msg) {
    }

    @Override
    public void showSubmitResult(ApiResult apiResult, PelriBexInfoBean.DataBean.RowsBean pelriBexInfo) {
        dismissLoading();
        showToast(apiResult.getMsg());
        finish();
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
    }
}
