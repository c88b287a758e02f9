/*
 * Lets the user pick a shop and a customer, browse that shop's products on two tabs, collect them
 * in a ShopCart and hand the cart to ConfirmOrderActivity. Choosing a shop, either from a search
 * result or automatically from the presenter's shop list, asks the presenter for products. The
 * reply goes through showProductList and classifyProducts into the add-bottle and rent-bottle
 * lists, and one adapter shows whichever tab is active. Plus and minus taps from the adapter
 * change both the tapped item's quantity and the cart, then refresh the totals. Results from the
 * search and edit screens reset the cart, and closing the cart dialog copies cart quantities back
 * onto the list items.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import app.base.AppConstants;

import com.orhanobut.logger.Logger;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.distribution2task.model.entity.ProductListBean;
import com.zalviro.cloudapp.mvp.main.model.ShopCart;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.statistics.activity.CustomerDetailsActivity;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import app.base.OrgSession;
import ui.dialog.ShopCartDialog;
import app.main.view.ProductShopListView;
import app.bottle.register.presenter.ProductShopPresenter;
import app.adapter2.ShopCartAdapter;
import mvp.view.contract.ProductListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the presenter's view for shop, customer and product replies, and as the cart dialog's
 * dismiss listener.
 */
public class CustomerShoppingActivity extends BaseActivity<ProductShopPresenter> implements ProductShopListView, ShopCartDialog.CartDismissListener {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.org_logo)
    public ImageView mOrgLogo;
    @BindView(R.id.org_name_tv)
    public TextView mOrgNameTv;
    @BindView(R.id.org_phone_tv)
    public TextView mOrgPhoneTv;
    @BindView(R.id.replace_org_tv)
    public TextView mReplaceOrgTv;
    @BindView(R.id.business_hours_tv)
    public TextView mBusinessHoursTv;
    @BindView(R.id.org_shop_address_tv)
    public TextView mOrgShopAddressTv;
    @BindView(R.id.shop_info)
    public RelativeLayout mShopInfo;
    @BindView(R.id.empty_shop)
    public RelativeLayout mEmptyShop;
    @BindView(R.id.customer_address_tv)
    public TextView mCustomerAddressTv;
    @BindView(R.id.replace_user_iv)
    public ImageView mReplaceUserIv;
    @BindView(R.id.customer_name_tv)
    public TextView mCustomerNameTv;
    @BindView(R.id.customer_phone_tv)
    public TextView mCustomerPhoneTv;
    @BindView(R.id.update_customer_iv)
    public ImageView mUpdateCustomerIv;
    @BindView(R.id.customer_info)
    public RelativeLayout mCustomerInfo;
    @BindView(R.id.empty_customer)
    public RelativeLayout mEmptyCustomer;
    @BindView(R.id.add_bottle)
    public TextView mAddBottle;
    @BindView(R.id.add_bottle_message)
    public TextView mAddBottleMessage;
    @BindView(R.id.rent_bottle)
    public TextView mRentBottle;
    @BindView(R.id.rent_bottle_message)
    public TextView mRentBottleMessage;
    @BindView(R.id.bottle_shop_list)
    public RecyclerView mBottleShopList;
    @BindView(R.id.shop_cart)
    public ImageView mShopCart;
    @BindView(R.id.shop_count)
    public TextView mShopCount;
    @BindView(R.id.order_total_fee_tv)
    public TextView mOrderTotalFeeTv;
    @BindView(R.id.submit_order)
    public Button mSubmitOrder;
    @BindView(R.id.sv)
    public ScrollView mSv;

    /**
     * The one cart shared with the adapter and the cart dialog, and passed whole to the confirm
     * screen; it is created in initComponents, before anything that reads it.
     */
    public ShopCart shopCart;

    public ShopCartAdapter shopListAdapter;  // 商品列表适配器

    /**
     * Decides which list the adapter shows after each reload, and only the two tab clicks change
     * it.
     */
    public boolean addBottleSelected = true;  //添桶选中  true: 添桶    false:租桶

    /**
     * Request codes for startActivityForResult; the customer and shop codes are also sent to
     * InputSearchActivity as requestType, and onActivityResult branches on all three, while
     * submitOrder uses a literal 100 instead.
     */
    public int customerRequestCode = 0;
    public int shopRequestCode = 1;
    public int updateCustomerRequestCode = 2;

    /**
     * Set from a customer search result, or by showCustomer while still null; it supplies the
     * customer id for product loads and is required by submitOrder.
     */
    public CustomerListBean.DataBean.RowsBean selectedCustomer = null;   // 选择的客户
    public ShopListBean.DataBean.RowsBean selectedShop = null;   // 选择的门店
    /**
     * Holds every row of the last product reply, the same objects the two tab lists hold; the cart
     * callbacks and the cart dialog search it for companion items.
     */
    public List<ProductListBean.DataBean.RowsBean> allProducts = new ArrayList<>();
    public List<ProductListBean.DataBean.RowsBean> addBottleProducts = new ArrayList<>();
    public List<ProductListBean.DataBean.RowsBean> rentBottleProducts = new ArrayList<>();


    /**
     * Several ids share a branch; the shop and customer pickers both go through openSearch, which
     * refuses a customer search until a shop is chosen.
     */
    @OnClick({R.id.add_bottle, R.id.left_break_tv, R.id.replace_user_iv, R.id.add_customer, R.id.rent_bottle, R.id.shop_cart, R.id.submit_order, R.id.add_shop, R.id.replace_org_tv,
            R.id.update_customer_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_customer_iv:
                // 修改客户信息
                Intent customerIntent = new Intent(this, CustomerDetailsActivity.class);
                // Sends the current customer id and shop org code; the edit screen's result is
                // handled in onActivityResult only when it returns no data Intent.
                customerIntent.putExtra("customerId", selectedCustomer.getId());
                customerIntent.putExtra("userOrgCode", selectedShop.getOrgCode());
                startActivityForResult(customerIntent, updateCustomerRequestCode);
                break;
            case R.id.replace_org_tv:
            case R.id.add_shop:
                openSearch(shopRequestCode);
                break;
            case R.id.replace_user_iv:
            case R.id.add_customer:
                // 添加客户
                openSearch(customerRequestCode);
                break;
            case R.id.left_break_tv:
                finish();
                break;

            case R.id.add_bottle:
                //点击添桶
                if (!addBottleSelected) {
                    addBottleSelected = true;
                    mAddBottle.setBackgroundResource(R.drawable.btn_sky_blue_select);
                    mAddBottle.setTextColor(ContextCompat.getColor(this, R.color.blue_109FE2));
                    mRentBottle.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                    mRentBottle.setTextColor(ContextCompat.getColor(this, R.color.black));
                    shopListAdapter.setData(addBottleProducts);
                    mAddBottleMessage.setVisibility(View.VISIBLE);
                    mRentBottleMessage.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.rent_bottle:
                //点击租桶
                if (addBottleSelected) {
                    addBottleSelected = false;
                    mAddBottle.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                    mAddBottle.setTextColor(ContextCompat.getColor(this, R.color.black));
                    mRentBottle.setBackgroundResource(R.drawable.btn_sky_blue_select);
                    mRentBottle.setTextColor(ContextCompat.getColor(this, R.color.blue_109FE2));
                    shopListAdapter.setData(rentBottleProducts);
                    mAddBottleMessage.setVisibility(View.INVISIBLE);
                    mRentBottleMessage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.shop_cart:
                // 打开购物车
                showCartDialog();
                break;

            case R.id.submit_order:
                // 提交订单
                submitOrder();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_customer_shopping;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initComponents() {
        // Binding comes first because every later line here touches bound views, and the cart must
        // exist before the adapter and updateShopCartView use it.
        ButterKnife.bind(this);
        shopCart = new ShopCart();

        String title = getIntent().getStringExtra("title");
        // Uses the default title when the caller passes none.
        mTitleTv.setText(title == null ? "快速下单" : title);
        mBottleShopList.setLayoutManager(new LinearLayoutManager(this));
        shopListAdapter = new ShopCartAdapter(this, shopCart);
        mBottleShopList.setAdapter(shopListAdapter);
        // With the new cart empty this hides the count badge and shows a total of ¥0.00.
        updateShopCartView();
        //  为5的时候自动设置门店
        if ("5".equalsIgnoreCase(OrgSession.getSwitchOrgTypeCode())) {
            mReplaceOrgTv.setVisibility(View.GONE);
            this.presenter.loadShopList("");
            showLoading("加载中....");
        }
    }

    @Override
    public void initData() {
        // The bean's own quantity is changed first so the list counter moves, then the cart, then
        // the count and total views.
        shopListAdapter.setListener(new ProductListCallback() {
            @Override
            public void onProductSelected(ProductListBean.DataBean.RowsBean dataBean) {
                // 选中商品
                dataBean.setQuantity(dataBean.getQuantity() + 1);
                // Type "1" items enter the cart singly. For type "2", a type "1" item and a type
                // "3" item in allProducts with the same module code are looked up, and the tapped
                // item, the type "3" item and a new copy of the type "1" item are added together.
                if ("1".equalsIgnoreCase(dataBean.getProductType())) {
                    shopCart.addShoppingSingle(dataBean);
                } else if ("2".equalsIgnoreCase(dataBean.getProductType())) {
                    // Only the first semicolon segment is compared; a module code "A;B" matches
                    // items whose module code is "A", ignoring case.
                    String[] modules = dataBean.getModuleCode().split(";");
                    for (int i = 0; i < allProducts.size(); i++) {
                        if ("1".equalsIgnoreCase(allProducts.get(i).getProductType()) && modules[0].equalsIgnoreCase(allProducts.get(i).getModuleCode())) {
                            for (int j = 0; j < allProducts.size(); j++) {
                                if ("3".equalsIgnoreCase(allProducts.get(j).getProductType()) && modules[0].equalsIgnoreCase(allProducts.get(j).getModuleCode())) {
                                    shopCart.addCombinationShopping(dataBean);
                                    shopCart.addCombinationShopping(allProducts.get(j));
                                    // A fresh bean with the type "1" item's fields is built, so
                                    // whatever the cart does to it cannot change the type "1" item
                                    // shown on the add-bottle tab.
                                    ProductListBean.DataBean.RowsBean rentOreBean = new ProductListBean.DataBean.RowsBean
                                            (allProducts.get(i).getId(), allProducts.get(i).getIsBuy(), allProducts.get(i).getModuleCode(),
                                                    allProducts.get(i).getModuleName(), allProducts.get(i).getOrgCode(), allProducts.get(i).getOriginalPrice(), allProducts.get(i).getPriceType(),
                                                    allProducts.get(i).getPriceUnit(), allProducts.get(i).getProdAttrRelateId(), allProducts.get(i).getProductCode(), allProducts.get(i).getProductId(),
                                                    allProducts.get(i).getProductName(), allProducts.get(i).getProductType(), allProducts.get(i).getBottleType(), allProducts.get(i).getTempPrice(), 1);
                                    shopCart.addCombinationShopping(rentOreBean);
                                    // This break ends only the type "3" search; the outer loop
                                    // keeps going, so each type "1" item with that module code
                                    // adds one more combination.
                                    break;
                                }
                            }
                        }
                    }
                }
                updateShopCartView();
            }

            @Override
            public void onProductRemoved(ProductListBean.DataBean.RowsBean dataBean) {
                // 取消选定商品
                dataBean.setQuantity(dataBean.getQuantity() - 1);
                if ("1".equalsIgnoreCase(dataBean.getProductType())) {
                    shopCart.subShoppingSingle(dataBean);
                } else if ("2".equalsIgnoreCase(dataBean.getProductType())) {
                    String[] modules = dataBean.getModuleCode().split(";");
                    for (int i = 0; i < allProducts.size(); i++) {
                        if ("1".equalsIgnoreCase(allProducts.get(i).getProductType()) && modules[0].equalsIgnoreCase(allProducts.get(i).getModuleCode())) {
                            for (int j = 0; j < allProducts.size(); j++) {
                                if ("3".equalsIgnoreCase(allProducts.get(j).getProductType()) && modules[0].equalsIgnoreCase(allProducts.get(j).getModuleCode())) {
                                    shopCart.subShoppingSingle(dataBean);
                                    shopCart.subShoppingSingle(allProducts.get(j));
                                    ProductListBean.DataBean.RowsBean rentOreBean = new ProductListBean.DataBean.RowsBean
                                            (allProducts.get(i).getId(), allProducts.get(i).getIsBuy(), allProducts.get(i).getModuleCode(),
                                                    allProducts.get(i).getModuleName(), allProducts.get(i).getOrgCode(), allProducts.get(i).getOriginalPrice(), allProducts.get(i).getPriceType(),
                                                    allProducts.get(i).getPriceUnit(), allProducts.get(i).getProdAttrRelateId(), allProducts.get(i).getProductCode(), allProducts.get(i).getProductId(),
                                                    allProducts.get(i).getProductName(), allProducts.get(i).getProductType(), allProducts.get(i).getBottleType(), allProducts.get(i).getTempPrice(), 1);
                                    shopCart.subShoppingSingle(rentOreBean);
                                    // As when adding, only the inner search ends here, so each
                                    // matching type "1" item triggers its own set of removals.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Refreshes the badge and total after every removal, including the case where no
                // companion items were found.
                updateShopCartView();
            }
        });
    }


    @Override
    public ProductShopPresenter createPresenter() {
        // Keeps an existing presenter rather than making a second one.
        if (presenter == null) {
            presenter = new ProductShopPresenter();
        }
        return presenter;
    }

    @Override
    public void showShopList(ShopListBean tData) {
        // 显示门店列表
        dismissLoading();
        shopCart.clear();
        // Any shop-list reply empties the cart. On success with at least one shop, the first
        // returned shop becomes the selected one.
        if (tData.isSuccess() && tData.getData().getRows() != null && !tData.getData().getRows().isEmpty()) {
            selectedShop = tData.getData().getRows().get(0);
            shopCart.setShopBean(selectedShop);
            showShop();
            // A customerId extra preselects a customer: its details and its product list are
            // requested, so products come once from showShop with an empty customer id and again
            // here.
            String customerId = getIntent().getStringExtra("customerId");
            Logger.d("===  " + customerId);
            // 加载当前客户信息和商品列表
            if (!TextUtils.isEmpty(customerId)) {
                this.presenter.loadCustomersByIds(customerId);
                this.presenter.loadProductList(selectedShop.getOrgCode(), customerId);
                showLoading("加载中....");
            }
        }
    }

    /**
     * 商品分类
     */
    public final void classifyProducts(List<ProductListBean.DataBean.RowsBean> products) {
        // 添加桶商品列表
        for (int i = 0; i < products.size(); i++) {
            // First pass: each type "1" item joins the add-bottle list with bottle type 0 and a
            // temp price equal to its original price.
            ProductListBean.DataBean.RowsBean data = products.get(i);
            if ("1".equalsIgnoreCase(data.getProductType())) {
                data.setBottleType(0);
                data.setTempPrice(data.getOriginalPrice());
                addBottleProducts.add(data);
            }
        }
        // 租用桶商品列表
        for (int i = 0; i < products.size(); i++) {
            // Second pass: a type "2" item joins the rent-bottle list only if some type "1" item
            // and some type "3" item both have its first module segment as module code.
            ProductListBean.DataBean.RowsBean data = products.get(i);
            if ("2".equalsIgnoreCase(data.getProductType())) {
                String[] modules = data.getModuleCode().split(";");
                for (int j = 0; j < products.size(); j++) {
                    ProductListBean.DataBean.RowsBean productC = products.get(j);
                    if ("1".equalsIgnoreCase(productC.getProductType()) && modules[0].equalsIgnoreCase(productC.getModuleCode())) {
                        for (int k = 0; k < products.size(); k++) {
                            ProductListBean.DataBean.RowsBean productT = products.get(k);
                            if ("3".equalsIgnoreCase(productT.getProductType()) && modules[0].equalsIgnoreCase(productT.getModuleCode())) {
                                // Product flag 1 marks both the rent item and its type "3"
                                // companion; onDismiss uses this flag to find the tab a cart entry
                                // belongs to.
                                data.setProductFlag(1);
                                productT.setProductFlag(1);
                                data.setBottleType(1);
                                // 租用桶计算价格时使用
                                double price = ShopCart.add(productT.getOriginalPrice(), productC.getOriginalPrice());
                                data.setTempPrice(ShopCart.add(price, data.getOriginalPrice()));
                                rentBottleProducts.add(data);
                                // Stops only the k search; if two type "1" items share the module
                                // code, the j loop matches again and this item is added to
                                // rentBottleProducts once more.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The lists were just rebuilt, so the active tab's list is handed over again and scrolled
        // to the top.
        if (addBottleSelected) {
            shopListAdapter.setData(addBottleProducts);
            mBottleShopList.scrollToPosition(0);
        } else {
            shopListAdapter.setData(rentBottleProducts);
            mBottleShopList.scrollToPosition(0);
        }
    }

    @Override
    public void showProductList(ProductListBean tData) {
        dismissLoading();
        // Both tab lists are cleared on any successful reply, but allProducts is replaced only
        // when rows exist, so a success with null rows leaves both tabs empty while allProducts
        // keeps the old items.
        if (tData.isSuccess()) {
            addBottleProducts.clear();
            rentBottleProducts.clear();
            if (tData.getData() != null) {
                ProductListBean.DataBean data = tData.getData();
                if (data.getRows() != null) {
                    allProducts.clear();
                    List<ProductListBean.DataBean.RowsBean> products = data.getRows();
                    allProducts.addAll(products);
                    classifyProducts(products);
                }
            }
        }
    }


    @Override
    public void showCustomerOptions(CustomerListBean tData) {
        dismissLoading();
        // Shows the first returned customer; a missing or empty row list throws inside the try and
        // is only logged, leaving the customer panel unchanged.
        if (tData.isSuccess()) {
            try {
                showCustomer(tData.getData().getRows().get(0));
            } catch (Exception exception) {
                Logger.t("CustomerShopping").d(exception.getMessage());

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intents) {
        super.onActivityResult(requestCode, resultCode, intents);
        // Any returned data Intent empties the cart and resets the totals before the request code
        // is examined.
        if (intents != null) {
            shopCart.clear();
            updateShopCartView();
            if (requestCode == customerRequestCode) {
                // Customer and shop results arrive under the same extra key, so the request code
                // decides which type to cast to.
                selectedCustomer = (CustomerListBean.DataBean.RowsBean) intents.getSerializableExtra("CustomerInfoBean");
                if (selectedCustomer != null) {
                    showCustomer(selectedCustomer);
                    // selectedShop is set here because openSearch refuses a customer search until
                    // a shop is chosen.
                    presenter.loadProductList(selectedShop.getOrgCode(), selectedCustomer.getId());
                    showLoading("");
                }
                // allProducts still holds the previous reply here, so this scroll reset depends on
                // the old list rather than on the reload just requested.
                if (allProducts != null && allProducts.size() > 0) {
                    mBottleShopList.scrollToPosition(0);
                    mSv.fullScroll(ScrollView.FOCUS_UP);
                }
            } else if (requestCode == shopRequestCode) {
                // showShop then fills the shop panel and requests this shop's products for the
                // current customer, if any.
                selectedShop = (ShopListBean.DataBean.RowsBean) intents.getSerializableExtra("CustomerInfoBean");
                shopCart.setShopBean(selectedShop);
                showShop();
            }
        }
        // The edit screen counts only when it returns no Intent: customer details are always
        // reloaded, and the product list too when resultCode is 1.
        if (intents == null && requestCode == updateCustomerRequestCode) {
            shopCart.clear();
            updateShopCartView();
            presenter.loadCustomersByIds(selectedCustomer.getId());
            if (resultCode == 1) {
                presenter.loadProductList(selectedShop.getOrgCode(), selectedCustomer.getId());
            }
            showLoading("");
        }
        // Result code 10 empties the cart for any request and refreshes the cart views.
        if (resultCode == 10) {
            shopCart.clear();
            updateShopCartView();
            // List item quantities are zeroed too, so the adapter's counters match the empty cart.
            for (int i = 0; i < rentBottleProducts.size(); i++) {
                rentBottleProducts.get(i).setQuantity(0);
            }
            for (int i = 0; i < addBottleProducts.size(); i++) {
                addBottleProducts.get(i).setQuantity(0);
            }
            shopListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers the customer on the cart and fills the customer panel; selectedCustomer is filled
     * only when still null, so a later call with a different customer updates the cart and views
     * but leaves that field as it was.
     */
    public final void showCustomer(CustomerListBean.DataBean.RowsBean data) {
        // 设置客户信息
        shopCart.setCustomerBean(data);
        mCustomerInfo.setVisibility(View.VISIBLE);
        mEmptyCustomer.setVisibility(View.GONE);
        if (data.getAddressListVO() != null) {
            CustomerListBean.DataBean.RowsBean.AddressListVOBean addressListVO = data.getAddressListVO();
            // The address is province, city, detail and floor joined with no separator and ending
            // in "楼"; without an address object the line is left empty.
            mCustomerAddressTv.setText(addressListVO.getProvinceName() + addressListVO.getCityName() + addressListVO.getDetailAddr() + addressListVO.getFloor() + "楼");
        } else {
            mCustomerAddressTv.setText("");
        }
        mCustomerNameTv.setText(data.getName());
        mCustomerPhoneTv.setText(data.getPhone());
        if (selectedCustomer == null) {
            selectedCustomer = data;
        }
    }

    /**
     * Reads selectedShop throughout, so it must be set before this is called; the product request
     * at the end uses an empty customer id when none is selected.
     */
    public final void showShop() {
        mShopInfo.setVisibility(View.VISIBLE);
        mEmptyShop.setVisibility(View.GONE);
        // Glide loads the shop logo from the app host plus the shop's logo path, with a
        // placeholder and error image, a 1000 ms cross-fade, a 600 by 600 resize and a center
        // crop.
        DrawableTypeRequest requestBuilder = Glide.with(this)
                .load(AppConstants.fixedHost("http://www.gasplatform.example") + "/cloudplatform/PublicModule/showAtt?inline=1&localRelativePath=weixinOrgLogo/" + selectedShop.getLogoUrl());
        requestBuilder.placeholder(R.mipmap.default_gas_pic);
        requestBuilder.crossFade(1000);
        requestBuilder.error(R.mipmap.default_gas_pic);
        requestBuilder.override(600, 600);
        requestBuilder.centerCrop();
        requestBuilder.into(mOrgLogo);
        mOrgNameTv.setText(selectedShop.getOrgName());
        // A null business time is shown as an empty string.
        mBusinessHoursTv.setText(selectedShop.getBusinessTime() == null ? "" : selectedShop.getBusinessTime());
        mOrgShopAddressTv.setText(selectedShop.getAddress());
        mOrgPhoneTv.setText(selectedShop.getPhone());
        this.presenter.loadProductList(selectedShop.getOrgCode(), selectedCustomer == null ? "" : selectedCustomer.getId());
        showLoading("");
    }


    /**
     * @description 打开搜索页面
     */
    public final void openSearch(int requestCode) {
        // A shop search is always allowed; any other search needs a selected shop, whose org code
        // is then passed to the search screen.
        if (shopRequestCode != requestCode && selectedShop == null) {
            showToast("请先选择门店");
            return;
        }
        Intent searchIntent = new Intent(this, InputSearchActivity.class);
        searchIntent.putExtra("requestType", requestCode);
        if (selectedShop != null) {
            searchIntent.putExtra("userOrgCode", selectedShop.getOrgCode());
        }
        startActivityForResult(searchIntent, requestCode);
    }

    /**
     * May return null until a customer has been chosen or loaded.
     */
    public CustomerListBean.DataBean.RowsBean getSelectedCustomer() {
        return selectedCustomer;
    }


    /**
     * @description 提交订单
     */
    public void submitOrder() {
        // Checks run in order: shop, customer, then a non-empty cart; the first one that fails
        // shows a toast and stops.
        if (selectedShop == null) {
            showToast("请选择门店");
            return;
        }
        if (selectedCustomer == null) {
            showToast("请添加客户");
            return;
        }
        Map<String, ProductListBean.DataBean.RowsBean> selectProduct = shopCart.getSelectProduct();
        if (this.shopCart.getSelectProduct() == null || selectProduct.size() <= 0) {
            showToast("请选择要购买的商品");
            return;
        }
        Intent confirmOrderIntent = new Intent(this, ConfirmOrderActivity.class);
        // The whole cart goes along as an extra; if that screen finishes with result code 10,
        // onActivityResult empties the cart.
        confirmOrderIntent.putExtra("shopCart", this.shopCart);
        startActivityForResult(confirmOrderIntent, 100);
    }


    /**
     * @description 购物车不为空时显示购物车弹窗
     */
    public final void showCartDialog() {
        // The dialog opens only when the cart holds items; it gets allProducts for lookups and
        // this activity as its dismiss listener.
        if (this.shopCart != null && this.shopCart.getShoppingAccount() > 0) {
            final ShopCartDialog shopCartDialog = new ShopCartDialog(this, this.shopCart,
                    R.style.cartdialog);
            Window window = shopCartDialog.getWindow();
            shopCartDialog.setProducts(allProducts);
            shopCartDialog.setDismissListener(this);
            shopCartDialog.setCanceledOnTouchOutside(true);
            shopCartDialog.show();
            // Window attributes are set after show(), giving a full-width panel at the bottom that
            // wraps its content over a half-dimmed background.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            attributes.dimAmount = 0.5F;
            window.setAttributes(attributes);
        }
    }

    /**
     * @description 更新购物车UI
     */
    public final void updateShopCartView() {
        // The count badge and the total are shown only when the cart count is above zero;
        // otherwise the badge is hidden and the total reads ¥0.00.
        if (this.shopCart.getShoppingAccount() > 0) {
            mShopCount.setVisibility(View.VISIBLE);
            mOrderTotalFeeTv.setText(String.valueOf("¥" + this.shopCart.getShoppingTotalPrice()));
            mShopCount.setText(String.valueOf(this.shopCart.getShoppingAccount()));
        } else {
            mShopCount.setVisibility(View.GONE);
            mOrderTotalFeeTv.setText("¥0.00");
        }
    }

    @Override
    public void onDismiss() {
        // The dialog may have changed the cart, so all list quantities are zeroed and then rebuilt
        // from the cart map, whose keys are matched against each item's prodAttrRelateId joined
        // with its productFlag.
        updateShopCartView();
        Map<String, ProductListBean.DataBean.RowsBean> selectProduct = this.shopCart.getSelectProduct();
        Set<String> productIds = selectProduct.keySet();
        for (int i = 0; i < rentBottleProducts.size(); i++) {
            rentBottleProducts.get(i).setQuantity(0);
        }
        for (int i = 0; i < addBottleProducts.size(); i++) {
            addBottleProducts.get(i).setQuantity(0);
        }
        for (String id : productIds) {
            ProductListBean.DataBean.RowsBean rowsBean = selectProduct.get(id);
            // Entries with product flag 1 are looked up only in the rent-bottle list, and all
            // others only in the add-bottle list.
            if (rowsBean.getProductFlag() == 1) {
                for (int i = 0; i < rentBottleProducts.size(); i++) {
                    if (id.equalsIgnoreCase(rentBottleProducts.get(i).getProdAttrRelateId() + rentBottleProducts.get(i).getProductFlag())) {
                        rentBottleProducts.get(i).setQuantity(rowsBean.getQuantity());
                    }
                }
            } else {
                for (int i = 0; i < addBottleProducts.size(); i++) {
                    if (id.equalsIgnoreCase(addBottleProducts.get(i).getProdAttrRelateId() + addBottleProducts.get(i).getProductFlag())) {
                        addBottleProducts.get(i).setQuantity(rowsBean.getQuantity());
                    }
                }
            }
        }
        // Redraws the list so the restored quantities show.
        shopListAdapter.notifyDataSetChanged();
    }


}
