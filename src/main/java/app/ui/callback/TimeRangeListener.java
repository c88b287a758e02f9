package app.ui.callback;

public interface TimeRangeListener {
    /**
     * Same order as ProgressListener: bytes read, content length, then whether the read is done.
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
