/*
 * Runs customer and order screens against the test server. Each test signs in with login or with
 * signIn for ORG1, then seeds or edits rows in the store's Customer, order, bottle and
 * productPrices tables. It builds the screen, draws it so rows exist as views, taps through the
 * flow, and reads back both the views and the changed store rows. When one screen starts another,
 * the next activity is built from the started intent, and a picked result is handed back with
 * receiveResult. shown() finds a view by its text where no fixed id holds the wanted value.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.bluetooth.activity.CustomerSelectActivity;
import com.zalviro.cloudapp.mvp.bluetooth.activity.CustomerServiceTicketActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderAssignmentActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderTodayActivity;
import com.zalviro.cloudapp.mvp.order.activity.ReceiptOrderActivity;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.AddCustomerActivity;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerDetailsActivity;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.base.OrgSession;
import app.dialog.InputDialog;
import app.order.list.WaitingListFragment;
import backend.Backend;
import backend.Store;

/**
 * Customer and order jobs: a customer's 启用 switch, 改价 and 编辑 on its details; an
 * order placed on the customer-service ticket (客服开单 → 打印); a waiting order's row and its assignment's product
 * chips; an order settled on 结单确认; today's sales per product; the deliverers the org switch gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAndOrderRecordJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** the text view of a drawn view tree that shows the text */
    static TextView shown(View view, String text) {
        // Depth-first: returns this view when it is a TextView whose text equals text, and
        // otherwise the first match among its children in order. contentEquals compares
        // characters, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // The loop condition repeats the ViewGroup check, so a plain view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Waits until the adapter has more than one item before drawing, so later Screen.row calls
     * find loaded rows rather than an empty list.
     */
    CustomerDetailsActivity details(String customerId) {
        backend.signIn("U1001", "ORG1");
        CustomerDetailsActivity details = Robolectric.buildActivity(CustomerDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerDetailsActivity.class).putExtra("customerId", customerId)).setup().get();
        backend.await(() -> details.customerDetailsAdapter.getItemCount() > 1);
        Screen.draw(details);
        return details;
    }

    @Test
    public void theAuditSwitchStoresTheCustomersStatus() {
        CustomerDetailsActivity details = details("C2");   // a business customer, 启用
        assertEquals("启用", Screen.rowText(details.mRv, 0, R.id.auditStatusTv));
        // One tap on the switch sends the status change, and the server then stores status 3 for
        // C2.
        Screen.tap(Screen.row(details.mRv, 0).findViewById(R.id.auditStatusSwitch));
        backend.await(() -> "3".equals(Store.text(backend.server.store.first("Customer", "id", "C2").get("status"))));
        // The customer count staying at 3 shows that C2 was updated in place rather than a new row
        // being added.
        assertEquals(3, backend.server.store.table("Customer").size());
        Screen.draw(details);
        assertEquals("待审核", Screen.rowText(details.mRv, 0, R.id.auditStatusTv));   // read back
    }

    @Test
    public void aStatusTheServerRefusesGoesBackOnTheSwitch() {
        CustomerDetailsActivity details = details("C2");   // 启用
        // The audit route is replaced with a failure before the tap, so the change the switch made
        // must be undone on screen.
        backend.server.route("/cloudApp/Customer/auditCustomer", r -> Backend.fail("审核失败"));
        Screen.tap(Screen.row(details.mRv, 0).findViewById(R.id.auditStatusSwitch));
        // The loading dialog closing marks that the failed answer has been handled.
        backend.await(() -> !details.loadingDialog.isShowing());
        assertEquals("启用", Screen.rowText(details.mRv, 0, R.id.auditStatusTv));
        assertEquals("审核失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReloadedCustomerShowsEachHeldBottleOnce() {
        // B3 is given C1 as holder before the details open, so C1's held bottles come from the
        // server data.
        backend.server.store.first("bottle", "id", "B3").put("holderCode", "C1");
        CustomerDetailsActivity details = details("C1");
        // A second load of the same customer must not add its bottles to the row a second time.
        details.onActivityResult(0, 0, null);   // back from editing: reloaded
        backend.await(() -> !details.loadingDialog.isShowing());
        Screen.draw(details);
        // The bottle container has a single child after two loads, so it was not appended to
        // twice.
        assertEquals(1, ((ViewGroup) Screen.row(details.mRv, 2).findViewById(R.id.bottle_container_ll)).getChildCount());
    }

    @Test
    public void aPriceChangedOnTheDetailsBecomesTheCustomersOwn() {
        OrgSession.setOpeNature(2);   // a franchised org may change prices (a direct one may not)
        CustomerDetailsActivity details = details("C1");
        // The price cell is found by its text "120" in row 1, because it has no id to look it up
        // by.
        Screen.tap(shown(Screen.row(details.mRv, 1), "120"));   // the 15kg price
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.inputView.setText("130");
        Screen.tap(input.confirmButton);   // 改价
        // The condition redraws before checking, because the new price appears only once reloaded
        // data has rebound row 1.
        backend.await(() -> {
            Screen.draw(details);
            return details.customerDetailsAdapter.getItemCount() > 1 && shown(Screen.row(details.mRv, 1), "130") != null;
        });
        assertEquals(3, backend.server.store.table("Customer").size());   // no nameless customer added
        // The changed price is written into C1's own custPriceList, with "130" in its first entry.
        List<?> prices = (List<?>) backend.server.store.first("Customer", "id", "C1").get("custPriceList");
        assertEquals("130", ((Map<?, ?>) prices.get(0)).get("price"));
    }

    @Test
    public void aCustomerEditedWithoutAScanKeepsItsCardAndSendsItsBuildTypeCode() {
        CustomerDetailsActivity details = details("C1");
        new app.bottle.register.presenter.HomePresenter().syncOrgShops();   // the shops the start stores
        // The edit screen is opened only after the local shop table holds two rows for U1001.
        backend.await(() -> com.zalviro.cloudapp.mvp.login.model.db.OrgShopDaoOpen.queryAll("U1001").size() == 2);
        Screen.tap(Screen.row(details.mRv, 0).findViewById(R.id.to_details_iv));   // 编辑
        AddCustomerActivity edit = Robolectric.buildActivity(AddCustomerActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        Screen.draw(edit);
        // Saved with nothing changed and no card scanned. C1 must keep UCARD001 and carry its
        // floor type as the code "1".
        Screen.tap(edit.mCreateCustomerBtn);
        backend.await(edit::isFinishing);
        Map<String, Object> saved = backend.server.store.first("Customer", "id", "C1");
        assertEquals("UCARD001", saved.get("userCardNo"));
        assertEquals("1", saved.get("floorType"));   // 楼梯
    }

    @Test
    public void aCustomerServiceTicketPlacesTheOrgsOwnOrder() {
        backend.signIn("U1001", "ORG1");
        backend.server.store.first("productPrices", "id", "P1").put("depositProductId", "PR1");   // the 15kg sold with a deposit
        CustomerServiceTicketActivity service = Robolectric.buildActivity(CustomerServiceTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceTicketActivity.class)).setup().get();
        // One spec row is the precondition for the taps on row 0 below.
        backend.await(() -> service.billingSpecAdapter.getItemCount() == 1);
        Screen.tap(service.findViewById(R.id.ticket_select_customer));   // 选择客户
        // The customer is picked on a separate CustomerSelectActivity built from the started
        // intent. Its result goes back to the ticket through receiveResult with that same intent.
        Intent choose = shadowOf(service).getNextStartedActivityForResult().intent;
        CustomerSelectActivity select = Robolectric.buildActivity(CustomerSelectActivity.class, choose).setup().get();
        select.searchNameEt.setText("王五");
        // Idled after typing, so text-change handling has run before the search is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(select.startSearchBtn);
        backend.await(() -> select.customerAdapter.getData() != null && select.customerAdapter.getData().size() == 1);
        Screen.draw(select);
        Screen.tap(Screen.row(select.findViewById(R.id.rv_customer), 0));
        // Picking the row asks for confirmation, and the positive button is what makes the select
        // screen set its result.
        Screen.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands its button click on through the looper
        shadowOf(service).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Screen.draw(service);
        Screen.tap(Screen.row(service.findViewById(R.id.bottle_spec), 0).findViewById(R.id.add));   // the spec's +
        Screen.tap(Screen.row(service.findViewById(R.id.bottle_spec), 0).findViewById(R.id.add_not));   // its deposit's +
        Screen.tap(service.findViewById(R.id.ticket_opening_print));   // 打印
        // A second order row means one was added after the seeded order, so the new order is read
        // at index 1.
        backend.await(() -> backend.server.store.table("order").size() == 2);
        Map<String, Object> order = backend.server.store.table("order").get(1);
        assertEquals("C1", order.get("customerId"));
        assertEquals("示例燃气有限公司", order.get("shop"));   // the switched org sells itself
        // The first product line carries quantity "1" from the single tap on the spec's plus.
        assertEquals("1", ((Map<?, ?>) ((List<?>) order.get("orderProductInfoVos")).get(0)).get("quantity"));
        // The stored totalFee is formatted to two decimals, so for example 120 becomes "120.00".
        // It must equal the total shown on the ticket.
        assertEquals(service.totalPriceTv.getText().toString(), String.format("%.2f", Double.parseDouble(Store.text(order.get("totalFee")))));   // 合计
    }

    @Test
    public void aDepositTakenBackOffTheTicketLeavesItsSpecWithoutDeposit() {
        backend.signIn("U1001", "ORG1");
        backend.server.store.first("productPrices", "id", "P1").put("depositProductId", "PR1");
        CustomerServiceTicketActivity service = Robolectric.buildActivity(CustomerServiceTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerServiceTicketActivity.class)).setup().get();
        backend.await(() -> service.billingSpecAdapter.getItemCount() == 1);
        Screen.draw(service);
        Screen.tap(Screen.row(service.findViewById(R.id.bottle_spec), 0).findViewById(R.id.add));   // the spec's +
        Screen.tap(Screen.row(service.findViewById(R.id.bottle_spec), 0).findViewById(R.id.add_not));   // its deposit's +
        // Adding the deposit and removing it again leaves the first price entry with productFlag
        // "0".
        Screen.tap(Screen.row(service.findViewById(R.id.bottle_spec), 0).findViewById(R.id.reduce_not));   // and -
        assertEquals("0", service.productPriceList.get(0).getProductFlag());   // as the order sends it
    }

    @Test
    public void aWaitingOrdersRowShowsItsAmountAndItsAssignmentItsProducts() {
        backend.login("U1001");
        StoreOrderListActivity list = Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
        // Fragment 0 is the waiting list, and its displayOrders fill from the server after the
        // activity is set up.
        WaitingListFragment waiting = (WaitingListFragment) list.fragments.get(0);
        backend.await(() -> !waiting.displayOrders.isEmpty());
        Screen.draw(list);
        // The fee is shown with a yuan sign and two decimals.
        assertEquals("¥ 125.00", Screen.rowText(waiting.orderListView, 0, R.id.orderFee));
        assertEquals("待确认", Screen.rowText(waiting.orderListView, 0, R.id.order_order_state));   // a badge the row colours
        Screen.tap(Screen.row(waiting.orderListView, 0).findViewById(R.id.order_task_deliver));   // 派送
        OrderAssignmentActivity assignment = Robolectric.buildActivity(OrderAssignmentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.draw(assignment);
        assertEquals("液化气-15*1", Screen.rowText(assignment.rvShopLabel, 0, R.id.shopName));   // the product chip
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSettledOrderKeepsItsPaymentBottlesAndRemark() {
        backend.login("U1001");
        Map<String, Object> o1 = backend.server.store.first("order", "id", "O1");
        ((Map<String, Object>) o1.get("currentStatus")).put("statusCode", "4");   // delivered, awaiting settlement
        // The delivered order carries one heavy bottle, L0001, which settling must keep.
        o1.put("heavyBottleList", List.of(Map.of("standardCode", "15", "bottleNo", "L0001")));
        StoreOrderListActivity list = Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
        // Fragment 3's list is used because the pager is switched to position 3 next. The await
        // redraws until that list's first row is bound.
        RecyclerView settling = list.fragments.get(3).getView().findViewById(R.id.order_list_list_rv);
        list.mDistributionTaskVp.setCurrentItem(3, false);   // 待结单
        backend.await(() -> {
            Screen.draw(list);
            return settling.findViewHolderForAdapterPosition(0) != null;
        });
        Screen.tap(Screen.row(settling, 0).findViewById(R.id.securityCheck));   // 结单
        ReceiptOrderActivity receipt = Robolectric.buildActivity(ReceiptOrderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.draw(receipt);
        assertEquals("液化气-15*1", Screen.rowText(receipt.mShopLabelRv, 0, R.id.shopName));   // the product chip
        // The plus adds one empty-bottle row, whose enterprise number is then set to K0009.
        Screen.tap(receipt.mAddChild);   // 回收空瓶 +
        Screen.draw(receipt);
        assertEquals(1, receipt.bottleInfoAdapter.getItemCount());
        ((EditText) Screen.row(receipt.mBottleInfoLl, 0).findViewById(R.id.bottleEnterpriseNo)).setText("K0009");
        Screen.tap(receipt.findViewById(R.id.cash));   // 现金
        Screen.tap(receipt.findViewById(R.id.confirm_btn));
        // The payment is confirmed in payConfirmDialog. The wait is for status code 5 on the
        // server's order row.
        Screen.tap(receipt.payConfirmDialog.sureButton);
        backend.await(() -> "5".equals(((Map<?, ?>) o1.get("currentStatus")).get("statusCode")));
        // Choosing cash stores payType "2".
        assertEquals("2", o1.get("payType"));
        assertEquals("L0001", ((Map<?, ?>) ((List<?>) o1.get("heavyBottleList")).get(0)).get("bottleNo"));
        // The empty-bottle list holds exactly the one number entered.
        assertEquals(List.of("K0009"), ((List<?>) o1.get("emptyBottleList")).stream().map(b -> ((Map<?, ?>) b).get("bottleNo")).toList());
        List<?> remarks = (List<?>) o1.get("remarks");
        // Only the last remark is compared, so any earlier remarks on the order do not affect the
        // check.
        assertEquals("放门口", ((Map<?, ?>) remarks.get(remarks.size() - 1)).get("optContent"));
    }

    @Test
    public void todaysSalesSumEachProductsFee() {
        backend.signIn("U1001", "ORG1");
        // O9 is placed with the current time, so it falls into today's orders: 2×15 at 120 and
        // 1×50 at 380, totalling 620. It is wrapped in a HashMap because Map.of gives an immutable
        // map.
        backend.server.store.table("order").add(new java.util.HashMap<>(Map.of("id", "O9", "totalFee", "620", "productFee", "620", "deliverCode", "U1002",
                "orgcode", "ORG1", "placeOrderTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                "orderProductInfoVos", List.of(Map.of("name", "液化气", "attributes", "15", "quantity", "2", "unitPrice", "120"),
                        Map.of("name", "液化气", "attributes", "50", "quantity", "1", "unitPrice", "380")))));
        OrderTodayActivity today = Robolectric.buildActivity(OrderTodayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderTodayActivity.class).putExtra("title", "今日订单")).setup().get();
        // Three entries in dataList are awaited before row 0's product list is read.
        backend.await(() -> today.dataList.size() == 3);
        Screen.draw(today);
        RecyclerView products = Screen.row(today.mRv, 0).findViewById(R.id.distribution_rv);
        assertEquals("液化气-15", Screen.rowText(products, 0, R.id.production_name_tv));
        assertEquals("¥240.0", Screen.rowText(products, 0, R.id.production_price_tv));   // 2×120 (the seeded order is of 2024)
        // The 50 line is one unit at 380, so its fee shows 380.0.
        assertEquals("¥380.0", Screen.rowText(products, 1, R.id.production_price_tv));
    }

    @Test
    public void theOrgSwitchGivesOnlyItsDeliverersForTheDelivererPicker() {
        // Signs in through the real login form rather than through backend, so the org switch
        // dialog is on the path.
        com.zalviro.cloudapp.mvp.login.activity.LoginActivity login = Robolectric.buildActivity(com.zalviro.cloudapp.mvp.login.activity.LoginActivity.class).setup().get();
        login.userNameEdit.setText("zhangsan");
        login.passwordEdit.setText("zs123456");
        login.resumeTime = 0;
        Screen.tap(login.gotoText);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));   // the form posts after 1 s
        // The wait ends only on a showing dialog that has tv_sure, so a dialog without that button
        // does not end it early.
        backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));   // ORG1, 企业管理员
        backend.await(() -> !com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen.queryOrgAllDeliver("ORG1").isEmpty());
        List<com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable> delivers =
                com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen.queryOrgAllDeliver("ORG1");
        // Exactly one deliverer is stored locally for ORG1 after the switch.
        assertEquals(1, delivers.size());
        assertEquals("王五", delivers.get(0).getDeliverName());   // the 送气工, not the driver or the escort
    }
}
