/*
 * Builds a filtered, paged customer-list query and passes the response to the view's list or error
 * callback. Parameters come from the caller's page and filter arguments plus the employee type
 * held in UserSession. The two classification arguments are merged into one comma-separated
 * "customerClassIds" value before the request is started through customerApi.
 */
package app.bottle.register.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;

import java.util.HashMap;
import java.util.Map;

import app.api.CustomerApi;
import app.api.impl.CustomerModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.main.view.CustomerListView;
import rx.Subscription;

/**
 * 客户列表Presenter
 *
 * @批注：调用 CustomerModel 方法，将输出结果传递；
 */
public class CustomerListPresenter extends BasePresenter<CustomerListView> {

    /**
     * 获取客户列表
     */
    public final CustomerApi customerApi = new CustomerModel();

    public CustomerListPresenter() {
        new GasModel();
    }

    /**
     * 加载客户列表
     *
     * @param pageNumber    页码
     * @param multiSearch   搜索词
     * @param customerClass 客户分类
     * @param extraClass    扩展分类（额外分类，可选）
     * @param hasGasAccount 来源
     * @param hasAccount    状态
     */
    public void loadCustomerList(int pageNumber, String multiSearch,
                                 String customerClass, String extraClass,
                                 String hasGasAccount, String hasAccount) {
        Map<String, String> param = new HashMap<>();
        param.put("pageNumber", String.valueOf(pageNumber));
        // Pages are fixed at ten customers. pageNumber selects which block of ten is returned.
        param.put("pageSize", String.valueOf(10));

        // 搜索词
        if (!TextUtils.isEmpty(multiSearch))
            param.put("quickSearchStr", multiSearch);

        // 用户角色
        param.put("empType", UserSession.getUserEmpTypeCode());

        // 处理分类逻辑
        if (!"".equals(customerClass)) {
            // Only customerClass is stored at first. The next line overwrites the same key when an
            // extra class is also given.
            param.put("customerClassIds", customerClass);
            if (!"".equals(extraClass)) {
                // With customerClass "3" and extraClass "5", the key ends up as "3,5". With
                // customerClass "3" and extraClass "", it stays "3".
                param.put("customerClassIds", customerClass + "," + extraClass);
            }
        } else if (!"".equals(extraClass)) {
            // Reached only when customerClass is empty. An extraClass of "7" alone then yields
            // "7", and both empty leaves the key absent.
            param.put("customerClassIds", extraClass);
        }

        // Both filters are put unconditionally, so a null argument is stored as a null map value
        // rather than being left out.
        param.put("source", hasGasAccount);
        param.put("status", hasAccount);

        Subscription disposable = customerApi.getCustomerList(param,
                new ResultListener<CustomerListBean>() {
                    @Override
                    public void onNext(CustomerListBean bean) {
                        if (view != null) {
                            view.showCustomerList(bean);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            view.showCustomerListError(msg);
                        }
                    }
                });

        subscriptions.add(disposable);
    }
}
