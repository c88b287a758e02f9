/*
 * Runs a continuous scanning screen for gas cylinder labels and user cards, set up from Intent
 * extras in initView. Those extras choose the deliver type, title, batch number and whether a user
 * card must be bound first. Each decoded code arrives in onResult, which normalises it, enforces
 * the pool and per-submit limits, and routes it to entry (directly or after a scan-pool check) or
 * to deletion, depending on mode. The presenter answers through the DistributionTaskView
 * callbacks, which update gasBottleInfoList, the order spec counters and the count label, save
 * records and call restartScanner. submitBottles confirms the batch, and showData then finishes
 * the screen.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.CheckoutBottleBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.bottle.problem.DistributionTaskPresenter;
import app.base.ApiResult;
import app.base.OrgSession;
import app.base.RxBus;
import app.base.UserSession;
import app.camera.preview.ResultListener;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.listener.ConfirmListener;
import app.listener.ConfirmListener2;
import com.orhanobut.logger.Logger;
import app.util2.CodeDecodeUtil;
import app.util2.DialogUtils;
import app.util2.SoundPlayer;
import app.view.DistributionTaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 连续扫码
 */

public class ContinuityScanActivity extends BaseActivity<DistributionTaskPresenter> implements ResultListener, DistributionTaskView {

    /**
     * Made visible with a history icon in initComponents; tapping it opens
     * DeliverGasBottleActivity with the current batchNo.
     */
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    /**
     * Holds the scanned count, re-read from presenter.countBatchRecords(batchNo) after each
     * change; showUploadResult blanks it instead on the user-binding screen.
     */
    @BindView(R.id.gas_bottle_delivery_scan_number)
    public TextView mGasBottleDeliveryScanNumber;
    /**
     * The selected states of this view and mGasBottleDelete are kept opposite and mirror the
     * current mode.
     */
    @BindView(R.id.gas_bottle_entry)
    public TextView mGasBottleEntry;
    @BindView(R.id.gas_bottle_delete)
    public TextView mGasBottleDelete;
    /**
     * Shows the last bottle's label, nature, standard and steel number, or a status text such as a
     * duplicate-scan or delete result.
     */
    @BindView(R.id.gas_bottle_info_tv)
    public TextView mGasBottleInfoTv;
    /**
     * The camera is set up in onResume and closed in onPause; initData registers this activity as
     * its decode listener and onDestroy removes it.
     */
    @BindView(R.id.gas_bottle_delivery_scanner)
    public ScannerView mGasBottleDeliveryScanner;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    /**
     * Hidden in initView when a user card must be bound before anything can be submitted.
     */
    @BindView(R.id.submit_ll)
    public LinearLayout mSubmitLl;

    /**
     * Holds entryMode or deleteMode; it is 0 until initComponents sets entryMode, and onResult
     * handles neither branch for any other value.
     */
    public int mode = 0;//扫码模式,录入,删除

    /**
     * Only compared against mode, so the two values just need to differ.
     */
    public int entryMode = 11;
    public int deleteMode = 12;

    /**
     * Time-stamp string that keys every saved record, count and submit; it is replaced on clear,
     * in showBottleStatus, and by a non-empty message in showUploadResult.
     */
    public String batchNo;

    /** 1  重瓶接收*/
    /** 2  空瓶回收*/
    /** 3  重瓶交付*/

    public int scanType;
    /**
     * Set to "3" for scan types 25 and 3, "1" for 1, "2" for 2 and "5" for 27; any other type
     * leaves it null when it reaches addOperationRecord.
     */
    public String deliverType;

    /**
     * When non-empty, entries go through presenter.checkoutBottle first and deletions through
     * presenter.queryPelriBex.
     */
    public String scanPoolId;//扫码结果需加入到该id对应的扫码池

    /**
     * Example: with residueCount 5 and five labels already listed, the next entry scan is refused
     * with the pool-full message.
     */
    public int residueCount = -1;//-1没有最大值,其他则有最大数量限制

    public String workerEmpCard = "";//工号
    public String empTypeCode = "";//员工类型

    /**
     * Only showApiResult sets this to 1, right before finishing, so initView always sees 0 on a
     * fresh screen.
     */
    public int finishedFlag = 0;//用户卡绑定是否已完成,0未完成,1已完成

    /**
     * Read once from the extras and passed unchanged to every addOperationRecord call.
     */
    public int distribute;

    /**
     * While true, any decoded user-card code is sent to queryCustomerByQrCode instead of being
     * entered; showScanError sets it and showApiResult clears it.
     */
    public boolean needUserCard = false;//是否需要用户卡绑定

    /**
     * Only set for scan type 3 with bottleDeliverSelectMethod 15; when non-null, delivered bottles
     * are checked against the order's specs and deletions decrement hashMapAccount.
     */
    public OrderListBean.DataBean.RowsBean orderRows;//传递过来的订单

