/*
 * Mutable id and name pair. id is a boxed Long, so it can be null for an entry that has no stored
 * row.
 */
package com.zalviro.cloudapp.mvp.my.model.entity;

/**
 * 默认信息（生产厂商、检测站）列表项；id 是本地表的行 id，删除时按它删除
 */
public class DefaultInfoBean {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
