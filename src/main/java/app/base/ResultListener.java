/*
 * Callback pair for an asynchronous result: the value on success, a message on failure.
 */
package app.base;

/**
 * 全局返回回调
 *
 */
public interface ResultListener <T>{
    void onNext(T info);
    void onError(String msg);
}
