/*
 * Holds a mutable progress snapshot: bytesRead against contentLength, plus a done flag. For
 * example, 512 of 2048 bytes works out to 25 percent. A caller that divides bytesRead by
 * contentLength must guard against a zero length.
 */
package com.zalviro.cloudapp.mvp.login.model.entity;

/**
 * 下载进度：已读字节数、总长度、是否完成
 */
public class ProgressBean {

    private long bytesRead;
    private long contentLength;
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
