/*
 * Presenter for a ResultView that records bottle operations in the local database and submits
 * refunds. The two database methods call GasBottleDaoOpen synchronously and log and swallow any
 * exception. loadResult goes through OrderModel and reports through showResult.
 */
package app.delivery.presenter;

import com.zalviro.cloudapp.mvp.login.model.db.GasBottleDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.table.GasBottleInfoTable;

import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import mvp.view.contract.ResultView;
import com.orhanobut.logger.Logger;
import rx.Subscription;

import java.util.Map;

public class ResultPresenter extends BasePresenter<ResultView> {

    public final OrderApi orderModel = new OrderModel();

    /**
     * Fills a new GasBottleInfoTable from the arguments, storing bottleCode as the bottle standard
     * and setting success to true, and returns what insertNullData returns. Any exception is
     * logged and 0 is returned instead.
     */
    public long insertEmptyRecord(String bottleCode, String orderId, int opeType, String orderDetailId) {
        try {
            //插入GasBottleInfoTable
            GasBottleInfoTable infoTable = new GasBottleInfoTable();
            infoTable.setBottleStandard(bottleCode);
            infoTable.setOrderId(orderId);
            infoTable.setOpeTypeCode(opeType);
            infoTable.setOrderProdId(orderDetailId);
            infoTable.setSuccess(true);
            return GasBottleDaoOpen.insertNullData(infoTable);
        } catch (Exception e) {
            Logger.d("\u51fa\u9519\u4e86" + e.getMessage());
        }
        return 0;
    }

    /**
     * Reads the stored row by the argument's id and copies only enterpriseSteelNo onto it before
     * saving. If queryId yields null, the resulting NullPointerException is caught and only
     * logged.
     */
    public void updateRecord(GasBottleInfoTable bottleInfoTable) {
        try {
            //根据id获取一条数据
            GasBottleInfoTable gasBottleInfoTable = GasBottleDaoOpen.queryId(bottleInfoTable.getId());
            gasBottleInfoTable.setEnterpriseSteelNo(bottleInfoTable.getEnterpriseSteelNo());
            GasBottleDaoOpen.updateNullData(gasBottleInfoTable);
            Logger.d("\u66f4\u65b0\u4e862");
        } catch (Exception e) {
            Logger.d("\u51fa\u9519\u4e86" + e.getMessage());
        }
    }

    /**
     * Sends a refund request with the caller's params. Failures become an ApiResult with false and
     * share showResult with replies.
     */
    public void loadResult(Map<String, String> params) {
        Subscription disposable = orderModel.refundOrder(params, new ResultListener<ApiResult>() {

            @Override
            public void onNext(ApiResult bean) {
                view.showResult(bean);
            }

            @Override
            public void onError(String msg) {
                ApiResult bean = new ApiResult(msg, false);
                view.showResult(bean);
            }
        });
        subscriptions.add(disposable);
    }
}
