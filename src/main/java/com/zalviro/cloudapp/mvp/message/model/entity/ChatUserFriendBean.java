/*
 * Carries a response that holds a single friend-relation record: the outer class adds one data
 * field on top of ApiResult, and the nested DataBean holds the record's text fields (ids, mobile,
 * organisation, region codes and two times) and three int fields. Every field is public and also
 * has a getter and setter, so code may use either route and sees the same value.
 */
package com.zalviro.cloudapp.mvp.message.model.entity;

import app.base.ApiResult;

public class ChatUserFriendBean extends ApiResult {

    /**
     * Stays null until set, so callers reading getData need to check for null before reaching into
     * the record.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be created without an outer response instance.
     */
    public static class DataBean {
        /**
         * citycode : string
         * countycode : string
         * friendid : string
         * id : string
         * invitetime : string
         * mobile : string
         * orgcode : string
         * orgname : string
         * passtime : string
         * provincecode : string
         * sex : 0
         * status : 0
         * type : 0
         * userid : string
         * username : string
         */

        public String citycode;
        /**
         * Text fields start as null and hold whatever string is set; nothing here checks their
         * format or length.
         */
        public String countycode;
        public String friendid;
        public String id;
        /**
         * invitetime and passtime are plain strings, so any parsing or comparison of these times
         * is left to callers.
         */
        public String invitetime;
        public String mobile;
        public String orgcode;
        public String orgname;
        public String passtime;
        public String provincecode;
        /**
         * sex, status and type are primitive ints, so a record that never had them set reads 0
         * rather than null, and 0 cannot be told apart from an unset value.
         */
        public int sex;
        public int status;
        public int type;
        public String userid;
        public String username;

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCountycode() {
            return countycode;
        }

        public void setCountycode(String countycode) {
            this.countycode = countycode;
        }

        public String getFriendid() {
            return friendid;
        }

        public void setFriendid(String friendid) {
            this.friendid = friendid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvitetime() {
            return invitetime;
        }

        public void setInvitetime(String invitetime) {
            this.invitetime = invitetime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPasstime() {
            return passtime;
        }

        public void setPasstime(String passtime) {
            this.passtime = passtime;
        }

        public String getProvincecode() {
            return provincecode;
        }

        public void setProvincecode(String provincecode) {
            this.provincecode = provincecode;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
