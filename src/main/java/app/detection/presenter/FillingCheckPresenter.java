/*
 * Submits a filling check as one multipart request. The text parts are the logged-in user's token,
 * employee type code and card from UserSession, plus the address, customer, type, qualified flag
 * and remark arguments, and up to four photos may follow. The response or error goes to a
 * CheckPictureView through separate callbacks, each skipped when view is null, and the request's
 * handle joins the presenter's subscriptions.
 */
package app.detection.presenter;

import app.api.CheckApi;
import app.api.impl.SecurityCheckPresenter;
import app.base.ApiResult;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.base.UserSession;
import app.detection.view.CheckPictureView;
import app.util.ImageUtil;
import app.util2.FormatUtil;

import java.io.File;
import java.util.HashMap;

public class FillingCheckPresenter extends BasePresenter<CheckPictureView> {

    public final CheckApi checkRepository;

    public FillingCheckPresenter() {
        super();
        this.checkRepository = new SecurityCheckPresenter();
    }

    /**
     * An empty-string picture path means there is no photo, so that part is left out; the eight
     * text parts are always put.
     */
    public void submitFillingCheck(String addressId,
                                   String customerCode,
                                   String typeCode,
                                   String checkState,
                                   String checkRemark,
                                   String bottlePic,
                                   String robotPic,
                                   String keyPointPic,
                                   String contractPic) {
        HashMap<String, okhttp3.RequestBody> partMap = new HashMap<>();
        partMap.put("token", FormatUtil.toPlainTextBody(UserSession.getToken()));
        partMap.put("empTypeCode", FormatUtil.toPlainTextBody(UserSession.getUserEmpTypeCode()));
        partMap.put("empCard", FormatUtil.toPlainTextBody(UserSession.getUserEmpId()));
        partMap.put("addrId", FormatUtil.toPlainTextBody(addressId));
        partMap.put("userCode", FormatUtil.toPlainTextBody(customerCode));
        partMap.put("userTypeCode", FormatUtil.toPlainTextBody(typeCode));
        partMap.put("qualified", FormatUtil.toPlainTextBody(checkState));
        partMap.put("otherResult", FormatUtil.toPlainTextBody(checkRemark));
        if (!"".equals(bottlePic)) {
            // The key carries a filename into the part header. For a bottlePic of "/x/y/b.jpg" the
            // key is checkPicture1"; filename="b.jpg, so once the key is quoted as a part name it
            // closes the name and adds filename="b.jpg". The body is whatever
            // ImageUtil.saveBitmapToCache returns for the path, labelled image/webp.
            partMap.put("checkPicture1\"; filename=\"" + new File(bottlePic).getName(),
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(bottlePic)));
        }
        if (!"".equals(robotPic)) {
            partMap.put("checkPicture2\"; filename=\"" + new File(robotPic).getName(),
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(robotPic)));
        }
        if (!"".equals(keyPointPic)) {
            partMap.put("checkPicture3\"; filename=\"" + new File(keyPointPic).getName(),
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(keyPointPic)));
        }
        // The contract photo goes under signPicture rather than a numbered checkPicture key.
        if (!"".equals(contractPic)) {
            partMap.put("signPicture\"; filename=\"" + new File(contractPic).getName(),
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/webp"), ImageUtil.saveBitmapToCache(contractPic)));
        }
        rx.Subscription disposable = checkRepository.submitCheck(partMap, new ResultListener<ApiResult>() {
            @Override
            public void onNext(ApiResult data) {
                if (view != null) {
                    view.showPictureUploadResult(data);
                }
            }
            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.showPictureUploadError(msg);
                }
            }
        });
        subscriptions.add(disposable);
    }
}
