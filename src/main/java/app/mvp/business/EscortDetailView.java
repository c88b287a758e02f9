/*
 * Presenter contract bound to EscortDetailResultView; it takes escort parameters together with a
 * file path for a seal image.
 */
package app.mvp.business;

import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;

import lib.mvp.BasePresenter;

public interface EscortDetailView extends BasePresenter<EscortDetailResultView> {

    void submitEscortDetail(EscortParameter escortParameter, String sealImagePath);
}
