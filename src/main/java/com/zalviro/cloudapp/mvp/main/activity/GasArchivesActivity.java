/*
 * Runs the screen that creates an archive record for a gas bottle. The user searches a bottle by
 * its steel code and sees its stored details and up to four photos. A label, NFC tag text and new
 * photos are then attached, and the result is submitted. Lookups go through PelriBexPresenter2,
 * which answers through the PelriBexView callbacks in this class. The fields bottleId,
 * bottlePictures and flowStatusCode carry state from the search, scan and photo steps into
 * submitArchives. currentClick must be set before the photo chooser opens, so that the returned
 * image lands in the right slot.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import app.base.UserSession;
import app.util2.DeviceUtils;
import app.util2.PrefsHelper;
import app.util2.SpanUtil;
import app.bottle.register.presenter.PelriBexPresenter2;
import app.main.view.PelriBexView;
import app.util.ImageUtil;
import app.util.DateUtil;
import app.util.ScanConfig;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Binds PelriBexPresenter2 as the presenter through BaseActivity's type parameter, so every
 * presenter call below goes to that class.
 */
public class GasArchivesActivity extends BaseActivity<PelriBexPresenter2> implements PelriBexView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.gas_archives_label_et)
    public EditText mGasArchivesLabelEt;
    @BindView(R.id.gas_archives_code_et)
    public EditText mGasArchivesCodeEt;
    @BindView(R.id.gas_archives_nfc_code)
    public TextView mGasArchivesNfcCode;
    @BindView(R.id.deal_result)
    public RadioGroup mDealResult;
    @BindView(R.id.enable)
    public RadioButton mEnable;
    @BindView(R.id.invalid)
    public RadioButton mInvalid;
    @BindView(R.id.old_label_deal_with_ll)
    public LinearLayout mOldLabelDealWithLl;
    @BindView(R.id.gas_archives_manufacturer_tv)
    public TextView mGasArchivesManufacturerTv;
    @BindView(R.id.gas_archives_factory_code_tv)
    public TextView mGasArchivesFactoryCodeTv;
    @BindView(R.id.gas_archives_ascription_tv)
    public TextView mGasArchivesAscriptionTv;
    @BindView(R.id.gas_archives_enterprise_no)
    public TextView mGasArchivesEnterpriseNo;
    @BindView(R.id.gas_archives_date_of_manufacture_tv)
    public TextView mGasArchivesDateOfManufactureTv;
    @BindView(R.id.gas_archives_be_overdue_tv)
    public TextView mGasArchivesBeOverdueTv;
    @BindView(R.id.gas_archives_last_time_tv)
    public TextView mGasArchivesLastTimeTv;
    @BindView(R.id.gas_archives_another_time_tv)
    public TextView mGasArchivesAnotherTimeTv;
    @BindView(R.id.gas_archives_terminate_use_time)
    public TextView mGasArchivesTerminateUseTime;
    @BindView(R.id.gas_archives_model_tv)
    public TextView mGasArchivesModelTv;
    @BindView(R.id.gas_archives_specifications_tv)
    public TextView mGasArchivesSpecificationsTv;
    @BindView(R.id.gas_archives_ownership)
    public TextView mGasArchivesOwnership;
    @BindView(R.id.gas_archives_ownership_manufacturer_name)
    public TextView mGasArchivesOwnershipManufacturerName;
    @BindView(R.id.gas_archives_last_test_result)
    public TextView mGasArchivesLastTestResult;
    @BindView(R.id.gas_archives_gas_img1_iv)
    public ImageView mGasArchivesGasImg1Iv;
    @BindView(R.id.gas_archives_gas_img2_iv)
    public ImageView mGasArchivesGasImg2Iv;
    @BindView(R.id.gas_archives_gas_img3_iv)
    public ImageView mGasArchivesGasImg3Iv;
    @BindView(R.id.gas_archives_gas_img4_iv)
    public ImageView mGasArchivesGasImg4Iv;
    @BindView(R.id.gas_archives_1)
    public LinearLayout mGasArchives1;
    @BindView(R.id.gas_archives_2)
    public LinearLayout mGasArchives2;
    @BindView(R.id.gas_archives_search_tv)
    public TextView mGasArchivesSearchTv;
    @BindView(R.id.gas_archives_empty)
    public LinearLayout mGasArchivesEmpty;
    @BindView(R.id.gas_archives_submit_ll)
    public LinearLayout mGasArchivesSubmitLl;
    @BindView(R.id.search_result_title_tv)
    public TextView mSearchResultTitleTv;

    /**
     * Supplies the server base address used to build the photo request addresses in showArchives.
     */
    public PrefsHelper urlHelper;
    /**
     * Taken from the first search result in showArchives and passed to submitDeal; it stays null
     * until a search has succeeded.
     */
    public String bottleId;
    //扫描需要的配置类
    public ScanConfig scannerConfig;
    /**
     * Holds the chooser built by showPhotoDialog; openCamera and openAlbum dismiss it, so they
     * rely on the dialog having been shown first.
     */
    public Dialog photoDialog;
    //广播相关
    public BroadcastReceiver scanReceiver;
    public IntentFilter scanFilter3;

    /**
     * The file the camera writes into; onActivityResult reads it back under request code 2367.
     */
    public File tempPhotoFile;
    /**
     * Keys run from bottlePicture1 to bottlePicture4. A value is either a server image name from a
     * search or a local absolute path from the camera or album, and "" marks an empty slot.
     * submitArchives refuses to send while bottlePicture1 is empty or absent.
     */
    public HashMap<String, String> bottlePictures = new HashMap<>();
    /**
     * Flow status value code of the current label, or "" when the label has none; submitArchives
     * only sends when this is "" or "1".
     */
    public String flowStatusCode = "";
    /**
     * 11, 22, 33 and 44 select photo slots 1 to 4 in setPictureFromPath; while it is 0, a returned
     * picture is decoded but placed nowhere.
     */
    public int currentClick = 0;

    @Override
    public void initView() {
        urlHelper = new PrefsHelper();
    }

    @Override
    public void initData() {
        // The NfcTool is built only from KitKat upward and its instance is not kept; onResume and
        // onPause read NfcTool's static fields instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new NfcTool(this);
        }
    }

    @Override
    public void initComponents() {
        // Must run before any @BindView field is touched below, since those fields are null until
        // binding.
        ButterKnife.bind(this);

        // Asks for storage access under request code 3; reading album file paths and camera files
        // relies on it.
        this.requestPermissionsIfNeeded(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                .READ_EXTERNAL_STORAGE}, 3);

        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        // Both panels stay hidden until a search answers through showArchives or showLabelMessage.
        mGasArchivesSubmitLl.setVisibility(View.GONE);
        mGasArchivesEmpty.setVisibility(View.GONE);

        // The broadcast scanner is only set up on devices that DeviceUtils flags. On other
        // devices, labels arrive through the scanner activity or NFC.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            initScanReceiver();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gas_archives;
    }

    @Override
    public PelriBexPresenter2 createPresenter() {
        // Returns the existing presenter if there is one, so repeated calls share a single
        // instance.
        if (presenter == null) {
            presenter = new PelriBexPresenter2();
        }
        return presenter;
    }

    @OnClick({R.id.left_break_tv,
            R.id.gas_archives_gas_img1_iv,
            R.id.gas_archives_gas_img2_iv,
            R.id.gas_archives_gas_img3_iv,
            R.id.gas_archives_gas_img4_iv,
            R.id.gas_archives_submit_ll,
            R.id.gas_archives_search_tv,
            R.id.gas_archives_scan_label_iv
    })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.gas_archives_gas_img1_iv:
                this.requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA}, 1);
                // setPictureFromPath reads this mark to put the chosen picture into image view 1
                // under the key bottlePicture1; 22, 33 and 44 do the same for slots 2 to 4.
                currentClick = 11;  //用来对照操作的标记
                showPhotoDialog();
                break;
            case R.id.gas_archives_gas_img2_iv:
                this.requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA}, 1);
                currentClick = 22;
                showPhotoDialog();
                break;
            case R.id.gas_archives_gas_img3_iv:
                this.requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA}, 1);
                currentClick = 33;
                showPhotoDialog();
                break;
            case R.id.gas_archives_gas_img4_iv:
                this.requestPermissionsIfNeeded(new String[]{Manifest.permission.CAMERA}, 1);
                currentClick = 44;
                showPhotoDialog();
                break;
            case R.id.gas_archives_scan_label_iv:
                // The scanner is started with ScanType 11 and request code 11. onActivityResult
                // case 11 then expects a serialized RowsBean under "pelriBexInfoBean".
                Intent intent = new Intent(this, ScannerContainerActivity.class);
                intent.putExtra("ScanType", 11);
                startActivityForResult(intent, 11);

                break;
            case R.id.gas_archives_search_tv:
                searchByCode();
                break;
            case R.id.gas_archives_submit_ll:
                submitArchives();
                break;
        }
    }

    @Override
    public void showLabelMessage(String msg) {
        // Error path of a search: every result panel is hidden and only the empty panel is shown.
        dismissLoading();

        mGasArchives1.setVisibility(View.GONE);
        mGasArchives2.setVisibility(View.GONE);
        mOldLabelDealWithLl.setVisibility(View.GONE);
        mGasArchivesEmpty.setVisibility(View.VISIBLE);
        mGasArchivesSubmitLl.setVisibility(View.GONE);

        // Messages containing "Future_error" are also logged and prefixed with the search_fail
        // string; any other message is shown as it is.
        if (msg.contains("Future_error")) {
            com.orhanobut.logger.Logger.d(msg);
            showToast(getString(R.string.search_fail) + msg);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showLabelId(String msg) {
        // A "Future_error" message is replaced by the gas_archives_fail string instead of being
        // shown raw.
        dismissLoading();
        if (msg.contains("Future_error")) {
            showToast(getString(R.string.gas_archives_fail));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showLabelEmpty() {
        // Success path of a submission: the form is put back to its starting state so the next
        // bottle can be archived.
        dismissLoading();
        showToast("\u5efa\u6863\u6210\u529f");
        mGasArchives1.setVisibility(View.GONE);
        mGasArchivesSubmitLl.setVisibility(View.GONE);
        mGasArchives2.setVisibility(View.GONE);
        mOldLabelDealWithLl.setVisibility(View.GONE);

        mGasArchivesLastTimeTv.setText("\u8bf7\u9009\u62e9");
        mGasArchivesLastTimeTv.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
        mGasArchivesAnotherTimeTv.setText("");

        // Puts the four default placeholder images back in the same slot order that showArchives
        // uses.
        mGasArchivesGasImg1Iv.setBackground(ContextCompat.getDrawable(this, R.mipmap.bottle_label_tack_pic));
        mGasArchivesGasImg2Iv.setBackground(ContextCompat.getDrawable(this, R.mipmap.enterprise_code_tack_pic));
        mGasArchivesGasImg3Iv.setBackground(ContextCompat.getDrawable(this, R.mipmap.bottle_tack_pin));
        mGasArchivesGasImg4Iv.setBackground(ContextCompat.getDrawable(this, R.mipmap.photo_add));

        mGasArchivesLabelEt.setText("");
        mGasArchivesCodeEt.setText("");
        mGasArchivesNfcCode.setText("");
        // With the map empty, submitArchives rejects until a new first photo is chosen.
        bottlePictures.clear();
    }

    @Override
    public void showLabelRow(PelriBexInfoBean.DataBean.RowsBean bean) {
        showPelriBexInfo(bean);
    }

    public final void showPelriBexInfo(PelriBexInfoBean.DataBean.RowsBean bean) {
        // A label already bound to a bottle (non-empty bottleId) is refused with a toast, and no
        // field or state changes.
        if (!TextUtils.isEmpty(bean.getBottleId())) {
            showToast("\u8be5\u6807\u7b7e\u5df2\u7ed1\u5b9a\u6c14\u74f6\uff0c\u8bf7\u91cd\u65b0\u626b\u63cf");
            return;
        }
        String qrCode = bean.getQrCode();
        mGasArchivesLabelEt.setText(bean.getLableNo());

        // Reset first so that a label without a flow status ends up as "", which submitArchives
        // accepts.
        flowStatusCode = "";
        PelriBexInfoBean.DataBean.RowsBean.FlowStatusBean flowStatus = bean.getFlowStatus();
        if (flowStatus != null) {
            flowStatusCode = flowStatus.getValueCode();
        }
    }

    public final void searchByCode() {
        String bottleCode = mGasArchivesCodeEt.getText().toString();
        // Only exactly empty text is refused here. Whitespace passes and is trimmed before the
        // lookup, so "  " is sent as "".
        if ("".equals(bottleCode)) {
            showToast("\u6c14\u74f6\u94a2\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // The answer arrives later in showArchives, or in showLabelMessage on failure; both
            // dismiss this loading indicator.
            presenter.loadArchivesInfo(bottleCode.trim());
            showLoading("\u641c\u7d22\u4e2d.....");
        }
    }

    @Override
    public void showArchives(ArchivesInfoBean bean) {
        dismissLoading();
        //展示搜索结果
        mGasArchivesEmpty.setVisibility(View.GONE);
        mGasArchives1.setVisibility(View.VISIBLE);
        mGasArchivesSubmitLl.setVisibility(View.VISIBLE);
        mGasArchives2.setVisibility(View.VISIBLE);
        // Only the first row is shown, and an empty rows list would throw here.
        ArchivesInfoBean.DataBean.RowsBean rowsBean = bean.getData().getRows().get(0);

        // The title gets the bound label number in parentheses at 0.8 relative size, or a fixed
        // note when there is none. The old-label handling panel is shown only when a label exists.
        if (TextUtils.isEmpty(rowsBean.getLableNo())) {
            mOldLabelDealWithLl.setVisibility(View.GONE);
            showToast("\u94a2\u74f6\u672a\u7ed1\u5b9a\u6807\u7b7e");
            SpanUtil.spanBuilder("").setText(getResources().getString(R.string.search_result)).setRelativeSize(1f).setText("(\u672a\u7ed1\u5b9a\u6807\u7b7e)").setRelativeSize(0.8f).into(mSearchResultTitleTv);
        } else {
            mOldLabelDealWithLl.setVisibility(View.VISIBLE);
            SpanUtil.spanBuilder("").setText(getResources().getString(R.string.search_result)).setRelativeSize(1f).setText("(" + rowsBean.getLableNo() + ")").setRelativeSize(0.8f).into(mSearchResultTitleTv);
        }

        rowsBean.getInitWeight();

        mGasArchivesManufacturerTv.setText(rowsBean.getManufacturer());
        String bottleNo = rowsBean.getBottleNo();
        // A null bottle number is shown as empty text.
        String factoryCode = bottleNo == null ? "" : bottleNo;
        mGasArchivesFactoryCodeTv.setText(factoryCode);
        mGasArchivesAscriptionTv.setText(rowsBean.getEntOrgName());
        String enterpriseNo = rowsBean.getEnterpriseSteelNo();
        mGasArchivesEnterpriseNo.setText(enterpriseNo);

        mGasArchivesManufacturerTv.setText(rowsBean.getManufacturer());
        // If one date fails to format, the remaining date fields below it in this block keep their
        // earlier text.
        try {
            mGasArchivesDateOfManufactureTv.setText(DateUtil.yearMonth(rowsBean.getProductionDate()));          //生产日期
            mGasArchivesDateOfManufactureTv.setText(DateUtil.yearMonth(rowsBean.getProductionDate()));          //生产日期
            mGasArchivesBeOverdueTv.setText(DateUtil.yearMonth(rowsBean.getLastUseDate()));                     //到期日期
            mGasArchivesLastTimeTv.setText(DateUtil.yearMonth(rowsBean.getLastTestTime()));  // 上次检测日期
            mGasArchivesAnotherTimeTv.setText(DateUtil.yearMonth(rowsBean.getNextTestTime()));
            mGasArchivesTerminateUseTime.setText(DateUtil.yearMonth(rowsBean.getInvalidTime()));
        } catch (Exception ignored) {
        }


        // Each enum field updates only when the server object is present; otherwise the view keeps
        // text from an earlier search.
        if (rowsBean.getModel() != null) {
            String name = rowsBean.getModel().getEnumerVaName();
            mGasArchivesModelTv.setText(String.valueOf(name));
            String code = rowsBean.getModel().getValueCode() + "";
        }
        if (rowsBean.getStandard() != null) {
            String name = rowsBean.getStandard().getEnumerVaName();
            mGasArchivesSpecificationsTv.setText(String.valueOf(name));
            String code = rowsBean.getStandard().getValueCode() + "";
        }
        if (rowsBean.getNature() != null) {
            String name = rowsBean.getNature().getEnumerVaName();
            mGasArchivesOwnership.setText(String.valueOf(name));
            String code = rowsBean.getNature().getValueCode() + "";
        }
        mGasArchivesOwnershipManufacturerName.setText(rowsBean.getOwnUnit());
        if (rowsBean.getTestResult() != null) {
            mGasArchivesLastTestResult.setText(rowsBean.getTestResult().getEnumerVaName());
        }
        String useLimit = rowsBean.getUseLimit() + "";
        // Kept for submitArchives, which sends it with the new label.
        bottleId = rowsBean.getBottleId();

        // Slot 1 counts as empty when its name is "" or "null"; slots 2 to 4 count as empty only
        // when it is "null", ignoring case. For example, images ["a.jpg", "null"] loads a.jpg into
        // slot 1 and stores bottlePicture1 = "a.jpg". Slot 2 then gets its placeholder and "", and
        // slots 3 and 4 fall to their else branches.
        List<String> images = rowsBean.getImages();
        if (images != null && images.size() != 0) {
            if ("".equals(images.get(0)) || "null".equalsIgnoreCase(images.get(0))) {
                bottlePictures.put("bottlePicture1", "");
                mGasArchivesGasImg1Iv.setImageResource(R.mipmap.bottle_label_tack_pic);
            } else {
                bottlePictures.put("bottlePicture1", images.get(0));
                // The request is built from the base address, a fixed path, and query parameters
                // carrying the image name and the session token from UserSession.
                String bottlePicture1 = urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg";
                DrawableTypeRequest srq = Glide
                        .with(GasArchivesActivity.this).load(bottlePicture1 + "?fileName=BottleInfo&imgName=" + images.get
                                (0) + "&token=" +
                                UserSession.getToken());
                srq.error(R.mipmap.bottle_label_tack_pic);
                srq.placeholder(R.mipmap.bottle_label_tack_pic);
                srq.crossFade(1000);
                // With disk and memory caching both turned off, every search fetches the current
                // server copy instead of an image cached under the same address.
                srq.diskCacheStrategy(DiskCacheStrategy.NONE);
                srq.skipMemoryCache(true);
                srq.centerCrop();
                srq.into(mGasArchivesGasImg1Iv);
            }
            if (images.size() > 1 && !"null".equalsIgnoreCase(images.get(1))) {
                bottlePictures.put("bottlePicture2", images.get(1));
                String bottlePicture1 = urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg";
                DrawableTypeRequest srq = Glide
                        .with(GasArchivesActivity.this).load(bottlePicture1 + "?fileName=BottleInfo&imgName=" + images.get
                                (1) + "&token=" +
                                UserSession.getToken());
                srq.error(R.mipmap.enterprise_code_tack_pic);
                srq.placeholder(R.mipmap.enterprise_code_tack_pic);
                srq.diskCacheStrategy(DiskCacheStrategy.NONE);
                srq.skipMemoryCache(true);
                srq.crossFade(1000);
                srq.centerCrop();
                srq.into(mGasArchivesGasImg2Iv);
            } else {
                bottlePictures.put("bottlePicture2", "");
                mGasArchivesGasImg2Iv.setImageResource(R.mipmap.enterprise_code_tack_pic);
            }
            if (images.size() > 2 && !"null".equalsIgnoreCase(images.get(2))) {
                bottlePictures.put("bottlePicture3", images.get(2));
                String bottlePicture1 = urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg";
                DrawableTypeRequest srq = Glide
                        .with(GasArchivesActivity.this).load(bottlePicture1 + "?fileName=BottleInfo&imgName=" + images.get
                                (2) + "&token=" +
                                UserSession.getToken());
                srq.error(R.mipmap.bottle_tack_pin);
                srq.placeholder(R.mipmap.bottle_tack_pin);
                srq.diskCacheStrategy(DiskCacheStrategy.NONE);
                srq.skipMemoryCache(true);
                srq.crossFade(1000);
                srq.centerCrop();
                srq.into(mGasArchivesGasImg3Iv);
            } else {
                bottlePictures.put("bottlePicture3", "");
                mGasArchivesGasImg3Iv.setImageResource(R.mipmap.bottle_tack_pin);
            }
            if (images.size() > 3 && !"null".equalsIgnoreCase(images.get(3))) {
                bottlePictures.put("bottlePicture4", images.get(3));
                String bottlePicture1 = urlHelper.getString("http://app.wlego.cn") + "/cloudApp/bottle/readBottleInfoImg";
                DrawableTypeRequest srq = Glide
                        .with(GasArchivesActivity.this).load(bottlePicture1 + "?fileName=BottleInfo&imgName=" + images.get
                                (3) + "&token=" +
                                UserSession.getToken());
                srq.error(R.mipmap.photo_add);
                srq.placeholder(R.mipmap.photo_add);
                srq.diskCacheStrategy(DiskCacheStrategy.NONE);
                srq.skipMemoryCache(true);
                srq.crossFade(1000);
                srq.centerCrop();
                srq.into(mGasArchivesGasImg4Iv);
            } else {
                // When slot 4 is empty, only the map entry is reset; the image view keeps whatever
                // it showed before.
                bottlePictures.put("bottlePicture4", "");
            }
        } else {
            // A null or empty image list removes every key, so bottlePicture1 is absent and
            // submitting needs a new first photo.
            bottlePictures.clear();
            mGasArchivesGasImg1Iv.setImageResource(R.mipmap.bottle_label_tack_pic);
            mGasArchivesGasImg2Iv.setImageResource(R.mipmap.enterprise_code_tack_pic);
            mGasArchivesGasImg3Iv.setImageResource(R.mipmap.bottle_tack_pin);
            mGasArchivesGasImg4Iv.setImageResource(R.mipmap.photo_add);
        }
    }

    /**
     * Opens and configures the device scanner through ScanConfig, then listens for the SCANRESULT
     * broadcast. The receiver registered here is unregistered in onDestroy.
     */
    private void initScanReceiver() {
        scannerConfig = new ScanConfig(GasArchivesActivity.this);
        scannerConfig.open();
        scannerConfig.setScanMode(1);
        scannerConfig.enablePlayBeep(true);
        scannerConfig.enableFailurePlayBeep(true);
        scannerConfig.enableMultipleBarcodes(true);
        scannerConfig.setTimeout(5);
        scannerConfig.setScanInterval(0);
        scannerConfig.enableVibrate(true);
        scannerConfig.setCloseAfterScan(true);

        scanFilter3 = new IntentFilter();
        scanFilter3.addAction("android.intent.action.SCANRESULT"); //扫描结果通知Action
        scanReceiver = new ScanResultReceiver();
        registerReceiver(scanReceiver, scanFilter3);
    }

    public class ScanResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("111", "intent.getAction()-->" + intent.getAction());
            // The decoded text comes in the "value" extra. A non-empty result is sent to
            // loadPelriBexInfo, and the presenter's answer comes back through showLabelRow.
            String result = intent.getStringExtra("value");
            if ("android.intent.action.SCANRESULT".equalsIgnoreCase(intent.getAction())) {
                Log.e("TTT", result);
                if (result.length() > 0) {
                    presenter.loadPelriBexInfo(result);
                } else {
                    Log.d("111", "----->\u626b\u63cf\u5931\u8d25\uff01");
                    Toast.makeText(getApplicationContext(), "\u89e3\u7801\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public final void openCamera() {
        // The presenter makes the target file and the capture intent. Request code 2367 matches
        // the camera branch of onActivityResult.
        tempPhotoFile = presenter.createOriginalPictureFile();
        Intent intent = presenter.buildCaptureIntent(tempPhotoFile);
        startActivityForResult(intent, 2367);
        photoDialog.dismiss();
    }

    public final void openAlbum() {
        // Picks from the image gallery under request code 2366, which onActivityResult turns back
        // into a file path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2366);
        photoDialog.dismiss();
    }

    public void setPictureFromPath(String absolutePath) {
        // Decodes the file, passing 500 as the width. A null bitmap means the file could not be
        // read, and then neither the slot nor the map changes.
        Bitmap bit = ImageUtil.decodeBitmapByWidth(absolutePath, 500);
        if (bit == null) {
            return;
        } else {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), bit);
            if (currentClick == 11) {
                // Stores the local path, which replaces any server image name this slot held from
                // a search.
                bottlePictures.put("bottlePicture1", absolutePath);
                mGasArchivesGasImg1Iv.setImageDrawable(null);
                mGasArchivesGasImg1Iv.setImageDrawable(drawable);
            } else if (currentClick == 22) {
                bottlePictures.put("bottlePicture2", absolutePath);
                mGasArchivesGasImg2Iv.setImageDrawable(null);
                mGasArchivesGasImg2Iv.setImageDrawable(drawable);
            } else if (currentClick == 33) {
                bottlePictures.put("bottlePicture3", absolutePath);
                mGasArchivesGasImg3Iv.setImageDrawable(null);
                mGasArchivesGasImg3Iv.setImageDrawable(drawable);
            } else if (currentClick == 44) {
                bottlePictures.put("bottlePicture4", absolutePath);
                mGasArchivesGasImg4Iv.setImageDrawable(null);
                mGasArchivesGasImg4Iv.setImageDrawable(drawable);
            }
        }
    }

    /**
     * 展示弹窗
     */
    public final void showPhotoDialog() {
        // 1.创建对话框和加载布局文件
        photoDialog = new Dialog(this, R.style.BottomDialog);

        // 2.把自定义好的布局文件设置给dialog
        View inflate = View.inflate(this, R.layout.dlg_open_camera_album, null);

        // 3.获取布局文件中控件设置点击事件
        TextView camera = inflate.findViewById(R.id.camera);
        // Each call builds a new Dialog and overwrites photoDialog, so the dismiss calls always
        // act on the latest one.
        TextView album = inflate.findViewById(R.id.album);
        TextView cancel = inflate.findViewById(R.id.cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoDialog != null) {
                    photoDialog.dismiss();
                }
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });

        // 4. 把view布局添加到对话框中
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoDialog.setContentView(inflate);

        // 5.设置弹窗展示的位置
        Window window = photoDialog.getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom edge and stretches it to full width with the decor
            // padding removed.
            window.setGravity(Gravity.START | Gravity.BOTTOM);

            // 6.获取到窗体的属性参数
            WindowManager.LayoutParams attributes = window.getAttributes();

            // 7.设置窗口填充屏幕
            window.getDecorView().setPadding(0, 0, 0, 0);

            //8. 将属性设置给窗体
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }

        // 9.展示弹窗
        photoDialog.show();
    }

    public final void submitArchives() {
        // Checks run in order: label text, steel code, then first photo. The first failure shows a
        // toast and stops. The NFC tag text may be empty and is sent trimmed.
        String pelriBex = mGasArchivesLabelEt.getText().toString();
        String bottleCode = mGasArchivesCodeEt.getText().toString();
        String tagId = mGasArchivesNfcCode.getText().toString().trim();
        // Status is "1" by default and "2" when the invalid option is checked.
        String status = "1";
        if (mInvalid.isChecked()) {
            status = "2";
        }

        if ("".equals(pelriBex)) {
            showToast("\u6c14\u74f6\u6807\u7b7e\u4e0d\u80fd\u4e3a\u7a7a");
        } else if ("".equals(bottleCode)) {
            showToast("\u6c14\u74f6\u94a2\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(bottlePictures.get("bottlePicture1"))) {
            showToast("\u7b2c\u4e00\u5f20\u56fe\u7247\u4e0d\u80fd\u4e3a\u7a7a");
        } else {

            // Only labels with flow status "" or "1" may be submitted. For example, label "A1",
            // code "X", bottlePicture1 "p.jpg" and flow status "3" give a toast, and nothing is
            // sent.
            if("".equalsIgnoreCase(flowStatusCode) || "1".equalsIgnoreCase(flowStatusCode)) {
                showLoading("\u6b63\u5728\u63d0\u4ea4.....");
                // bottleId is still null here if no search has succeeded yet; the result comes
                // back through showLabelEmpty or showLabelId.
                presenter.submitDeal(pelriBex, bottleId, tagId, status, bottlePictures);
            }  else {
                showToast("\u8be5\u6807\u7b7e\u65e0\u6cd5\u7ed1\u5b9a");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 扫描标签返回的结果
            case 11:
                // Null data, as when the scanner returns without a result, is ignored.
                if (data != null) {
                    PelriBexInfoBean.DataBean.RowsBean rowsBean
                            = (PelriBexInfoBean.DataBean.RowsBean) data.getSerializableExtra("pelriBexInfoBean");
                    showPelriBexInfo(rowsBean);
                }
                break;
            case 2367:
                // The file is read whatever the result code is; if it holds no image, decoding
                // returns null and nothing changes.
                if (tempPhotoFile != null) {
                    setPictureFromPath(tempPhotoFile.getAbsolutePath());
                }
                break;
            case 2366:
                try {
                    // A cancelled pick gives null data, which throws inside this try and is
                    // swallowed by the catch below.
                    Uri uri = data.getData();
                    if (uri == null) return;
                    // Looks up the MediaStore DATA column to turn the returned content address
                    // into a file path for setPictureFromPath.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        try {
                            cursor.moveToFirst();
                            int column_index = cursor.getColumnIndex(proj[0]);
                            String uripath = cursor.getString(column_index);
                            setPictureFromPath(uripath);
                        } finally {
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bottlePictures.clear();
        // The receiver exists only on devices where initScanReceiver ran, hence the null check.
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tags arrive here through the foreground dispatch enabled in onResume. The decoded text
        // fills the NFC field, which submitArchives later sends as tagId.
        try {
            showLoading("");
            String tagInfo = NfcTool.readTagText(intent);
            dismissLoading();
            if (TextUtils.isEmpty(tagInfo)) {
                showToast("NFC\u89e3\u7801\u5931\u8d25");
            } else {
                mGasArchivesNfcCode.setText(tagInfo);
            }
        } catch (Exception e) {
            dismissLoading();
            showToast("NFC\u89e3\u7801\u5931\u8d25");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android requires foreground dispatch to be turned off before the activity leaves the
        // foreground; it is turned back on in onResume.
        NfcAdapter adapter = NfcTool.nfcAdapter;
        if (adapter != null) {
            adapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NfcAdapter adapter = NfcTool.nfcAdapter;
        if (adapter != null) {
            // Routes NFC tags matching NfcTool's filters and tech lists to this activity, which
            // receives them in onNewIntent.
            adapter.enableForegroundDispatch(this, NfcTool.pendingIntent,
                    NfcTool.intentFilters, NfcTool.techLists);
        }
    }

    @Override
    public void showSimpleLabel(SimplePelriBexBean bean, String code) {
        // On success, a bare RowsBean holding only the label number and code is built and sent
        // down the same path as a scanned label. Its bottleId is empty, so the bound-label check
        // in showPelriBexInfo passes.
        if (bean.isSuccess()) {
            PelriBexInfoBean.DataBean.RowsBean rowsBean = new PelriBexInfoBean.DataBean.RowsBean();
            rowsBean.setLableNo(bean.getData());
            rowsBean.setQrCode(code);
            showPelriBexInfo(rowsBean);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showLabelText(String str) {
        // Looks the text up together with the current user's code; the answer comes back through
        // showSimpleLabel.
        presenter.loadSimplePelriBex(str, UserSession.getUserCode());
    }
}
