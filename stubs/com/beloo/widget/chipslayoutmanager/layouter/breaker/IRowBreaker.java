/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, not served): true when
 * the row ends after the item at this position.
 */
package com.beloo.widget.chipslayoutmanager.layouter.breaker;

public interface IRowBreaker {
    boolean isItemBreakRow(int position);
}