    /**
     * Filled in initView from the order rows as attributes to parsed quantity; if two rows share
     * attributes, the later row's quantity overwrites the earlier one.
     */
    public Map<String, Integer> hashMap = new HashMap<>();//单据规格--数量
    /**
     * Starts at 0 for every order attribute; showOperationRecord increments it, deleteBottle
     * decrements it, and confirmClearAll resets every value to 0 but keeps the keys.
     */
    public Map<String, Integer> hashMapAccount = new HashMap<>();//已扫规格--数量
    /**
     * Labels accepted in this session. It drives the duplicate check, both size limits and whether
     * delete mode may be chosen, and queryLocalData seeds it in initView.
     */
    public ArrayList<String> gasBottleInfoList = new ArrayList<>();
    /**
     * Runs the delayed scanner re-arm and the delayed submit; onDestroy sets it to null.
     */
    public Handler handler = new Handler();


    @OnClick({R.id.title_right_iv, R.id.left_break_tv, R.id.gas_bottle_entry
            , R.id.gas_bottle_delete, R.id.gas_bottle_delivery_get_into_delivery, R.id.gas_bottle_delivery_submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the batch number as text so the history screen can look up this batch.
            case R.id.title_right_iv:
                Intent intent = new Intent(this, DeliverGasBottleActivity.class);
                intent.putExtra("batchNo", String.valueOf(batchNo));
                startActivity(intent);
                break;
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.gas_bottle_entry://录入
                mode = entryMode;
                mGasBottleEntry.setSelected(true);
                mGasBottleDelete.setSelected(false);
                break;
            case R.id.gas_bottle_delete://删除
                // Delete mode is allowed when some label is listed or a scan pool is set, since
                // pool deletions are looked up remotely rather than in the list.
                if (gasBottleInfoList.size() > 0) {
                    mode = deleteMode;
                    mGasBottleDelete.setSelected(true);
                    mGasBottleEntry.setSelected(false);
                } else {
                    if (!TextUtils.isEmpty(presenter.getScanPoolId())) {
                        mode = deleteMode;
                        mGasBottleDelete.setSelected(true);
                        mGasBottleEntry.setSelected(false);
                    } else {
                        showResultMessage(getString(R.string.entry_gas_info_empty));
                    }
                }
                break;
            case R.id.gas_bottle_delivery_get_into_delivery://清空
                // Asks for confirmation before wiping the list, the counters and the batch's saved
                // records.
                confirmClearAll();
                break;
            case R.id.gas_bottle_delivery_submission://提交
                submitBottles();
                break;
        }
    }


    /**
     * 处理用户卡扫描
     */
    public final boolean handleUserCardScan(String code) {
        // Returns true to tell onResult the scan was consumed by the customer lookup, so it must
        // not go on to entry or deletion.
        if (needUserCard) {
            //查询用户卡信息
            presenter.queryCustomerByQrCode(code);
            return true;
        }
        return false;
    }

    /**
     * 显示客户信息（用户卡绑定时）
     */
    @Override
    public void showCustomerInfo(GovCustomerInfoBean bean) {
        // On success, builds dialog text from the customer data; a failed lookup only shows the
        // message and calls restartScanner.
        if (bean.isSuccess()) {
            // The card id comes from the launching Intent, not from the scanned card, and is
            // passed as the first argument to bindCardToCustomer.
            String userCardId = getIntent().getStringExtra("userCardId");
            ConfirmDialog dialog = new ConfirmDialog(this);

            GovCustomerInfoBean.DataBean data = bean.getData();
            StringBuilder stringBuilder = new StringBuilder();

            // Status "1" (compared case-insensitively) lists name, card number, company and
            // registration time; any other status shows the returned message and the card number.
            if ("1".equalsIgnoreCase(data.getStatus())) {
                stringBuilder.append("名        称：");
                stringBuilder.append(data.getUserName()).append("\n");
                stringBuilder.append("用户卡号：");
                stringBuilder.append(data.getUserCardNo()).append("\n");
                stringBuilder.append("所属企业：");
                stringBuilder.append(data.getCardEntName()).append("\n");
                stringBuilder.append("注册时间：");
                stringBuilder.append(data.getRegtime()).append("\n");
            } else {
                stringBuilder.append("状        态：");
                stringBuilder.append(data.getMsg()).append("\n");
                stringBuilder.append("用户卡号：");
                stringBuilder.append(data.getUserCardNo()).append("\n");
            }

            dialog.setContent(stringBuilder.toString());
            dialog.setContentCenterVertical();
            dialog.setConfirmListener(new ConfirmListener2() {
                @Override
                public void onConfirm(BaseDialog d) {
                    // A null QR code or company id is sent as an empty string; the other two
                    // values are passed as they are.
                    presenter.bindCardToCustomer(
                            userCardId,
                            data.getUserCardNo(),
                            data.getQrCode() == null ? "" : data.getQrCode(),
                            data.getCardEntId() == null ? "" : data.getCardEntId()
                    );
                    d.dismiss();
                }
            });
            dialog.setCancelListener(new ConfirmListener() {
                @Override
                public void onClick(BaseDialog d) {
                    // Cancelling the binding re-arms scanning so another card can be tried.
                    restartScanner();
                    d.dismiss();
                }
            });
            dialog.setContentTextSize();
            dialog.show();
        } else {
            showToast(bean.getMsg());
            restartScanner();
        }
    }

