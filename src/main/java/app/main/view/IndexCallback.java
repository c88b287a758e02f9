package app.main.view;

/**
 * Listener that receives the new current index when it changes.
 */
public interface IndexCallback {
    void onIndexChanged(int mCurrentIndex);
}
