/*
 * View contract for organisation sales: receives an OrgSalesBean or, on failure, an error message.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;

import lib.mvp.BaseView;

/**
 * 机构销售
 */
public interface OrgSalesView extends BaseView {
    void showOrgSalesError(String msg);

    void showOrgSales(OrgSalesBean orgSalesBean);
}
