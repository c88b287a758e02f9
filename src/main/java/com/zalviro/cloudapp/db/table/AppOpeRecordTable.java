/*
 * Holds one operation record for a gas cylinder as a LitePal model, with public fields for the
 * order, the bottle, the operator and organisation, fill details and pool operation type,
 * persisted by LitePalSupport.
 */
package com.zalviro.cloudapp.db.table;

import org.litepal.crud.LitePalSupport;

public class AppOpeRecordTable extends LitePalSupport{
    /**主键id*/
    public long id;

    public String tranOrderId;

    public String orderId;
    public String labelNo;
    public String bottleNo;
    /**
     * orderProdId and bottleId are boxed Long and may be null, while opeTypeCode, isBuyIns and
     * poolOpType are int and default to 0.
     */
    public Long orderProdId;
    /**钢瓶id*/
    public Long bottleId;
    public String qrCode;

    public String enterpriseSteelNo;
    public String addressId;
    public String bottleStandard;
    public String standardId;
    public String customerId;

    /**操作人员code*/
    public String operateUserCode;
    /**操作人员名*/
    public String operateUserName;
    public String empId;
    public String empTypeCode;
    /**操作人机构类型*/
    public String operateUserTypeCode;
    /**操作码*/
    public int opeTypeCode;
    /**强制操作*/
    public int forciblyOpe = 0;

    public String operateOrgTypeCode;
    /**操作人机构编码*/
    public String operateOrgCode;
    /**操作人机构名*/
    public String operateOrgName;
    /**操作时间*/
    public String operateTime;


    /**灌充规定：RFID*/
    public String nfcNo;
    /**灌充规定：上游目的地*/
    public String nextOrgCode;
    /**灌充规定：车牌号*/
    public String vehicleNo;

    /**异地灌充类型*/
    public int isBuyIns;
    /** 周转池操作类型 **/
    public int poolOpType;
    /**扫描入池扫描出池的周转池id*/
    public String scanPoolId;


    /**加密信息*/
    public String encryptQrcode;



    /**
     * Leaves every field at its default: references null, numbers 0.
     */
    public AppOpeRecordTable(){
    }

    /**批次号*/
    public String batchNo;
}
