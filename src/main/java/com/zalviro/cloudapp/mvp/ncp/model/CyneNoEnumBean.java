/*
 * Models the reply to a request for option lists: a result whose data holds five lists of option
 * entries, for ID types, relation types, symptoms, temperature levels and travel types. Every
 * entry class has the same fields: a code string, two name strings, an int value code, a type code
 * and extra fields. The symptom entry also has one more extra string, exp2. Under Gson, the JSON
 * key "code" fills the field codeX in every entry class. Of the five, only the travel-type entry
 * implements IPickerViewData, so only a list of those can go to a picker as is, labelled by
 * enumerVaName.
 */
package com.zalviro.cloudapp.mvp.ncp.model;

import com.contrarywind.interfaces.IPickerViewData;
import app.base.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds one field, data, to what ApiResult provides; the getter and setter reach the same public
 * field, so callers may use either, and neither checks anything.
 */
public class CyneNoEnumBean extends ApiResult {

  /**
   * Stays null when the reply has no data object, so callers must check it before reading any
   * list.
   */
  public DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * The five lists are independent: one may be null or empty while the others are filled, and
   * nothing here sorts, removes duplicates from or links entries across lists.
   */
  public static class DataBean {
    public List<IdTypeBean> idType;
    public List<RelationTypeBean> relationType;
    public List<SymptomBean> symptom;
    public List<TemperatureLevelBean> temperatureLevel;
    public List<TravelTypeBean> travelType;

    public List<IdTypeBean> getIdType() {
      return idType;
    }

    public void setIdType(List<IdTypeBean> idType) {
      this.idType = idType;
    }

    public List<RelationTypeBean> getRelationType() {
      return relationType;
    }

    public void setRelationType(List<RelationTypeBean> relationType) {
      this.relationType = relationType;
    }

    public List<SymptomBean> getSymptom() {
      return symptom;
    }

    public void setSymptom(List<SymptomBean> symptom) {
      this.symptom = symptom;
    }

    public List<TemperatureLevelBean> getTemperatureLevel() {
      return temperatureLevel;
    }

    public void setTemperatureLevel(
        List<TemperatureLevelBean> temperatureLevel) {
      this.temperatureLevel = temperatureLevel;
    }

    public List<TravelTypeBean> getTravelType() {
      return travelType;
    }

    public void setTravelType(List<TravelTypeBean> travelType) {
      this.travelType = travelType;
    }

    /**
     * An ID type option; valueCode is an int while codeX is a string, so the two codes are not
     * interchangeable, and a missing int key reads as 0.
     */
    public static class IdTypeBean {

      /**
       * The JSON key is "code" but the field is codeX; renaming the field is safe only while this
       * annotation keeps the key, and without it codeX would stay null after parsing.
       */
      @SerializedName("code")
      public String codeX;
      public String enumerVaName;
      public int exp1;
      public String exp3;
      public String name;
      public String typeCode;
      public int valueCode;

      public String getCodeX() {
        return codeX;
      }

      public void setCodeX(String codeX) {
        this.codeX = codeX;
      }

      public String getEnumerVaName() {
        return enumerVaName;
      }

      public void setEnumerVaName(String enumerVaName) {
        this.enumerVaName = enumerVaName;
      }

      public int getExp1() {
        return exp1;
      }

      public void setExp1(int exp1) {
        this.exp1 = exp1;
      }

      public String getExp3() {
        return exp3;
      }

      public void setExp3(String exp3) {
        this.exp3 = exp3;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getTypeCode() {
        return typeCode;
      }

      public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
      }

      public int getValueCode() {
        return valueCode;
      }

      public void setValueCode(int valueCode) {
        this.valueCode = valueCode;
      }
    }

    /**
     * A relation type option with the same seven fields as the ID type entry; the entry classes
     * share no parent, so a field change in one must be repeated in each by hand.
     */
    public static class RelationTypeBean {

      @SerializedName("code")
      public String codeX;
      public String enumerVaName;
      public int exp1;
      public String exp3;
      public String name;
      public String typeCode;
      public int valueCode;

      public String getCodeX() {
        return codeX;
      }

      public void setCodeX(String codeX) {
        this.codeX = codeX;
      }

      public String getEnumerVaName() {
        return enumerVaName;
      }

      public void setEnumerVaName(String enumerVaName) {
        this.enumerVaName = enumerVaName;
      }

