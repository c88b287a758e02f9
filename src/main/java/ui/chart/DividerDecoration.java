/*
 * Draws a 2-pixel divider bar above every RecyclerView child except the first. Each bar spans from
 * the left padding plus leftInset to the right edge minus the right padding, and since no item
 * offsets are reserved, it overlaps the bottom of the row above.
 */
package ui.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public int leftInset;

    public DividerDecoration(int leftInset, int dividerColor) {
        this.leftInset = leftInset;
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        Rect rect = new Rect();

        rect.left = parent.getPaddingLeft() + leftInset;
        rect.right = parent.getWidth() - parent.getPaddingRight();

        // The loop starts at 1, so no bar appears above the top visible child. Each band ends
        // exactly at the child's top edge.
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);
            rect.bottom = child.getTop();
            rect.top = rect.bottom - 2;
            c.drawRect(rect, dividerPaint);
        }
    }

    // 分隔线画在条目上方，不留偏移
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {}
}
