/*
 * Stand-in for hongyangAndroid's TagFlowLayout (com.zhy.view.flowlayout, not served): tags from a
 * TagAdapter that toggle selected on click. maxSelectCount -1 = any number, 0 = none can be
 * selected, n = at most n (1: a new click moves the selection). Selected tags have
 * View.isSelected() true; the listener gets the selected positions after each change.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagAdapter adapter;
    public int maxSelectCount = -1;
    public final Set<Integer> selected = new TreeSet<>();
    public OnTagSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
            if (adapter.preselected.contains(i)) {
                setChecked(i, true);
            }
        }
    }

    void onTagClick(int position) {
        if (selected.contains(position)) {
            setChecked(position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            setChecked(selected.iterator().next(), false);
            setChecked(position, true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            setChecked(position, true);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    void setChecked(int position, boolean checked) {
        if (checked) selected.add(position); else selected.remove(position);
        getChildAt(position).setSelected(checked);
    }

    /**
     * Lowering the limit below the number already selected keeps the current selection in this
     * stub, whereas the library's TagFlowLayout clears the selection in that case.
     */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void clearSelection() {
        for (Integer p : new HashSet<>(selected)) {
            setChecked(p, false);
        }
    }

    public void setOnSelectListener(OnTagSelectListener listener) {
        this.onSelectListener = listener;
    }
}