      public int getExp1() {
        return exp1;
      }

      public void setExp1(int exp1) {
        this.exp1 = exp1;
      }

      public String getExp3() {
        return exp3;
      }

      public void setExp3(String exp3) {
        this.exp3 = exp3;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getTypeCode() {
        return typeCode;
      }

      public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
      }

      public int getValueCode() {
        return valueCode;
      }

      public void setValueCode(int valueCode) {
        this.valueCode = valueCode;
      }
    }

    /**
     * A symptom option; it is the only entry class here with exp2, so code that treats all entries
     * alike cannot read exp2 from the others.
     */
    public static class SymptomBean {

      @SerializedName("code")
      public String codeX;
      public String enumerVaName;
      public int exp1;
      public String exp2;
      public String exp3;
      public String name;
      public String typeCode;
      public int valueCode;

      public String getCodeX() {
        return codeX;
      }

      public void setCodeX(String codeX) {
        this.codeX = codeX;
      }

      public String getEnumerVaName() {
        return enumerVaName;
      }

      public void setEnumerVaName(String enumerVaName) {
        this.enumerVaName = enumerVaName;
      }

      public int getExp1() {
        return exp1;
      }

      public void setExp1(int exp1) {
        this.exp1 = exp1;
      }

      public String getExp2() {
        return exp2;
      }

      public void setExp2(String exp2) {
        this.exp2 = exp2;
      }

      public String getExp3() {
        return exp3;
      }

      public void setExp3(String exp3) {
        this.exp3 = exp3;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getTypeCode() {
        return typeCode;
      }

      public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
      }

      public int getValueCode() {
        return valueCode;
      }

      public void setValueCode(int valueCode) {
        this.valueCode = valueCode;
      }
    }

    /**
     * A temperature level option with the same fields as the ID type entry; as in the others, exp1
     * and valueCode are ints that read as 0 when their keys are absent.
     */
    public static class TemperatureLevelBean {

      @SerializedName("code")
      public String codeX;
      public String enumerVaName;
      public int exp1;
      public String exp3;
      public String name;
      public String typeCode;
      public int valueCode;

      public String getCodeX() {
        return codeX;
      }

      public void setCodeX(String codeX) {
        this.codeX = codeX;
      }

      public String getEnumerVaName() {
        return enumerVaName;
      }

      public void setEnumerVaName(String enumerVaName) {
        this.enumerVaName = enumerVaName;
      }

      public int getExp1() {
        return exp1;
      }

      public void setExp1(int exp1) {
        this.exp1 = exp1;
      }

      public String getExp3() {
        return exp3;
      }

      public void setExp3(String exp3) {
        this.exp3 = exp3;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getTypeCode() {
        return typeCode;
      }

      public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
      }

      public int getValueCode() {
        return valueCode;
      }

      public void setValueCode(int valueCode) {
        this.valueCode = valueCode;
      }
    }

    /**
     * A travel type option; implementing IPickerViewData lets a picker from the contrarywind
     * library take each entry's label from getPickerViewText.
     */
    public static class TravelTypeBean implements IPickerViewData {

      @SerializedName("code")
      public String codeX;
      public String enumerVaName;
      public int exp1;
      public String exp3;
      public String name;
      public String typeCode;
      public int valueCode;

      public String getCodeX() {
        return codeX;
      }

      public void setCodeX(String codeX) {
        this.codeX = codeX;
      }

      public String getEnumerVaName() {
        return enumerVaName;
      }

      public void setEnumerVaName(String enumerVaName) {
        this.enumerVaName = enumerVaName;
      }

      public int getExp1() {
        return exp1;
      }

      public void setExp1(int exp1) {
        this.exp1 = exp1;
      }

      public String getExp3() {
        return exp3;
      }

      public void setExp3(String exp3) {
        this.exp3 = exp3;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getTypeCode() {
        return typeCode;
      }

      public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
      }

      public int getValueCode() {
        return valueCode;
      }

      public void setValueCode(int valueCode) {
        this.valueCode = valueCode;
      }

      /**
       * The picker shows enumerVaName, not name; a null enumerVaName is returned as is, and
       * changing which field is returned changes every label the picker shows.
       */
      @Override
      public String getPickerViewText() {
        return enumerVaName;
      }
    }
  }
}
