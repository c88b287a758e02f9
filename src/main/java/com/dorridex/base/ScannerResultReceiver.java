package com.dorridex.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorridex.base.view.BaseActivity;

/**
 * 扫码枪结果广播: the "50 Series" sends the code as "value", the PDT-90P as "scannerData".
 * An empty result is reported as code 1 (解码失败), a result as code 0 with the text.
 */
public class ScannerResultReceiver extends BroadcastReceiver {

    public BaseActivity callback;

    public void setCallback(BaseActivity callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String result = intent.getStringExtra("value");
        if (result == null) {
            result = intent.getStringExtra("scannerData");
        }
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(result)) {
            callback.onScanError(1, "");
        } else {
            callback.onScanError(0, result.trim());
        }
    }
}
