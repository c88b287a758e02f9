/*
 * Runs a bottle-scanning screen: each scanned code is checked against the count limits, added to
 * an in-memory list and passed to the presenter. The presenter answers through the CheckoutView
 * callbacks, which fill in, confirm or drop each row. initView reads intent extras to configure
 * the presenter, picks the operation code and title, and chooses the batch id, which is either a
 * timestamp or one looked up locally. scannedCodes, records and the adapter are changed together:
 * codes are added by addScanRecord or addScanToPool, rows are replaced by updateRecord and removed
 * by removeRecordByCode, and the success count is recounted from records each time. An
 * entry/delete mode set by the two tab buttons decides whether a scan adds or removes a code, and
 * submit sends the current batch's bottle ids for confirmation.
 */
package com.zalviro.cloudapp.mvp.circulation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.base.ApiResult;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.DialogUtils;
import app.bottle.adapter2.OperationRecordAdapter;
import app.bottle.register.presenter.BottleOperationPresenter;
import app.main.view.CheckoutView;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter results arrive through the CheckoutView methods. onScanError is the entry point for
 * every scanned code, not only for failed scans.
 */
public class PDAScanCodeActivity extends BaseActivity<BottleOperationPresenter> implements CheckoutView {

    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.titleRl)
    public RelativeLayout mTitleRl;
    @BindView(R.id.gas_bottle_entry)
    public Button mGasBottleEntry;
    @BindView(R.id.bottleCount)
    public TextView mBottleCount;
    @BindView(R.id.gas_bottle_delete)
    public Button mGasBottleDelete;
    @BindView(R.id.top_tab_ll)
    public LinearLayout mTopTabLl;
    @BindView(R.id.rv)
    public RecyclerView mRv;
    @BindView(R.id.btn_clear)
    public Button mBtnClear;
    @BindView(R.id.btn_submit)
    public TextView mBtnSubmit;
    /**
     * Rows shown in the list, kept in step with scannedCodes. refreshCount counts only the rows
     * whose isSuccess is true.
     */
    public List<AppOperationRecordBean> records = new ArrayList<>();
    /**
     * Both of these fall back to the session values in initView when the intent does not carry
     * them.
     */
    public String workerEmpCard = "";
    public String empTypeCode = "";
    /**
     * A code is held at most once, because both add paths check contains first. The size of this
     * list is what the 30-code cap and residueCount are tested against.
     */
    public List<String> scannedCodes = new ArrayList<>();  //已扫瓶码集合池
    public OperationRecordAdapter recordAdapter;     //气瓶列表展示
    /**
     * Besides 1 and 2, the code also branches on 3 (checkout and the holder check) and 27 (title
     * taken from the intent, opCode "5").
     */
    public int scanType;  //接收气瓶=1 空瓶回收=2
    public int distribute;
    public String opCode;  //操作类型（ 接瓶=1 空瓶回收=2）
    /**
     * When this is non-empty, scans go through addScanToPool and presenter.checkoutBottle instead
     * of addScanRecord.
     */
    public String scanPoolId;

    /**
     * Holds modeEntry or modeDelete once initComponents has run; onScanError acts on neither
     * value.
     */
    public int currentMode = 0;
    public int modeEntry = 11;
    public int modeDelete = 12;
    public String workerCardAddress = "";
    /**
     * Groups the local records of one scanning session. It starts as a millisecond timestamp, may
     * be replaced by a locally stored batch number, and gets a new timestamp after a clear.
     */
    public String batchId;
    public String userCardId = "";
    public String userAddressId = "";
    public String shipOrderId = "";
    /**
     * -1 means no limit. For example, with 5 only five codes are accepted, and the sixth scan
     * shows the pool-full message.
     */
    public int residueCount = -1;  //调拨单可接收的气瓶数量


    @Override
    public BottleOperationPresenter createPresenter() {
        if (presenter == null) {
            presenter = new BottleOperationPresenter();
        }
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initComponents() {
        // Views must be bound before they are used. The screen starts in entry mode with the entry
        // tab selected.
        ButterKnife.bind(this);
        currentMode = modeEntry;
        mGasBottleEntry.setSelected(true);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new OperationRecordAdapter(this);
        mRv.setAdapter(recordAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_bar_code;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        scanType = intent.getIntExtra("ScanType", 0);  //扫码类型（ 接收气瓶=1 空瓶回收=2）
        //扫码池ID
        scanPoolId = intent.getStringExtra("scanPoolId");
        String lastHolderCode = intent.getStringExtra("lastHolderCode");
        String tranOrderId = intent.getStringExtra("tranOrderId");
        int opeTypeExtCode = intent.getIntExtra("opeTypeExtCode", -1);
        // -1 is the default for a missing extra, so in that case the presenter keeps its own
        // value.
        if (-1 != opeTypeExtCode) {
            presenter.setOpeTypeExtCode(opeTypeExtCode);
        }
        residueCount = intent.getIntExtra("residueCount", -1);
        if (!TextUtils.isEmpty(lastHolderCode)) {
            presenter.setLastHolderCode(lastHolderCode);
        }
        if (!TextUtils.isEmpty(scanPoolId)) {
            presenter.setScanPoolId(scanPoolId);
        }
        if (!TextUtils.isEmpty(tranOrderId)) {
            presenter.setTranOrderId(tranOrderId);
        }

        String title = "";
        // Only null triggers the session fallback, so an empty-string extra is kept as it is.
        workerEmpCard = getIntent().getStringExtra("workerEmpCard");      //员工卡号
        if (workerEmpCard == null) {
            workerEmpCard = UserSession.getUserEmpId();
        }
        empTypeCode = getIntent().getStringExtra("empTypeCode");               //员工类型
        if (empTypeCode == null) {
            empTypeCode = UserSession.getUserEmpTypeCode();
        }
        distribute = getIntent().getIntExtra("distribute", 0);
        // Maps the scan type to a title and opCode. Any other scan type leaves the title empty and
        // opCode unset.
        if (scanType == 1) {
            title = "重瓶接收";  //标题
            opCode = "1";  //操作类型（ 接瓶=1 空瓶回收=2）
        } else if (scanType == 2) {
            title = "空瓶回收";  //标题
            opCode = "2";  //操作类型（ 接瓶=1 空瓶回收=2）
        } else if (scanType == 27) {
            title = getIntent().getStringExtra("title");
            opCode = "5";
        }
        // String.valueOf turns a null title (type 27 without a "title" extra) into the text
        // "null".
        mTitle.setText(String.valueOf(title));

        // Default batch id; the two branches below may replace it.
        batchId = String.valueOf(System.currentTimeMillis());

        int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
        // Method 15 loads the rows stored under the current batch id through showCheckoutMessage.
        if (bottleDeliverSelectMethod == 15) {
            showCheckoutMessage(batchId);

        } else if (bottleDeliverSelectMethod == 16) {
            userCardId = getIntent().getStringExtra("userCardId");
            userAddressId = getIntent().getStringExtra("userAddressId");
            //根据用户卡ID和用户地址ID查询批次号
            batchId = presenter.queryUserCardBatchNo(userCardId + "", userAddressId + "", scanType, scannedCodes);
        } else {
            // Any other method asks the presenter to restore this worker's local data for the scan
            // type into scannedCodes.
            presenter.queryLocalData(workerEmpCard, scanType, "", "", "", scannedCodes);
        }

    }

    @Override
    public void showOperationRecord(AppOperationRecordBean data) {
        if (null != data.getData()) {  //扫瓶成功
            if (scanType == 1) {
                if (data.getMsg().contains("不允许录入空瓶")) {
                    presenter.filling(data.getQrCode(), data.getZzCode());

                } else {  //更新列表并保存记录
                    updateRecord(data);
                    uploadRecord(data);
                }
            } else if (3 == scanType) {
                updateRecord(data);
                uploadRecord(data);
            } else {
                if (101 == data.getCode()) {
                    //101 代表持有者不一致，弹出弹窗提示是否强制接收
                    updateRecord(data);
                    showReceiveConfirm("该气瓶上一环节的持有者与指定人不一致,是否强制接收", data.getQrCode(), "");
                } else {
                    updateRecord(data);
                    uploadRecord(data);
                }
            }
        } else {  //扫瓶错误
            updateRecord(data);
            showToast(data.getMsg());
        }
    }

    @Override
    public void showOperationRecordList(AppOperationRecordBean data) {
        removeRecordByCode(data.getQrCode());
    }

    @Override
    public void showCheckoutInfo(ApiResult data) {
        if (data.isSuccess()) {
            showToast("提交成功");
            scannedCodes.clear();
            records.clear();
            recordAdapter.setData(records);
            if (getIntent().getIntExtra("ScanType", 0) == 3) {
                int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
                if (bottleDeliverSelectMethod == 15) {
                    RxBus.getInstance().post("refreshOrderList", "3");
                } else {
                    presenter.deleteByOpeTypeAndEmpCard(workerEmpCard, getIntent().getIntExtra("ScanType", 0));
                }
            } else {
                presenter.deleteByOpeTypeAndEmpCard(workerEmpCard, getIntent().getIntExtra("ScanType", 0));
            }
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void showCheckoutMessage(String scanMsg) {
        if (!"".equals(scanMsg)) {
            batchId = scanMsg;
            List<GasBottleInfoTable> list = GasBottleDaoOpen.queryRecordData(scanMsg);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    GasBottleInfoTable item = list.get(i);
                    AppOperationRecordBean recordBean = new AppOperationRecordBean();
                    recordBean.setMsg(item.getMsg());
                    recordBean.setQrCode(item.getQrCode());
                    recordBean.setSuccess(item.getSuccess());
                    AppOperationRecordBean.DataBean bean = new AppOperationRecordBean.DataBean();
                    {
                        bean.setBottleId(item.getBottleId());
                        bean.setBottleStandard(item.getBottleStandard());
                        bean.setEnterpriseSteelNo(item.getEnterpriseSteelNo());
                        bean.setLabelNo(item.getLabelNo());
                        bean.setNature(item.getNature());
                        bean.setSource(item.getSource());
                    }
                    recordBean.setData(bean);
                    records.add(recordBean);
                }
                recordAdapter.setData(records);
            }
        }
    }

    @Override
    public void showCheckoutStatus(String qrCode, String resultMsg) {
        presenter.addOperationRecordForOrder(batchId, workerEmpCard, empTypeCode, opCode,
                qrCode, resultMsg, "", distribute + "", "",
                "", "", 0, 0);
    }

    @Override
    public void showCheckoutBottle(CheckoutBottleBean data, String qrCode) {
        if (data.isSuccess()) {
            CheckoutBottleBean.DataBean dataBean = data.getData();
            if (dataBean.getOpType() == 0) {
                presenter.addOperationRecord(String.valueOf(batchId), opCode, "", "", "",
                        qrCode, "", "", 0, workerEmpCard, empTypeCode, distribute, 0);
            } else {
                presenter.setPoolOpType(dataBean.getOpType() + "");
                presenter.addOperationRecord(String.valueOf(batchId), opCode, "", "", "",
                        qrCode, "", "", 0, workerEmpCard, empTypeCode, distribute, 0);
            }
        } else {
            showToast(data.getMsg());
        }
    }

    /**
     * Confirming resends the code with a final flag of 1, where every other call site passes 0.
     * Cancelling only closes the dialog and leaves the row as updated.
     */
    public final void showReceiveConfirm(final String msg, final String qrCode, final String zzCode) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContent(msg);
        dialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                presenter.addOperationRecord(String.valueOf(batchId), opCode, "", "", "",
                        qrCode, zzCode, "", 0, workerEmpCard, empTypeCode, distribute, 1);
            }
        });
        dialog.setCancelListener(new ConfirmListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.btn_clear, R.id.btn_submit, R.id.gas_bottle_delete, R.id.gas_bottle_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                clearScanned();
                break;
            case R.id.btn_submit:
                submitRecords();
                break;
            case R.id.gas_bottle_delete:
                if (scannedCodes.size() > 0) {
                    currentMode = modeDelete;
                    mGasBottleDelete.setSelected(true);
                    mGasBottleDelete.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.orange_FF5000));
                    mGasBottleEntry.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.GRAY_66));
                    mGasBottleEntry.setSelected(false);
                } else {
                    showResultMessage(getString(R.string.entry_gas_info_empty));
                }
                break;
            case R.id.gas_bottle_entry:
                currentMode = modeEntry;
                mGasBottleEntry.setSelected(true);
                mGasBottleEntry.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.orange_FF5000));
                mGasBottleDelete.setSelected(false);
                mGasBottleDelete.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.GRAY_66));
                break;
        }
    }

    @Override
    public void onScanError(int typeState, String qrcode) {
        if (currentMode == modeEntry) {
            if (residueCount != -1 && scannedCodes.size() >= residueCount) {
                showResultMessage("已达到调拨池最大气瓶数量");
                return;
            }
            if (scannedCodes.size() >= 30) {
                showResultMessage("单次提交不能超过30条");
            } else {
                if (!TextUtils.isEmpty(scanPoolId)) {
                    addScanToPool(qrcode);
                } else {
                    addScanRecord(qrcode);
                }
            }
        } else if (currentMode == modeDelete) {
            removeScannedCode(qrcode);
        }
    }


    /**
     * Adds a placeholder row that holds only the code, then asks the presenter to check it against
     * the pool. showCheckoutBottle and showOperationRecord later fill the row in.
     */
    public final void addScanToPool(String code) {
        if (!scannedCodes.contains(code)) {
            Log.d("111", "----->扫描成功！");
            scannedCodes.add(code);
            AppOperationRecordBean item = new AppOperationRecordBean();
            item.setQrCode(code);
            recordAdapter.addData(item);
            records.add(item);
            presenter.checkoutBottle(scanPoolId, code);
        } else {
            showToast("重复");
        }
    }

    /**
     * Same placeholder flow as addScanToPool, but the code is recorded directly, with an empty
     * result message and the user card and address.
     */
    public final void addScanRecord(String scanResult) {
        if (!scannedCodes.contains(scanResult)) {
            Log.d("111", "----->扫描成功！");
            scannedCodes.add(scanResult);
            AppOperationRecordBean item = new AppOperationRecordBean();
            item.setQrCode(scanResult);
            recordAdapter.addData(item);
            records.add(item);
            presenter.addOperationRecordForOrder(batchId, workerEmpCard, empTypeCode, opCode, scanResult, "",
                    "", distribute + "", "", userCardId, userAddressId, 0, 0);
        } else {
            showToast("重复");
        }
    }

    //更新扫瓶成功的数量
    public final void refreshCount() {
        int successCount = 0;
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).isSuccess()) {
                successCount++;
            }
        }
        mBottleCount.setText(String.valueOf(successCount));
    }

    //移除扫描列表当前的扫瓶信息
    public final void removeRecordByCode(String qrCode) {
        for (int i = 0; i < records.size(); i++) {
            if (qrCode.equalsIgnoreCase(records.get(i).getQrCode())) {
                records.remove(i);
                recordAdapter.setData(records);
                break;
            }
        }
        refreshCount();
    }

    //重置扫瓶记录
    public final void updateRecord(AppOperationRecordBean newData) {
        String qrCode = newData.getQrCode();
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getQrCode().equalsIgnoreCase(qrCode)) {
                if (newData.getData() == null)
                    return;
                records.set(i, newData);
                recordAdapter.setData(records);
                break;
            }
        }
        refreshCount();
    }

    //保存扫码记录
    public final void uploadRecord(AppOperationRecordBean recordBean) {
        presenter.saveBottleRecord(recordBean, workerEmpCard, recordBean.getQrCode(), String.valueOf(batchId),
                "", userCardId != null ? userCardId : "", userAddressId != null ? userAddressId : "", workerCardAddress, scanType);
    }

    //移除扫码结果
    public final void removeScannedCode(String qrCode) {
        if (scannedCodes.contains(qrCode)) {
            scannedCodes.remove(qrCode);
            GasBottleInfoTable record = presenter.takeRecord(qrCode, String.valueOf(batchId));
            if (null != record) {
                presenter.addDeleteRecord(batchId, record.getBottleId(), qrCode, scanType);
            } else {
                removeRecordByCode(qrCode);
            }
        } else {
            showToast("该气瓶信息未录入");
        }
    }

    //清空扫码结果
    public final void clearScanned() {
        if (scannedCodes.size() > 0) {
            DialogUtils.showDialog(this, "确定", "取消", "是否清空",
                    (dialog, which) -> {
                        scannedCodes.clear();
                        records.clear();
                        presenter.deleteByBatchNo(batchId);
                        batchId = String.valueOf(System.currentTimeMillis());
                        presenter.deleteByOpeTypeAndEmpCard(workerEmpCard, scanType);
                        recordAdapter.setData(records);
                        refreshCount();
                        dialog.dismiss();
                    }, (dialog, which) -> dialog.dismiss());
        } else {
            showToast("已扫气瓶为空");
        }
    }

    //提交扫码结果
    public final void submitRecords() {
        if (getIntent().getStringExtra("model") != null) {
            finish();
            return;
        }
        String bottleIds = presenter.queryBottleIds(String.valueOf(batchId));
        presenter.confirmOperationRecord(String.valueOf(batchId), bottleIds, shipOrderId, "", opCode);
    }

}
