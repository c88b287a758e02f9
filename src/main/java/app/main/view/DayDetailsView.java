/*
 * View contract that receives the inner DayDetailsBean.DataBean rather than the whole response, or
 * an error string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.DayDetailsBean;

import lib.mvp.BaseView;

public interface DayDetailsView extends BaseView {
    void showDayDetails(DayDetailsBean.DataBean body);

    void showDayDetailsError(String errorMessage);
}
