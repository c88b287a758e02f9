/*
 * Keeps the logged-in user's session in preferences through PrefsHelper. saveUser writes the login
 * response's fields, and the static getters read them back by the same keys. ApiProvider attaches
 * the token read here to every request, and it stays until the next saveUser or setToken. The
 * vehicle selection has its own setters and is not touched by saveUser.
 */
package app.base;

import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import app.util2.PrefsHelper;

public class UserSession {

    public static int getCertificationStatus() {
        // Holds the user_authstatus value from the last login unless setCertificationStatus
        // changed it since.
        return PrefsHelper.getInstance().getInt("certificationStatus");
    }

    public static int getGrabOrderStatus() {
        return PrefsHelper.getInstance().getInt("grabOrderStatus");
    }

    public static String getIme() {
        // Returns the value setIme stored, which saveUser derives from the token.
        return PrefsHelper.getInstance().getString("IME");
    }

    public static int getPdaScan() {
        return PrefsHelper.getInstance().getInt("pdaScan");
    }

    public static String getToken() {
        // ApiProvider sends this value as the token parameter and as the multipart token part.
        return PrefsHelper.getInstance().getString("token");
    }

    public static String getUserCode() {
        return PrefsHelper.getInstance().getString("userCode");
    }

    public static String getUserEmpId() {
        // Stored under the snake-case key user_empid, unlike most keys here.
        return PrefsHelper.getInstance().getString("user_empid");
    }

    public static String getUserEmpCertNo() {
        return PrefsHelper.getInstance().getString("userEmpCertNo");
    }

    public static String getUserEmpCode() {
        return PrefsHelper.getInstance().getString("userEmpCode");
    }

    public static String getUserEmpTypeCode() {
        return PrefsHelper.getInstance().getString("userEmpTypeCode");
    }

    public static String getUserEmpTypeName() {
        return PrefsHelper.getInstance().getString("userEmpTypeName");
    }

    public static String getUserLogo() {
        return PrefsHelper.getInstance().getString("userLogo");
    }

    public static String getUserNickName() {
        return PrefsHelper.getInstance().getString("userNickName");
    }

    public static String getUserQrCode() {
        return PrefsHelper.getInstance().getString("userQrCode");
    }

    public static String getUserTypeCode() {
        return PrefsHelper.getInstance().getString("userTypeCode");
    }

    public static String getUserType() {
        // Reads currentUserType, a different key from getUserTypeCode and OrgSession.getUserType,
        // which both read userTypeCode.
        return PrefsHelper.getInstance().getString("currentUserType");
    }

    public static String getEmpCard() {
        // Written by saveUser directly under userEmpCard; this class has no setter for it.
        return PrefsHelper.getInstance().getString("userEmpCard");
    }

    public static String getSwitchVehicleId() {
        // Not written by saveUser, so a chosen vehicle stays stored across logins until
        // setSwitchVehicleId replaces it.
        return PrefsHelper.getInstance().getString("switchVehicleId");
    }

    public static String getSwitchVehicleNo() {
        return PrefsHelper.getInstance().getString("switchVehicleNo");
    }

    public static boolean isEmpTypeCode8() {
        // Case-insensitive match on "8"; a missing code gives false.
        return "8".equalsIgnoreCase(getUserEmpTypeCode());
    }

    public static boolean isEmpTypeCode7Or8() {
        // "7" must match exactly while "8" ignores case; for single digits both behave the same.
        return "7".equals(getUserEmpTypeCode()) || "8".equalsIgnoreCase(getUserEmpTypeCode());
    }

    public static void setCertificationStatus(int certificationStatus) {
        PrefsHelper.getInstance().putInt("certificationStatus", certificationStatus);
    }

