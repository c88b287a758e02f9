// Stand-in for the AppUpdate library (not served): only the settings the app sets.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

/**
 * Each setter only stores its value and returns this; nothing in this stub acts on these settings,
 * unlike the library, which uses them.
 */
public class UpdateConfiguration {
    public boolean enableLog, jumpInstallPage, showNotification, showBgdToast, forcedUpgrade;
    public int dialogImage = -1;
    public OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean v) { enableLog = v; return this; }

    public UpdateConfiguration setJumpInstallPage(boolean v) { jumpInstallPage = v; return this; }

    public UpdateConfiguration setDialogImage(int v) { dialogImage = v; return this; }

    public UpdateConfiguration setShowNotification(boolean v) { showNotification = v; return this; }

    public UpdateConfiguration setShowBgdToast(boolean v) { showBgdToast = v; return this; }

    public UpdateConfiguration setForcedUpgrade(boolean v) { forcedUpgrade = v; return this; }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener l) { onDownloadListener = l; return this; }
}
