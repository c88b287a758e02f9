package app.base.ui.sticky;

import android.graphics.Canvas;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.stickyitemdecoration.StickyHeadContainer;

/**
 * Watches a list for rows of one view type (the headers): once the first visible row lies at or below
 * such a header, the listener is told to show the sticky copy of the nearest header above it; above
 * the first header, to hide it. The listener hears only changes.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public StickyHeadContainer container;
    public int stickyViewType;
    public StickyListener stickyListener;
    public int shownPosition = RecyclerView.NO_POSITION;

    public StickyItemDecoration(StickyHeadContainer container, int stickyViewType) {
        this.container = container;
        this.stickyViewType = stickyViewType;
    }

    public void setStickyListener(StickyListener stickyListener) {
        this.stickyListener = stickyListener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int header = RecyclerView.NO_POSITION;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyViewType) {
                header = i;
                break;
            }
        }
        if (header == shownPosition || stickyListener == null) {
            return;
        }
        shownPosition = header;
        if (header == RecyclerView.NO_POSITION) {
            stickyListener.onHeaderHide();
        } else {
            stickyListener.onHeaderShow(header);
        }
    }
}
