/*
 * Scans gas bottle codes with the camera into two locally stored batches, submits both through the
 * presenter, then prints a receipt on a Bluetooth printer and closes. In entry mode each scan goes
 * to the presenter under sessionId, and the success callback adds the code to scannedCodes and to
 * the on-screen count. In delete mode a code is removed from the list and from both stored
 * batches. Submitting chains two confirms: sessionId first, then deliverySessionId from
 * showConfirmSuccess, and showRecordSuccess opens a printer picker. Choosing a device connects an
 * RFCOMM socket on a worker thread, and printReceipt writes the intent's BillingOrderBean items
 * through PrinterUtil before finishing the activity.
 */
package com.zalviro.cloudapp.mvp.bluetooth.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.AppOperationRecordBean;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;

import app.camera.preview.ResultListener;
import app.base.RxBus;
import app.base.UserSession;
import app.util2.CodeDecodeUtil;
import app.util2.DialogUtils;
import app.util2.PrefsHelper;
import app.util2.PrinterUtil;
import app.util2.SoundPlayer;
import app.mvp.view.contract.OperationRecordView;
import app.mvp.presenter.BottleRecordPresenter;
import printer.bluetooth.BluetoothPrinterDialog;

import androidx.appcompat.app.AlertDialog;

import rx.Observable;

import rx.functions.Action1;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts both as the scanner's ResultListener and as the presenter's OperationRecordView, so scan
 * input and server replies meet in the same fields: scannedCodes, the two session keys and the
 * counter view.
 */
