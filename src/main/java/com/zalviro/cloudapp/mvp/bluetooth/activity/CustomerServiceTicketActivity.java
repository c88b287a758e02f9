/*
 * Runs a billing screen for customer service orders. The user picks product specs, a bottle count,
 * a customer and an issuing point, and the presenter then places the order. Callbacks from the
 * presenter fill the product list and close the loading indicator. When the order's print data
 * arrives, the isTicketOpening flag picks the path: either hand off to the scan screen, or pick a
 * paired Bluetooth printer and print the receipt on a worker thread. connectPrinter and printBill
 * share the printer's socket and the static outputStream, and onDestroy closes that socket if it
 * is still open.
 */
package com.zalviro.cloudapp.mvp.bluetooth.activity;

import com.orhanobut.logger.Logger;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.adapter.BottleSpecAdapter;
import printer.bluetooth.BluetoothPrinterDialog;
import app.mvp.presenter.BillingPresenter;
import app.main.view.BillingView;
import app.base.ApiResult;
import app.base.CountdownTimer;
import app.base.RxBus;
import app.util2.PrinterUtil;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.adapter.CustomerAddressSelectAdapter;
import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerInfoBean;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerServiceBean;
import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ProductPriceBean;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.res.listener.OnItemClickListener;

import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 客服开票
 *
 */
public class CustomerServiceTicketActivity extends BaseActivity<BillingPresenter> implements BillingView {
    public TextView leftBreakTv;
    public TextView totalPriceTv, ticketOpeningTv, ticketOpeningSelectTv;
    public EditText phoneEdit;
    public TextView updatePhoneTv;
    public CheckBox haveBottleCheck;
    public TextView bottleNumberTv;
    public TextView bottlePriceTv;
    public TextView ticketOpeningPrintTv;
    public TextView selectCustomerTv;
    public androidx.appcompat.app.AlertDialog bluetoothPromptDialog;
    /**
     * Registered in initView and unregistered in onDestroy under the same "update_product_price"
     * key.
     */
    public rx.Observable<Double> priceSubscription;
    /**
     * Set to true by the scan button and to false by the print button; the confirm button leaves
     * the last value. showBillingOrder reads this flag to choose between the scan screen and the
     * printer.
     */
    public boolean isTicketOpening = false;
    /**
     * Always kept in the range 1..15 by the picker. It multiplies the adapter's total deposit in
     * the shown total.
     */
    public int bottleCount = 1;//瓶数
    /**
     * Sent with the order as a string. The picker rewrites it as "<n>.00", where n is the picked
     * count.
     */
    public String bottlePrice = "1.00";//空瓶押金
    public BottleSpecAdapter billingSpecAdapter;
    public CustomerAddressSelectAdapter customerAddressAdapter;
    public TextView customerInfoTv;
    public TextView confirmOrderTv;
    public Dialog addressDialog;
    public SuggestionSearch suggestionSearch;
    public SearchCustomerBean.DataBean.RowsBean selectedCustomer;
    /**
     * Filled by showCustomerService and handed to the spec adapter. placeOrder reads each bean's
     * number from this list.
     */
    public List<CustomerServiceBean.DataBean.ProdductPriceVOsBean> productPriceList = new ArrayList<>();
    public List<String> numberList;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothPrinterDialog deviceDialog;
    /**
     * Static, so it is shared across instances. It is set by connectPrinter and passed to
     * PrinterUtil by printBill.
     */
    public static OutputStream outputStream = null;
    /**
     * The standard Serial Port Profile UUID, used to open an RFCOMM channel to the printer.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Volatile because the worker thread writes it in connectPrinter and the UI thread reads it in
     * onDestroy.
     */
    private volatile BluetoothSocket printerSocket;
    /**
     * Built on the UI thread with the activity, so every delayed finish posted from the worker
     * runs on the UI thread.
     */
    public Handler handler = new Handler();

