/*
 * Spaces and paints the gaps between cells of a grid-style RecyclerView. getItemOffsets gets the
 * column count from getSpanCount, and asks isLastRow whether the item is in the final row. It then
 * splits spacing between neighbouring columns and adds spacing below every row but the last.
 * onDraw runs drawSpacing, which fills strips below and right of each attached child using the
 * public spacing and paint fields.
 */
package app.ui.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels, used both for the item offsets and as the drawn strip thickness.
     */
    public int spacing;
    /**
     * Fill paint for the gaps; drawSpacing skips drawing while it is null.
     */
    public Paint paint;

    public GridSpacingDecoration(int spacing, int color) {
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Covers only children currently attached to parent, not every adapter item.
     */
    public final void drawSpacing(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Horizontal strip below the child, starting after its bottom margin, spacing tall and
            // reaching 5 pixels past its right edge.
            int left = view.getLeft();
            int right = view.getRight();
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            if (paint != null) {
                canvas.drawRect(left, top, right + 5, bottom, paint);
            }
            // This strip is spacing wide at the right margin and runs from the child's top plus 5
            // down to its bottom plus spacing.
            int stripTop = view.getTop();
            int stripBottom = view.getBottom() + spacing;
            int stripLeft = view.getRight() + params.rightMargin;
            int stripRight = stripLeft + spacing;
            if (paint != null) {
                canvas.drawRect(stripLeft, stripTop + 5, stripRight, stripBottom, paint);
            }
        }
    }

    /**
     * Returns the span count of a GridLayoutManager or StaggeredGridLayoutManager, and -1 for any
     * other layout manager.
     */
    public final int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * With 7 items and 3 spans: a grid rounds rows up to 3, so positions from 6 on are last;
     * vertical staggered rounds the count down to 6, so position 6 qualifies; horizontal staggered
     * marks every third position (2, 5, 8). Other managers give false.
     */
    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                                   int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int rowCount = childCount % spanCount != 0 ? childCount / spanCount + 1 : childCount / spanCount;
            // 如果是最后一行，则不需要绘制底部
            return rowCount == pos / spanCount + 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {// StaggeredGridLayoutManager且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 当前位置
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // 列数
        int spanCount = getSpanCount(parent);
        // The adapter's item count, not the attached child count, decides the last row.
        boolean isLastRow = isLastRow(parent, pos, spanCount, parent.getAdapter().getItemCount());
        // 如果是最后一行，则不需要绘制底部
        int bottom = isLastRow ? 0 : spacing;
        int left = (spanCount - 1) * spacing / spanCount;
        // Offsets grow by spacing / spanCount per column: 0, 3 and 6 for columns 0 to 2 in the
        // example above.
        int startLeft = pos % spanCount * spacing / spanCount;
        // Each right offset plus the next column's left offset equals spacing, and the last
        // column's right offset is 0. Left plus right is about left per column. The top offset
        // is always 0.
        outRect.set(startLeft, 0, spacing - (pos % spanCount + 1) * spacing / spanCount, bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Painting lands under the item views, since onDraw runs before children are drawn.
        drawSpacing(canvas, parent);
    }
}
