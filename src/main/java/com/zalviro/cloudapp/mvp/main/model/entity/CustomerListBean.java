/*
 * Holds a customer list response: data wraps a DataBean holding a total and a list of RowsBean
 * entries, and each row can carry an AddressListVOBean and a LastCheckResultBean. Nothing here
 * computes a value. Each getter returns its field and each setter overwrites it, and since the
 * fields are also public, direct access and the accessors share one state. Gson matches JSON keys
 * to field names, except codeX, which it fills from the key "code", so renaming a field stops it
 * being filled unless a @SerializedName keeps the old key. Fields start at Java defaults except
 * isCheck (false) and the address floor ("1").
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import com.google.gson.annotations.SerializedName;
import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 顾客列表
 */

public class CustomerListBean extends ApiResult {

    /**
     * Filled from the JSON key "data"; stays null when the response has no such key, so callers of
     * getData() must handle null before reaching rows.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Page payload: a total plus the rows, both read as given with no check that total agrees with
     * rows.size().
     */
    public static class DataBean {
        /**
         * Kept as a String, not a number, so any arithmetic or comparison on it needs parsing
         * first, and a non-numeric value would fail there, not here.
         */
        public String total;
        /**
         * Null when the key is missing and empty when the server sends an empty array, so callers
         * that iterate must cover both cases.
         */
        public List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show up through
         * getRows().
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Serializable, and so are both nested types it holds (addressListVO and lastCheckResult).
         * Java serialization of a row writes those objects too and would fail if either type
         * stopped implementing Serializable.
         */
        public static class RowsBean implements Serializable {
            public String id;                         //  主键id
            public String classId;                    //  顾客分类ID
            public String headimgurl;                 //  头像
            public String memberCardNum;              //  会员卡号
            public String name;                       //  姓名
            public String phone;                      //  手机号
            public String referrerName;               //  推荐人姓名
            public String customerClassName;          //  顾客分类名
            public String remark;                     //  备注
            public String createTime;                 //  创建时间
            public String statusName;                // 状态名称
            public String statusCode;                // 状态码
            /**
             * The server's key is "code", but the Java name is codeX; Gson uses only the annotated
             * name, so a JSON key literally named "codeX" would not fill this field.
             */
            @SerializedName("code")
            public String codeX;
            /**
             * Starts false on every new row. Gson sets it only from a JSON key named "isCheck", so
             * otherwise it changes only through setCheck(). Its accessors isCheck()/setCheck()
             * follow the bean convention for a boolean property called "check".
             */
            public boolean isCheck=false; //是否选中
            public AddressListVOBean addressListVO; //名单绑定地址信息
            /**
             * An int, not a boolean, so an absent key leaves 0 and any code testing it must
             * compare numbers.
             */
            public int isMustCheck;        //是否添加时要签名验证
            /**
             * Null when the server sends no last check. Any read of its fields must be guarded.
             */
            public LastCheckResultBean lastCheckResult; //最后一次验证签名

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Writes the same field that the public isCheck exposes; no other state is updated
             * alongside it.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            /**
             * Returns what Gson read from the JSON key "code".
             */
            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getMemberCardNum() {
                return memberCardNum;
            }

            public void setMemberCardNum(String memberCardNum) {
                this.memberCardNum = memberCardNum;
            }

            public String getCustomerClassName() {
                return customerClassName;
            }

            public void setCustomerClassName(String customerClassName) {
                this.customerClassName = customerClassName;
            }

            public AddressListVOBean getAddressListVO() {
                return addressListVO;
            }

            public void setAddressListVO(AddressListVOBean addressListVO) {
                this.addressListVO = addressListVO;
            }

            public int getIsMustCheck() {
                return isMustCheck;
            }

            public void setIsMustCheck(int isMustCheck) {
                this.isMustCheck = isMustCheck;
            }

            public LastCheckResultBean getLastCheckResult() {
                return lastCheckResult;
            }

            public void setLastCheckResult(LastCheckResultBean lastCheckResult) {
                this.lastCheckResult = lastCheckResult;
            }

            public String getId() {
                return id;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }


            public String getReferrerName() {
                return referrerName;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }


            public void setReferrerName(String referrerName) {
                this.referrerName = referrerName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Data for the last check, all kept as Strings exactly as received. checkTime is not
             * parsed, so any sorting or date maths on it is the caller's job.
             */
            public static class LastCheckResultBean implements Serializable {

                public String checkName;
                public String checkTime;
                public String custName;
                /**
                 * Holds whatever string the server sends for the signature image; nothing here
                 * loads or checks it.
                 */
                public String custSignImg;
                public String orgName;

                public String getCheckName() {
                    return checkName;
                }

                public void setCheckName(String checkName) {
                    this.checkName = checkName;
                }

                public String getCheckTime() {
                    return checkTime;
                }

                public void setCheckTime(String checkTime) {
                    this.checkTime = checkTime;
                }

                public String getCustName() {
                    return custName;
                }

                public void setCustName(String custName) {
                    this.custName = custName;
                }

                public String getCustSignImg() {
                    return custSignImg;
                }

                public void setCustSignImg(String custSignImg) {
                    this.custSignImg = custSignImg;
                }

                public String getOrgName() {
                    return orgName;
                }

                public void setOrgName(String orgName) {
                    this.orgName = orgName;
                }
            }

            /**
             * Address bound to the row. Several of its fields (id, customerClassName) share names
             * with fields of the enclosing row but are separate values, and nothing keeps them in
             * step.
             */
            public static class AddressListVOBean  implements Serializable {

                public String cityCode;
                public String cityName;
                public String customerClassName;
                public String customerCode;
                public String customerId;
                public String customerName;
                public String customerStatus;
                /**
                 * Money kept as a String, so callers must parse it before adding or comparing
                 * fees.
                 */
                public String deliveryFee;
                public String detailAddr;
                public String districtCode;
                public String districtName;
                /**
                 * Defaults to "1" on each new instance. With Gson it keeps that value only when
                 * the JSON omits the key, since a key present in the JSON replaces it.
                 */
                public String floor="1";
                public String floorType;
                public String id;
                /**
                 * A String flag, not a boolean, so tests on it compare text.
                 */
                public String isDefault;
                public String provinceCode;
                public String provinceName;
                public String recvPhone;
                public String shopCode;
                public String shopName;
                public String state;

                public String getCityCode() {
                    return cityCode;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getCustomerClassName() {
                    return customerClassName;
                }

                public void setCustomerClassName(String customerClassName) {
                    this.customerClassName = customerClassName;
                }

                public String getCustomerCode() {
                    return customerCode;
                }

                public void setCustomerCode(String customerCode) {
                    this.customerCode = customerCode;
                }

                public String getCustomerId() {
                    return customerId;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public String getCustomerStatus() {
                    return customerStatus;
                }

                public void setCustomerStatus(String customerStatus) {
                    this.customerStatus = customerStatus;
                }

                public String getDeliveryFee() {
                    return deliveryFee;
                }

                public void setDeliveryFee(String deliveryFee) {
                    this.deliveryFee = deliveryFee;
                }

                public String getDetailAddr() {
                    return detailAddr;
                }

                public void setDetailAddr(String detailAddr) {
                    this.detailAddr = detailAddr;
                }

                public String getDistrictCode() {
                    return districtCode;
                }

                public void setDistrictCode(String districtCode) {
                    this.districtCode = districtCode;
                }

                public String getDistrictName() {
                    return districtName;
                }

                public void setDistrictName(String districtName) {
                    this.districtName = districtName;
                }

                public String getFloor() {
                    return floor;
                }

                /**
                 * Accepts any value, including null, which replaces the default "1".
                 */
                public void setFloor(String floor) {
                    this.floor = floor;
                }

                public String getFloorType() {
                    return floorType;
                }

                public void setFloorType(String floorType) {
                    this.floorType = floorType;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIsDefault() {
                    return isDefault;
                }

                public void setIsDefault(String isDefault) {
                    this.isDefault = isDefault;
                }

                public String getProvinceCode() {
                    return provinceCode;
                }

                public void setProvinceCode(String provinceCode) {
                    this.provinceCode = provinceCode;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getRecvPhone() {
                    return recvPhone;
                }

                public void setRecvPhone(String recvPhone) {
                    this.recvPhone = recvPhone;
                }

                public String getShopCode() {
                    return shopCode;
                }

                public void setShopCode(String shopCode) {
                    this.shopCode = shopCode;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }
            }
        }
    }
}