public class ScanTicketOpeningActivity extends BaseActivity<BottleRecordPresenter> implements ResultListener, OperationRecordView {
    private Button deliveryButton;
    private BillingOrderBean billingOrder;
    private TextView backView;
    private TextView scanNumberView;
    private TextView entryTab;
    private TextView deleteTab;
    private TextView titleView;
    private TextView submitView;
    /**
     * Holds entryMode or deleteMode and picks the branch in onResult; the starting 0 matches
     * neither, so a scan before initComponents sets entryMode would be ignored.
     */
    private int currentMode = 0;
    private ScannerView scannerView;
    /**
     * entryMode and deleteMode are only compared against currentMode, so what matters is that they
     * differ.
     */
    private int entryMode = 11;
    private int deleteMode = 12;
    private Observable<String> locationObservable;
    /**
     * location is replaced by every LocationInfo event and sent with each confirm, and it stays
     * empty until one arrives; sessionId keys the entry batch and deliverySessionId the delivery
     * batch in local storage.
     */
    private String location = "", sessionId, deliverySessionId;
    /**
     * Holds the codes the server has accepted; it is used to reject repeat scans and to gate
     * delete mode, and its size should track the number shown in scanNumberView.
     */
    private ArrayList<String> scannedCodes = new ArrayList<>();
    private PrefsHelper userStore;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Created with the activity on the UI thread; every delayed finish and scanner call runs
     * through it.
     */
    private Handler handler = new Handler();
    private AlertDialog bluetoothDisabledDialog;
    /**
     * Service UUID used by both the secure and the insecure RFCOMM attempt in connectSocket.
     */
    private static final UUID serialPortUuid = UUID
            .fromString("00001101-0000-1000-8000-00805f9b34fb");
    private TextView infoView;
    private BluetoothPrinterDialog devicePickerDialog;
    /**
     * Devices reported by discovery broadcasts; isDeviceFound keeps repeats out before the list is
     * pushed into the picker.
     */
    List<BluetoothDevice> foundDevices = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Handles taps on the back, clear, entry tab, delete tab and submit views that initData
        // wires to this activity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.gas_bottle_delivery_get_into_delivery:
                confirmClearScanned();
                break;
            case R.id.gas_bottle_entry:
                currentMode = entryMode;
                entryTab.setSelected(true);
                deleteTab.setSelected(false);
                break;
            case R.id.gas_bottle_delete:
                // Delete mode is refused while nothing is scanned, so a delete scan always has a
                // list to search.
                if (scannedCodes.size() > 0) {
                    currentMode = deleteMode;
                    deleteTab.setSelected(true);
                    entryTab.setSelected(false);
                } else {
                    showResultMessage(getString(R.string.entry_gas_info_empty));
                }
                break;
            case R.id.gas_bottle_delivery_submission:
                submitDelivery();
                break;
            default:
                break;
        }
    }

    private void confirmClearScanned() {
        if (scannedCodes.size() > 0) {
            // Only the positive button clears anything; the negative button just closes the
            // dialog.
            DialogUtils.showDialog(this, "确定", "取消", "是否清空", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    scannedCodes.clear();
                    scanNumberView.setText("0");
                    infoView.setText("清除成功");
                    // These must run before sessionId and deliverySessionId are replaced, because
                    // they delete the stored batches under the old keys. The new keys make later
                    // scans start fresh batches.
                    presenter.deleteBatchRecords(sessionId);
                    presenter.deleteBatchRecords(deliverySessionId);
                    sessionId = System.currentTimeMillis() + "";
                    // The + operators run left to right, so 1000 is added to the long before the
                    // string join: a clock reading of 5000 gives sessionId "5000" and
                    // deliverySessionId "6000" or later, which keeps the two keys apart.
                    deliverySessionId = System.currentTimeMillis() + 1000 + "";
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            showToast("已扫气瓶为空");
        }
    }

    private void submitDelivery() {
        // Looks up the entry batch by sessionId; an empty string means no rows, and then nothing
        // is sent and no loading indicator appears.
        String ids = presenter.queryBottleIds(String.valueOf(sessionId));
        if ("".equals(ids)) {
            showResultMessage("没有需要提交的气瓶");
        } else {
            // This is the first of two chained submits. It confirms the entry batch, and
            // showConfirmSuccess then submits the delivery batch. The loading indicator shown next
            // stays up until showRecordSuccess, one of the error callbacks, or showConfirmSuccess
            // finding no delivery bottles.
            presenter.confirmBottleRecord(String.valueOf(sessionId), ids,
                    location);
            showLoading("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_continuity_scan;
    }

    @Override
    public void initView() {
        // Asks the location source to start publishing; onDestroy posts an empty value to stop it.
        RxBus.getInstance().post("isGetLocationInfo", "1");
        // locationObservable is assigned in initComponents, so this line depends on that method
        // having run first.
        locationObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String loc) {
                location = loc;
            }
        });
        // The order may be absent, in which case the connection still happens but printReceipt
        // prints nothing.
        billingOrder = (BillingOrderBean) getIntent().getSerializableExtra("BillingOrderBean");
        // ScanType 3 selects the first title; any other value, including the missing-extra default
        // of 0, selects the second.
        if (getIntent().getIntExtra("ScanType", 0) == 3) {
            titleView.setText("重瓶交付");
        } else {
            titleView.setText("扫码开票");
        }

        userStore = new PrefsHelper();
        sessionId = System.currentTimeMillis() + "";
        deliverySessionId = System.currentTimeMillis() + 1000 + "";
        // getDefaultAdapter returns null on hardware without Bluetooth; showDevicePicker checks
        // for that before using the adapter's instance methods.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 注册广播接收者
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);//搜索发现设备
        filter.addAction(bluetoothAdapter.ACTION_DISCOVERY_STARTED);//搜索开始
        filter.addAction(bluetoothAdapter.ACTION_DISCOVERY_FINISHED);//搜索完成
        filter.addAction(bluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙状态改变
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);//蓝牙设备状态
        // The receiver stays registered for the whole life of the activity and is unregistered in
        // onDestroy.
        this.registerReceiver(bluetoothReceiver, filter);
    }

    @Override
    public void initData() {
        // Listeners are attached here, so the views must already have been found by
        // initComponents.
        backView.setOnClickListener(this);
        scannerView.setOnDecodeListener(this);
        entryTab.setOnClickListener(this);
        deleteTab.setOnClickListener(this);
        submitView.setOnClickListener(this);
        deliveryButton.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        scannerView = (ScannerView) findViewById(R.id.gas_bottle_delivery_scanner);
        backView = (TextView) findViewById(R.id.left_break_tv);
        titleView = (TextView) findViewById(R.id.title_tv);
        entryTab = (TextView) findViewById(R.id.gas_bottle_entry);
        // The entry tab starts selected to match currentMode being set to entryMode a few lines
        // below.
        entryTab.setSelected(true);
        deleteTab = (TextView) findViewById(R.id.gas_bottle_delete);
        scanNumberView = (TextView) findViewById(R.id.gas_bottle_delivery_scan_number);
        deliveryButton = (Button) findViewById(R.id.gas_bottle_delivery_get_into_delivery);
        submitView = (TextView) findViewById(R.id.gas_bottle_delivery_submission);
        infoView = (TextView) findViewById(R.id.gas_bottle_info_tv);
        currentMode = entryMode;
        // Registering here lets initView subscribe to the stream that LocationInfo events are
        // posted on.
        locationObservable = RxBus.getInstance().register("LocationInfo", String.class);
    }

    @Override
    public void onResult(String type, Bundle result) {
        // A null result carries no code, so the scanner is only rearmed.
        if (result == null) {
            resumeScanner();
            return;
        }
        String rawCode = result.getString("code");
        String decoded = CodeDecodeUtil.decode(rawCode);
        // When the decoder yields an empty string, the raw code is kept, so a code that cannot be
        // decoded is still recorded as scanned.
        String code = "".equalsIgnoreCase(decoded) ? rawCode : decoded;
        SoundPlayer.playSound(R.raw.beep);
        if (currentMode == entryMode) {
            // The repeat check only sees codes already confirmed in showAddRecordSuccess; a code
            // still waiting for its server reply is not in the list yet.
            if (scannedCodes.contains(code)) {
                showResultMessage("请不要重复扫描");
                resumeScanner();
                return;
            }
            presenter.addOperationRecord(String.valueOf(sessionId),
                    UserSession.getUserEmpId(), UserSession.getUserEmpTypeCode(), "1", "", "", "", code);
            // The loading indicator covers the request until showAddRecordSuccess or one of the
            // error callbacks dismisses it, and those callbacks also rearm the scanner.
            showLoading("");
        } else if (currentMode == deleteMode) {
            if (scannedCodes.contains(code)) {
                showResultMessage("删除成功");
                scannedCodes.remove(code);
                // Its stored rows go too, so the submit of either batch no longer sends it.
                GasBottleDaoOpen.deleteRecordData(code, String.valueOf(sessionId));
                GasBottleDaoOpen.deleteRecordData(code, String.valueOf(deliverySessionId));
                // The counter is read back from the view and parsed, so the view must always hold
                // an integer; one removal turns "4" into "3".
                scanNumberView.setText(String.valueOf(Integer.parseInt(scanNumberView.getText().toString()) - 1));
            } else {
                showResultMessage("该气瓶信息未录入");
            }
            // Once the last code is removed, the entry batch gets a fresh key while
            // deliverySessionId is kept.
            if (scannedCodes.size() == 0) {
                sessionId = System.currentTimeMillis() + "";
            }
            // Delete mode rearms the scanner here, whereas entry mode rearms it in the presenter
            // callbacks.
            resumeScanner();
        }
    }

    private void resumeScanner() {
        // The call runs on the UI thread one second after this method, which spaces out
        // consecutive scans.
        handler.postDelayed(() -> scannerView.pauseDecoding(), 1000);
    }

    @Override
    public void onDestroy() {
        // Releases the printer socket opened in connectSocket, if one is still held.
        closeSocket();
        super.onDestroy();
        RxBus.getInstance().post("isGetLocationInfo", "");
        if (locationObservable != null) {
            RxBus.getInstance().unregister("LocationInfo", locationObservable);
        }
        // Pairs with the registration in initView.
        unregisterReceiver(bluetoothReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is held only while the screen is in the foreground, and onResume sets it up
        // again.
        scannerView.closeCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setupCamera();
    }

    @Override
    public BottleRecordPresenter createPresenter() {
        // The presenter is created once and reused if the base class asks again.
        if (presenter == null) {
            presenter = new BottleRecordPresenter();
        }
        return presenter;
    }

    @Override
    public void showAddRecordError(String error) {
        showToast(error);
        // Clears loading and rearms scanning so the user can try the code again.
        dismissLoading();
        resumeScanner();
    }

    @Override
    public void showAddRecordSuccess(AppOperationRecordBean result, String code, String sessionId) {
        // A code enters the list only here, after the server has accepted it, and it is saved
        // under the session id that the presenter passes back, using opType 3.
        scannedCodes.add(code);
        saveRecord(result.getData(), sessionId, code, 3);
        dismissLoading();
        // Same parse-and-write counter as in delete mode, so "2" becomes "3".
        scanNumberView.setText(String.valueOf(Integer.parseInt(scanNumberView.getText().toString()) + 1));
        // Shows the label number, nature, standard and steel number separated by spaces, with "-"
        // when the steel number is null.
        infoView.setText(result.getData().getLabelNo() + "   " + result.getData().getNature() + "   " +
                result.getData().getBottleStandard() + "   " +
                (result.getData().getEnterpriseSteelNo() == null ? "-" : result.getData().getEnterpriseSteelNo()));
        resumeScanner();
    }

    @Override
    public void showAddRecordBottleError(String error) {
        showToast(error);
        dismissLoading();
        resumeScanner();
    }

    @Override
    public void showAddRecordBottleSuccess(AppOperationRecordBean result, String code, String sessionId) {
        // Saves the record with opType 1 and then sends the same code as a type "3" record under
        // deliverySessionId, taking the employee type from userStore instead of UserSession.
        saveRecord(result.getData(), sessionId, code, 1);
        presenter.addOperationRecordAlt(String.valueOf(deliverySessionId),
                UserSession.getUserEmpId(), userStore.getString("empTypeCode"), "3", "", "", "", code);
    }

    @Override
    public void showConfirmError(String error) {
        // This error stops the chain at its first step, so the delivery batch is not submitted.
        showToast(error);
        dismissLoading();
    }

    @Override
    public void showConfirmSuccess(Object result) {
        // Second step of the submit chain, which looks up the delivery batch by its own key.
        String ids = presenter.queryBottleIds(String.valueOf(deliverySessionId));
        if ("".equals(ids)) {
            showResultMessage("没有需要提交的气瓶");
            dismissLoading();
        } else {
            presenter.confirmBottleRecordSimple(String.valueOf(deliverySessionId),
                    ids, location);
        }
    }

    @Override
    public void showRecordError(String error) {
        showToast(error);
        dismissLoading();
    }

    @Override
    public void showRecordSuccess(Object o) {
        // Final step of the chain: it reports success, opens the printer picker and deletes both
        // stored batches.
        showResultMessage("交付成功");
        dismissLoading();
        showDevicePicker();
        presenter.deleteBottleBatch(sessionId);
        presenter.deleteBottleBatch(deliverySessionId);
    }


    private void showEnableBluetoothDialog() {
        // The dialog is built once and reused; its negative button only closes it.
        if (bluetoothDisabledDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("打开蓝牙，以便连接蓝牙打印设备。");
            builder.setNegativeButton("拒绝", null);
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ensureBluetoothEnabled();
                }
            });
            bluetoothDisabledDialog = builder.create();
        }
        bluetoothDisabledDialog.show();
    }

    private void ensureBluetoothEnabled() {
        boolean enabled;
        // enable() is tried only when the adapter is off, and if it returns false the discoverable
        // request is started instead.
        if (bluetoothAdapter.isEnabled() || bluetoothAdapter.enable()) {
            enabled = true;
        } else {
            enabled = false;
        }
        if (enabled) {
        } else {
            requestDiscoverable();
        }
    }

    private void requestDiscoverable() {
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The second setAction replaces the first, so the intent that starts asks for
        // discoverability for 120 seconds.
        discoverableIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(discoverableIntent);
    }

    private void showDevicePicker() {
        // Handles three cases: no adapter gives a toast, Bluetooth off gives the enable dialog,
        // and Bluetooth on gives the device list.
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
        } else if (!bluetoothAdapter.isEnabled()) {
            showEnableBluetoothDialog();
        } else {
            if (bluetoothDisabledDialog != null && bluetoothDisabledDialog.isShowing()) {
                bluetoothDisabledDialog.dismiss();
            }
            if (devicePickerDialog == null) {
                devicePickerDialog = new BluetoothPrinterDialog(this);
            }
            // The list starts with the bonded devices, and the receiver later replaces it with
            // foundDevices as discovery reports new devices.
            devicePickerDialog.setDevices(bluetoothAdapter.getBondedDevices());
            devicePickerDialog.show();
            // Discovery runs only when nothing is bonded; ACTION_FOUND broadcasts then fill
            // foundDevices.
            if (bluetoothAdapter.getBondedDevices().size() <= 0) {
                bluetoothAdapter.startDiscovery();
            }
            // Each call replaces the previous listener on the reused dialog.
            devicePickerDialog.setListener(new BluetoothPrinterDialog.DeviceListener() {
                @Override
                public void onDeviceSelected(BluetoothDevice device) {
                    devicePickerDialog.dismiss();
                    connectToDevice(device);
                }

                @Override
                public void onDismiss() {
                    devicePickerDialog.dismiss();
                    // Closing the picker without a choice ends the screen one second later without
                    // printing.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            });
        }
    }

    private BluetoothSocket bluetoothSocket;
    private static OutputStream printerOutputStream = null;

    private void connectToDevice(BluetoothDevice device) {
        showLoading("蓝牙连接中");
        // The worker thread connects and then hands the outcome to the UI thread, so the screen
        // does not wait on the printer.
        new Thread(() -> {
            boolean connected = connectSocket(device);
            runOnUiThread(() -> {
                dismissLoading();
                // printReceipt runs on the UI thread and handles both a successful and a failed
                // connection.
                printReceipt(connected);
            });
        }).start();
    }

    private boolean connectSocket(BluetoothDevice device) {
        try {
            // The bond state is only logged; the connection attempt below runs whatever the state
            // is.
            int bondState = device.getBondState();
            if (bondState == BluetoothDevice.BOND_NONE) {
                Log.e("hzh", "未配对: " + BluetoothDevice.BOND_NONE);
            }
            if (bondState == BluetoothDevice.BOND_BONDING) {
                Log.e("hzh", "正在配对: " + BluetoothDevice.BOND_BONDING);
            }
            if (bondState == BluetoothDevice.BOND_BONDED) {
                Log.e("hzh", "已配对: " + BluetoothDevice.BOND_BONDED);
            }

            // An ongoing discovery scan slows RFCOMM connections, so it is cancelled before
            // connecting.
            if (bluetoothAdapter.isDiscovering()) {
                System.out.println("关闭适配器！");
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothSocket = device.createRfcommSocketToServiceRecord(serialPortUuid);
            // connect() blocks until it succeeds or throws, which is why connectToDevice calls
            // this off the UI thread.
            bluetoothSocket.connect();
            printerOutputStream = bluetoothSocket.getOutputStream();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The failed socket is closed before the fallback socket replaces it.
            closeSocket();
            try {
                // The fallback uses an insecure socket on API 10 and later, or on older systems a
                // reflective call that opens RFCOMM channel 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    bluetoothSocket = device.createInsecureRfcommSocketToServiceRecord(serialPortUuid);
                } else {
                    bluetoothSocket = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", int.class).invoke(device, 1);
                }

                bluetoothSocket.connect();
                printerOutputStream = bluetoothSocket.getOutputStream();
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
                // Returns false only when both attempts have thrown; the caller then shows an
                // error and finishes.
                return false;
            }
        }
    }

    private void closeSocket() {
        try {
            // Does nothing when no socket is held; a close error is logged, and the field is
            // cleared either way.
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bluetoothSocket = null;
    }

    private void printReceipt(boolean connected) {
        if (connected) {
            dismissLoading();
        } else {
            // On failure, the message shows and the screen closes after one second.
            showResultMessage("蓝牙设备连接失败");
            dismissLoading();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
            return;
        }
        // Without order data nothing is printed and no delayed finish is scheduled.
        if (billingOrder == null || billingOrder.getData() == null) return;
        List<BillingOrderBean.DataBean> billingOrderBeanData = billingOrder.getData();

        // 打印
        showResultMessage("打印中............");
        // PrinterUtil writes to the stream from the last successful connect, and the init and
        // line-spacing commands are sent before the first separator.
        PrinterUtil.setOutputStream(printerOutputStream);
        PrinterUtil.writeBytes(PrinterUtil.initCommand);
        PrinterUtil.writeBytes(PrinterUtil.lineSpacingCommand);
        PrinterUtil.writeGbkText("--------------------------------\n");
        // Each item is handled by its type: text by its alignment, line as a separator and qrcode
        // as image data, while items of any other type are skipped.
        for (int i = 0; i < billingOrderBeanData.size(); i++) {
            BillingOrderBean.DataBean bean = billingOrderBeanData.get(i);
            if ("text".equalsIgnoreCase(bean.getType())) {
                if ("left".equalsIgnoreCase(bean.getAlign())) {
                    PrinterUtil.writeBytes(PrinterUtil.normalSizeCommand);
                    PrinterUtil.writeBytes(PrinterUtil.boldOffCommand);
                    PrinterUtil.writeBytes(PrinterUtil.alignLeftCommand);
                    // Left-aligned text goes through formatLeftRight with "\n", unlike the other
                    // two alignments, which append "\n" themselves.
                    PrinterUtil.writeGbkText(PrinterUtil.formatLeftRight(bean.getText(), "\n"));
                }
                if ("center".equalsIgnoreCase(bean.getAlign())) {
                    // Center text switches bold on but sets no size, so it keeps whatever size the
                    // previous item left.
                    PrinterUtil.writeBytes(PrinterUtil.boldOnCommand);
                    PrinterUtil.writeBytes(PrinterUtil.alignCenterCommand);
                    PrinterUtil.writeGbkText(bean.getText() + "\n");
                }
                if ("right".equalsIgnoreCase(bean.getAlign())) {
                    PrinterUtil.writeBytes(PrinterUtil.normalSizeCommand);
                    PrinterUtil.writeBytes(PrinterUtil.boldOffCommand);
                    PrinterUtil.writeBytes(PrinterUtil.alignRightCommand);
                    PrinterUtil.writeGbkText(bean.getText() + "\n");
                }
            }
            if ("line".equalsIgnoreCase(bean.getType())) {
                PrinterUtil.writeGbkText("--------------------------------\n");
            }
            if ("qrcode".equalsIgnoreCase(bean.getType())) {
                ArrayList<byte[]> arrayList = PrinterUtil.textToPrintData(bean.getText());
                // A null list from textToPrintData means the QR item prints nothing.
                if (arrayList != null) {
                    PrinterUtil.writeBytes(PrinterUtil.alignCenterCommand);
                    PrinterUtil.sendBytesList(arrayList);
                }
            }
        }
        // Three trailing newlines add blank space after the last item.
        PrinterUtil.writeGbkText("\n");
        PrinterUtil.writeGbkText("\n");
        PrinterUtil.writeGbkText("\n");

        // The screen closes two seconds after the writes are issued.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    private void saveRecord(final AppOperationRecordBean.DataBean data, String sessionId, final String code, int opType) {
        // opType 3 uses the address-saving call with empty address fields, and any other value
        // uses saveBottleInfo.
        if (opType == 3) {
            int select = getIntent().getIntExtra("bottleDeliverSelectMethod", 0);
            presenter.saveBottleInfoWithAddress(data, UserSession.getUserEmpId(), code, String.valueOf(sessionId), "", "", opType);
        } else {
            presenter.saveBottleInfo(data, UserSession.getUserEmpId(), code, String.valueOf(sessionId), opType);
        }
    }


    /**
     * This callback is passed to stopLeScan when discovery finishes, and its body logs the
     * device's name and address on the UI thread.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi,
                             byte[] scanRecord) {
            runOnUiThread(() -> {
                Log.e("hzh", "蓝牙搜索完毕 name: " + device.getName() + " address: " + device.getAddress());
                if (device != null && device.getName() != null) {
                    for (BluetoothDevice old : foundDevices) {
                        old.getAddress().equalsIgnoreCase(device.getAddress());
                    }
                }
            });
        }

    };

    private boolean isDeviceFound(BluetoothDevice device, List<BluetoothDevice> foundDevices) {
        // A null device counts as already found so it is never added; otherwise the list is
        // checked with BluetoothDevice equality, which compares addresses.
        if (device == null) return true;
        if (foundDevices.contains(device)) return true;
        return false;
    }

    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Log.e("hzh", "发现设备");
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("hzh", "onReceive: " + device.getName());
                // Each new device is appended, and then the whole list is handed to the picker.
                if (!isDeviceFound(device, foundDevices)) {
                    foundDevices.add(device);
                    devicePickerDialog.setDevices(foundDevices);
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.e("hzh", "开始搜索");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) { //搜索结束
                Log.e("hzh", " 设备搜索完毕 ");
                // On API 18 and later the LE scan is stopped; on older systems discovery is
                // cancelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                } else {
                    bluetoothAdapter.cancelDiscovery();
                }
            }
            // 状态改变的广播
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // The state change is only logged, and only when Bluetooth turns off.
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                } else if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    Log.e("--------关闭蓝牙-----------", "   ");
                }
            }
        }
    };

}
