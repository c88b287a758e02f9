/*
 * Loads one maintenance report by id and submits the outcome of a maintenance visit, both through
 * TestModel. Each failure is turned into the same object type the success path delivers, with
 * success false and the error message. This lets the view handle both outcomes in a single method.
 * Both subscriptions go into the base presenter's collection.
 */
package app.detection.presenter;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.MaintainReportDetailBean;

import java.util.HashMap;
import java.util.Map;

import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.MaintainReportView;

/**
 * 维保报告：查询报告详情，提交维保结果
 */
public class MaintainReportPresenter extends BasePresenter<MaintainReportView> {

    public final TestModel testModel = new TestModel();

    public void loadMaintainDetail(String reportId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", reportId);
        rx.Subscription disposable = testModel.getMaintainDetail(params, new ResultListener<MaintainReportDetailBean>() {
            @Override
            public void onNext(MaintainReportDetailBean bean) {
                view.showMaintainReport(bean);
            }

            @Override
            public void onError(String msg) {
                MaintainReportDetailBean bean = new MaintainReportDetailBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.showMaintainReport(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Screen values are renamed for the server: address becomes addressDetail, reasonType becomes
     * typeCode, resultType becomes dealResult, and suggestion becomes remark.
     */
    public void submitMaintainResult(String customerId, String customerAddressId, String reportId, String address,
                                     String reasonType, String resultType, String suggestion) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", customerId);
        // a new report (from a scanned card) has no id yet; Retrofit refuses null fields
        params.put("customerAddressId", customerAddressId == null ? "" : customerAddressId);
        params.put("id", reportId == null ? "" : reportId);
        params.put("addressDetail", address);
        params.put("typeCode", reasonType);
        params.put("dealResult", resultType);
        params.put("remark", suggestion);
        rx.Subscription disposable = testModel.submitMaintainResult(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                view.showMaintainSaveResult(result);
            }

            @Override
            public void onError(String msg) {
                // ApiResult is built directly from the message and false, the same failure shape
                // the other presenters build with setters.
                view.showMaintainSaveResult(new ApiResult(msg, false));
            }
        });
        subscriptions.add(disposable);
    }
}
