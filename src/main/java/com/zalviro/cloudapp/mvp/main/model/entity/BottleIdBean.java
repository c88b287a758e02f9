/*
 * Holds one bottle record as the data part of an ApiResult subclass: the outer class wraps a
 * single DataBean, and DataBean carries Strings, one int named checkState and eleven nested
 * objects that each pair enumerVaName with valueCode. No method computes or checks anything. Every
 * getter returns its field and every setter overwrites it, so a value written through a setter or
 * straight into the public field is the same stored value. Fields left unset read null, except
 * nfcNo, which starts as an empty string, and checkState, which starts at 0.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.io.Serializable;

/**
 * Adds only the data field to what ApiResult declares. data is null until something assigns it, so
 * callers must null-check getData() before reading any DataBean field.
 */
public class BottleIdBean extends ApiResult {

    /**
     * Public, so code can assign it directly and skip setData. Either way the bean holds the same
     * reference, with no copy made.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one bottle. For the pair-typed fields, such as fillingStatus, a reader needs
     * two null checks: one for the object and one for its valueCode or enumerVaName. Only the
     * nested pair types implement Serializable; DataBean itself does not declare it.
     */
    public static class DataBean {

        /**
         * Every String field here is stored exactly as assigned, with no trimming, format check or
         * length limit.
         */
        public String auditorOrgName;
        public String bottleId;
        public String bottleNo;
        /**
         * The field is spelled lableNo, and getLableNo and setLableNo match that spelling.
         * Renaming the field means renaming both accessors and every caller.
         */
        public String lableNo;
        /**
         * Dates and times in this class are raw Strings that are never parsed here. Comparing two
         * of them as text orders them correctly only if both use the same fixed-width layout.
         */
        public String createTime;
        public String creatorName;
        public String enterpriseSteelNo;
        /**
         * Declared as an object, not a String, so it is null until set. Once set, its own pair
         * fields may still be null.
         */
        public ExamineStatusBean examineStatus;
        public FillingStatusBean fillingStatus;
        /**
         * fillingWeight and initWeight are Strings, so any arithmetic needs the caller to parse
         * them. For example, Double.parseDouble("12.5") gives 12.5, an empty value throws
         * NumberFormatException and a null value throws NullPointerException.
         */
        public String fillingWeight;
        public FlowStatusBean flowStatus;
        public String initWeight;
        /**
         * invalidTime, lastTestTime, lastUseDate and nextTestTime are independent Strings. Nothing
         * in this class keeps them consistent with each other or with testCycle.
         */
        public String invalidTime;
        public JarMediaBean jarMedia;
        public JarTypeBean jarType;
        public String lastTestTime;
        public String lastUseDate;
        public String manufacturer;
        public ModelBean model;
        public NatureBean nature;
        public String nextTestTime;
        public String orgCode;
        public String ownUnit;
        public String productionDate;
        public String propOwnerName;
        /**
         * Stored as a String, so any leading zeros or separators in the value are kept as given.
         */
        public String propOwnerPhone;
        public String qrCode;
        public SbTypeBean sbType;
        public StandardBean standard;
        public String stationName;
        public String steelType;
        public String superUnit;
        /**
         * testCycle is a String, not a number, so using it to derive a date from lastTestTime
         * means parsing both in caller code.
         */
        public String testCycle;
        public TestResultBean testResult;
        public String testUnit;
        public String threeBitCode;
        public String useLimit;
        public UseStatusBean useStatus;
        /**
         * A primitive int, so it can never be null. It reads 0 until set, which means an unset
         * bean and one explicitly set to 0 look the same.
         */
        public int checkState;
        public String seallableno;
        /**
         * distcodeforpre and distcodeforpro are separate fields with separate accessors, so
         * setting one leaves the other unchanged.
         */
        public String  distcodeforpre;
        public String  distcodeforpro;
        public String  eqrCode;
        public String  fillingCode;
        public String  lastfillingtime;
        public String  testTaskId;
        public String  bottlePicture;
        public String  entOrgName;

        /**
         * The accessor pairs below do not follow the order in which the fields are declared, so
         * find them by name.
         */
        public String getEnterpriseSteelNo() {
            return enterpriseSteelNo;
        }

        public String getEntOrgName() {
            return entOrgName;
        }

        public void setEntOrgName(String entOrgName) {
            this.entOrgName = entOrgName;
        }

        public void setEnterpriseSteelNo(String enterpriseSteelNo) {
            this.enterpriseSteelNo = enterpriseSteelNo;
        }

        public String getBottlePicture() {
            return bottlePicture;
        }

        public void setBottlePicture(String bottlePicture) {
            this.bottlePicture = bottlePicture;
        }

        /**
         * Returns the primitive value itself, so changing the result never affects the bean.
         */
        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        /**
         * Reads the comment field, which is declared after these accessors. Java lets a method use
         * a field declared later in the same class.
         */
        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * Declared among the methods rather than with the other fields. It starts null like the
         * other String fields.
         */
        public String  comment;

        public String getSeallableno() {
            return seallableno;
        }

        public void setSeallableno(String seallableno) {
            this.seallableno = seallableno;
        }

        public String getTestTaskId() {
            return testTaskId;
        }

