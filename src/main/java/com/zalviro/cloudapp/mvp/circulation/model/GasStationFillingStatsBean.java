/*
 * Models filling statistics for a gas station, with field mapping that uses Gson's
 * @SerializedName. A DataBean carries the overall totalCnt and totalWeight, per-standard stat
 * entries, per-supplying-org entries, and detail entries whose fixed numeric JSON keys are bound
 * to six typed fields. Every quantity and weight is held as text, so callers parse before adding
 * or comparing. The accessors only read or write public fields.
 */
package com.zalviro.cloudapp.mvp.circulation.model;

import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GasStationFillingStatsBean extends ApiResult {

    /**
     * Null until set.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each entry may carry any subset of the six standard fields; the ones not present are
         * null.
         */
        public List<DetailListBean> detailList;
        /**
         * This list and the one below may be null or empty when the response lacks them.
         */
        public List<StdStatListBean> stdStatList;
        public List<SupplyOrgListBean> supplyOrgList;
        /**
         * Text, not a number, like totalWeight; a caller summing or charting either one must parse
         * it and handle null.
         */
        public String totalCnt;
        public String totalWeight;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public List<StdStatListBean> getStdStatList() {
            return stdStatList;
        }

        public void setStdStatList(List<StdStatListBean> stdStatList) {
            this.stdStatList = stdStatList;
        }

        public List<SupplyOrgListBean> getSupplyOrgList() {
            return supplyOrgList;
        }

        public void setSupplyOrgList(List<SupplyOrgListBean> supplyOrgList) {
            this.supplyOrgList = supplyOrgList;
        }

        public String getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(String totalCnt) {
            this.totalCnt = totalCnt;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

        // Per-standard figures, keyed in the JSON by the standard id
        public static class DetailListBean {

            /**
             * A numeric key cannot be a Java identifier, so this annotation is the only link
             * between key and field. Without it Gson looks for a key named std13, and the field
             * stays null.
             */
            @SerializedName("13")
            public Std13Bean std13;
            /**
             * Each key binds to exactly one field, and a key missing from the JSON leaves its
             * field null. Any other key in the object has no field and is skipped by Gson's
             * default handling.
             */
            @SerializedName("200")
            public Std200Bean std200;
            @SerializedName("16")
            public Std16Bean std16;
            @SerializedName("9")
            public Std9Bean std9;
            @SerializedName("7")
            public Std7Bean std7;
            @SerializedName("8")
            public Std8Bean std8;

            public Std13Bean getStd13() {
                return std13;
            }

            public void setStd13(Std13Bean std13) {
                this.std13 = std13;
            }

            public Std200Bean getStd200() {
                return std200;
            }

            public void setStd200(Std200Bean std200) {
                this.std200 = std200;
            }

            public Std16Bean getStd16() {
                return std16;
            }

            public void setStd16(Std16Bean std16) {
                this.std16 = std16;
            }

            public Std9Bean getStd9() {
                return std9;
            }

            public void setStd9(Std9Bean std9) {
                this.std9 = std9;
            }

            public Std7Bean getStd7() {
                return std7;
            }

            public void setStd7(Std7Bean std7) {
                this.std7 = std7;
            }

            public Std8Bean getStd8() {
                return std8;
            }

            public void setStd8(Std8Bean std8) {
                this.std8 = std8;
            }

            /**
             * Std13Bean through Std8Bean all have the same two String fields but are separate
             * classes. Code cannot handle them through one type, and a change to their shape must
             * be made in each class.
             */
            public static class Std13Bean {

                /**
                 * Both values are text and are parsed by callers.
                 */
                public String quantity;
                public String weight;

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }
            }

            public static class Std200Bean {

                public String quantity;
                public String weight;

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }
            }

            public static class Std16Bean {

                public String quantity;
                public String weight;

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }
            }

            public static class Std9Bean {

                public String quantity;
                public String weight;

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }
            }

            public static class Std7Bean {

                public String quantity;
                public String weight;

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }
            }

            public static class Std8Bean {

                public String quantity;
                public String weight;

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }
            }
        }

        /**
         * One entry per standard, given as a list item. Unlike DetailListBean it is not limited to
         * the six fixed keys, because each entry carries its own stdid and stdname.
         */
        public static class StdStatListBean {

            public String quantity;
            public String stdname;
            public String weight;
            public String stdid;

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getStdname() {
                return stdname;
            }

            public void setStdname(String stdname) {
                this.stdname = stdname;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getStdid() {
                return stdid;
            }

            public void setStdid(String stdid) {
                this.stdid = stdid;
            }
        }

        /**
         * One entry per supplying org. Its figures are named fcnt and fwg rather than quantity and
         * weight, and they are strings as well.
         */
        public static class SupplyOrgListBean {

            public String fcnt;
            public String orgname;
            public String fwg;
            public String orgcode;

            public String getFcnt() {
                return fcnt;
            }

            public void setFcnt(String fcnt) {
                this.fcnt = fcnt;
            }

            public String getOrgname() {
                return orgname;
            }

            public void setOrgname(String orgname) {
                this.orgname = orgname;
            }

            public String getFwg() {
                return fwg;
            }

            public void setFwg(String fwg) {
                this.fwg = fwg;
            }

            public String getOrgcode() {
                return orgcode;
            }

            public void setOrgcode(String orgcode) {
                this.orgcode = orgcode;
            }
        }
    }
}
