/*
 * Shows the bottle test records of one inspection task, lets the user switch between result
 * filters, and drives the scanning, weighing, removal and scrap actions for those bottles. The
 * refresh listener asks the presenter for page 1, and showTaskRecords rebuilds the shared records
 * list, with the task header first and the rows after it, before handing it to the adapter.
 * Adapter positions index straight into that list. The clickedPosition field carries the intent of
 * the last action (none, one long-pressed row, or a batch scrap) so that showStringMessage can
 * decide whether to refresh. Scanner and scrap screens are started for a result, and their request
 * codes decide what onActivityResult reloads or queries.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.adapter.BottleTestResultAdapter;
import com.zalviro.cloudapp.mvp.detection.model.entity.TaskTestRecordBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.base.BaseRecyclerAdapter;
import app.base.ApiResult;
import app.detection.presenter.TestRecordPresenter;
import app.detection.view.BottleInspectView;
import app.dialog.BaseDialog;
import app.dialog.BaseDialog2;
import app.listener.InputConfirmListener;
import app.res.listener.OnItemChildClickListener;
import app.res.listener.OnItemClickListener;
import app.listener.DealWithListener;
import app.popup.EditPopupBuilder;
import app.popup.PopupBuilder;
import app.search.OrderSearchHelper;
import app.search.callback.SearchCallback;
import app.util.ScreenInfo;
import app.util2.SoundPlayer;
import ui.dialog.BottleScanInputDialog;
import ui.dialog.DealWithDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BottleTestTaskResultActivity extends BaseActivity<TestRecordPresenter> implements BottleInspectView {
    /**
     * Request code for the label scanner. openLabelScanner passes the literal 10, which equals
     * this value, so onActivityResult can match the returning scan.
     */
    private static final int BOTTLE_CODE = 10;
    /**
     * Sent with every record query and with the weighing and removal submissions. initComponents
     * sets it from the launching intent.
     */
    private String taskId = "";
    /**
     * A value of 1 makes showTaskRecords clear the list and re-add the task header before
     * appending rows. Every reload path sets it back to 1.
     */
    private int page = 1;

    /**
     * Comma-joined record ids of the checked rows, built in showScrapReasonDialog. For example,
     * ids 5 and 9 give "5,9".
     */
    private String selectedIds = "";
    /**
     * Sentinel state: -1 means no row is targeted, -2 marks a pending batch scrap, and 0 or more
     * is the long-pressed row. It is read by the delete action and by showStringMessage.
     */
    private int clickedPosition = -1;

    private String title;


    /**
     * Created empty in initData. showMenuPopup inflates fresh content into it each time it opens.
     */
    private PopupWindow menuPopup;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.cb_test)
    CheckBox mCheckBox;
    @BindView(R.id.tv_confirm)
    Button mTvConfirm;
    @BindView(R.id.tv_title)
    TextView mTitleTv;

    private BottleTestResultAdapter adapter;
    /**
     * Its callback only warns on an empty keyword.
     */
    private OrderSearchHelper searchBar;


    @Override
    public int getLayoutId() {
        return R.layout.act_bottle_result;
    }

    @Override
    public TestRecordPresenter createPresenter() {
        // Created lazily, so repeated calls hand back the same presenter instance.
        if (presenter == null) {
            presenter = new TestRecordPresenter();
        }
        return presenter;
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // The batch edit bar stays hidden until the menu's scrap mode is chosen.
        mRlEdit.setVisibility(View.GONE);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BottleTestResultAdapter(this);

        mRv.setAdapter(adapter);

        searchBar = OrderSearchHelper.newInstance();

        Intent intent = getIntent();
        // The field takes the extra's value whatever it is, but the presenter is only told the
        // task id when that value is non-empty.
        if (!TextUtils.isEmpty(taskId = intent.getStringExtra("taskId"))) {
            presenter.setTaskId(taskId);
        }
        // Without a title extra, the field gets a default and the header shows it.
        if ((title = intent.getStringExtra("title")) == null) {
            title = "检测列表";
            mTitleTv.setText(title);
        } else {
            mTitleTv.setText(title);
        }
    }


    @Override
    public void initView() {
        initActionPopup();
        // autoRefresh fires the refresh listener registered in initData, which performs the first
        // page load.
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.inflateMenu(R.menu.scan_icon_menu);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the scan item reacts, and it opens the action menu below the toolbar.
                // Returning false leaves the click unconsumed.
                switch (item.getItemId()) {
                    case R.id.scan:
                        showMenuPopup();
                        break;
                }
                return false;
            }
        });

        //下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh always restarts from page 1 with the current filter.
                // finishRefresh(2000) ends the animation after a fixed delay instead of waiting
                // for the response.
                page = 1;
                presenter.loadTestRecords(taskId, adapter.getTestFilter(), page);
                mRefreshLayout.finishRefresh(2000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefreshLayout.finishLoadMore(2000);
            }
        });
        //搜索框监听
        searchBar.setSearchCallback(new SearchCallback() {
            @Override
            public void onSearch(String keywords) {
                if ("".equalsIgnoreCase(keywords)) {
                    showToast("请输入查询内容");
                }
            }
        });


        //列表点击事件
        adapter.setOnItemClickListener(new OnItemClickListener<TaskTestRecordBean.DataBean.RowsBean>() {
            @Override
            public void onItemClick(int position, TaskTestRecordBean.DataBean.RowsBean orderRowsBean) {
                // Only rows whose test result is 0 open the scrap screen. Request 10086 makes the
                // return trigger reloadFirstPage.
                if (orderRowsBean.getTestResult() == 0) {
                    Intent intent = new Intent(BottleTestTaskResultActivity.this, BottleScrapActivity.class);
                    intent.putExtra("orderRowsBean", orderRowsBean);
                    intent.putExtra("taskId", taskId);
                    startActivityForResult(intent, 10086);
                }

            }
        });
        adapter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stores the raw screen coordinates of each press so the long-press popup can open
                // under the finger. Returning false lets the touch continue to normal click
                // handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                }
                return false;
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Remembers the row so the popup's delete action knows which record to remove.
                clickedPosition = position;
                actionPopup.showAtLocation(view, 0, (int) touchX, (int) touchY);
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Child clicks come from the filter tabs and are routed by view id in
                // onFilterClick.
                onFilterClick(view);
            }
        });


        //全选
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box selects every row, and unchecking it clears all checks.
                if (isChecked) {
                    adapter.selectAll();
                } else {
                    adapter.clearChecked();
                }
            }
        };

        //批量报废
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<Integer, Boolean> checkedPositions = adapter.getCheckedPositions();
                // With nothing checked the confirm button does nothing, so no scrap dialog opens.
                if (checkedPositions.size() == 0) {
                    return;
                }
                //批量报废
                showScrapReasonDialog();
            }
        });

        mCheckBox.setOnCheckedChangeListener(listener);

        //init popupWindow
        menuPopup = new PopupWindow();

    }

    private TextView deleteTv;


    private void initActionPopup() {
        // The row action popup is built once, and every long press reuses it.
        actionPopup = (EditPopupBuilder) EditPopupBuilder.create().setContext(this).setLayout(R.layout.layout_everywhere_pop)
                .setAnimationStyle(R.style.RightTopPopAnim)
                .setOutsideTouchable(true).build();


        deleteTv = (TextView) actionPopup.findViewById(R.id.delete);

        actionPopup.setOnPopupPositionListener(new PopupBuilder.OnPopupPositionListener() {
            @Override
            public void onPositionCalculated(PopupBuilder popup, int popWidth, int popHeight, int offX, int offY) {
                int width = getResources().getDisplayMetrics().widthPixels;
                int margin = getResources().getDimensionPixelSize(R.dimen.dp_30);
                // Shifts the popup left to the middle of the screen, less a margin. For example,
                // width 1080, popWidth 400 and margin 90 give offX = -((680 / 2) - 90) = -250.
                offX = -((width - popWidth) / 2 - margin);
                actionPopup.setOffsetX(offX);
            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a delete when no row was long-pressed.
                if (clickedPosition == -1)
                    return;
                // The cast assumes the position points at a row and not at the task header at
                // index 0.
                TaskTestRecordBean.DataBean.RowsBean rowsBean = (TaskTestRecordBean.DataBean.RowsBean) records.get(clickedPosition);
                // Identifies the record by its id alone and leaves task and bottle empty. The
                // bottle-info dialog's remove button fills the other two instead.
                presenter.saveTestRecord(rowsBean.getRecordId(), "", "");
                showLoading("");
                actionPopup.dismiss();
            }
        });
    }


    private float touchX;
    private float touchY;

    /**
     * Mixed list: the task header object at index 0, then RowsBean rows. It is also the adapter's
     * data, which is why positions line up with its indices.
     */
    private List<Object> records = new ArrayList<>();


    private DealWithDialog reasonDialog;
    private EditPopupBuilder actionPopup;

    private void showMenuPopup() {

        // Content is inflated again on each opening, so the listeners below are bound to the new
        // views every time.
        menuPopup.setContentView(LayoutInflater.from(this).inflate(R.layout.popup_test_list, null));
        menuPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuPopup.setFocusable(true);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.showAsDropDown(mToolbar, ScreenInfo.getScreenWidth(), -10);
        menuPopup.showAsDropDown(mToolbar, ScreenInfo.getScreenWidth() + menuPopup.getWidth(), 0);


        //set listeners
        View toTest = menuPopup.getContentView().findViewById(R.id.toTest);
        toTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
                //open test
                openTestScanner();
            }
        });

        View toRemove = menuPopup.getContentView().findViewById(R.id.remove);
        toRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
                //remove
                openLabelScanner();
            }
        });


        menuPopup.getContentView().findViewById(R.id.deal_with)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Batch selection is only allowed while the filter is 0, the scrapped
                        // list.
                        if (adapter.getTestFilter() != 0) {
                            showToast("请选择报废列表");
                            return;
                        }
                        // Entering selection mode clears any earlier select-all, shows the confirm
                        // bar and puts the adapter into selection mode.
                        mCheckBox.setChecked(false);
                        mRlEdit.setVisibility(View.VISIBLE);
                        adapter.setSelectMode(true);
                        menuPopup.dismiss();


                    }
                });

    }

    private void openLabelScanner() {
        Intent intent = new Intent(this, ScannerContainerActivity.class);
        // ScanType 10 and request code 10 pair with the BOTTLE_CODE check in onActivityResult.
        intent.putExtra("ScanType", 10);
        startActivityForResult(intent, 10);
    }

    private void openTestScanner() {
        Intent intent = new Intent(this, ScanBottleTestActivity.class);
        intent.putExtra("taskId", taskId);
        // Shares request 10086 with the scrap screen, so returning from either one reloads page 1.
        startActivityForResult(intent, 10086);
    }

    private BottleScanInputDialog weightDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A label scan only counts when data is present and the scanner returned result code 10.
        // Request 10086 reloads whatever the result code was.
        if (data != null && requestCode == BOTTLE_CODE && resultCode == 10) {
            String result = data.getStringExtra("code");
            presenter.loadBottleForSign(result);
        } else if (requestCode == 10086) {
            reloadFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void reloadFirstPage() {
        // The loading indicator shown here is dismissed by showTaskRecords when the records
        // arrive.
        showLoading("");
        page = 1;
        presenter.loadTestRecords(taskId, adapter.getTestFilter(), page);
    }


    private void validateAndQuery(String message) {
        // A blank message gives a toast and the error sound. Anything else is treated as a label
        // number and looked up.
        if (message == null || message.trim().length() == 0) {
            Toast.makeText(this, "返回值为空", Toast.LENGTH_SHORT).show();
            SoundPlayer.playSound(R.raw.error);
        } else {
            queryBottle(message);
        }
    }

    private void queryBottle(String message) {
        presenter.loadBottleByLabel(message);
        showLoading("正在查询...");
    }


    /**
     * Turns a scan error message into a label lookup, but only when the weight dialog is absent or
     * hidden. A message that arrives while the dialog is open is dropped, so the weighing in
     * progress is not interrupted.
     */
    private void handleErrorMessage(String message) {
        if (message == null || message.trim().length() == 0) {
            showToast("返回值为空");
            SoundPlayer.playSound(R.raw.error);
        } else {
            if (weightDialog != null) {
                if (!weightDialog.isShowing()) {
                    validateAndQuery(message);
                }
            } else {
                validateAndQuery(message);
            }

        }
    }


    @Override
    public void onScanError(int httpCode, String errorMsg) {
        super.onScanError(httpCode, errorMsg);
        // The base handling runs first, and then the error text is fed into the label lookup path.
        handleErrorMessage(errorMsg);
    }

    /**
     * 展示任务检测气瓶列表
     */
    @Override
    public void showTaskRecords(TaskTestRecordBean result) {
        dismissLoading();
        // The empty view is enabled on every response. On failure or null data the existing list
        // is handed back unchanged.
        adapter.setEmptyVisible(true);
        if (result.isSuccess() && result.getData() != null) {
            // Page 1 starts over with the task header at index 0, so the rows added below follow
            // it.
            if (page == 1) {
                records.clear();
                records.add(result.getData().getTask());
            }

            List<TaskTestRecordBean.DataBean.RowsBean> rows = result.getData().getRows();

            records.addAll(rows);
        }

        adapter.setData(records);
    }

    @Override
    public void showLabelInfo(PelriBexInfoBean result) {
        dismissLoading();
        if (result.isSuccess()) {
            // A successful label lookup opens the weight input dialog for the first returned
            // bottle data.
            showWeightDialog(result.getData().getRows());
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void showLabelDetail(PelriBexInfoBean result) {
        dismissLoading();
        if (result.isSuccess()) {
            // A successful sign lookup opens the read-only info dialog, which offers removal from
            // the task.
            showBottleInfoDialog(result.getData().getRows());
        } else {
            showToast(result.getMsg());
        }
    }


    @Override
    public void showStringMessage(StringDataBean result) {
        dismissLoading();
        if (result.isSuccess()) {
            // A finished batch scrap (-2) refreshes the list and returns without a toast, and
            // clickedPosition stays -2. A single-row action refreshes, shows the toast and resets
            // the field to -1.
            if (clickedPosition == -2) {
                mRefreshLayout.autoRefresh();
                return;
            }else if(clickedPosition != -1){
                mRefreshLayout.autoRefresh();
            }

            clickedPosition = -1;

            showToast("剔除成功");
        } else {
            showToast(result.getMsg());
        }
    }


    @Override
    public void showSaveResult(ApiResult result) {
        dismissLoading();
        showToast(result.getMsg());
        // A successful save reloads page 1 straight away, without showing the loading indicator.
        if (result.isSuccess()) {
            page = 1;
            presenter.loadTestRecords(taskId, adapter.getTestFilter(), page);
        }
    }


    private void onFilterClick(View view) {
        // Filter values are 1 for qualified, 0 for scrapped and 2 for to be tested. The list is
        // only reloaded when the filter actually changes. Switching to scrapped leaves selection
        // mode as it was, because batch scrap only runs there.
        switch (view.getId()) {
            case R.id.qualified:
                mRlEdit.setVisibility(View.GONE);
                adapter.setSelectMode(false);
                if (adapter.getTestFilter() != 1) {
                    adapter.setTestFilter(1);
                    reloadFirstPage();
                }
                break;
            case R.id.scrapped:
                if (adapter.getTestFilter() != 0) {
                    adapter.setTestFilter(0);
                    reloadFirstPage();
                }
                break;
            case R.id.toBeTested:
                mRlEdit.setVisibility(View.GONE);
                adapter.setSelectMode(false);
                if (adapter.getTestFilter() != 2) {
                    adapter.setTestFilter(2);
                    reloadFirstPage();
                }
                break;
        }
    }


    private void showScrapReasonDialog() {
        Map<Integer, Boolean> checkedPositions = adapter.getCheckedPositions();
        Set<Integer> positions = checkedPositions.keySet();
        List<String> ids = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int position : positions) {
            // Only entries mapped to true count. Labels are collected for display in the dialog,
            // and record ids go into the request string.
            if (checkedPositions.get(position) != null && checkedPositions.get(position)) {
                TaskTestRecordBean.DataBean.RowsBean bean = (TaskTestRecordBean.DataBean.RowsBean) records.get(position);
                ids.add(bean.getLabelNo());
                builder.append(bean.getRecordId()).append(",");
            }
        }
        // Removes the trailing comma. For example, "5,9," becomes "5,9". With no rows the string
        // stays empty.
        selectedIds = builder.toString().trim();
        if (selectedIds.length() > 0) {
            selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
        }


        reasonDialog = new DealWithDialog(this);
        reasonDialog.setListener(new DealWithListener() {
            @Override
            public void onConfirm(BaseDialog2 dialog) {
                dialog.dismiss();
                // Marks the action as a batch so showStringMessage refreshes the list once the
                // scrap response arrives.
                clickedPosition = -2;
                presenter.scrapRecords(selectedIds, reasonDialog.getScrapMethod());
                showLoading("");
            }
        });

        reasonDialog.setData(ids);
        reasonDialog.show();

    }


    private void showBottleInfoDialog(final PelriBexInfoBean.DataBean.RowsBean rowsBean) {
        StringBuilder builder = new StringBuilder();
        // Builds a multi-line summary of the bottle for the dialog message, one field per line.
        builder.append("标        签：").append(rowsBean.getLableNo()).append("\n");
        builder.append("企业钢码：").append(rowsBean.getEnterpriseSteelNo()).append("\n");
        builder.append("气瓶规格：").append(rowsBean.getStandard().getEnumerVaName());
        builder.append(" KG\n");
        builder.append("生产单位：").append(rowsBean.getManufacturer()).append("\n");
        builder.append("所属单位：").append(rowsBean.getEntOrgName()).append("\n");
        builder.append("充装状态：").append(rowsBean.getFillingStatus().getEnumerVaName()).append("\n");
        builder.append("使用状态：").append(rowsBean.getUseStatus().getEnumerVaName()).append("\n");
        builder.append("生产日期：").append(rowsBean.getProductionDate()).append("\n");
        builder.append("上次检测：").append(rowsBean.getLastTestTime()).append("\n");
        builder.append("下次检测：").append(rowsBean.getNextTestTime()).append("\n");

        builder.append("报废时间：").append(rowsBean.getInvalidTime()).append("\n");


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setPositiveButton("剔除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes the bottle from the task by task and bottle id, leaving the record id
                // empty. This is the reverse of the row delete path.
                presenter.saveTestRecord("", taskId, rowsBean.getBottleId());
                dialog.dismiss();
            }
        });
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog queryResultDialog = dialogBuilder.create();
        queryResultDialog.setMessage(builder);
        queryResultDialog.setTitle("查询结果");
        queryResultDialog.show();
    }


    private void showWeightDialog(final PelriBexInfoBean.DataBean.RowsBean rowsBean) {
        // The dialog is created and configured once, then reused. Users cannot dismiss it by
        // tapping outside or by pressing back.
        if (weightDialog == null) {
            weightDialog = new BottleScanInputDialog(this);
            weightDialog.setCanceledOnTouchOutside(false);
            weightDialog.setCancelable(false);
            weightDialog.initDialogViews();
            weightDialog.setDialogTitle("请输入气瓶检测重量(kg)");
        }
        // Bottle info and the weight hint are refilled on each call. The listener is replaced, so
        // it captures the current rowsBean.
        weightDialog.fillBottleInfo(rowsBean);
        weightDialog.setTipText(rowsBean.getInitWeight());
        weightDialog.setConfirmListener(new InputConfirmListener() {
            @Override
            public void onConfirm(String weight, BaseDialog dialog) {
                // An empty weight keeps the dialog open with a warning.
                if ("".equalsIgnoreCase(weight)) {
                    showToast("瓶体重量不能为空");
                } else {
                    // A bottle judged not qualified cannot be submitted until a scrap reason is
                    // chosen.
                    if (!weightDialog.isQualified()) {
                        String rejectReason = weightDialog.obtainScrapReason();
                        weightDialog.obtainScrapReasonCode();
                        if ("".equalsIgnoreCase(rejectReason)) {
                            showToast("请选择报废原因");
                            return;
                        }
                    }
                    // The task id is placed on the dialog before its submission params are built.
                    weightDialog.setTaskId(taskId);
                    presenter.submitBottleData(rowsBean, weightDialog.buildParams());
                    showLoading("正在提交....");
                    dialog.dismiss();
                }
            }
        });
        // The reused dialog is only shown again if it is not already visible.
        if (!weightDialog.isShowing()) {
            weightDialog.show();
        }
    }
}
