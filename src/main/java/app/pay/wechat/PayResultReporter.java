/*
 * Single shared holder of the last payment result. report overwrites both fields, and message
 * stays empty until the first report.
 */
package app.pay.wechat;

/**
 * 微信支付结果：WXPayEntryActivity 收到的最后一次结果（是否支付成功、失败说明）
 */
public class PayResultReporter {
    private static final PayResultReporter INSTANCE = new PayResultReporter();
    public boolean paid;
    public String message = "";

    public static PayResultReporter getInstance() {
        return INSTANCE;
    }

    public void report(boolean paid, String message) {
        this.paid = paid;
        this.message = message;
    }
}
