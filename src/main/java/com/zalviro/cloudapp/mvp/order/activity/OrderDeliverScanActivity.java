/*
 * Runs a continuous camera scan of gas bottle codes for one batch, in either entry or delete mode.
 * Each decoded code arrives in onResult, which may hand it to the user-card check, strips a fixed
 * address prefix, and passes it to the presenter through submitEntry or deleteScannedBottle. The
 * presenter's callbacks (showOperationRecord, showLoadError, showRecordResult and the error
 * callbacks) update scannedCodes, the per-standard counts and the on-screen total. batchNo,
 * scannedCodes, standardLimits and standardCounts are shared state, seeded in initView from the
 * intent extras and the presenter's stored records.
 */
package com.zalviro.cloudapp.mvp.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.activity.DeliverGasBottleActivity;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.ApiResult;
import app.base.OrgSession;
import app.base.UserSession;
import app.util2.CodeDecodeUtil;
import app.util2.DialogUtils;
import app.util2.SoundPlayer;
import app.delivery.presenter.BottleOperationPresenter;
import mvp.view.contract.AppRecordView;
import com.orhanobut.logger.Logger;
import app.camera.preview.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 连续扫瓶界面
 */

public class OrderDeliverScanActivity extends BaseActivity<BottleOperationPresenter> implements ResultListener, AppRecordView {

    @BindView(R.id.gas_bottle_delivery_scanner)
    public ScannerView mGasBottleDeliveryScanner;
    /**
     * Filled only when selectMethod is 16; otherwise both stay null, and String.valueOf in
     * submitRecord then turns them into the text "null".
     */
    public String userCardId;
    public String userAddressId;
    /**
     * Starts at 0, matching neither mode, until initComponents sets entryMode; onResult acts only
     * on 11 or 12, so a scan made in mode 0 beeps and does nothing else.
     */
    public int currentMode = 0;
    public int entryMode = 11;
    public int deleteMode = 12;
    /**
     * Stays "" unless order mode receives a bottleStandard extra; it is the order filter passed to
     * getBatchNoCount and the presenter queries.
     */
    public String orderId = "";
    /**
     * 客户信息
     */
    public OrderListBean.DataBean.RowsBean orderRowsBean;

    /**
     * 上一个页面扫描种类 2：空瓶回收，3：实瓶交付
     */
    public int scanType;
    /**
     * 上一个页面交付方式
     */

