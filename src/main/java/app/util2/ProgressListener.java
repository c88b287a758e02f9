/*
 * Reports progress against total, with done set on completion.
 */
package app.util2;

/**
 * 下载进度回调
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
