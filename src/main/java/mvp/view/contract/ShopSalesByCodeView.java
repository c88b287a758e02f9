/*
 * View contract receiving shop and agent sales looked up by enterprise code, as a
 * ShopSalesByEntCodeBean.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.order.model.ShopSalesByEntCodeBean;

import lib.mvp.BaseView;

/**
 * 按企业编码查询营业厅、代办点销售
 */
public interface ShopSalesByCodeView extends BaseView {
    void showShopSalesByCode(ShopSalesByEntCodeBean shopSalesBean);
}
