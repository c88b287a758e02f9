/*
 * One row of a handover table: a spec code and name, a bottle number, and a flag that tells heavy
 * bottles from empty ones. Fields are public and also have getters and setters, and the class is
 * Serializable so rows can be passed as a whole.
 */
package com.zalviro.cloudapp.mvp.order.model;

import java.io.Serializable;

/**
 * 交接表格的一行: 规格 + 瓶号 (重瓶/空瓶)
 */
public class TableRowBean implements Serializable {

    public String standardCode;
    public String standardName;
    public String bottleNo;
    /**
     * False by default, so a new row counts as an empty bottle until setHeavyBottles(true) runs.
     */
    public boolean heavyBottles;

    public String getStandardCode() {
        return standardCode;
    }

    public void setStandardCode(String standardCode) {
        this.standardCode = standardCode;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getBottleNo() {
        return bottleNo;
    }

    public void setBottleNo(String bottleNo) {
        this.bottleNo = bottleNo;
    }

    public boolean isHeavyBottles() {
        return heavyBottles;
    }

    public void setHeavyBottles(boolean heavyBottles) {
        this.heavyBottles = heavyBottles;
    }
}
