/*
 * Edits a stored gas-bottle record. A label that is typed, returned by ScannerContainerActivity or
 * broadcast by a device scanner goes to presenter.loadPelriBex, and onBottleInfoLoaded passes the
 * record to fillBottleInfo, which copies it into the views and into code and date fields. Text
 * watchers and helper methods keep the stop date, next test date, spec and weight defaults in step
 * with edits, while pendingPhotoSlot and bottlePictures route camera results into four photo
 * slots. submitForm validates, submitBottleRegistration derives useState from the dates and starts
 * a SubmitTask on a thread pool, and onBottleSaved resets the form on success.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.main.model.entity.AgentCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleConvenienceCfgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.util.ClickThrottle;
import app.util.DateUtil;
import app.util.ImageUtil;
import app.util.ScanConfig;
import app.util.ScreenUtil;
import app.util.ThreadPool;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.dialog.ImageScaleDialog;
import app.listener.ConfirmListener2;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import app.util2.InputRangeFilter;
import app.util2.PrefsHelper;
import ui.dialog.SearchDialog;
import app.mvp.bottle.BottleRegisterContract;
import app.mvp.bottle.BottleRegisterView;
import app.cloud.main.mvp.detection.task.SubmitTask;
import app.detection.presenter.BottleRegisterPresenter;
import app.bottle.adapter2.TextListAdapter;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a BottleRegisterView it receives the presenter's results in onAgentCustomersLoaded,
 * onBottleInfoLoaded, onConvenienceCfgLoaded, onBottleSaved and onManufacturersLoaded. These
 * callbacks write the same public fields that the click handlers and the submit path later read.
 */
public class ProprietaryUpdateActivity extends BaseActivity<BottleRegisterPresenter> implements BottleRegisterView {

    /**
     * Request code handed to presenter.capturePhoto and matched in onActivityResult together with
     * RESULT_OK. It has to stay different from 10, the request code openScanner uses, because
     * onActivityResult tests for 10 first and would treat a camera result as a scan result.
     */
    private static final int CAMERA_REQUEST_CODE = 2367;

