/*
 * View contract bound by ShopQueryView; one callback takes a shop supply bottle count bean, the
 * other a StringDataBean.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.detection.model.entity.TranOrderShopSupplyBotCntBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface ShopQueryResultView extends BaseView {

    void showShopSupplyCount(TranOrderShopSupplyBotCntBean tranOrderShopSupplyBotCntBean);

    void showShopString(StringDataBean stringDataBean);
}
