/*
 * Looks up customers by QR code and binds cards to them, then hands each result to a
 * CustomerInfoView. Employee-scoped calls add the session employee id and go through a UserModel.
 * The government-customer lookup sends only the QR code and goes through a CustomerModel. On
 * failure, each call builds an empty bean of the expected type with success false and the error
 * message. The view therefore gets success and failure through the same method, and every
 * Subscription is kept in the inherited subscriptions collection.
 */
package app.employee.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.GovCustomerInfoBean;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpCustomerBean;

import app.api.CustomerApi;
import app.api.OrgDataApi;
import app.api.impl.CustomerModel;
import app.api.impl.UserModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import settings.view.CustomerInfoView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class CustomerPresenter extends BasePresenter<CustomerInfoView> {
    public final CustomerApi govCustomerModel = new CustomerModel();
    /**
     * The same UserModel instance serves both loadCustomerByQr and bindCard.
     */
    public final OrgDataApi customerModel = new UserModel();

    public CustomerPresenter() {
        new GasModel();
    }

    /**
     * Sends the QR code together with the session employee id under empid. The result or a
     * synthesized failure bean goes to showCustomer.
     */
    public void loadCustomerByQr(String qrCode) {
        Map<String, String> map = new HashMap<>();
        map.put("empid", UserSession.getUserEmpId());
        map.put("qrCode", qrCode);
        Subscription disposable = customerModel.getEmpCustomer(map, new ResultListener<EmpCustomerBean>() {
            @Override
            public void onNext(EmpCustomerBean bean) {
                view.showCustomer(bean);
            }

            @Override
            public void onError(String msg) {
                // The failure bean is built by hand, so the view checks isSuccess-style state
                // instead of needing a separate error callback.
                EmpCustomerBean bean = new EmpCustomerBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showCustomer(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Sends only qrCode, with no employee id. Unlike the other two lookups, the answer goes to
     * showGovCustomer.
     */
    public void loadGovCustomer(String qrCode) {
        Map<String, String> params = new HashMap<>();
        params.put("qrCode", qrCode);
        Subscription disposable = govCustomerModel.getGovCustomerInfo(params, new ResultListener<GovCustomerInfoBean>() {
            @Override
            public void onNext(GovCustomerInfoBean bean) {
                view.showGovCustomer(bean);
            }

            @Override
            public void onError(String msg) {
                // The failure bean is only built and delivered while a view is attached.
                if (view != null) {
                    GovCustomerInfoBean bean = new GovCustomerInfoBean();
                    bean.setMsg(msg);
                    bean.setSuccess(false);
                    view.showGovCustomer(bean);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Binds cardNo to the customer behind qrCode for the session employee. The reply comes back as
     * a StringDataBean and goes to showCustomerText, with the same success-false wrapping on
     * error.
     */
    public void bindCard(String qrCode, String cardNo) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("empid", UserSession.getUserEmpId());
        paramMap.put("qrCode", qrCode);
        paramMap.put("cardNo", cardNo);
        Subscription disposable = customerModel.getStringData(paramMap, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.showCustomerText(bean);
            }

            @Override
            public void onError(String msg) {
                StringDataBean bean = new StringDataBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showCustomerText(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
