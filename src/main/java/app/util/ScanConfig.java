package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * 扫码头配置: each setting is sent to the PDA's scanner service as a settings broadcast.
 */
public class ScanConfig {

    public static final String ACTION_SETTINGS = "android.intent.action.SCANNER_SETTINGS";

    public Context context;

    public ScanConfig(Context context) {
        this.context = context;
    }

    public void putExtra(String key, int value) {
        Intent intent = new Intent(ACTION_SETTINGS);
        intent.putExtra(key, value);
        context.sendBroadcast(intent);
    }

    public void openScanner() {
        putExtra("scanner_open", 1);
    }

    public void setOutputMode(int mode) {
        putExtra("output_mode", mode);
    }

    public void setSoundEnabled(boolean enabled) {
        putExtra("sound", enabled ? 1 : 0);
    }

    public void setVibrateEnabled(boolean enabled) {
        putExtra("vibrate", enabled ? 1 : 0);
    }

    public void setLightEnabled(boolean enabled) {
        putExtra("light", enabled ? 1 : 0);
    }

    public void setScanTimeout(int seconds) {
        putExtra("scan_timeout", seconds);
    }

    public void setTriggerMode(int mode) {
        putExtra("trigger_mode", mode);
    }

    public void setContinuousScan(boolean enabled) {
        putExtra("continuous", enabled ? 1 : 0);
    }

    public void setScannerEnabled(boolean enabled) {
        putExtra("scanner_enable", enabled ? 1 : 0);
    }
}
