package app.camera.preview;

import android.os.Bundle;

/**
 * Callback that receives a result bundle together with the key it was delivered under.
 */
public interface ResultListener {

    /**
     * @param requestKey The key the result belongs to.
     * @param result     The result bundle.
     */
    void onResult(String requestKey, Bundle result);

}