        public void setTestTaskId(String testTaskId) {
            this.testTaskId = testTaskId;
        }

        public String getLastfillingtime() {
            return lastfillingtime;
        }

        public void setLastfillingtime(String lastfillingtime) {
            this.lastfillingtime = lastfillingtime;
        }

        public String getFillingCode() {
            return fillingCode;
        }

        public void setFillingCode(String fillingCode) {
            this.fillingCode = fillingCode;
        }

        public String getEqrCode() {
            return eqrCode;
        }

        public void setEqrCode(String eqrCode) {
            this.eqrCode = eqrCode;
        }

        public String getDistcodeforpre() {
            return distcodeforpre;
        }

        public void setDistcodeforpre(String distcodeforpre) {
            this.distcodeforpre = distcodeforpre;
        }

        public String getDistcodeforpro() {
            return distcodeforpro;
        }

        public void setDistcodeforpro(String distcodeforpro) {
            this.distcodeforpro = distcodeforpro;
        }

        /**
         * The only field with an initializer. A newly constructed DataBean returns an empty string
         * from getNfcNo instead of null.
         */
        public String nfcNo = "";

        public String getNfcNo() {
            return nfcNo;
        }

        /**
         * Stores the argument unchanged, so passing null replaces the initial empty string and
         * later reads return null.
         */
        public void setNfcNo(String nfcNo) {
            this.nfcNo = nfcNo;
        }

        public String getAuditorOrgName() {
            return auditorOrgName;
        }

        public void setAuditorOrgName(String auditorOrgName) {
            this.auditorOrgName = auditorOrgName;
        }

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

        public String getLableNo() {
            return lableNo;
        }

        public void setLableNo(String lableNo) {
            this.lableNo = lableNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        /**
         * Returns the stored object itself, not a copy. Changing its valueCode through the
         * returned reference changes this bean too.
         */
        public ExamineStatusBean getExamineStatus() {
            return examineStatus;
        }

        /**
         * Accepts null and any ExamineStatusBean instance. The argument is shared with the caller,
         * not copied.
         */
        public void setExamineStatus(ExamineStatusBean examineStatus) {
            this.examineStatus = examineStatus;
        }

        public FillingStatusBean getFillingStatus() {
            return fillingStatus;
        }

        public void setFillingStatus(FillingStatusBean fillingStatus) {
            this.fillingStatus = fillingStatus;
        }

        public String getFillingWeight() {
            return fillingWeight;
        }

        public void setFillingWeight(String fillingWeight) {
            this.fillingWeight = fillingWeight;
        }

        public FlowStatusBean getFlowStatus() {
            return flowStatus;
        }

        public void setFlowStatus(FlowStatusBean flowStatus) {
            this.flowStatus = flowStatus;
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

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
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

        public String getPropOwnerName() {
            return propOwnerName;
        }

        public void setPropOwnerName(String propOwnerName) {
            this.propOwnerName = propOwnerName;
        }

        public String getPropOwnerPhone() {
            return propOwnerPhone;
        }

        public void setPropOwnerPhone(String propOwnerPhone) {
            this.propOwnerPhone = propOwnerPhone;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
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

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getSteelType() {
            return steelType;
        }

        public void setSteelType(String steelType) {
            this.steelType = steelType;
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
         * A Serializable pair of enumerVaName and valueCode. It declares no serialVersionUID, so
         * the JVM derives one from the class shape, and adding or removing a member changes it, so
         * data serialized before the change no longer reads back.
         */
        public static class ExamineStatusBean implements Serializable {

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
         * Same two fields as ExamineStatusBean but a separate class, so an instance of one cannot
         * be assigned to a field typed as the other. Values must be copied field by field.
         */
        public static class FillingStatusBean implements Serializable {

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
         * flowStatus holds one of these. Like the other pair types, both of its Strings start null
         * and are never checked.
         */
        public static class FlowStatusBean implements Serializable {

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
         * Shares its simple name with BottleIdInfoBean.DataBean.JarMediaBean, but the two are
         * unrelated types. Code that moves data between the two beans has to copy enumerVaName and
         * valueCode by hand.
         */
        public static class JarMediaBean implements Serializable {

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
         * Holds the jarType pair. Its accessors read and write the public fields directly with no
         * conversion.
         */
        public static class JarTypeBean implements Serializable {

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
         * The model pair. The getter returns the stored reference, so a caller may mutate the
         * instance a DataBean holds.
         */
        public static class ModelBean implements Serializable {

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
         * The nature pair. It keeps the same serialization rule as the other nested types because
         * it also implements Serializable without a serialVersionUID.
         */
        public static class NatureBean implements Serializable {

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
         * The sbType pair. It is a separate class from the sbType type in BottleIdInfoBean even
         * though the fields match.
         */
        public static class SbTypeBean implements Serializable {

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
         * The standard pair. Both Strings are independent, so a valueCode can be present while
         * enumerVaName is null, and the reverse.
         */
        public static class StandardBean implements Serializable {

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
         * The testResult pair. Nothing here links its value to lastTestTime or nextTestTime.
         */
        public static class TestResultBean implements Serializable {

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
         * The useStatus pair, the last of the eleven nested types. Like the rest, it has only
         * public fields and plain accessors.
         */
        public static class UseStatusBean implements Serializable {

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
