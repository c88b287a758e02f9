/*
 * View contract delivering a CyneNoListBean list or an error message string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;

import lib.mvp.BaseView;

/**
 * @Title: mvp view
 */

public interface CyneNoListView extends BaseView {
    void showHealthList(CyneNoListBean body);

    void showHealthError(String message);
}
