/*
 * Callback for a start and end time, with a flag for a cleared range.
 */
package app.ui.callback;

public interface TimeRangeCallback {
    void onRangeChanged(long startTime, long endTime, boolean cleared);
}
