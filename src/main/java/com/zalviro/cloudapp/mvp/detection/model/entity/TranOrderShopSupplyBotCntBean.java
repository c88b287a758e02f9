/*
 * Holds a list response that pairs each standardId with an integer botCnt. botCnt reads 0 when it
 * is never assigned, and the list itself may be null.
 */
package com.zalviro.cloudapp.mvp.detection.model.entity;

import app.base.ApiResult;
import java.util.List;

/**
 * 接口返回结果（data 见下）
 */
public class TranOrderShopSupplyBotCntBean extends ApiResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int botCnt;

        public int getBotCnt() {
            return botCnt;
        }

        private String standardId;

        public String getStandardId() {
            return standardId;
        }

    }
}
