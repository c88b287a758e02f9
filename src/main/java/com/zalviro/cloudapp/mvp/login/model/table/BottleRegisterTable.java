/*
 * Holds one record as public mutable fields: a Long id and forty-five text attributes. A record is
 * filled either in one call through the positional constructor, or through the no-argument
 * constructor followed by setters. Each field has a getter and a setter, and because the fields
 * are public, direct writes behave the same as setter calls. Nothing here validates, trims, parses
 * or cross-checks values, so numbers, dates and codes stay exactly as supplied.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 *  钢瓶档案信息表
 */
public class BottleRegisterTable {

    /**
     * Boxed Long rather than long, so a record can carry no id at all: it stays null after the
     * no-argument constructor until setId or the full constructor supplies one.
     */
    public Long id;

    //标签号
    public String labelNo;
    //制造厂商
    public String manufacturer;
    //生产时间
    public String productionDate;
    //登记人
    public String registrantName;
    //建档人员代码
    public String registrantCode;
    //组织机构代码
    public String orgCode;
    //当前组织机构代码
    public String currentOrgCode;
    //当前组织机构类型代码
    public String currentOrgTypeCode;
    //当前组织机构名称
    public String currentOrgName;
    //用户类型代码
    public String userTypeCode;
    //组织结构名称
    public String orgName;
    //组织结构类型代码
    public String orgTypeCode;
    //瓶号
    public String bottleNo;
    //钢印号、工厂编号
    public String enterpriseSteelNo;
    //钢瓶型号
    public String bottleModel;
    //钢瓶标准
    public String bottleStandard;
    //初始重量
    public String initWeight;
    //充装所处省编码
    public String distcodeforpro;
    //充装所处市编码
    public String distcodeforpre;
    //钢瓶属于
    public String bottleNature;
    //产权单位
    public String ownUnit;
    //大区编码
    public String threebitCode;
    //主管部门
    public String superUnit;
    //位码
    public String sbType;
    //瓶阀类型
    public String jarType;
    //充装介质
    public String jarMedia;
    //工作压力
    public String workPressure;
    //试验压力
    public String testPressure;
    //公称容积/容积
    public String dimension;
    //设计壁厚/额定壁厚/设计厚度
    public String designThickness;
    //允许最大使用期限
    public String useLimit;
    //最后使用时间
    public String lastUseDate;
    //试验周期
    public String testCycle;
    //最后试验时间
    public String lastTestTime;
    //试验结果
    public String testResult;
    //试验单位
    public String testUnit;
    //下次试验时间
    public String nextTestTime;
    //终止判废时间
    public String invalidTime;
    //使用状态
    public String useStatus;
    //下一充装区域分类编码
    public String fillingCode;
    //气瓶ID
    public String bottleId;
    //气瓶图片1
    public String bottlePicture1;
    //气瓶图片2
    public String bottlePicture2;
    //气瓶图片3
    public String bottlePicture3;

    //原始文件文件路径
    public String oldFilePath;



