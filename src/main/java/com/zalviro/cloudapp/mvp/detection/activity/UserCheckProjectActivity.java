/*
 * Runs one on-site safety check against a check table, either as a new check or as an edit of a
 * saved result. initView reads the launch extras and decides which customer-choice controls and
 * which signature section show. It then asks the presenter either for the saved result (when a
 * CheckResultBean extra is present) or for a fresh table. The presenter callbacks fill the shared
 * fields customer, checkTableData, resultId and signImagePaths and feed the adapter.
 * onActivityResult routes the answers from the customer list, map, scanner, signature and
 * item-detail screens. submitCheck validates and uploads everything through
 * presenter.uploadResult, and showCheckTableStatus cleans up and leaves the screen after a
 * successful upload.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.main.adapter.UserCheckProjectAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerListActivity1;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.res.listener.OnItemClickListener;
import app.util.ImageUtil;
import app.util.ScreenUtil;
import app.base.ApiResult;
import app.base.RxBus;
import app.base.UserSession;
import app.base.OrgSession;
import app.util2.PrefsHelper;
import app.util2.DialogUtils;
import app.main.view.CheckTableVehicleView;
import app.bottle.register.presenter.WorkOrderPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserCheckProjectActivity
        extends BaseActivity<WorkOrderPresenter>
        implements CheckTableVehicleView {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.add_customer)
    public TextView mAddCustomer;
    @BindView(R.id.scan_customer)
    public TextView mScanCustomer;
    @BindView(R.id.user_info)
    public RelativeLayout mUserInfoRl;
    @BindView(R.id.empty_customer)
    public LinearLayout mEmptyCustomer;
    @BindView(R.id.replace_user_iv)
    public ImageView mReplaceUserIv;
    @BindView(R.id.user_name_tv)
    public TextView mUserNameTv;
    @BindView(R.id.user_phone_tv)
    public TextView mUserPhoneTv;
    @BindView(R.id.user_address_tv)
    public TextView mUserAddressTv;
    @BindView(R.id.user_single)
    public ImageView mUserSingle;
    @BindView(R.id.check_single)
    public ImageView mCheckSingle;
    @BindView(R.id.user_single_hint_tv)
    public TextView mUserSingleHintTv;
    @BindView(R.id.user_single_hint_iv)
    public ImageView mUserSingleHintIv;
    @BindView(R.id.check_single_hint_tv)
    public TextView mCheckSingleHintTv;
    @BindView(R.id.check_single_hint_iv)
    public ImageView mCheckSingleHintIv;
    @BindView(R.id.check_state)
    public TextView mCheckState;
    @BindView(R.id.is_need_single)
    public ConstraintLayout mIsNeedSingle;
    @BindView(R.id.single_title)
    public TextView mSingleTitle;

    /**
     * Read only by loadSignImages to get the base address for server-side signature images;
     * showCheckResultImages uses PrefsHelper.getInstance() instead.
     */
    public PrefsHelper urlHelper;
    /**
     * checkTableId comes from the intent but is replaced by the saved result's table id in edit
     * mode. orderUserCheck is sent to loadCustomerList and returned as the customerId extra. A
     * non-empty orderId sends the user on to OrderDeliverActivity after upload. The region codes,
     * address and coordinates are filled by the map and reverse-geocode steps and sent with the
     * scanned code. The last two start as "" so that equality checks against "" work before any
     * data arrives.
     */
    public String checkTableId, orderUserCheck, orderId, provinceCode, cityCode, districtCode, address, longitude, latitude, isNeedSign, submitRectifyStatus = "", resultId = "";
    /**
     * Holds the whole table with every row's answers. It is passed in full to
     * CheckItemDetailsActivity and replaced by the table that screen returns.
     */
    public CheckTableBean.DataBean checkTableData;
    public UserCheckProjectAdapter adapter;
    /**
     * Stays null until a list pick, the loadCustomerList reply or a reverse-geocode reply sets it.
     * In new mode submitCheck refuses to upload without it.
     */
    public CustomerListBean.DataBean.RowsBean customer;
    /**
     * A non-null value means edit mode: submitCheck reuses its resultId and its customer id.
     */
    public CheckResultBean.DataBean checkResult;
    /**
     * An empty value hides the state label in updateCheckStateView.
     */
    public String rectifyStatus = "";

    /**
     * Keys are "custSignImg" and "checkUserSignImg". Values are local file paths from the
     * signature screen or the raw server names or URLs of loaded signatures. The whole map goes to
     * uploadResult, and entries containing "/storage/" are deleted from the media store after a
     * successful upload.
     */
    public Map<String, String> signImagePaths = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_user_check_project;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        checkTableId = intent.getStringExtra("checkTableId");
        orderUserCheck = intent.getStringExtra("orderUserCheck");
        orderId = intent.getStringExtra("orderId");
        isNeedSign = intent.getStringExtra("isNeedSign");
        // An empty isNeedSign shows the signature section and any other value hides it. The checks
        // below can still hide it when orderUserCheck or orderId is present.
        if (TextUtils.isEmpty(isNeedSign))
            mIsNeedSingle.setVisibility(View.VISIBLE);
        else
            mIsNeedSingle.setVisibility(View.GONE);
        // The reply arrives in showVehicleCustomers, which fills the customer and also hides the
        // replace icon.
        if (orderUserCheck != null) {
            presenter.loadCustomerList(orderUserCheck);
            mIsNeedSingle.setVisibility(View.GONE);
        }

        // The choose-customer mode only matters when there is no order. Mode 0 shows both
        // controls, 1 shows only the list picker and 2 shows only the scanner. Any other value
        // leaves the layout's own visibility.
        if (TextUtils.isEmpty(orderId))
            switch (OrgSession.getChooseCustomerWay()) {
                case 0:
                    mAddCustomer.setVisibility(View.VISIBLE);
                    mScanCustomer.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mAddCustomer.setVisibility(View.VISIBLE);
                    mScanCustomer.setVisibility(View.GONE);
                    break;
                case 2:
                    mAddCustomer.setVisibility(View.GONE);
                    mScanCustomer.setVisibility(View.VISIBLE);
                    break;
            }
        if (!TextUtils.isEmpty(orderId))
            mIsNeedSingle.setVisibility(View.GONE);

        mTitle.setText("入户安检");
        // The customer panel stays hidden until a customer is known; the empty-customer
        // placeholder shows instead.
        mUserInfoRl.setVisibility(View.GONE);
        urlHelper = new PrefsHelper();
        checkResult = (CheckResultBean.DataBean) intent.getSerializableExtra("CheckResultBean");
        if (checkResult != null) {
            // Table id and rectify status come from the saved result before updateCheckStateView
            // runs, so the label reflects the saved status while the full result loads.
            checkTableId = checkResult.getTableId();
            rectifyStatus = checkResult.getRectifyStatus();
            updateCheckStateView();
            presenter.loadCheckResult(checkResult.getTableId(), checkResult.getResultId());
            if (checkResult.getCustName() != null) {
                mUserNameTv.setText(checkResult.getCustName());
                mEmptyCustomer.setVisibility(View.GONE);
                mUserInfoRl.setVisibility(View.VISIBLE);
                if (checkResult.getCustAddr() != null) {
                    CheckResultBean.DataBean.CustAddrBean custAddr = checkResult.getCustAddr();
                    mUserPhoneTv.setText(custAddr.getRecvPhone());
                    // Any exception while building the address leaves the address text as it was,
                    // while the phone is already set.
                    try {
                        mUserAddressTv.setText(String.valueOf(custAddr.getProvinceName() + custAddr.getCityName() + custAddr.getDetailAddr()));
                    } catch (Exception e) {
                    }
                } else if (checkResult.getAddress() != null)
                    mUserAddressTv.setText(String.valueOf(checkResult.getAddress()));
            }
        } else {
            // New mode: null ids are sent as "" so the presenter always receives strings.
            // rectifyStatus is still "", so the following call hides the state label.
            presenter.checkTable(checkTableId, orderUserCheck == null ? "" : orderUserCheck, orderId != null ? orderId : "");
            updateCheckStateView();
        }
        // Opens a customer picker straight away when no customer is shown and none came with the
        // intent. Mode 2 goes through location consent, the map and then the scanner; other modes
        // open the customer list.
        if (mEmptyCustomer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(orderUserCheck))
            if (2 == OrgSession.getChooseCustomerWay())
                confirmLocationAccess();
            else
                openCustomerList();
        // Shown last so it covers the request started above; the presenter callbacks such as
        // showCheckTable, showCheckTableDetail and showCheckTableError dismiss it.
        showLoading("加载中...");
    }

    /**
     * Maps the status code to a label and a colour: "0" needs no rectification, "1" is pending,
     * "2" is done and "3" means the customer refused. The switch expression also copies the code
     * into submitCheck's field. A code outside 0–3 leaves the label visible with its layout text.
     */
    public final void updateCheckStateView() {
        if (!"".equals(rectifyStatus)) {
            switch (submitRectifyStatus = rectifyStatus) {
                case "0":// 无需整改
                    mCheckState.setText("无需整改");
                    mCheckState.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.blue_29A1F8));
                    break;
                case "1":// 待整改
                    mCheckState.setText("待整改");
                    mCheckState.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.orange_FF5000));
                    break;
                case "2":// 整改完成
                    mCheckState.setText("整改完成");
                    mCheckState.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.GREEN_59CF42));
                    break;
                case "3":// 用户拒检
                    mCheckState.setText("用户拒检");
                    mCheckState.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.RED_FF1F2C));
                    break;
            }
        } else
            mCheckState.setVisibility(View.GONE);
    }

    @Override
    public void initComponents() {
        // Fills the @BindView fields, which stay null until this runs. The adapter is created here
        // so that initData can attach its click listener.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserCheckProjectAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public WorkOrderPresenter createPresenter() {
        // Creates the presenter only once; repeated calls return the same instance.
        if (presenter == null)
            presenter = new WorkOrderPresenter();
        return presenter;
    }

    @Override
    public void initData() {
        // The back arrow leaves without uploading anything.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                openCheckItemDetail(UserCheckProjectActivity.this, position);
            }
        });
    }

    /**
     * Lets the anonymous listener reach the instance method through the activity reference it
     * captured.
     */
    public static void openCheckItemDetail(UserCheckProjectActivity activity, int index) {
        activity.startCheckItemDetail(index);
    }

    @Override
    public void showCheckTableDetail(CheckTableBean checkTableBean) {
        // Reply for a saved result. Saved signatures are drawn first, and then the whole table
        // replaces the adapter data. resultId is not set here, because edit-mode submission takes
        // it from checkResult.
        dismissLoading();
        Map<String, String> singImg = checkTableBean.getSingImg();
        if (singImg.size() > 0)
            loadSignImages(singImg.get("checkUserSignImg"), singImg.get("custSignImg"));
        checkTableData = checkTableBean.getData();
        List<CheckTableBean.DataBean.TableItemsBean> tableItemsBeen = checkTableBean.getData().getTableItems();
        adapter.setData(tableItemsBeen);
    }

    @Override
    public void showCheckTableError(String error) {
        dismissLoading();
        showToast(error);
    }

    @Override
    public void showCheckTable(CheckTableBean checkTableBean) {
        dismissLoading();
        List<CheckTableBean.DataBean.TableItemsBean> tableItems = checkTableBean.getData().getTableItems();
        if (tableItems.size() > 0)
            resultId = tableItems.get(0).getResultItemsBean().getResultId();
        checkTableData = checkTableBean.getData();
        if (tableItems.size() > 0)
            adapter.setData(tableItems);
        else
            showToast("未添加检查项");
        // The check here is only for null, so an empty orderId still posts the refresh, unlike the
        // TextUtils checks elsewhere.
        if (orderId != null)
            RxBus.getInstance().post("refreshOrderList", "3");
    }

    @Override
    public void showCheckTableStatus(ApiResult apiResult) {
        dismissLoading();
        showToast(apiResult.getMsg());
        if (apiResult.isSuccess()) {
            deleteTempImages();
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(this, OrderDeliverActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            } else if (!TextUtils.isEmpty(orderUserCheck)) {
                Intent back = new Intent();
                back.putExtra("customerId", orderUserCheck);
                if (!TextUtils.isEmpty(resultId)) {
                    back.putExtra("RESULT_ID", resultId);
                }
                setResult(1024, back);
                finish();
            } else
                finish();
        }
    }

    @OnClick({R.id.add_customer, R.id.replace_user_iv, R.id.scan_customer, R.id.qualified_btn,
            R.id.unqualified_btn, R.id.user_single, R.id.check_single})
    public void onViewClicked(View view) {
        // qualified_btn is the only path to upload; unqualified_btn closes without uploading. The
        // signature request codes 1024 (customer) and 1025 (inspector) are the same codes
        // setSignImage uses to choose the map key and the image box.
        switch (view.getId()) {
            case R.id.add_customer:
            case R.id.replace_user_iv:
                if (2 == OrgSession.getChooseCustomerWay())
                    confirmLocationAccess();
                else
                    openCustomerList();
                break;
            case R.id.scan_customer:
                // Scanning always asks for location first, whatever the customer-choice mode,
                // because the scanned code is sent together with the location fields.
                confirmLocationAccess();
                break;
            case R.id.qualified_btn:
                submitCheck();
                break;
            case R.id.unqualified_btn:
                finish();
                break;
            case R.id.user_single:
                startSignName(1024, "userSingle.png");
                break;
            case R.id.check_single:
                startSignName(1025, "checkSingle.png");
                break;
        }
    }

    /**
     * Request code 10 is handled in onActivityResult, which reads the picked RowsBean. The extra
     * marks this screen by name to the list.
     */
    public final void openCustomerList() {
        Intent intent = new Intent(this, CustomerListActivity1.class);
        intent.putExtra("Activity_Name", "UserCheckProjectActivity");
        startActivityForResult(intent, 10);
    }

    /**
     * Only the confirm button opens the map, fixed in place with canMove false, under request code
     * 101. Cancel just closes the dialog and nothing else changes.
     */
    public void confirmLocationAccess() {
        DialogUtils.showDialog(this, "确定", "取消",
                "是否允许获取您的位置信息?",
                (dialog1, which) -> {
                    dialog1.dismiss();
                    Intent intent = new Intent(this, MapViewActivity.class);
                    intent.putExtra("canMove", false);
                    startActivityForResult(intent, 101);
                }, (dialog1, which) -> {
                    dialog1.dismiss();
                });
    }

    public final void startCheckItemDetail(int index) {
        // The whole table is sent, not just the tapped row, because the detail screen returns a
        // full table that replaces checkTableData. The row index doubles as the request code.
        Intent intent = new Intent(this, CheckItemDetailsActivity.class);
        intent.putExtra("CheckResultBean", checkTableData);
        intent.putExtra("INDEX", index);
        startActivityForResult(intent, index);
    }

    public final void startSignName(int requestCode, String fileName) {
        Intent intent = new Intent(this, SignNameActivity.class);
        // The title depends on the request code: 1024 gets the customer-signature title and every
        // other code gets the inspector title. The fileName extra names the image the signature
        // screen saves, and it returns the saved path under the same key.
        if (requestCode == 1024) {
            intent.putExtra("title", "用户签名");
        } else {
            intent.putExtra("title", "检人员签名");
        }
        intent.putExtra("fileName", fileName);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Item detail uses the row index as its request code. A row whose position equals 1024 or 1025
     * therefore also enters that branch. The detail result is recognised only by resultCode 11,
     * whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Customer list: any result except 11 that carries data is read as a pick. A missing
            // RowsBean leaves the current customer and its views untouched.
            if (requestCode == 10 && resultCode != 11) {
                customer = (CustomerListBean.DataBean.RowsBean) data.getSerializableExtra("RowsBean_seUserBean");
                if (customer != null) {
                    mEmptyCustomer.setVisibility(View.GONE);
                    mUserInfoRl.setVisibility(View.VISIBLE);
                    mUserNameTv.setText(customer.getName());
                    mUserPhoneTv.setText(customer.getPhone());
                    mUserAddressTv.setText(customer.getAddressListVO().getDetailAddr());
                }
            } else if (requestCode == 101 && resultCode != 11) {
                // Map pick: the coordinates are stored as strings and sent for reverse geocoding.
                // The reply arrives in showVehicleLocation, which dismisses this loading, fills
                // the region fields and opens the scanner.
                PoiInfo info = data.getParcelableExtra("PoiInfo");
                String address = info.address;
                LatLng latLng = info.getLocation();
                longitude = String.valueOf(latLng.longitude);
                latitude = String.valueOf(latLng.latitude);
                presenter.reverseGeocode(longitude, latitude);
                showLoading("");
                mUserAddressTv.setText(String.valueOf(address));
            } else if (requestCode == 100 && resultCode != 11) {
                // Scanner reply: the scanned code is sent with the region codes, address and
                // coordinates set by the earlier map and geocode steps. That is why scanning is
                // only reached through those steps.
                String qrCode = data.getStringExtra("code");
                presenter.updateCustomerAddress(qrCode, provinceCode, cityCode, districtCode, address, longitude, latitude);
            }
            if (resultCode == 11) {
                // Detail-screen reply: the returned table replaces both the stored table and the
                // adapter rows.
                checkTableData = (CheckTableBean.DataBean) data.getSerializableExtra("CheckResultBean");
                adapter.setData(checkTableData.getTableItems());
            }
        }
        if (requestCode == 1024 || requestCode == 1025) {
            // No data means the signature screen closed without saving, so the current signature
            // stays.
            if (data == null) return;
            setSignImage(data.getStringExtra("fileName"), requestCode);
        }


        if (data != null && resultCode == 11) {
            showCheckResultImages();
        }
    }

    /**
     * Decodes the image scaled to a width of 500. If decoding fails, nothing is recorded, so
     * submitCheck still treats a missing customer signature as absent. Code 1024 stores the path
     * under "custSignImg" and fills the customer box; code 1025 stores it under "checkUserSignImg"
     * and fills the inspector box.
     */
    public void setSignImage(String filePath, int requestCode) {
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(filePath, 500);
        if (bitmap == null) return;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        if (requestCode == 1024) {
            signImagePaths.put("custSignImg", filePath);
            mUserSingle.setBackground(drawable);
            mUserSingleHintIv.setVisibility(View.GONE);
            mUserSingleHintTv.setVisibility(View.GONE);
        } else if (requestCode == 1025) {
            signImagePaths.put("checkUserSignImg", filePath);
            mCheckSingle.setBackground(drawable);
            mCheckSingleHintIv.setVisibility(View.GONE);
            mCheckSingleHintTv.setVisibility(View.GONE);
        }
    }

    /**
     * Values starting with "http" are loaded as they are. Any other value is treated as a server
     * image name and joined to the stored base address with the session token. The map keeps the
     * raw value rather than the built URL, so upload sends it back unchanged and deleteTempImages
     * skips it. The hint icon and text hide only when a bitmap arrives.
     */
    public final void loadSignImages(String checkUserSignImg, String custSignImg) {
        if (checkUserSignImg != null) {
            String url = checkUserSignImg.startsWith("http") ? checkUserSignImg :
                    urlHelper.getString("http://app.wlego.cn") +
                            "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName="
                            + checkUserSignImg + "&token=" + UserSession.getToken();
            signImagePaths.put("checkUserSignImg", checkUserSignImg);
            BitmapTypeRequest<String> typedBuilder = Glide.with(this)
                    .load(url)
                    .asBitmap();
            typedBuilder.placeholder(R.mipmap.default_gas_pic);
            typedBuilder.error(R.mipmap.default_gas_pic);
            typedBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    mCheckSingle.setBackground(drawable);
                    mCheckSingleHintIv.setVisibility(View.GONE);
                    mCheckSingleHintTv.setVisibility(View.GONE);
                }
            });
        }
        if (custSignImg != null) {
            String url = custSignImg.startsWith("http") ? custSignImg :
                    urlHelper.getString("http://app.wlego.cn") +
                            "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName="
                            + custSignImg + "&token=" + UserSession.getToken();
            signImagePaths.put("custSignImg", custSignImg);
            BitmapTypeRequest<String> typedBuilder = Glide.with(this)
                    .load(url)
                    .asBitmap();
            typedBuilder.placeholder(R.mipmap.default_gas_pic);
            typedBuilder.error(R.mipmap.default_gas_pic);
            typedBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    mUserSingle.setBackground(drawable);
                    mUserSingleHintIv.setVisibility(View.GONE);
                    mUserSingleHintTv.setVisibility(View.GONE);
                }
            });
        }
    }

    public final void deleteTempImages() {
        // Only paths containing "/storage/" are removed, which are the local files written by the
        // signature screen. Server names and URLs are skipped.
        for (String key : signImagePaths.keySet()) {
            String path = signImagePaths.get(key);
            if (path != null && path.contains("/storage/"))
                deleteImagesByPath(this, path);
        }
    }

    public static void deleteImagesByPath(Context context, String data) {
        // Matches MediaStore rows by prefix on the DATA column because of the trailing "%". For
        // example, "/storage/a/userSingle.png" also removes a row for
        // "/storage/a/userSingle.png.bak". The count only decides whether to log.
        int result = context.getContentResolver().delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + " like ?", new String[]{data + "%"});
        if (result > 0)
            Log.e("AAA", "媒体库更新成功！");
    }

    public final void startScanner() {// 扫码
        // Request code 100 is the branch in onActivityResult that sends the scanned code.
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 100);
    }

    public void showCheckResultImages() {
        // Walks every image entry of every row. All views share one 108×98 dp parameter object
        // with a 15 dp start margin. A local "/storage/" path is decoded, and an entry is skipped
        // if decoding fails. A URL starting with "http" gets "&size=0.5" appended; any other name
        // is joined to the server image address with the token.
        List<CheckTableBean.DataBean.TableItemsBean> list = adapter.getData();
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ScreenUtil.dp2px(getContext(), 108), ScreenUtil.dp2px(getContext(), 98));
        layoutParams.setMarginStart(ScreenUtil.dp2px(getContext(), 15));
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> imageMap = list.get(i).getImgPath();
            for (String key : imageMap.keySet()) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(layoutParams);
                String imagePath = imageMap.get(key);
                if (null != imagePath) {
                    if (imagePath.contains("/storage/")) {
                        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(imageMap.get(key), 500);
                        if (bitmap == null) {
                            continue;
                        }
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        imageView.setBackground(drawable);
                    } else {
                        String url = imagePath.startsWith("http") ? imagePath + "&size=0.5" :
                                PrefsHelper.getInstance().getString("http://app.wlego.cn") +
                                        "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName="
                                        + imagePath + "&token=" + UserSession.getToken();
                        DrawableTypeRequest glideRequest = Glide.with(this).load(url);
                        glideRequest.error(R.mipmap.default_gas_pic);
                        glideRequest.placeholder(R.mipmap.default_gas_pic);
                        glideRequest.centerCrop();
                        glideRequest.crossFade(1000);
                        glideRequest.into(imageView);
                    }
                }
                switch (key) {
                    case "file1":
                        break;
                    case "file2":
                        break;
                    case "file3":
                        break;
                    case "file4":
                        break;
                    case "file5":
                        break;
                    case "file6":
                        break;
                }
            }
        }
    }

    /**
     * Checks run in this order: customer in new mode, rectify status, required photos, customer
     * signature when the section is visible, then customer in edit mode.
     */
    public final void submitCheck() {
        if (customer == null && checkResult == null) {
            showToast("请选择客户");
            return;
        }
        // The JSON is built before the status check, but its error is only shown afterwards, so a
        // missing status is reported ahead of missing photos.
        String checkItemsJson = buildCheckItemsJson();
        submitRectifyStatus = getRectifyStatusSummary();
        if ("".equalsIgnoreCase(submitRectifyStatus)) {
            showToast("请选择整改状态");
            return;
        }
        if (checkItemsJson.contains("ERROR")) {
            // The builder returns "ERROR" followed by the row's check sort. For example, "ERROR3"
            // becomes a toast that starts with "3".
            showToast(checkItemsJson.replace("ERROR", "") + "项需拍照");
            return;
        }
        // The customer signature is only required while its section is visible. The inspector
        // signature is never required here.
        if (mIsNeedSingle.getVisibility() == View.VISIBLE)
            if (signImagePaths.get("custSignImg") == null) {
                showToast("用户签名不能为空");
                return;
            }
        if (checkResult != null) {// 更新
            // Takes the saved result's customer id first, then the picked customer's id, and falls
            // back to "", which is rejected below.
            String custId = checkResult.getCustId() == null ? customer == null ? "" : customer.getId() : checkResult.getCustId();
            if ("".equalsIgnoreCase(custId)) {
                showToast("请选择客户");
                return;
            }
            showLoading("");
            presenter.uploadResult(checkResult.getResultId(), checkTableId, custId,
                    checkItemsJson, submitRectifyStatus, signImagePaths);

        } else {// 新增
            if (customer != null) {
                showLoading("");
                // New mode uses the resultId taken from showCheckTable, which is "" when the table
                // had no rows.
                presenter.uploadResult(resultId, checkTableId, customer == null ? "" : customer.getId(),
                        checkItemsJson, submitRectifyStatus, signImagePaths);
            } else {
                showToast("请选择客户");
            }
        }
    }

    /**
     * Rows without a result item are left out. Each row becomes a string map. Selected option
     * indexes pick text from the "|"-separated option lists. For example, options "A|B|C" with
     * selection {0,2} give "A|C" in the set's iteration order, and the trailing "|" is cut off.
     * The first row whose status is set and not "0", that has any selection and that has no images
     * makes the method return only the "ERROR" marker, discarding every other row.
     */
    public String buildCheckItemsJson() {
        List<CheckTableBean.DataBean.TableItemsBean> list = adapter.getData();
        List<Map<String, String>> checkItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CheckTableBean.DataBean.TableItemsBean tableItemsBean = list.get(i);
            if (tableItemsBean.getResultItemsBean() == null) continue;

            Set<Integer> selectCheckItemName = list.get(i).getSelectCheckItemName();
            Set<Integer> selectDealSuggest = list.get(i).getSelectDealSuggest();
            Map<String, String> param = new HashMap<>();
            param.put("tableItemsId", tableItemsBean.getTableItemId());
            param.put("danger", String.valueOf(tableItemsBean.getDanger()));
            param.put("dealDay", String.valueOf(tableItemsBean.getDealDay()));
            param.put("orderNo", String.valueOf(tableItemsBean.getOrderNo()));
            param.put("resultItemId", list.get(i).getResultItemsBean().getResultItemId());
            param.put("resultId", list.get(i).getResultItemsBean().getResultId());
            param.put("rectifyStatus", tableItemsBean.getRectifyStatus());
            if (selectCheckItemName != null && selectCheckItemName.size() > 0) {
                List<String> checkItemName = Arrays.asList(list.get(i).getCheckItemName().split("\\|"));
                StringBuilder builder = new StringBuilder();
                for (Integer integer : selectCheckItemName) {
                    builder.append(checkItemName.get(integer));
                    builder.append("|");
                }
                builder.delete(builder.lastIndexOf("|"), builder.length());
                param.put("itemResult", builder.toString());
            }
            if (selectDealSuggest != null && selectDealSuggest.size() > 0) {
                List<String> dealSuggest = Arrays.asList(list.get(i).getDealSuggest().split("\\|"));
                StringBuilder builder = new StringBuilder();
                for (Integer integer : selectDealSuggest) {
                    builder.append(dealSuggest.get(integer));
                    builder.append("|");
                }
                builder.delete(builder.lastIndexOf("|"), builder.length());
                param.put("dealSuggest", builder.toString());
            }
            // 非无需整改 1待整改，2整改完成，3拒检
            if (tableItemsBean.getRectifyStatus() != null && !"0".equals(tableItemsBean.getRectifyStatus()))// 判断是否则需拍照
                if (param.get("itemResult") != null || param.get("dealSuggest") != null)// 判断整改确认项或整改建议项
                    if (tableItemsBean.getImgPath().isEmpty())// 判断图片路径对象
                        return "ERROR" + tableItemsBean.getCheckSort();
            checkItems.add(param);
        }
        return new Gson().toJson(checkItems);
    }

    /**
     * The first row with "1" or "3" decides the summary. Otherwise the summary is "2" if any row
     * is "2", and "0" in every other case. For example, rows "0","2","3" give "3"; rows "2","0"
     * give "2"; an empty list gives "0", so the result is never empty.
     */
    public String getRectifyStatusSummary() {
        boolean isRectify = false;
        List<CheckTableBean.DataBean.TableItemsBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            CheckTableBean.DataBean.TableItemsBean tableItemsBean = list.get(i);
            if ("1".equals(tableItemsBean.getRectifyStatus()) || "3".equalsIgnoreCase(tableItemsBean.getRectifyStatus()))
                return tableItemsBean.getRectifyStatus();
            else if ("2".equals(tableItemsBean.getRectifyStatus())) isRectify = true;
        }
        if (isRectify) return "2";
        return "0";
    }

    @Override
    public void showVehicleLocation(BaiduLocationBean baiduLocationBean) {
        dismissLoading();
        // Reverse-geocode reply: status 0 means success, and any other status shows the failure
        // toast after logging the message.
        if (baiduLocationBean.getStatus() == 0) {
            BaiduLocationBean.ResultBean resultBean = baiduLocationBean.getResult();
            BaiduLocationBean.ResultBean.AddressComponentBean addressComponent = resultBean.getAddressComponent();
            if (addressComponent == null) {
                showToast("地址定位信息获取失败，请稍后重试");
                return;
            }
            String adcode = addressComponent.getAdcode();
            if (!TextUtils.isEmpty(adcode)) {
                // The adcode prefixes are padded to twelve characters. For example, adcode
                // "123456" gives province "120000000000", city "123400000000" and district
                // "123456000000".
                provinceCode = adcode.substring(0, 2) + "0000000000";
                cityCode = adcode.substring(0, 4) + "00000000";
                districtCode = adcode.substring(0, 6) + "000000";
                // The formatted address stands in only when neither street nor street number gave
                // some text.
                address = "";
                if (addressComponent.getStreet() != null)
                    address += addressComponent.getStreet();
                if (addressComponent.getStreet_number() != null)
                    address += addressComponent.getStreet_number();
                if (TextUtils.isEmpty(address))// 格式化地址
                    address = resultBean.getFormatted_address();
                // A bare customer is created when none exists so that the address survives until
                // the scan reply. An already-picked customer gets its address object replaced as
                // well.
                if (customer == null)
                    customer = new CustomerListBean.DataBean.RowsBean();
                CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVO = new CustomerListBean.DataBean.RowsBean.AddressListVOBean();
                addressListVO.setDetailAddr(address);
                customer.setAddressListVO(addressListVO);
                startScanner();
            } else
                showToast("地址定位信息获取失败，请稍后重试");
        } else {
            com.orhanobut.logger.Logger.d(baiduLocationBean.getMsg());
            showToast("地址定位信息获取失败，请稍后重试");
        }
    }

    @Override
    public void showVehicleCustomers(CustomerListBean customerListBean) {
        // Only the first returned row is used. With no rows, any earlier customer stays. The
        // replace icon is hidden so that the customer fixed by orderUserCheck cannot be swapped
        // from this screen.
        if (customerListBean.isSuccess()) {
            List<CustomerListBean.DataBean.RowsBean> rowsBeanList = customerListBean.getData().getRows();
            if (rowsBeanList != null && !rowsBeanList.isEmpty()) customer = rowsBeanList.get(0);
            if (customer != null) {
                mEmptyCustomer.setVisibility(View.GONE);
                mReplaceUserIv.setVisibility(View.GONE);
                mUserInfoRl.setVisibility(View.VISIBLE);
                mUserNameTv.setText(customer.getName());
                mUserPhoneTv.setText(customer.getPhone());
                mUserAddressTv.setText(customer.getAddressListVO().getDetailAddr());
            }
        }
    }

    @Override
    public void showUserCard(UserCardInfoBean userCardInfoBean) {
        // Fills the id, name and default address id into the customer built in
        // showVehicleLocation, which also supplies the address object this needs. The phone is not
        // set here, so it shows whatever the customer already held.
        if (userCardInfoBean.isSuccess()) {
            UserCardInfoBean.DataBean dataBean = userCardInfoBean.getData();
            customer.getAddressListVO().setId(dataBean.getDefaultAddressId());
            customer.setId(dataBean.getCustomerId());
            customer.setName(dataBean.getCustomerName());
            mEmptyCustomer.setVisibility(View.GONE);
            mUserInfoRl.setVisibility(View.VISIBLE);
            mUserNameTv.setText(customer.getName());
            mUserPhoneTv.setText(customer.getPhone());
            mUserAddressTv.setText(customer.getAddressListVO().getDetailAddr());
        } else
            showToast(userCardInfoBean.getMsg());
    }
}
