/*
 * Shows the gas-cylinder list for one service site or store and lets the user confirm the counts,
 * delete the site or scan cylinders. initComponents reads the "storeBottle" and "EscortParameter"
 * intent extras and chooses a mode. When the store's isTranBotScan is 1, it uses a three-column
 * grid with BusinessBottleAdapter; that list starts empty and is filled by the presenter's
 * loadShopList reply in showShopSupplyCount. Otherwise a linear ServiceSitesAdapter shows the
 * store's own bottles or five defaults. Scan and record screens start with request code 14, and
 * onActivityResult reloads the counts for that code. Confirm totals the counts and returns them
 * with result code 11.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.detection.adapter.BusinessBottleAdapter;
import com.zalviro.cloudapp.mvp.detection.adapter.ServiceSitesAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderShopSupplyBotCntBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.util2.DeviceUtils;
import app.mvp.business.ShopQueryResultView;
import app.mvp.business.ShopQueryView;
import app.db.EnumValueDb;
import app.detection.presenter.ShopSupplyPresenter;
import app.base.BaseRecyclerAdapter;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.res.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务站点页面
 */

public class ServicesSitesActivity extends BaseActivity<ShopQueryView> implements ShopQueryResultView {


    /**
     * These fields are assigned by ServicesSitesActivity_ViewBinding; clicks on leftBreakTv,
     * btnDelete, confirmBtn and mScanBottle all go to onViewClicked.
     */
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tvSitesName)
    public TextView tvSitesName;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.confirm_btn)
    public Button confirmBtn;
    @BindView(R.id.scan_bottle)
    public ImageView mScanBottle;

    /**
     * Store data from the "storeBottle" extra; it may be null, and then confirm writes the list
     * into the escort parameter's business user instead.
     */
    public EscortParameter.StoreBottle storeBottle;
    /**
     * The list given to the adapter: either the store's own list object or a new list holding the
     * five defaults.
     */
    public List<EscortParameter.Bottle> bottles;
    /**
     * From the "EscortParameter" extra. A non-empty signPicture puts the screen in read-only mode,
     * and a non-empty toId enables reloading counts from the presenter.
     */
    public EscortParameter escortParameter;
    /**
     * Created on first use and reused; its content and confirm listener are set again on each
     * showing.
     */
    public ConfirmDialog deleteDialog;

    /**
     * Only one of the two adapters is created, depending on the mode; confirm uses whichever is
     * non-null.
     */
    public BusinessBottleAdapter bottleAdapter;
    public ServiceSitesAdapter sitesAdapter;

    @Override
    public void showShopString(StringDataBean stringDataBean) {
        setResult(12);
        finish();
    }


    @Override
    public void showShopSupplyCount(TranOrderShopSupplyBotCntBean supplyBotCntBean) {
        // Failure replies leave the adapter unchanged. On success, each entry becomes a Bottle
        // whose name comes from the "bottlestandard" enum table via its standard id, with botCnt
        // as its count. For example, an entry with count 3 becomes a Bottle with that name, 3 and
        // the same id. The result replaces the adapter's data.
        if (supplyBotCntBean.isSuccess()){
            List<TranOrderShopSupplyBotCntBean.DataBean> list=supplyBotCntBean.getData();
            List<EscortParameter.Bottle> bottleList=new ArrayList<>();
            for (int i=0;i<list.size();i++){
                TranOrderShopSupplyBotCntBean.DataBean dataBean=list.get(i);
                EnumValuesTable enumValuesTable= EnumValueDb.findByTypeAndValueCode("bottlestandard",dataBean.getStandardId());
                EscortParameter.Bottle bottle=new EscortParameter.Bottle(enumValuesTable.getEnumerVaName(),dataBean.getBotCnt(),dataBean.getStandardId());
                bottleList.add(bottle);
            }
            bottleAdapter.setData(bottleList);
        }
    }

    // 初始默认的钢瓶
    public final void initDefaultBottles() {
        // Appends five zero-count bottles, each a size label with a fixed standard-id string; it
        // appends to whatever bottles already holds, so it is called only right after bottles is a
        // new empty list.
        bottles.add(new EscortParameter.Bottle("50kg", 0, String.valueOf(16)));
        bottles.add(new EscortParameter.Bottle("15kg", 0, String.valueOf(13)));
        bottles.add(new EscortParameter.Bottle("10kg", 0, String.valueOf(9)));
        bottles.add(new EscortParameter.Bottle("5kg", 0, String.valueOf(8)));
        bottles.add(new EscortParameter.Bottle("2kg", 0, String.valueOf(7)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_services_sites;
    }

    @Override
    public ShopQueryView createPresenter() {
        // Creates the ShopSupplyPresenter once; the later casts of presenter to ShopQueryView rely
        // on this type.
        if (presenter == null) {
            presenter = new ShopSupplyPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initComponents() {
        // Binding must come first because every line below uses the bound views.
        ButterKnife.bind(this);
        titleTv.setText("服务站点");
        Intent intent = getIntent();
        //门店钢瓶信息
        storeBottle = (EscortParameter.StoreBottle) intent.getSerializableExtra("storeBottle");
        escortParameter = (EscortParameter) intent.getSerializableExtra("EscortParameter");
        // Starts empty. The store's list replaces it only when non-empty; otherwise the defaults
        // are added.
        bottles = new ArrayList<>();
        if (storeBottle != null) {
            tvSitesName.setText(storeBottle.getShopName());
            List<EscortParameter.Bottle> list = storeBottle.getBots();
            if (list != null && list.size() > 0) {
                // This shares the store's list object rather than copying it, so the clear() in
                // scan mode also empties storeBottle's list.
                bottles = list;
            } else {
                initDefaultBottles();
            }
        } else {
            initDefaultBottles();
        }

        if (storeBottle != null && 1==storeBottle.getIsTranBotScan()) {//扫码业务对钢瓶流程控制
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            bottleAdapter = new BusinessBottleAdapter(this);
            recyclerView.setAdapter(bottleAdapter);
            // In scan mode the grid starts empty; counts appear only from the loadShopList reply,
            // which is requested only when toId is non-empty.
            bottles.clear();
            bottleAdapter.setData(bottles);
            mScanBottle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(escortParameter.getToId())) {
                ShopQueryView shopSupplyView=(ShopQueryView)presenter;
                shopSupplyView.loadShopList(storeBottle.getShopCode(), escortParameter.getToId());
            }

        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            sitesAdapter = new ServiceSitesAdapter(this);
            recyclerView.setAdapter(sitesAdapter);
            if (storeBottle != null || !TextUtils.isEmpty(escortParameter.getSignPicture())) {
                // A non-empty sign picture forces receive state 1; otherwise the store's sign
                // status is used.
                sitesAdapter.setReceiveState(TextUtils.isEmpty(escortParameter.getSignPicture()) ? storeBottle.getSignStatus() : 1);
            }
            sitesAdapter.setData(bottles);
            mScanBottle.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

        // bottleAdapter is set only in scan mode, so only the grid gets this listener.
        if (null != bottleAdapter) {
            ((BusinessBottleAdapter) bottleAdapter).setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Tapping a count cell copies the escort's toId into the bottle's tsId
                        // when present, then opens that bottle's record screen.
                        case R.id.bottle_count:
                            EscortParameter.Bottle bottle = (EscortParameter.Bottle) ((BusinessBottleAdapter) getBottleAdapter(ServicesSitesActivity.this)).getData().get(position);
                            if (!TextUtils.isEmpty(getEscortParameter(ServicesSitesActivity.this).getToId())) {
                                bottle.setTsId(getEscortParameter(ServicesSitesActivity.this).getToId());
                            }
                            openBottleRecord(bottle, "2");
                            break;
                    }
                }
            });
        }
    }

    public final void openBottleRecord(EscortParameter.Bottle bottle, String status) {
        // Passes the bottle, the shop code and the sign picture. With a sign picture it starts
        // without expecting a result; without one it uses request code 14, so returning reloads
        // the counts.
        Intent intent = new Intent(this, BusinessUserBottleRecordActivity.class);
        intent.putExtra("Bottle", bottle);
        intent.putExtra("nextOrgCode", storeBottle.getShopCode());
        intent.putExtra("signPicture", escortParameter.getSignPicture());
        if (!TextUtils.isEmpty(escortParameter.getSignPicture())) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, 14);
        }

    }

    public final void scanBottle() {
        // Scanning is refused once the escort has a sign picture or the store's sign status is 1.
        if (!TextUtils.isEmpty(escortParameter.getSignPicture())) {
            showToast("已发车无法修改");
            return;
        }

        if (storeBottle.getSignStatus() == 1) {
            showToast("该门店已接收,无法修改");
            return;
        }

        Intent intent;
        // Devices for which isSpecialDeviceEnabled is true get the PDA scanner screen; others get
        // the standard one. Both are started with request code 14.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            intent = new Intent(this, PDAScanBusinessUserBottleActivity.class);
        } else {
            intent = new Intent(this, ScanBusinessUserBottleActivity.class);
        }
        if (escortParameter != null) {
            intent.putExtra("EscortParameter", escortParameter);
        }
        intent.putExtra("nextOrgCode", storeBottle.getShopCode());
        startActivityForResult(intent, 14);
    }

    /**
     * 确认删除当前站点
     */
    public final void deleteSite() {
        // Sends the store's toId and shop code to the presenter; nothing in the local list changes
        // here.
        presenter.queryShop(storeBottle.getToId(), storeBottle.getShopCode());
    }

    public final void showDeleteDialog() {
        // A store with sign status 1 cannot be deleted, so the dialog is never shown for it.
        if (storeBottle.getSignStatus() == 1) {
            showToast("该门店已接收,无法删除!");
            return;
        }
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(this);
        }
        deleteDialog.setContent("是否确认删除?");
        deleteDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // Deletion runs only from the dialog's confirm button, and the dialog is dismissed
                // right after the request is sent.
                deleteSite();
                dialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 14, including a cancel, triggers a reload when toId is non-empty.
        if (requestCode == 14) {
            if (!TextUtils.isEmpty(escortParameter.getToId())) {
               ((ShopQueryView) presenter).loadShopList(storeBottle.getShopCode(), escortParameter.getToId());
            }
        }
    }

    @OnClick({R.id.left_break_tv, R.id.btn_delete, R.id.confirm_btn, R.id.scan_bottle})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.btn_delete:
                // Deletion is blocked once the escort has a sign picture.
                if (!TextUtils.isEmpty(escortParameter.getSignPicture())) {
                    showToast("已发车无法修改");
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.confirm_btn:
                // In read-only mode confirm just closes the screen without setting a result.
                if (!TextUtils.isEmpty(escortParameter.getSignPicture())) {
                    finish();
                    return;
                }
                BaseRecyclerAdapter mAdapter;
                if (sitesAdapter != null) {
                    mAdapter = sitesAdapter;
                } else {
                    mAdapter = bottleAdapter;
                }
                List<EscortParameter.Bottle> list;
                list = mAdapter.getData();
                int count = 0;
                // Sums every bottle's count; for example, counts 2, 0 and 3 give 5.
                for (int i = 0; i < list.size(); i++) {
                    EscortParameter.Bottle bottle = list.get(i);
                    if (bottle.getBotNum() != 0) {
                        count += bottle.getBotNum();
                    }
                }
                // Without a store, the list and total go into the escort's business user and
                // result 11 carries no intent. With a store, the updated store is returned in the
                // "storeBottle" extra.
                if (storeBottle == null) {
                    escortParameter.getBusinessUser().setBottles(list);
                    escortParameter.setCusBotCnt(count);
                    setResult(11);
                    finish();
                } else {
                    storeBottle.setBots(list);
                    storeBottle.setStoreBottleCount(count);
                    Intent intent1 = new Intent();
                    intent1.putExtra("storeBottle", storeBottle);
                    setResult(11, intent1);
                    finish();
                }
                break;
            case R.id.scan_bottle:
                scanBottle();
                break;

        }
    }

    /**
     * These static helpers let code holding an activity reference reach its adapter, escort
     * parameter, record launcher and delete action.
     */
    public static BusinessBottleAdapter getBottleAdapter(ServicesSitesActivity servicesSitesActivity) {
        return servicesSitesActivity.bottleAdapter;
    }

    public static EscortParameter getEscortParameter(ServicesSitesActivity servicesSitesActivity) {
        return servicesSitesActivity.escortParameter;
    }

    public static void launchBottleRecord(ServicesSitesActivity servicesSitesActivity, EscortParameter.Bottle bottle, String status) {
        servicesSitesActivity.openBottleRecord(bottle, status);
    }


    public static void confirmDeleteSite(ServicesSitesActivity servicesSitesActivity) {
        servicesSitesActivity.deleteSite();
    }


}
