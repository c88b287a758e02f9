/*
 * Uploads a new avatar for the session user. The image is compressed to a PNG of at most 720 by
 * 960 at quality 80, written into the head directory, and sent as a multipart file next to the
 * usercode text part. The result goes to an EmployeeView, with null checks on view in both
 * callbacks.
 */
package app.employee.presenter;

import android.graphics.Bitmap;

import app.api.impl.UserModel;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.image.CompressHelper;
import app.util2.FormatUtil;
import settings.view.EmployeeView;

import app.util.StorageUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadPresenter extends BasePresenter<EmployeeView> {
    public UserModel fileModel = new UserModel();

    public void uploadAvatar(String path) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("usercode", FormatUtil.toPlainTextBody(UserSession.getUserCode()));
        File file = new File(path);
        // An empty path leaves only the usercode part in the upload.
        if (!"".equals(file.getPath())) {
            // view.getContext() is called here before any null check, so a view must be attached
            // when uploadAvatar runs.
            CompressHelper.Builder builder = new CompressHelper.Builder(view.getContext());
            builder.setMaxWidth(720f);
            builder.setMaxHeight(960f);
            builder.setQuality(80);
            // A file name from the current time in milliseconds gives each compressed copy a new
            // name within the head directory.
            builder.setFileName(System.currentTimeMillis() + "");
            builder.setCompressFormat(Bitmap.CompressFormat.PNG);
            builder.setDestinationDirectoryPath(StorageUtil.getHeadDir().getAbsolutePath());
            File compressedFile = builder.build().compressToFile(file);
            // The part key embeds the original file name, for example files"; filename="a.jpg,
            // while the body is the compressed PNG file.
            params.put("files\"; filename=\"" + file.getName(), RequestBody.create(
                    MediaType.parse("image/png"), compressedFile));
        }
        Subscription disposable = fileModel.uploadUserData(params, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult bean) {
                if (view != null)
                    view.showEmployeeSaveResult(bean);
            }

            @Override
            public void onError(String msg) {
                if (view != null)
                    view.showEmployeeError(msg);
            }
        });
        subscriptions.add(disposable);
    }
}
