/*
 * Handles a notification click by showing MainActivity's first tab. It does this directly when
 * MainActivity is on top. Otherwise it finishes every activity above the bottom one and switches
 * tabs only if that bottom activity is a MainActivity.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.ActivityStack;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if(topActivity instanceof MainActivity){
            ((MainActivity)topActivity).selectTab(0);
        }else{
            Log.i("TAG", "userClick:我被点击啦！！！ ");
            ActivityStack.getInstance().finishAllExceptBottom();
            Activity bottomActivity = ActivityStack.getInstance().getBottomActivity();
            if(bottomActivity instanceof MainActivity){
                ((MainActivity)bottomActivity).selectTab(0);
            }
        }

    }
}
