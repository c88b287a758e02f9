/*
 * Drives the handover check screen. It queries check items, uploads check photos, lists orders,
 * looks up maintenance customer cards, reverse-geocodes a position and batch-submits handover and
 * recycle records. Each network method builds its parameters, subscribes through one of the five
 * models, adds the subscription to the inherited subscriptions collection and reports to the
 * CheckOrderView. In most error paths an empty result bean is filled with the message and passed
 * to the same view method as a success, so the view treats both outcomes through one callback.
 * commitHandover first reads the records to send from the local GasBottleDaoOpen store.
 */
package app.delivery.presenter;

import com.orhanobut.logger.Logger;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableConditionsBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.order.model.OrderListBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;
import com.google.gson.Gson;

import app.api.CheckApi;
import app.api.impl.OrderModel;
import app.api.impl.SecurityCheckPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;
import mvp.view.contract.CheckOrderView;
import app.util.ImageUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 交接点验MVP
 */
public class HandoverPresenter extends BasePresenter<CheckOrderView> {

    public GasModel gasModel;
    public final TestModel testModel;
    public final CheckApi checkRepository;
    public final TaskModel taskModel;
    public final OrderModel orderRepository;

    /**
     * All five models are created once here and reused by every call on this presenter.
     */
    public HandoverPresenter() {
        gasModel = new GasModel();
        testModel = new TestModel();
        checkRepository = new SecurityCheckPresenter();
        taskModel = new TaskModel();
        orderRepository = new OrderModel();
    }




    /**
     * 查询检查项
     */
    public void queryCheckTableConditions() {
        Map<String, String> params = new HashMap<>(16);
        // Asking for page 1 with a page size of Integer.MAX_VALUE requests every check condition
        // in a single response.
        params.put("pageSize", String.valueOf(Integer.MAX_VALUE));
        params.put("pageNumber", String.valueOf(1));
        rx.Subscription disposable = checkRepository.getCheckTableConditions(params, new ResultListener<CheckTableConditionsBean>() {
            @Override
            public void onNext(CheckTableConditionsBean checkTableConditionsBean) {
                view.showCheckConditions(checkTableConditionsBean);
            }

            @Override
            public void onError(String msg) {
                // On failure only msg is set on the bean; unlike the other error paths here,
                // success is left untouched.
                CheckTableConditionsBean checkTableConditionsBean = new CheckTableConditionsBean();
                checkTableConditionsBean.setMsg(msg);
                view.showCheckConditions(checkTableConditionsBean);
            }
        });
        subscriptions.add(disposable);
    }


    /**
     * 提交安检上传照片 单独接口
     */

