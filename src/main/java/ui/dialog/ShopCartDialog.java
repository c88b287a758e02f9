/*
 * Shows the shopping cart as a dialog that slides in from below, listing the products held by the
 * shared ShopCart with a total price and an item count. The two ProductListCallback methods change
 * the cart. Plain products change alone, while combination products are looked up in the list
 * given to setProducts and added or removed together with their module partners. After every
 * change, refreshCartSummary redraws the totals and rebuilds the list from the cart's
 * selected-product map. dismiss() slides the panel down before the real dismissal, and a cart
 * count of 0 after a removal or clear starts that dismissal.
 */
package ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.activity.CustomerShoppingActivity;
import com.zalviro.cloudapp.mvp.main.model.ShopCart;

import app.adapter2.ShopCartAdapter2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import mvp.view.contract.ProductListCallback;

public class ShopCartDialog extends Dialog implements View.OnClickListener, ProductListCallback {
    /**
     * Kept for the submit tap, which casts it to CustomerShoppingActivity.
     */
    public Context context;
    public LinearLayout animLayout, clearLayout;
    public RecyclerView recycler;
    public RelativeLayout bottomBar;
    public TextView totalPriceText, countText;
    public ImageView cartIcon;
    public Button submitButton;
    /**
     * Told when a hide animation starts, not when the dialog is finally gone.
     */
    public CartDismissListener dismissListener;
    public ShopCartAdapter2 adapter;
    /**
     * The catalogue searched for combination partners by type and module code. It starts empty,
     * and until setProducts is called, combination products leave the cart unchanged.
     */
    public List<ProductListBean.DataBean.RowsBean> products = new ArrayList<>();
    /**
     * The cart whose contents this dialog edits and displays. The adapter is given the same
     * instance in onCreate.
     */
    public ShopCart shopCart;

    /**
     * No views exist yet; onCreate finds them, and Dialog runs onCreate during the first show.
     * refreshCartSummary and the animations therefore must not be called before then.
     */
    public ShopCartDialog(Context context, ShopCart shopCart, int themeResId) {
        super(context, themeResId);
        this.shopCart = shopCart;
        this.context = context;
    }

