package app.shop.view;

import com.zalviro.cloudapp.mvp.circulation.model.OrgOpeBottleCountBean;

import lib.mvp.BaseView;

public interface OrgBottleCountView extends BaseView {
    void showOrgBottleCount(OrgOpeBottleCountBean data);
}
