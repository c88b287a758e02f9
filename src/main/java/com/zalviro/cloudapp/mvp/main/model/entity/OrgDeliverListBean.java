/*
 * Holds a list of entries for selection in a picker: each DataBean carries codes, employee fields
 * and a name, and getPickerViewText hands the name to the picker library through IPickerViewData.
 * Besides those fields, each entry keeps a recvCount text that starts at "0" and changes only
 * through setRecvCount or direct assignment.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgDeliverListBean extends ApiResult {


    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IPickerViewData {


        /**
         * With Gson the JSON key "code" is read into codeX, so renaming the Java field keeps the
         * mapping while changing the annotation value breaks it.
         */
        @SerializedName("code")
        public String codeX;
        public String empcard;
        public String empid;
        public String empname;
        public String emptypecode;
        public String name;
        public String typeCode;

        public String getRecvCount() {
            return recvCount;
        }

        public void setRecvCount(String recvCount) {
            this.recvCount = recvCount;
        }

        /**
         * Initialised to "0" so getRecvCount returns "0" rather than null for an entry nobody has
         * updated.
         */
        public String recvCount = "0";

        public String getCodeX() {
            return codeX;
        }

        public String getEmpcard() {
            return empcard;
        }

        public String getEmpid() {
            return empid;
        }

        public String getEmpname() {
            return empname;
        }

        public String getEmptypecode() {
            return emptypecode;
        }

        public String getName() {
            return name;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setEmpcard(String empcard) {
            this.empcard = empcard;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public void setEmptypecode(String emptypecode) {
            this.emptypecode = emptypecode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        /**
         * The picker label is name, so a null name gives a null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
