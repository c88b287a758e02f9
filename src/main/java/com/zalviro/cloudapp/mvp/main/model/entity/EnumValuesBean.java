/*
 * Holds an option-list response: data wraps four lists of option entries, one each for bottle
 * model, scrap reason, bottle standard and switchOrg. Each entry type repeats name, code,
 * valueCode and typeCode style fields but with its own mix. EnumSwitchOrgBean drops exp2 and types
 * exp1 as an int, BottleScrapReasonBean has no exp fields, and BottlestandardBean fills valueCode
 * from the JSON key "code". Gson maps keys to field names, so the lowercase names such as
 * bottlescrapreason are the exact keys expected.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import com.google.gson.annotations.SerializedName;
import app.base.ApiResult;

import java.util.List;

/**
 * 字段接口
 */

public class EnumValuesBean extends ApiResult {

    /**
     * Null when the response has no payload; callers must check it before reaching any list.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Filled from the key "bottlemodel"; null when absent, so each of the four lists needs its
         * own null check.
         */
        public List<BottlemodelBean> bottlemodel;

        /**
         * The Java name is all lowercase to match the key "bottlescrapreason"; camel-casing it
         * without an annotation would leave it null.
         */
        public List<BottleScrapReasonBean> bottlescrapreason;

        public List<BottlestandardBean> bottlestandard;

        /**
         * The only list whose key is camel case ("switchOrg").
         */
        public List<EnumSwitchOrgBean> switchOrg;

        public List<BottlemodelBean> getBottlemodel() {
            return bottlemodel;
        }

        public void setBottlemodel(List<BottlemodelBean> bottlemodel) {
            this.bottlemodel = bottlemodel;
        }

        public List<BottleScrapReasonBean> getBottlescrapreason() {
            return bottlescrapreason;
        }

        public void setBottlescrapreason(List<BottleScrapReasonBean> bottlescrapreason) {
            this.bottlescrapreason = bottlescrapreason;
        }

        public List<BottlestandardBean> getBottlestandard() {
            return bottlestandard;
        }

        public void setBottlestandard(List<BottlestandardBean> bottlestandard) {
            this.bottlestandard = bottlestandard;
        }

        public List<EnumSwitchOrgBean> getSwitchOrg() {
            return switchOrg;
        }

        public void setSwitchOrg(List<EnumSwitchOrgBean> switchOrg) {
            this.switchOrg = switchOrg;
        }

        /**
         * Entry type for switchOrg, with no exp2 field, so a JSON exp2 value is ignored.
         */
        public static class EnumSwitchOrgBean {

            public String enumerVaName;

            public String typeCode;
            public String name;
            public String code;
            public String exp3;
            public String valueCode;
            /**
             * An int here, while the other entry types hold exp1 as a String, so a missing key
             * gives 0 and callers cannot treat the four lists alike for this field.
             */
            public int exp1;

            public int getExp1() {
                return exp1;
            }

            public void setExp1(int exp1) {
                this.exp1 = exp1;
            }

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getExp3() {
                return exp3;
            }

            public void setExp3(String exp3) {
                this.exp3 = exp3;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

        /**
         * Entry type for bottlestandard. Here the JSON key "code" fills valueCode, and codeX is a
         * separate plain field.
         */
        public static class BottlestandardBean {
            public String enumerVaName;
            public String exp1;
            public String name;
            public String exp2;
            /**
             * No annotation, so it is filled only from a JSON key named "codeX", not from "code".
             */
            public String codeX;
            public String exp3;
            /**
             * Gson reads valueCode from the key "code", and only that name, so a JSON key named
             * "valueCode" is ignored for this type. BottlemodelBean keeps code and valueCode as
             * two separate keys.
             */
            @SerializedName("code")
            public String valueCode;
            public String typeCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getExp1() {
                return exp1;
            }

            public void setExp1(String exp1) {
                this.exp1 = exp1;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getExp2() {
                return exp2;
            }

            public void setExp2(String exp2) {
                this.exp2 = exp2;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getExp3() {
                return exp3;
            }

            public void setExp3(String exp3) {
                this.exp3 = exp3;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }
        }

        /**
         * Entry type for bottlemodel, with code and valueCode as independent fields mapped from
         * keys of the same names.
         */
        public static class BottlemodelBean {
            public String enumerVaName;
            public String exp1;
            public String name;
            public String exp2;
            public String code;
            public String exp3;
            public String valueCode;
            public String typeCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getExp1() {
                return exp1;
            }

            public void setExp1(String exp1) {
                this.exp1 = exp1;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getExp2() {
                return exp2;
            }

            public void setExp2(String exp2) {
                this.exp2 = exp2;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getExp3() {
                return exp3;
            }

            public void setExp3(String exp3) {
                this.exp3 = exp3;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }
        }

        /**
         * Entry type for scrap reasons: only name and code fields, no exp1, exp2 or exp3.
         */
        public static class BottleScrapReasonBean {
            public String enumerVaName;
            public String name;
            public String code;
            public String valueCode;
            public String typeCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }
        }
    }
}
