/*
 * Stand-in for hongyangAndroid's TagAdapter (com.zhy.view.flowlayout, not served): the tags of a
 * TagFlowLayout, one view per item, and the positions to show selected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    public final List<T> datas;
    public final Set<Integer> preselected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> set) {
        preselected.clear();
        if (set != null) preselected.addAll(set);
        if (layout != null) layout.setAdapter(this);
    }
}
