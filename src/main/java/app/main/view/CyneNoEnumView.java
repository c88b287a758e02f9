/*
 * View contract delivering CyneNoEnumBean data, region data as RegionDataBean with its own error
 * message, and a StringDataBean result.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoEnumBean;

import lib.mvp.BaseView;

public interface CyneNoEnumView extends BaseView {
    void showHealthEnums(CyneNoEnumBean body);

    void showRegions(RegionDataBean body);

    void showRegionError(String errorMessage);

    void showStringData(StringDataBean body);
}
