/*
 * Connects PhotoCollectionFragment to its layout. The constructor finds the two signature image
 * views, stores them in the fragment, and attaches debouncing click listeners that forward to
 * onViewClicked. It then finds the two image containers. unbind clears the fragment's fields and
 * detaches both listeners, and the fragment calls it from onDestroyView.
 */
package com.zalviro.cloudapp.mvp.detection.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class PhotoCollectionFragment_ViewBinding implements Unbinder {
  public PhotoCollectionFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  public View userSingleView;
  public View checkSingleView;

  public PhotoCollectionFragment_ViewBinding(final PhotoCollectionFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and cast separately because it serves both the field and the click
    // binding. A missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.user_single_iv, "field 'mUserSingleIv' and method 'onViewClicked'");
    target.mUserSingleIv = Utils.castView(view, R.id.user_single_iv, "field 'mUserSingleIv'", ImageView.class);
    userSingleView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap starts only one sign screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_single_iv, "field 'mCheckSingleIv' and method 'onViewClicked'");
    target.mCheckSingleIv = Utils.castView(view, R.id.check_single_iv, "field 'mCheckSingleIv'", ImageView.class);
    checkSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAfterImgContainer = Utils.findRequiredViewAsType(source, R.id.afterImgContainer, "field 'mAfterImgContainer'", LinearLayout.class);
    target.mBeforeImgContainer = Utils.findRequiredViewAsType(source, R.id.beforeImgContainer, "field 'mBeforeImgContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoCollectionFragment target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserSingleIv = null;
    target.mCheckSingleIv = null;
    target.mAfterImgContainer = null;
    target.mBeforeImgContainer = null;

    // Removing the listeners lets the views drop their reference to the fragment.
    userSingleView.setOnClickListener(null);
    userSingleView = null;
    checkSingleView.setOnClickListener(null);
    checkSingleView = null;
  }
}
