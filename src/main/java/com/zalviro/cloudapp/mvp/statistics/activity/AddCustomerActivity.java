/*
 * Builds the screen for adding a customer, or for editing one when a customer detail object is
 * passed in the intent, and sends the form through GasRegisterPresenter.saveCustomer. Region data,
 * the shop's employees and the save result arrive asynchronously through the OrgStatisticsView
 * callbacks, which fill the three parallel region lists, the referrer combo box and the finish
 * step. Spinner and picker positions map to codes by index arithmetic, so the shop list, type
 * arrays and region lists must stay aligned with their views. Scan results for a user card and for
 * a room QR code come back through onActivityResult by request code and are read again at submit
 * time.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ClearEditTextView;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.login.model.db.OrgShopDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.OrgShopTable;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerTypeBean;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean.ProvinceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean.ProvinceBean.CityBean;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean.ProvinceBean.CityBean.AreaBean;
import com.zalviro.cloudapp.mvp.my.activity.ScanUserEmpCardActivity;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.statistics.model.OrgEmpListBean;

import app.res.listener.OnItemClickListener;
import app.util.ImageUtil;
import app.util.ScreenUtil;
import app.util.ViewUtils;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.InputRangeFilter;
import app.util2.PrefsHelper;
import app.bottle.adapter2.CustomerTypeAdapter;
import app.bottle.register.presenter.GasRegisterPresenter;
import app.main.view.OrgStatisticsView;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller whose fields hold both the bound views and the form state that submitCustomer
 * reads.
 */
