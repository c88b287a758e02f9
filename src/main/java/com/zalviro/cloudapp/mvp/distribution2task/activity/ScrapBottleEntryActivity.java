/*
 * Records a problem against one gas bottle. The user first identifies the bottle in one of two
 * ways. Scanning a label goes through request code 11, presenter.loadPelriBex, showBottleRow and
 * showLabelInfo. Typing a steel code and searching goes through presenter.loadArchives, which
 * leads to showArchives, or to showBottleNo when the lookup fails. The user then picks one problem
 * chip, a filling status and a flow status from popups, the qualified or unqualified radio, up to
 * three camera photos and a remark. Submitting passes a validated confirm dialog, then calls
 * presenter.submitProblemRecord, and showBottleStringData closes the screen on success. The lookup
 * callbacks set bottleId, labelNo and enterpriseSteelNo, which submitEntry later reads, and
 * showBottleNo clears them.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.adapter.ProblemImageAdapter;
import app.bottle.problem.BottleProblemPresenter2;
import app.view.BottleInfoView;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;
import app.res.listener.OnItemClickListener;
import app.model.OptionItem;
import app.util.ScreenUtil;
import app.util.StorageUtil;
import app.dialog.OptionPopup;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter performs every lookup and the submission, and reports back only through the
 * BottleInfoView callbacks implemented below, so each presenter call here has a matching callback
 * method further down.
 */
