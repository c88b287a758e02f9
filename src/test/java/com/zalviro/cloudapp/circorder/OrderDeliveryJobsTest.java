/*
 * Robolectric tests for delivering a mall order, following its GPS track, uploading a lease's
 * deposit photo, handing bottles over to a customer and filling a receipt, all against
 * BackendRule's in-process server. The order-list tests start from delivering(), which sets order
 * O1's status code to 3 in the server store and returns the tab at index 2. next() then builds the
 * screen that the last tap started. Screens that would return data are driven by calling
 * onActivityResult with the request code and extras expected, and outcomes are checked in the
 * server store's tables and file list. The helpers signBothPads and storeAFullBottleScannedForC3
 * prepare the two signature files and the locally stored bottle scan that the handover tests
 * submit.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.mapapi.map.Marker;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderDeliverScanActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderLocationActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderUploadActivity;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;
import com.zalviro.cloudapp.mvp.scan.activity.ScannerContainerActivity;
import com.dorridex.scan.view.ScannerView;
import app.order.scan.ScanFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import app.order.list.OrderListFragment2;
import backend.Store;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.order.model.ChooseUserWayBean;

/**
 * ORDER jobs: deliver an order from the mall orders' 配送中 tab (home menu 9: scan its bottles, submit the handover),
 * the order's GPS track from the same tab, the deposit photo upload of a lease scanned from the PC (home menu 23), and
 * the receipt's pay type.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDeliveryJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Holds the photo and signature files; the tests create a folder named storage in it, since a
     * path containing /storage/ is sent as a file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @SuppressWarnings("unchecked")
    Map<String, Object> status() {
        // Returns the live map held for order O1, so a put on it changes what the server serves
        // next; the cast is unchecked because the store holds plain Objects.
        return (Map<String, Object>) backend.server.store.first("order", "id", "O1").get("currentStatus");
    }

    /** the 配送中 tab of the mall orders, showing order O1 (confirmed to its deliverer) */
    OrderListFragment2 delivering() {
        backend.login("U1001");
        // Status 3 places O1 in the tab at index 2; it is set before the list is built so that the
        // first load already sees it.
        status().put("statusCode", "3");
        StoreOrderListActivity list = Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
        OrderListFragment2 tab = (OrderListFragment2) list.fragments.get(2);
        // Waits for the tab's asynchronous load so that callers can use shownOrders at once.
        backend.await(() -> !tab.shownOrders.isEmpty());
        return tab;
    }

    <T extends Activity> T next(OrderListFragment2 tab, Class<T> type) {
        // Takes the Intent the tab's activity started last, checks that it names the expected
        // class, and builds that activity from it so the extras carry over; a null here means no
        // screen was started.
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void anOrdersScannedBottlesAreHandedOverAndTheOrderAwaitsSettlement() throws Exception {
        OrderListFragment2 tab = delivering();
        app.util2.PrefsHelper.getInstance().putString("roleTypeCode", "7");   // a deliverer (送气工类别) hands over
        ((StoreOrderListActivity) tab.getActivity()).mDistributionTaskVp.setCurrentItem(2, false);
        androidx.recyclerview.widget.RecyclerView list = tab.getView().findViewById(R.id.order_list_list_rv);
        // Pages to tab 2 without animation, then redraws on each poll until row 0 has a view
        // holder, so the deliver button inside it can be found.
        backend.await(() -> {
            Screen.draw(tab.getActivity());
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        Screen.tap(Screen.row(list, 0).findViewById(R.id.order_task_deliver));   // 交付
        OrderDeliverActivity activity = next(tab, OrderDeliverActivity.class);
        // orderRow is set once the order has loaded, and the bottle rows used next are built after
        // that.
        backend.await(() -> activity.orderRow != null);
        ViewGroup row = (ViewGroup) activity.mBottleDeliveryContain.getChildAt(0);
        // Taps the last child of the first bottle row, which starts the scanner for a result.
        Screen.tap(row.getChildAt(row.getChildCount() - 1));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        OrderDeliverScanActivity scanner = Robolectric.buildActivity(OrderDeliverScanActivity.class, scan.intent).setup().get();
        Bundle code = new Bundle();
        code.putString("code", "QR0001");
        // Passes the code straight to the scanner's result callback instead of decoding a camera
        // frame.
        scanner.onResult("", code);
        backend.await(() -> scanner.scannedCodes.contains("QR0001"));
        // The scan is recorded on the server as appOpeRecord with standard id 15.
        assertEquals("15", backend.server.store.first("appOpeRecord", "qrCode", "QR0001").get("standardId"));
        // Returns to the delivery screen with RESULT_OK and no data, after which the counter reads
        // one bottle, as 交付重瓶(1).
        activity.onActivityResult(scan.requestCode, Activity.RESULT_OK, null);
        assertEquals("交付重瓶(1)", activity.mDeliverBotCount.getText().toString());
        Screen.tap(activity.mConfirmSubmitBt);
        // Submitting first opens a confirm dialog, and the handover is sent only from its sure
        // button.
        Screen.tap(activity.confirmSubmitDialog.mSureTv);
        backend.await(activity::isFinishing);
        // The status moves from 3 to 4, a handover row holds the scanned code, and the scan record
        // is marked as confirmed.
        assertEquals("4", status().get("statusCode"));
        assertEquals("QR0001", backend.server.store.table("handover").get(0).get("qrCode"));
        assertEquals("1", Store.text(backend.server.store.first("appOpeRecord", "qrCode", "QR0001").get("confirmed")));
    }

    @Test
    public void theOrdersTrackIsLoadedWithTheCustomersPlace() {
        OrderListFragment2 tab = delivering();
        // Opens the location screen for the first shown order through the fragment's own method
        // instead of a row tap.
        tab.openLocation(tab.shownOrders.get(0));
        OrderLocationActivity activity = next(tab, OrderLocationActivity.class);
        // routeReady is awaited because the track and the worker's name load asynchronously.
        backend.await(() -> activity.routeReady);
        assertEquals("李四", activity.mWorkerName.getText().toString());
        // The first overlay is the customer's marker, and its position is compared to within 1e-9
        // degrees.
        Marker customer = (Marker) activity.baiduMap.getOverlays().get(0);
        assertEquals(22.55, customer.getPosition().latitude, 1e-9);
        assertEquals(114.06, customer.getPosition().longitude, 1e-9);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding of the photo, as on a device
    public void aDepositPhotoIsUploadedForTheScannedLease() throws Exception {
        backend.login("U1001");
        // ScanType 4 with this title opens the scanner in the same way as home menu 23.
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), ScannerContainerActivity.class).putExtra("ScanType", 4).putExtra("title", "检测标签");
        ScannerContainerActivity scanner = Robolectric.buildActivity(ScannerContainerActivity.class, menu).setup().get();
        ScannerView camera = ((ScanFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.container_fl)).scannerView;
        // Creating the surface brings the camera view up, so that an active handler exists to take
        // the decoded text.
        camera.surfaceCreated(camera.surfaceView.getHolder());
        ScannerView.getActiveHandler().decode("Lease:LS1");   // the lease QR that the PC shows
        Intent[] upload = new Intent[1];
        // A one-slot array lets the lambda keep the Intent it polls for, because a captured local
        // variable must be effectively final.
        backend.await(() -> (upload[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        OrderUploadActivity activity = Robolectric.buildActivity(OrderUploadActivity.class, upload[0]).setup().get();
        assertEquals("DD0001", activity.mOrderCode.getText().toString());
        assertEquals("¥150", activity.mUnitPrice.getText().toString());   // the lease's deposit price
        File photo = new File(tmp.newFolder("storage"), "deposit1.png");   // a path with /storage/ is sent as a file
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40x40 PNG so that native graphics mode can decode it like a device
            // would.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screen.tap(activity.findViewById(R.id.img1_before));
        // Tapping the slot opens a dialog whose album choice asks for a picture, which is answered
        // below with request code 1.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.album));
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screen.tap(activity.findViewById(R.id.submit));
        backend.await(activity::isFinishing);
        // A non-empty depositPhotos on lease LS1 shows that the upload reached it.
        assertFalse(Store.text(backend.server.store.first("lease", "id", "LS1").get("depositPhotos")).isEmpty());
    }

    @Test
    public void aCustomersCardAndSignaturesAreTakenForTheUserHandover() throws Exception {
        backend.login("U1001");
        // Marks C3 as a customer who must be checked and stores check result CR1 for C3, whose id
        // the screen gets as RESULT_ID.
        backend.server.store.first("Customer", "id", "C3").put("isMustCheck", 1);
        Map<String, Object> check = new java.util.LinkedHashMap<>();
        check.put("resultId", "CR1");
        check.put("custId", "C3");
        backend.server.store.table("checkResult").add(check);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDeliverActivity.class)
                .putExtra("bottleDeliverSelectMethod", 16).putExtra("RESULT_ID", "CR1");
        OrderDeliverActivity activity = Robolectric.buildActivity(OrderDeliverActivity.class, intent).setup().get();
        activity.chooseUserWay = new ChooseUserWayBean();   // the located, reverse-geocoded address (MapViewActivity)
        activity.chooseUserWay.setAddress("示例路9号");
        activity.chooseUserWay.setProvinceCode("440000000000");
        activity.chooseUserWay.setCityCode("440300000000");
        activity.chooseUserWay.setAreaCode("440304000000");
        activity.onActivityResult(19, Activity.RESULT_OK, new Intent().putExtra("code", "UCARD003"));   // the scanned card
        // 钱七 in the name field shows that the card code was resolved to its customer.
        backend.await(() -> "钱七".equals(activity.mCustomerNameTv.getText().toString()));
        storeAFullBottleScannedForC3();   // at the default address A3 that the card answers
        signBothPads(activity, tmp.newFolder("storage"));
        // Counts the files before submitting so that the two uploads can be told apart from the
        // files stored earlier.
        int files = backend.server.store.files.size();
        Screen.tap(activity.mConfirmSubmitBt);
        // The signatures upload before the confirm dialog shows, which is why the file count is
        // checked before the sure button is tapped.
        backend.await(() -> activity.confirmSubmitDialog != null && activity.confirmSubmitDialog.isShowing());
        assertEquals(files + 2, backend.server.store.files.size());   // both signatures, sent for check result CR1
        Screen.tap(activity.confirmSubmitDialog.mSureTv);
        backend.await(() -> !backend.server.store.table("handover").isEmpty());
        assertEquals("C3", backend.server.store.table("handover").get(0).get("customerId"));
    }

    @Test
    public void aCustomerChosenAfterAnotherOnesSignaturesMustBeSignedFor() throws Exception {
        backend.login("U1001");
        OrderDeliverActivity activity = Robolectric.buildActivity(OrderDeliverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDeliverActivity.class).putExtra("bottleDeliverSelectMethod", 16)).setup().get();
        File dir = tmp.newFolder("storage");
        for (String id : new String[]{"C1", "C3"}) {   // 选择客户: C1 signs both pads, then C3 is chosen instead
            com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean.DataBean.RowsBean customer = new com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean.DataBean.RowsBean();
            customer.setId(id);
            customer.setIsMustCheck(1);
            customer.setAddressListVO(new com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean.DataBean.RowsBean.AddressListVOBean());
            // Gives address id A1 or A3, built from the digit after C.
            customer.getAddressListVO().id = "A" + id.substring(1);
            // Request code 18 hands back a chosen customer in the RowsBean_seUserBean extra, the
            // same extra the customer picker returns.
            activity.onActivityResult(18, Activity.RESULT_OK, new Intent().putExtra("RowsBean_seUserBean", customer));
            if (id.equals("C1")) {
                signBothPads(activity, dir);
            }
        }
        // A scanned bottle for C3 exists, so at submit only a signature taken for C3 is lacking.
        storeAFullBottleScannedForC3();
        int files = backend.server.store.files.size();
        Screen.tap(activity.mConfirmSubmitBt);
        assertEquals("请签名", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());   // C1's signatures are not sent for C3
        // No file was uploaded for the refused submit.
        assertEquals(files, backend.server.store.files.size());
    }

    /** the customer's and the deliverer's signatures (request codes 1024 and 1025), drawn into files under dir */
    static void signBothPads(OrderDeliverActivity activity, File dir) throws IOException {
        // Writes one PNG for each request code, named after that code, and returns its path in the
        // fileName extra.
        for (int code : new int[]{1024, 1025}) {
            File sign = new File(dir, code + ".png");
            try (FileOutputStream out = new FileOutputStream(sign)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            activity.onActivityResult(code, Activity.RESULT_OK, new Intent().putExtra("fileName", sign.getPath()));
        }
    }

    /** a full bottle that this user scanned for customer C3 at address A3 */
    static void storeAFullBottleScannedForC3() {
        GasBottleInfoTable bottle = new GasBottleInfoTable();
        // Ties the scan to the signed-in employee and to the C3 and A3 pair that the handover
        // tests choose, with operation type 3 and success set.
        bottle.setEmpCard(app.base.UserSession.getUserEmpId());
        bottle.setCustomerId("C3");
        bottle.setAddressId("A3");
        bottle.setOpeTypeCode(3);
        bottle.setSuccess(true);
        bottle.setQrCode("QR0001");
        bottle.setLabelNo("QR0001");
        bottle.setBatchNo("B1");
        GasBottleDaoOpen.insertData(bottle);
    }

    /** the receipt of the first order on the 配送中 tab, opened from its row */
    com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity firstReceipt() {
        OrderListFragment2 tab = delivering();
        // Opens the receipt for the first shown order through the fragment, then draws it so that
        // its buttons and rows have views.
        tab.openReceipt(tab.shownOrders.get(0));
        com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity receipt = next(tab, com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity.class);
        Screen.draw(receipt);
        return receipt;
    }

    @Test
    public void theReceiptTakesItsPayTypeFromTheTappedButton() {
        com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity receipt = firstReceipt();
        assertEquals("放门口", receipt.mRemark.getText().toString());   // the order's first remark
        Screen.tap(receipt.findViewById(R.id.Alipay));
        // payType follows the button tapped last, changing from 支付宝 to 现金 here.
        assertEquals("支付宝", receipt.payType);
        Screen.tap(receipt.findViewById(R.id.cash));
        assertEquals("现金", receipt.payType);
    }

    @Test
    public void anOrderWithoutRemarksOpensItsReceipt() {
        // Removing the remarks from O1 in the store must leave the remark field empty while the
        // receipt still opens.
        backend.server.store.first("order", "id", "O1").remove("remarks");
        com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity receipt = firstReceipt();
        assertEquals("", receipt.mRemark.getText().toString());
        Screen.tap(receipt.findViewById(R.id.cash));
        assertEquals("现金", receipt.payType);
    }

    @Test
    public void aBottleRowRemovedFromTheReceiptLeavesTheOtherRowsNumbers() {
        com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity receipt = firstReceipt();
        for (String no : new String[]{"E0001", "E0002", "E0003"}) {   // three empty bottles taken back, typed in
            Screen.tap(receipt.mAddChild);
            Screen.draw(receipt);
            // Each add appends a row, and the newest one, at index size minus one, gets the typed
            // number.
            android.widget.EditText edit = Screen.row(receipt.mBottleInfoLl, receipt.getBottleRows().size() - 1).findViewById(R.id.bottleEnterpriseNo);
            edit.setText(no);
        }
        // Deleting row 0, which holds E0001, must leave E0002 and E0003 at indexes 0 and 1 with
        // their numbers kept.
        Screen.tap(Screen.row(receipt.mBottleInfoLl, 0).findViewById(R.id.delete));
        Screen.draw(receipt);
        assertEquals(2, receipt.getBottleRows().size());
        assertEquals("E0002", receipt.getBottleRows().get(0).getBottleNo());
        assertEquals("E0003", receipt.getBottleRows().get(1).getBottleNo());
    }
}
