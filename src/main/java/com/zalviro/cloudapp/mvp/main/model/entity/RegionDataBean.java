/*
 * Models a three-level region tree, a list of provinces each holding a list of cities, each
 * holding a list of areas, with every level implementing IPickerViewData so it can be handed to a
 * picker directly. Unlike the other holders in this package it does not extend ApiResult. Each
 * level exposes a code and a name, and getPickerViewText returns the name field of its own level,
 * so the province list and its nested lists yield province, city and area names as labels.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class RegionDataBean {


    /**
     * Inside this class the simple name ProvinceBean means the nested type below, which shadows
     * the top-level ProvinceBean in the same package, so the two are not interchangeable.
     */
    public List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public void setProvince(List<ProvinceBean> province) {
        this.province = province;
    }

    public static class ProvinceBean implements IPickerViewData {


        public List<CityBean> city;

        @Override
        public String getPickerViewText() {
            return v_distnameforpro;
        }

        public String v_distcodeforpro;
        public String v_distnameforpro;


        public List<CityBean> getCity() {
            return city;
        }

        public String getV_distcodeforpro() {
            return v_distcodeforpro;
        }

        public String getV_distnameforpro() {
            return v_distnameforpro;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public void setV_distcodeforpro(String v_distcodeforpro) {
            this.v_distcodeforpro = v_distcodeforpro;
        }

        public void setV_distnameforpro(String v_distnameforpro) {
            this.v_distnameforpro = v_distnameforpro;
        }

        /**
         * Carries its own code in v_distcodeforpre plus a v_distcodeforpro field whose name
         * matches the province code field.
         */
        public static class CityBean implements IPickerViewData {


            /**
             * May be null or empty; code walking the tree must check each level's list before
             * indexing, since get(0) on an empty list throws IndexOutOfBoundsException.
             */
            public List<AreaBean> area;

            @Override
            public String getPickerViewText() {
                return v_distnameforpre;
            }

            public String v_distcodeforpre;
            public String v_distcodeforpro;
            public String v_distnameforpre;


            public List<AreaBean> getArea() {
                return area;
            }

            public String getV_distcodeforpre() {
                return v_distcodeforpre;
            }

            public String getV_distcodeforpro() {
                return v_distcodeforpro;
            }

            public String getV_distnameforpre() {
                return v_distnameforpre;
            }

            public void setArea(List<AreaBean> area) {
                this.area = area;
            }

            public void setV_distcodeforpre(String v_distcodeforpre) {
                this.v_distcodeforpre = v_distcodeforpre;
            }

            public void setV_distcodeforpro(String v_distcodeforpro) {
                this.v_distcodeforpro = v_distcodeforpro;
            }

            public void setV_distnameforpre(String v_distnameforpre) {
                this.v_distnameforpre = v_distnameforpre;
            }

            /**
             * Leaf of the tree: it has the same three field names as CityBean but no child list.
             */
            public static class AreaBean implements IPickerViewData {

                @Override
                public String getPickerViewText() {
                    return v_distnameforpre;
                }

                public String v_distcodeforpre;
                public String v_distcodeforpro;
                public String v_distnameforpre;

                public String getV_distcodeforpre() {
                    return v_distcodeforpre;
                }

                public String getV_distcodeforpro() {
                    return v_distcodeforpro;
                }

                public String getV_distnameforpre() {
                    return v_distnameforpre;
                }

                public void setV_distcodeforpre(String v_distcodeforpre) {
                    this.v_distcodeforpre = v_distcodeforpre;
                }

                public void setV_distcodeforpro(String v_distcodeforpro) {
                    this.v_distcodeforpro = v_distcodeforpro;
                }

                public void setV_distnameforpre(String v_distnameforpre) {
                    this.v_distnameforpre = v_distnameforpre;
                }

            }

        }
    }
}
