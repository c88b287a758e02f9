package com.zalviro.cloudapp.circorder;

import static org.junit.Assert.assertEquals;

import com.zalviro.cloudapp.mvp.main.activity.CustomerShoppingActivity;
import com.zalviro.cloudapp.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ORDER job: customer shopping (home menu 4): the chosen shop's gas products are listed for the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theShopsGasProductsAreListedForTheCart() {
        backend.login("U1001");
        CustomerShoppingActivity activity = Robolectric.buildActivity(CustomerShoppingActivity.class).setup().get();
        activity.presenter.loadProductList("SHOP1", "");
        backend.await(() -> activity.addBottleProducts.size() == 2);
        assertEquals("15kg液化气", activity.addBottleProducts.get(0).getProductName());
        assertEquals(120.0, activity.addBottleProducts.get(0).getTempPrice(), 0.001);
    }
}