    public int selectMethod;

    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.gas_bottle_entry)
    public TextView mGasBottleEntry;
    @BindView(R.id.gas_bottle_delete)
    public TextView mGasBottleDelete;
    @BindView(R.id.gas_bottle_info_tv)
    public TextView mGasBottleInfoTv;
    @BindView(R.id.gas_bottle_delivery_scan_number)
    public TextView mGasBottleDeliveryScanNumber;
    @BindView(R.id.gas_bottle_delivery_get_into_delivery)
    public Button mGasBottleDeliveryGetIntoDelivery;
    @BindView(R.id.gas_bottle_delivery_submission)
    public TextView mGasBottleDeliverySubmission;
    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    /*批次号*/
    public String batchNo;

    public int cardReadState = 0;// 读取用户卡状态。0 未读取，1 读取用户卡成功
    public boolean waitingUserCard = false;//等待读取用户卡
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    /**
     * 标准规定钢瓶个数作为判断依据
     */
    public Map<String, Integer> standardLimits = new HashMap<>();
    /**
     * Bottles accepted so far per standard, checked against standardLimits in showOperationRecord;
     * changed only when orderRowsBean is non-null.
     */
    public Map<String, Integer> standardCounts = new HashMap<String, Integer>();

    /**
     * Guards against duplicate entry, decides whether delete mode can be chosen, and caps one
     * batch at 30 codes.
     */
    public List<String> scannedCodes = new ArrayList<String>(); // 已扫描的二维码

    @Override
    public BottleOperationPresenter createPresenter() {
        if (presenter == null) {
            presenter = new BottleOperationPresenter();
        }
        return presenter;
    }

    /**
     * 保存气瓶操作记录
     */
    public final void submitRecord(AppOperationRecordBean bottleData, String qrCode) {

        // Read from the same extra as selectMethod, so both give the same branch.
        int method = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);

        // orderRowsBean must be non-null on this branch, or getId throws.
        if (method == 15) {//按订单保存
            presenter.saveBottleData(bottleData, String.valueOf(batchNo), String.valueOf(orderRowsBean.getId()), orderRowsBean.getCustomerId(), "", "", orderId, scanType);
        } else if (method == 16) {// 按用户卡保存
            presenter.saveBottleData(bottleData, String.valueOf(batchNo), "", String.valueOf(userCardId), String.valueOf(userAddressId), "", "", scanType);
        } else {
            // Any other method saves with only the batch number and scan type.
            presenter.saveBottleData(bottleData, String.valueOf(batchNo), "", "", "", "", "", scanType);
        }
    }

    /**
     * 处理气瓶录入结果
     */
    public final void handleRecordResult(AppOperationRecordBean bean) {
        // On success the QR code is added to scannedCodes once; success and failure both go on to
        // submitRecord and the display update. The bottle line shows label, nature, standard and
        // steel number, with "-" when the steel number is null.
        AppOperationRecordBean.DataBean values = bean.getData();
        if (!bean.isSuccess()) {
            showToast(bean.getMsg());
        } else { //录入成功
            if (!scannedCodes.contains(values.getQrCode())) {
                scannedCodes.add(values.getQrCode());
            }
            showToast("录入成功");
        }
        submitRecord(bean, values.getQrCode());
        mGasBottleInfoTv.setText(values.getLabelNo() + "   " + values.getNature() + "   " +
                values.getBottleStandard() + "   " + (values.getEnterpriseSteelNo() == null ? "-" : values.getEnterpriseSteelNo()));
        // The total comes from the presenter's stored records for batchNo and orderId, not from
        // scannedCodes.size().
        mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getBatchNoCount(batchNo, orderId)));
        scheduleScanResume();
    }

    /**
     * 删除已录入的气瓶
     */
    public final void deleteScannedBottle(final String content) {
        // Only codes in scannedCodes can be deleted. scannedCodes is not changed here;
        // showLoadError removes the code it is given.
        if (scannedCodes.contains(content)) {
            GasBottleInfoTable gasBottleInfoTable = presenter.queryAndDeleteRecord(content, String.valueOf(batchNo));
            // Refreshed before the null check, so the total updates even when no stored record was
            // found.
            mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getBatchNoCount(batchNo, orderId)));
            if (gasBottleInfoTable == null) {
                return;
            }
            presenter.deleteBottleRecord(batchNo, gasBottleInfoTable.getBottleId(), content, scanType);


            /*删除已录的气瓶后减少该规格的数量*/
            if (orderRowsBean != null) {
                String bottleStand = gasBottleInfoTable.getBottleStandard();
                if (standardCounts.containsKey(bottleStand)) {
                    // For example, a standard counted at 2 drops to 1, which frees one slot for
                    // the limit check in showOperationRecord.
                    standardCounts.put(bottleStand, standardCounts.get(bottleStand) - 1);

                }
            }
        } else {
            showResultMessage("该气瓶信息未录入");
            scheduleScanResume();
        }
    }

    @OnClick({R.id.left_break_tv, R.id.gas_bottle_entry, R.id.gas_bottle_delete, R.id.gas_bottle_delivery_get_into_delivery, R.id.gas_bottle_delivery_submission, R.id.title_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv://点击打开历史记录
                Intent intent = new Intent(this, DeliverGasBottleActivity.class);
                intent.putExtra("batchNo", String.valueOf(batchNo));
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.gas_bottle_entry:
                currentMode = entryMode;
                mGasBottleEntry.setSelected(true);
                mGasBottleDelete.setSelected(false);
                break;
            // Delete mode can be picked only while at least one code is in scannedCodes.
            case R.id.gas_bottle_delete:
                if (scannedCodes.size() > 0) {
                    currentMode = deleteMode;
                    mGasBottleDelete.setSelected(true);
                    mGasBottleEntry.setSelected(false);
                } else {
                    showResultMessage(getString(R.string.entry_gas_info_empty));
                }
                break;
            case R.id.gas_bottle_delivery_get_into_delivery:
                confirmClear();
                break;
            case R.id.gas_bottle_delivery_submission:
                // Closes the screen two seconds later; nothing is saved on this path.
                finishAfterDelay();
                break;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so posted callbacks run there
     * and may touch views.
     */
    public Handler handler = new Handler();

    /**
     * 结束扫描
     */
    public final void finishAfterDelay() {
        handler.postDelayed(this::finish, 2000);
    }


    /**
     * After confirmation it clears the local codes, sets every count to 0 while keeping the
     * limits, and deletes the stored records of the old batch. deleteByBatchNo must run before
     * batchNo is replaced, or the new, empty batch would be deleted instead. The total is then
     * read for the new batch.
     */
    public final void confirmClear() {
        if (scannedCodes.size() > 0) {
            DialogUtils.showDialog(this, "确定", "取消", "是否清空", (dialog, which) -> {
                scannedCodes.clear();

                if (orderRowsBean != null) {
                    for (String standard : standardCounts.keySet()) {
                        standardCounts.put(standard, 0);
                    }
                }
                mGasBottleInfoTv.setText("清除成功");
                presenter.deleteByBatchNo(batchNo);
                batchNo = String.valueOf(System.currentTimeMillis());

                presenter.deleteSubmitType(scanType, UserSession.getUserEmpId(), orderId);
                // 更新 UI
                mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getBatchNoCount(batchNo, orderId)));
                dialog.dismiss();
            }, (dialog, which) -> dialog.dismiss());
        } else {
            showToast("已扫气瓶为空");
        }
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        // Entry mode is the starting mode, so the entry tab is selected before any scan arrives.
        mGasBottleEntry.setSelected(true);
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.historical_record);
        currentMode = entryMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_continuity_scan;
    }

    @Override
    public void initView() {

        Intent in = getIntent();
        // scanType picks the title; only 3 can wait for a user card.
        scanType = in.getIntExtra("ScanType", 0);
        String tranOrderId = in.getStringExtra("tranOrderId");
        if (!TextUtils.isEmpty(tranOrderId))
            presenter.setTranOrderId(tranOrderId);
        String tittle = "";
        switch (scanType) {
            case 3:
                String cardNo = in.getStringExtra("userCardNo");
                //是否需要读取用户卡
                if (OrgSession.getIfMustUserCard() == 1 && cardReadState == 0 && "".equals(cardNo)) {
                    waitingUserCard = true;
                    showResultMessage("请扫描用户卡");
                } else {
                    waitingUserCard = false;
                }
                tittle = "重瓶交付";
                break;
            case 2:
                tittle = "空瓶回收";
                break;
        }
        mTitleTv.setText(tittle);
        batchNo = String.valueOf(System.currentTimeMillis());//用当前时间做批次号

        orderRowsBean = (OrderListBean.DataBean.RowsBean) in.getSerializableExtra("orderRowsBean");

        selectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);

        // Order mode seeds one standard with its ordered quantity (parseInt throws on non-numeric
        // text) and a count of 0. It then takes the latest stored batch for the order, refills
        // scannedCodes and overwrites the count with the stored total. For example, quantity "3"
        // with 1 stored record gives limit 3 and count 1, so two more bottles of that standard are
        // accepted. orderRowsBean must be non-null here.
        if (selectMethod == 15) {
            OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean bottleStandard = (OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean) in.getSerializableExtra("bottleStandard");//气瓶规格和数量
            if (bottleStandard != null) {
                standardLimits.put(bottleStandard.getAttributes(), Integer.parseInt(bottleStandard.getQuantity()));//对气瓶规格初始化添加数量
                standardCounts.put(bottleStandard.getAttributes(), 0);
                orderId = bottleStandard.getId();
            }

            batchNo = presenter.queryLatestBatchNo(String.valueOf(orderRowsBean.getId()));
            ((BottleOperationPresenter) presenter).queryQrCodesByOrderType(String.valueOf(orderRowsBean.getId()), scanType, orderId, scannedCodes);

            int count = (int) presenter.getBatchNoCount(batchNo, orderId);
            if (bottleStandard != null) {
                standardCounts.put(bottleStandard.getAttributes(), count);
                presenter.setStandardId(bottleStandard.getAttributeCodes());
            }


        } else if (selectMethod == 16) {//扫描客户卡模式
            userCardId = getIntent().getStringExtra("userCardId");
            userAddressId = getIntent().getStringExtra("userAddressId");
            //根据用户卡和地址查询出气瓶二维码
            batchNo = ((BottleOperationPresenter) presenter).queryQrCodesByUserCardType(String.valueOf(userCardId), String.valueOf(userAddressId), scanType, scannedCodes);
        }
        // 更新 UI
        mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.getBatchNoCount(batchNo, orderId)));

    }

    @Override
    public void initData() {
        // Decoded codes come back to this activity through onResult.
        mGasBottleDeliveryScanner.setOnDecodeListener(this);
    }

    @Override
    public void showRecordResult(ApiResult result) {//用户卡读取成功事件处理
        // Clearing waitingUserCard sends later decoded codes to entry or delete instead of the
        // card check.
        scheduleScanResume();
        cardReadState = 1;
        showToast("读取用户卡成功");
        waitingUserCard = false;
    }

    @Override
    public void showOperationRecord(AppOperationRecordBean data, String code) {
        AppOperationRecordBean.DataBean values = data.getData();
        // The scanned code replaces the record's QR code, so the later steps store the raw scan
        // value.
        values.setQrCode(code);
        // For full-bottle delivery with an order, a bottle is taken only if its standard is in the
        // order and its count is below the limit; the count goes up before handleRecordResult
        // runs. For example, with limit 2 and count 2 the bottle is refused. Failed lookups still
        // reach handleRecordResult so their message is shown.
        if (3 == scanType) {
            if (orderRowsBean != null) {//实瓶交付的时候需要判断能不能交付
                String bottleStand = values.getBottleStandard();

                if (data.isSuccess()) {//读取气瓶信息成功
                    if (standardLimits.containsKey(bottleStand)) {

                        if (standardCounts.get(bottleStand) != null && standardCounts.get(bottleStand) < standardLimits.get(bottleStand)) {
                            standardCounts.put(bottleStand, standardCounts.get(bottleStand) + 1);
                            handleRecordResult(data);
                        } else {
                            showToast("该气瓶规格已满足订单要求");
                        }
                    } else {
                        showToast("该气瓶规格不符合订单要求");
                    }
                } else {
                    handleRecordResult(data);
                }
            } else {
                handleRecordResult(data);
            }
            // Posted here too, so refused bottles also reach it; accepted ones post it twice.
            scheduleScanResume();
        } else {
            handleRecordResult(data); //录入气瓶结果
        }
    }

    @Override
    public void showLoadError(String error) {
        // The argument is taken as the deleted code and removed from scannedCodes; once the list
        // is empty, a new timestamp batch starts.
        mGasBottleInfoTv.setText("删除成功");
        scannedCodes.remove(error);
        if (scannedCodes.size() == 0) {
            batchNo = System.currentTimeMillis() + "";
        }
        scheduleScanResume();
    }

    @Override
    public void showSubmitError(String error) {
        scheduleScanResume();
        showResultMessage(error);
    }

    @Override
    public void showEmptyMessage(String error) {//用户卡读取失败，继续等待读取用户卡
        scheduleScanResume();
        showToast(error);
        // A failed card read keeps waiting, so the next card-like code is checked again.
        waitingUserCard = true;
    }

    /**
     * 延迟后开始扫描
     */
    public final void scheduleScanResume() {
        // Posts a pauseDecoding call on the scanner one second later; each call posts its own
        // delayed task.
        handler.postDelayed(() -> mGasBottleDeliveryScanner.pauseDecoding(), 1000);
    }

    @Override
    public void onResult(String text, Bundle bundle) {
        // Results without a bundle, or without a "code" entry, are dropped after posting the
        // scanner call.
        if (null == bundle) {
            scheduleScanResume();
            return;
        }
        // A size of 29 or less lets the list reach 30; any entry scan after that is refused, while
        // delete-mode scans still go through.
        if (scannedCodes.size() <= 29 || currentMode == deleteMode) {
            String result = bundle.getString("code");
            if (result == null) {
                scheduleScanResume();
                return;
            }

            // A non-empty decode may be a user card: while waitingUserCard is set,
            // handleUserCardCode takes the scan and the method returns. Otherwise the decoded text
            // becomes result and the raw scan is kept in encodeStr.
            String decodeStr = CodeDecodeUtil.decode(result);
            String encodeStr = "";

            if (!("").equalsIgnoreCase(decodeStr)) {//读取用户卡
                if (handleUserCardCode(decodeStr))
                    return;
                encodeStr = result;
                result = decodeStr;
            }

            // The prefix plus a slash is removed, so result keeps only the part after it while
            // encodeStr keeps the full scanned text.
            if (result.contains("http://www.qrcode-host.example/qr")) {
                encodeStr = result;
                result = result.replace("http://www.qrcode-host.example/qr/", "");
            }

            Logger.d("-------------->");
            SoundPlayer.playSound(R.raw.beep);//播放提示音

            if (currentMode == entryMode) {
                submitEntry(result, encodeStr);
            } else if (currentMode == deleteMode) {
                deleteScannedBottle(result);
            }
        } else {
            showResultMessage("单次提交不能超过30条");
            scheduleScanResume();
        }


    }

    public final void submitEntry(String result, String encodeStr) {
        // Repeated codes are refused locally. Order mode needs orderRowsBean and a numeric
        // isBuyIns; with any other selectMethod no request is sent.
        if (scannedCodes.contains(result)) {
            showResultMessage("请不要重复扫描");
            scheduleScanResume();
        } else {
            // 请求读取气瓶信息
            if (selectMethod == 15) {
                presenter.saveOperationRecord(batchNo, String.valueOf(scanType), orderRowsBean.getId(), orderRowsBean.getCustomerId(), "", result, encodeStr, Integer.parseInt(orderRowsBean.getIsBuyIns()), 0);
            } else if (selectMethod == 16) {
                presenter.saveOperationRecord(batchNo, String.valueOf(scanType), "", userCardId, userAddressId, result, encodeStr, 0, 0);

            }
        }
    }

    /**
     * 处理读取用户卡
     */
    public final boolean handleUserCardCode(String result) {
        // While waiting, every scan is taken, card or not. substring(6, 7) needs at least seven
        // characters or it throws; only a seventh character of "2" is sent to the presenter,
        // together with the userCardId extra.
        if (waitingUserCard) {
            String cardType = result.substring(6, 7);
            if ("2".equals(cardType)) {
                String userCardNo = getIntent().getStringExtra("userCardId");
                presenter.queryCustomerCard(userCardNo, result);
            } else {
                showToast("请扫描用户卡");
                scheduleScanResume();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        // The presenter is detached before the base class tears down, so later presenter results
        // are not delivered to this activity.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");
        // The camera is closed on pause and opened again in onResume.
        mGasBottleDeliveryScanner.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        mGasBottleDeliveryScanner.setupCamera();
    }

}
