/*
 * Holds one notice response: a success flag and a single notice record made of an id, title,
 * content, a link to open, a time, a numeric type and a sender. Unlike the response beans that
 * extend ApiResult, it declares its own success flag.
 */
package com.zalviro.cloudapp.mvp.message.model.entity;

public class NoticeBean {

    public DataBean data;
    /**
     * Defaults to false, so an instance whose flag was never set reads as not successful.
     */
    public boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        public String id;
        public String title;
        public String openurl;
        public String content;
        public String msgtime;
        /**
         * msgtype is a primitive int and reads 0 when never set; msgtime stays a string, so any
         * ordering by time is left to callers.
         */
        public int msgtype;
        public String sender;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOpenurl() {
            return openurl;
        }

        public String getContent() {
            return content;
        }

        public String getMsgtime() {
            return msgtime;
        }

        public int getMsgtype() {
            return msgtype;
        }

        public String getSender() {
            return sender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setOpenurl(String openurl) {
            this.openurl = openurl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMsgtime(String msgtime) {
            this.msgtime = msgtime;
        }

        public void setMsgtype(int msgtype) {
            this.msgtype = msgtype;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }
    }
}
