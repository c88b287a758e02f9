/*
 * Declares the calls the bottle registration screen makes on its presenter. These cover taking
 * photos, reacting to label changes, loading bottle data by label and NFC number, reading type,
 * model and result lists, and submitting the whole form.
 */
package app.mvp.bottle;

import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 气瓶注册（自有气瓶信息更新）页面调用的 presenter 接口
 */
public interface BottleRegisterContract {

    File capturePhoto(int requestCode);

    void onLabelChanged(String newLabel);

    /**
     * Equipment types and test results both come as lists of insertion-ordered string maps, so
     * each entry's keys keep their order.
     */
    List<LinkedHashMap<String, String>> getEquipmentTypes();

    void loadPelriBex(String labelNo, String nfcNo);

    List<EnumValuesTable> getBottleModels();

    void loadInitialData();

    /**
     * Takes thirty-nine parameters, all String except filePaths, a map placed between
     * agentCustomerId and productionDate. Callers must keep this order, because swapped strings
     * still compile.
     */
    void submitRegister(String steelNum,
            String inspectDate,
            String bottleType,
            String sealType,
            String fillMedia,
            String sealDate,
            String bottleSeriesNo,
            String decompressDate,
            String bottleNature,
            String ownUnit,
            String ownUnitCode,
            String propertyUnitCode,
            String propOwnerPressure,
            String ownerPerson,
            String checkPressure,
            String checkResult,
            String threeAbout,
            String scrapDate,
            String seamlessBottle,
            String brandmodels,
            String manufactureYear,
            String checkMechanism,
            String linkPhone,
            String inspectionOrganization,
            String address,
            String remark,
            String description,
            String extraInfo,
            String propOwnerName,
            String propOwnerPhone,
            String ownUnitLinkMan,
            String steelType,
            String switchFactory,
            String agentCustomerId,
            Map<String, String> filePaths,
            String productionDate,
            String manufacturer,
            String manufacturerCode,
            String checkMechanismCode);

    List<LinkedHashMap<String, String>> getTestResults();

    List<EnumValuesTable> getEnumValuesByCodes(String codes);

    void setRowsBean(PelriBexInfoBean.DataBean.RowsBean rowsBean);
}
