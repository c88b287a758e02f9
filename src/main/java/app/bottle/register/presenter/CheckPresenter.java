/*
 * Loads paged check data through a CheckApi implementation and hands each result bean to the
 * CheckTableView. Both methods turn a failure into an empty bean that carries only the error
 * message, so the view's single show method receives both outcomes. Each Subscription is added to
 * the inherited subscriptions collection.
 */
package app.bottle.register.presenter;

import com.zalviro.cloudapp.mvp.detection.model.entity.CheckResultBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;

import java.util.HashMap;
import java.util.Map;

import app.api.CheckApi;
import app.api.impl.SecurityCheckPresenter;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.CheckTableView;
import rx.Subscription;

public class CheckPresenter extends BasePresenter<CheckTableView> {

    /**
     * Declared as CheckApi, so the presenter only uses the two request methods defined on that
     * interface.
     */
    public final CheckApi checkApi = new SecurityCheckPresenter();

    /**
     * 获取检查表条件
     * @param pageNumber 页码
     * */
    public void loadCheckTableConditions(int pageNumber) {
        Map<String, String> param = new HashMap<>();
        // The page size is sent as "2147483647", the largest int value, so one page is asked to
        // hold all conditions. The pageNumber parameter then effectively selects only that single
        // page.
        param.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        param.put("pageNumber", String.valueOf(pageNumber));
        Subscription disposable = checkApi.getCheckTableConditions(param,
                new ResultListener<CheckTableConditionsBean>() {
                    @Override
                    public void onNext(CheckTableConditionsBean bean) {
                        // Unlike loadCheckResults, this callback does not test whether a view is
                        // attached before using it.
                        view.showTableConditions(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        // The failure bean has its message set but no success flag set here. The
                        // view must tell an error apart by the message or by the default state of
                        // the bean's other fields.
                        CheckTableConditionsBean bean = new CheckTableConditionsBean();
                        bean.setMsg(msg);
                        view.showTableConditions(bean);
                    }
                });
        subscriptions.add(disposable);
    }

    /**
     * 获取整改结果
     * @param pageNumber 页码
     * @param rectifyStatus 整改状态
     * */
    public void loadCheckResults(int pageNumber, int rectifyStatus) {
        Map<String, String> param = new HashMap<>();
        // Results are requested ten per page. The caller advances pageNumber to load further
        // pages.
        param.put("pageSize", String.valueOf(10));
        param.put("pageNumber", String.valueOf(pageNumber));
        param.put("rectifyStatus", String.valueOf(rectifyStatus));
        Subscription disposable = checkApi.getCheckResult(param,
                new ResultListener<CheckResultBean>() {
                    @Override
                    public void onNext(CheckResultBean bean) {
                        if (view != null) {
                            view.showCheckResult(bean);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // The error bean is built before the view check, so it is created even
                        // when no view is attached. It is then dropped.
                        CheckResultBean bean = new CheckResultBean();
                        bean.setMsg(msg);
                        if (view != null) {
                            view.showCheckResult(bean);
                        }
                    }
                });
        subscriptions.add(disposable);
    }

}
