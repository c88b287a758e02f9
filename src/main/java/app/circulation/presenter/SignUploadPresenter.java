/*
 * Uploads a signature image for a transport order as a multipart request and reports the server's
 * answer to a StringQueryResultView. uploadSignImage takes the image part built by addFilePart and
 * adds text parts for toId, the current user code and the selected organisation code. It then
 * sends them through TranOrderModel. Failures become a StringDataBean with success false.
 */
package app.circulation.presenter;

import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.BasePresenter;
import app.base.OrgSession;
import app.base.ResultListener;
import app.base.UserSession;
import app.util2.FormatUtil;
import app.mvp.business.StringQueryResultView;
import app.mvp.business.StringQueryView;
import app.util.ImageUtil;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import rx.Subscription;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SignUploadPresenter extends BasePresenter<StringQueryResultView> implements StringQueryView {
    public final TranOrderApi model;

    public SignUploadPresenter() {
        model = new TranOrderModel();
    }

    @Override
    public void uploadSignImage(String toId, String fileName) {
        Map<String, RequestBody> map = new HashMap<>(4);

        addFilePart(map, "filePath", fileName);
        map.put("toId", FormatUtil.toPlainTextBody(toId));
        // signUserCode and shopCode are read from the sessions at call time, not passed in by the
        // caller.
        map.put("signUserCode", FormatUtil.toPlainTextBody(UserSession.getUserCode()));
        map.put("shopCode", FormatUtil.toPlainTextBody(OrgSession.getSwitchOrgCode()));

       Subscription disposable = model.uploadTranOrderImage(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                view.showStringResult(stringDataBean);
            }

            @Override
            public void onError(String msg) {
                StringDataBean data = new StringDataBean();
                data.setSuccess(false);
                data.setMsg(msg);
                // Both outcomes reach showStringResult, so the view tells them apart by the
                // success flag.
                view.showStringResult(data);
            }
        });

        subscriptions.add(disposable);
    }

    public final void addFilePart(Map<String, RequestBody> params, String key, String fileName) {
        File file = new File(fileName);

        // new File("") has an empty path, so an empty fileName adds no image part and the upload
        // goes out with only the three text parts. A null fileName throws from the File
        // constructor before this check is reached.
        if (!"".equals(file.getPath())) {
            ImageUtil.decodeBitmapByWidth(fileName, 500);
            // The type is declared as image/webp, the format saveBitmapToCache writes, whatever the
            // file's extension.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/webp"),
                    ImageUtil.saveBitmapToCache(file.getPath()));
            // The key closes the part name's quotes and appends a filename attribute. For fileName
            // "/tmp/sign.jpg" the key becomes filePath"; filename="sign.jpg, so a quoted name slot
            // reads name="filePath"; filename="sign.jpg".
            params.put(key + "\"; filename=\"" + file.getName(), requestBody);
        }
    }
}
