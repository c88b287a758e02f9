/*
 * Callbacks through which a view receives manufacturers and a string payload related to them.
 */
package settings.view;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import lib.mvp.BaseView;

public interface ManufacturerView extends BaseView {

    void showManufacturers(ManufacturersBean response);

    void showManufacturerText(StringDataBean response);
}
