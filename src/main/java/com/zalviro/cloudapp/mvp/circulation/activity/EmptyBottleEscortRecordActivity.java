/*
 * Lists transport order records page by page and lets the user pick a vehicle to open a detail
 * screen for it. initComponents binds the views, sets the title and starts two presenter requests,
 * one for vehicles and one for page 1 of the orders. showVehicles filters the vehicles and builds
 * the picker, and showTranOrders creates the adapter on first use and then replaces or appends
 * records. The page field is shared by the request methods and showTranOrders, which reads it to
 * choose between replacing and appending. When UserSession.isEmpTypeCode7Or8 is true, both the
 * picker and record editing are limited to the session's switch vehicle number.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.res.listener.OnItemClickListener;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import app.base.UserSession;
import ui.dialog.ChooseDialog;
import app.mvp.transport.DetectionContract;
import app.mvp.transport.DetectionView;
import com.zalviro.cloudapp.mvp.circulation.adapter.EmptyBottleEscortRecordAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import app.circulation.presenter.VehicleTranPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 空瓶卸车记录列表，支持刷新、分页和按车辆打开记录详情。 */
public class EmptyBottleEscortRecordActivity extends BaseActivity<DetectionContract> implements DetectionView {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.emptyEscortLl)
    public LinearLayout mEmptyEscortLl;
    @BindView(R.id.selectVehicleNo)
    public Button mSelectVehicleNo;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * Created lazily by initAdapter on the first orders response, so it stays null until then.
     */
    public EmptyBottleEscortRecordAdapter adapter;
    /**
     * Created on the first successful vehicles response; until then the select button does
     * nothing.
     */
    public ChooseDialog vehiclePicker;

    /**
     * One-based page of the most recent orders request.
     */
    public int page = 1;
    /**
     * showVehiclePicker indexes this list by the picker's chosen position, so its order must match
     * the picker items.
     */
    public List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = new ArrayList<>();
    /**
     * Records shown by the adapter, gathered across all loaded pages.
     */
    public List<TranOrderInfoBean.DataBean.RowsBean> records = new ArrayList<>();

    @Override
    public DetectionContract createPresenter() {
        if (presenter == null){
            presenter = new VehicleTranPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshRecords();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        mSelectVehicleNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vehiclePicker != null){
                    vehiclePicker.show();
                }
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        if (title != null) {
            mTitle.setText(title);
        } else {
            mTitle.setText("空瓶卸车");
        }

        setActivityStatusBarColor(this,R.color.white);

        presenter.loadVehiclesAndEmployees();
        presenter.loadTranOrders(page);
        // This indicator is dismissed only by showTranOrders; showVehicles does not touch it.
        showLoading("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_empty_bottle_escort_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void showVehicles(VehiclesAndEmployeesBean vehiclesAndEmployeesBean) {
        // On failure nothing changes, and the previous vehicle list and picker stay as they were.
        if (vehiclesAndEmployeesBean.isSuccess()){
            vehicles.clear();

            // The vehicle selection area becomes visible only after a successful vehicles
            // response.
            mEmptyEscortLl.setVisibility(View.VISIBLE);

            // This local list shadows the field; this.vehicles refers to the field.
            List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = vehiclesAndEmployeesBean.getData().getVehicles();
            boolean isEmpTypeCode7Or8 = UserSession.isEmpTypeCode7Or8();
            String switchVehicleNumber = UserSession.getSwitchVehicleNo();
            if (isEmpTypeCode7Or8){
                for (int i = 0; i < vehicles.size(); i++) {
                    // Restricted users keep only vehicles whose number equals the session's switch
                    // vehicle number, ignoring case; if nothing matches, the picker is empty.
                    if (vehicles.get(i).getVehicleNo().equalsIgnoreCase(switchVehicleNumber)){
                        this.vehicles.add(vehicles.get(i));
                    }
                }
            }else {
                this.vehicles.addAll(vehicles);
            }

            showVehiclePicker();
        }
    }

    @Override
    public void showTranOrders(TranOrderInfoBean tranOrderInfoBean) {
        dismissLoading();

        // Page 1 clears the records and ends the refresh indicator, while any later page ends the
        // load-more indicator.
        if (page == 1){
            mRefreshLayout.finishRefresh();
            records.clear();
        }else {
            mRefreshLayout.finishLoadMore();
        }

        // The adapter is created here, on the first response, and not in initComponents.
        initAdapter();

        // If page 1 fails, the records stay cleared and the list shows empty. If a later page
        // fails, the user sees a toast and the page steps back, so page 3 failing sets page to 2
        // and the next load-more asks for 3 again.
        if (tranOrderInfoBean.isSuccess()){
            List<TranOrderInfoBean.DataBean.RowsBean> rows = tranOrderInfoBean.getData().getRows();
            records.addAll(rows);
        }else if (page > 1){
            showToast(tranOrderInfoBean.getMsg());
            page--;
        }

        // The adapter is handed the records list on every path, including failure.
        adapter.setData(records);
    }

    public final void initAdapter() {
        if (adapter == null){
            mRv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new EmptyBottleEscortRecordAdapter(this);
            mRv.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener<TranOrderInfoBean.DataBean.RowsBean>() {
                @Override
                public void onItemClick(int position, TranOrderInfoBean.DataBean.RowsBean data) {

                    // 此类用户只能修改当前登录车辆的记录
                    if (UserSession.isEmpTypeCode7Or8()){
                        if (UserSession.getSwitchVehicleNo().equalsIgnoreCase(data.getVehicleNo())){
                            Intent intent = new Intent(EmptyBottleEscortRecordActivity.this,EmptyBottleEscortRecordDetailActivity.class);
                            intent.putExtra("vehicleNo",data.getVehicleNo());
                            intent.putExtra("tranOrderId",data.getToId());
                            // Request code 11 is not handled in onActivityResult, so coming back
                            // from an existing record does not reload the list.
                            startActivityForResult(intent,11);
                        }else {
                            showToast("与当前登录车辆不匹配,无法修改");
                        }
                    }else {
                        // Other users can open the record of any row.
                        Intent intent = new Intent(EmptyBottleEscortRecordActivity.this,EmptyBottleEscortRecordDetailActivity.class);
                        intent.putExtra("vehicleNo",data.getVehicleNo());
                        intent.putExtra("tranOrderId",data.getToId());
                        startActivityForResult(intent,11);
                    }
                }
            });
        }
    }

    public final void showVehiclePicker(){
        // The dialog is created once and reused; the settings below are applied again each time
        // vehicles arrive.
        if (vehiclePicker == null){
            vehiclePicker = new ChooseDialog(this, Gravity.TOP);
            vehiclePicker.setTitleText("车辆选择");
        }
        vehiclePicker.setCancelMode(true);
        vehiclePicker.setMultiSelect(true);
        List<String> vehicles = new ArrayList<>();
        boolean isEmpTypeCode7Or8 = UserSession.isEmpTypeCode7Or8();
        String switchVehicleNumber = UserSession.getSwitchVehicleNo();
        // Keys are positions in this.vehicles; restricted users get every kept vehicle
        // preselected, and other users get none.
        Map<Integer,Boolean> defSelectMap = new HashMap<>();
        for (int i = 0; i < this.vehicles.size(); i++) {
            if (isEmpTypeCode7Or8){
                if (this.vehicles.get(i).getVehicleNo().equalsIgnoreCase(switchVehicleNumber)){
                    vehicles.add(this.vehicles.get(i).getVehicleNo());
                    defSelectMap.put(i,true);
                }
            }else {
                vehicles.add(this.vehicles.get(i).getVehicleNo());
            }
        }
        // Clearing first stops selections from an earlier vehicle list from carrying over to the
        // new positions.
        vehiclePicker.clearSelection();
        vehiclePicker.setSelected(defSelectMap);
        vehiclePicker.setItems(vehicles);
        vehiclePicker.setSearchEnabled(true);
        vehiclePicker.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> selectMap, int choosePosition) {
                // An empty selection keeps the dialog open and shows a toast.
                if (selectMap.isEmpty()){
                    showToast("请选择车辆");
                }else {
                    vehiclePicker.dismiss();
                    // choosePosition indexes this.vehicles directly, which only works because the
                    // items list matches it one to one; for restricted users that holds because
                    // showVehicles already kept only matching vehicles.
                    VehiclesAndEmployeesBean.DataBean.VehiclesBean vehiclesBean = EmptyBottleEscortRecordActivity.this.vehicles.get(choosePosition);
                    openDetail(vehiclesBean.getVehicleNo());
                }
            }
        });
    }

    public final void openDetail(String vehicleNo){
        Intent intent = new Intent(EmptyBottleEscortRecordActivity.this,EmptyBottleEscortRecordDetailActivity.class);
        intent.putExtra("vehicleNo",vehicleNo);
        // Request code 12 makes onActivityResult reload page 1 when this detail screen returns
        // RESULT_OK.
        startActivityForResult(intent,12);
    }

    public final void loadNextPage(){
        // The page number moves forward before the request, and showTranOrders steps it back if
        // the response fails.
        page++;
        presenter.loadTranOrders(page);
    }

    public final void refreshRecords(){
        page = 1;
        // Resetting page first makes showTranOrders clear the records before it adds page 1.
        presenter.loadTranOrders(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12 && resultCode == RESULT_OK){
            refreshRecords();
        }
    }
}