    public static void saveUser(UserBean userBean) {
        // The response must carry data, as its fields are read without a check; each value is
        // stored as received.
        UserBean.DataBean dataBean = userBean.getData();
        setUserDeliveryType(dataBean.getDeliverytype());
        // KeepAlive and GpsTimes use capitalized keys, so any reader must use the same casing.
        setKeepAlive(dataBean.getKeepalive());
        setGpsTimes(dataBean.getGpstimes());
        setToken(dataBean.getToken());
        setUserTypeCode(dataBean.getUser_typeCode());
        setUserCode(dataBean.getUser_code());
        setUserEmpId(dataBean.getUser_empid());
        setUserEmpTypeCode(dataBean.getUser_emptypecode());
        setUserEmpTypeName(dataBean.getUser_emptypename());
        setUserNickName(dataBean.getUser_nickname());
        setUserPhone(dataBean.getUser_phone());
        setCurrentUserType(dataBean.getCurrentUserType());
        setUserTypeName(dataBean.getUserTypeName());
        setUserLogo(dataBean.getUser_logo());
        setUserQrCode(dataBean.getUser_qrcode());
        setUserEmpCode(dataBean.getUser_empcode());
        setUserEmpCardQrCode(dataBean.getUser_empcardqrcode());
        PrefsHelper.getInstance().putString("userEmpCard", dataBean.getUser_empcard());
        setUserEmpCertNo(dataBean.getUser_empcertno());
        setPdaScan(dataBean.getPdaScan());
        setGrabOrderStatus(dataBean.getGraborderStatus());
        // IME is "APP" followed by the token, e.g. token "abc" gives "APPabc"; an empty token
        // gives just "APP".
        setIme("APP" + ("".equals(dataBean.getToken()) ? "" : dataBean.getToken()));
        // Written last, this overwrites any value set through setCertificationStatus before this
        // login.
        setCertificationStatus(dataBean.getUser_authstatus());
    }

    public static void setGrabOrderStatus(int grabOrderStatus) {
        PrefsHelper.getInstance().putInt("grabOrderStatus", grabOrderStatus);
    }

    public static void setIme(String IME) {
        PrefsHelper.getInstance().putString("IME", IME);
    }

    public static void setKeepAlive(String keepAlive) {
        PrefsHelper.getInstance().putString("KeepAlive", keepAlive);
    }

    public static void setPdaScan(int pdaScan) {
        PrefsHelper.getInstance().putInt("pdaScan", pdaScan);
    }

    public static void setSwitchVehicleId(String switchVehicleId) {
        PrefsHelper.getInstance().putString("switchVehicleId", switchVehicleId);
    }

    public static void setSwitchVehicleNo(String switchVehicleNo) {
        PrefsHelper.getInstance().putString("switchVehicleNo", switchVehicleNo);
    }

    public static void setCurrentUserType(String currentUserType) {
        PrefsHelper.getInstance().putString("currentUserType", currentUserType);
    }

    public static void setUserDeliveryType(String userDeliveryType) {
        PrefsHelper.getInstance().putString("userDeliveryType", userDeliveryType);
    }

    public static void setGpsTimes(String gpsTimes) {
        PrefsHelper.getInstance().putString("GpsTimes", gpsTimes);
    }

    public static void setToken(String token) {
        // Changing the token here changes what every later request sends, but does not update the
        // IME value derived from it.
        PrefsHelper.getInstance().putString("token", token);
    }

    public static void setUserCode(String userCode) {
        PrefsHelper.getInstance().putString("userCode", userCode);
    }

    public static void setUserEmpId(String userEmpId) {
        PrefsHelper.getInstance().putString("user_empid", userEmpId);
    }

    public static void setUserEmpCardQrCode(String userEmpCardQrCode) {
        PrefsHelper.getInstance().putString("userEmpCardQrCode", userEmpCardQrCode);
    }

    public static void setUserEmpCertNo(String userEmpCertNo) {
        PrefsHelper.getInstance().putString("userEmpCertNo", userEmpCertNo);
    }

    public static void setUserEmpCode(String userEmpCode) {
        PrefsHelper.getInstance().putString("userEmpCode", userEmpCode);
    }

    public static void setUserEmpTypeCode(String userEmpTypeCode) {
        PrefsHelper.getInstance().putString("userEmpTypeCode", userEmpTypeCode);
    }

    public static void setUserEmpTypeName(String userEmpTypeName) {
        PrefsHelper.getInstance().putString("userEmpTypeName", userEmpTypeName);
    }

    public static void setUserLogo(String userLogo) {
        PrefsHelper.getInstance().putString("userLogo", userLogo);
    }

    public static void setUserNickName(String userNickName) {
        PrefsHelper.getInstance().putString("userNickName", userNickName);
    }

    public static void setUserPhone(String userPhone) {
        PrefsHelper.getInstance().putString("userPhone", userPhone);
    }

    public static void setUserQrCode(String userQrCode) {
        PrefsHelper.getInstance().putString("userQrCode", userQrCode);
    }

    public static void setUserTypeCode(String userTypeCode) {
        // Also read by OrgSession.getUserType.
        PrefsHelper.getInstance().putString("userTypeCode", userTypeCode);
    }

    public static void setUserTypeName(String userTypeName) {
        PrefsHelper.getInstance().putString("userTypeName", userTypeName);
    }

}
