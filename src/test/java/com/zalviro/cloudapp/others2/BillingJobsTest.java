/*
 * Drives the billing screens against the backend rule. The ticket screen creates a bill and hands
 * it to the scan screen, the scan screen reads QR codes and submits batches, three screens connect
 * to a paired Bluetooth printer, and the customer search pages and returns a pick. Every test
 * starts signed in as U1001 with ORG1 switched on. confirmations must be called before a submit,
 * and printerPicker must run before pickPrinterThatGivesUpIn3s, which takes the bonded device that
 * printerPicker sets.
 */
package com.zalviro.cloudapp.others2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.scan.view.ScannerView;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.activity.CustomerSelectActivity;
import com.zalviro.cloudapp.mvp.bluetooth.activity.CustomerServiceTicketActivity;
import com.zalviro.cloudapp.mvp.bluetooth.activity.ScanTicketOpeningActivity;
import com.zalviro.cloudapp.mvp.bluetooth.model.SearchCustomerBean;
import com.zalviro.cloudapp.mvp.bluetooth.activity.TicketOpeningActivity;
import com.zalviro.cloudapp.mvp.bluetooth.model.BillingOrderBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.base.OrgSession;
import app.base.RxBus;
import backend.Backend;
import printer.bluetooth.BluetoothPrinterDialog;

