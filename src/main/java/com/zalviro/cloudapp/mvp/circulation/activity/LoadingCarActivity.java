/*
 * Drives a vehicle-loading screen: the user first picks a trip purpose, which sets isFilling and
 * decides whether filling sites or check sites are fetched, and then vehicles and employees are
 * fetched. DispatchPresenter calls back into the FillingCheckView methods, which fill the shared
 * driver, escort, vehicle and site lists and build a ChooseDialog for each. Dialog listeners store
 * the chosen ids in fields such as vehicleId, driverId, escortIds and siteCode. The complete
 * button checks those fields before sending one of two submit requests. The click handlers treat a
 * non-empty list as proof that its dialog has already been built.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.CheckSitesBean;
import com.zalviro.cloudapp.mvp.circulation.model.FillingSitesBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;

import app.base.RxBus;
import ui.dialog.ChooseDialog;
import app.circulation.presenter.DispatchPresenter;
import app.circulation.view.FillingCheckView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoadingCarActivity extends BaseActivity<DispatchPresenter> implements FillingCheckView {


    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_line)
    public View titleLine;
    @BindView(R.id.tvCar)
    public TextView tvCar;
    @BindView(R.id.tvCarOfDriver)
    public TextView tvCarOfDriver;
    @BindView(R.id.tvCarDriver)
    public TextView tvCarDriver;
    @BindView(R.id.tvNextStep)
    public TextView tvNextStep;
    @BindView(R.id.tvComplete)
    public TextView tvComplete;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.tvBottleCount)
    public TextView tvBottleCount;
    @BindView(R.id.tvTargetSite)
    public TextView tvTargetSite;

    /**
     * Each dialog is created by its show...Dialog method on first call and reused afterwards, and
     * its title is set only at creation.
     */
    public ChooseDialog driverDialog;
    public ChooseDialog escortDialog;
    public ChooseDialog vehicleDialog;
    public ChooseDialog purposeDialog;
    public ChooseDialog siteDialog;

    /**
     * Filled only by onVehiclesAndEmployees, and positions in each list match item positions in
     * the matching dialog.
     */
    public List<VehiclesAndEmployeesBean.DataBean.EmployeesBean> drivers = new ArrayList<>();
    public List<VehiclesAndEmployeesBean.DataBean.EmployeesBean> escorts = new ArrayList<>();
    public List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = new ArrayList<>();
    /**
     * Created in initView and appended to by showSiteDialog; a site dialog position indexes
     * whichever of the two lists isFilling selects.
     */
    public List<FillingSitesBean.DataBean> fillingSites;
    public List<CheckSitesBean.DataBean> checkSites;

    public String vehicleId;
    public String driverId;
    /**
     * Comma-joined ids and names of the selected escorts, built in the same key order, e.g.
     * "e1,e3".
     */
    public String escortIds;
    public String escortNames;
    public String nextStep;
    public String poolId;
    /**
     * Set by the purpose dialog before anything else loads; it decides the placeholder vehicle,
     * the site dialog title and list, and which fields submission requires.
     */
    public boolean isFilling;
    /**
     * Code of the chosen site; the one value that every submit requires.
     */
    public String siteCode;

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        titleLine.setVisibility(View.GONE);
        titleTv.setText("装车");

    }

    @Override
    public void initView() {
        // The bottle count and pool id come from the launching intent; poolId is passed unchanged
        // to both submit calls.
        String count = getIntent().getStringExtra("count");
        poolId = getIntent().getStringExtra("poolId");
        tvBottleCount.setText(count);

        // Nothing else is requested until the user answers this purpose dialog, so it is built and
        // shown at once.
        showPurposeDialog();
        purposeDialog.show();

        // The site lists must exist before onCheckSites or onFillingSites append to them; those
        // callbacks only follow a purpose choice, which is made after this method returns.
        fillingSites = new ArrayList<>();
        checkSites = new ArrayList<>();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_loading_car;
    }

    /**
     * Hides the loading indicator, sorts employees into drivers and escorts, builds the vehicle
     * list and then rebuilds the three dialogs from those lists; a null or unsuccessful reply
     * changes nothing.
     */
    @Override
    public void onVehiclesAndEmployees(VehiclesAndEmployeesBean bean) {
        dismissLoading();
        if (bean == null) {
            return;
        }
        if (bean.isSuccess()) {
            VehiclesAndEmployeesBean.DataBean data = bean.getData();
            List<VehiclesAndEmployeesBean.DataBean.EmployeesBean> employees = data.getEmployees();
            if (employees != null && employees.size() > 0) {
                // Employee type "7" goes to the driver list, "8" to the escort list
                for (int i = 0; i < employees.size(); i++) {
                    VehiclesAndEmployeesBean.DataBean.EmployeesBean employee = employees.get(i);
                    if ("7".equals(employee.getEmptypecode())) {
                        drivers.add(employee);
                    }
                    if ("8".equals(employee.getEmptypecode())) {
                        escorts.add(employee);
                    }
                }
            }
            List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicleList = data.getVehicles();

            // Filling trips offer a "no vehicle needed" entry with an empty id
            if (isFilling) {
                // The placeholder goes first, so in filling mode position 0 of the vehicle dialog
                // yields an empty vehicleId, which the complete button accepts because filling
                // mode requires only siteCode.
                VehiclesAndEmployeesBean.DataBean.VehiclesBean venhicleNo = new VehiclesAndEmployeesBean.DataBean.VehiclesBean();
                venhicleNo.setVehicleNo("无须车辆");
                venhicleNo.setId("");
                vehicles.add(venhicleNo);
            }
            vehicles.addAll(vehicleList);

            // The dialogs are built only here, after their lists are filled, which is why
            // onViewClicked checks list sizes before showing them.
            showEscortDialog();
            showVehicleDialog();
            showDriverDialog();
        }
    }

    /**
     * Request id 1 posts an update event and a close event on RxBus under the pool tags and then
     * closes this screen; any other id only shows the message.
     */
    @Override
    public void onRequestError(int id, String msg) {
        dismissLoading();
        if (id == 1) {
            RxBus.getInstance().post("tag_pool_update_activity", "update");
            RxBus.getInstance().post("tag_pool_finish_activity", "close");
            finish();
        } else {
            showToast(msg);
        }
    }

    /**
     * Both site callbacks pass the data to showSiteDialog, and the flag tells it which bean type
     * to cast the raw list to; unsuccessful replies are ignored.
     */
    @Override
    public void onCheckSites(CheckSitesBean bean) {
        if (bean.isSuccess()) {
            showSiteDialog(bean.getData(), true);
        }
    }

    @Override
    public void onFillingSites(FillingSitesBean bean) {
        if (bean.isSuccess()) {
            showSiteDialog(bean.getData(), false);
        }
    }

    @Override
    public DispatchPresenter createPresenter() {
        return new DispatchPresenter();
    }

    /**
     * Lists driver names in the same order as drivers, so the single-choice position maps straight
     * back to the driver whose name fills tvCarOfDriver and whose id becomes driverId.
     */
    public final void showDriverDialog() {
        if (driverDialog == null) {
            driverDialog = new ChooseDialog(this);
            driverDialog.setTitleText("司机选择");
        }
        driverDialog.setCancelMode(true);
        List<String> datas = new ArrayList<>();
        // A fresh empty map is passed as the selection state each time the dialog is rebuilt.
        HashMap<Integer, Boolean> state = new HashMap<>();
        for (int i = 0; i < drivers.size(); i++) {
            VehiclesAndEmployeesBean.DataBean.EmployeesBean driver = drivers.get(i);
            datas.add(driver.getEmpname());
        }
        driverDialog.setSelected(state);
        driverDialog.setItems(datas);
        driverDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> check, int position) {
                VehiclesAndEmployeesBean.DataBean.EmployeesBean driver = drivers.get(position);
                tvCarOfDriver.setText(driver.getEmpname());
                driverId = driver.getEmpid();
                driverDialog.dismiss();
            }
        });
    }

    /**
     * Multi-select dialog in which each key of the check map is a position in escorts.
     */
    public final void showEscortDialog() {
        if (escortDialog == null) {
            escortDialog = new ChooseDialog(this);
            escortDialog.setTitleWithSubtitle("押运员选择", "(可多选)");
        }
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Boolean> state = new HashMap<>();
        for (int i = 0; i < escorts.size(); i++) {
            VehiclesAndEmployeesBean.DataBean.EmployeesBean escort = escorts.get(i);
            datas.add(escort.getEmpname());
        }
        escortDialog.setSelected(state);
        escortDialog.setMultiSelect(true);
        escortDialog.setItems(datas);
        escortDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> check, int position) {
                // Keys are walked in the map's own order, and every id and name is followed by a
                // comma.
                Set<Integer> keys = check.keySet();

                StringBuilder mangerId = new StringBuilder();
                StringBuilder mangers = new StringBuilder();
                for (Integer key : keys) {
                    VehiclesAndEmployeesBean.DataBean.EmployeesBean escort = escorts.get(key);
                    mangerId.append(escort.getEmpid());
                    mangerId.append(",");

                    mangers.append(escort.getEmpname());
                    mangers.append(",");
                }
                // The trailing comma is cut off: selecting positions with ids "e1" and "e3" builds
                // "e1,e3," and stores "e1,e3"; an empty selection stores an empty string.
                escortIds = TextUtils.isEmpty(mangerId) ? "" : mangerId.substring(0, mangerId.length() - 1);
                escortNames = TextUtils.isEmpty(mangers) ? "" : mangers.substring(0, mangers.length() - 1);
                tvCarDriver.setText(escortNames);
                escortDialog.dismiss();
            }
        });
    }

    /**
     * Searchable dialog whose chosen position indexes vehicles, so vehicleId becomes that entry's
     * id, which is empty for the filling placeholder.
     */
    public final void showVehicleDialog() {
        if (vehicleDialog == null) {
            vehicleDialog = new ChooseDialog(this, 48);
            vehicleDialog.setTitleText("车辆选择");
        }
        vehicleDialog.setCancelMode(true);
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Boolean> state = new HashMap<>();
        for (int i = 0; i < vehicles.size(); i++) {
            VehiclesAndEmployeesBean.DataBean.VehiclesBean venhicle = vehicles.get(i);
            datas.add(venhicle.getVehicleNo());
        }
        vehicleDialog.setSearchEnabled(true);
        vehicleDialog.setSelected(state);
        vehicleDialog.setItems(datas);
        vehicleDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> check, int position) {

                VehiclesAndEmployeesBean.DataBean.VehiclesBean venhicle = vehicles.get(position);
                tvCar.setText(venhicle.getVehicleNo());
                vehicleId = venhicle.getId();
                vehicleDialog.dismiss();
            }
        });
    }

    /**
     * Takes a raw list of CheckSitesBean.DataBean when check is true and of
     * FillingSitesBean.DataBean otherwise; each site's name is shown and its bean appended to the
     * matching list in the same order, so a dialog position indexes that list.
     */
    public final void showSiteDialog(List sites, boolean check) {
        if (siteDialog == null) {
            siteDialog = new ChooseDialog(this);
            // The title follows isFilling as it was when the dialog was first built.
            siteDialog.setTitleText(isFilling ? "选择充装站" : "选择检测站");
        }
        siteDialog.setCancelMode(true);
        List<String> datas = new ArrayList<>();
        HashMap<Integer, Boolean> state = new HashMap<>();

        for (int i = 0; i < sites.size(); i++) {
            if (check) {
                CheckSitesBean.DataBean dataBean = (CheckSitesBean.DataBean) sites.get(i);
                datas.add(dataBean.getOrgname());
                checkSites.add(dataBean);
            } else {
                FillingSitesBean.DataBean dataBean = (FillingSitesBean.DataBean) sites.get(i);
                datas.add(dataBean.getName());
                fillingSites.add(dataBean);
            }

        }
        siteDialog.setItems(datas);
        siteDialog.setSelected(state);
        siteDialog.setChooseListener((select, position) -> {
            String target;
            // The list is picked by isFilling rather than by the check flag, so this relies on the
            // purpose choice having loaded the matching kind of site.
            if (isFilling) {
                siteCode = fillingSites.get(position).getCode();
                target = fillingSites.get(position).getName();
            } else {
                siteCode = checkSites.get(position).getOrgcode();
                target = checkSites.get(position).getOrgname();

            }
            tvTargetSite.setText(target);
            siteDialog.dismiss();
        });
    }

    /**
     * The two entries are fixed; the chosen text becomes nextStep, and the inspection entry's text
     * is compared again when submitting.
     */
    public final void showPurposeDialog() {
        if (purposeDialog == null) {
            purposeDialog = new ChooseDialog(this);
            purposeDialog.setTitleText("目的选择");
        }
        purposeDialog.setCancelMode(true);
        List<String> datas = new ArrayList<>();
        datas.add("去气站");
        datas.add("去检测");
        HashMap<Integer, Boolean> state = new HashMap<>();
        purposeDialog.setItems(datas);
        purposeDialog.setSelected(state);
        purposeDialog.setChooseListener((select, position) -> {
            purposeDialog.dismiss();
            nextStep = datas.get(position);

            tvNextStep.setText(nextStep);
            // isFilling is set here, before the vehicle and employee request, because
            // onVehiclesAndEmployees reads it to decide on the placeholder vehicle.
            if ("去检测".equals(nextStep)) {
                isFilling = false;
                presenter.loadCheckSites();
            } else {
                isFilling = true;
                presenter.loadFillingSites();
            }

            // Only this request shows the loading indicator, which onVehiclesAndEmployees or
            // onRequestError dismisses.
            showLoading("加载中");
            presenter.loadVehicleAndEmployees();
        });
    }

    @OnClick({R.id.left_break_tv, R.id.tvCar, R.id.tvCarOfDriver, R.id.tvCarDriver, R.id.tvComplete, R.id.tvTargetSite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.tvCar:
                // Each list is non-empty only after onVehiclesAndEmployees has built its dialog,
                // so the size check also keeps a null dialog from being shown.
                if (vehicles.size() <= 0) {
                    return;
                }
                vehicleDialog.reset();
                vehicleDialog.show();
                break;
            case R.id.tvCarDriver:
                if (escorts.size() <= 0) {
                    return;
                }
                escortDialog.show();
                break;
            case R.id.tvCarOfDriver:
                if (drivers.size() <= 0) {
                    return;
                }
                driverDialog.show();
                break;
            case R.id.tvComplete:
                // Inspection trips need vehicle, driver and site, while filling trips need only
                // the site, so a filling trip with the placeholder vehicle and no driver passes.
                if (!isFilling && (TextUtils.isEmpty(vehicleId) || TextUtils.isEmpty(driverId) || TextUtils.isEmpty(siteCode))) {
                    showToast("请填写完整信息后再提交");
                    return;
                }
                if (TextUtils.isEmpty(siteCode)) {
                    showToast("请填写完整信息后再提交");
                    return;
                }
                // Shows the chosen site code before submitting.
                ToastUtils.show("id= " + siteCode);
                // The route follows the label text rather than isFilling: the inspection label
                // sends submitDispatch, any other submitEscortDispatch, both with the same
                // arguments.
                if ("去检测".equals(tvNextStep.getText().toString())) {
                    showLoading("提交中");
                    presenter.submitDispatch(poolId, vehicleId, driverId, escortIds, escortNames, siteCode);
                } else {
                    showLoading("提交中");
                    presenter.submitEscortDispatch(poolId, vehicleId, driverId, escortIds, escortNames, siteCode);
                }

                break;
            case R.id.tvTargetSite:
                // Both lists are checked because each purpose choice loads only one kind of site;
                // siteDialog exists whenever either list is non-empty, since showSiteDialog both
                // creates it and fills them.
                if (fillingSites.size() <= 0 && checkSites.size() <= 0) {
                    showToast(isFilling ? "暂无充装站点" : "暂无检测站点");
                    return;
                }
                siteDialog.show();
                break;
        }
    }
}
