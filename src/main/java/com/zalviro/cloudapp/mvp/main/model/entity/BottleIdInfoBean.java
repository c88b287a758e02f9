/*
 * Holds one bottle record as the data part of an ApiResult subclass. Its fields overlap
 * BottleIdBean.DataBean, lack that class's status, filling and weight fields, and add fields such
 * as createFlag, dimension, registerTime, images and circulationinfos. Its eight nested pair
 * classes reuse names from BottleIdBean but are separate types that do not implement Serializable,
 * so moving data between the two beans means copying fields one by one. Getters return the stored
 * references and setters replace them unchecked, so unset fields read null.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.util.List;

/**
 * Its nested DataBean has the same simple name as the one in BottleIdBean. Code that imports both
 * must qualify which one it means.
 */
public class BottleIdInfoBean extends ApiResult {

    /**
     * Public, so direct assignment and setData both end up with the same reference, and it is null
     * until one of them runs.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field starts null. There are no primitive fields and no initializers here.
     */
    public static class DataBean {

        public String bottleId;
        public String bottleNo;
        /**
         * createFlag is a String, and no set of allowed values is enforced.
         */
        public String createFlag;
        public String creatorName;
        /**
         * designthickness and dimension are Strings, so any numeric use needs the caller to parse
         * them. An empty or non-numeric value makes Double.parseDouble throw
         * NumberFormatException.
         */
        public String designthickness;
        public String dimension;
        /**
         * entOrgCode and entOrgTypeCode are independent Strings. Setting one never fills in or
         * checks the other.
         */
        public String entOrgCode;
        public String entOrgName;
        public String entOrgTypeCode;
        public String enterpriseSteelNo;
        public String fillingCode;
        public String lableNo;
        /**
         * Date and time fields here are raw Strings with no parsing or format check. Text
         * comparison orders them only if they share one fixed-width layout.
         */
        public String lastTestTime;
        public String lastUseDate;
        public String manufacturer;
        public String nextTestTime;
        public String orgCity;
        public String ownUnit;
        public String productionDate;
        public String qrCode;
        public String registerTime;
        public String registrantName;
        /**
         * The pair-typed fields start null, and once set, their enumerVaName and valueCode can
         * each still be null.
         */
        public SbTypeBean sbType;
        public StandardBean standard;
        public String superUnit;
        public TestResultBean testResult;
        public String testUnit;
        public String threeBitCode;
        public UseStatusBean useStatus;

        public ModelBean model;
        public NatureBean nature;
        public JarTypeBean jarType;
        public JarMediaBean jarMedia;
        /**
         * Stored as given with plain accessors. Nothing in this class reads it.
         */
        public String exp1;
        /**
         * A list of Strings that is null until set, so callers must check for null before
         * iterating.
         */
        public List<String> images;
        /**
         * Wildcard element type: through this reference, elements can only be read as Object, and
         * only null can be added. Callers must cast each element to whatever type was stored.
         */
        public List<?> circulationinfos;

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

        public String getCreateFlag() {
            return createFlag;
        }

        public void setCreateFlag(String createFlag) {
            this.createFlag = createFlag;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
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

        public String getFillingCode() {
            return fillingCode;
        }

        public void setFillingCode(String fillingCode) {
            this.fillingCode = fillingCode;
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

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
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

        public UseStatusBean getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(UseStatusBean useStatus) {
            this.useStatus = useStatus;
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

        public JarTypeBean getJarType() {
            return jarType;
        }

        public void setJarType(JarTypeBean jarType) {
            this.jarType = jarType;
        }

        public JarMediaBean getJarMedia() {
            return jarMedia;
        }

        public void setJarMedia(JarMediaBean jarMedia) {
            this.jarMedia = jarMedia;
        }

        public String getExp1() {
            return exp1;
        }

        public void setExp1(String exp1) {
            this.exp1 = exp1;
        }

        /**
         * Returns the stored list, not a copy, so adding to or removing from the result changes
         * this bean.
         */
        public List<String> getImages() {
            return images;
        }

        /**
         * Keeps the caller's list instance. Later changes the caller makes to that list show up
         * here.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Returns the same List<?> reference, so elements come back as Object and the caller must
         * cast them.
         */
        public List<?> getCirculationinfos() {
            return circulationinfos;
        }

        /**
         * Accepts a List of any element type, or null. Whatever was stored decides what a later
         * cast must target.
         */
        public void setCirculationinfos(List<?> circulationinfos) {
            this.circulationinfos = circulationinfos;
        }

        /**
         * Unlike the pair types in BottleIdBean, these do not implement Serializable. Passing one
         * to ObjectOutputStream.writeObject throws NotSerializableException.
         */
        public static class SbTypeBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

        /**
         * The standard pair. Its fields match BottleIdBean's StandardBean, but the types cannot be
         * assigned to each other.
         */
        public static class StandardBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

        /**
         * The testResult pair. Nothing here ties its value to lastTestTime or nextTestTime.
         */
        public static class TestResultBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

        /**
         * The useStatus pair. Its getters return the fields as stored, including null.
         */
        public static class UseStatusBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }


        /**
         * The model pair. getModel hands out this instance itself, so changes the caller makes to
         * it are visible through the bean.
         */
        public static class ModelBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

        /**
         * The nature pair, with the same two public Strings as the other nested types here.
         */
        public static class NatureBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

        /**
         * The jarType pair. Its setters store their arguments without any check.
         */
        public static class JarTypeBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

        /**
         * The jarMedia pair, the last of the eight nested types. It is distinct from
         * BottleIdBean's JarMediaBean, so converting between them means copying both Strings.
         */
        public static class JarMediaBean {

            public String enumerVaName;
            public String valueCode;

            public String getEnumerVaName() {
                return enumerVaName;
            }

            public void setEnumerVaName(String enumerVaName) {
                this.enumerVaName = enumerVaName;
            }

            public String getValueCode() {
                return valueCode;
            }

            public void setValueCode(String valueCode) {
                this.valueCode = valueCode;
            }
        }

    }
}
