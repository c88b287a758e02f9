/*
 * The outer class holds no state. Only the nested SpecNumberBean carries data: a spec name, a
 * count and a double unit price.
 */
package com.zalviro.cloudapp.mvp.main.model.entity;

/**
 * 规格数量：规格名称、数量、单价。
 */
public class SpecsBean {

    public static class SpecNumberBean {
        public String spec;
        public int number;
        public double price;

        public SpecNumberBean(String spec, int number, double price) {
            this.spec = spec;
            this.number = number;
            this.price = price;
        }
    }
}
