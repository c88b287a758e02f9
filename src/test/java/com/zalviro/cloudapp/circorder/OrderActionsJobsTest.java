/*
 * Exercises the store order list's actions on order O1 in the backend store, reading its status
 * and fields back through the order and status helpers after each action. The open helper signs
 * in, seeds two deliverers and one cancel reason in local tables, and builds the list screen.
 * tapOnFirstRow and pickFirst then act for the user on a tab's first row and on the list dialog it
 * raises. Several tests change the stored order or session switches directly to put the order into
 * the state an action needs, such as a status code or a manager role.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalviro.cloudapp.base.widget.dialog.DataCodeListDialog;
import com.zalviro.cloudapp.mvp.login.model.db.OrderReasonTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.OrgDeliverDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.OrderReasonTable;
import com.zalviro.cloudapp.mvp.login.model.table.OrgDeliverTable;
import com.zalviro.cloudapp.mvp.order.activity.StoreOrderListActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.dialog.OrderInfoDialog;
import app.order.list.OrderListFragment;
import app.order.list.OrderListFragment2;
import app.order.list.WaitingListFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.base.RxBus;
import app.util2.PrefsHelper;
import app.base.OrgSession;
import app.base.UserSession;
import app.bottle.register.presenter.HomePresenter;
import app.order.detail.OrderViewHolder;
import com.zalviro.cloudapp.R;
import org.robolectric.android.controller.ActivityController;
import backend.Store;
import com.zalviro.cloudapp.base.widget.dialog.AllocateOrderDialog;
import com.zalviro.cloudapp.mvp.login.model.db.CurrentOrgShopsDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;
import com.zalviro.cloudapp.mvp.order.activity.QuickSearchOrderActivity;
import ui.dialog.OrderRefundDialog;
import com.zalviro.cloudapp.mvp.order.activity.OrderAssignmentActivity;
import com.zalviro.cloudapp.mvp.order.activity.OrderAssignmentScanActivity;
import com.zalviro.cloudapp.testing.Screen;

/**
 * ORDER job: the mall order list's actions (home menu 9): confirm a waiting order to a deliverer, transfer it to
 * another, cancel it with a reason, remind on the cancelled tab; an order changed meanwhile is refused; a waiting order
 * sent out (派送) to a chosen deliverer with the bottles scanned for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Returns the live stored row for O1, so puts on it change what the backend serves next.
     */
    Map<String, Object> order() {
        return backend.server.store.first("order", "id", "O1");
    }

    /**
     * Reads currentStatus.statusCode as text. The codes met below are 3, 4 and 6.
     */
    @SuppressWarnings("unchecked")
    String status() {
        return Store.text(((Map<String, Object>) order().get("currentStatus")).get("statusCode"));
    }

    /**
     * The deliverers and the cancel reason go into local tables before the screen is built, so the
     * pickers below have 张三, 李四 and R1 to offer.
     */
    StoreOrderListActivity open() {
        backend.signIn("U1001", "ORG1");
        OrgDeliverDaoOpen.insert(new OrgDeliverTable(null, "张三", "7", "U1001", "ORG1", "示例燃气", "", "", "", "CARD1001", "7", "E1001"));
        OrgDeliverDaoOpen.insert(new OrgDeliverTable(null, "李四", "7", "U1002", "ORG1", "示例燃气", "", "", "", "CARD1002", "7", "E1002"));
        OrderReasonTableDaoOpen.insertOrderReason(new OrderReasonTable(null, "R1", "客户取消", "/cloudApp/order/orderCancelDisplay"));
        return Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
    }

    /** picks the tab as a user does and taps the view with the given id on the first row of its order list, as drawn */
    void tapOnFirstRow(androidx.fragment.app.Fragment tab, int id) {
        StoreOrderListActivity activity = (StoreOrderListActivity) tab.getActivity();
        // Switching the pager without smooth scrolling makes the tab current at once.
        activity.mDistributionTaskVp.setCurrentItem(activity.fragments.indexOf(tab), false);
        RecyclerView list = tab.getView().findViewById(R.id.order_list_list_rv);
        // Each poll redraws the screen, because a row holder appears only once the list has laid
        // out its loaded data.
        backend.await(() -> {
            Screen.draw(activity);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        Screen.tap(Screen.row(list, 0).findViewById(id));
    }

    /** taps the first row of the list dialog on screen and confirms it */
    static void pickFirst() {
        // The latest dialog must be a DataCodeListDialog, or the cast throws.
        DataCodeListDialog dialog = (DataCodeListDialog) ShadowDialog.getLatestDialog();
        Screen.draw(dialog);
        Screen.tap(Screen.row(dialog.mRecyclerView, 0));
        Screen.tap(dialog.confirmView);
    }

    @Test
    public void aWaitingOrderIsConfirmedTransferredCancelledWithAReasonAndReminded() {
        StoreOrderListActivity activity = open();
        // Fragment 0 is the waiting tab. The tests below use 2 for delivering, 3 for awaiting
        // settlement and 5 for cancelled.
        WaitingListFragment waiting = (WaitingListFragment) activity.fragments.get(0);
        backend.await(() -> !waiting.displayOrders.isEmpty());
        tapOnFirstRow(waiting, R.id.is_check);
        Screen.tap(waiting.confirmButton);
        // Idling the main looper lets the confirm dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(((OrderInfoDialog) ShadowDialog.getLatestDialog()).confirmView);
        // Confirming sets status 3 with U1001, the signed-in user, as deliverer.
        backend.await(() -> "3".equals(status()));
        assertEquals("U1001", order().get("deliverCode"));
        OrderListFragment2 delivering = (OrderListFragment2) activity.fragments.get(2);
        // The first page is reloaded so the delivering tab lists the newly confirmed order.
        delivering.reloadFirstPage();
        backend.await(() -> !delivering.shownOrders.isEmpty());

        tapOnFirstRow(delivering, R.id.order_task_deliver);   // 转派
        // The first deliverer offered for the transfer ends up as U1002, not the current U1001.
        pickFirst();
        backend.await(() -> !delivering.shownOrders.isEmpty() && "U1002".equals(delivering.shownOrders.get(0).getDeliverCode()));   // the tab reloads

        tapOnFirstRow(delivering, R.id.orderRedBtn);   // 作废
        // Here pickFirst takes the cancel reason, R1, seeded by open.
        pickFirst();
        backend.await(() -> "6".equals(status()));
        assertEquals("R1", order().get("cancelReasonCode"));

        order().put("payStatus", "已支付");   // a paid order not yet refunded: a refunding manager sees 退款
        order().put("refundStateName", "未退款");
        OrgSession.setRoleTypeCode("2");
        OrgSession.setEntRefunder("1");
        OrderListFragment cancelled = (OrderListFragment) activity.fragments.get(5);
        // Refreshing makes the tab read the payment fields just put on the stored order.
        cancelled.refreshPage();
        backend.await(() -> !cancelled.displayItems.isEmpty() && "未退款".equals(cancelled.displayItems.get(0).getRefundStateName()));
        tapOnFirstRow(cancelled, R.id.orderDullRedBtn);
        Screen.tap(((OrderRefundDialog) ShadowDialog.getLatestDialog()).positiveButton);
        // The action is done once the backend has recorded a remind count on the order.
        backend.await(() -> order().containsKey("remindCount"));
    }

    /**
     * Searches the view tree depth-first for a Button whose text equals the given text. The first
     * match in child order wins, and null means there is none.
     */
    static android.view.View button(android.view.View root, String text) {
        if (root instanceof android.widget.Button && text.contentEquals(((android.widget.Button) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View v = button(((android.view.ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Opens the waiting order's 指定送气工 with a full bottle scanned for its 15 kg line, and picks the org's one
     * 送气工 (王五, as the org switch keeps the deliverers).
     */
    OrderAssignmentActivity assignedWithAScannedBottle(StoreOrderListActivity activity) {
        WaitingListFragment waiting = (WaitingListFragment) activity.fragments.get(0);
        backend.await(() -> !waiting.displayOrders.isEmpty());
        // The bottle row is tied to the order by orderId and batchNo O1 and to its line by
        // orderProdId P1, and is stored as a successful scan.
        com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable bottle = new com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable();
        bottle.setOrderId("O1");   // a full bottle scanned for the order's 15 kg line
        bottle.setBatchNo("O1");
        bottle.setOrderProdId("P1");
        bottle.setBottleStandard("15");
        bottle.setOpeTypeCode(1);
        bottle.setSuccess(true);
        bottle.setLabelNo("L0001");
        bottle.setQrCode("QR0001");
        bottle.setEnterpriseSteelNo("ST0001");
        com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen.insertData(bottle);
        OrgDeliverDaoOpen.removeAllOrgDeliver();
        OrgDeliverDaoOpen.insert(new OrgDeliverTable(null, "王五", "3", "U2001", "ORG1", "示例燃气", "", "", "", "CARD2001", "3", "E2001"));
        waiting.openAssignment(waiting.displayOrders.get(0));   // the row's 指定送气工
        // openAssignment only records a start intent, so the assignment screen is built from that
        // intent here.
        OrderAssignmentActivity assign = Robolectric.buildActivity(OrderAssignmentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Screen.draw(assign);
        Screen.tap(assign.mWorkerLl);
        Screen.tap(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));   // the first deliverer
        // Idling applies the pick before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return assign;
    }

    @Test
    public void anOrderAssignedWithItsScannedBottlesCarriesThem() {
        StoreOrderListActivity activity = open();
        OrderAssignmentActivity assign = assignedWithAScannedBottle(activity);
        Screen.tap(assign.findViewById(R.id.submit));
        // The submit is complete once the order carries its bottle list. Status 3 and the
        // deliverer name are checked after that.
        backend.await(() -> order().get("heavyBottleList") != null);
        assertEquals("3", status());
        // The bottle goes out under its label number, L0001.
        assertEquals("L0001", Store.text(((Map<?, ?>) ((java.util.List<?>) order().get("heavyBottleList")).get(0)).get("bottleNo")));
        assertEquals("王五", order().get("deliverName"));
    }

    @Test
    public void aBottleRemovedFromAnAssignmentIsNotSent() {
        OrgSession.setScanDispatchOrderModel(1);   // as the org switch at login leaves it: a line may go without bottles
        StoreOrderListActivity activity = open();
        OrderAssignmentActivity assign = assignedWithAScannedBottle(activity);
        // The bottles sit in a nested list inside row 0 of the product lines.
        RecyclerView bottles = Screen.row(assign.mBottleInfoRv, 0).findViewById(R.id.child_info_rv);
        // The bottle row's content is its first child.
        android.view.ViewGroup bottleRow = (android.view.ViewGroup) ((android.view.ViewGroup) Screen.row(bottles, 0)).getChildAt(0);
        Screen.tap(bottleRow.getChildAt(bottleRow.getChildCount() - 1));   // the row's delete icon
        // The screen is redrawn so the list reflects the deletion before submitting.
        Screen.draw(assign);
        Screen.tap(assign.findViewById(R.id.submit));
        // The wait is on the status, because the bottle list is expected to stay absent.
        backend.await(() -> "3".equals(status()));
        assertEquals("王五", order().get("deliverName"));
        assertEquals(null, order().get("heavyBottleList"));   // the removed bottle is not sent with the order
    }

    @Test
    public void aWaitingOrderWithoutProductLinesIsListed() {
        // The stored order's product lines are emptied before the screen loads.
        order().put("orderProductInfoVos", new java.util.ArrayList<>());
        StoreOrderListActivity activity = open();
        WaitingListFragment waiting = (WaitingListFragment) activity.fragments.get(0);
        backend.await(() -> !waiting.displayOrders.isEmpty());
        RecyclerView list = waiting.getView().findViewById(R.id.order_list_list_rv);
        Screen.draw(activity);
        // The customer name still shows, while the product text is an empty string.
        assertEquals("王五", Screen.rowText(list, 0, R.id.order_customer_name_tv));
        assertEquals("", Screen.rowText(list, 0, R.id.product_info));
    }

    @Test
    public void anOrderChangedMeanwhileIsRefused() {
        StoreOrderListActivity activity = open();
        OrderListFragment2 delivering = (OrderListFragment2) activity.fragments.get(2);
        // st is the live status map of the stored order.
        @SuppressWarnings("unchecked") Map<String, Object> st = (Map<String, Object>) order().get("currentStatus");
        // Status 3 puts the order on the delivering tab.
        st.put("statusCode", "3");
        delivering.reloadFirstPage();
        backend.await(() -> !delivering.shownOrders.isEmpty());
        // The change id is altered only after the tab has loaded the order, so the cancel sent
        // from the tab no longer matches the stored SC2.
        st.put("statusChangeId", "SC2");
        tapOnFirstRow(delivering, R.id.orderRedBtn);
        pickFirst();
        backend.await(() -> "订单状态已变更，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the status at 3.
        assertEquals("3", status());
    }

    @Test
    public void anOrderIsAllocatedToAShopTransferredFromTheQuickSearchAndCancelledAwaitingSettlement() {
        OrgSession.setCanTransferOrder(1);   // as the org switch at login leaves it
        StoreOrderListActivity activity = open();
        // as login and the home screen leave them: the user's ids, and the org's shops stored under the user's emp id
        Map<String, Object> user = new java.util.HashMap<>(backend.server.store.first("users", "user_code", "U1001"));
        user.put("token", UserSession.getToken());
        // A copy of the stored user, with the current token added, becomes a UserBean by being
        // wrapped as the data field of a JSON object.
        UserSession.saveUser(new com.google.gson.Gson().fromJson("{\"data\":" + new com.google.gson.Gson().toJson(user) + "}", UserBean.class));
        // Syncing stores the org's shops under the user's employee id, and two shops are expected.
        new HomePresenter("").syncCurrentOrgShops();
        backend.await(() -> CurrentOrgShopsDaoOpen.queryAllShop(UserSession.getUserEmpId()).size() == 2);
        WaitingListFragment waiting = (WaitingListFragment) activity.fragments.get(0);
        backend.await(() -> !waiting.displayOrders.isEmpty());
        tapOnFirstRow(waiting, R.id.allocate);   // 分单
        AllocateOrderDialog allocate = (AllocateOrderDialog) ShadowDialog.getLatestDialog();
        Screen.draw(allocate);
        // Row 1 of the allocate dialog is 南山门店, which the wait below shows maps to SHOP2.
        assertEquals("南山门店", Screen.rowText(allocate.mRecyclerView, 1, R.id.org_name));
        Screen.tap(Screen.row(allocate.mRecyclerView, 1));
        Screen.tap(allocate.confirmView);
        backend.await(() -> "SHOP2".equals(order().get("shopCode")));

        ((Map<String, Object>) order().get("currentStatus")).put("statusCode", "3");   // confirmed, not yet with a deliverer
        // The deliverCode is dropped so that the later transfer must set it again, which the wait
        // on it below depends on.
        order().remove("deliverCode");
        Screen.tap(activity.mDistributionTaskTab.getTabAt(2).view);   // 配送中: its quick search
        Screen.tap(activity.findViewById(R.id.title_right_iv));
        // Idling puts the search bar opened by the title icon in place before its input is used.
        shadowOf(Looper.getMainLooper()).idle();
        activity.orderSearchHelper.keywordInput.setText("DD0001");
        Screen.tap(((android.view.ViewGroup) activity.orderSearchHelper.keywordInput.getParent()).getChildAt(1));   // 搜索
        ActivityController<QuickSearchOrderActivity> search = Robolectric.buildActivity(QuickSearchOrderActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        // The wait ends only when position 0 holds an OrderViewHolder, not merely any holder.
        backend.await(() -> {
            Screen.draw(search.get());
            return search.get().mRv.findViewHolderForAdapterPosition(0) instanceof OrderViewHolder;
        });
        Screen.tap(Screen.row(search.get().mRv, 0).findViewById(R.id.order_task_deliver));   // not a 送气工: pick one (refundOrder)
        pickFirst();
        backend.await(() -> order().get("deliverCode") != null);
        // With no deliverer on the order, the first deliverer offered is U1001.
        assertEquals("3", status());
        assertEquals("U1001", order().get("deliverCode"));
        search.destroy();

        @SuppressWarnings("unchecked") Map<String, Object> st = (Map<String, Object>) order().get("currentStatus");
        st.put("statusCode", "4");
        PrefsHelper.getInstance().putString("roleTypeCode", "2");   // only a manager may void an order awaiting settlement
        // The refreshOrderList event on RxBus makes the list tabs reload with the new status and
        // role.
        RxBus.getInstance().post("refreshOrderList", "");
        // settling is tab 3's list, which the wait below redraws until its first row is an order.
        RecyclerView settling = activity.fragments.get(3).getView().findViewById(R.id.order_list_list_rv);
        activity.mDistributionTaskVp.setCurrentItem(3, false);   // 待结单
        backend.await(() -> {
            Screen.draw(activity);
            return settling.findViewHolderForAdapterPosition(0) instanceof OrderViewHolder;
        });
        tapOnFirstRow(activity.fragments.get(3), R.id.orderRedBtn);
        pickFirst();   // sent to returnTheOrder
        backend.await(() -> "6".equals(status()));
        assertEquals("R1", order().get("cancelReasonCode"));
    }

    @Test
    public void anOrderAwaitingSettlementIsVoidedWithTheOtherReasonWhenNoReasonsAreStored() {
        backend.signIn("U1001", "ORG1");   // no cancel reasons stored: the dialog offers 其他原因 alone
        @SuppressWarnings("unchecked") Map<String, Object> st = (Map<String, Object>) order().get("currentStatus");
        st.put("statusCode", "4");
        PrefsHelper.getInstance().putString("roleTypeCode", "2");   // only a manager may void an order awaiting settlement
        // The screen is built directly rather than through open, so no cancel reasons or
        // deliverers are seeded.
        StoreOrderListActivity activity = Robolectric.buildActivity(StoreOrderListActivity.class).setup().get();
        tapOnFirstRow(activity.fragments.get(3), R.id.orderRedBtn);   // 待结单: 作废
        DataCodeListDialog dialog = (DataCodeListDialog) ShadowDialog.getLatestDialog();
        Screen.draw(dialog);
        Screen.tap(Screen.row(dialog.mRecyclerView, 0));
        // The reason typed into the dialog's input is what gets stored as cancelReason.
        dialog.mInputEt.setText("客户不要了");
        Screen.tap(dialog.confirmView);
        backend.await(() -> "6".equals(status()));
        assertEquals("客户不要了", order().get("cancelReason"));
        // The dialog closes after a successful void.
        org.junit.Assert.assertFalse(dialog.isShowing());
    }

    @Test
    public void aWaitingOrderIsSentOutWithTheBottlesScannedForIt() {
        StoreOrderListActivity activity = open();
        WaitingListFragment waiting = (WaitingListFragment) activity.fragments.get(0);
        backend.await(() -> !waiting.displayOrders.isEmpty());
        tapOnFirstRow(waiting, R.id.order_task_deliver);   // 派送
        OrderAssignmentActivity assignment = Robolectric.buildActivity(OrderAssignmentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The picker's 確定 button is found by its text among the dialog's views, and the first
        // deliverer, 张三, is taken.
        Screen.tap(assignment.findViewById(R.id.worker_ll));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        java.util.ArrayList<android.view.View> sure = new java.util.ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(sure, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        Screen.tap(sure.get(0));
        assertEquals("张三", assignment.mWorker.getText().toString());
        RecyclerView products = assignment.findViewById(R.id.bottle_info_rv);
        Screen.tap(Screen.row(products, 0).findViewById(R.id.toScan));
        // toScan starts the scanner for a result. The recorded intent and request code are kept to
        // build the scanner and to answer back.
        ShadowActivity.IntentForResult scan = shadowOf(assignment).getNextStartedActivityForResult();
        OrderAssignmentScanActivity scanner = Robolectric.buildActivity(OrderAssignmentScanActivity.class, scan.intent).setup().get();
        android.os.Bundle code = new android.os.Bundle();
        code.putString("code", "QR0001");
        // The scan is fed in through onResult, with the code held in a bundle.
        scanner.onResult("", code);
        android.widget.TextView scanned = scanner.findViewById(R.id.gas_bottle_delivery_scan_number);
        backend.await(() -> "1".equals(scanned.getText().toString()));
        Screen.tap(scanner.findViewById(R.id.gas_bottle_delivery_submission));   // 提交: finishes at uptime 2 s
        // Advancing the main looper by two seconds lets the delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        org.junit.Assert.assertTrue(scanner.isFinishing());
        // The screens were built separately, so the result is delivered by calling
        // onActivityResult directly, with no data.
        assignment.onActivityResult(scan.requestCode, android.app.Activity.RESULT_OK, null);
        Screen.draw(assignment);
        RecyclerView bottles = Screen.row(products, 0).findViewById(R.id.child_info_rv);
        // The product line's nested bottle list now holds the one scanned bottle.
        assertEquals(1, bottles.getAdapter().getItemCount());
        Screen.row(bottles, 0);
    }
}