    /**
     * Owners in the same order as the names shown in mGasBottleRegisterBelongPeople, so position i
     * of this list and of the combo box refer to the same entry. submitBottleRegistration searches
     * it by name to fill ownerId.
     */
    public List<AgentCustomerBean.DataBean> owners;
    /**
     * Enterprise steel-code prefixes from the convenience config. The field stays null until a
     * non-empty list arrives, and showCodePrefixPicker appends search texts that are not yet in
     * it.
     */
    public List<String> codePrefixes;
    /**
     * Name/code pairs that findItemCode searches at submit time to turn the displayed manufacturer
     * and test-unit names into codes; while a list is null the lookup yields an empty code.
     */
    public List<BottleConvenienceCfgBean.ItemBean> manufacturerItems;
    public List<BottleConvenienceCfgBean.ItemBean> testUnitItems;
    /**
     * Recomputed in submitForm from the current view texts just before submission, so a value from
     * an earlier submit is overwritten; empty when the text matches no item.
     */
    public String testUnitCode;
    public String manufacturerCode;
    @BindView(R.id.gas_bottle_register_label_et)
    public EditText mGasBottleRegisterLabelEt;
    @BindView(R.id.gas_bottle_register_clear_label)
    public ImageView mGasBottleRegisterClearLabel;
    @BindView(R.id.gas_bottle_register_scan_label_iv)
    public ImageView mGasBottleRegisterScanLabelIv;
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
    @BindView(R.id.gas_bottle_register_belong)
    public RadioGroup mGasBottleRegisterBelong;
    @BindView(R.id.gas_bottle_register_have)
    public RadioButton mGasBottleRegisterHave;
    @BindView(R.id.gas_bottle_register_non_self_owned)
    public RadioButton mGasBottleRegisterNonSelfOwned;
    @BindView(R.id.gas_bottle_register_belong_name)
    public EditText mGasBottleRegisterBelongName;
    @BindView(R.id.gas_bottle_register_equipment_type)
    public TextView mGasBottleRegisterEquipmentType;
    @BindView(R.id.gas_bottle_register_bottle_type)
    public TextView mGasBottleRegisterBottleType;
    @BindView(R.id.gas_bottle_register_jar_media)
    public TextView mGasBottleRegisterJarMedia;
    @BindView(R.id.gas_bottle_register_crate_name)
    public TextView mGasBottleRegisterCrateName;
    @BindView(R.id.gas_bottle_register_enterprise_code)
    public TextView mGasBottleRegisterEnterpriseCode;
    @BindView(R.id.gas_bottle_register_create_code)
    public TextView mGasBottleRegisterCreateCode;
    @BindView(R.id.gas_bottle_register_register_user_number)
    public EditText mGasBottleRegisterRegisterUserNumber;
    @BindView(R.id.gas_bottle_register_test_mechanism)
    public TextView mGasBottleRegisterTestMechanism;
    @BindView(R.id.gas_bottle_register_bottle_mode)
    public TextView mGasBottleRegisterBottleMode;
    @BindView(R.id.gas_bottle_register_bottle_spec)
    public TextView mGasBottleRegisterBottleSpec;
    @BindView(R.id.gas_bottle_register_create_date)
    public TextView mGasBottleRegisterCreateDate;
    @BindView(R.id.gas_bottle_safe_test_company)
    public TextView mGasBottleSafeTestCompany;
    @BindView(R.id.gas_bottle_register_stop_limit_date)
    public TextView mGasBottleRegisterStopLimitDate;
    @BindView(R.id.gas_bottle_register_last_test_date)
    public TextView mGasBottleRegisterLastTestDate;
    @BindView(R.id.gas_bottle_register_test_cycle)
    public TextView mGasBottleRegisterTestCycle;
    @BindView(R.id.gas_bottle_register_test_next_date)
    public TextView mGasBottleRegisterTestNextDate;
    @BindView(R.id.gas_bottle_register_test_conclusion)
    public TextView mGasBottleRegisterTestConclusion;
    @BindView(R.id.gas_bottle_register_weight)
    public TextView mGasBottleRegisterWeight;
    @BindView(R.id.gas_bottle_register_m_pa)
    public EditText mGasBottleRegisterMPa;
    @BindView(R.id.gas_bottle_register_volume)
    public EditText mGasBottleRegisterVolume;
    @BindView(R.id.gas_bottle_register_water_pressure)
    public EditText mGasBottleRegisterWaterPressure;
    @BindView(R.id.gas_bottle_register_wall_thickness)
    public EditText mGasBottleRegisterWallThickness;
    @BindView(R.id.gas_bottle_register_use_state)
    public TextView mGasBottleRegisterUseState;
    @BindView(R.id.gas_bottle_register_use_limit)
    public TextView mGasBottleRegisterUseLimit;
    @BindView(R.id.gas_bottle_register_submit_ll)
    public LinearLayout mGasBottleRegisterSubmitLl;
    @BindView(R.id.gas_bottle_register_belong_people)
    public ComboBox mGasBottleRegisterBelongPeople;
    @BindView(R.id.gas_bottle_register_belong_people_ll)
    public LinearLayout mGasBottleRegisterBelongPeopleLl;
    @BindView(R.id.gas_bottle_register_link_phone)
    public TextView mGasBottleRegisterLinkPhone;
    @BindView(R.id.gas_bottle_register_link_phone_ll)
    public LinearLayout mGasBottleRegisterLinkPhoneLl;
    @BindView(R.id.enterprise_code_prefix)
    public TextView mEnterpriseCodePrefix;
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.gas_bottle_nfc_code_tv)
    public TextView mGasBottleNfcCodeTv;
    @BindView(R.id.switch_factory)
    public TextView mSwitchFactory;
    @BindView(R.id.steel_type_tv)
    public TextView mSteelTypeTv;
    /**
     * Created on the first NFC number conflict and reused afterwards; its confirm listener is
     * replaced each time so that it applies the number of the latest tag.
     */
    public ConfirmDialog confirmDialog;//NFC编号替换提示框
    /**
     * Set by initDeviceScanner, which runs when DeviceUtils.isSpecialDeviceEnabled() is true; on
     * other devices these stay null and onDestroy skips unregistering.
     */
    public ScanConfig scanner;
    public IntentFilter deviceScanFilter;
    public BroadcastReceiver scanReceiver;
    /**
     * Bottle model entries loaded in initView. modelIndex is a position in this list, and
     * autoFillFromLabelNo, selectBottleSpec and checkWeightRange read fixed positions or names
     * from it, so it must be loaded before any of them run.
     */
    public List<EnumValuesTable> enumValues;
    /**
     * Recomputed in submitBottleRegistration from invalidTime and nextTestTime right before
     * submission; resetForm puts it back to "1".
     */
    public String useState = "1";//1-在用2-过期未检3-报废

    /**
     * Server value codes sent on submit. fillBottleInfo copies them from the record,
     * autoFillFromLabelNo and selectBottleSpec set them from enumValues, and resetForm empties
     * both so that validateModelAndSpec asks for a new choice.
     */
    public String bottleModelCode = "";//瓶型号code
    public String bottleSpecCode = "";//瓶规格code
    /**
     * Id of the loaded record; cleared by resetBottleForm and by the clear-label button, and
     * passed to submitRegister as is.
     */
    public String bottleId = "";//瓶号
    public String natureCode = "1";//权属
    public String equipmentTypeCode = "1";//设备类别
    public String bottleTypeCode = "7";//瓶类型/介质
    public String conclusionCode = "1";//结论
    /**
     * Position in enumValues, where -1 means no model chosen. validateModelAndSpec reports -1
     * before checkWeightRange indexes the list with it.
     */
    public int modelIndex = -1;//气瓶型号 -1未选择
    public String ownerId = "";//产权人id
    /**
     * Set by openPhotoSlot1 to openPhotoSlot4 before the camera starts and read by onPhotoPicked
     * when the result comes back, to decide which slot gets the photo; with 0 or any other value
     * the photo is dropped.
     */
    public int pendingPhotoSlot = 0; // 0表示无拍照操作，11/22/33/44对应四个图片位
    public SearchDialog codePrefixDialog;//企业钢印码前缀
    public PrefsHelper serverConfig;//服务器sp

    /**
     * The openPhotoSlot methods store the capture file in cameraPhotoFile on Android N and above
     * and in legacyCameraFile below it, and onActivityResult reads the field that matches the
     * running SDK level.
     */
    public File cameraPhotoFile;
    public File legacyCameraFile; // 低于 Android N 时使用

    /**
     * Full yyyy-MM-dd strings used for date arithmetic, while the matching views show only the
     * yyyy-MM part; an empty string means the date is unknown.
     */
    public String productionDate = "";//制造日期
    public String lastTestTime = "";//上次检测时间
    public String nextTestTime = "";//下次检测时间
    public String invalidTime = "";//停用日期

    /**
     * Creates the presenter lazily once, so repeated calls return the same instance.
     */
    @Override
    public BottleRegisterPresenter createPresenter() {
        if (presenter == null) {
            presenter = new BottleRegisterPresenter();
        }
        return presenter;
    }

    //初始化扫描枪功能
    private void initDeviceScanner() {
        // Scanner settings are applied to the ScanConfig before any scan. The receiver registered
        // below is the route by which this device's scan results reach the form, and onDestroy
        // unregisters it.
        scanner = new ScanConfig(this);
        scanner.init();
        scanner.setScanType(1);
        scanner.setAutoFocus(true); // 是否自动对焦
        scanner.setContinuous(true); // 单次扫描或连续扫描
        scanner.setEnableBeep(true); // 是否启用提示音
        scanner.setTimeout(5); // 超时时间
        scanner.setDecodeMode(0); // 解码模式
        scanner.setRotate(true);//开启扫描倾斜识别
        scanner.setFlash(true); //手电筒开启状态
        // 动态注册广播接收器
        deviceScanFilter = new IntentFilter();
        //设置扫描结果广播 action 为 action.SCANRESULT
        deviceScanFilter.addAction("android.intent.action.SCANRESULT");
        //创建扫描结果广播接收器
        scanReceiver = new ScanResultReceiver();
        //注册扫描结果广播接收器
        registerReceiver(scanReceiver, deviceScanFilter);
    }

    /**
     * 返回的业主下拉信息
     *
     * @param response
     */
    @Override
    public void onAgentCustomersLoaded(AgentCustomerBean response) {
        // A failed response changes nothing. On success with a non-empty list, owners is replaced
        // and the combo box gets the names in the same order; a null or empty list keeps the
        // previous owners and adapter.
        if (response.isSuccess()) {
            owners = response.getData();
            if (owners != null && owners.size() > 0) {
                List<String> names = new ArrayList<>();
                for (int i = 0; i < owners.size(); i++) {
                    names.add(owners.get(i).getName());
                }
                setOwnerDataSource(names, mGasBottleRegisterBelongPeople);
            }
        }
    }

    /**
     * 填充数据
     *
     * @param state 0-填充气瓶信息 1-重置界面
     * @param data
     */
    public final void fillBottleInfo(int state, PelriBexInfoBean.DataBean.RowsBean data) {
        // currentBottle is set for every state, so updateStopLimitDate stops prompting for a
        // manufacture date once any record has been passed in. Only state 0 with a non-null create
        // time copies the record and state 1 calls resetBottleForm; in any other case only the
        // label text and the clear icon change.
        currentBottle = data;
        // A null label number shows as empty text rather than failing.
        mGasBottleRegisterLabelEt.setText(String.valueOf(data.getLableNo() == null ? "" : data.getLableNo()));
        if (data.getCreateTime() != null && 0 == state) {
            bottleId = data.getBottleId();
            mGasBottleRegisterBelongName.setText(data.getOwnUnit());
            mGasBottleRegisterCrateName.setText(String.valueOf((data.getManufacturer())));
            mGasBottleRegisterBottleMode.setText(String.valueOf(data.getModel().getEnumerVaName()));
            // applyBottleSpecDefaults clears and refills thickness, volume and weight from the
            // model name, so it has to run before the record's own values are written; the weight
            // it sets is overwritten by the record's initWeight further down.
            applyBottleSpecDefaults(data.getModel().getEnumerVaName());
            bottleModelCode = data.getModel().getValueCode();
            mGasBottleRegisterBottleSpec.setText(String.valueOf(data.getStandard().getEnumerVaName()));
            bottleSpecCode = data.getStandard().getValueCode();

            PelriBexInfoBean.DataBean.RowsBean.FlowStatusBean flowStatus = data.getFlowStatus();
            if (flowStatus != null) {
                String valueCode = flowStatus.getValueCode();
            }
            // Finds the enumValues position of the record's model code. A later match overrides an
            // earlier one, and with no match modelIndex keeps its previous value; enumValues must
            // already be loaded here.
            for (int i = 0; i < enumValues.size(); i++) {
                if (enumValues.get(i).getValueCode().equals(bottleModelCode)) {
                    modelIndex = i;
                }
            }

            // These fields go through String.valueOf(Object), so a null value appears as the text
            // "null".
            mGasBottleRegisterCreateCode.setText(String.valueOf(data.getBottleNo()));
            mGasBottleRegisterTestMechanism.setText(String.valueOf((data.getTestUnit())));
            mGasBottleNfcCodeTv.setText(String.valueOf(data.getNfcNo()));
            // Any exception thrown in this block, for example from substring on a date shorter
            // than seven characters, shows a toast with its message and skips the rest of the
            // block; the pictures, ownership and type sections after it still run.
            try {
                // setText on the test cycle and use-limit views fires the watchers registered in
                // initData, so updateNextTestDate and updateStopLimitDate run here with the date
                // fields as they stood before the assignments further down this block.
                mGasBottleRegisterTestCycle.setText(String.valueOf(data.getTestCycle()));
                mGasBottleRegisterUseLimit.setText(String.valueOf(data.getUseLimit() == null ? "0" : data.getUseLimit()));
                // substring(0, 7) keeps the year and month of a yyyy-MM-dd value: a ten-character
                // date becomes its first seven characters, yyyy-MM.
                mGasBottleRegisterCreateDate.setText(String.valueOf(data.getProductionDate() == null ? "" : data.getProductionDate().substring(0, 7)));
                mGasBottleRegisterTestNextDate.setText(String.valueOf(data.getNextTestTime() == null ? "" : data.getNextTestTime().substring(0, 7)));
                mGasBottleRegisterLastTestDate.setText(String.valueOf(data.getLastTestTime() == null ? "" : data.getLastTestTime().substring(0, 7)));
                mGasBottleRegisterStopLimitDate.setText(String.valueOf(data.getInvalidTime() == null ? "" : data.getInvalidTime().substring(0, 7)));
                mGasBottleRegisterEnterpriseCode.setText(String.valueOf(data.getEnterpriseSteelNo()));
                mEnterpriseCodePrefix.setText("");
                // The full strings are kept in fields for the arithmetic in updateStopLimitDate,
                // updateNextTestDate and submitBottleRegistration; a null value becomes an empty
                // string.
                productionDate = data.getProductionDate() == null ? "" : data.getProductionDate();//制造日期
                lastTestTime = String.valueOf(data.getLastTestTime() == null ? "" : data.getLastTestTime());//上次检测时间
                nextTestTime = String.valueOf(data.getNextTestTime() == null ? "" : data.getNextTestTime());//下次检测时间
                invalidTime = String.valueOf(data.getInvalidTime() == null ? "" : data.getInvalidTime());//停用日期
                mSwitchFactory.setText(data.getSwitchFactory() == null ? "" : data.getSwitchFactory());//厂切
                // Steel type codes "0" and "2" get the first label and "1" and "3" the second. A
                // null or empty code shows "-", and any other non-empty code leaves the view's
                // earlier text.
                String steelType = data.getSteelType();
                if (steelType != null) {
                    if (!TextUtils.isEmpty(data.getSteelType())) {
                        switch (steelType) {
                            case "0":
                                mSteelTypeTv.setText("直阀瓶");
                                break;
                            case "1":
                                mSteelTypeTv.setText("角阀瓶");
                                break;
                            case "2":
                                mSteelTypeTv.setText("直阀瓶");
                                break;
                            case "3":
                                mSteelTypeTv.setText("角阀瓶");
                                break;
                        }
                    } else {
                        mSteelTypeTv.setText("-");
                    }
                } else {
                    mSteelTypeTv.setText("-");
                }
                mGasBottleRegisterWeight.setText(String.valueOf(data.getInitWeight()));//瓶体重量
            } catch (Exception e) {
                ToastUtils.show("-------错误了" + e.getMessage());
            }
            // The picture field holds comma-separated image names. loadBottlePictures runs only
            // when the field is non-null and non-empty; otherwise the slots and bottlePictures
            // keep their current contents.
            String bottlePicture = data.getBottlePicture();//气瓶图片
            if (bottlePicture != null && !"".equalsIgnoreCase(bottlePicture)) {
                loadBottlePictures(bottlePicture);
            }
            // Nature code "1" checks the own radio button, and any other code checks the
            // non-self-owned one and fills the owner phone and name. Checking fires the initData
            // listener that shows or hides the owner rows, and a null nature leaves the radio
            // group as it was.
            PelriBexInfoBean.DataBean.RowsBean.NatureBean nature = data.getNature();
            if (nature != null) {
                if ("1".equalsIgnoreCase(nature.getValueCode())) {
                    mGasBottleRegisterHave.setChecked(true); //自有
                } else {
                    mGasBottleRegisterNonSelfOwned.setChecked(true); //非自有
                    mGasBottleRegisterLinkPhone.setText(data.getPropOwnerPhone() != null ? data.getPropOwnerPhone() : "");
                    mGasBottleRegisterBelongPeople.setText(data.getPropOwnerName() != null ? data.getPropOwnerName() : "");
                }
            }
            String bottleModel = mGasBottleRegisterBottleMode.getText().toString().trim();
            PelriBexInfoBean.DataBean.RowsBean.SbTypeBean sbType = data.getSbType();//设备类别
            // Display names and codes for equipment type, jar type and medium come straight from
            // the record; bottleTypeCode ends up holding the medium's code because that assignment
            // comes last.
            mGasBottleRegisterEquipmentType.setText(sbType.getEnumerVaName());
            equipmentTypeCode = sbType.getValueCode();
            PelriBexInfoBean.DataBean.RowsBean.JarTypeBean jarType = data.getJarType();//瓶类型
            mGasBottleRegisterBottleType.setText(jarType.getEnumerVaName());
            bottleTypeCode = jarType.getValueCode();
            PelriBexInfoBean.DataBean.RowsBean.JarMediaBean jarMedia = data.getJarMedia();//介质
            mGasBottleRegisterJarMedia.setText(jarMedia.getEnumerVaName());
            bottleTypeCode = jarMedia.getValueCode();
        } else if (1 == state) {
            resetBottleForm();
        }
        // Shown after every call, including state 1, so that the user can clear the label.
        mGasBottleRegisterClearLabel.setVisibility(View.VISIBLE);
    }

    /**
     * Last record returned by the lookup. submitForm reads weight, dimension, thickness, filling
     * code, bottle and steel numbers, owner phone and steel type from it, so a record has to be
     * loaded before submitting.
     */
    public PelriBexInfoBean.DataBean.RowsBean loadedBottle;

    /**
     * 主页数据
     */
    @Override
    public void onBottleInfoLoaded(PelriBexInfoBean label) {
        // On success the rows object goes to the presenter as well as to fillBottleInfo with state
        // 0; a null rows object skips the filling but the owner list is still processed.
        if (label.isSuccess()) {
            loadedBottle = label.getData().getRows();
            presenter.setRowsBean(loadedBottle);
            if (loadedBottle != null) fillBottleInfo(0, loadedBottle);
            //联系人列表
            List<PelriBexInfoBean.DataBean.OwnersBean> owners = label.getData().getOwners();
            // The response's owners are converted to AgentCustomerBean.DataBean so that
            // submitBottleRegistration can search one list type whichever callback filled it;
            // names are added in the same order for the combo box. An empty list keeps the
            // previous owners.
            if (owners != null && owners.size() > 0) {
                List<String> names = new ArrayList<>();
                this.owners = new ArrayList<>();
                for (int i = 0; i < owners.size(); i++) {
                    PelriBexInfoBean.DataBean.OwnersBean bean = owners.get(i);
                    this.owners.add(new AgentCustomerBean.DataBean(bean.getId(), bean.getName()));
                    names.add(bean.getName());
                }
                setOwnerDataSource(names, mGasBottleRegisterBelongPeople);
            }
        } else {
            // A failed lookup leaves the form as it was and shows the server message.
            showToast(label.getMsg());
        }
    }

    public final void setOwnerDataSource(List<String> names, ComboBox view) {
        // Each call builds a new adapter over the given names with the view_textview row layout
        // and replaces the combo box's source.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.view_textview, names);
        view.setDataSource(adapter2);
    }

    /**
     * Clears the identity fields and photos of the form but keeps the label text, because
     * autoFillFromLabelNo re-derives model, spec and default weights from that label. The photo
     * placeholders are restored as backgrounds with the image drawable removed, and the remove
     * icons are hidden.
     */
    public final void resetBottleForm() {
        //重置界面
        bottleId = "";
        mGasBottleRegisterCreateCode.setText("");
        mGasBottleRegisterEnterpriseCode.setText("");
        autoFillFromLabelNo();
        mGasBottleRegisterCreateCode.setText("");
        mGasBottleRegisterEnterpriseCode.setText("");
        // bottlePictures is emptied, so submitForm rejects the form until a first photo is taken
        // again.
        bottlePictures.clear();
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
        // The equipment type text returns to the default that initView sets; equipmentTypeCode is
        // not touched here.
        mGasBottleRegisterEquipmentType.setText("气瓶");
    }

    /**
     * Forwards the given values to presenter.submitRegister together with the activity's state:
     * production and test dates, model and spec codes, conclusion, nature and use-state codes,
     * bottleId, ownerId, the bottlePictures map, equipment and bottle-type codes, and the
     * manufacturer and test-unit codes. Its parameters match, in order, the values
     * submitBottleRegistration hands to SubmitTask.
     */
    public void saveBottleRecord(String nfcUuid, String crateName, String bottleNo, String enterpriseSteelNo, String initWeight, String nature, String enterpriseName, String safeTestCompany, String testPressure, String dimension, String waterPressure, String designThickness, String stopLimit, String cycle, String testUnit, String fillingCode, String label, String people, String contactPhone, String savePrefix, String steelType, String switchFactory) {
        presenter.submitRegister(nfcUuid, crateName, productionDate, bottleNo, enterpriseSteelNo, bottleModelCode,
                bottleSpecCode, initWeight, nature, enterpriseName, safeTestCompany, conclusionCode, testPressure, dimension, waterPressure, designThickness, invalidTime, stopLimit,
                cycle, lastTestTime, natureCode, testUnit, nextTestTime, invalidTime, useState, fillingCode,
                label, bottleId, people, contactPhone, savePrefix, steelType, switchFactory, ownerId, bottlePictures, equipmentTypeCode,
                bottleTypeCode, manufacturerCode, testUnitCode);
    }

    /**
     * Receives the device scanner's result broadcast registered in initDeviceScanner. onReceive
     * runs on the main thread, so it can read views and call the presenter directly.
     */
    public class ScanResultReceiver extends BroadcastReceiver {

        public ScanResultReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            // The decoded text arrives in the "value" extra. A non-empty value is looked up
            // together with the NFC number currently shown, and an empty one gives a
            // decode-failure toast.
            String value = intent.getStringExtra("value");
            if ("android.intent.action.SCANRESULT".equalsIgnoreCase(intent.getAction())) {
                Log.e("TTT", value);
                if (value.length() > 0) {
                    presenter.loadPelriBex(value, mGasBottleNfcCodeTv.getText().toString().trim());
                } else {
                    Log.d("111", "----->扫描失败！");
                    Toast.makeText(getApplicationContext(), "解码失败！", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * 瓶编号回显
     *
     * @param id 便捷配置
     */
    @Override
    public void onConvenienceCfgLoaded(BottleConvenienceCfgBean id) {
        // The code-prefix list is the only part kept: when it is non-empty, it makes the prefix
        // view visible and replaces codePrefixes. A failed response or an empty list leaves the
        // prefix view and the list as they were.
        if (id.isSuccess()) {
            BottleConvenienceCfgBean.DataBean data = id.getData();
            //企业钢印编号前缀
            if (data != null) {
                if (data.getCodeprefixs() != null && data.getCodeprefixs().size() > 0) {
                    mEnterpriseCodePrefix.setVisibility(View.VISIBLE);
                    codePrefixes = data.getCodeprefixs();
                }
                if (data.getJarmedias() != null && data.getJarmedias().size() > 0) {
                    List<BottleConvenienceCfgBean.ItemBean> jarmedias = data.getJarmedias();
                    //介质类型，暂时没用
                }
                if (data.getJartypes() != null && data.getJartypes().size() > 0) {
                    List<BottleConvenienceCfgBean.ItemBean> jartypes = data.getJartypes();
                    //瓶类型
                }
            }
        }
    }

    /**
     * pendingPhotoSlot is set first so that the camera result reaches this slot. A slot already
     * holding a non-empty path or name is previewed instead of retaken, so removePhoto1 has to run
     * before a new photo can be taken; otherwise the presenter starts a capture and the returned
     * file goes to the field for the current SDK level.
     */
    public final void openPhotoSlot1() {
        pendingPhotoSlot = 11;
        if (bottlePictures.get(BOTTLE_PICTURE1) != null && !"".equals(bottlePictures.get(BOTTLE_PICTURE1))) {
            showPhoto(bottlePictures.get(BOTTLE_PICTURE1));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraPhotoFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            } else {
                legacyCameraFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Same flow as openPhotoSlot1, with slot value 22 and key BOTTLE_PICTURE2; a filled slot opens
     * the preview until removePhoto2 clears it.
     */
    public final void openPhotoSlot2() {
        pendingPhotoSlot = 22;
        if (bottlePictures.get(BOTTLE_PICTURE2) != null && !"".equals(bottlePictures.get(BOTTLE_PICTURE2))) {
            showPhoto(bottlePictures.get(BOTTLE_PICTURE2));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraPhotoFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            } else {
                legacyCameraFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Same flow as openPhotoSlot1, with slot value 33 and key BOTTLE_PICTURE3.
     */
    public final void openPhotoSlot3() {
        pendingPhotoSlot = 33;
        if (bottlePictures.get(BOTTLE_PICTURE3) != null && !"".equals(bottlePictures.get(BOTTLE_PICTURE3))) {
            showPhoto(bottlePictures.get(BOTTLE_PICTURE3));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraPhotoFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            } else {
                legacyCameraFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Same flow as openPhotoSlot1, with slot value 44 and key BOTTLE_PICTURE4.
     */
    public final void openPhotoSlot4() {
        pendingPhotoSlot = 44;
        if (bottlePictures.get(BOTTLE_PICTURE4) != null && !"".equals(bottlePictures.get(BOTTLE_PICTURE4))) {
            showPhoto(bottlePictures.get(BOTTLE_PICTURE4));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraPhotoFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            } else {
                legacyCameraFile = presenter.capturePhoto(CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Decodes the photo at width 500 to check that the file is readable, and a null bitmap returns
     * with the slot unchanged. The path is stored under the slot's key and shown through Glide
     * with the memory cache skipped, so a reused path is reloaded rather than served from memory.
     */
    public void onPhotoPicked(String path) {
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(path, 500);
        if (bitmap == null) {
            return;
        }
        new BitmapDrawable(getResources(), bitmap);
        // 11, 22, 33 and 44 match the values set by the openPhotoSlot methods, and the literal
        // keys equal BOTTLE_PICTURE1 to BOTTLE_PICTURE4.
        if (pendingPhotoSlot == 11) {
            bottlePictures.put("bottlePicture1", path);
            mGasBottleRegisterRemoveImg1.setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> request = Glide.with(this).load(path);
            request.skipMemoryCache(true);
            request.into(mGasBottleRegisterImg1);
        } else if (pendingPhotoSlot == 22) {
            bottlePictures.put("bottlePicture2", path);
            DrawableTypeRequest<String> request = Glide.with(this).load(path);
            request.skipMemoryCache(true);
            request.into(mGasBottleRegisterImg2);
            mGasBottleRegisterRemoveImg2.setVisibility(View.VISIBLE);
        } else if (pendingPhotoSlot == 33) {
            bottlePictures.put("bottlePicture3", path);
            DrawableTypeRequest<String> request = Glide.with(this).load(path);
            request.skipMemoryCache(true);
            request.into(mGasBottleRegisterImg3);
            mGasBottleRegisterRemoveImg3.setVisibility(View.VISIBLE);
        } else if (pendingPhotoSlot == 44) {
            bottlePictures.put("bottlePicture4", path);
            DrawableTypeRequest<String> request = Glide.with(this).load(path);
            request.skipMemoryCache(true);
            request.into(mGasBottleRegisterImg4);
            mGasBottleRegisterRemoveImg4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A path containing "/storage/" is treated as a local camera file and decoded at width 500 for
     * the preview dialog. Anything else is taken as a server image name, fetched through the image
     * endpoint with the user's token, and shown via showBitmapPreview once Glide delivers the
     * bitmap.
     */
    public final void showPhoto(String url) {
        if (url.contains("/storage/")) {
            Bitmap bitmap = ImageUtil.decodeBitmapByWidth(url, 500);
            ImageScaleDialog imagePreviewDialog = new ImageScaleDialog(this);
            imagePreviewDialog.setImage(bitmap);
            imagePreviewDialog.show();
        } else {
            PrefsHelper config = PrefsHelper.getInstance();
            // The server base is read from PrefsHelper, and the query layout matches the one
            // loadBottlePictures uses for the slot thumbnails.
            String imageUrl = config.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + url + "&token=" + UserSession.getToken();
            BitmapTypeRequest<String> imageRequest = Glide.with(this).load(imageUrl).asBitmap();
            imageRequest.placeholder(R.mipmap.default_gas_pic);
            imageRequest.error(R.mipmap.default_gas_pic);
            imageRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                    showBitmapPreview(resource);
                }
            });
        }

    }

    /**
     * Removing the key, rather than storing an empty string, matters to submitForm, whose
     * first-picture check looks for a missing key. The placeholder comes back as a background with
     * the image drawable cleared.
     */
    public final void removePhoto1() {
        bottlePictures.remove(BOTTLE_PICTURE1);
        mGasBottleRegisterRemoveImg1.setVisibility(View.GONE);
        mGasBottleRegisterImg1.setImageDrawable(null);
        mGasBottleRegisterImg1.setBackgroundResource(R.mipmap.bottle_label_tack_pic);
    }

    /**
     * Same as removePhoto1 for slot 2 with its own placeholder; afterwards openPhotoSlot2 starts
     * the camera again.
     */
    public final void removePhoto2() {
        bottlePictures.remove(BOTTLE_PICTURE2);
        mGasBottleRegisterRemoveImg2.setVisibility(View.GONE);
        mGasBottleRegisterImg2.setImageDrawable(null);
        mGasBottleRegisterImg2.setBackgroundResource(R.mipmap.enterprise_code_tack_pic);
    }

    public final void removePhoto3() {
        bottlePictures.remove(BOTTLE_PICTURE3);
        mGasBottleRegisterRemoveImg3.setVisibility(View.GONE);
        mGasBottleRegisterImg3.setImageDrawable(null);
        mGasBottleRegisterImg3.setBackgroundResource(R.mipmap.bottle_tack_pin);
    }

    public final void removePhoto4() {
        bottlePictures.remove(BOTTLE_PICTURE4);
        mGasBottleRegisterRemoveImg4.setVisibility(View.GONE);
        mGasBottleRegisterImg4.setImageDrawable(null);
        mGasBottleRegisterImg4.setBackgroundResource(R.mipmap.photo_add);
    }

    /**
     * Clears the form after a successful save: the label, the editable and display fields, the
     * date strings, the model and spec indices and codes, and the photos, which get their
     * placeholders back through setImageResource. useState returns to "1", while bottleId, ownerId
     * and the equipment and bottle-type codes keep their values.
     */
    public final void resetForm() {
        //提交成功后重置表格
        mGasBottleRegisterLabelEt.setText("");
        bottlePictures.clear();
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
        nextTestTime = "";
        invalidTime = "";
        useState = "1";
        mGasBottleRegisterUseState.setText("在用");
        mGasBottleRegisterBelongName.setText("");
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
        nextTestTime = "";
        lastTestTime = "";
        invalidTime = "";
        productionDate = "";
        mGasBottleRegisterClearLabel.setVisibility(View.GONE);
        modelIndex = -1;
        specIndex = -1;
        bottleModelCode = "";
        bottleSpecCode = "";
    }

    /**
     * Presenter callback for the submission. It hides the loading indicator shown in
     * submitBottleRegistration before anything else, on failure as well as on success.
     */
    @Override
    public void onBottleSaved(ApiResult response) {
        dismissLoading();
        // Success shows a toast and calls resetForm. A failure message containing "Future_error"
        // is replaced by a generic failure toast, and other messages are shown as returned.
        if (response.isSuccess()) {
            String currentCrateName = mGasBottleRegisterCrateName.getText().toString().trim();
            showToast("提交成功");
            resetForm();
        } else {
            if (response.getMsg().contains("Future_error")) {
                showToast("提交失败");
            } else {
                showToast(response.getMsg());
            }
        }

    }


    /**
     * Loads the presenter's initial data and the model list, then sets the default display texts
     * and checks the own radio button; the ownership name field is made unfocusable so that it
     * works as a display. NfcTool is constructed with this activity, and onResume and onPause act
     * on NfcTool.nfcAdapter only when it is non-null.
     */
    @Override
    public void initView() {

        presenter.loadInitialData();
        enumValues = presenter.getBottleModels();
        presenter.getEquipmentTypes();//设备种类
        presenter.getTestResults();//检验结果
        mGasBottleRegisterEquipmentType.setText("气瓶");
        mGasBottleRegisterBottleType.setText("液化石油气钢瓶");
        mGasBottleRegisterJarMedia.setText("液化石油气");
        mGasBottleRegisterTestConclusion.setText("合格");
        mGasBottleRegisterUseState.setText("在用");
        mGasBottleRegisterBelong.check(mGasBottleRegisterHave.getId());
        mGasBottleRegisterBelongName.setCursorVisible(false);
        mGasBottleRegisterBelongName.setFocusable(false);
        //NFC 初始化
        NfcTool nfcTool = new NfcTool(this);
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        serverConfig = new PrefsHelper();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        mTitle.setText(title);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterMPa);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterWaterPressure);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterVolume);
        ScreenUtil.limitDecimalInput(mGasBottleRegisterWallThickness);
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            initDeviceScanner();
        }
    }

    /**
     * Does nothing while no prefixes have arrived. The dialog is built once and reused, but its
     * adapter and listeners are replaced on each open so that they refer to the current
     * codePrefixes list.
     */
    public final void showCodePrefixPicker() {
        if (codePrefixes != null && codePrefixes.size() > 0) {
            if (codePrefixDialog == null) {
                codePrefixDialog = new SearchDialog(this);
            }
            codePrefixDialog.setTitle("请选择企业钢码前缀");
            TextListAdapter listAdapter = new TextListAdapter(this, codePrefixes);
            codePrefixDialog.getResultList().setAdapter(listAdapter);
            codePrefixDialog.showLoading(false);
            // Search text that is not yet in the list is appended and announced to the adapter at
            // the last index; text already present is ignored.
            codePrefixDialog.setListener(text -> {
                if (!codePrefixes.contains(text)) {
                    codePrefixes.add(text);
                    listAdapter.notifyItemInserted(codePrefixes.size() - 1);
                }
            });
            // Choosing an entry writes it into the prefix view, which submitForm sends as
            // savePrefix, and then closes the dialog.
            listAdapter.setOnItemClickListener((position, text) -> {
                mEnterpriseCodePrefix.setText(text);
                codePrefixDialog.dismiss();
            });
            codePrefixDialog.show();
        }

    }

    @Override
    public void initData() {
        // The use-limit field is given an InputRangeFilter with bounds "1" and "15". Its watcher
        // recomputes the stop date on every change, including changes made by setText in code.
        mGasBottleRegisterUseLimit.setFilters(new InputFilter[]{new InputRangeFilter("1", "15")});
        mGasBottleRegisterUseLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateStopLimitDate(s);
            }
        });
        // The next test date is recalculated only when a cycle is entered and lastTestTime is
        // known; clearing the cycle leaves the previous next-test values in place.
        mGasBottleRegisterTestCycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString()) && lastTestTime != null && !"".equals(lastTestTime)) {
                    updateNextTestDate();
                }
            }
        });
        // Self-owned hides the owner name and phone rows and non-self-owned shows them; the rows
        // keep their texts either way.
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
        // The toolbar's back arrow closes the screen without submitting anything.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts the camera scanner with scan type 10 and request code 10. onActivityResult takes the
     * "code" extra from that request and looks it up like a typed label.
     */
    public final void openScanner() {
        Intent scanner = new Intent(ProprietaryUpdateActivity.this, ScannerContainerActivity.class);
        scanner.putExtra("ScanType", 10);
        startActivityForResult(scanner, 10);
    }

    /**
     * 提交
     */
    public final void submitForm() {
        // The throttle check comes before any validation, so a rejected tap shows no message and
        // changes no state.
        if (!ClickThrottle.isIntervalPassed()) {
            return;
        }

        // 单位性质
        String nature = mGasBottleRegisterHave.isChecked() ? "1" : "0";
        // The manufacturer code is looked up from the displayed name before validation; with no
        // match it is submitted as an empty string.
        String currentCrateName = mGasBottleRegisterCrateName.getText().toString().trim();
        manufacturerCode = findItemCode(manufacturerItems, currentCrateName);

        // validateModelAndSpec returns true to stop, while checkWeightRange returns false to stop.
        // The model check has to run first because checkWeightRange indexes enumValues with
        // modelIndex.
        if (validateModelAndSpec()) {
            return;
        }
        if (!checkWeightRange()) {
            return;
        }


        String currentTestUnit = mGasBottleRegisterTestMechanism.getText().toString().trim();
        testUnitCode = findItemCode(testUnitItems, currentTestUnit);

        String stopDate = mGasBottleRegisterUseLimit.getText().toString().trim();// 使用年限
        String label = mGasBottleRegisterLabelEt.getText().toString().trim();// 气瓶标签号
        String createCode = mGasBottleRegisterCreateCode.getText().toString().trim();// 出厂编号
        String bottleNo = mGasBottleRegisterEnterpriseCode.getText().toString().trim();// 企业钢印编号
        // Checks run in this order and stop at the first failure: label, then bottle number or
        // factory code (either one is enough), then test cycle, then a first photo under
        // bottlePicture1.
        if (TextUtils.isEmpty(label)) {
            showToast("气瓶标签不能为空");
            mGasBottleRegisterLabelEt.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(bottleNo) && TextUtils.isEmpty(createCode)) {
            mGasBottleRegisterCreateCode.requestFocus();
            showToast("请输入出厂编号或企业钢码");
            return;
        }
        String cycle = mGasBottleRegisterTestCycle.getText().toString().trim();

        if (TextUtils.isEmpty(cycle)) {
            showToast("请输入检测周期");
            return;
        }
        // A first photo that was removed or never taken has no key and fails this check.
        if (bottlePictures.get("bottlePicture1") == null) {
            showToast("第一张图片不能为空");
            return;
        }
        String safeTestCompany = mGasBottleSafeTestCompany.getText().toString().trim();// 安检单位

        String enterpriseName = mGasBottleRegisterBelongName.getText().toString().trim();// 所属单位
        String weight = mGasBottleRegisterWeight.getText().toString().trim();// 瓶体质量（空瓶）
        String test = mGasBottleRegisterMPa.getText().toString().trim();
        String volume = mGasBottleRegisterVolume.getText().toString().trim();
        String waterPressure = mGasBottleRegisterWaterPressure.getText().toString().trim();// 公称工作压力

        String thick = mGasBottleRegisterWallThickness.getText().toString().trim();// 壁厚
        String manageId = mGasBottleRegisterRegisterUserNumber.getText().toString().trim();// 用户编号
        String people = mGasBottleRegisterBelongPeople.getText().toString().trim();// 联系人姓名
        String contactPhone = mGasBottleRegisterLinkPhone.getText().toString().trim();// 联系电话
        String savePrefix = mEnterpriseCodePrefix.getText().toString().trim();// 钢码前缀
        String typeName = mGasBottleRegisterBottleMode.getText().toString().trim();
        String nfcUuid = mGasBottleNfcCodeTv.getText().toString().trim();


        // For model names containing 港, invalidTime is emptied here; submitBottleRegistration then
        // replaces it with its fixed far-future date, which is the date used in the status check.
        if (typeName.contains("港")) {
            //港标气瓶不处理停用日期
            invalidTime = "";
        }
        String model = mGasBottleRegisterBottleMode.getText().toString().trim();
        // loadedBottle must be non-null here, because these submitted values are read from the
        // record itself.
        String initWeight = loadedBottle.getInitWeight();//瓶体重量
        String dimension = loadedBottle.getDimension();//尺寸参数
        String designThickness = loadedBottle.getDesignthickness();//设计厚度
        String fillingcode = loadedBottle.getFillingCode();//充装代码
        String voucherNo = loadedBottle.getEnterpriseSteelNo();//实际钢码
        // The empty string fills the errorMsg parameter, which lets submitBottleRegistration go
        // ahead; the record's bottle number and owner phone are passed rather than values read
        // from the form.
        submitBottleRegistration(nfcUuid, nature, currentCrateName, currentTestUnit, "", label, loadedBottle.getBottleNo(), voucherNo,
                cycle, safeTestCompany, enterpriseName, initWeight, test, dimension, waterPressure, designThickness, fillingcode, people, loadedBottle.getPropOwnerPhone(), savePrefix, loadedBottle.getSteelType());

    }

    /**
     * Position in the current model's spec list, where -1 means none chosen. validateModelAndSpec
     * reports -1 when a model code is set but no spec code.
     */
    public int specIndex = -1;

    /**
     * Derives useState from the dates, fills ownerId, and, when errorMsg is empty, shows a loading
     * indicator and hands the values to a SubmitTask on the shared thread pool. For example, with
     * invalidTime in the future and nextTestTime already past, the first comparison fails and the
     * second sets useState to "2".
     */
    public final void submitBottleRegistration(String nfcUuid, String nature, String crateName, String testUnit, String errorMsg, String label, String bottleNo, String enterpriseSteelNo, String cycle, String safeTestCompany, String enterpriseName, String initWeight, String testPressure, String dimension, String waterPressure, String designThickness, String fillingCode, String people, String contactPhone, String savePrefix, String steelType) {
        //进行状态判断：
        String model = mGasBottleRegisterBottleMode.getText().toString().trim();//气瓶型号
        String stopLimit = mGasBottleRegisterUseLimit.getText().toString().trim();//使用年限
        if (model.contains("港")) {
            //港标气瓶的停用日期和使用年限是空的，按2100-01-01作为停用日期判断
            invalidTime = "2100-01-01";
            stopLimit = "";
        }

        // Both comparisons are inclusive: a parsed date is midnight of its day, so on the stop
        // date itself the current time is already later and the bottle counts as scrapped.
        Date date1 = new Date(System.currentTimeMillis());
        Date date2 = DateUtil.parseDate("yyyy-MM-dd", invalidTime);//停用日期
        //1、如果大于等于停用日期，则状态为报废
        if (date1.getTime() >= date2.getTime()) {
            useState = "3";//2-过期未检3-报废
            mGasBottleRegisterUseState.setText("报废");
        } else {
            //2、如果大于等于下次检测时间，则状态为过期未检
            Date date3 = new Date(System.currentTimeMillis());
            Date nextTest = DateUtil.parseDate("yyyy-MM-dd", nextTestTime);
            if (date3.getTime() >= nextTest.getTime()) {
                useState = "2";//2-过期未检3-报废
                mGasBottleRegisterUseState.setText("过期未检");
            } else {
                useState = "1";//1-在用2-过期未检3-报废
                mGasBottleRegisterUseState.setText("在用");
            }
        }

        // ownerId is taken from the owner whose name equals the contact name, and the last match
        // wins. It is empty when nothing matches or the unit name is empty.
        ownerId = "";
        if (owners != null && !TextUtils.isEmpty(enterpriseName)) {
            for (int j = 0; j < owners.size(); j++) {
                AgentCustomerBean.DataBean bean = owners.get(j);
                if (people.equals(bean.getName())) {
                    ownerId = bean.getId();
                }
            }
        }

        if ("".equals(errorMsg)) {
            showLoading("正在提交....");

            // The factory-switch text is read from its view here, before the task is queued, as
            // are the other values passed in.
            String switchFactory = mSwitchFactory.getText().toString().trim();
            // SubmitTask receives this activity along with the values; onBottleSaved dismisses the
            // loading indicator shown above.
            ThreadPool.SingletonHolder.instance.execute(new SubmitTask(this, nfcUuid, crateName, bottleNo, enterpriseSteelNo, initWeight, nature, enterpriseName, safeTestCompany, testPressure, dimension, waterPressure, designThickness, stopLimit, cycle, testUnit, fillingCode, label, people, contactPhone, savePrefix, steelType, switchFactory));
        } else {
            showToast(errorMsg);
        }
    }

    /**
     * Fills wall thickness, volume and empty weight from the model name. Thickness and volume are
     * cleared first, so models whose case sets only the weight (the 港 names and the two forklift
     * models) leave them blank, and an unknown name clears all three. For example, "YSP23.5" gives
     * thickness "2.5", volume "23.5" and weight "13".
     */
    public final void applyBottleSpecDefaults(String modelSpecName) {
        mGasBottleRegisterWallThickness.setText("");
        mGasBottleRegisterVolume.setText("");
        switch (modelSpecName) {
            case "YSP12":
                mGasBottleRegisterWallThickness.setText(String.valueOf(2));
                mGasBottleRegisterVolume.setText(String.valueOf(12));
                // For YSP12 the default weight depends on OrgSession.isValidSwitchOrgCode(): 6.5
                // when it is true and 7 otherwise. The break inside the if skips the second
                // setText.
                if (OrgSession.isValidSwitchOrgCode()) {
                    mGasBottleRegisterWeight.setText(String.valueOf(6.5));
                    break;
                }
                mGasBottleRegisterWeight.setText(String.valueOf(7));
                break;
            case "YSP23.5":
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.5));
                mGasBottleRegisterVolume.setText(String.valueOf(23.5));
                mGasBottleRegisterWeight.setText(String.valueOf(13));
                break;
            case "YSP26.2":
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.4));
                mGasBottleRegisterVolume.setText(String.valueOf(26.2));
                mGasBottleRegisterWeight.setText(String.valueOf(15));
                break;
            case "YSP4.7":
                mGasBottleRegisterWallThickness.setText(String.valueOf(1.6));
                mGasBottleRegisterVolume.setText(String.valueOf(4.7));
                mGasBottleRegisterWeight.setText(String.valueOf(3.4));
                break;
            case "YSP35.5":
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.5));
                mGasBottleRegisterVolume.setText(String.valueOf(35.5));
                mGasBottleRegisterWeight.setText(String.valueOf(16.5));
                break;
            case "YSP118":
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.9));
                mGasBottleRegisterVolume.setText(String.valueOf(118));
                mGasBottleRegisterWeight.setText(String.valueOf(47));
                break;
            case "YSP118-II":
                mGasBottleRegisterWallThickness.setText(String.valueOf(2.9));
                mGasBottleRegisterVolume.setText(String.valueOf(118));
                mGasBottleRegisterWeight.setText(String.valueOf(47));
                break;
            case "港YSP12":
                mGasBottleRegisterWeight.setText(String.valueOf(7.4));
                break;
            case "港YSP23.8":
                mGasBottleRegisterWeight.setText(String.valueOf(14.1));
                break;
            case "港YSP23.5":
                mGasBottleRegisterWeight.setText(String.valueOf(13.5));
                break;
            case "港YSP32.2":
                mGasBottleRegisterWeight.setText(String.valueOf(16.5));
                break;
            case "港YSP35.5":
                mGasBottleRegisterWeight.setText(String.valueOf(17.5));
                break;
            case "港YSP52.4":
                mGasBottleRegisterWeight.setText(String.valueOf(23.1));
                break;
            case "港YSP108":
                mGasBottleRegisterWeight.setText(String.valueOf(43));
                break;
            case "35L叉车气":
                mGasBottleRegisterWeight.setText(String.valueOf(0));
                break;
            case "50L叉车气":
                mGasBottleRegisterWeight.setText(String.valueOf(0));
                break;
            default:
                mGasBottleRegisterWallThickness.setText("");
                mGasBottleRegisterVolume.setText("");
                mGasBottleRegisterWeight.setText("");
                break;
        }
        // Names containing 港 also set the test cycle to 5 and hide the stop-date and use-limit
        // texts by making them transparent, while other names restore the normal text colour.
        // Setting the cycle fires its watcher, which recomputes the next test date when
        // lastTestTime is known.
        if (modelSpecName.contains("港")) {
            mGasBottleRegisterTestCycle.setText("5");
            //港标不存在停止和使用年限
            mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.transparent));
            mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.transparent));
        } else {
            mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
            mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
        }
    }

    /**
     * Record last given to fillBottleInfo; updateStopLimitDate checks only whether it is null.
     */
    public PelriBexInfoBean.DataBean.RowsBean currentBottle;


    /**
     * Runs on every change of the use-limit text. A non-empty value N adds N years to
     * productionDate: the view shows the result as a month and invalidTime keeps the full date, so
     * a use limit of 8 puts the stop date eight years after manufacture. With no production date
     * and no record loaded, it asks for the manufacture date and clears the field, which re-enters
     * this method with an empty value that does nothing.
     */
    public final void updateStopLimitDate(Editable s) {
        String stopLimit = s.toString();
        if (!"".equals(stopLimit)) {
            int years = Integer.parseInt(stopLimit);
            if (productionDate != null && !"".equals(productionDate)) {
                Date productDate = DateUtil.parseDate("yyyy-MM-dd", productionDate);
                mGasBottleRegisterStopLimitDate.setText(DateUtil.addYearsToMonth(productDate, years));
                invalidTime = DateUtil.addYearsToDate(productDate, years);
                if (!("".equalsIgnoreCase(invalidTime))) {
                    Date date1 = DateUtil.parseDate("yyyy-MM-dd", invalidTime);
                    Date date2 = DateUtil.parseDate("yyyy-MM-dd", DateUtil.addYearsToDate(productDate, years));
                    if (date1.getTime() > date2.getTime()) {
                        mGasBottleRegisterStopLimitDate.setText(DateUtil.addYearsToMonth(productDate, years));
                        invalidTime = DateUtil.addYearsToDate(productDate, years);
                    }
                }
            } else if (currentBottle == null) {
                showToast("请先选择制造年月");
                mGasBottleRegisterUseLimit.setText("");
            }
        }
    }

    /**
     * Needs a test cycle, and for the non-港 branch both lastTestTime and invalidTime must parse,
     * because the stop date caps the result there.
     */
    public final void updateNextTestDate() {
        if ("".equals(mGasBottleRegisterTestCycle.getText().toString().trim())) {
            showToast("请输入检测周期");
            return;
        }
        int cycle = Integer.parseInt(mGasBottleRegisterTestCycle.getText().toString().trim());
        String type = mGasBottleRegisterBottleMode.getText().toString().trim();

        // Names with 港 have no stop date, so the next test is simply lastTestTime plus the cycle
        // in years, shown as yyyy-MM and kept in full in nextTestTime.
        if (type.contains("港")) {
            Date date1 = DateUtil.parseDate("yyyy-MM-dd", lastTestTime);
            mGasBottleRegisterTestNextDate.setText(DateUtil.addYearsToMonth(date1, cycle));
            nextTestTime = DateUtil.addYearsToDate(date1, cycle);
        } else {
            // nextDate is lastTestTime plus cycle years. A nextDate exactly equal to the stop date
            // falls to the else branch, because the difference must be strictly positive to keep
            // the cycle-based date.
            Date nextDate = DateUtil.parseDate("yyyy-MM-dd", DateUtil.addYearsToString("yyyy-MM-dd", lastTestTime, cycle));
            Date date2 = DateUtil.parseDate("yyyy-MM-dd", invalidTime);
            //停用日期晚于按周期算出的下次检测日期：下次检测=上次检测+检测周期，否则下次检测=停用日期
            if (date2.getTime() - nextDate.getTime() > 0) {
                Date date1 = DateUtil.parseDate("yyyy-MM-dd", lastTestTime);
                mGasBottleRegisterTestNextDate.setText(DateUtil.addYearsToMonth(date1, cycle));
                nextTestTime = DateUtil.addYearsToDate(date1, cycle);
            } else {
                Date date1 = DateUtil.parseDate("yyyy-MM-dd", invalidTime);
                mGasBottleRegisterTestNextDate.setText(DateUtil.formatDate(date1, "yyyy-MM"));
                // nextTestTime becomes the stop date itself, and the view shows that date's year
                // and month.
                nextTestTime = invalidTime;
            }
        }
    }

    /**
     * Splits the stored picture names on commas and fills slots 1 to 4 in order. A missing or
     * "null" entry (in any case) stores an empty string and restores the placeholder, and slot 1
     * also treats an empty entry that way. Because String.split drops trailing empty entries,
     * "a,null" fills slot 1 with a, leaves slot 2 empty because of "null", and leaves slots 3 and
     * 4 empty because the array has two elements.
     */
    public final void loadBottlePictures(String urls) {
        String[] images = urls.split(",");
        if ("".equals(images[0]) || "null".equalsIgnoreCase(images[0])) {
            bottlePictures.put(BOTTLE_PICTURE1, "");
            mGasBottleRegisterImg1.setImageResource(R.mipmap.bottle_label_tack_pic);
            mGasBottleRegisterRemoveImg1.setVisibility(View.GONE);
        } else {
            bottlePictures.put(BOTTLE_PICTURE1, images[0]);
            // Server images load with disk and memory caching turned off, so a picture replaced
            // under the same name is fetched again; the slot's placeholder also serves as the
            // error image.
            String url = serverConfig.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + images[0] + "&token=" + UserSession.getToken();
            DrawableTypeRequest<String> request = Glide.with(this).load(url);
            request.error(R.mipmap.bottle_label_tack_pic);
            request.placeholder(R.mipmap.bottle_label_tack_pic);
            request.crossFade(1000);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.centerCrop();
            request.into(mGasBottleRegisterImg1);
            mGasBottleRegisterRemoveImg1.setVisibility(View.VISIBLE);
        }

        if (images.length > 1 && !"null".equalsIgnoreCase(images[1])) {
            bottlePictures.put(BOTTLE_PICTURE2, images[1]);
            String url = serverConfig.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + images[1] + "&token=" + UserSession.getToken();
            DrawableTypeRequest<String> request = Glide.with(this).load(url);
            request.error(R.mipmap.enterprise_code_tack_pic);
            request.placeholder(R.mipmap.enterprise_code_tack_pic);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.crossFade(1000);
            request.centerCrop();
            request.into(mGasBottleRegisterImg2);
            mGasBottleRegisterRemoveImg2.setVisibility(View.VISIBLE);
        } else {
            bottlePictures.put(BOTTLE_PICTURE2, "");
            mGasBottleRegisterImg2.setImageResource(R.mipmap.enterprise_code_tack_pic);
            mGasBottleRegisterRemoveImg2.setVisibility(View.GONE);
        }

        if (images.length > 2 && !"null".equalsIgnoreCase(images[2])) {
            bottlePictures.put(BOTTLE_PICTURE3, images[2]);
            String url = serverConfig.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + images[2] + "&token=" + UserSession.getToken();
            DrawableTypeRequest<String> request = Glide.with(this).load(url);
            request.error(R.mipmap.bottle_tack_pin);
            request.placeholder(R.mipmap.bottle_tack_pin);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.crossFade(1000);
            request.centerCrop();
            request.into(mGasBottleRegisterImg3);
            mGasBottleRegisterRemoveImg3.setVisibility(View.VISIBLE);
        } else {
            bottlePictures.put(BOTTLE_PICTURE3, "");
            mGasBottleRegisterImg3.setImageResource(R.mipmap.bottle_tack_pin);
            mGasBottleRegisterRemoveImg3.setVisibility(View.GONE);
        }

        if (images.length > 3 && !"null".equalsIgnoreCase(images[3])) {
            bottlePictures.put(BOTTLE_PICTURE4, images[3]);
            String url = serverConfig.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg?fileName=BottleInfo&imgName=" + images[3] + "&token=" + UserSession.getToken();
            DrawableTypeRequest<String> request = Glide.with(this).load(url);
            request.error(R.mipmap.photo_add);
            request.placeholder(R.mipmap.photo_add);
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            request.skipMemoryCache(true);
            request.crossFade(1000);
            request.centerCrop();
            request.into(mGasBottleRegisterImg4);
            mGasBottleRegisterRemoveImg4.setVisibility(View.VISIBLE);
        } else {
            bottlePictures.put(BOTTLE_PICTURE4, "");
            mGasBottleRegisterImg4.setImageResource(R.mipmap.photo_add);
            mGasBottleRegisterRemoveImg4.setVisibility(View.GONE);
        }

    }

    /**
     * Maps BOTTLE_PICTURE1 to BOTTLE_PICTURE4 to a local file path or a server image name. An
     * empty string marks a slot found empty on load, and an absent key a slot that was removed or
     * never set; the whole map is passed to submitRegister.
     */
    public Map<String, String> bottlePictures = new HashMap<>();
    private static final String BOTTLE_PICTURE1 = "bottlePicture1";
    private static final String BOTTLE_PICTURE2 = "bottlePicture2";
    private static final String BOTTLE_PICTURE3 = "bottlePicture3";
    private static final String BOTTLE_PICTURE4 = "bottlePicture4";

    /**
     * Specs come from the current model's exp3 codes, so modelIndex must be 0 or more. A single
     * spec is chosen automatically. With several, showPicker true opens a picker and false takes the
     * first. The test cycle defaults to 4, or 5 for port models.
     */
    public final void selectBottleSpec(boolean showPicker) {
        // The spec list holds the enum entries whose codes appear in the model's exp3 value, so
        // modelIndex has to be set before this runs, as autoFillFromLabelNo does.
        List<EnumValuesTable> specs = presenter.getEnumValuesByCodes(enumValues.get(modelIndex).getExp3());
        if (specs.size() == 1) {
            specIndex = 0;
            mGasBottleRegisterBottleSpec.setText(specs.get(0).getEnumerVaName());
            bottleSpecCode = specs.get(specIndex).getValueCode();
            String value = mGasBottleRegisterBottleSpec.getText().toString().trim();
            // Automatic selection also resets the test cycle, which fires the test-cycle watcher;
            // the picker branch below changes the spec alone.
            mGasBottleRegisterTestCycle.setText("4");
            String stopLimit = mGasBottleRegisterBottleMode.getText().toString().trim();
            if (stopLimit.contains("港")) {
                mGasBottleRegisterTestCycle.setText("5");
                //港标不存在停止和使用年限
                mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.transparent));
                mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.transparent));
            } else {
                mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
                mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
            }
        } else {
            if (showPicker) {
                String[] specNames = new String[specs.size()];
                for (int i = 0; i < specs.size(); i++) {
                    specNames[i] = specs.get(i).getEnumerVaName();
                }
                // The dialog preselects the current specIndex, or nothing for -1. Choosing an
                // entry sets specIndex, the spec text and bottleSpecCode, and then closes the
                // dialog.
                DialogUtils.showSingleChoiceDialogIfAlive(this, "请选择气瓶规格",
                        (dialog, which) -> {
                            specIndex = which;
                            mGasBottleRegisterBottleSpec.setText(specs.get(which).getEnumerVaName());
                            bottleSpecCode = specs.get(specIndex).getValueCode();
                            dialog.dismiss();
                        }, specIndex, specNames);
            } else {
                specIndex = 0;
                mGasBottleRegisterBottleSpec.setText(specs.get(0).getEnumerVaName());
                bottleSpecCode = specs.get(specIndex).getValueCode();
                String value = mGasBottleRegisterBottleSpec.getText().toString().trim();
                mGasBottleRegisterTestCycle.setText("4");
                String stopLimit = mGasBottleRegisterBottleMode.getText().toString().trim();
                if (stopLimit.contains("港")) {
                    mGasBottleRegisterTestCycle.setText("5");
                    mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.transparent));
                    mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.transparent));
                } else {
                    mGasBottleRegisterStopLimitDate.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
                    mGasBottleRegisterUseLimit.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
                }
            }
        }
    }

    /**
     * Returns true when submission must stop. Without a model code, a chosen modelIndex supplies
     * the code from enumValues; with a code present, a spec is required unless bottleSpecCode is
     * already set. For example, after fillBottleInfo both codes are set and it returns false
     * without a toast.
     */
    public final boolean validateModelAndSpec() {
        //气瓶型号和规格判断 // 如果bottleModelCode为空，检查modelIndex是否选择，未选择则提示
        if ("".equals(bottleModelCode)) {
            if (-1 == modelIndex) {
                showToast("请选择气瓶型号");
                return true;
            } else {
                bottleModelCode = enumValues.get(modelIndex).getValueCode();
            }
        } else {
            if ("".equals(bottleSpecCode) && -1 == specIndex) {
                showToast("请选择气瓶规格");
                return true;
            }
        }
        return false;
    }


    /**
     * Maps the model name at modelIndex (not the displayed text) to a group and checks the weight
     * text against that group's inclusive range. For example, "YSP35.5" maps to group 3 with range
     * 15.3 to 17.7, so a weight of 16.5 passes and 18 fails. Names not listed, such as the
     * forklift models, map to 10 and pass without a range check, and an empty weight fails before
     * any lookup.
     */
    public final boolean checkWeightRange() {
        String typeWeight = mGasBottleRegisterWeight.getText().toString();//气瓶皮重
        if ("".equals(typeWeight)) {
            showToast("瓶体重量不能为空");
            return false;
        }
        double weightValue = Double.parseDouble(typeWeight);
        String bottleModel = enumValues.get(modelIndex).getEnumerVaName();
        int bottleCode;
        switch (bottleModel) {
            case "YSP12":
                bottleCode = 0;
                break;
            case "YSP23.5":
                bottleCode = 1;
                break;
            case "YSP26.2":
                bottleCode = 2;
                break;
            case "YSP4.7":
                bottleCode = 5;
                break;
            case "YSP35.5":
                bottleCode = 3;
                break;
            case "YSP118":
                bottleCode = 4;
                break;
            case "YSP118-II":
                bottleCode = 4;
                break;
            case "港YSP12":
                bottleCode = 6;
                break;
            case "港YSP23.5":
                bottleCode = 7;
                break;
            case "港YSP23.8":
                bottleCode = 7;
                break;
            case "港YSP32.2":
                bottleCode = 9;
                break;
            case "港YSP35.5":
                bottleCode = 9;
                break;
            case "港YSP52.4":
                bottleCode = 11;
                break;
            case "港YSP108":
                bottleCode = 12;
                break;
            default:
                bottleCode = 10;
                break;
        }
        switch (bottleCode) {
            case 0:
                return checkWeightWithin(weightValue, 6.0, 7.0);
            case 1:
                return checkWeightWithin(weightValue, 11.0, 15.0);
            case 2:
                return checkWeightWithin(weightValue, 11.0, 15.0);
            case 3:
                return checkWeightWithin(weightValue, 15.3, 17.7);
            case 4:
                return checkWeightWithin(weightValue, 44.0, 49.0);
            case 5:
                return checkWeightWithin(weightValue, 3.1, 3.8);
            case 6:
                return checkWeightWithin(weightValue, 6.0, 8.0);
            case 7:
                return checkWeightWithin(weightValue, 11.0, 16.0);
            case 9:
                return checkWeightWithin(weightValue, 15.0, 18.0);
            case 11:
                return checkWeightWithin(weightValue, 21.0, 25.0);
            case 12:
                return checkWeightWithin(weightValue, 41.0, 45.0);
            default:
                return true;
        }
    }

    /**
     * Both bounds are inclusive: min 6.0 and max 7.0 accept 6.0 and 7.0 and reject 7.1. On failure
     * the toast is shown and focus moves to the weight field.
     */
    public final boolean checkWeightWithin(double weightValue, double min, double max) {
        if (min > weightValue || max < weightValue) {
            showToast("瓶体重量超过误差范围");
            mGasBottleRegisterWeight.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Returns the code of the first item whose name equals the given text exactly. A null list or
     * no match gives an empty string, which is then submitted as the code.
     */
    public final String findItemCode(List<BottleConvenienceCfgBean.ItemBean> items, String name) {
        if (items == null) {
            return "";
        }
        for (int i = 0; i < items.size(); i++) {
            BottleConvenienceCfgBean.ItemBean data = items.get(i);
            if (name.equals(data.getName())) {
                return data.getCode();
            }
        }
        return "";
    }

    /**
     * Derives the model from labels starting with "Q". The third character chooses a letter
     * position, which maps to a fixed enumValues position, and unknown letters fall back to
     * position 6; for example, a third character D gives letter position 3 and modelIndex 0. The
     * label needs at least three characters and enumValues at least fourteen entries, and the
     * model text, code, weight defaults and first spec all follow from that index without showing
     * a dialog.
     */
    public final void autoFillFromLabelNo() {
        String label = mGasBottleRegisterLabelEt.getText().toString().trim();
        if (TextUtils.isEmpty(label)) {
            return;
        }
        if ("Q".equals(label.substring(0, 1))) {
            //标签号第三位对应气瓶型号
            String modelLetter = label.substring(2, 3);
            int letterIndex = -1;
            switch (modelLetter) {
                case "A":
                    letterIndex = 0;
                    break;
                case "B":
                    letterIndex = 1;
                    break;
                case "C":
                    letterIndex = 2;
                    break;
                case "D":
                    letterIndex = 3;
                    break;
                case "E":
                    letterIndex = 4;
                    break;
                case "H":
                    letterIndex = 5;
                    break;
                case "J":
                    letterIndex = 6;
                    break;
                case "K":
                    letterIndex = 7;
                    break;
                case "M":
                    letterIndex = 8;
                    break;
                case "N":
                    letterIndex = 9;
                    break;
                case "P":
                    letterIndex = 10;
                    break;
                default:
                    letterIndex = -1;
                    break;
            }
            switch (letterIndex) {
                case 0:
                    modelIndex = 3;
                    break;
                case 1:
                    modelIndex = 4;
                    break;
                case 2:
                    modelIndex = 5;
                    break;
                case 3:
                    modelIndex = 0;
                    break;
                case 4:
                    modelIndex = 1;
                    break;
                case 5:
                    modelIndex = 7;
                    break;
                case 6:
                    modelIndex = 8;
                    break;
                case 7:
                    modelIndex = 10;
                    break;
                case 8:
                    modelIndex = 11;
                    break;
                case 9:
                    modelIndex = 12;
                    break;
                case 10:
                    modelIndex = 13;
                    break;
                default:
                    modelIndex = 6;
                    break;
            }
            mGasBottleRegisterBottleMode.setText(String.valueOf(enumValues.get(modelIndex).getEnumerVaName()));
            bottleModelCode = enumValues.get(modelIndex).getValueCode();
            applyBottleSpecDefaults(enumValues.get(modelIndex).getEnumerVaName());
            selectBottleSpec(false);
        }
    }

    /**
     * Routes the search icon, the clear-label and scan icons, the four photo slots and their
     * remove icons, the submit row and the prefix view to their helpers.
     */
    @OnClick({R.id.gas_bottle_register_remove_img1,
            R.id.gas_bottle_register_remove_img2,
            R.id.gas_bottle_register_remove_img3,
            R.id.gas_bottle_register_remove_img4,
            R.id.gas_archives_search_iv,
            R.id.gas_bottle_register_clear_label,
            R.id.gas_bottle_register_scan_label_iv,
            R.id.gas_bottle_register_img1,
            R.id.gas_bottle_register_img2,
            R.id.gas_bottle_register_img3,
            R.id.gas_bottle_register_img4,
            R.id.gas_bottle_register_submit_ll,
            R.id.enterprise_code_prefix
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A typed label is looked up together with the NFC number currently shown; an empty
            // label gives a toast instead.
            case R.id.gas_archives_search_iv:
                String label = mGasBottleRegisterLabelEt.getText().toString().trim();
                if (!TextUtils.isEmpty(label)) {
                    presenter.loadPelriBex(label, mGasBottleNfcCodeTv.getText().toString().trim());
                } else {
                    showToast("标签号不能为空");
                }
                break;
            // Clearing the label also empties bottleId, but the other fields of the loaded record
            // stay on screen.
            case R.id.gas_bottle_register_clear_label: {
                mGasBottleRegisterLabelEt.setText("");
                bottleId = "";
                mGasBottleRegisterClearLabel.setVisibility(View.GONE);
            }
            break;
            case R.id.gas_bottle_register_scan_label_iv: {
                openScanner();
            }
            break;
            case R.id.gas_bottle_register_img1:
                openPhotoSlot1();
                break;
            case R.id.gas_bottle_register_img2:
                openPhotoSlot2();
                break;
            case R.id.gas_bottle_register_img3:
                openPhotoSlot3();
                break;
            case R.id.gas_bottle_register_img4:
                openPhotoSlot4();
                break;
            case R.id.gas_bottle_register_remove_img1:
                removePhoto1();
                break;
            case R.id.gas_bottle_register_remove_img2:
                removePhoto2();
                break;
            case R.id.gas_bottle_register_remove_img3:
                removePhoto3();
                break;
            case R.id.gas_bottle_register_remove_img4:
                removePhoto4();
                break;
            case R.id.gas_bottle_register_submit_ll:
                submitForm();
                break;
            case R.id.enterprise_code_prefix:
                showCodePrefixPicker();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scan results for request 10 are used whenever data is present, whatever the result code,
        // while camera results need RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫码回调
        if (requestCode == 10) {
            if (data != null) {
                String label = data.getStringExtra("code");
                presenter.loadPelriBex(label, mGasBottleNfcCodeTv.getText().toString().trim());
            }
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) { // 处理照相
            // 根据不同 Android 版本处理照片路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and above the photo file is compressed first, and the compressed path is
                // what gets stored in bottlePictures.
                if (cameraPhotoFile != null) {
                    // 压缩图片
                    String compressedPath = ImageUtil.compressImage(cameraPhotoFile.getPath(), this);
                    onPhotoPicked(compressedPath);
                }
            } else {
                // 低于 Android N
                if (legacyCameraFile != null) {
                    // Below N the file is used as it is, but only if its name ends in .jpg, .jpeg
                    // or .png in any case; other files are ignored without a message.
                    String path = legacyCameraFile.getAbsolutePath();
                    if (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".png")) {
                        onPhotoPicked(path);
                    }
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only when initDeviceScanner ran.
        if (this.scanReceiver != null) {
            // This matches the registerReceiver call in initDeviceScanner; Android reports a
            // receiver that is still registered when the activity is destroyed as leaked.
            this.unregisterReceiver(this.scanReceiver);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // NFC tags delivered by foreground dispatch arrive here. An empty read reports failure;
        // with no number shown the tag is taken at once and passed to presenter.onLabelChanged; a
        // different number asks for confirmation before replacing it; the same number, ignoring
        // case, changes nothing. Any exception hides the loading indicator and reports failure.
        super.onNewIntent(intent);
        //接收nfc解析
        try {
            showLoading("");
            String number = NfcTool.readTagText(intent);
            dismissLoading();
            if (TextUtils.isEmpty(number)) {
                showToast("NFC解码失败");
            } else {
                //判断是否存在标签号
                if ("".equalsIgnoreCase(mGasBottleNfcCodeTv.getText().toString().trim())) {
                    mGasBottleNfcCodeTv.setText(number);
                    presenter.onLabelChanged(mGasBottleNfcCodeTv.getText().toString().trim());
                } else if (!number.equalsIgnoreCase(mGasBottleNfcCodeTv.getText().toString().trim())) {
                    if (confirmDialog == null) {
                        confirmDialog = new ConfirmDialog(this);
                    }

                    // The listener is replaced on every conflict so that confirming applies this
                    // tag's number and notifies the presenter with it.
                    confirmDialog.setContent("是否将" + mGasBottleNfcCodeTv.getText().toString().trim() + "替换为" + number + "?");
                    confirmDialog.setConfirmListener(new ConfirmListener2() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            mGasBottleNfcCodeTv.setText(number);
                            presenter.onLabelChanged(mGasBottleNfcCodeTv.getText().toString().trim());
                            dialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
            }
        } catch (Exception e) {
            dismissLoading();
            showToast("NFC解码失败");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android requires foreground dispatch to be disabled before the activity leaves the
        // foreground and enabled only while it is resumed, which is why onPause and onResume are
        // paired this way.
        if (NfcTool.nfcAdapter != null) {
            NfcTool.nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NfcTool.nfcAdapter != null) {
            // While the activity is resumed, tags matching NfcTool's intent filters and tech lists
            // come to this activity as new intents handled by onNewIntent.
            NfcTool.nfcAdapter.enableForegroundDispatch(this, NfcTool.pendingIntent, NfcTool.intentFilters, NfcTool.techLists);
        }
    }

    @Override
    public void onManufacturersLoaded(ManufacturersBean id) {
    }

    /**
     * Shows a bitmap in an ImageScaleDialog; the Glide target in showPhoto calls it once the
     * server image is ready.
     */
    public final void showBitmapPreview(Bitmap bitmap) {
        ImageScaleDialog imagePictureDialog = new ImageScaleDialog(this);
        imagePictureDialog.setImage(bitmap);
        imagePictureDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_proprietary_update;
    }


}
