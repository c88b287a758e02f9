/*
 * Callbacks through which AllocatePoolPresenter delivers pool detail, delete-all-bottles and
 * deliver-list results; a success flag on each bean marks failure.
 */
package app.circulation.view;

import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolDetailBean;
import com.zalviro.cloudapp.mvp.main.model.entity.OrgDeliverListBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import lib.mvp.BaseView;

public interface AllocatePoolView extends BaseView {

    void onPoolDetail(AllocatePoolDetailBean bean);

    void onDeleteAllPoolBottles(StringDataBean bean);
    void onOrgDeliverList(OrgDeliverListBean orgDeliverListBean);

}