    /**
     * 重瓶交付时录入气瓶
     */
    public final void submitScannedBottle(String lableNo, String nature) {
        // Both extras default to 0, which sends the bottle with blank order, card and address ids
        // through the final branch.
        int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
        int isBuyIns = getIntent().getIntExtra("isBuyIns", 0);
        // Method 15 is the order path, so orderRows must have been loaded in initView or getId
        // fails.
        if (bottleDeliverSelectMethod == 15) {
            String orderId = orderRows.getId();
            String userCardId = getIntent().getStringExtra("userCardId");
            presenter.addOperationRecord(
                    String.valueOf(batchNo),
                    deliverType,
                    String.valueOf(orderId),
                    String.valueOf(userCardId),
                    "",
                    lableNo,
                    nature,
                    isBuyIns,
                    workerEmpCard,
                    empTypeCode,
                    distribute,
                    0
            );
        } else if (bottleDeliverSelectMethod == 16) {
            String userCardId = getIntent().getStringExtra("userCardId");
            String userAddressId = getIntent().getStringExtra("userAddressId");

            presenter.addOperationRecord(
                    String.valueOf(batchNo),
                    deliverType,
                    "",
                    String.valueOf(userCardId),
                    String.valueOf(userAddressId),
                    lableNo,
                    nature,
                    isBuyIns,
                    workerEmpCard,
                    empTypeCode,
                    distribute,
                    0
            );
        } else {
            presenter.addOperationRecord(
                    String.valueOf(batchNo),
                    deliverType,
                    "",
                    "",
                    "",
                    lableNo,
                    nature,
                    isBuyIns,
                    workerEmpCard,
                    empTypeCode,
                    distribute,
                    0
            );
        }
    }

    /**
     * 关闭加载并提示信息
     */
    @Override
    public void showRecordId(String msg) {
        // Runs after a record call returns: it hides the loading indicator, re-arms the scanner
        // and shows the message.
        dismissLoading();
        // 重拍
        restartScanner();
        showResultMessage(msg);
    }

    /**
     * 确认强制接收
     */
    public final void confirmForceReceive(String msg, String lableNo, String nature) {
        // Confirming re-sends the label with isBuyIns 0 and a final argument of 1, where ordinary
        // entries send 0; cancelling only dismisses and re-arms.
        ConfirmDialog mConfirmDialog = new ConfirmDialog(this);
        mConfirmDialog.setContent(msg);
        mConfirmDialog.setConfirmListener(new ConfirmListener2() {
            @Override
            public void onConfirm(BaseDialog d) {
                d.dismiss();
                presenter.addOperationRecord(
                        String.valueOf(batchNo),
                        deliverType,
                        "",
                        "",
                        "",
                        lableNo,
                        nature,
                        0,
                        workerEmpCard,
                        empTypeCode,
                        distribute,
                        1
                );
            }
        });
        mConfirmDialog.setCancelListener(new ConfirmListener() {
            @Override
            public void onClick(BaseDialog d) {
                d.dismiss();
                restartScanner();
            }
        });
        mConfirmDialog.show();
    }

    /**
     * 校验扫码池
     */
    public final void addToScanPool(String lableNo, String nature) {
        // The presenter's reply comes back through showCheckoutBottle with the same label and
        // nature, which is where the record is actually added.
        presenter.checkoutBottle(
                scanPoolId,
                lableNo,
                nature
        );
    }

