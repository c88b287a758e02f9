/*
 * Each setter turns its value into one int extra and sends it alone in a broadcast with action
 * ACTION_SETTINGS; booleans become 1 or 0. Nothing is batched or confirmed: every call is a
 * separate fire-and-forget broadcast, and the only state kept is the context. Several methods send
 * the same key: open and init both send scanner_open=1, setContinuous and setContinuousScan both
 * send continuous, and setVibrateEnabled and enableVibrate both send vibrate.
 */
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

    /**
     * A fresh Intent is built on every call, so each setting travels in its own broadcast; the
     * value is always an int extra, which the receiver has to read as an int.
     */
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

    /**
     * For example, setSoundEnabled(false) sends one broadcast with sound=0.
     */
    public void setSoundEnabled(boolean enabled) {
        putExtra("sound", enabled ? 1 : 0);
    }

    public void setVibrateEnabled(boolean enabled) {
        putExtra("vibrate", enabled ? 1 : 0);
    }

    public void setLightEnabled(boolean enabled) {
        putExtra("light", enabled ? 1 : 0);
    }

    /**
     * The value goes through unchanged; no unit conversion or range check happens here.
     */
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

    // PDA scanner settings called by the BOTTLE/DETECT screens (bdf)
    public void open() {
        openScanner();
    }

    public void init() {
        openScanner();
    }

    /**
     * The int setters from here on pass their value through untouched; what each number means is
     * up to the receiving scanner service.
     */
    public void setMode(int value) {
        putExtra("mode", value);
    }

    public void setScanInterval(int value) {
        putExtra("scan_interval", value);
    }

    public void setScanDuration(int value) {
        putExtra("scan_duration", value);
    }

    public void setScanType(int value) {
        putExtra("scan_type", value);
    }

    public void setTimeout(int value) {
        putExtra("timeout", value);
    }

    public void setDecodeMode(int value) {
        putExtra("decode_mode", value);
    }

    public void setScanMode(int value) {
        putExtra("scan_mode", value);
    }

    public void setEndChar(int value) {
        putExtra("end_char", value);
    }

    public void setAutoLock(boolean enabled) {
        putExtra("auto_lock", enabled ? 1 : 0);
    }

    public void setScanPrompt(boolean enabled) {
        putExtra("scan_prompt", enabled ? 1 : 0);
    }

    public void setTimedScan(boolean enabled) {
        putExtra("timed_scan", enabled ? 1 : 0);
    }

    public void setRepeatScan(boolean enabled) {
        putExtra("repeat_scan", enabled ? 1 : 0);
    }

    public void setAutoFocus(boolean enabled) {
        putExtra("auto_focus", enabled ? 1 : 0);
    }

    /**
     * This uses the same key as setContinuousScan, so the receiver cannot tell which method sent
     * it.
     */
    public void setContinuous(boolean enabled) {
        putExtra("continuous", enabled ? 1 : 0);
    }

    public void setEnableBeep(boolean enabled) {
        putExtra("enable_beep", enabled ? 1 : 0);
    }

    public void setRotate(boolean enabled) {
        putExtra("rotate", enabled ? 1 : 0);
    }

    public void setFlash(boolean enabled) {
        putExtra("flash", enabled ? 1 : 0);
    }

    public void enablePlayBeep(boolean enabled) {
        putExtra("play_beep", enabled ? 1 : 0);
    }

    public void enableFailurePlayBeep(boolean enabled) {
        putExtra("failure_play_beep", enabled ? 1 : 0);
    }

    public void enableMultipleBarcodes(boolean enabled) {
        putExtra("multiple_barcodes", enabled ? 1 : 0);
    }

    public void enableVibrate(boolean enabled) {
        putExtra("vibrate", enabled ? 1 : 0);
    }

    public void setCloseAfterScan(boolean enabled) {
        putExtra("close_after_scan", enabled ? 1 : 0);
    }

    public void setBroadcastEnabled(boolean enabled) {
        putExtra("broadcast_enabled", enabled ? 1 : 0);
    }

    /**
     * The key continuous_enabled is distinct from continuous, so this does not overlap with
     * setContinuous.
     */
    public void setContinuousEnabled(boolean enabled) {
        putExtra("continuous_enabled", enabled ? 1 : 0);
    }
}
