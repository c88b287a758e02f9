/*
 * Stores the organization the user has switched to in preferences through PrefsHelper, and answers
 * permission and mode checks from those stored values. saveSwitchOrg writes every field of a
 * switch-org response. The getters and is* checks then read the same keys, so they reflect the
 * last saved organization until another save. Each setter and getter pair is linked only by
 * sharing the same key string.
 */
package app.base;

import android.text.TextUtils;

import com.zalviro.cloudapp.base.RoleTypeBean;
import com.zalviro.cloudapp.mvp.login.model.entity.SwitchOrgBean;

import app.util2.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class OrgSession {
    /**
     * Reads the boolean that setEntRefunder derived from the server's "1" flag.
     */
    public static boolean isEntRefunder() {
        return PrefsHelper.getInstance().getBoolean("isEntRefunder");
    }

    public static boolean isEditEscortTotal() {
        // True only when the stored flag equals 1; any other value, 0 included, gives false.
        return getEditEscortTotal() == 1;
    }

    public static boolean isOrgTypeOne() {
        // Literal-first equals returns false rather than failing when no type code is stored.
        return "1".equals(getSwitchOrgTypeCode());
    }

    public static boolean isScanDispatchNotOne() {
        // True for every stored mode except 1.
        return getScanDispatchOrderModel() != 1;
    }

    public static boolean isOrgTypeSix() {
        // Compares the switch-org type code, not the orgTypeCode that saveSwitchOrg also writes.
        return getSwitchOrgTypeCode().equals("6");
    }

    public static boolean isShowMoreDeliveryRecords() {
        // Any nonzero value, for example 2, counts as enabled.
        return getShowMoreDeliveryRecords() != 0;
    }

    public static boolean isTranCustBotScan() {
        return 1 == getTranCustBotScan();
    }

    public static boolean isValidSwitchOrgCode() {
        // The switch accepts only the five literal codes listed; any other stored code gives
        // false.
        String code = getSwitchOrgCode();

        switch (code) {
            case "244563185955562004":
            case "187374893250269209":
            case "244563241790137014":
            case "244563241790137092":
            case "187374888955302264":
                return true;
            default:
                return false;
        }
    }

    public static boolean isValidRoleType() {
        String roleCode = getRoleTypeCode();
        // The role code comes from saveSwitchOrg, so the result changes with the switched
        // organization, not with login.
        return RoleTypeBean.isAspiratorCategory(roleCode);
    }

    public static boolean isRoleTypeSix() {
        // Literal-first equals gives false when no role code is stored.
        return "6".equals(OrgSession.getRoleTypeCode());
    }

    /** 1: customers' delivery price may not be edited (stored with the org switch; 0 when the server sends none) */
    public static int getTopLimit() {
        return PrefsHelper.getInstance().getInt("topLimit");
    }

    /** The province/city/district getters read the stored switch-org values directly, so nothing is loaded here. */
    public static void init() {
    }

    public static boolean isDeliverer() {
        // Same result as isValidRoleType; both read the stored role code.
        return isValidRoleType();
    }

    public static boolean isAdmin() {
        // True for exactly three role codes: platform manager, business manager and system super
        // administrator.
        String roleCode = getRoleTypeCode();
        return RoleTypeBean.PLATFORM_MANAGER.getCode().equals(roleCode) || RoleTypeBean.BUSINESS_MANAGER.getCode().equals(roleCode)
                || RoleTypeBean.SYSTEM_SUPER_ADMINISTRATOR.getCode().equals(roleCode);
    }

    public static String getUserType() {
        // Reads the userTypeCode key written by UserSession.setUserTypeCode at login;
        // UserSession.getUserType reads the separate currentUserType key instead.
        return PrefsHelper.getInstance().getString("userTypeCode");
    }

    public static void saveSwitchOrg(SwitchOrgBean switchOrgBean) {
        // The response must carry data, since its fields are read without a check; each value is
        // stored as received.
        SwitchOrgBean.DataBean dataBean = switchOrgBean.getData();
        setOrgName(dataBean.getOrgname());
        setOrgCode(dataBean.getOrgcode());
        setOrgTypeCode(dataBean.getOrgtypecode());
        setOrgThreeCode(dataBean.getOrgthreecode());
        // The response's deliverytype goes to switchDeliveryType; UserSession keeps the login's
        // delivery type under a separate userDeliveryType key.
        setSwitchDeliveryType(dataBean.getDeliverytype());
        setIfMustUserCard(dataBean.getIfMustUserCard());
        setOpeNature(dataBean.getOptnature());
        setLatitude(dataBean.getLatitude());
        setLongitude(dataBean.getLongitude());
        setLocalAddress(dataBean.getLocaladdr());
        setSwitchOrgCode(dataBean.getSwitchOrgCode());
        setSwitchOrgName(dataBean.getSwitchOrgName());
        setSwitchOrgTypeCode(dataBean.getSwitchOrgTypeCode());
        setProvince(dataBean.getProvince());
        setCity(dataBean.getCity());
        setDistrict(dataBean.getDistrict());
        setCanTransferOrder(dataBean.getCanTransferOrder());
        setRoleTypeCode(dataBean.getRoleTypeCode());
        setScanDispatchOrderModel(dataBean.getScanDispatchOrderModel());
        setEntRefunder(dataBean.getIsEntRefunder());
        setShowMoreDeliveryRecords(dataBean.getShowMoreDeliveryRecords());
        setChooseCustomerWay(dataBean.getChooseCustomerWay());
        setTranCustBotScan(dataBean.getTranCustBotScan());
        setEditEscortTotal(dataBean.getIsEditEscortTotal());
        setHeaderImgUrls(dataBean.getHeaderImgUrls());
        // topLimit is written straight to the key that getTopLimit reads.
        PrefsHelper.getInstance().putInt("topLimit", dataBean.getTopLimit());

        SwitchOrgBean.DataBean.BillData billData = dataBean.getBilltype3info();
        // Bill print header and QR code are overwritten only when the response has bill data;
        // otherwise the values from an earlier organization stay stored.
        if (billData != null) {
            setPrintBillHead(billData.getTitle());
            setPrintBillQrCode(billData.getQrCode());
        }
    }

    public static void setCanTransferOrder(int canTransferOrder) {
        // Ints are stored as given with no range check, so any value the server sends is kept.
        PrefsHelper.getInstance().putInt("canTransferOrder", canTransferOrder);
    }

    public static void setChooseCustomerWay(int chooseCustomerWay) {
        PrefsHelper.getInstance().putInt("chooseCustomerWay", chooseCustomerWay);
    }

    public static void setCity(String city) {
        PrefsHelper.getInstance().putString("city", city);
    }

    public static void setSwitchDeliveryType(String switchDeliveryType) {
        PrefsHelper.getInstance().putString("switchDeliveryType", switchDeliveryType);
    }

    public static void setDistrict(String district) {
        PrefsHelper.getInstance().putString("district", district);
    }


    public static void setHeaderImgUrls(List<String> headerImgUrls) {
        // Joins with a comma after each entry, so ["a.png","b.png"] becomes "a.png,b.png,". A null
        // or empty list stores "", for which getHeaderImgUrls later returns null.
        if (headerImgUrls!=null&&headerImgUrls.size()>0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String url : headerImgUrls) {
                stringBuilder.append(url).append(",");
            }
            PrefsHelper.getInstance().putString("headerImgUrls", stringBuilder.toString());
        } else {
            PrefsHelper.getInstance().putString("headerImgUrls", "");
        }
    }

    public static void setIfMustUserCard(int ifMustUserCard) {
        PrefsHelper.getInstance().putInt("ifMustUserCard", ifMustUserCard);
    }

    public static void setEditEscortTotal(int isEditEscortTotal) {
        PrefsHelper.getInstance().putInt("isEditEscortTotal", isEditEscortTotal);
    }

    public static void setEntRefunder(String isEntRefunder) {
        // Only the exact string "1" stores true; null, "0" or anything else stores false.
        PrefsHelper.getInstance().putBoolean("isEntRefunder", "1".equals(isEntRefunder));
    }

    public static void setLatitude(String latitude) {
        // Coordinates are kept as the strings the server sent, not parsed into numbers.
        PrefsHelper.getInstance().putString("latitude", latitude);
    }

    public static void setLocalAddress(String localAddress) {
        PrefsHelper.getInstance().putString("localAddress", localAddress);
    }

    public static void setLongitude(String longitude) {
        PrefsHelper.getInstance().putString("longitude", longitude);
    }

    public static void setOpeNature(int opeNature) {
        PrefsHelper.getInstance().putInt("opeNature", opeNature);
    }

    public static void setOrgCode(String orgCode) {
        // orgCode and switchOrgCode are stored under separate keys, and the organization checks
        // above read only the switch-org values.
        PrefsHelper.getInstance().putString("orgCode", orgCode);
    }

    public static void setOrgName(String orgName) {
        PrefsHelper.getInstance().putString("orgName", orgName);
    }

    public static void setOrgThreeCode(String orgThreeCode) {
        PrefsHelper.getInstance().putString("orgThreeCode", orgThreeCode);
    }

    public static void setOrgTypeCode(String orgTypeCode) {
        PrefsHelper.getInstance().putString("orgTypeCode", orgTypeCode);
    }

    public static void setPrintBillHead(String print_bill_head) {
        PrefsHelper.getInstance().putString("print_bill_head", print_bill_head);
    }

    public static void setPrintBillQrCode(String print_bill_qr_code) {
        PrefsHelper.getInstance().putString("print_bill_qr_code", print_bill_qr_code);
    }

    public static void setProvince(String province) {
        PrefsHelper.getInstance().putString("province", province);
    }

    public static void setRoleTypeCode(String roleTypeCode) {
        PrefsHelper.getInstance().putString("roleTypeCode", roleTypeCode);
    }

    public static void setScanDispatchOrderModel(int scanDispatchOrderModel) {
        PrefsHelper.getInstance().putInt("scanDispatchOrderModel", scanDispatchOrderModel);
    }

    public static void setShowMoreDeliveryRecords(int showMoreDeliveryRecords) {
        PrefsHelper.getInstance().putInt("showMoreDeliveryRecords", showMoreDeliveryRecords);
    }

    public static void setSwitchOrgCode(String switchOrgCode) {
        PrefsHelper.getInstance().putString("switchOrgCode", switchOrgCode);
    }

    public static void setSwitchOrgName(String switchOrgName) {
        PrefsHelper.getInstance().putString("switchOrgName", switchOrgName);
    }

    public static void setSwitchOrgTypeCode(String switchOrgTypeCode) {
        PrefsHelper.getInstance().putString("switchOrgTypeCode", switchOrgTypeCode);
    }


    public static void setTranCustBotScan(int tranCustBotScan) {
        PrefsHelper.getInstance().putInt("tranCustBotScan", tranCustBotScan);
    }

    public static int getCanTransferOrder() {
        return PrefsHelper.getInstance().getInt("canTransferOrder");
    }

    public static int getChooseCustomerWay() {
        return PrefsHelper.getInstance().getInt("chooseCustomerWay");
    }

    public static String getCity() {
        return PrefsHelper.getInstance().getString("city");
    }

    public static int getIfMustUserCard() {
        return PrefsHelper.getInstance().getInt("ifMustUserCard");
    }
    /**
     * Raw value behind isEditEscortTotal, which treats only 1 as enabled.
     */
    public static int getEditEscortTotal() {
        return PrefsHelper.getInstance().getInt("isEditEscortTotal");
    }

    public static String getLatitude() {
        return PrefsHelper.getInstance().getString("latitude");
    }

    public static String getLocalAddress() {
        return PrefsHelper.getInstance().getString("localAddress");
    }

    public static String getLongitude() {
        return PrefsHelper.getInstance().getString("longitude");
    }

    public static int getOpeNature() {
        return PrefsHelper.getInstance().getInt("opeNature");
    }

    public static String getOrgCode() {
        return PrefsHelper.getInstance().getString("orgCode");
    }

    public static String getOrgName() {
        return PrefsHelper.getInstance().getString("orgName");
    }

    public static String getPrintBillHead() {
        return PrefsHelper.getInstance().getString("print_bill_head");
    }

    public static String getPrintBillQrCode() {
        return PrefsHelper.getInstance().getString("print_bill_qr_code");
    }

    public static String getProvince() {
        return PrefsHelper.getInstance().getString("province");
    }

    public static String getRoleTypeCode() {
        // Feeds isValidRoleType, isDeliverer, isAdmin and isRoleTypeSix, so every role check
        // follows this one stored value.
        return PrefsHelper.getInstance().getString("roleTypeCode");
    }

    public static String getSwitchDeliveryType() {
        return PrefsHelper.getInstance().getString("switchDeliveryType");
    }


    public static int getScanDispatchOrderModel() {
        // Raw mode behind isScanDispatchNotOne, which treats every value but 1 alike.
        return PrefsHelper.getInstance().getInt("scanDispatchOrderModel");
    }

    public static String getDistrict() {
        return PrefsHelper.getInstance().getString("district");
    }

    public static int getShowMoreDeliveryRecords() {
        // Raw value behind isShowMoreDeliveryRecords, where any nonzero value enables it.
        return PrefsHelper.getInstance().getInt("showMoreDeliveryRecords");
    }

    public static List<String> getHeaderImgUrls() {
        // Splitting drops the trailing comma's empty piece and the loop skips any other empty
        // ones, so "a,,b," gives [a, b]. Nothing stored gives null rather than an empty list, so
        // callers must check for null.
        String headerImgUrls = PrefsHelper.getInstance().getString("headerImgUrls");
        if (!TextUtils.isEmpty(headerImgUrls)) {
            String[] images = headerImgUrls.split(",");
            List<String> strHeaderImgUrls = new ArrayList<>();
            for (String url : images) {
                if (!TextUtils.isEmpty(url)) {
                    strHeaderImgUrls.add(url);
                }
            }
            return strHeaderImgUrls;
        } else {
            return null;
        }
    }


    public static String getSwitchOrgCode() {
        // Compared by isValidSwitchOrgCode against its fixed list.
        return PrefsHelper.getInstance().getString("switchOrgCode");
    }

    public static String getSwitchOrgName() {
        return PrefsHelper.getInstance().getString("switchOrgName");
    }

    public static String getSwitchOrgTypeCode() {
        // Tested by isOrgTypeOne and isOrgTypeSix.
        return PrefsHelper.getInstance().getString("switchOrgTypeCode");
    }

    public static int getTranCustBotScan() {
        // Raw value behind isTranCustBotScan, which is enabled only by 1.
        return PrefsHelper.getInstance().getInt("tranCustBotScan");
    }
}
