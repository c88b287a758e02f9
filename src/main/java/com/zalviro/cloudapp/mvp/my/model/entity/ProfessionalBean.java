/*
 * Holds a list of id and name pairs; the list and every entry expose getters only, so instances
 * are read-only once parsed.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

import java.util.List;

/**
 * 职称列表（id、name）
 */
public class ProfessionalBean {

    private List<ProfessionalListBean> professionalList;

    /**
     * No setter exists, so this stays null unless something fills the field by reflection.
     */
    public List<ProfessionalListBean> getProfessionalList() {
        return professionalList;
    }

    public static class ProfessionalListBean {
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
