/*
 * Models the user payload of an API result. UserBean adds one data object to what ApiResult
 * carries. DataBean collects the user's identity and employee fields, a token and timing values as
 * text, the user's organizations each with its role list, and a version record. Every member is a
 * plain field with a getter that returns it and a setter that overwrites it, with no validation or
 * derived values. Keys missing from the payload leave object fields null and ints 0, apart from
 * the constructor's seeds.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * data is the only field added here; getData returns that same instance, so edits through it
 * change this object.
 */
public class UserBean extends ApiResult implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields keep the payload's key spelling, mixing user_ prefixes and camelCase, because under
     * Gson's default policy the Java name is the key; renaming one leaves it unset without any
     * error.
     */
    public static class DataBean implements Serializable {
        public String user_code;
        public String user_logo;
        public String user_nickname;
        public String user_phone;
        public String user_typeCode;
        public String user_empid;
        public String user_empcode;
        public String user_emptypecode;
        public String user_emptypename;
        public String user_empcard;
        public String user_empcertno;
        public String user_empcardqrcode;
        /**
         * An int, so a payload that omits user_authstatus and one that sends 0 look the same to
         * callers.
         */
        public int user_authstatus;
        public String user_qrcode;
        public List<UserOrgsBean> user_orgs;
        /**
         * token, keepalive and gpstimes are Strings, so callers needing numbers or durations must
         * parse them and handle null when absent.
         */
        public String token;
        public String keepalive;
        public String gpstimes;
        public String currentUserType;
        public String userTypeName;
        public String deliverytype;
        /**
         * Null when the payload has no version object, so callers of getVerinfo must check before
         * reading ismust or ver.
         */
        public VerinfoBean verinfo;
        public int graborderStatus;
        public int pdaScan;

        /**
         * Gson uses this no-arg constructor, so getUser_empcardqrcode returns "" rather than null
         * when that key is missing. The two int assignments set the same 0 an int field already
         * starts with.
         */
        public DataBean() {
            user_empcardqrcode = "";
            graborderStatus = 0;
            pdaScan = 0;
        }

        public String getCurrentUserType() {
            return currentUserType;
        }

        public String getDeliverytype() {
            return deliverytype;
        }

        public String getGpstimes() {
            return gpstimes;
        }

        public int getGraborderStatus() {
            return graborderStatus;
        }

        public String getKeepalive() {
            return keepalive;
        }

        public int getPdaScan() {
            return pdaScan;
        }

        public String getToken() {
            return token;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public int getUser_authstatus() {
            return user_authstatus;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getUser_empcard() {
            return user_empcard;
        }

        public String getUser_empcardqrcode() {
            return user_empcardqrcode;
        }

        public String getUser_empcertno() {
            return user_empcertno;
        }

        public String getUser_empcode() {
            return user_empcode;
        }

        public String getUser_empid() {
            return user_empid;
        }

        public String getUser_emptypecode() {
            return user_emptypecode;
        }

        public String getUser_emptypename() {
            return user_emptypename;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        /**
         * Returns the stored list itself, or null when absent; changes made through it alter this
         * bean.
         */
        public List<UserOrgsBean> getUser_orgs() {
            return user_orgs;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_qrcode() {
            return user_qrcode;
        }

        public String getUser_typeCode() {
            return user_typeCode;
        }

        public VerinfoBean getVerinfo() {
            return verinfo;
        }

        public void setCurrentUserType(String currentUserType) {
            this.currentUserType = currentUserType;
        }

        public void setDeliverytype(String deliverytype) {
            this.deliverytype = deliverytype;
        }

        public void setGpstimes(String gpstimes) {
            this.gpstimes = gpstimes;
        }

        public void setGraborderStatus(int graborderStatus) {
            this.graborderStatus = graborderStatus;
        }

        public void setKeepalive(String keepalive) {
            this.keepalive = keepalive;
        }

        public void setPdaScan(int pdaScan) {
            this.pdaScan = pdaScan;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setUser_authstatus(int user_authstatus) {
            this.user_authstatus = user_authstatus;
        }

        public void setUser_code(String user_code) {
            this.user_code = user_code;
        }

        public void setUser_empcard(String user_empcard) {
            this.user_empcard = user_empcard;
        }

        public void setUser_empcardqrcode(String user_empcardqrcode) {
            this.user_empcardqrcode = user_empcardqrcode;
        }

        public void setUser_empcertno(String user_empcertno) {
            this.user_empcertno = user_empcertno;
        }

        public void setUser_empcode(String user_empcode) {
            this.user_empcode = user_empcode;
        }

        public void setUser_empid(String user_empid) {
            this.user_empid = user_empid;
        }

        public void setUser_emptypecode(String user_emptypecode) {
            this.user_emptypecode = user_emptypecode;
        }

        public void setUser_emptypename(String user_emptypename) {
            this.user_emptypename = user_emptypename;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setUser_orgs(List<UserOrgsBean> user_orgs) {
            this.user_orgs = user_orgs;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public void setUser_qrcode(String user_qrcode) {
            this.user_qrcode = user_qrcode;
        }

        public void setUser_typeCode(String user_typeCode) {
            this.user_typeCode = user_typeCode;
        }

        public void setVerinfo(VerinfoBean verinfo) {
            this.verinfo = verinfo;
        }

        /**
         * One organization entry in user_orgs, with orgroles listing role code and name pairs for
         * it; several organizations give several entries, each with its own role list.
         */
        public static class UserOrgsBean implements Serializable {
            public String orgcode;
            public String orgname;
            public List<OrgrolesBean> orgroles;
            public String typecode;
            public String typename;

            public String getOrgcode() {
                return orgcode;
            }

            public String getOrgname() {
                return orgname;
            }

            public List<OrgrolesBean> getOrgroles() {
                return orgroles;
            }

            public String getTypecode() {
                return typecode;
            }

            public String getTypename() {
                return typename;
            }

            public void setOrgcode(String orgcode) {
                this.orgcode = orgcode;
            }

            public void setOrgname(String orgname) {
                this.orgname = orgname;
            }

            public void setOrgroles(List<OrgrolesBean> orgroles) {
                this.orgroles = orgroles;
            }

            public void setTypecode(String typecode) {
                this.typecode = typecode;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            /**
             * Both values are strings taken as sent; nothing checks them for null or uniqueness,
             * so duplicate roles in a list are kept.
             */
            public static class OrgrolesBean implements Serializable {
                public String rolecode;
                public String rolename;

                public String getRolecode() {
                    return rolecode;
                }

                public String getRolename() {
                    return rolename;
                }

                public void setRolecode(String rolecode) {
                    this.rolecode = rolecode;
                }

                public void setRolename(String rolename) {
                    this.rolename = rolename;
                }
            }
        }

        /**
         * ver, vername, deploytime and locpath are all text, so comparing versions or times needs
         * parsing by the caller; ismust is the only int and reads 0 when absent.
         */
        public static class VerinfoBean implements Serializable {
            public String deploytime;
            public String desp;
            public String id;
            public int ismust;
            public String locpath;
            public String name;
            public String type;
            public String ver;
            public String vername;

            public String getDeploytime() {
                return deploytime;
            }

            public String getDesp() {
                return desp;
            }

            public String getId() {
                return id;
            }

            public int getIsmust() {
                return ismust;
            }

            public String getLocpath() {
                return locpath;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getVer() {
                return ver;
            }

            public String getVername() {
                return vername;
            }

            public void setDeploytime(String deploytime) {
                this.deploytime = deploytime;
            }

            public void setDesp(String desp) {
                this.desp = desp;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsmust(int ismust) {
                this.ismust = ismust;
            }

            public void setLocpath(String locpath) {
                this.locpath = locpath;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVer(String ver) {
                this.ver = ver;
            }

            public void setVername(String vername) {
                this.vername = vername;
            }
        }
    }
}
