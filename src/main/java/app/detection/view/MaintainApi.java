package app.detection.view;

import app.base.ResultListener;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import java.util.Map;

/**
 * Returns a j.j_2 handle; the customer card arrives through the listener.
 */
public interface MaintainApi {
    j.j_2 getMaintainCustomer(Map<String, String> params,
                              ResultListener<UserCardInfoBean> listener);
}
