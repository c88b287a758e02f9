package app.ui.callback;

public interface TimeRangeListener {
    /**
     * Same order as TimeRangeCallback: start, end, then a flag.
     */
    void onTimeRangeChanged(long start, long end, boolean bool);
}
