/*
 * Drives the screen that creates a new escort task or edits an existing one, keeping every choice
 * in one shared EscortParameter that the pickers, the submit path and returning child screens all
 * read and overwrite. initComponents fills that state from the passed order or from the user
 * session, then asks the presenter for vehicles and employees. showVehiclesAndEmployees splits the
 * reply into driver, escort and vehicle lists and builds the three pickers, and only after that
 * does dataLoaded let onViewClicked act. Submitting goes through presenter.saveVehicleInfo, whose
 * answer in showVehicleString either closes the screen or opens the details screen, whose result
 * onActivityResult uploads again; deleting runs through a confirm dialog, presenter.loadEmployee
 * and showEmployeeString.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderInfoBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener2;
import app.base.UserSession;
import ui.dialog.ChooseDialog;
import app.mvp.business.EscortView2;
import app.mvp.business.VehicleEmployeeView;
import app.detection.presenter.EscortPresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 新增或修改押运任务
 */
public class TransportationOrderCreateTaskActivity extends BaseActivity<EscortView2> implements VehicleEmployeeView
{

    @BindView(R.id.title_tv)
    TextView           mTitleTv;
    @BindView(R.id.license_plate)
    TextView           mLicensePlate;
    @BindView(R.id.driver)
    TextView           mDriver;
    @BindView(R.id.escort)
    TextView           mEscort;
    @BindView(R.id.bottle_count)
    TextView           mBottleCount;
    @BindView(R.id.paper_strip_seal)
    TextView           mPaperStripSeal;
    @BindView(R.id.bottle_count_ll)
    LinearLayout       mBottleCountLl;
    @BindView(R.id.deleteBtn)
    Button             mDeleteBtn;
    /**
     * Single holder of the task's data: pickers write ids and names here, submitOrder reads it,
     * and the details screen hands back a replacement object in onActivityResult.
     */
    private EscortParameter                          escortParameter;
    /**
     * Order passed in under "TranOrderInfoBean"; non-null selects edit mode, null a new task.
     */
    private TranOrderInfoBean.DataBean.RowsBean      orderBean;
    private ChooseDialog                             driverPicker;
    private ChooseDialog                             escortPicker;
    private ChooseDialog                             vehiclePicker;
    private ConfirmDialog                            deleteConfirmDialog;
    /**
     * Set only when the vehicle/employee load succeeds; until then onViewClicked ignores every
     * click but back, so the pickers, which are built in the same step, are never shown while
     * still null.
     */
    private boolean                                  dataLoaded = false;
    /**
     * Filled by employee type code when the load succeeds; indexes here match the rows shown in
     * the matching picker, which the listeners rely on to map a tapped row back to an employee.
     */
    private List<VehiclesAndEmployeesBean.DataBean.EmployeesBean> drivers    = new ArrayList<>();
    private List<VehiclesAndEmployeesBean.DataBean.EmployeesBean> escorts    = new ArrayList<>();
    private List<VehiclesAndEmployeesBean.DataBean.VehiclesBean>  vehicles   = new ArrayList<>();

    @Override
    public void showVehicleString(StringDataBean stringDataBean, boolean next)
    {
        // On success the response data is the task id, stored so later calls update this task
        // instead of creating another.
        if (stringDataBean.isSuccess())
        {
            // 创建任务的数据保存在EscortParameter中
            escortParameter.setToId(stringDataBean.getData());
            // next true comes from the confirm button, so the screen closes; next false comes from
            // the bottle count row and goes on to the details screen.
            if(next)
            {
                showToast(stringDataBean.getMsg());
                finish();
            }
            else
                openOrderDetails();
        }
        else
        {
            showToast(stringDataBean.getMsg());
        }
    }

