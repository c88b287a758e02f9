/*
 * Holds a customer-detail response as Gson maps it from JSON, as the @SerializedName annotations
 * show: each record of the top-level "data" array becomes a DataBean, which nests an organisation
 * bean, billing details, and lists of price rows, bottles, addresses and order rows. Binding goes
 * by field name, except for the two keys remapped with @SerializedName, so the public field names,
 * not the accessors, define the expected JSON shape. No type here has logic or shared state; the
 * getters and setters only read and write the public fields. A key the JSON leaves out keeps its
 * field at null, or at 0 for int fields.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import com.zalviro.cloudapp.mvp.order.model.OrderListBean;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose only declared field is the data list. When Gson binds this class it also
 * walks the fields inherited from ApiResult, so any other top-level keys are filled only if
 * ApiResult declares matching fields.
 */
public class CustomerDetailBean extends ApiResult {

    /**
     * data : [{"id":"","customerCode":"","customerStatus":"","storeType":"","customerClassId":"","customerClassName":"","level":"","name":"","phone":"","idnumber":"","userCardPicture":"","memberCard":"","orgCode":{"orgCode":"","orgName":"","orgTypeCode":""},"agreementNumber":"","headimgurl":"","referrerCode":"","referrerName":"","referrerImgUrl":"","priceType":0,"desc":"","storeCode":"","createName":"","createTime":"","custPriceList":[{"productCode":"","currency":"","price":"","unitCode":"","productAttrId":"","productName":"","priceType":"","cpid":"","productId":"","productAttrName":"","unitName":""}],"custBottles":[{"bottleId":"","lableNo":"","bottleNo":"","enterpriseSteelNo":"","entOrgName":"","nature":{"enumerVaName":"","valueCode":0},"standard":{"enumerVaName":"","valueCode":0},"flowStatus":{"enumerVaName":"","valueCode":0},"fillingStatus":{"enumerVaName":"","valueCode":0},"useStatus":{"enumerVaName":"","valueCode":0}}],"addresses":[{"id":"","provinceCode":"","provinceName":"","cityCode":"","cityName":"","districtCode":"","districtName":"","shopCode":"","shopName":"","shopTypeCode":"","shopTypeName":"","floorType":"","floor":"","address":"","roomQrCode":"","phone":"","isDefault":"","deliveryFee":"","isMySelf":""}],"billingInfo":{"companyName":"","bankName":"","companyAddr":"","bankAccount":"","companyPhone":"","VATNumber":"","businessLicense":"","businessLicenseImg":""}}]
     */

    public List<DataBean> data;

    /**
     * Returns the list exactly as Gson built it. It is null when the response has no "data" key or
     * sends JSON null, and empty for [], so a caller reading getData().get(0) must rule out both
     * cases first.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * id :
         * customerCode :
         * customerStatus :
         * storeType :
         * customerClassId :
         * customerClassName :
         * level :
         * name :
         * phone :
         * idnumber :
         * userCardPicture :
         * memberCard :
         * orgCode : {"orgCode":"","orgName":"","orgTypeCode":""}
         * agreementNumber :
         * headimgurl :
         * referrerCode :
         * referrerName :
         * referrerImgUrl :
         * priceType : 0
         * desc :
         * storeCode :
         * createName :
         * createTime :
         * custPriceList : [{"productCode":"","currency":"","price":"","unitCode":"","productAttrId":"","productName":"","priceType":"","cpid":"","productId":"","productAttrName":"","unitName":""}]
         * custBottles : [{"bottleId":"","lableNo":"","bottleNo":"","enterpriseSteelNo":"","entOrgName":"","nature":{"enumerVaName":"","valueCode":0},"standard":{"enumerVaName":"","valueCode":0},"flowStatus":{"enumerVaName":"","valueCode":0},"fillingStatus":{"enumerVaName":"","valueCode":0},"useStatus":{"enumerVaName":"","valueCode":0}}]
         * addresses : [{"id":"","provinceCode":"","provinceName":"","cityCode":"","cityName":"","districtCode":"","districtName":"","shopCode":"","shopName":"","shopTypeCode":"","shopTypeName":"","floorType":"","floor":"","address":"","roomQrCode":"","phone":"","isDefault":"","deliveryFee":"","isMySelf":""}]
         * billingInfo : {"companyName":"","bankName":"","companyAddr":"","bankAccount":"","companyPhone":"","VATNumber":"","businessLicense":"","businessLicenseImg":""}
         */

