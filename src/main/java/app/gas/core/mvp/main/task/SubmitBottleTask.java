/*
 * Holds the twenty-two text fields of a gas bottle registration and, when run, hands them all to
 * the activity's uploadBottle. As a Runnable, it can be passed to a worker thread so that work
 * stays off the main thread. The constructor only stores each value in its field; nothing is
 * checked.
 */
package app.gas.core.mvp.main.task;

import com.zalviro.cloudapp.mvp.main.activity.GasBottleRegisterActivity;

/**
 * 在工作线程上提交气瓶注册（图片压缩等耗时操作不占用主线程）
 */
public class SubmitBottleTask implements Runnable {

    public GasBottleRegisterActivity activity;
    public String nfcNo, crateName, bottleNo, enterpriseSteelNo, weight, belong, goodsOwner, testCompany, mPa, volume,
            waterTestPressure, wallThickness, useLimit, testCycle, testName, registerNum, labelNo, propOwnerName,
            propOwnerPhone, steelNoCode, steelType, switchFactory;

    /**
     * Parameters arrive in a different order from uploadBottle's; each one is stored under the
     * field of the same name, so order matters only at the call sites.
     */
    public SubmitBottleTask(GasBottleRegisterActivity activity, String nfcNo, String crateName, String bottleNo,
                            String enterpriseSteelNo, String weight, String belong, String goodsOwner, String testCompany,
                            String mPa, String volume, String waterTestPressure, String wallThickness, String useLimit,
                            String testCycle, String testName, String registerNum, String labelNo, String propOwnerName,
                            String propOwnerPhone, String steelNoCode, String steelType, String switchFactory) {
        this.activity = activity;
        this.nfcNo = nfcNo;
        this.crateName = crateName;
        this.bottleNo = bottleNo;
        this.enterpriseSteelNo = enterpriseSteelNo;
        this.weight = weight;
        this.belong = belong;
        this.goodsOwner = goodsOwner;
        this.testCompany = testCompany;
        this.mPa = mPa;
        this.volume = volume;
        this.waterTestPressure = waterTestPressure;
        this.wallThickness = wallThickness;
        this.useLimit = useLimit;
        this.testCycle = testCycle;
        this.testName = testName;
        this.registerNum = registerNum;
        this.labelNo = labelNo;
        this.propOwnerName = propOwnerName;
        this.propOwnerPhone = propOwnerPhone;
        this.steelNoCode = steelNoCode;
        this.steelType = steelType;
        this.switchFactory = switchFactory;
    }

    @Override
    public void run() {
        // Arguments are reordered for uploadBottle: nfcNo, belong, crateName, testName and labelNo
        // come first, and switchFactory comes before steelType at the end, the reverse of the
        // constructor. Because every value is a String, swapping two of them would still compile.
        activity.uploadBottle(nfcNo, belong, crateName, testName, labelNo, bottleNo, enterpriseSteelNo, testCycle,
                testCompany, goodsOwner, weight, mPa, volume, waterTestPressure, wallThickness, registerNum,
                propOwnerName, propOwnerPhone, steelNoCode, useLimit, switchFactory, steelType);
    }
}
