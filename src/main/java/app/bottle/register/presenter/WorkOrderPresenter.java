/*
 * Drives a check-form workflow for a customer. It loads a check table by id, loads a saved result,
 * uploads a filled-in result with its images, updates a customer's address from a QR code, looks
 * up a customer and reverse-geocodes a position. Each request builds a parameter map, calls a
 * model with a ResultListener, and adds the subscription to the base presenter's subscriptions.
 * Errors are wrapped in an empty bean carrying the message, so the view gets its success callback,
 * except in loadCheckResult. Image paths used by uploads are recorded in pendingFiles and deleted
 * when the view detaches.
 */
package app.bottle.register.presenter;

import app.api.CheckApi;
import app.api.CustomerApi;
import app.api.impl.CustomerModel;
import app.api.impl.SecurityCheckPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.main.view.CheckTableVehicleView;
import app.util.ImageUtil;
import app.util2.FormatUtil;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;
import com.zalviro.cloudapp.mvp.distribution2task.model.TaskModel;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.main.model.entity.CustomerListBean;
import com.zalviro.cloudapp.mvp.order.model.UserCardInfoBean;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderPresenter extends BasePresenter<CheckTableVehicleView> {

    public final CustomerApi customerModel = new CustomerModel();
    public final CheckApi checkModel = new SecurityCheckPresenter();
    public final TaskModel taskModel = new TaskModel();

    public final TestModel testModel = new TestModel();
    /**
     * Every path given to addFilePart is appended here, including empty ones, and detachView
     * deletes each of these files. Nothing in this class clears the list.
     */
    public List<File> pendingFiles = new ArrayList<>();

    /**
     * Adds an image as a multipart entry when the path is non-empty. The body comes from
     * ImageUtil.saveBitmapToCache with media type image/webp.
     */
    public final void addFilePart(Map<String, RequestBody> params, String paramName, String filePath) {

        File file = new File(filePath);
        if (!"".equals(file.getPath())) {

            ImageUtil.decodeBitmapByWidth(filePath, 500);
            // Splicing quotes into the key makes the part name also carry a filename. For example,
            // paramName photo with file /storage/a/p1.jpg gives the key photo\";
            // filename=\"p1.jpg.
            params.put(paramName + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse("image/webp"),
                            ImageUtil.saveBitmapToCache(file.getPath())));

        }
        // The file is recorded even when the path was empty and nothing was added, so detachView
        // later tries to delete it too.
        pendingFiles.add(file);
    }

    /**
     * 根据二维码维护客户地址信息
     */
    public void updateCustomerAddress(String qrcode, String provinceCode, String cityCode,
            String areaCode, String addr, String lng, String lat) {

        // All seven values go in as given, nulls included. Either the result or a failed
        // UserCardInfoBean reaches showUserCard.
        HashMap<String, String> param = new HashMap<>();

        param.put("qrCode", qrcode);
        param.put("provinceCode", provinceCode);
        param.put("cityCode", cityCode);
        param.put("areaCode", areaCode);
        param.put("address", addr);
        param.put("lng", lng);
        param.put("lat", lat);

        rx.Subscription subscription = testModel.getMaintainCustomer(param, new ResultListener<UserCardInfoBean>() {
            @Override
            public void onNext(UserCardInfoBean result) {
                view.showUserCard(result);
            }

            @Override
            public void onError(String message) {
                UserCardInfoBean infoBean = new UserCardInfoBean();
                infoBean.setMsg(message);
                infoBean.setSuccess(false);
                view.showUserCard(infoBean);
            }

        });

        subscriptions.add(subscription);
    }

    /**
     * 根据表单id获取检查表单
     *
     * @param tableId      表单id
     * @param customerCode 客户code
     */
    public void checkTable(String tableId, String customerCode, String workOrderCode) {
        Map<String, String> param = new HashMap<>();

        param.put("tableId", tableId);


        // An empty code leaves the key out. A null code passes this check and is put with a null
        // value, since equalsIgnoreCase(null) returns false.
        if (! "".equalsIgnoreCase(customerCode)) {
            param.put("customerId", customerCode);
        }

        if (! "".equalsIgnoreCase(workOrderCode)) {
            param.put("orderId", workOrderCode);
        }


        rx.Subscription subscription = checkModel.getCheckTableById(param, new ResultListener<CheckTableBean>() {
            @Override
            public void onNext(CheckTableBean result) {
                view.showCheckTable(result);
            }

            @Override
            public void onError(String message) {
                // Only the message is set here; the success flag keeps the bean's default.
                CheckTableBean checkTableBean = new CheckTableBean();
                checkTableBean.setMsg(message);
                view.showCheckTable(checkTableBean);
            }

        });


        subscriptions.add(subscription);

    }

    public void loadCustomerList(String quickSearchStr) {
        HashMap<String, String> map = new HashMap<>();
        // Asks for one record from page 1 with the search text left empty. The method's argument
        // is sent as customerIds, and the user's employee type is added from UserSession.
        map.put("pageNumber", String.valueOf(1));
        map.put("pageSize", String.valueOf(1));
        map.put("quickSearchStr", "");
        map.put("customerIds", quickSearchStr);
        map.put("empType", UserSession.getUserEmpTypeCode());
        rx.Subscription subscription = customerModel.getCustomerList(map, new ResultListener<CustomerListBean>() {


            @Override
            public void onNext(CustomerListBean result) {
                // The view may have been detached before the response arrives, in which case the
                // result is dropped.
                if (view != null) {
                    view.showVehicleCustomers(result);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    CustomerListBean bean = new CustomerListBean();
                    bean.setSuccess(false);
                    bean.setMsg(message);
                    view.showVehicleCustomers(bean);
                }
            }

        });
        subscriptions.add(subscription);
    }


    public void uploadResult(String resultId, String tableId, String customerId, String jsonData, String rectifyStatus, Map<String, String> imageForPath) {


        Map<String, RequestBody> params = new HashMap<>();

        // Each scalar field is wrapped as a plain-text body. The organisation and user codes come
        // from the sessions, not from the caller.
        params.put("resultId", FormatUtil.toPlainTextBody(resultId));
        params.put("tableId", FormatUtil.toPlainTextBody(tableId));
        params.put("custId", FormatUtil.toPlainTextBody(customerId));
        params.put("orgCode", FormatUtil.toPlainTextBody(OrgSession.getOrgCode()));
        params.put("useCode", FormatUtil.toPlainTextBody(UserSession.getUserCode()));
        params.put("resultItemsJsonData", FormatUtil.toPlainTextBody(jsonData));
        params.put("rectifyStatus", FormatUtil.toPlainTextBody(rectifyStatus));

        for (String paramName : imageForPath.keySet()) {
            String value = imageForPath.get(paramName);
            // Null values are skipped. A value containing /storage/, such as
            // /storage/emulated/0/a.jpg, is treated as a local file and uploaded as an image part.
            // Anything else, such as abc, is sent as plain text.
            if (value != null) {
                // 本地存储路径的值作为图片文件上传
                if (! value.contains("/storage/")) {
                    params.put(paramName, FormatUtil.toPlainTextBody(value));


                } else {
                    addFilePart(params, paramName, value);
                }
            }

        }


        rx.Subscription subscription = checkModel.uploadCheckImage(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                view.showCheckTableStatus(result);
            }


            @Override
            public void onError(String message) {
                ApiResult tableBean = new ApiResult();
                tableBean.setMsg(message);
                tableBean.setSuccess(false);
                view.showCheckTableStatus(tableBean);

            }

        });
        subscriptions.add(subscription);
    }


    public void loadCheckResult(String tableId, String resultId) {
        Map<String, String> map = new HashMap<>();
        map.put("tableId", tableId);
        map.put("resultId", resultId);
        map.put("onlyRead", "无_BUG");


        rx.Subscription subscription = checkModel.getCheckTable(map, new ResultListener<CheckTableBean>() {
            @Override
            public void onNext(CheckTableBean result) {
                if (view != null) {
                    view.showCheckTableDetail(result);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    // Errors go to a separate callback with only the message, not a wrapped bean.
                    view.showCheckTableError(message);
                }
            }

        });


        subscriptions.add(subscription);
    }

    /**
     * Reverse Geocoding
     */
    public void reverseGeocode(String latitude, String longitude) {
        // The coordinates are joined longitude first, so latitude 30.1 and longitude 120.2 give
        // 120.2,30.1. The radius is 1 and the coordinate type is bd09ll.
        String location = longitude + "," + latitude;
        String radius = String.valueOf(1);
        String ak = "YOUR_BAIDU_AK";
        String sn = "YOUR_BAIDU_MCODE";
        String coordType = "bd09ll";

        rx.Subscription subscribe = taskModel.getCode(location, "json", radius, ak, sn, coordType,
                new ResultListener<BaiduLocationBean>() {
                    @Override
                    public void onNext(BaiduLocationBean result) {
                        if (view != null) {
                            view.showVehicleLocation(result);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) {
                            BaiduLocationBean locationBean = new BaiduLocationBean();
                            locationBean.setMsg(message);
                            locationBean.setSuccess(false);
                            view.showVehicleLocation(locationBean);
                        }
                    }


                });
        subscriptions.add(subscribe);
    }

    @Override
    public void detachView() {
        // The base detach runs first, then each recorded file is deleted. Delete results are
        // ignored and the list is kept, so a later detach retries the same paths.
        super.detachView();
        for (int i = 0; i < pendingFiles.size(); i++) {
            File file = pendingFiles.get(i);
            file.delete();
        }
    }
}
