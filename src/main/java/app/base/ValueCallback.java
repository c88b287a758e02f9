package app.base;

/**
 * Interface definition for a callback.
 *
 */
public interface ValueCallback<T> {
    /**
     * Invoked when a <code>value</code> is available.
     *
     * @param value The <code>value</code> passed to the callback.
     */
    void onValue(T value);
}
