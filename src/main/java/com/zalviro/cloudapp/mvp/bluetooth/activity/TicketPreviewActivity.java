/*
 * Builds a printable bill from the order passed in the launching intent, shows it as a preview
 * list, and prints a tapped row through the shared PrinterManager over Bluetooth. initView sets
 * the printer's connection listener and registers a receiver for discovery and adapter-state
 * broadcasts, and initComponents builds the bill and wires the row-tap listener. A tap saves its
 * position and prints at once if the printer is connected. Otherwise searchDevices lists bonded
 * devices or starts discovery, and picking a device connects, after which the listener prints the
 * saved position. Phone, address and customer name are masked before they reach the bill, and
 * onDestroy disconnects the printer and unregisters the receiver.
 */
package com.zalviro.cloudapp.mvp.bluetooth.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.adapter.TicketPreviewAdapter;
import com.zalviro.cloudapp.mvp.bluetooth.model.Mode;
import com.zalviro.cloudapp.mvp.bluetooth.model.PrintBillBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.OrgSession;
import app.util2.FormatUtil;
import printer.bluetooth.BluetoothPrinterDialog;
import app.print.bluetooth.PrinterManager;
import app.base.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 打印预览
 */

public class TicketPreviewActivity extends BaseActivity {

    /**
     * Standard Bluetooth Serial Port Profile service UUID.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    @BindView(R.id.left_break_tv)
    public TextView leftBreakTv;

    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.rv_preview)
    public RecyclerView rvPreview;

    /**
     * Receives the bill, then its product modes, then the bill again; its action listener reports
     * the tapped row's position.
     */
    public TicketPreviewAdapter adapter;
    public PrintBillBean printBill;
    /**
     * Position of the last tapped row, kept so the connection listener can print that row once a
     * connection made after the tap succeeds.
     */
    public int clickedPosition;

    /**
     * True between the discovery-started and discovery-finished broadcasts; dismissing the device
     * dialog reads it to cancel a running search.
     */
    public boolean discovering;

    public AlertDialog enableDialog;
    public BluetoothPrinterDialog deviceDialog;
    public PrinterManager printer;
    /**
     * Devices found by classic discovery, kept free of duplicates by isNullOrListed and pushed
     * whole to deviceDialog after each addition.
     */
    public List<BluetoothDevice> deviceList = new ArrayList<>();

    /**
     * Moves each LE scan result onto the UI thread, skips results with no device or no name, and
     * checks the rest against deviceList by address, ignoring case; the receiver passes this same
     * object to stopLeScan.
     */
    public BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> runOnUiThread(() -> {
        if (null != device && device.getName() != null) {
            Log.e("hzh", "蓝牙搜索完毕 name: " + device.getName() + " address: " + device.getAddress());
            boolean contain = false;
            for (BluetoothDevice listedDevice : deviceList) {
                if (listedDevice.getAddress().equalsIgnoreCase(device.getAddress()))
                    contain = true;
            }
        }

    });

    public BluetoothAdapter bluetoothAdapter;

    /**
     * Returns true for a null device or one already in the list; membership uses List.contains, so
     * it depends on BluetoothDevice.equals.
     */
    public final boolean isNullOrListed(BluetoothDevice device, List<BluetoothDevice> deviceList) {
        if (device == null) {
            return true;
        }
        if (deviceList.contains(device)) {
            return true;
        }


        return false;
    }

