/*
 * Maps a record-list reply into a DataBean holding a list of RowsBean entries. Each entry is a
 * flat set of public String fields plus two lists and eight small nested objects. The eight nested
 * types (JarMediaBean, JarTypeBean, ModelBean, NatureBean, SbTypeBean, StandardBean,
 * TestResultBean, UseStatusBean) all have the same two String fields, valueCode and enumerVaName,
 * yet each is a separate class. No field is parsed, converted or checked, and anything not set
 * stays null. Accessors hand back the held references directly, so lists and nested objects
 * fetched through a getter are shared with the bean.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * Extends ApiResult and adds only the data object.
 */
public class ArchivesInfoBean extends ApiResult{
	
    /**
     * Null until set. Rows are reached through getData().getRows(), so both levels need a null
     * check.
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
         * Order is as set; nothing here sorts, filters or deduplicates entries.
         */
        public List<RowsBean> rows;

        /**
         * Returns the held list, which is null if no rows were set.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One record. Fields are public, so they can be written directly as well as through
         * setters, which only assign.
         */
        public static class RowsBean {

            /**
             * bottleId and bottleNo are independent strings, and nothing here requires either to
             * be present.
             */
            public String bottleId;
            public String bottleNo;
            /**
             * Declared with a wildcard element type, so elements read from it are known only as
             * Object and need a cast before further use.
             */
            public List<?> circulationinfos;
            public String createFlag;
            /**
             * createTime, invalidTime, lastTestTime, lastUseDate, nextTestTime, productionDate and
             * registerTime are plain strings. Comparing them as strings orders them by characters,
             * not by time, unless their text format happens to sort that way.
             */
            public String createTime;
            public String designthickness;
            public String dimension;
            public String entOrgCode;
            public String entOrgName;
            public String entOrgTypeCode;
            public String enterpriseSteelNo;
            public String exp1;
            public String fillingCode;
            /**
             * Each entry is one String, and the list stays null when none were set.
             */
            public List<String> images;
            /**
             * Kept as text like designthickness, dimension, testCycle and useLimit. Parse before
             * any arithmetic and expect null or non-numeric text.
             */
            public String initWeight;
            public String invalidTime;
            /**
             * The code and its paired string travel in this one object, so getJarMedia() must be
             * checked for null before reading valueCode. The same holds for the seven other nested
             * fields.
             */
            public JarMediaBean jarMedia;
            public JarTypeBean jarType;
            public String lableNo;
            public String lastTestTime;
            public String lastUseDate;
            public String manufacturer;
            public ModelBean model;
            public NatureBean nature;
            public String nextTestTime;
            public String orgCity;
            public String ownUnit;
            public String productionDate;
            public String regOrgName;
            public String registerTime;
            public String registrantName;
            public SbTypeBean sbType;
            public StandardBean standard;
            public String superUnit;
            public String testCycle;
            public TestResultBean testResult;
            public String testUnit;
            public String threeBitCode;
            public String useLimit;
            public UseStatusBean useStatus;

            public String getBottleId() {
                return bottleId;
            }

            public void setBottleId(String bottleId) {
                this.bottleId = bottleId;
            }

            public String getBottleNo() {
                return bottleNo;
            }

            public void setBottleNo(String bottleNo) {
                this.bottleNo = bottleNo;
            }

            /**
             * Because the return type is List<?>, callers can read elements but cannot add
             * anything except null through this reference.
             */
            public List<?> getCirculationinfos() {
                return circulationinfos;
            }

            public void setCirculationinfos(List<?> circulationinfos) {
                this.circulationinfos = circulationinfos;
            }

            public String getCreateFlag() {
                return createFlag;
            }

