/*
 * Shows one household safety check: its check items in a list, before and after photos, customer
 * and inspector signatures, the customer card and a colored rectification status. On start,
 * initView either reloads a saved result with presenter.loadCheckResult, which answers in
 * showCheckTableDetail, or asks for a fresh table with presenter.checkTable, which answers in
 * showCheckTable; both answers fill checkItemAdapter, and refreshImages then rebuilds the photo
 * rows from the adapter's data. Binding a customer is a chain: a picked place (request 101) is
 * reverse-geocoded, showVehicleLocation stores region codes and the address and opens the scanner
 * (request 100), and the scanned code goes to updateCustomerAddress together with those stored
 * fields. imagePaths collects signature paths so that local files can be removed from the media
 * store after a successful submit, after which showCheckTableStatus returns to the order, reports
 * back to the caller, or closes.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;

import com.bumptech.glide.Glide;
import app.util.ImageUtil;
import app.util.ScreenUtil;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.PrefsHelper;
import app.bottle.adapter2.CheckDetailsAdapter;
import app.bottle.register.presenter.WorkOrderPresenter;
import app.main.view.CheckTableVehicleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the CheckTableVehicleView of WorkOrderPresenter, so the presenter's show callbacks
 * arrive here. The table, detail, status, error and location callbacks each dismiss the loading
 * dialog opened in initView or in the place-pick branch of onActivityResult; showUserCard and
 * showVehicleCustomers do not.
 */
