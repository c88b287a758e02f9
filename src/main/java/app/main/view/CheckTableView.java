package app.main.view;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;

import lib.mvp.BaseView;

/**
 * View contract receiving the conditions of a check table and the result of a check, each as its
 * own bean.
 */
public interface CheckTableView extends BaseView {
    void showTableConditions(CheckTableConditionsBean body);

    void showCheckResult(CheckResultBean body);
}
