/*
 * Shows a paged three-column grid of daily bottle counts for one scan type and starts the scanning
 * or delivery screens from it. DayCirclePresenter loads each page, and the results come back
 * through showHistorical or showVehicleEmployeeError. pageNo is the shared paging state: set to 1
 * on refresh, raised before a next-page request and lowered again when that request fails. The
 * first grid item opens a chain of choices that ends in a scan screen, and any other item opens
 * DayDetailsActivity. Each screen started with request code 11 triggers a full refresh when it
 * returns.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;
import com.zalviro.cloudapp.mvp.main.activity.BarCodeActivity;
import com.zalviro.cloudapp.mvp.main.activity.DayDetailsActivity;
import com.zalviro.cloudapp.mvp.main.activity.EmpInfoListActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.HistoricalBean;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;

import app.ui.grid.GridSpacingDecoration;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.DeviceUtils;
import ui.dialog.ChooseDialog;
import app.bottle.adapter2.HistoricalAdapter;
import app.bottle.register.presenter.DayCirclePresenter;
import app.main.view.VehicleEmployeeHistoryView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoricalActivity  extends BaseActivity<DayCirclePresenter> implements VehicleEmployeeHistoryView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.next_pager)
    public TextView mNextPager;
    @BindView(R.id.loading)
    public ProgressBar mLoading;

    public HistoricalAdapter adapter;
    private List<HistoricalBean.DataBean.DayBottleCountBean> historicalBean=new ArrayList<>();
    /**
     * Sent with every page request; set from the session's switch vehicle number in initView.
     */
    public String dataKey="";
    /**
     * Stays 0 unless the ScanType extra is 1, 2, 3 or 23, and 23 is stored as 4.
     */
    public int scanType=0;
    // 是分页设置
    public int pageNo=1;

    /**
     * Filled by showVehiclesAndEmployees; while empty, choosing a vehicle first asks the presenter
     * to load the list.
     */
    public List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = new ArrayList<>();
    /**
     * Created on first use and reused, with its selection cleared each time it is shown.
     */
    public ChooseDialog vehicleDialog;



    @Override
    public int getLayoutId() {
        return R.layout.act_historical;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // This local variable shadows the field. For example, ScanType 23 sets the field to 4 and
        // replaces the title, while any unlisted value keeps the field at 0 and uses the title
        // extra.
        int scanType = intent.getIntExtra("ScanType", 0);
        String title = intent.getStringExtra("title");
        if (scanType ==3){
            this.scanType=3;
        } else  if (scanType ==1){
            this.scanType=1;
        }else  if (scanType ==2){
            this.scanType=2;
        }
        else  if (scanType ==23){
            this.scanType=4;
            // 批量气瓶检查的代号是23，这里用4表示
            title= "批量气瓶检查";
        }
        // Relies on the adapter that initComponents creates.
        adapter.setMode(this.scanType);
        mTitleTv.setText(String.valueOf(title));
        dataKey= UserSession.getSwitchVehicleNo();
        refreshData();

    }

    @Override
    public void initData() {
        // A pull resets pageNo to 1, so the next showHistorical replaces the grid instead of
        // appending to it.
        mSwipeRefresh.setOnRefreshListener(() -> {
            pageNo = 1; // reset
            presenter.loadDayCircleBottleCount(scanType, pageNo, dataKey);
        });
        // Position 0 is treated as the start-scanning entry. Any other item is cast to
        // DayBottleCountBean, and its date becomes the detail title. The raw ScanType extra is
        // forwarded, e.g. 23, not the mapped 4.
        adapter.setOnItemClickListener((position, item) -> {
            // 第一项：选择交付方式后扫瓶
            if (position == 0) {
                showDeliverTypeDialog();
            }else {
                // 点击日期 进入详情界面
                Intent intent = new Intent(this, DayDetailsActivity.class);
               HistoricalBean.DataBean.DayBottleCountBean bean = (HistoricalBean.DataBean.DayBottleCountBean) item;
                intent.putExtra("ScanType",(getIntent().getIntExtra("ScanType", 0)));
                intent.putExtra("title",(bean.getOptDate()));
                intent.putExtra("timeId",("5"));
                startActivity(intent);
            }

        });
    }

    @Override
    public DayCirclePresenter createPresenter() {
        if (presenter == null) {
            presenter = new DayCirclePresenter();
        }
        return presenter;
    }

    @Override
    public void initComponents() {
        // Fills the @BindView fields and click handlers through HistoricalActivity_ViewBinding;
        // this must come before mRv is used below.
        ButterKnife.bind(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRv.setLayoutManager(layoutManager);
        mRv.addItemDecoration(new GridSpacingDecoration(3, ContextCompat.getColor(this, R.color.gray_bg)));
        adapter = new HistoricalAdapter(this);
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.left_break_tv,  R.id.next_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.next_pager:
                loadNextPage();
                break;
        }
    }

    /**
     * pageNo is raised before the response, so showHistorical appends the page. If the request
     * fails, showVehicleEmployeeError lowers it again, e.g. a failed request for page 2 leaves
     * pageNo at 1.
     */
    public final void loadNextPage() {
        mNextPager.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        // 是分页设置
        int nextPage=(pageNo+1);
        pageNo=nextPage;
        presenter.loadDayCircleBottleCount(scanType, nextPage, dataKey);
    }

    // 刷新
    public final void refreshData() {
        // The spinner is turned on explicitly because this refresh is started from code, not by a
        // pull.
        mSwipeRefresh.setRefreshing(true);
        pageNo = 1; // reset
        presenter.loadDayCircleBottleCount(scanType, pageNo, dataKey);
    }

    /**
     * 开扫
     */
    public final void openScanner() {

        // On both device kinds, an org that requires a user card (nonzero flag), scan type 2 and
        // an employee of type code 7 or 8 go to OrderDeliverActivity. Otherwise a special device
        // picks by pdaScan (0 continuous scan, 1 bar code, other values start nothing), and any
        // other device always uses continuous scan.
        boolean isSpecialDevice = DeviceUtils.isSpecialDeviceEnabled();

        if (isSpecialDevice) {

            int ifMustUserCard = OrgSession.getIfMustUserCard();

            if (ifMustUserCard !=0&&scanType==2&&UserSession.isEmpTypeCode7Or8()) {
                Intent intent = new Intent(this, OrderDeliverActivity.class);
                startActivityForResult(intent, 11);
            } else {
                int pdaScan = UserSession.getPdaScan();
                switch (pdaScan) {
                    case 0:
                        startTargetActivity(ContinuityScanActivity.class); // 连续扫
                        break;
                    case 1:
                        startTargetActivity(BarCodeActivity.class);
                        break;
                    default:
                        break;
                }
            }
        } else {
            int ifMustUserCard = OrgSession.getIfMustUserCard();
            if (ifMustUserCard !=0&&scanType==2&&UserSession.isEmpTypeCode7Or8()) {
                Intent intent = new Intent(this, OrderDeliverActivity.class);
                startActivityForResult(intent, 11);
            } else {
                startTargetActivity(ContinuityScanActivity.class); // 扫瓶
            }
        }

    }

    public final void showVehicleDialog() {
        if (vehicleDialog == null) {
            vehicleDialog = new ChooseDialog(this, Gravity.TOP);
            vehicleDialog.setTitleText("车辆选择");
        }
        vehicleDialog.setCancelMode(true);
        vehicleDialog.setMultiSelect(true);
        // Vehicle numbers are listed in the same order as vehicles, so a dialog position indexes
        // straight into vehicles.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < vehicles.size(); i++) {
            list.add(vehicles.get(i).getVehicleNo());
        }
        vehicleDialog.clearSelection();
        vehicleDialog.setItems(list);
        vehicleDialog.setSearchEnabled(true);
        vehicleDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> selection, int position) {
                if (selection.isEmpty()) {
                    showToast("请选择车辆");
                } else {
                    boolean isSpecialDevice = DeviceUtils.isSpecialDeviceEnabled();
                    if (isSpecialDevice) {
                        int pdaScan = UserSession.getPdaScan();
                        switch (pdaScan) {
                            case 0:
                                startTargetActivityWithVehicle(ContinuityScanActivity.class,
                                        vehicles.get(position).getVehicleNo()); // 连续扫
                                break;
                            case 1:
                                startTargetActivityWithVehicle(BarCodeActivity.class,
                                        vehicles.get(position).getVehicleNo());
                                break;
                            default:
                                break;
                        }
                    } else {
                        startTargetActivity(ContinuityScanActivity.class);
                    }
                    vehicleDialog.dismiss();

                }
            }
        });
        vehicleDialog.show();
    }

    public final void showDeliverTypeDialog() {
        // The chooser appears only for an employee not of type code 7 or 8 in an org of type six;
        // everyone else goes straight to openScanner.
        boolean openMsg= !UserSession.isEmpTypeCode7Or8()&&OrgSession.isOrgTypeSix();
        if (openMsg){
            ChooseDialog dialog = new ChooseDialog(this);
            dialog.setTitleText("交付人选择");
            List<String> list = new ArrayList<>();
            list.add("无");
            list.add("客户");
            list.add("员工");
            list.add("车辆");
            dialog.setItems(list);
            dialog.clearSelection();
            dialog.setCancelMode(true);
            dialog.setChooseListener((selection, position) -> {
                dialog.dismiss();
                // Positions follow the list order above: 0 none starts the scan, 1 customer opens
                // OrderDeliverActivity, 2 employee opens EmpInfoListActivity, and 3 vehicle shows
                // the vehicle dialog.
                switch (position){
                    case 0:
                        startTargetActivity(ContinuityScanActivity.class);
                        break;
                    case 1:
                        Intent intent = new Intent(this, OrderDeliverActivity.class);
                        startActivityForResult(intent, 11);
                        break;
                    case 2:
                        Intent intent2 = new Intent(this, EmpInfoListActivity.class);
                        startActivityForResult(intent2, 11);
                        break;
                    case 3:
                        // With no cached vehicles, the loading view is shown and the dialog opens
                        // later from showVehiclesAndEmployees.
                        if (vehicles.size() == 0) {
                            showLoading("");
                            presenter.loadVehiclesAndEmployees();
                        } else {
                            showVehicleDialog();
                        }
                        break;
                }
            });
            dialog.show();
        }else {
            openScanner();
        }
    }


    @Override
    public void showVehiclesAndEmployees(VehiclesAndEmployeesBean bean) {
        dismissLoading();
        // An unsuccessful response only hides the loading view; the cached list and the dialog are
        // left untouched.
        if (bean.isSuccess()) {
            vehicles.clear();
            // This local variable shadows the field; its contents replace the field's contents.
            List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = bean.getData().getVehicles();
            this.vehicles.addAll(vehicles);
            showVehicleDialog();
        }
    }

    @Override
    public void showVehicleEmployeeError(String msg) {
        if ( mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // The spinner is visible only during a next-page request, so only that case rolls pageNo
        // back; a failed refresh keeps it at 1.
        if (mLoading.getVisibility() == View.VISIBLE && pageNo > 1) {
            pageNo--;
        }
        mLoading.setVisibility(View.GONE);
        // The next-page button is shown again so the failed page can be retried.
        mNextPager.setVisibility(View.VISIBLE);
        showToast(msg);
        Logger.d(msg);
    }



    @Override
    public  void showHistorical(HistoricalBean historical) {
        if ( mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        HistoricalBean.DataBean  data = historical.getData();
        // A null or empty page only hides the spinner and shows a toast. The next-page button
        // stays hidden and pageNo stays raised until a later refresh succeeds with data.
        if (data.getDayBottleCount()!=null&&data.getDayBottleCount().size()>0){
            mLoading.setVisibility(View.GONE);
            mNextPager.setVisibility(View.VISIBLE);
            if (pageNo==1){
                // 重新刷新
                adapter.setData(data.getDayBottleCount());
            }else {
                // 加载更多
                adapter.addData(data.getDayBottleCount());
            }
        }else {
            mLoading.setVisibility(View.GONE);
            showToast("没有历史记录了");
        }
    }

    public final void startTargetActivity(Class<?> target) {
        startTargetActivityWithVehicle(target, "");
    }

    public final void startTargetActivityWithVehicle(Class<?> target, String vehicleNo) {
        Intent intent;
        // Reads the raw extra rather than the field, so 23 is forwarded as 23. For 3 the passed
        // target is ignored and OrderDeliverActivity opens with select method 16.
        int scanType = getIntent().getIntExtra("ScanType", 0);
        if (scanType == 3) {
            intent = new Intent(this, OrderDeliverActivity.class);
            intent.putExtra("bottleDeliverSelectMethod", 16);
            intent.putExtra("ScanType", 3);
            intent.putExtra("title", "重瓶交付");
        } else {
            intent = new Intent(this, target);
            intent.putExtra("ScanType", scanType);
        }
        // An empty vehicle number, as passed by startTargetActivity, leaves the vehicleNo extra
        // off.
        if (!TextUtils.isEmpty(vehicleNo)) {
            intent.putExtra("vehicleNo", vehicleNo);
        }
        startActivityForResult(intent, 11);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid is reloaded whatever the result code, so cancelled screens also trigger a
        // refresh.
        if (requestCode == 11) {
            // 重新加载
            refreshData();
        }
    }
}
