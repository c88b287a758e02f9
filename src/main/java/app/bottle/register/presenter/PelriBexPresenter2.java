/*
 * Handles bottle label work for a PelriBexView. submitDeal collects session, organization and
 * label fields into a multipart map. It compresses local photos into file parts through
 * addCompressedPhoto and sends remote photo addresses as one comma-joined field before uploading.
 * createOriginalPictureFile makes an empty JPEG temp file under the storage root, and
 * buildCaptureIntent can pass such a file to the camera as its output target. The three load
 * methods each send a string map to the BottleApi repository, route the response to a view method,
 * and add each Subscription to the inherited collection.
 */
package app.bottle.register.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.image.CompressHelper;
import com.orhanobut.logger.Logger;
import app.main.view.PelriBexView;
import app.util.StorageUtil;
import app.util2.FormatUtil;
import app.util2.PrefsHelper;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.SimplePelriBexBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Presenter for PelriBexView. It submits label handling results with photos, builds the camera
 * capture intent, and loads label, simple-label and archive data.
 */
public class PelriBexPresenter2 extends BasePresenter<PelriBexView> {

    /**
     * One repository, created in the constructor, serves the upload and all three load calls.
     */
    public final BottleApi repository;

    public PelriBexPresenter2() {
        new GasModel();
        this.repository = new BottleApiImpl();
    }

