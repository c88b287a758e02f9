/*
 * Models a paged reply listing submitted reports: data holds a total count and a list of rows, and
 * each row is one flat record. A row carries the applicant and the user, each with a name, an ID
 * type as an int code plus its name, and an ID number. It also holds places by code and name
 * (province, city, district, leave and arrival cities), an address with latitude and longitude,
 * and an organisation. Symptom, temperature level and travel type each come as a code plus a name.
 * Rows implement Serializable so a whole row can be stored or passed as one object. Dates and
 * times stay as raw strings and are not parsed here.
 */
package com.zalviro.cloudapp.mvp.ncp.model;

import app.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Like the option-list reply, this adds only a data field to ApiResult; data is null when the
 * reply has none.
 */
public class CyneNoListBean extends ApiResult {

  public DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * total and rows are set separately and nothing ties them, so total need not equal rows.size():
   * a page of 10 rows may arrive with a total of 57, and rows itself may be null if absent.
   */
  public static class DataBean {

    public int total;
    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
      return rows;
    }

    public int getTotal() {
      return total;
    }

    public void setRows(List<RowsBean> rows) {
      this.rows = rows;
    }

    public void setTotal(int total) {
      this.total = total;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field makes copies serialized before the change unreadable.
     */
    public static class RowsBean implements Serializable {

      public String address;
      public String applyIdNum;
      /**
       * ID types, relation, fill type and source are ints that read as 0 when the key is missing,
       * so a missing value cannot be told apart from a real code 0.
       */
      public int applyIdType;
      public String applyIdTypeName;
      public String applyName;
      public String applyPhone;
      public int applyRelation;
      public String arrivalCityCode;
      public String arrivalCityName;
      /**
       * arrivalDate and createTime are plain strings; their format is whatever the reply holds,
       * and nothing here checks or converts it.
       */
      public String arrivalDate;
      public String cityCode;
      public String cityName;
      public String comment;
      public String createTime;
      public String districtCode;
      public String districtName;
      public int fillType;
      public String id;
      /**
       * Latitude and longitude are doubles defaulting to 0.0, so a row without coordinates looks
       * like one placed at 0,0.
       */
      public double latitude;
      public String leaveCityCode;
      public String leaveCityName;
      public String leaveCountryCode;
      public double longitude;
      public String orgCode;
      public String orgName;
      public String provinceCode;
      public String provinceName;
      public int source;
      /**
       * 症状编码
       */
      public String symptomsCode;
      /**
       * 症状名称
       */
      public String symptomsName;
      /**
       * Temperature level and travel type codes are ints but the symptom code is a string; each
       * code arrives with its name, so a row can be shown without looking the code up.
       */
      public int temperatureLevelCode;
      public String temperatureLevelName;
      public int travelState;
      public int travelTypeCode;
      public String travelTypeName;
      public String trips;
      public String userCode;
      public String userIdNum;
      public int userIdType;
      public String userIdTypeName;
      public String userName;
      /**
       * 表格名称
       */
      public String title = "健康报告";

      /**
       * Getters and setters only read or write the public fields with no checks, so setting a
       * field directly has the same effect.
       */
      public String getAddress() {
        return address;
      }

      public String getApplyIdNum() {
        return applyIdNum;
      }

      public int getApplyIdType() {
        return applyIdType;
      }

      public String getApplyIdTypeName() {
        return applyIdTypeName;
      }

      public String getApplyName() {
        return applyName;
      }

      public String getApplyPhone() {
        return applyPhone;
      }

      public int getApplyRelation() {
        return applyRelation;
      }

      public String getArrivalCityCode() {
        return arrivalCityCode;
      }

      public String getArrivalCityName() {
        return arrivalCityName;
      }

      public String getArrivalDate() {
        return arrivalDate;
      }

      public String getCityCode() {
        return cityCode;
      }

      public String getCityName() {
        return cityName;
      }

      public String getComment() {
        return comment;
      }

      public String getCreateTime() {
        return createTime;
      }

      public String getDistrictCode() {
        return districtCode;
      }

      public String getDistrictName() {
        return districtName;
      }

      public int getFillType() {
        return fillType;
      }

      public String getId() {
        return id;
      }

      public double getLatitude() {
        return latitude;
      }

      public String getLeaveCityCode() {
        return leaveCityCode;
      }

      public String getLeaveCityName() {
        return leaveCityName;
      }

      public String getLeaveCountryCode() {
        return leaveCountryCode;
      }

      public double getLongitude() {
        return longitude;
      }

      public String getOrgCode() {
        return orgCode;
      }

      public String getOrgName() {
        return orgName;
      }

      public String getProvinceCode() {
        return provinceCode;
      }

      public String getProvinceName() {
        return provinceName;
      }

      public int getSource() {
        return source;
      }

      public String getSymptomsCode() {
        return symptomsCode;
      }

      public String getSymptomsName() {
        return symptomsName;
      }

      public int getTemperatureLevelCode() {
        return temperatureLevelCode;
      }

      public String getTemperatureLevelName() {
        return temperatureLevelName;
      }

      /**
       * title is the only row field with a starting value, a fixed Chinese literal assigned at
       * construction; a reply carrying a title key or a call to setTitle replaces it.
       */
      public String getTitle() {
        return title;
      }

      public int getTravelState() {
        return travelState;
      }

      public int getTravelTypeCode() {
        return travelTypeCode;
      }

      public String getTravelTypeName() {
        return travelTypeName;
      }

      public String getTrips() {
        return trips;
      }

      public String getUserCode() {
        return userCode;
      }

      public String getUserIdNum() {
        return userIdNum;
      }

      public int getUserIdType() {
        return userIdType;
      }

      public String getUserIdTypeName() {
        return userIdTypeName;
      }

      public String getUserName() {
        return userName;
      }

      /**
       * Setters accept null and any number; none checks ranges such as latitude within -90..90, so
       * any value passes through unchanged.
       */
      public void setAddress(String address) {
        this.address = address;
      }

      public void setApplyIdNum(String applyIdNum) {
        this.applyIdNum = applyIdNum;
      }

      public void setApplyIdType(int applyIdType) {
        this.applyIdType = applyIdType;
      }

      public void setApplyIdTypeName(String applyIdTypeName) {
        this.applyIdTypeName = applyIdTypeName;
      }

      public void setApplyName(String applyName) {
        this.applyName = applyName;
      }

      public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
      }

      public void setApplyRelation(int applyRelation) {
        this.applyRelation = applyRelation;
      }

      public void setArrivalCityCode(String arrivalCityCode) {
        this.arrivalCityCode = arrivalCityCode;
      }

      public void setArrivalCityName(String arrivalCityName) {
        this.arrivalCityName = arrivalCityName;
      }

      public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
      }