public class UserCheckProjectDetailsActivity extends BaseActivity<WorkOrderPresenter> implements CheckTableVehicleView {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.unqualified_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.single_title)
    public TextView mSingleTitle;
    @BindView(R.id.user_single)
    public ImageView mUserSingle;
    @BindView(R.id.user_single_hint_iv)
    public ImageView mUserSingleHintIv;
    @BindView(R.id.user_single_hint_tv)
    public TextView mUserSingleHintTv;
    @BindView(R.id.check_single)
    public ImageView mCheckSingle;
    @BindView(R.id.check_single_hint_iv)
    public ImageView mCheckSingleHintIv;
    @BindView(R.id.check_single_hint_tv)
    public TextView mCheckSingleHintTv;
    @BindView(R.id.check_state)
    public TextView mCheckState;
    /**
     * Signature block, hidden in initView when the isNeedSign extra is non-empty, when a customer
     * id arrived, or when an order id arrived.
     */
    @BindView(R.id.constraintLayout5)
    public ConstraintLayout mIsNeedSingle;
    @BindView(R.id.empty_customer)
    public LinearLayout mEmptyCustomer;
    @BindView(R.id.user_info_rl)
    public RelativeLayout mUserInfoRl;
    @BindView(R.id.user_name_tv)
    public TextView mUserNameTv;
    @BindView(R.id.user_phone_tv)
    public TextView mUserPhoneTv;
    @BindView(R.id.user_address_tv)
    public TextView mUserAddressTv;
    /**
     * Filled only by refreshImages with the after photos stored under keys file4 to file6.
     */
    @BindView(R.id.after_img_container)
    public LinearLayout afterImgContainer;
    /**
     * Filled only by refreshImages with the before photos stored under keys file1 to file3.
     */
    @BindView(R.id.before_img_container)
    public LinearLayout beforeImgContainer;
    @BindView(R.id.tv_empty_customer)
    public TextView mTvEmptyCustomer;
    @BindView(R.id.add_customer)
    public TextView mAddCustomer;
    @BindView(R.id.tv_saoma_add)
    public TextView mScanCustomer;
    /**
     * Hidden by showVehicleCustomers once a customer has been found for the given id.
     */
    @BindView(R.id.replace_user_iv)
    public ImageView mReplaceUserIv;
    /**
     * Holds the check items; refreshImages reads its list, so setData must run before every image
     * refresh.
     */
    public CheckDetailsAdapter checkItemAdapter;
    public String checkTableId;
    /**
     * Read from the intent extra "orderUserCheck". When non-null it starts loadCustomerList, and
     * after a successful submit it is returned to the caller with result code 1024.
     */
    public String customerId;
    /**
     * When non-empty, a successful submit opens OrderDeliverActivity with this id instead of
     * returning a result, and a non-null value makes showCheckTable post a refresh event.
     */
    public String orderId;
    public String needSign;
    /**
     * Created in initView; loadSignatures reads the server base address from this instance,
     * whereas refreshImages uses PrefsHelper.getInstance().
     */
    public PrefsHelper urlConfig;
    /**
     * Rectification code "0" to "3" taken from a saved result; the empty default makes
     * updateCheckState hide the status label.
     */
    public String rectifyStatus = "";
    public String currentRectifyStatus = "";

    /**
     * Taken from the first table item in showCheckTable and, when non-empty, sent back as the
     * RESULT_ID extra after submit.
     */
    public String resultId = "";  // 存储结果项ID

    /**
     * Signature paths keyed as custSignImg, checkUserSignImg and oldSignPath; values are either
     * local file paths from setSignature or server image names from loadSignatures, and only the
     * local ones are deleted after submit.
     */
    public Map<String, String> imagePaths = new HashMap<>();


    /**
     * Static accessor used by the edit menu listener to pass the saved result on to the edit
     * screen.
     */
    public static CheckResultBean.DataBean getCheckResult(UserCheckProjectDetailsActivity userCheckProjectDetailsActivity) {
        return userCheckProjectDetailsActivity.checkResultData;
    }

    @Override
    public WorkOrderPresenter createPresenter() {
        // Builds the presenter only once and reuses it on later calls.
        if (presenter == null) {
            presenter = new WorkOrderPresenter();
        }
        return presenter;
    }


    @Override
    public void showCheckTableError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showCheckTable(CheckTableBean checkTableBean) {
        dismissLoading();
        List<CheckTableBean.DataBean.TableItemsBean> tableItems = checkTableBean.getData().getTableItems();

        //保存检查项的相关信息
        if (tableItems.size() > 0) {
            // Only the first item's result id is kept, so all items are assumed to share the same
            // result.
            resultId = tableItems.get(0).getResultItemsBean().getResultId();
        }
        checkTableBean.getData();

        if (tableItems.size() > 0) {
            checkItemAdapter.setData(tableItems);
        } else {
            showToast("未添加检查项");
        }

        // Posts "3" on the refreshOrderList channel of RxBus whenever the screen was opened for an
        // order, including an empty order id, because only null is excluded here.
        if (orderId != null) {
            RxBus.getInstance().post("refreshOrderList", "3");
        }

    }

    @Override
    public void showCheckTableStatus(ApiResult apiResult) {
        dismissLoading();
        showToast(apiResult.getMsg());
        if (apiResult.isSuccess()) {
            //提交成功后，删除相关缓存图片
            deleteCachedImages();

            // The order route has priority: with an order id the user continues to delivery,
            // otherwise a customer id returns a result, otherwise the screen just closes.
            if (!TextUtils.isEmpty(orderId)) {
                Intent intent = new Intent(this, OrderDeliverActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            } else if (!TextUtils.isEmpty(customerId)) {
                Intent intent = new Intent();
                intent.putExtra("customerId", customerId);
                if (!TextUtils.isEmpty(resultId)) {
                    intent.putExtra("RESULT_ID", resultId);
                }
                // Result code 1024 carries customerId and, when set, RESULT_ID back to the screen
                // that started this one.
                setResult(1024, intent);
                finish();
            } else {
                finish();
            }
        }
    }


    //刷新检查后的图片
    public void refreshImages() {

        //获取recycleViewAdapter的数据列表
        List<CheckTableBean.DataBean.TableItemsBean> tableItemList = checkItemAdapter.getData();

        // Rebuilds both photo rows from the image maps of every adapter item, with each thumbnail
        // 108 by 98 dp and a 15 dp start margin. One LayoutParams instance is shared by all
        // thumbnails.
        LinearLayout.LayoutParams beforeParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(getContext(), 108), ScreenUtil.dp2px(getContext(), 98));
        beforeParams.setMarginStart(ScreenUtil.dp2px(getContext(), 15));

        // Both rows are emptied first so that repeated calls, such as after each edit result, do
        // not stack duplicate thumbnails.
        beforeImgContainer.removeAllViews();
        afterImgContainer.removeAllViews();

        //加载图片到ImageView中
        for (int i = 0; i < tableItemList.size(); i++) {
            // 获取图片路径
            Map<String, String> imgPath = tableItemList.get(i).getImgPath();

            // 遍历图片路径Map，加载图片到ImageView
            for (String key : imgPath.keySet()) {
                // One ImageView per map key; a null path still gets an empty view added to its
                // row.
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(beforeParams);

                String path = imgPath.get(key);
                String url = "";
                if (null != path) {
                    // Paths containing "/storage/" are local captures and are decoded at width
                    // 500; if decoding returns null the key is skipped and no view is added.
                    if (path.contains("/storage/")) {
                        Bitmap bitmapByWidth = ImageUtil.decodeBitmapByWidth(imgPath.get(key), 500);
                        if (bitmapByWidth == null) {
                            continue;
                        }
                        imageView.setBackground(new BitmapDrawable(getResources(), bitmapByWidth));
                    } else {
                        // A full http address gets "&size=0.5" appended; a bare image name is
                        // turned into a readCheckResultImg request with the session token.
                        if (path.startsWith("http")) {
                            url = path + "&size=0.5";
                        } else {
                            url = PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + path + "&token=" + UserSession.getToken();
                        }
                        // Glide shows the default gas picture while loading and on failure,
                        // center-cropped and faded in over 1000 ms.
                        Glide.with(this).load(url).error(R.mipmap.default_gas_pic).placeholder(R.mipmap.default_gas_pic).centerCrop().crossFade(1000).into(imageView);
                    }
                }

                // 添加 ImageView 到指定的容器
                switch (key) {
                    // Routes by key, for example "file2" goes to the before row and "file5" to the
                    // after row; views for any other key are created but never added.
                    case "file1":
                    case "file2":
                    case "file3":
                        beforeImgContainer.addView(imageView);
                        break;
                    case "file4":
                    case "file5":
                    case "file6":
                        afterImgContainer.addView(imageView);
                        break;
                }

            }
        }

    }

    //提交后清除本地缓存图片
    public final void deleteCachedImages() {

        // Only values that contain "/storage/" are treated as local files, so server image names
        // placed here by loadSignatures are left alone.
        for (String key : imagePaths.keySet()) {
            String path = imagePaths.get(key);
            if (path != null && path.contains("/storage/")) {
                deleteImagesByPath(this, path);
            }
        }
    }

    // 根据路径删除图片
    public static void deleteImagesByPath(Context context, String path) {
        // Builds a LIKE prefix match on the DATA column, so every media store row whose path
        // starts with the given path is deleted, not only an exact match.
        String where = MediaStore.Images.Media.DATA + " like \"" + path + "%\"";
        int rows = context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, where, null);
        if (rows > 0) {
            Log.e("AAA", "媒体库更新成功！");
        }
    }

    /**
     * Shows signatures that were saved on the server; each non-null argument is resolved to a URL
     * the same way as in refreshImages, except that http addresses are used unchanged.
     */
    public final void loadSignatures(String checkUserSignImg, String custSignImg) {

        //整改检查人员签名：
        if (checkUserSignImg != null) {
            String checkUserSignImgUrl = "";
            if (checkUserSignImg.startsWith("http")) {
                checkUserSignImgUrl = checkUserSignImg;
            } else {
                checkUserSignImgUrl = urlConfig.getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + checkUserSignImg + "&token=" + UserSession.getToken();
            }
            // When both signatures exist, oldSignPath ends up holding the customer signature
            // because that one is written second.
            imagePaths.put("oldSignPath", checkUserSignImg);
            imagePaths.put("checkUserSignImg", checkUserSignImg);

            // The hint icon and text are hidden only in onResourceReady, so if the load fails the
            // hints stay visible over an empty signature box.
            Glide.with(this).load(checkUserSignImgUrl).asBitmap().placeholder(R.mipmap.default_gas_pic).error(R.mipmap.default_gas_pic).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                    mCheckSingle.setBackground(bitmapDrawable);
                    mCheckSingleHintIv.setVisibility(View.GONE);
                    mCheckSingleHintTv.setVisibility(View.GONE);
                }
            });

        }
        //用户签名
        if (custSignImg != null) {
            String custSignImgUrl = "";
            if (custSignImg.startsWith("http")) {
                custSignImgUrl = custSignImg;
            } else {
                custSignImgUrl = urlConfig.getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + custSignImg + "&token=" + UserSession.getToken();
            }
            imagePaths.put("oldSignPath", custSignImg);
            imagePaths.put("custSignImg", custSignImg);

            Glide.with(this).load(custSignImgUrl).asBitmap().placeholder(R.mipmap.default_gas_pic).error(R.mipmap.default_gas_pic).into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                    mUserSingle.setBackground(bitmapDrawable);
                    mUserSingleHintIv.setVisibility(View.GONE);
                    mUserSingleHintTv.setVisibility(View.GONE);

                }
            });
        }
    }

    /**
     * Set from the picked place in onActivityResult and later sent with the scanned code in
     * updateCustomerAddress.
     */
    public String longitude;
    public String latitude;
    /**
     * Region codes filled by showVehicleLocation from the geocoded adcode; they remain null until
     * a geocode succeeds.
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    /**
     * Street plus house number, or the formatted address when both are missing.
     */
    public String address;
    /**
     * Current customer; set by the customer list, by a picked customer (request 10), or created as
     * an empty bean in showVehicleLocation to carry the geocoded address.
     */
    public CustomerListBean.DataBean.RowsBean customer;
    /**
     * Saved result passed in by the caller; a non-null value means the screen shows an existing
     * check and offers reloading after edit.
     */
    public CheckResultBean.DataBean checkResultData;

    /**
     * Opens the scanner in mode 10; its code comes back as request 100 and completes the address
     * update chain.
     */
    public final void startScan() {
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 100);
    }


    /**
     * Maps the status code to a label and color: "0" no rectification needed, "1" pending, "2"
     * rectified, "3" refused by the user. A non-empty code outside these four keeps the label
     * visible with its layout text, while an empty code hides it.
     */
    public final void updateCheckState() {

        if (!"".equals(rectifyStatus)) {
            currentRectifyStatus = rectifyStatus;
            switch (rectifyStatus) {
                case "0":
                    /**
                     * 无需整改----------------checkRectifyStatus  0
                     */
                    mCheckState.setText("无需整改");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.blue_29A1F8));
                    break;
                case "1":
                    /**
                     * 待整改------------------checkRectifyStatus  1
                     */
                    mCheckState.setText("待整改");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
                    break;

                case "2":
                    /**
                     *整改完成-----------------checkRectifyStatus  2
                     */
                    mCheckState.setText("整改完成");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.GREEN_59CF42));
                    break;
                case "3":
                    /**
                     * 用户拒检----------------checkRectifyStatus  3
                     */
                    mCheckState.setText("用户拒检");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.RED_FF1F2C));
                    break;
            }
        } else {
            mCheckState.setVisibility(View.GONE);
        }

    }


    /**
     * Shows a signature drawn locally. intentType matches the request code, 1024 for the customer
     * and 1025 for the inspector; if decoding fails, nothing is stored and the hints stay visible.
     */
    public void setSignature(String fileName, int intentType) {
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(fileName, 500);
        if (bitmap == null) {
            return;
        }
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        if (intentType == 1024) {
            // Storing the local path here is what lets deleteCachedImages remove the file after a
            // successful submit.
            imagePaths.put("custSignImg", fileName);
            mUserSingle.setBackground(bitmapDrawable);
            mUserSingleHintIv.setVisibility(View.GONE);
            mUserSingleHintTv.setVisibility(View.GONE);
        } else if (intentType == 1025) {
            imagePaths.put("checkUserSignImg", fileName);
            mCheckSingle.setBackground(bitmapDrawable);
            mCheckSingleHintIv.setVisibility(View.GONE);
            mCheckSingleHintTv.setVisibility(View.GONE);
        }

    }

    @Override
    public void showUserCard(UserCardInfoBean cardInfoBean) {
        // Copies the card's customer id, name and default address id into the existing customer
        // bean. This requires customer and its address object to already exist, as
        // showVehicleLocation ensures before the scan.
        if (cardInfoBean.isSuccess()) {
            UserCardInfoBean.DataBean data = cardInfoBean.getData();
            customer.getAddressListVO().setId(data.getDefaultAddressId());
            customer.setId(data.getCustomerId());
            customer.setName(data.getCustomerName());

            //客户信息页面显示客户信息
            mEmptyCustomer.setVisibility(View.GONE);
            mUserInfoRl.setVisibility(View.VISIBLE);
            mUserNameTv.setText(customer.getName());
            mUserPhoneTv.setText(customer.getPhone());
            mUserAddressTv.setText(customer.getAddressListVO().getDetailAddr());

        } else {
            showToast(cardInfoBean.getMsg());
        }
    }

    @Override
    public void showVehicleLocation(BaiduLocationBean baiduLocationBean) {
        dismissLoading();
        // Status 0 is the success value checked here; any other status logs the message and shows
        // the failure toast.
        if (baiduLocationBean.getStatus() == 0) {

            BaiduLocationBean.ResultBean result = baiduLocationBean.getResult();
            BaiduLocationBean.ResultBean.AddressComponentBean addressComponent = result.getAddressComponent();

            // Without an address component no codes can be derived, so the chain stops here and
            // the scanner is not opened.
            if (addressComponent == null) {
                showToast("地址定位信息获取失败，请稍后重试");
                return;
            }

            //根据addressComponent获取Address
            String adcode = addressComponent.getAdcode();
            if (!TextUtils.isEmpty(adcode)) {
                // The adcode must have at least six characters. For example "310115" yields
                // province "310000000000", city "310100000000" and district "310115000000".
                provinceCode = adcode.substring(0, 2) + "0000000000";
                cityCode = adcode.substring(0, 4) + "00000000";
                districtCode = adcode.substring(0, 6) + "000000";

                address = "";
                if (addressComponent.getStreet() != null) {
                    // 街道名
                    address += addressComponent.getStreet();
                }
                if (addressComponent.getStreet_number() != null) {
                    // 门牌号
                    address += addressComponent.getStreet_number();
                }

                // Falls back to the formatted address only when neither street nor street number
                // was present.
                if (TextUtils.isEmpty(address)) {
                    address = result.getFormatted_address();
                }

                if (customer == null) {
                    customer = new CustomerListBean.DataBean.RowsBean();
                }

                CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVOBean = new CustomerListBean.DataBean.RowsBean.AddressListVOBean();
                addressListVOBean.setDetailAddr(address);
                // Replaces any earlier address object, so the customer now carries only the
                // geocoded detail address.
                customer.setAddressListVO(addressListVOBean);

                // The scan begins only after the codes and address are stored, because the request
                // 100 handler sends those fields.
                startScan();

            } else {
                showToast("地址定位信息获取失败，请稍后重试");
            }


        } else {
            com.orhanobut.logger.Logger.d(baiduLocationBean.getMsg());
            showToast("地址定位信息获取失败，请稍后重试");
        }
    }

    @Override
    public void showVehicleCustomers(CustomerListBean listBean) {
        // Takes the first returned row as the customer; if no rows come back, any earlier customer
        // is kept and shown.
        if (listBean.isSuccess()) {
            CustomerListBean.DataBean data = listBean.getData();
            List<CustomerListBean.DataBean.RowsBean> rows = data.getRows();
            if (rows != null && !rows.isEmpty()) {
                customer = rows.get(0);
            }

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

    /**
     * Request 978 is the edit screen. When the screen holds a saved result, it is reloaded whatever
     * the resultCode and even when data is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 978 && checkResultData != null) {
            //整改结果回显
            presenter.loadCheckResult(checkResultData.getTableId(), checkResultData.getResultId());
        }

        // Every branch keyed by request code below needs data, so a cancelled child screen that
        // returns no intent falls through without changes.
        if (data != null) {
            if (requestCode == 10) {
                // Request 10 returns a chosen customer; a missing extra leaves customer null and
                // the card is not shown.
                customer = (CustomerListBean.DataBean.RowsBean) data.getSerializableExtra("RowsBean_seUserBean");
                if (customer != null) {
                    //客户信息页面显示客户信息
                    mEmptyCustomer.setVisibility(View.GONE);
                    mUserInfoRl.setVisibility(View.VISIBLE);
                    mUserNameTv.setText(customer.getName());
                    mUserPhoneTv.setText(customer.getPhone());
                    mUserAddressTv.setText(customer.getAddressListVO().getDetailAddr());
                }
            } else if (requestCode == 101) {
                // The picked place supplies the coordinates for reverse geocoding; the address
                // text is shown right away, while the loading dialog stays up until
                // showVehicleLocation dismisses it.
                PoiInfo poiInfo = (PoiInfo) data.getParcelableExtra("PoiInfo");

                String addr = poiInfo.address;
                LatLng location = poiInfo.getLocation();
                longitude = String.valueOf(location.longitude);
                latitude = String.valueOf(location.latitude);

                // 获取省市区编码
                presenter.reverseGeocode(longitude, latitude);

                showLoading("");
                mUserAddressTv.setText(String.valueOf(addr));

            } else if (requestCode == 100) {
                String code = data.getStringExtra("code");

                // Sends the scanned code with the region codes, address and coordinates stored by
                // the earlier steps of the chain.
                presenter.updateCustomerAddress(code, provinceCode, cityCode, districtCode, address, longitude, latitude);
            }

            // Result code 11 brings back an edited table; the adapter is updated here and the
            // photos are rebuilt further down, in that order, because refreshImages reads the
            // adapter's data.
            if (resultCode == 11) {
                CheckTableBean.DataBean checkResultBean = (CheckTableBean.DataBean) data.getSerializableExtra("CheckResultBean");
                List<CheckTableBean.DataBean.TableItemsBean> tableItemsBeans = checkResultBean.getTableItems();
                checkItemAdapter.setData(tableItemsBeans);
            }
        }


        // Request codes 1024 and 1025 also serve as the signature type passed to setSignature.
        if (requestCode == 1024 || requestCode == 1025) {
            if (data == null) {
                return;
            }
            String fileName = data.getStringExtra("fileName");
            setSignature(fileName, requestCode);
        }

        if (data != null) {
            if (resultCode == 11) {
                refreshImages();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_user_check_project_detail;
    }

    @OnClick(R.id.unqualified_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unqualified_btn:
                finish();
                break;
        }
    }


    @Override
    public void initView() {

        Intent intent = getIntent();
        // Reads the launch extras; the customer id comes from the "orderUserCheck" key.
        checkTableId = intent.getStringExtra("checkTableId");
        customerId = intent.getStringExtra("orderUserCheck");
        orderId = intent.getStringExtra("orderId");
        needSign = intent.getStringExtra("isNeedSign");

        // Any non-empty isNeedSign value hides the signature block; the customer and order checks
        // below can hide it as well but never show it again.
        if (!TextUtils.isEmpty(needSign)) {
            mIsNeedSingle.setVisibility(View.GONE);
        } else {
            mIsNeedSingle.setVisibility(View.VISIBLE);
        }


        if (customerId != null) {
            presenter.loadCustomerList(customerId);

            mIsNeedSingle.setVisibility(View.GONE);
        }
        // Without an order the customer buttons are set from the organization's choose-customer
        // mode, and the lines after the switch then hide both buttons and show the empty-customer
        // text.
        if (TextUtils.isEmpty(orderId)) {
            //核查页面，根据后台配置显示客户
            int chooseCustomerWay = OrgSession.getChooseCustomerWay();
            switch (chooseCustomerWay) {
                case 0:
                    //0: 选择客户和扫码
                    mAddCustomer.setVisibility(View.VISIBLE);
                    mScanCustomer.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //1: 选择客户
                    mAddCustomer.setVisibility(View.VISIBLE);
                    mScanCustomer.setVisibility(View.GONE);
                    break;
                case 2:
                    //2: 扫码
                    mAddCustomer.setVisibility(View.GONE);
                    mScanCustomer.setVisibility(View.VISIBLE);
                    break;
            }
            mAddCustomer.setVisibility(View.GONE);
            mScanCustomer.setVisibility(View.GONE);
            mTvEmptyCustomer.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(orderId)) {
            mIsNeedSingle.setVisibility(View.GONE);
        }
        mTitle.setText("入户安检");
        // The customer card stays hidden until a customer or saved customer name is available.
        mUserInfoRl.setVisibility(View.GONE);
        // Created before loadCheckResult is issued, because the detail callback uses it through
        // loadSignatures.
        urlConfig = new PrefsHelper();

        checkResultData = (CheckResultBean.DataBean) intent.getSerializableExtra("CheckResultBean");
        // With a saved result, the status, customer name, phone and address come from that bean
        // and the items come from loadCheckResult; otherwise a fresh table is requested and the
        // status label ends up hidden because rectifyStatus is still empty.
        if (checkResultData != null) {
            //从详情页面查询检查表数据
            checkTableId = checkResultData.getTableId();
            rectifyStatus = checkResultData.getRectifyStatus();
            updateCheckState();

            //整改结果回显
            presenter.loadCheckResult(checkResultData.getTableId(), checkResultData.getResultId());

            //显示客户信息
            if (checkResultData.getCustName() != null) {
                mUserNameTv.setText(checkResultData.getCustName());

                mEmptyCustomer.setVisibility(View.GONE);
                mUserInfoRl.setVisibility(View.VISIBLE);
                if (checkResultData.getCustAddr() != null) {
                    CheckResultBean.DataBean.CustAddrBean custAddr = checkResultData.getCustAddr();
                    mUserPhoneTv.setText(custAddr.getRecvPhone());
                    try {
                        String provinceName = custAddr.getProvinceName();
                        String cityName = custAddr.getCityName();
                        String detailAddr = custAddr.getDetailAddr();
                        // The address is the province name, city name and detail address joined
                        // without separators.
                        mUserAddressTv.setText(String.valueOf(provinceName + cityName + detailAddr));
                    } catch (Exception e) {
                    }
                } else if (checkResultData.getAddress() != null) {
                    mUserAddressTv.setText(String.valueOf(checkResultData.getAddress()));
                }
            }
        } else {
            // Null customer and order ids are sent as empty strings.
            presenter.checkTable(checkTableId, customerId == null ? "" : customerId, orderId == null ? "" : orderId);
            updateCheckState();
        }
        // Shown after the request is issued; the matching show callback or showCheckTableError
        // dismisses it.
        showLoading("加载中...");
    }

    @Override
    public void initData() {


        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mToolbar.inflateMenu(R.menu.edit_menu);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.edit) {
                    Intent intent = new Intent(UserCheckProjectDetailsActivity.this, UserCheckProjectActivity.class);
                    intent.putExtra("CheckResultBean", getCheckResult(UserCheckProjectDetailsActivity.this));
                    startActivityForResult(intent, 978);
                }
                // Returning false does not mark the menu click as consumed.
                return false;
            }
        });
    }

    @Override
    public void showCheckTableDetail(CheckTableBean checkTableBean) {
        dismissLoading();
        Map<String, String> singImg = checkTableBean.getSingImg();
        //sing图片单独显示
        if (singImg.size() > 0) {
            String checkUserSignImg = singImg.get("checkUserSignImg");//整改检查人员签名
            String custSignImg = singImg.get("custSignImg");//用户签名
            loadSignatures(checkUserSignImg, custSignImg);
        }

        checkTableBean.getData();
            /*
                回显检查结果数据
             */
        List<CheckTableBean.DataBean.TableItemsBean> itemsBeans = checkTableBean.getData().getTableItems();
        // setData must come before the image refresh that follows, since refreshImages reads the
        // adapter's list.
        checkItemAdapter.setData(itemsBeans);

        /**
         * 6张图片加载，先判断，再显示
         */
        refreshImages();

    }


    @Override
    public void initComponents() {

        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        checkItemAdapter = new CheckDetailsAdapter(this);
        mRecyclerView.setAdapter(checkItemAdapter);

    }
}
