// Stand-in for the old Android support library class that SmartRefreshLayout 2.0.5 (io.github.scwang90, built on
// the support library) references: the androidx class under the old name. Only the members SRL calls.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
