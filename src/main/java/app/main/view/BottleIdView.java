/*
 * View contract for bottle IDs. It delivers detail as BottleIdInfoBean and the ID as BottleIdBean,
 * plus an ApiResult status, a message and an error string.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;

import app.base.ApiResult;
import lib.mvp.BaseView;

public interface BottleIdView extends BaseView {
    void showBottleIdDetail(BottleIdInfoBean body);

    void showBottleId(BottleIdBean body);


    void showBottleIdError(String msg);

    void showBottleIdStatus(ApiResult apiResult);

    void showBottleIdMessage(String msg);
}
