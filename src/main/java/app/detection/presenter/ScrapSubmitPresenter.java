/*
 * Submits a scrap record for a bottle as a multipart upload. Photo entries map a part name to a
 * path: local paths containing "/storage/" are compressed to WEBP and attached, and any other path
 * is gathered into one oldFilePath text part. After onNext hands the response to the view, the
 * local photos are also deleted from the device media store. An error is wrapped in an ApiResult
 * with success false, so CheckSubmitView handles both outcomes through showCheckSubmitResult.
 */
package app.detection.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.api.DetectionApi;
import app.api.impl.BottleSecurityModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.detection.view.CheckSubmitView;
import app.image.CompressHelper;
import app.util.StorageUtil;
import app.util2.FormatUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ScrapSubmitPresenter extends BasePresenter<CheckSubmitView> {

    public final DetectionApi scrapRepository;

    public ScrapSubmitPresenter() {
        super();
        this.scrapRepository = new BottleSecurityModel();
    }

    /**
     * Deletes every MediaStore image row whose DATA path starts with imagePath, because the LIKE
     * pattern appends %, so a longer path that shares the prefix is removed too. The log line
     * appears only when at least one row was deleted.
     */
    public static void deleteGalleryImage(Context context, String imagePath) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String where = MediaStore.Images.Media.DATA + " like ?";
        ContentResolver resolver = context.getContentResolver();
        int result = resolver.delete(uri, where, new String[]{imagePath + "%"});
        if (result > 0) Log.e("AAA", "媒体库更新成功！");
    }

    /**
     * 压缩并添加图片
     */
    public final void compressAndAddPicture (Map<String, okhttp3.RequestBody> multipartMap, String variable,
                                             String photoPath) {
        File file = new File(photoPath);
        // new File("").getPath() is empty, so an empty path adds no part.
        if (! "".equals(file.getPath())) {
            // Needs an attached view for its context. The copy is scaled to fit within 720 by 960
            // and saved as WEBP at quality 80 in the register directory, named by the current
            // millisecond time. The part key still uses the original file name: variable "pic1"
            // with "/storage/a/p.jpg" gives pic1"; filename="p.jpg.
            CompressHelper.Builder builder =  new CompressHelper.Builder(view.getContext());
            builder.setMaxWidth(720.0F);
            builder.setMaxHeight(960.0F);
            builder.setQuality(80);
            builder.setFileName(System.currentTimeMillis() + "");
            builder.setCompressFormat(Bitmap.CompressFormat.WEBP);
            builder.setDestinationDirectoryPath(StorageUtil.getRegisterDir().getAbsolutePath());
            CompressHelper compressHelper = builder.build();
            File newFile = compressHelper.compressToFile(file);
            okhttp3.RequestBody body1 = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/webp"), newFile);
            multipartMap.put(variable + "\"; filename=\"" + file.getName(), body1);
        }
    }

    public final void deleteStoragePictures (Map<String, String> postPhotos) {
        // Only local "/storage/" paths are removed from the gallery; server paths are skipped.
        // Each value must be non-null.
        for (String variable : postPhotos.keySet()) {
            String photoPath = postPhotos.get(variable);
            if (photoPath.contains("/storage/"))
                deleteGalleryImage(view.getContext(), photoPath);
        }
    }

    public void submitScrapRecord(String recordId,
                                  String taskId,
                                  String bottleId,
                                  String labelNo,
                                  String remark,
                                  Map<String, String> postPhotos) {
        Map<String, okhttp3.RequestBody> multipartMap = new HashMap<>();
        multipartMap.put("recordId", FormatUtil.toPlainTextBody(recordId));
        multipartMap.put("taskId", FormatUtil.toPlainTextBody(taskId));
        multipartMap.put("bottleId", FormatUtil.toPlainTextBody(bottleId));
        // labelNo is sent only when it is non-empty; the other text fields are always put.
        if (!TextUtils.isEmpty(labelNo))
            multipartMap.put("labelNo", FormatUtil.toPlainTextBody(labelNo));
        multipartMap.put("scrapProcess", FormatUtil.toPlainTextBody(remark));

        // 上传照片
        if (!postPhotos.isEmpty()) {
            StringBuilder uploadedPhotos = new StringBuilder();
            // Local "/storage/" photos are compressed and attached under their map key; any other
            // path is already on the server and is listed, comma-separated, in oldFilePath.
            for (String variable : postPhotos.keySet()) {
                String photoPath = postPhotos.get(variable);
                if (photoPath.contains("/storage/")) {
                    compressAndAddPicture(multipartMap, variable, photoPath);
                } else {
                    uploadedPhotos.append(photoPath).append(",");
                }
            }
            // Drops the trailing comma, so paths a and b build "a,b," and send "a,b". When every
            // photo is local, oldFilePath is not sent at all.
            if (uploadedPhotos.length() > 0)
                multipartMap.put("oldFilePath", FormatUtil.toPlainTextBody(uploadedPhotos.substring(0, uploadedPhotos.length() - 1)));
        }
        rx.Subscription disposable = scrapRepository.uploadTestFile(multipartMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                // Both callbacks call view without a null check, so a view must be attached when
                // they run. Gallery cleanup follows the view update on any response, whatever its
                // success flag.
                view.showCheckSubmitResult(data);
                deleteStoragePictures(postPhotos);
            }
            @Override
            public void onError(String msg) {
                ApiResult apiResult = new ApiResult();
                apiResult.setSuccess(false);
                apiResult.setMsg(msg);
                view.showCheckSubmitResult(apiResult);
            }
        });
        subscriptions.add(disposable);
    }
}
