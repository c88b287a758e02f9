package app.shop.view;

import com.zalviro.cloudapp.mvp.main.model.entity.ShopsClInfoCountBean;

import lib.mvp.BaseView;

public interface ShopCountView extends BaseView {
    void showShopCountInfo(ShopsClInfoCountBean data);
}
