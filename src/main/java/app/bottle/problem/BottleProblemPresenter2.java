/*
 * Presenter for recording and editing problem bottle entries: it looks up bottle, archive and
 * label data through the repository, and saves or updates problem records through gasModel. Text
 * fields and compressed photos are packed into one map of multipart RequestBody parts. Each call
 * registers its Subscription in the inherited subscriptions collection. Every result or error is
 * passed to the attached BottleInfoView, so a view must be set before these methods run; compress
 * also needs view.getContext().
 */
package app.bottle.problem;

import com.orhanobut.logger.Logger;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.api.BottleApi;
import app.api.impl.BottleApiImpl;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.image.CompressHelper;
import app.util2.FormatUtil;
import app.view.BottleInfoView;
import app.util.StorageUtil;

import com.zalviro.cloudapp.mvp.main.model.GasModel;
import com.zalviro.cloudapp.mvp.main.model.entity.ArchivesInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleIdInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题瓶 记录
 */
public class BottleProblemPresenter2 extends BasePresenter<BottleInfoView> {

    /**
     * Handles the lookups: bottle id info, archives and label status. Saving and updating records
     * go through gasModel instead.
     */
    public final BottleApi repository = new BottleApiImpl();
    public GasModel gasModel = new GasModel();

    /**
     * Compresses the image at path to a JPEG and adds it to params under a key built from
     * imageKey. The compressed file is at most 720x960 at quality 80, named with the current
     * millisecond time and written to the register directory.
     */
    public final void compress(Map<String, RequestBody> params, String imageKey, String path) {
        File fileMap = new File(path);
        // new File("").getPath() is an empty string, so an empty path adds no part.
        if (!"".equals(fileMap.getPath())) {
            File compressedImageFile = new CompressHelper.Builder(view.getContext())
                    .setMaxWidth(720)
                    .setMaxHeight(960)
                    .setQuality(80)
                    .setFileName("" + System.currentTimeMillis())
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(StorageUtil.getRegisterDir().getAbsolutePath())
                    .build()
                    .compressToFile(fileMap);
            // The sequence quote, semicolon, filename= closes the name value and appends a
            // filename attribute when the key is written into a form-data header. For example,
            // imageKey "excPicture2" and path "/storage/x/a.jpg" give the key excPicture2";
            // filename="a.jpg. The filename is the original file's name, but the body is the
            // compressed file.
            params.put(imageKey + "\"; filename=\"" + fileMap.getName(), RequestBody.create(MediaType.parse("image/jpeg"), compressedImageFile));
        }

    }

