/*
 * Holds one row of five text values and one int. The row is built either all at once by the
 * six-argument constructor, or empty and then filled through setters. Each field has a plain
 * getter and setter and is also public.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

public class EnumValuesTable {

    public String bottleStandardCode;	//钢瓶标准编码
    public String bottleStandardValue;	//钢瓶标准名称
    public String standardCode;		//标准编码
    public String bottleModelCode;		//型号编码
    public String bottleModelValue;	//型号值
    /**
     * Primitive int, so it cannot be null: the no-argument constructor leaves it 0 while the
     * Strings stay null.
     */
    public int i_exp1;

    /**
     * Arguments go in a different order from the fields: standardCode is fifth here but declared
     * third. A call written in field order, with the standard code third, would store it in
     * bottleModelCode and push the model code and model value one slot along.
     */
    public EnumValuesTable(String bottleStandardCode,
            String bottleStandardValue, String bottleModelCode,
            String bottleModelValue, String standardCode, int i_exp1) {
        this.bottleStandardCode = bottleStandardCode;
        this.bottleStandardValue = bottleStandardValue;
        this.bottleModelCode = bottleModelCode;
        this.bottleModelValue = bottleModelValue;
        this.standardCode = standardCode;
        this.i_exp1 = i_exp1;
    }

    public EnumValuesTable() {
    }

    public String getBottleModelCode() {
        return this.bottleModelCode;
    }

    public String getBottleModelValue() {
        return this.bottleModelValue;
    }

    public String getBottleStandardCode() {
        return this.bottleStandardCode;
    }

    public String getBottleStandardValue() {
        return this.bottleStandardValue;
    }

    public int getI_exp1() {
        return this.i_exp1;
    }

    public String getStandardCode() {
        return this.standardCode;
    }

    public void setBottleModelCode(String bottleModelCode) {
        this.bottleModelCode = bottleModelCode;
    }

    public void setBottleModelValue(String bottleModelValue) {
        this.bottleModelValue = bottleModelValue;
    }

    public void setBottleStandardCode(String bottleStandardCode) {
        this.bottleStandardCode = bottleStandardCode;
    }

    public void setBottleStandardValue(String bottleStandardValue) {
        this.bottleStandardValue = bottleStandardValue;
    }

    public void setI_exp1(int i_exp1) {
        this.i_exp1 = i_exp1;
    }

    public void setStandardCode(String standardCode) {
        this.standardCode = standardCode;
    }


}
