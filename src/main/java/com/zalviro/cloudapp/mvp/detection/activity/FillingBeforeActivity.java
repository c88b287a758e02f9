/*
 * Runs a pre-filling bottle check screen. Scans and NFC reads produce a code that goes to the
 * presenter, which calls back through the FillingView methods to show a check result, open the
 * weight dialog, report a save or fill in the day's count. Which action buttons appear depends on
 * permission rows looked up by the parent menu code in the starting intent. currentDate holds the
 * chosen day as yyyy-MM-dd and is sent to queryScaleCount at startup and after each pick. Scan
 * results return through onActivityResult keyed by request code 10, 11 or 12, while NFC tags
 * arrive in onNewIntent only between onResume and onPause.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.base.widget.dialog.UpdateBottleWeightDialog;
import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.base.ApiResult;
import app.base.OrgSession;
import app.util2.DeviceUtils;
import app.db.MenuButtonPermissionDb;
import app.bottle.adapter.FillingBeforeAdapter;
import app.detection.presenter.FillingBeforePresenter;
import app.detection.view.FillingView;
import app.dialog.BaseDialog;
import app.listener.InputConfirmListener;
import app.util.DateUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FillingBeforeActivity extends BaseActivity<FillingBeforePresenter> implements FillingView {


    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right2_iv)
    public ImageView mTitleRight2Iv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.empty_rl)
    public ScrollView mEmptyRl;
    @BindView(R.id.bottle_spec)
    public TextView mBottleSpec;
    @BindView(R.id.check_state)
    public ImageView mCheckState;
    @BindView(R.id.label_info)
    public LinearLayout mLabelInfo;
    @BindView(R.id.line)
    public View mLine;
    @BindView(R.id.enterprise)
    public TextView mEnterprise;
    @BindView(R.id.nfc_label_title)
    public TextView mNfcLabelTitle;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.nfc_no_tv)
    public TextView mNfcNoTv;
    @BindView(R.id.label_no_tv)
    public TextView mLabelNoTv;
    @BindView(R.id.nfc_rl)
    public RelativeLayout mNfcRl;
    @BindView(R.id.scan_rl)
    public RelativeLayout mScanRl;
    @BindView(R.id.fillScaleTime)
    public TextView mFillScaleTime;
    @BindView(R.id.check_count_tv)
    public TextView mCheckCountTv;
    @BindView(R.id.updateInitWeight)
    public RelativeLayout mUpdateInitWeight;
    @BindView(R.id.heavyBottleCheckCountRl)
    public RelativeLayout mHeavyBottleCheckCountRl;
    @BindView(R.id.fillingBeforeCheck)
    public RelativeLayout mFillingBeforeCheck;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    /**
     * Starts empty and is set in initComponents before any click can reach showDatePicker;
     * showDatePicker splits it on separator into three numeric parts, so every value written here
     * must keep the yyyy-MM-dd form.
     */
    public String currentDate = "";

    /**
     * Created lazily on the first accepted bottle in showFillingBefore and then reused, so the
     * RecyclerView adapter is attached once.
     */
    public FillingBeforeAdapter adapter;
    /**
     * Built once on first use; later calls to showWeightDialog only rebind data and replace the
     * listener.
     */
    public UpdateBottleWeightDialog weightDialog;
    //更新初重请求码
    public int updateWeightRequest = 11;
    /**
     * onActivityResult picks its branch by comparing against 10, updateWeightRequest and
     * checkRequest, so these values must stay distinct from each other and from the literal 10.
     */
    public int checkRequest = 12;
    //存放所有的瓶子信息
    public List<FillingBeforeBean> bottleBeans = new ArrayList<>();
    /**
     * Must match the separator in the yyyy-MM-dd pattern used when currentDate is written.
     */
    public String separator = "-";

    @Override
    public int getLayoutId() {
        return R.layout.act_filling_before;
    }

    @Override
    public FillingBeforePresenter createPresenter() {
        // Reuses an existing presenter so repeated calls return the same instance.
        if (presenter == null) {
            this.presenter = new FillingBeforePresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {

    }

    //进入充装前检查记录查询列表
    public final void openCheckRecord() {
        Intent intent = new Intent(this, FillingCheckRecordActivity.class);
        startActivity(intent);
    }

    //选择充装时间
    public void showDatePicker() {
        // For a value like "y-03-15", split gives three parts; month 3 becomes 2 at the Calendar
        // set below, because Calendar months count from zero.
        String[] split = currentDate.split(separator);
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        Calendar select = Calendar.getInstance();
        select.set(year, month - 1, day);
        // The selectable range runs from the first day of 1900 up to the current moment, since
        // maxD is left at getInstance's current time, so future days cannot be picked.
        Calendar minD = Calendar.getInstance();
        minD.set(1900, 0, 1);
        Calendar maxD = Calendar.getInstance();

        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Reformatting with the same pattern keeps currentDate parseable the next time the
                // picker opens.
                currentDate = DateUtil.formatDate(date, "yyyy-MM-dd");
                mFillScaleTime.setText(currentDate);
                //根据时间查询各个页面计量的允许数量
                presenter.queryScaleCount(currentDate);
            }
        });
        pvTime.setDate(select);
        pvTime.setRangDate(minD, maxD);
        pvTime.build().show();
    }

    //显示更新初重弹框
    public final void showWeightDialog(final PelriBexInfoBean.DataBean.RowsBean rowsBean) {

        // Title, input limit and hidden close button are set only when the dialog is first
        // created.
        if (weightDialog == null) {
            weightDialog = new UpdateBottleWeightDialog(this);
            weightDialog.setCloseButtonVisible(false);
            weightDialog.setInputLimit();
            weightDialog.setTitleText("请输入气瓶检测重量(kg)");
        }
        //绑定数据
        weightDialog.bindData(rowsBean);
        weightDialog.setTipText(rowsBean.getInitWeight());
        // The listener is replaced on each call, so confirming always submits for the bottle id of
        // the most recent rowsBean.
        weightDialog.setSubmitListener(new InputConfirmListener() {
            @Override
            public void onConfirm(String data, BaseDialog dialog) {
                // Empty input shows a toast and leaves the dialog open. Otherwise the weight is
                // submitted and a loading indicator is shown; the only dismissLoading call here is
                // in showFillingSaveResult.
                if ("".equalsIgnoreCase(data)) {
                    showToast("瓶体重量不能为空");
                } else {
                    presenter.submitInitWeight(rowsBean.getBottleId(), data);
                    showLoading("正在提交....");
                    dialog.dismiss();
                }
            }
        });

        // Guards against calling show on a dialog that is already visible when a second label
        // result arrives.
        if (!weightDialog.isShowing()) {
            weightDialog.show();
        }
    }

    //调取扫码界面
    public final void startScan(int requestCode) {
        Intent intent;
        // Both scanner screens receive the same ScanType extra, and requestCode is passed through
        // so onActivityResult can tell which button started the scan.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            intent = new Intent(this, PDAScanActivity.class);
        } else {
            intent = new Intent(this, ScannerContainerActivity.class);
        }
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Falls back to a fixed title when the caller supplied none.
        String title = intent.getStringExtra("title");
        if (title != null) {
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText("充装前检查");
        }
        // Defaults to -1 when the extra is absent; it is turned into the string "-1" for the
        // permission lookup below.
        int functionParentCode = intent.getIntExtra("functionParentCode", -1);
        //当前日期
        currentDate = DateUtil.getCurrentDateTime("yyyy-MM-dd");
        mFillScaleTime.setText(currentDate);
        //根据时间查询各个页面计量的允许数量
        presenter.queryScaleCount(currentDate);

        mEnterprise.setText(OrgSession.getSwitchOrgName());
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.historical_record);

        // Stays hidden until showFillingBefore first hides the empty view, which makes it visible.
        mTitleRight2Iv.setVisibility(View.GONE);
        mTitleRight2Iv.setImageResource(R.mipmap.scan_white);

        List<MenuButtonPermissionTable> menuButtonPermissionTables = MenuButtonPermissionDb.findSelectedByParentMenuCode(String.valueOf(functionParentCode));
        //所有存在的按钮
        List<Integer> codes = new ArrayList<>();
        // Only rows whose isSelected is true contribute a button type.
        for (int i = 0; i < menuButtonPermissionTables.size(); i++) {
            MenuButtonPermissionTable menuButtonPermissionTable = menuButtonPermissionTables.get(i);
            if (menuButtonPermissionTable.isSelected()) {
                codes.add(menuButtonPermissionTable.getBtnType());
            }
        }
        for (int i = 0; i < codes.size(); i++) {
            //匹配相应按钮显示给用户
            int menuCode = codes.get(i);
            // Codes 1 to 5 each reveal one view; any other code is ignored, and views with no
            // matching code keep their layout visibility.
            switch (menuCode) {
                case 1:
                    mHeavyBottleCheckCountRl.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mScanRl.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mUpdateInitWeight.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mFillingBeforeCheck.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mNfcRl.setVisibility(View.VISIBLE);
                    break;
            }
        }


        // onResume and onPause read nfcAdapter, pendingIntent, intentFilters and techLists as
        // static fields of NfcTool.
        NfcTool nfcTool = new NfcTool(this);

    }

    @OnClick({R.id.nfc_rl, R.id.scan_rl, R.id.title_right2_iv, R.id.title_right_iv, R.id.left_break_tv, R.id.fillScaleTime, R.id.updateInitWeight, R.id.fillingBeforeCheck})
    public void onViewClicked(View view) {
        // All eight clickable views are routed here by the OnClick binding.
        switch (view.getId()) {
            //充装前检查
            case R.id.fillingBeforeCheck:
                startScan(checkRequest);
                break;
            //更新初重
            case R.id.updateInitWeight:
                startScan(updateWeightRequest);
                break;
            case R.id.left_break_tv:
                finish();
                break;
            //进入记录列表
            case R.id.title_right_iv:
                openCheckRecord();
                break;
            //所有计量页面的扫码
            case R.id.scan_rl:
            case R.id.title_right2_iv:
                // The literal 10 matches the first branch in onActivityResult, which sends the
                // code to checkPelriBex.
                startScan(10);
                break;
            case R.id.nfc_rl:
                //使用手机靠近NFC标签，将自动获取数据
                showToast("请将手机靠近NFC标签");
                break;
            case R.id.fillScaleTime:
                showDatePicker();
                break;
        }
    }

    @Override
    public void onScanError(int resultCode, String result) {
        super.onScanError(resultCode, result);
        //校验扫描到的标签
        if (resultCode == 0) {
            try {
                presenter.checkPelriBex(result);
            } catch (Exception e) {
                showToast("解码失败");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored; resultCode is not checked, so only the presence
        // of data decides.
        if (data == null) {
            return;
        }
        String qrCode = data.getStringExtra("code");
        if (requestCode == 10) {
            try {
                presenter.checkPelriBex(qrCode);
            } catch (Exception e) {
                showToast("解码失败");
            }
        } else if (requestCode == updateWeightRequest) {
            //扫码更新初重
            try {
                presenter.queryLabelInfo(qrCode);
            } catch (Exception e) {
                showToast("解码失败");
            }
        } else if (requestCode == checkRequest) {
            // Only this branch rejects an empty code before opening FillingBeforeCheckActivity
            // with it under the "qrCode" extra.
            if (TextUtils.isEmpty(qrCode)) {
                showToast("解码失败");
                return;
            }
            Intent intent = new Intent(this, FillingBeforeCheckActivity.class);
            intent.putExtra("qrCode", qrCode);
            startActivity(intent);
        }

    }

    //读取NFC标签后进入检查页面
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // NFC reads always open FillingBeforeCheckActivity, under the "nfcNo" extra, whichever
            // button was pressed last; an empty text or any exception shows the same failure
            // toast.
            String nfcNo = NfcTool.readTagText(intent);
            if (TextUtils.isEmpty(nfcNo)) {
                showToast("NFC解码失败");
                return;
            }

            Intent checkIntent = new Intent(this, FillingBeforeCheckActivity.class);
            checkIntent.putExtra("nfcNo", nfcNo);
            startActivity(checkIntent);

        } catch (Exception e) {
            showToast("NFC解码失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch is disabled while paused and re-enabled in onResume, so tags reach
        // onNewIntent only while this screen is in front; both steps are skipped when nfcAdapter
        // is null.
        if (NfcTool.nfcAdapter != null) {
            NfcTool.nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NfcTool.nfcAdapter != null) {
            NfcTool.nfcAdapter.enableForegroundDispatch(this,
                    NfcTool.pendingIntent, NfcTool.intentFilters, NfcTool.techLists);
        }
    }

    @Override
    public void showFillingBefore(final FillingBeforeBean fillingBeforeBean) {
        // A failed result only shows its message; a successful one with null data shows the
        // message and changes nothing else.
        if (fillingBeforeBean.isSuccess()) {
            //获取的结果相关标签码为空
            if (fillingBeforeBean.getData() == null) {
                showToast(fillingBeforeBean.getMsg());
                return;
            }

            // The first shown result swaps the empty view for the bottle details and reveals the
            // second title icon.
            if (mEmptyRl.getVisibility() == View.VISIBLE) {
                mTitleRight2Iv.setVisibility(View.VISIBLE);
                mEmptyRl.setVisibility(View.GONE);
            }

            // Code 7 is shown as qualified, with the specification in gray; every other code is
            // shown as unqualified, with the tips text in red.
            if (fillingBeforeBean.getCode() == 7) {
                //合格
                FillingBeforeBean.DataBean data = fillingBeforeBean.getData();
                String plaintextLabelNo = data.getPlaintextLabelNo();
                mLabelNoTv.setText(plaintextLabelNo);
                String enterpriseSteelNo = data.getEnterpriseSteelNo();
                mNfcNoTv.setText(enterpriseSteelNo);
                mBottleSpec.setText("气瓶规格" + data.getSpecification() + "kg");
                mBottleSpec.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.gray_99));
                mCheckState.setImageResource(R.mipmap.bottle_qualified);
            } else {
                //不合格
                mCheckState.setImageResource(R.mipmap.bottle_unqualified);
                FillingBeforeBean.DataBean data = fillingBeforeBean.getData();
                String plaintextLabelNo = data.getPlaintextLabelNo();
                mLabelNoTv.setText(plaintextLabelNo);
                String enterpriseSteelNo = data.getEnterpriseSteelNo();
                mNfcNoTv.setText(enterpriseSteelNo);
                // Concatenating with "" turns a null tips value into the text "null" rather than
                // failing.
                mBottleSpec.setText(data.getTips() + "");
                mBottleSpec.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.RED_FF2741));
            }
            //重复校验
            for (int i = 0; i < bottleBeans.size(); i++) {
                FillingBeforeBean fillingBeforeBean1 = bottleBeans.get(i);
                if (fillingBeforeBean.getData().getEnterpriseSteelNo().equalsIgnoreCase(fillingBeforeBean1.getData().getEnterpriseSteelNo())) {
                    showToast("重复");
                    return;
                }
            }
            bottleBeans.add(fillingBeforeBean);
            if (adapter == null) {
                adapter = new FillingBeforeAdapter(this);
                mRv.setAdapter(adapter);

            }
            // The whole list is handed over each time, not just the new entry.
            adapter.setData(bottleBeans);
            //保存充装前检测记录
            presenter.saveCheckRecord(fillingBeforeBean);
        } else {
            showToast(fillingBeforeBean.getMsg());
        }


    }

    @Override
    public void showFillingLabel(PelriBexInfoBean pelriBexInfoBean) {
        // On success the weight dialog opens for the returned row; otherwise the server message is
        // shown.
        if (pelriBexInfoBean.isSuccess()) {
            PelriBexInfoBean.DataBean data = pelriBexInfoBean.getData();
            showWeightDialog(data.getRows());
        } else {
            showToast(pelriBexInfoBean.getMsg());
        }
    }

    @Override
    public void showFillingSaveResult(ApiResult apiResult) {
        // Hides the loading indicator started in the weight dialog before showing the returned
        // message.
        dismissLoading();
        showToast(apiResult.getMsg());

    }

    @Override
    public void showFillingOverviewDetail(FillingBeforeOverviewBean fillingBeforeOverviewBean) {
        // On success the count comes from the first data element; on failure the text is reset to
        // 0.
        if (fillingBeforeOverviewBean.isSuccess()) {
            List<FillingBeforeOverviewBean.DataBean> scaledCount = fillingBeforeOverviewBean.getData();
            mCheckCountTv.setText(String.valueOf(scaledCount.get(0).getSCALECOUNT()));
        } else {
            mCheckCountTv.setText(String.valueOf(0));
        }

    }

}
