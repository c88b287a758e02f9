/*
 * Models an API response whose payload describes one organization. SwitchOrgBean adds a single
 * data object to what ApiResult carries. DataBean holds codes, names, address text, coordinates,
 * socket host and port, and many int flags. It also nests one bill entry, a list of delivery staff
 * and a menu list, where each menu carries child entries. Nothing here computes or validates:
 * getters return fields, setters overwrite them, and every field is public, so code can bypass
 * both. When Gson fills these objects it binds fields by name, so a field's spelling is its
 * contract with the payload.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * data is the only field added to ApiResult's; it stays null until set or filled from a payload.
 */
public class SwitchOrgBean extends ApiResult {

    public DataBean data;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the result show up
     * in this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no Serializable interface, unlike BillData, DeliverBean and MenusBean nested inside
     * it.
     */
    public static class DataBean {
        public String switchOrgCode;
        public String switchOrgName;
        public String orgthreecode;
        public String switchOrgTypeCode;
        public String deliverytype;
        public String roleTypeCode;
        public String localaddr;
        public String district;
        public String city;
        public String province;
        /**
         * Coordinates are kept as text, so a caller needing numbers must parse them and handle
         * null, which is what they hold when the payload leaves them out.
         */
        public String longitude;
        public String latitude;
        /**
         * Int fields not seeded by the constructor read 0 when their key is absent, so an omitted
         * value and a sent 0 look the same to callers.
         */
        public int canTransferOrder;
        public int scanDispatchOrderModel;
        /**
         * Unlike the neighbouring int flags this one is a String, so it must be compared as text,
         * for example "0".equals(isEntRefunder), not numerically.
         */
        public String isEntRefunder;
        public int showMoreDeliveryRecords;
        public String orgtypecode;
        public String orgname;
        public String orgtypename;
        public String orgcode;
        /**
         * Port is stored as a String too, so opening a connection from these values requires
         * parsing it and handling null or non-numeric text.
         */
        public String socketip;
        public String socketport;
        public int chooseCustomerWay;
        /**
         * A single nested object, null when the payload has none; callers must check before
         * reading its title or qrCode.
         */
        public BillData billtype3info;
        public int tranCustBotScan;
        public int ifMustUserCard;
        public int optnature;
        public int isEditEscortTotal;
        public int topLimit;
        /**
         * These three lists get no empty-list default, so each is null when its key is absent and
         * must be checked before iterating.
         */
        public List<DeliverBean> delivers;
        public List<MenusBean> menus;
        public List<String> headerImgUrls;

        /**
         * Gson builds objects through an accessible no-arg constructor when one exists, so these
         * seeds remain whenever the payload lacks the matching key. A payload without
         * canTransferOrder yields 1, while the unseeded ifMustUserCard yields 0. district, city
         * and province start as empty strings and stay non-null unless the payload overwrites
         * them.
         */
        public DataBean() {
            deliverytype = "2";
            district = "";
            city = "";
            province = "";
            // The seeded flags do not share one default: four start at 1 and two at 0, so an
            // absent key means something different per flag.
            canTransferOrder = 1;
            scanDispatchOrderModel = 1;
            isEntRefunder = "0";
            showMoreDeliveryRecords = 1;
            chooseCustomerWay = 0;
            tranCustBotScan = 0;
            isEditEscortTotal = 1;
        }

        public BillData getBilltype3info() {
            return billtype3info;
        }

        public int getCanTransferOrder() {
            return canTransferOrder;
        }

        public int getChooseCustomerWay() {
            return chooseCustomerWay;
        }

        public String getCity() {
            return city;
        }

        /**
         * Hands back the stored list itself, so adding or removing entries through it changes this
         * bean; it is null when never set.
         */
        public List<DeliverBean> getDelivers() {
            return delivers;
        }

        public String getDeliverytype() {
            return deliverytype;
        }

        public String getDistrict() {
            return district;
        }

        public List<String> getHeaderImgUrls() {
            return headerImgUrls;
        }

        public int getIfMustUserCard() {
            return ifMustUserCard;
        }

