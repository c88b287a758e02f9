/*
 * Shows a paged list of maintenance history records and offers a flow that starts a maintenance
 * report from a scanned machine code. Paging state lives in pageNum and historyRows: load-more,
 * pull-to-refresh and the "data_fresh" bus event call loadPage, and showMaintainHistory either
 * replaces or appends rows depending on pageNum. The title-bar icon starts a chain that depends on
 * call order: a permission dialog opens a map picker, the picked point is reverse-geocoded through
 * the presenter, showLocation derives region codes and opens the scanner, and the scan result is
 * sent with the stored location to fetch the customer. showUserCard then opens the report screen.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.MaintainHistoryAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainHistoryBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util2.DialogUtils;
import app.detection.view.MaintainView;
import app.detection.presenter.MaintainPresenter;
import app.base.RxBus;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class MaintainHistoryActivity extends BaseActivity<MaintainPresenter> implements MaintainView {

  @BindView(R.id.left_break_tv)
  public TextView leftBreakTv;
  @BindView(R.id.title_tv)
  public TextView titleTv;
  @BindView(R.id.title_right_iv)
  public ImageView titleRightIv;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.smartRefresh)
  public SmartRefreshLayout smartRefresh;
  /**
   * One-based number of the page last requested; load-more raises it before the request, while
   * refresh and the bus event set it back to 1.
   */
  public int pageNum = 1;
  /**
   * Not sent to the presenter; used only to spot the last page when a response has fewer rows than
   * this.
   */
  public int pageSize = 15;
  /**
   * Rows from every loaded page, kept in order; the same list is handed to the adapter after each
   * response.
   */
  public List<MaintainHistoryBean.DataBean.RowsBean> historyRows = new ArrayList<>();
  public MaintainHistoryAdapter adapter;
  /**
   * These six location fields are filled in two steps, coordinates from the map pick and region
   * codes plus address from showLocation, and all of them are read later when the scan result
   * arrives.
   */
  public String longitude;
  public String latitude;
  public String provinceCode;
  public String cityCode;
  public String districtCode;
  public String formattedAddress;
  public Observable<String> dataFreshSubscription;

  @Override
  public MaintainPresenter createPresenter() {
    return new MaintainPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_maintain_history;
  }

  @Override
  public void initView() {
    // Requests the first page; the reply lands in showMaintainHistory or showMaintainError.
    loadPage(pageNum);
  }

  @Override
  public void initData() {

  }

  @Override
  public void initComponents() {
    ButterKnife.bind(this);
    String title = getIntent().getStringExtra("title");
    titleTv.setText(title);
    titleRightIv.setVisibility(View.VISIBLE);
    // The page number is raised before loading, so a 2-page list asks for page 3 here.
    smartRefresh.setOnLoadMoreListener(refreshLayout -> {
      loadPage(++pageNum);
    });
    smartRefresh.setOnRefreshListener(refreshLayout -> {
      // Load-more is switched back on because a short or failed page turns it off.
      smartRefresh.setEnableLoadMore(true);
      pageNum = 1;
      loadPage(pageNum);
      // Ends the refresh spinner after 2500 ms no matter when the response arrives.
      smartRefresh.finishRefresh(2500);
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MaintainHistoryAdapter(this);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((position, item) -> {
      // The listener gets an untyped item, so only row beans open a report; other items are
      // ignored.
      if (item instanceof MaintainHistoryBean.DataBean.RowsBean) {
        MaintainHistoryBean.DataBean.RowsBean dataBean = (MaintainHistoryBean.DataBean.RowsBean) item;
        Intent intent = new Intent(this, MaintainReportActivity.class);
        intent.putExtra("iMfid", dataBean.getId());
        intent.putExtra("ciid", dataBean.getCustomerAddressId());
        intent.putExtra("caid", dataBean.getCustomerAddressId());
        startActivity(intent);
      }
    });
    dataFreshSubscription = RxBus.getInstance().register("data_fresh", String.class);
    // Another screen posting "data_fresh" reloads the list from page 1, the same as a
    // pull-to-refresh without the spinner.
    dataFreshSubscription.subscribe(s -> {
      smartRefresh.setEnableLoadMore(true);
      pageNum = 1;
      loadPage(pageNum);
    });
  }

  public final void loadPage(int pageNum) {
    showLoading("加载中");
    // The page number travels as a string, so 3 is sent as "3".
    presenter.loadMaintainHistory("" + pageNum);
  }

  @Override
  public void showMaintainHistory(MaintainHistoryBean data) {
    dismissLoading();
    if (data.isSuccess()) {
      // Page 1 replaces what is shown, which keeps a refresh from duplicating rows; later pages
      // append.
      if (pageNum == 1) {
        historyRows.clear();
        historyRows.addAll(data.getData().getRows());
        adapter.setData(historyRows);
      } else {
        historyRows.addAll(data.getData().getRows());
        adapter.setData(historyRows);
      }
      smartRefresh.finishLoadMore();
      // With pageSize 15, a page of 15 rows keeps load-more on, while a page of 7 turns it off as
      // the last page.
      if (data.getData().getRows().size() < pageSize) {
        smartRefresh.setEnableLoadMore(false);
      }
    } else {
      if (pageNum == 1) {
        // A failed first page shows an empty list rather than rows from an earlier load.
        adapter.setData(new ArrayList<>());
      } else {
        // A failed later page keeps the rows shown, and pageNum steps back to the last page loaded.
        pageNum--;
      }
      smartRefresh.finishLoadMore(false);
      smartRefresh.setEnableLoadMore(false);
    }
  }

  @Override
  public void showMaintainError(String msg) {
    // Paging and refresh state are left unchanged here; only the loading indicator is closed.
    dismissLoading();
    com.orhanobut.logger.Logger.d(msg);
    showToast("地址定位信息获取失败，请稍后重试");
  }

  @OnClick({R.id.left_break_tv, R.id.title_right_iv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_break_tv:
        finish();
        break;
      case R.id.title_right_iv:
        showLocationDialog();
        break;
    }
  }


  public void showLocationDialog() {
    DialogUtils.showDialog(this, "确定", "取消", "是否允许获取您的位置信息?",
        (dialogInterface, i) -> {
          Intent intent = new Intent(this, MapViewActivity.class);
          intent.putExtra("canMove", false);
          // Request code 101 routes the picked point to the second branch of onActivityResult.
          startActivityForResult(intent, 101);
        }, (dialogInterface, i) -> {
          dialogInterface.dismiss();
        });
  }


  public final void startScanner() {
    Intent intent = new Intent(this, ScannerContainerActivity.class);
    intent.putExtra("ScanType", 10);
    // Request code 100 routes the scanned code to the first branch of onActivityResult.
    startActivityForResult(intent, 100);
  }

  @Override
  public void showLocation(BaiduLocationBean data) {
    dismissLoading();
    BaiduLocationBean.ResultBean resultBean = data.getResult();
    BaiduLocationBean.ResultBean.AddressComponentBean addressComponentBean = resultBean.getAddressComponent();
    if (addressComponentBean == null) {
      showToast("地址定位信息获取失败，请稍后重试");
      return;
    }
    String adcode = addressComponentBean.getAdcode();
    // For adcode "110105" this yields province "110000000000", city "110100000000" and district
    // "110105000000".
    if (!TextUtils.isEmpty(adcode)) {
      // 由行政区划代码补齐为 12 位的省、市、区编码
      provinceCode = adcode.substring(0, 2) + "0000000000";
      cityCode = adcode.substring(0, 4) + "00000000";
      districtCode = adcode.substring(0, 6) + "000000";
      formattedAddress = resultBean.getFormatted_address();
      // The scanner opens only after the codes and address are stored, so the later customer
      // lookup receives them.
      startScanner();
    } else {
      showToast("地址定位信息获取失败，请稍后重试");
    }
  }

  @Override
  public void showUserCard(UserCardInfoBean data) {
    if (data.isSuccess()) {
      Intent intent = new Intent(this, MaintainReportActivity.class);
      // The whole card bean goes to the report screen as the "dataBean" extra.
      intent.putExtra("dataBean", data);
      startActivity(intent);
    } else {
      showToast(data.getMsg());
    }
  }

  /**
   * 扫描及地图选点回调
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result with no intent, such as a backed-out picker, is ignored.
    if (data != null) {
      if (requestCode == 100) {
        String machineId = data.getStringExtra("code");
        // Sends the scanned code together with the region codes and coordinates stored by the
        // earlier steps.
        presenter.loadCustomerByQrCode(machineId, provinceCode, cityCode, districtCode, formattedAddress, longitude, latitude);
      } else if (requestCode == 101) {
        PoiInfo baiduPoiInfo = data.getParcelableExtra("PoiInfo");
        String addressName = baiduPoiInfo.address;
        LatLng latLng = baiduPoiInfo.getLocation();
        longitude = String.valueOf(latLng.longitude);
        // Coordinates are kept as strings because that is the form the presenter calls take.
        latitude = String.valueOf(latLng.latitude);
        showLoading("请稍等..");
        presenter.locateAddress(longitude, latitude);
      }
    }
  }

  @Override
  public void onDestroy() {
    if (dataFreshSubscription != null) {
      // Unregisters from the bus so later "data_fresh" posts no longer reach this destroyed
      // screen.
      RxBus.getInstance().unregister("data_fresh", dataFreshSubscription);
    }
    super.onDestroy();
  }
}
