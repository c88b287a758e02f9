/*
 * Carries the data for one escort run: driver and vehicle details, a seal code, bottle counts, and
 * three customer groups (a business user, store bottles and an agency user). Each group holds
 * lists of Bottle entries with spec, count and sign state. Every type here implements
 * Serializable, so the whole object graph can go through Java serialization as long as the
 * assigned list implementations are serializable. Most accessors return fields directly, but
 * getBusinessUser() creates its object on first call and getSealCode() maps null to an empty
 * string, so those two getters never return null.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class EscortParameter implements Serializable {
    
    public String driverCode;   //司机编号
    public String driverName;   //司机名称
    public String driverCard;   //身份证号
    public String vehicleNo;    //车牌号
    public String signPicture;  //签名图片
    public String vehicleId;    //车牌Id
    public String driverId;
    
    public String sealCode = "";           //封条编号
    /**
     * botAmount is a String defaulting to "0", while the three counts below are ints defaulting to
     * 0. Nothing in this class derives any one of these values from the others, and the setters
     * accept any value, including negative counts.
     */
    public String botAmount = "0";         //整空桶数
    
    public int shopBotCnt = 0;             //大户桶数
    public int cusBotCnt  = 0;             //散户桶数
    public int agencyBotCnt = 0;           //送（代理）水
    
    /**
     * mUserStoreBottle and storeBottles are separate fields; setting one neither adds to nor
     * replaces the other.
     */
    public StoreBottle   mUserStoreBottle;
    public BusinessUser businessUser;
    public List<StoreBottle> storeBottles;
    public AgencyUser agencyUser;
    
    /**
     * This toId and the toId on each StoreBottle are independent fields; nothing copies one to the
     * other.
     */
    public String toId;
    public String escortCode;
    public String escortName;

    public int getAgencyBotCnt() {
        return agencyBotCnt;
    }

    public AgencyUser getAgencyUser() {
        return agencyUser;
    }

    public String getBotAmount() {
        return botAmount;
    }

    /**
     * On first call, creates an empty BusinessUser (null code, name and bottles, isTranBotScan 0)
     * and stores it, so later calls and the public field share the same object. Reading the public
     * field directly before any call can still give null.
     */
    public BusinessUser getBusinessUser() {
        if(businessUser==null)
            businessUser=new BusinessUser();
        return businessUser;
    }

    public int getCusBotCnt() {
        return cusBotCnt;
    }
    
    public String getDriverCard() {
        return driverCard;
    }
    
    public String getDriverCode() {
        return driverCode;
    }
    
    public String getDriverId() {
        return driverId;
    }
    
    public String getDriverName() {
        return driverName;
    }
    
    public String getEscortCode() {
        return escortCode;
    }
    
    public String getEscortName() {
        return escortName;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so after setSealCode(null) this returns ""
     * and never returns null.
     */
    public String getSealCode() {
        return TextUtils.isEmpty(sealCode)?"":sealCode;
    }

    public int getShopBotCnt() {
        return shopBotCnt;
    }
    
    public String getSignPicture() {
        return signPicture;
    }
    
    public List<StoreBottle> getStoreBottles() {
        return storeBottles;
    }
    
    public String getToId() {
        return toId;
    }

    public StoreBottle getUserStoreBottle() {
        return mUserStoreBottle;
    }
    
    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setAgencyBotCnt(int agencyBotCnt) {
        this.agencyBotCnt = agencyBotCnt;
    }

    public void setAgencyUser(AgencyUser agencyUser) {
        this.agencyUser = agencyUser;
    }

    public void setBotAmount(String botAmount) {
        this.botAmount = botAmount;
    }

    public void setBusinessUser(BusinessUser businessUser) {
        this.businessUser = businessUser;
    }

    public void setCusBotCnt(int cusBotCnt) {
        this.cusBotCnt = cusBotCnt;
    }
    
    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
    
    public void setEscortCode(String escortCode) {
        this.escortCode = escortCode;
    }

    public void setEscortName(String escortName) {
        this.escortName = escortName;
    }

    /**
     * Stores the value as given, including null; only the getter substitutes an empty string.
     */
    public void setSealCode(String sealCode) {
        this.sealCode = sealCode;
    }

    public void setShopBotCnt(int shopBotCnt) {
        this.shopBotCnt = shopBotCnt;
    }
    
    public void setSignPicture(String signPicture) {
        this.signPicture = signPicture;
    }

    public void setStoreBottles(List<StoreBottle> storeBottles) {
        this.storeBottles = storeBottles;
    }
    
    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setUserStoreBottle(StoreBottle mUserStoreBottle) {
        this.mUserStoreBottle = mUserStoreBottle;
    }
    
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
    
    /**
     * No no-argument constructor is declared, so each Bottle is built with a spec and a count, and
     * the two-argument form leaves botStdId null. tsId and signPicture start as empty strings
     * rather than null, and signStatus starts at 0.
     */
    public static class Bottle implements Serializable {
        public String spec;
        public int    botNum;
        public String botStdId;
        public String tsId = "";
        public String signPicture = "";
        public int    signStatus  = 0;
        
        public Bottle(String spec, int botNum) {
            this.spec = spec;
            this.botNum = botNum;
        }
    
        public Bottle(String spec, int botNum, String botStdId) {
            this.spec = spec;
            this.botNum = botNum;
            this.botStdId = botStdId;
        }

        public int getBotNum() {
            return botNum;
        }

        public String getBotStdId() {
            return botStdId;
        }

        public String getSignPicture() {
            return signPicture;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public String getSpec() {
            return spec;
        }

        public String getTsId() {
            return tsId;
        }

        public void setBotNum(int botNum) {
            this.botNum = botNum;
        }

        public void setBotStdId(String botStdId) {
            this.botStdId = botStdId;
        }

        public void setSignPicture(String signPicture) {
            this.signPicture = signPicture;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setTsId(String tsId) {
            this.tsId = tsId;
        }
    }
    
    /**
     * The constructor takes shopName before shopCode, both Strings, so swapped arguments compile
     * and land in the other field. bots stays null until setBots is called.
     */
    public static class StoreBottle implements Serializable{
        
        public String toId;
        public int    isTranBotScan     = 0;//0:否，1:是
        public int    storeBottleCount = 0;//库存桶数
        public int    signStatus  = 0;//0：否，1:是
        public String shopCode;
        public String shopName;
        public List<Bottle> bots;

        public StoreBottle(String shopName, String shopCode) {
            this.shopName = shopName;
            this.shopCode = shopCode;
        }
    
        public List<Bottle> getBots() {
            return bots;
        }

        public int getIsTranBotScan() {
            return isTranBotScan;
        }

        public String getShopCode() {
            return shopCode;
        }

        public String getShopName() {
            return shopName;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public int getStoreBottleCount() {
            return storeBottleCount;
        }

        public String getToId() {
            return toId;
        }

        public void setBots(List<Bottle> bots) {
            this.bots = bots;
        }

        public void setIsTranBotScan(int isTranBotScan) {
            this.isTranBotScan = isTranBotScan;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }
    
        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    
        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }
    
        public void setStoreBottleCount(int storeBottleCount) {
            this.storeBottleCount = storeBottleCount;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }
    }

    /**
     * Holds only a list of Bottle entries, null until set. Unlike getBusinessUser(), the outer
     * getAgencyUser() returns null until setAgencyUser is called.
     */
    public static class AgencyUser implements Serializable{
        public List<Bottle> bottles;

        public List<Bottle> getBottles() {
            return bottles;
        }
    
        public void setBottles(List<Bottle> bottles) {
            this.bottles = bottles;
        }
    }

    /**
     * isTranBotScan has no getter or setter here, so it is read and written only through the
     * public field; it starts at 0.
     */
    public static class BusinessUser implements Serializable{
        public String businessCode;
        public String businessName;
        public int    isTranBotScan           = 0;
        public List<Bottle> bottles;

        public List<Bottle> getBottles() {
            return bottles;
        }
    
        public String getBusinessCode() {
            return businessCode;
        }
    
        public String getBusinessName() {
            return businessName;
        }

        public void setBottles(List<Bottle> bottles) {
            this.bottles = bottles;
        }
    
        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }
    
        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }
    }
    
}
