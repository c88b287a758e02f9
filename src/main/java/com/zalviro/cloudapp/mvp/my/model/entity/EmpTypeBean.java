/*
 * Holds employee types as id and name strings. Unlike the response beans, it does not extend
 * ApiResult.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import java.util.List;

/**
 * 员工类型列表（id、name）
 */
public class EmpTypeBean {

    private List<EmpType> empType;

    public List<EmpType> getEmpType() {
        return empType;
    }

    public static class EmpType {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
