/*
 * Holds a list of education entries as id and name strings. It does not extend ApiResult, so it
 * models a payload without the shared envelope fields.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import java.util.List;

/**
 * 学历列表（id、name）
 */
public class EducationListBean {

    private List<EducationBean> educationList;

    public List<EducationBean> getEducationList() {
        return educationList;
    }

    public static class EducationBean {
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
