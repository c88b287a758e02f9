/*
 * Drives the pre-filling check screen. checkPelriBex asks the server to check a scanned bottle
 * code and refuses codes that already got a reply in this presenter's lifetime. queryLabelInfo
 * looks up a label's status, and saveCheckRecord copies a check result into a local table.
 * queryScaleCount fetches one day's counts for the user, and submitInitWeight sends a bottle's
 * initial weight. Server replies and errors both reach the view as beans that carry a success flag
 * and a message.
 */
package app.detection.presenter;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.BottleSecurityModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.detection.view.FillingView;

import com.zalviro.cloudapp.mvp.detection.model.TestModel;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.FillingBeforeOverviewBean;
import com.zalviro.cloudapp.mvp.login.model.db.FillingBeforeCheckDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.FillingBeforeCheckTable;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充装前
 */
public class FillingBeforePresenter extends BasePresenter<FillingView> {
    /**
     * Holds the full scanned strings, not the trimmed labels, that received a server reply. The
     * list only grows while the presenter lives.
     */
    public        List<String>     checkedLabels   = new ArrayList<>();
    public final  TestModel        testModel       = new TestModel();
    public final  BottleApi        bottleRepository;

    public FillingBeforePresenter() {
        BottleSecurityModel bottleSecurityModel = new BottleSecurityModel();
        bottleRepository = new BottleApiImpl();
    }

    /**
     * 检查瓶子标签情况
     *
     * @param qrCode 二维码标签
     */
    public void checkPelriBex(String qrCode) {

        // A repeated code gets a failed bean with a duplicate message at once, and no request is
        // made.
        if (checkedLabels.contains(qrCode)) {
            FillingBeforeBean fillingBeforeBean = new FillingBeforeBean();
            fillingBeforeBean.setSuccess(false);
            fillingBeforeBean.setMsg("重复");
            view.showFillingBefore(fillingBeforeBean);
            return;
        }
        // Keeps the text after the last "/", then strips ".rv6.cn". For example, "a/b/XY12" gives
        // "XY12". With no slash, lastIndexOf gives -1, so the whole string is kept from index 0.
        String label = qrCode.substring(qrCode.lastIndexOf("/") + 1);
        if (label.contains(".rv6.cn")) label = label.replace(".rv6.cn", "");

        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        params.put("checkname", UserSession.getUserNickName());
        params.put("userCode", UserSession.getUserCode());

        // The full scanned string, not the label, is what the duplicate check records.
        final String url = qrCode;
        rx.Subscription disposable = testModel.bottleFillQianCheck(params, new ResultListener<FillingBeforeBean>() {
            @Override
            public void onNext(FillingBeforeBean fillingBeforeBean) {
                // The code is recorded on any reply, including a failed check. A request error
                // does not record it, so that scan can be retried.
                checkedLabels.add(url);
                com.orhanobut.logger.Logger.d("1111");
                view.showFillingBefore(fillingBeforeBean);
            }

            @Override
            public void onError(String msg) {
                FillingBeforeBean fillingBeforeBean = new FillingBeforeBean();
                fillingBeforeBean.setSuccess(false);
                fillingBeforeBean.setMsg(msg);
                view.showFillingBefore(fillingBeforeBean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 查询标签状态
     */
    public void queryLabelInfo(String labelNo) {
        Map<String, String> params = new HashMap<>();
        params.put("labelno", labelNo);
        rx.Subscription disposable = bottleRepository.getPelriBexStatus(params, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean baseBean) {
                // The queried label number is stored on the rows object so the view knows which
                // label the status belongs to.
                baseBean.getData().getRows().setQrCode(labelNo);
                view.showFillingLabel(baseBean);
            }

            @Override
            public void onError(String msg) {
                PelriBexInfoBean bean = new PelriBexInfoBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                if (view != null) view.showFillingLabel(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * 保存检查结果
     *
     * @param bean 检查的数据
     */
    public void saveCheckRecord(final FillingBeforeBean bean) {
        FillingBeforeBean.DataBean dataBean = bean.getData();
        FillingBeforeCheckTable mBean = new FillingBeforeCheckTable();
        // Any exception, including one from a missing data object, is logged and nothing is
        // stored.
        try {
            mBean.setCreateCode(UserSession.getUserCode());
            mBean.setCreateName(UserSession.getUserNickName());
            mBean.setCreateShopCode(OrgSession.getSwitchOrgCode());
            mBean.setEnterpriseSteelNo(dataBean.getEnterpriseSteelNo());
            mBean.setInvalidDate(dataBean.getInvalidDate());
            mBean.setLastTestDate(dataBean.getLastTestDate());
            mBean.setNextTestDate(dataBean.getNextTestDate());
            mBean.setProductionDate(dataBean.getProductionDate());
            mBean.setManufacturer(dataBean.getManufacturer());
            mBean.setSpecification(dataBean.getSpecification());
            mBean.setErrorMsg(dataBean.getTips());
            // Only a reply code of 7 stores a true check state; any other code stores false.
            if (bean.getCode() == 7) {
                mBean.setCheckState(true);
            } else {
                mBean.setCheckState(false);
            }
            mBean.setPlaintextLabelNo(dataBean.getPlaintextLabelNo());
            FillingBeforeCheckDaoOpen.insertOrgShops(mBean);
        } catch (Exception e) {
            com.orhanobut.logger.Logger.e(e, "saveCheckRecord failed");
        }
    }

    public void queryScaleCount(String date) {
        Map<String, String> params = new HashMap<>();
        params.put("userCode", UserSession.getUserCode());
        // For a date string d, the range runs from d 00:00:00 to d 23:59:59, covering the whole
        // day.
        params.put("startDate", String.valueOf(date + " 00:00:00"));
        params.put("endDate", String.valueOf(date + " 23:59:59"));
        rx.Subscription disposable = testModel.queryFillScaleCount(params, new ResultListener<FillingBeforeOverviewBean>() {
            @Override
            public void onNext(FillingBeforeOverviewBean objectBaseBean) {
                view.showFillingOverviewDetail(objectBaseBean);
            }

            @Override
            public void onError(String msg) {
                FillingBeforeOverviewBean fillingBeforeBean = new FillingBeforeOverviewBean();
                fillingBeforeBean.setSuccess(false);
                fillingBeforeBean.setMsg(msg);
                view.showFillingOverviewDetail(fillingBeforeBean);
            }
        });
        subscriptions.add(disposable);
    }

    public void submitInitWeight(String bottleId, String weight) {
        Map<String, String> params = new HashMap<>();
        params.put("bottleId", bottleId);
        params.put("initWeight", weight);

        // The bottle id and initial weight are sent through bindBottle. The result or error goes
        // to showFillingSaveResult.
        rx.Subscription disposable = bottleRepository.bindBottle(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult objectBaseBean) {
                view.showFillingSaveResult(objectBaseBean);
            }

            @Override
            public void onError(String msg) {
                ApiResult objectBaseBean = new ApiResult();
                objectBaseBean.setSuccess(false);
                objectBaseBean.setMsg(msg);
                view.showFillingSaveResult(objectBaseBean);
            }
        });
        subscriptions.add(disposable);
    }

}
