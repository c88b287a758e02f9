package app.shop.view;

import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;

import app.common.res.view.BaseView;

public interface OrgBottleCountView extends BaseView {
    void showOrgBottleCount(OrgOpeBottleCountBean data);
}
