/*
 * Holds a paged list of check records from a response: InspectBean wraps one DataBean, which
 * carries a rows list and a total, and each RowsBean nests one SeUserBean with address, region and
 * contact fields. Every type is a plain holder whose getters and setters read and write public
 * fields with no checks, so a null list, null nested user or missing string simply stays null.
 * Only RowsBean and SeUserBean implement Serializable, so a single row together with its nested
 * user can be serialized, while DataBean does not declare that interface.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class InspectBean extends ApiResult {

    /**
     * Null until assigned; callers reading getData().rows must check both data and rows for null
     * before use.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page envelope: rows holds the records of this response and total is a separate count kept as
     * text.
     */
    public static class DataBean {
        public List<RowsBean> rows;
        /**
         * Kept as a String, so numeric use needs parsing, e.g. Integer.parseInt("25") gives 25,
         * while a null or non-numeric value throws NumberFormatException; nothing here ties it to
         * rows.size().
         */
        public String total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One check record; being Serializable, every field it holds must be serializable too, so
         * serializing a row relies on SeUserBean also implementing the interface, and adding a
         * field of a non-serializable type would make Java serialization of a row throw
         * NotSerializableException.
         */
        public static class RowsBean implements Serializable {
            public String checkNo;
            public String checkResult;
            /**
             * The check time is carried as raw text; no parsing or format check happens here.
             */
            public String checkTime;
            public String orgCode;
            public String orgTypeCode;
            /**
             * Nested user record; it may be null, in which case getSeUser returns null and
             * serialization writes the null.
             */
            public SeUserBean seUser;
            public String userCode;
            public String userName;
            public String userTypeCode;

            public String getCheckNo() {
                return checkNo;
            }

            public String getCheckResult() {
                return checkResult;
            }

            public String getCheckTime() {
                return checkTime;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgTypeCode() {
                return orgTypeCode;
            }

            public SeUserBean getSeUser() {
                return seUser;
            }

            public String getUserCode() {
                return userCode;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserTypeCode() {
                return userTypeCode;
            }

            public void setCheckNo(String checkNo) {
                this.checkNo = checkNo;
            }

            public void setCheckResult(String checkResult) {
                this.checkResult = checkResult;
            }

            public void setCheckTime(String checkTime) {
                this.checkTime = checkTime;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setOrgTypeCode(String orgTypeCode) {
                this.orgTypeCode = orgTypeCode;
            }

            public void setSeUser(SeUserBean seUser) {
                this.seUser = seUser;
            }

            public void setUserCode(String userCode) {
                this.userCode = userCode;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserTypeCode(String userTypeCode) {
                this.userTypeCode = userTypeCode;
            }

            /**
             * User details attached to a row, with paired code and name fields for province, city
             * and district.
             */
            public static class SeUserBean implements Serializable {
                public String address;
                public String cityCode;
                public String cityName;
                public String districtCode;
                public String districtName;
                public String phone;
                public String provinceCode;
                public String provinceName;
                public String seUserId;
                public String seUserName;
                /**
                 * Primitive int, so when never set it reads 0 rather than null; this class defines
                 * no meaning for its values.
                 */
                public int sex;

                public String getAddress() {
                    return address;
                }

                public String getCityCode() {
                    return cityCode;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getDistrictCode() {
                    return districtCode;
                }

                public String getDistrictName() {
                    return districtName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getProvinceCode() {
                    return provinceCode;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public String getSeUserId() {
                    return seUserId;
                }

                public String getSeUserName() {
                    return seUserName;
                }

                public int getSex() {
                    return sex;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setDistrictCode(String districtCode) {
                    this.districtCode = districtCode;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setProvinceCode(String provinceCode) {
                    this.provinceCode = provinceCode;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public void setSeUserId(String seUserId) {
                    this.seUserId = seUserId;
                }

                public void setSeUserName(String seUserName) {
                    this.seUserName = seUserName;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }
            }
        }
    }
}