    /*
        钢瓶标签处理结果的提交
     */
    public void submitDeal(String labelNo, String bootleId, String equipmetCode, String dealResult,HashMap<String, String> tempMap)
    {

        // LinkedHashMap keeps the form parts in the order they are put.
        LinkedHashMap<String, RequestBody> requestBodyMap = new LinkedHashMap<>();

        PrefsHelper prefsHelper = new PrefsHelper();

        // The organization type code and the current organization name are read from preferences,
        // while the codes come from the sessions.
        String userOrgTypeCode = prefsHelper.getString("userOrgTypeCode");//机构类型代码
        String currentOrgName = prefsHelper.getString("currentOrgName");//当前机构名称

        // Every text field is wrapped by FormatUtil.toPlainTextBody, so the map holds only
        // RequestBody values.
        requestBodyMap.put("token", FormatUtil.toPlainTextBody(UserSession.getToken()));
        requestBodyMap.put("orgCode", FormatUtil.toPlainTextBody(OrgSession.getOrgCode()));
        requestBodyMap.put("nfcNo", FormatUtil.toPlainTextBody(equipmetCode));
        requestBodyMap.put("currentOrgCode", FormatUtil.toPlainTextBody(OrgSession.getSwitchOrgCode()));
        requestBodyMap.put("currentOrgName", FormatUtil.toPlainTextBody(currentOrgName));
        requestBodyMap.put("currentOrgTypeCode", FormatUtil.toPlainTextBody(userOrgTypeCode));
        requestBodyMap.put("registrantCode", FormatUtil.toPlainTextBody(UserSession.getUserCode()));
        requestBodyMap.put("registrantName", FormatUtil.toPlainTextBody(UserSession.getUserNickName()));

        requestBodyMap.put("userTypeCode", FormatUtil.toPlainTextBody(UserSession.getUserTypeCode()));

        requestBodyMap.put("labelNo", FormatUtil.toPlainTextBody(labelNo));
        requestBodyMap.put("bottleId", FormatUtil.toPlainTextBody(bootleId));
        requestBodyMap.put("dealResult", FormatUtil.toPlainTextBody(dealResult));

        StringBuilder oldFilePath = new StringBuilder(); // 老服务器图片地址，用逗号分隔
        // Each tempMap entry maps a form field name to a photo location, either a local path or a
        // server address.
        for (String key : tempMap.keySet()) {
            //判断获取到的图片的url是否为本地地址（含/storage/），是：压缩后上传，不是：记为老服务器图片地址
            String url = tempMap.get(key);
            // Null entries are skipped and contribute neither a file part nor an address.
            if (url == null) continue;
            // Only a value containing "/storage/" is treated as a local file and uploaded; any
            // other value is appended to the address list, so entries a and b build "a,b," here.
            if (!url.contains("/storage/")) {
                // 不含指定字符串
                oldFilePath.append(url).append(",");
            } else {
                // 这里进行压缩图片
                addCompressedPhoto(requestBodyMap, key,url);
            }
        }
        // The trim runs only when something was appended; on an empty builder lastIndexOf returns
        // -1 and delete would throw. With "a,b," it removes the final comma and leaves "a,b".
        if (!"".equalsIgnoreCase(oldFilePath.toString())) {
            oldFilePath.delete(oldFilePath.lastIndexOf(","), oldFilePath.length()); // 去掉最后一个逗号
        }
        // oldFilePath is always sent, as an empty string when every photo was local.
        requestBodyMap.put("oldFilePath", FormatUtil.toPlainTextBody(oldFilePath.toString()));

        Subscription subscription = repository.uploadBottlePhoto(requestBodyMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult datas) {
                // Success only calls showLabelEmpty; the contents of the ApiResult are not read.
                view.showLabelEmpty();
            }

            @Override
            public void onError(String msg) {
                if (view == null) return;
                // The error message is passed to showLabelId.
                view.showLabelId(msg);
            }
        });

        subscriptions.add(subscription);
    }



    /**
     * 压缩本地图片，并作为文件表单项加入请求
     * @param requestBodyMap 请求参数
     * @param key 表单项名称
     * @param bitmapPath 本地图片路径
     */
    public final void addCompressedPhoto(LinkedHashMap<String, RequestBody> requestBodyMap, String key, String bitmapPath) {

        File file = new File(bitmapPath);
        // new File("") has an empty path, so an empty location adds no part.
        if ("".equals(file.getPath())) return;

        // Compression needs the view's context, so the view must still be attached. The output is
        // limited to 720 by 960 at JPEG quality 60, named by the current milliseconds and written
        // under the storage root.
        CompressHelper.Builder builder = new CompressHelper.Builder(view.getContext());
        builder.setMaxWidth(720f);
        builder.setMaxHeight(960f);
        builder.setQuality(60);
        builder.setFileName(System.currentTimeMillis() + "");
        builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
        builder.setDestinationDirectoryPath(StorageUtil.getRootDir().getAbsolutePath());
        File compressedImageFile = builder.build().compressToFile(file);

        // The part name closes the quoted form name and adds a filename, so key photo1 with file
        // a.jpg gives photo1"; filename="a.jpg. The name keeps the original file name, while the
        // body is the compressed file.
        requestBodyMap.put(key+"\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile));
    }

    // 创建一个原始图片的临时文件
    public File createOriginalPictureFile() {
        try {
            // The millisecond timestamp is only a prefix; createTempFile adds its own unique
            // digits, so repeated calls do not collide.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            File picDir = new File(StorageUtil.getRootDir().getAbsolutePath() + "/OriPicture");
            // The result of mkdirs is not checked; if the folder is missing, createTempFile throws
            // IOException, and the catch below handles it.
            if (!picDir.exists()) {
                picDir.mkdirs();
            }
            return File.createTempFile(timeStamp, ".jpg", picDir);
        } catch (IOException e) {
            // Any IOException is logged and null is returned; buildCaptureIntent accepts null and
            // then sets no output location.
            Logger.e(e.getMessage());
            return null;
        }
    }

    // 创建拍照意图 Intent
    public Intent buildCaptureIntent(File pictureFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a file the intent has no EXTRA_OUTPUT, so the camera is not told where to save a
        // full-size image.
        if (pictureFile != null) {
            Uri pictureUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                pictureUri = Uri.fromFile(pictureFile);
            } else {
                pictureUri = FileProvider.getUriForFile(
                        view.getContext(),
                        view.getContext().getPackageName() + ".fileProvider",
                        pictureFile);
            }
            // 为Intent添加URI，用来保存拍摄完的图片
            intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        }
        return intent;
    }


    public final void storeArchivesInfo(ArchivesInfoBean data) {
    }


    public void loadSimplePelriBex(String labelNo, String userCode) {

        Map<String, String> params = new HashMap<>();
        // The label goes under the lowercase key labelno, together with the given user code.
        params.put("labelno", labelNo);
        params.put("userCode", userCode);

        Subscription subscription = repository.getSimplePelriBex(params, new ResultListener<SimplePelriBexBean>() {
            @Override
            public void onNext(SimplePelriBexBean data) {
                // labelNo is passed with the bean so the view knows which label the result belongs
                // to; failures use the same method with success false.
                view.showSimpleLabel(data, labelNo);
            }

            @Override
            public void onError(String msg) {
                SimplePelriBexBean data = new SimplePelriBexBean();
                data.setSuccess(false);
                data.setMsg(msg);
                view.showSimpleLabel(data, labelNo);
            }
        });
        subscriptions.add(subscription);
    }


    public void loadPelriBexInfo(String labelNo) {

        HashMap<String, String> params = new HashMap<>();
        params.put("labelno", labelNo);

        Subscription subscription = repository.getPelriBexStatus(params, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean data) {
                if (view == null) return;
                // No data leads to showLabelText. Rows with a non-empty label number lead to
                // showLabelRow. Rows with a null or empty label number lead to showLabelText. Data
                // whose rows are null leads to no view call.
                if(data.getData()!=null)
                {
                    PelriBexInfoBean.DataBean dataBean = data.getData();
                    if(dataBean.getRows()!=null)
                    {
                        if(dataBean.getRows().getLableNo()!=null&&!"".equalsIgnoreCase(dataBean.getRows().getLableNo()))
                        {
                            PelriBexInfoBean.DataBean.RowsBean rowsBean = dataBean.getRows();
                            // The row's QR code is set to the label that was queried before the
                            // row is shown.
                            rowsBean.setQrCode(labelNo);
                            if(view!=null)
                                view.showLabelRow(rowsBean);
                        }
                        else
                        {
                            view.showLabelText(labelNo);
                        }
                    }

                }
                else
                {
                    Logger.e("3");
                    if(view!=null)
                        view.showLabelText(labelNo);
                }

            }

            @Override
            public void onError(String msg) {
                // After logging, an error is shown the same way as a label with no record, through
                // showLabelText.
                Logger.e("4"+msg);
                if (view == null) return;
                view.showLabelText(labelNo);
            }
        });
        subscriptions.add(subscription);
    }



    public void loadArchivesInfo(String labelNo) {

        HashMap<String, String> params = new HashMap<>();
        // The label is sent as enterpriseSteelNo with the logged-in organization code, not the
        // switched one.
        params.put("enterpriseSteelNo", labelNo);
        params.put("orgCode", OrgSession.getOrgCode());

        Subscription subscription = repository.getArchivesInfo(params, new ResultListener<ArchivesInfoBean>() {
            @Override
            public void onNext(ArchivesInfoBean data) {
                storeArchivesInfo(data);
                // The bean is shown as received; its success flag is not checked here.
                view.showArchives(data);
            }

            @Override
            public void onError(String msg) {
                if (view == null) return;
                // Errors go to showLabelMessage with the message text.
                view.showLabelMessage(msg);
            }
        });
        subscriptions.add(subscription);
    }


}
