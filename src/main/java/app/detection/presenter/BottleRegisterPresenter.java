/*
 * Backs the bottle registration screen: it loads lookup data (convenience config, manufacturers,
 * agent customers, and bottle info by label), builds option lists from string resources and the
 * enum table, starts the camera for photos, and submits the registration as a multipart form.
 * Every remote call follows one pattern: the repository gets a parameter map and a ResultListener,
 * and success and failure both reach the same view callback. A failure arrives as a new bean with
 * success false and the error as its message, and each Subscription joins the inherited
 * subscriptions. The bottle found by label must be stored with setRowsBean before submitRegister,
 * because putRegisterParams copies most bottle fields from it.
 */
package app.detection.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.detection.activity.ProprietaryUpdateActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.AgentCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleConvenienceCfgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.api.BottleApi;
import app.api.ManufacturerApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.SettingPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.db.EnumValueDb;
import app.image.CompressHelper;
import app.mvp.bottle.BottleRegisterContract;
import app.mvp.bottle.BottleRegisterView;
import app.util.ImageUtil;
import app.util.StorageUtil;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BottleRegisterPresenter extends BasePresenter<BottleRegisterView> implements BottleRegisterContract {

    /**
     * Bottle record that submitRegister and putRegisterParams read many fields from; it is null
     * until setRowsBean runs, and being public it can also be assigned directly.
     */
    public PelriBexInfoBean.DataBean.RowsBean rowsBean;
    /**
     * Each presenter instance builds its own repositories; manufacturer lookups use
     * manufacturerRepository and all other remote calls use bottleRepository.
     */
    public final ManufacturerApi manufacturerRepository = new SettingPresenter();
    public final BottleApi bottleRepository = new BottleApiImpl();

    /**
     * Starts the camera writing to a new millisecond-named JPEG and returns that file, so the
     * caller can read the photo when the result for requestCode comes back. It returns null
     * without starting anything when no activity handles ACTION_IMAGE_CAPTURE. The view's context
     * is cast to ProprietaryUpdateActivity in both branches, so it must be one.
     */
    @Override
    public File capturePhoto(int requestCode) {
        File captureFile;
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                captureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                Uri imageUri = FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".fileProvider", captureFile);
                ImageUtil.startCamera((ProprietaryUpdateActivity) view.getContext(), imageUri, requestCode);
            } else {
                // Older versions accept a plain file Uri; these photos go into a bottleRegister
                // folder that is created on first use.
                captureFile = new File(Environment.getExternalStorageDirectory() + "/bottleRegister");
                if (!captureFile.exists())
                    captureFile.mkdirs();
                captureFile = new File(captureFile, System.currentTimeMillis() + ".jpg");
                Uri imageUri = Uri.fromFile(captureFile);
                ImageUtil.startCamera((ProprietaryUpdateActivity) view.getContext(), imageUri, requestCode);
            }
        } else
            return null;
        return captureFile;
    }

    @Override
    public void onLabelChanged(String newLabel) {

    }

    /**
     * Compresses the local image to fit within 720x960 at JPEG quality 80, writes it under a
     * millisecond name in the register directory, and adds it to params as an image/jpeg part; an
     * empty path adds nothing.
     */
    public final void addImagePart(LinkedHashMap<String, RequestBody> params, String keyName, String filePath) {
        File originalFile = new File(filePath);
        if (!"".equals(originalFile.getPath())) {
            CompressHelper.Builder builder = new CompressHelper.Builder(view.getContext());
            builder.setMaxWidth(720f);
            builder.setMaxHeight(960f);
            builder.setQuality(80);
            builder.setFileName(System.currentTimeMillis() + "");
            builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
            builder.setDestinationDirectoryPath(StorageUtil.getRegisterDir().getAbsolutePath());
            File compressedFile = builder.build().compressToFile(originalFile);

            // The key closes the quoted part name and appends a filename attribute, which carries
            // the original file name into the part header: key frontImg with file /storage/x/1.jpg
            // gives frontImg"; filename="1.jpg. The body is the compressed file, while the name
            // stays the original one.
            params.put(keyName + "\"; filename=\"" + originalFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), compressedFile));
        }
    }

    /**
     * Requests the convenience settings for the OrgSession organization code and passes the bean
     * to onConvenienceCfgLoaded; since failures arrive through the same callback, the view tells
     * the outcomes apart only by the success flag.
     */
    public final void loadConvenienceConfig() {
        Map<String, String> param = new HashMap<>();
        param.put("orgCode", OrgSession.getOrgCode());
        Subscription subscription = bottleRepository.getConvenienceConfig(param,
                new ResultListener<BottleConvenienceCfgBean>() {
                    @Override
                    public void onNext(BottleConvenienceCfgBean bean) {
                        ((BottleRegisterView) view).onConvenienceCfgLoaded(bean);
                    }

                    @Override
                    public void onError(String error) {
                        BottleConvenienceCfgBean bean = new BottleConvenienceCfgBean();
                        bean.setSuccess(false);
                        bean.setMsg(error);
                        ((BottleRegisterView) view).onConvenienceCfgLoaded(bean);
                    }
                });
        // Kept in the inherited subscriptions together with the presenter's other requests.
        subscriptions.add(subscription);
    }

    @Override
    public List<LinkedHashMap<String, String>> getEquipmentTypes() {
        String[] strings = view.getContext().getResources().getStringArray(R.array.equipmentTypeArray);
        List<LinkedHashMap<String, String>> recordList = new ArrayList<>();
        for (String s : strings) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>(2);
            map.put("equipmentType", s);
            recordList.add(map);
        }
        return recordList;
    }

    public PelriBexInfoBean.DataBean.RowsBean getRowsBean() {
        return rowsBean;
    }

    /**
     * Sends an empty parameter map, so no filter goes out from here; results and failures both go
     * to onAgentCustomersLoaded.
     */
    public final void loadAgentCustomers() {
        HashMap<String, String> params = new HashMap<>();
        Subscription subscription = bottleRepository.getAgentCustomer(params,
                new ResultListener<AgentCustomerBean>() {
                    @Override
                    public void onNext(AgentCustomerBean bean) {
                        ((BottleRegisterView) view).onAgentCustomersLoaded(bean);
                    }

                    @Override
                    public void onError(String error) {
                        AgentCustomerBean bean = new AgentCustomerBean();
                        bean.setMsg(error);
                        bean.setSuccess(false);
                        ((BottleRegisterView) view).onAgentCustomersLoaded(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Passes null instead of a parameter map; both outcomes go to onManufacturersLoaded.
     */
    public final void loadManufacturers() {
        Subscription subscription = manufacturerRepository.getManufacturerDetail(null,
                new ResultListener<ManufacturersBean>() {
                    @Override
                    public void onNext(ManufacturersBean bean) {
                        ((BottleRegisterView) view).onManufacturersLoaded(bean);
                    }

                    @Override
                    public void onError(String error) {
                        ManufacturersBean bean = new ManufacturersBean();
                        bean.setMsg(error);
                        bean.setSuccess(false);
                        ((BottleRegisterView) view).onManufacturersLoaded(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void loadPelriBex(String labelNo, String nfcNo) {
        HashMap<String, String> param = new HashMap<>();
        if (TextUtils.isEmpty(labelNo))
            return;
        param.put("labelno", labelNo);
        param.put("appmodule", "34");

        Subscription subscription = bottleRepository.getPelriBexStatus(param,
                new ResultListener<PelriBexInfoBean>() {
                    @Override
                    public void onNext(PelriBexInfoBean bean) {
                        ((BottleRegisterView) view).onBottleInfoLoaded(bean);
                    }

                    @Override
                    public void onError(String error) {
                        PelriBexInfoBean bean = new PelriBexInfoBean();
                        bean.setSuccess(false);
                        bean.setMsg(error);
                        ((BottleRegisterView) view).onBottleInfoLoaded(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public List<EnumValuesTable> getBottleModels() {
        List<EnumValuesTable> tmpList = EnumValueDb.findSortedByTypeCode("bottlemodel");
        List<EnumValuesTable> modelList = new ArrayList<>();
        if (OrgSession.isValidSwitchOrgCode()) {
            for (int i = 0; i < tmpList.size(); i++) {
                EnumValuesTable enumValues = tmpList.get(i);
                if (!enumValues.getEnumerVaName().contains("港")) {
                    modelList.add(enumValues);
                }
            }
        } else {
            modelList.addAll(tmpList);
        }

        return modelList;
    }

    @Override
    public void loadInitialData() {
        loadConvenienceConfig();
        loadManufacturers();
        loadAgentCustomers();
    }

    @Override
    public void submitRegister(String steelNum,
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
                               String checkMechanismCode) {
        LinkedHashMap<String, RequestBody> params = new LinkedHashMap<>();

        String registrantName = UserSession.getUserNickName();
        String registrantCode = UserSession.getUserCode();
        String userTypeCode = UserSession.getUserTypeCode();
        PrefsHelper prefsHelper = PrefsHelper.getInstance();

        // The organization type codes come from stored preferences under bestOrgTypeCode and
        // userOrgTypeCode, while the organization name and code come from the looked-up bottle.
        String execentOrgTypeCode = prefsHelper.getString("bestOrgTypeCode");
        String currentOrgTypeCode = prefsHelper.getString("userOrgTypeCode");
        String execentOrgName = getRowsBean().getEntOrgName();
        String currentOrgCode = getRowsBean().getOrgCode();
        String testUnit = getRowsBean().getTestUnit();
        // currentOrgName is sent as an empty text part.
        String currentOrgName = "";

        params.put("registrantName", FormatUtil.toPlainTextBody(registrantName));
        params.put("registrantCode", FormatUtil.toPlainTextBody(registrantCode));
        params.put("userTypeCode", FormatUtil.toPlainTextBody(userTypeCode));

        // Arguments are matched to putRegisterParams by position, so reordering either parameter
        // list changes which value is sent under which key.
        putRegisterParams(steelNum, bottleNature, ownUnit, propOwnerPressure, checkPressure, threeAbout, inspectionOrganization,
                params, execentOrgTypeCode, execentOrgName, currentOrgCode, currentOrgTypeCode, currentOrgName,
                agentCustomerId, manufacturerCode, checkMechanismCode);
        StringBuilder filePathBuilder = new StringBuilder();
        // Splits the values by location. Paths containing /storage/ are local files, compressed
        // and attached under their map key; anything else counts as an already stored path and is
        // collected for oldFilePath. Empty values are skipped. For example, front a/1.jpg, back
        // /storage/emulated/0/2.jpg and side a/3.jpg, iterated in that order, attach back and give
        // oldFilePath a/1.jpg,a/3.jpg.
        for (String fileNameKey : filePaths.keySet()) {
            String filePath = filePaths.get(fileNameKey);
            if (!TextUtils.isEmpty(filePath)) {
                if (!filePath.contains("/storage/")) {
                    filePathBuilder.append(filePath).append(",");
                } else {
                    addImagePart(params, fileNameKey, filePath);
                }
            }
        }
        // Drops the trailing comma left by the loop. With no stored paths the builder is empty and
        // lastIndexOf would return -1, which would make delete throw; the guard skips the delete,
        // and oldFilePath is then sent as an empty part.
        if (!"".equalsIgnoreCase(filePathBuilder.toString()))
            filePathBuilder.delete(filePathBuilder.lastIndexOf(","), filePathBuilder.length());
        params.put("oldFilePath", FormatUtil.toPlainTextBody(filePathBuilder.toString()));

        params.put("propOwnerName", FormatUtil.toPlainTextBody(propOwnerName));
        params.put("propOwnerPhone", FormatUtil.toPlainTextBody(propOwnerPhone));

        // switchFactory and steelType are left out of the form entirely when empty, rather than
        // sent blank.
        if (!TextUtils.isEmpty(switchFactory)) {
            params.put("switchFactory", FormatUtil.toPlainTextBody(switchFactory));
        }
        if (!TextUtils.isEmpty(steelType)) {
            params.put("steelType", FormatUtil.toPlainTextBody(steelType));
        }

        Subscription subscription = bottleRepository.uploadBottleFile(params,
                new ResultListener<ApiResult>() {
                    @Override
                    public void onNext(ApiResult result) {
                        ((BottleRegisterView) view).onBottleSaved(result);
                    }

                    @Override
                    public void onError(String error) {
                        ApiResult result = new ApiResult();
                        result.setMsg(error);
                        result.setSuccess(false);
                        ((BottleRegisterView) view).onBottleSaved(result);
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public List<LinkedHashMap<String, String>> getTestResults() {
        String[] strings = view.getContext().getResources().getStringArray(R.array.bottle_test_result);
        List<LinkedHashMap<String, String>> recordList = new ArrayList<>();
        for (String s : strings) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>(3);
            map.put("testResult", s);
            recordList.add(map);
        }
        return recordList;
    }

    /**
     * Unsorted bottlestandard enum rows; getEnumValuesByCodes filters this list.
     */
    public final List<EnumValuesTable> getBottleStandards() {
        return EnumValueDb.findByTypeCode("bottlestandard");
    }

    /**
     * Adds the token, the organization fields and the bottle fields copied from rowsBean to
     * params, each as a plain-text part. The nested enum objects on the bottle (model, standard,
     * sbType, jarType, jarMedia, testResult and useStatus) are dereferenced for their value codes.
     * Each of them must therefore be non-null, or a NullPointerException is thrown before any
     * upload starts.
     */
    public final void putRegisterParams(String steelnum,
                                        String bottleNature,
                                        String ownUnit,
                                        String workPressure,
                                        String testPressure,
                                        String deadlineDate,
                                        String scrapDate,
                                        LinkedHashMap<String, RequestBody> params,
                                        String execentOrgTypeCode,
                                        String execentOrgName,
                                        String currentOrgCode,
                                        String currentOrgTypeCode,
                                        String currentOrgName,
                                        String agentCustomerId,
                                        String manufacturerCode,
                                        String testUnitCode) {
        params.put("token", FormatUtil.toPlainTextBody(UserSession.getToken()));

        PelriBexInfoBean.DataBean.RowsBean data = getRowsBean();
        params.put("manufacturer", FormatUtil.toPlainTextBody(data.getManufacturer()));
        params.put("productionDate", FormatUtil.toPlainTextBody(data.getProductionDate()));

        // orgCode and currentOrgCode both carry currentOrgCode, which submitRegister takes from
        // rowsBean; orgName and orgTypeCode carry the execent values.
        params.put("orgCode", FormatUtil.toPlainTextBody(currentOrgCode));
        params.put("currentOrgCode", FormatUtil.toPlainTextBody(currentOrgCode));
        params.put("currentOrgTypeCode", FormatUtil.toPlainTextBody(currentOrgTypeCode));
        params.put("currentOrgName", FormatUtil.toPlainTextBody(currentOrgName));
        params.put("orgName", FormatUtil.toPlainTextBody(execentOrgName));
        params.put("orgTypeCode", FormatUtil.toPlainTextBody(execentOrgTypeCode));

        params.put("bottleNo", FormatUtil.toPlainTextBody(data.getBottleNo()));
        params.put("enterpriseSteelNo", FormatUtil.toPlainTextBody(data.getEnterpriseSteelNo()));
        params.put("bottleModel", FormatUtil.toPlainTextBody(data.getModel().getValueCode()));
        params.put("bottleStandard", FormatUtil.toPlainTextBody(data.getStandard().getValueCode()));
        params.put("initWeight", FormatUtil.toPlainTextBody(data.getInitWeight()));

        // The value passed as steelnum is sent under the key nfcNo.
        params.put("nfcNo", FormatUtil.toPlainTextBody(steelnum));
        params.put("bottleNature", FormatUtil.toPlainTextBody(bottleNature));
        if ("0".equalsIgnoreCase(bottleNature)) {
        }
        // ownunit is added only when non-empty, and agentCustomerId only together with it, so an
        // agent customer id given without an owning unit is not sent.
        if (!TextUtils.isEmpty(ownUnit)) {
            params.put("ownunit", FormatUtil.toPlainTextBody(ownUnit));
            if (!TextUtils.isEmpty(agentCustomerId)) {
                params.put("agentCustomerId", FormatUtil.toPlainTextBody(agentCustomerId));
            }
        }
        params.put("threebitcode", FormatUtil.toPlainTextBody(data.getThreeBitCode()));
        params.put("superunit", FormatUtil.toPlainTextBody(data.getSuperUnit()));
        params.put("sbtype", FormatUtil.toPlainTextBody(data.getSbType().getValueCode()));
        params.put("jartype", FormatUtil.toPlainTextBody(data.getJarType().getValueCode()));
        params.put("jarmedia", FormatUtil.toPlainTextBody(data.getJarMedia().getValueCode()));
        //工作压力
        params.put("workpressure", FormatUtil.toPlainTextBody(workPressure));
        //检测压力
        params.put("testpressure", FormatUtil.toPlainTextBody(testPressure));

        params.put("dimension", FormatUtil.toPlainTextBody(data.getDimension()));
        params.put("designthickness", FormatUtil.toPlainTextBody(data.getDesignthickness()));
        params.put("uselimit", FormatUtil.toPlainTextBody(data.getUseLimit()));
        params.put("lastusedate", FormatUtil.toPlainTextBody(data.getLastUseDate()));
        params.put("testcycle", FormatUtil.toPlainTextBody(getRowsBean().getTestCycle()));
        params.put("lasttesttime", FormatUtil.toPlainTextBody(getRowsBean().getLastTestTime()));
        params.put("testresult", FormatUtil.toPlainTextBody(data.getTestResult().getValueCode()));
        params.put("testunit", FormatUtil.toPlainTextBody(data.getTestUnit()));
        params.put("nexttesttime", FormatUtil.toPlainTextBody(data.getNextTestTime()));
        params.put("invalidtime", FormatUtil.toPlainTextBody(data.getInvalidTime()));

        params.put("usestatus", FormatUtil.toPlainTextBody(data.getUseStatus().getValueCode()));
        params.put("fillingcode", FormatUtil.toPlainTextBody(data.getFillingCode()));
        params.put("labelNo", FormatUtil.toPlainTextBody(data.getLableNo()));

        params.put("bottleId", FormatUtil.toPlainTextBody(data.getBottleId()));
        params.put("manufacturercode", FormatUtil.toPlainTextBody(manufacturerCode));
        params.put("testunitcode", FormatUtil.toPlainTextBody(testUnitCode));
        Log.e("lxx", "manufacturerCode=: " + manufacturerCode + "  testMechanismCode= " + testUnitCode);
        Log.d("lxx", "接口请求：截止日期= " + deadlineDate + "  报废日期= " + scrapDate);
    }

    @Override
    public List<EnumValuesTable> getEnumValuesByCodes(String codes) {
        List<EnumValuesTable> values = new ArrayList<>();
        List<String> codeList = Arrays.asList(codes.split(";"));
        for (EnumValuesTable enumValues : getBottleStandards()) {
            if (codeList.contains(enumValues.getValueCode()))
                values.add(enumValues);
        }
        return values;
    }

    @Override
    public void setRowsBean(PelriBexInfoBean.DataBean.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }
}
