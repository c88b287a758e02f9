package app.detection.view;

import rx.Subscription;

import app.base.ResultListener;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import java.util.Map;

/**
 * Returns a Subscription handle; the customer card arrives through the listener.
 */
public interface MaintainApi {
    Subscription getMaintainCustomer(Map<String, String> params,
                              ResultListener<UserCardInfoBean> listener);
}
