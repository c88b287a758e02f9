/*
 * Drives an enterprise lookup screen by building request maps, calling the OrgApi repository and
 * handing each reply to the attached EnterpriseListView. Both queries report failures through the
 * same view method as successes, wrapping the error text in a bean marked unsuccessful. setOrgCode
 * must run before loadOrgs, because the stored orgCode goes into every org-list request.
 */
package app.login.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;

import app.api.OrgApi;
import app.api.impl.OrgModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.contract.EnterpriseContract;
import app.contract.EnterpriseListView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class EnterprisePresenter extends BasePresenter<EnterpriseListView> implements EnterpriseContract {
    /**
     * The repository is created once per presenter and shared by both queries.
     */
    public final OrgApi enterpriseRepository = new OrgModel();
    /**
     * setOrgCode writes this field and loadOrgs reads it. It stays null until it is set.
     */
    public String orgCode;

    @Override
    public void searchEnterprises(String keyWord) {
        Map<String, String> map = new HashMap<>();
        map.put("keyWords", keyWord);

        Subscription disposable = enterpriseRepository.getRegEnterprises(map, new ResultListener<RegEnterprisesBean>() {
            @Override
            public void onNext(RegEnterprisesBean regEnterprisesBean) {
                view.showEnterprises(regEnterprisesBean);
            }

            @Override
            public void onError(String message) {
                // A failed call still reaches showEnterprises, as a bean with success false and
                // the error message, so the view handles results in one place.
                RegEnterprisesBean b = new RegEnterprisesBean();
                b.setMsg(message);
                b.setSuccess(false);
                view.showEnterprises(b);
            }
        });
        subscriptions.add(disposable);
    }

    @Override
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    @Override
    public void loadOrgs(String keyWords) {
        Map<String, String> map = new HashMap<>();
        // Null or empty keywords are left out, so the request then carries only orgCode.
        if (!TextUtils.isEmpty(keyWords))
            map.put("keyWords", keyWords);

        map.put("orgCode", orgCode);

        Subscription disposable = enterpriseRepository.getOrgList(map, new ResultListener<OrgListBean>() {
            @Override
            public void onNext(OrgListBean regEnterprisesBean) {
                view.showOrgList(regEnterprisesBean);
            }

            @Override
            public void onError(String message) {
                OrgListBean b = new OrgListBean();
                b.setMsg(message);
                b.setSuccess(false);
                view.showOrgList(b);
            }
        });
        subscriptions.add(disposable);
    }

}
