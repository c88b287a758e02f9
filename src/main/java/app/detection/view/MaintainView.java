/*
 * Callbacks for a maintenance screen: a location bean, a customer's user card, the maintenance
 * history, and an error message as a plain string.
 */
package app.detection.view;

import lib.mvp.BaseView;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainHistoryBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

public interface MaintainView extends BaseView {
    void showLocation(BaiduLocationBean data);
    void showUserCard(UserCardInfoBean data);
    void showMaintainHistory(MaintainHistoryBean data);
    void showMaintainError(String msg);
}
