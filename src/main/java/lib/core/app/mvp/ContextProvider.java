/*
 * Gives callers a Context plus click and scan-error callbacks.
 */
package lib.core.app.mvp;

import android.content.Context;
import android.view.View;

public interface ContextProvider {

    Context getContext();

    void onClick(View v);

    void onScanError(int code, String message);
}
