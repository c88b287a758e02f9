/*
 * Tests TicketPreviewActivity: it builds a ticket from an order with a masked phone and name, the
 * org's QR code and header, and prints it over Bluetooth on a bonded printer picked in the device
 * dialog. switchOrg logs in, posts to the switchOrg endpoint and saves the reply in OrgSession; it
 * runs before the activity is built because the ticket's header comes from that reply. printed()
 * decodes the bytes the current PrinterInstance has recorded as GBK, so the Chinese text can be
 * matched.
 */
package com.zalviro.cloudapp.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.android.print.sdk.PrinterInstance;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.activity.TicketPreviewActivity;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.testing.BackendRule;
import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.base.OrgSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;

/** PRINT job: an order's ticket is previewed and printed on the Bluetooth printer the user picks. */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** the org chosen at login, kept as the login keeps the stand-in's switchOrg reply (its ticket header among it) */
    void switchOrg(String orgCode, String roleCode) {
        String token = backend.login("U1001");
        // A plain OkHttp call sends the token, org code and role code as a form POST to the
        // switchOrg endpoint.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.server.url() + "/cloudApp/appLogin/switchOrg")
                .post(new FormBody.Builder().add("token", token).add("orgcode", orgCode).add("rolecode", roleCode).build()).build()).execute()) {
            OrgSession.saveSwitchOrg(new Gson().fromJson(response.body().string(), SwitchOrgBean.class));
        } catch (IOException e) {
            // A transport error is rethrown as an AssertionError so the test fails instead of
            // going on without an org.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theTicketIsPrintedOnThePickedPrinter() {
        switchOrg("ORG1", "R1");
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled and given exactly one bonded device, so the device dialog lists a
        // single row.
        shadowOf(bt).setEnabled(true);
        BluetoothDevice printerDevice = bt.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(bt).setBondedDevices(Collections.singleton(printerDevice));
        OrderListBean.DataBean.RowsBean order = new OrderListBean.DataBean.RowsBean();
        order.setOrderCode("OC20261215");
        order.setDeliverytype("1");
        order.setOrderSource("1");
        order.setProductFee("120");
        order.setRecPhone("13812345678");
        order.setCustomerName("李小明");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketPreviewActivity.class).putExtra("orderListBean", order);
        TicketPreviewActivity activity = Robolectric.buildActivity(TicketPreviewActivity.class, intent).setup().get();
        // The phone keeps its first 3 and last 4 digits (13812345678 becomes 138****5678), and the
        // name keeps its first character followed by **.
        assertEquals("138****5678(李**)", activity.printBill.getPhone());
        // The QR code is the org URL with ORG1 on the end.
        assertEquals("http://app.example/cloudApp/org/ORG1", activity.printBill.getQrCode());

        androidx.recyclerview.widget.RecyclerView preview = activity.findViewById(R.id.rv_preview);
        // The preview must be laid out before its last row, the stub copy, can be tapped.
        Screen.draw(activity);
        Screen.tap(Screen.row(preview, preview.getAdapter().getItemCount() - 1).findViewById(R.id.tvOneSelfPrint));   // 打印存根联
        assertTrue(activity.deviceDialog.isShowing());
        Screen.draw(activity.deviceDialog);
        // Row 0 is the one bonded device; choosing it starts the print.
        Screen.tap(Screen.row(activity.deviceDialog.findViewById(R.id.dpb_rv_bonded), 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Printing finishes off the main thread, so the loop idles the looper and yields for up to
        // 10 seconds until the total line appears.
        long end = System.currentTimeMillis() + 10_000;
        while (!printed().contains("合计：120.00") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // The whole printed text is the failure message, so a mismatch shows what was printed.
        assertTrue(printed(), printed().contains("订单编号：OC20261215"));
        assertTrue(printed().contains("合计：120.00"));
        assertTrue(printed().contains("示例燃气有限公司"));   // the org's ticket header
    }

    @Test
    public void aTicketWithoutARecipientPhoneShowsItsAddressAndMaskedName() {
        switchOrg("ORG1", "R1");
        OrderListBean.DataBean.RowsBean order = new OrderListBean.DataBean.RowsBean();
        order.setOrderCode("OC20261216");
        order.setDeliverytype("1");
        order.setOrderSource("1");
        order.setProductFee("120");
        // With no phone, the ticket's address line takes the customer address instead.
        order.setRecPhone(null);   // the order came without one
        order.setCustAddr("深圳市福田区 示例路1号 王小王");
        order.setCustomerName("王小王");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketPreviewActivity.class).putExtra("orderListBean", order);
        TicketPreviewActivity activity = Robolectric.buildActivity(TicketPreviewActivity.class, intent).setup().get();
        // Spaces are removed and the trailing customer name is dropped: "深圳市福田区 示例路1号 王小王" becomes
        // "深圳市福田区示例路1号".
        assertEquals("深圳市福田区示例路1号", activity.printBill.getAddress());
        // With no phone, only the masked name is shown, in brackets.
        assertEquals("(王**)", activity.printBill.getPhone());
    }

    static String printed() {
        // Returns an empty string while no printer instance exists, so the polling loop can call
        // it before anything has printed.
        return PrinterInstance.current == null ? "" : new String(PrinterInstance.current.getWritten(), Charset.forName("GBK"));
    }
}
