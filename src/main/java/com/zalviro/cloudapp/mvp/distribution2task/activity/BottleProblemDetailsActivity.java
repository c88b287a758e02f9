/*
 * Shows one bottle problem record passed in through the intent, lets the user edit it, and sends
 * the edit through the presenter. initComponents reads the record and asks the presenter to load
 * its bottle by id. The presenter answers through the BottleInfoView callbacks, which fill the
 * archive panel and keep bottleId, labelNo and enterpriseSteelNo for the later update. initView
 * preselects the problem type, qualified state, fill status, operate link, remark and up to three
 * photos from the record. The user can change these and retake photos with the camera, then
 * confirm in a dialog; submit sends the edited values to the presenter, and a successful reply
 * closes the screen with result code 10.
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
import android.widget.CompoundButton;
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
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.BottleProblemRecordsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.adapter.ProblemImageAdapter;
import app.bottle.problem.BottleProblemPresenter2;
import app.view.BottleInfoView;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;
import app.res.listener.OnItemClickListener;
import app.dialog.OptionPopup;
import app.util.ScreenUtil;
import app.util.StorageUtil;
import app.model.OptionItem;
import com.orhanobut.logger.Logger;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BottleProblemDetailsActivity extends BaseActivity<BottleProblemPresenter2> implements BottleInfoView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;

    @BindView(R.id.search_result_title_tv)
    public TextView mSearchResultTitleTv;

    @BindView(R.id.title_tv)
    public TextView mTitleTv;

    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;

    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.QUALIFIED)
    public RadioButton mQualified;
    @BindView(R.id.NO_QUALIFIED)
    public RadioButton mUnQualified;
    @BindView(R.id.bottle_register_belong)
    public RadioGroup mGasBottleRegisterBelong;
    @BindView(R.id.ll_submit)
    public LinearLayout mLlSubmit;
    @BindView(R.id.remark_tv)
    public EditText mRemarkTv;
    @BindView(R.id.submit_btn)
    public Button mSubmit;
    @BindView(R.id.cancel_btn)
    public Button mCancelBtn;
    @BindView(R.id.AirLeakageBottle)
    public TextView mAirLeakageBottle;
    @BindView(R.id.NormalBottle)
    public TextView mNormalBottle;

    @BindView(R.id.redCodeException)
    public TextView mRedCodeException;

    @BindView(R.id.emptyCode)
    public TextView mEmptyCode;


    @BindView(R.id.fillingStatus)
    public TextView mFillingStatus;

    @BindView(R.id.operateLinkStatus)
    public TextView mOperateLinkStatus;

    @BindView(R.id.gas_archives_1)
    public LinearLayout mGasArchives1;
    @BindView(R.id.gas_archives_empty)
    public LinearLayout mGasArchivesEmpty;
    @BindView(R.id.gas_bottle_info)
    public LinearLayout mGasBottleInfo;
    @BindView(R.id.gas_archives_another_time_tv)
    public TextView mGasArchivesAnotherTimeTv;
    @BindView(R.id.gas_archives_ascription_tv)
    public TextView mGasArchivesAscriptionTv;
    @BindView(R.id.gas_archives_be_overdue_tv)
    public TextView mGasArchivesBeOverdueTv;
    @BindView(R.id.gas_archives_date_of_manufacture_tv)
    public TextView mGasArchivesDateOfManufactureTv;
    @BindView(R.id.gas_archives_enterprise_no)
    public TextView mGasArchivesEnterpriseNo;
    @BindView(R.id.gas_archives_factory_code_tv)
    public TextView mGasArchivesFactoryCodeTv;
    @BindView(R.id.gas_archives_last_test_result)
    public TextView mGasArchivesLastTestResult;
    @BindView(R.id.gas_archives_last_time_tv)
    public TextView mGasArchivesLastTimeTv;
    @BindView(R.id.gas_archives_manufacturer_tv)
    public TextView mGasArchivesManufacturerTv;
    @BindView(R.id.gas_archives_model_tv)
    public TextView mGasArchivesModelTv;
    @BindView(R.id.gas_archives_ownership)
    public TextView mGasArchivesOwnership;
    @BindView(R.id.gas_archives_ownership_manufacturer_name)
    public TextView mGasArchivesOwnershipManufacturerName;
    @BindView(R.id.gas_archives_specifications_tv)
    public TextView mGasArchivesSpecificationsTv;
    @BindView(R.id.gas_archives_terminate_use_time)
    public TextView mGasArchivesTerminateUseTime;

    /**
     * Three photo slots, one per grid cell; an empty string marks a slot with no photo yet.
     * takePhoto and onActivityResult replace slots by index.
     */
    public List<String> pictures = new ArrayList<>();

    @BindView(R.id.bottle_problem_img)
    public RecyclerView mBottleProblemImg;

    public ProblemImageAdapter pictureAdapter;

    /**
     * Back finishes at once. Submit and cancel both go through the confirmation dialog, and the
     * flag decides whether confirming submits or just closes. The four problem buttons go to
     * selectProblemType, and the two status fields build their popup before anchoring it below the
     * tapped view.
     */
    @OnClick({R.id.left_break_tv, R.id.submit_btn, R.id.cancel_btn, R.id.AirLeakageBottle, R.id.NormalBottle, R.id.redCodeException, R.id.emptyCode,R.id.fillingStatus,R.id.operateLinkStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.submit_btn:
                showConfirmDialog(true, "是否确认修改");
                break;
            case R.id.cancel_btn:
                showConfirmDialog(false, "是否确认取消");
                break;
            case R.id.AirLeakageBottle://泄露
                selectProblemType(mAirLeakageBottle);
                break;
            case R.id.NormalBottle://正常
                selectProblemType(mNormalBottle);
                break;
            case R.id.emptyCode://空码
                selectProblemType(mEmptyCode);
                break;
            case R.id.redCodeException://红码不合格
                selectProblemType(mRedCodeException);
                break;
            case R.id.fillingStatus:
                // showFillingStatusPicker has to run first because it creates the popup on first
                // use; before that call fillingStatusPicker is still null.
                showFillingStatusPicker();
                fillingStatusPicker.showAsDropDown(mFillingStatus);
                break;
            case R.id.operateLinkStatus:
                showOperateLinkPicker();
                operateLinkPicker.showAsDropDown(mOperateLinkStatus);
                break;
        }
    }
    /**
     * Set by showBottleId or showArchives from the bottle lookup and passed unchanged to the
     * update; they stay null if no successful lookup has filled them.
     */
    public String bottleId;
    public String labelNo;
    public String enterpriseSteelNo;
    /**
     * Record being edited, read from the intent extra; initView and submit read it directly, so
     * the screen needs that extra.
     */
    public BottleProblemRecordsBean.DataBean.RowsBean problemRecord;
    public OptionPopup fillingStatusPicker;

    /**
     * Value code of the chosen fill status, "" while none is chosen; submit refuses to send while
     * it is empty.
     */
    public String fillStatus="";

    @Override
    public int getLayoutId() {
        return R.layout.act_problem_record_details;
    }

    public OptionPopup operateLinkPicker;
    /**
     * Value code of the chosen operate link, set from the record in initView, e.g. operatLink 3
     * gives "3".
     */
    public String operateLink="";

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // The bottle lookup only starts when a record is present; the loading indicator is cleared
        // in showBottleId or showArchives.
        problemRecord = (BottleProblemRecordsBean.DataBean.RowsBean) getIntent().getSerializableExtra("BottleProblemRecordsBean");
        if (problemRecord != null) {
            presenter.loadBottleById(problemRecord.getBottleId());
            showLoading("");
        }
        mSubmit.setText("修改");
    }



    @Override
    public void initView() {
        mTitleTv.setText("记录修改");
        mSearchResultTitleTv.setText("气瓶信息");
        // dealStatus 0 checks the qualified radio; any other value checks unqualified and also
        // reveals the normal-bottle option, as the unqualified listener does on later changes.
        if (problemRecord.getDealStatus() == 0) {
            mQualified.setChecked(true);
        } else {
            mUnQualified.setChecked(true);
            mNormalBottle.setVisibility(View.VISIBLE);
        }
        mRemarkTv.setText(problemRecord.getErrMsg());
        // Error codes 1, 61, 64 and 65 preselect one of the four problem buttons; any other code
        // leaves problemType empty, so submitting first needs a choice.
        switch (problemRecord.getErrCode()) {
            case "1":
                selectProblemType(mNormalBottle);
                break;
            case "61":
                selectProblemType(mAirLeakageBottle);
                break;
            case "64":
                selectProblemType(mRedCodeException);
                break;
            case "65":
                selectProblemType(mEmptyCode);
                break;
        }
        //0空瓶 1重瓶
        switch (problemRecord.getFillStatus()){
            // Only 0 and 1 set fillStatus; any other value leaves it empty and the label
            // unchanged, so submit asks for a fill status.
            case 0:
                fillStatus = String.valueOf(problemRecord.getFillStatus());
                mFillingStatus.setText("空瓶");
                break;
            case 1:
                fillStatus = String.valueOf(problemRecord.getFillStatus());
                mFillingStatus.setText("重瓶");
                break;
        }
        //                    1回收2充装3运输4供应5配送6使用7检测
        operateLink=String.valueOf(problemRecord.getOperatLink());
        switch (problemRecord.getOperatLink()){
            case 1:
                mOperateLinkStatus.setText("回收");
                break;
            case 2:
                mOperateLinkStatus.setText("充装");
                break;
            case 3:
                mOperateLinkStatus.setText("运输");
                break;
            case 4:
                mOperateLinkStatus.setText("供应");
                break;
            case 5:
                mOperateLinkStatus.setText("配送");
                break;
            case 6:
                mOperateLinkStatus.setText("使用");
                break;
            case 7:
                mOperateLinkStatus.setText("检测");
                break;
        }

        mBottleProblemImg.setLayoutManager(new GridLayoutManager(this, 3));
        pictureAdapter = new ProblemImageAdapter(this);
        mBottleProblemImg.setAdapter(pictureAdapter);
        // The slots must exist before the record's pictures are written into them by index below.
        pictures.add("");
        pictures.add("");
        pictures.add("");
        String pictureStr = problemRecord.getPictures();
        if (!TextUtils.isEmpty(pictureStr)) {
            // The record stores pictures as a comma-separated list written into the slots in
            // order, e.g. "a.jpg,b.jpg" gives ["a.jpg", "b.jpg", ""]; the loop expects at most
            // three entries, since there is no slot at index 3.
            String[] split = pictureStr.split(",");
            for (int j = 0; j < split.length; j++) {
                pictures.set(j, split[j]);
            }
        }
        pictureAdapter.setData(pictures);

    }

    @Override
    public void initData() {


        // The tapped cell's position, 0 to 2, becomes the camera request code, and
        // onActivityResult uses it to pick the slot.
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                takePhoto(position);
            }
        });

        // Keeps the normal-bottle option visible only while the unqualified radio is checked.
        mUnQualified.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mNormalBottle.setVisibility(View.VISIBLE);
                } else {
                    mNormalBottle.setVisibility(View.GONE);
                }
            }
        });

    }



    @Override
    public void showBottleNo(String message) {

        // A failed lookup hides the archive, registration and submit panels, so the record cannot
        // be submitted from this state.
        mGasArchives1.setVisibility(View.GONE);//电子档案
        mGasBottleInfo.setVisibility(View.GONE);//登记信息
        mLlSubmit.setVisibility(View.GONE);//提交
        // Messages containing Future_error are shown twice: once as is, once prefixed with the
        // search-fail string.
        if (message.contains("Future_error")) {
            ToastUtils.show(message);
            showToast(getString(R.string.search_fail)+ message);
        } else {
            showToast(String.valueOf(message));
        }
    }

    @Override
    public void showBottleRow(PelriBexInfoBean.DataBean.RowsBean dataBean) {

    }

    /**
     * On success, shows the archive and keeps the three identifiers for submit. On failure, shows
     * the empty-archive placeholder but leaves submit visible, so the identifiers keep whatever
     * they held, null on a first load.
     */
    @Override
    public void showBottleId(BottleIdInfoBean bottleIdInfoBean) {
        // Clears the indicator started in initComponents.
        dismissLoading();
        if (bottleIdInfoBean.isSuccess()) {
            mGasArchivesEmpty.setVisibility(View.GONE);
            mGasArchives1.setVisibility(View.VISIBLE);//电子档案
            mGasBottleInfo.setVisibility(View.VISIBLE);//登记信息
            mLlSubmit.setVisibility(View.VISIBLE);//提交
            BottleIdInfoBean.DataBean resultBean = bottleIdInfoBean.getData();
            bottleId = resultBean.getBottleId();
            labelNo = resultBean.getLableNo();
            enterpriseSteelNo = resultBean.getEnterpriseSteelNo();
            //厂家
            mGasArchivesManufacturerTv.setText(resultBean.getManufacturer());
            //生产厂号**********
            mGasArchivesFactoryCodeTv.setText(String.valueOf(resultBean.getBottleNo() == null ? "" : resultBean.getBottleNo()));
            //*******产权单位
            mGasArchivesAscriptionTv.setText(resultBean.getEntOrgName());
            //*******企业钢码
            mGasArchivesEnterpriseNo.setText(resultBean.getEnterpriseSteelNo());
            //*******气瓶厂家
            mGasArchivesManufacturerTv.setText(resultBean.getManufacturer());
            //*******生产时间
            try {

                // Each date is cut to its first seven characters, e.g. "2019-05-20 00:00:00"
                // becomes "2019-05". A null or shorter date throws, and the empty catch then skips
                // every date field after it in this block.
                mGasArchivesDateOfManufactureTv.setText(resultBean.getProductionDate().substring(0, 7));
                mGasArchivesDateOfManufactureTv.setText(String.valueOf(resultBean.getProductionDate().substring(0, 7)));
                mGasArchivesBeOverdueTv.setText(String.valueOf(resultBean.getLastUseDate().substring(0, 7)));

                //*******上次检测日期
                mGasArchivesLastTimeTv.setText(resultBean.getLastTestTime().substring(0, 7));
                //*******下次检测日期
                mGasArchivesAnotherTimeTv.setText(resultBean.getNextTestTime().substring(0, 7));
                mGasArchivesTerminateUseTime.setText(resultBean.getLastUseDate().substring(0, 7));
            } catch (Exception e) {
            }



            //*******型号
            if (resultBean.getModel() != null) {
                // Enum-backed fields are only set when present; otherwise the view keeps its
                // earlier text.
                mGasArchivesModelTv.setText(String.valueOf(resultBean.getModel().getEnumerVaName()));
            }
            //*******规格
            if (resultBean.getStandard() != null) {
                mGasArchivesSpecificationsTv.setText(String.valueOf(resultBean.getStandard().getEnumerVaName()));
            }
            //*******所有权属性
            if (resultBean.getNature() != null) {
                mGasArchivesOwnership.setText(String.valueOf(resultBean.getNature().getEnumerVaName()));
            }
            //*******所有权厂商名称
            mGasArchivesOwnershipManufacturerName.setText(resultBean.getOwnUnit());
            //*******上次检测结果
            if (resultBean.getTestResult() != null) {
                mGasArchivesLastTestResult.setText(resultBean.getTestResult().getEnumerVaName());
            }
        } else {
            mGasBottleInfo.setVisibility(View.VISIBLE);//登记信息
            mLlSubmit.setVisibility(View.VISIBLE);//提交
            mGasArchivesEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the presenter already assigned if there is one, so repeated calls share one
     * instance.
     */
    @Override
    public BottleProblemPresenter2 createPresenter() {
        if (presenter == null) {
            presenter = new BottleProblemPresenter2();
        }
        return presenter;
    }

    /**
     * Turns the highlighted button's text into an error code through the presenter, then checks
     * fill status and operate link before sending. The deal status is "0" when the qualified radio
     * is checked and "1" otherwise. The current slot list and the record's original picture string
     * are both passed on.
     */
    public void submit() {
        String errCode = presenter.statusToCode(problemType);
        String errMsg = mRemarkTv.getText().toString().trim();

        if (TextUtils.isEmpty(fillStatus)) {
            showToast("请选择充装状态");
            return;
        }

        if (TextUtils.isEmpty(operateLink)) {
            showToast("请选择流转状态");
            return;
        }

        presenter.updateProblemRecord(problemRecord.getErrId(), bottleId, labelNo, enterpriseSteelNo,operateLink,fillStatus,errCode, mQualified.isChecked() ? "0" : "1", errMsg, pictures, problemRecord.getPictures());
        // Cleared in showBottleStringData when the update replies.
        showLoading("正在提交....");
    }

    /**
     * Trimmed text of the highlighted problem button, "" until one is chosen; it is the input to
     * statusToCode in submit and showConfirmDialog.
     */
    public String problemType = "";

    /**
     * Resets all four problem buttons to the white and gray style before highlighting the given
     * one, so exactly one looks selected. The choice is kept only in problemType.
     */
    public final void selectProblemType(TextView textView) {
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
        problemType = textView.getText().toString().trim();
    }

    @Override
    public void showBottleStatusText(String bottleStatusText) {

    }

    /**
     * Fills the same fields as showBottleId from an archive query, using its first row, so the
     * response must hold at least one row. Unlike showBottleId, the termination time here comes
     * from invalidTime.
     */
    @Override
    public void showArchives(ArchivesInfoBean archives) {
        dismissLoading();
        mGasArchives1.setVisibility(View.VISIBLE);//电子档案
        mGasBottleInfo.setVisibility(View.VISIBLE);//登记信息
        mLlSubmit.setVisibility(View.VISIBLE);//提交

        ArchivesInfoBean.DataBean.RowsBean resultBean = archives.getData().getRows().get(0);
        bottleId = resultBean.getBottleId();
        labelNo = resultBean.getLableNo();
        enterpriseSteelNo = resultBean.getEnterpriseSteelNo();
        mGasArchivesManufacturerTv.setText(resultBean.getManufacturer());
        //生产厂号**********
        mGasArchivesFactoryCodeTv.setText(String.valueOf(resultBean.getBottleNo() == null ? "" : resultBean.getBottleNo()));
        //*******产权单位
        mGasArchivesAscriptionTv.setText(resultBean.getEntOrgName());
        //*******企业钢码
        mGasArchivesEnterpriseNo.setText(resultBean.getEnterpriseSteelNo());
        //*******气瓶厂家
        mGasArchivesManufacturerTv.setText(resultBean.getManufacturer());
        //*******生产时间
        try {

            // Same seven-character date cut as in showBottleId; the first failing date stops the
            // remaining ones.
            mGasArchivesDateOfManufactureTv.setText(resultBean.getProductionDate().substring(0, 7));
            mGasArchivesDateOfManufactureTv.setText(String.valueOf(resultBean.getProductionDate().substring(0, 7)));
            mGasArchivesBeOverdueTv.setText(String.valueOf(resultBean.getLastUseDate().substring(0, 7)));

            //*******上次检测日期
            mGasArchivesLastTimeTv.setText(resultBean.getLastTestTime().substring(0, 7));
            //*******下次检测日期
            mGasArchivesAnotherTimeTv.setText(resultBean.getNextTestTime().substring(0, 7));
            mGasArchivesTerminateUseTime.setText(resultBean.getInvalidTime().substring(0, 7));
        } catch (Exception e) {
        }
        if (resultBean.getModel() != null) {
            mGasArchivesModelTv.setText(String.valueOf(resultBean.getModel().getEnumerVaName()));
        }
        //*******规格
        if (resultBean.getStandard() != null) {
            mGasArchivesSpecificationsTv.setText(String.valueOf(resultBean.getStandard().getEnumerVaName()));
        }
        //*******所有权属性
        if (resultBean.getNature() != null) {
            mGasArchivesOwnership.setText(String.valueOf(resultBean.getNature().getEnumerVaName()));
        }
        //*******所有权厂商名称
        mGasArchivesOwnershipManufacturerName.setText(resultBean.getOwnUnit());
        //*******上次检测结果
        if (resultBean.getTestResult() != null) {
            mGasArchivesLastTestResult.setText(resultBean.getTestResult().getEnumerVaName());
        }
    }

    /**
     * Handles the update reply: the message is toasted in every case, and only success sets result
     * code 10 and closes the screen.
     */
    @Override
    public void showBottleStringData(StringDataBean bottleInfo) {
        dismissLoading();
        showToast(bottleInfo.getMsg());
        if (bottleInfo.isSuccess()) {
            setResult(10);
            finish();
        }
    }

    /**
     * 充装状态
     */
    public final void showFillingStatusPicker(){
        // Built once and reused; later calls only register the listener again. Width is three
        // fifths of the screen with integer division, e.g. 1080 px gives 1080 / 5 * 3 = 648.
        if (fillingStatusPicker == null) {
            fillingStatusPicker=new OptionPopup(this, ScreenUtil.getScreenWidth(this) / 5 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            //1重瓶 0空瓶
            List<EnumValuesTable> fillingStatusDetail = new ArrayList<>();
            fillingStatusDetail.add(new EnumValuesTable("1","重瓶"));
            fillingStatusDetail.add(new EnumValuesTable("0","空瓶"));

            for (int i = 0; i < fillingStatusDetail.size(); i++) {
                EnumValuesTable option = fillingStatusDetail.get(i);
                fillingStatusPicker.addItem(new OptionItem(option.getEnumerVaName(), option.getValueCode()));
            }
        }

        ListView listView = fillingStatusPicker.getListView();
        if (listView != null)
            listView.setBackgroundResource(R.drawable.input_edge_bg);

        // A selection stores the option's value code for submit and shows its name, e.g. picking
        // the second item stores "0" and shows the empty-bottle label.
        fillingStatusPicker.setOnItemSelectListener(new OptionPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(OptionItem item, int pos) {
                CharSequence text = fillingStatusPicker.getItem(pos).name;
                fillStatus = item.getValue();
                mFillingStatus.setText(text);
            }
        });
    }

    /**
     * 流转状态
     */
    public final void showOperateLinkPicker(){
        if (operateLinkPicker == null) {
            // Two fifths of the screen width, e.g. 1080 px gives 432, listing codes 1 to 7 in
            // order.
            operateLinkPicker=new OptionPopup(this, ScreenUtil.getScreenWidth(this) / 5 * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            //1回收2充装3运输4供应5配送6使用7检测
            List<EnumValuesTable> fillingStatusDetail = new ArrayList<>();
            fillingStatusDetail.add(new EnumValuesTable("1","回收"));//回收
            fillingStatusDetail.add(new EnumValuesTable("2","充装"));//充装
            fillingStatusDetail.add(new EnumValuesTable("3","运输"));//运输
            fillingStatusDetail.add(new EnumValuesTable("4","供应"));//供应
            fillingStatusDetail.add(new EnumValuesTable("5","配送"));//配送
            fillingStatusDetail.add(new EnumValuesTable("6","使用"));//使用
            fillingStatusDetail.add(new EnumValuesTable("7","检测"));//检测


            for (int i = 0; i < fillingStatusDetail.size(); i++) {
                EnumValuesTable option = fillingStatusDetail.get(i);
                operateLinkPicker.addItem(new OptionItem(option.getEnumerVaName(), option.getValueCode()));
            }
        }

        ListView listView = operateLinkPicker.getListView();
        if (listView != null)
            listView.setBackgroundResource(R.drawable.input_edge_bg);

        operateLinkPicker.setOnItemSelectListener(new OptionPopup.OnItemSelectListener() {
            @Override
            public void onItemSelect(OptionItem item, int pos) {
                CharSequence text = operateLinkPicker.getItem(pos).name;
                // The stored code is what submit sends as operateLink.
                operateLink = item.getValue();
                mOperateLinkStatus.setText(text);
            }
        });
    }

    public final void takePhoto(int position) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture gets a new file named by timestamp. The path is saved for the tapped slot
        // before launching, so onActivityResult can place it.
        File tempCapturePictureFile = new File(StorageUtil.getRegisterDir().getPath() + "/" + System.currentTimeMillis() + ".jpg");//以当前时间命名避免覆盖
        switch (position) {
            case 0:
                firstPhotoPath = tempCapturePictureFile.getAbsolutePath();
                break;
            case 1:
                secondPhotoPath = tempCapturePictureFile.getAbsolutePath();
                break;
            case 2:
                thirdPhotoPath = tempCapturePictureFile.getAbsolutePath();
                break;
        }
        // If no app handles the capture intent, nothing is launched and only a toast appears; the
        // slot path was still set above, but pictures is untouched.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法跨应用访问)
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", tempCapturePictureFile);
            } else {
                // This branch creates the register directory before building a plain file Uri.
                File storageDirectory = StorageUtil.getRegisterDir();
                if (!storageDirectory.exists())
                    storageDirectory.mkdirs();
                imageUri = Uri.fromFile(tempCapturePictureFile);
            }

            takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定所拍摄照片的保存路径，若不指定， 系统会以缩略图的的形式返回
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 开启照相机意图
            startActivityForResult(takePictureIntent, position);

        } else
            showToast("请开启拍照权限");
    }

    /**
     * Target path of the latest capture for each slot, set by takePhoto and copied into pictures
     * only when the camera returns RESULT_OK.
     */
    public String firstPhotoPath = "", secondPhotoPath = "", thirdPhotoPath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the slot's previous picture in place; request codes 0 to 2
        // are the slot positions that takePhoto passed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                pictures.set(0, firstPhotoPath);
                pictureAdapter.setData(pictures);
            } else if (requestCode == 1) {
                pictures.set(1, secondPhotoPath);
                pictureAdapter.setData(pictures);
            } else if (requestCode == 2) {
                pictures.set(2, thirdPhotoPath);
                pictureAdapter.setData(pictures);
            }
        }
    }

    public ConfirmDialog confirmDialog;

    /**
     * Checks run only for submit. With no problem type chosen, or with unqualified unchecked and a
     * problem type whose code is "0", it toasts and returns before showing any dialog.
     */
    public final void showConfirmDialog(boolean showSubmit, String msg) {
        if (showSubmit) {
            if ("".equalsIgnoreCase(problemType)) {
                showToast("请选择气瓶问题");
                return;
            }else if (!mUnQualified.isChecked()&&presenter.statusToCode(problemType).equals("0")) {
                showToast("请选择气瓶问题");
                return;
            }
        }
        // The dialog is created once and reused; both listeners are replaced on every call, so
        // confirming acts on the current showSubmit.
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
                // Confirming the submit dialog runs submit; confirming the cancel dialog closes
                // the screen without sending anything.
                if (showSubmit) {
                    submit();
                } else {
                    finish();
                }
            }
        });
        confirmDialog.show();
    }
}