/** PRINT jobs: select the bill's customer; open a ticket (bill) with the org's product prices, the billing order coming back as the ticket's lines. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        backend.login("U1001");
        OrgSession.setSwitchOrgCode("ORG1");
    }

    @Test
    public void aBillIsCreatedAndHandedToTheScanScreenAsTicketLines() {
        TicketOpeningActivity ticket = Robolectric.buildActivity(TicketOpeningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketOpeningActivity.class)).setup().get();
        RecyclerView specs = ticket.findViewById(R.id.bottle_spec);
        // The spec list fills from the backend; exactly one priced spec is expected for ORG1, and
        // it must be there before the screen is used.
        backend.await(() -> specs.getAdapter().getItemCount() == 1);
        // Nothing has been counted yet, so this first submit stops at the spec check and shows its
        // toast at once.
        Screen.tap(ticket.findViewById(R.id.ticket_opening));
        assertEquals("请选择产品规格", ShadowToast.getTextOfLatestToast());

        // the location service's street is looked up in its city; the address list offers what is found
        RxBus.getInstance().post("LocationInfoDetails", "广东省 深圳市 南山区 加气路");
        Screen.tap(ticket.findViewById(R.id.customer_select_ticket_opening));
        // Tapping the customer field opens a dialog; the latest dialog is taken as that address
        // list.
        Dialog addresses = ShadowDialog.getLatestDialog();
        RecyclerView found = addresses.findViewById(R.id.select_rv);
        backend.await(() -> found.getAdapter().getItemCount() == 1);
        Screen.draw(addresses);
        Screen.tap(Screen.row(found, 0));

        // The ticket is redrawn so the spec row exists as a laid-out view before its add button is
        // tapped.
        Screen.draw(ticket);
        Screen.tap(Screen.row(specs, 0).findViewById(R.id.add));
        // Idling the main looper runs whatever the add tap posted, so the count is in place before
        // the submit.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(ticket.findViewById(R.id.ticket_opening));
        // The screen finishes once the bill is created, so finishing is the signal that the
        // request completed.
        backend.await(ticket::isFinishing);
        assertEquals(1, backend.server.store.table("billingOrders").size());
        // The stored address is the picked entry, which differs from the raw location text posted
        // earlier.
        assertEquals("南山区加气路8号", backend.server.store.table("billingOrders").get(0).get("customerAddress"));
        Intent next = shadowOf(ticket).getNextStartedActivity();
        assertEquals(ScanTicketOpeningActivity.class.getName(), next.getComponent().getClassName());
        BillingOrderBean bill = (BillingOrderBean) next.getSerializableExtra("BillingOrderBean");
        boolean line = false;
        // The OR accumulates over every line, so line order does not matter; one line starting
        // with 15kg×1 is enough.
        for (BillingOrderBean.DataBean l : bill.getData()) line |= l.getText().startsWith("15kg×1");
        assertTrue(line);
    }

    @Test
    public void theScanScreenReadsOneBottleAfterAnother() {
        ScanTicketOpeningActivity scan = scanScreen();
        // Each read waits for the count text, so 1 and then 2 shows that the second code was
        // accepted after the first.
        read(scan, "QR0001", "1");
        read(scan, "QR0002", "2");   // the scanner is armed again after a result
    }

    @Test
    public void aBottleDeletedOnTheScanScreenIsNotSubmitted() {
        // The route is registered before the screen opens, so no confirmation request is missed.
        List<String> confirmed = confirmations();
        ScanTicketOpeningActivity scan = scanScreen();
        read(scan, "QR0001", "1");
        read(scan, "QR0002", "2");
        Screen.tap(scan.findViewById(R.id.gas_bottle_delete));
        read(scan, "QR0001", "1");   // B1 taken out again
        Screen.tap(scan.findViewById(R.id.gas_bottle_delivery_submission));
        backend.await(() -> confirmed.size() == 2);   // the entry batch, then the delivery batch
        // The match includes the closing quote, so the bottleIds value must be exactly B2 in both
        // bodies; any B1 in that field fails it.
        for (String body : confirmed) assertTrue(body, body.contains("\"bottleIds\":\"B2\""));
    }

    @Test
    public void bottlesClearedOnTheScanScreenAreNotDelivered() {
        List<String> confirmed = confirmations();
        ScanTicketOpeningActivity scan = scanScreen();
        read(scan, "QR0001", "1");
        Screen.tap(scan.findViewById(R.id.gas_bottle_delivery_get_into_delivery));   // 清空
        android.app.AlertDialog clear = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's positive button carries out the clear; afterwards the count starts
        // over, which is why QR0002 reads as 1.
        Screen.tap(clear.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        read(scan, "QR0002", "1");
        Screen.tap(scan.findViewById(R.id.gas_bottle_delivery_submission));
        backend.await(() -> confirmed.size() == 2);   // the entry batch, then the delivery batch
        for (String body : confirmed) assertTrue(body, body.contains("\"bottleIds\":\"B2\""));
    }

    @Test
    public void aPrintWithNothingToPrintLetsThePrinterGo() {
        // Registered before the screen is built, so every billingOrder request in this test gets
        // the empty reply.
        backend.server.route("/cloudApp/order/billingOrder", r -> Backend.ok(null));   // the org has no print template
        TicketOpeningActivity ticket = Robolectric.buildActivity(TicketOpeningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketOpeningActivity.class)).setup().get();
        Screen.tap(Screen.row(printerPicker(ticket).findViewById(R.id.dpb_rv_bonded), 0));
        backend.await(() -> !ticket.loadingDialog.isShowing());   // the print's worker has connected
        // The screen's socket is read from its private field by reflection; the test passes only
        // once that socket reports disconnected.
        BluetoothSocket socket = ReflectionHelpers.getField(ticket, "printerSocket");
        backend.await(() -> !socket.isConnected());
    }

    @Test
    public void aCustomerServicePrintWithNothingToPrintLetsThePrinterGo() {
        CustomerServiceTicketActivity service = Robolectric.buildActivity(CustomerServiceTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceTicketActivity.class)).setup().get();
        CustomerServiceTicketActivity.outputStream = null;   // static: an earlier test's print leaves it set
        Screen.tap(Screen.row(printerPicker(service).findViewById(R.id.dpb_rv_bonded), 0));
        backend.await(() -> CustomerServiceTicketActivity.outputStream != null);   // the print's worker has connected
        BluetoothSocket socket = ReflectionHelpers.getField(service, "printerSocket");
        backend.await(() -> !socket.isConnected());
    }

    @Test
    public void anUnansweringPrinterLeavesTheTicketScreenAnswering() throws Exception {
        TicketOpeningActivity ticket = Robolectric.buildActivity(TicketOpeningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TicketOpeningActivity.class)).setup().get();
        pickPrinterThatGivesUpIn3s(printerPicker(ticket));
        // The failure message appears after the helper's thread closes the blocked socket about 3
        // s into the connect.
        backend.await(() -> "蓝牙设备连接失败".contentEquals(ticket.resultDialog.messageView.getText()));
        // The screen must already be finishing after one more second of main-looper time following
        // the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ticket.isFinishing());
    }

    @Test
    public void anUnansweringPrinterLeavesTheScanScreenAnswering() throws Exception {
        ScanTicketOpeningActivity scan = scanScreen();
        read(scan, "QR0001", "1");
        pickPrinterThatGivesUpIn3s(printerPicker(scan));
        assertTrue(scan.loadingDialog.isShowing());   // 蓝牙连接中, until the worker hands the outcome back
        backend.await(() -> !scan.loadingDialog.isShowing());
    }

    @Test
    public void anUnansweringPrinterLeavesTheCustomerServiceTicketAnswering() throws Exception {
        CustomerServiceTicketActivity service = Robolectric.buildActivity(CustomerServiceTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceTicketActivity.class)).setup().get();
        pickPrinterThatGivesUpIn3s(printerPicker(service));
        backend.await(() -> "蓝牙设备连接失败".contentEquals(service.resultDialog.messageView.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(service.isFinishing());
    }

    /** the scan screen with its camera open */
    static ScanTicketOpeningActivity scanScreen() {
        ScanTicketOpeningActivity scan = Robolectric.buildActivity(ScanTicketOpeningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanTicketOpeningActivity.class)).setup().get();
        ScannerView camera = scan.findViewById(R.id.gas_bottle_delivery_scanner);
        // The surface callback is called by hand so the scanner opens its camera; read() later
        // checks this through the active handler.
        camera.surfaceCreated(camera.surfaceView.getHolder());
        return scan;
    }

    /** reads a code once the scanner is armed, and waits until the screen counts this many bottles */
    void read(ScanTicketOpeningActivity scan, String code, String counted) {
        // A second of main-looper time is given so the scanner, armed again after its previous
        // result, is ready for this code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the camera is open", ScannerView.getActiveHandler() != null);
        ScannerView.getActiveHandler().decode(code);
        // The count is compared as text, so counted is passed as a string such as "2".
        backend.await(() -> counted.contentEquals(((TextView) scan.findViewById(R.id.gas_bottle_delivery_scan_number)).getText()));
    }

    /** the bodies of the batch confirmations that a submit sends, as the stand-in receives them */
    List<String> confirmations() {
        List<String> confirmed = new ArrayList<>();
        // Each request to the confirm endpoint appends its body and gets an ok reply of "1"; the
        // list grows as requests arrive, which is why the tests await its size.
        backend.server.route("/cloudApp/appOpeRecordAPI/confirmAppOperationRecord", r -> {
            confirmed.add(r.body);
            return Backend.ok("1");
        });
        return confirmed;
    }

    /** with one paired printer, takes the screen to its printer picker as a user does and gives the drawn picker */
    Dialog printerPicker(android.app.Activity screen) {
        // The default adapter is switched on and given exactly one bonded device; row 0 of the
        // picker and pickPrinterThatGivesUpIn3s both rely on that single device.
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        shadowOf(bt).setBondedDevices(Collections.singleton(bt.getRemoteDevice("00:11:22:33:44:55")));
        // Each screen reaches its picker differently: the ticket screen needs a counted spec
        // before its print button, and the scan screen opens it from submit. Any other screen is
        // cast to the customer-service ticket, so another activity type throws ClassCastException.
        if (screen instanceof TicketOpeningActivity) {
            RecyclerView specs = screen.findViewById(R.id.bottle_spec);
            backend.await(() -> specs.getAdapter().getItemCount() == 1);
            Screen.draw(screen);
            Screen.tap(Screen.row(specs, 0).findViewById(R.id.add));
            shadowOf(Looper.getMainLooper()).idle();
            Screen.tap(screen.findViewById(R.id.ticket_opening_print));
        } else if (screen instanceof ScanTicketOpeningActivity) {
            Screen.tap(screen.findViewById(R.id.gas_bottle_delivery_submission));
        } else {
            ((CustomerServiceTicketActivity) screen).showBillingOrder(new BillingOrderBean());   // a bill without ticket lines, handed back for printing
        }
        // The picker may only appear after a request, so the test waits until the latest dialog is
        // a printer dialog that is showing.
        backend.await(() -> ShadowDialog.getLatestDialog() instanceof BluetoothPrinterDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog printers = ShadowDialog.getLatestDialog();
        Screen.draw(printers);
        return printers;
    }

    /** Picks the paired printer, whose connect hangs until, 3 s on, it fails as an unanswered one does; the tap must come back well before. */
    static void pickPrinterThatGivesUpIn3s(Dialog printers) throws Exception {
        // Takes the single bonded device set by printerPicker, so that method must have run first.
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator().next();
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));   // the one socket the stand-in hands out
        // The shadow socket's connect now blocks until the socket is closed.
        shadowOf(socket).blockConnect();
        // After 3000 ms of wall-clock time, this thread closes the socket, which makes the blocked
        // connect fail.
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                socket.close();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }).start();
        long tapped = System.currentTimeMillis();
        Screen.tap(Screen.row(printers.findViewById(R.id.dpb_rv_bonded), 0));
        // For example, if the screen connected on the tapping thread, the tap would return only
        // when the socket closed near 3000 ms, which is over the 2000 ms limit.
        assertTrue("the screen waited on the printer", System.currentTimeMillis() - tapped < 2000);
    }

    @Test
    public void searchingAgainAfterTheNextPageShowsTheFirstPageOnce() {
        // Ten customers, CW1 to CW10, are added for ORG1 with names 王1 to 王10 and phones
        // 13900000100 to 13900000109.
        for (int i = 1; i <= 10; i++) {
            backend.server.store.table("Customer").add(new java.util.HashMap<>(java.util.Map.of(
                    "id", "CW" + i, "name", "王" + i, "phone", "1390000010" + (i - 1), "orgcode", "ORG1")));
        }
        CustomerSelectActivity select = Robolectric.buildActivity(CustomerSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerSelectActivity.class)).setup().get();
        select.searchNameEt.setText("王");   // the edit itself asks for page 1, so only one reply is on its way
        // The first page holds 10 rows although at least 11 match, so a page is 10 rows here.
        backend.await(() -> select.customerAdapter.getData() != null && select.customerAdapter.getData().size() == 10);
        Screen.tap(select.nextPagerTv);   // 下一页: the 11th 王
        // A size of 11 shows that the next page is appended to the first page's 10 rows rather
        // than replacing them.
        backend.await(() -> select.customerAdapter.getData().size() == 11);
        Screen.tap(select.startSearchBtn);
        // A new search must replace the data with page 1, so the size falls back to 10 rather than
        // growing to 21.
        backend.await(() -> select.customerAdapter.getData().size() == 10);
    }

    @Test
    public void aCustomerFoundByNameIsReturnedToTheTicket() {
        CustomerSelectActivity select = Robolectric.buildActivity(CustomerSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerSelectActivity.class)).setup().get();
        Screen.tap(select.startSearchBtn);
        // With an empty search field, the search stops at the input check and toasts at once.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        select.searchNameEt.setText("王");
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(select.startSearchBtn);
        // Without the CW rows, only one customer matches 王 in this test.
        backend.await(() -> select.customerAdapter.getData() != null && select.customerAdapter.getData().size() == 1);
        Screen.draw(select);
        Screen.tap(Screen.row(select.findViewById(R.id.rv_customer), 0));
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picking a row asks for confirmation; the positive button returns the customer as the
        // screen's result.
        Screen.tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        SearchCustomerBean.DataBean.RowsBean picked = (SearchCustomerBean.DataBean.RowsBean)
                shadowOf(select).getResultIntent().getSerializableExtra("SearchCustomerBean");
        assertEquals("王五", picked.getName());
        assertEquals("示例路3号", picked.getAddressListVO().getDetailAddr());
        assertEquals("福田区", picked.getAddressListVO().getDistrictName());   // the customer's own address

        // the customer-service ticket lists the org's priced specs (price with deposit and rent)
        CustomerServiceTicketActivity service = Robolectric.buildActivity(CustomerServiceTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceTicketActivity.class)).setup().get();
        backend.await(() -> service.billingSpecAdapter.getItemCount() == 1);
        Screen.draw(service);
        Screen.tap(Screen.row(service.findViewById(R.id.bottle_spec), 0).findViewById(R.id.add));   // a bottle counted
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(service.findViewById(R.id.ticket_opening));   // 扫码开票 asks for the customer first
        // No customer has been chosen on this screen, so 扫码开票 stops at the customer check.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
    }
}
