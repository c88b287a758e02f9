/*
 * View contract; BottlesPresenter calls showBottles only on success.
 */
package mvp.view.contract;

import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;

import lib.mvp.BaseView;

public interface BottlesView extends BaseView {
    void showBottles(BottlesBean bottlesBean);
}
