/*
 * Callbacks through which a view receives customer data: a string payload, the employee's customer
 * details and government customer information.
 */
package settings.view;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpCustomerBean;

import lib.mvp.BaseView;

public interface CustomerInfoView extends BaseView {

    void showCustomerText(StringDataBean response);

    void showCustomer(EmpCustomerBean response);

    void showGovCustomer(GovCustomerInfoBean response);
}
