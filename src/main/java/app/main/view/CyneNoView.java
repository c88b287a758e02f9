/*
 * View contract combining a location as BaiduLocationBean with its own error, user info and
 * CyneNoListBean items. It also carries a message and an error string for submissions.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoUserInfoBean;

import lib.mvp.BaseView;

public interface CyneNoView extends BaseView {
    void showLocation(BaiduLocationBean body);

    void showLocationError(String errorMessage);

    void showHealthUserInfo(CyneNoUserInfoBean body);

    void showHealthListItems(CyneNoListBean body);

    void showHealthMessage(String message);

    void showHealthSubmitError(String errorMessage);
}
