/*
 * Requests one page of employees, ten per page, with an optional audit-status filter and a search
 * string. The result, or a failure bean built from the error message, goes to the view's single
 * showEmpList callback. The Subscription is added to the inherited subscriptions collection.
 */
package app.bottle.register.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;

import java.util.HashMap;
import java.util.Map;

import app.api.OrgDataApi;
import app.api.impl.UserModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.main.view.EmpListView;
import rx.Subscription;

public class EmployeePresenter extends BasePresenter<EmpListView> {

    public final OrgDataApi orgApi = new UserModel();

    public void loadEmployeeList(int pageNumber, String auditStatus, String multiSearchStr) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNumber", String.valueOf(pageNumber));
        param.put("pageSize", "10");
        // TextUtils.isEmpty treats both null and "" as empty, so in those cases no audit filter is
        // sent.
        if (!TextUtils.isEmpty(auditStatus)) {
            param.put("auditStatus", String.valueOf(auditStatus));
        }
        // Unlike auditStatus, the search string is always put, even when null or empty.
        param.put("multiSearchStr", multiSearchStr);

        Subscription disposable = orgApi.getEmpList(param,
                new ResultListener<EmpListBean>() {
                    @Override
                    public void onNext(EmpListBean bean) {
                        view.showEmpList(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        // Failures are reported through the same showEmpList call as successes.
                        // They are marked with success false and the error message, so the view
                        // checks the flag.
                        EmpListBean bean = new EmpListBean();
                        bean.setMsg(msg);
                        bean.setSuccess(false);
                        view.showEmpList(bean);
                    }
                });

        subscriptions.add(disposable);
    }
}
