package app.dialog;

/**
 * Single-method callback that hands a string result back to the caller.
 */
public interface StringCallback {
    void onResult(String result);
}
