/*
 * Checks whether the installed WeChat client can take a payment and, if it can, builds a PayReq
 * from the order data and hands it to the WeChat SDK. startPay creates an IWXAPI, calls
 * isPaySupported to register the app id and compare the client's supported API level with the
 * payment minimum, then copies the order fields across and calls sendReq. Failures are only
 * logged, and startPay returns false on every path, so its result never tells a caller whether the
 * request was sent.
 */
package app.pay.wechat;

import android.content.Context;
import android.util.Log;

import com.zalviro.cloudapp.mvp.main.model.entity.WxResultBean;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 类说明:: 微信支付工具类
 */
public class WechatPay {
    /**
     * Used as the log tag for every message in this class.
     */
    public static final String TAG = "b";

    /**
     * 功能描述: 检查微信是否安装及微信是否支持支付功能
     *
     * @param appId 应用在微信的唯一id
     * @param api   微信支付api
     * @return 是否支持支付功能；注册时出错返回true
     */
    public static boolean isPaySupported(String appId, IWXAPI api) {
        boolean isRegister;
        // If getWXAppSupportAPI throws after a successful registration, isSupport still holds true
        // from the assignment below, so the catch path also returns true.
        boolean isSupport = true;
        try {
            isRegister = api.registerApp(appId);
            // A failed registration leaves false here and skips the version check entirely.
            isSupport = isRegister;
            Log.i(TAG, "注册状态：" + isRegister);
            if (isRegister) {
                //支付功能所需的最低微信版本
                isSupport = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            }
            Log.i(TAG, "当前微信版本支持支付功能：" + isSupport);
            return isSupport;

        } catch (Exception e) {
            Log.e(TAG, "error:" + e.toString());
        }
        return isSupport;
    }

    /**
     * 微信支付
     *
     * @param context {@link Context}/{@link Activity}/{@link Service}上下文
     * @param appId   应用在微信的唯一id
     * @param data    支付所需的数据
     * @return 始终为false
     */
    public static boolean startPay(Context context, String appId, WxResultBean data) {

        //判断订单数据
        if (data == null) {
            Log.e(TAG, "调起支付失败，订单内容为空!");
            return false;
        }

        try {
            // A new api object is created on each call, so isPaySupported registers the app id
            // again every time a payment starts.
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            Log.i(TAG, "订单内容：" + data);

            //检查微信是否安装及微信是否支持支付功能
            if (isPaySupported(appId, api)) {

                //发起微信支付
                PayReq request = new PayReq();
                request.appId = data.getAppId();
                request.partnerId = data.getPartnerId();
                request.prepayId = data.getPrepayId();
                request.nonceStr = data.getNonceStr();
                request.timeStamp = data.getTimeStamp();
                request.packageValue = data.getPackageValue();
                request.sign = data.getSign();
                // A fixed literal is sent here; nothing from the order data reaches extData.
                request.extData = "app data";//扩展数据

                Log.i(TAG, "正常调起支付...");
                // The boolean returned by sendReq is discarded, so a rejected request looks the
                // same to the caller as a sent one.
                api.sendReq(request);
            } else {
                Log.e(TAG, "调起支付失败,没有把应用注册到微信");
            }
        } catch (Exception e) {
            Log.e(TAG, "调起支付失败" + e.toString());
        }
        // Reached after success, after an unsupported client and after an exception alike.
        return false;
    }
}
