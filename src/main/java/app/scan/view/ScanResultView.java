package app.scan.view;

import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.order.model.RentBottleDetailBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.base.ApiResult;

import lib.mvp.BaseView;

/**
 * Receives the results of ScanPresenter's requests. showPelriBex also receives failures, as a
 * bean with success false. showSimpleLabel and showLabelNotFound get back the label number that
 * was queried.
 */
public interface ScanResultView extends BaseView {
    void showQrInfo(Object result);
    void showQrError(String msg);
    void showAddFriend(ApiResult apiResult);
    void showAddFriendError(String msgs);
    void showUserCheck(UserCheckBean bean);
    void showCheckError(String msgs);
    void showUserCard(UserCardInfoBean bean);
    void showUserCardError(String msg);
    void showPelriBex(PelriBexInfoBean bean);
    void showSimpleLabel(SimplePelriBexBean bean,String labelno);
    void showLabelError(String msg);
    void showRentBottleDetail(RentBottleDetailBean bean);
    void showBottleRows(PelriBexInfoBean.DataBean.RowsBean bean);
    void showLabelNotFound(String labelno);
}
