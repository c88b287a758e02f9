// Stand-in for the old Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built on
// the support library) references: the androidx class under the old name. Only the members SRL calls.
package android.support.v4.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {
    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
