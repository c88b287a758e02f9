/*
 * Turns a scanned delivery string into a request: submitDeliver splits it into a token and order
 * ids, sends both through OrderModel.scanSetterOrder, and hands the parsed result or the error
 * text to the attached DeliverView.
 */
package app.scan.presenter;

import com.zalviro.cloudapp.mvp.scan.model.StringDataListBean;

import app.api.OrderApi;
import app.api.impl.OrderModel;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.scan.view.DeliverView;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class DeliverPresenter extends BasePresenter<DeliverView> {
    public final OrderApi deliverModel = new OrderModel();

    public void submitDeliver(String result) {
        StringBuilder stringBuilder = new StringBuilder(result);
        // The token is the text before the first semicolon; with no semicolon, indexOf gives -1
        // and substring throws StringIndexOutOfBoundsException.
        String deliverToken = stringBuilder.substring(0, stringBuilder.indexOf(";"));
        // Deleting through the first semicolon leaves the rest as orderIds, later semicolons
        // included: "t9;101,102" gives token "t9" and orderIds "101,102".
        stringBuilder.delete(0, stringBuilder.indexOf(";") + 1);
        Map<String, String> map = new HashMap<>(2);
        map.put("orderIds", stringBuilder.toString());
        map.put("deliverToken", deliverToken);
        Subscription disposable = deliverModel
                .scanSetterOrder(map, new ResultListener<StringDataListBean>() {
                    @Override
                    public void onNext(StringDataListBean backModel) {
                        view.showDeliverResult(backModel);
                    }

                    @Override
                    public void onError(String e) {
                        view.showDeliverError(e);
                    }
                });
        subscriptions.add(disposable);
    }
}