public class AddCustomerActivity extends BaseActivity<GasRegisterPresenter> implements OrgStatisticsView {

    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right_1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right_2_tv)
    public TextView mRight2Tv;

    @BindView(R.id.store_name_label)
    public TextView mStoreNameLabel;

    @BindView(R.id.tv_customer_name_title)
    public TextView mTvCustomerNameTitle;

    @BindView(R.id.customer_name_et)
    public ClearEditTextView mCustomerNameEt;
    @BindView(R.id.customer_label_rv)
    public RecyclerView mCustomerLabelRv;
    @BindView(R.id.customer_no_et)
    public TextView mCustomerNoEt;
    @BindView(R.id.customer_belong_store_tv)
    public Spinner mCustomerBelongStoreTv;
    @BindView(R.id.customer_phone_et)
    public ClearEditTextView mCustomerPhoneEt;
    @BindView(R.id.customer_floor_et)
    public ClearEditTextView mCustomerFloorEt;
    @BindView(R.id.customer_city_tv)
    public TextView mCustomerCityTv;
    @BindView(R.id.customer_address_et)
    public ClearEditTextView mCustomerAddressEt;

    @BindView(R.id.customer_distribution_price_et)
    public ClearEditTextView mCustomerDistributionPriceEt;
    @BindView(R.id.customer_build_type_tv)
    public Spinner mCustomerBuildTypeTv;
    @BindView(R.id.create_customer_btn)
    public Button mCreateCustomerBtn;

    @BindView(R.id.customer_info_ll)
    public LinearLayout mCustomerInfoLl;
    @BindView(R.id.recommend)
    public ComboBox mRecommend;
    @BindView(R.id.recommend_tv)
    public TextView mRecommendTv;
    @BindView(R.id.recommend_line)
    public View mRecommendLine;
    @BindView(R.id.recommend_ll)
    public LinearLayout mRecommendLl;

    @BindView(R.id.room_qr_code)
    public TextView mRoomQrCode;

    @BindView(R.id.user_bind_scan)
    public TextView mUserBindScan;
    @BindView(R.id.userCardSwitch)
    public ImageView mUserCardSwitch;
    @BindView(R.id.user_img)
    public ImageView mUserImg;
    @BindView(R.id.userCardImgLl)
    public ConstraintLayout mUserCardImgLl;

    /**
     * Holds the customer-type labels; its selected position, 0 to 3 or -1 for none, becomes the
     * type code on submit.
     */
    public CustomerTypeAdapter labelAdapter;

    public GovCustomerInfoBean.DataBean govCustomerInfo; // 用户卡信息

    public CustomerDetailBean.DataBean customerDetail;

    /**
     * Stays empty when adding; in edit mode it takes the loaded customer's id and is sent with the
     * save call.
     */
    public String customerId = "";
    /**
     * Filled from the loaded default address or from the region picker, and sent unchanged on
     * submit.
     */
    public String provinceCode, cityCode, districtCode;
    public String referrerCode = "";  // 推荐人编号
    public String qrCode; // 用户档案号
    public String userCardNo; // 用户卡号
    /**
     * Parallel to typeCodes: entry i of each builds one label, so both arrays must keep the same
     * length and order.
     */
    public String[] typeNames = {"\u5c45\u6c11", "\u5546\u4e1a", "\u5de5\u4e1a", "\u6279\u53d1"};
    public String[] typeCodes = {"1", "2", "3", "4"};
    /**
     * Index 0 is the leading placeholder entry; index i > 0 stands for shopList.get(i - 1).
     */
    public int shopIndex = 0;
    /**
     * Position plus one of the build-type spinner, so the first entry gives "1" and the second
     * gives "2".
     */
    public String buildType = "1";
    public OptionsPickerView pickerView;// 地址选择器
    /**
     * The three region lists run in parallel: cities.get(p) and areas.get(p).get(c) belong to
     * province p and its city c, as the picker expects.
     */
    public List<ProvinceBean> provinces = new ArrayList<>();
    public List<List<CityBean>> cities = new ArrayList<>();
    public List<List<List<AreaBean>>> areas = new ArrayList<>();

    /**
     * Picker start positions, preset in showRegionData from the session's region and then
     * overwritten by each pick.
     */
    public int provinceIndex = 0;
    public int cityIndex = 0;
    public int areaIndex = 0;
    /**
     * Replaced by showOrgEmployees; submitCustomer looks up the referrer code here by the name
     * shown in the combo box.
     */
    public List<OrgEmpListBean.DataBean.RowsBean> employees = new ArrayList<>();

    /**
     * Only checked in onActivityResult; a null value ends any result that is not a card or room
     * scan.
     */
    public File photoFile; // 拍照上传的文件
    public String photoPath = "";

    /**
     * Read once in initShopSpinner and used by index for shop codes in loadEmployees and on
     * submit.
     */
    public List<OrgShopTable> shopList;

    @Override
    public int getLayoutId() {
        return R.layout.act_add_customer;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitleTv.setText("\u65b0\u589e\u5ba2\u6237");
        // Region loading is asynchronous; the loading dialog shown next is dismissed in
        // showRegionData.
        presenter.loadRegionData();
        showLoading("");

        mCustomerLabelRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new CustomerTypeAdapter(this);
        List<CustomerTypeBean> typeList = new ArrayList<>();
        for (int i = 0; i < typeNames.length; i++) {
            // Pairs each label name with the code at the same index.
            typeList.add(new CustomerTypeBean(typeNames[i], typeCodes[i]));
        }
        labelAdapter.setData(typeList);
        mCustomerLabelRv.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Only one label stays selected; the whole list is redrawn so the earlier choice
                // clears.
                labelAdapter.setSelectedPosition(position);
                labelAdapter.notifyDataSetChanged();
            }
        });

        // The floor field gets an InputRangeFilter built with bounds 1 and 50.
        mCustomerFloorEt.setFilters(new InputFilter[]{new InputRangeFilter(1, 50)});

        ScreenUtil.limitDecimalInput(mCustomerDistributionPriceEt);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Both spinners need their adapters before the edit-mode fill below selects a shop
        // position.
        initBuildTypeSpinner();
        initShopSpinner();

        // A non-null extra switches the screen to edit mode further down.
        customerDetail = (CustomerDetailBean.DataBean) getIntent().getSerializableExtra("CustomerInfoBean");
        String activityName = getIntent().getStringExtra("Activity_Name");
        // The presence of this extra only changes two label texts; the fields stay the same.
        if (!TextUtils.isEmpty(activityName)) {
            mStoreNameLabel.setText("\u68c0\u67e5\u5355\u4f4d\uff1a");
            mTvCustomerNameTitle.setText("\u7528\u6237\u540d\u79f0\uff1a");
        }

        // 设置当前推荐人
        if ("3".equalsIgnoreCase(UserSession.getUserType())) {
            setRecommendVisible(true);
            mRecommend.setText(UserSession.getUserNickName());
        } else {
            // Only user type "3" sees the referrer row at first; others see it once employees load
            // or in edit mode.
            setRecommendVisible(false);
        }

        // Add-mode defaults: the editable combo box is shown, the read-only referrer text and the
        // extra info block are hidden.
        mRecommendTv.setVisibility(View.GONE);
        mRecommend.setVisibility(View.VISIBLE);

        mCustomerInfoLl.setVisibility(View.GONE);

        //默认隐藏
        mUserCardImgLl.setVisibility(View.GONE);

        mRecommend.setHint("\u8bf7\u9009\u62e9");

        // Edit mode shows the stored referrer as plain text instead of the combo box.
        if (customerDetail != null) {
            mRecommendTv.setVisibility(View.VISIBLE);
            mCustomerInfoLl.setVisibility(View.VISIBLE);

            mRecommend.setVisibility(View.GONE);

            mTitleTv.setText("\u5ba2\u6237\u4fee\u6539");
            try {
                customerId = customerDetail.getId();
                String customerClassId = customerDetail.getCustomerClassId();
                // Class ids "1" to "4" map to label positions 0 to 3; for example "2" selects
                // position 1.
                labelAdapter.setSelectedPosition(Integer.parseInt(customerClassId) - 1);
                mCustomerNameEt.setText(customerDetail.getName());
                mCustomerNoEt.setText(customerDetail.getCodeX());
                mCustomerPhoneEt.setText(customerDetail.getPhone());
                List<CustomerDetailBean.DataBean.AddressesBean> addresses = customerDetail.getAddresses();
                // Only addresses flagged "1" are copied; if several are flagged, the last one
                // fills the fields.
                for (int i = 0; i < addresses.size(); i++) {
                    if ("1".equals(addresses.get(i).getIsDefault())) {
                        CustomerDetailBean.DataBean.AddressesBean addressesBean = addresses.get(i);
                        String floor = addressesBean.getFloor();
                        mCustomerFloorEt.setText(floor);
                        mCustomerDistributionPriceEt.setText(addressesBean.getDeliveryFee());
                        // Selects spinner position 1, the first shop in shopList; once the spinner
                        // reports it, the listener updates shopIndex and may load employees.
                        mCustomerBelongStoreTv.setSelection(1);
                        mCustomerCityTv.setText(addressesBean.getProvinceName() + addressesBean.getCityName() + addressesBean.getDistrictName());
                        provinceCode = addressesBean.getProvinceCode();
                        cityCode = addressesBean.getCityCode();
                        districtCode = addressesBean.getDistrictCode();
                        mCustomerAddressEt.setText(addressesBean.getAddress());
                        // A null or empty room code shows as empty text.
                        mRoomQrCode.setText(TextUtils.isEmpty(addressesBean.getRoomQrCode()) ? "" : addressesBean.getRoomQrCode());
                    }
                }
                String referrerName = customerDetail.getReferrerName();
                mRecommendTv.setText(referrerName == null ? "" : referrerName);
                referrerCode = customerDetail.getReferrerCode();
                mUserBindScan.setText(customerDetail.getMemberCard() == null ? "" : customerDetail.getMemberCard());

                // Null values become empty strings so submitCustomer resends them when no new card
                // is scanned.
                userCardNo = customerDetail.getMemberCard() == null ? "" : customerDetail.getMemberCard();
                qrCode = customerDetail.getAgreementNumber() == null ? "" : customerDetail.getAgreementNumber();
                // Shows the referrer row for every user type while editing.
                setRecommendVisible(true);

                //加载用户卡二维码图片
                if (customerDetail.getMemberCard() != null) {
                    mUserCardImgLl.setVisibility(View.VISIBLE);
                    DrawableTypeRequest<String> bindCardQrCode = Glide.with(this).load(PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/Customer/showCardQRImage?userCardNo="
                            + customerDetail.getMemberCard() + "&token=" + UserSession.getToken());
                    // The same icon covers the wait and a failed load.
                    bindCardQrCode.placeholder(R.mipmap.qr_code_icon);
                    bindCardQrCode.crossFade(1000);
                    bindCardQrCode.error(R.mipmap.qr_code_icon);
                    bindCardQrCode.centerCrop();
                    bindCardQrCode.into(mUserImg);
                }
            } catch (Exception e) {
                Logger.e("");
            }
        }

        // 限制编辑配送价格
        int mTopLimit = OrgSession.getTopLimit();
        // A limit value of 1 blocks focus on the price field and grays it, so the price can only
        // come from the edit-mode fill.
        if (1 == mTopLimit) {
            mCustomerDistributionPriceEt.setFocusable(false);
            mCustomerDistributionPriceEt.setFocusableInTouchMode(false);
            mCustomerDistributionPriceEt.setTextColor(ContextCompat.getColor(this, R.color.gray_cc));
        } else {
            mCustomerDistributionPriceEt.setTextColor(ContextCompat.getColor(this, R.color.text_33_color));
        }
    }

    // 初始化建筑类型（楼梯、电梯）
    public final void initBuildTypeSpinner() {
        String[] types = {"\u697c\u68af", "\u7535\u68af"};
        ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(this, R.layout.view_textview_small, types);
        mCustomerBuildTypeTv.setAdapter(typesAdapter);
        mCustomerBuildTypeTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Converts the zero-based position to the code string, for example position 1
                // gives "2".
                buildType = (i + 1) + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    // 初始化供应站点
    public final void initShopSpinner() {

        // Loads the shops stored for the logged-in user; with none, the spinner gets no adapter
        // and submit stops at the shop check.
        shopList = OrgShopDaoOpen.queryAll(UserSession.getUserCode());
        if (shopList != null && shopList.size() > 0) {
            // One slot longer than shopList because slot 0 holds the placeholder entry.
            String[] shopNames = new String[shopList.size() + 1];
            shopNames[0] = "\u8bf7\u9009\u62e9";
            for (int i = 1; i < shopList.size() + 1; i++) {
                shopNames[i] = shopList.get(i - 1).getName();
                // Preselects the shop whose name matches the session's organisation name; if
                // several match, the last one wins.
                if (OrgSession.getSwitchOrgName().equals(shopList.get(i - 1).getName())) {
                    shopIndex = i;
                }
            }
            ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(this, R.layout.view_textview_small, shopNames);
            mCustomerBelongStoreTv.setAdapter(typesAdapter);
            mCustomerBelongStoreTv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reloads employees only when the position really changes, so the repeated
                    // report of the current position is ignored.
                    if (shopIndex != i) {
                        shopIndex = i;
                        loadEmployees();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // shopIndex already equals this position, so the listener will not load; the call
            // below does it for a preselected shop.
            mCustomerBelongStoreTv.setSelection(shopIndex);
            if (shopIndex != 0) {
                loadEmployees();
            }
        }
    }

    public final void initRecommendSpinner(List<String> nameList) {
        ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(this, R.layout.view_textview, nameList);
        mRecommend.setDataSource(typesAdapter);
        // The combo box is handed the name list and then given setEnable(false).
        mRecommend.setEnable(false);
    }

    public final void loadEmployees() {
        // User type "3" is its own referrer and needs no list; position 0 has no shop code to
        // query.
        if (!"3".equalsIgnoreCase(UserSession.getUserType()) && shopIndex != 0) {
            presenter.loadOrgEmployees(shopList.get(shopIndex - 1).getCode());
        }
    }

    /**
     * Does nothing until region data has arrived; the picker is built once and later calls only
     * show it again.
     */
    public final void showRegionPicker(View view) {
        ViewUtils.hideKeyboard(view);
        if (provinces.size() > 0) {
            if (pickerView == null) {
                //条件选择器
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Stores the chosen positions so they also serve as the starting
                        // positions.
                        provinceIndex = options1;
                        cityIndex = options2;
                        areaIndex = options3;
                        // The province code uses the province getter, while city and district both
                        // use the getter on their own bean.
                        provinceCode = provinces.get(provinceIndex).getV_distcodeforpro();
                        cityCode = cities.get(provinceIndex).get(cityIndex).getV_distcodeforpre();
                        districtCode = areas.get(provinceIndex).get(cityIndex).get(areaIndex).getV_distcodeforpre();
                        // Joins the three names with no separator, the same form used for the
                        // edit-mode address.
                        mCustomerCityTv.setText(provinces.get(provinceIndex).getV_distnameforpro() + cities.get(provinceIndex).get(cityIndex).getV_distnameforpre() + areas.get(provinceIndex).get(cityIndex).get(areaIndex).getV_distnameforpre());
                    }
                });
                //设置按钮与标题文字
                optionsPickerBuilder.setSubmitText("\u786e\u5b9a");
                optionsPickerBuilder.setCancelText("\u53d6\u6d88");
                optionsPickerBuilder.setTitleText("\u5730\u533a\u9009\u62e9");
                //设置默认选中的三级项目
                optionsPickerBuilder.setSelectOptions(provinceIndex, cityIndex, areaIndex);

                pickerView = optionsPickerBuilder.build();
                pickerView.setPicker(provinces, cities, areas);
                pickerView.show();
            } else {
                if (!pickerView.isShowing())
                    pickerView.show();
            }
        }
    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @OnClick({R.id.left_break_tv, R.id.customer_city_tv, R.id.create_customer_btn, R.id.userCardSwitch, R.id.user_bind_scan,
            R.id.room_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_city_tv:
                showRegionPicker(view);
                break;
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.create_customer_btn:
                submitCustomer();
                break;
            case R.id.userCardSwitch:
                //翻转图片，并且展示与隐藏二维码
                rotateCardViewStatus();
                // The rotation reads the visibility before this toggle, so the arrow direction
                // matches the state being left.
                if (mUserCardImgLl.getVisibility() == View.VISIBLE) {
                    mUserCardImgLl.setVisibility(View.GONE);
                } else {
                    mUserCardImgLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.user_bind_scan:
                //扫码绑定用户卡
                startScanUserCard();
                break;

            case R.id.room_qr_code:
                //绑定二维码
                startQrCodeScan();
                break;
        }
    }

    /**
     * 开启二维码扫描
     */
    public final void startQrCodeScan() {
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        // Request code 2 is matched in onActivityResult to put the returned code into the room
        // field.
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 2);
    }

    /**
     * 开启扫码页面，扫码绑定用户卡
     */
    public final void startScanUserCard() {
        Intent intent = new Intent(this, ScanUserEmpCardActivity.class);
        // Request code 11 with result code 10 delivers the scanned customer card data.
        intent.putExtra("ScanType", 25);
        intent.putExtra("title", "\u7ed1\u5b9a\u7528\u6237");
        startActivityForResult(intent, 11);
    }

    /**
     * 翻转展示与隐藏二维码
     */
    public final void rotateCardViewStatus() {
        // Turns 180 to 0 degrees when the block is about to hide and 0 to 180 when it is about to
        // show.
        RotateAnimation animation;
        if (mUserCardImgLl.getVisibility() == View.VISIBLE) {
            animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(30);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(RotateAnimation.REVERSE);
        // Keeps the final angle after the short animation so the arrow stays turned.
        animation.setFillAfter(true);
        mUserCardSwitch.startAnimation(animation);
    }

    /**
     * Each check in order shows a message and stops at the first failure; the customer number and
     * price are not checked.
     */
    public final void submitCustomer() {
        String customerName = mCustomerNameEt.getText().toString().trim();
        if ("".equalsIgnoreCase(customerName)) {
            showToast("\u8bf7\u8f93\u5165\u5ba2\u6237\u540d\u79f0");
            return;
        }
        // -1 means no label is selected.
        int labelCode = labelAdapter.getSelectedPosition();
        if (labelCode == -1) {
            showToast("\u8bf7\u9009\u62e9\u5ba2\u6237\u7c7b\u578b");
            return;
        }
        String customerNo = mCustomerNoEt.getText().toString().trim();
        // Position 0 is the placeholder, so a real shop is required.
        if (shopIndex == 0) {
            showToast("\u8bf7\u9009\u62e9\u4f9b\u5e94\u7ad9\u70b9");
            return;
        }
        String customerPhone = mCustomerPhoneEt.getText().toString().trim();
        if ("".equalsIgnoreCase(customerPhone)) {
            showToast("\u8bf7\u8f93\u5165\u5ba2\u6237\u7535\u8bdd");
            return;
        }
        String customerFloor = mCustomerFloorEt.getText().toString().trim();
        if ("".equalsIgnoreCase(customerFloor)) {
            showToast("\u8bf7\u8f93\u5165\u5ba2\u6237\u697c\u5c42");
            return;
        }
        String customerDistributionPrice = mCustomerDistributionPriceEt.getText().toString().trim();
        String customerCity = mCustomerCityTv.getText().toString().trim();
        if ("".equalsIgnoreCase(customerCity)) {
            showToast("\u8bf7\u9009\u62e9\u5730\u533a");
            return;
        }
        String customerAddress = mCustomerAddressEt.getText().toString().trim();
        if ("".equalsIgnoreCase(customerAddress)) {
            showToast("\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740");
            return;
        }

        // User type "3" always refers themselves; others keep the loaded referrer unless the combo
        // box name matches an employee below.
        referrerCode = "3".equalsIgnoreCase(UserSession.getUserType()) ? UserSession.getUserCode() : referrerCode;
        if (employees != null && employees.size() > 0) {
            String recommendName = mRecommend.getText().toString();
            // An empty combo box keeps the previous referrer code; if several employees share the
            // name, the last one's code is used.
            if (!"".equalsIgnoreCase(recommendName)) {
                for (int i = 0; i < employees.size(); i++) {
                    OrgEmpListBean.DataBean.RowsBean rowsData = employees.get(i);
                    if (recommendName.equalsIgnoreCase(rowsData.getUsername())) {
                        referrerCode = rowsData.getUsercode();
                    }
                }
            }
        }

        //绑定房间id
        String roomCode = mRoomQrCode.getText().toString().trim();

        // A card scanned on this screen supplies both values. Without a scan, the values loaded in
        // edit mode are kept, or empty strings are sent when adding.
        qrCode = govCustomerInfo != null ? govCustomerInfo.getQrCode() : (qrCode == null ? "" : qrCode);
        userCardNo = govCustomerInfo != null ? govCustomerInfo.getUserCardNo() : (userCardNo == null ? "" : userCardNo);

        // The type code is the label position plus one, for example position 2 gives "3"; the shop
        // code comes from shopList at shopIndex - 1.
        presenter.saveCustomer(customerNo, customerName, customerPhone, (labelCode + 1) + "", "", shopList.get(shopIndex - 1).getCode(), buildType, customerFloor, customerDistributionPrice,
                provinceCode, cityCode, districtCode, customerAddress, customerId, referrerCode, qrCode, userCardNo, roomCode, "", photoPath);
        // The dialog stays until showOrgInfo or showOrgError dismisses it.
        showLoading("");
    }

    @Override
    public GasRegisterPresenter createPresenter() {
        // Reuses an existing presenter so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new GasRegisterPresenter();
        }
        return presenter;
    }

    @Override
    public void showRegionName(String data) {
    }

    @Override
    public void showRegionData(RegionDataBean data) {
        // Closes the dialog opened in initComponents.
        dismissLoading();
        provinces = data.getProvince();
        // OrgSession.init() is called before the session's province, city and district names are
        // read.
        OrgSession.init();
        // Fills cities in province order and records the positions whose picker text matches the
        // session region, ignoring case.
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean provinceBean = provinces.get(i);
            List<CityBean> cityBeans = provinceBean.getCity();
            cities.add(cityBeans);

            // City and district are searched only inside the matching province, so a city name
            // alone does not set cityIndex.
            if (OrgSession.getProvince().equalsIgnoreCase(provinceBean.getPickerViewText())) {
                provinceIndex = i;
                List<CityBean> provinceCities = provinceBean.getCity();
                for (int j = 0; j < provinceCities.size(); j++) {
                    CityBean cityBean = provinceCities.get(j);
                    if (OrgSession.getCity().equalsIgnoreCase(cityBean.getPickerViewText())) {
                        cityIndex = j;
                        List<AreaBean> areaList = cityBean.getArea();
                        for (int k = 0; k < areaList.size(); k++) {
                            AreaBean areaBean = areaList.get(k);
                            if (OrgSession.getDistrict().equalsIgnoreCase(areaBean.getPickerViewText())) {
                                areaIndex = k;
                            }
                        }
                    }
                }
            }
        }

        // Builds areas with the same nesting as cities, so both line up with the picker's three
        // levels.
        for (int i = 0; i < cities.size(); i++) {
            List<CityBean> cityBeans = cities.get(i);
            List<List<AreaBean>> areaBeans = new ArrayList<>();
            for (int j = 0; j < cityBeans.size(); j++) {
                areaBeans.add(cityBeans.get(j).getArea());
            }
            areas.add(areaBeans);
        }
    }

    @Override
    public void showOrgInfo(ApiResult apiResult) {
        // Posts an update event before closing so listening screens can refresh their customer
        // data.
        RxBus.getInstance().post("updateCustomerInfo", "");
        dismissLoading();
        showToast(apiResult.getMsg());
        finish();
    }

    @Override
    public void showOrgError(String error) {
        dismissLoading();
        showToast(error);
    }

    @Override
    public void showOrgEmployees(OrgEmpListBean bean) {
        if (bean.isSuccess()) {
            OrgEmpListBean.DataBean data = bean.getData();
            // An empty or failed result leaves the previous employees and combo box unchanged.
            if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                boolean needReset = false;
                // The flag below is set when the current referrer name is found in the new list.
                String currRecommend = mRecommend.getText();
                employees = data.getRows();
                List<String> nameList = new ArrayList<>();
                for (int i = 0; i < employees.size(); i++) {
                    OrgEmpListBean.DataBean.RowsBean rowsData = employees.get(i);
                    nameList.add(rowsData.getUsername());
                    if (currRecommend.equalsIgnoreCase(rowsData.getUsername())) {
                        needReset = true;
                    }
                }
                if (!needReset) {
                    // Clears a referrer name that does not belong to the newly loaded shop's
                    // staff.
                    mRecommend.setText("");
                }
                setRecommendVisible(true);
                initRecommendSpinner(nameList);
            }
        }
    }

    /**
     * 加载并显示拍照所得的图像
     */
    public void loadPhotoImage(String file, int requestCode) {
        // Decodes the file scaled by a width of 500; a failed decode changes nothing.
        Bitmap bm = ImageUtil.decodeBitmapByWidth(file, 500);
        if (bm == null) {
            return;
        }
        Drawable d = new BitmapDrawable(getResources(), bm);
        // Only request code 123 stores the path that submitCustomer sends and shows the image on
        // the card view.
        if (requestCode == 123) {
            this.photoPath = file;
            mUserImg.setBackground(d);
        }
    }

    /**
     * Shows or hides the separator line and the referrer row together.
     */
    public final void setRecommendVisible(boolean visible) {
        if (visible) {
            mRecommendLine.setVisibility(View.VISIBLE);
            mRecommendLl.setVisibility(View.VISIBLE);
        } else {
            mRecommendLine.setVisibility(View.GONE);
            mRecommendLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; the scanned card replaces the one loaded in edit mode when
        // submitting.
        if (requestCode == 11 && resultCode == 10) {
            //扫码绑定用户卡成功，获取二维码和用户卡信息
            if (data != null) {
                GovCustomerInfoBean govCustomerInfoBean = (GovCustomerInfoBean) data.getSerializableExtra("GovCustomerInfoBean");
                govCustomerInfo = govCustomerInfoBean.getData();
                mUserBindScan.setText(govCustomerInfoBean.getData().getUserCardNo());
            }
        } else if (requestCode == 2 && data != null) {
            //绑定二维码
            String code = data.getStringExtra("code");
            // A missing code clears the room field.
            code = TextUtils.isEmpty(code) ? "" : code;
            mRoomQrCode.setText(code);
        } else {
            // Every other result is treated as a photo and only handled after a photo file was
            // set.
            if (photoFile == null) {
                return;
            }
            loadPhotoImage(photoFile.getAbsolutePath(), requestCode);
        }
    }
}
