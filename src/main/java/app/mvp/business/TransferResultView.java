/*
 * View contract bound by TransferView; one callback takes a StringDataBean, the other a
 * BusinessCustomerBottleListBean.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.detection.model.entity.BusinessCustomerBottleListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface TransferResultView extends BaseView {

    void showTransferString(StringDataBean stringDataBean);

    void showBottleList(BusinessCustomerBottleListBean businessCustomerBottleListBean);
}
