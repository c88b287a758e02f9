/*
 * Submits the escort detail form for a transport order as a multipart upload. Fields from
 * EscortParameter are turned into plain-text parts, and the image is either sent as a name or
 * attached as a file part by putFilePart. The view receives either the server result or a failed
 * result carrying the error message.
 */
package app.detection.presenter;

import android.text.TextUtils;

import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.TranOrderApi;
import app.api.impl.TranOrderModel;
import app.base.OrgSession;
import app.base.BasePresenter;
import app.base.ResultListener;
import app.mvp.business.EscortDetailResultView;
import app.mvp.business.EscortDetailView;
import app.util.ImageUtil;
import app.util2.FormatUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EscortRecordPresenter extends BasePresenter<EscortDetailResultView> implements EscortDetailView {
    public final TranOrderApi repository = new TranOrderModel();
    @Override
    public void submitEscortDetail(EscortParameter para, String src) {
        Map<String, RequestBody> map = new HashMap<>(10);
        map.put("orgCode", FormatUtil.toPlainTextBody(OrgSession.getSwitchOrgCode()));
        // Optional text fields are only added when they have a value.
        if (!TextUtils.isEmpty(para.getToId())) {
            map.put("toId", FormatUtil.toPlainTextBody(para.getToId()));
        }
        map.put("vehicleId", FormatUtil.toPlainTextBody(para.getVehicleId()));
        map.put("vehicleNo", FormatUtil.toPlainTextBody(para.getVehicleNo()));
        map.put("driverCode", FormatUtil.toPlainTextBody(para.getDriverCode()));
        if (!TextUtils.isEmpty(para.getEscortCode())) {
            map.put("escortCode", FormatUtil.toPlainTextBody(para.getEscortCode()));
        }
        if (!TextUtils.isEmpty(para.getEscortName())) {
            map.put("escortName", FormatUtil.toPlainTextBody(para.getEscortName()));
        }

        RequestBody sealCode;
        // An empty or null seal code is sent as a single space, so the sealCode part is always
        // present.
        if (TextUtils.isEmpty(para.getSealCode())) {
            sealCode = FormatUtil.toPlainTextBody(" ");
        } else {
            sealCode = FormatUtil.toPlainTextBody(para.getSealCode());
        }
        map.put("sealCode", sealCode);
        if (!TextUtils.isEmpty(para.getBotAmount())) {
            map.put("botAmount", FormatUtil.toPlainTextBody(para.getBotAmount()));
        }
        // The counts are numbers in EscortParameter, converted to text, and the agency count is
        // always "0".
        map.put("custbotcnt", FormatUtil.toPlainTextBody(String.valueOf(para.getCusBotCnt())));
        map.put("shopbotcnt", FormatUtil.toPlainTextBody(String.valueOf(para.getShopBotCnt())));
        map.put("agencybotcnt", FormatUtil.toPlainTextBody(String.valueOf(0)));
        //图片文件
        if (!src.contains("/storage/")) {
            map.put("filePath", FormatUtil.toPlainTextBody(src));
        } else {
            putFilePart(map, "filePath", src);
        }

        rx.Subscription disposable = repository.uploadTranOrderFile(map, new ResultListener<StringDataBean>() {
            @Override
            public void onNext(StringDataBean stringDataBean) {
                view.showEscortDetailString(stringDataBean);
            }

            @Override
            public void onError(String message) {
                StringDataBean result = new StringDataBean();
                result.setSuccess(false);
                result.setMsg(message);
                view.showEscortDetailString(result);
            }
        });
        subscriptions.add(disposable);
    }

    /**
     * Adds paramName's part to map using a copy saved by ImageUtil.saveBitmapToCache, sent as
     * image/webp.
     */
    public final void putFilePart(Map<String, RequestBody> map, String paramName, String filePath) {
        File file = new File(filePath);
        String filename = file.getPath();
        // An empty path adds no part.
        if (!"".equals(filename)) {
            ImageUtil.decodeBitmapByWidth(filePath, 500);
            File newFile = ImageUtil.saveBitmapToCache(file.getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/webp"), newFile);
            // The key ends the name's quote and adds a filename attribute. For
            // "/storage/emulated/0/a.jpg" it becomes: filePath"; filename="a.jpg.
            map.put(paramName + "\"; filename=\"" + file.getName(), requestBody);
        }
    }
}