    /**
     * Checks the plate and driver labels, not escortParameter, then saves or moves on. With next
     * false and a task id already known, nothing is saved and the details screen opens directly;
     * in every other case saveVehicleInfo gets the current id, empty for a new task, and its reply
     * reaches showVehicleString with the same next flag.
     */
    private void submitOrder(boolean next)
    {
        // 3.5秒内防止重复提交
        if (System.currentTimeMillis() - resumeTime < 3500)
        {
            return;
        }
        // The inherited resumeTime field holds the last submit time, set before validation, so a
        // rejected tap also starts the window; e.g. a tap at 1000 ms blocks one at 3000 ms (2000 <
        // 3500) and lets one at 4600 ms through.
        resumeTime = System.currentTimeMillis();

        String licensePlate = mLicensePlate.getText().toString().trim();
        String driverName = mDriver.getText().toString().trim();
        String escortName = mEscort.getText().toString().trim();
        String sealCode = mPaperStripSeal.getText().toString().trim();

        if (TextUtils.isEmpty(licensePlate))
        {
            showToast("请选择车辆");
            return;
        }
        if (TextUtils.isEmpty(driverName))
        {
            showToast("请选择司机");
            return;
        }
        if (!next && !TextUtils.isEmpty(escortParameter.getToId()))
        {
            openOrderDetails();
        }
        else
        {
            // 创建任务
            presenter.saveVehicleInfo(escortParameter.getToId(), escortParameter.getVehicleId(), escortParameter.getVehicleNo(), escortParameter
                    .getDriverCode(), escortParameter.getEscortCode(), escortParameter.getEscortName(), escortParameter.getSealCode(), String
                    .valueOf(escortParameter.getCusBotCnt()), String.valueOf(escortParameter.getShopBotCnt()), String.valueOf(escortParameter
                    .getAgencyBotCnt()), escortParameter.getBotAmount(), next);
        }
    }

    /**
     * Answer to the delete request from deleteOrder: hides the loading indicator, shows the server
     * message, and closes the screen only when the request succeeded.
     */
    @Override
    public void showEmployeeString(StringDataBean stringDataBean)
    {
        dismissLoading();
        showToast(stringDataBean.getMsg());
        if (stringDataBean.isSuccess())
        {
            finish();
        }
    }

