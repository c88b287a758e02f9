/*
 * Holds the fields of one report to be sent, set through setters or the public fields, with no
 * logic beyond storage. Latitude, longitude, temperature and travel type are all strings, while
 * the ID types, relation, travel state, type and source are ints. Only two fields start with
 * values: iSource is 3 and vComment is an empty string, while every other field starts as null or
 * 0. It implements Serializable so a filled instance can be kept or passed as one object.
 */
package com.zalviro.cloudapp.mvp.ncp.model;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the default one, derived from the class shape, changes when
 * any field is added, removed or retyped.
 */
public class CyneNoParameterBean implements Serializable {

  /**
   * Starts at 3 on every new instance; a caller that never calls setiSource sends 3.
   */
  public int iSource = 3;
  /**
   * The arrival date is a plain string while dCreatetime is a Date, so the two need different
   * handling wherever they are formatted or compared.
   */
  public String dArrivaldate;
  public Date dCreatetime;
  public int iApplyidtype;
  public int iApplyrelation;
  /**
   * Coordinates are strings here, unlike the doubles in a list row, so a number must be turned
   * into text before it is set, and nothing checks the format.
   */
  public String iLatitude;
  public String iLongitude;
  public String iTemperature;
  public int iTravelstate;
  /**
   * Travel type is a string here, unlike the int travelTypeCode of a list row, so a value moved
   * between the two must be converted.
   */
  public String iTraveltype;
  public int iType;
  public int iUseridtype;
  public String vAddress;
  public String vApplyidnum;
  public String vApplyname;
  public String vApplyphone;
  public String vArrivalcity;
  /**
   * Starts as an empty string rather than null, so a caller that sets no comment still holds a
   * non-null value; setvComment(null) undoes that.
   */
  public String vComment = "";
  public String vDistcodeforcou;
  public String vDistcodeforpre;
  public String vDistcodeforpro;
  public String vLeavecity;
  public String vLeavecountry;
  public String vOrgcode;
  public String vSymptoms;
  public String vTrips;
  public String vUsercode;
  public String vUseridnum;
  public String vUsername;
  public String vUserphone;

  public String getdArrivaldate() {
    return dArrivaldate;
  }

  public Date getdCreatetime() {
    return dCreatetime;
  }

  public int getiApplyidtype() {
    return iApplyidtype;
  }

  public int getiApplyrelation() {
    return iApplyrelation;
  }

  public String getiLatitude() {
    return iLatitude;
  }

  public String getiLongitude() {
    return iLongitude;
  }

  public int getiSource() {
    return iSource;
  }

  public String getiTemperature() {
    return iTemperature;
  }

  public int getiTravelstate() {
    return iTravelstate;
  }

  public String getiTraveltype() {
    return iTraveltype;
  }

  public int getiType() {
    return iType;
  }

  public int getiUseridtype() {
    return iUseridtype;
  }

  public String getvAddress() {
    return vAddress;
  }

  public String getvApplyidnum() {
    return vApplyidnum;
  }

  public String getvApplyname() {
    return vApplyname;
  }

  public String getvApplyphone() {
    return vApplyphone;
  }

  public String getvArrivalcity() {
    return vArrivalcity;
  }

  public String getvComment() {
    return vComment;
  }

  public String getvDistcodeforcou() {
    return vDistcodeforcou;
  }

  public String getvDistcodeforpre() {
    return vDistcodeforpre;
  }

  public String getvDistcodeforpro() {
    return vDistcodeforpro;
  }

  public String getvLeavecity() {
    return vLeavecity;
  }

  public String getvLeavecountry() {
    return vLeavecountry;
  }

  public String getvOrgcode() {
    return vOrgcode;
  }

  public String getvSymptoms() {
    return vSymptoms;
  }

  public String getvTrips() {
    return vTrips;
  }

  public String getvUsercode() {
    return vUsercode;
  }

  public String getvUseridnum() {
    return vUseridnum;
  }

  public String getvUsername() {
    return vUsername;
  }

  public String getvUserphone() {
    return vUserphone;
  }

  public void setdArrivaldate(String dArrivaldate) {
    this.dArrivaldate = dArrivaldate;
  }

  /**
   * Stores the caller's Date object itself, not a copy, so changing that Date later also changes
   * this field, and getdCreatetime hands out the same object.
   */
  public void setdCreatetime(Date dCreatetime) {
    this.dCreatetime = dCreatetime;
  }

  public void setiApplyidtype(int iApplyidtype) {
    this.iApplyidtype = iApplyidtype;
  }

  public void setiApplyrelation(int iApplyrelation) {
    this.iApplyrelation = iApplyrelation;
  }

  public void setiLatitude(String iLatitude) {
    this.iLatitude = iLatitude;
  }

  public void setiLongitude(String iLongitude) {
    this.iLongitude = iLongitude;
  }

  /**
   * Replaces the default 3 with any int, including 0 or a negative value, since nothing checks it.
   */
  public void setiSource(int iSource) {
    this.iSource = iSource;
  }

  public void setiTemperature(String iTemperature) {
    this.iTemperature = iTemperature;
  }

  public void setiTravelstate(int iTravelstate) {
    this.iTravelstate = iTravelstate;
  }

  public void setiTraveltype(String iTraveltype) {
    this.iTraveltype = iTraveltype;
  }

  public void setiType(int iType) {
    this.iType = iType;
  }

  public void setiUseridtype(int iUseridtype) {
    this.iUseridtype = iUseridtype;
  }

  public void setvAddress(String vAddress) {
    this.vAddress = vAddress;
  }

  public void setvApplyidnum(String vApplyidnum) {
    this.vApplyidnum = vApplyidnum;
  }

  public void setvApplyname(String vApplyname) {
    this.vApplyname = vApplyname;
  }

  public void setvApplyphone(String vApplyphone) {
    this.vApplyphone = vApplyphone;
  }

  public void setvArrivalcity(String vArrivalcity) {
    this.vArrivalcity = vArrivalcity;
  }

  public void setvComment(String vComment) {
    this.vComment = vComment;
  }

  public void setvDistcodeforcou(String vDistcodeforcou) {
    this.vDistcodeforcou = vDistcodeforcou;
  }

  public void setvDistcodeforpre(String vDistcodeforpre) {
    this.vDistcodeforpre = vDistcodeforpre;
  }

  public void setvDistcodeforpro(String vDistcodeforpro) {
    this.vDistcodeforpro = vDistcodeforpro;
  }

  public void setvLeavecity(String vLeavecity) {
    this.vLeavecity = vLeavecity;
  }

  public void setvLeavecountry(String vLeavecountry) {
    this.vLeavecountry = vLeavecountry;
  }

  public void setvOrgcode(String vOrgcode) {
    this.vOrgcode = vOrgcode;
  }

  public void setvSymptoms(String vSymptoms) {
    this.vSymptoms = vSymptoms;
  }

  public void setvTrips(String vTrips) {
    this.vTrips = vTrips;
  }

  public void setvUsercode(String vUsercode) {
    this.vUsercode = vUsercode;
  }

  public void setvUseridnum(String vUseridnum) {
    this.vUseridnum = vUseridnum;
  }

  public void setvUsername(String vUsername) {
    this.vUsername = vUsername;
  }

  public void setvUserphone(String vUserphone) {
    this.vUserphone = vUserphone;
  }
}
