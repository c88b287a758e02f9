/*
 * Callbacks through which a view receives a certification status result and the certification
 * details.
 */
package settings.view;

import com.zalviro.cloudapp.mvp.my.model.entity.CertificationBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface CertificationView extends BaseView {

    void showCertificationStatus(ApiResult response);
    void showCertification(CertificationBean response);

}
