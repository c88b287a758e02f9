/*
 * Callbacks through which a list view receives manufacturers and a string payload about
 * manufacturer information.
 */
package settings.view;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import lib.mvp.BaseView;

public interface ManufacturerListView extends BaseView {

    void showManufacturerList(ManufacturersBean response);

    void showManufacturerInfoText(StringDataBean response);
}
