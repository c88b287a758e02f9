/*
 * Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, not served): the gravity
 * (android.view.Gravity) of an item within its row.
 */
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    int getItemGravity(int position);
}
