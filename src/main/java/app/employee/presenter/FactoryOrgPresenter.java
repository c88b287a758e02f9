/*
 * Queries organizations for an OrgListView: a paged list of factory organizations filtered by type
 * and optionally by name, and the name text for given codes. Each call adds its subscription to
 * subscriptions and turns an error into a bean with success false and the message. The callbacks
 * call the view directly, so it must still be attached when a response arrives.
 */
package app.employee.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.FactoryOrgListBean;

import app.api.ManufacturerApi;
import app.api.OrgApi;
import app.api.impl.OrgModel;
import app.api.impl.SettingPresenter;
import app.base.BasePresenter;
import app.base.ResultListener;
import settings.view.OrgListView;

import java.util.HashMap;
import java.util.Map;

public class FactoryOrgPresenter extends BasePresenter<OrgListView> {
    public final ManufacturerApi nameRepository = new SettingPresenter();
    public final OrgApi orgRepository = new OrgModel();

    public void queryFactoryOrgs(int pageIndex, String orgName, String orgType) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(pageIndex));
        // Page size is fixed at 50; pageIndex is sent unchanged as pageNumber.
        params.put("pageSize", String.valueOf(50));
        params.put("orgType", orgType);
        // An empty name leaves the filter out. A null name is still put in the map, because
        // "".equals(null) is false.
        if (!"".equals(orgName)) {
            params.put("orgName", orgName);
        }
        rx.Subscription disposable = orgRepository.getFactoryOrgList(params, new ResultListener<FactoryOrgListBean>() {
            @Override
            public void onNext(FactoryOrgListBean bean) {
                view.showOrgList(bean);
            }

            @Override
            public void onError(String msg) {
                FactoryOrgListBean factoryOrgListBean = new FactoryOrgListBean();
                factoryOrgListBean.setMsg(msg);
                factoryOrgListBean.setSuccess(false);
                view.showOrgList(factoryOrgListBean);
            }
        });
        subscriptions.add(disposable);
    }

    public void queryOrgNames(String orgCode, String orgType) {
        Map<String, String> params = new HashMap<>();
        // The org code is sent under the key "names"; String.valueOf turns a null code into the
        // text "null".
        params.put("names", String.valueOf(orgCode));
        params.put("orgType", orgType);
        rx.Subscription disposable = nameRepository.getManufacturerInfo(params, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.showStringData(bean);
            }

            @Override
            public void onError(String msg) {
                StringDataBean stringDataBean = new StringDataBean();
                stringDataBean.setMsg(msg);
                stringDataBean.setSuccess(false);
                view.showStringData(stringDataBean);
            }
        });
        subscriptions.add(disposable);
    }
}
