/*
 * View contract delivering an OrgDeliverListBean or an error message string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;

import lib.mvp.BaseView;

public interface OrgDeliverView extends BaseView {
    void showOrgDeliverList(OrgDeliverListBean body);

    void showOrgDeliverError(String errorMessage);
}