    /**
     * The product type picks one of three partner searches over products. A match adds three
     * entries: the tapped product, one partner as it is, and a new RowsBean built from the
     * remaining partner's fields with a final constructor argument of 1. If no partner set is
     * found, or the type is not "1", "2" or "3", the cart is left unchanged, but the summary is
     * still refreshed.
     */
    @Override
    public void onProductSelected(ProductListBean.DataBean.RowsBean product) {
        // Flag 0 marks a product that is added alone; any other flag takes the combination path.
        if(product.getProductFlag() == 0){
            shopCart.addShoppingSingle(product);
        }else {
            //组合商品：同模块的配套商品一并加入购物车
            if("2".equalsIgnoreCase(product.getProductType())){
                // Only the first segment of the semicolon-separated module code is compared. For
                // example, "M1;M2" is matched against partners whose module code is "M1", ignoring
                // case.
                String[] moduleCodeGroup = product.getModuleCode().split(";");
                // For type "2", the partners are a type "1" product and a type "3" product in that
                // module. The outer loop does not stop at a match, so every type "1" match that
                // also finds a type "3" adds a further set.
                for(int m = 0; m < products.size(); m++){
                    ProductListBean.DataBean.RowsBean bean = products.get(m);
                    if("1".equalsIgnoreCase(bean.getProductType())){
                        if(moduleCodeGroup[0].equalsIgnoreCase(bean.getModuleCode())){
                            for(int n = 0; n < products.size(); n++){
                                ProductListBean.DataBean.RowsBean bean1 = products.get(n);
                                if("3".equalsIgnoreCase(bean1.getProductType())){
                                    if(moduleCodeGroup[0].equalsIgnoreCase(bean1.getModuleCode())){
                                        shopCart.addCombinationShopping(product);
                                        shopCart.addCombinationShopping(bean1);

                                        // The type "1" partner enters the cart as this new object,
                                        // while the type "3" partner goes in as the list's own
                                        // object.
                                        ProductListBean.DataBean.RowsBean virtualBean = new ProductListBean.DataBean.RowsBean(
                                                bean.getId(),
                                                bean.getIsBuy(),
                                                bean.getModuleCode(),
                                                bean.getModuleName(),
                                                bean.getOrgCode(),
                                                bean.getOriginalPrice(),
                                                bean.getPriceType(),
                                                bean.getPriceUnit(),
                                                bean.getProdAttrRelateId(),
                                                bean.getProductCode(),
                                                bean.getProductId(),
                                                bean.getProductName(),
                                                bean.getProductType(),
                                                bean.getBottleType(),
                                                bean.getTempPrice(),
                                                1);

                                        shopCart.addCombinationShopping(virtualBean);
                                        // Leaves only the type "3" search, so at most one type "3"
                                        // partner is used for each type "1" match.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For type "1", there must be a type "2" product whose first module segment equals
            // this product's module code, plus a type "3" product with the same module code. Here
            // the type "2" partner is the one rebuilt as a new object.
            if("1".equalsIgnoreCase(product.getProductType())){
                for(int n = 0; n < products.size(); n++){
                    ProductListBean.DataBean.RowsBean bean1 = products.get(n);
                        if("2".equalsIgnoreCase(bean1.getProductType())){
                            String[] moduleCodeGroup = bean1.getModuleCode().split(";");
                            if(moduleCodeGroup[0].equalsIgnoreCase(product.getModuleCode())){
                                for(int m = 0; m < products.size(); m++){
                                    ProductListBean.DataBean.RowsBean bean = products.get(m);
                                    if("3".equalsIgnoreCase(bean.getProductType())){
                                        if(product.getModuleCode().equalsIgnoreCase(bean.getModuleCode())){
                                            shopCart.addCombinationShopping(product);
                                            shopCart.addCombinationShopping(bean);

                                            ProductListBean.DataBean.RowsBean virtualBean = new ProductListBean.DataBean.RowsBean(
                                                    bean1.getId(),
                                                    bean1.getIsBuy(),
                                                    bean1.getModuleCode(),
                                                    bean1.getModuleName(),
                                                    bean1.getOrgCode(),
                                                    bean1.getOriginalPrice(),
                                                    bean1.getPriceType(),
                                                    bean1.getPriceUnit(),
                                                    bean1.getProdAttrRelateId(),
                                                    bean1.getProductCode(),
                                                    bean1.getProductId(),
                                                    bean1.getProductName(),
                                                    bean1.getProductType(),
                                                    bean1.getBottleType(),
                                                    bean1.getTempPrice(),
                                                    1);

                                            shopCart.addCombinationShopping(virtualBean);
                                            // Ends only the inner search; each further type "2"
                                            // match in the outer loop can add another set.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                }
            }
            // For type "3", the search matches type "1" except that the roles of types "1" and "3"
            // are swapped: the type "2" partner goes in as it is, and the type "1" partner is
            // rebuilt.
            if("3".equalsIgnoreCase(product.getProductType())){
                for(int n = 0; n < products.size(); n++){
                    ProductListBean.DataBean.RowsBean bean1 = products.get(n);
                    if("2".equalsIgnoreCase(bean1.getProductType())){
                        String[] moduleCodeGroup = bean1.getModuleCode().split(";");
                        if(moduleCodeGroup[0].equalsIgnoreCase(product.getModuleCode())){
                            for(int m = 0; m < products.size(); m++){
                                ProductListBean.DataBean.RowsBean bean = products.get(m);
                                if("1".equalsIgnoreCase(bean.getProductType())){
                                    if(product.getModuleCode().equalsIgnoreCase(bean.getModuleCode())){
                                        shopCart.addCombinationShopping(product);
                                        shopCart.addCombinationShopping(bean1);

                                        ProductListBean.DataBean.RowsBean virtualBean = new ProductListBean.DataBean.RowsBean(
                                                bean.getId(),
                                                bean.getIsBuy(),
                                                bean.getModuleCode(),
                                                bean.getModuleName(),
                                                bean.getOrgCode(),
                                                bean.getOriginalPrice(),
                                                bean.getPriceType(),
                                                bean.getPriceUnit(),
                                                bean.getProdAttrRelateId(),
                                                bean.getProductCode(),
                                                bean.getProductId(),
                                                bean.getProductName(),
                                                bean.getProductType(),
                                                bean.getBottleType(),
                                                bean.getTempPrice(),
                                                1);

                                        shopCart.addCombinationShopping(virtualBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Runs on every path, so the totals and the list follow the cart even when nothing was
        // added.
        refreshCartSummary();
    }

    /**
     * Mirrors onProductSelected: the same searches find the same partners and build the same new
     * object, but each entry is passed to subShoppingSingle. Combination removal uses the
     * single-product call for all three entries.
     */
    @Override
    public void onProductRemoved(ProductListBean.DataBean.RowsBean product) {
        // Flag 0 removes only the tapped product; any other flag runs the partner searches below.
        if(product.getProductFlag() == 0){
            shopCart.subShoppingSingle(product);
        }else {
            //组合商品：同模块的配套商品一并移出购物车
            if("2".equalsIgnoreCase(product.getProductType())){
                String[] moduleCodeGroup = product.getModuleCode().split(";");
                for(int m = 0; m < products.size(); m++){
                    ProductListBean.DataBean.RowsBean bean = products.get(m);
                    if("1".equalsIgnoreCase(bean.getProductType())){
                        if(moduleCodeGroup[0].equalsIgnoreCase(bean.getModuleCode())){
                            for(int n = 0; n < products.size(); n++){
                                ProductListBean.DataBean.RowsBean bean1 = products.get(n);
                                if("3".equalsIgnoreCase(bean1.getProductType())){
                                    if(moduleCodeGroup[0].equalsIgnoreCase(bean1.getModuleCode())){
                                        shopCart.subShoppingSingle(product);
                                        shopCart.subShoppingSingle(bean1);

                                        ProductListBean.DataBean.RowsBean virtualBean = new ProductListBean.DataBean.RowsBean(
                                                bean.getId(),
                                                bean.getIsBuy(),
                                                bean.getModuleCode(),
                                                bean.getModuleName(),
                                                bean.getOrgCode(),
                                                bean.getOriginalPrice(),
                                                bean.getPriceType(),
                                                bean.getPriceUnit(),
                                                bean.getProdAttrRelateId(),
                                                bean.getProductCode(),
                                                bean.getProductId(),
                                                bean.getProductName(),
                                                bean.getProductType(),
                                                bean.getBottleType(),
                                                bean.getTempPrice(),
                                                1);

                                        shopCart.subShoppingSingle(virtualBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if("1".equalsIgnoreCase(product.getProductType())){
                for(int n = 0; n < products.size(); n++){
                    ProductListBean.DataBean.RowsBean bean1 = products.get(n);
                    if("2".equalsIgnoreCase(bean1.getProductType())){
                        String[] moduleCodeGroup = bean1.getModuleCode().split(";");
                        if(moduleCodeGroup[0].equalsIgnoreCase(product.getModuleCode())){
                            for(int m = 0; m < products.size(); m++){
                                ProductListBean.DataBean.RowsBean bean = products.get(m);
                                if("3".equalsIgnoreCase(bean.getProductType())){
                                    if(product.getModuleCode().equalsIgnoreCase(bean.getModuleCode())){
                                        shopCart.subShoppingSingle(product);
                                        shopCart.subShoppingSingle(bean);

                                        ProductListBean.DataBean.RowsBean virtualBean = new ProductListBean.DataBean.RowsBean(
                                                bean1.getId(),
                                                bean1.getIsBuy(),
                                                bean1.getModuleCode(),
                                                bean1.getModuleName(),
                                                bean1.getOrgCode(),
                                                bean1.getOriginalPrice(),
                                                bean1.getPriceType(),
                                                bean1.getPriceUnit(),
                                                bean1.getProdAttrRelateId(),
                                                bean1.getProductCode(),
                                                bean1.getProductId(),
                                                bean1.getProductName(),
                                                bean1.getProductType(),
                                                bean1.getBottleType(),
                                                bean1.getTempPrice(),
                                                1);

                                        shopCart.subShoppingSingle(virtualBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if("3".equalsIgnoreCase(product.getProductType())){
                for(int n = 0; n < products.size(); n++){
                    ProductListBean.DataBean.RowsBean bean1 = products.get(n);
                    if("2".equalsIgnoreCase(bean1.getProductType())){
                        String[] moduleCodeGroup = bean1.getModuleCode().split(";");
                        if(moduleCodeGroup[0].equalsIgnoreCase(product.getModuleCode())){
                            for(int m = 0; m < products.size(); m++){
                                ProductListBean.DataBean.RowsBean bean = products.get(m);
                                if("1".equalsIgnoreCase(bean.getProductType())){
                                    if(product.getModuleCode().equalsIgnoreCase(bean.getModuleCode())){
                                        shopCart.subShoppingSingle(product);
                                        shopCart.subShoppingSingle(bean1);

                                        ProductListBean.DataBean.RowsBean virtualBean = new ProductListBean.DataBean.RowsBean(
                                                bean.getId(),
                                                bean.getIsBuy(),
                                                bean.getModuleCode(),
                                                bean.getModuleName(),
                                                bean.getOrgCode(),
                                                bean.getOriginalPrice(),
                                                bean.getPriceType(),
                                                bean.getPriceUnit(),
                                                bean.getProdAttrRelateId(),
                                                bean.getProductCode(),
                                                bean.getProductId(),
                                                bean.getProductName(),
                                                bean.getProductType(),
                                                bean.getBottleType(),
                                                bean.getTempPrice(),
                                                1);

                                        shopCart.subShoppingSingle(virtualBean);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }

        // After removal, the summary is redrawn, and a cart whose count reads 0 starts the
        // slide-out.
        refreshCartSummary();
        if(shopCart.getShoppingAccount() == 0){
            dismiss();
        }
    }

    /**
     * Slides animLayout 1000 pixels down over timeout milliseconds and calls Dialog's own dismiss
     * only when the animation ends. Calling super.dismiss there avoids the overridden dismiss,
     * which would start yet another animation. Each call starts its own animation and notifies the
     * listener again.
     */
    public final void hideWithAnimation(int timeout){
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(animLayout, "translationY", 0.0f, 1000.0f).setDuration(timeout));
        set.start();

        // The listener is notified right away, before the panel has moved, so it learns that the
        // cart is closing, not that it has closed.
        if(dismissListener != null){
            dismissListener.onDismiss();
        }

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ShopCartDialog.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Every call, including those from clearCart, onProductRemoved and the cart taps, becomes a
     * one-second slide-out.
     */
    @Override
    public void dismiss() {
        hideWithAnimation(1000);
    }

    /**
     * Moves animLayout from 1000 pixels below its place back to 0 over timeout milliseconds.
     */
    public final void showWithAnimation(int timeout){
        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(ObjectAnimator.ofFloat(animLayout, "translationY", 1000.0f, 0.0f).setDuration(timeout));
        anim.start();
    }

    /**
     * Besides emptying the cart, sets the quantity to 0 on every bean in products. These are the
     * caller's own objects, since setProducts keeps the list reference.
     */
    public void clearCart(){
        shopCart.clear();
        for(int m = 0; m < products.size(); m++){
            products.get(m).setQuantity(0);
        }
        refreshCartSummary();
        if(shopCart.getShoppingAccount() == 0){
            dismiss();
        }
    }

    /**
     * Keeps the given list itself, not a copy, so the partner searches see later changes the
     * caller makes to it.
     */
    public void setProducts(List<ProductListBean.DataBean.RowsBean> models){
        this.products = models;
    }

    public void setDismissListener(CartDismissListener listener){
        this.dismissListener = listener;
    }

    /**
     * Needs onCreate to have run, since it writes to the text views and the adapter. A null cart,
     * or a total of 0 or less, hides the price and count. Otherwise the total is shown after "¥ "
     * and the count as plain text.
     */
    public final void refreshCartSummary(){
        if(shopCart == null || shopCart.getShoppingTotalPrice() <= 0){
            totalPriceText.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
        }else{
            totalPriceText.setVisibility(View.VISIBLE);
            totalPriceText.setText("¥ " + shopCart.getShoppingTotalPrice());
            countText.setVisibility(View.VISIBLE);
            countText.setText(shopCart.getShoppingAccount() + "");
        }

        //刷新购物车列表
        Map<String, ProductListBean.DataBean.RowsBean> productMap = shopCart.getSelectProduct();
        Set<String> keySet = productMap.keySet();
        List<ProductListBean.DataBean.RowsBean> cartProduct = new ArrayList<>();
        for(String key:keySet){
            ProductListBean.DataBean.RowsBean bean = productMap.get(key);
            cartProduct.add(bean);
        }
        adapter.setData(cartProduct);
    }

    @Override
    public void onClick(View v) {
        // The submit case needs context to be a CustomerShoppingActivity; otherwise the cast
        // throws.
        switch (v.getId()){
            case R.id.clear_layout:
                clearCart();
                break;
            case R.id.shop_cart:
            case R.id.shopping_cart_bottom:
                dismiss();
                break;
            case R.id.submit_order:
                ((CustomerShoppingActivity)context).submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_shop_cart);

        animLayout = findViewById(R.id.linearlayout);
        clearLayout = findViewById(R.id.clear_layout);
        recycler = findViewById(R.id.recycleview);
        bottomBar = findViewById(R.id.shopping_cart_bottom);
        cartIcon = findViewById(R.id.shop_cart);
        totalPriceText = findViewById(R.id.order_total_fee_tv);
        countText = findViewById(R.id.shop_count);
        submitButton = findViewById(R.id.submit_order);

        cartIcon.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopCartAdapter2(getContext(), shopCart);
        recycler.setAdapter(adapter);

        Map<String, ProductListBean.DataBean.RowsBean> productMap = shopCart.getSelectProduct();
        Set<String> keySet = productMap.keySet();
        List<ProductListBean.DataBean.RowsBean> cartProduct = new ArrayList<>();
        for(String key:keySet){
            ProductListBean.DataBean.RowsBean bean = productMap.get(key);
            cartProduct.add(bean);
        }

        adapter.setData(cartProduct);
        adapter.setClickListener(this);
        refreshCartSummary();

    }

    @Override
    public void show() {
        super.show();
        showWithAnimation(1000);
    }

    /**
     * Implemented by the owner to learn that the cart has started to close.
     */
    public interface CartDismissListener{
        void onDismiss();
    }
}
