/*
 * Receives payment responses through the IWXAPI event handler. onCreate and onNewIntent pass the
 * current intent to payApi, which calls back onResp with the outcome. onResp turns the error code
 * into a report on the shared PayResultReporter instance and then finishes, so each response ends
 * the activity.
 */
package com.zalviro.cloudapp.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalviro.cloudapp.R;

import app.pay.wechat.PayResultReporter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the pay_result layout, hands every incoming intent to payApi, and reports the
 * outcome and closes itself.
 */
public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    public IWXAPI payApi;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pay_result);
        // Built for this activity with the app id string and used to parse each intent; responses
        // arrive in onResp on this object.
        payApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        payApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent after a relaunch.
        setIntent(intent);
        payApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        handlePayResult(baseResp.errCode, baseResp.errStr, baseResp.openId, baseResp.transaction);
        finish();
    }

    public final void handlePayResult(int errCode, String errStr, String openId, String transaction) {
        buildResultMap(errCode, errStr, openId, transaction);
        //支付成功
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            PayResultReporter.getInstance().report(true, "");
        } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
            //支付失败
            PayResultReporter.getInstance().report(false, "支付失败,errStr " + errStr);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            //取消支付
            PayResultReporter.getInstance().report(false, "支付失败,用户点击取消操作");
        }
    }

    public final void buildResultMap(int errCode, String errStr, String openId, String transaction) {
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("errCode", String.valueOf(errCode));
        resultMap.put("errStr", "");
        resultMap.put("openId", "");
        resultMap.put("transaction", "");
    }
}
