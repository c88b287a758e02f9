package com.zalviro.cloudapp.mvp.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.main.model.entity.AgentCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleConvenienceCfgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ImageScaleDialog;
import app.listener.ConfirmListener2;
import app.util.ClickThrottle;
import app.util.DateUtil;
import app.util.ImageUtil;
import app.util.ScanConfig;
import app.util.ScreenUtil;
import app.util.ThreadPool;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import app.util2.InputRangeFilter;
import app.util2.PrefsHelper;
import ui.dialog.SearchDialog;
import app.bottle.adapter2.TextListAdapter;
import app.bottle.register.presenter.BottleRegisterPresenter;
import app.gas.core.mvp.main.task.SubmitBottleTask;
import app.main.view.ManufacturerView;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.orhanobut.logger.Logger;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for creating or updating a bottle record; it implements ManufacturerView so the presenter
 * can push lookup results, config lists and submit outcomes back into the form. The view fields
 * below hold values only after ButterKnife.bind in initComponents, so code that touches them must
 * run after that call.
 */
public class GasBottleRegisterActivity extends BaseActivity<BottleRegisterPresenter> implements ManufacturerView {

    /**
     * Hardware scanner settings object; it is created only when
     * DeviceUtils.isSpecialDeviceEnabled() is true and stays null on other devices.
     */
    public ScanConfig scanner;
    public IntentFilter deviceScanFilter;
    /**
     * Receiver for hardware scan results; null unless initDeviceScanner ran, which is why
     * onDestroy checks it before unregistering.
     */
    public BroadcastReceiver scanReceiver;
    /**
     * Model enum list from presenter.getBottleModels(); bottleModelIndex points into it, and
     * selectBottleModelByLabel uses fixed positions up to 13, so that path needs at least fourteen
     * entries in the expected order.
     */
    public List<EnumValuesTable> bottleModelList;
    /**
     * Each map holds one display string under the key "equipmentType" or "testResult"; the
     * selection dialogs read only that key.
     */
    public List<LinkedHashMap<String, String>> equipmentTypeList, testResultList;
    /**
     * Filled by showConvenienceConfig, and only when the server sends a non-empty list, so any of
     * these can still be null; the dialogs return early on null and findCodeByName returns "" for
     * a null list.
     */
    public List<BottleConvenienceCfgBean.ItemBean> bottleTypeList, jarMediaList, manufacturerList, testUnitList;
    /**
     * Prefixes from the config; showCodePrefixDialog also appends prefixes the user types into the
     * search box, so the list grows during the activity's life.
     */
    public List<String> codePrefixList; // 企业钢码前缀列表
    /**
     * Preference reader used by showPictures to get the base address for server image requests.
     */
    public PrefsHelper urlHelper;
    @BindView(R.id.StraightValve)
    public RadioButton mStraightValve; // 直阀瓶
    @BindView(R.id.angleValve)
    public RadioButton mAngleValve; // 角阀瓶
    /**
     * Built on first use by showCodePrefixDialog and reused, with a fresh adapter and listeners
     * attached each time it opens.
     */
    public SearchDialog codePrefixDialog;
    @BindView(R.id.enterprise_code_prefix)
    public TextView mEnterpriseCodePrefix; // 企业钢码前缀

