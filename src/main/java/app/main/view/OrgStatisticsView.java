/*
 * View contract for organisation statistics. It delivers org info as ApiResult, region data and a
 * region name string, org employees as OrgEmpListBean, and an error message.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.statistics.model.OrgEmpListBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface OrgStatisticsView extends BaseView {
    void showOrgInfo(ApiResult apiResult);

    void showRegionData(RegionDataBean body);

    void showRegionName(String message);

    void showOrgError(String message);

    void showOrgEmployees(OrgEmpListBean bean);
}
