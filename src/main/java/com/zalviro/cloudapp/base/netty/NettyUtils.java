/*
 * Builds the JSON-like login and logout frames from the device id and user code. It sends them
 * through the WlPlatformClient singleton. The uuid has the form "<ime>:<userCode>:Android".
 */
package com.zalviro.cloudapp.base.netty;

import app.base.UserSession;
import app.util2.PrefsHelper;

public class NettyUtils {
    /**
     * Sends opcode 0 whether or not the "isConnect" preference is set. If there is no channel,
     * sendString starts a reconnect instead.
     */
    public static void sendConnectedMsg() {
        PrefsHelper prefsHelper = new PrefsHelper();


        String cmd = "{opcode:'0',uuid:'" + UserSession.getIme() + ":" + UserSession.getUserCode() + ":Android'}";
        WlPlatformClient.getInstance().sendString(cmd);
    }

    public static void sendOutMsg() {

        PrefsHelper prefsHelper = new PrefsHelper();

        // The logout frame (opcode 1) is sent only when the "isConnect" preference is true.
        if (prefsHelper.getBoolean("isConnect")) {
            String cmd = "{opcode:'1',uuid:'" + UserSession.getIme() + ":" + UserSession.getUserCode() + ":Android'}";
            WlPlatformClient.getInstance().sendString(cmd);
        }
    }
}
