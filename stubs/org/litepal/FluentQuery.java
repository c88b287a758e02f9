/*
 * Stand-in for LitePal's query chain (see org.litepal.LitePal): where(..).order(..).find/findFirst.
 */
package org.litepal;

import java.util.List;

/**
 * Unlike LitePal's query chain, this stub has no select, limit, offset or count.
 */
public class FluentQuery {
    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.read(modelClass, conditions, order, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePal.read(modelClass, conditions, order, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