    /**
     * Creates the EscortPresenter on the first call and returns the same instance afterwards.
     */
    @Override
    public EscortView2 createPresenter()
    {
        if(presenter == null)
        {
            presenter = new EscortPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.act_add_escort_task;
    }

    /**
     * Request code 10 routes the returned EscortParameter into the save branch of
     * onActivityResult.
     */
    private void openOrderDetails()
    {
        Intent intent = new Intent(this, TransportationOrderDetailsActivity.class);
        intent.putExtra("EscortParameter", escortParameter);
        startActivityForResult(intent, 10);
    }

    @Override
    public void initComponents()
    {
        ButterKnife.bind(this);
        // Null when the screen is opened without an order, which selects the new-task branch
        // below.
        orderBean = (TranOrderInfoBean.DataBean.RowsBean) getIntent().getSerializableExtra("TranOrderInfoBean");
        escortParameter = new EscortParameter();
        mTitleTv.setText("新增任务");
        // Hidden by default; edit mode shows it again only for an order without a signature.
        mDeleteBtn.setVisibility(View.GONE);
        if (orderBean != null)
        {
            mTitleTv.setText("任务修改");
            escortParameter.setToId(orderBean.getToId());
            escortParameter.setEscortCode(orderBean.getExcortCode());
            escortParameter.setEscortName(orderBean.getEscortName());
            escortParameter.setVehicleId(orderBean.getVehicleId());
            escortParameter.setVehicleNo(orderBean.getVehicleNo());
            escortParameter.setDriverName(orderBean.getDriverName());
            escortParameter.setDriverCard(orderBean.getDriverId());
            escortParameter.setDriverId(orderBean.getDriverId());
            escortParameter.setDriverCode(orderBean.getDriverCode());

            mLicensePlate.setText(orderBean.getVehicleNo());
            mDriver.setText(orderBean.getDriverName());
            mEscort.setText(orderBean.getEscortName());

            escortParameter.setShopBotCnt(orderBean.getShopbotcnt());
            escortParameter.setCusBotCnt(orderBean.getCustbotcnt());
            escortParameter.setAgencyBotCnt(orderBean.getAgencybotcnt());
            escortParameter.setSealCode(orderBean.getSealCode());
            escortParameter.setSignPicture(orderBean.getSignPicture());
            // A sign picture marks the order as departed: the label shows the seal code plus 已签名,
            // the delete button stays hidden, and onViewClicked refuses edits.
            if(!TextUtils.isEmpty(orderBean.getSignPicture()))
                mPaperStripSeal.setText(escortParameter.getSealCode() + "已签名");
            else
            {
                mPaperStripSeal.setText("未签名");
                mDeleteBtn.setVisibility(View.VISIBLE);
            }

            escortParameter.setBotAmount(orderBean.getBotAmount());
            // The amount is read as a decimal integer; e.g. "12" shows "12瓶", while "0" or an
            // empty value leaves the label as it is.
            if(!TextUtils.isEmpty(orderBean.getBotAmount()) && Integer.parseInt(orderBean.getBotAmount()) != 0)
                mBottleCount.setText(escortParameter.getBotAmount() + "瓶");
        }
        else
        {
            // A new task starts on the session's current vehicle even for users whose plate label
            // stays empty.
            escortParameter.setVehicleNo(UserSession.getSwitchVehicleNo());
            escortParameter.setVehicleId(UserSession.getSwitchVehicleId());
            // Checked first so a user matching isEmpTypeCode8 is filled in as the escort; the else
            // branch fills in the driver for users matching isEmpTypeCode7Or8 but not
            // isEmpTypeCode8, and anyone else gets only the vehicle in escortParameter with empty
            // labels.
            if(UserSession.isEmpTypeCode8())
            {
                escortParameter.setEscortName(UserSession.getUserNickName());
                escortParameter.setEscortCode(UserSession.getUserEmpId());
                mLicensePlate.setText(UserSession.getSwitchVehicleNo());
                mEscort.setText(UserSession.getUserNickName());
            }
            else if(UserSession.isEmpTypeCode7Or8())
            {
                escortParameter.setDriverId(UserSession.getUserEmpId());
                escortParameter.setDriverName(UserSession.getUserNickName());
                escortParameter.setDriverCode(UserSession.getUserEmpId());
                escortParameter.setDriverCard(UserSession.getUserEmpId());
                mLicensePlate.setText(UserSession.getSwitchVehicleNo());
                mDriver.setText(UserSession.getUserNickName());
            }
        }

        // The reply arrives in showVehiclesAndEmployees, which hides this loading indicator.
        presenter.loadVehiclesAndEmployees();
        showLoading("数据初始化");
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initData()
    {

    }

    /**
     * Builds the driver dialog once and refreshes its rows and preselection from drivers on every
     * call; a row is preselected when its name equals the stored driver name.
     */
    private void showDriverPicker()
    {
        if (driverPicker == null)
        {
            driverPicker = new ChooseDialog(this);
            driverPicker.setTitleText("司机选择");
        }
        driverPicker.setCancelMode(true);
        List<String> items = new ArrayList<>();
        Map<Integer, Boolean> chooseds = new HashMap<>();
        for (int i = 0; i < drivers.size(); i++)
        {
            items.add(drivers.get(i).getEmpname());
            if(!TextUtils.isEmpty(escortParameter.getDriverName()))
            {
                if (escortParameter.getDriverName().equals(drivers.get(i).getEmpname()))
                    chooseds.put(i, true);
            }

        }
        driverPicker.setSelected(chooseds);
        driverPicker.setItems(items);
        driverPicker.setChooseListener(new ChooseDialog.OnChooseListener()
        {
            @Override
            public void onItemSelected(Map<Integer, Boolean> map, int currentValue)
            {
                // currentValue is the tapped row index, valid in drivers because the rows were
                // built from that list in order; the employee id goes into the id, code and card
                // fields alike.
                VehiclesAndEmployeesBean.DataBean.EmployeesBean finalDriver = drivers.get(currentValue);
                escortParameter.setDriverId(finalDriver.getEmpid());
                escortParameter.setDriverCode(finalDriver.getEmpid());
                escortParameter.setDriverCard(finalDriver.getEmpid());
                escortParameter.setDriverName(finalDriver.getEmpname());
                mDriver.setText(drivers.get(currentValue).getEmpname());
                driverPicker.dismiss();
            }
        });
    }

    /**
     * Same pattern as the driver picker, but the selection is stored as comma-joined ids and
     * names.
     */
    private void showEscortPicker()
    {
        if (escortPicker == null)
        {
            escortPicker = new ChooseDialog(this);
            escortPicker.setTitleWithSubtitle("押运员选择", "(可多选)");
        }
        List<String> items = new ArrayList<>();
        Map<Integer, Boolean> chooseds = new HashMap<>();
        for (int i = 0; i < escorts.size(); i++)
        {
            items.add(escorts.get(i).getEmpname());

            // escortCode is the comma-joined id list built in onChoose, so a row is marked when
            // its id equals one of the ids in that list.
            if(!TextUtils.isEmpty(escortParameter.getEscortCode()))
            {
                String escortCode = escortParameter.getEscortCode();
                if (Arrays.asList(escortCode.split(",")).contains(escorts.get(i).getEmpid()))
                {
                    chooseds.put(i, true);
                }
            }
        }
        escortPicker.setSelected(chooseds);
        escortPicker.setMultiSelect(false);
        escortPicker.setItems(items);
        escortPicker.setChooseListener(new ChooseDialog.OnChooseListener()
        {
            @Override
            public void onItemSelected(Map<Integer, Boolean> map, int currentValue)
            {
                // Every key of the map is taken as a selected row, whatever its Boolean value;
                // e.g. rows 0 and 2 with ids "A" and "C" build "A,C," and the last comma is cut to
                // give "A,C". No keys leave the builders empty, so "" is stored for code, name and
                // label.
                Set<Integer> indexes = map.keySet();
                StringBuilder escortCode = new StringBuilder();
                StringBuilder escortName = new StringBuilder();
                for (int index : indexes)
                {
                    VehiclesAndEmployeesBean.DataBean.EmployeesBean escort = escorts.get(index);
                    escortCode.append(escort.getEmpid()).append(",");
                    escortName.append(escort.getEmpname()).append(",");
                }
                escortParameter.setEscortCode(TextUtils.isEmpty(escortCode) ? "" : escortCode.substring(0, escortCode.length() - 1));
                escortParameter.setEscortName(TextUtils.isEmpty(escortName) ? "" : escortName.substring(0, escortName.length() - 1));
                mEscort.setText(TextUtils.isEmpty(escortName) ? "" : escortName.substring(0, escortName.length() - 1));
                escortPicker.dismiss();
            }
        });
    }

    /**
     * Searchable vehicle dialog, preselected by matching plate number.
     */
    private void showVehiclePicker()
    {
        if (vehiclePicker == null)
        {
            vehiclePicker = new ChooseDialog(this);
            vehiclePicker.setTitleText("车辆选择");
        }

        vehiclePicker.setCancelMode(true);
        List<String> items = new ArrayList<>();
        Map<Integer, Boolean> chooseds = new HashMap<>();
        for (int i = 0; i < vehicles.size(); i++)
        {
            items.add(vehicles.get(i).getVehicleNo());
            if (!TextUtils.isEmpty(escortParameter.getVehicleNo()) && escortParameter.getVehicleNo().equals(vehicles.get(i).getVehicleNo()))
            {
                chooseds.put(i, true);
            }
        }
        vehiclePicker.setSearchEnabled(true);
        vehiclePicker.setSelected(chooseds);
        vehiclePicker.setItems(items);
        vehiclePicker.setChooseListener(new ChooseDialog.OnChooseListener()
        {

            @Override
            public void onItemSelected(Map<Integer, Boolean> map, int currentValue)
            {
                // vehicleId is stored as the string form of the vehicle's numeric id.
                VehiclesAndEmployeesBean.DataBean.VehiclesBean vehicle = vehicles.get(currentValue);
                escortParameter.setVehicleNo(vehicle.getVehicleNo());
                escortParameter.setVehicleId(String.valueOf(vehicle.getId()));
                mLicensePlate.setText(vehicle.getVehicleNo());
                vehiclePicker.dismiss();
            }
        });
    }

    /**
     * Sends the current task id to presenter.loadEmployee; showEmployeeString handles the answer
     * and closes the screen on success.
     */
    private void deleteOrder()
    {
        showLoading("");
        presenter.loadEmployee(escortParameter.getToId());
    }

    /**
     * The dialog is reused, but the listener is set again on each call, and deleteOrder reads the
     * task id only when the user confirms.
     */
    private void confirmDelete()
    {
        if(deleteConfirmDialog == null)
        {
            deleteConfirmDialog = new ConfirmDialog(this);
        }
        deleteConfirmDialog.setContent("是否确认删除?");
        deleteConfirmDialog.setConfirmListener(new ConfirmListener2()
        {
            @Override
            public void onConfirm(BaseDialog dialog)
            {
                dialog.dismiss();
                deleteOrder();
            }
        });
        deleteConfirmDialog.show();
    }

    /**
     * On failure nothing is stored and dataLoaded stays false, so every row and button except back
     * stays inactive.
     */
    @Override
    public void showVehiclesAndEmployees(VehiclesAndEmployeesBean vehiclesAndEmployee)
    {
        dismissLoading();
        if (vehiclesAndEmployee.isSuccess())
        {
            dataLoaded = true;
            VehiclesAndEmployeesBean.DataBean data = vehiclesAndEmployee.getData();
            List<VehiclesAndEmployeesBean.DataBean.EmployeesBean> vecEmp = data.getEmployees();
            if (vecEmp != null && vecEmp.size() > 0)
            {
                for (int i = 0; i < vecEmp.size(); i++)
                {
                    // Employees whose type code is neither "7" nor "8" are dropped.
                    VehiclesAndEmployeesBean.DataBean.EmployeesBean employeesBean = vecEmp.get(i);
                    //Code7  司机
                    if ("7".equals(employeesBean.getEmptypecode()))
                    {
                        drivers.add(employeesBean);
                    }
                    //Code8  押运员
                    else if ("8".equals(employeesBean.getEmptypecode()))
                    {
                        escorts.add(employeesBean);
                    }
                }
            }
            List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vecData = data.getVehicles();
            vehicles.addAll(vecData);
            // 初始化车辆、押运员、司机选择框
            showDriverPicker();
            // The pickers are built only after the lists are filled, because onViewClicked calls
            // show on them without a null check.
            showEscortPicker();
            showVehiclePicker();
        }
    }

    /**
     * requestCode 10 is the details screen and 100 the seal screen; a result that carries no
     * Intent changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
        {
            return;
        }
        if (requestCode == 10)
        {
            // 点击下一步在订单详情中修改了数据，在这里做了回显和任务保存
            Logger.d(escortParameter);
            // The returned object replaces the local one entirely, so choices made on this screen
            // survive only as carried back by the details screen.
            escortParameter = (EscortParameter) data.getSerializableExtra("EscortParameter");
            mBottleCount.setText(String.valueOf(escortParameter.getBotAmount() + "瓶"));

            // The seal value uploaded is the label's current text, not escortParameter's seal
            // code, and the driver is sent as getDriverCard where saveVehicleInfo sends
            // getDriverCode.
            String paperStrip = mPaperStripSeal.getText().toString().trim();
            // 保存任务
            presenter.uploadVehicleInfo(escortParameter.getToId(), escortParameter.getVehicleId(), escortParameter.getVehicleNo(), escortParameter
                    .getDriverCard(), escortParameter.getEscortCode(), escortParameter.getEscortName(), paperStrip, String
                    .valueOf(escortParameter.getCusBotCnt()), String.valueOf(escortParameter.getShopBotCnt()), String.valueOf(escortParameter
                    .getAgencyBotCnt()), escortParameter.getBotAmount(), true, false);
        }
        else if(requestCode == 100)
        {
            // An empty seal code means unsigned: the label shows 未签名 and the delete button
            // appears; otherwise the code is shown with 已签名 and delete is hidden.
            String paperStrip = data.getStringExtra("sealCode");
            mPaperStripSeal.setText(TextUtils.isEmpty(paperStrip) ? "未签名" : paperStrip + "已签名");
            escortParameter.setSealCode(paperStrip);
            mDeleteBtn.setVisibility(TextUtils.isEmpty(paperStrip) ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.bottle_count_ll, R.id.confirm_btn, R.id.left_break_tv, R.id.deleteBtn, R.id.driver_ll, R.id.escort_ll, R.id.license_plate_ll, R.id.paper_strip_seal_ll})
    public void onViewClicked(View view)
    {
        // Back finishes the screen but does not return; the click still reaches the switch, where
        // it matches no case.
        if (view.getId() == R.id.left_break_tv)
        {
            finish();
        }

        if (!dataLoaded)
        {
            return;
        }

        switch (view.getId())
        {
            // 添加气瓶数量
            case R.id.bottle_count_ll:
                Logger.t("abc").d("添加气瓶");
                submitOrder(false);
                break;

            // 删除按钮
            case R.id.deleteBtn:
                confirmDelete();
                break;

            // 创建任务
            case R.id.confirm_btn:
                Logger.t("abc").d("创建任务");
                submitOrder(true);
                break;

            case R.id.driver_ll:
                // A sign picture locks the order: the driver, escort, vehicle and seal rows all
                // refuse with a toast before any role check.
                if(!TextUtils.isEmpty(escortParameter.getSignPicture()))
                {
                    showToast("已发车的押运单不能被修改");
                    return;
                }
                // Ignored for users matching isEmpTypeCode7Or8 but not isEmpTypeCode8, the ones
                // initComponents filled in as the driver.
                if(UserSession.isEmpTypeCode7Or8() && !UserSession.isEmpTypeCode8())
                    return;
                Logger.t("abc").d("选择司机");
                driverPicker.show();
                break;

            case R.id.escort_ll:
                if(!TextUtils.isEmpty(escortParameter.getSignPicture()))
                {
                    showToast("已发车的押运单不能被修改");
                    return;
                }
                Logger.t("abc").d("选择押运员");
                // Users matching isEmpTypeCode8, filled in as the escort, cannot change it; the
                // log line above runs either way.
                if(UserSession.isEmpTypeCode8())
                    return;
                escortPicker.show();
                break;

            case R.id.license_plate_ll:
                if(!TextUtils.isEmpty(escortParameter.getSignPicture()))
                {
                    showToast("已发车的押运单不能被修改");
                    return;
                }
                // Any user matching isEmpTypeCode7Or8 keeps the session vehicle.
                if(UserSession.isEmpTypeCode7Or8())
                    return;
                Logger.t("abc").d("选择车辆车牌");
                // reset runs before each show of the searchable vehicle dialog.
                vehiclePicker.reset();
                vehiclePicker.show();
                break;

            case R.id.paper_strip_seal_ll:
                if(!TextUtils.isEmpty(escortParameter.getSignPicture()))
                {
                    showToast("已发车的押运单不能被修改");
                    return;
                }
                Intent intent = new Intent(this, TransportationEditSealActivity.class);
                intent.putExtra("EscortParameter",escortParameter);
                // Request code 100 sends the returned "sealCode" extra to the seal branch of
                // onActivityResult.
                startActivityForResult(intent, 100);
                Logger.t("abc").d("输入封条");
                break;

            default:
                break;
        }
    }
}
