/*
 * Shows a paged list of test tasks and lets the user create a task, open its input or result
 * screen, assign a vehicle to it, or delete it. Refresh and load-more gestures step pageNo and ask
 * the presenter for that page. The presenter answers through the show* callbacks, which fill the
 * list, the create dialog or the vehicle picker. pageNo and taskList are shared between the load
 * methods and showTestTask. Each child screen is started with request code 88, and
 * onActivityResult reloads the list from page 1 when any of them returns.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.MenuButtonPermissionTable;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.db.MenuButtonPermissionDb;
import app.util.ScreenInfo;
import app.util2.DeviceUtils;
import app.bottle.adapter.TestTaskAdapter;
import app.detection.presenter.TestTaskPresenter;
import app.detection.view.TestTaskView;
import ui.dialog.AddTestBottleDialog;
import ui.dialog.ChooseDialog;
import app.listener.ConfirmListener2;
import app.listener.OnCancelReasonListener;
import app.res.listener.OnItemChildClickListener;
import app.res.listener.OnItemClickListener;
import app.base.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BottleTestTaskListActivity1 extends BaseActivity<TestTaskPresenter> implements TestTaskView {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.topView)
    public View mTopView;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;


    /**
     * One-based page of the last request, stepped back when a later page fails. showTestTask
     * replaces the list when this is 1 and appends to it otherwise.
     */
    public int pageNo = 1;
    /**
     * Created once in initComponents; showPopupMenu inflates fresh content into it on every open.
     */
    public PopupWindow moreMenuPopup;
    public TestTaskAdapter adapter;
    public AddTestBottleDialog addTestBottleDialog;
    /**
     * Holds the rows of every page loaded so far and is handed to the adapter again after each
     * page result.
     */
    public List<TestTaskBean.DataBean.RowsBean>taskList = new ArrayList<>();

    /**
     * Created on first delete and reused; its confirm listener is replaced on every call.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Created on first use and reused; its items and selection are reset on every call.
     */
    public ChooseDialog vehiclePicker;

    @Override
    public int getLayoutId() {
        return R.layout.act_empty_bottle_escort_record;
    }

    @Override
    public void initView() {
        initTaskDialog();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the add item is handled: it opens the drop-down menu. Returning false reports the
        // click as not consumed.
        mToolbar.inflateMenu(R.menu.add_icon_menu);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.add) {
                    showPopupMenu();
                }
                return false;
            }
        });


    }

    @Override
    public void initData() {
        // A pull-to-refresh goes back to page 1, and a load-more gesture asks for the next page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                resetPageAndLoad();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The instanceof check skips non-task items. The result screen gets the row's id
                // and report number, and request code 88 makes the list reload when it returns.
                if (item instanceof TestTaskBean.DataBean.RowsBean) {
                    Intent intent = new Intent(BottleTestTaskListActivity1.this, BottleTestTaskResultActivity.class);
                    TestTaskBean.DataBean.RowsBean bean = (TestTaskBean.DataBean.RowsBean) item;
                    intent.putExtra("taskId", bean.getId());
                    intent.putExtra("title", bean.getReportNo());
                    startActivityForResult(intent, 88);
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, final int position) {
                // The cast assumes every adapter row is a task row.
                final TestTaskBean.DataBean.RowsBean bean = (TestTaskBean.DataBean.RowsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.input_task_details_tv:
                        openTaskInput(bean.getId());
                        break;
                    case R.id.presentation:
                        openTaskResult(bean);
                        break;
                    case R.id.vehicle_reception:
                        showLoading("");
                        // The create dialog calls this with empty strings for the last three
                        // arguments; this call passes the task's codes and id instead.
                        // showVehiclesAndEmployees branches on whether its type argument is empty.
                        presenter.loadVehiclesAndEmployees(bean.getBottleOrgCode(), bean.getBottleOrgCode(), bean.getId(), bean.getTestUnitOrgCode());
                        break;

                    case R.id.delete_test_task_tv:
                        confirmDeleteTask(bean);

                }

            }
        });
    }



    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        mTitle.setText("检测任务");
        mTopView.setVisibility(View.GONE);
        // Falls back to -1 when the extra is absent, so the permission lookup then runs with the
        // key "-1".
        int functionParentCode = getIntent().getIntExtra("functionParentCode",-1);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestTaskAdapter(this);
        mRv.setAdapter(adapter);
        // Starts the refresh spinner, which goes through the refresh listener to load page 1.
        mRefreshLayout.autoRefresh();
        // The organisation list comes back in showBottleOrg, which fills the create dialog's
        // enterprise choices.
        presenter.loadBottleOrgs();
        setupTaskDialog();
        moreMenuPopup = new PopupWindow(this);

        // Collects the button type of each permission row that is marked selected, in stored
        // order; with no rows the adapter gets an empty list.
        List<MenuButtonPermissionTable> all = MenuButtonPermissionDb.findSelectedByParentMenuCode(String.valueOf(functionParentCode));
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            MenuButtonPermissionTable menuButton = all.get(i);
            if (menuButton.isSelected()) list.add(menuButton.getBtnType());
        }
        adapter.setPermissions(list);
    }

    /**
     * Builds a new create dialog, replacing any instance initTaskDialog made, and wires both
     * listeners. Picking an enterprise loads its vehicles with empty extra arguments, so the
     * answer fills the dialog's vehicle list. Submitting needs a non-null enterprise code;
     * otherwise it only shows a toast and the dialog stays open. A valid submit closes the dialog
     * and waits for showStringData.
     */
    public final void setupTaskDialog() {
        addTestBottleDialog = new AddTestBottleDialog(this);
        addTestBottleDialog.setTitle("创建检测任务");
        addTestBottleDialog.setOnEnterpriseSelectListener(position -> {

            showLoading("加载车辆信息...");
            presenter.loadVehiclesAndEmployees(position, "", "", "");
        });
        addTestBottleDialog.setResultListener(new OnCancelReasonListener() {
            @Override
            public void onClick(BaseDialog dialog, int code) {
                String enterpriseCode = addTestBottleDialog.getEnterpriseCode();
                if (enterpriseCode == null) {
                    showToast("请选择送检单位");
                } else {
                    String userName = addTestBottleDialog.getUserName();
                    String vehicleId = addTestBottleDialog.getVehicleId();
                    String testDate = addTestBottleDialog.getTestDate();
                    presenter.submitTest(enterpriseCode, userName, testDate, vehicleId);
                    addTestBottleDialog.dismiss();
                    showLoading("正在创建....");
                }
            }
        });

    }


    /**
     * The message names the task's organisation and test date. On confirm the dialog closes before
     * the presenter's finishTask request is sent.
     */
    public final void confirmDeleteTask(final TestTaskBean.DataBean.RowsBean bean) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setContent("是否删除任务" + bean.getBottleOrgName() + "(" + bean.getTestDate() + ")");

        confirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                presenter.finishTask(bean.getId());
                showLoading("");
            }
        });
        // Checking isShowing keeps a second tap from showing the dialog again while it is open.
        if (!confirmDialog.isShowing())
            confirmDialog.show();
    }

    /**
     * The special-device flag picks the PDA input screen, otherwise the batch screen. A null id is
     * sent as an empty string.
     */
    public final void openTaskInput(String taskId) {
        if (DeviceUtils.isSpecialDeviceEnabled()){
            Intent intent = new Intent(this, PDABottleTaskInputActivity.class);
            intent.putExtra("taskId", taskId == null ? "" : taskId);
            startActivityForResult(intent, 88);
        }else{
            Intent intent = new Intent(this, BatchBottleDetectionActivity.class);
            intent.putExtra("taskId", taskId == null ? "" : taskId);
            startActivityForResult(intent, 88);
        }
    }

    public final void openTaskResult(TestTaskBean.DataBean.RowsBean bean) {
        Intent intent = new Intent(this, TestTaskResultActivity1.class);
        intent.putExtra("taskId", bean.getId());
        intent.putExtra("bottleOrgCode", bean.getBottleOrgCode());
        startActivityForResult(intent, 88);
    }

    /**
     * Creates the dialog only when none exists. It sets the title and enterprise listener but no
     * result listener; only setupTaskDialog attaches that.
     */
    public final void initTaskDialog() {
        if (addTestBottleDialog == null) {
            addTestBottleDialog = new AddTestBottleDialog(this);
            addTestBottleDialog.setTitle("创建检测任务");
            addTestBottleDialog.setOnEnterpriseSelectListener(position -> {

                showLoading("加载车辆信息...");
                presenter.loadVehiclesAndEmployees(position, "", "", "");
            });
        }

    }


    /**
     * Stops both the refresh and the load-more indicators, whichever one is running. Page 1 clears
     * the list before success is checked, so a failed first page leaves the list empty. A failed
     * later page moves pageNo back one step: page 3 failing sets it to 2, so the next load-more
     * asks for 3 again.
     */
    @Override
    public void showTestTask(TestTaskBean task) {
        adapter.setShowEmpty(true);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (pageNo == 1) taskList.clear();

        if (task.isSuccess()) {
            List<TestTaskBean.DataBean.RowsBean> data = task.getData().getRows();
            taskList.addAll(data);
        } else if (pageNo > 1) {
            pageNo--;
        }
        adapter.setData(taskList);

    }

    /**
     * Handles the answer to the create request. On success it clears the dialog's user and vehicle
     * fields. Code 7 opens the result screen, using data as the task id and msg as the title. Any
     * other success code opens the input screen for the id in data, which the special-device flag
     * chooses as in openTaskInput.
     */
    @Override
    public void showStringData(StringDataBean stringDataBean) {
        dismissLoading();

        if (stringDataBean.isSuccess()) {
            addTestBottleDialog.setUserName("");
            addTestBottleDialog.setSelectedVehicle("");
            showToast("创建检测任务成功");
            if (stringDataBean.getCode() == 7) {//返回码为7时直接打开检测结果页
                Intent intent = new Intent(this, BottleTestTaskResultActivity.class);
                intent.putExtra("taskId", stringDataBean.getData());
                intent.putExtra("title", stringDataBean.getMsg());
                startActivityForResult(intent, 88);
            } else {
                if (DeviceUtils.isSpecialDeviceEnabled()){
                    Intent intent = new Intent(this, PDABottleTaskInputActivity.class);
                    intent.putExtra("taskId", stringDataBean.getData() == null ? "" : stringDataBean.getData());
                    startActivityForResult(intent, 88);
                }else{
                    Intent intent = new Intent(this, BatchBottleDetectionActivity.class);
                    intent.putExtra("taskId", stringDataBean.getData() == null ? "" : stringDataBean.getData());
                    startActivityForResult(intent, 88);
                }
            }

        } else {
            showToast(stringDataBean.getMsg());
        }

    }

    /**
     * On success the dialog is made to exist before the enterprises are set. If ensureTaskDialog
     * has to create it here, that dialog has no title or listeners.
     */
    @Override
    public void showBottleOrg(TestBottleOrgBean testBottleOrgBean) {
        if (testBottleOrgBean.isSuccess()) {
            ensureTaskDialog();
            List<TestBottleOrgBean.DataBean> enterprises = testBottleOrgBean.getData();
            addTestBottleDialog.setEnterprises(enterprises);
        } else {
            showToast(testBottleOrgBean.getMsg());
        }
    }

    /**
     * Creates a bare dialog only when none exists, so callers can use it without a null check.
     */
    public final void ensureTaskDialog() {
        if (addTestBottleDialog == null) {
            addTestBottleDialog = new AddTestBottleDialog(this);
        }
    }

    /**
     * Returns the existing presenter if there is one, so repeated calls share a single instance.
     */
    @Override
    public TestTaskPresenter createPresenter() {
        if (presenter == null) {
            presenter = new TestTaskPresenter();
        }
        return presenter;
    }


    /**
     * On success the list reloads from page 1 through the refresh listener; on failure the server
     * message is shown.
     */
    @Override
    public void showStringResult(StringDataBean stringDataBean) {
        dismissLoading();
        if (stringDataBean.isSuccess()) {
            mRefreshLayout.autoRefresh();
        } else {
            showToast(stringDataBean.getMsg());
        }
    }


    /**
     * pageNo goes up before the request is sent; showTestTask moves it back if that page fails.
     */
    public final void loadNextPage() {
        ++pageNo;
        presenter.loadTestTasks(pageNo);
    }

    public final void resetPageAndLoad() {
        pageNo = 1;
        presenter.loadTestTasks(pageNo);
    }

    /**
     * The content is inflated again on each open, so both item listeners are attached to new views
     * every time. The transparent background together with outside touch lets a tap outside close
     * the menu.
     */
    public final void showPopupMenu() {
        moreMenuPopup.setContentView(LayoutInflater.from(this).inflate(R.layout.popu_bottle_test_list, null));
        moreMenuPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        moreMenuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moreMenuPopup.setFocusable(true);
        moreMenuPopup.setTouchable(true);
        moreMenuPopup.setOutsideTouchable(true);
        moreMenuPopup.showAsDropDown(mToolbar, ScreenInfo.getScreenWidth(), -10);
        // The first item opens the create dialog unless it is already showing, then closes the
        // menu.
        moreMenuPopup.getContentView().findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureTaskDialog();
                if (!addTestBottleDialog.isShowing()) {
                    addTestBottleDialog.show();
                }
                moreMenuPopup.dismiss();
            }
        });

        // The second item opens the scan screen with request code 88, so the list reloads when it
        // returns.
        moreMenuPopup.getContentView().findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BottleTestTaskListActivity1.this, ScanBottleTestActivity.class);
                startActivityForResult(intent, 88);
                moreMenuPopup.dismiss();
            }
        });
    }


    /**
     * An empty type marks the create dialog's request: a null or failed answer gives the dialog an
     * empty vehicle list, and a success gives it the returned vehicles. A non-empty type marks a
     * row's vehicle request: a null answer shows a toast, and otherwise the picker opens with type
     * passed on as the enterprise code.
     */
    @Override
    public void showVehiclesAndEmployees(VehiclesAndEmployeesBean vehiclesAndEmployees,
                                         String type, final String taskId, final String testDate) {
        dismissLoading();

        if (TextUtils.isEmpty(type)) {
            if (vehiclesAndEmployees == null) {
                addTestBottleDialog.setVehicles(new ArrayList<VehiclesAndEmployeesBean.DataBean.VehiclesBean>());
                return;
            }
            if (vehiclesAndEmployees.isSuccess()) {
                final List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = vehiclesAndEmployees.getData().getVehicles();

                addTestBottleDialog.setVehicles(vehicles);
            } else {
                addTestBottleDialog.setVehicles(new ArrayList<VehiclesAndEmployeesBean.DataBean.VehiclesBean>());
            }
        } else {


            if (vehiclesAndEmployees == null) {
                showToast("没有找到车辆");
                return;
            }
            final List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = vehiclesAndEmployees.getData().getVehicles();

            showVehiclePicker(vehicles, type, taskId, testDate);

        }


    }

    /**
     * Lists each vehicle's number in the given order and clears any earlier selection. The picker
     * allows several choices, but only the vehicle at lastClickIndex is saved. For example,
     * ticking rows 0 and 2 with row 2 tapped last saves vehicles.get(2). An empty selection only
     * shows a toast and keeps the picker open.
     */
    public final void showVehiclePicker(final List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles, final String enterpriseCode, final String taskId, final String testDate) {
        if (vehiclePicker == null) {
            vehiclePicker = new ChooseDialog(this, Gravity.TOP);
            vehiclePicker.setTitleText("车辆选择");
        }
        vehiclePicker.setCancelMode(true);
        vehiclePicker.setMultiSelect(true);
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < vehicles.size(); i++) {
            items.add(vehicles.get(i).getVehicleNo());
        }
        vehiclePicker.clearSelection();
        vehiclePicker.setItems(items);
        vehiclePicker.setSearchEnabled(true);
        vehiclePicker.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> selectedItems, int lastClickIndex) {
                if (selectedItems.isEmpty()) {
                    showToast("请选择车辆");
                } else {
                    VehiclesAndEmployeesBean.DataBean.VehiclesBean vehiclesBean = vehicles.get(lastClickIndex);

                    presenter.saveTestTask(taskId, vehiclesBean.getId(), enterpriseCode, testDate);
                    showLoading("");
                    vehiclePicker.dismiss();
                }
            }
        });

        vehiclePicker.show();
    }


    /**
     * Any screen started with request code 88 reloads the list on return, whatever the result
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 88) {
            mRefreshLayout.autoRefresh();
        }
    }
}
