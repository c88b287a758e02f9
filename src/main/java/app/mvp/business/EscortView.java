/*
 * Presenter contract bound to EscortResultView; it loads shop and business data for a toId and
 * submits escort parameters.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;

import lib.mvp.BasePresenter;

public interface EscortView extends BasePresenter<EscortResultView> {

    void loadShopAndBusiness(String toId, boolean isSelectSite);

    void submitEscort(EscortParameter escortParameter);
}