            public void setCreateFlag(String createFlag) {
                this.createFlag = createFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDesignthickness() {
                return designthickness;
            }

            public void setDesignthickness(String designthickness) {
                this.designthickness = designthickness;
            }

            public String getDimension() {
                return dimension;
            }

            public void setDimension(String dimension) {
                this.dimension = dimension;
            }

            public String getEntOrgCode() {
                return entOrgCode;
            }

            public void setEntOrgCode(String entOrgCode) {
                this.entOrgCode = entOrgCode;
            }

            public String getEntOrgName() {
                return entOrgName;
            }

            public void setEntOrgName(String entOrgName) {
                this.entOrgName = entOrgName;
            }

            public String getEntOrgTypeCode() {
                return entOrgTypeCode;
            }

            public void setEntOrgTypeCode(String entOrgTypeCode) {
                this.entOrgTypeCode = entOrgTypeCode;
            }

            public String getEnterpriseSteelNo() {
                return enterpriseSteelNo;
            }

            public void setEnterpriseSteelNo(String enterpriseSteelNo) {
                this.enterpriseSteelNo = enterpriseSteelNo;
            }

            public String getExp1() {
                return exp1;
            }

            public void setExp1(String exp1) {
                this.exp1 = exp1;
            }

            public String getFillingCode() {
                return fillingCode;
            }

            public void setFillingCode(String fillingCode) {
                this.fillingCode = fillingCode;
            }

            /**
             * Returns the held list itself, so changes made through it show up in this bean.
             */
            public List<String> getImages() {
                return images;
            }

            /**
             * Stores the given list without copying, so later edits by the caller also affect this
             * bean.
             */
            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getInitWeight() {
                return initWeight;
            }

            public void setInitWeight(String initWeight) {
                this.initWeight = initWeight;
            }

            public String getInvalidTime() {
                return invalidTime;
            }

            public void setInvalidTime(String invalidTime) {
                this.invalidTime = invalidTime;
            }

            /**
             * Returns the held nested object, not a copy, so setting its fields changes this row.
             */
            public JarMediaBean getJarMedia() {
                return jarMedia;
            }

            public void setJarMedia(JarMediaBean jarMedia) {
                this.jarMedia = jarMedia;
            }

            public JarTypeBean getJarType() {
                return jarType;
            }

            public void setJarType(JarTypeBean jarType) {
                this.jarType = jarType;
            }

            public String getLableNo() {
                return lableNo;
            }

            public void setLableNo(String lableNo) {
                this.lableNo = lableNo;
            }

            public String getLastTestTime() {
                return lastTestTime;
            }

            public void setLastTestTime(String lastTestTime) {
                this.lastTestTime = lastTestTime;
            }

            public String getLastUseDate() {
                return lastUseDate;
            }

            public void setLastUseDate(String lastUseDate) {
                this.lastUseDate = lastUseDate;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public ModelBean getModel() {
                return model;
            }

            public void setModel(ModelBean model) {
                this.model = model;
            }

            public NatureBean getNature() {
                return nature;
            }

            public void setNature(NatureBean nature) {
                this.nature = nature;
            }

            public String getNextTestTime() {
                return nextTestTime;
            }

            public void setNextTestTime(String nextTestTime) {
                this.nextTestTime = nextTestTime;
            }

            public String getOrgCity() {
                return orgCity;
            }

            public void setOrgCity(String orgCity) {
                this.orgCity = orgCity;
            }

            public String getOwnUnit() {
                return ownUnit;
            }

            public void setOwnUnit(String ownUnit) {
                this.ownUnit = ownUnit;
            }

            public String getProductionDate() {
                return productionDate;
            }

            public void setProductionDate(String productionDate) {
                this.productionDate = productionDate;
            }

            public String getRegOrgName() {
                return regOrgName;
            }

            public void setRegOrgName(String regOrgName) {
                this.regOrgName = regOrgName;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public String getRegistrantName() {
                return registrantName;
            }

            public void setRegistrantName(String registrantName) {
                this.registrantName = registrantName;
            }

            public SbTypeBean getSbType() {
                return sbType;
            }

            public void setSbType(SbTypeBean sbType) {
                this.sbType = sbType;
            }

            public StandardBean getStandard() {
                return standard;
            }

            public void setStandard(StandardBean standard) {
                this.standard = standard;
            }

            public String getSuperUnit() {
                return superUnit;
            }

            public void setSuperUnit(String superUnit) {
                this.superUnit = superUnit;
            }

            public String getTestCycle() {
                return testCycle;
            }

            public void setTestCycle(String testCycle) {
                this.testCycle = testCycle;
            }

            public TestResultBean getTestResult() {
                return testResult;
            }

            public void setTestResult(TestResultBean testResult) {
                this.testResult = testResult;
            }

            public String getTestUnit() {
                return testUnit;
            }

            public void setTestUnit(String testUnit) {
                this.testUnit = testUnit;
            }

            public String getThreeBitCode() {
                return threeBitCode;
            }

            public void setThreeBitCode(String threeBitCode) {
                this.threeBitCode = threeBitCode;
            }

            public String getUseLimit() {
                return useLimit;
            }

            public void setUseLimit(String useLimit) {
                this.useLimit = useLimit;
            }

            public UseStatusBean getUseStatus() {
                return useStatus;
            }

            public void setUseStatus(UseStatusBean useStatus) {
                this.useStatus = useStatus;
            }

            /**
             * Pairs a valueCode with an enumerVaName. It shares that shape with seven other nested
             * classes, but each is its own type, so a value of one cannot be passed where another
             * is expected.
             */
            public static class JarMediaBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Same two fields as JarMediaBean. Turning one into the other means copying both
             * strings into a new instance.
             */
            public static class JarTypeBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * No equals or hashCode is defined, so two ModelBean instances holding identical
             * strings are still unequal under equals and act as distinct keys in a hash map.
             */
            public static class ModelBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * The two fields are independent; setting valueCode leaves enumerVaName as it was, and
             * the reverse also holds.
             */
            public static class NatureBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * A fresh instance has both fields null until they are set, as with every other pair
             * class here.
             */
            public static class SbTypeBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Holds both strings exactly as set, with no trimming or case normalisation, so text
             * comparisons see any stray whitespace or case differences.
             */
            public static class StandardBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * The row's testResult field may be unset, so null-check getTestResult() before
             * reading either string.
             */
            public static class TestResultBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Last of the eight pair classes. It has only the default constructor, so instances
             * start empty and are filled through setters or direct field writes.
             */
            public static class UseStatusBean {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }
        }
    }
}
