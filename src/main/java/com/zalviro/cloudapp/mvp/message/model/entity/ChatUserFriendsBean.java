/*
 * Carries a response that holds a list of friend records: the outer class adds a list field on top
 * of ApiResult, and each nested DataBean describes one friend. Its record has logoimg where the
 * single-record bean in ChatUserFriendBean has organisation and region fields; the remaining
 * fields match.
 */
package com.zalviro.cloudapp.mvp.message.model.entity;

import app.base.ApiResult;

import java.util.List;

public class ChatUserFriendsBean extends ApiResult {

    /**
     * Null until set; a missing list and an empty list are different states, so code that iterates
     * it should handle both.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * friendid : string
         * id : string
         * invitetime : string
         * logoimg : string
         * mobile : string
         * passtime : string
         * sex : 0
         * status : 0
         * type : 0
         * userid : string
         * username : string
         */
        public String friendid;
        public String id;
        public String invitetime;
        /**
         * logoimg is held as a plain string; nothing here loads or checks it.
         */
        public String logoimg;
        public String mobile;
        public String passtime;
        /**
         * sex, status and type are primitive ints and read 0 when never set.
         */
        public int sex;
        public int status;
        public int type;
        public String userid;
        public String username;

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

        public String getLogoimg() {
            return logoimg;
        }

        public void setLogoimg(String logoimg) {
            this.logoimg = logoimg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPasstime() {
            return passtime;
        }

        public void setPasstime(String passtime) {
            this.passtime = passtime;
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
