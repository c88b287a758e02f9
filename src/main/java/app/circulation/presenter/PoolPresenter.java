/*
 * Sends pool requests through a shared TaskModel and routes each result to the attached
 * PoolOperationView. Each public method builds a string map of request parameters and passes it
 * with a ResultListener to a TaskModel call. It then stores the returned Subscription in the
 * inherited subscriptions collection. The listeners call view methods directly, so a view must be
 * attached before any response arrives. The four operations report through different view
 * callbacks, and several share onRemoveBottles.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.base.BasePresenter;
import app.base.ResultListener;
import app.circulation.view.PoolOperationView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class PoolPresenter extends BasePresenter<PoolOperationView> {

    public TaskModel taskModel = new TaskModel();

    /**
     * Sends the id under the key "poolid". Success goes to onUpdateBottles with an empty message;
     * failure goes to onRemoveBottles with a null bean and the error text.
     */
    public void deletePool(String poolId) {
        Map<String, String> map = new HashMap<>();
        map.put("poolid", poolId);

        Subscription dis = taskModel.deletePoolListInfo(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.onUpdateBottles(bean, "");
            }

            @Override
            public void onError(String msg) {
                view.onRemoveBottles(null, msg);
            }
        });
        // Adding the subscription to the inherited collection keeps it with the presenter's other
        // requests.
        subscriptions.add(dis);
    }

    /**
     * Page number and size are passed through as strings without parsing. On failure
     * onAllocatePool receives null instead of a bean, so the view must treat null as the error
     * case.
     */
    public void loadPoolList(String pageNumber, String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        Subscription dis = taskModel.getPoolListInfo(map, new ResultListener<AllocatePoolBean>() {
            @Override
            public void onNext(AllocatePoolBean bean) {
                view.onAllocatePool(bean);
            }

            @Override
            public void onError(String msg) {
                view.onAllocatePool(null);
            }
        });

        subscriptions.add(dis);
    }

    /**
     * Both outcomes land in onRemoveBottles: either a bean with an empty message, or a null bean
     * with the error text.
     */
    public void addPool(String poolName, String capacity) {
        Map<String, String> map = new HashMap<>();
        map.put("poolname", poolName);
        map.put("capacity", capacity);
        Subscription dis = taskModel.addPoolListInfo(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.onRemoveBottles(bean, "");
            }

            @Override
            public void onError(String msg) {
                view.onRemoveBottles(null, msg);
            }
        });
        subscriptions.add(dis);
    }

    /**
     * Uses the same keys as addPool plus "poolid". Success is reported through onAddBottles and
     * failure through onRemoveBottles.
     */
    public void updatePool(String poolId, String poolName, String capacity) {
        Map<String, String> map = new HashMap<>();
        map.put("poolid", poolId);
        map.put("poolname", poolName);
        map.put("capacity", capacity);
        Subscription dis = taskModel.upDatePoolListInfo(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.onAddBottles(bean, "");
            }

            @Override
            public void onError(String msg) {
                view.onRemoveBottles(null, msg);
            }
        });

        subscriptions.add(dis);
    }
}
