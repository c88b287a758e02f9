/*
 * Models a response carrying a list of organisation entries, each with an id, a code, a name and a
 * vehicle number, all strings read through getters only; getData returns the list itself, so a
 * caller's edits show through.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import java.io.Serializable;
import java.util.List;

import app.base.ApiResult;

public class TestBottleOrgBean extends ApiResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String orgcode;
        private String orgname;
        private String vehicleNo;

        public String getId() {
            return id;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getVehicleNo() {
            return vehicleNo;
        }
    }
}

