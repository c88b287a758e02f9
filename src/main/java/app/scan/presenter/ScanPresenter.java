/*
 * Backs the scan screen: each public method takes a scanned or typed value (QR code, member card
 * number, label number, order id), puts it into a parameter map, and starts one request on one of
 * five API objects. Every request's Subscription is added to the inherited subscriptions
 * collection, and its callback reports to the ScanResultView held in view. Failures reach the view
 * as error text, or for queryPelriBex and loadRentDetail as a bean with success set to false,
 * while searchLabel turns every failure into showLabelNotFound.
 */
package app.scan.presenter;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.UserCheckBean;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.order.model.RentBottleDetailBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import app.api.BottleApi;
import app.api.CheckApi;
import app.api.LoginApi2;
import app.api.impl.BottleApiImpl;
import app.api.impl.LoginApiImpl;
import app.api.impl.SecurityCheckPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.scan.view.ScanResultView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class ScanPresenter extends BasePresenter<ScanResultView> {
    /**
     * The five request objects are created once per presenter; gasModel serves loadUserCard and
     * loadRentDetail, and labelModel serves queryPelriBex, querySimpleLabel and searchLabel.
     */
    public GasModel gasModel = new GasModel();
    public final LoginApi2 qrModel = new LoginApiImpl();
    public final BottleApi labelModel = new BottleApiImpl();
    public final CheckApi userCheckModel = new SecurityCheckPresenter();
    public TestModel testModel = new TestModel();

    public void queryQrCode(String qrcode) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("qrcode", qrcode);
        // The qrcode map is sent through LoginApi2.changePassword, and whatever ApiResult comes
        // back goes to showQrInfo unchanged.
        Subscription disposable = qrModel.changePassword(stringStringHashMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                view.showQrInfo(apiResult);
            }

            @Override
            public void onError(String e) {
                view.showQrError(e);
            }
        });
        // Holding the Subscription in the inherited collection is the only reference kept to the
        // request once this method returns.
        subscriptions.add(disposable);
    }

    /**
     * 扫好友二维码添加好友
     */
    public void scanAddFriend(String qrcode) {
        Map<String, String> map = new HashMap<>();
        map.put("qrCode", qrcode);
        // Sends the friend's QR code under key "qrCode" via TestModel; result and error reach the
        // view only while view is non-null.
        Subscription disposable = testModel.scanAddFriend(map, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult apiResult) {
                if (view != null) {
                    view.showAddFriend(apiResult);
                }
            }

            @Override
            public void onError(String e) {
                if (view != null) {
                    view.showAddFriendError(e);
                }
            }
        });
        subscriptions.add(disposable);
    }

    public void checkUserCard(String cardNo) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The card number is sent under key "memberCard", whereas loadUserCard sends it as
        // "memberCardNum".
        stringStringHashMap.put("memberCard", cardNo);
        Subscription disposable = userCheckModel.getUserCheck(stringStringHashMap, new ResultListener<UserCheckBean>() {
            @Override
            public void onNext(UserCheckBean userCheckBean) {
                view.showUserCheck(userCheckBean);
            }

            @Override
            public void onError(String e) {
                view.showCheckError(e);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 读取会员信息
     */
    public void loadUserCard(String cardNo) {
        // These parameters become the JSON request body, so the token travels inside the body and
        // also, via paramsAll, as a separate map.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("memberCardNum", cardNo);
        params.put("token", UserSession.getToken());
        // The log works on a copy, so removing the token leaves params intact for the request
        // body.
        HashMap<String, Object> logParams = new HashMap<>(params);
        // the token is left out of the log
        logParams.remove("token");
        // Logs under the tag "parameter"; for card "A1" this prints {"memberCardNum":"A1"}.
        Logger.t("parameter").d(new Gson().toJson(logParams));
        HashMap<String, String> paramsAll = new HashMap<>();
        paramsAll.put("token", UserSession.getToken());
        // Gson turns params into a JSON object holding memberCardNum and token (key order not
        // fixed by HashMap), which createJsonBody wraps as the request body.
        Subscription disposable = gasModel.getCustomerInfo(paramsAll, createJsonBody(new Gson().toJson(params)), new ResultListener<UserCardInfoBean>() {


            @Override
            public void onNext(UserCardInfoBean result) {
                view.showUserCard(result);
            }

            @Override
            public void onError(String e) {
                view.showUserCardError(e);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * @param qrCode          请求参数
     */
    public void queryPelriBex(String qrCode, String encryptQrcode) {
        // The capacity of 16 is only a sizing hint; the map holds two entries.
        Map<String, String> map = new HashMap<>(16);
        map.put("qrCode", qrCode);
        map.put("encryptQrcode", encryptQrcode);

        Subscription disposable = labelModel.getPelriBexInfoList(map, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean result) {
                if (view != null) {
                    view.showPelriBex(result);
                }
            }

            @Override
            public void onError(String e) {
                // Failures are wrapped as a bean with success false and go through
                // showPelriBex, so the view tells both outcomes apart by that flag.
                if (view != null) {
                    PelriBexInfoBean bean = new PelriBexInfoBean();
                    bean.setMsg(e);
                    bean.setSuccess(false);
                    view.showPelriBex(bean);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * @param lableno 请求参数
     */
    public void querySimpleLabel(String lableno, String usercode) {

        // Keys are "labelno" and "userCode"; lableno is also captured by the callback so
        // showSimpleLabel can report which label the result belongs to.
        Map<String, String> map = new HashMap<>();
        map.put("labelno", lableno);
        map.put("userCode", usercode);

        Subscription disposable = labelModel.getSimplePelriBex(map, new ResultListener<SimplePelriBexBean>() {

            @Override
            public void onNext(SimplePelriBexBean backModel) {
                if (view != null) {
                    view.showSimpleLabel(backModel,lableno);
                }
            }

            @Override
            public void onError(String e) {
                if (view != null) {
                    // Unlike queryPelriBex, a failure here is reported as plain text through
                    // showLabelError.
                    view.showLabelError(e);
                }
            }
        });
        subscriptions.add(disposable);

    }

    /**
     * @param orderId 请求参数
     */
    public void loadRentDetail(String orderId) {

        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);

        Subscription disposable = gasModel.readRentBottleDetail(map, new ResultListener<RentBottleDetailBean>() {

            @Override
            public void onNext(RentBottleDetailBean backModel) {
                if (view != null) {
                    view.showRentBottleDetail(backModel);
                }
            }

            @Override
            public void onError(String e) {
                if (view != null) {
                    // This uses the same wrapping as queryPelriBex: the error text becomes msg
                    // of a bean with success false.
                    RentBottleDetailBean bean = new RentBottleDetailBean();
                    bean.setMsg(e);
                    bean.setSuccess(false);
                    view.showRentBottleDetail(bean);
                }
            }
        });
        subscriptions.add(disposable);


    }


    /**
     * 请求瓶签信息
     */
    public void searchLabel(final String labelno) {
        HashMap<String,String> map = new HashMap<>();
        map.put("labelno",labelno);
        // Every outcome other than a row with a non-empty label number ends in
        // showLabelNotFound(labelno): null data, null rows, a null or empty lableNo, or a request
        // error.
        Subscription disposable = labelModel.getPelriBexStatus(map,
                new ResultListener<PelriBexInfoBean>() {
                    @Override
                    public void onNext(PelriBexInfoBean backModel) {
                        // Returning early when the view is gone skips every branch, including the
                        // logging in the null-data branch.
                        if (view == null) {
                            return;
                        }
                        if (backModel.getData() != null) {
                            PelriBexInfoBean.DataBean dataBean = backModel.getData();
                            if (dataBean.getRows() != null) {
                                // equalsIgnoreCase against "" matches only the empty string, so a
                                // label number of a single space counts as found.
                                if (dataBean.getRows().getLableNo() == null || "".equalsIgnoreCase(dataBean.getRows().getLableNo())) {
                                    view.showLabelNotFound(labelno);
                                } else {

                                    PelriBexInfoBean.DataBean.RowsBean rowsBean = dataBean.getRows();
                                    // The queried label number is set as the row's qrCode before
                                    // the row is shown.
                                    rowsBean.setQrCode(labelno);
                                    if (view!=null) {
                                        view.showBottleRows(rowsBean);
                                    }

                                }
                            } else {
                                view.showLabelNotFound(labelno);
                            }
                        } else {
                            // Logs a bare marker before reporting not found; the error branch logs
                            // a similar marker followed by the error text.
                            Logger.d("3");
                            if (view != null) {
                                view.showLabelNotFound(labelno);
                            }
                        }
                    }

                    @Override
                    public void onError(String e) {
                        Logger.d("4"+e);
                        if (view != null) {
                            view.showLabelNotFound(labelno);
                        }
                    }
                });
        subscriptions.add(disposable);
    }





    /**
     * Wraps the given string as a request body with media type text/plain; loadUserCard passes
     * Gson JSON through it.
     */
    public final RequestBody createJsonBody(String json) {
        return RequestBody.create(MediaType.parse("text/plain"), json);
    }

}
