/*
 * Presenter for a bottle problem screen. It turns the screen's filter labels into request codes,
 * looks up a label code for a scanned bottle through BottleApi, and pages problem records through
 * GasModel, handing every result to BottleProblemView. Each request's Subscription is added to the
 * inherited subscriptions collection. Failures never reach the view through a separate callback:
 * each is wrapped in a bean with success false and the error message, so the view reads both
 * outcomes through one method.
 */
package app.bottle.problem;

import com.zalviro.cloudapp.mvp.distribution2task.model.entity.BottleProblemRecordsBean;
import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.scan.model.LabelCodeBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.view.BottleProblemView;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class BottleProblemPresenter extends BasePresenter<BottleProblemView> {
    public final BottleApi repository;
    public GasModel gasModel;

    public BottleProblemPresenter() {
        repository = new BottleApiImpl();
        gasModel = new GasModel();
    }

    // Maps a bottle state label to its code, "-1" if the label is unknown
    public String bottleStateCode(String state) {
        switch (state) {
            case "正常瓶":
                return "1";
            case "漏气瓶":
                return "61";
            case "读码异常":
                return "64";
            case "无码瓶":
                return "65";
            default:
                return "-1";
        }
    }

    /**
     * Maps a deal status label to its code. "-1" means no filter, and loadProblemRecords leaves
     * that parameter out. A null label throws NullPointerException from the string switch.
     */
    public String dealStatusCode(String status) {
        switch (status) {
            case "未处理":
                return "0";
            case "已处理":
                return "1";
            default:
                return "-1";
        }
    }

    /**
     * Sends the bottle number as qrCode and shows the matching label code, or a failed bean
     * carrying the error message.
     */
    public void queryLabelCode(String bottleNumber) {
        Map<String, String> param = new HashMap<>();
        param.put("qrCode", bottleNumber);
        Subscription disposable = repository.getLabelCodeByBottle(param, new ResultListener<LabelCodeBean>() {
            @Override
            public void onNext(LabelCodeBean labelCodeBean) {
                view.showLabelCode(labelCodeBean);
            }

            @Override
            public void onError(String msg) {
                LabelCodeBean bean = new LabelCodeBean();
                bean.setMsg(msg);
                bean.setSuccess(false);
                view.showLabelCode(bean);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Builds the query from the filters, skipping any "-1" code or empty label number, with a
     * fixed page size of 10. For example, page 2 with state "61" and deal "-1" sends errCode=61,
     * pageNumber=2, pageSize=10.
     */
    public void loadProblemRecords(String labelNumber, String bottleProblemStatus, String dealStatus, int page) {
        Map<String, String> param = new HashMap<>();
        if (!"-1".equalsIgnoreCase(bottleProblemStatus))
            param.put("errCode", String.valueOf(bottleProblemStatus));
        if (!"-1".equalsIgnoreCase(dealStatus))
            param.put("dealStatus", String.valueOf(dealStatus));
        if (!"".equalsIgnoreCase(labelNumber))
            param.put("lableNo", String.valueOf(labelNumber));
        param.put("pageNumber", String.valueOf(page));
        param.put("pageSize", String.valueOf(10));
        Subscription disposable = gasModel.readBottleProblemRecord(param, new ResultListener<BottleProblemRecordsBean>() {
            @Override
            public void onNext(BottleProblemRecordsBean records) {
                view.showProblemRecords(records);
            }

            @Override
            public void onError(String msg) {
                BottleProblemRecordsBean bean = new BottleProblemRecordsBean();
                bean.setSuccess(false);
                bean.setMsg(msg);
                view.showProblemRecords(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
