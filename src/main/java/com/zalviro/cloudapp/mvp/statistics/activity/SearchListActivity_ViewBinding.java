/*
 * Connects SearchListActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's matching field, and gives each of the seven clickable views
 * a DebouncingOnClickListener that forwards to onViewClicked. The clickable views are also kept in
 * fields here so that unbind can detach their listeners. unbind sets the activity's view fields
 * and these references to null and may run only once; a second call throws IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public SearchListActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners; views without clicks
   * need no such reference.
   */
  public View leftBreakView;

  public View scanLabelView;

  public View searchView;

  public View right1View;

  public View right2View;

  public View confirmSelectView;

  public View cancelView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, and the
   * description strings name the field and method for that error; castView checks that the view
   * has the expected type.
   */
  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    leftBreakView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap does not, for example, start the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in one call, and nothing else is kept
    // for them.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gas_archives_scan_label_iv, "field 'mGasArchivesScanLabelIv' and method 'onViewClicked'");
    target.mGasArchivesScanLabelIv = Utils.castView(view, R.id.gas_archives_scan_label_iv, "field 'mGasArchivesScanLabelIv'", ImageView.class);
    scanLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_archives_search_iv, "field 'mGasArchivesSearchIv' and method 'onViewClicked'");
    target.mGasArchivesSearchIv = Utils.castView(view, R.id.gas_archives_search_iv, "field 'mGasArchivesSearchIv'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchFrameLl = Utils.findRequiredViewAsType(source, R.id.search_frame_ll, "field 'mSearchFrameLl'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right1_tv, "field 'mRight1Tv' and method 'onViewClicked'");
    target.mRight1Tv = Utils.castView(view, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    right1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right2_tv, "field 'mRight2Tv' and method 'onViewClicked'");
    target.mRight2Tv = Utils.castView(view, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    right2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDlShow = Utils.findRequiredViewAsType(source, R.id.dlShow, "field 'mDlShow'", DrawerLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIsSelectLl = Utils.findRequiredViewAsType(source, R.id.is_select_ll, "field 'mIsSelectLl'", RelativeLayout.class);
    target.mIsAllSelect = Utils.findRequiredViewAsType(source, R.id.is_all_select, "field 'mIsAllSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_select, "field 'mConfirmSelect' and method 'onViewClicked'");
    target.mConfirmSelect = Utils.castView(view, R.id.confirm_select, "field 'mConfirmSelect'", Button.class);
    confirmSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the activity's fields can still be cleared after this.target is
    // set to null, which makes any later call throw.
    SearchListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mSearchName = null;
    target.mGasArchivesScanLabelIv = null;
    target.mGasArchivesSearchIv = null;
    target.mSearchFrameLl = null;
    target.mRv = null;
    target.mRefreshLayout = null;
    target.mTitle = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mDlShow = null;
    target.mRecyclerView = null;
    target.mIsSelectLl = null;
    target.mIsAllSelect = null;
    target.mConfirmSelect = null;
    target.mCancelBtn = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // target captured by each anonymous listener.
    leftBreakView.setOnClickListener(null);
    leftBreakView = null;
    scanLabelView.setOnClickListener(null);
    scanLabelView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    right1View.setOnClickListener(null);
    right1View = null;
    right2View.setOnClickListener(null);
    right2View = null;
    confirmSelectView.setOnClickListener(null);
    confirmSelectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
