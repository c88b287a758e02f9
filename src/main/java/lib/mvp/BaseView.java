package lib.mvp;

import android.content.Context;

/**
 * MVP view contract: what a presenter needs from its screen.
 */
public interface BaseView {
    Context getContext();
}
