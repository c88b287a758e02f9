/*
 * Drives a gas-bottle scan screen. Bar-code text arrives through onScanError and NFC tag text
 * through onNewIntent, and scanMode routes each to entryScan or deleteScan. Entry adds a
 * placeholder row to recordList and the adapter and asks the presenter to record the code under
 * the current batchNo. Presenter callbacks (showOperationRecord, showOperationRecordList,
 * showCheckoutMessage, showCheckoutInfo) then replace, remove, reload or clear rows, and
 * updateBottleCount redraws the counter after each change. For order deliveries, requiredCountMap
 * and scannedCountMap cap how many successful bottles of the order's standard are accepted.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.base.utils.NfcTool;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.dialog.ConfirmDialog;
import app.base.RxBus;
import app.base.UserSession;
import app.base.OrgSession;
import app.base.ApiResult;
import app.util2.DialogUtils;
import app.bottle.adapter2.OperationRecordAdapter;
import app.main.view.CheckoutView;
import app.bottle.register.presenter.BottleOperationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screen that collects bottle codes for one batch and submits them through
 * BottleOperationPresenter, which calls back through the CheckoutView methods below.
 */
public class BarCodeActivity
        extends BaseActivity
        <BottleOperationPresenter>
        implements CheckoutView
{
    @BindView(R.id.title)
    public TextView                  mTitle;
    @BindView(R.id.toolbar)
    public Toolbar                   mToolbar;
    @BindView(R.id.gas_bottle_entry)
    public Button                    mGasBottleEntry;
    @BindView(R.id.bottleCount)
    public TextView                  mBottleCount;
    @BindView(R.id.gas_bottle_delete)
    public Button                    mGasBottleDelete;
    @BindView(R.id.rv)
    public RecyclerView              mRv;
    /**
     * Created in initComponents; entryScan also uses its code list to detect duplicates.
     */
    public OperationRecordAdapter    adapter;
    /**
     * Rows on screen, in scan order; updateBottleCount counts the successful ones.
     */
    public List<AppOperationRecordBean> recordList = new ArrayList<>();
    public String                    workerEmpCard = "";
    public String                    empTypeCode = "";
    /**
     * Only read in initData's user-card check and never changed in this class, so that check
     * depends only on the intent extras.
     */
    public int                       scanState = 0;
    @BindView(R.id.btn_clear)
    public Button                            mBtnClear;
    @BindView(R.id.btn_submit)
    public TextView                          mBtnSubmit;
    /**
     * From the "ScanType" extra; 1, 2, 3 and 27 each set a title and opeType in initData, and 3
     * turns on the order-quota checks.
     */
    public int                       scanType;
    public int                       distribute;
    public String                    opeType;
    /**
     * Codes entered for this batch; deleteScan only accepts codes found here, and the presenter's
     * query methods in initData fill it from stored data.
     */
    public List<String>              scannedCodes = new ArrayList<>();
    public OrderListBean.DataBean.RowsBean orderRowsBean;
    /**
     * Per bottle standard, the quantity the order asks for; filled only in the order flow
     * (bottleDeliverSelectMethod 15).
     */
    public Map<String, Integer>            requiredCountMap = new HashMap<>();
    /**
     * Per bottle standard, successful scans so far; raised in showOperationRecord, lowered in
     * deleteScan (never below 0), zeroed on clear.
     */
    public Map<String, Integer>            scannedCountMap = new HashMap<>();
    /**
     * Holds entryMode or deleteMode; every scan source checks it to pick entryScan or deleteScan.
     */
    public int                       scanMode = 0;
    public int entryMode  = 11;
    public int deleteMode  = 12;
    /**
     * Set only when the intent carries a bottle standard; a non-empty value makes
     * updateBottleCount show "done/required".
     */
    public String                    productId = "";
    public String                    bottleStandard;
    public String                    userCardId = "";
    public String                    userAddressId = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_bar_code;
    }

    @Override
    public BottleOperationPresenter createPresenter() {
        if (presenter == null) {
            presenter = new BottleOperationPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {
        // Reads the launch extras and picks one of three ways to restore earlier scans.
        Intent intent = getIntent();
        //根据运输单ID处理对应的数据
        String tranOrderId = intent.getStringExtra("tranOrderId");
        if (!TextUtils.isEmpty((tranOrderId))) {
            presenter.setTranOrderId(tranOrderId);
        }
        scanType = intent.getIntExtra("ScanType", 0);
        workerEmpCard = intent.getStringExtra("workerEmpCard");
        String vehicleNo = intent.getStringExtra("vehicleNo");
        if (OrgSession.isOrgTypeSix() && !TextUtils.isEmpty(vehicleNo)) {
            presenter.setLastHolderCode(vehicleNo);// 保存车辆的信息
        }

        // With no worker card or employee type in the intent, the logged-in user's values from
        // UserSession are used.
        if (workerEmpCard == null) {
            workerEmpCard = UserSession.getEmpCard();
        }
        empTypeCode = intent.getStringExtra("empTypeCode");
        if (empTypeCode == null) {
            empTypeCode = UserSession.getUserEmpTypeCode();
        }
        distribute = intent.getIntExtra("distribute", 0);
        int opeTypeExtCode = intent.getIntExtra("opeTypeExtCode", -1);
        if (-1 != opeTypeExtCode) {
            presenter.setOpeTypeExtCode(opeTypeExtCode);//保存当前的操作类型
        }
        // scanType 27 takes its title from the intent and uses opeType "5"; any other unlisted
        // scanType leaves the title empty and opeType null.
        String title = "";
        if (scanType == 3) { // 重瓶交付
            opeType = "3";
            String userCardNo = intent.getStringExtra("userCardNo");
            if (OrgSession.getIfMustUserCard() == 1 && scanState == 0 && "".equals(userCardNo)) {
                showResultMessage("请扫描用户卡");
            }
            title = "重瓶交付";
        } else if (scanType == 1) { //重瓶接收
            opeType = "1";
            title = "重瓶接收";
        } else if (scanType == 2) { //空瓶回收
            title = "空瓶回收";
            opeType = "2";
        } else if (scanType == 27) {
            title = getIntent().getStringExtra("title");
            opeType = "5";
        }
        mTitle.setText(String.valueOf(title));
        //  根据当前时间生成批次序号
        batchNo = String.valueOf(System.currentTimeMillis());
        int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
        // Order flow: a bottle quantity of "4" gives required 4, scanned 0; the scanned count is
        // then replaced by the number of rows the presenter counts for that batch and product.
        if (bottleDeliverSelectMethod == 15) {
            orderRowsBean = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra("orderRowsBean");
            OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean bottle = (OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean) intent.getSerializableExtra("bottleStandard");
            if (bottle != null) {
                bottleStandard = bottle.getAttributes();
                requiredCountMap.put(bottle.getAttributes(), Integer.parseInt(bottle.getQuantity()));
                scannedCountMap.put(bottle.getAttributes(), 0);
                productId = bottle.getId();
            }
            // Reuses the order's last batch number instead of the timestamp so scans made before
            // leaving the screen are found again.
            String orderBatchNo = presenter.queryLastBatchNo(String.valueOf(orderRowsBean.getId()));
            batchNo = orderBatchNo;
            if (bottle != null) {
                int count = (int) presenter.countBatchNo(orderBatchNo, productId);
                scannedCountMap.put(bottle.getAttributes(), count);
                productId = bottle.getId();
                presenter.setStandardId(bottle.getAttributeCodes());
            }
            // Refills scannedCodes from the order's stored batch, then showCheckoutMessage
            // rebuilds the visible rows from the local table.
            presenter.queryBatchNoAndQrCodes(String.valueOf(orderRowsBean.getId()),scanType,productId,scannedCodes);
            showCheckoutMessage(orderBatchNo);
        } else if (bottleDeliverSelectMethod == 16) {
            userCardId = getIntent().getStringExtra("userCardId");
            userAddressId = getIntent().getStringExtra("userAddressId");
            String bankBatchNo = presenter.queryUserCardBatchNo(String.valueOf(userCardId),String.valueOf(userAddressId),scanType,scannedCodes);
            batchNo = bankBatchNo;
        } else {
            // Without an order or user card, stored data is looked up by worker card and scanType
            // only.
            presenter.queryLocalData(workerEmpCard,scanType,"","","",scannedCodes);
        }
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initComponents() {
        // Views are bound here, so the view fields are null until this runs.
        ButterKnife.bind(this);
        // The screen always starts in entry mode with the entry button selected.
        scanMode = entryMode;
        mGasBottleEntry.setSelected(true);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OperationRecordAdapter(this);
        mRv.setAdapter(adapter);
        // The NfcTool instance is not kept; onResume and onPause use NfcTool's static members.
        new NfcTool(this);
    }

    @OnClick({R.id.btn_clear, R.id.btn_submit, R.id.gas_bottle_delete, R.id.gas_bottle_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                showClearDialog();
                break;
            case R.id.btn_submit:
                submitRecords();
                break;
            case R.id.gas_bottle_delete:
                // Delete mode can only be chosen once at least one code has been entered; entry
                // mode can always be chosen.
                if (scannedCodes.size() > 0) {
                    scanMode = deleteMode;
                    mGasBottleDelete.setSelected(true);
                    mGasBottleDelete.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
                    mGasBottleEntry.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
                    mGasBottleEntry.setSelected(false);
                } else {
                    showResultMessage(getString(R.string.entry_gas_info_empty));
                }
                break;
            case R.id.gas_bottle_entry:
                scanMode = entryMode;
                mGasBottleEntry.setSelected(true);
                mGasBottleEntry.setTextColor(ContextCompat.getColor(this, R.color.orange_FF5000));
                mGasBottleDelete.setSelected(false);
                mGasBottleDelete.setTextColor(ContextCompat.getColor(this, R.color.GRAY_66));
                break;
        }
    }

    public final void showClearDialog() {
        DialogUtils.showDialog(this, "确定", "取消", "是否清空", (dialog, which) -> {
            // On confirm, both lists are emptied, and the stored rows are deleted under the old
            // batchNo before a new timestamp batch replaces it; swapping these two steps would
            // delete from the new, empty batch.
            scannedCodes.clear();
            recordList.clear();
            presenter.deleteByBatchNo(batchNo);
            batchNo = String.valueOf(System.currentTimeMillis());
            presenter.deleteByOpeTypeAndEmpCard(workerEmpCard,scanType);
            adapter.setData(recordList);
            updateBottleCount();
            // In the order flow each standard's scanned count goes back to 0 while the required
            // counts stay, so the full quota can be scanned again.
            if (orderRowsBean != null) {
                Set<String> strings = scannedCountMap.keySet();
                Iterator<String> iterator = strings.iterator();
                while (iterator.hasNext()) {
                    scannedCountMap.put(iterator.next(), 0);
                }
            }
            dialog.dismiss();
        }, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    public final void submitRecords() {
        // When a "model" extra is present, submit only closes the screen.
        if (getIntent().getStringExtra("model") != null) {
            finish();
            return;
        }
        // An empty result for the batch is only submitted for scanType 3 deliveries of an order
        // (method 15), with the order id; with isBuyIns 1 the user must confirm first.
        String submitData = presenter.queryBottleIds(String.valueOf(batchNo));
        if ("".equals(submitData)) {
            if (scanType == 3) {
                int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
                if (bottleDeliverSelectMethod == 15) {
                    int isBuyIns = getIntent().getIntExtra("isBuyIns", 0);
                    if (isBuyIns == 1) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(this);
                        confirmDialog.setTitle("提示");
                        confirmDialog.setContent("该订单要求交付带标签气瓶,是否继续交付？");
                        confirmDialog.setConfirmListener(dialog -> {
                            // 这里处理提交数据
                            showLoading("");
                            presenter.confirmOperationRecord(String.valueOf(batchNo), submitData, submitExtra, orderRowsBean.getId(), opeType);
                            dialog.dismiss();
                        });
                        confirmDialog.show();
                    } else {
                        showLoading("");
                        String orderId = orderRowsBean.getId();
                        presenter.confirmOperationRecord(String.valueOf(batchNo), submitData, submitExtra, orderId,opeType);
                    }
                }
            } else {
                showResultMessage("没有需要提交的气瓶");
            }
        } else {
            // With ids present, the batch is submitted without an order id.
            presenter.confirmOperationRecord(String.valueOf(batchNo), submitData, submitExtra, "",opeType);
        }
    }

    /**
     * Key under which scans are stored locally and submitted; set in initData, replaced by
     * showCheckoutMessage when non-empty, and renewed by clear.
     */
    public String batchNo;
    @Override
    public void showCheckoutMessage(String batchNo) {
        // An empty batch number is ignored and leaves the current batch and rows as they are.
        if (!"".equals(batchNo)) {
            this.batchNo = batchNo;
            // Rows come from the local table for this batch and scanType and are appended to
            // recordList, which is not cleared first.
            List<GasBottleInfoTable> gasBottleInfoTableList = GasBottleDaoOpen.queryRecordDataByBatchNoAndScanType(batchNo, String.valueOf(scanType));
            if (gasBottleInfoTableList != null) {
                for (int i = 0; i < gasBottleInfoTableList.size(); i++) {
                    GasBottleInfoTable dao = gasBottleInfoTableList.get(i);
                    AppOperationRecordBean AppOperationRecordBean = new AppOperationRecordBean();
                    AppOperationRecordBean.setMsg(dao.getMsg());
                    AppOperationRecordBean.setQrCode(dao.getQrCode());
                    AppOperationRecordBean.setSuccess(dao.getSuccess());
                    AppOperationRecordBean.DataBean dataBean = new AppOperationRecordBean.DataBean();
                    dataBean.setBottleId(dao.getBottleId());
                    dataBean.setBottleStandard(dao.getBottleStandard());
                    dataBean.setEnterpriseSteelNo(dao.getEnterpriseSteelNo());
                    dataBean.setLabelNo(dao.getLabelNo());
                    dataBean.setNature(dao.getNature());
                    dataBean.setSource(dao.getSource());
                    AppOperationRecordBean.setData(dataBean);
                    recordList.add(AppOperationRecordBean);
                }
                updateBottleCount();
                adapter.setData(recordList);
            }
        }
    }

    public final void removeRecord(String code) {
        // Matches the code case-insensitively and removes only the first matching row; the count
        // is redrawn even when nothing matched.
        for (int i = 0; i < recordList.size(); i++) {
            if (code.equalsIgnoreCase(recordList.get(i).getQrCode())) {
                recordList.remove(i);
                adapter.setData(recordList);
                break;
            }
        }
        updateBottleCount();
    }

    public String submitExtra = "";
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Tags reach this method through the foreground dispatch turned on in onResume; the
            // tag text is used as the card id.
            String cardId = NfcTool.readTagText(intent);
            if (TextUtils.isEmpty(cardId)) {
                showToast("NFC解码失败");
                return;
            }
            if (scanMode == entryMode) {
                // An empty scanCode makes entryScan and deleteScan fall back to the card id.
                entryScan("", cardId);
            } else {
                deleteScan("", cardId);
            }
        } catch (Exception e) {
            // Any failure while reading or handling the tag only shows the same decode-failure
            // toast.
            showToast("NFC解码失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Foreground dispatch may only be active while the activity is resumed, so it is enabled
        // here and disabled again in onPause.
        if (NfcTool.nfcAdapter != null) {
            NfcTool.nfcAdapter.enableForegroundDispatch(this, NfcTool.pendingIntent, NfcTool.intentFilters, NfcTool.techLists);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        if (NfcTool.nfcAdapter != null) {
            NfcTool.nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public void showOperationRecordList(AppOperationRecordBean appOperationRecordBean) {
        // Presenter callback: the row with this record's code is taken off the screen.
        removeRecord(appOperationRecordBean.getQrCode());
    }

    @Override
    public void onScanError(int code, String scanRecord) {
        // Scanned text is routed here by scanMode exactly like NFC input, with an empty card id.
        if (scanMode == entryMode) {
            entryScan(scanRecord, "");
        } else {
            deleteScan(scanRecord, "");
        }
    }

    /* 扫描事件 */
    public final void entryScan(String scanCode, String cardId) {
        String code = "";
        if (TextUtils.isEmpty(scanCode)) {
            code = cardId;
        } else {
            code = scanCode;
        }
        if (!adapter.getCodes().contains(code)) {
            Log.d("111", "----->扫描成功！");
            scannedCodes.add(code);
            AppOperationRecordBean operationRecordBean = new AppOperationRecordBean();
            operationRecordBean.setQrCode(code);
            // A placeholder row holding only the code is shown at once; showOperationRecord later
            // replaces it with the presenter's result.
            adapter.addRecord(operationRecordBean);
            recordList.add(operationRecordBean);
            // scanCode and cardId are passed separately, so one of them is empty; the order id is
            // "" when there is no order.
            presenter.addOperationRecordForOrder(batchNo,workerEmpCard,empTypeCode,opeType,scanCode,"",cardId,String.valueOf(distribute),orderRowsBean!=null?orderRowsBean.getId():"",userCardId,userAddressId,0,0);
        } else {
            showToast("重复");
        }
    }

    public final void deleteScan(String scanCode, String cardId) {
        String scanRecord = "";
        if (TextUtils.isEmpty(scanCode)) {
           scanRecord = cardId;
        } else {
           scanRecord = scanCode;
        }
        // Only codes in scannedCodes can be deleted; others show a not-entered toast.
        if (scannedCodes.contains(scanRecord)) {
            //移除当前的气瓶信息
            scannedCodes.remove(scanRecord);
            // When a stored row exists for this code and batch, a delete record is written and, in
            // the order flow, its standard's count drops by one, clamped so 1 becomes 0 and 0
            // stays 0; the screen row itself is not removed here.
            GasBottleInfoTable gasBottleInfo = presenter.takeRecord(scanRecord,String.valueOf(batchNo));
            if (gasBottleInfo != null) {
                //删除本地记录
                presenter.addDeleteRecord(batchNo, gasBottleInfo.getBottleId(), scanRecord,scanType);
                if (orderRowsBean != null) {
                    if (scannedCountMap.containsKey(gasBottleInfo.getBottleStandard())) {
                        scannedCountMap.put(gasBottleInfo.getBottleStandard(), scannedCountMap.get(gasBottleInfo.getBottleStandard()) - 1 > 0 ? scannedCountMap.get(gasBottleInfo.getBottleStandard()) - 1 : 0);
                    }
                }
            } else {
                //不存在气瓶信息,直接扫描移除当前的气瓶信息
                removeRecord(scanRecord);
            }
        } else {
            showToast("该气瓶信息未录入");
        }
    }

    @Override
    public void showOperationRecord(AppOperationRecordBean appOperationRecordBean) {
        // Presenter result for one scan. With no data, only the message is copied to the row and
        // shown, and nothing is saved.
        String msg;
        if (appOperationRecordBean.getData() != null) {
            if (scanType == 1) {
                msg=appOperationRecordBean.getMsg();
                // For scanType 1, a message containing this phrase sends the bottle to
                // presenter.filling instead of updating and saving the row.
                if (msg.contains("不允许录入空瓶")) {
                    presenter.filling(appOperationRecordBean.getQrCode(), appOperationRecordBean.getZzCode());
                }else{
                    updateRecord(appOperationRecordBean);
                    saveScanRecord(appOperationRecordBean);
                }
            } else if (3 == scanType) {
                // Order quota check: with required 2 and scanned 1, a successful bottle raises
                // scanned to 2 and is saved; the next one fails 2 < 2, is marked failed and is not
                // saved.
                if (orderRowsBean != null) {
                    String bottleStandard = appOperationRecordBean.getData().getBottleStandard();
                    if (appOperationRecordBean.isSuccess()) {
                        if (requiredCountMap.containsKey(bottleStandard)) {
                            if (scannedCountMap.get(bottleStandard) != null
                                    && scannedCountMap.get(bottleStandard) < requiredCountMap.get(bottleStandard)) {
                                scannedCountMap.put(bottleStandard, (scannedCountMap.get(bottleStandard)) + 1);
                                updateRecord(appOperationRecordBean);
                                saveScanRecord(appOperationRecordBean);
                            } else {
                                appOperationRecordBean.setSuccess(false);
                                appOperationRecordBean.setMsg("该气瓶规格已满足订单要求");
                                updateRecord(appOperationRecordBean);
                                showToast("该气瓶规格已满足订单要求");
                            }
                        } else {
                            appOperationRecordBean.setSuccess(false);
                            appOperationRecordBean.setMsg("该气瓶规格不符合订单要求");
                            updateRecord(appOperationRecordBean);
                            showToast("该气瓶规格不符合订单要求");
                        }
                    } else {
                        // Failed results are shown and saved as they came back, with no quota
                        // change.
                        updateRecord(appOperationRecordBean);
                        saveScanRecord(appOperationRecordBean);
                    }
                } else {
                    updateRecord(appOperationRecordBean);
                    saveScanRecord(appOperationRecordBean);
                }
            } else {
                updateRecord(appOperationRecordBean);
                saveScanRecord(appOperationRecordBean);
            }
        } else {// data is null
            updateRecord(appOperationRecordBean);
            showToast(appOperationRecordBean.getMsg());
        }
    }

    public final void saveScanRecord(AppOperationRecordBean record) {
        // Null user card or address ids are sent as empty strings; the order id is "" when there
        // is no order.
        presenter.saveBottleRecord(record,workerEmpCard,record.getQrCode(),String.valueOf(batchNo),orderRowsBean==null?"": orderRowsBean.getId(),userCardId==null?"":userCardId,userAddressId==null?"":userAddressId,productId,scanType);
    }

    @Override
    public void showCheckoutInfo(ApiResult mApiResult) {
        String msg;
        // On success the lists are emptied, RESULT_OK is set and the screen closes; on failure
        // everything stays so the user can submit again.
        if (mApiResult.isSuccess()) {
            msg = "提交成功";
            showToast(msg);
            scannedCodes.clear();
            recordList.clear();
            adapter.setData(recordList);
            if (getIntent().getIntExtra("ScanType", 0) == 3) {
                int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
                // Order deliveries post a refresh event for the order list instead of deleting
                // local rows by worker card and scanType.
                if (bottleDeliverSelectMethod == 15) {
                    RxBus.getInstance().post("refreshOrderList", "3");
                } else {
                    presenter.deleteByOpeTypeAndEmpCard(workerEmpCard,getIntent().getIntExtra("ScanType", 0));
                }
            } else {
                presenter.deleteByOpeTypeAndEmpCard(workerEmpCard,getIntent().getIntExtra("ScanType", 0));
            }
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            msg = mApiResult.getMsg();
            showToast(msg);
        }
    }

    public final void updateRecord(AppOperationRecordBean bean) {
        // Finds the first row whose code matches case-insensitively; a result with data replaces
        // the row, and one without data only updates its message.
        String qrCode = bean.getQrCode();
        for (int i = 0; i < recordList.size(); i++) {
            if (recordList.get(i).getQrCode().equalsIgnoreCase(qrCode)) {
                if (bean.getData() == null) {
                    if (bean.getMsg() != null) {
                        recordList.get(i).setMsg(bean.getMsg());
                    }
                } else {
                    recordList.set(i, bean);
                    adapter.setData(recordList);
                }
                break;
            }
        }
        // The list is redrawn and the count recomputed even when no row matched.
        adapter.notifyDataSetChanged();
        updateBottleCount();
    }

    public final void updateBottleCount() {
        // Counts rows whose isSuccess is true; placeholder rows count only if their record reports
        // success.
        int successNum = 0;
        for (int i = 0; i < recordList.size(); i++) {
            if (recordList.get(i).isSuccess()) {
                successNum++;
            }
        }
        mBottleCount.setText(String.valueOf(successNum));
        // For scanType 3 with a product, shows "done/required", e.g. 3 successes against a
        // quantity of 5 reads "3/5" with the 3 in green.
        if (scanType == 3) {
            if (!TextUtils.isEmpty(productId)) {
                mBottleCount.setText(Html.fromHtml("<font color='#59CF42'>" + String.valueOf(successNum) + "</font>/" + requiredCountMap.get(bottleStandard)));
            }
        }
    }

    @Override
    public void showCheckoutStatus(String qrCode, String msg) {
        // Presenter callback: records the code and message under the current batch, without order
        // or user ids.
        presenter.addOperationRecordForOrder(batchNo,workerEmpCard,empTypeCode,opeType,qrCode,msg,"",String.valueOf(distribute),"","","",0,0);
    }

    @Override
    public void showCheckoutBottle(CheckoutBottleBean bean, String msg) {
    }
}
