/*
 * Callbacks for pool operations: add, remove and update each return a StringDataBean plus one
 * extra string value, while onAllocatePool delivers an AllocatePoolBean.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface PoolOperationView extends BaseView {

    void onAddBottles(StringDataBean stringDataBean, String poolNumber);
    void onRemoveBottles(StringDataBean stringDataBean, String returnEmpId);
    void onUpdateBottles(StringDataBean stringDataBean, String userCode);

    void onAllocatePool(AllocatePoolBean allocatePoolBean);
}
