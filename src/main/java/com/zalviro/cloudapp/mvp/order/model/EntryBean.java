/*
 * A plain value holder for one labelled entry: three text fields and three integers, filled by the
 * setters or by one of four constructors that each set a different subset.
 */
package com.zalviro.cloudapp.mvp.order.model;

public class EntryBean {
    public String label, content,other;
    /**
     * Fields a constructor leaves out keep Java defaults: null for the strings and 0 for the ints.
     * The text field other is set only through setOther.
     */
    public int code,type = 0,drawableStart;

    public EntryBean() {
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getDrawableStart() {
        return drawableStart;
    }

    public String getLabel() {
        return label;
    }

    public String getOther() {
        return other;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrawableStart(int drawableStart) {
        this.drawableStart = drawableStart;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setType(int type) {
        this.type = type;
    }

    public EntryBean(String label, String content) {
        this.label = label;
        this.content = content;
    }

    /**
     * Here the third argument is type, but in the four-argument form below the third is code. new
     * EntryBean("A","B",3) gives type 3 and code 0, while new EntryBean("A","B",3,5) gives code 3
     * and type 5.
     */
    public EntryBean(String label, String content, int type) {
        this.label = label;
        this.content = content;
        this.type = type;
    }

    public EntryBean(String label, String content, int code, int type) {
        this.label = label;
        this.content = content;
        this.type = type;
        this.code = code;
    }

    /**
     * drawableStart comes first here, and type keeps its 0 default.
     */
    public EntryBean(int drawableStart, String label, String content, int code) {
        this.label = label;
        this.content = content;
        this.code = code;
        this.drawableStart = drawableStart;
    }
}
