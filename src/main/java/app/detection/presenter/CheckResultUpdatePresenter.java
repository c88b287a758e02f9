/*
 * Sends one check result update as a map of request bodies. The result id, the item id and the
 * items JSON go in as plain text. Each entry of the extra map is then added either as text or,
 * when its value is a local storage path, as a webp image part. The reply and any error both reach
 * the view as an ApiResult, so the view handles a single result type.
 */
package app.detection.presenter;

import app.api.CheckApi;
import app.api.impl.SecurityCheckPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.filling.FillingResultView;
import app.mvp.filling.FillingSubmitView;
import app.util.ImageUtil;
import app.util2.FormatUtil;

import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CheckResultUpdatePresenter extends BasePresenter<FillingResultView> implements FillingSubmitView {

    public final CheckApi repository = new SecurityCheckPresenter();

    @Override
    public void submitFilling(final String key, String value, final String projectInfoDesc, Map<String, String> objectBaseBean) {
        Map<String, RequestBody> requestMap = new HashMap<>();

        requestMap.put("resultId", FormatUtil.toPlainTextBody(key));
        requestMap.put("resultItemId", FormatUtil.toPlainTextBody(value));
        com.orhanobut.logger.Logger.t("updateCheckResultSingle").d(projectInfoDesc);
        requestMap.put("resultItemsJsonData", FormatUtil.toPlainTextBody(projectInfoDesc));

        Set<String> sets = objectBaseBean.keySet();
        for (String fileType : sets) {
            String filePath = objectBaseBean.get(fileType);
            // Entries with a null value are skipped, so that key is not sent at all.
            if (filePath == null) continue;
            // The "/storage/" test alone decides the part type. For example,
            // "/storage/emulated/0/a.jpg" becomes an image part, while "ok" is sent as text.
            if (!filePath.contains("/storage/")) {
                requestMap.put(fileType, FormatUtil.toPlainTextBody(filePath));
            } else {
                attachImage(requestMap, fileType, filePath);
            }
        }

        rx.Subscription disposable = repository.uploadCheckFile(requestMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult objectBaseBean) {
                view.showFillingResult(objectBaseBean);
            }

            @Override
            public void onError(String msg) {
                // The error text is wrapped in a failed ApiResult so that the view takes the same
                // path as for a server reply.
                view.showFillingResult(new ApiResult(msg, false));
            }
        });
        subscriptions.add(disposable);

    }

    /**
     * The part key gets a quoted filename suffix. For key "img" and path ".../a.jpg" the key
     * becomes img"; filename="a.jpg, which carries the file name inside the part's name.
     */
    public final void attachImage(Map<String, RequestBody> map, String key, String value) {
        File file = new File(value);
        if (!"".equals(file.getPath())) {
            ImageUtil.decodeBitmapByWidth(value, 500);
            // The body bytes come from saveBitmapToCache for the file's path and are labelled
            // image/webp.
            map.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(okhttp3.MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(file.getPath())));
        }
    }
}