public class ScrapBottleEntryActivity extends BaseActivity<BottleProblemPresenter2> implements BottleInfoView {

    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.title_line)
    public View mTitleLine;

    @BindView(R.id.gas_archives_scan_label_iv)
    public ImageView mGasArchivesScanLabelIv;
    @BindView(R.id.gas_archives_label_et)
    public EditText mGasArchivesLabelEt;
    @BindView(R.id.gas_archives_code_et)
    public EditText mGasArchivesCodeEt;
    @BindView(R.id.gas_archives_search_tv)
    public TextView mGasArchivesSearchTv;
    @BindView(R.id.btn_continue)
    public Button mBtnContinue;

    @BindView(R.id.AirLeakageBottle)
    public TextView mAirLeakageBottle;
    @BindView(R.id.redCodeException)
    public TextView mRedCodeException;
    @BindView(R.id.NormalBottle)
    public TextView mNormalBottle;
    @BindView(R.id.emptyCode)
    public TextView mEmptyCode;
    @BindView(R.id.gas_archives_empty)
    public LinearLayout mGasArchivesEmpty;

    @BindView(R.id.gas_archives_ownership_manufacturer_name)
    public TextView mGasArchivesOwnershipManufacturerName;
    @BindView(R.id.gas_archives_ownership)
    public TextView mGasArchivesOwnership;
    @BindView(R.id.gas_archives_model_tv)
    public TextView mGasArchivesModelTv;
    @BindView(R.id.gas_archives_specifications_tv)
    public TextView mGasArchivesSpecificationsTv;
    @BindView(R.id.gas_archives_date_of_manufacture_tv)
    public TextView mGasArchivesDateOfManufactureTv;
    @BindView(R.id.gas_archives_factory_code_tv)
    public TextView mGasArchivesFactoryCodeTv;
    @BindView(R.id.gas_archives_manufacturer_tv)
    public TextView mGasArchivesManufacturerTv;
    @BindView(R.id.gas_archives_be_overdue_tv)
    public TextView mGasArchivesBeOverdueTv;
    @BindView(R.id.gas_archives_ascription_tv)
    public TextView mGasArchivesAscriptionTv;
    @BindView(R.id.gas_archives_last_time_tv)
    public TextView mGasArchivesLastTimeTv;
    @BindView(R.id.gas_archives_another_time_tv)
    public TextView mGasArchivesAnotherTimeTv;
    @BindView(R.id.gas_archives_terminate_use_time)
    public TextView mGasArchivesTerminateUseTime;
    @BindView(R.id.gas_archives_last_test_result)
    public TextView mGasArchivesLastTestResult;
    @BindView(R.id.gas_archives_enterprise_no)
    public TextView mGasArchivesEnterpriseNo;
    @BindView(R.id.gas_archives_search_result_title_tv)
    public TextView mSearchResultTitleTv;
    @BindView(R.id.fillingStatus)
    public TextView mFillingStatus;
    @BindView(R.id.operateLinkStatus)
    public TextView mOperateLinkStatus;
    @BindView(R.id.Qualified)
    public RadioButton mQualified;
    @BindView(R.id.Unqualified)
    public RadioButton mUnQualified;
    @BindView(R.id.gas_bottle_register_belong)
    public RadioGroup mGasBottleRegisterBelong;
    @BindView(R.id.gas_archives1)
    public LinearLayout mGasArchives1;
    @BindView(R.id.bottle_problem_img1)
    public ImageView mBottleProblemImg1;
    @BindView(R.id.bottle_problem_img2)
    public ImageView mBottleProblemImg2;
    @BindView(R.id.bottle_problem_img3)
    public ImageView mBottleProblemImg3;
    @BindView(R.id.bottle_problem_img)
    public RecyclerView mBottleProblemImg;
    @BindView(R.id.remark_tv)
    public EditText mRemarkTv;
    @BindView(R.id.cancel_btn)
    public Button mCancelBtn;
    @BindView(R.id.submit_btn)
    public Button mSubmitBtn;

    @BindView(R.id.ll_submit)
    public LinearLayout mLlSubmit;
    @BindView(R.id.entry_ll)
    public LinearLayout mEntryLl;

    /**
     * Identifiers of the looked-up bottle, read by submitEntry. They are null before any lookup
     * and after a failed search, and enterpriseSteelNo falls back to the typed steel code at
     * submit time.
     */
    public String labelNo, bottleId, enterpriseSteelNo;
    public ProblemImageAdapter problemImageAdapter;
    /**
     * Holds exactly three slots, one per photo, where an empty string means no photo yet. The slot
     * index equals both the adapter position and the camera request code.
     */
    public List<String> imagePaths = new ArrayList<>();

    /**
     * Both popups are built lazily on first tap and then reused, so their option lists are added
     * only once.
     */
    public OptionPopup fillingStatusPopup, operateLinkPopup;

    /**
     * Both codes stay empty until a popup item is picked, and confirmAction refuses to submit
     * while either is empty.
     */
    public String fillingStatusCode = "";
    public String flowStatusCode = "";


    /**
     * Each path is written before the camera starts, so onActivityResult can copy it into
     * imagePaths once the capture succeeds.
     */
    public String firstPhotoPath = "";

    public String secondPhotoPath = "";

    public String thirdPhotoPath = "";

    /**
     * Holds the trimmed text of the selected problem chip; presenter.statusToCode turns it into
     * the submitted problem code.
     */
    public String bottleProblem = "";

    /**
     * i is the photo slot (0 to 2) and also the request code. For any other value no path field is
     * set and onActivityResult ignores the result.
     */
    public final void takePhoto(int i) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current time in milliseconds plus ".jpg", giving each capture its
        // own file in the register directory.
        File file = new File(StorageUtil.getRegisterDir().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        switch (i) {
            case 0:
                firstPhotoPath = file.getAbsolutePath();
                break;
            case 1:
                secondPhotoPath = file.getAbsolutePath();
                break;
            case 2:
                thirdPhotoPath = file.getAbsolutePath();
                break;
        }
        // resolveActivity returns null when no app can handle image capture; in that case a toast
        // is shown and nothing is launched.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            } else {
                File fileRegister = StorageUtil.getRegisterDir();
                // Only this pre-N branch creates the register directory before the camera writes
                // into it.
                if (!fileRegister.exists()) fileRegister.mkdirs();
                uri = Uri.fromFile(file);
            }
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Passing i as the request code routes the result back to the matching slot in
            // onActivityResult.
            startActivityForResult(intent, i);
        } else {
            showToast("请开启拍照权限");
        }
    }

    public final void openRecords() {
        startActivity(new Intent(ScrapBottleEntryActivity.this, BottleProblemRecordsActivity.class));
        // Finishing here keeps this entry screen off the back stack once the records screen opens.
        finish();
    }

    @Override
    public void initComponents() {
        // Fills every @BindView field and wires the @OnClick handler; the view fields stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The title extra is optional; without it the default title is shown.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("充装前检查");
        }
        // Preselecting the qualified radio means belong defaults to "0" in submitEntry.
        mQualified.setChecked(true);

        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.historical_record);

        //图片提交
        mBottleProblemImg.setLayoutManager(new GridLayoutManager(ScrapBottleEntryActivity.this, 3));
        problemImageAdapter = new ProblemImageAdapter(ScrapBottleEntryActivity.this);
        mBottleProblemImg.setAdapter(problemImageAdapter);
        // Three empty placeholders make the adapter show three tappable cells, and they keep
        // imagePaths.set(index) in onActivityResult within bounds.
        imagePaths.add("");
        imagePaths.add("");
        imagePaths.add("");
        problemImageAdapter.setData(imagePaths);
    }


    @Override
    public void initData() {
        problemImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The tapped position is used directly as the photo slot.
                takePhoto(position);
            }
        });

    }

    public final void showFillingStatusPopup() {
        if (fillingStatusPopup == null) {
            // The popup width is three fifths of the screen using integer math: on a 1080 px
            // screen, 1080 / 5 * 3 gives 648.
            fillingStatusPopup = new OptionPopup(this, ScreenUtil.getScreenWidth(this) / 5 * 3
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            List<EnumValuesTable> val = new ArrayList<>();
            // Each entry is built as value code then display name; the popup item receives them as
            // name then code.
            val.add(new EnumValuesTable("1", "重瓶"));
            val.add(new EnumValuesTable("0", "空瓶"));
            EnumValuesTable table;
            for (int i = 0; i < val.size(); i++) {
                table = val.get(i);
                fillingStatusPopup.addItem(new OptionItem(table.getEnumerVaName(), table.getValueCode()));
            }
        }
        ListView listView = fillingStatusPopup.getListView();
        if (listView != null)
            listView.setBackgroundResource(R.drawable.input_edge_bg);
        // The listener is set again on every call. A selection stores the code for submission and
        // shows only the name in the field.
        fillingStatusPopup.setOnItemSelectListener(new OptionPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(OptionItem value, int position) {
                CharSequence text = fillingStatusPopup.getItem(position).name;
                fillingStatusCode = value.getValue();
                mFillingStatus.setText(text);
            }
        });
    }

    public final void showOperateLinkPopup() {
        if (operateLinkPopup == null) {
            // This popup uses two fifths of the screen width, for example 1080 / 5 * 2 = 432 px.
            operateLinkPopup = new OptionPopup(this, ScreenUtil.getScreenWidth(this) / 5 * 2
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            List<EnumValuesTable> val = new ArrayList<>();
            // Flow status codes run from "1" to "7" and are submitted as flowStatusCode.
            val.add(new EnumValuesTable("1", "回收"));
            val.add(new EnumValuesTable("2", "充装"));
            val.add(new EnumValuesTable("3", "运输"));
            val.add(new EnumValuesTable("4", "供应"));
            val.add(new EnumValuesTable("5", "配送"));
            val.add(new EnumValuesTable("6", "使用"));
            val.add(new EnumValuesTable("7", "检测"));
            EnumValuesTable table;
            for (int i = 0; i < val.size(); i++) {
                table = val.get(i);
                operateLinkPopup.addItem(new OptionItem(table.getEnumerVaName(), table.getValueCode()));
            }
        }
        ListView listView = operateLinkPopup.getListView();
        if (listView != null) listView.setBackgroundResource(R.drawable.input_edge_bg);
        operateLinkPopup.setOnItemSelectListener(new OptionPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(OptionItem value, int position) {
                CharSequence text = operateLinkPopup.getItem(position).name;
                flowStatusCode = value.getValue();
                mOperateLinkStatus.setText(text);
            }
        });
    }

    @Override
    public BottleProblemPresenter2 createPresenter() {
        // Returns the existing presenter if one is already set, so a repeated call does not
        // replace it.
        if (presenter == null) presenter = new BottleProblemPresenter2();
        return presenter;
    }

    /**
     * Called only from the confirm dialog after confirmAction has checked the problem, filling
     * status and flow status.
     */
    public void submitEntry() {
        String problemCode = presenter.statusToCode(bottleProblem);//问题代码
        String remark = mRemarkTv.getText().toString().trim();//备注
        String label = mGasArchivesLabelEt.getText().toString().trim();
        String bottleNo = mGasArchivesCodeEt.getText().toString().trim();
        // When no lookup supplied an enterprise steel number, for example after a failed search
        // followed by continue, the typed steel code is submitted in its place.
        if (TextUtils.isEmpty(enterpriseSteelNo)) {
            enterpriseSteelNo = bottleNo;
        }
        // "0" means qualified and "1" means unqualified.
        String belong = mQualified.isChecked() ? "0" : "1";
        presenter.submitProblemRecord(bottleId, labelNo, enterpriseSteelNo, flowStatusCode, fillingStatusCode, problemCode, belong, remark, imagePaths);
        // The loading indicator stays up until showBottleStringData dismisses it.
        showLoading("正在提交....");
    }

    @OnClick({R.id.gas_archives_scan_label_iv, R.id.gas_archives_search_tv, R.id.AirLeakageBottle, R.id.NormalBottle, R.id.redCodeException, R.id.emptyCode, R.id.fillingStatus, R.id.btn_continue, R.id.cancel_btn, R.id.title_right_iv, R.id.left_break_tv, R.id.operateLinkStatus, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gas_archives_scan_label_iv:
                Intent intent = new Intent(this, ScannerContainerActivity.class);
                // Opens the scanner with ScanType 10 and request code 11; the scanned code arrives
                // in onActivityResult.
                intent.putExtra("ScanType", 10);
                startActivityForResult(intent, 11);
                break;
            case R.id.gas_archives_search_tv: //按钢码搜索
                searchBottle();
                break;
            case R.id.AirLeakageBottle: //漏气 瓶
                selectProblem(mAirLeakageBottle);
                break;
            case R.id.redCodeException:
                selectProblem(mRedCodeException);
                break;
            case R.id.NormalBottle:
                selectProblem(mNormalBottle);
                break;
            case R.id.emptyCode:
                selectProblem(mEmptyCode);
                break;
            case R.id.fillingStatus:
                // The show methods only build and configure the popups, so each one must run
                // before its popup's show call or the field could still be null on the first tap.
                showFillingStatusPopup();
                fillingStatusPopup.show(mFillingStatus);
                break;
            case R.id.operateLinkStatus:
                showOperateLinkPopup();
                operateLinkPopup.show(mOperateLinkStatus);
                break;
            case R.id.btn_continue:
                // After a failed search this lets the user enter a record without an archive. It
                // hides the button and reveals the entry and submit sections, while the
                // identifiers stay null from showBottleNo.
                mBtnContinue.setVisibility(View.GONE);

                mEntryLl.setVisibility(View.VISIBLE);
                mLlSubmit.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel_btn: //取消

                // Cancel skips validation, and confirming it only finishes the screen.
                confirmAction(false, "是否确认取消");
                break;
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv: // 跳转到记录页
                openRecords();
                break;
            case R.id.submit_btn:
                confirmAction(true, "是否确认提交");
                break;
        }
    }


    /**
     * Resets all four chips to the unselected style and then highlights the tapped one, so exactly
     * one problem appears selected and bottleProblem follows it.
     */
    public final void selectProblem(TextView textView) {
        mAirLeakageBottle.setBackgroundResource(R.drawable.circle_white);
        mAirLeakageBottle.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));

        mNormalBottle.setBackgroundResource(R.drawable.circle_white);
        mNormalBottle.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));

        mRedCodeException.setBackgroundResource(R.drawable.circle_white);
        mRedCodeException.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));

        mEmptyCode.setBackgroundResource(R.drawable.circle_white);
        mEmptyCode.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));

        textView.setBackgroundResource(R.drawable.blue_white);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));

        bottleProblem = textView.getText().toString().trim();
    }

    /**
     * 取消/提交确认
     */
    public final void confirmAction(boolean needCheck, String msg) {
        // Checks run in order: problem, then filling status, then flow status. The first missing
        // value shows its toast and stops before the dialog opens.
        if (needCheck) {
            if ("".equalsIgnoreCase(bottleProblem)) {
                showToast("请选择气瓶问题");
                return;
            } else {
                if (TextUtils.isEmpty(fillingStatusCode)) {
                    showToast("请选择充装状态");
                    return;
                }
                if (TextUtils.isEmpty(flowStatusCode)) {
                    showToast("请选择流转状态");
                    return;
                }
            }
        }

        // The dialog is reused, but both listeners are replaced on every call, so confirm always
        // acts on the latest needCheck value.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent(msg);
        confirmDialog.setCancelListener(new ConfirmListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                // With needCheck true, confirming submits the entry; with false, it closes the
                // screen.
                if (needCheck) submitEntry();
                else finish();
            }
        });
        confirmDialog.show();
    }

    public ConfirmDialog confirmDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描瓶标获取新气瓶数据
        if (requestCode == 11 && data != null) {
            String label = data.getStringExtra("code");
            presenter.loadPelriBex(label);
        }

        // Photo results count only on RESULT_OK. A cancelled capture leaves the slot unchanged
        // even though its path field was already overwritten.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                imagePaths.set(0, firstPhotoPath);
                // The whole list is passed again so the adapter redraws the updated cell.
                problemImageAdapter.setData(imagePaths);
            } else if (requestCode == 1) {
                imagePaths.set(1, secondPhotoPath);
                problemImageAdapter.setData(imagePaths);
            } else if (requestCode == 2) {
                imagePaths.set(2, thirdPhotoPath);
                problemImageAdapter.setData(imagePaths);
            }
        }
    }

    public final void searchBottle(){
        // The text is not trimmed, so only a fully empty field is rejected here.
        String bottleNo = mGasArchivesCodeEt.getText().toString();
        if("".equals(bottleNo)){
            showToast("气瓶钢码不能为空");
            return;
        }
        presenter.loadArchives(bottleNo);
        showLoading("搜索中.....");
    }

    @Override
    public void showArchives(ArchivesInfoBean bean) {
        dismissLoading();
        mGasArchivesEmpty.setVisibility(View.GONE);
        mGasArchives1.setVisibility(View.VISIBLE);
        mEntryLl.setVisibility(View.VISIBLE);
        mLlSubmit.setVisibility(View.VISIBLE);

        // Only the first row of the result is shown and used; the lookup is expected to return at
        // least one row.
        ArchivesInfoBean.DataBean.RowsBean rowsBean = bean.getData().getRows().get(0);

        // These identifiers replace any earlier lookup's values and are the ones submitEntry
        // sends.
        bottleId = rowsBean.getBottleId();
        labelNo = rowsBean.getLableNo();
        enterpriseSteelNo = rowsBean.getEnterpriseSteelNo();

        mGasArchivesManufacturerTv.setText(rowsBean.getManufacturer());   //制造单位

        mGasArchivesFactoryCodeTv.setText(String.valueOf(rowsBean.getBottleNo() == null ? "" : rowsBean.getBottleNo()));  //出厂编号

        mGasArchivesAscriptionTv.setText(rowsBean.getEntOrgName());   //归属单位

        mGasArchivesEnterpriseNo.setText(rowsBean.getEnterpriseSteelNo()); //企业编码

        mGasArchivesManufacturerTv.setText(rowsBean.getManufacturer());   //制造单位

        // Each date is cut to its first seven characters, the year and month part of a
        // year-month-day string. A null or shorter value throws, and the date fields after it in
        // this block keep their previous text.
        try {
            mGasArchivesDateOfManufactureTv.setText(rowsBean.getProductionDate().substring(0, 7));   //出厂日期
            mGasArchivesDateOfManufactureTv.setText(String.valueOf(rowsBean.getProductionDate().substring(0, 7)));   //出厂日期
            mGasArchivesBeOverdueTv.setText(String.valueOf(rowsBean.getLastUseDate().substring(0, 7)));    //到期日期
            mGasArchivesLastTimeTv.setText(rowsBean.getLastTestTime().substring(0, 7));    //上次日期
            mGasArchivesAnotherTimeTv.setText(rowsBean.getNextTestTime().substring(0, 7));    //下次日期
            mGasArchivesTerminateUseTime.setText(rowsBean.getInvalidTime().substring(0, 7));   //终止使用日期
        } catch (Exception e) {

        }

        // The enum-backed fields are optional, and a null one leaves its label untouched.
        if (rowsBean.getModel() != null)
            mGasArchivesModelTv.setText(String.valueOf(rowsBean.getModel().getEnumerVaName()));   //气瓶型号

        if (rowsBean.getStandard() != null)
            mGasArchivesSpecificationsTv.setText(String.valueOf(rowsBean.getStandard().getEnumerVaName()));   //气瓶标准

        if (rowsBean.getNature() != null)
            mGasArchivesOwnership.setText(String.valueOf(rowsBean.getNature().getEnumerVaName()));  //气瓶属性

        mGasArchivesOwnershipManufacturerName.setText(rowsBean.getOwnUnit());   //产权单位

        if (rowsBean.getTestResult() != null)
            mGasArchivesLastTestResult.setText(rowsBean.getTestResult().getEnumerVaName());  //上次检验结果

    }

    @Override
    public void showBottleNo(String bottleNo) {
        dismissLoading();
        // Clears the identifiers so a bottle from an earlier successful lookup cannot be submitted
        // after this failure.
        bottleId = labelNo = enterpriseSteelNo = null;
        mGasArchives1.setVisibility(View.GONE);
        mLlSubmit.setVisibility(View.GONE);
        mGasArchivesEmpty.setVisibility(View.VISIBLE);
        mBtnContinue.setVisibility(View.VISIBLE);

        // A message containing "Future_error" is shown with the search-failed prefix; any other
        // message is shown as it is.
        if(bottleNo.contains("Future_error")){
            ToastUtils.show(bottleNo);
            showToast(this.getString(R.string.search_fail) + bottleNo);
        } else showToast(String.valueOf(bottleNo));
    }

    @Override
    public void showBottleStringData(StringDataBean bean) {
        dismissLoading();
        showToast(bean.getMsg());
        // Only a successful submission closes the screen; on failure the form stays filled so the
        // user can retry.
        if (bean.isSuccess()) finish();
    }

    @Override
    public void showBottleStatusText(String status) {
        // Any status containing "-1:" is replaced by a fixed message; every other status is shown
        // as it is.
        if (status.contains("-1:")) {
            showToast("非本企业气瓶");
        } else {
            showToast(status);
        }
    }

    @Override
    public void showBottleRow(PelriBexInfoBean.DataBean.RowsBean row) {
        // Label lookups from scanning, including onScanError, end up here.
        showLabelInfo(row);
    }

    @Override
    public void showBottleId(BottleIdInfoBean bean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scrap_bottle_entry;
    }

    @Override
    public void onScanError(int type, String code) {
        // Even on a scan error, a non-empty code is still looked up as a label.
        if (!TextUtils.isEmpty(code)) presenter.loadPelriBex(code);
    }

    /**
     * 标签信息
     */
    public final void showLabelInfo(PelriBexInfoBean.DataBean.RowsBean row) {
        // Only an empty bottleId takes this branch; a null bottleId goes on to the else branch.
        if ("".equals(row.getBottleId())) {
            showToast("该标签已绑定气瓶，请重新扫描");
        } else {
            mGasArchivesEmpty.setVisibility(View.GONE);
            mGasArchives1.setVisibility(View.VISIBLE);
            mEntryLl.setVisibility(View.VISIBLE);
            mLlSubmit.setVisibility(View.VISIBLE);

            // Stores the label's bottle identifiers for submitEntry, replacing any earlier lookup.
            bottleId = row.getBottleId();
            labelNo = row.getLableNo();
            enterpriseSteelNo = row.getEnterpriseSteelNo();

            // Puts the scanned label number into the label field so the user can see which label
            // was read.
            mGasArchivesLabelEt.setText(row.getLableNo());

            PelriBexInfoBean.DataBean.RowsBean.FlowStatusBean flowCode = row.getFlowStatus();   //  流转状态代码

            // The archive fields are filled from the label row, using the same layout as
            // showArchives.
            fillArchivesFields(row);
        }
    }

    /**
     * 显示气瓶档案信息
     */
    public final void fillArchivesFields(PelriBexInfoBean.DataBean.RowsBean row) {
        mGasArchivesManufacturerTv.setText(row.getManufacturer());   //制造单位
        mGasArchivesFactoryCodeTv.setText(String.valueOf(row.getBottleNo() == null ? "" : row.getBottleNo()));  //出厂编号
        mGasArchivesAscriptionTv.setText(row.getEntOrgName());   //归属单位
        mGasArchivesEnterpriseNo.setText(row.getEnterpriseSteelNo()); //企业编码
        mGasArchivesManufacturerTv.setText(row.getManufacturer());   //制造单位
        try {
            mGasArchivesDateOfManufactureTv.setText(row.getProductionDate().substring(0, 7));   //出厂日期
            mGasArchivesDateOfManufactureTv.setText(String.valueOf(row.getProductionDate().substring(0, 7)));   //出厂日期
            mGasArchivesBeOverdueTv.setText(String.valueOf(row.getLastUseDate().substring(0, 7)));    //到期日期
            mGasArchivesLastTimeTv.setText(row.getLastTestTime().substring(0, 7));    //上次日期
            mGasArchivesAnotherTimeTv.setText(row.getNextTestTime().substring(0, 7));    //下次日期
            mGasArchivesTerminateUseTime.setText(row.getInvalidTime().substring(0, 7));   //终止使用日期
        } catch (Exception e) {

        }

        if (row.getModel() != null)
            mGasArchivesModelTv.setText(String.valueOf(row.getModel().getEnumerVaName()));   //气瓶型号

        if (row.getStandard() != null)
            mGasArchivesSpecificationsTv.setText(String.valueOf(row.getStandard().getEnumerVaName()));   //气瓶标准

        if (row.getNature() != null)
            mGasArchivesOwnership.setText(String.valueOf(row.getNature().getEnumerVaName()));  //气瓶属性

        mGasArchivesOwnershipManufacturerName.setText(row.getOwnUnit());   //产权单位

        if (row.getTestResult() != null)
            mGasArchivesLastTestResult.setText(row.getTestResult().getEnumerVaName());  //上次检验结果
    }
}
