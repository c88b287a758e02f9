package app.delivery.presenter;

import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import app.base.BasePresenter;
import lib.mvp.BaseView;
import app.order.view.TaskContract;

/**
 * TaskContract presenter whose view type is plain Object.
 */
public class TaskPresenter extends BasePresenter<BaseView> implements TaskContract {

    public TaskPresenter() {
        new TaskModel();
    }


}
