/*
 * View contract for manufacturer data. It covers manufacturers and agent customers as beans, and
 * manager results as an untyped Object or as a resultCode and resultMsg pair. It also carries
 * messages and errors. Label data comes either as a SimplePelriBexBean with its labelId or as a
 * single PelriBexInfoBean row, and there is a BottleConvenienceCfgBean config.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.AgentCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleConvenienceCfgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import lib.mvp.BaseView;

public interface ManufacturerView extends BaseView {
    void showManufacturers(ManufacturersBean body);

    void showManufacturerError(String message);

    void showAgentCustomer(AgentCustomerBean body);

    void showManagerData(Object body);

    void showManagerResult(String resultCode, String resultMsg);

    void showManagerMessage(String message);

    void showManagerError(String message);

    void showManagerSimpleLabel(SimplePelriBexBean body, String labelId);

    void showManagerLabelRow(PelriBexInfoBean.DataBean.RowsBean rowsBean);

    void showConvenienceConfig(BottleConvenienceCfgBean body);
}
