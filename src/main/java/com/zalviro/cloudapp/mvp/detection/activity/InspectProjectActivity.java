/*
 * Drives a safety-inspection screen: it loads either a blank checklist or an existing check
 * result, lets the user pick or scan a customer, shows item photos and signatures, and submits the
 * outcome. Two fragments share the work, and every cast assumes a fixed order: index 0 holds the
 * checklist adapter, and index 1 holds the before/after photo containers and the signature path
 * map. initView picks the load path from the Intent extras, and the view callbacks then fill the
 * fragments. The scan flow chains three activity results: map pick (101), then reverse geocoding,
 * then scanner (100). submitCheck validates the fragments' state before uploading, and a
 * successful upload removes local signature files from the media store.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.fragment.PhotoCollectionFragment;
import com.zalviro.cloudapp.mvp.detection.fragment.UserCheckItemFragment;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerListActivity1;
import com.google.android.material.tabs.TabLayout;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import app.util.ImageUtil;
import app.util.ScreenUtil;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.TabPagerAdapter;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.main.view.CheckTableVehicleView;
import app.bottle.register.presenter.WorkOrderPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 检查项目页面
 */
public class InspectProjectActivity extends BaseActivity<WorkOrderPresenter> implements CheckTableVehicleView {

    /**
     * View fields are injected by ButterKnife.bind in initComponents, so they are null until that
     * call has run.
     */
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.check_state)
    public TextView mCheckState;
    @BindView(R.id.empty_customer)
    public LinearLayout mEmptyCustomer;
    @BindView(R.id.add_customer)
    public TextView mAddCustomer;
    @BindView(R.id.scan_customer)
    public TextView mScanCustomer;
    @BindView(R.id.user_name_tv)
    public TextView mUserNameTv;
    @BindView(R.id.user_phone_tv)
    public TextView mUserPhoneTv;
    @BindView(R.id.replace_user_iv)
    public ImageView mReplaceUserIv;
    @BindView(R.id.user_address_tv)
    public TextView mUserAddressTv;
    @BindView(R.id.user_info_rl)
    public RelativeLayout mUserInfoRl;
    @BindView(R.id.check_tab)
    public TabLayout mCheckTab;
    @BindView(R.id.check_details_vp)
    public ViewPager mCheckDetailsVp;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.unqualified_btn)
    public Button mUnqualifiedBtn;
    @BindView(R.id.qualified_btn)
    public Button mQualifiedBtn;

    /**
     * Read from the "checkTableId" extra, and overwritten by the result's table id when an
     * existing check result is passed in.
     */
    public String tableId;//检查表Id
    /**
     * When non-null, initView uses it to load the customer tied to this check, and it is also sent
     * to checkTable.
     */
    public String orderUserCheck;//查验传递的用户检查Id
    /**
     * Set from the customer list (request 10), from the first row in showVehicleCustomers, or
     * created empty in showVehicleLocation before scanning; submitCheck needs it for a new check.
     */
    public CustomerListBean.DataBean.RowsBean customer;// 选择的用户
    /**
     * A non-null value makes showCheckTable post a list-refresh event; an empty value enables the
     * customer-choice buttons in initView.
     */
    public String orderId;//工单Id
    /**
     * Server-side status of an existing result; empty for a new check, which hides the status
     * label.
     */
    public String rectifyStatus = "";//整改状态
    /**
     * Status that is submitted; submitCheck recomputes it from the checklist fragment, so the copy
     * made in updateRectifyState is only an initial value.
     */
    public String rectifyState = "";//整改状态 选择时赋值
    /**
     * Filled from the first table item in showCheckTable and used as the result id when submitting
     * a new check.
     */
    public String resultId = "";//检查结果Id

    /**
     * 检查项tab title
     */
    public String[] tabTitles = new String[]{"检查项目", "照片采集"};
    /**
     * Filled once by createFragments; index 0 is UserCheckItemFragment and index 1 is
     * PhotoCollectionFragment, and the casts below depend on that order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Created in initView and read in loadSignatures to get the image server base address;
     * refreshImageViews reads the same key through PrefsHelper.getInstance() instead.
     */
    public PrefsHelper urlConfig;

    //  检查记录、地址编码和经纬度
    public CheckResultBean.DataBean mCheckResultBean;
    /**
     * The three region codes are derived from the reverse-geocoded adcode in showVehicleLocation
     * and sent with the scanned code.
     */
    public String provinceCode;
    public String cityCode;
    public String districtCode;
    public String address;
    /**
     * Set from the point picked on the map (request 101) and sent to reverseGeocode and later to
     * updateCustomerAddress.
     */
    public String longitude, latitude;


    /**
     * Removes media-store rows whose DATA column starts with the given path, because the LIKE
     * pattern ends with %. Several rows can match a prefix, and a zero count is silently ignored.
     */
    public static void deleteMediaByPath(Context context, String filePath) {
        // 要删除的照片的路径
        String photo = filePath;
        // 按路径前缀匹配要删除的记录
        String where = MediaStore.Images.Media.DATA + " like \"" + photo + "%\"";
        // 外部存储的图片表
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // 操作数据库
        ContentResolver mContentResolver = context.getContentResolver();
        // The delete returns the number of matching image rows removed; the log line below runs
        // only when at least one row went.
        int result = mContentResolver.delete(uri, where, null);
        if (result > 0) {
            Log.e("AAA", "媒体库更新成功！");
        }
    }

    /**
     * Only hides the loading indicator and shows the message; screen state is left as it was.
     */
    @Override
    public void showCheckTableError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    @Override
    public void showCheckTable(CheckTableBean bean) {
        dismissLoading();
        List<CheckTableBean.DataBean.TableItemsBean> tableItems = bean.getData().getTableItems();
        if (tableItems.size() > 0) {
            resultId = tableItems.get(0).getResultItemsBean().getResultId();
            ((UserCheckItemFragment) fragments.get(0)).getAdapter().setData(tableItems);
        } else {
            showToast("未添加检查项");
        }
        // The refresh event goes out whether or not items were found, as long as the check came
        // from a work order.
        if (orderId != null) {
            /*刷新工单列表*/
            RxBus.getInstance().post("refreshOrderList", "3");
        }
    }

    @Override
    public void showCheckTableStatus(ApiResult result) {
        dismissLoading();
        showToast(result.getMsg());
        if (result.isSuccess()) {
            RxBus.getInstance().post("refreshOrderList", "3");
            deleteStoredImages();
            finish();
        }
    }

    /**
     * Appends rather than replaces, so it must run once; a second call would leave four fragments
     * and break the index-based casts.
     */
    public final ArrayList<Fragment> createFragments() {
        fragments.add(UserCheckItemFragment.newInstance());
        fragments.add(PhotoCollectionFragment.newInstance());
        return fragments;
    }


    /**
     * 更新照片展示
     */
    public void refreshImageViews() {

        BaseRecyclerAdapter adapter = ((UserCheckItemFragment) fragments.get(0)).getAdapter();
        //检查后图片容器
        LinearLayout afterImgContainer = ((PhotoCollectionFragment) fragments.get(1)).getAfterImgContainer();
        //检查前图片容器
        LinearLayout beforeImgContainer = ((PhotoCollectionFragment) fragments.get(1)).getBeforeImgContainer();
        List<CheckTableBean.DataBean.TableItemsBean> list=adapter.getData();
        afterImgContainer.removeAllViews();
        beforeImgContainer.removeAllViews();

        // dp2px turns the dp sizes into pixels for this screen's density, so the thumbnails keep
        // the same physical size on every device.
        int imageSizeW = ScreenUtil.dp2px(getContext(), 108);
        int imageSizeH = ScreenUtil.dp2px(getContext(), 98);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(imageSizeW, imageSizeH);
        layoutParam.setMarginStart(ScreenUtil.dp2px(getContext(), 15));

        for( int i=0;i<list.size();i++){

          Map<String, String> imgPathList=list.get(i).getImgPath();
          for (String tag : imgPathList.keySet()) {

              ImageView imageView = new ImageView(getContext());
              imageView.setLayoutParams(layoutParam);
              String path=imgPathList.get(tag);
              // A null path still reaches the switch below, so an empty ImageView is added for a
              // known tag; submitCheck counts it as a "before" image.
              if(path != null){
                  // Paths containing "/storage/" are treated as local files and decoded to a
                  // 500-pixel width here, instead of being loaded through Glide.
                  if(path.contains("/storage/")){
                      //内部存储图片
                      Bitmap decodeBitmap = ImageUtil.decodeBitmapByWidth(imgPathList.get(tag), 500);
                      // The continue skips the switch, so an image that cannot be decoded takes no
                      // slot in either container.
                      if(decodeBitmap==null){
                          //解码失败时不添加该图片
                          continue;
                      }
                      imageView.setBackground(new BitmapDrawable(getResources(), decodeBitmap));
                  }else {
                      // Remote paths: a full http URL gets a size parameter appended, and a bare
                      // file name is turned into a read URL on the configured server, carrying the
                      // session token.
                      String url;
                      //优先判断http
                      if(path.startsWith("http")){
                          url=path+"&size=0.5";
                      }else {
                          url = PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + path + "&token=" + UserSession.getToken();
                      }
                      // Glide loads the image asynchronously into the view, with the default
                      // picture shown while it loads and on failure, and a one-second cross-fade.
                      DrawableTypeRequest<String> glideRequestBuilder = Glide.with(this).load(url);
                      glideRequestBuilder.error(R.mipmap.default_gas_pic);
                      glideRequestBuilder.placeholder(R.mipmap.default_gas_pic);
                      glideRequestBuilder.centerCrop();
                      glideRequestBuilder.crossFade(1000);
                      glideRequestBuilder.into(imageView);
                  }
              }

              switch (tag) {
                  case "file1":
                      beforeImgContainer.addView(imageView);
                      break;
                  case "file2":
                      beforeImgContainer.addView(imageView);
                      break;
                  case "file3":
                      beforeImgContainer.addView(imageView);
                      break;
                  case "file4":
                      afterImgContainer.addView(imageView);
                      break;
                  case "file5":
                      afterImgContainer.addView(imageView);
                      break;
                  case "file6":
                      afterImgContainer.addView(imageView);
                      break;
                  default:
                      break;
              }

            }

        }



    }



    @Override
    public int getLayoutId() {
        // Inflated by the base activity; it must contain every id bound by the @BindView fields
        // above.
        return R.layout.act_inspect_project;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        tableId = intent.getStringExtra("checkTableId");
        orderUserCheck = intent.getStringExtra("orderUserCheck");
        orderId = intent.getStringExtra("orderId");
        if (orderUserCheck != null) {
            presenter.loadCustomerList(orderUserCheck);
        }
        /*用户选择客户的方式*/
        if (TextUtils.isEmpty(orderId)) {
            int chooseCustomerWayValue = OrgSession.getChooseCustomerWay();
            switch (chooseCustomerWayValue) {
                case 0:
                    //全部显示
                    mAddCustomer.setVisibility(View.VISIBLE);
                    mScanCustomer.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    //只显示添加客户
                    mAddCustomer.setVisibility(View.VISIBLE);
                    mScanCustomer.setVisibility(View.GONE);
                    break;
                case 2:
                    //只显示扫码
                    mAddCustomer.setVisibility(View.GONE);
                    mScanCustomer.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        mTitleTv.setText("检查项目");
        // Customer details stay hidden until a customer is known, from the result below, the
        // customer list, or a lookup.
        mUserInfoRl.setVisibility(View.GONE);
        urlConfig = new PrefsHelper();
        CheckResultBean.DataBean checkResult = (CheckResultBean.DataBean) intent.getSerializableExtra("CheckResultBean");
        // Existing result: its table id and status override the Intent values before the stored
        // answers are loaded by table id and result id.
        if (checkResult != null) {
            mCheckResultBean = checkResult;
            /*检查表ID*/
            tableId = mCheckResultBean.getTableId();
            /*整改情况*/
            rectifyStatus = mCheckResultBean.getRectifyStatus();
            /*整改状态*/
            updateRectifyState();
            /*加载条目 checklist*/
            presenter.loadCheckResult(checkResult.getTableId(), checkResult.getResultId());
            // The customer block is shown only when the result has a customer name. The address
            // comes from the address object when present, and otherwise from the result's plain
            // address field.
            if (mCheckResultBean.getCustName() != null) {
                mUserNameTv.setText(mCheckResultBean.getCustName());
                mEmptyCustomer.setVisibility(View.GONE);
                mUserInfoRl.setVisibility(View.VISIBLE);
                CheckResultBean.DataBean.CustAddrBean custAddr = mCheckResultBean.getCustAddr();
                if (custAddr != null) {

                    mUserPhoneTv.setText(custAddr.getRecvPhone());
                    // Province, city and detail are joined with no separator. Any exception while
                    // reading them is swallowed, so the phone stays set even if the address text
                    // does not.
                    try {
                        String provinceName = custAddr.getProvinceName();
                        String cityName = custAddr.getCityName();
                        String detailAddr = custAddr.getDetailAddr();
                        mUserAddressTv.setText(provinceName + cityName + detailAddr);
                    } catch (Exception e) {
                        // 忽略客户地址异常
                    }


                }else if (mCheckResultBean.getAddress() != null){
                    mUserAddressTv.setText(mCheckResultBean.getAddress());
                }

            }
        } else {
            //没有检查结果时按检查表id、用户检查id和工单id加载检查表
            presenter.checkTable(tableId, orderUserCheck == null ? "" : orderUserCheck, orderId == null ? "" : orderId);
            // For a new check rectifyStatus is still "", so this hides the status label.
            updateRectifyState();
        }
        showLoading("加载中...");
    }

    @Override
    public void showCheckTableDetail(CheckTableBean bean) {
        dismissLoading();
        Map<String, String> singPaths = bean.getSingImg();
        if (singPaths.size() > 0) {
            loadSignatures(singPaths.get("checkUserSignImg"), singPaths.get("custSignImg"));
        }
        List<CheckTableBean.DataBean.TableItemsBean> tableItems = bean.getData().getTableItems();
        ((UserCheckItemFragment) fragments.get(0)).getAdapter().setData(tableItems);
        refreshImageViews();
    }




    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Binding must come before setupViewPager and before initView touches any bound view.
        ButterKnife.bind(this);
        setupViewPager();
    }

    public final void setupViewPager() {
        // The local list is the same object as the fragments field, because createFragments
        // returns the field after filling it.
        ArrayList<Fragment> fragments = createFragments();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mCheckDetailsVp.setAdapter(pagerAdapter);
        // Links the tabs to the pager, so the two tabTitles entries label the two fragments in
        // order.
        mCheckTab.setupWithViewPager(mCheckDetailsVp);
    }


    /**
     * 加载签名图片
     *
     * @param checkSignPath 检查人员的签名路径
     * @param userSignPath  用户的签名路径
     */
    public final void loadSignatures(String checkSignPath, String userSignPath) {
        // For each signature it stores the raw path, not the URL, in the fragment's map. When both
        // signatures are present, "oldSignPath" ends up holding the user signature path, because
        // that put runs second. submitCheck checks "custSignImg", and deleteStoredImages walks the
        // same map.
        PhotoCollectionFragment photoCollectionFragment = (PhotoCollectionFragment) fragments.get(1);
        Map<String, String> signImagPathsMap = photoCollectionFragment.getSignImagePathMap();
        if (checkSignPath != null) {
            String checkSignUrl;
            // Same URL rule as the photos, except that full http URLs are used unchanged, with no
            // size parameter.
            if (checkSignPath.startsWith("http")) {
                checkSignUrl = checkSignPath;
            } else {
                checkSignUrl = urlConfig.getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + checkSignPath + "&token=" + UserSession.getToken();
            }

            ImageView checkSingleIv = photoCollectionFragment.getCheckSingleIv();
            signImagPathsMap.put("oldSignPath", checkSignPath);
            signImagPathsMap.put("checkUserSignImg", checkSignPath);

            // asBitmap with a SimpleTarget hands over the decoded bitmap, which is set as the
            // background rather than the image source, matching how the photo thumbnails are
            // drawn.
            BitmapTypeRequest<String> glideTypedBuilder = Glide.with(this).load(checkSignUrl).asBitmap();
            glideTypedBuilder.placeholder(R.mipmap.default_gas_pic);
            glideTypedBuilder.error(R.mipmap.default_gas_pic);
            glideTypedBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    checkSingleIv.setBackground(drawable);
                }
            });
        }

        // Handled the same way as the inspector signature; a null path leaves the view and its map
        // key untouched.
        if (userSignPath != null) {
            String userSignUrl;
            if (userSignPath.startsWith("http")) {
                userSignUrl = userSignPath;
            } else {
                userSignUrl = urlConfig.getString("http://app.wlego.cn") + "/cloudApp/SecurityCheck/readCheckResultImg?fileName=BottleInfo&imgName=" + userSignPath + "&token=" + UserSession.getToken();
            }

            ImageView userSingleIv = photoCollectionFragment.getUserSingleIv();
            signImagPathsMap.put("oldSignPath", userSignPath);
            signImagPathsMap.put("custSignImg", userSignPath);

            BitmapTypeRequest<String> glideTypedBuilder = Glide.with(this).load(userSignUrl).asBitmap();
            glideTypedBuilder.placeholder(R.mipmap.default_gas_pic);
            glideTypedBuilder.error(R.mipmap.default_gas_pic);
            glideTypedBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    userSingleIv.setBackground(drawable);
                }
            });
        }

    }


    /**
     * Scan type 10 is passed to the scanner, and the result returns under request code 100, where
     * the scanned "code" is sent with the saved location data.
     */
    public final void openScanner() {
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 100);
    }

    public final void updateRectifyState() {
        // Copies the server status into rectifyState so it is the default selection. The label
        // shows the matching text and colour; an unrecognised code leaves the label as laid out.
        if (!"".equals(rectifyStatus)) {
            rectifyState = rectifyStatus;
            /*0 无需整改 1 待整改 2 整改完成 3 用户拒检*/
            switch (rectifyStatus) {
                case "0":
                    /*无需整改*/
                    mCheckState.setText("无需整改");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.blue_29A1F8));
                    break;
                case "1":
                    /*待整改*/
                    mCheckState.setText("待整改");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
                    break;
                case "2":
                    /*整改完成*/
                    mCheckState.setText("整改完成");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.GREEN_59CF42));
                    break;
                case "3":
                    /*用户拒检*/
                    mCheckState.setText("用户拒检");
                    mCheckState.setTextColor(ContextCompat.getColor(this, R.color.RED_FF1F2C));
                    break;
                default:
                    break;
            }
        } else {
            /*整改状态不存在 将标志位隐藏*/
            mCheckState.setVisibility(View.GONE);
        }
    }


    /**
     * The caller's class name is passed so the list screen knows who opened it; the chosen row
     * returns under request code 10 as "RowsBean_seUserBean".
     */
    public final void openCustomerList() {
        Intent intent = new Intent(this, CustomerListActivity1.class);
        intent.putExtra("Activity_Name", InspectProjectActivity.class.toString());
        startActivityForResult(intent, 10);
    }

    public final void submitCheck() {
        // The checks run in a fixed order and stop at the first failure: a rectify status is
        // chosen, at least one "before" image view exists, no checklist item still needs a photo,
        // and a customer signature path is set.
        PhotoCollectionFragment photoCollectionFragment = (PhotoCollectionFragment) fragments.get(1);
        Map<String, String> signImagePathMap = photoCollectionFragment.getSignImagePathMap();
        String resultItems = ((UserCheckItemFragment) fragments.get(0)).buildSubmitData();
        rectifyState = ((UserCheckItemFragment) fragments.get(0)).summarizeRectifyStatus();
        if ("".equalsIgnoreCase(rectifyState)) {
            showToast("请选择整改状态");
            return;
        }
        if (((PhotoCollectionFragment) fragments.get(1)).getBeforeImgContainer().getChildCount() == 0) {
            showToast("检查前图片不能为空");
            return;
        }
        // buildSubmitData marks missing photos with "ERROR". Stripping the marker leaves the item
        // text, which is shown with a "needs photo" suffix; for example "ERROR3" becomes "3项需拍照".
        if (resultItems.contains("ERROR")) {
            showToast(resultItems.replace("ERROR", "") + "项需拍照");
            return;
        }
        if (signImagePathMap.get("custSignImg") == null) {
            showToast("用户签名不能为空");
            return;
        }
        String custId;
        // Editing an existing result: the result's own customer id takes priority over a newly
        // chosen customer. The upload uses the stored result id, not the resultId field.
        if (mCheckResultBean != null) {
            if (mCheckResultBean.getCustId() != null) {
                custId = mCheckResultBean.getCustId();
            } else {
                if (customer == null) {
                    custId = "";
                } else {
                    custId = customer.getId();
                }
            }
            if ("".equalsIgnoreCase(custId)) {
                showToast("请选择客户");
            } else {
                showLoading("");
                presenter.uploadResult(mCheckResultBean.getResultId(), tableId,
                        custId, resultItems, rectifyState, signImagePathMap);
            }
        } else {
            // New check: a chosen customer is required, and the resultId taken from the first
            // table item is sent.
            if (customer != null) {
                showLoading("");
                presenter.uploadResult(resultId, tableId, customer == null ? "" : customer.getId(), resultItems, rectifyState, signImagePathMap);
            } else {
                showToast("请选择客户");
            }
        }
    }


    @Override
    public void showUserCard(UserCardInfoBean bean) {
        if (bean.isSuccess()) {
            UserCardInfoBean.DataBean data = bean.getData();
            customer.getAddressListVO().setId(data.getDefaultAddressId());
            customer.setId(data.getCustomerId());
            customer.setName(data.getCustomerName());
            mEmptyCustomer.setVisibility(View.GONE);
            mUserInfoRl.setVisibility(View.VISIBLE);
            mUserNameTv.setText(customer.getName());
            mUserPhoneTv.setText(customer.getPhone());
            mUserAddressTv.setText(customer.getAddressListVO().getDetailAddr());
        } else {
            showToast(bean.getMsg());
        }
    }


    @Override
    public void showVehicleLocation(BaiduLocationBean bean) {
        dismissLoading();
        if (bean.getStatus() == 0) {
            BaiduLocationBean.ResultBean result = bean.getResult();
            BaiduLocationBean.ResultBean.AddressComponentBean addressComponent = result.getAddressComponent();
            if (addressComponent == null) {
                showToast("地址定位信息获取失败，请稍后重试");
            } else {
                String adcode = addressComponent.getAdcode();
                if (!TextUtils.isEmpty(adcode)) {
                    provinceCode = adcode.substring(0, 2) + "0000000000";
                    cityCode = adcode.substring(0, 4) + "00000000";
                    districtCode = adcode.substring(0, 6) + "000000";


                    // Street and street number are joined; if both are missing or empty, the
                    // formatted address is used instead.
                    address = "";
                    if (addressComponent.getStreet() != null) {
                        address += addressComponent.getStreet();
                    }
                    if (addressComponent.getStreet_number() != null) {
                        address += addressComponent.getStreet_number();
                    }
                    if (TextUtils.isEmpty(address)) {
                        address = result.getFormatted_address();
                    }

                    // A customer is created if none is chosen yet, and its address object is
                    // replaced by one holding only the detail text, before the scanner opens.
                    if (customer == null) {
                        customer = new CustomerListBean.DataBean.RowsBean();

                    }
                    /*客户信息*/
                    CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVOBean = new CustomerListBean.DataBean.RowsBean.AddressListVOBean();
                    addressListVOBean.setDetailAddr(address);
                    customer.setAddressListVO(addressListVOBean);


                    openScanner();
                } else {
                    showToast("地址定位信息获取失败，请稍后重试");
                }
            }
        } else {
            com.orhanobut.logger.Logger.d(bean.getMsg());
            showToast("地址定位信息获取失败，请稍后重试");
        }
    }

    /**
     * 显示查询到的客户
     *
     * @param bean
     */
    @Override
    public void showVehicleCustomers(CustomerListBean bean) {
        // Only the first returned row is used. An empty result keeps any previous customer, and
        // the replace icon is hidden, so a customer found this way cannot be swapped through that
        // icon.
        if (bean.isSuccess()) {
            List<CustomerListBean.DataBean.RowsBean> rows = bean.getData().getRows();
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


    @Override
    public WorkOrderPresenter createPresenter() {
        if (presenter == null) {
            presenter = new WorkOrderPresenter();
        }
        return presenter;
    }

    public void showLocationPermissionDialog() {
        // "Confirm" opens the map picker under request code 101, which starts the scan chain in
        // onActivityResult; "cancel" only closes the dialog.
        DialogUtils.showDialog(this,
                "确定",
                "取消",
                "是否允许获取您的位置信息?",
                (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, MapViewActivity.class);
                    startActivityForResult(intent, 101);
                }, (dialog, which) -> {
                    dialog.dismiss();
                });
    }


    @OnClick({R.id.add_customer, R.id.replace_user_iv, R.id.left_break_tv,
            R.id.unqualified_btn, R.id.qualified_btn, R.id.scan_customer})
    public void onViewClicked(View view) {
        // In choice mode 2, "add" and "replace" go through the location and scan flow instead of
        // the customer list. The unqualified and back buttons just close the screen without
        // uploading; only the qualified button submits.
        switch (view.getId()) {
            case R.id.add_customer:
            case R.id.replace_user_iv:
                if (2 == OrgSession.getChooseCustomerWay()) {
                    showLocationPermissionDialog();
                } else {
                    openCustomerList();
                }
                break;
            case R.id.scan_customer:
                showLocationPermissionDialog();
                break;
            case R.id.left_break_tv:
            case R.id.unqualified_btn:
                finish();
                break;
            case R.id.qualified_btn:
                submitCheck();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (requestCode == 10) {
                customer = (CustomerListBean.DataBean.RowsBean) data.getSerializableExtra("RowsBean_seUserBean");
                if (customer != null) {
                    mEmptyCustomer.setVisibility(View.GONE);
                    mUserInfoRl.setVisibility(View.VISIBLE);
                    mUserNameTv.setText(customer.getName());
                    mUserPhoneTv.setText(customer.getPhone());
                    //用户选择地址
                    mUserAddressTv.setText(customer.getAddressListVO().getDetailAddr());
                }
            } else if (requestCode == 101) {
                PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
                // The picked address is shown right away, while the reverse-geocode reply later
                // sets the region codes and street address used after the scan.
                String address = poiInfo.address;
                LatLng location = poiInfo.getLocation();
                longitude = String.valueOf(location.longitude);
                latitude = String.valueOf(location.latitude);
                presenter.reverseGeocode(longitude, latitude);
                showLoading("");
                mUserAddressTv.setText(address + "");
            } else if (requestCode == 100) {
                /*扫码返回*/
                String code = data.getStringExtra("code");
                presenter.updateCustomerAddress(code, provinceCode, cityCode, districtCode, address, longitude, latitude);
            }
        }
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
        fragments.get(1).onActivityResult(requestCode, resultCode, data);


        if (data != null) {
            if (11 == resultCode) {
                refreshImageViews();
            }
        }
    }

    /**
     * 清除图片
     */
    public final void deleteStoredImages() {
        PhotoCollectionFragment photoCollectionFragment = (PhotoCollectionFragment) fragments.get(1);
        Map<String, String> signImagePathMap = photoCollectionFragment.getSignImagePathMap();
        for (String key : signImagePathMap.keySet()) {
            String path = signImagePathMap.get(key);
            if(path != null && path.contains("/storage/")){
                deleteMediaByPath(this, path);
            }
        }
    }







}