      public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
      }

      public void setCityName(String cityName) {
        this.cityName = cityName;
      }

      public void setComment(String comment) {
        this.comment = comment;
      }

      public void setCreateTime(String createTime) {
        this.createTime = createTime;
      }

      public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
      }

      public void setDistrictName(String districtName) {
        this.districtName = districtName;
      }

      public void setFillType(int fillType) {
        this.fillType = fillType;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setLatitude(double latitude) {
        this.latitude = latitude;
      }

      public void setLeaveCityCode(String leaveCityCode) {
        this.leaveCityCode = leaveCityCode;
      }

      public void setLeaveCityName(String leaveCityName) {
        this.leaveCityName = leaveCityName;
      }

      public void setLeaveCountryCode(String leaveCountryCode) {
        this.leaveCountryCode = leaveCountryCode;
      }

      public void setLongitude(double longitude) {
        this.longitude = longitude;
      }

      public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
      }

      public void setOrgName(String orgName) {
        this.orgName = orgName;
      }

      public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
      }

      public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
      }

      public void setSource(int source) {
        this.source = source;
      }

      public void setSymptomsCode(String symptomsCode) {
        this.symptomsCode = symptomsCode;
      }

      public void setSymptomsName(String symptomsName) {
        this.symptomsName = symptomsName;
      }

      public void setTemperatureLevelCode(int temperatureLevelCode) {
        this.temperatureLevelCode = temperatureLevelCode;
      }

      public void setTemperatureLevelName(String temperatureLevelName) {
        this.temperatureLevelName = temperatureLevelName;
      }

      /**
       * Overwrites the default title, with null included, after which getTitle no longer returns
       * the literal.
       */
      public void setTitle(String title) {
        this.title = title;
      }

      public void setTravelState(int travelState) {
        this.travelState = travelState;
      }

      public void setTravelTypeCode(int travelTypeCode) {
        this.travelTypeCode = travelTypeCode;
      }

      public void setTravelTypeName(String travelTypeName) {
        this.travelTypeName = travelTypeName;
      }

      public void setTrips(String trips) {
        this.trips = trips;
      }

      public void setUserCode(String userCode) {
        this.userCode = userCode;
      }

      public void setUserIdNum(String userIdNum) {
        this.userIdNum = userIdNum;
      }

      public void setUserIdType(int userIdType) {
        this.userIdType = userIdType;
      }

      public void setUserIdTypeName(String userIdTypeName) {
        this.userIdTypeName = userIdTypeName;
      }

      public void setUserName(String userName) {
        this.userName = userName;
      }
    }
  }
}
