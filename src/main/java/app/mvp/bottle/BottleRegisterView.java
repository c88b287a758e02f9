/*
 * Callbacks the bottle registration screen receives: convenience settings, agent customers,
 * manufacturers and bottle info once they have loaded, and the save outcome as an ApiResult.
 */
package app.mvp.bottle;

import com.zalviro.cloudapp.mvp.main.model.entity.AgentCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleConvenienceCfgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

/**
 * 气瓶注册（自有气瓶信息更新）页面
 */
public interface BottleRegisterView extends BaseView {

    void onConvenienceCfgLoaded(BottleConvenienceCfgBean bean);

    void onAgentCustomersLoaded(AgentCustomerBean bean);

    void onManufacturersLoaded(ManufacturersBean bean);

    void onBottleInfoLoaded(PelriBexInfoBean bean);

    void onBottleSaved(ApiResult result);
}
