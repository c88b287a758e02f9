/*
 * Drives the identity certification screen: it starts the camera with a target photo file, loads
 * the current user's certification record, and uploads the name, ID number and up to two
 * compressed photos. Each network call adds its rx Subscription to the presenter's subscriptions.
 * A failure becomes a bean with success false and the error message, so the view handles both
 * outcomes through one method. takePhoto and compressImage read view.getContext() without a null
 * check, so they need an attached view.
 */
package app.employee.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zalviro.cloudapp.mvp.my.activity.CertificationActivity;
import com.zalviro.cloudapp.mvp.my.model.entity.CertificationBean;

import app.api.OrgDataApi;
import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.image.CompressHelper;
import app.util2.FormatUtil;
import settings.view.CertificationView;
import app.util.ImageUtil;
import app.util.StorageUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CertificationPresenter extends BasePresenter<CertificationView> {
    /**
     * Backend for the certification query and the multipart upload; it is public and not final, so
     * it can be replaced.
     */
    public OrgDataApi certRepository = new UserModel();

    /**
     * Returns the file the camera was told to write into, or null when no activity can handle the
     * capture intent. The caller must keep that file to read the photo when the result for
     * requestCode arrives. The context must be a CertificationActivity because of the cast.
     */
    public File takePhoto(int requestCode) {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePhotoIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
            File photoFile;
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoFile = new File(StorageUtil.getOtherDir().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                fileUri = FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".fileProvider", photoFile);
                ImageUtil.startCamera((CertificationActivity) view.getContext(), fileUri, requestCode);
            } else {
                // The directory is created when missing so the camera app can write the photo into
                // it.
                File photoDir = StorageUtil.getOtherDir();
                if (!photoDir.exists()) {
                    photoDir.mkdirs();
                }
                // Names the photo after the current time in milliseconds plus ".jpg".
                photoFile = new File(photoDir, System.currentTimeMillis() + ".jpg");
                fileUri = Uri.fromFile(photoFile);
                ImageUtil.startCamera((CertificationActivity) view.getContext(), fileUri, requestCode);
            }
            return photoFile;
        }
        return null;
    }

    /**
     * Looks up the certification of the user whose code UserSession holds.
     */
    public void loadCertification() {
        Map<String, String> params = new HashMap<>();
        params.put("userCode", UserSession.getUserCode());
        rx.Subscription disposable = certRepository.getCertification(params, new ResultListener<CertificationBean>() {
            @Override
            public void onNext(CertificationBean bean) {
                if (view != null) {
                    view.showCertification(bean);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    CertificationBean certificationBean = new CertificationBean();
                    certificationBean.setSuccess(false);
                    certificationBean.setMsg(msg);
                    view.showCertification(certificationBean);
                }
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Scales the image to fit within 720 by 960 and writes a PNG copy, named by the current time
     * in milliseconds, into the same directory used for camera photos. The source file is left in
     * place.
     */
    public final File compressImage(File file) {
        int quality = 80;
        int outWidth = 720;
        int outHeight = 960;
        CompressHelper.Builder builder = new CompressHelper.Builder(view.getContext());
        // Dividing by 1f passes the limits as floats.
        builder.setMaxWidth(outWidth / 1f);
        builder.setMaxHeight(outHeight / 1f);
        builder.setQuality(quality);
        builder.setFileName(System.currentTimeMillis() + "");
        builder.setCompressFormat(Bitmap.CompressFormat.PNG);
        builder.setDestinationDirectoryPath(StorageUtil.getOtherDir().getAbsolutePath());
        return builder.build().compressToFile(file);
    }


    /**
     * Parts: userName, idcardNo, then file1 (portrait side) and file2 (reverse side), each
     * compressed first. An empty path sends no part for that photo.
     */
    public void uploadCertification(String realName, String idCardNo, String frontPhotoPath, String backPhotoPath) {
        Map<String, RequestBody> params = new HashMap<>();

        params.put("userName", FormatUtil.toPlainTextBody(realName));
        params.put("idcardNo", FormatUtil.toPlainTextBody(idCardNo));

        // The part name also carries the file name of the multipart upload
        File file1 = new File(frontPhotoPath);
        String filePath = file1.getPath();
        if (!"".equals(filePath)) {
            File compressedFile = compressImage(file1);
            // The body is the compressed copy, labelled image/png to match the PNG format that
            // compressImage writes.
            params.put("file1\"; filename=\"" + compressedFile.getName(), RequestBody.create(MediaType.parse("image/png"), compressedFile));
        }
        File file2 = new File(backPhotoPath);
        filePath = file2.getPath();
        if (!"".equals(filePath)) {
            File compressedFile = compressImage(file2);
            params.put("file2\"; filename=\"" + compressedFile.getName(), RequestBody.create(MediaType.parse("image/png"), compressedFile));
        }
        // Sends the multipart map. The server result, or a failure ApiResult carrying the message,
        // goes to showCertificationStatus.
        rx.Subscription disposable = certRepository.submitRequestBody(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult result) {
                if (view != null) {
                    view.showCertificationStatus(result);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    ApiResult apiResult = new ApiResult();
                    apiResult.setSuccess(false);
                    apiResult.setMsg(msg);
                    view.showCertificationStatus(apiResult);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
