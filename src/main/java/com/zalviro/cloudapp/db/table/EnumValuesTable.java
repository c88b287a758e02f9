/*
 * Holds one enumeration value as a LitePal model, pairing a value code with its type name plus
 * type code, code, name and three extension slots, with getters, setters and three constructors
 * that fill more or fewer of these.
 */
package com.zalviro.cloudapp.db.table;

import org.litepal.crud.LitePalSupport;

public class EnumValuesTable extends LitePalSupport {
    /**枚举值编码*/
    public String valueCode;

    /** 枚举类型名称**/
    public String enumerVaName;

    /**枚举值id***/
    public long id;


    /**枚举类型编码*/
    public String typeCode;

    /** 枚举值预留信号**/
    public String code;

    /** 枚举名称**/
    public String name;

    /**扩展值1***/
    public int exp1;

    /**
     *扩展值2
     */
    public String exp2;

    /**扩展值3*/
    public String exp3;

    /**
     * Sets only valueCode and enumerVaName; typeCode, code, name, exp2 and exp3 stay null and exp1
     * stays 0.
     */
    public EnumValuesTable(String valueCode, String enumerVaName) {
        this.valueCode = valueCode;
        this.enumerVaName = enumerVaName;
    }

    public String getCode() {
        return code;
    }

    public String getEnumerVaName() {
        return enumerVaName;
    }

    public int getExp1() {
        return exp1;
    }

    public String getExp2() {
        return exp2;
    }

    public String getExp3() {
        return exp3;
    }

    /**
     * No constructor sets id, so it reads 0 until setId is called.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getValueCode() {
        return valueCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnumerVaName(String enumerVaName) {
        this.enumerVaName = enumerVaName;
    }

    public void setExp1(int exp1) {
        this.exp1 = exp1;
    }

    public void setExp2(String exp2) {
        this.exp2 = exp2;
    }

    public void setExp3(String exp3) {
        this.exp3 = exp3;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setValueCode(String valueCode) {
        this.valueCode = valueCode;
    }

    /**
     * Leaves the extension slots at default: exp1 0, exp2 and exp3 null.
     */
    public EnumValuesTable(String valueCode, String enumerVaName, String typeCode, String code, String name) {
        this.valueCode = valueCode;
        this.enumerVaName = enumerVaName;
        this.typeCode = typeCode;
        this.code = code;
        this.name = name;
    }

    /**
     * Sets every field except id.
     */
    public EnumValuesTable(String valueCode, String enumerVaName, String typeCode, String code, String name, int exp1, String exp2, String exp3) {
        this.valueCode = valueCode;
        this.enumerVaName = enumerVaName;
        this.typeCode = typeCode;
        this.code = code;
        this.name = name;
        this.exp1 = exp1;
        this.exp2 = exp2;
        this.exp3 = exp3;
    }
}