    /**
     * Takes one Long and forty-five Strings in the same order as the fields are declared, so a new
     * field should be inserted at the matching position in both lists. Because every parameter
     * after id is a String, swapping two neighbours still compiles: passing a manufacturer where
     * labelNo is expected silently stores it in labelNo.
     */
    public BottleRegisterTable(Long id, String labelNo, String manufacturer, String productionDate,
                               String registrantName, String registrantCode, String orgCode,
                               String currentOrgCode, String currentOrgTypeCode, String currentOrgName,
                               String userTypeCode, String orgName, String orgTypeCode, String bottleNo,
                               String enterpriseSteelNo, String bottleModel, String bottleStandard,
                               String initWeight, String distcodeforpro, String distcodeforpre,
                               String bottleNature, String ownUnit, String threebitCode,
                               String superUnit, String sbType, String jarType, String jarMedia,
                               String workPressure, String testPressure, String dimension,
                               String designThickness, String useLimit, String lastUseDate,
                               String testCycle, String lastTestTime, String testResult,
                               String testUnit, String nextTestTime, String invalidTime,
                               String useStatus, String fillingCode, String bottleId,
                               String bottlePicture1, String bottlePicture2, String bottlePicture3,
                               String oldFilePath) {
        // Each assignment copies only the reference it is given, null included; no default fills
        // in a missing argument, so a null argument leaves that field null.
        this.id = id;
        this.labelNo = labelNo;
        this.manufacturer = manufacturer;
        this.productionDate = productionDate;
        this.registrantName = registrantName;
        this.registrantCode = registrantCode;
        this.orgCode = orgCode;
        // The currentOrg fields and the plain org fields set below are separate values; nothing
        // keeps them in step, so changing one set through a setter leaves the other as it was.
        this.currentOrgCode = currentOrgCode;
        this.currentOrgTypeCode = currentOrgTypeCode;
        this.currentOrgName = currentOrgName;
        this.userTypeCode = userTypeCode;
        this.orgName = orgName;
        this.orgTypeCode = orgTypeCode;
        // labelNo, bottleNo, enterpriseSteelNo and bottleId are independent strings; none is
        // checked against another or for uniqueness, so a record with an empty labelNo and a set
        // bottleNo is stored as is.
        this.bottleNo = bottleNo;
        this.enterpriseSteelNo = enterpriseSteelNo;
        this.bottleModel = bottleModel;
        this.bottleStandard = bottleStandard;
        // Weights, pressures and sizes are text, so comparing them as strings gives text order:
        // "9.5" sorts after "10" because '9' is greater than '1'. Callers that need numeric order
        // must parse first, and a value that is not a number passes through here unchecked.
        this.initWeight = initWeight;
        this.distcodeforpro = distcodeforpro;
        this.distcodeforpre = distcodeforpre;
        this.bottleNature = bottleNature;
        this.ownUnit = ownUnit;
        // Code fields such as threebitCode and sbType are stored as opaque strings, so leading
        // zeros survive because nothing converts them to numbers.
        this.threebitCode = threebitCode;
        this.superUnit = superUnit;
        this.sbType = sbType;
        this.jarType = jarType;
        this.jarMedia = jarMedia;
        this.workPressure = workPressure;
        this.testPressure = testPressure;
        this.dimension = dimension;
        this.designThickness = designThickness;
        this.useLimit = useLimit;
        // The date and time fields likewise keep whatever text arrives; string order matches time
        // order only when every value uses the same fixed-width, zero-padded layout.
        this.lastUseDate = lastUseDate;
        this.testCycle = testCycle;
        this.lastTestTime = lastTestTime;
        this.testResult = testResult;
        this.testUnit = testUnit;
        // nextTestTime is stored independently of lastTestTime and testCycle; this class never
        // derives one from the others, so updating lastTestTime alone leaves nextTestTime
        // unchanged.
        this.nextTestTime = nextTestTime;
        this.invalidTime = invalidTime;
        this.useStatus = useStatus;
        this.fillingCode = fillingCode;
        this.bottleId = bottleId;
        // Pictures occupy three fixed slots; a fourth would need a new field, a new constructor
        // parameter, and its own getter and setter.
        this.bottlePicture1 = bottlePicture1;
        this.bottlePicture2 = bottlePicture2;
        this.bottlePicture3 = bottlePicture3;
        this.oldFilePath = oldFilePath;
    }

    /**
     * Leaves every field null, including id, so getters return null until values are set through
     * setters or direct field writes.
     */
    public BottleRegisterTable() {
    }



    /**
     * Getters are sorted by name, not by field order, and simply return the field; for a field
     * never assigned they return null rather than an empty string.
     */
    public String getBottleId() {
        return this.bottleId;
    }

    public String getBottleModel() {
        return this.bottleModel;
    }

    public String getBottleNature() {
        return this.bottleNature;
    }

    public String getBottleNo() {
        return this.bottleNo;
    }

    public String getBottlePicture1() {
        return this.bottlePicture1;
    }

    public String getBottlePicture2() {
        return this.bottlePicture2;
    }

    public String getBottlePicture3() {
        return this.bottlePicture3;
    }

    public String getBottleStandard() {
        return this.bottleStandard;
    }

    public String getCurrentOrgCode() {
        return this.currentOrgCode;
    }

    public String getCurrentOrgName() {
        return this.currentOrgName;
    }

    public String getCurrentOrgTypeCode() {
        return this.currentOrgTypeCode;
    }

    public String getDesignThickness() {
        return this.designThickness;
    }

    public String getDimension() {
        return this.dimension;
    }

    public String getDistcodeforpre() {
        return this.distcodeforpre;
    }

    public String getDistcodeforpro() {
        return this.distcodeforpro;
    }

    public String getEnterpriseSteelNo() {
        return this.enterpriseSteelNo;
    }

    public String getFillingCode() {
        return this.fillingCode;
    }

    /**
     * Returns the boxed Long, so assigning it to a primitive long when the id was never set throws
     * a NullPointerException during unboxing.
     */
    public Long getId() {
        return this.id;
    }

    public String getInitWeight() {
        return this.initWeight;
    }

    public String getInvalidTime() {
        return this.invalidTime;
    }

    public String getJarMedia() {
        return this.jarMedia;
    }

    public String getJarType() {
        return this.jarType;
    }

    public String getLabelNo() {
        return this.labelNo;
    }

    public String getLastTestTime() {
        return this.lastTestTime;
    }

