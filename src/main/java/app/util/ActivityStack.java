/*
 * Keeps one process-wide list of activities in the order they were added, so index 0 is the bottom
 * screen and the last index is the top. Only addActivity and removeActivity change the list; the
 * finish methods call finish but leave entries in place until removeActivity runs for them. The
 * shared instance is created lazily with double-checked locking on the volatile field.
 */
package app.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    public static volatile ActivityStack instance;

    public List<Activity> activities = new LinkedList<Activity>();

    public static ActivityStack getInstance(){
        if (instance == null){
            synchronized (ActivityStack.class){
                if (instance == null){
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    // add Activity
    public void addActivity(Activity activity){
        activities.add(activity);
    }

    // 结束所有Activity
    public void finishAll(){
        for(Activity activity : activities){
            if(null != activity){
                activity.finish();
            }
        }
    }

    public void exitApp(){
        try {
            finishAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }catch (Exception e){

        }
    }

    public List<Activity> getActivities() {
        return activities;
    }

    //除了start页面以外，finish其他所有页面；
    public void finishAllExceptBottom(){
        if (activities.isEmpty()) return;
        // Stops before index 0, so the bottom activity stays open.
        for (int i = activities.size() - 1; i > 0; i--){
            activities.get(i).finish();
        }
    }

    public Activity getBottomActivity(){
        // Throws IndexOutOfBoundsException when the list is empty, unlike getTopActivity, which
        // returns null.
        return activities.get(0);
    }

    //栈顶
    public Activity getTopActivity(){
        if (activities.size() == 0) return null;
        return activities.get(activities.size() - 1);
    }

    public void removeActivity(Activity activity){
        activities.remove(activity);
    }

}