    public void uploadResultImages(String resultId, Map<String, String> imgArr) {
        // resultId goes as a plain-text part, followed by one image part per qualifying entry.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("resultId", FormatUtil.toPlainTextBody(resultId));
        for (String key : imgArr.keySet()) {
            // Only non-null values containing "/storage/" are uploaded. For example, {"img1":
            // "/storage/emulated/0/a.jpg", "img2": null} yields one image part, img1.
            if (imgArr.get(key) != null && imgArr.get(key).contains("/storage/")) {
                addImagePart(params, key, imgArr.get(key));
            }
        }
        rx.Subscription disposable = checkRepository.uploadCheckData(params, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean bean) {
                view.showStringData(bean);
            }

            @Override
            public void onError(String msg) {
                StringDataBean checkTableConditionsBean = new StringDataBean();
                checkTableConditionsBean.setMsg(msg);
                checkTableConditionsBean.setSuccess(false);
                view.showStringData(checkTableConditionsBean);
            }
        });
        subscriptions.add(disposable);
    }

    public final void addImagePart(Map<String, RequestBody> params, String key, String path) {
        File file = new File(path);
        // An empty path gives a File whose path is "", and no part is added for it.
        if (!"".equals(file.getPath())) {
            ImageUtil.decodeBitmapByWidth(path, 500);
            // The part name carries the filename into the multipart header. Key "img1" with file
            // "a.png" becomes the name img1"; filename="a.png, which produces name="img1";
            // filename="a.png". The body is the cached bitmap, sent as image/webp.
            params.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(file.getPath())));
        }
    }

    /**
     * 管理员异步点验 根据订单状态查询企事业用户订单列表
     *
     * @param deliverCode     送气工编码
     * @param orderStatusCode 种类码
     * @param deliveryType    null 0
     */
    public void queryOrderList(String deliverCode, String orderStatusCode, String deliveryType, String orderId) {

        Logger.d(deliverCode + orderStatusCode + 7);
        // Insertion order is kept, so the request and the log list the keys in the order written
        // here.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        PrefsHelper prefsHelper = new PrefsHelper();
        map.put("token", UserSession.getToken());
        map.put("pageNum", String.valueOf(1));
        // Only the first page of eight orders is requested.
        map.put("pageSize",  String.valueOf(8));
        map.put("empTypeCode", UserSession.getUserEmpTypeCode());
        map.put("deliveryType", deliveryType);
        map.put("orgCode", OrgSession.getSwitchOrgCode());
        map.put("orgTypeCode", prefsHelper.getString("userOrgTypeCode"));
        map.put("deliverTypeCode", UserSession.getUserTypeCode());
        // String.valueOf on a null String yields the text "null", so a null orderStatusCode or
        // orderId is sent as "null".
        map.put("orderStatusCode", String.valueOf(orderStatusCode));
        map.put("orderId", String.valueOf(orderId));
        map.put("deliverCode", deliverCode);
        // the token is masked in the log
        LinkedHashMap<String, String> logMap = new LinkedHashMap<>(map);
        logMap.put("token", "***");
        Logger.d("--------->" + new Gson().toJson(logMap));
        rx.Subscription disposable = orderRepository.getOrderList(map, new ResultListener<OrderListBean>() {
            @Override
            public void onNext(OrderListBean orderListBean) {
                view.showOrderList(orderListBean);
            }

            @Override
            public void onError(String msg) {
                OrderListBean orderListBean = new OrderListBean();
                orderListBean.setMsg(msg);
                orderListBean.setSuccess(false);
                view.showOrderList(orderListBean);
            }
        });
        subscriptions.add(disposable);
    }




    /**
     * 扫码 输入客户用户编号查询 维保用户名片信息
     *
     * @param qrCode 用户二维码
     */
    public void queryMaintainCustomer(String qrCode,String provinceCode,String cityCode,String areaCode,String address) {

        // All five arguments are sent as given, with no checks for empty values.
        HashMap<String, String> params = new HashMap<>();
        params.put("qrCode", qrCode);

        params.put("provinceCode",provinceCode);
        params.put("cityCode",cityCode);
        params.put("areaCode",areaCode);
        params.put("address",address);


        rx.Subscription disposable = testModel.getMaintainCustomer(params, new ResultListener<UserCardInfoBean>() {
            @Override
            public void onNext(UserCardInfoBean bean) {
                view.showUserCard(bean);
            }

            @Override
            public void onError(String msg) {
                UserCardInfoBean cardInfoBean = new UserCardInfoBean();
                cardInfoBean.setMsg(msg);
                cardInfoBean.setSuccess(false);
                view.showUserCard(cardInfoBean);
            }
        });

        subscriptions.add(disposable);
    }



    /**
     * 百度逆定位 获取街道地址
     *
     * @param latitude
     * @param longitude
     */
    public void reverseGeocode(String latitude, String longitude) {

        // The location is written longitude first. Latitude "30.5" with longitude "114.3" gives
        // "114.3,30.5", with a radius of "1" and coordinate type bd09ll.
        String location = longitude + "," + latitude;
        String radius = String.valueOf(1);
        rx.Subscription disposable = taskModel.getCode(location, "json", radius, "YOUR_BAIDU_AK"
                , "YOUR_BAIDU_MCODE"
                , "bd09ll", new ResultListener<BaiduLocationBean>() {
                    @Override
                    public void onNext(BaiduLocationBean bean) {
                        // The callbacks check view for null before use, and the error path also
                        // reaches showLocation with success set to false.
                        if (view != null) {
                            view.showLocation(bean);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (view != null) {
                            BaiduLocationBean locationBean = new BaiduLocationBean();
                            locationBean.setMsg(msg);
                            locationBean.setSuccess(false);
                            view.showLocation(locationBean);
                        }
                    }
                });

        subscriptions.add(disposable);
    }


    /**
     * 批量提交交瓶与回收记录
     *
     * @param orderId   订单号
     * @param cardNo
     * @param cardType  orderId 为空时按 cardNo 和 cardType 查询
     */
    public void commitHandover(String orderId, String cardNo,  String cardType) {
        List<GasBottleInfoTable> handoverTables ;
        List<GasBottleInfoTable> recycleTables;
        // An orderId of exactly "" selects the lookup by card number and type. A null orderId
        // makes this comparison false and takes the order branch. In both branches type 3 fills
        // the handover list and type 2 the recycle list.
        if ("".equalsIgnoreCase(orderId)){
            handoverTables = GasBottleDaoOpen.queryUserCardTypeData(UserSession.getUserEmpId(), cardNo, cardType, 3);
            recycleTables = GasBottleDaoOpen.queryUserCardTypeData(UserSession.getUserEmpId(), cardNo, cardType, 2);
        }else {
            handoverTables = GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderId, 3);
            recycleTables = GasBottleDaoOpen.queryOrderTypeData(UserSession.getUserEmpId(), orderId, 2);
            // Only in the order branch: when there are no local records at all, one placeholder
            // handover record is added with the order id, a timestamp batch number and type 3. The
            // card branch may send two empty lists.
            if (handoverTables.size() == 0 && recycleTables.size() == 0) {  // 查询本地无操作提交，生成交瓶为0
                GasBottleInfoTable recordBean = new GasBottleInfoTable();
                recordBean.setOrderId(orderId);
                recordBean.setBatchNo("" + System.currentTimeMillis());
                recordBean.setOpeTypeCode(3);
                handoverTables.add(recordBean);
            }
        }

        // Gson serialises the two lists as {"handoverRecords":[...],"recycleRecords":[...]}, using
        // the fields of each GasBottleInfoTable.
        Map<String, Object> map = new HashMap<>();
        map.put("handoverRecords", handoverTables);
        map.put("recycleRecords", recycleTables);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        Logger.d(json);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), json);
        // The first argument is passed as null; only the JSON body carries data.
        rx.Subscription disposable = gasModel.batchCommitHandoverAndRecycle(null, body, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                if (view != null) {
                    // Success and failure go to different view methods here: showOrderResult
                    // receives the whole result and showOrderError only the message.
                    view.showOrderResult(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showOrderError(msg);
                }
            }
        });

        subscriptions.add(disposable);
    }



}
