/*
 * Shows the bottles in one allocation pool as a paged list, with a filled/capacity counter and
 * counts of scrapped and expired rows, and lets the user pick a return worker, scan bottles in,
 * clear the pool or go on to loading. initView takes the pool id from the launching intent and
 * starts the first page and worker-list requests, which the presenter answers through onPoolDetail
 * and onOrgDeliverList. A scan result or a successful bulk delete posts an RxBus update and
 * reloads from page 1. initData and initView both depend on the views and workerDialog that
 * initComponents sets up, so initComponents must run first.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.adapter.AllocateDetailAdapter;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolDetailBean;
import com.zalviro.cloudapp.mvp.distribution2task.activity.ContinuityScanActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.RxBus;
import app.util2.DeviceUtils;
import app.util2.DialogUtils;
import app.util2.SpanUtil;
import ui.dialog.ChooseDialog;
import app.circulation.presenter.AllocatePoolPresenter;
import app.circulation.view.AllocatePoolView;
import app.util.ToastUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllocatePollDetailActivity extends BaseActivity<AllocatePoolPresenter> implements AllocatePoolView {
    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.tvSiteName)
    public TextView tvSiteName;
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    @BindView(R.id.tvAddOrDelete)
    public TextView tvAddOrDelete;
    @BindView(R.id.tvAllDelete)
    public TextView tvAllDelete;
    @BindView(R.id.expired)
    public TextView tvExpired;
    @BindView(R.id.scrapped)
    public TextView tvScrapped;
    @BindView(R.id.worker_name)
    public TextView mWorkerName;
    @BindView(R.id.rlContent)
    public RelativeLayout rlContent;
    @BindView(R.id.llSubmit)
    public LinearLayout llSubmit;
    /**
     * Receives rows straight from the response on page 1; on later pages it is given the whole
     * accumulated records list.
     */
    public AllocateDetailAdapter adapter;
    public String siteName;
    public String poolId;
    public ChooseDialog workerDialog;
    /**
     * Backs workerDialog's items in the same order, so a dialog index is also an index here; index
     * 0 is the "无" entry added in onOrgDeliverList.
     */
    public List<OrgDeliverListBean.DataBean> workers = new ArrayList<>();
    /**
     * Worked out in startScan as capacity minus bottleCount and passed to the scan screen.
     */
    public int residueCount;//剩余可装气瓶数量
    public ChooseDialog purposeDialog;
    /**
     * The pool's current bottle sum as a string, cached by showBottleCount; the literal "0" blocks
     * Next and bulk delete.
     */
    public String bottleCount = "0";
    /**
     * One-based; page 1 tells onPoolDetail to replace the list instead of appending.
     */
    public int pageNum = 1;
    /**
     * Raw list holding RowsBean items from every page loaded so far; onPoolDetail casts each one
     * back when counting statuses.
     */
    public List records = new ArrayList();

    /**
     * Stores the page before the request so onPoolDetail can tell replace from append; the page
     * size "15" matches the "< 15" last-page check there.
     */
    public final void loadPage(int pageNum) {
        this.pageNum = pageNum;
        showLoading("加载中...");
        presenter.loadPoolDetail(poolId, this.pageNum + "", "15");
    }

    @Override
    public AllocatePoolPresenter createPresenter() {
        return new AllocatePoolPresenter();
    }

    /**
     * Code of the worker last picked in workerDialog; it is empty when "无" is picked, and then
     * startScan adds no extra for it.
     */
    public String lastHolderCode = "";

    /**
     * 开始扫码 判断设备
     */
    public final void startScan() {
        // With no pool id nothing is opened and no toast is shown.
        if (TextUtils.isEmpty(poolId)) {
            return;
        }
        //剩余可装气瓶数量
        residueCount = Integer.valueOf(capacity) - Integer.valueOf(bottleCount);
        if (residueCount <= 0){
            showToast("已达到调拨池最大气瓶数量");
            return;
        }
        Intent intent;
        // The scan screen depends on DeviceUtils: PDAScanCodeActivity on special devices,
        // ContinuityScanActivity otherwise; both get the same extras.
        if (DeviceUtils.isSpecialDeviceEnabled()) {
            intent = new Intent(this, PDAScanCodeActivity.class);
        } else {
            intent = new Intent(this, ContinuityScanActivity.class);
        }
        //扫码类型
        intent.putExtra("ScanType", 2);
        //调拨池
        intent.putExtra("scanPoolId", poolId);
        //剩余可装气瓶数量
        intent.putExtra("residueCount", residueCount);
        if (!TextUtils.isEmpty(lastHolderCode)) {
            intent.putExtra("lastHolderCode", lastHolderCode);
        }
        // onActivityResult matches this request code before it reloads the list.
        startActivityForResult(intent, 10086);
    }

    /**
     * Passes the cached bottle count and pool id to the loading screen; the Next button calls it
     * only when the count is not "0".
     */
    public final void goToLoading() {
        Intent intent = new Intent(this, LoadingCarActivity.class);
        intent.putExtra("count", bottleCount);
        intent.putExtra("poolId", poolId);
        startActivity(intent);
    }

    /**
     * Creates the dialog only once but sets items, an empty preselection and the listener again on
     * every call; the picked index is looked up in this call's list, so "nextStep" carries the
     * label text itself.
     */
    public final void showNextStepDialog() {
        if (purposeDialog == null) {
            purposeDialog = new ChooseDialog(this);
            purposeDialog.setTitleText("目的选择");
        }
        purposeDialog.setCancelMode(true);
        List<String> list = new ArrayList<>();
        list.add("去气站");
        list.add("去检测");
        HashMap<Integer, Boolean> sel = new HashMap<>();
        purposeDialog.setItems(list);
        purposeDialog.setSelected(sel);
        purposeDialog.setChooseListener((selected, index) -> {
            purposeDialog.dismiss();
            Intent intent = new Intent(this, LoadingCarActivity.class);
            intent.putExtra("count", bottleCount);
            intent.putExtra("poolId", poolId);
            //去气站/去检测
            intent.putExtra("nextStep",list.get(index));
            startActivity(intent);
        });
    }

    /**
     * Writes count, a slash, total and the unit 瓶 into tvCount, e.g. count "12" and total "100"
     * give 12/100瓶, then caches both strings for startScan and the click checks.
     */
    public final void showBottleCount(String totalCount, String count) {
        SpanUtil.SpanBuilder builder = SpanUtil.spanBuilder("");
        builder.setText(count);
        builder.setText("/");
        builder.setText(totalCount);
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.orange_FF5000));
        builder.setText("瓶");
        builder.setForegroundColor(ContextCompat.getColor(this, R.color.orange_FF5000));
        builder.setRelativeSize(0.5f);
        builder.into(tvCount);
        capacity = totalCount;
        bottleCount = count;
    }

    /**
     * Kept so onDestroy can unregister the same subscription that initData made.
     */
    public Observable<String> finishObserver;
    /**
     * initView overwrites this with "0" through showBottleCount("0", "0"), so startScan refuses to
     * scan until onPoolDetail supplies the real capacity.
     */
    public String capacity = "100";

    @Override
    public void onPoolDetail(AllocatePoolDetailBean data) {
        dismissLoading();
        if (data == null) {
            return;
        }

        if (data.getData() != null) {
            AllocatePoolDetailBean.DataBean.PoolInfoBean poolInfo = data.getData().getPoolInfo();
            showBottleCount(poolInfo.getCapacity() + "", poolInfo.getSum() + "");
        }

        if (data.isSuccess()) {
            // First page: load-more is turned back on, old records are cleared and the adapter
            // gets the new rows.
            if (1 == pageNum) {
                refreshLayout.setEnableLoadMore(true);
                records.clear();
                adapter.setData(data.getData().getRows());
                records.addAll(data.getData().getRows());
            } else {
                refreshLayout.finishLoadMore();
                records.addAll(data.getData().getRows());
                adapter.setData(records);
            }
            // A short page marks the end, e.g. 22 bottles load as 15 and then 7, and the 7-row
            // page turns load-more off.
            if (data.getData().getRows().size() < 15) {
                refreshLayout.setEnableLoadMore(false);
            }
            // Counts only the rows loaded so far, not the whole pool; a status name other than 报废
            // or 过期 is not counted.
            int expired = 0;
            int scrapped = 0;
            for (int i = 0; i < records.size(); i++) {
                switch (((AllocatePoolDetailBean.DataBean.RowsBean) records.get(i)).getUseStatusName()) {
                    case "报废":
                        scrapped++;
                        break;
                    case "过期":
                        expired++;
                        break;
                }
            }
            tvExpired.setText(String.valueOf(expired));
            tvScrapped.setText(String.valueOf(scrapped));
        } else {
            ToastUtils.show(data.getMsg());
            adapter.setData(new ArrayList());
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scan request counts; subscribers to
        // tag_pool_update_activity are told to refresh, and this list reloads from page 1.
        if (resultCode == RESULT_OK && (10086 == requestCode)) {
            RxBus.getInstance().post("tag_pool_update_activity", "update");
            pageNum = 1;
            loadPage(pageNum);
        }
    }

    @Override
    public void onDestroy() {
        // The "close" subscription is removed before teardown so it stops calling finish on this
        // activity.
        if (finishObserver != null) {
            RxBus.getInstance().unregister("tag_pool_finish_activity", finishObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onDeleteAllPoolBottles(StringDataBean bean) {
        dismissLoading();
        showToast(bean.getMsg());
        if (bean.isSuccess()) {
            RxBus.getInstance().post("tag_pool_update_activity", "update");
            pageNum = 1;
            loadPage(pageNum);
        }
    }

    @OnClick({R.id.left_break_tv, R.id.tvNext, R.id.tvAddOrDelete, R.id.tvAllDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.tvAddOrDelete:
                // Scanning is not started here; it starts only after a worker is picked in the
                // dialog.
                workerDialog.show();
                break;
            case R.id.tvAllDelete:
                // Compares the cached string from the last detail response, so the check holds
                // only once a response has set it.
                if ("0".equals(bottleCount)) {
                    showToast("气瓶数量为0");
                } else {
                    //全量删除
                    DialogUtils.showDialog(this, "确定", "取消", "确认调拨池中没有实物钢瓶吗?", (dialog, which) -> {
                        showLoading("处理中...");
                        presenter.deleteAllPoolBottles(poolId);
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
                break;
            case R.id.tvNext:
                if ("0".equals(bottleCount)) {
                    showToast("气瓶数量为0");
                } else {
                    goToLoading();
                }
                break;
        }
    }

    @Override
    public void onOrgDeliverList(OrgDeliverListBean bean) {
        dismissLoading();
        if (bean.isSuccess()) {
            //首项“无”表示不指定回瓶人
            OrgDeliverListBean.DataBean noneWorker = new OrgDeliverListBean.DataBean();
            noneWorker.setName("无");
            noneWorker.setCodeX("");
            workers.add(noneWorker);
            workers.addAll(bean.getData());
            List<String> list = new ArrayList<>();
            for (int i = 0; i < workers.size(); i++) {
                list.add(workers.get(i).getName());
            }
            workerDialog.setItems(list);
        }
    }

    @Override
    public void initView() {
        poolId = getIntent().getStringExtra("id");
        siteName = getIntent().getStringExtra("name");
        getIntent().getIntExtra("statue", -1);

        tvSiteName.setText(siteName);
        // Resets the counter to 0/0 before any data arrives, which also sets capacity to "0".
        showBottleCount("0", "0");
        // With no pool id no request is made and the screen stays at 0/0.
        if (TextUtils.isEmpty(poolId)) {
            return;
        }
        loadPage(pageNum);
        showNextStepDialog();
        presenter.loadOrgDeliverList();
        showLoading("");
    }

    @Override
    public void initData() {
        // Any message on the finish tag other than "close" is ignored.
        finishObserver = RxBus.getInstance().register("tag_pool_finish_activity", String.class);
        finishObserver.subscribe(s -> {
            if ("close".equals(s)) {
                ToastUtils.show("关闭详情页");
                finish();
            }
        });

        // The dialog allows more than one pick, but only one entry of the selection is used,
        // because the loop breaks after its first key.
        workerDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onItemSelected(Map<Integer, Boolean> selected, int index) {
                if (selected.isEmpty()) {
                    showToast("请选择送气工");
                } else {
                    workerDialog.dismiss();
                    for (int i : selected.keySet()){
                        OrgDeliverListBean.DataBean bean = workers.get(i);
                        // The "无" entry has an empty code, so the label reads 回瓶人：无; the label is
                        // made visible in both cases.
                        if (!TextUtils.isEmpty(bean.getCodeX())) {
                            mWorkerName.setVisibility(View.VISIBLE);
                            mWorkerName.setText("回瓶人：" + bean.getName());
                        } else {
                            mWorkerName.setVisibility(View.VISIBLE);
                            mWorkerName.setText("回瓶人：无");
                        }
                        // The code is stored before startScan, which reads it to decide whether to
                        // add the lastHolderCode extra.
                        lastHolderCode = bean.getCodeX();
                        startScan();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initComponents() {
        //初始化
        ButterKnife.bind(this);
        titleTv.setText("调拨详情");
        // Pull-to-refresh is off, so refreshing happens only through reloads; load-more
        // pre-increments pageNum, so from page 1 it asks for page 2.
        refreshLayout.setEnableRefresh(false);
        //加载更多
        refreshLayout.setOnLoadMoreListener(refreshLayoutL -> {
            loadPage(++pageNum);
        });
        adapter = new AllocateDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The worker dialog is created once with multi-select and cancel enabled; its items are
        // filled later by onOrgDeliverList.
        if (workerDialog == null) {
            workerDialog = new ChooseDialog(this);
            workerDialog.setCancelMode(true);
            workerDialog.setTitleText("送气工选择");
            workerDialog.setMultiSelect(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_allocate_pool_detail;
    }
}
