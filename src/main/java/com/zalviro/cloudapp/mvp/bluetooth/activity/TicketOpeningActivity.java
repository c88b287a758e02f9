/*
 * Runs a quick-billing screen: the user picks product specs and a per-bottle amount, chooses or
 * types a customer, and submits an order through BillingPresenter, which answers through the
 * BillingView methods here. printAfterOrder decides what happens with the reply: one button hands
 * the order to ScanTicketOpeningActivity, the other lets the user pick a paired Bluetooth printer,
 * and the order's items are then printed over an RFCOMM socket on a worker thread. The first
 * location event from RxBus fills the address and starts a Baidu suggestion search, whose results
 * feed the address picker. initComponents must run before initView and initData, since those use
 * the presenter, views and location observable it sets up. onDestroy unregisters the RxBus
 * observables and closes the printer socket.
 */
package com.zalviro.cloudapp.mvp.bluetooth.activity;

import com.orhanobut.logger.Logger;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.adapter.CustomerAddressSelectAdapter;
import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerInfoBean;
import com.zalviro.cloudapp.mvp.bluetooth.model.CustomerServiceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.ProductPriceBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SpecsBean;
import com.google.gson.Gson;

import app.base.ApiResult;
import app.base.RxBus;
import app.util2.PrinterUtil;
import app.mvp.presenter.BillingPresenter;
import printer.bluetooth.BluetoothPrinterDialog;
import app.bottle.adapter2.BottleSpecAdapter;
import app.main.view.BillingView;
import app.base.BasePresenter;
import app.res.listener.OnItemClickListener;

import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 快速开票
 */

public class TicketOpeningActivity extends BaseActivity implements BillingView {
    /**
     * Lists the product specs; its totals feed the shown total and the submitted order.
     */
    private BottleSpecAdapter specAdapter;
    private TextView totalPriceView;
    private TextView leftBreakTv;
    private TextView ticketOpeningButton;
    private TextView customerInfoView;
    private EditText customerPhoneEdit;
    private TextView updatePhoneView;
    private CheckBox haveBottleCheckBox;
    private TextView bottleNumberView;
    private TextView bottlePriceView;
    private TextView printTicketView;
    private TextView selectCustomerView;
    /**
     * Each update_product_price event ignores its value and recomputes the total from specAdapter.
     */
    private rx.Observable<Double> priceObservable;
    private rx.Observable<String> locationObservable;
    private SuggestionSearch suggestionSearch;
    /**
     * Lets only the first location event through, so the suggestion search runs at most once and
     * customerList gets one batch.
     */
    private int searchCount = 0;
    private Dialog addressDialog;
    private List<CustomerInfoBean.DataBean> customerList = new ArrayList<>();
    private CustomerAddressSelectAdapter customerAdapter;
    /**
     * Static, so it is shared by every instance of the activity; connectPrinter sets it and
     * printBill hands it to PrinterUtil.
     */
    private static OutputStream outputStream = null;
    /**
     * The standard Serial Port Profile UUID, used to open the RFCOMM channel to the printer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Written on the print worker thread and closed from onDestroy on the UI thread; volatile
     * makes the worker's write visible there.
     */
    private volatile BluetoothSocket printerSocket;
    /**
     * Set by the two submit buttons before submitTicket; showBillingOrder opens
     * ScanTicketOpeningActivity when true and the printer chooser when false.
     */
    private boolean printAfterOrder = false;
    /**
     * Value picked in showBottleCountPicker, 1 to 15; it multiplies specAdapter.getTotalCount both
     * in the shown total and in the submitted quantity.
     */
    private int bottleCount = 1;
    /**
     * Entries with a non-zero price, filled by showProductPrice and also given to specAdapter;
     * submitTicket sends the ones whose number is non-zero.
     */
    private List<ProductPriceBean.DataBean.ProdductPriceVOsBean> productPriceList = new ArrayList<>();

