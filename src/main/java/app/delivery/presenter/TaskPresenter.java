/*
 * A task presenter built on CommonPresenter that implements TaskContract and adds only a
 * no-argument constructor.
 */
package app.delivery.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import app.cloud.core.base.presenter.CommonPresenter;
import app.order.view.TaskContract;

public class TaskPresenter extends CommonPresenter implements TaskContract {

    public TaskPresenter() {
        new TaskModel();
    }


}
