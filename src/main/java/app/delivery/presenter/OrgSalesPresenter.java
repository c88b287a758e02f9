/*
 * Queries sales for an organisation over a period and reports either the bean or the error text to
 * OrgSalesView, skipping both if the view is gone.
 */
package app.delivery.presenter;

import app.base.BasePresenter;
import app.base.ResultListener;
import com.orhanobut.logger.Logger;
import app.util2.PrefsHelper;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.order.model.OrgSalesBean;
import com.google.gson.Gson;
import mvp.view.contract.OrgSalesView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class OrgSalesPresenter extends BasePresenter<OrgSalesView> {

    public TaskModel taskModel = new TaskModel();

    public OrgSalesPresenter() {
        // 创建的实例未被保存
        new PrefsHelper();
    }

    /**
     * 查询组织销售
     */
    public void loadOrgSales(String orgCode, String thisOrgId, String period) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("orgCode", orgCode);
        //根据period长度设置timeId
        if (period.length() == 4) {
            stringMap.put("timeId", "20");
        } else if (period.length() == 6) {
            stringMap.put("timeId", "10");
        } else {
            stringMap.put("timeId", "5");
        }
        stringMap.put("period", period);
        // The request map is logged as JSON at error level before it is sent.
        Logger.e(new Gson().toJson(stringMap));
        Subscription disposable = taskModel.queryOrgSalesByPeriod(stringMap, new ResultListener<OrgSalesBean>() {
            @Override
            public void onNext(OrgSalesBean bean) {
                if (view != null) {
                    view.showOrgSales(bean);
                }
            }

            @Override
            public void onError(String message) {

                if (view != null) {
                    view.showOrgSalesError(message);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
