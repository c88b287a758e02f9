// Stand-in for the old Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built on
// the support library) references: the androidx class under the old name. Only the members SRL calls.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
