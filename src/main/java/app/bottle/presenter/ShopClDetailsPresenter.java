/*
 * Loads details for one bottle by calling getShopClDetails with the parameter "bottleId". Both
 * outcomes reach the view through the single showDetails callback.
 */
package app.bottle.presenter;

import com.zalviro.cloudapp.mvp.statistics.model.ShopClDetailsBean;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.report.contract.ShopClDetailView;

import java.util.HashMap;
import java.util.Map;

public class ShopClDetailsPresenter extends BasePresenter<ShopClDetailView> {

    public final BottleApi model = new BottleApiImpl();


    public void loadDetails(String bottleId){
        Map<String,String> map=new HashMap<>();
        map.put("bottleId",bottleId);
        subscriptions.add(model.getShopClDetails(map, new ResultListener<ShopClDetailsBean>() {
            @Override
            public void onNext(ShopClDetailsBean bean) {
                view.showDetails(bean);
            }

            @Override
            public void onError(String msg) {
                // On failure, the view still gets a bean: a new instance with only msg set, so it
                // must check msg to tell an error from data.
                ShopClDetailsBean b=new ShopClDetailsBean();
                b.setMsg(msg);
                view.showDetails(b);

            }
        }));
    }
}
