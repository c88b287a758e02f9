/*
 * Wraps a response whose data pairs a list of owner id and name entries with one RowsBean record.
 * RowsBean is a flat record: mostly string fields kept as received, one int checkState, an nfcNo
 * that starts as an empty string, and eleven fields whose types each hold a valueCode and
 * enumerVaName pair. DataBean and every class nested in it implement Serializable, so the whole
 * data tree can go through Java serialization; a new field whose type is not Serializable would
 * make writing fail. No method here converts, validates or combines values: each accessor reads or
 * replaces one field.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class PelriBexInfoBean extends ApiResult {

    /**
     * Null until set, so reaching a row takes null checks on data and then on rows.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization walks every non-transient field, so owners needs a serializable runtime
     * list such as ArrayList, and rows a RowsBean. DataBean is static, so serializing it does not
     * pull in the outer PelriBexInfoBean or its ApiResult fields.
     */
    public static class DataBean implements Serializable {

        /**
         * Owner entries in the order given; null until set. The getter hands back this same list,
         * so changes made through it show up here.
         */
        public List<OwnersBean> owners;
        /**
         * One record object, not a list; null until set.
         */
        public RowsBean rows;

        public List<OwnersBean> getOwners() {
            return owners;
        }

        public RowsBean getRows() {
            return rows;
        }

        public void setOwners(List<OwnersBean> owners) {
            this.owners = owners;
        }

        public void setRows(RowsBean rows) {
            this.rows = rows;
        }

        /**
         * Both fields are plain strings, null until set; nothing in this class ties an owner's id
         * to any field of RowsBean.
         */
        public static class OwnersBean implements Serializable {

            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Every field is public and also has a getter and setter, so callers may skip the
         * accessors; both routes touch the same field with no checks. Times, dates, weights,
         * thicknesses and cycles are all strings here, so any arithmetic or date comparison needs
         * parsing by the caller.
         */
        public static class RowsBean implements Serializable {

            public String creatorName;
            public String auditorOrgName;
            public String steelType;
            /**
             * First of eleven fields typed by a nested pair class; each holds valueCode and
             * enumerVaName strings rather than one string, so reading the code takes two steps and
             * a null check on the outer object.
             */
            public ExamineStatusBean examineStatus;
            public String testTaskId;
            public String enterpriseSteelNo;
            /**
             * Kept as text; this class does no date parsing or format check, and lastTestTime,
             * nextTestTime and invalidTime are never compared with each other here.
             */
            public String lastTestTime;
            /**
             * qrCode and eqrCode are independent strings; nothing here keeps them in step.
             */
            public String qrCode;
            public String orgCode;
            /**
             * A string, so using it as a number means parsing it; Double.parseDouble throws
             * NumberFormatException on text it cannot read and NullPointerException on null.
             */
            public String initWeight;
            public UseStatusBean useStatus;
            public FlowStatusBean flowStatus;
            public String createTime;
            public String manufacturer;
            /**
             * Like every date field here it is text, and no format is enforced, so two rows can
             * write the same date in different forms.
             */
            public String productionDate;
            public String bottleNo;
            public String threeBitCode;
            public ModelBean model;
            public String distcodeforpre;
            public String entOrgName;
            /**
             * testThickness and designthickness are separate strings; comparing them means parsing
             * both, since the class does no math on them.
             */
            public String testThickness;
            public String seallableno;
            public String auditorOrgCode;
            public String nextTestTime;
            public SbTypeBean sbType;
            public JarTypeBean jarType;
            public String bottleId;
            public String lableNo;
            public FillingStatusBean fillingStatus;
            public String designthickness;
            public String comment;
            public String testUnit;
            public NatureBean nature;
            public String dimension;
            public String lastfillingtime;
            public String switchFactory;
            public String distcodeforpro;
            /**
             * Text, so any comparison against dates or counts needs conversion outside this class.
             */
            public String useLimit;
            public String lastUseDate;
            public StandardBean standard;
            public String ownUnit;
            public String superUnit;
            public TestResultBean testResult;
            /**
             * Holds a string only; no image or file is loaded or checked by this class.
             */
            public String bottlePicture;
            public JarMediaBean jarMedia;
            public String fillingCode;
            /**
             * Text; nextTestTime is not derived from it here, and the two are set independently.
             */
            public String testCycle;
            public String invalidTime;
            public String propOwnerName;
            public String propOwnerPhone;
            public String eqrCode;
            public String fillingWeight;
            /**
             * The only primitive in RowsBean, so it is never null and reads 0 when never set; a
             * stored 0 cannot be told apart from an absent value.
             */
            public int checkState;
            public String stationName;
            /**
             * Starts as an empty string, unlike the other strings, which start null; a setter or a
             * parser can still replace it with null.
             */
            public String nfcNo = "";

            public String getCreatorName() {
                return creatorName;
            }

            public String getAuditorOrgName() {
                return auditorOrgName;
            }

            public String getSteelType() {
                return steelType;
            }

            /**
             * Returns the stored object itself, so setting valueCode on the result changes this
             * row.
             */
            public ExamineStatusBean getExamineStatus() {
                return examineStatus;
            }

            public String getTestTaskId() {
                return testTaskId;
            }

            public String getEnterpriseSteelNo() {
                return enterpriseSteelNo;
            }

            public String getLastTestTime() {
                return lastTestTime;
            }

            public String getQrCode() {
                return qrCode;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getInitWeight() {
                return initWeight;
            }

            /**
             * Null whenever the status object was never set; callers reading its valueCode must
             * check it first.
             */
            public UseStatusBean getUseStatus() {
                return useStatus;
            }

            public FlowStatusBean getFlowStatus() {
                return flowStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getProductionDate() {
                return productionDate;
            }

            public String getBottleNo() {
                return bottleNo;
            }

            public String getThreeBitCode() {
                return threeBitCode;
            }

            public ModelBean getModel() {
                return model;
            }

            public String getDistcodeforpre() {
                return distcodeforpre;
            }

            public String getEntOrgName() {
                return entOrgName;
            }

            public String getTestThickness() {
                return testThickness;
            }

            public String getSeallableno() {
                return seallableno;
            }

            public String getAuditorOrgCode() {
                return auditorOrgCode;
            }

            public String getNextTestTime() {
                return nextTestTime;
            }

            public SbTypeBean getSbType() {
                return sbType;
            }

            public JarTypeBean getJarType() {
                return jarType;
            }

            /**
             * bottleId and bottleNo are separate fields with no link enforced here; a row can hold
             * one without the other.
             */
            public String getBottleId() {
                return bottleId;
            }

            public String getLableNo() {
                return lableNo;
            }

            public FillingStatusBean getFillingStatus() {
                return fillingStatus;
            }

            public String getDesignthickness() {
                return designthickness;
            }

            public String getComment() {
                return comment;
            }

            public String getTestUnit() {
                return testUnit;
            }

            public NatureBean getNature() {
                return nature;
            }

            public String getDimension() {
                return dimension;
            }

            public String getLastfillingtime() {
                return lastfillingtime;
            }

            public String getSwitchFactory() {
                return switchFactory;
            }

            public String getDistcodeforpro() {
                return distcodeforpro;
            }

            public String getUseLimit() {
                return useLimit;
            }

            public String getLastUseDate() {
                return lastUseDate;
            }

            public StandardBean getStandard() {
                return standard;
            }

            public String getOwnUnit() {
                return ownUnit;
            }

            public String getSuperUnit() {
                return superUnit;
            }

            public TestResultBean getTestResult() {
                return testResult;
            }

            public String getBottlePicture() {
                return bottlePicture;
            }

            public JarMediaBean getJarMedia() {
                return jarMedia;
            }

            public String getFillingCode() {
                return fillingCode;
            }

            public String getTestCycle() {
                return testCycle;
            }

            public String getInvalidTime() {
                return invalidTime;
            }

            public String getPropOwnerName() {
                return propOwnerName;
            }

            /**
             * Returned as stored, with no format check.
             */
            public String getPropOwnerPhone() {
                return propOwnerPhone;
            }

            public String getEqrCode() {
                return eqrCode;
            }

            public String getFillingWeight() {
                return fillingWeight;
            }

            public int getCheckState() {
                return checkState;
            }

            public String getStationName() {
                return stationName;
            }

            /**
             * Returns "" for a new row, but null once setNfcNo(null) was called or a parser wrote
             * null.
             */
            public String getNfcNo() {
                return nfcNo;
            }

            /**
             * The setters store the argument as given, with no trimming, null check or validation.
             */
            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public void setAuditorOrgName(String auditorOrgName) {
                this.auditorOrgName = auditorOrgName;
            }

            public void setSteelType(String steelType) {
                this.steelType = steelType;
            }

            /**
             * Stores the reference, so later changes to the passed object show up in this row.
             */
            public void setExamineStatus(ExamineStatusBean examineStatus) {
                this.examineStatus = examineStatus;
            }

            public void setTestTaskId(String testTaskId) {
                this.testTaskId = testTaskId;
            }

            public void setEnterpriseSteelNo(String enterpriseSteelNo) {
                this.enterpriseSteelNo = enterpriseSteelNo;
            }

            public void setLastTestTime(String lastTestTime) {
                this.lastTestTime = lastTestTime;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            /**
             * Accepts any text; nothing checks that it is numeric.
             */
            public void setInitWeight(String initWeight) {
                this.initWeight = initWeight;
            }

            public void setUseStatus(UseStatusBean useStatus) {
                this.useStatus = useStatus;
            }

            public void setFlowStatus(FlowStatusBean flowStatus) {
                this.flowStatus = flowStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            public void setProductionDate(String productionDate) {
                this.productionDate = productionDate;
            }

            public void setBottleNo(String bottleNo) {
                this.bottleNo = bottleNo;
            }

            public void setThreeBitCode(String threeBitCode) {
                this.threeBitCode = threeBitCode;
            }

            /**
             * Stores the ModelBean reference passed in; null clears it.
             */
            public void setModel(ModelBean model) {
                this.model = model;
            }

            public void setDistcodeforpre(String distcodeforpre) {
                this.distcodeforpre = distcodeforpre;
            }

            public void setEntOrgName(String entOrgName) {
                this.entOrgName = entOrgName;
            }

            public void setTestThickness(String testThickness) {
                this.testThickness = testThickness;
            }

            public void setSeallableno(String seallableno) {
                this.seallableno = seallableno;
            }

            public void setAuditorOrgCode(String auditorOrgCode) {
                this.auditorOrgCode = auditorOrgCode;
            }

            public void setNextTestTime(String nextTestTime) {
                this.nextTestTime = nextTestTime;
            }

            public void setSbType(SbTypeBean sbType) {
                this.sbType = sbType;
            }

            public void setJarType(JarTypeBean jarType) {
                this.jarType = jarType;
            }

            public void setBottleId(String bottleId) {
                this.bottleId = bottleId;
            }

            public void setLableNo(String lableNo) {
                this.lableNo = lableNo;
            }

            public void setFillingStatus(FillingStatusBean fillingStatus) {
                this.fillingStatus = fillingStatus;
            }

            public void setDesignthickness(String designthickness) {
                this.designthickness = designthickness;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setTestUnit(String testUnit) {
                this.testUnit = testUnit;
            }

            public void setNature(NatureBean nature) {
                this.nature = nature;
            }

            public void setDimension(String dimension) {
                this.dimension = dimension;
            }

            public void setLastfillingtime(String lastfillingtime) {
                this.lastfillingtime = lastfillingtime;
            }

            public void setSwitchFactory(String switchFactory) {
                this.switchFactory = switchFactory;
            }

            public void setDistcodeforpro(String distcodeforpro) {
                this.distcodeforpro = distcodeforpro;
            }

            public void setUseLimit(String useLimit) {
                this.useLimit = useLimit;
            }

            public void setLastUseDate(String lastUseDate) {
                this.lastUseDate = lastUseDate;
            }

            public void setStandard(StandardBean standard) {
                this.standard = standard;
            }

            public void setOwnUnit(String ownUnit) {
                this.ownUnit = ownUnit;
            }

            public void setSuperUnit(String superUnit) {
                this.superUnit = superUnit;
            }

            public void setTestResult(TestResultBean testResult) {
                this.testResult = testResult;
            }

            public void setBottlePicture(String bottlePicture) {
                this.bottlePicture = bottlePicture;
            }

            public void setJarMedia(JarMediaBean jarMedia) {
                this.jarMedia = jarMedia;
            }

            public void setFillingCode(String fillingCode) {
                this.fillingCode = fillingCode;
            }

            public void setTestCycle(String testCycle) {
                this.testCycle = testCycle;
            }

            public void setInvalidTime(String invalidTime) {
                this.invalidTime = invalidTime;
            }

            public void setPropOwnerName(String propOwnerName) {
                this.propOwnerName = propOwnerName;
            }

            public void setPropOwnerPhone(String propOwnerPhone) {
                this.propOwnerPhone = propOwnerPhone;
            }

            public void setEqrCode(String eqrCode) {
                this.eqrCode = eqrCode;
            }

            public void setFillingWeight(String fillingWeight) {
                this.fillingWeight = fillingWeight;
            }

            /**
             * Any int is accepted, negatives included; no range is enforced here.
             */
            public void setCheckState(int checkState) {
                this.checkState = checkState;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            /**
             * Passing null replaces the empty-string default, so getNfcNo can then return null.
             */
            public void setNfcNo(String nfcNo) {
                this.nfcNo = nfcNo;
            }

            /**
             * A pair of two strings; ten more classes below share this exact shape, but they are
             * distinct types, so a value of one cannot be assigned to a field typed with another.
             */
            public static class ExamineStatusBean implements Serializable {

                /**
                 * Both strings are null until set; nothing here checks that the code and the name
                 * agree.
                 */
                public String valueCode;
                public String enumerVaName;

                /**
                 * Null until set or filled by a parser.
                 */
                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                /**
                 * Replaces only the code; enumerVaName keeps whatever it held.
                 */
                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types RowsBean.useStatus; it must stay Serializable, or serializing a row that holds
             * one fails.
             */
            public static class UseStatusBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types flowStatus; the same two-string layout, but with no common base type, code
             * handling one pair class cannot take another.
             */
            public static class FlowStatusBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types the model field; same two-string layout, null fields until set.
             */
            public static class ModelBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types sbType; each pair class carries its own copies of the two accessors.
             */
            public static class SbTypeBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types jarType; a missing pair leaves the field null, not an empty pair.
             */
            public static class JarTypeBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types fillingStatus; its valueCode and enumerVaName are separate from any other
             * pair's, even when they hold equal text.
             */
            public static class FillingStatusBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types nature; like the others it has only the implicit no-argument constructor, so
             * both strings start null.
             */
            public static class NatureBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types standard; equals is not overridden, so two pairs with the same strings compare
             * unequal.
             */
            public static class StandardBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types testResult; Serializable, like every class reachable from DataBean.
             */
            public static class TestResultBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }

            /**
             * Types jarMedia. Like the other nested classes it declares no serialVersionUID, so
             * the JVM computes one from the class shape, and changing its members stops earlier
             * serialized data from being read back.
             */
            public static class JarMediaBean implements Serializable {

                public String valueCode;
                public String enumerVaName;

                public String getValueCode() {
                    return valueCode;
                }

                public String getEnumerVaName() {
                    return enumerVaName;
                }

                public void setValueCode(String valueCode) {
                    this.valueCode = valueCode;
                }

                public void setEnumerVaName(String enumerVaName) {
                    this.enumerVaName = enumerVaName;
                }
            }
        }
    }
}
