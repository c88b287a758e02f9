/*
 * Carries one certification record: an integer authStatus, the user's name and ID card number, and
 * two file references. authStatus reads 0 when unassigned, so an absent status also looks like 0.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class CertificationBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int authStatus;
        private String userName;
        private String idcardNo;
        private String file1;
        private String file2;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getFile1() {
            return file1;
        }

        public String getFile2() {
            return file2;
        }
    }
}
