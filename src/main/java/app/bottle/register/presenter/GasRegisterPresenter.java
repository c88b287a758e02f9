/*
 * Backs a gas customer registration screen with three asynchronous requests: fetching an
 * organisation's employee list, parsing bundled region data, and submitting a customer record with
 * an optional ID-card photo. Each request's result or error message goes to a view callback. Each
 * callback first checks that the view is still attached. Every returned subscription is added to
 * the inherited subscriptions collection.
 */
package app.bottle.register.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.main.model.GasRegisterModel;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.statistics.model.OrgEmpListBean;

import app.api.CustomerApi;
import app.api.OrgDataApi;
import app.api.impl.CustomerModel;
import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.util2.FileUtils;
import app.util2.FormatUtil;
import app.main.view.OrgStatisticsView;
import app.util.ImageUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 市民燃气注册
 */
public class GasRegisterPresenter extends BasePresenter<OrgStatisticsView> {

    public final OrgDataApi orgEmpRepository = new UserModel();
    public final CustomerApi customerRepository = new CustomerModel();
    public GasRegisterModel registerModel = new GasRegisterModel();

    /**
     * 加载机构员工列表
     */
    public void loadOrgEmployees(String code) {

        Map<String, String> params = new HashMap<>();
        params.put("userOrgCode", code);
        // Asks for a single page of size 1000 instead of paging through the results.
        params.put("pageSize", String.valueOf(1000));
        params.put("pageNumber", String.valueOf(1));

        rx.Subscription subscription = orgEmpRepository.getOrgEmpList(params, new ResultListener<OrgEmpListBean>() {
            @Override
            public void onNext(OrgEmpListBean tData) {
                if (GasRegisterPresenter.this.view != null) {
                    GasRegisterPresenter.this.view.showOrgEmployees(tData);
                }
            }

            @Override
            public void onError(String msg) {
                if (GasRegisterPresenter.this.view != null) {
                    // Failure reuses the success callback. It passes a bean with success set to
                    // false and the error message, so the view has to check the success flag.
                    OrgEmpListBean listBean = new OrgEmpListBean();
                    listBean.setSuccess(false);
                    listBean.setMsg(msg);
                    GasRegisterPresenter.this.view.showOrgEmployees(listBean);
                }
            }
        });
        // The subscription is kept in the inherited collection, as in the other two requests.
        this.subscriptions.add(subscription);
    }

    /**
     * 加载市，区县，街道数据
     */
    public void loadRegionData(){
       // Unlike the callbacks, this line reads the view's context without a null check, so call
       // this method only while a view is attached.
       String closeDataJson = FileUtils.readAssetText(this.view.getContext(), "ub_city");
        rx.Subscription subscription = registerModel.initRegionData(closeDataJson, new ResultListener<RegionDataBean>() {
            @Override
            public void onNext(RegionDataBean tData) {
                if (GasRegisterPresenter.this.view != null) {
                    GasRegisterPresenter.this.view.showRegionData(tData);
                }
            }

            @Override
            public void onError(String msg) {
                if (GasRegisterPresenter.this.view != null) {
                    // A region loading error is passed to showRegionName as the message text.
                    GasRegisterPresenter.this.view.showRegionName(msg);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * 注册，保存用户
     */
    public void saveCustomer(String customerCode,String userName, String defaultPhone,
                      String customerType, String shopAlias, String shopCode,
                      String floorType, String floor, String carriageFee,
                      String provinceCode, String cityCode, String districtCode,
                      String detailAddress, String customerId,
                      String userCode, String jgCardQrCode,
                      String idCard,String roomQrCode,
                      String inShopArea,String imgUrl){
        // Each field is sent as a plain-text multipart part. Optional fields such as deliveryFee,
        // referrerCode and roomQrCode are added only when non-empty, so the request leaves them
        // out instead of sending them blank.
        Map<String, RequestBody> maps = new HashMap<>();
        maps.put("customerName", FormatUtil.toPlainTextBody(userName));
        maps.put("defaultPhone", FormatUtil.toPlainTextBody(defaultPhone));
        maps.put("customerClassId", FormatUtil.toPlainTextBody(customerType));
        maps.put("desc", FormatUtil.toPlainTextBody(shopAlias));
        maps.put("shopCode", FormatUtil.toPlainTextBody(shopCode));
        maps.put("floorType", FormatUtil.toPlainTextBody(floorType));
        maps.put("floor", FormatUtil.toPlainTextBody(floor));
        if (!TextUtils.isEmpty(carriageFee)) {
            maps.put("deliveryFee", FormatUtil.toPlainTextBody(carriageFee));
        }
        maps.put("provinceCode", FormatUtil.toPlainTextBody(provinceCode));
        maps.put("cityCode", FormatUtil.toPlainTextBody(cityCode));
        maps.put("districtCode", FormatUtil.toPlainTextBody(districtCode));
        maps.put("detailAddr", FormatUtil.toPlainTextBody(detailAddress));

        // A non-empty customerId marks an edit of an existing customer, so customerId and
        // customerCode are both sent. A new registration sends neither.
        if (!TextUtils.isEmpty(customerId)){
            //重新修改用户信息，加入customerId参数
            maps.put("customerId", FormatUtil.toPlainTextBody(customerId));
            maps.put("customerCode", FormatUtil.toPlainTextBody(customerCode));
        }
        if (!TextUtils.isEmpty(userCode)) {
            maps.put("referrerCode", FormatUtil.toPlainTextBody(userCode));
        }
        maps.put("jgCardQrCode", FormatUtil.toPlainTextBody(jgCardQrCode));
        maps.put("userCardNo", FormatUtil.toPlainTextBody(idCard));
        if (!TextUtils.isEmpty(roomQrCode)){
            maps.put("roomQrCode", FormatUtil.toPlainTextBody(roomQrCode));
        }

        // The photo is attached only when a path is given. Its bytes come from
        // ImageUtil.saveBitmapToCache and are labelled image/webp.
        if (!"".equals(imgUrl)){
            File file = new File(imgUrl);
            String fileName = file.getName();
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(imgUrl));
            // The key carries a closing quote followed by a filename attribute. When it is placed
            // inside a Content-Disposition name="..." header, the header becomes
            // name="userCardPicture"; filename="<fileName>", which marks this part as a file
            // upload.
            maps.put("userCardPicture\"; filename=\"" + fileName, requestFile);
        }

        // The whole customer record travels in this one multipart request. A success result goes
        // to showOrgInfo and a failure message to showOrgError.
        rx.Subscription subscribe = customerRepository.uploadCustomerImage(maps, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult tData) {
                if (GasRegisterPresenter.this.view != null) {
                    GasRegisterPresenter.this.view.showOrgInfo(tData);
                }
            }

            @Override
            public void onError(String msg) {
                if (GasRegisterPresenter.this.view != null) {
                    GasRegisterPresenter.this.view.showOrgError(msg);
                }
            }
        });
        subscriptions.add(subscribe);
    }
}