    /**
     * A found device is added only if new, and the dialog is refreshed with the full list.
     * Discovery start sets the flag and shows a spinner, and discovery end hides it and clears the
     * flag.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                Log.e("hzh", "发现设备 onReceive: " + device.getName());
                if (!isNullOrListed(device, deviceList)) {
                    deviceList.add(device);
                    deviceDialog.setDevices(deviceList);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                Log.e("hzh", "开始搜索");
                discovering = true;
                showLoading("蓝牙搜索中");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Log.e("hzh", " 设备搜索完毕 ");
                dismissLoading();
                discovering = false;
                // stopLeScan only stops a scan started with the same callback instance, which is
                // why leScanCallback is a field rather than a new lambda.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){//4.3以上才能用
                    bluetoothAdapter.stopLeScan(leScanCallback);
                }else {
                    bluetoothAdapter.cancelDiscovery();
                }
            }

            // Checked with a separate if rather than else-if, but a broadcast carries one action,
            // so at most one branch of the receiver runs.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                } else if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    Log.e("--------关闭蓝牙-----------", "   ");
                }
            }
        }
    };

    @Override
    public void initView() {
        printer = PrinterManager.getInstance();
        // The spinner from connectToDevice is hidden on success and on failure; only success
        // prints, using the position saved before connecting.
        printer.setListener(state -> {
            dismissLoading();
            if (state) {
                printer.printBill(printBill, printBill.getModeList(), clickedPosition);
            }
        });
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Paired with unregisterReceiver in onDestroy so the receiver does not outlive the
        // activity.
        registerReceiver(receiver, filter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Must run before titleTv and rvPreview are used, since those fields stay null until
        // bound.
        ButterKnife.bind(this);
        titleTv.setText("打印预览");
//        初始化 完整的打印哦bill
        rvPreview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TicketPreviewAdapter(this);
        rvPreview.setAdapter(adapter);
        // The order arrives as the "orderListBean" serializable extra; buildPrintBill dereferences
        // it, so launching without that extra fails here.
        OrderListBean.DataBean.RowsBean rowsBean = (OrderListBean.DataBean.RowsBean) getIntent().getSerializableExtra("orderListBean");
        printBill = buildPrintBill(rowsBean);
        // With two products the list is [bill, mode1, mode2, bill], so the bill surrounds the
        // product rows as both first and last item.
        List<Object> dataList = new ArrayList<>();
        dataList.add(printBill);
        dataList.addAll(printBill.getModeList());
        dataList.add(printBill);
        adapter.setData(dataList);
        // The same position is passed straight to printBill when connected, or saved for the
        // connection listener when not.
        adapter.setOnActionListener(position -> {
            clickedPosition = position;
            if (printer.isConnected()) {
                printer.printBill(printBill, printBill.getModeList(), position);
            } else {
                searchDevices();
            }

        });
    }

    /**
     * A null default adapter means the device has no Bluetooth. When it is enabled, any open
     * enable prompt is closed, the device dialog is reused or created and filled with bonded
     * devices, and discovery starts only if none are bonded. When disabled, the user is asked to
     * enable it first.
     */
    public final void searchDevices() {
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
            return;
        }
        if (bluetoothAdapter.isEnabled()) {
            if (null != enableDialog && enableDialog.isShowing()) {
                enableDialog.dismiss();
            }
            if (deviceDialog == null) {
                deviceDialog = new BluetoothPrinterDialog(TicketPreviewActivity.this);
            }
            deviceDialog.setDevices(bluetoothAdapter.getBondedDevices());
            deviceDialog.show();
            if (bluetoothAdapter.getBondedDevices().size() <= 0) {
                //搜索
                bluetoothAdapter.startDiscovery();
            }

            // Selecting a device closes the dialog and connects. Closing it without a choice
            // cancels discovery only while it is running.
            deviceDialog.setListener(new BluetoothPrinterDialog.DeviceListener() {
                @Override
                public void onDeviceSelected(BluetoothDevice device) {
                    deviceDialog.dismiss();
                    connectToDevice(device);
                }

                @Override
                public void onDismiss() {
                    if (discovering)
                        bluetoothAdapter.cancelDiscovery();
                    deviceDialog.dismiss();
                }
            });
        } else {
            showEnableBluetoothDialog();
        }

    }


    public final void connectToDevice(BluetoothDevice device) {
        // This spinner is hidden by the printer listener set in initView, whatever the connection
        // outcome.
        showLoading("蓝牙连接中");
        printer.connect(device);
    }


    public final PrintBillBean buildPrintBill(OrderListBean.DataBean.RowsBean bean) {
        PrintBillBean printBill = new PrintBillBean();
        printBill.setTittle(OrgSession.getPrintBillHead());
        printBill.setQrCode(OrgSession.getPrintBillQrCode());
        // With no WeChat pay code the pay status is shown, for example "(未支付)". A cancelled, paid
        // order with a refund state shows that state instead. Delivery type "2" with a pay code
        // and no cancellation gives "自提单", and an unknown type leaves the order type unset.
        String wxState = "";

        if (bean.getWxPayOrderCode() == null) {
            wxState = "(" + bean.getPayStatus() + ")";
        }
        if (bean.getCurrentStatus() != null) {
            if ("已取消".equalsIgnoreCase(bean.getCurrentStatus().getStatusName())) {
                if ("已支付".equalsIgnoreCase(bean.getPayStatus())) {
                    if (bean.getRefundStateName() != null) {
                        wxState = "(" + bean.getRefundStateName() + ")";
                    }

                }

            }
        }
        if ("1".equals(bean.getDeliverytype())) {
            printBill.setOrderType(String.format("送货单%s", wxState));
        } else if ("2".equals(bean.getDeliverytype())) {
            printBill.setOrderType(String.format("自提单%s", wxState));

        }
        printBill.setOrderNo(bean.getOrderCode());
        if ("2".equalsIgnoreCase(bean.getOrderSource())) {// 2-微信
            printBill.setOrderPayType("微信");
        } else if ("1".equalsIgnoreCase(bean.getOrderSource())) { // 1-客服
            printBill.setOrderPayType("客服");
        } else if ("3".equalsIgnoreCase(bean.getOrderSource())) { // 门店自建
            printBill.setOrderPayType("门店自建");
        } else {
            printBill.setOrderPayType("");
        }

        // timeMillis is a base-10 epoch-millisecond string; null or empty leaves the time unset,
        // and a non-numeric value makes parseLong throw. Formatting uses the device's default time
        // zone.
        if (bean.getCurrentStatus() != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeMillis;
            if (bean.getCurrentStatus().getTimeMillis() == null) {
                timeMillis = "";
            } else {
                timeMillis = bean.getCurrentStatus().getTimeMillis();
            }
            if (!"".equals(timeMillis)) {
                printBill.setOrderTime(simpleDateFormat.format(Long.parseLong(timeMillis, 10)) + "");
            }


        }
        // Each product becomes one row, for example quantity 3 becomes "x3" with the unit price
        // formatted as money. A null or empty product list still yields an empty list, not null.
        List<Mode> modes = new ArrayList<>();
        if (bean.getOrderProductInfoVos() != null) {
            List<OrderListBean.DataBean.RowsBean.OrderProductInfoVosBean> orderProductInfoVos = bean.getOrderProductInfoVos();
            if (orderProductInfoVos != null && orderProductInfoVos.size() > 0) {
                for (int i = 0; i < orderProductInfoVos.size(); i++) {
                    Mode mode = new Mode();
                    mode.setName(String.format("液化气(%s)", orderProductInfoVos.get(i).getAttributes()));
                    mode.setNumber(String.format("x%s", orderProductInfoVos.get(i).getQuantity()));
                    mode.setPrice(FormatUtil.formatMoney(orderProductInfoVos.get(i).getUnitPrice()));
                    modes.add(mode);
                }
            }
        }


        printBill.setModeList(modes);

        printBill.setCouponFee(FormatUtil.formatMoney(bean.getCouponFee()));

        printBill.setDeliveryFee(FormatUtil.formatMoney(bean.getDeliveryFee()));

        printBill.setTotal(FormatUtil.formatMoney(bean.getProductFee()));
        // Splits on single spaces and drops the last token, joining the rest with no separator: "A
        // B C" becomes "AB". An address with no spaces becomes empty.
        StringBuilder address = new StringBuilder();
        if (bean.getCustAddr() != null) {
            String[] custAddresses = bean.getCustAddr().split(" ");
            for (int i = 0; i < custAddresses.length - 1; i++) {
                address.append(custAddresses[i]);
            }
        }
        printBill.setAddress(maskAddressPhone(address.toString(), bean.getRecPhone()));
        // Yields text such as "138****5678(李**)", combining the masked phone with the name masked
        // from its second character.
        printBill.setPhone(String.format("%s(%s)", maskPhone(bean.getRecPhone()), maskNameChars(bean.getCustomerName(), 0)));

        return printBill;
    }


    /**
     * Empty address gives ""; otherwise each occurrence of the order phone inside it is swapped
     * for the masked form, and an address not containing the phone is returned as is.
     */
    public final String maskAddressPhone(String address, String orderPhone) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        return !TextUtils.isEmpty(orderPhone) && address.contains(orderPhone) ? address.replace(orderPhone, maskPhone(orderPhone)) : address;
    }

    /**
     * For 11 or more characters the characters at indexes 3 to 6 are masked: "13812345678" becomes
     * "138****5678". Shorter input is returned unchanged.
     */
    public final String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() >= 11) {
            return phone.replaceAll(phone.substring(3, 7), "****");
        }
        return phone;
    }

    /**
     * Length is kept and characters up to startIndex stay visible, so a one-character name comes
     * back unchanged.
     */
    public final String maskNameChars(String name, int startIndex) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Each character after startIndex is replaced at its own position only.
        // With startIndex 0, "李小明" becomes "李*明" and then "李**".
        for (int i = 0; i < name.length(); i++) {
            if (i > startIndex) {
                name = name.substring(0, i) + "*" + name.substring(i + 1);
            }
        }
        return name;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ticket_preview;
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen uses no presenter.
        return null;
    }

    @OnClick({R.id.left_break_tv})
    public void onViewClicked() {
        // Closing the screen leads to onDestroy, which releases the printer connection and the
        // receiver.
        finish();
    }


    /**
     * Tries to switch Bluetooth on directly, and falls back to the system request intent only when
     * that call returns false.
     */
    public final void enableBluetooth() {
        boolean enable;
        if (!bluetoothAdapter.isEnabled()) {
            enable = false || bluetoothAdapter.enable();
        } else {
            enable = true;
        }

        if (!enable) {
            requestEnableBluetooth();
        }

    }

    /**
     * The dialog is built once and reused. Refusing just closes it, and accepting calls
     * enableBluetooth but does not restart the search, so the user taps a row again.
     */
    public final void showEnableBluetoothDialog() {
        if (enableDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("打开蓝牙，以便连接蓝牙打印设备。");
            builder.setNegativeButton("拒绝", null);
            builder.setPositiveButton("允许", (dialog, which) -> {
                enableBluetooth();
            });
            enableDialog = builder.create();
        }
        enableDialog.show();
    }

    public final void requestEnableBluetooth() {
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // setAction replaces the enable action, so the intent sent asks to make the device
        // discoverable for 120 seconds.
        enableIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        enableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(enableIntent);
    }

    @Override
    public void onDestroy() {
        // The shared printer is disconnected and the field cleared before the receiver registered
        // in initView is removed and the base class finishes teardown.
        if (null != printer) {
            printer.disconnect("");
            printer = null;
        }
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
