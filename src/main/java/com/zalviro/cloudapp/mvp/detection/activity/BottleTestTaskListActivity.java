/*
 * Lists detection tasks page by page. A popup menu on the title bar either opens a dialog to
 * create a task or opens the scan screen. initComponents builds the adapter, the dialog and the
 * popup, and requests the bottle organisations. initData then attaches listeners and relies on
 * that adapter already existing. Picking an enterprise in the dialog loads its vehicles into
 * showVehiclesAndEmployees. A successful create lands in showStringData, which opens the next
 * screen. onResume and pull-to-refresh reload page 1, load-more raises pageNumber, and the
 * responses are merged into records in showTestTask.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestTaskBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.res.listener.OnItemClickListener;
import app.util2.DeviceUtils;
import ui.dialog.AddTestBottleDialog;
import app.bottle.adapter.TestTaskAdapter;
import app.detection.presenter.TestTaskPresenter;
import app.detection.view.TestTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测任务列表界面
 */
@Deprecated
public class BottleTestTaskListActivity extends BaseActivity<TestTaskPresenter>
        implements TestTaskView {
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initComponents; createDialog recreates it only if it is null.
     */
    public AddTestBottleDialog vehicleDialog;
    /**
     * One-based page of the last task request, shared by onResume, refresh and load-more.
     */
    public int pageNumber = 1;
    public List<TestTaskBean.DataBean.RowsBean> records = new ArrayList<>();
    public TestTaskAdapter adapter;

    /**
     * Static accessors used to reach the dialog and popup from outside an instance.
     */
    public static void prepareDialog(BottleTestTaskListActivity activity) {
        activity.createDialog();
    }

    public static AddTestBottleDialog getVehicleDialog(BottleTestTaskListActivity activity) {
        return activity.vehicleDialog;
    }

    public static PopupWindow getMenuPopup(BottleTestTaskListActivity activity) {
        return activity.menuPopup;
    }

    @Override
    public TestTaskPresenter createPresenter() {
        if (presenter == null) {
            presenter = new TestTaskPresenter();
        }
        return presenter;
    }

    @Override
    public void showStringData(StringDataBean bean) {
        dismissLoading();
        if (bean.isSuccess()) {
            vehicleDialog.setUserName("");
            vehicleDialog.setSelectedVehicle("");
            showToast("创建检测任务成功");
            if (bean.getCode() == 7) {
                Intent intent = new Intent(this, BottleTestTaskResultActivity.class);
                intent.putExtra("taskId", bean.getData());
                intent.putExtra("title", bean.getMsg());
                startActivity(intent);
            } else {
                Intent detection;
                // 注意了，这里也需要判断设备
                if (DeviceUtils.isSpecialDeviceEnabled()) {
                    detection = new Intent(this, PDABottleTaskInputActivity.class);
                } else {
                    detection = new Intent(this, BatchBottleDetectionActivity.class);
                }
                // A null task id is sent as an empty string.
                detection.putExtra(
                        "taskId", bean.getData() != null ? bean.getData() : ""
                );
                startActivity(detection);
            }
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showBottleOrg(TestBottleOrgBean bean) {
        if (bean.isSuccess()) {
            createDialog();
            List<TestBottleOrgBean.DataBean> data = bean.getData();
            vehicleDialog.setEnterprises(data);
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showStringResult(StringDataBean bean) {
        dismissLoading();
        if (bean.isSuccess()) {
            String deleteCode = bean.getData();
            for (int i = 0; i < records.size(); i++) {
                if (deleteCode.equalsIgnoreCase(records.get(i).getId())) {
                    records.remove(i);
                }
            }
            adapter.setData(records);
            showToast("删除成功");
        } else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showTestTask(TestTaskBean bean) {
        if (pageNumber == 1) {
            records.clear();
        }
        if (bean.isSuccess()) {
            List<TestTaskBean.DataBean.RowsBean> rows =
                    bean.getData().getRows();
            records.addAll(rows);
        } else if (pageNumber > 1) {
            pageNumber--;
        }
        adapter.setData(records);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        presenter.loadTestTasks(pageNumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_title_smart_rv;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.left_break_tv, R.id.title_right_iv})
    public void onViewClicked(View view) {
        // Bound through ButterKnife: the back view closes the screen and the add icon opens the
        // popup menu.
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                showMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and load-more raises the page before requesting; both
                // close their spinners after a fixed 2000 ms.
                pageNumber = 1;
                presenter.loadTestTasks(pageNumber);
                mRefreshLayout.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                presenter.loadTestTasks(pageNumber);
                mRefreshLayout.finishLoadMore(2000);
            }
        });
        // Only rows of the task type open the result screen, which receives the task id and the
        // report number as its title.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object t) {
                Intent intent;
                if (t instanceof TestTaskBean.DataBean.RowsBean) {
                    intent = new Intent(BottleTestTaskListActivity.this, BottleTestTaskResultActivity.class);
                    TestTaskBean.DataBean.RowsBean item = (TestTaskBean.DataBean.RowsBean) t;
                    intent.putExtra("taskId", item.getId());
                    intent.putExtra("title", item.getReportNo());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initComponents() {
        // Views must be bound before they are touched below. The adapter is created here, before
        // initData registers its click listener.
        ButterKnife.bind(this);
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.add);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestTaskAdapter(this);
        mRv.setAdapter(adapter);
        // The organisation request is sent before the dialog is created on the next line;
        // showBottleOrg calls createDialog for that reason.
        presenter.loadBottleOrgs();
        vehicleDialog = new AddTestBottleDialog(this);
        vehicleDialog.setTitle("创建检测任务");
        mTitleTv.setText("检测任务");
        // The popup is created once here, and showMenu inflates fresh content into it each time.
        menuPopup = new PopupWindow(this);
        // Choosing an enterprise loads its vehicles with the other three filters left empty, and a
        // loading indicator is shown until the response arrives.
        vehicleDialog.setOnEnterpriseSelectListener(enterpriseCode -> {
            showLoading("加载车辆信息...");
            presenter.loadVehiclesAndEmployees(enterpriseCode, "", "", "");
        });
    }

    public final void createDialog() {
        if (vehicleDialog == null) {
            vehicleDialog = new AddTestBottleDialog(this);
        }
    }

    @Override
    public void showVehiclesAndEmployees(VehiclesAndEmployeesBean bean, String employeeName, String vehicleNo, String cylinderCode) {
        dismissLoading();
        if (bean == null) {
            vehicleDialog.setVehicles(new ArrayList<>());
            return;
        }
        if (bean.isSuccess()) {
            List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = bean.getData().getVehicles();
            vehicleDialog.setVehicles(vehicles);
        } else {
            vehicleDialog.setVehicles(new ArrayList<>());
        }
    }

    public PopupWindow menuPopup;

    public final void showMenu() {
        // The content is inflated again on every open, so the two item listeners below are
        // attached to the new views each time.
        menuPopup.setContentView(LayoutInflater.from(this).inflate(R.layout.popu_bottle_test_list, null));
        menuPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuPopup.setFocusable(true);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        // Anchored under the add icon and moved by -50 on both axes.
        menuPopup.showAsDropDown(mTitleRightIv, -50, -50);
        // The first item opens the create-task dialog if it is not already visible; the second
        // opens the scan screen. Each item closes the popup afterwards.
        menuPopup.getContentView().findViewById(R.id.tv_1).setOnClickListener(view -> {
            createDialog();
            if (!vehicleDialog.isShowing()) {
                vehicleDialog.show();
            }
            menuPopup.dismiss();
        });
        menuPopup.getContentView().findViewById(R.id.tv_2).setOnClickListener(v -> {
            Intent intent = new Intent(this, ScanBottleTestActivity.class);
            startActivity(intent);
            menuPopup.dismiss();
        });
    }
}
