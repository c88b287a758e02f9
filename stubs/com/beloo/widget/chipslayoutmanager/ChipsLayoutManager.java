/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, not served), written from
 * the app's calls: a RecyclerView layout manager that puts items left to right in rows, starting a
 * new row when the width is used up, the row holds maxViewsInRow items or the row breaker ends it;
 * each item sits in its row by the resolver's vertical gravity. Rows scroll vertically when
 * scrolling is enabled. All items are laid out (the chip lists are short). A wrap_content list takes the height
 * of its rows (RecyclerView's auto-measure lays the chips out in the measure pass).
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder and StrategyBuilder are inner classes that write straight into the one manager
 * newBuilder makes, so build() hands back that same instance. onLayoutChildren fills rows through
 * layoutRow and stores contentHeight, which scrollVerticallyBy uses to clamp scrollOffset.
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    public int childGravity = Gravity.CENTER_VERTICAL;
    public IChildGravityResolver gravityResolver;
    public IRowBreaker rowBreaker;
    public int maxViewsInRow = Integer.MAX_VALUE;
    /**
     * The layout never reads orientation, rowStrategy or withLastRow, whereas the library uses
     * them to choose rows or columns and to spread the spare space in a row.
     */
    public int orientation = 1;
    public int rowStrategy;
    public boolean withLastRow;
    public boolean scrollingEnabled = true;
    public int scrollOffset;
    public int contentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        public Builder setOrientation(int o) {
            orientation = o;
            return this;
        }

        public Builder setRowBreaker(IRowBreaker breaker) {
            rowBreaker = breaker;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public StrategyBuilder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return new StrategyBuilder();
        }
    }

    public class StrategyBuilder {
        public StrategyBuilder withLastRow(boolean withLast) {
            withLastRow = withLast;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        int x = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = getDecoratedMeasuredWidth(v);
            if (!row.isEmpty() && (x + w > width || row.size() >= maxViewsInRow)) {
                y += layoutRow(row, positions, y);
                x = 0;
            }
            row.add(v);
            positions.add(i);
            x += w;
            if (rowBreaker != null && rowBreaker.isItemBreakRow(i)) {
                y += layoutRow(row, positions, y);
                x = 0;
            }
        }
        y += layoutRow(row, positions, y);
        contentHeight = y + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    int layoutRow(List<View> row, List<Integer> positions, int top) {
        int height = 0;
        for (View v : row) height = Math.max(height, getDecoratedMeasuredHeight(v));
        int x = getPaddingLeft();
        for (int k = 0; k < row.size(); k++) {
            View v = row.get(k);
            int h = getDecoratedMeasuredHeight(v);
            int g = gravityResolver != null ? gravityResolver.getItemGravity(positions.get(k)) : childGravity;
            int vertical = g & Gravity.VERTICAL_GRAVITY_MASK;
            int t = vertical == Gravity.BOTTOM ? top + height - h
                    : vertical == Gravity.CENTER_VERTICAL ? top + (height - h) / 2 : top;
            layoutDecoratedWithMargins(v, x, t, x + getDecoratedMeasuredWidth(v), t + h);
            x += getDecoratedMeasuredWidth(v);
        }
        row.clear();
        positions.clear();
        return height;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int consumed = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
