/*
 * Maps a configuration reply into one DataBean holding a list of codeprefixs strings and four
 * lists of ItemBean code/name pairs. All four lists share the single ItemBean type, so entries
 * from one list can be placed in another without conversion.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

public class BottleConvenienceCfgBean extends ApiResult{
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Plain strings rather than ItemBean, so these entries carry no name. The list is null
         * until set.
         */
        public List<String> codeprefixs;
        public List<ItemBean> jarmedias;
        public List<ItemBean> jartypes;
        public List<ItemBean> manufacturers;
        public List<ItemBean> testunits;

        public List<String> getCodeprefixs() {
            return codeprefixs;
        }

        public void setCodeprefixs(List<String> codeprefixs) {
            this.codeprefixs = codeprefixs;
        }

        public List<ItemBean> getJarmedias() {
            return jarmedias;
        }

        public void setJarmedias(List<ItemBean> jarmedias) {
            this.jarmedias = jarmedias;
        }

        public List<ItemBean> getJartypes() {
            return jartypes;
        }

        public void setJartypes(List<ItemBean> jartypes) {
            this.jartypes = jartypes;
        }

        public List<ItemBean> getManufacturers() {
            return manufacturers;
        }

        public void setManufacturers(List<ItemBean> manufacturers) {
            this.manufacturers = manufacturers;
        }

        public List<ItemBean> getTestunits() {
            return testunits;
        }

        public void setTestunits(List<ItemBean> testunits) {
            this.testunits = testunits;
        }

    }

    /**
     * Declared directly in the outer class rather than inside DataBean. code and name are
     * independent strings with no checks.
     */
    public static class ItemBean {

        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
