/*
 * Carries a response whose payload is a list of employee detail records, each a flat set of public
 * fields with matching getters and setters. The list sits directly under data, with no total or
 * page count beside it, unlike the paged beans in this package. No method validates, parses or
 * copies anything. getData hands back the stored list itself, so changes made through it show up
 * in this bean.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import app.base.ApiResult;

import java.util.List;

public class EmpDetailsBean extends ApiResult {

    /**
     * Null when the response has no data array, and empty when the array has no entries; callers
     * must handle both cases.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One employee record. No field has a SerializedName mapping, so under name-based JSON binding
     * each field name must equal its key exactly, including lower-case spellings such as empname
     * and entorgcode. Renaming a field would leave it unset.
     */
    public static class DataBean {

        /**
         * auditStatus is the only camel-case name in this record. Its key must keep this exact
         * spelling, which differs in style from the rest.
         */
        public String auditStatus;
        /**
         * Dates and times such as birthday, createtime and revisetime are raw strings. Nothing
         * here parses or formats them.
         */
        public String birthday;
        public String certname;
        public String createtime;
        public String creatorname;
        public String empaddr;
        public String empcard;
        public String empcode;
        public String empid;
        public String empidnum;
        public String empname;
        public String empphone;
        public String emptypecode;
        public String emptypename;
        public String entorgcode;
        public String entorgname;
        public String entorgtypecode;
        /**
         * gender is the only int, so an absent value reads as 0 instead of null. This class gives
         * no meaning to any number.
         */
        public int gender;
        public String issuingunit;
        public String revisername;
        public String revisetime;
        /**
         * Status values such as stateofemp and auditStatus stay strings, so any test on them must
         * compare strings, not numbers.
         */
        public String stateofemp;
        public String usercode;
        public String username;

        /**
         * The accessors below only read or write their matching field. None trims, defaults or
         * null-checks, so a missing key comes back as null.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCertname() {
            return certname;
        }

        public void setCertname(String certname) {
            this.certname = certname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatorname() {
            return creatorname;
        }

        public void setCreatorname(String creatorname) {
            this.creatorname = creatorname;
        }

        public String getEmpaddr() {
            return empaddr;
        }

        public void setEmpaddr(String empaddr) {
            this.empaddr = empaddr;
        }

        public String getEmpcard() {
            return empcard;
        }

        public void setEmpcard(String empcard) {
            this.empcard = empcard;
        }

        public String getEmpcode() {
            return empcode;
        }

        public void setEmpcode(String empcode) {
            this.empcode = empcode;
        }

        public String getEmpid() {
            return empid;
        }

        public void setEmpid(String empid) {
            this.empid = empid;
        }

        public String getEmpidnum() {
            return empidnum;
        }

        public void setEmpidnum(String empidnum) {
            this.empidnum = empidnum;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public String getEmpphone() {
            return empphone;
        }

        public void setEmpphone(String empphone) {
            this.empphone = empphone;
        }

        public String getEmptypecode() {
            return emptypecode;
        }

        public void setEmptypecode(String emptypecode) {
            this.emptypecode = emptypecode;
        }

        public String getEmptypename() {
            return emptypename;
        }

        public void setEmptypename(String emptypename) {
            this.emptypename = emptypename;
        }

        public String getEntorgcode() {
            return entorgcode;
        }

        public void setEntorgcode(String entorgcode) {
            this.entorgcode = entorgcode;
        }

        public String getEntorgname() {
            return entorgname;
        }

        public void setEntorgname(String entorgname) {
            this.entorgname = entorgname;
        }

        public String getEntorgtypecode() {
            return entorgtypecode;
        }

        public void setEntorgtypecode(String entorgtypecode) {
            this.entorgtypecode = entorgtypecode;
        }

        /**
         * Returns the primitive value, so it never returns null, unlike every other getter in this
         * record.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getIssuingunit() {
            return issuingunit;
        }

        public void setIssuingunit(String issuingunit) {
            this.issuingunit = issuingunit;
        }

        public String getRevisername() {
            return revisername;
        }

        public void setRevisername(String revisername) {
            this.revisername = revisername;
        }

        public String getRevisetime() {
            return revisetime;
        }

        public void setRevisetime(String revisetime) {
            this.revisetime = revisetime;
        }

        public String getStateofemp() {
            return stateofemp;
        }

        public void setStateofemp(String stateofemp) {
            this.stateofemp = stateofemp;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