    /**
     * Maps a Chinese status label to a numeric code string. For example "漏气瓶" gives "61", and any
     * label not listed gives "0". A null status throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    public String statusToCode(String status) {
        String code = "0";
        switch (status) {
            case "正常瓶":
                code = "1";
                break;
            case "漏气瓶":
                code = "61";
                break;
            case "读码异常":
                code = "64";
                break;
            case "无码瓶":
                code = "65";
                break;
            default:
                code = "0";
                break;
        }
        return code;

    }

    /**
     * The view gets exactly one showBottleId call either way. On error that call carries a new
     * bean with success false and the error text as msg.
     */
    public void loadBottleById(String bottleId) {
        Map<String, String> bottleMap = new HashMap<String, String>();
        bottleMap.put("bottleId", bottleId);
        Subscription subscription = repository.getBottleIdInfo(bottleMap, new ResultListener<BottleIdInfoBean>() {

            @Override
            public void onNext(BottleIdInfoBean bottleIdInfoBean) {
                view.showBottleId(bottleIdInfoBean);
            }

            @Override
            public void onError(String error) {
                BottleIdInfoBean errInfo = new BottleIdInfoBean();
                errInfo.setSuccess(false);
                errInfo.setMsg(error);
                view.showBottleId(errInfo);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Queries archives by steel number, scoped to the current org code. An error is shown through
     * showBottleNo as plain text, and only when a view is attached.
     */
    public void loadArchives(String bottleNo) {
        HashMap<String, String> bottleMap = new HashMap<String, String>();
        bottleMap.put("enterpriseSteelNo", bottleNo);
        bottleMap.put("orgCode", OrgSession.getOrgCode());
        Subscription subscription = repository.getArchivesInfo(bottleMap, new ResultListener<ArchivesInfoBean>() {
            @Override
            public void onNext(ArchivesInfoBean archivesInfoBean) {
                view.showArchives(archivesInfoBean);
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showBottleNo(error);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Builds the multipart form for a new problem record. steelCode and bottleId are sent only
     * when non-empty. The other text fields are always added.
     */
    public void submitProblemRecord(String bottleSteelNo,
                                    String qrCode,
                                    String bottleLableNo,
                                    String mcLink,
                                    String fillNo,
                                    String problemCode,
                                    String dealWay,
                                    String problemNo,
                                    List<String> imgList) {
        Map<String, RequestBody> params = new HashMap<>();
        if (!TextUtils.isEmpty(bottleLableNo))
            params.put("steelCode", FormatUtil.toPlainTextBody(bottleLableNo));//供应站标签
        params.put("qrcode", FormatUtil.toPlainTextBody(qrCode));//二维码
        if (!TextUtils.isEmpty(bottleSteelNo))
            params.put("bottleId", FormatUtil.toPlainTextBody(bottleSteelNo));//bottleId
        params.put("operatLink", FormatUtil.toPlainTextBody(mcLink));//灌装环节
        params.put("fillStatus", FormatUtil.toPlainTextBody(fillNo));//灌装状态
        params.put("errCode", FormatUtil.toPlainTextBody(problemCode));//问题代码
        params.put("errMsg", FormatUtil.toPlainTextBody(problemNo));//问题描述
        params.put("dealStatus", FormatUtil.toPlainTextBody(dealWay));//处理方式
        params.put("usercode", FormatUtil.toPlainTextBody(UserSession.getUserCode()));
        // Photo keys follow list position, not the count of photos sent. ["", "/p/b.jpg"] sends
        // only excPicture2, because the empty first entry is skipped but still uses index 0.
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) {
                compress(params, "excPicture" + (i + 1), imgList.get(i));
            }
        }
        // isAuto is fixed at "0" for records entered by hand here.
        params.put("isAuto", FormatUtil.toPlainTextBody("0"));
        Subscription subscription = gasModel.saveBottleProblemRecord(params, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean result) {
                view.showBottleStringData(result);
            }

            @Override
            public void onError(String error) {
                // Wraps the error as a failed StringDataBean, so success and failure reach the
                // view through the same showBottleStringData callback.
                StringDataBean errBean = new StringDataBean();
                errBean.setSuccess(false);
                errBean.setMsg(error);
                view.showBottleStringData(errBean);

            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Same form as submitProblemRecord plus errId and the old-image fields. errorId must be
     * non-null, since toString is called on it.
     */
    public void updateProblemRecord(String errorId,
                                    String bottleSteelNo,
                                    String qrCode,
                                    String bottleLableNo,
                                    String mcLink,
                                    String fillNo,
                                    String problemCode,
                                    String dealWay,
                                    String problemNo,
                                    List<String> imgList,
                                    String oldImgList) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("errId", FormatUtil.toPlainTextBody(errorId.toString()));
        if (!TextUtils.isEmpty(bottleLableNo))
            params.put("steelCode", FormatUtil.toPlainTextBody(bottleLableNo));//供应站标签
        params.put("qrcode", FormatUtil.toPlainTextBody(qrCode));//二维码
        if (!TextUtils.isEmpty(bottleSteelNo))
            params.put("bottleId", FormatUtil.toPlainTextBody(bottleSteelNo));//bottleId
        params.put("operatLink", FormatUtil.toPlainTextBody(mcLink));//灌装环节
        params.put("fillStatus", FormatUtil.toPlainTextBody(fillNo));//灌装状态
        params.put("errCode", FormatUtil.toPlainTextBody(problemCode));//问题代码
        params.put("errMsg", FormatUtil.toPlainTextBody(problemNo));//问题描述
        params.put("dealStatus", FormatUtil.toPlainTextBody(dealWay));//处理方式
        params.put("usercode", FormatUtil.toPlainTextBody(UserSession.getUserCode()));
        params.put("isAuto", FormatUtil.toPlainTextBody("0"));
        StringBuilder oldPaths = new StringBuilder();
        // local images (under "storage") are uploaded again, the rest are kept as old server paths
        for (int i = 0; i < imgList.size(); i++) {
            if (!TextUtils.isEmpty(imgList.get(i))) {
                // For example ["/storage/a.jpg", "up/b.jpg"] uploads excPicture1 and builds
                // oldPaths "up/b.jpg,". Each kept path is followed by a comma.
                if (imgList.get(i).contains("storage")) {
                    compress(params, "excPicture" + (i + 1), imgList.get(i));
                } else {
                    oldPaths.append(imgList.get(i) + ",");
                }
            }
        }
        // Cuts from the last comma to the end, so "up/b.jpg,up/c.jpg," becomes
        // "up/b.jpg,up/c.jpg". The check skips this when nothing was kept, because lastIndexOf
        // would return -1.
        if (!TextUtils.isEmpty(oldPaths.toString())) {
            oldPaths.delete(oldPaths.lastIndexOf(","), oldPaths.length());
        }
        // When no old images remain, oldPath is sent as an empty string rather than left out.
        params.put("oldPath", FormatUtil.toPlainTextBody(oldPaths.toString()));
        params.put("oldFilePath", FormatUtil.toPlainTextBody((oldImgList == null ? "" : oldImgList)));
        Subscription subscription = gasModel.updateBottleProblemRecord(params, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean result) {
                view.showBottleStringData(result);
            }

            @Override
            public void onError(String error) {
                StringDataBean errBean = new StringDataBean();
                errBean.setSuccess(false);
                errBean.setMsg(error);
                view.showBottleStringData(errBean);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Looks up a label's status. labelNo is final because the callback uses it both as the
     * fallback text and as the row's QR code.
     */
    public void loadPelriBex(final String labelNo) {

        HashMap<String, String> labelMap = new HashMap<String, String>();
        labelMap.put("labelno", labelNo);
        Subscription subscription = repository.getPelriBexStatus(labelMap, new ResultListener<PelriBexInfoBean>() {
            @Override
            public void onNext(PelriBexInfoBean pelriBexInfoBean) {
                // Three outcomes. No data shows labelNo as status text. Rows with an empty or null
                // lableNo also show labelNo. Otherwise the row is shown. If data is present but
                // rows is null, the view gets no call.
                if (pelriBexInfoBean.getData() != null) {
                    PelriBexInfoBean.DataBean data = pelriBexInfoBean.getData();
                    if (data.getRows() != null) {
                        if (data.getRows().getLableNo() == null || "".equalsIgnoreCase(data.getRows().getLableNo())) {//没有找到标签相关记录
                            view.showBottleStatusText(labelNo);
                        } else {
                            PelriBexInfoBean.DataBean.RowsBean row = data.getRows();
                            // Sets the row's QR code to the label number that was queried before
                            // the row is displayed.
                            row.setQrCode(labelNo);
                            if (view != null)
                                view.showBottleRow(row);
                        }
                    }
                } else {
                    Logger.d("3");
                    if (view != null)
                        view.showBottleStatusText(labelNo);
                }
            }

            @Override
            public void onError(String error) {
                Logger.d("4" + error);
                // On failure the error text, not the label number, goes to showBottleStatusText.
                view.showBottleStatusText(error);
            }
        });
        subscriptions.add(subscription);
    }
}
