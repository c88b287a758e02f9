/*
 * Callbacks for the empty-cylinder screen: the loaded detail, and the submit result, which arrives
 * as a StringDataBean.
 */
package app.common.contract;

import com.zalviro.cloudapp.mvp.circulation.model.ClEmptyBottleDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import lib.mvp.BaseView;

public interface ClEmptyBottleView extends BaseView {
    void onDetailLoaded(ClEmptyBottleDetailBean bean);

    void onSubmitResult(StringDataBean bean);
}
