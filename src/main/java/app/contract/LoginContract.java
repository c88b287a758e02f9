/*
 * Declares registration requests: asking for an SMS code, and registering with mobile number, code
 * and password.
 */
package app.contract;

public interface LoginContract {

    void requestSmsCode(String gender, String mobileNo);

    void register(String mobileNo, String verifyCode, String passWord, String gender);
}
