/*
 * View contract receiving the whole CheckTableConditionsBean for a check table's condition set.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;

import lib.mvp.BaseView;

/**
 * 检查表条件集
 */
public interface CheckConditionsView extends BaseView {
    void showCheckConditions(CheckTableConditionsBean tableConditionsBean);
}
