/*
 * Shows product prices as two linked lists: a menu of product groups and the spec price items of
 * the selected group. initComponents binds views and creates both adapters, initData hooks menu
 * taps, and initView asks the presenter to load every group's prices behind a loading indicator.
 * The presenter answers through showAllProductPrices or showProductPriceError, and both dismiss
 * the indicator. productGroups and priceItems are the backing lists shared by the load callback
 * and the menu tap handler; priceItems is cleared and refilled, never replaced.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.adapter.ShopMenuAdapter;
import com.zalviro.cloudapp.mvp.main.adapter.ShopSpecPriceAdapter;
import com.zalviro.cloudapp.mvp.main.model.entity.AllProductPriceBean;

import app.bottle.register.presenter.ProductPriceLoadPresenter;
import app.main.view.ProductPriceView;
import app.res.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerActivity extends BaseActivity<ProductPriceLoadPresenter> implements ProductPriceView{


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.right1_tv)
    public TextView mRight1Tv;
    @BindView(R.id.right2_tv)
    public TextView mRight2Tv;
    @BindView(R.id.title_right_iv)
    public ImageView mTitleRightIv;
    @BindView(R.id.title_line)
    public View mTitleLine;
    @BindView(R.id.title)
    public RelativeLayout mTitle;
    @BindView(R.id.shop_menu_rv)
    public RecyclerView mShopMenuRv;
    @BindView(R.id.shop_spec_price_rv)
    public RecyclerView mShopSpecPriceRv;

    /**
     * Created in initComponents; initData dereferences it, so initComponents must run before
     * initData.
     */
    public ShopMenuAdapter menuAdapter;
    public ShopSpecPriceAdapter specPriceAdapter;

    public List<AllProductPriceBean.DataBean> productGroups = new ArrayList<>();
    /**
     * Rows of the currently selected group; the same list object is handed to specPriceAdapter on
     * every change.
     */
    public List<AllProductPriceBean.DataBean.PricesBean.ProdductPriceVOsBean> priceItems = new ArrayList<>();

    @Override
    public ProductPriceLoadPresenter createPresenter() {
        // Created lazily once, so repeated calls return the same presenter.
        if(this.presenter == null){
            this.presenter = new ProductPriceLoadPresenter();
        }
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shop_manager;
    }

    @Override
    public void initView() {
        //加载所有商品的价格
        this.presenter.loadAllProductPrices();

        this.showLoading("加载中....");
    }

    @Override
    public void initData() {
        this.menuAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position, Object item) {
                // Tapping the group that is already selected returns early and leaves the spec
                // list untouched.
                if(menuAdapter.getSelectedPosition() == position){
                    return;
                }

                menuAdapter.setSelectedPosition(position);
                // The whole menu is redrawn so the old row loses its highlight and the new row
                // gains it.
                menuAdapter.notifyDataSetChanged();

                //重置价格项数据
                if(productGroups.size() > 0 ){
                    priceItems.clear();

                    // Example: with groups A, B, C and A selected, tapping C selects index 2 and
                    // fills priceItems with C's rows; if C has no prices or no price list, the
                    // spec list ends up empty. With no groups loaded, the selection still moves
                    // but the spec rows stay as they were.
                    AllProductPriceBean.DataBean bean = productGroups.get(position);
                    if(bean.getPrices() != null){
                        AllProductPriceBean.DataBean.PricesBean prices  = bean.getPrices();
                        if(prices.getProdductPriceVOs() != null){
                            List<AllProductPriceBean.DataBean.PricesBean.ProdductPriceVOsBean> priceVOs = prices.getProdductPriceVOs();
                            priceItems.addAll(priceVOs);
                        }
                    }

                    // The selected position was just set to position, so the mode comes from the
                    // same group as the rows.
                    specPriceAdapter.setPriceMode(productGroups.get(menuAdapter.getSelectedPosition()).getType());
                    specPriceAdapter.setData(priceItems);
                }
            }
        });

    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        this.mTitleTv.setText(title);

        this.mShopMenuRv.setLayoutManager(new LinearLayoutManager(this));
        this.mShopSpecPriceRv.setLayoutManager(new LinearLayoutManager(this));

        this.menuAdapter = new ShopMenuAdapter(this);
        this.specPriceAdapter = new ShopSpecPriceAdapter(this);
        this.mShopMenuRv.setAdapter(this.menuAdapter);
        this.mShopSpecPriceRv.setAdapter(this.specPriceAdapter);
    }

    @Override
    public void showAllProductPrices(AllProductPriceBean allProductPriceBean) {
        dismissLoading();
        // Any exception here, for example null data or no groups, ends in the toast. A first group
        // without prices leaves the spec list empty. Steps that already ran are not undone.
        try{
            productGroups.clear();
            productGroups.addAll(allProductPriceBean.getData());

            priceItems.clear();
            AllProductPriceBean.DataBean.PricesBean firstPrices = productGroups.get(0).getPrices();
            if(firstPrices != null && firstPrices.getProdductPriceVOs() != null){
                priceItems.addAll(firstPrices.getProdductPriceVOs());
            }

            // The price mode is read from the group at the menu's current selection, while the
            // rows above come from the first group.
            specPriceAdapter.setPriceMode(productGroups.get(menuAdapter.getSelectedPosition()).getType());
            menuAdapter.setData(productGroups);
            specPriceAdapter.setData(priceItems);
        }catch (Exception e){
            showToast("数据更新失败");
        }
    }

    @Override
    public void showProductPriceError(String err) {
        dismissLoading();
        showToast(err);
    }

    /**
     * Bound to the back text view through the binding class; closes the screen.
     */
    @OnClick(R.id.left_break_tv)
    public void onViewClicked() {
        finish();
    }
}
