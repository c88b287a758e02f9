/*
 * Single callback carrying an EmpListBean page. EmpListFragment2 implements it to merge pages into
 * its list.
 */
package app.main.view;

import com.zalviro.cloudapp.mvp.main.model.entity.EmpListBean;

import lib.mvp.BaseView;

public interface EmpListView extends BaseView {
    void showEmpList(EmpListBean bean);
}