    @BindView(R.id.gas_bottle_register_clear_label)
    public ImageView mGasBottleRegisterClearLabel;
    @BindView(R.id.gas_bottle_register_scan_label_iv)
    public ImageView mGasBottleRegisterScanLabelIv;
    @BindView(R.id.gas_bottle_register_equipment_type)
    public TextView mGasBottleRegisterEquipmentType; // 设备种类
    @BindView(R.id.gas_bottle_register_bottle_type)
    public TextView mGasBottleRegisterBottleType; // 气瓶种类
    @BindView(R.id.gas_bottle_register_jar_media)
    public TextView mGasBottleRegisterJarMedia; // 充装介质
    @BindView(R.id.gas_bottle_register_have)
    public RadioButton mGasBottleRegisterHave; // 自有
    @BindView(R.id.gas_bottle_register_non_self_owned)
    public RadioButton mGasBottleRegisterNonSelfOwned; // 非自有
    @BindView(R.id.gas_bottle_register_label_et)
    public EditText mGasBottleRegisterLabelEt;
    @BindView(R.id.gas_bottle_register_enterprise_code)
    public EditText mGasBottleRegisterEnterpriseCode;
    @BindView(R.id.gas_bottle_register_create_code)
    public EditText mGasBottleRegisterCreateCode;
    @BindView(R.id.gas_bottle_register_wall_thickness)
    public EditText mGasBottleRegisterWallThickness; // 壁厚
    @BindView(R.id.gas_bottle_register_volume)
    public EditText mGasBottleRegisterVolume; // 容  积
    @BindView(R.id.gas_bottle_register_m_pa)
    public EditText mGasBottleRegisterMPa; // 公称压力
    @BindView(R.id.gas_bottle_register_weight)
    public EditText mGasBottleRegisterWeight; // 重 量
    @BindView(R.id.gas_bottle_register_crate_name)
    public ComboBox mGasBottleRegisterCrateName;
    @BindView(R.id.gas_bottle_register_bottle_mode)
    public TextView mGasBottleRegisterBottleMode; // 瓶型号
    @BindView(R.id.gas_bottle_register_bottle_spec)
    public TextView mGasBottleRegisterBottleSpec; // 瓶规格
    @BindView(R.id.gas_bottle_register_use_limit)
    public EditText mGasBottleRegisterUseLimit; // 使用年限
    @BindView(R.id.gas_bottle_register_test_cycle)
    public EditText mGasBottleRegisterTestCycle; // 检测周期
    @BindView(R.id.gas_bottle_register_register_user_number)
    public EditText mGasBottleRegisterRegisterUserNumber; // 登记证编号
    @BindView(R.id.gas_bottle_register_create_date)
    public TextView mGasBottleRegisterCreateDate; // 制造日期
    @BindView(R.id.gas_bottle_register_use_state)
    public TextView mGasBottleRegisterUseState; // 使用状态
    @BindView(R.id.gas_bottle_register_test_mechanism)
    public ComboBox mGasBottleRegisterTestMechanism;
    @BindView(R.id.gas_bottle_register_last_test_date)
    public TextView mGasBottleRegisterLastTestDate; // 上次检日期
    @BindView(R.id.gas_bottle_register_test_next_date)
    public TextView mGasBottleRegisterTestNextDate; // 下次检日期
    @BindView(R.id.gas_bottle_register_stop_limit_date)
    public TextView mGasBottleRegisterStopLimitDate;
    @BindView(R.id.gas_bottle_register_water_pressure)
    public EditText mGasBottleRegisterWaterPressure; // 水压试验压力
    @BindView(R.id.gas_bottle_safe_test_company)
    public TextView mGasBottleSafeTestCompany;
    @BindView(R.id.gas_bottle_register_test_conclusion)
    public TextView mGasBottleRegisterTestConclusion;
    @BindView(R.id.gas_bottle_register_belong)
    public RadioGroup mGasBottleRegisterBelong;// 是否自有radio
    @BindView(R.id.bottle_type_rg)
    public RadioGroup mBottleTypeRg;// 直阀/角阀radio
    @BindView(R.id.gas_bottle_register_belong_name)
    public EditText mGasBottleRegisterBelongName;
    @BindView(R.id.gas_bottle_register_belong_people_ll)
    public LinearLayout mGasBottleRegisterBelongPeopleLl;
    @BindView(R.id.gas_bottle_register_belong_people)
    public ComboBox mGasBottleRegisterBelongPeople;
    @BindView(R.id.gas_bottle_register_link_phone_ll)
    public LinearLayout mGasBottleRegisterLinkPhoneLl;
    @BindView(R.id.gas_bottle_register_link_phone)
    public EditText mGasBottleRegisterLinkPhone;
    @BindView(R.id.gas_bottle_register_img1)
    public ImageView mGasBottleRegisterImg1;
    @BindView(R.id.gas_bottle_register_remove_img1)
    public ImageView mGasBottleRegisterRemoveImg1;
    @BindView(R.id.gas_bottle_register_img2)
    public ImageView mGasBottleRegisterImg2;
    @BindView(R.id.gas_bottle_register_remove_img2)
    public ImageView mGasBottleRegisterRemoveImg2;
    @BindView(R.id.gas_bottle_register_img3)
    public ImageView mGasBottleRegisterImg3;
    @BindView(R.id.gas_bottle_register_remove_img3)
    public ImageView mGasBottleRegisterRemoveImg3;
    @BindView(R.id.gas_bottle_register_img4)
    public ImageView mGasBottleRegisterImg4;
    @BindView(R.id.gas_bottle_register_remove_img4)
    public ImageView mGasBottleRegisterRemoveImg4;
    @BindView(R.id.gas_bottle_register_submit_ll)
    public LinearLayout mGasBottleRegisterSubmitLl;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.gas_bottle_nfc_code_tv)
    public TextView mGasBottleNfcCodeTv;
    @BindView(R.id.gas_bottle_register_is_clear_bottle_info)
    public CheckBox mGasBottleRegisterIsClearBottleInfo;
    @BindView(R.id.switch_factory)
    public ComboBox mSwitchFactory; // 换瓶厂商
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    // 对应bottlePicture1,bottlePicture2...
    public Map<String, String> pictures = new HashMap<>();

    /**
     * Photo target used on Android 7.0 (API 24) and above; onActivityResult reads this one on
     * those versions.
     */
    public File photoUriFile;
    /**
     * Photo target used below Android 7.0; onActivityResult reads this one and accepts it only
     * with a jpg, jpeg or png ending.
     */
    public File photoFile;
    /**
     * useState is derived in submitBottle: "1" in use, "2" past the next test date, "3" past the
     * invalid date; the model and spec codes are "" while nothing is chosen.
     */
    public String useState = "1", bottleModelCode = "", bottleSpecCode = "";
    /**
     * bottleId is "" for a new bottle and set from a fetched archive; flowStatusCode blocks
     * submission in submitBottle when it is non-empty and not "1".
     */
    public String bottleId = "", flowStatusCode = "";
    /**
     * Names shown in the manufacturer and test unit combo boxes; showConvenienceConfig appends the
     * config names and showManagerData appends a newly typed name after a successful submit.
     */
    public List<String> manufacturerNames = new ArrayList<>(), testUnitNames = new ArrayList<>();
    public String testResultCode = "1"; // 检测结果代码
    public String dateSeparator = "-";
    /**
     * Sent with the submission; the display text set in initView must agree with these defaults
     * because nothing looks them up at start.
     */
    public String equipmentTypeCode = "1"; // 设备种类代码  默认 1 气瓶 2 车用气瓶
    public String bottleTypeCode = "7"; // 气瓶种类代码
    public String jarMediaCode = "1"; // 充装介质代码
    /**
     * Resolved at submit time by findCodeByName from the typed combo text; "" when the name is not
     * in the config list.
     */
    public String manufacturerCode, testUnitCode;
    /**
     * -1 for bottleModelIndex means no model chosen; the other indices start at 0 and serve only
     * as the preselected row in their dialogs.
     */
    public int bottleModelIndex = -1, jarMediaIndex = 0, bottleTypeIndex = 0, equipmentTypeIndex = 0, testResultIndex = 0;
    // 代理商客户相关
    public String agentCustomerId = "";
    /**
     * Customer list from showAgentCustomer; submitBottle searches it by name to fill
     * agentCustomerId.
     */
    public List<AgentCustomerBean.DataBean> agentCustomers;
    /**
     * Created on the first differing NFC read and reused for later replace prompts.
     */
    public ConfirmDialog nfcReplaceDialog;
    /**
     * Set by fillFromLabelInfo; while non-null, updateStopLimitDate stops asking for a manufacture
     * date when the use limit changes with no productionDate.
     */
    public PelriBexInfoBean.DataBean.RowsBean selectedLabelRow; // 当前加载的标签信息
    /**
     * Marks which photo slot the pending camera shot belongs to; showBottlePicture matches 11, 22,
     * 33 or 44 and ignores any other value.
     */
    public int pictureSlot = 0;    // 当前操作的图片位置，为  11,22,33,44
    /**
     * -1 means no spec chosen; checkBottleModelSelected reads it together with bottleSpecCode.
     */
    public int bottleSpecIndex = -1;
    /**
     * All four date fields hold "yyyy-MM-dd" text or "" when unset; the pickers split them on
     * dateSeparator into three numbers, so a value without a day part cannot be used as a picker
     * bound.
     */
    public String productionDate = "";
    public String lastTestDate = "";   // 上次检测日期
    public String nextTestDate = "";   // 下次检测日期
    public String invalidDate = "";    // 失效日期

    @Override
    public int getLayoutId() {
        return R.layout.activity_gas_bottle_register;
    }

    @Override
    public BottleRegisterPresenter createPresenter() {
        // Reuses an existing presenter so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new BottleRegisterPresenter();
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the call is guarded by the same null state that marks registration.
        if (scanReceiver != null) unregisterReceiver(scanReceiver);
    }

    /**
     * Opens the device scanner through ScanConfig with sound, vibration, light, broadcast and
     * continuous modes on, then registers a receiver for the result action; all settings are fixed
     * values passed straight to ScanConfig.
     */
    private void initDeviceScanner() {
        scanner = new ScanConfig(this);
        scanner.open();
        scanner.setOutputMode(1);
        scanner.setSoundEnabled(true);
        scanner.setVibrateEnabled(true);
        scanner.setLightEnabled(true);
        scanner.setTimeout(5);
        scanner.setEndChar(0);
        scanner.setBroadcastEnabled(true);
        scanner.setContinuousEnabled(true);


        // The action added here must equal the one onReceive compares against, or results are
        // dropped.
        deviceScanFilter = new IntentFilter();
        deviceScanFilter.addAction("android.intent.action.SCANRESULT");
        scanReceiver = new ScanResultReceiver();
        registerReceiver(scanReceiver, deviceScanFilter);
    }

    /**
     * Inner (non-static) class so it can reach the activity's presenter and NFC view when a scan
     * arrives.
     */
    public class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d("111", "intent.getAction()-->" + intent.getAction());
            // The decoded text arrives in the "value" extra.
            String result = intent.getStringExtra("value");
            // Action compared case-insensitively; broadcasts with any other action are ignored.
            if ("android.intent.action.SCANRESULT".equalsIgnoreCase(intent.getAction())) {

                Log.e("TTT", result);

                // A non-empty result is looked up together with the current NFC text, the same
                // call used by the manual search and the camera scan; an empty result only shows a
                // decode-failure toast.
                if (result.length() > 0) {
                    presenter.loadPelriBex(result, mGasBottleNfcCodeTv.getText().toString().trim());
                } else {
                    // 扫描失败！
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    @OnClick(value = {R.id.gas_bottle_register_submit_ll, R.id.gas_bottle_register_scan_label_iv,
            R.id.gas_bottle_register_bottle_mode, R.id.gas_bottle_register_bottle_spec, R.id.gas_bottle_register_bottle_type,
            R.id.gas_bottle_register_img1, R.id.gas_bottle_register_img2, R.id.gas_bottle_register_img3, R.id.gas_bottle_register_img4,
            R.id.gas_bottle_register_clear_label, R.id.left_break_tv, R.id.gas_bottle_register_create_date, R.id.gas_bottle_register_stop_limit_date,
            R.id.gas_archives_search_iv, R.id.gas_bottle_register_equipment_type, R.id.gas_bottle_register_test_conclusion, R.id.gas_bottle_register_last_test_date, R.id.gas_bottle_register_jar_media, R.id.gas_bottle_register_test_next_date, R.id.gas_bottle_register_remove_img1, R.id.gas_bottle_register_remove_img2, R.id.gas_bottle_register_remove_img3, R.id.gas_bottle_register_remove_img4, R.id.enterprise_code_prefix})
    public void onViewClicked(View view) {
        // Single dispatcher for every clickable view listed in the annotation; each case either
        // opens a picker or dialog, edits photo slots, or starts a lookup or submission.
        switch (view.getId()) {
            // 按标签号查询
            case R.id.gas_archives_search_iv:
                // The typed label is trimmed and sent with the current NFC code; an empty label
                // stops with a toast and no request.
                String labelNo = mGasBottleRegisterLabelEt.getText().toString().trim();
                if (!TextUtils.isEmpty(labelNo)) {
                    presenter.loadPelriBex(labelNo, mGasBottleNfcCodeTv.getText().toString().trim());
                } else {
                    showToast("标签号不能为空");
                }
                break;

            // 企业钢码前缀
            case R.id.enterprise_code_prefix:
                showCodePrefixDialog();
                break;

            // 扫描标签号
            case R.id.gas_bottle_register_scan_label_iv:
                startScanLabel();
                break;
            // 制造日期
            case R.id.gas_bottle_register_create_date:
                onCreateDateClick();
                break;
            // 使用限制
            case R.id.gas_bottle_register_stop_limit_date:
                onStopLimitDateClick();
                break;

            // 设备种类
            case R.id.gas_bottle_register_equipment_type:
                showEquipmentTypeDialog();
                break;
            // 气瓶种类
            case R.id.gas_bottle_register_bottle_type:
                showBottleTypeDialog();
                break;
            // 充装介质
            case R.id.gas_bottle_register_jar_media:
                showJarMediaDialog();
                break;
            // 瓶型号
            case R.id.gas_bottle_register_bottle_mode:
                showBottleModelDialog();
                break;
            // 瓶规格
            case R.id.gas_bottle_register_bottle_spec:
                // Spec options are filtered from the chosen model's codes, so with no model
                // selected there is nothing to list and the click is refused.
                if (-1 == bottleModelIndex) {
                    showToast("请先选择气瓶型号");
                    return;
                }
                showBottleSpecDialog(true);
                break;
            // 上次检测日期
            case R.id.gas_bottle_register_last_test_date:
                // The last-test picker takes its earliest date from productionDate, so it cannot
                // open before a manufacture month is set.
                if (null != productionDate && !"".equals(productionDate)) {
                    showLastTestDatePicker();
                } else {
                    showToast("请先选择气瓶的制造年月");
                }
                break;
            // 下次检测日期
            case R.id.gas_bottle_register_test_next_date:
                showTestNextDatePicker();
                break;
            // 检测结论
            case R.id.gas_bottle_register_test_conclusion:
                showTestConclusionDialog();
                break;
            // 图片
            case R.id.gas_bottle_register_img1:
                pickPicture1();
                break;
            case R.id.gas_bottle_register_img2:
                pickPicture2();
                break;
            case R.id.gas_bottle_register_img3:
                pickPicture3();
                break;
            case R.id.gas_bottle_register_img4:
                pickPicture4();
                break;
            // 移除标签
            case R.id.gas_bottle_register_clear_label:
                // Clearing the label also drops bottleId, so a later submit carries no existing
                // record id; the other fields keep their values.
                mGasBottleRegisterLabelEt.setText("");
                bottleId = "";
                mGasBottleRegisterClearLabel.setVisibility(View.GONE);
                break;
            case R.id.gas_bottle_register_remove_img1:
                clearPicture1();
                break;
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.gas_bottle_register_submit_ll:
                submitRegister();
                break;
            case R.id.gas_bottle_register_remove_img2:
                clearPicture2();
                break;
            case R.id.gas_bottle_register_remove_img3:
                clearPicture3();
                break;
            case R.id.gas_bottle_register_remove_img4:
                clearPicture4();
                break;
        }
    }

    /**
     * 开始扫描标签号
     */
    public final void startScanLabel() {
        // Request code 10 is the one onActivityResult treats as a label scan; the scanner activity
        // returns the text in its "code" extra.
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 10);
    }

    /**
     * Opens a searchable list of steel code prefixes; it does nothing when the config supplied
     * none, since the prefix label is also hidden in that case.
     */
    public final void showCodePrefixDialog() {
        if (null == codePrefixList || codePrefixList.size() <= 0) {
            return;
        }
        if (null == codePrefixDialog) {
            codePrefixDialog = new SearchDialog(this);
        }
        codePrefixDialog.setTitle("请选择企业钢码前缀");

        TextListAdapter adapter = new TextListAdapter(this, codePrefixList);
        codePrefixDialog.getResultList().setAdapter(adapter);
        codePrefixDialog.showLoading(false);
        // Text typed in the search box is added to the shared prefix list when not already
        // present, then shown as a new row; a duplicate is ignored.
        codePrefixDialog.setListener((text -> {
            if (!codePrefixList.contains(text)) {
                codePrefixList.add(text);
                adapter.notifyItemInserted(codePrefixList.size() - 1);
            }
        }));
        // Tapping a row sets the prefix label, which submitRegister later reads as steelNoCode.
        adapter.setOnItemClickListener((index, text) -> {
            mEnterpriseCodePrefix.setText(text);
            codePrefixDialog.dismiss();
        });
        codePrefixDialog.show();
    }

    /**
     * 清除第一张图片
     */
    public final void clearPicture1() {
        // Removing the key makes submitRegister stop with the first-photo toast until a new shot
        // is taken; the image is cleared and the slot's placeholder background restored.
        pictures.remove("bottlePicture1");
        mGasBottleRegisterRemoveImg1.setVisibility(View.GONE);
        mGasBottleRegisterImg1.setImageDrawable(null);
        mGasBottleRegisterImg1.setBackgroundResource(R.mipmap.bottle_label_tack_pic);
    }

    /**
     * 清除第二张图片
     */
    public final void clearPicture2() {
        // Same as clearPicture1 for slot 2, restoring that slot's own placeholder.
        pictures.remove("bottlePicture2");
        mGasBottleRegisterRemoveImg2.setVisibility(View.GONE);
        mGasBottleRegisterImg2.setImageDrawable(null);
        mGasBottleRegisterImg2.setBackgroundResource(R.mipmap.enterprise_code_tack_pic);
    }

    /**
     * 清除第三张图片
     */
    public final void clearPicture3() {
        // Same as clearPicture1 for slot 3, restoring that slot's own placeholder.
        pictures.remove("bottlePicture3");
        mGasBottleRegisterRemoveImg3.setVisibility(View.GONE);
        mGasBottleRegisterImg3.setImageDrawable(null);
        mGasBottleRegisterImg3.setBackgroundResource(R.mipmap.bottle_tack_pin);
    }

    /**
     * 清除第四张图片
     */
    public final void clearPicture4() {
        // Same as clearPicture1 for slot 4, restoring that slot's own placeholder.
        pictures.remove("bottlePicture4");
        mGasBottleRegisterRemoveImg4.setVisibility(View.GONE);
        mGasBottleRegisterImg4.setImageDrawable(null);
        mGasBottleRegisterImg4.setBackgroundResource(R.mipmap.photo_add);
    }


    @Override
    public void initView() {
        LinkedHashMap<String, Object> map1 = new LinkedHashMap<String, Object>();
        LinkedHashMap<String, Object> map2 = new LinkedHashMap<String, Object>();

        // These three loads answer through showConvenienceConfig, showManufacturers and
        // showAgentCustomer; the three getters below return their lists directly.
        presenter.loadConvenienceCfg();
        presenter.loadManufacturers();
        presenter.loadAgentCustomers();
        bottleModelList = presenter.getBottleModels();
        equipmentTypeList = presenter.getEquipmentTypes();
        testResultList = presenter.getTestResults();
        // Default display texts for equipment type, bottle type, jar media, test result and use
        // state; they pair with the default code fields declared above.
        mGasBottleRegisterEquipmentType.setText("气瓶");
        mGasBottleRegisterBottleType.setText("液化石油气钢瓶");
        mGasBottleRegisterJarMedia.setText("液化石油气");
        mGasBottleRegisterTestConclusion.setText("合格");
        mGasBottleRegisterUseState.setText("在用");
        // Starts as self-owned, which keeps the customer and phone rows hidden through the belong
        // listener set in initData.
        mGasBottleRegisterBelong.check(mGasBottleRegisterHave.getId());
        // The owner name is the organisation name and is made non-editable; submitBottle matches
        // this text against the agent customer names.
        mGasBottleRegisterBelongName.setText(OrgSession.getOrgName());
        mGasBottleRegisterBelongName.setCursorVisible(false);
        mGasBottleRegisterBelongName.setFocusable(false);
        NfcTool nfcTool = new NfcTool(this);
    }

    @Override
    public void initData() {
        // The use limit accepts 1 to 15 at start; showCreateDatePicker narrows it to 1 to 12 for
        // bottles made after March 2007.
        mGasBottleRegisterUseLimit.setFilters(new InputFilter[]{new InputRangeFilter("1", "15")});
        // Every change to the use limit, including setText calls from code such as
        // showCreateDatePicker, fillFromLabelInfo and resetForm, runs updateStopLimitDate.
        mGasBottleRegisterUseLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateStopLimitDate(s);
            }
        });
        // A change to the test cycle recalculates the next test date only when the cycle is
        // non-empty and a last test date exists; the "4" and "5" set by showBottleSpecDialog and
        // applyBottleModelDefaults also trigger it.
        mGasBottleRegisterTestCycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString()) && null != lastTestDate && !"".equals(lastTestDate)) {
                    recalcNextTestDate();
                }
            }
        });
        // Non-self-owned shows the customer and phone rows; self-owned only hides them, and
        // submitRegister still reads both fields either way.
        mGasBottleRegisterBelong.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.gas_bottle_register_have:
                    mGasBottleRegisterBelongPeopleLl.setVisibility(View.GONE);

                    mGasBottleRegisterLinkPhoneLl.setVisibility(View.GONE);
                    break;
                case R.id.gas_bottle_register_non_self_owned:
                    mGasBottleRegisterBelongPeopleLl.setVisibility(View.VISIBLE);
                    mGasBottleRegisterLinkPhoneLl.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // For YSP35.5 models without 港 in the name, switching valve type resets the weight to that
        // type's default: straight 17.4 and angle 16.5, each inside its checkBottleWeight range
        // (17.0–17.7 and 15.3–17.4).
        mBottleTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String bottleModelName = mGasBottleRegisterBottleMode.getText().toString().trim();
                switch (checkedId) {
                    case R.id.StraightValve:
                        if (bottleModelName.contains("YSP35.5") && !bottleModelName.contains("港")) {
                            mGasBottleRegisterWeight.setText("17.4");
                        }
                        break;
                    case R.id.angleValve: // YSP35.5 的角阀瓶重量
                        if (bottleModelName.contains("YSP35.5") && !bottleModelName.contains("港")) {
                            mGasBottleRegisterWeight.setText("16.5");
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initComponents() {
        // Binding has to come first; every line after it touches bound view fields.
        ButterKnife.bind(this);
        urlHelper = new PrefsHelper();
        // A local lookup of the title view; the text comes from the launching intent's "title"
        // extra.
        TextView mTitleTv = findViewById(R.id.title_tv);
        mTitleTv.setText(getIntent().getStringExtra("title"));
        // Restricts the numeric fields to decimal input, which lets checkBottleWeight parse the
        // weight with Double.parseDouble.
        ScreenUtil.limitDecimalInput(mGasBottleRegisterWeight);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterMPa);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterWaterPressure);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterVolume);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterWallThickness);
        // Straight valve checked and the radio group hidden by default; applyBottleModelDefaults
        // shows the group only for YSP35.5 and then switches to angle.
        mStraightValve.setChecked(true);
        mBottleTypeRg.setVisibility(View.GONE);  //现在默认一进来为直阀瓶
        mGasBottleRegisterCrateName.setEnable(false);
        mGasBottleRegisterTestMechanism.setEnable(false);
        // Only devices flagged by DeviceUtils get the hardware scanner; elsewhere scanner and
        // scanReceiver stay null.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            initDeviceScanner();
        }
    }

    /**
     * 选择制造年月
     */
    public final void onCreateDateClick() {
        // The keyboard is hidden first so it does not cover the picker.
        hideKeyboard();
        showCreateDatePicker();
    }

    /**
     * 选择使用限制
     */
    public final void onStopLimitDateClick() {
        // The use-limit picker's earliest date is parsed from lastTestDate, so it needs that date
        // set.
        if (lastTestDate != null && !"".equals(lastTestDate)) {
            showStopLimitDatePicker();
        } else {
            showToast("请先选择上次检测日期");
        }
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // getSystemService can return null, hence the check before hiding the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 显示制造日期选择器
     */
    public final void showCreateDatePicker() {
        // Year-and-month picker for the manufacture date, limited to the first day of the month
        // fifteen years back up to the first day of the current month.
        final Calendar selectedDate = Calendar.getInstance();
        // 系统当前时间
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH) + 1;
        // Calendar months are zero-based, so the one-based month is reduced by 1 when setting the
        // dates.
        selectedDate.set(year, month - 1, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(year - 15, month - 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, 1); // 最多可选当月
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> {
            String selectedDateStr = DateUtil.formatMonthStart(date);
            // productionDate must be set before the use-limit text is changed below, because that
            // change runs updateStopLimitDate, which reads productionDate.
            productionDate = selectedDateStr;
            mGasBottleRegisterCreateDate.setText(DateUtil.formatDate(date, "yyyy-MM"));
            // Year and month are read by position from the "yyyy-MM-dd" string, characters 0–3 and
            // 5–6.
            int selYear = Integer.parseInt(selectedDateStr.substring(0, 4));
            int selMonth = Integer.parseInt(selectedDateStr.substring(5, 7));

            // 2007年3月及以前制造的使用年限为15年，之后为12年
            boolean condition = (selYear <= 2007 && (selYear != 2007 || selMonth <= 3));
            // True for March 2007 or earlier: 2007-03 and 2006-11 give 15 years, 2007-04 gives 12;
            // the use-limit filter, use limit, stop-limit text and invalidDate all follow this
            // choice.
            if (condition) {//按照条件设置状态
                mGasBottleRegisterUseLimit.setFilters(new InputFilter[]{new InputRangeFilter("1", "15")});
            } else {//按照条件设置状态
                mGasBottleRegisterUseLimit.setFilters(new InputFilter[]{new InputRangeFilter("1", "12")});
            }
            // This setText fires the use-limit watcher, which already recomputes the stop-limit
            // date; the two lines after it write the same production-plus-years result directly.
            mGasBottleRegisterUseLimit.setText(condition ? "15" : "12");
            mGasBottleRegisterStopLimitDate.setText(condition ? DateUtil.addYearsToMonth(date, 15) : DateUtil.addYearsToMonth(date, 12));
            invalidDate = condition ? DateUtil.addYearsToDate(date, 15) : DateUtil.addYearsToDate(date, 12);
            // With a test cycle entered, production date plus cycle is a candidate next test date;
            // when getMonthDifference from now to that date is positive the last test date is
            // cleared, otherwise the production month becomes the last test, the next test is
            // production plus cycle, and the manufacturer name is copied into the test unit.
            String cycle = mGasBottleRegisterTestCycle.getText().toString().trim();
            if (!"".equals(cycle)) {
                int testCycle = Integer.parseInt(cycle);
                String nextTestDateTemp = DateUtil.addYearsToString("yyyy-MM-dd", productionDate, testCycle);
                int count = DateUtil.getMonthDifference(DateUtil.getCurrentDateTime(), nextTestDateTemp);
                if (count > 0) {
                    mGasBottleRegisterLastTestDate.setText("");
                    this.lastTestDate = "";
                } else {
                    mGasBottleRegisterLastTestDate.setText(DateUtil.formatDate(date, "yyyy-MM"));
                    this.lastTestDate = productionDate;
                    // 计算下次检测日期
                    mGasBottleRegisterTestNextDate.setText(DateUtil.addYearsToMonth(date, testCycle));
                    nextTestDate = DateUtil.addYearsToDate(date, testCycle);
                    mGasBottleRegisterTestMechanism.setText(mGasBottleRegisterCrateName.getText());
                }
            }
        });
        // Only the year and month wheels are shown; day, hour, minute and second are hidden.
        pickerView.setType(new boolean[]{true, true, false, false, false, false});
        pickerView.setDate(selectedDate).setRangDate(startDate, endDate);
        pickerView.build().show();
    }

    /**
     * 显示上次检测日期选择器
     */
    public final void showLastTestDatePicker() {
        // Picker for the last test month, ranging from the full production date up to the first
        // day of the current month.
        Calendar selectedDate = Calendar.getInstance();
        // 系统当前时间
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH) + 1;

        // 起始时间
        String[] create_date = productionDate.split(dateSeparator);
        // productionDate is split into three numbers, so a value missing its day part makes this
        // index lookup fail.
        int start_year = Integer.parseInt(create_date[0]);
        int start_month = Integer.parseInt(create_date[1]);
        int start_day = Integer.parseInt(create_date[2]);
        Calendar startDate = Calendar.getInstance();
        startDate.set(start_year, start_month - 1, start_day);

        Calendar endDate = Calendar.getInstance();
        // 最多可选当月
        endDate.set(year, month - 1, 1);
        // The chosen month is stored as its first day and the next test date is recalculated from
        // it.
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> {
            String selectedDateStr = DateUtil.formatMonthStart(date);
            lastTestDate = selectedDateStr;
            mGasBottleRegisterLastTestDate.setText(DateUtil.formatDate(date, "yyyy-MM"));
            // 计算下次检测日期
            recalcNextTestDate();
        });
        pickerView.setType(new boolean[]{true, true, false, false, false, false});
        pickerView.setDate(selectedDate).setRangDate(startDate, endDate);
        pickerView.build().show();
    }

    /**
     * 显示下次检测日期选择器
     */
    public final void showTestNextDatePicker() {
        // Picker for the next test month; its range starts at lastTestDate and its end depends on
        // the model.
        if (null == lastTestDate || "".equals(lastTestDate)) {
            showToast("请先选择上检日期");
            return;
        }
        String[] last_test_date = lastTestDate.split(dateSeparator);
        int start_year = Integer.parseInt(last_test_date[0]);
        int start_month = Integer.parseInt(last_test_date[1]);
        int start_day = Integer.parseInt(last_test_date[2]);
        Calendar startDate = Calendar.getInstance();
        startDate.set(start_year, start_month - 1, start_day);

        // Models without 港 need invalidDate as the upper bound, so the picker refuses to open
        // without it; for 港 models an empty invalidDate is allowed.
        if (TextUtils.isEmpty(invalidDate) && !mGasBottleRegisterBottleMode.getText().toString().trim().contains("港")) {
            showToast("请先选择使用限制");
            return;
        }
        // When invalidDate is empty (a 港 model) lastTestDate is split instead, only so the three
        // numbers parse; the 港 branch below ignores them.
        String[] invalid_date = (TextUtils.isEmpty(invalidDate) ? lastTestDate : invalidDate).split(dateSeparator);
        int end_year = Integer.parseInt(invalid_date[0]);
        int end_month = Integer.parseInt(invalid_date[1]);
        int end_day = Integer.parseInt(invalid_date[2]);
        Calendar endDate = Calendar.getInstance();
        // 港 models end at last test plus the test cycle in years, e.g. a last test on Y-05-01 with
        // cycle 5 ends at (Y+5)-05-01; other models end at invalidDate.
        if (mGasBottleRegisterBottleMode.getText().toString().trim().contains("港")) {
            endDate.set(start_year + Integer.parseInt(mGasBottleRegisterTestCycle.getText().toString().trim()),
                    start_month - 1, start_day);
        } else {
            endDate.set(end_year, end_month - 1, end_day);
        }
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> {
            String selectedDateStr = DateUtil.formatMonthStart(date);
            // 下次检测日期
            nextTestDate = selectedDateStr;
            mGasBottleRegisterTestNextDate.setText(DateUtil.formatDate(date, "yyyy-MM"));
        });
        pickerView.setType(new boolean[]{true, true, false, false, false, false});
        // The picker opens on its latest allowed month.
        pickerView.setDate(endDate).setRangDate(startDate, endDate);
        pickerView.build().show();
    }

    /**
     * 显示使用限制时间选择器
     */
    public final void showStopLimitDatePicker() {
        // 失效时间
        String invalidDateTemp = DateUtil.addYearsToDate(DateUtil.parseDate("yyyy-MM-dd", productionDate),
                Integer.parseInt(mGasBottleRegisterUseLimit.getText().toString().trim()));
        // The latest selectable date is production date plus the use limit in years, computed
        // above; both productionDate and the use-limit text have to be present for that to parse.
        String[] invalid_date = invalidDateTemp.split(dateSeparator);
        // 可选的最小日期
        String[] invalid_date2 = lastTestDate.split(dateSeparator);
        int end_year = Integer.parseInt(invalid_date[0]);
        int end_month = Integer.parseInt(invalid_date[1]);
        int end_day = Integer.parseInt(invalid_date[2]);

        int start_year = Integer.parseInt(invalid_date2[0]);
        int start_month = Integer.parseInt(invalid_date2[1]);
        int start_day = Integer.parseInt(invalid_date2[2]);
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable date is the last test date.
        startDate.set(start_year, start_month - 1, start_day);

        Calendar endDate = Calendar.getInstance();
        endDate.set(end_year, end_month - 1, end_day);
        // The chosen month becomes invalidDate, and the next test date is recalculated because
        // recalcNextTestDate caps it at invalidDate.
        TimePickerBuilder pickerView = new TimePickerBuilder(this, (date, v) -> {
            String selectedDateStr = DateUtil.formatMonthStart(date);
            invalidDate = selectedDateStr;
            mGasBottleRegisterStopLimitDate.setText(DateUtil.formatDate(date, "yyyy-MM"));
            // 失效日期变化后重新计算下次检测日期
            recalcNextTestDate();
        });
        pickerView.setType(new boolean[]{true, true, false, false, false, false});
        pickerView.setDate(endDate).setRangDate(startDate, endDate);
        pickerView.build().show();
    }

    /**
     * 提交气瓶备案
     */
    public final void submitRegister() {
        // ClickThrottle drops taps that come too soon after the previous one, so a double tap does
        // not submit twice.
        if (!ClickThrottle.isIntervalPassed()) {
            return;
        }
        // "1" for self-owned, "0" otherwise.
        String belong = mGasBottleRegisterHave.isChecked() ? "1" : "0";
        String crate_name = mGasBottleRegisterCrateName.getText().trim();
        // The code is resolved before the empty-name check; a name not in the config list gives
        // "".
        manufacturerCode = findCodeByName(manufacturerList, crate_name);
        if ("".equals(crate_name)) {
            showToast("请输入制造单位名称");
            mGasBottleRegisterCrateName.requestFocus();
            return;
        }

        // 检查型号/规格
        if (checkBottleModelSelected()) return;
        // 检查重量
        if (!checkBottleWeight()) return;

        // Of the two checks above, checkBottleModelSelected returns true to stop, while
        // checkBottleWeight returns false to stop.
        String test_mechanism = mGasBottleRegisterTestMechanism.getText().trim();
        testUnitCode = findCodeByName(testUnitList, test_mechanism);
        String use_limit = mGasBottleRegisterUseLimit.getText().toString().trim();
        // validateBottleForm returns "" when the form passes and a message otherwise; any message
        // stops the submit here.
        String validationMsg = presenter.validateBottleForm(
                productionDate, bottleModelCode, bottleSpecCode, testResultCode, test_mechanism, lastTestDate, nextTestDate, pictures.get("bottlePicture1"));
        if (!"".equalsIgnoreCase(validationMsg)) {
            showToast(validationMsg);
            return;
        }
        String label_no = mGasBottleRegisterLabelEt.getText().toString().trim();
        String bottle_no = mGasBottleRegisterCreateCode.getText().toString().trim();
        // 企业钢印号
        String enterprise_steel_no = mGasBottleRegisterEnterpriseCode.getText().toString().trim();
        // A label is required, and at least one of factory number or enterprise steel code must be
        // filled.
        if ("".equalsIgnoreCase(label_no)) {
            showToast("气瓶标签不能为空");
            mGasBottleRegisterLabelEt.requestFocus();
            return;
        } else if (TextUtils.isEmpty(enterprise_steel_no) && TextUtils.isEmpty(bottle_no)) {
            mGasBottleRegisterCreateCode.requestFocus();
            showToast("请输入出厂编号或企业钢码");
            return;
        }
        String test_cycle = mGasBottleRegisterTestCycle.getText().toString().trim();
        if ("".equalsIgnoreCase(test_cycle)) {
            showToast("请输入检测周期");
            return;
        }
        // Only a missing key fails this check; a slot that showPictures filled with "" passes it.
        if (pictures.get("bottlePicture1") == null) {
            showToast("第一张图片不能为空");
            return;
        }
        // 送检单位
        String safe_test_company = mGasBottleSafeTestCompany.getText().toString().trim();
        // 使用人
        String goods_owner = mGasBottleRegisterBelongName.getText().toString().trim();
        // 本体质量
        String weight = mGasBottleRegisterWeight.getText().toString().trim();
        // 公称压力
        String nominal_pressure = mGasBottleRegisterMPa.getText().toString().trim();
        // 公称容积
        String nominal_volume = mGasBottleRegisterVolume.getText().toString().trim();
        // 水压试验压力
        String test_pressure = mGasBottleRegisterWaterPressure.getText().toString().trim();
        //壁厚
        String wall_thickness = mGasBottleRegisterWallThickness.getText().toString().trim();
        // 登记证号
        String register_user_number = mGasBottleRegisterRegisterUserNumber.getText().toString().trim();
        // 非自有客户姓名
        String propOwnerName = mGasBottleRegisterBelongPeople.getText().toString().trim();
        // 非自有客户电话
        String propOwnerPhone = mGasBottleRegisterLinkPhone.getText().toString().trim();
        // 钢码前缀
        String steelNoCode = mEnterpriseCodePrefix.getText().toString().trim();
        // 瓶型号
        String model = mGasBottleRegisterBottleMode.getText().toString().trim();
        // NFC编码
        String nfcNo = mGasBottleNfcCodeTv.getText().toString().trim();
        // steelType defaults to "1"; names containing YSP118 without 港 (YSP118-II included) send
        // "", and YSP35.5 without 港 sends "0" for straight valve and "1" for angle.
        String steelType = "1";
        // For 港 models invalidDate is emptied here; submitBottle then replaces it with a fixed far
        // date before parsing.
        if (model.contains("港")) {
            invalidDate = "";
        }
        String bottleModelName = mGasBottleRegisterBottleMode.getText().toString().trim();
        if (bottleModelName.contains("YSP118") && !bottleModelName.contains("港")) {
            steelType = "";
        } else if (bottleModelName.contains("YSP35.5") && !bottleModelName.contains("港")) {
            steelType = mStraightValve.isChecked() ? "0" : "1";
        }
        submitBottle(nfcNo, belong, crate_name, test_mechanism, validationMsg, label_no,
                bottle_no, enterprise_steel_no, test_cycle, safe_test_company, goods_owner,
                weight, nominal_pressure, nominal_volume, test_pressure, wall_thickness,
                register_user_number, propOwnerName, propOwnerPhone, steelNoCode, steelType);
    }

    /**
     * 检查瓶体重量是否在所选型号的误差范围内
     */
    public final boolean checkBottleWeight() {
        // Returns false and shows a toast when the weight is empty or outside the chosen model's
        // range; names not listed, such as the forklift models, always pass.
        String weightText = mGasBottleRegisterWeight.getText().toString();
        if ("".equals(weightText)) {
            showToast("瓶体重量不能为空");
            return false;
        }
        // The text comes from a decimal-limited field, so parseDouble receives digits and a point.
        double weight = Double.parseDouble(weightText);
        // bottleModelIndex must already point at a model; checkBottleModelSelected runs before
        // this in submitRegister.
        String bottleModelName = bottleModelList.get(bottleModelIndex).getEnumerVaName();
        switch (bottleModelName) {
            case "YSP4.7":
                return isWeightInRange(weight, 3.1, 3.8);
            case "YSP12":
                return isWeightInRange(weight, 6.0, 7.0);
            case "YSP23.5":
                return isWeightInRange(weight, 11.0, 15.0);
            case "YSP26.2":
                return isWeightInRange(weight, 11.0, 15.0);
            case "YSP35.5":
                // YSP35.5 has two ranges by valve type: straight 17.0–17.7, angle 15.3–17.4, so
                // 17.5 passes as straight and fails as angle.
                if (mStraightValve.isChecked()) {
                    return isWeightInRange(weight, 17.0, 17.7);
                }
                return isWeightInRange(weight, 15.3, 17.4);
            case "YSP118":
            case "YSP118-II":
                return isWeightInRange(weight, 44.0, 49.0);
            case "港YSP12":
                return isWeightInRange(weight, 6.0, 8.0);
            case "港YSP23.8":
                return isWeightInRange(weight, 11.0, 16.0);
            case "港YSP23.5":
                return isWeightInRange(weight, 11.0, 16.0);
            case "港YSP32.2":
                return isWeightInRange(weight, 15.0, 18.0);
            case "港YSP35.5":
                return isWeightInRange(weight, 15.0, 18.0);
            case "港YSP52.4":
                return isWeightInRange(weight, 21.0, 25.0);
            case "港YSP108":
                return isWeightInRange(weight, 41.0, 45.0);
            default:
                return true;
        }
    }

    /**
     * 判断重量是否在范围内，超出时提示并定位到重量输入框
     */
    public final boolean isWeightInRange(double weight, double min, double max) {
        // Both ends are inclusive: with range 6.0–7.0, weights 6.0 and 7.0 pass and 7.1 fails.
        if (!(weight < min) && !(weight > max)) {
            return true;
        }
        // On failure the weight field takes focus so the user can correct it at once.
        showToast("瓶体重量超过误差范围");
        mGasBottleRegisterWeight.requestFocus();
        return false;
    }

    /**
     * 检查是否已选择型号/规格
     */
    public final boolean checkBottleModelSelected() {
        // Returns true when a toast was shown and submit must stop; when the model code is empty
        // but an index exists, the code is filled from the list at that index.
        if ("".equals(bottleModelCode)) {
            if (bottleModelIndex == -1) {
                showToast("请选择气瓶型号");
                return true;
            }
            bottleModelCode = bottleModelList.get(bottleModelIndex).getValueCode();
        } else if ("".equals(bottleSpecCode) && bottleSpecIndex == -1) {
            showToast("请选择气瓶规格");
            return true;
        }
        return false;
    }

    /**
     * @param nfcNo         NFC编码
     * @param belong        BottleOwner：气瓶归属
     * @param crate_name    制造单位名称
     * @param test_name     检测单位名称
     * @param validationMsg 校验信息
     * @param label_no      气瓶标签号
     * @param bottle_no     气瓶出厂编号
     * @param test_cycle    检测周期
     * @param test_company  送检单位
     * @param goods_owner   货物所有人
     * @param weight        本体质量
     * @param mPa           公称压力
     * @param volume        公称容积
     * @param register_num  登记证号
     * @param mPropOwnerNam 非自有客户姓名
     * @param mPropOwnerph  非自有客户电话
     * @param steelNoCode   企业钢码前缀
     */
    public final void submitBottle(String nfcNo, String belong, String crate_name, String test_name, String validationMsg,
                              String label_no, String bottle_no, String enterprise_steel_no, String test_cycle,
                              String test_company, String goods_owner, String weight, String mPa, String volume,
                              String water_test_pressure, String wall_thickness, String register_num,
                              String mPropOwnerNam, String mPropOwnerph, String steelNoCode, String steelType) {
        // Submits with a derived use state: 港 models get invalidDate "2100-01-01" and an empty use
        // limit before the dates are compared.
        String model = mGasBottleRegisterBottleMode.getText().toString().trim();
        String use_limit = mGasBottleRegisterUseLimit.getText().toString().trim();
        if (model.contains("港")) {
            invalidDate = "2100-01-01";
            use_limit = "";
        }
        // Use state: now on or after invalidDate gives "3"; otherwise now on or after nextTestDate
        // gives "2"; otherwise "1". Both dates must parse as yyyy-MM-dd.
        Date nowDate = new Date(System.currentTimeMillis());
        Date invalidDate1 = DateUtil.parseDate("yyyy-MM-dd", invalidDate);
        if (nowDate.getTime() >= invalidDate1.getTime()) {
            useState = "3";
            mGasBottleRegisterUseState.setText("报废");
        } else {
            // 如果当前日期在下次检测日期之前，则说明它是在用，否则为过期未检
            Date nowDate2 = new Date(System.currentTimeMillis());
            Date nextDate2 = DateUtil.parseDate("yyyy-MM-dd", nextTestDate);
            if (nowDate2.getTime() >= nextDate2.getTime()) {
                useState = "2";
                mGasBottleRegisterUseState.setText("过期未检");
            } else {
                useState = "1";
                mGasBottleRegisterUseState.setText("在用");
            }
        }
        // 根据归属名称获取客户id
        this.agentCustomerId = "";
        // The owner text (the organisation name) is matched against the agent customer names; the
        // last match sets agentCustomerId, which stays "" with no list, an empty name or no match.
        if (agentCustomers != null && !TextUtils.isEmpty(goods_owner)) {
            for (int i = 0; i < agentCustomers.size(); i++) {
                AgentCustomerBean.DataBean dataBean = agentCustomers.get(i);
                if (goods_owner.equals(dataBean.getName())) {
                    this.agentCustomerId = dataBean.getId();
                }
            }
        }
        if ("".equals(validationMsg)) {
            // flowStatusCode comes from a fetched archive: "" for a new bottle, and only "1" lets
            // an existing record be changed.
            String switchFactory;

            // 流转状态非空且不为 1 时不允许修改
            if (!"".equalsIgnoreCase(flowStatusCode) && !"1".equalsIgnoreCase(flowStatusCode)) {
                showResultMessage("该标签已使用,无法修改");
            } else {
                // The loading view stays up until showManagerData or showManagerError dismisses
                // it.
                showLoading("正在提交....");
                switchFactory = mSwitchFactory.getText().toString().trim();
                // The task runs on the shared pool with this activity and every form value,
                // including the replacement manufacturer name read just above.
                ThreadPool.SingletonHolder.instance.execute(new SubmitBottleTask(this, nfcNo, crate_name, bottle_no,
                        enterprise_steel_no, weight, belong, goods_owner, test_company, mPa, volume,
                        water_test_pressure, wall_thickness, use_limit, test_cycle, test_name, register_num,
                        label_no, mPropOwnerNam, mPropOwnerph, steelNoCode, steelType, switchFactory));
            }
        } else {
            showToast(validationMsg);
        }
    }

    /**
     * @param nfcNo              NFC编码
     * @param belong             BottleOwner：气瓶归属
     * @param crate_name         制造单位
     * @param test_name          检测单位
     * @param label_no           气瓶标签号
     * @param bottle_no          气瓶出厂编号
     * @param wall_thickness     气瓶壁厚
     * @param test_cycle         检测周期
     * @param test_company       送检单位
     * @param goods_owner        使用人
     * @param weight             本体质量
     * @param mPa                公称压力
     * @param volume             公称容积
     * @param water_test_pressure水压试验压力
     * @param register_num       登记证号
     * @param mPropOwnerNam      非自有客户姓名
     * @param mPropOwnerph       非自有客户电话
     * @param use_limit          使用年限
     */
    public void uploadBottle(String nfcNo, String belong, String crate_name, String test_name, String label_no,
                             String bottle_no, String enterprise_steel_no, String test_cycle, String test_company,
                             String goods_owner, String weight, String mPa, String volume,
                             String water_test_pressure, String wall_thickness, String register_num,
                             String mPropOwnerNam, String mPropOwnerph, String steelNoCode, String use_limit, String switchFactory, String steelType) {
        // Forwards the given values together with the activity's own state: the date fields,
        // model, spec, media and type codes, useState, bottleId, agentCustomerId, the photo map
        // and the resolved manufacturer and test unit codes. Those fields are the ones
        // submitBottle and submitRegister set, so they must be current when this runs.
        presenter.submitBottle(nfcNo, crate_name, productionDate, bottle_no, enterprise_steel_no, bottleModelCode, bottleSpecCode,
                weight, belong, goods_owner, test_company, jarMediaCode, mPa, volume,
                water_test_pressure, wall_thickness, invalidDate, use_limit, test_cycle, lastTestDate,
                testResultCode, test_name, nextTestDate, invalidDate, useState, register_num,
                label_no, bottleId, mPropOwnerNam, mPropOwnerph, steelNoCode, steelType, switchFactory, agentCustomerId,
                pictures, equipmentTypeCode, bottleTypeCode, manufacturerCode, testUnitCode);
    }

    @Override
    public void showManagerResult(String resultStr, String nfcNo) {
        // A result starting with "-1:" is an error whose message is shown without that prefix;
        // with no NFC code the result is treated as a label and looked up, otherwise the form is
        // cleared and filled with the NFC code and label.
        if (resultStr.contains("-1:")) {
            showToast(resultStr.replace("-1:", ""));
        } else if (TextUtils.isEmpty(nfcNo)) {
            presenter.loadSimpleLabel(resultStr, UserSession.getUserCode());
        } else {
            // The NFC and label texts are written after clearBottleInfo because that method
            // empties the NFC field when the keep checkbox is unchecked.
            clearBottleInfo(); // 清除信息，并检查型号以及规格
            mGasBottleNfcCodeTv.setText(nfcNo);
            mGasBottleRegisterLabelEt.setText(resultStr);
        }
    }

    /**
     * 根据型号/规格，自动填充
     *
     * @param bottleModel 气瓶名称，用于判断气瓶重量
     */
    public final void applyBottleModelDefaults(String bottleModel) {
        // Maps the model name to this method's own index numbering, separate from bottleModelList
        // positions, then fills wall thickness, volume and weight defaults for it.
        int bModelIndex = -1;// 型号对应的int索引
        mGasBottleRegisterWallThickness.setText("");
        mGasBottleRegisterVolume.setText("");
        // Starts each call from a hidden valve group and cleared thickness and volume, so a model
        // without defaults does not keep the previous model's numbers.
        mBottleTypeRg.setVisibility(View.GONE); //只有35.5的才可以选择,其他都隐藏
        mStraightValve.setText("直阀瓶");
        mAngleValve.setText("角阀瓶");

        switch (bottleModel) {
            case "YSP4.7":
                bModelIndex = 0;
                break;
            case "YSP12":
                bModelIndex = 1;
                break;
            case "YSP23.5":
                bModelIndex = 2;
                break;
            case "YSP26.2":
                bModelIndex = 3;
                break;
            case "YSP35.5":
                bModelIndex = 4;
                break;
            case "YSP118":
                bModelIndex = 5;
                break;
            case "YSP118-II":
                bModelIndex = 6;
                break;
            case "港YSP12":
                bModelIndex = 7;
                break;
            case "港YSP23.8":
                bModelIndex = 8;
                break;
            case "港YSP23.5":
                bModelIndex = 9;
                break;
            case "港YSP32.2":
                bModelIndex = 10;
                break;
            case "港YSP35.5":
                bModelIndex = 11;
                break;
            case "港YSP52.4":
                bModelIndex = 12;
                break;
            case "港YSP108":
                bModelIndex = 13;
                break;
            case "35L叉车气":
                bModelIndex = 14;
                break;
            case "50L叉车气":
                bModelIndex = 15;
                break;
        }
        switch (bModelIndex) {
            case 0:
                // 壁厚
                mGasBottleRegisterWallThickness.setText(String.valueOf(1.6));
                // 容积
                mGasBottleRegisterVolume.setText(String.valueOf(4.7));
                mGasBottleRegisterWeight.setText(String.valueOf(3.4));
                break;
            case 1:
                // 壁厚
                mGasBottleRegisterWallThickness.setText(String.valueOf(2));
                // 容积
                mGasBottleRegisterVolume.setText(String.valueOf(12));
                // YSP12 weighs 6.5 or 7 depending on OrgSession.isValidSwitchOrgCode(); both lie
                // within checkBottleWeight's 6.0–7.0 range.
                if (OrgSession.isValidSwitchOrgCode()) {
                    mGasBottleRegisterWeight.setText(String.valueOf(6.5));
                } else {
                    mGasBottleRegisterWeight.setText(String.valueOf(7));
                }
                break;
            case 2:
                // 壁厚
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.5));
                // 容积
                mGasBottleRegisterVolume.setText(String.valueOf(23.5));
                mGasBottleRegisterWeight.setText(String.valueOf(13));
                break;
            case 3:
                // 壁厚
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.4));
                // 容积
                mGasBottleRegisterVolume.setText(String.valueOf(26.2));
                mGasBottleRegisterWeight.setText(String.valueOf(15));
                break;
            case 4:
                // Checking angle here fires the valve listener, which sets 16.5 when the model
                // text contains YSP35.5; the next lines set the same defaults directly.
                mBottleTypeRg.setVisibility(View.VISIBLE);//只有35.5的才可以选择阀瓶,其他都不显示
                mAngleValve.setChecked(true);//默认角阀瓶
                // 壁厚
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.5));
                // 容积
                mGasBottleRegisterVolume.setText(String.valueOf(35.5));
                mGasBottleRegisterWeight.setText(String.valueOf(16.5));
                break;
            case 5:
                // 壁厚
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.9));
                // 容积
                mGasBottleRegisterVolume.setText(String.valueOf(118));
                mGasBottleRegisterWeight.setText(String.valueOf(47));
                break;
            case 6:
                // 壁厚
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.9));
                // 容积
                mGasBottleRegisterVolume.setText(String.valueOf(118));
                mGasBottleRegisterWeight.setText(String.valueOf(47));
                break;
            // The 港 models get only a default weight; thickness and volume stay empty.
            case 7:
                mGasBottleRegisterWeight.setText(String.valueOf(7.4));
                break;
            case 8:
                mGasBottleRegisterWeight.setText(String.valueOf(14.1));
                break;
            case 9:
                mGasBottleRegisterWeight.setText(String.valueOf(13.5));
                break;
            case 10:
                mGasBottleRegisterWeight.setText(String.valueOf(16.5));
                break;
            case 11:
                mGasBottleRegisterWeight.setText(String.valueOf(17.5));
                break;
            case 12:
                mGasBottleRegisterWeight.setText(String.valueOf(23.1));
                break;
            case 13:
                mGasBottleRegisterWeight.setText(String.valueOf(43));
                break;
            case 14:
                // The forklift models default to 0, which checkBottleWeight accepts because their
                // names fall through to its default case.
                mGasBottleRegisterWeight.setText(String.valueOf(0));
                break;
            case 15:
                mGasBottleRegisterWeight.setText(String.valueOf(0));
                break;
            // Names outside the list clear all three numeric fields.
            default:
                mGasBottleRegisterWallThickness.setText("");
                mGasBottleRegisterVolume.setText("");
                mGasBottleRegisterWeight.setText("");
                break;
        }
        // 港 models use a 5-year test cycle and have the stop-limit and use-limit texts made
        // transparent, so their values stay but are not visible; other models get the normal text
        // colour back.
        if (bottleModel.contains("港")) {
            mGasBottleRegisterTestCycle.setText("5");
            mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.transparent));
            mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.transparent));
        } else {
            mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
            mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
        }
    }

    @Override
    public void showManagerSimpleLabel(SimplePelriBexBean simplePelriBexBean, String labelNo) {
        // A successful simple lookup becomes a row holding only the label and QR code, passed with
        // dataEvent 1 so fillFromLabelInfo clears the bottle details instead of filling them.
        if (simplePelriBexBean.isSuccess()) {
            PelriBexInfoBean.DataBean.RowsBean rowsBean = new PelriBexInfoBean.DataBean.RowsBean();
            // 瓶标签编号
            rowsBean.setLableNo(simplePelriBexBean.getData());
            rowsBean.setQrCode(labelNo);
            fillFromLabelInfo(1, rowsBean);
        } else {
            showToast(simplePelriBexBean.getMsg());
        }
    }

    @Override
    public void showManagerMessage(String qrCode) {
        // A null or empty code clears the label field.
        mGasBottleRegisterLabelEt.setText(TextUtils.isEmpty(qrCode) ? "" : qrCode);
    }

    @Override
    public void showManagerData(Object result) {
        // After a successful submit the typed manufacturer and test unit names are added to their
        // combo lists when new, so they are offered on the next entry; then the form is reset.
        dismissLoading();
        String crateName = mGasBottleRegisterCrateName.getText().trim();
        if (!manufacturerNames.contains(crateName)) {
            manufacturerNames.add(crateName);
            setComboData(manufacturerNames, mGasBottleRegisterCrateName);
        }
        String testUnitName = mGasBottleRegisterTestMechanism.getText().trim();
        if (!testUnitNames.contains(testUnitName)) {
            testUnitNames.add(testUnitName);
            setComboData(testUnitNames, mGasBottleRegisterTestMechanism);
        }
        showToast("提交成功");
        resetForm();
    }

    @Override
    public void showManagerError(String error) {
        dismissLoading();
        // Errors containing "Future_error" are shown as a generic failure toast; any other text is
        // shown as given.
        if (error.contains("Future_error")) {
            showToast("提交失败");
        } else {
            showToast(error);
        }
    }

    /**
     * 提交后重置表单
     */
    public final void resetForm() {
        // Always clears the per-bottle identity: label, photos, codes, NFC, bottleId and
        // flowStatusCode. The bottle details below are cleared only when the checkbox is
        // unchecked, so a checked box carries model, dates and weights into the next registration.
        mGasBottleRegisterLabelEt.setText("");
        pictures.clear();
        // Placeholders go back in as image resources, whereas clearPicture1 to clearPicture4 use
        // background plus a null drawable.
        mGasBottleRegisterImg1.setImageResource(R.mipmap.bottle_label_tack_pic);
        mGasBottleRegisterImg2.setImageResource(R.mipmap.enterprise_code_tack_pic);
        mGasBottleRegisterImg3.setImageResource(R.mipmap.bottle_tack_pin);
        mGasBottleRegisterImg4.setImageResource(R.mipmap.photo_add);
        mGasBottleRegisterRemoveImg1.setVisibility(View.GONE);
        mGasBottleRegisterRemoveImg2.setVisibility(View.GONE);
        mGasBottleRegisterRemoveImg3.setVisibility(View.GONE);
        mGasBottleRegisterRemoveImg4.setVisibility(View.GONE);
        mGasBottleRegisterClearLabel.setVisibility(View.GONE);
        mGasBottleRegisterEnterpriseCode.setText("");
        mGasBottleRegisterCreateCode.setText("");
        mGasBottleNfcCodeTv.setText("");
        bottleId = "";
        flowStatusCode = "";
        if (!mGasBottleRegisterIsClearBottleInfo.isChecked()) {
            // Equipment type, bottle type, jar media and test conclusion are not touched here and
            // keep their current selection.
            nextTestDate = "";
            invalidDate = "";
            useState = "1";
            mGasBottleRegisterUseState.setText("在用");
            mGasBottleRegisterBelongName.setText(OrgSession.getOrgName());
            mGasBottleRegisterCrateName.setText("");
            mGasBottleRegisterEnterpriseCode.setText("");
            mGasBottleRegisterCreateCode.setText("");
            mGasBottleRegisterRegisterUserNumber.setText("");
            mGasBottleRegisterTestMechanism.setText("");
            mGasBottleRegisterUseLimit.setText("");
            mGasBottleRegisterBottleMode.setText("");
            mGasBottleRegisterBottleSpec.setText("");
            mGasBottleRegisterCreateDate.setText("");
            mGasBottleSafeTestCompany.setText("");
            mGasBottleRegisterStopLimitDate.setText("");
            mGasBottleRegisterLastTestDate.setText("");
            mGasBottleRegisterTestNextDate.setText("");
            mGasBottleRegisterWeight.setText("");
            mGasBottleRegisterMPa.setText("");
            mGasBottleRegisterVolume.setText("");
            mGasBottleRegisterWaterPressure.setText("");
            mGasBottleRegisterWallThickness.setText("");
            mGasBottleRegisterBelongPeople.setText("");
            mGasBottleRegisterLinkPhone.setText("");
            nextTestDate = "";
            lastTestDate = "";
            invalidDate = "";
            productionDate = "";
            mGasBottleRegisterClearLabel.setVisibility(View.GONE);
            // Model and spec indices and codes reset so checkBottleModelSelected asks for a new
            // choice.
            bottleModelIndex = -1;
            bottleSpecIndex = -1;
            bottleModelCode = "";
            bottleSpecCode = "";
        }
    }

    @Override
    public void showManagerLabelRow(PelriBexInfoBean.DataBean.RowsBean labelRow) {
        // A full archive row is applied with dataEvent 0; a null row changes nothing.
        if (labelRow != null) {
            fillFromLabelInfo(0, labelRow);
        }
    }

    /**
     * 显示气瓶型号选择对话框
     */
    public final void showBottleModelDialog() {
        // Lists every model name; picking a different model clears the spec, stores the model
        // code, applies its defaults and picks a spec without asking.
        String[] items = new String[bottleModelList.size()];

        for (int i = 0; i < bottleModelList.size(); i++) {
            items[i] = bottleModelList.get(i).getEnumerVaName();
        }
        DialogUtils.showSingleChoiceDialogIfAlive(this, "请选择气瓶型号", (dialog, which) -> {
            // The spec is cleared only when the model actually changes, so re-picking the same
            // model keeps it.
            if (bottleModelIndex != which) {
                bottleSpecIndex = -1;
                mGasBottleRegisterBottleSpec.setText("");
                bottleSpecCode = "";
            }
            bottleModelIndex = which;
            mGasBottleRegisterBottleMode.setText(String.valueOf(bottleModelList.get(which).getEnumerVaName()));

            // 型号代码
            bottleModelCode = bottleModelList.get(which).getValueCode();

            // 根据型号填充默认值
            applyBottleModelDefaults(bottleModelList.get(bottleModelIndex).getEnumerVaName());
            // 选择相应的规格
            showBottleSpecDialog(false);
            dialog.dismiss();
        }, bottleModelIndex, items);
    }

    /**
     * 根据当前型号设置气瓶规格
     *
     * @param showDialog 有多个规格时是否弹出选择对话框
     */
    public final void showBottleSpecDialog(boolean showDialog) {
        // Spec options are the standards whose codes appear in the model's getExp3() value,
        // filtered by the presenter; the first entry is read directly, so the filter has to return
        // at least one.
        List<EnumValuesTable> standardEnums = this.presenter.filterStandardsByCodes(bottleModelList.get(this.bottleModelIndex).getExp3());
        // With one spec it is chosen outright and the test cycle set to 4 years, or 5 for 港
        // models; each setText fires the test-cycle watcher.
        if (standardEnums.size() == 1) {
            this.bottleSpecIndex = 0;
            this.mGasBottleRegisterBottleSpec.setText(standardEnums.get(0).getEnumerVaName());
            this.bottleSpecCode = standardEnums.get(this.bottleSpecIndex).getValueCode();
            String bottleSpecText = this.mGasBottleRegisterBottleSpec.getText().toString().trim();
            this.mGasBottleRegisterTestCycle.setText("4");

            String bottleModelText = this.mGasBottleRegisterBottleMode.getText().toString().trim();
            if (bottleModelText.contains("港")) {
                this.mGasBottleRegisterTestCycle.setText("5");
                this.mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.transparent));
                this.mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.transparent));
            } else {
                this.mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
                this.mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
            }
        } else {
            // Called from a model change with showDialog false, the first of several specs is
            // taken with the same test-cycle and colour defaults.
            if (!showDialog) { // 如果不显示对话框，默认索引为0
                this.bottleSpecIndex = 0;
                this.mGasBottleRegisterBottleSpec.setText(standardEnums.get(0).getEnumerVaName());
                this.bottleSpecCode = standardEnums.get(this.bottleSpecIndex).getValueCode();
                String bottleSpecText = this.mGasBottleRegisterBottleSpec.getText().toString().trim();

                this.mGasBottleRegisterTestCycle.setText("4");

                String bottleModelText = this.mGasBottleRegisterBottleMode.getText().toString().trim();
                if (bottleModelText.contains("港")) {
                    this.mGasBottleRegisterTestCycle.setText("5");
                    this.mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.transparent));
                    this.mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.transparent));
                } else {
                    this.mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
                    this.mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
                }
                return;
            }

            // Only an explicit spec click reaches this dialog, and choosing here does not change
            // the test cycle.
            String[] items = new String[standardEnums.size()];
            for (int i = 0; i < standardEnums.size(); i++) {
                items[i] = standardEnums.get(i).getEnumerVaName();
            }
            DialogUtils.showSingleChoiceDialogIfAlive(this, "请选择气瓶规格", (dialog, which) -> {
                this.bottleSpecIndex = which;
                this.mGasBottleRegisterBottleSpec.setText(standardEnums.get(which).getEnumerVaName());
                this.bottleSpecCode = standardEnums.get(this.bottleSpecIndex).getValueCode();
                dialog.dismiss();
            }, this.bottleSpecIndex, items);
        }
    }

    /**
     * 显示设备种类
     */
    public final void showEquipmentTypeDialog() {
        // Only the display names 气瓶 and 车用气瓶 map to codes "1" and "2"; any other choice updates
        // the text but leaves equipmentTypeCode unchanged.
        if (null == equipmentTypeList || equipmentTypeList.size() <= 0) {
            return;
        }
        String[] equipmentTypes = new String[equipmentTypeList.size()];
        for (int i = 0; i < equipmentTypeList.size(); i++) {
            equipmentTypes[i] = equipmentTypeList.get(i).get("equipmentType");
        }
        DialogUtils.showSingleChoiceDialogIfAlive(this, "请选择设备种类", (dialog, which) -> {
            equipmentTypeIndex = which;

            String equipmentType = String.valueOf(equipmentTypeList.get(which).get("equipmentType"));
            mGasBottleRegisterEquipmentType.setText(equipmentType);
            Log.e("lxx", "选择的气瓶种类是  " + equipmentType);
            if ("气瓶".equals(equipmentType)) {
                equipmentTypeCode = "1";
            } else if ("车用气瓶".equals(equipmentType)) {
                equipmentTypeCode = "2";
            }
            dialog.dismiss();
        }, equipmentTypeIndex, equipmentTypes);
    }

    /**
     * 显示充装介质种类
     */
    public final void showJarMediaDialog() {
        // The media code is taken straight from the chosen config item, keeping text and code
        // together.
        if (null == jarMediaList || jarMediaList.size() <= 0) {
            return;
        }
        String[] jarMediaStrs = new String[jarMediaList.size()];
        for (int i = 0; i < jarMediaList.size(); i++) {
            jarMediaStrs[i] = jarMediaList.get(i).getName();
        }
        DialogUtils.showSingleChoiceDialogIfAlive(this, "请选择充装介质", (dialog, which) -> {
            jarMediaIndex = which;
            BottleConvenienceCfgBean.ItemBean typeBean = jarMediaList.get(which);
            mGasBottleRegisterJarMedia.setText(typeBean.getName());
            jarMediaCode = typeBean.getCode();
            Log.e("lxx", "选择充装介质为： " + typeBean);
            dialog.dismiss();
        }, jarMediaIndex, jarMediaStrs);
    }

    /**
     * 检测结论
     */
    public final void showTestConclusionDialog() {
        // 合格 maps to code "1" and every other conclusion to "0".
        if (null == testResultList || testResultList.size() <= 0) {
            return;
        }
        String[] equipmentType = new String[testResultList.size()];

        for (int i = 0; i < testResultList.size(); i++) {
            equipmentType[i] = testResultList.get(i).get("testResult");
        }
        DialogUtils.showSingleChoiceDialogIfAlive(this, "请选择检测结论", (dialog, which) -> {
            testResultIndex = which;
            String result = String.valueOf(testResultList.get(which).get("testResult"));
            mGasBottleRegisterTestConclusion.setText(result);
            if ("合格".equals(result)) {
                testResultCode = "1";
            } else {
                testResultCode = "0";
            }
            Log.e("lxx", "选择的结论是 " + result);
            dialog.dismiss();
        }, testResultIndex, equipmentType);
    }

    /**
     * 显示气瓶种类
     */
    public final void showBottleTypeDialog() {
        // The type code comes from the chosen config item; with no config list the method returns
        // after a toast.
        if (null == bottleTypeList || bottleTypeList.size() <= 0) {
            showToast("");
            return;
        }
        String[] bottleType = new String[bottleTypeList.size()];
        for (int i = 0; i < bottleTypeList.size(); i++) {
            bottleType[i] = bottleTypeList.get(i).getName();
        }
        DialogUtils.showSingleChoiceDialogIfAlive(this, "请选择气瓶种类", (dialog, which) -> {
            bottleTypeIndex = which;
            BottleConvenienceCfgBean.ItemBean typeBean = bottleTypeList.get(which);
            mGasBottleRegisterBottleType.setText(typeBean.getName());
            bottleTypeCode = typeBean.getCode();
            Log.e("lxx", "选择的气瓶种类是  " + typeBean);
            dialog.dismiss();
        }, bottleTypeIndex, bottleType);
    }

    @Override
    public void showAgentCustomer(AgentCustomerBean bean) {
        // On success the customer list is kept for submitBottle's id lookup and its names fill the
        // owner combo; a failed response leaves the earlier list in place.
        if (bean.isSuccess()) {
            agentCustomers = bean.getData();
            if (agentCustomers != null && agentCustomers.size() > 0) {
                List<String> names = new ArrayList<>();
                AgentCustomerBean.DataBean dataBean;
                for (int i = 0; i < agentCustomers.size(); i++) {
                    dataBean = agentCustomers.get(i);
                    names.add(dataBean.getName());
                }
                setComboData(names, mGasBottleRegisterBelongPeople);
            }
        }
    }

    // 选择图片1-4
    public final void pickPicture1() {
        // Slot 11 is recorded first so the camera result lands in slot 1; an existing photo is
        // previewed instead of retaken. The presenter returns the file it will write, kept in the
        // field that matches the Android version, with request code 2367.
        pictureSlot = 11;
        if (pictures.get("bottlePicture1") != null && !"".equals(pictures.get("bottlePicture1"))) {
            previewBottlePicture(pictures.get("bottlePicture1"));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                photoUriFile = presenter.takePhoto(2367);
            } else {
                photoFile = presenter.takePhoto(2367);
            }
        }
    }

    public final void pickPicture2() {
        // Same flow as pickPicture1 for slot 2 (marker 22).
        pictureSlot = 22;
        if (pictures.get("bottlePicture2") != null && !"".equals(pictures.get("bottlePicture2"))) {
            previewBottlePicture(pictures.get("bottlePicture2"));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                photoUriFile = presenter.takePhoto(2367);
            } else {
                photoFile = presenter.takePhoto(2367);
            }
        }
    }

    public final void pickPicture3() {
        // Same flow as pickPicture1 for slot 3 (marker 33).
        pictureSlot = 33;
        if (pictures.get("bottlePicture3") != null && !"".equals(pictures.get("bottlePicture3"))) {
            previewBottlePicture(pictures.get("bottlePicture3"));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                photoUriFile = presenter.takePhoto(2367);
            } else {
                photoFile = presenter.takePhoto(2367);
            }
        }
    }

    public final void pickPicture4() {
        // Same flow as pickPicture1 for slot 4 (marker 44).
        pictureSlot = 44;
        if (pictures.get("bottlePicture4") != null && !"".equals(pictures.get("bottlePicture4"))) {
            previewBottlePicture(pictures.get("bottlePicture4"));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                photoUriFile = presenter.takePhoto(2367);
            } else {
                photoFile = presenter.takePhoto(2367);
            }
        }
    }

    @Override
    public void showManufacturers(ManufacturersBean bean) {
        // On success the manufacturer names fill the replacement-manufacturer combo; a failed
        // response changes nothing.
        if (bean.isSuccess()) {
            List<ManufacturersBean.DataBean.RowsBean> rows = bean.getData().getRows();
            List<String> agents = new ArrayList<>();
            ManufacturersBean.DataBean.RowsBean row;
            for (int i = 0; i < rows.size(); i++) {
                row = rows.get(i);
                agents.add(row.getName());
            }
            setComboData(agents, mSwitchFactory);
        }
    }

    /**
     * 在当前图片位置展示拍摄的图片
     */
    public void showBottlePicture(String bottlePicture) {
        // The image is decoded at width 500 first; when that returns null the photo is not stored
        // and no slot changes.
        Bitmap bm = ImageUtil.decodeBitmapByWidth(bottlePicture, 500);
        if (bm == null) {
            return;
        }
        new BitmapDrawable(getResources(), bm);
        // The path goes into the slot chosen by pictureSlot and is loaded with memory caching
        // skipped; a pictureSlot of 0 stores nothing.
        if (pictureSlot == 11) {
            pictures.put("bottlePicture1", bottlePicture);
            mGasBottleRegisterRemoveImg1.setVisibility(View.VISIBLE);
            DrawableTypeRequest builder1 = Glide.with(this).load(bottlePicture);
            builder1.skipMemoryCache(true);
            builder1.into(mGasBottleRegisterImg1);
        } else if (pictureSlot == 22) {
            pictures.put("bottlePicture2", bottlePicture);
            DrawableTypeRequest builder2 = Glide.with(this).load(bottlePicture);
            builder2.skipMemoryCache(true);
            builder2.into(mGasBottleRegisterImg2);
            mGasBottleRegisterRemoveImg2.setVisibility(View.VISIBLE);
        } else if (pictureSlot == 33) {
            pictures.put("bottlePicture3", bottlePicture);
            DrawableTypeRequest builder3 = Glide.with(this).load(bottlePicture);
            builder3.skipMemoryCache(true);
            builder3.into(mGasBottleRegisterImg3);
            mGasBottleRegisterRemoveImg3.setVisibility(View.VISIBLE);
        } else if (pictureSlot == 44) {
            pictures.put("bottlePicture4", bottlePicture);
            DrawableTypeRequest builder4 = Glide.with(this).load(bottlePicture);
            builder4.skipMemoryCache(true);
            builder4.into(mGasBottleRegisterImg4);
            mGasBottleRegisterRemoveImg4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 预览大图
     *
     * @param imageElement 本地路径或服务器图片名
     */
    public final void previewBottlePicture(String imageElement) {
        // Paths containing "/storage/" count as local files and are decoded directly; anything
        // else is a server image name.
        if (imageElement.contains("/storage/")) {
            Bitmap element = ImageUtil.decodeBitmapByWidth(imageElement, 500);
            ImageScaleDialog scaleDialog = new ImageScaleDialog(this);
            scaleDialog.setImage(element);
            scaleDialog.show();
            return;
        }
        // Server images are fetched from the stored base address with the image name and session
        // token, and shown in the dialog once the bitmap is ready.
        String bottlePicture1 = PrefsHelper.getInstance().getString("http://app.wlego.cn")
                + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + imageElement + "&token=" + UserSession.getToken();
        BitmapRequestBuilder<String, Bitmap> builder1 = Glide.with(this).load(bottlePicture1).asBitmap();
        builder1.placeholder(R.mipmap.default_gas_pic);
        builder1.error(R.mipmap.default_gas_pic);
        builder1.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                ImageScaleDialog scaleDialog = new ImageScaleDialog(GasBottleRegisterActivity.this);
                scaleDialog.setImage(resource);
                scaleDialog.show();
            }
        });
    }

    /**
     * 根据获取的图片地址进行展示
     */
    public final void showPictures(String url) {
        // 图片路径
        String[] pics = url.split(",");
        // The server sends up to four image names separated by commas; a missing part or the text
        // "null" leaves the slot as "" with its placeholder, e.g. "a.jpg,null" fills slot 1 only.
        if (!"".equals(pics[0]) && !"null".equalsIgnoreCase(pics[0])) {
            pictures.put("bottlePicture1", pics[0]);
            String bottlePicture1 = urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + pics[0] + "&token=" + UserSession.getToken();
            DrawableTypeRequest builder1 = Glide.with(this).load(bottlePicture1);
            builder1.placeholder(R.mipmap.bottle_label_tack_pic);
            builder1.error(R.mipmap.bottle_label_tack_pic);
            builder1.crossFade(1000);
            // Disk and memory caching are both off, so each display fetches the image again from
            // the server.
            builder1.diskCacheStrategy(DiskCacheStrategy.NONE);
            builder1.skipMemoryCache(true);

            builder1.fitCenter();
            builder1.into(mGasBottleRegisterImg1);
            mGasBottleRegisterRemoveImg1.setVisibility(View.VISIBLE);
        } else {
            pictures.put("bottlePicture1", "");
            mGasBottleRegisterImg1.setImageResource(R.mipmap.bottle_label_tack_pic);
            mGasBottleRegisterRemoveImg1.setVisibility(View.GONE);
        }
        if (pics.length > 1 && !"null".equalsIgnoreCase(pics[1])) {
            pictures.put("bottlePicture2", pics[1]);
            DrawableTypeRequest builder2 = Glide.with(this).load(urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + pics[1] + "&token=" + UserSession.getToken());
            builder2.placeholder(R.mipmap.enterprise_code_tack_pic);
            builder2.error(R.mipmap.enterprise_code_tack_pic);
            builder2.diskCacheStrategy(DiskCacheStrategy.NONE);
            builder2.skipMemoryCache(true);
            builder2.crossFade(1000);
            builder2.fitCenter();
            builder2.into(mGasBottleRegisterImg2);
            mGasBottleRegisterRemoveImg2.setVisibility(View.VISIBLE);
        } else {
            pictures.put("bottlePicture2", "");
            mGasBottleRegisterImg2.setImageResource(R.mipmap.enterprise_code_tack_pic);
            mGasBottleRegisterRemoveImg2.setVisibility(View.GONE);
        }
        if (pics.length > 2 && !"null".equalsIgnoreCase(pics[2])) {
            pictures.put("bottlePicture3", pics[2]);
            DrawableTypeRequest builder3 = Glide.with(this).load(urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + pics[2] + "&token=" + UserSession.getToken());
            builder3.placeholder(R.mipmap.bottle_tack_pin);
            builder3.error(R.mipmap.bottle_tack_pin);
            builder3.diskCacheStrategy(DiskCacheStrategy.NONE);
            builder3.skipMemoryCache(true);
            builder3.crossFade(1000);
            builder3.fitCenter();
            builder3.into(mGasBottleRegisterImg3);
            mGasBottleRegisterRemoveImg3.setVisibility(View.VISIBLE);
        } else {
            pictures.put("bottlePicture3", "");
            mGasBottleRegisterImg3.setImageResource(R.mipmap.bottle_tack_pin);
            mGasBottleRegisterRemoveImg3.setVisibility(View.GONE);
        }
        if (pics.length > 3 && !"null".equalsIgnoreCase(pics[3])) {
            pictures.put("bottlePicture4", pics[3]);
            DrawableTypeRequest builder4 = Glide.with(this).load(urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + pics[3] + "&token=" + UserSession.getToken());
            builder4.placeholder(R.mipmap.photo_add);
            builder4.error(R.mipmap.photo_add);
            builder4.diskCacheStrategy(DiskCacheStrategy.NONE);
            builder4.skipMemoryCache(true);
            builder4.crossFade(1000);
            builder4.fitCenter();
            builder4.into(mGasBottleRegisterImg4);
            mGasBottleRegisterRemoveImg4.setVisibility(View.VISIBLE);
        } else {
            pictures.put("bottlePicture4", "");
            mGasBottleRegisterImg4.setImageResource(R.mipmap.photo_add);
            mGasBottleRegisterRemoveImg4.setVisibility(View.GONE);
        }
    }

    /**
     * 重新计算下次检测日期
     */
    public final void recalcNextTestDate() {
        // An empty cycle stops with a toast; otherwise the next test is last test plus cycle
        // years, capped at invalidDate for models without 港.
        String cycle = mGasBottleRegisterTestCycle.getText().toString().trim();
        int testCycle = 1;
        if ("".equals(cycle)) {
            showToast("请输入检测周期");
            return;
        } else {
            testCycle = Integer.parseInt(cycle);
        }
        // 判断是否为港字瓶
        String bottleModelText = mGasBottleRegisterBottleMode.getText().toString().trim();
        // 港 models have no invalid date, so the next test is simply last test plus cycle.
        if (bottleModelText.contains("港")) {
            Date lastDate = DateUtil.parseDate("yyyy-MM-dd", lastTestDate);
            mGasBottleRegisterTestNextDate.setText(DateUtil.addYearsToMonth(lastDate, testCycle));
            // 下次检测日期
            nextTestDate = DateUtil.addYearsToDate(lastDate, testCycle);
        } else {
            // Non-港 models need invalidDate to parse. Example: last test Y-05-01, cycle 4, invalid
            // date (Y+3)-05-01; the difference is not positive, so the next test becomes the
            // invalid date.
            String tempNextDate = DateUtil.addYearsToString("yyyy-MM-dd", lastTestDate, testCycle);
            Date dateA = DateUtil.parseDate("yyyy-MM-dd", invalidDate);
            Date dateB = DateUtil.parseDate("yyyy-MM-dd", tempNextDate);
            // 失效日期晚于按周期算出的下次检测日期时按周期计算，否则下次检测日期取失效日期
            long diff = dateA.getTime() - dateB.getTime();
            if (diff > 0) {
                Date lastDate = DateUtil.parseDate("yyyy-MM-dd", lastTestDate);
                mGasBottleRegisterTestNextDate.setText(DateUtil.addYearsToMonth(lastDate, testCycle));
                // 下次检测日期
                nextTestDate = DateUtil.addYearsToDate(lastDate, testCycle);
            } else {
                dateA = DateUtil.parseDate("yyyy-MM-dd", invalidDate);
                mGasBottleRegisterTestNextDate.setText(DateUtil.formatDate(dateA, "yyyy-MM"));
                // 下次检测日期
                nextTestDate = invalidDate;
            }
        }
    }

    /**
     * 使用年限变更监听，根据制造日期计算失效日期
     *
     * @param s 使用年限
     */
    public final void updateStopLimitDate(Editable s) {
        // An empty field does nothing; otherwise the invalid date becomes production date plus the
        // entered years and the stop-limit text shows its month.
        String t = s.toString();
        if (!"".equals(t)) {
            int useYears = Integer.parseInt(t);
            if (null != productionDate && !"".equals(productionDate)) {
                // 生产日期
                Date pdTempDate = DateUtil.parseDate("yyyy-MM-dd", productionDate);
                mGasBottleRegisterStopLimitDate.setText(DateUtil.addYearsToMonth(pdTempDate, useYears));
                // 失效时间
                invalidDate = DateUtil.addYearsToDate(pdTempDate, useYears);
                if (!"".equalsIgnoreCase(invalidDate)) {
                    Date invalid_date_temp = DateUtil.parseDate("yyyy-MM-dd", invalidDate);
                    Date invalid_date = DateUtil.parseDate("yyyy-MM-dd", DateUtil.addYearsToDate(pdTempDate, useYears));
                    if (invalid_date_temp.getTime() > invalid_date.getTime()) {
                        // 如果已选日期大于维护日期则改为维护的日期
                        mGasBottleRegisterStopLimitDate.setText(DateUtil.addYearsToMonth(pdTempDate, useYears));
                        invalidDate = DateUtil.addYearsToDate(pdTempDate, useYears);
                    }
                }
            } else if (null == selectedLabelRow) {
                showToast("请先选择制造年月");
                mGasBottleRegisterUseLimit.setText("");
            }
        }
    }

    /**
     * 根据标签号选择气瓶型号
     */
    public final void selectBottleModelByLabel() {
        // For labels starting with Q, the third character picks a fixed position in
        // bottleModelList, e.g. B selects 4 and any unlisted letter 6, and then applies the model
        // as the model dialog does: code, defaults and a spec picked without asking.
        String labelNo = mGasBottleRegisterLabelEt.getText().toString().trim();
        if(TextUtils.isEmpty(labelNo)){
            return;
        }
        if("Q".equals(labelNo.substring(0,1))) {
            // 第三位字母对应型号
            String bottleModel = labelNo.substring(2,3);
            if("A".equals(bottleModel)) {
                bottleModelIndex = 3;
            } else if ("B".equals(bottleModel)) {
                bottleModelIndex = 4;
            } else if ("C".equals(bottleModel)) {
                bottleModelIndex = 5;
            } else if ("D".equals(bottleModel)) {
                bottleModelIndex = 0;
            } else if ("E".equals(bottleModel)) {
                bottleModelIndex = 1;
            } else if ("H".equals(bottleModel)) {
                bottleModelIndex = 7;
            } else if ("J".equals(bottleModel)) {
                bottleModelIndex = 8;
            } else if ("K".equals(bottleModel)) {
                bottleModelIndex = 10;
            } else if ("M".equals(bottleModel)) {
                bottleModelIndex = 11;
            } else if ("N".equals(bottleModel)) {
                bottleModelIndex = 12;
            } else if ("P".equals(bottleModel)) {
                bottleModelIndex = 13;
            } else {
                bottleModelIndex = 6;
            }
            mGasBottleRegisterBottleMode.setText(String.valueOf(bottleModelList.get(bottleModelIndex).getEnumerVaName()));
            // 型号代码
            bottleModelCode = bottleModelList.get(bottleModelIndex).getValueCode();
            // 根据型号填充默认值
            applyBottleModelDefaults(bottleModelList.get(bottleModelIndex).getEnumerVaName());

            // 选择相应的规格
            showBottleSpecDialog(false);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch is switched off when paused and on again when resumed, so NFC tags
        // reach onNewIntent only while this screen is in front.
        if (NfcTool.nfcAdapter != null)
            NfcTool.nfcAdapter.disableForegroundDispatch(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (NfcTool.nfcAdapter != null)
            NfcTool.nfcAdapter.enableForegroundDispatch(this, NfcTool.pendingIntent, NfcTool.intentFilters, NfcTool.techLists);
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A tag read while the field is empty is taken at once; a different tag asks before
        // replacing; the same tag is ignored. A read that throws dismisses the loading view and
        // shows the failure toast.
        try {
            showLoading("");
            final String tagText = NfcTool.readTagText(intent);
            dismissLoading();
            if (TextUtils.isEmpty(tagText)) {
                showToast("NFC解码失败");
            } else {
                if ("".equalsIgnoreCase(mGasBottleNfcCodeTv.getText().toString().trim())) {
                    mGasBottleNfcCodeTv.setText(tagText);
                    presenter.loadNfcNo(mGasBottleNfcCodeTv.getText().toString().trim());
                } else if (!tagText.equalsIgnoreCase(mGasBottleNfcCodeTv.getText().toString().trim())) {
                    if (nfcReplaceDialog == null) {
                        nfcReplaceDialog = new ConfirmDialog(this);
                    }
                    nfcReplaceDialog.setContent("是否将" + mGasBottleNfcCodeTv.getText().toString().trim() + "替换为" + tagText + "?");
                    // The listener is replaced on every prompt so confirming uses the tag captured
                    // for that prompt.
                    nfcReplaceDialog.setConfirmListener(new ConfirmListener2() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            mGasBottleNfcCodeTv.setText(tagText);
                            presenter.loadNfcNo(mGasBottleNfcCodeTv.getText().toString().trim());
                            dialog.dismiss();
                        }
                    });
                    nfcReplaceDialog.show();
                }
            }
        } catch (Exception e) {
            dismissLoading();
            showToast("NFC解码失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10：扫描标签，2367：拍照
        if (requestCode == 10) {
            if (data != null) {
                String result = data.getStringExtra("code");
                // 加载标签信息
                presenter.loadPelriBex(result, mGasBottleNfcCodeTv.getText().toString().trim());
            }
        } else if (requestCode == 2367) {
            if (resultCode == RESULT_OK) {
                // On API 24 and above the photo is compressed and the compressed path shown; below
                // that the raw file is used when its name ends in jpg, jpeg or png.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (photoUriFile != null) {
                        String photoPath = photoUriFile.getPath();
                        String path = ImageUtil.compressImage(photoPath, this);
                        showBottlePicture(path);
                    }
                } else {
                    if (photoFile != null) {
                        String photoPath = photoFile.getAbsolutePath();
                        if (photoPath.toLowerCase().endsWith(".jpg") || photoPath.toLowerCase().endsWith(".jpeg") || photoPath.toLowerCase().endsWith(".png")) {
                            showBottlePicture(photoPath);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void showManufacturerError(String error) {

    }

    /**
     * 清除气瓶信息，保留备案人信息
     */
    public final void clearBottleInfo() {
        // Clears the loaded bottle: with the keep checkbox unchecked the model, spec, dates,
        // weight, NFC and manufacturer data are wiped; with it checked only the two codes go.
        bottleId = "";
        if (!mGasBottleRegisterIsClearBottleInfo.isChecked()) {
            mGasBottleRegisterCrateName.setText("");
            mGasBottleRegisterBottleMode.setText("");
            mGasBottleNfcCodeTv.setText("");
            bottleModelIndex = -1;
            bottleSpecIndex = -1;
            // 瓶型号
            bottleModelCode = "";
            // 重置瓶规格
            mGasBottleRegisterBottleSpec.setText("");
            bottleSpecCode = "";
            mGasBottleRegisterCreateDate.setText("");
            mGasBottleRegisterUseLimit.setText("");
            mGasBottleRegisterTestMechanism.setText("");
            mGasBottleRegisterTestNextDate.setText("");
            mGasBottleRegisterStopLimitDate.setText("");
            mGasBottleRegisterLastTestDate.setText("");
            mGasBottleRegisterWeight.setText("");
            productionDate = "";
            lastTestDate = "";
            nextTestDate = "";
            mSwitchFactory.setText("");
        } else {
            mGasBottleRegisterCreateCode.setText("");
            mGasBottleRegisterEnterpriseCode.setText("");
        }
        // The model is derived from the label after the wipe, so a Q label refills model, defaults
        // and spec.
        selectBottleModelByLabel();
        mGasBottleRegisterCreateCode.setText("");
        mGasBottleRegisterEnterpriseCode.setText("");
        // Photos, codes and slot placeholders are reset in every case, and the equipment type
        // shows its default with no preselected dialog row.
        pictures.clear();
        mGasBottleRegisterImg1.setBackgroundResource(R.mipmap.bottle_label_tack_pic);
        mGasBottleRegisterImg1.setImageDrawable(null);
        mGasBottleRegisterImg2.setBackgroundResource(R.mipmap.enterprise_code_tack_pic);
        mGasBottleRegisterImg2.setImageDrawable(null);
        mGasBottleRegisterImg3.setBackgroundResource(R.mipmap.bottle_tack_pin);
        mGasBottleRegisterImg3.setImageDrawable(null);
        mGasBottleRegisterImg4.setBackgroundResource(R.mipmap.photo_add);
        mGasBottleRegisterImg4.setImageDrawable(null);
        mGasBottleRegisterRemoveImg1.setVisibility(View.GONE);
        mGasBottleRegisterRemoveImg2.setVisibility(View.GONE);
        mGasBottleRegisterRemoveImg3.setVisibility(View.GONE);
        mGasBottleRegisterRemoveImg4.setVisibility(View.GONE);
        mGasBottleRegisterEquipmentType.setText("气瓶");
        equipmentTypeIndex = -1;
    }

    /**
     * 传递查询后的气瓶档案信息，根据它更新气瓶备案页面信息
     *
     * @param dataEvent   数据来源， 0 查询到的气瓶档案 1 简单标签信息
     * @param labelRowBean 气瓶基本信息
     */
    public final void fillFromLabelInfo(int dataEvent, PelriBexInfoBean.DataBean.RowsBean labelRowBean) {
        // Applies a lookup result: with dataEvent 0 and a creation time, the archive row fills the
        // whole form; with dataEvent 1 the bottle details are cleared; otherwise only the label is
        // set. The clear-label button is shown in every case.
        selectedLabelRow = labelRowBean;
        PelriBexInfoBean.DataBean.RowsBean.FlowStatusBean flowStatus;
        mGasBottleRegisterLabelEt.setText(labelRowBean.getLableNo()==null?"":labelRowBean.getLableNo());
        flowStatusCode = "";
        if (labelRowBean.getCreateTime() != null && dataEvent == 0) {
            bottleId = labelRowBean.getBottleId();
            mGasBottleRegisterCrateName.setText(labelRowBean.getManufacturer() == null ? "" : String.valueOf(labelRowBean.getManufacturer()));
            mGasBottleRegisterBottleMode.setText(String.valueOf(labelRowBean.getModel().getEnumerVaName()));

            // Model defaults are applied before the record's own values, so the record's weight
            // written later replaces the default weight.
            applyBottleModelDefaults(labelRowBean.getModel().getEnumerVaName());

            bottleModelCode = labelRowBean.getModel().getValueCode();
            mGasBottleRegisterBottleSpec.setText(String.valueOf(labelRowBean.getStandard().getEnumerVaName()));
            bottleSpecCode = labelRowBean.getStandard().getValueCode();

            flowStatus = labelRowBean.getFlowStatus();
            if (flowStatus != null) {
                flowStatusCode = flowStatus.getValueCode();
            }

            // The model index is found by code so later spec and weight checks can use the list;
            // with no match it keeps its previous value.
            for (int i = 0; i < bottleModelList.size(); i++) {
                if (bottleModelList.get(i).getValueCode().equals(bottleModelCode)) bottleModelIndex = i;
            }
            mGasBottleRegisterCreateCode.setText(labelRowBean.getBottleNo() == null ? "" : String.valueOf(labelRowBean.getBottleNo()));
            mGasBottleRegisterTestMechanism.setText(labelRowBean.getTestUnit() == null ? "" : String.valueOf(labelRowBean.getTestUnit()));
            mGasBottleNfcCodeTv.setText(labelRowBean.getNfcNo() == null ? "" : String.valueOf(labelRowBean.getNfcNo()));
            // Any exception inside this block is logged and the rest of the block skipped, so
            // fields after the failing line stay as they were.
            try {
                // These setText calls fire the test-cycle and use-limit watchers with whatever
                // dates are stored at that moment; the date fields assigned further down replace
                // what those watchers computed.
                mGasBottleRegisterTestCycle.setText(String.valueOf(labelRowBean.getTestCycle()));
                mGasBottleRegisterUseLimit.setText(String.valueOf(labelRowBean.getUseLimit() == null ? "0" : labelRowBean.getUseLimit()));
                // Dates show their first seven characters (yyyy-MM) while the full strings go into
                // the date fields below.
                mGasBottleRegisterCreateDate.setText(String.valueOf(labelRowBean.getProductionDate() == null ?
                        "" : labelRowBean.getProductionDate().substring(0, 7)));
                mGasBottleRegisterTestNextDate.setText(String.valueOf(labelRowBean.getNextTestTime() == null ?
                        "" : labelRowBean.getNextTestTime().substring(0, 7)));
                mGasBottleRegisterLastTestDate.setText(String.valueOf(labelRowBean.getLastTestTime() == null ?
                        "" : labelRowBean.getLastTestTime().substring(0, 7)));
                mGasBottleRegisterStopLimitDate.setText(String.valueOf(labelRowBean.getInvalidTime() == null ?
                        "" : labelRowBean.getInvalidTime().substring(0, 7)));
                mGasBottleRegisterEnterpriseCode.setText(String.valueOf(labelRowBean.getEnterpriseSteelNo()));
                mEnterpriseCodePrefix.setText("");
                productionDate = labelRowBean.getProductionDate() == null ?
                        "" : labelRowBean.getProductionDate();
                lastTestDate = String.valueOf(labelRowBean.getLastTestTime() == null ? "" : labelRowBean.getLastTestTime());
                nextTestDate = String.valueOf(labelRowBean.getNextTestTime() == null ? "" : labelRowBean.getNextTestTime());
                invalidDate = String.valueOf(labelRowBean.getInvalidTime() == null ? "" : labelRowBean.getInvalidTime());
                mSwitchFactory.setText(labelRowBean.getSwitchFactory() == null ? "" : labelRowBean.getSwitchFactory());
                // Steel type "0" or "2" checks the straight valve and "1" or "3" checks the angle
                // valve; any other value leaves the radios as they are.
                String steelType = labelRowBean.getSteelType();
                if (!TextUtils.isEmpty(labelRowBean.getSteelType())) {
                    int index = -1;
                    switch (steelType) {
                        case "0":
                            index = 0;
                            break;
                        case "1":
                            index = 2;
                            break;
                        case "2":
                            index = 1;
                            break;
                        case "3":
                            index = 3;
                            break;
                    }
                    if(index==0||index==1){
                        mStraightValve.setChecked(true);
                    }else if(index==2||index==3){
                        mAngleValve.setChecked(true);
                    }
                }
                // The record's weight is written after the valve radios so it replaces the default
                // weight their listener may have set.
                mGasBottleRegisterWeight.setText(String.valueOf(labelRowBean.getInitWeight()));
            } catch (Exception ex) {
                Logger.d("-------错误了" + ex.getMessage());
            }

            String labelRowBeanBottlePicture = labelRowBean.getBottlePicture();
            if (null != labelRowBeanBottlePicture && !"".equalsIgnoreCase(labelRowBeanBottlePicture)) {
                showPictures(labelRowBeanBottlePicture);
            }
            // Nature code "1" marks self-owned; anything else selects non-self-owned and fills the
            // owner name and phone.
            PelriBexInfoBean.DataBean.RowsBean.NatureBean natureInfo = labelRowBean.getNature();
            if (natureInfo != null) {
                if ("1".equalsIgnoreCase(natureInfo.getValueCode())) {
                    mGasBottleRegisterHave.setChecked(true);
                } else {
                    mGasBottleRegisterNonSelfOwned.setChecked(true);
                    mGasBottleRegisterLinkPhone.setText(labelRowBean.getPropOwnerPhone() == null ? "" : labelRowBean.getPropOwnerPhone());
                    mGasBottleRegisterBelongPeople.setText(labelRowBean.getPropOwnerName() == null ? "" : labelRowBean.getPropOwnerName());
                }
            }

            // The valve choice appears only for YSP35.5 models without 港, matching
            // applyBottleModelDefaults.
            String bottleModelName = mGasBottleRegisterBottleMode.getText().toString().trim();
            if (bottleModelName.contains("YSP35.5") && !bottleModelName.contains("港")) {
                mBottleTypeRg.setVisibility(View.VISIBLE);//只有35.5的才可以选择阀瓶,其他都不显示
            } else {
                mBottleTypeRg.setVisibility(View.GONE); //只有35.5的才可以选择,其他都隐藏
            }
            // Equipment type, bottle type and jar media are read without null checks, so the
            // archive row has to carry all three.
            PelriBexInfoBean.DataBean.RowsBean.SbTypeBean sbType = labelRowBean.getSbType();
            mGasBottleRegisterEquipmentType.setText(sbType.getEnumerVaName());
            equipmentTypeCode = sbType.getValueCode();
            PelriBexInfoBean.DataBean.RowsBean.JarTypeBean jarType = labelRowBean.getJarType();
            mGasBottleRegisterBottleType.setText(jarType.getEnumerVaName());
            bottleTypeCode = jarType.getValueCode();
            PelriBexInfoBean.DataBean.RowsBean.JarMediaBean jarMedia = labelRowBean.getJarMedia();
            mGasBottleRegisterJarMedia.setText(jarMedia.getEnumerVaName());
            jarMediaCode = jarMedia.getValueCode();
        } else if (1 == dataEvent) { // 清除气瓶相关信息
            clearBottleInfo();
        }
        mGasBottleRegisterClearLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConvenienceConfig(BottleConvenienceCfgBean bottleConvenienceCfgBean) {
        BottleConvenienceCfgBean.DataBean data = bottleConvenienceCfgBean.getData();
        if (null != data) {
            if (null != data.getManufacturers() && data.getManufacturers().size() > 0) {
                manufacturerList = data.getManufacturers();
                for (int i = 0; i < manufacturerList.size(); i++) {
                    manufacturerNames.add(manufacturerList.get(i).getName());
                }
                setComboData(manufacturerNames, mGasBottleRegisterCrateName);
            }
            if (null != data.getTestunits() && data.getTestunits().size() > 0) {
                testUnitList = data.getTestunits();
                for (int i = 0; i < testUnitList.size(); i++) {
                    testUnitNames.add(testUnitList.get(i).getName());
                }
                setComboData(testUnitNames, mGasBottleRegisterTestMechanism);
            }
            if (null != data.getCodeprefixs() && data.getCodeprefixs().size() > 0) {
                mEnterpriseCodePrefix.setVisibility(View.VISIBLE);
                codePrefixList = data.getCodeprefixs();
            }
            if (null != data.getJarmedias() && data.getJarmedias().size() > 0) {
                jarMediaList = data.getJarmedias();
            }
            if (null != data.getJartypes() && data.getJartypes().size() > 0) {
                bottleTypeList = data.getJartypes();
            }
        }

    }

    /**
     * 根据名称查找对应的代码，找不到时返回空串
     */
    public final String findCodeByName(List<BottleConvenienceCfgBean.ItemBean> items, String name) {
        // Returns the code of the first item whose name equals the given name exactly, e.g. a name
        // not in the list or a null list gives "".
        if (items == null) {
            return "";
        }
        for (int i = 0; i < items.size(); i++) {
            BottleConvenienceCfgBean.ItemBean item = items.get(i);
            if (name.equals(item.getName())) {
                return item.getCode();
            }
        }
        return "";
    }

    public final void setComboData(List<String> list, ComboBox comboBox){
        // Wraps the list in an adapter using the view_textview row layout and hands it to the
        // combo box.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.view_textview, list);
        comboBox.setDataSource(adapter);
    }
}
