/*
 * View contract delivering a BottlesBean list, a StringDataBean result, and separate message and
 * error strings.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.BottlesBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface BottleView extends BaseView {
    void showBottleMessage(String message);

    void showBottles(BottlesBean body);

    void showBottleError(String message);

    void showBottleStringData(StringDataBean body);
}