    /**
     * 重新开启扫描
     */
    public final void restartScanner() {
        // Waits 1000 ms, then calls pauseDecoding on the scanner; the null check covers views that
        // are already unbound.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mGasBottleDeliveryScanner != null) {
                    mGasBottleDeliveryScanner.pauseDecoding();
                }
            }
        }, 1000);
    }


    /**
     * 显示校验结果
     */
    @Override
    public void showCheckoutResult(String msg) {
        showResultMessage(msg);
        restartScanner();
    }

    @Override
    public void showCheckoutBottle(CheckoutBottleBean bean, String lableNo, String nature) {
        // opType 0 records the bottle straight away. Any other opType first shows the server
        // message, and only on confirm stores it via setPoolOpType as text and then records.
        // Cancel just closes the dialog.
        if (bean.isSuccess()) {
            CheckoutBottleBean.DataBean data = bean.getData();
            if (data.getOpType() == 0) {
                presenter.addOperationRecord(
                        String.valueOf(batchNo),
                        deliverType,
                        "",
                        "",
                        "",
                        lableNo,
                        nature,
                        0,
                        workerEmpCard,
                        empTypeCode,
                        distribute,
                        0
                );
            } else {
                DialogUtils.showDialog(this, "确定", "取消", bean.getMsg(), (dialog, which) -> {
                    presenter.setPoolOpType(String.valueOf(data.getOpType()));
                    presenter.addOperationRecord(
                            String.valueOf(batchNo),
                            deliverType,
                            "",
                            "",
                            "",
                            lableNo,
                            nature,
                            0,
                            workerEmpCard,
                            empTypeCode,
                            distribute,
                            0
                    );
                }, (dialog, which) -> dialog.dismiss());
            }
        } else {
            // A failed pool check re-arms the scanner and toasts the server message.
            restartScanner();
            showToast(bean.getMsg());
        }
    }

    @Override
    public void showSearchResult(String lableNo) {
        // Called after a pool bottle is removed: the label leaves the list, its local record is
        // popped and the count is re-read for the current batch.
        mGasBottleInfoTv.setText("删除成功");
        gasBottleInfoList.remove(lableNo);
        presenter.popBottleRecord(lableNo, batchNo);
        mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countBatchRecords(batchNo)));
        restartScanner();
    }

    @Override
    public void showUploadResult(String msg) {
        // An empty message keeps the batch; a non-empty one becomes the new batchNo before the
        // count is refreshed.
        if ("".equals(msg)) {
            // The title text is compared to tell the user-binding screen, whose count stays blank,
            // from the other scan types.
            if ("用户绑定".equalsIgnoreCase(mTitleTv.getText().toString().trim())) {
                mGasBottleDeliveryScanNumber.setText("");
            } else {
                mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countBatchRecords(batchNo)));
            }
        } else {
            batchNo = msg;
            mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countBatchRecords(batchNo)));
        }
    }

    @Override
    public void showScanError(String msg) {

        restartScanner();
        showToast(msg);
        // After a scan error, later user-card codes are routed to the customer lookup.
        needUserCard = true;
    }

    @Override
    public void showBottleStatus(String code) {
        Logger.d("--------------------------------------------------------查询失败");
        // Starts a fresh batch; the 0 written first is immediately replaced by the count for the
        // new batch.
        batchNo = String.valueOf(System.currentTimeMillis());
        mGasBottleDeliveryScanNumber.setText(String.valueOf(0));
        mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countBatchRecords(batchNo)));
    }

    /**
     * 显示气瓶信息
     */
    @Override
    public void showBottleInfo(String msg, String lableNo, String nature) {
        // Only for scan type 1 does a message with the no-empty-bottles phrase offer a forced
        // receive via presenter.fillBottle, in a dialog that cannot be dismissed by tapping
        // outside it. Every other message is shown and the scanner re-armed; the two other
        // branches differ only in call order.
        if (scanType == 1) {
            if (msg.contains("不允许录入空瓶")) {
                DialogUtils.showDialog(this, "确定", "取消", "是否强制接收", (dialog, which) -> {
                    presenter.fillBottle(lableNo, nature);
                    dialog.dismiss();
                }, (dialog, which) -> dialog.dismiss()).setCancelable(false);
            } else if (msg.contains("操作失败")) {
                restartScanner();
                showResultMessage(msg);
            } else {
                showResultMessage(msg);
                restartScanner();
            }
        } else {
            showResultMessage(msg);
            restartScanner();
        }
    }

    @Override
    public void showOperationRecord(AppOperationRecordBean data, String code) {
        // Storing the decoded code on the data lets showRecordResult add the same string to
        // gasBottleInfoList that the duplicate check compares.
        AppOperationRecordBean.DataBean dataBean = data.getData();
        dataBean.setQrCode(code);

        if (scanType == 1) {
            if (data.isSuccess()) {
                String message = "";
                // Overdue is tested before scrap, so a bottle flagged as both is asked about as
                // overdue.
                if (dataBean.getIsOverdue() == 1) {
                    message = "过期瓶?";
                } else if (dataBean.getIsScrap() == 1) {
                    message = "报废瓶?";
                }

                if ("".equals(message)) {
                    showRecordResult(data);
                } else {
                    DialogUtils.showDialog(this, "确定", "取消", "是否确定接收" + message,
                            (dialog, which) -> showRecordResult(data), (dialog, which) -> {
                                dialog.dismiss();
                                restartScanner();
                            });
                }
            } else {
                // A failed type-1 record shows the message, and if data still came back it is
                // listed and saved through showRecordResult.
                showBottleInfo(data.getMsg(), code, data.getZzCode());
                if (data.getData() != null) {
                    showRecordResult(data);
                }
            }
        } else if (3 == scanType) {
            //重瓶交付
            if (data.isSuccess()) {
                if (orderRows != null) {
                    // The bottle's standard is matched against the order's product attributes.
                    String attributes = dataBean.getBottleStandard();

                    List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean>
                            orderProductInfoVos = orderRows.getOrderProductInfoVos();

                    boolean flag = false;

                    //先进行数量的判断

                    if (hashMap.containsKey(attributes)) {
                        Integer integer = hashMap.get(attributes);
                        if (hashMapAccount.get(attributes) == null
                                || hashMapAccount.get(attributes) >= hashMap.get(attributes)) {
                            showToast("该规格气瓶已满足该订单要求");
                            return;
                        }
                        // The counter is raised before the product rows are scanned, and
                        // attributes absent from hashMap skip this block entirely.
                        hashMapAccount.put(attributes, hashMapAccount.get(attributes) + 1);
                    }

                    // Every row whose attributes match gets its deliverQuantity raised by one, so
                    // duplicate rows are each incremented; flag records whether any row matched.
                    for (int i = 0; i < orderProductInfoVos.size(); i++) {
                        OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean orderProductInfoVosBean = orderProductInfoVos.get(i);
                        String productAttributes = orderProductInfoVosBean.getAttributes();
                        if (attributes.equals(productAttributes)) {
                            // deliverQuantity must hold an integer string, or parseInt throws
                            // NumberFormatException.
                            int quantity = Integer.parseInt(orderProductInfoVosBean.getDeliverQuantity());
                            orderProductInfoVosBean.setDeliverQuantity(String.valueOf(quantity + 1));
                            flag = true;
                        }

                    }

                    if (flag) {//该气瓶规格条件满足
                        showRecordResult(data);
                    } else {//该气瓶规格不满足
                        restartScanner();
                        showToast("该气瓶规格不符合该订单要求");
                    }
                } else {
                    showRecordResult(data);
                }
            } else {
                // A failed delivery still lists and saves any returned data before re-arming.
                if (data.getData() != null) {
                    showRecordResult(data);
                }
                restartScanner();
            }
        } else {
            //其他扫码类型
            if (data.getCode() == 101) {
                // Code 101 is checked before success and asks for a forced receive, using the
                // returned zz code as the nature.
                confirmForceReceive("该气瓶上一环节的持有者与指定人不一致,是否强制接收", code, data.getZzCode());
            } else {
                if (data.isSuccess()) {
                    //保存记录
                    saveRecord(data);
                }

                showBottleInfo(data.getMsg(), code, data.getZzCode());
            }
        }
    }

    /**
     * 保存记录
     */
    public final void saveRecord(AppOperationRecordBean data) {
        // Reads the type from the same Intent extra as the scanType field rather than from the
        // field, then picks the order, customer or plain variant using the same 15/16 split as
        // submitScannedBottle.
        int scanType = getIntent().getIntExtra("ScanType", 0);
        if (scanType == 3) {
            int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
            if (bottleDeliverSelectMethod == 15) {
                String orderId = orderRows.getId();
                presenter.saveRecordWithOrder(data, workerEmpCard, String.valueOf(batchNo), String.valueOf(orderId), scanType);
            } else if (bottleDeliverSelectMethod == 16) {
                String userCardId = getIntent().getStringExtra("userCardId");
                String userAddressId = getIntent().getStringExtra("userAddressId");
                presenter.saveRecordWithCustomer(data, workerEmpCard, String.valueOf(batchNo), String.valueOf(userCardId), String.valueOf(userAddressId), scanType);
            } else {
                presenter.saveRecordWithOrder(data, workerEmpCard, String.valueOf(batchNo), "", scanType);
            }
        } else {
            // Every scan type other than 3 saves with only the worker card, batch and type.
            presenter.saveRecordBasic(data, workerEmpCard, String.valueOf(batchNo), scanType);
        }
    }

    /**
     * 刷新已扫数量
     */
    @Override
    public void setLoading(boolean loading) {
        // The count is refreshed only when loading starts; a false value changes nothing.
        if (loading) {
            mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countBatchRecords(batchNo)));
        }
    }

    /**
     * 成功后结束页面
     */
    @Override
    public void showApiResult(ApiResult result) {
        // Ends user binding: it marks binding finished, clears needUserCard, returns result code
        // 25 to the caller and closes.
        restartScanner();
        finishedFlag = 1;
        showToast(result.getMsg());
        needUserCard = false;
        setResult(25);
        finish();
    }

    /**
     * 显示错误状态
     */
    @Override
    public void showDealStatus(String msg) {
        // The incoming text is not shown; the fixed forced-receive failure message is shown
        // instead.
        showResultMessage("强制接收失败");
        restartScanner();
    }

    /**
     * 重新开启扫描
     */
    @Override
    public void showTip(String msg) {
        restartScanner();
    }

    /**
     * 显示气瓶标签信息
     */
    @Override
    public void showLabelInfo(PelriBexInfoBean data) {
        // The NullPointerException catch covers missing data or rows while reading the label
        // number; in that case the scanner is just re-armed.
        if (data.isSuccess()) {
            try {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setContent("是否确认剔除气瓶" + data.getData().getRows().getLableNo());
                dialog.show();
                dialog.setConfirmListener(new ConfirmListener2() {
                    @Override
                    public void onConfirm(BaseDialog dialogInterface) {

                        // Confirming sends the bottle id from the label lookup, not the scanned
                        // text, to removeBottleFromPool.
                        presenter.removeBottleFromPool(data.getData().getRows().getBottleId());
                        dialogInterface.dismiss();
                    }
                });
                dialog.setCancelListener(new ConfirmListener() {
                    @Override
                    public void onClick(BaseDialog d) {
                        restartScanner();
                        d.dismiss();
                    }
                });

            } catch (NullPointerException e) {
                restartScanner();
            }
        } else {
            showToast(data.getMsg());
            restartScanner();
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void showData(Object data) {
        // After a successful submit: the list and info text are reset, the count is refreshed, and
        // for order deliveries (type 3, method 15) an order-list refresh is posted on the RxBus.
        dismissLoading();
        restartScanner();
        showResultMessage("提交成功");
        gasBottleInfoList.clear();
        mGasBottleInfoTv.setText("已扫瓶数");
        mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countBatchRecords(batchNo)));

        int scanType = getIntent().getIntExtra("ScanType", 0);
        if (scanType == 3) {
            int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
            if (bottleDeliverSelectMethod == 15) {
                RxBus.getInstance().post("refreshOrderList", "3");
            }
        }

        // The submit-type records for this scan type and worker are deleted before RESULT_OK is
        // set and the screen closes.
        presenter.deleteSubmitTypeRecord(
                getIntent().getIntExtra("ScanType", 0),
                workerEmpCard);

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showStringData(StringDataBean data) {
        // Result of removing a bottle from a scan pool.
        if (data.isSuccess()) {
            showResultMessage("剔除成功");
        } else {
            showResultMessage(data.getMsg());
        }
    }

    @Override
    public void showLabelAndStatus(String lableNo, String nature) {
        // Same as an ordinary entry except the final argument is 1, as in confirmForceReceive.
        presenter.addOperationRecord(
                String.valueOf(batchNo),
                deliverType, "",
                "", "",
                lableNo, nature, 0,
                workerEmpCard, empTypeCode,
                distribute, 1
        );
    }


    /**
     * 录入气瓶
     */
    public final void entryBottle(String lableNo, String nature) {
        // 检查重复扫码
        if (gasBottleInfoList.contains(lableNo)) {
            mGasBottleInfoTv.setText("请不要重复扫描");
            showToast("请不要重复扫描");
            restartScanner();
            return;
        }

        // 根据业务类型处理
        if (scanType == 3) {
            submitScannedBottle(lableNo, nature);
        } else if (scanType == 1) {
            presenter.addOperationRecord(
                    String.valueOf(batchNo),
                    deliverType,
                    "",
                    "",
                    "",
                    lableNo,
                    nature,
                    0,
                    workerEmpCard,
                    empTypeCode,
                    distribute,
                    0
            );
        } else if (scanType == 2) {
            presenter.addOperationRecord(
                    String.valueOf(batchNo),
                    deliverType,
                    "",
                    "",
                    "",
                    lableNo,
                    nature,
                    0,
                    workerEmpCard,
                    empTypeCode,
                    distribute,
                    0
            );
        }
    }

    /**
     * 处理气瓶删除
     */
    public final void deleteBottle(String code) {

        // With a scan pool, the label is looked up remotely and showLabelInfo asks for
        // confirmation; otherwise the local record is removed at once.
        if (!TextUtils.isEmpty(presenter.getScanPoolId())) {
            presenter.queryPelriBex(code);
        } else {
            if (gasBottleInfoList.contains(code)) {
                // Example: the popped table's standard is A and hashMapAccount holds {A:2}, so it
                // becomes {A:1} and one more A bottle can be delivered. The label itself stays in
                // gasBottleInfoList.
                GasBottleInfoTable table = presenter.popBottleRecord(code, String.valueOf(batchNo));

                if (table != null) {
                    presenter.recordBottleDeletion(batchNo, table.getBottleId(), code, scanType);

                    if (orderRows != null) {
                        if (hashMapAccount.containsKey(table.getBottleStandard())) {
                            hashMapAccount.put(table.getBottleStandard()
                                    , hashMapAccount.get(table.getBottleStandard()) - 1);
                        }
                    }
                }

            } else {
                showResultMessage("该气瓶信息未录入");
                restartScanner();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_continuity_scan;
    }

    @Override
    public DistributionTaskPresenter createPresenter() {
        // Reuses an existing presenter so a repeated call does not replace it.
        if (presenter == null) {
            presenter = new DistributionTaskPresenter();
        }
        return presenter;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Extras are read before the title and batch are set; the vehicle number can override the
        // last-holder code.
        scanType = intent.getIntExtra("ScanType", 0);
        scanPoolId = intent.getStringExtra("scanPoolId");
        String lastHolder = intent.getStringExtra("lastHolderCode");
        String vehicleNo = intent.getStringExtra("vehicleNo");
        if (!TextUtils.isEmpty(lastHolder)) {
            presenter.setLastHolderCode(lastHolder);
        }
        //特定单位类型下按车辆信息过滤
        if (OrgSession.isOrgTypeSix()) {
            if (!TextUtils.isEmpty(vehicleNo)) {
                presenter.setLastHolderCode(vehicleNo);
            }
        }
        String tranOrderId = intent.getStringExtra("tranOrderId");
        int opeTypeExtCode = intent.getIntExtra("opeTypeExtCode", -1);
        if (-1 != opeTypeExtCode) {
            presenter.setOpeTypeExtCode(opeTypeExtCode);
        }
        // -1 means no pool limit in onResult.
        residueCount = intent.getIntExtra("residueCount", -1);

        if (!TextUtils.isEmpty(scanPoolId)) {
            presenter.setScanPoolId(scanPoolId);
        }
        if (!TextUtils.isEmpty(tranOrderId)) {
            presenter.setTranOrderId(tranOrderId);
        }

        workerEmpCard = intent.getStringExtra("workerEmpCard");
        // Missing worker or employee-type extras fall back to the logged-in user's session values.
        if (workerEmpCard == null) {
            workerEmpCard = UserSession.getUserEmpId();
        }

        empTypeCode = intent.getStringExtra("empTypeCode");
        if (empTypeCode == null) {
            empTypeCode = UserSession.getUserEmpTypeCode();
        }

        distribute = intent.getIntExtra("distribute", 0);

        //设置标题
        String title = "";

        if (scanType == 25) {
            deliverType = "3";

            /*
             *  如果配置了强制绑定用户卡，
             *  并且还没完成绑定的情况下，则强制绑定用户卡
             */
            if (OrgSession.getIfMustUserCard() == 1 && finishedFlag == 0) {
                needUserCard = true;
                showResultMessage("请扫描用户卡");
                mSubmitLl.setVisibility(View.GONE);
            } else {
                needUserCard = false;
            }
            title = "用户绑定";
        } else if (scanType == 3) {
            deliverType = "3";

            /*
             *  如果配置了强制绑定用户卡，
             *  并且还没完成绑定、也没有传入用户卡号的情况下，则强制绑定用户卡
             */
            String userCardNo = getIntent().getStringExtra("userCardNo");
            // The check needs userCardNo to be exactly "", so a missing extra (null) does not
            // force binding.
            if (OrgSession.getIfMustUserCard() == 1 && finishedFlag == 0 && "".equals(userCardNo)) {
                needUserCard = true;
                showResultMessage("请扫描用户卡");
                mSubmitLl.setVisibility(View.GONE);
            } else {

                needUserCard = false;
            }

            title = "重瓶交付";
        } else if (scanType == 1) {
            deliverType = "1";
            title = "重瓶接收";
        } else if (scanType == 2) {
            deliverType = "2";
            title = "空瓶回收";
        } else if (scanType == 27) {
            title = getIntent().getStringExtra("title");
            deliverType = "5";
        }
        mTitleTv.setText(String.valueOf(title));
        // Every session starts a new batch keyed by the current time in milliseconds.
        batchNo = String.valueOf(System.currentTimeMillis());

        if (scanType == 3) {//重瓶交付
            int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
            // Example: rows {A, qty 3} and {B, qty 1} give hashMap {A:3, B:1} and hashMapAccount
            // {A:0, B:0}; quantity must parse as an integer.
            if (bottleDeliverSelectMethod == 15) {
                //如果是订单
                orderRows = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra("orderRowsBean");

                //统计本次单据中规格与数量关系

                List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean>
                        orderProductInfoVos = orderRows.getOrderProductInfoVos();

                for (int i = 0; i < orderProductInfoVos.size(); i++) {
                    OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean orderProductInfoVosBean = orderProductInfoVos.get(i);
                    hashMap.put(orderProductInfoVosBean.getAttributes(), Integer.parseInt(orderProductInfoVosBean.getQuantity()));
                    hashMapAccount.put(orderProductInfoVosBean.getAttributes(), 0);
                }

                //查询本地
                presenter.queryLocalData(workerEmpCard, scanType, String.valueOf(orderRows.getId())
                        , "", "", gasBottleInfoList);

            } else if (bottleDeliverSelectMethod == 16) {
                //如果是客户
                String userCardId = getIntent().getStringExtra("userCardId");
                String userAddressId = getIntent().getStringExtra("userAddressId");

                presenter.queryLocalData(workerEmpCard, scanType, ""
                        , String.valueOf(userCardId), String.valueOf(userAddressId), gasBottleInfoList);
            } else {
                presenter.queryLocalData(workerEmpCard, scanType, ""
                        , "", "", gasBottleInfoList);
            }
        } else {
            // Non-delivery types restore local data only when no transfer order id was given.
            if (TextUtils.isEmpty(tranOrderId)) {
                presenter.queryLocalData(workerEmpCard, scanType, ""
                        , "", "", gasBottleInfoList);
            }
        }
    }

    @Override
    public void initData() {
        // Decoded results reach onResult only after this registration.
        mGasBottleDeliveryScanner.setOnDecodeListener(this);
    }

    @Override
    public void initComponents() {
        // Views must be bound before they are used; entry mode is the default.
        ButterKnife.bind(this);
        mGasBottleEntry.setSelected(true);
        mTitleRightIv.setVisibility(View.VISIBLE);
        mTitleRightIv.setImageResource(R.mipmap.historical_record);
        mode = entryMode;
    }

    /**
     * 二维码扫描回调,根据当前模式处理扫描结果
     *
     * @param data 扫描结果数据
     */

    @Override
    public void onResult(String type, Bundle data) {

        // A null bundle or missing code re-arms the scanner without a beep or any further action.
        if (data == null) {
            restartScanner();
            return;
        }

        SoundPlayer.playSound(R.raw.beep);

        String lableNo = "";
        String nature = "";
        String code = data.getString("code");

        if (code == null) {
            restartScanner();
            return;
        }

        // 先尝试解析为用户卡编码
        String userCardCode = CodeDecodeUtil.parseUserCardCode(code);
        if (!"".equalsIgnoreCase(userCardCode)) {
            lableNo = userCardCode;
            nature = userCardCode;
            // 需要绑定用户卡时交由用户卡处理
            if (handleUserCardScan(lableNo)) return;
        } else {
            lableNo = code;
        }

        // 二维码链接解析
        if (lableNo.contains("http://www.bottle-label.example/qr")) {
            nature = lableNo;
            lableNo = lableNo.replace("http://www.bottle-label.example/qr/", "");
        }

        if (mode == entryMode) {
            // 检查扫码池容量限制
            if (residueCount != -1 && gasBottleInfoList.size() >= residueCount) {
                showResultMessage("已达到调拨池最大气瓶数量");
                restartScanner();
                return;
            }

            // 检查单次扫码数量限制
            if (gasBottleInfoList.size() >= 30) {
                showResultMessage("单次提交不能超过30条");
                restartScanner();
                return;
            }

            // Pool scans are checked against the pool first; others skip straight to the duplicate
            // check in entryBottle.
            if (!TextUtils.isEmpty(scanPoolId)) {
                addToScanPool(lableNo, nature);
            } else {
                entryBottle(lableNo, nature);
            }
        } else if (mode == deleteMode) {
            deleteBottle(lableNo);
        }
    }


    @Override
    public void onDestroy() {
        Logger.d("onDestroy");
        // Removing the listener and detaching the presenter stop callbacks into the destroyed
        // activity.
        if (mGasBottleDeliveryScanner != null) {
            mGasBottleDeliveryScanner.setOnDecodeListener(null);
        }
        if (handler != null) {
            handler = null;
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("onPause");
        // The camera is released while paused and set up again in onResume.
        mGasBottleDeliveryScanner.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume");
        mGasBottleDeliveryScanner.setupCamera();
    }

    /**
     * 统一气瓶交付任务列表的显示
     */
    public final void showRecordResult(AppOperationRecordBean data) {
        // Adds the code once on success, but saves the record and updates the info line whatever
        // the outcome; a null steel number shows as "-".
        AppOperationRecordBean.DataBean dataBean = data.getData();
        //操作成功
        if (data.isSuccess()) {
            if (!gasBottleInfoList.contains(dataBean.getQrCode())) {
                gasBottleInfoList.add(dataBean.getQrCode());
            }
            showToast("录入成功");
        } else {
            showToast(data.getMsg());
        }

        //保存记录
        saveRecord(data);

        mGasBottleInfoTv.setText(
                String.valueOf(dataBean.getLabelNo() + "   " +
                        dataBean.getNature() + "   " +
                        dataBean.getBottleStandard() + "   " +
                        (dataBean.getEnterpriseSteelNo() == null ? "-" : dataBean.getEnterpriseSteelNo())
                )
        );

        // 重拍
        restartScanner();
    }

    /**
     * Confirming clears the list, zeroes each spec counter, deletes the old batch's records,
     * starts a new batch, refreshes the count and deletes the submit-type records.
     */
    public final void confirmClearAll() {
        DialogUtils.showDialog(this, "确定", "取消",
                "是否清空", (dialog, which) -> {
                    gasBottleInfoList.clear();
                    for (Map.Entry<String, Integer> entry : hashMapAccount.entrySet()) {
                        entry.setValue(0);
                    }
                    presenter.deleteRecordByBatchNo(batchNo);
                    batchNo = String.valueOf(System.currentTimeMillis());
                    mGasBottleDeliveryScanNumber.setText(String.valueOf(presenter.countBatchRecords(batchNo)));
                    mGasBottleInfoTv.setText("清除成功");
                    presenter.deleteSubmitTypeRecord(scanType, workerEmpCard);
                    dialog.dismiss();
                }, (dialog, which) -> dialog.dismiss());
    }

    public final void submitBottles() {
        // The presenter joins the ids stored under this batch; an empty result means nothing was
        // scanned.
        String bottleIds = presenter.joinBottleIds(String.valueOf(batchNo));

        if ("".equals(bottleIds)) {
            // When OrgSession.getSwitchDeliveryType() is "3", this check comes before the
            // scan-type test.
            if ("3".equalsIgnoreCase(OrgSession.getSwitchDeliveryType())) {
                showToast("请扫描需要交付的气瓶标签");
            } else if (scanType == 3) {//重瓶交付
                int bottleDeliverSelectMethod = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
                if (bottleDeliverSelectMethod == 15) {
                    //单据

                    //要求带标签气瓶时提示操作
                    int isBuyIns = getIntent().getIntExtra("isBuyIns", 0);

                    if (isBuyIns == 1) {
                        ConfirmDialog dialog = new ConfirmDialog(this);
                        dialog.setTitle("提示");
                        dialog.setContent("该订单要求交付带标签气瓶,是否继续交付？");
                        dialog.setConfirmListener(dialog1 -> {
                            showLoading("");

                            handler.postDelayed(() -> {
                            }, 1000);


                            dialog1.dismiss();
                        });

                        dialog.show();
                    } else {
                        // An order delivery with nothing scanned and isBuyIns not 1 is still
                        // confirmed after 1000 ms, with the order id and an empty id list.
                        showLoading("");

                        handler.postDelayed(() -> {
                            //单据
                            String orderId = orderRows.getId();
                            presenter.confirmOperationRecord(String.valueOf(batchNo), bottleIds, orderId, deliverType);
                        }, 1000);
                    }
                }
            } else {
                showResultMessage("没有需要提交的气瓶");
            }
        } else {
            // Confirms after 1000 ms, with the order id when an order was passed and an empty
            // string otherwise.
            showLoading("提交中...");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.confirmOperationRecord(String.valueOf(batchNo), bottleIds
                            , orderRows != null ? orderRows.getId() : "", deliverType);
                }
            }, 1000);
        }
    }
}
