/*
 * Returns vehicles and employees in one response, as two independent lists inside DataBean, and
 * either list may be null when unassigned. Each employee carries an id, a name and a type code,
 * and each vehicle carries an id and a vehicleNo.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;

/**
 * 接口返回结果（data 见下）
 */
public class VehiclesAndEmployeesBean extends ApiResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private java.util.List<VehiclesBean> vehicles;

        public java.util.List<VehiclesBean> getVehicles() {
            return vehicles;
        }

        private java.util.List<EmployeesBean> employees;

        public java.util.List<EmployeesBean> getEmployees() {
            return employees;
        }

        /**
         * emptypecode lets callers filter the single employee list by type.
         */
        public static class EmployeesBean {
            private String empid;
            private String empname;
            private String emptypecode;

            public String getEmpid() {
                return empid;
            }

            public String getEmpname() {
                return empname;
            }

            public String getEmptypecode() {
                return emptypecode;
            }
        }

        /**
         * Unlike the other nested beans here, vehicles have setters, so entries can be built or
         * edited locally as well as read from a response.
         */
        public static class VehiclesBean {
            private String id;
            private String vehicleNo;

            public String getId() {
                return id;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }
            public void setId(String id) {
                this.id = id;
            }
            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }
        }
    }
}