        public int getIsEditEscortTotal() {
            return isEditEscortTotal;
        }

        public int getTopLimit() {
            return topLimit;
        }

        public String getIsEntRefunder() {
            return isEntRefunder;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLocaladdr() {
            return localaddr;
        }

        public String getLongitude() {
            return longitude;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public int getOptnature() {
            return optnature;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getOrgthreecode() {
            return orgthreecode;
        }

        public String getOrgtypecode() {
            return orgtypecode;
        }

        public String getOrgtypename() {
            return orgtypename;
        }

        public String getProvince() {
            return province;
        }

        public String getRoleTypeCode() {
            return roleTypeCode;
        }

        public int getScanDispatchOrderModel() {
            return scanDispatchOrderModel;
        }

        public int getShowMoreDeliveryRecords() {
            return showMoreDeliveryRecords;
        }

        public String getSocketip() {
            return socketip;
        }

        public String getSocketport() {
            return socketport;
        }

        public String getSwitchOrgCode() {
            return switchOrgCode;
        }

        public String getSwitchOrgName() {
            return switchOrgName;
        }

        public String getSwitchOrgTypeCode() {
            return switchOrgTypeCode;
        }

        public int getTranCustBotScan() {
            return tranCustBotScan;
        }

        /**
         * Setters assign without checks, so null or any int is accepted and later getters return
         * it unchanged.
         */
        public void setBilltype3info(BillData billtype3info) {
            this.billtype3info = billtype3info;
        }

        public void setCanTransferOrder(int canTransferOrder) {
            this.canTransferOrder = canTransferOrder;
        }

        public void setChooseCustomerWay(int chooseCustomerWay) {
            this.chooseCustomerWay = chooseCustomerWay;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDelivers(List<DeliverBean> delivers) {
            this.delivers = delivers;
        }

        public void setDeliverytype(String deliverytype) {
            this.deliverytype = deliverytype;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setHeaderImgUrls(List<String> headerImgUrls) {
            this.headerImgUrls = headerImgUrls;
        }

        public void setIfMustUserCard(int ifMustUserCard) {
            this.ifMustUserCard = ifMustUserCard;
        }

        public void setIsEditEscortTotal(int isEditEscortTotal) {
            this.isEditEscortTotal = isEditEscortTotal;
        }

        public void setIsEntRefunder(String isEntRefunder) {
            this.isEntRefunder = isEntRefunder;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocaladdr(String localaddr) {
            this.localaddr = localaddr;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMenus(List<MenusBean> menus) {
            this.menus = menus;
        }

        public void setOptnature(int optnature) {
            this.optnature = optnature;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public void setOrgthreecode(String orgthreecode) {
            this.orgthreecode = orgthreecode;
        }

        public void setOrgtypecode(String orgtypecode) {
            this.orgtypecode = orgtypecode;
        }

        public void setOrgtypename(String orgtypename) {
            this.orgtypename = orgtypename;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRoleTypeCode(String roleTypeCode) {
            this.roleTypeCode = roleTypeCode;
        }

        public void setScanDispatchOrderModel(int scanDispatchOrderModel) {
            this.scanDispatchOrderModel = scanDispatchOrderModel;
        }

        public void setShowMoreDeliveryRecords(int showMoreDeliveryRecords) {
            this.showMoreDeliveryRecords = showMoreDeliveryRecords;
        }

        public void setSocketip(String socketip) {
            this.socketip = socketip;
        }

        public void setSocketport(String socketport) {
            this.socketport = socketport;
        }

        public void setSwitchOrgCode(String switchOrgCode) {
            this.switchOrgCode = switchOrgCode;
        }

        public void setSwitchOrgName(String switchOrgName) {
            this.switchOrgName = switchOrgName;
        }

        public void setSwitchOrgTypeCode(String switchOrgTypeCode) {
            this.switchOrgTypeCode = switchOrgTypeCode;
        }

        public void setTranCustBotScan(int tranCustBotScan) {
            this.tranCustBotScan = tranCustBotScan;
        }

        /**
         * Both fields are plain strings taken as sent; qrCode is stored as text only and is not
         * interpreted here.
         */
        public static class BillData implements Serializable {
            public String title;
            public String qrCode;

            public String getQrCode() {
                return qrCode;
            }

            public String getTitle() {
                return title;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One delivery staff entry; its String fields read null and recvCount reads 0 when the
         * payload omits them.
         */
        public static class DeliverBean implements Serializable {
            public String empid;
            public String code;
            public String name;
            public String emptypecode;
            public String empcard;
            public String typeCode;
            public int recvCount;

            public String getCode() {
                return code;
            }

            public String getEmpcard() {
                return empcard;
            }

            public String getEmpid() {
                return empid;
            }

            public String getEmptypecode() {
                return emptypecode;
            }

            public String getName() {
                return name;
            }

            public int getRecvCount() {
                return recvCount;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEmpcard(String empcard) {
                this.empcard = empcard;
            }

            public void setEmpid(String empid) {
                this.empid = empid;
            }

            public void setEmptypecode(String emptypecode) {
                this.emptypecode = emptypecode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRecvCount(int recvCount) {
                this.recvCount = recvCount;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }
        }

        /**
         * A menu node whose children sit in subMenuVos as typed SubMenuVosBean objects. parentCode
         * can refer to another entry, but nothing here builds or checks that tree. sort is only
         * stored and is not applied to any list, so callers must order menus themselves.
         */
        public static class MenusBean implements Serializable {
            public String name;
            public String appmenucode;
            // JSON key "code" is mapped onto codeX
            @SerializedName(value = "code")
            public String codeX;
            public boolean selected;
            public int sort;
            public String parentCode;
            public List<SubMenuVosBean> subMenuVos;

            public String getAppmenucode() {
                return appmenucode;
            }

            /**
             * Callers read the payload's code value through this getter, and renaming the Java
             * field is harmless because the annotation, not the name, binds the key.
             */
            public String getCodeX() {
                return codeX;
            }

            public String getName() {
                return name;
            }

            public String getParentCode() {
                return parentCode;
            }

            public int getSort() {
                return sort;
            }

            public List<SubMenuVosBean> getSubMenuVos() {
                return subMenuVos;
            }

            /**
             * Boolean getter follows the is-prefix convention; selected is false when the payload
             * omits it.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setAppmenucode(String appmenucode) {
                this.appmenucode = appmenucode;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSubMenuVos(List<SubMenuVosBean> subMenuVos) {
                this.subMenuVos = subMenuVos;
            }

            /**
             * A child menu entry that keeps code under its own name, so unlike MenusBean it binds
             * to that key without an annotation.
             */
            public static class SubMenuVosBean implements Serializable {
                public String parentCode;
                public String code;
                public String name;
                public boolean selected;
                public int sort;
                public String iconCls;
                public int btnType;
                public String appmenucode;
                /**
                 * Declared as List<?>, so Gson has no element type and fills these with untyped
                 * values such as maps and lists, not beans; callers must inspect or cast each
                 * element.
                 */
                public List<?> subBtns;
                public List<?> subMenuVos;

                public String getAppmenucode() {
                    return appmenucode;
                }

                public int getBtnType() {
                    return btnType;
                }

                public String getCode() {
                    return code;
                }

                public String getIconCls() {
                    return iconCls;
                }

                public String getName() {
                    return name;
                }

                public String getParentCode() {
                    return parentCode;
                }

                public int getSort() {
                    return sort;
                }

                public List<?> getSubBtns() {
                    return subBtns;
                }

                public List<?> getSubMenuVos() {
                    return subMenuVos;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setAppmenucode(String appmenucode) {
                    this.appmenucode = appmenucode;
                }

                public void setBtnType(int btnType) {
                    this.btnType = btnType;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setIconCls(String iconCls) {
                    this.iconCls = iconCls;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setParentCode(String parentCode) {
                    this.parentCode = parentCode;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setSubBtns(List<?> subBtns) {
                    this.subBtns = subBtns;
                }

                public void setSubMenuVos(List<?> subMenuVos) {
                    this.subMenuVos = subMenuVos;
                }
            }
        }
    }
}
