/*
 * Drives the customer shopping flow under Robolectric. A shop and a customer are picked through
 * InputSearchActivity, products are added by tapping row buttons, and ConfirmOrderActivity submits
 * the order. The tests then read the order back as the last record of the store's "order" table.
 * The pick helper passes each picker's answer back by calling onActivityResult itself, because
 * Robolectric does not run started activities. It keeps the open picker in the searching field so
 * that the caller's load condition can reach it. Other tests cover the ShopCart model on its own,
 * the quick-order entry with a customerId extra, and the toasts shown when no shop is chosen.
 */
package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.activity.ConfirmOrderActivity;
import com.zalviro.cloudapp.mvp.main.activity.CustomerShoppingActivity;
import com.zalviro.cloudapp.mvp.main.activity.InputSearchActivity;
import com.zalviro.cloudapp.mvp.main.model.ShopCart;
import com.zalviro.cloudapp.testing.BackendRule;
import com.zalviro.cloudapp.testing.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.dialog.ConfirmDialog;
import backend.Store;

/** ORDER job: customer shopping (home menu 4): shop, customer and products are chosen, the order confirmed with its delivery fee. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    /**
     * A new BackendRule for each test method, since JUnit builds a new test instance for each.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** taps the view of the given id in the list's drawn row */
    static void tapInRow(RecyclerView rv, int position, int id) {
        // Draws the activity owning the list so the row at position is bound. The cast assumes the
        // list's context is that Activity.
        Screen.draw((Activity) rv.getContext());
        Screen.tap(Screen.row(rv, position).findViewById(id));
    }

    /** opens the picker that the click starts, ticks the first row, confirms, and hands its answer back */
    void pick(CustomerShoppingActivity shopping, int button, java.util.function.BooleanSupplier loaded) {
        // The button starts the picker for a result, which Robolectric only records; the recorded
        // intent and request code are read right after.
        Screen.tap(shopping.findViewById(button));
        ShadowActivity.IntentForResult sent = shadowOf(shopping).getNextStartedActivityForResult();
        InputSearchActivity search = Robolectric.buildActivity(InputSearchActivity.class, sent.intent).setup().get();
        // Set before the wait, because the caller's loaded condition is written against this field
        // and must see the picker just built.
        searching = search;
        backend.await(loaded);
        // Ticks the first row's check box; the submit then puts that row into the picker's result
        // intent.
        tapInRow(search.mRv, 0, R.id.is_check);
        Screen.tap(search.mSubmitBtn);
        // Uses the recorded request code, so the shopping screen can tell a shop answer from a
        // customer answer.
        shopping.onActivityResult(sent.requestCode, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * The picker most recently opened by pick. Each call overwrites it, so a condition only ever
     * sees the latest picker.
     */
    InputSearchActivity searching;

    @Test
    public void anOrderIsPlacedForTheChosenShopAndCustomer() {
        String token = backend.login("U1001");
        // Gives the session record behind this token the org code ORG1 in the store, in place of a
        // signIn call.
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), CustomerShoppingActivity.class).putExtra("title", "客户购物");
        CustomerShoppingActivity shopping = Robolectric.buildActivity(CustomerShoppingActivity.class, menu).setup().get();

        // The shop picker must list two shops before its first row is ticked; that row's name then
        // shows as the chosen shop.
        pick(shopping, R.id.add_shop, () -> searching.shopList.size() == 2);
        assertEquals("福田门店", shopping.mOrgNameTv.getText().toString());
        // Choosing a shop loads its two bottle products.
        backend.await(() -> shopping.addBottleProducts.size() == 2);
        pick(shopping, R.id.add_customer, () -> searching.customerList.size() == 3);
        assertEquals("王五", shopping.mCustomerNameTv.getText().toString());
        // Waits again after the customer is picked, so the taps below bind to product rows that
        // have finished loading.
        backend.await(() -> shopping.addBottleProducts.size() == 2);
        tapInRow(shopping.mBottleShopList, 0, R.id.add);
        tapInRow(shopping.mBottleShopList, 1, R.id.add);
        // Taps on two different rows make two cart lines, not one line with a count of two.
        assertEquals(2, shopping.shopCart.getSelectProduct().size()); // one cart line each
        // The two products' prices add up to 500.0; the confirm screen's fee uses a separate "¥ "
        // format with a space.
        assertEquals("¥500.0", shopping.mOrderTotalFeeTv.getText().toString());

        Screen.tap(shopping.mSubmitOrder);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(shopping).getNextStartedActivityForResult().intent).setup().get();
        backend.await(() -> "¥ 10.0".equals(confirm.mServiceFeeTv.getText().toString())); // 2 bottles at 5, ground floor free
        confirm.mRemarkTv.setText("放门口");
        Screen.tap(confirm.findViewById(R.id.submit_order));
        Screen.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).sureButton);
        backend.await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<Map<String, Object>> orders = backend.server.store.table("order");
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("C1", order.get("customerId"));
        assertEquals("SHOP1", order.get("shopCode"));
        // 510.0 is the 500.0 of goods plus the 10.0 delivery fee waited for above.
        assertEquals("510.0", order.get("totalFee"));
        // The remark is stored as the first entry of the order's "remarks" list, under optContent.
        assertEquals("放门口", ((Map<?, ?>) ((java.util.List<?>) order.get("remarks")).get(0)).get("optContent"));   // as the order screens read it
        assertEquals("2", Store.text(((Map<?, ?>) order.get("currentStatus")).get("statusCode"))); // 待确认
    }

    @Test
    public void aFreeProductCanBeTakenBackOutOfTheCart() {
        // Sets product P1's price to 0.0 before the screen loads it, so the product added below
        // costs nothing.
        backend.server.store.first("Product", "id", "P1").put("price", 0.0);
        String token = backend.login("U1001");
        backend.server.store.first("sessions", "token", token).put("orgcode", "ORG1");
        CustomerShoppingActivity shopping = Robolectric.buildActivity(CustomerShoppingActivity.class).setup().get();
        pick(shopping, R.id.add_shop, () -> searching.shopList.size() == 2);
        pick(shopping, R.id.add_customer, () -> searching.customerList.size() == 3);
        backend.await(() -> shopping.addBottleProducts.size() == 2);
        tapInRow(shopping.mBottleShopList, 0, R.id.add);
        // Reduce on the same row must remove the free line entirely, leaving the cart with no
        // selected product.
        tapInRow(shopping.mBottleShopList, 0, R.id.reduce);
        assertEquals(0, shopping.shopCart.getSelectProduct().size());
    }

    @Test
    public void aSingleProductOfAnotherTypeTakenBackOutNoLongerCounts() {
        // Checks ShopCart alone, without a screen: a product of type "3" priced 10 is added once
        // and taken out once.
        ShopCart cart = new ShopCart();
        ProductListBean.DataBean.RowsBean product = new ProductListBean.DataBean.RowsBean();
        product.setProdAttrRelateId("A1");
        product.setProductType("3");
        product.setOriginalPrice(10);
        cart.addShoppingSingle(product);
        cart.subShoppingSingle(product);
        // After the add and the removal, the cart's account must be back at 0.
        assertEquals(0, cart.getShoppingAccount());
    }

    @Test
    public void aQuickOrderFromACustomersDetailsShowsThatCustomerAtTheOwnShop() {
        backend.signIn("U1001", "ORG1");
        app.util2.PrefsHelper.getInstance().putString("switchOrgTypeCode", "5"); // an org that is a shop itself
        // The customerId extra makes the screen load customer C2 itself, with no customer picker.
        Intent quick = new Intent(RuntimeEnvironment.getApplication(), CustomerShoppingActivity.class).putExtra("title", "快速下单").putExtra("customerId", "C2");
        CustomerShoppingActivity shopping = Robolectric.buildActivity(CustomerShoppingActivity.class, quick).setup().get();
        backend.await(() -> "示例饭店".equals(shopping.mCustomerNameTv.getText().toString()));
        // With the org preference set to "5", the shop shown is the first shop's name, without a
        // shop picker.
        assertEquals("福田门店", shopping.mOrgNameTv.getText().toString());
    }

    /** a quick order for a customer without an address record: the fee comes without a floor fee, the order is placed */
    @Test
    public void aQuickOrderForACustomerWithoutAddressIsPlaced() {
        backend.signIn("U1001", "ORG1");
        app.util2.PrefsHelper.getInstance().putString("switchOrgTypeCode", "5");
        // Drops C2's address list from the store, so the confirm screen must work out a fee with
        // no address.
        backend.server.store.first("Customer", "id", "C2").remove("addressListVO");
        Intent quick = new Intent(RuntimeEnvironment.getApplication(), CustomerShoppingActivity.class).putExtra("customerId", "C2");
        CustomerShoppingActivity shopping = Robolectric.buildActivity(CustomerShoppingActivity.class, quick).setup().get();
        backend.await(() -> "示例饭店".equals(shopping.mCustomerNameTv.getText().toString()) && shopping.addBottleProducts.size() == 2);
        tapInRow(shopping.mBottleShopList, 0, R.id.add);
        Screen.tap(shopping.mSubmitOrder);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(shopping).getNextStartedActivityForResult().intent).setup().get();
        // Also waits for the deliverer list, because the worker picker below needs at least one
        // entry.
        backend.await(() -> "¥ 5.0".equals(confirm.mServiceFeeTv.getText().toString()) && !confirm.workerList.isEmpty());
        Screen.tap(confirm.mWorkerView);
        // Submitting the picker unchanged keeps its default selection.
        Screen.tap(confirm.workerPicker.submitView);   // the first deliverer
        Screen.tap(confirm.findViewById(R.id.submit_order));
        Screen.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).sureButton);
        backend.await(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<Map<String, Object>> orders = backend.server.store.table("order");
        // Joins customerId and deliveryFee into one string so a single assertion covers both: C2
        // and a fee of 5.0 for one bottle.
        assertEquals("C2 5.0", orders.get(orders.size() - 1).get("customerId") + " " + orders.get(orders.size() - 1).get("deliveryFee"));
    }

    @Test
    public void anOrderNeedsAShopFirst() {
        // Logs in without giving the session an org code and without picking a shop.
        backend.login("U1001");
        CustomerShoppingActivity shopping = Robolectric.buildActivity(CustomerShoppingActivity.class).setup().get();
        // Opening the customer picker before a shop is picked only shows a toast.
        Screen.tap(shopping.findViewById(R.id.add_customer));
        assertEquals("请先选择门店", ShadowToast.getTextOfLatestToast());
        Screen.tap(shopping.mSubmitOrder);
        // Submitting without a shop shows a different toast from the customer button's.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
    }
}
