package app.base.ui.sticky;

/**
 * Told by StickyItemDecoration when the list has scrolled past a header row (show the sticky copy
 * for that row's position) or back above the first one (hide it).
 */
public interface StickyListener {
    void onHeaderShow(int position);

    void onHeaderHide();
}
