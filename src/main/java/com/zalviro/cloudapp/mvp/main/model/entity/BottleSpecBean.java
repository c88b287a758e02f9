/*
 * Carries a spec string and two integer counts on top of the fields inherited from ApiResult. The
 * no-argument constructor leaves spec null and both counts at 0; the three-argument one sets all
 * three in one step.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

import app.base.ApiResult;

public class BottleSpecBean extends ApiResult {

    public String spec;
    public int refreshBottleNumber;
    public int newBottleNumber;

    public BottleSpecBean() {
    }


    public int getNewBottleNumber() {
        return newBottleNumber;
    }

    public int getRefreshBottleNumber() {
        return refreshBottleNumber;
    }

    public String getSpec() {
        return spec;
    }

    public void setNewBottleNumber(int newBottleNumber) {
        this.newBottleNumber = newBottleNumber;
    }

    public void setRefreshBottleNumber(int refreshBottleNumber) {
        this.refreshBottleNumber = refreshBottleNumber;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Arguments follow field order, and the two counts share the int type, so passing them in
     * swapped order still compiles.
     */
    public BottleSpecBean(String spec, int refreshBottleNumber, int newBottleNumber) {
        this.spec = spec;
        this.refreshBottleNumber = refreshBottleNumber;
        this.newBottleNumber = newBottleNumber;
    }
}