    /**
     * Lazily creates the presenter once and returns the same one on later calls.
     */
    @Override
    public BillingPresenter createPresenter() {
        if (null == presenter) {
            presenter = new BillingPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_customer_service_ticket_opening;
    }

    @Override
    public void initComponents() {
        leftBreakTv = (TextView) findViewById(R.id.left_break_tv);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText(getIntent().getStringExtra("title"));
        RecyclerView lv = (RecyclerView) findViewById(R.id.bottle_spec);
        totalPriceTv = (TextView) findViewById(R.id.total_product_price);
        ticketOpeningTv = (TextView) findViewById(R.id.ticket_opening);
        ticketOpeningSelectTv = (TextView) findViewById(R.id.customer_select_ticket_opening);
        phoneEdit = (EditText) findViewById(R.id.customer_select_customer_phone);
        updatePhoneTv = (TextView) findViewById(R.id.update_phone);
        haveBottleCheck = (CheckBox) findViewById(R.id.is_have_bottle);
        bottleNumberTv = (TextView) findViewById(R.id.bottle_number);
        bottlePriceTv = (TextView) findViewById(R.id.bottle_price);
        ticketOpeningPrintTv = (TextView) findViewById(R.id.ticket_opening_print);
        selectCustomerTv = (TextView) findViewById(R.id.ticket_select_customer);
        customerInfoTv = (TextView) findViewById(R.id.ticket_customer_info);
        confirmOrderTv = (TextView) findViewById(R.id.confirm_place_an_order);
        lv.setLayoutManager(new LinearLayoutManager(this));
        billingSpecAdapter = new BottleSpecAdapter(this);
        lv.setAdapter(billingSpecAdapter);
        // Paired with the empty "isGetLocationInfo" post in onDestroy, so the flag is on only
        // while this screen exists.
        RxBus.getInstance().post("isGetLocationInfo", "1");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LinearLayout isWorkerLl = (LinearLayout) findViewById(R.id.is_worker_ll);
        isWorkerLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        presenter.loadProductPriceWithDeposit();
        // The empty message is paired with the dismissLoading calls in the presenter callbacks
        // that answer the load.
        showResultMessage("");
        customerAddressAdapter = new CustomerAddressSelectAdapter(this);
        suggestionSearch = SuggestionSearch.newInstance();
        // 更新商品价格信息
        priceSubscription = RxBus.getInstance().register("update_product_price", Double.class);
        priceSubscription.subscribe(new rx.functions.Action1<Double>() {
            @Override
            @SuppressLint("DefaultLocale")
            public void call(Double aDouble) {
                if (null != billingSpecAdapter) {
                    NumberFormat numberInstance = NumberFormat.getNumberInstance();
                    numberInstance.setMaximumFractionDigits(2);
                    // The Double on the bus is ignored; the total is recomputed from the adapter.
                    // For example, a price of 30.0, a deposit of 5.0 and 3 bottles show "45.00".
                    totalPriceTv.setText(String.valueOf(String.format("%.2f", billingSpecAdapter.getTotalPrice() + bottleCount * billingSpecAdapter.getTotalDeposit())));
                }
            }
        });
    }

    @Override
    public void initData() {
        leftBreakTv.setOnClickListener(this);
        ticketOpeningTv.setOnClickListener(this);
        ticketOpeningSelectTv.setOnClickListener(this);
        phoneEdit.setOnClickListener(this);
        // While the field is not focusable, a tap reaches onClick and dials instead of editing.
        // toggleEditPhone switches between the two modes.
        phoneEdit.setFocusable(false);
        phoneEdit.setFocusableInTouchMode(false);
        updatePhoneTv.setOnClickListener(this);
        haveBottleCheck.setOnClickListener(this);
        bottleNumberTv.setOnClickListener(this);
        ticketOpeningPrintTv.setOnClickListener(this);
        // Showing or hiding the count and deposit views changes neither bottleCount nor
        // bottlePrice. An order still sends the last picked values.
        haveBottleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bottleNumberTv.setVisibility(View.VISIBLE);
                    bottlePriceTv.setVisibility(View.VISIBLE);
                } else {
                    bottleNumberTv.setVisibility(View.GONE);
                    bottlePriceTv.setVisibility(View.GONE);
                }
            }
        });
        selectCustomerTv.setOnClickListener(this);
        confirmOrderTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_break_tv:
                // 返回
                finish();
                break;
            // The scan button, the print button and the confirm button all lead to placeOrder.
            // They differ only in the flag they leave for showBillingOrder.
            case R.id.ticket_opening:
                // 扫码开票
                isTicketOpening = true;
                placeOrder();
                break;
            case R.id.customer_select_ticket_opening:
                // 选择开票点
                showAddressDialog();
                break;
            case R.id.customer_select_customer_phone:
                // 拨打电话
                callCustomer();
                break;
            case R.id.update_phone:
                // 修改电话
                toggleEditPhone();
                break;
            case R.id.bottle_number:
                // 瓶数
                showBottleNumberPicker();
                break;
            case R.id.ticket_opening_print:
                // 打印
                isTicketOpening = false;
                placeOrder();
                break;
            case R.id.ticket_select_customer:
                // 选择客户
                Intent intent = new Intent(this, CustomerSelectActivity.class);
                startActivityForResult(intent, 11);
                break;
            // isTicketOpening is not touched here, so the result follows whichever of the other
            // two buttons was used last; its default is false, which leads to printing.
            case R.id.confirm_place_an_order:
                // 下单
                placeOrder();
                break;
            // The cancel button of the address dialog is wired to this activity in
            // showAddressDialog.
            case R.id.tv_cancel:
                // 关闭选择开票点Dialog
                if (null != addressDialog && addressDialog.isShowing()) {
                    addressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProductPrice(ProductPriceBean productPriceBean) {
        dismissLoading();
    }

    /**
     * An order with data, when scanning, goes to ScanTicketOpeningActivity together with the
     * chosen issuing point, and this screen finishes. With null data it only shows a toast. When
     * printing, the bean goes to the device picker whatever its data.
     */
    @Override
    public void showBillingOrder(BillingOrderBean billingOrderBean) {
        dismissLoading();
        if (isTicketOpening) {
            if (billingOrderBean.getData() != null) {
                Intent intent = new Intent(this, ScanTicketOpeningActivity.class);
                intent.putExtra("BillingOrderBean", billingOrderBean);
                intent.putExtra("CustomerInfoBean", customerAddressAdapter.getSelectedBean());
                startActivity(intent);
                finish();
            } else {
                showToast("请前往平台设置打印模板");
            }
        } else {
            showDevicePicker(billingOrderBean);
        }
    }

    @Override
    public void showBillingError(String errorMessage) {
        showToast(errorMessage);
        dismissLoading();
    }

    /**
     * The screen closes from the timer's tick callback after the success toast.
     */
    @Override
    public void showBillingStatus(ApiResult apiResult) {
        dismissLoading();
        showToast("下单成功");
        CountdownTimer.getInstance().start(2000L, new CountdownTimer.TickListener() {
            @Override
            public void onTick(Long time) {
                finish();
            }
        });
    }

    @Override
    public void showBillingMessage(String message) {
        dismissLoading();
        // The message passed in is not shown; the toast text is fixed.
        showToast("获取打印信息失败");
    }

    /**
     * 连接蓝牙打印机
     */
    public boolean connectPrinter(BluetoothDevice device) {
        // Any exception, including a refused or timed-out connect, is turned into false. printBill
        // then reports the failure.
        try {
            // An ongoing Bluetooth scan slows down connections, so it is stopped before
            // connecting.
            if (bluetoothAdapter.isDiscovering()) {
                System.out.println("关闭适配器！");
                bluetoothAdapter.cancelDiscovery();
            }
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // The socket is stored before the blocking connect, so onDestroy can close it while
            // connect is still waiting.
            printerSocket = socket;
            socket.connect();
            // 得到打印机的输出数据流
            outputStream = socket.getOutputStream();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 显示下单数量
     */
    public final void showBottleNumberPicker() {
        // The list holds the strings "1" to "15"; the picker's index plus one is the count.
        numberList = new ArrayList<>();
        numberList.clear();
        for (int i = 1; i < 16; i++) {
            numberList.add("" + i);
        }
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = numberList.get(options1);
                bottleNumberTv.setText(tx);
                bottlePriceTv.setText(String.valueOf("¥ " + numberList.get(options1) + ".00"));
                // For example, index 2 shows "3", sets bottleCount to 3, bottlePrice to "3.00" and
                // the label to "¥ 3.00". The deposit text in yuan therefore equals the count.
                bottleCount = options1 + 1;
                bottlePrice = numberList.get(options1) + ".00";
                NumberFormat numberInstance = NumberFormat.getNumberInstance();
                numberInstance.setMaximumFractionDigits(2);
                // Same formula as the bus subscriber in initView, applied at once after a pick.
                totalPriceTv.setText(String.format("%.2f", billingSpecAdapter.getTotalPrice() + bottleCount * billingSpecAdapter.getTotalDeposit()));
            }
        }).build();
        pickerView.setPicker(numberList);
        // Opens the picker on the current count: the default of 1 maps to index 0.
        pickerView.setSelectOptions(bottleCount - 1);
        pickerView.show();
    }

    /**
     * 拨打客户电话
     */
    public final void callCustomer() {
        // Read from the field that toggleEditPhone makes editable, so an edited number is the one
        // dialed.
        String phone = phoneEdit.getText().toString().trim();
        Logger.d(phone);
        // An empty or blank number does nothing. The dial action needs no permission, so the
        // dialer opens on every API level.
        if (!"".equals(phone)) {
            dialPhone(String.valueOf(phone));
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public final void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 编辑电话
     */
    public final void toggleEditPhone() {
        // The button's own label holds the mode: the edit label means the field is locked, and
        // anything else means it is being edited. Locking again restores dial-on-tap.
        String txt = updatePhoneTv.getText().toString().trim();
        if ("修改".equalsIgnoreCase(txt)) {
            updatePhoneTv.setText("完成");
            //获取焦点
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.requestFocus();
            phoneEdit.setOnClickListener(null);
        } else {
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
            phoneEdit.setOnClickListener(this);
            updatePhoneTv.setText("修改");
        }
    }

    /**
     * 下单
     */
    public final void placeOrder() {
        // Compares the text of the shown total, so an order is refused while the formatted total
        // is exactly "0.00".
        if ("0.00".equals(totalPriceTv.getText().toString().trim())) {
            showToast("请选择产品规格");
            return;
        }
        // Only beans with a nonzero number are sent; for example, counts 2, 0 and 1 send the first
        // and the third bean.
        List<CustomerServiceBean.DataBean.ProdductPriceVOsBean> tmpList = new ArrayList<>();
        for (int i = 0; i < productPriceList.size(); i++) {
            CustomerServiceBean.DataBean.ProdductPriceVOsBean bean = productPriceList.get(i);
            if (0 != bean.getNumber()) {
                tmpList.add(bean);
            }
        }
        String ppl = new com.google.gson.Gson().toJson(tmpList);
        Logger.t("json").d(ppl);
        // The spec check comes first, then the customer check. Nothing is sent until both pass.
        if (null == selectedCustomer) {
            showToast("请选择客户");
            selectCustomerTv.requestFocus();
            return;
        }
        // The address is the province, city, district and detail joined with no separator, and
        // each null part counts as "". For example, "A", null, "C", "D" gives "ACD".
        presenter.submitOrder(selectedCustomer.getId(), selectedCustomer.getClassId(),
                selectedCustomer.getAddressListVO().getId(),
                (null == selectedCustomer.getAddressListVO().getProvinceName() ? "" : selectedCustomer.getAddressListVO().getProvinceName())
                        + (null == selectedCustomer.getAddressListVO().getCityName() ? "" : selectedCustomer.getAddressListVO().getCityName())
                        + (null == selectedCustomer.getAddressListVO().getDistrictName() ? "" : selectedCustomer.getAddressListVO().getDistrictName())
                        + (null == selectedCustomer.getAddressListVO().getDetailAddr() ? "" : selectedCustomer.getAddressListVO().getDetailAddr())
                , bottlePrice, ppl);
        showResultMessage("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key that initView registered under, so bus events stop reaching this
        // screen.
        RxBus.getInstance().unregister("update_product_price", priceSubscription);
        RxBus.getInstance().post("isGetLocationInfo", "");
        suggestionSearch.destroy();
        // A print's worker may still be connecting under the loading dialog; the dialog is closed
        // with the screen, so the worker's later dismiss finds nothing left to close.
        dismissLoading();
        // A socket left open by a finished print, or one still connecting, is closed here. Closing
        // it makes a pending connect fail.
        if (null != printerSocket) {
            try {
                printerSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Beans whose original price is zero are dropped, and the rest are appended to
     * productPriceList before it goes to the adapter.
     */
    @Override
    public void showCustomerService(CustomerServiceBean customerServiceBean) {
        dismissLoading();
        List<CustomerServiceBean.DataBean.ProdductPriceVOsBean> prodductPriceVOs = customerServiceBean.getData().getProdductPriceVOs();
        for (int i = 0; i < prodductPriceVOs.size(); i++) {
            CustomerServiceBean.DataBean.ProdductPriceVOsBean bean = prodductPriceVOs.get(i);
            if (0 != bean.getOrigialPrice()) {
                productPriceList.add(bean);
            }
        }
        billingSpecAdapter.setData(productPriceList);
    }

    @Override
    public void showCustomerServiceError(String msg) {
        dismissLoading();
        showToast(msg);
    }

    /**
     * 显示地址选择器
     */
    public final void showAddressDialog() {
        // One Dialog is reused. It is closed if it is showing, created on first use, and given
        // newly inflated content each time.
        if (null != addressDialog && addressDialog.isShowing()) {
            addressDialog.dismiss();
        }
        if (null == addressDialog) {
            addressDialog = new Dialog(this);
            addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_address_select, null);
        addressDialog.setContentView(view);
        RecyclerView selectRv = (RecyclerView) view.findViewById(R.id.select_rv);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        selectRv.setLayoutManager(new LinearLayoutManager(this));
        // Both buttons route to this activity's onClick. Its switch handles tv_cancel and has no
        // case for tv_sure.
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        selectRv.setAdapter(customerAddressAdapter);
        customerAddressAdapter.setOnItemClickListener(new OnItemClickListener<CustomerInfoBean.DataBean>() {
            @Override
            public void onItemClick(int position, CustomerInfoBean.DataBean dataBean) {
                // The adapter keeps the chosen position and bean. showBillingOrder later reads the
                // bean through getSelectedBean to pass it on to the scan screen.
                customerAddressAdapter.setSelectedPosition(position);
                customerAddressAdapter.setSelectedBean(dataBean);
                customerAddressAdapter.notifyDataSetChanged();
                ticketOpeningSelectTv.setText(dataBean.getCustinfo());
                addressDialog.dismiss();
            }
        });
        addressDialog.show();
    }

    /**
     * 请求启用蓝牙
     */
    public final void requestBluetoothEnable() {
        // setAction replaces the enable action, so the intent carries only the discoverable
        // request, for 120 seconds.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // 请求设备可被发现
        intent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        // 在120秒内
        intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(intent);
    }

    /**
     * 确保蓝牙打开
     */
    public final void ensureBluetoothEnabled() {
        // Bluetooth is turned on directly first. The system request is shown only when enable()
        // also returns false.
        boolean bluetoothEnabled = bluetoothAdapter.isEnabled();
        if (!bluetoothEnabled) {
            bluetoothEnabled = bluetoothAdapter.enable();
        }
        if (!bluetoothEnabled) {
            requestBluetoothEnable();
        }
    }

    /**
     * Code 11 matches the customer picker started in onClick. Only a non-null data intent is
     * checked; resultCode is not, and a null intent keeps the previous customer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择客户
        if (requestCode == 11 && null != data) {
            selectedCustomer = (SearchCustomerBean.DataBean.RowsBean) data.getSerializableExtra("SearchCustomerBean");
            customerInfoTv.setText(String.valueOf(selectedCustomer.getName() + ":" + selectedCustomer.getPhone()));
        }
    }

    /**
     * The prompt is built once and reused. Its decline button only closes it, and its accept
     * button runs ensureBluetoothEnabled.
     */
    public final void showBluetoothPrompt() {
        if (null == bluetoothPromptDialog) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("打开蓝牙，以便连接蓝牙打印设备。");
            builder.setNegativeButton("拒绝", null);
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ensureBluetoothEnabled();
                }
            });
            bluetoothPromptDialog = builder.create();
        }
        bluetoothPromptDialog.show();
    }

    /**
     * 显示设备选择
     */
    public final void showDevicePicker(final BillingOrderBean billingOrderBean) {
        // getDefaultAdapter returns null on devices without Bluetooth, which is why this check
        // comes first.
        if (null == bluetoothAdapter) {
            showToast("不支持蓝牙");
            return;
        }
        // With Bluetooth off, only the prompt is shown; the order's print data is not kept, and
        // printing needs another press.
        if (bluetoothAdapter.isEnabled()) {
            if (null != bluetoothPromptDialog && bluetoothPromptDialog.isShowing()) {
                bluetoothPromptDialog.dismiss();
            }
            if (null == deviceDialog) {
                deviceDialog = new BluetoothPrinterDialog(this);
            }
            // Only already paired devices are offered; no scan is started here.
            deviceDialog.setDevices(bluetoothAdapter.getBondedDevices());
            deviceDialog.show();
            deviceDialog.setListener(new BluetoothPrinterDialog.DeviceListener() {
                @Override
                public void onDeviceSelected(BluetoothDevice device) {
                    deviceDialog.dismiss();
                    showResultMessage("");
                    // The connect and the writes wait on the printer, so they run off the UI thread.
                    new Thread(() -> printBill(device, billingOrderBean)).start();
                }

                // Backing out of the picker closes this screen one second later without printing.
                @Override
                public void onDismiss() {
                    // 点击返回时自动结束当前页面
                    deviceDialog.dismiss();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);

                }
            });
        } else {
            showBluetoothPrompt();
        }
    }

    /**
     * 连接蓝牙打印机并打印小票
     * It runs on the worker thread that the device picker starts, and hands its dialog calls to
     * the UI thread.
     */
    public final void printBill(BluetoothDevice device, final BillingOrderBean billingOrderBean) {
        // Kept here because the screen's onDestroy clears presenter while the worker may still print.
        final BillingPresenter billingPresenter = presenter;
        // Runs on the worker thread started by the device picker. A failed connect takes the else
        // branch, which reports the failure and closes the screen one second later.
        if (connectPrinter(device)) {
            runOnUiThread(this::dismissLoading);
            List<BillingOrderBean.DataBean> data = null;
            // A null order or null data prints nothing and lets the printer go, and no delayed
            // finish is scheduled, so the screen stays open.
            if (null != billingOrderBean) {
                if (null != billingOrderBean.getData()) {
                    data = billingOrderBean.getData();
                    // 显示进度条
                    showLoading("打印中............");
                    // 初始化打印机
                    PrinterUtil.setOutputStream(outputStream);
                    // The printer is reset and line spacing is set before the first separator
                    // line.
                    PrinterUtil.writeBytes(PrinterUtil.initCommand);
                    PrinterUtil.writeBytes(PrinterUtil.lineSpacingCommand);
                    PrinterUtil.writeGbkText("--------------------------------\n");
                    for (int i = 0; i < data.size(); i++) {
                        BillingOrderBean.DataBean dataBean = data.get(i);
                        // Each element is dispatched by type and alignment. A type or alignment
                        // that matches no branch writes nothing.
                        if ("text".equalsIgnoreCase(dataBean.getType())) {
                            if ("left".equalsIgnoreCase(dataBean.getAlign())) {
                                PrinterUtil.writeBytes(PrinterUtil.normalSizeCommand);
                                PrinterUtil.writeBytes(PrinterUtil.boldOffCommand);
                                PrinterUtil.writeBytes(PrinterUtil.alignLeftCommand);
                                PrinterUtil.writeGbkText(PrinterUtil.formatLeftRight(dataBean.getText(), "\n"));
                            }
                            // Center text turns bold on and does not reset the size. Bold stays on
                            // for the elements that follow, until a left or right text turns it
                            // off.
                            if ("center".equalsIgnoreCase(dataBean.getAlign())) {
                                PrinterUtil.writeBytes(PrinterUtil.boldOnCommand);
                                PrinterUtil.writeBytes(PrinterUtil.alignCenterCommand);
                                PrinterUtil.writeGbkText(dataBean.getText() + "\n");
                            }
                            if ("right".equalsIgnoreCase(dataBean.getAlign())) {
                                PrinterUtil.writeBytes(PrinterUtil.normalSizeCommand);
                                PrinterUtil.writeBytes(PrinterUtil.boldOffCommand);
                                PrinterUtil.writeBytes(PrinterUtil.alignRightCommand);
                                PrinterUtil.writeGbkText(dataBean.getText() + "\n");
                            }
                        }
                        // Writes the same 32-dash separator that opens the receipt.
                        if ("line".equalsIgnoreCase(dataBean.getType())) {
                            PrinterUtil.writeGbkText("--------------------------------\n");
                        }
                        if ("qrcode".equalsIgnoreCase(dataBean.getType())) {
                            // 打印二维码
                            ArrayList<byte[]> bytes = billingPresenter.createQrImageBytes(dataBean.getText());
                            // The presenter converts the text to printer image bytes. A null
                            // result skips the code and printing goes on.
                            if (null != bytes) {
                                PrinterUtil.writeBytes(PrinterUtil.alignCenterCommand);
                                PrinterUtil.sendBytesList(bytes);
                            }
                        }
                    }
                    // Three blank lines are fed after the last element, before the screen closes
                    // two seconds later.
                    PrinterUtil.writeGbkText("\n");
                    PrinterUtil.writeGbkText("\n");
                    PrinterUtil.writeGbkText("\n");
                    // 延迟2秒退出页面
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            }
            // data stays null only when the order or its data is null, because a connected print
            // always assigns it.
            if (null == data) {
                // Nothing to print: the printer is let go, so a later print can connect to it.
                try {
                    printerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The message and the dismiss touch views, so they are posted to the UI thread. The
            // delayed finish goes through the UI-thread handler.
            runOnUiThread(() -> {
                showResultMessage("蓝牙设备连接失败");
                dismissLoading();
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }
}