    private androidx.appcompat.app.AlertDialog alertDialog;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothPrinterDialog deviceDialog;
    /**
     * Created with the activity on the UI thread, so runnables posted from the print worker run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Attached in initComponents and detached in onDestroy; it submits orders, loads prices and
     * builds QR code bytes for printing.
     */
    private BillingPresenter printerPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.act_ticket_opening;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter goes to the base class; this screen works only through printerPresenter.
        return null;
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user.
     */
    private void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Dials the number in the phone field. An empty field does nothing. The dial action needs no
     * permission, so the dialer opens on every API level.
     */
    private void callCustomer() {
        String toString = customerPhoneEdit.getText().toString().trim();
        Logger.d(toString);
        if ("".equals(toString)) {
            return;
        }
        dialPhone(String.valueOf(toString));
    }

    /**
     * Called from showBillingOrder when printAfterOrder is false. With Bluetooth on, it offers
     * only bonded devices; picking one starts printBill, and dismissing closes the screen after 1
     * second. With Bluetooth off, it shows the enable prompt instead. Nothing keeps bean on that
     * path, so printing that order needs another submit.
     */
    private void showDeviceChooser(final BillingOrderBean bean) {
        if (bluetoothAdapter == null) {
            showToast("不支持蓝牙");
            return;
        }

        if (bluetoothAdapter.isEnabled()) {
            // The enable prompt may still be showing from an earlier attempt, so it is closed
            // before the device list appears.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // The dialog is made once and reused; setDevices and setListener run on each call, so
            // it carries the current bonded list and this call's order.
            if (deviceDialog == null) {
                deviceDialog = new BluetoothPrinterDialog(this);
            }
            deviceDialog.setDevices(bluetoothAdapter.getBondedDevices());
            deviceDialog.show();
            deviceDialog.setListener(new BluetoothPrinterDialog.DeviceListener() {
                @Override
                public void onDeviceSelected(final BluetoothDevice device) {
                    deviceDialog.dismiss();
                    // The loading dialog stays up until printBill dismisses it on the UI thread,
                    // after the connect succeeds or fails.
                    showLoading("");
                    // The connect and the writes wait on the printer, so they run off the UI thread.
                    new Thread(() -> printBill(device, bean)).start();

                }

                @Override
                public void onDismiss() {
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
            showBluetoothPermissionDialog();
        }
    }

    /**
     * Returns true once the socket is connected and its output stream is saved in outputStream;
     * any exception, including a failed connect, returns false. It blocks, so it runs on the print
     * worker thread.
     */
    public boolean connectPrinter(BluetoothDevice device) {
        try {
            // An ongoing device scan slows an RFCOMM connect, so discovery is stopped first.
            if (bluetoothAdapter.isDiscovering()) {
                System.out.println("关闭适配器！");
                bluetoothAdapter.cancelDiscovery();
            }
            BluetoothSocket bluetoothSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // The socket is stored before connect, so onDestroy and printBill can close it later;
            // it stays stored even if connect throws.
            printerSocket = bluetoothSocket;
            bluetoothSocket.connect();

            outputStream = bluetoothSocket.getOutputStream();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Offers the values 1 to 15. Picking index i sets bottleCount to i + 1, shows that number both
     * as the count and as the price text, and recomputes the total. Example: index 2 with a
     * deposit of 30 and a spec count of 2 gives bottleCount 3, price text "¥ 3.00" and a total of
     * 30 + 3 × 2 = 36.00.
     */
    private void showBottleCountPicker() {
        bottleNumbers = new ArrayList<>();
        bottleNumbers.clear();
        for (int i = 1; i <= 15; i++) {
            bottleNumbers.add(i + "");
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder builder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            bottleNumberView.setText(bottleNumbers.get(options1));
            bottlePriceView.setText(String.valueOf("¥ " + bottleNumbers.get(options1) + ".00"));
            bottleCount = options1 + 1;
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            totalPriceView.setText(String.format("%.2f", (specAdapter.getTotalDeposit() + ((double) bottleCount * (double) specAdapter.getTotalCount()))));
        });
        com.bigkoo.pickerview.view.OptionsPickerView optionsPicker = builder.build();
        optionsPicker.setPicker(bottleNumbers);
        // Opens on the current choice; bottleCount 1 maps back to index 0.
        optionsPicker.setSelectOptions(bottleCount - 1);
        optionsPicker.show();
    }

    /**
     * Runs when the user allows Bluetooth in the enable prompt. The || skips enable() when the
     * adapter is already on. Only when enable() also returns false does the code fall back to the
     * system discoverable request.
     */
    private void ensureBluetoothEnabled() {
        boolean status = bluetoothAdapter.isEnabled() || bluetoothAdapter.enable();
        if (!status) {
            requestDiscoverable();
        }
    }

    @Override
    public void showCustomerService(CustomerServiceBean customerServiceBean) {

    }

    @Override
    public void showCustomerServiceError(String err) {

    }

    /**
     * Ends the loading that submitTicket started and shows the presenter's error text.
     */
    @Override
    public void showBillingError(String err) {
        showToast(err);
        dismissLoading();
    }

    /**
     * msg is not shown; a fixed message appears instead, and the loading from submitTicket ends.
     */
    @Override
    public void showBillingMessage(String msg) {
        dismissLoading();
        showToast("获取打印信息失败");
    }

    @Override
    public void showBillingStatus(ApiResult orderResult) {

    }

    /**
     * The button's label holds the state: while it reads the edit label, the field is locked and a
     * tap on it dials. Pressing once unlocks the field and swaps the label; pressing again locks
     * it.
     */
    private void toggleEditPhone() {
        if ("修改".equalsIgnoreCase(updatePhoneView.getText().toString().trim())) {
            updatePhoneView.setText("完成");
            customerPhoneEdit.setFocusable(true);
            customerPhoneEdit.setFocusableInTouchMode(true);
            customerPhoneEdit.requestFocus();
            // While editing, the field has no click listener, so a tap places the cursor instead
            // of reaching onClick and dialing.
            customerPhoneEdit.setOnClickListener(null);
        } else {
            customerPhoneEdit.setFocusable(false);
            customerPhoneEdit.setFocusableInTouchMode(false);
            // Once the field is locked again, a tap goes back to onClick, which calls
            // callCustomer.
            customerPhoneEdit.setOnClickListener(this);
            updatePhoneView.setText("修改");
        }
    }

    /**
     * Connects first, then writes the ticket. Failure shows a message and ends the activity after
     * 1 second. If the order or its data is null after a successful connect, nothing is printed,
     * the printer connection is closed and the activity stays open. It runs on the worker thread
     * that the device chooser starts, and hands its dialog and message calls to the UI thread.
     */
    private void printBill(BluetoothDevice device, BillingOrderBean orderBean
    ) {
        // Blocks until the RFCOMM connect finishes or fails.
        boolean ifConnect = connectPrinter(device);
        if (ifConnect) {
            runOnUiThread(this::dismissLoading);
            if (orderBean != null && orderBean.getData() != null) {
                List<BillingOrderBean.DataBean> dataBeans = orderBean.getData();
                runOnUiThread(() -> showResultMessage("打印中............"));
                // PrinterUtil writes to this shared stream, so the stream is set before the first
                // write.
                PrinterUtil.setOutputStream(outputStream);
                // The init and line-spacing commands go out before any text, then a rule of 32
                // dashes opens the ticket.
                PrinterUtil.writeBytes(PrinterUtil.initCommand);
                PrinterUtil.writeBytes(PrinterUtil.lineSpacingCommand);
                PrinterUtil.writeGbkText("--------------------------------\n");
                // Items are handled by type, compared without regard to case: text is written with
                // its alignment, line writes a 32-dash rule and qrcode writes image bytes. Items
                // of any other type print nothing, and text with an unknown alignment is skipped.
                for (int i = 0; i < dataBeans.size(); i++) {
                    BillingOrderBean.DataBean dataBean = dataBeans.get(i);
                    if ("text".equalsIgnoreCase(dataBean.getType())) {
                        if ("left".equalsIgnoreCase(dataBean.getAlign())) {
                            // Left- and right-aligned text first resets size and bold, so bold set
                            // by an earlier centered line does not carry over.
                            PrinterUtil.writeBytes(PrinterUtil.normalSizeCommand);
                            PrinterUtil.writeBytes(PrinterUtil.boldOffCommand);
                            PrinterUtil.writeBytes(PrinterUtil.alignLeftCommand);
                            String text = PrinterUtil.formatLeftRight(dataBean.getText(), "\n");
                            PrinterUtil.writeGbkText(text);
                        }
                        if ("center".equalsIgnoreCase(dataBean.getAlign())) {
                            // Centered text turns bold on and leaves the size as it was; the next
                            // left or right item turns bold off again.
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
                    if ("line".equalsIgnoreCase(dataBean.getType())) {
                        PrinterUtil.writeGbkText("--------------------------------\n");
                    }
                    if ("qrcode".equalsIgnoreCase(dataBean.getType())) {

                        // The presenter turns the item's text into a list of byte chunks for the
                        // QR image; a null result skips the code.
                        ArrayList<byte[]> bytes = printerPresenter.createQrImageBytes(dataBean.getText());
                        if (bytes != null) {
                            PrinterUtil.writeBytes(PrinterUtil.alignCenterCommand);
                            PrinterUtil.sendBytesList(bytes);
                        }
                    }
                }
                // Three blank lines advance the paper past the last item.
                PrinterUtil.writeGbkText("\n");
                PrinterUtil.writeGbkText("\n");
                PrinterUtil.writeGbkText("\n");

            // Posted on the UI-thread handler, so the screen closes 2 seconds after the last
            // write; the socket stays open here and onDestroy closes it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
            } else {
                // Nothing to print: the printer is let go, so a later print can connect to it.
                try {
                    printerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            runOnUiThread(() -> {
                showResultMessage("蓝牙设备连接失败");
                dismissLoading();
            });
            // The handler belongs to the UI thread, so finish runs there after 1 second.
            handler.postDelayed(() -> finish(), 1000);
        }
    }

    /**
     * Builds the order from the product rows with a non-zero number and from the chosen customer,
     * then sends it through submitBilling. The reply arrives in showBillingOrder, showBillingError
     * or showBillingMessage, and each of these ends the loading shown here.
     */
    private void submitTicket() {
        String toString = totalPriceView.getText().toString().trim();
        // The total is written with %.2f, so "0.00" means the picked specs add nothing to the
        // total.
        if ("0.00".equals(toString)) {
            showToast("请选择产品规格");
            return;
        }
        String custPhone = customerPhoneEdit.getText().toString().trim();
        List<ProductPriceBean.DataBean.ProdductPriceVOsBean> saleProductVOs = new ArrayList<>();
        // Only rows with a non-zero number go into the JSON; for example, rows numbered 2, 0 and 1
        // send the first and third.
        for (int i = 0; i < productPriceList.size(); i++) {
            ProductPriceBean.DataBean.ProdductPriceVOsBean productPriceBean = productPriceList.get(i);
            if (productPriceBean.getNumber() != 0) {
                saleProductVOs.add(productPriceBean);
            }
        }
        String json = new Gson().toJson(saleProductVOs);
        Logger.t("json").d(json);
        // With no selected customer, the order number and id go as empty strings and the address
        // falls back to the text in the address view. With a selected customer, each null field
        // becomes an empty string. The quantity sent is bottleCount × getTotalCount, for example 3
        // × 2 = 6.
        printerPresenter.submitBilling(json  //产品json
                , toString //产品总价
                , customerAdapter.getSelectedBean() == null ? "" : customerAdapter.getSelectedBean().getOrderno() == null ? "" : customerAdapter.getSelectedBean().getOrderno() //订单号
                , customerAdapter.getSelectedBean() == null ? "" : customerAdapter.getSelectedBean().getId() == null ? "" : customerAdapter.getSelectedBean().getId()  //客户id
                , custPhone  //订售电话
                , customerAdapter.getSelectedBean() == null ? customerInfoView.getText().toString().trim() : customerAdapter.getSelectedBean().getCustinfo() == null ? "" : customerAdapter.getSelectedBean().getCustinfo() //用户地址

                , bottleCount * specAdapter.getTotalCount()
                , specAdapter.getTotalPrice());
        showLoading("");
    }

    /**
     * The prompt is built once and reused; refusing only closes it, and allowing calls
     * ensureBluetoothEnabled.
     */
    private void showBluetoothPermissionDialog() {
        if (alertDialog == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("打开蓝牙，以便连接蓝牙打印设备。");
            builder.setNegativeButton("拒绝", null);
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ensureBluetoothEnabled();
                }
            });
            alertDialog = builder.create();
        }
        alertDialog.show();
    }

    /**
     * Shows the suggestions held by customerAdapter. The Dialog is reused, but its layout is
     * inflated again on each call, so its views and listeners are new each time. Tapping a row
     * only fills the address; the confirm button, handled in onClick, also copies the phone.
     */
    private void showAddressDialog() {
        if (addressDialog != null && addressDialog.isShowing()) {
            addressDialog.dismiss();
        }
        if (addressDialog == null) {
            addressDialog = new Dialog(this);
            addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dlg_address_select, null);
        addressDialog.setContentView(view);
        RecyclerView selectRv = view.findViewById(R.id.select_rv);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        selectRv.setLayoutManager(manager);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        selectRv.setAdapter(customerAdapter);
        customerAdapter.setOnItemClickListener(new OnItemClickListener<CustomerInfoBean.DataBean>() {

            @Override
            public void onItemClick(int position, CustomerInfoBean.DataBean customer) {
                // The adapter keeps the bean, and onClick and submitTicket read it from there
                // later.
                customerAdapter.setSelectedPosition(position);
                customerAdapter.setSelectedBean(customer);
                customerAdapter.notifyDataSetChanged();
                customerInfoView.setText(customer.getCustinfo());
                addressDialog.dismiss();
            }
        });
        addressDialog.show();
    }

    /**
     * setAction replaces the enable action passed to the constructor, so the system is asked for
     * discoverability for 120 seconds.
     */
    private void requestDiscoverable() {
        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        discoverableIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);

        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 120);
        startActivity(discoverableIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both submit buttons call submitTicket and differ only in printAfterOrder, which decides
        // what showBillingOrder does with the reply.
        switch (v.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.ticket_opening:
                printAfterOrder = true;
                submitTicket();
                break;
            // The phone field reaches this case only while it is locked; see toggleEditPhone.
            case R.id.customer_select_customer_phone:
                callCustomer();
                break;
            case R.id.bottle_number:
                showBottleCountPicker();
                break;
            case R.id.ticket_opening_print:
                printAfterOrder = false;
                submitTicket();
                break;
            case R.id.update_phone:
                toggleEditPhone();
                break;
            case R.id.customer_select_ticket_opening:
                showAddressDialog();
                break;
            case R.id.ticket_select_customer:
                Intent intent = new Intent(this, CustomerSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                if (addressDialog != null && addressDialog.isShowing()) {
                    addressDialog.dismiss();
                }
                break;
            case R.id.tv_sure:
                // Copies the phone and address from the row picked in the dialog; if no row is
                // picked, the dialog stays open.
                CustomerInfoBean.DataBean selectedBean = customerAdapter.getSelectedBean();
                if (selectedBean != null) {
                    customerPhoneEdit.setText(selectedBean.getCustphone());
                    customerInfoView.setText(selectedBean.getCustinfo());
                    if (addressDialog != null && addressDialog.isShowing()) {
                        addressDialog.dismiss();
                    }
                } else {
                    showToast("请选择");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        printerPresenter.detachView();
        RxBus.getInstance().unregister("update_product_price", priceObservable);
        // Posts an empty value on the same key that initComponents posted "1" to.
        RxBus.getInstance().post("isGetLocationInfo", "");
        RxBus.getInstance().unregister("LocationInfoDetails", locationObservable);
        suggestionSearch.destroy();
        // A print's worker may still be connecting under the loading dialog; the dialog is closed
        // with the screen, so the worker's later dismiss finds nothing left to close.
        dismissLoading();
        // Closes any socket stored by connectPrinter, whether or not it connected.
        if (null != printerSocket) {
            try {
                printerSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {

        // The loading shown next is ended by showProductPrice, or earlier by a location event,
        // since both dismiss it.
        printerPresenter.loadProductPrice();
        showLoading("");
        customerAdapter = new CustomerAddressSelectAdapter(this);
        suggestionSearch = SuggestionSearch.newInstance();
        // The event's value is ignored; each event recomputes the total the same way the bottle
        // picker does.
        priceObservable = RxBus.getInstance().register("update_product_price", Double.class);
        priceObservable.subscribe(productCount -> {
            if (specAdapter != null) {
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                totalPriceView.setText(String.format("%.2f", (specAdapter.getTotalDeposit() + ((double) bottleCount * (double) specAdapter.getTotalCount()))));
            }
        });
        locationObservable.subscribe(location -> {
            dismissLoading();
            // Only the first location event fills the address and starts a search.
            if (searchCount < 1) {
                searchCount++;
                customerInfoView.setText(location);
                String[] detailed = null;
                try {
                    // The location is split on spaces, so "A B C" gives city "B" and keyword "C".
                    // With fewer than two tokens, reading the city index throws, the catch
                    // swallows the exception and no suggestions load.
                    detailed = location.split(" ");
                    // The listener is set before requestSuggestion, so the reply reaches it.
                    suggestionSearch.setOnGetSuggestionResultListener(suggestionResult -> {
                        List<SuggestionResult.SuggestionInfo> suggestionInfos =
                                suggestionResult.getAllSuggestions();
                        for (int i = 0; i < suggestionInfos.size(); i++) {
                            // Suggestions without a city are skipped. Each one kept becomes an
                            // address row of district plus key, is added to customerList and is
                            // passed to the adapter.
                            if (suggestionInfos.get(i).getCity() == null || "".equals(suggestionInfos.get(i).getCity())) {
                                continue;
                            }
                            CustomerInfoBean.DataBean dataBean = new CustomerInfoBean.DataBean();
                            SuggestionResult.SuggestionInfo suggestionInfo = suggestionInfos.get(i);
                            dataBean.setCustinfo(suggestionInfo.getDistrict() + suggestionInfo.getKey());
                            customerList.add(dataBean);
                        }
                        customerAdapter.setData(customerList);
                        Logger.d(suggestionInfos);

                    });
                    // the last part of the location is the search keyword, the second part the city
                    suggestionSearch.requestSuggestion(new SuggestionSearchOption().citylimit(true).keyword(detailed[detailed.length - 1]).city(detailed[1]));
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void initData() {
        // Registers this activity as the click handler for the controls that onClick switches on.
        leftBreakTv.setOnClickListener(this);
        ticketOpeningButton.setOnClickListener(this);
        customerInfoView.setOnClickListener(this);
        customerPhoneEdit.setOnClickListener(this);
        // The phone field starts locked, so a tap reaches onClick and dials instead of editing;
        // toggleEditPhone changes this.
        customerPhoneEdit.setFocusable(false);
        customerPhoneEdit.setFocusableInTouchMode(false);
        updatePhoneView.setOnClickListener(this);
        haveBottleCheckBox.setOnClickListener(this);
        bottleNumberView.setOnClickListener(this);
        printTicketView.setOnClickListener(this);
        // Checking the box shows the bottle count and price views and unchecking hides them;
        // neither changes bottleCount or the total.
        haveBottleCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bottleNumberView.setVisibility(View.VISIBLE);
                bottlePriceView.setVisibility(View.VISIBLE);
            } else {
                bottleNumberView.setVisibility(View.GONE);
                bottlePriceView.setVisibility(View.GONE);
            }
        });
        selectCustomerView.setOnClickListener(this);

    }


    @Override
    public void showBillingOrder(BillingOrderBean orderBean) {

        dismissLoading();
        // When true, this opens ScanTicketOpeningActivity with the order and the selected customer
        // (null if none is selected) and closes this screen; if the data list is null, it shows a
        // template hint and stays. When false, it goes to the printer chooser, whose print path
        // checks the data itself.
        if (printAfterOrder) {
            if (orderBean.getData() != null) {
                Intent intent = new Intent(this, ScanTicketOpeningActivity.class);
                intent.putExtra("BillingOrderBean", orderBean);
                intent.putExtra("CustomerInfoBean", customerAdapter.getSelectedBean());
                startActivity(intent);
                finish();
            } else {
                showToast("请前往平台设置打印模板");
            }
        } else {
            showDeviceChooser(orderBean);


        }
    }

    @Override
    public void showProductPrice(ProductPriceBean productPriceBean) {
        // Keeps only entries with a non-zero price, appends them to productPriceList and gives
        // that list to specAdapter; for example, prices 0, 12.5 and 20 keep the last two.
        dismissLoading();
        List<SpecsBean.SpecNumberBean> specs2 = new ArrayList<>();
        List<ProductPriceBean.DataBean.ProdductPriceVOsBean> productPrices = productPriceBean.getData().getProdductPriceVOs();
        for (int i = 0; i < productPrices.size(); i++) {
            ProductPriceBean.DataBean.ProdductPriceVOsBean productPrice = productPrices.get(i);
            if (0.0 != productPrice.getPrice()) {
                productPriceList.add(productPrice);
                specs2.add(new SpecsBean.SpecNumberBean(productPrice.getAttrvaluenames(), 0, productPrice.getPrice()));
            }
        }

        specAdapter.setData(productPriceList);
    }

    @Override
    public void initComponents() {
        // The presenter is attached first, since initView calls loadProductPrice on it.
        printerPresenter = new BillingPresenter();
        printerPresenter.attachView(this);
        leftBreakTv = (TextView) findViewById(R.id.left_break_tv);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText("快速开票");
        RecyclerView specRv = (RecyclerView) findViewById(R.id.bottle_spec);
        totalPriceView = (TextView) findViewById(R.id.total_product_price);
        ticketOpeningButton = (TextView) findViewById(R.id.ticket_opening);
        customerInfoView = (TextView) findViewById(R.id.customer_select_ticket_opening);
        customerPhoneEdit = (EditText) findViewById(R.id.customer_select_customer_phone);
        updatePhoneView = (TextView) findViewById(R.id.update_phone);
        haveBottleCheckBox = (CheckBox) findViewById(R.id.is_have_bottle);
        bottleNumberView = (TextView) findViewById(R.id.bottle_number);
        bottlePriceView = (TextView) findViewById(R.id.bottle_price);
        printTicketView = (TextView) findViewById(R.id.ticket_opening_print);
        selectCustomerView = (TextView) findViewById(R.id.ticket_select_customer);
        specRv.setLayoutManager(new LinearLayoutManager(this));
        // specAdapter is set from here on, and showProductPrice and the total updates rely on it.
        specRv.setAdapter(specAdapter = new BottleSpecAdapter(this));
        locationObservable = RxBus.getInstance().register("LocationInfoDetails", String.class);
        RxBus.getInstance().post("isGetLocationInfo", "1");
        // Null on a device without Bluetooth, which showDeviceChooser checks for.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        View isWorkerLl = findViewById(R.id.is_worker_ll);
        isWorkerLl.setVisibility(View.GONE);
    }

    /**
     * Filled with "1" to "15" each time the picker opens; the picked index plus one becomes
     * bottleCount.
     */
    private List<String> bottleNumbers;

}
