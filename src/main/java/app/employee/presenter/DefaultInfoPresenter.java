/*
 * Deletes a saved default entry from one of two local DAO tables, chosen by deleteType.
 * setDeleteType has to be called before deleteDefaultInfo. With the default value 0, or any value
 * other than 1 or 2, nothing is deleted.
 */
package app.employee.presenter;

import com.zalviro.cloudapp.mvp.login.model.db.ManufacturerTableDaoOpen;
import com.zalviro.cloudapp.mvp.login.model.db.TestingStationTableDaoOpen;
import com.zalviro.cloudapp.mvp.my.model.entity.DefaultInfoBean;

import app.base.BasePresenter;
import lib.mvp.BaseView;

public class DefaultInfoPresenter extends BasePresenter<BaseView>{

  // 1 deletes a manufacturer, 2 a testing station
  public int deleteType = 0;

  public void deleteDefaultInfo(DefaultInfoBean item) {
    switch (deleteType) {
      case 1:
        ManufacturerTableDaoOpen.deleteManufacture(item);
        break;
      case 2:
        TestingStationTableDaoOpen.deleteTestingStation(item);
        break;
    }
  }

  public void setDeleteType(int deleteType) {
    this.deleteType = deleteType;
  }
}
