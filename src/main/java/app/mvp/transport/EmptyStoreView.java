/*
 * View side of EmptyStoreContract: receives initView2 and the loaded store bottle details.
 */
package app.mvp.transport;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyStoreBottleDetailBean;
import lib.mvp.BaseView;

public interface EmptyStoreView extends BaseView {
    void initView2();

    void onStoreBottlesLoaded(ClEmptyStoreBottleDetailBean bean);
}