    public String getLastUseDate() {
        return this.lastUseDate;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getNextTestTime() {
        return this.nextTestTime;
    }

    /**
     * Returns the path text as stored; the class does not check that the path exists and does not
     * resolve it.
     */
    public String getOldFilePath() {
        return this.oldFilePath;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getOrgTypeCode() {
        return this.orgTypeCode;
    }

    public String getOwnUnit() {
        return this.ownUnit;
    }

    public String getProductionDate() {
        return this.productionDate;
    }

    public String getRegistrantCode() {
        return this.registrantCode;
    }

    public String getRegistrantName() {
        return this.registrantName;
    }

    public String getSbType() {
        return this.sbType;
    }

    public String getSuperUnit() {
        return this.superUnit;
    }

    public String getTestCycle() {
        return this.testCycle;
    }

    public String getTestPressure() {
        return this.testPressure;
    }

    public String getTestResult() {
        return this.testResult;
    }

    public String getTestUnit() {
        return this.testUnit;
    }

    public String getThreebitCode() {
        return this.threebitCode;
    }

    public String getUseLimit() {
        return this.useLimit;
    }

    public String getUseStatus() {
        return this.useStatus;
    }

    public String getUserTypeCode() {
        return this.userTypeCode;
    }

    public String getWorkPressure() {
        return this.workPressure;
    }

    /**
     * Setters follow the same name order as the getters and store the argument unchanged: there is
     * no trimming, null check or format check, so a value such as " 15 " keeps its spaces.
     */
    public void setBottleId(String bottleId) {
        this.bottleId = bottleId;
    }

    public void setBottleModel(String bottleModel) {
        this.bottleModel = bottleModel;
    }

    public void setBottleNature(String bottleNature) {
        this.bottleNature = bottleNature;
    }

    public void setBottleNo(String bottleNo) {
        this.bottleNo = bottleNo;
    }

    public void setBottlePicture1(String bottlePicture1) {
        this.bottlePicture1 = bottlePicture1;
    }

    public void setBottlePicture2(String bottlePicture2) {
        this.bottlePicture2 = bottlePicture2;
    }

    public void setBottlePicture3(String bottlePicture3) {
        this.bottlePicture3 = bottlePicture3;
    }

    public void setBottleStandard(String bottleStandard) {
        this.bottleStandard = bottleStandard;
    }

    public void setCurrentOrgCode(String currentOrgCode) {
        this.currentOrgCode = currentOrgCode;
    }

    public void setCurrentOrgName(String currentOrgName) {
        this.currentOrgName = currentOrgName;
    }

    public void setCurrentOrgTypeCode(String currentOrgTypeCode) {
        this.currentOrgTypeCode = currentOrgTypeCode;
    }

    public void setDesignThickness(String designThickness) {
        this.designThickness = designThickness;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setDistcodeforpre(String distcodeforpre) {
        this.distcodeforpre = distcodeforpre;
    }

    public void setDistcodeforpro(String distcodeforpro) {
        this.distcodeforpro = distcodeforpro;
    }

    public void setEnterpriseSteelNo(String enterpriseSteelNo) {
        this.enterpriseSteelNo = enterpriseSteelNo;
    }

    public void setFillingCode(String fillingCode) {
        this.fillingCode = fillingCode;
    }

    /**
     * Accepts null, which returns the record to the no-id state that the no-argument constructor
     * starts in.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInitWeight(String initWeight) {
        this.initWeight = initWeight;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setJarMedia(String jarMedia) {
        this.jarMedia = jarMedia;
    }

    public void setJarType(String jarType) {
        this.jarType = jarType;
    }

    public void setLabelNo(String labelNo) {
        this.labelNo = labelNo;
    }

    public void setLastTestTime(String lastTestTime) {
        this.lastTestTime = lastTestTime;
    }

    public void setLastUseDate(String lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setNextTestTime(String nextTestTime) {
        this.nextTestTime = nextTestTime;
    }

    public void setOldFilePath(String oldFilePath) {
        this.oldFilePath = oldFilePath;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgTypeCode(String orgTypeCode) {
        this.orgTypeCode = orgTypeCode;
    }

    public void setOwnUnit(String ownUnit) {
        this.ownUnit = ownUnit;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setRegistrantCode(String registrantCode) {
        this.registrantCode = registrantCode;
    }

    public void setRegistrantName(String registrantName) {
        this.registrantName = registrantName;
    }

    public void setSbType(String sbType) {
        this.sbType = sbType;
    }

    public void setSuperUnit(String superUnit) {
        this.superUnit = superUnit;
    }

    public void setTestCycle(String testCycle) {
        this.testCycle = testCycle;
    }

    public void setTestPressure(String testPressure) {
        this.testPressure = testPressure;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public void setTestUnit(String testUnit) {
        this.testUnit = testUnit;
    }

    public void setThreebitCode(String threebitCode) {
        this.threebitCode = threebitCode;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    /**
     * Any string is accepted; no list of allowed states is enforced here.
     */
    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUserTypeCode(String userTypeCode) {
        this.userTypeCode = userTypeCode;
    }

    /**
     * This is the last setter; with the getters above, each of the forty-six fields has exactly
     * one getter and one setter.
     */
    public void setWorkPressure(String workPressure) {
        this.workPressure = workPressure;
    }
}
