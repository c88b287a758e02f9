/*
 * Presenter for the gas cylinder registration screen. It looks up a cylinder by NFC number and
 * label, loads picker data from local enum tables and string resources, and builds and sends the
 * multipart registration form. Each network call goes through bottleRepo or manufacturerRepo, and
 * the returned Subscription is added to the inherited subscriptions collection. Results are pushed
 * to the ManufacturerView. A scan normally runs loadNfcNo, whose label then feeds loadPelriBex. On
 * submit, submitBottle uses fillSubmitParams for the text parts and putImagePart for compressed
 * local photos. After a successful upload, removeStoragePhotos deletes the matching media-store
 * entries.
 */
package app.bottle.register.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.api.BottleApi;
import app.api.ManufacturerApi;
import app.api.impl.BottleApiImpl;
import app.api.impl.SettingPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.image.CompressHelper;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;
import app.db.EnumValueDb;
import app.main.view.ManufacturerView;
import app.util.ImageUtil;
import app.util.StorageUtil;
import app.util.ToastUtils;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;
import com.zalviro.cloudapp.mvp.main.model.entity.AgentCustomerBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleConvenienceCfgBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.NfcNoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import rx.Subscription;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BottleRegisterPresenter extends BasePresenter<ManufacturerView> {
    /**
     * Used only by loadManufacturers. A SettingPresenter instance serves here as the
     * ManufacturerApi implementation.
     */
    public final ManufacturerApi manufacturerRepo=new SettingPresenter();
    /**
     * Serves every other remote call in this presenter: the NFC lookup, label status, agent
     * customers, convenience config, simple label and the final upload.
     */
    public final BottleApi bottleRepo=new BottleApiImpl();

    /**
     * Read only in submitBottle, under the keys "bestOrgTypeCode", "userOrgTypeCode",
     * "currentOrgName" and "threeCode".
     */
    public PrefsHelper preferences = new PrefsHelper();


    /**
     * Resolves an NFC chip number to its label number on the server. It does nothing when the
     * response has no data, and forwards request errors to showManufacturerError.
     */
    public void loadNfcNo(String nfcNo){
        Map<String ,String> params=new HashMap<>();
        params.put("nfcNo",nfcNo);
        final Subscription disposable=bottleRepo.getNfcNo(params, new ResultListener<NfcNoBean>() {
            @Override
            public void onNext(NfcNoBean data) {
                if (data.getData()!=null){
                    // The label from the NFC lookup starts the detailed status query. The original
                    // nfcNo is passed along so loadPelriBex can return both values to the view
                    // when the label is unknown.
                    loadPelriBex(data.getData().getLableno(),nfcNo);
                    view.showManagerMessage(data.getData().getLableno());
                }
            }

            @Override
            public void onError(String msg) {
                view.showManufacturerError(msg);
            }
        });

        // Keeping the subscription in the inherited collection ties the request to the presenter's
        // subscription bookkeeping.
        subscriptions.add(disposable);

    }


    /**
     * Queries the server status of a label and chooses one of three view outcomes.
     * showManagerResult(labelNo, nfcNo) means a fresh registration. showManagerLabelRow(rows)
     * means an existing record to edit. A message starting with "-1:" means the edit is rejected.
     */
    public void loadPelriBex(final String labelNo, final String nfcNo) {
        final HashMap<String, String> params = new HashMap<>();
        // An empty or null label returns before any request is made, so the view gets no callback
        // at all in that case.
        if (TextUtils.isEmpty(labelNo)) {
            return;
        }
        params.put("labelno", labelNo);
        // Sent as the constant "0" on every call from this presenter.
        params.put("appmodule", "0");
        final Subscription disposable = bottleRepo.getPelriBexStatus(params, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean data) {
                // The response can arrive after the view has detached, so the callback exits early
                // rather than dereferencing a null view.
                if (view == null) {
                    return;
                }
                if (data.getData() != null) {
                        PelriBexInfoBean.DataBean dataBean = data.getData();
                        if (dataBean.getRows() != null) {
                            // An empty label in the returned row means the server has no record
                            // for this tag, so the screen is told to start a new registration with
                            // the scanned values.
                            if (dataBean.getRows().getLableNo() == null || TextUtils.equals("", dataBean.getRows().getLableNo())) {
                                view.showManagerResult(labelNo, nfcNo);
                            } else {
                                PelriBexInfoBean.DataBean.RowsBean rows = dataBean.getRows();
                                // The scanned label is written into the row as its QR code before
                                // the row is handed to the view.
                                rows.setQrCode(labelNo);
                                if (view != null) {
                                    // A record whose auditor org differs from the current switch
                                    // org is rejected with a "-1:" message and an empty second
                                    // argument. A null auditor org code is not rejected and falls
                                    // through to showManagerLabelRow.
                                    if (rows.getAuditorOrgCode() != null && !rows.getAuditorOrgCode().equals(OrgSession.getSwitchOrgCode())) {
                                        view.showManagerResult("-1:不能修改非本站录入的气瓶", "");
                                        return;
                                    }
                                    view.showManagerLabelRow(rows);
                                }
                            }
                        }
                } else {
                    ToastUtils.show("3");
                    if (view != null) {
                        view.showManagerResult(labelNo, nfcNo);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show("4" + msg);
                if (view != null) {
                    // Server errors carrying the "-1:" prefix are passed to the view unchanged,
                    // like the local rejection above. Any other error falls back to treating the
                    // label as new.
                    if (msg.contains("-1:")) {
                        view.showManagerResult(msg, "");
                    } else {
                        view.showManagerResult(labelNo, nfcNo);
                    }
                }
            }
        });
        subscriptions.add(disposable);
    }



    /**
     * Starts the camera app and returns the file the photo will be written to, named by the
     * current millisecond time, e.g. 1700000000000.jpg, inside the register directory. It returns
     * null when no activity can handle ACTION_IMAGE_CAPTURE. The view's context must be a
     * GasBottleRegisterActivity, or the cast throws. The caller keeps the returned file to read
     * the photo after the activity result for requestCode.
     */
    public File takePhoto(final int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 解析能够响应指定Intent的Activity
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            File imageFile;
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0版本以上，不能使用Uri.fromFile(File file)或file.getAbsolutePath()获取文件Uri
                // 应该通过FileProvider.getUriForFile(Context context,String authority,File file)获取文件Uri
                imageFile = new File(StorageUtil.getRegisterDir().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                // The authority is the package name plus ".fileProvider", so it has to match the
                // provider declared for this app. Otherwise getUriForFile throws.
                uri = FileProvider.getUriForFile(view.getContext(),
                        view.getContext().getPackageName() + ".fileProvider", imageFile);
                ImageUtil.startCamera((GasBottleRegisterActivity) view.getContext(),uri,requestCode);
            } else {// 7.0版本以下直接使用文件Uri
                File dir = StorageUtil.getRegisterDir();
                // On older releases the directory is created here before a plain file Uri is
                // handed to the camera.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
                uri = Uri.fromFile(imageFile);
                ImageUtil.startCamera((GasBottleRegisterActivity) view.getContext(),uri,requestCode);
            }
            return imageFile;
        }
        return null;
    }

    /*
     * 获取气瓶类型
     */
    public List<LinkedHashMap<String, String>> getEquipmentTypes() {
        // Each string in equipmentTypeArray becomes a one-entry map keyed "equipmentType", keeping
        // resource order.
        String[] equipmentTypes = view.getContext().getResources().getStringArray(R.array.equipmentTypeArray);
        final List<LinkedHashMap<String, String>> typeLists = new ArrayList<>();
        for (String equipmentType : equipmentTypes) {
            final LinkedHashMap<String, String> typeMap = new LinkedHashMap<>(2);
            typeMap.put("equipmentType", equipmentType);
            typeLists.add(typeMap);
        }
        return typeLists;
    }

    /*
        bottlemodel 气瓶型号
     */
    public List<EnumValuesTable> getBottleModels() {
        // Uses the sorted lookup for type code "bottlemodel", while getBottleStandards uses the
        // unsorted one.
        List<EnumValuesTable> bottomModels = EnumValueDb.findSortedByTypeCode("bottlemodel");
        List<EnumValuesTable> enumValuesTables = new ArrayList<EnumValuesTable>();
        // Models whose name contains "港" are dropped only when the session has a valid switch org
        // code. Otherwise every model is returned.
        if (OrgSession.isValidSwitchOrgCode()) {
            // 过滤掉名称含“港”的型号
            for (int i = 0; i < bottomModels.size(); i++) {
                EnumValuesTable enumValuesTable = bottomModels.get(i);
                if (!enumValuesTable.getEnumerVaName().contains("港")) {
                    enumValuesTables.add(enumValuesTable);
                }
            }
        } else {
            enumValuesTables.addAll(bottomModels);
        }
        return enumValuesTables;
    }

    /**
     * 验证气瓶表单
     *
     * @param manufactureDate 制造日期
     * @param bottlemold      气瓶型号
     * @param bottlestandard  气瓶规格
     * @param testresult      检测结论
     * @param testUnit        检测机构
     * @param lasttesttime    上检日期
     * @param nexttesttime    下检日期
     * @param path            图片路径
     * @return 信息
     */
    public String validateBottleForm(final String manufactureDate, final String bottlemold, final String bottlestandard
            , final String testresult, final String testUnit, final String lasttesttime, final String nexttesttime, final String path) {
        // Checks run in a fixed order, and only the first failing field's message is returned. An
        // empty string means the form passed. For example, with bottlemold "" and testresult "",
        // the result is "请选择气瓶型号". Only manufactureDate is tested for null; the other text fields
        // are compared to "", so a null passes them. path is tested only for null.
        String verifyInfo = "";
        if (manufactureDate == null || "".equals(manufactureDate)) {
            verifyInfo = "制造年月不能为空";
        } else if ("".equals(bottlemold)) {
            verifyInfo = "请选择气瓶型号";
        } else if ("".equals(bottlestandard)) {
            verifyInfo = "请选择气瓶规格";
        } else if ("".equals(testresult)) {
            verifyInfo = "请选择检测结论";
        } else if (path == null) {
            verifyInfo = "请添加气瓶图片";
        } else if ("".equals(testUnit)) {
            verifyInfo = "请输入检测机构";
        } else if ("".equals(lasttesttime)) {
            verifyInfo = "请选择上检日期";
        } else if ("".equals(nexttesttime)) {
            verifyInfo = "请选择下检日期";
        }
        return verifyInfo;
    }

    /**
     * Compresses the photo at filePath into the register directory as a JPEG of at most 720x960 at
     * quality 80. It then adds the compressed file to params as an image/jpeg part. filePath must
     * not be null, since new File(null) throws.
     */
    public final void putImagePart(final LinkedHashMap<String, RequestBody> params,
                              final String key, String filePath) {
        final File originalFlie = new File(filePath);
        // An empty filePath yields an empty File path, so nothing is added for it.
        if (!"".equals(originalFlie.getPath())) {
            CompressHelper.Builder builder = new CompressHelper.Builder(view.getContext());
            builder.setMaxWidth(720);  // 压缩后图片的宽
            builder.setMaxHeight(960); // 压缩后图片的高
            builder.setQuality(80);    // 压缩图片的质量
            builder.setFileName(System.currentTimeMillis() + "");     // 设置图片名
            builder.setCompressFormat(Bitmap.CompressFormat.JPEG);    //设置压缩后文件的格式
            builder.setDestinationDirectoryPath(StorageUtil.getRegisterDir().getAbsolutePath());// 设置图片存储路径
            File compressFile = builder.build()
                    .compressToFile(originalFlie);

            // The filename clause is placed inside the map key. Quoted as a form-data part name,
            // key "img1" with original file 123.jpg then reads name="img1"; filename="123.jpg".
            // The filename comes from the original file even though the body is the compressed
            // copy.
            params.put(key + "\"; filename=\"" + originalFlie.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), compressFile));
        }
    }

    /**
     * 删除多媒体里面对应的图片条目
     */
    public static void deleteMediaByPath(Context context, String mediaPath) {
        // LIKE with a trailing "%" matches every media row whose path starts with mediaPath. A "%"
        // or "_" inside the path also acts as a wildcard.
        String where = MediaStore.Images.Media.DATA + " like ?";
        int count = context.getContentResolver().delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            where, new String[]{mediaPath + "%"});
        // The deleted row count is used only to log success; zero matches is silent.
        if (count > 0) {
            Log.e("AAA", "媒体库更新成功！");
        }
    }

    /**
     * Removes media-store entries only for values containing "/storage/", the same test
     * submitBottle uses to tell local photos from already-uploaded paths. Values must not be null,
     * because contains would throw.
     */
    public final void removeStoragePhotos(final Map<String, String> mediaMap) {
        for (String key : mediaMap.keySet()) {
            String mediaPath = mediaMap.get(key);
            if (mediaPath.contains("/storage/")) {
                BottleRegisterPresenter.deleteMediaByPath(view.getContext(), mediaPath);
            }
        }
    }

    /**
     * Fetches the agent customer list with an empty parameter map.
     */
    public void loadAgentCustomers() {
        Map<String, String> params = new HashMap<>();
        final Subscription disposable = bottleRepo.getAgentCustomer(params, new ResultListener<AgentCustomerBean>() {
            @Override
            public void onNext(AgentCustomerBean data) {
                view.showAgentCustomer(data);
            }

            @Override
            public void onError(String msg) {
                // Errors are wrapped in a failed AgentCustomerBean carrying the message. The view
                // then handles success and failure through the single showAgentCustomer method.
                AgentCustomerBean userRegisterBean = new AgentCustomerBean();
                userRegisterBean.setMsg(msg);
                userRegisterBean.setSuccess(false);
                view.showAgentCustomer(userRegisterBean);
            }
        });
        subscriptions.add(disposable);
    }

    public void loadManufacturers() {
        // Passes null as the parameter map. Like loadAgentCustomers, it turns an error into a
        // ManufacturersBean with success false and the message.
        final Subscription disposable = manufacturerRepo.getManufacturerDetail(null, new ResultListener<ManufacturersBean>() {
            @Override
            public void onNext(ManufacturersBean data) {
                view.showManufacturers(data);
            }

            @Override
            public void onError(String msg) {
                ManufacturersBean userRegisterBean = new ManufacturersBean();
                userRegisterBean.setMsg(msg);
                userRegisterBean.setSuccess(false);
                view.showManufacturers(userRegisterBean);
            }
        });
        subscriptions.add(disposable);
    }

    /*
          bottlestandard 气瓶规格
     */
    public final List<EnumValuesTable> getBottleStandards() {
        // Also the source list for filterStandardsByCodes.
        List<EnumValuesTable> bottleStandards = EnumValueDb.findByTypeCode("bottlestandard");
        return bottleStandards;
    }

    /**
     * 加载便民信息配置
     */
    public void loadConvenienceCfg() {
        // Keyed by OrgSession.getOrgCode(), not the switch org code. Failures are reported through
        // showManufacturerError, shared with loadNfcNo.
        Map<String, String> params = new HashMap<>();
        params.put("orgCode", OrgSession.getOrgCode());
        Subscription disposable = bottleRepo.getConvenienceConfig(params, new ResultListener<BottleConvenienceCfgBean>() {
            @Override
            public void onNext(BottleConvenienceCfgBean data) {
                view.showConvenienceConfig(data);
            }

            @Override
            public void onError(String msg) {
                view.showManufacturerError(msg);
            }
        });
        subscriptions.add(disposable);
    }


    /**
     * 扫描气瓶标签
     *
     * @param labelno 标签唯一码
     * @param userCode 用户标识码
     */
    public void loadSimpleLabel(final String labelno, final String userCode) {
        // Both arguments are sent as given, with no empty check, unlike loadPelriBex.
        final Map<String, String> params = new HashMap<>();
        params.put("labelno", labelno);
        params.put("userCode", userCode);
        final Subscription disposable = bottleRepo.getSimplePelriBex(params, new ResultListener<SimplePelriBexBean>() {
            @Override
            public void onNext(SimplePelriBexBean data) {
                view.showManagerSimpleLabel(data, labelno);
            }

            @Override
            public void onError(String msg) {
                // The scanned labelno is passed to the view on both success and failure, so the
                // screen always knows which label the result belongs to.
                SimplePelriBexBean userRegisterBean = new SimplePelriBexBean();
                userRegisterBean.setSuccess(false);
                userRegisterBean.setMsg(msg);
                view.showManagerSimpleLabel(userRegisterBean, labelno);
            }
        });
        subscriptions.add(disposable);
    }


    /**
     * Converts each value to a plain-text RequestBody and puts it into params under the server's
     * field name. Several names differ from the parameter names: maxVolume goes to "initWeight",
     * capacity to "dimension", bottleParam to "usestatus" and runState to "bottleId". Token,
     * registrant name, registrant code and user type come from UserSession rather than from the
     * arguments. Because params is a LinkedHashMap, parts keep this insertion order, and a
     * repeated key replaces the earlier value.
     */
    public final void fillSubmitParams(String nfcNo, String steelType, String manufacturer, String productionDate, String registerplaceNo
            , String numBer, String bottlemold, String bottlestandard, String maxVolume, String ownerOrgType, String ownunit, String threebitcode
            , String superunit, String jarmedia, String workpressure, String capacity, String testpressure, String designthickness, String lastUseDate
            , String uselimit, String testcycle, String lasttesttime, String testResult, String testunit, String nexttesttime
            , String invalidtime, String bottleParam, String fillingcode, String labelno, String runState
            , LinkedHashMap<String, RequestBody> params, String orgCode, String orgTypeCode, String orgName
            , String currentOrgCode, String currentOrgTypeCode, String currentOrgName,
                                   String agentcustomerid,String sbtype,String jartype, String manufacturercode, String testunitcode) {
        params.put("token", FormatUtil.toPlainTextBody(UserSession.getToken()));
        //制造企业名称
        params.put("manufacturer", FormatUtil.toPlainTextBody(manufacturer));
        //制造日期
        params.put("productionDate", FormatUtil.toPlainTextBody(productionDate));
        //登记人名称
        params.put("registrantName", FormatUtil.toPlainTextBody(UserSession.getUserNickName()));
        //登记人编码
        params.put("registrantCode", FormatUtil.toPlainTextBody(UserSession.getUserCode()));
        params.put("orgCode", FormatUtil.toPlainTextBody(orgCode));
        params.put("currentOrgCode", FormatUtil.toPlainTextBody(currentOrgCode));
        params.put("currentOrgTypeCode", FormatUtil.toPlainTextBody(currentOrgTypeCode));
        params.put("currentOrgName", FormatUtil.toPlainTextBody(currentOrgName));
        params.put("userTypeCode", FormatUtil.toPlainTextBody(UserSession.getUserTypeCode()));
        params.put("orgName", FormatUtil.toPlainTextBody(orgName));
        params.put("orgTypeCode", FormatUtil.toPlainTextBody(orgTypeCode));
        //出厂归口、原编号
        params.put("bottleNo", FormatUtil.toPlainTextBody(registerplaceNo));
        //气瓶编号（企业编号）
        params.put("enterpriseSteelNo", FormatUtil.toPlainTextBody(steelType + numBer));
        //气瓶型号
        params.put("bottleModel", FormatUtil.toPlainTextBody(bottlemold));
        //气瓶规格
        params.put("bottleStandard", FormatUtil.toPlainTextBody(bottlestandard));
        params.put("initWeight", FormatUtil.toPlainTextBody(maxVolume));
        //NFC号
        params.put("nfcNo", FormatUtil.toPlainTextBody(nfcNo));
        //气瓶权属
        params.put("bottleNature", FormatUtil.toPlainTextBody(ownerOrgType));
        // 比较结果未被使用
        "0".equalsIgnoreCase(ownerOrgType);
        // The owner unit is sent only when non-empty. The agent customer id is sent only when it
        // and the owner unit are both non-empty.
        if (!TextUtils.isEmpty(ownunit)) {
            params.put("ownunit", FormatUtil.toPlainTextBody(ownunit));
            if (!TextUtils.isEmpty(agentcustomerid)){
                params.put("agentCustomerId", FormatUtil.toPlainTextBody(agentcustomerid));
            }
        }

        //三位数字代码
        params.put("threebitcode", FormatUtil.toPlainTextBody(threebitcode));
        //上级单位
        params.put("superunit", FormatUtil.toPlainTextBody(superunit));
        params.put("sbtype", FormatUtil.toPlainTextBody(sbtype));
        params.put("jartype", FormatUtil.toPlainTextBody(jartype));
        //介质
        params.put("jarmedia", FormatUtil.toPlainTextBody(jarmedia));

        //工作压力
        params.put("workpressure", FormatUtil.toPlainTextBody(workpressure));
        //水压试验压力
        params.put("testpressure", FormatUtil.toPlainTextBody(testpressure));
        //外形尺寸
        params.put("dimension", FormatUtil.toPlainTextBody(capacity));
        //设计壁厚
        params.put("designthickness", FormatUtil.toPlainTextBody(designthickness));
        //使用期限
        params.put("uselimit", FormatUtil.toPlainTextBody(uselimit));
        //最后使用日期
        params.put("lastusedate", FormatUtil.toPlainTextBody(lastUseDate));
        //检验周期
        params.put("testcycle", FormatUtil.toPlainTextBody(testcycle));
        //上一次检测日期
        params.put("lasttesttime", FormatUtil.toPlainTextBody(lasttesttime));
        //检测结论
        params.put("testresult", FormatUtil.toPlainTextBody(testResult));
        //检测机构
        params.put("testunit", FormatUtil.toPlainTextBody(testunit));
        //下一次检测日期
        params.put("nexttesttime", FormatUtil.toPlainTextBody(nexttesttime));
        //有效期
        params.put("invalidtime", FormatUtil.toPlainTextBody(invalidtime));
        params.put("usestatus", FormatUtil.toPlainTextBody(bottleParam));
        params.put("fillingcode", FormatUtil.toPlainTextBody(fillingcode));
        params.put("labelNo", FormatUtil.toPlainTextBody(labelno));
        params.put("bottleId", FormatUtil.toPlainTextBody(runState));
        params.put("manufacturercode", FormatUtil.toPlainTextBody(manufacturercode));
        params.put("testunitcode", FormatUtil.toPlainTextBody(testunitcode));
    }

    /**
     * 提交气瓶
     *
     * @param nfcNo                NFC编号
     * @param manufacturer         制造单位
     * @param manufactureDate      制造年月
     * @param serialNumber         出厂归口编号
     * @param registerplaceNo      气瓶编号
     * @param bottlemold           气瓶型号
     * @param bottlestandard       气瓶规格
     * @param volume               容积
     * @param ownerType            气瓶权属
     * @param ownerOrgCode         权属单位
     * @param superiorCode         上级单位
     * @param media                介质
     * @param pressure             工作压力
     * @param dimension            外形尺寸
     * @param testpressure         水压试验值
     * @param designthickness      设计壁厚
     * @param lastUseDate          最后使用日期
     * @param uselimit             使用期限
     * @param testcycle            检验周期
     * @param lasttesttime         最后一次检验日期
     * @param testresult           检测结论
     * @param testunit             检测机构
     * @param nexttesttime         下检日期
     * @param invalidtime          报废日期
     * @param bottleParam          使用状态
     * @param fillingcode          填充代码
     * @param labelno              气瓶标签码
     * @param bottleid             气瓶ID
     * @param propOwnerName        货主名
     * @param propOwnerPhone       货主电话
     * @param path                 图片地址
     * @param agentcustomerid            代为外检供应商
     */
    public void submitBottle(String nfcNo, String manufacturer, String manufactureDate, String serialNumber, String registerplaceNo
            , String bottlemold, String bottlestandard, String volume, String ownerType, String ownerOrgCode
            , String superiorCode, String media, String pressure, String dimension, String testpressure
            , String designthickness, String lastUseDate, String uselimit, String testcycle, String lasttesttime
            , String testresult, String testunit, String nexttesttime, String invalidtime, String bottleParam
            , String fillingcode, String labelno, String bottleid, String propOwnerName
            , String propOwnerPhone, String registerPlaceType, String equipmentType, String switchFactory,
                              String agentcustomerid, Map<String, String> path,String sbtype,String jartype,String manufacturercode,String testunitcode) {

        // Gathers org and user context from preferences and OrgSession, fills the text parts, adds
        // photos, then uploads. The argument order to fillSubmitParams is positional.
        // registerPlaceType becomes steelType, serialNumber becomes registerplaceNo,
        // registerplaceNo becomes numBer, and ownerOrgCode becomes ownunit.
        final LinkedHashMap<String, RequestBody> params = new LinkedHashMap<>();
        String orgTypeCode = preferences.getString("bestOrgTypeCode");
        String orgName = OrgSession.getOrgName();
        // The switch org code becomes "currentOrgCode", while OrgSession.getOrgCode() is passed as
        // "orgCode".
        String orgCode = OrgSession.getSwitchOrgCode();
        String currentOrgTypeCode = preferences.getString("userOrgTypeCode");
        String currentOrgName = preferences.getString("currentOrgName");
        String threebitcode = preferences.getString("threeCode");
        fillSubmitParams(nfcNo, registerPlaceType, manufacturer, manufactureDate, serialNumber, registerplaceNo
            , bottlemold, bottlestandard, volume, ownerType, ownerOrgCode, threebitcode
            , superiorCode, media, pressure, dimension, testpressure, designthickness, lastUseDate
            , uselimit, testcycle, lasttesttime, testresult, testunit, nexttesttime
            , invalidtime, bottleParam, fillingcode, labelno, bottleid
            , params, OrgSession.getOrgCode(), orgTypeCode, orgName
            , orgCode, currentOrgTypeCode, currentOrgName,agentcustomerid,sbtype,jartype,manufacturercode,testunitcode);
        // 已上传的图片路径拼接提交，本地图片压缩后作为文件上传
        final StringBuilder images = new StringBuilder();
        // Paths without "/storage/" are treated as already on the server and joined into one
        // string. Local paths are compressed and attached as file parts under their map key. The
        // order follows the map's iteration order.
        for (String key : path.keySet()) {
            final String filePath = path.get(key);
            if (!filePath.contains("/storage/")) {
                images.append(filePath);
                images.append(",");
            } else {
                putImagePart(params, key, filePath);
            }
        }
        if (!"".equalsIgnoreCase(images.toString())) {
            // Strips the single trailing comma. For example, {a:"img/1.jpg",
            // b:"/storage/emulated/0/x.jpg", c:"img/2.jpg"} sends "img/1.jpg,img/2.jpg" as
            // oldFilePath and uploads only b as a file. With no remote paths the builder is empty
            // and this step is skipped.
            images.delete(images.lastIndexOf(","), images.length());
        }
        params.put("oldFilePath", FormatUtil.toPlainTextBody(images.toString()));
        params.put("propOwnerName", FormatUtil.toPlainTextBody(propOwnerName));
        params.put("propOwnerPhone", FormatUtil.toPlainTextBody(propOwnerPhone));
        // switchFactory and steelType are added only when non-empty, so the server can tell an
        // absent value from a blank one.
        if (!TextUtils.isEmpty(switchFactory)) {
            params.put("switchFactory", FormatUtil.toPlainTextBody(switchFactory));
        }
        if (!TextUtils.isEmpty(equipmentType)) {
            params.put("steelType", FormatUtil.toPlainTextBody(equipmentType));
        }

        final Subscription disposable = bottleRepo.uploadBottleFile(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                view.showManagerData(data);
                // Media-store entries for the local photos are removed only after a successful
                // upload. On failure they stay, so the user can retry.
                BottleRegisterPresenter.this.removeStoragePhotos(path);
            }

            @Override
            public void onError(String msg) {
                view.showManagerError(msg);
            }
        });
        subscriptions.add(disposable);

    }

    /**
     * 获取检测结论
     */
    public List<LinkedHashMap<String, String>> getTestResults() {
        // Each entry of bottle_test_result becomes a one-entry map keyed "testResult", in resource
        // order.
        String[] testResults = view.getContext().getResources().getStringArray(R.array.bottle_test_result);
        final List<LinkedHashMap<String, String>> resultList = new ArrayList<>();
        for (String result : testResults) {
            final LinkedHashMap<String, String> testResult = new LinkedHashMap<>(3);
            testResult.put("testResult", result);
            resultList.add(testResult);
        }
        return resultList;
    }

    /**
     * 过滤气瓶规格集合
     */
    public List<EnumValuesTable> filterStandardsByCodes(final String bottleStandard) {
        // Keeps the stored standards whose value code exactly equals one of the ";"-separated
        // codes. For example, "10;15" keeps the standards coded "10" and "15". The result follows
        // the order of getBottleStandards, not the input order. bottleStandard must not be null.
        List<EnumValuesTable> enumValuesTables = new ArrayList<EnumValuesTable>();
        String[] standards = bottleStandard.split(";");
        List<String> standardLists = Arrays.asList(standards);
        for (EnumValuesTable enumValuesTable : getBottleStandards()) {
            if (standardLists.contains(enumValuesTable.getValueCode())) {
                enumValuesTables.add(enumValuesTable);
            }
        }
        return enumValuesTables;
    }
}