        public String id;
        /**
         * The identity, status and classification fields are plain strings. If the service sends a
         * JSON number, for example customerStatus 1, Gson's String adapter stores its text "1", so
         * callers compare strings, not ints.
         */
        public String customerCode;
        public String customerStatus;
        public String storeType;
        public String customerClassId;
        public String customerClassName;
        public String level;
        public String name;
        public String phone;
        public String idnumber;
        public String userCardPicture;
        public String memberCard;
        /**
         * Written with its full nested path, but it is the same type as the OrgCodeBean that
         * getOrgCode and setOrgCode use. The JSON value must be an object; a bare string under
         * orgCode makes Gson fail with a syntax error instead of leaving the field null. The code
         * string itself is reached as getOrgCode().getOrgCode().
         */
        public com.zalviro.cloudapp.mvp.main.model.entity.CustomerDetailBean.DataBean.OrgCodeBean orgCode;
        public String agreementNumber;
        public String headimgurl;
        public String referrerCode;
        public String referrerName;
        public String referrerImgUrl;
        /**
         * This priceType is an int, unlike the String priceType in each CustPriceListBean row. A
         * missing key leaves 0, which cannot be told apart from an explicit 0, and a non-numeric
         * value such as "" makes the whole parse throw.
         */
        public int priceType;
        public String desc;
        public String storeCode;
        public String createName;
        /**
         * Kept as the text the service sends; nothing here parses it into a date or time.
         */
        public String createTime;
        /**
         * A single object, not a list. It is null when the response omits it, so a call such as
         * getBillingInfo().getVATNumber() needs a null check first.
         */
        public BillingInfoBean billingInfo;
        /**
         * Both this list and custWeightPrices hold CustPriceListBean rows, so the two share one
         * row shape and are told apart only by which field holds them.
         */
        public List<CustPriceListBean> custPriceList;
        public List<CustBottleBean> custBottles;
        public List<AddressesBean> addresses;
        public List<CustPriceListBean> custWeightPrices;
        /**
         * Gson fills codeX from the JSON key "code", and a key literally named "codeX" is ignored.
         * Renaming the Java field keeps binding intact, but editing the annotation string changes
         * which key is read.
         */
        @SerializedName("code")
        public String codeX;

        /**
         * The rows reuse the order module's row type, so any change to
         * OrderListBean.DataBean.RowsBean also changes what this customer record can parse.
         */
        public List<OrderListBean.DataBean.RowsBean> orderList;

        /**
         * The getters that follow are sorted by name, and so are the setters after them. Each
         * getter returns the stored reference, so a caller that edits a returned list edits this
         * record's list in place.
         */
        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public String getAgreementNumber() {
            return agreementNumber;
        }

        public BillingInfoBean getBillingInfo() {
            return billingInfo;
        }

        /**
         * Returns the value Gson read from the JSON key "code", not from a key named "codeX".
         */
        public String getCodeX() {
            return codeX;
        }

