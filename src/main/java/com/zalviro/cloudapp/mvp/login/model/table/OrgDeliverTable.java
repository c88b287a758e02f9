/*
 * Describes a person who can be chosen as the task deliverer, with organisation, employee and
 * deliver-target identifiers held as public fields. It implements the picker library's
 * IPickerViewData, so a picker can list these objects directly and show deliverName as each row's
 * text. Apart from that one method it is a plain holder, with a full constructor, an empty one,
 * and a getter and setter for each of the twelve fields.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 任务下发人信息
 */
public class OrgDeliverTable implements IPickerViewData {
    public Long id;
    //任务下发人名称
    public String deliverName;
    //区分是站点员工还是 所有员工
    public String typeCode;
    //大工号
    public String userCode;
    //站点ID
    public String orgCode;
    //站点名称
    public String orgName;
    //身份Code
    public String empTypeCode;
    //员工小工号
    public String empCard;
    //员工名称
    public String empName;
    //被抽检人或者送检人
    public String deliverEmpCard;
    //被抽检人或送检人的身份码
    public String deliverEmpTypeCode;
    //员工ID
    public String empId;

    /**
     * The picker calls this to get each entry's label. It returns deliverName unchanged, so a null
     * name reaches the picker as null, and two people with the same name show identical rows.
     */
    @Override
    public String getPickerViewText() {
        return deliverName;
    }

    /**
     * Copies all twelve arguments in order without checks. Most are Strings, so the order must
     * match this list exactly: swapping empCard with deliverEmpCard, for example, compiles
     * silently.
     */
    public OrgDeliverTable(Long id, String deliverName, String typeCode, String userCode, String orgCode,
                           String orgName, String empTypeCode, String empCard, String empName, String deliverEmpCard,
                           String deliverEmpTypeCode, String empId) {
        this.id = id;
        this.deliverName = deliverName;
        this.typeCode = typeCode;
        this.userCode = userCode;
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.empTypeCode = empTypeCode;
        this.empCard = empCard;
        this.empName = empName;
        this.deliverEmpCard = deliverEmpCard;
        this.deliverEmpTypeCode = deliverEmpTypeCode;
        this.empId = empId;
    }

    /**
     * Leaves every field null, so getPickerViewText returns null until deliverName is set.
     */
    public OrgDeliverTable() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeliverName() {
        return this.deliverName;
    }

    /**
     * Changing deliverName also changes the text the picker shows for this object the next time it
     * asks.
     */
    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getEmpTypeCode() {
        return this.empTypeCode;
    }

    public void setEmpTypeCode(String empTypeCode) {
        this.empTypeCode = empTypeCode;
    }

    public String getEmpCard() {
        return this.empCard;
    }

    public void setEmpCard(String empCard) {
        this.empCard = empCard;
    }

    public String getEmpName() {
        return this.empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDeliverEmpCard() {
        return this.deliverEmpCard;
    }

    public void setDeliverEmpCard(String deliverEmpCard) {
        this.deliverEmpCard = deliverEmpCard;
    }

    public String getDeliverEmpTypeCode() {
        return this.deliverEmpTypeCode;
    }

    public void setDeliverEmpTypeCode(String deliverEmpTypeCode) {
        this.deliverEmpTypeCode = deliverEmpTypeCode;
    }

    public String getEmpId() {
        return this.empId;
    }

    /**
     * EmpId is independent of empCard and userCode; no method here derives one from another.
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

}
