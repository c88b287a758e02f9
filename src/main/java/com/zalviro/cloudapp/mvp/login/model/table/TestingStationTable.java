/*
 * Holds one testing station name linked to a userCode, with an optional Long id. It is made of
 * public fields plus a full constructor, an empty constructor and getters and setters.
 */
package com.zalviro.cloudapp.mvp.login.model.table;

/**
 * 检测站数据库实体类
 */
public class TestingStationTable {
    public Long id;
    public String userCode;
    //检测站名称
    public String testingStationName;
    /**
     * Stores the arguments without checks, so the same station name may appear under several
     * userCode values or twice under one.
     */
    public TestingStationTable(Long id, String userCode,
            String testingStationName) {
        this.id = id;
        this.userCode = userCode;
        this.testingStationName = testingStationName;
    }
    public TestingStationTable() {
    }
    public Long getId() {
        return this.id;
    }
    public String getTestingStationName() {
        return this.testingStationName;
    }
    public String getUserCode() {
        return this.userCode;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setTestingStationName(String testingStationName) {
        this.testingStationName = testingStationName;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

}
