/*
 * Carries the field values of an owned-cylinder update from the constructor to run(). There they
 * are passed to the activity's saveBottleRecord, on whatever thread runs the task.
 */
package app.cloud.main.mvp.detection.task;

import com.zalviro.cloudapp.mvp.detection.activity.ProprietaryUpdateActivity;

/**
 * 在工作线程上提交自有气瓶信息更新（图片压缩等耗时操作不占用主线程）
 */
public class SubmitTask implements Runnable {

    public ProprietaryUpdateActivity activity;
    public String[] args;

    public SubmitTask(ProprietaryUpdateActivity activity, String nfcUuid, String crateName, String bottleNo,
                      String enterpriseSteelNo, String initWeight, String nature, String enterpriseName,
                      String safeTestCompany, String testPressure, String dimension, String waterPressure,
                      String designThickness, String stopLimit, String cycle, String testUnit, String fillingCode,
                      String label, String people, String contactPhone, String savePrefix, String steelType,
                      String switchFactory) {
        this.activity = activity;
        // The array order must match saveBottleRecord's parameter order exactly, with nfcUuid at
        // index 0 through switchFactory at index 21, 22 entries in all. Reordering either side
        // silently swaps fields.
        this.args = new String[]{nfcUuid, crateName, bottleNo, enterpriseSteelNo, initWeight, nature, enterpriseName,
                safeTestCompany, testPressure, dimension, waterPressure, designThickness, stopLimit, cycle, testUnit,
                fillingCode, label, people, contactPhone, savePrefix, steelType, switchFactory};
    }

    @Override
    public void run() {
        String[] a = args;
        // Unpacks indexes 0 to 21 in the same order they were packed.
        activity.saveBottleRecord(a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11], a[12],
                a[13], a[14], a[15], a[16], a[17], a[18], a[19], a[20], a[21]);
    }
}