        public String getCreateName() {
            return createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<CustBottleBean> getCustBottles() {
            return custBottles;
        }

        public List<CustPriceListBean> getCustPriceList() {
            return custPriceList;
        }

        public List<CustPriceListBean> getCustWeightPrices() {
            return custWeightPrices;
        }

        public String getCustomerClassId() {
            return customerClassId;
        }

        public String getCustomerClassName() {
            return customerClassName;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getCustomerStatus() {
            return customerStatus;
        }

        public String getDesc() {
            return desc;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getId() {
            return id;
        }

        public String getIdnumber() {
            return idnumber;
        }

        public String getLevel() {
            return level;
        }

        public String getMemberCard() {
            return memberCard;
        }

        public String getName() {
            return name;
        }

        public List<OrderListBean.DataBean.RowsBean> getOrderList() {
            return orderList;
        }

        public OrgCodeBean getOrgCode() {
            return orgCode;
        }

        public String getPhone() {
            return phone;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getReferrerCode() {
            return referrerCode;
        }

        public String getReferrerImgUrl() {
            return referrerImgUrl;
        }

        public String getReferrerName() {
            return referrerName;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public String getStoreType() {
            return storeType;
        }

        public String getUserCardPicture() {
            return userCardPicture;
        }

        /**
         * Setters store whatever they are given, with no copying or checks. Passing null clears
         * the field, and the matching getter then returns null.
         */
        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        public void setAgreementNumber(String agreementNumber) {
            this.agreementNumber = agreementNumber;
        }

        public void setBillingInfo(BillingInfoBean billingInfo) {
            this.billingInfo = billingInfo;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustBottles(List<CustBottleBean> custBottles) {
            this.custBottles = custBottles;
        }

        public void setCustPriceList(List<CustPriceListBean> custPriceList) {
            this.custPriceList = custPriceList;
        }

        public void setCustWeightPrices(List<CustPriceListBean> custWeightPrices) {
            this.custWeightPrices = custWeightPrices;
        }

        public void setCustomerClassId(String customerClassId) {
            this.customerClassId = customerClassId;
        }

        public void setCustomerClassName(String customerClassName) {
            this.customerClassName = customerClassName;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdnumber(String idnumber) {
            this.idnumber = idnumber;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMemberCard(String memberCard) {
            this.memberCard = memberCard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderList(List<OrderListBean.DataBean.RowsBean> orderList) {
            this.orderList = orderList;
        }

        public void setOrgCode(OrgCodeBean orgCode) {
            this.orgCode = orgCode;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Accepts any int; no range is checked here, and 0 also stands for "not sent" after
         * parsing.
         */
        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setReferrerCode(String referrerCode) {
            this.referrerCode = referrerCode;
        }

        public void setReferrerImgUrl(String referrerImgUrl) {
            this.referrerImgUrl = referrerImgUrl;
        }

        public void setReferrerName(String referrerName) {
            this.referrerName = referrerName;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public void setUserCardPicture(String userCardPicture) {
            this.userCardPicture = userCardPicture;
        }

        /**
         * Organisation reference nested under the record's orgCode key, made of three strings.
         * Each is null when its key is missing from the object.
         */
        public static class OrgCodeBean implements Serializable {
            /**
             * orgCode :
             * orgName :
             * orgTypeCode :
             */

            public String orgCode;
            public String orgName;
            public String orgTypeCode;

            /**
             * Returns this organisation's code string. DataBean.getOrgCode, by contrast, returns
             * this whole bean.
             */
            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getOrgTypeCode() {
                return orgTypeCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setOrgTypeCode(String orgTypeCode) {
                this.orgTypeCode = orgTypeCode;
            }
        }

        /**
         * One price row. Every field, price included, is a String, so arithmetic needs parsing
         * first. A price of "12.50" must go through new BigDecimal(price) or Double.parseDouble,
         * and an empty price makes both throw, as does a null one.
         */
        public static class CustPriceListBean implements Serializable {
            /**
             * productCode :
             * currency :
             * price :
             * unitCode :
             * productAttrId :
             * productName :
             * priceType :
             * cpid :
             * productId :
             * productAttrName :
             * unitName :
             */

            public String productCode;
            public String currency;
            public String price;
            public String unitCode;
            public String productAttrId;
            public String productName;
            /**
             * Text here, while DataBean.priceType is an int, so comparing them needs a conversion.
             * For example, String.valueOf(record.getPriceType()).equals(row.getPriceType())
             * matches 2 with "2" but not with " 2".
             */
            public String priceType;
            public String cpid;
            public String productId;
            public String productAttrName;
            public String unitName;

            /**
             * Getters and setters mirror the fields one to one, each group sorted by name; none of
             * them trims, parses or defaults a value.
             */
            public String getCpid() {
                return cpid;
            }

            public String getCurrency() {
                return currency;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getProductAttrId() {
                return productAttrId;
            }

            public String getProductAttrName() {
                return productAttrName;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setCpid(String cpid) {
                this.cpid = cpid;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPriceType(String priceType) {
                this.priceType = priceType;
            }

            public void setProductAttrId(String productAttrId) {
                this.productAttrId = productAttrId;
            }

            public void setProductAttrName(String productAttrName) {
                this.productAttrName = productAttrName;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }

        /**
         * Declares no fields, so Gson has nothing in it to fill, and serialising an instance with
         * Gson writes an empty object.
         */
        public static class CustomerBottleBean implements Serializable {

        }

        /**
         * One bottle held by the customer. Its five status parts have the same shape, an
         * enumerVaName text plus an int valueCode, but each is its own nested type, so one status
         * cannot be passed where another is expected.
         */
        public static class CustBottleBean implements Serializable {
            /**
             * bottleId :
             * bottleNo :
             * entOrgName :
             * lableNo :
             * enterpriseSteelNo :
             * useStatus : {"enumerVaName":"","valueCode":0}
             * standard : {"enumerVaName":"","valueCode":0}
             * fillingStatus : {"enumerVaName":"","valueCode":0}
             * flowStatus : {"enumerVaName":"","valueCode":0}
             * nature : {"enumerVaName":"","valueCode":0}
             */

            public String bottleId;
            /**
             * Binds only from the key spelled "lableNo", so the spelling must stay as it is to
             * keep matching the JSON.
             */
            public String lableNo;
            public String bottleNo;
            public String entOrgName;
            public String enterpriseSteelNo;
            /**
             * Each status object is null when its key is missing, so read
             * getUseStatus().getValueCode() only after checking getUseStatus() for null.
             */
            public UseStatusBean useStatus;
            public StandardBean standard;
            public FillingStatusBean fillingStatus;
            public FlowStatusBean flowStatus;
            public NatureBean nature;

            public String getBottleId() {
                return bottleId;
            }

            public String getBottleNo() {
                return bottleNo;
            }

            public String getEntOrgName() {
                return entOrgName;
            }

            public String getEnterpriseSteelNo() {
                return enterpriseSteelNo;
            }

            public FillingStatusBean getFillingStatus() {
                return fillingStatus;
            }

            public FlowStatusBean getFlowStatus() {
                return flowStatus;
            }

            public String getLableNo() {
                return lableNo;
            }

            public NatureBean getNature() {
                return nature;
            }

            public StandardBean getStandard() {
                return standard;
            }

            public UseStatusBean getUseStatus() {
                return useStatus;
            }

            public void setBottleId(String bottleId) {
                this.bottleId = bottleId;
            }

            public void setBottleNo(String bottleNo) {
                this.bottleNo = bottleNo;
            }

            public void setEntOrgName(String entOrgName) {
                this.entOrgName = entOrgName;
            }

            public void setEnterpriseSteelNo(String enterpriseSteelNo) {
                this.enterpriseSteelNo = enterpriseSteelNo;
            }

            public void setFillingStatus(FillingStatusBean fillingStatus) {
                this.fillingStatus = fillingStatus;
            }

            public void setFlowStatus(FlowStatusBean flowStatus) {
                this.flowStatus = flowStatus;
            }

            public void setLableNo(String lableNo) {
                this.lableNo = lableNo;
            }

            public void setNature(NatureBean nature) {
                this.nature = nature;
            }

            public void setStandard(StandardBean standard) {
                this.standard = standard;
            }

            public void setUseStatus(UseStatusBean useStatus) {
                this.useStatus = useStatus;
            }

            /**
             * Pairs a display name with a numeric code. Because valueCode is an int, a status
             * object sent without a code reads as 0, the same as an explicit 0.
             */
            public static class UseStatusBean implements Serializable {
                /**
                 * enumerVaName :
                 * valueCode : 0
                 */

                public String enumerVaName;
                public int valueCode;

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public int getValueCode() {
                    return valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }

                public void setValueCode(int valueCode) {
                    this.valueCode = valueCode;
                }
            }

            /**
             * Same shape as UseStatusBean but a separate type. Gson picks the class from the
             * declared field type, so the "standard" key always yields a StandardBean.
             */
            public static class StandardBean implements Serializable {
                /**
                 * enumerVaName :
                 * valueCode : 0
                 */

                public String enumerVaName;
                public int valueCode;

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public int getValueCode() {
                    return valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }

                public void setValueCode(int valueCode) {
                    this.valueCode = valueCode;
                }
            }

            /**
             * Another copy of the name-and-code pair. A change to the pair's fields must be made
             * in all five status classes to keep their parsing alike.
             */
            public static class FillingStatusBean implements Serializable {
                /**
                 * enumerVaName :
                 * valueCode : 0
                 */

                public String enumerVaName;
                public int valueCode;

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public int getValueCode() {
                    return valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }

                public void setValueCode(int valueCode) {
                    this.valueCode = valueCode;
                }
            }

            /**
             * Filled from flowStatus. Its valueCode goes through Gson's int handling, which
             * accepts a quoted number such as "2" but throws on a fraction such as 2.5.
             */
            public static class FlowStatusBean implements Serializable {
                /**
                 * enumerVaName :
                 * valueCode : 0
                 */

                public String enumerVaName;
                public int valueCode;

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public int getValueCode() {
                    return valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }

                public void setValueCode(int valueCode) {
                    this.valueCode = valueCode;
                }
            }

            /**
             * Filled from nature. Like its siblings it implements Serializable; Java serialisation
             * of the enclosing CustBottleBean needs that, because a non-transient field of a
             * non-serializable type fails as soon as it holds a value.
             */
            public static class NatureBean implements Serializable {
                /**
                 * enumerVaName :
                 * valueCode : 0
                 */

                public String enumerVaName;
                public int valueCode;

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public int getValueCode() {
                    return valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }

                public void setValueCode(int valueCode) {
                    this.valueCode = valueCode;
                }
            }
        }

        /**
         * One address of the customer. Province, city, district, shop and shop type each come as a
         * code plus a name, and all of them, floor included, are kept as text.
         */
        public static class AddressesBean implements Serializable {
            /**
             * id :
             * provinceCode :
             * provinceName :
             * cityCode :
             * cityName :
             * districtCode :
             * districtName :
             * shopCode :
             * shopName :
             * shopTypeCode :
             * shopTypeName :
             * floorType :
             * floor :
             * address :
             * roomQrCode :
             * phone :
             * isDefault :
             * deliveryFee :
             * isMySelf :
             */

            public String id;
            public String provinceCode;
            public String provinceName;
            public String cityCode;
            public String cityName;
            public String districtCode;
            public String districtName;
            public String shopCode;
            public String shopName;
            public String shopTypeCode;
            public String shopTypeName;
            public String floorType;
            public String floor;
            public String address;
            public String roomQrCode;
            public String phone;
            /**
             * A flag kept as a String, not a boolean. Gson's String adapter turns JSON true into
             * "true" and the number 1 into "1", so callers must compare against the form the
             * service actually sends.
             */
            public String isDefault;
            /**
             * Also text, so parse it before adding it to a price; adding the strings "5" and "2"
             * concatenates them into "52" instead of giving 7.
             */
            public String deliveryFee;
            public String isMySelf;

            /**
             * Accessors follow name order. getIsDefault and getIsMySelf return the raw text, not a
             * boolean.
             */
            public String getAddress() {
                return address;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDeliveryFee() {
                return deliveryFee;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getFloor() {
                return floor;
            }

            public String getFloorType() {
                return floorType;
            }

            public String getId() {
                return id;
            }

            public String getIsDefault() {
                return isDefault;
            }

            public String getIsMySelf() {
                return isMySelf;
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

            public String getRoomQrCode() {
                return roomQrCode;
            }

            public String getShopCode() {
                return shopCode;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopTypeCode() {
                return shopTypeCode;
            }

            public String getShopTypeName() {
                return shopTypeName;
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

            public void setDeliveryFee(String deliveryFee) {
                this.deliveryFee = deliveryFee;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }

            public void setFloorType(String floorType) {
                this.floorType = floorType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDefault(String isDefault) {
                this.isDefault = isDefault;
            }

            public void setIsMySelf(String isMySelf) {
                this.isMySelf = isMySelf;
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

            public void setRoomQrCode(String roomQrCode) {
                this.roomQrCode = roomQrCode;
            }

            public void setShopCode(String shopCode) {
                this.shopCode = shopCode;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public void setShopTypeCode(String shopTypeCode) {
                this.shopTypeCode = shopTypeCode;
            }

            public void setShopTypeName(String shopTypeName) {
                this.shopTypeName = shopTypeName;
            }
        }

        /**
         * Invoice details for the customer's company, one object per record. All eight fields are
         * strings, each null when the response leaves its key out, and businessLicenseImg holds
         * only the text received, not image data.
         */
        public static class BillingInfoBean implements Serializable {
            /**
             * companyName :
             * bankName :
             * companyAddr :
             * bankAccount :
             * companyPhone :
             * VATNumber :
             * businessLicense :
             * businessLicenseImg :
             */

            public String companyName;
            public String bankName;
            public String companyAddr;
            public String bankAccount;
            public String companyPhone;
            /**
             * Gson fills this field only from the key spelled exactly "VATNumber", as named by the
             * annotation. Gson reads and writes fields directly, so the getter and setter names
             * below play no part in binding.
             */
            @SerializedName("VATNumber")
            public String vatnumber;
            public String businessLicense;
            public String businessLicenseImg;

            /**
             * Plain accessors in name order. Only the VAT pair reads and writes a field whose name
             * differs from the accessor's.
             */
            public String getBankAccount() {
                return bankAccount;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBusinessLicense() {
                return businessLicense;
            }

            public String getBusinessLicenseImg() {
                return businessLicenseImg;
            }

            public String getCompanyAddr() {
                return companyAddr;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyPhone() {
                return companyPhone;
            }

            public String getVATNumber() {
                return vatnumber;
            }

            public void setBankAccount(String bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBusinessLicense(String businessLicense) {
                this.businessLicense = businessLicense;
            }

            public void setBusinessLicenseImg(String businessLicenseImg) {
                this.businessLicenseImg = businessLicenseImg;
            }

            public void setCompanyAddr(String companyAddr) {
                this.companyAddr = companyAddr;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setCompanyPhone(String companyPhone) {
                this.companyPhone = companyPhone;
            }

            public void setVATNumber(String vatnumber) {
                this.vatnumber = vatnumber;
            }
        }

    }
}
