/*
 * Callbacks through which a view receives an organisation list and a string data payload.
 */
package settings.view;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.FactoryOrgListBean;

import lib.mvp.BaseView;

public interface OrgListView extends BaseView {
    void showOrgList(FactoryOrgListBean response);
    void showStringData(StringDataBean response);
}
