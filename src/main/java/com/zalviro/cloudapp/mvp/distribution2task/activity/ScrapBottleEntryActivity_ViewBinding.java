/*
 * Binds a ScrapBottleEntryActivity to the views of its layout. The constructor looks up each view
 * by resource id inside the given root, casts it to the expected widget type and stores it in the
 * activity's fields. It also routes taps on thirteen of those views to the activity's one
 * onViewClicked(View) method. unbind() reverses both steps: it nulls the activity's view fields
 * and detaches every click listener. It can run only once per binding, and a second call throws
 * IllegalStateException.
 */
package com.zalviro.cloudapp.mvp.distribution2task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalviro.cloudapp.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner holds this object only to call unbind() when its
 * views should be released.
 */
public class ScrapBottleEntryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound until unbind() sets it to null, and that null is the marker
   * unbind() checks to reject a second call.
   */
  public ScrapBottleEntryActivity target;

  /**
   * Each field of this kind keeps one view that got a click listener. unbind() clears the
   * activity's own fields before it detaches the listeners, so it needs these separate references
   * to reach the views afterwards. Views without a listener get no such field.
   */
  public View viewLeftBreakTv;

  public View viewTitleRightIv;

  public View viewGasArchivesScanLabelIv;

  public View viewGasArchivesSearchTv;

  public View viewAirLeakageBottle;

  public View viewFillingStatus;

  public View viewOperateLinkStatus;

  public View viewCancelBtn;

  public View viewSubmitBtn;

  public View viewNormalBottle;

  public View viewRedCodeException;

  public View viewEmptyCode;

  public View viewBtnContinue;

  /**
   * source is the root searched for every id. Each lookup or cast that fails stops the constructor
   * with an exception whose message uses the description string passed to Utils. Lookups before
   * the failing one have already been written into the activity.
   */
  public ScrapBottleEntryActivity_ViewBinding(final ScrapBottleEntryActivity target,
      View source) {
    // Stored before any lookup so the binding always knows its activity, even while the fields are
    // still being filled.
    this.target = target;

    View view;
    // Views that need both a field and a click handler take two steps: findRequiredView, then
    // castView. That lets the same untyped view be kept for the listener. The description names
    // both the field and the method, so a missing id is reported against each.
    view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
    target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
    viewLeftBreakTv = view;
    // ButterKnife's DebouncingOnClickListener passes a click to doClick only while its shared
    // enabled flag is set, so rapid repeated taps across these views collapse into one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler calls the same method with the tapped view, so onViewClicked has to tell
        // the thirteen sources apart itself, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference here.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRight1Tv = Utils.findRequiredViewAsType(source, R.id.right1_tv, "field 'mRight1Tv'", TextView.class);
    target.mRight2Tv = Utils.findRequiredViewAsType(source, R.id.right2_tv, "field 'mRight2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    viewTitleRightIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleRight2Iv = Utils.findRequiredViewAsType(source, R.id.title_right2_iv, "field 'mTitleRight2Iv'", ImageView.class);
    // Stored as a plain View with no cast, so the layout may use any widget type for title_line.
    target.mTitleLine = Utils.findRequiredView(source, R.id.title_line, "field 'mTitleLine'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", RelativeLayout.class);
    // gas_archives_label_et and gas_archives_code_et are bound as EditText. The scan icon and
    // search text next to them only get click forwarding here, and no text watcher is attached.
    target.mGasArchivesLabelEt = Utils.findRequiredViewAsType(source, R.id.gas_archives_label_et, "field 'mGasArchivesLabelEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gas_archives_scan_label_iv, "field 'mGasArchivesScanLabelIv' and method 'onViewClicked'");
    target.mGasArchivesScanLabelIv = Utils.castView(view, R.id.gas_archives_scan_label_iv, "field 'mGasArchivesScanLabelIv'", ImageView.class);
    viewGasArchivesScanLabelIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGasArchivesCodeEt = Utils.findRequiredViewAsType(source, R.id.gas_archives_code_et, "field 'mGasArchivesCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gas_archives_search_tv, "field 'mGasArchivesSearchTv' and method 'onViewClicked'");
    target.mGasArchivesSearchTv = Utils.castView(view, R.id.gas_archives_search_tv, "field 'mGasArchivesSearchTv'", TextView.class);
    viewGasArchivesSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to mGasArchivesTerminateUseTime, each id is bound to a TextView field with no
    // listener. The binding only exposes the views, and filling their text is left to the
    // activity.
    target.mSearchResultTitleTv = Utils.findRequiredViewAsType(source, R.id.search_result_title_tv, "field 'mSearchResultTitleTv'", TextView.class);
    target.mGasArchivesAscriptionTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_ascription_tv, "field 'mGasArchivesAscriptionTv'", TextView.class);
    target.mGasArchivesEnterpriseNo = Utils.findRequiredViewAsType(source, R.id.gas_archives_enterprise_no, "field 'mGasArchivesEnterpriseNo'", TextView.class);
    target.mGasArchivesManufacturerTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_manufacturer_tv, "field 'mGasArchivesManufacturerTv'", TextView.class);
    target.mGasArchivesFactoryCodeTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_factory_code_tv, "field 'mGasArchivesFactoryCodeTv'", TextView.class);
    target.mGasArchivesDateOfManufactureTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_date_of_manufacture_tv, "field 'mGasArchivesDateOfManufactureTv'", TextView.class);
    target.mGasArchivesModelTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_model_tv, "field 'mGasArchivesModelTv'", TextView.class);
    target.mGasArchivesSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_specifications_tv, "field 'mGasArchivesSpecificationsTv'", TextView.class);
    target.mGasArchivesOwnership = Utils.findRequiredViewAsType(source, R.id.gas_archives_ownership, "field 'mGasArchivesOwnership'", TextView.class);
    target.mGasArchivesOwnershipManufacturerName = Utils.findRequiredViewAsType(source, R.id.gas_archives_ownership_manufacturer_name, "field 'mGasArchivesOwnershipManufacturerName'", TextView.class);
    target.mGasArchivesBeOverdueTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_be_overdue_tv, "field 'mGasArchivesBeOverdueTv'", TextView.class);
    target.mGasArchivesLastTimeTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_last_time_tv, "field 'mGasArchivesLastTimeTv'", TextView.class);
    target.mGasArchivesLastTestResult = Utils.findRequiredViewAsType(source, R.id.gas_archives_last_test_result, "field 'mGasArchivesLastTestResult'", TextView.class);
    target.mGasArchivesAnotherTimeTv = Utils.findRequiredViewAsType(source, R.id.gas_archives_another_time_tv, "field 'mGasArchivesAnotherTimeTv'", TextView.class);
    target.mGasArchivesTerminateUseTime = Utils.findRequiredViewAsType(source, R.id.gas_archives_terminate_use_time, "field 'mGasArchivesTerminateUseTime'", TextView.class);
    // gas_archives1 is bound as a LinearLayout. The same holds for gas_archives_empty and entryLl
    // at the end, so the layout must use that class, or a subclass, for each of those ids, or the
    // cast fails.
    target.mGasArchives1 = Utils.findRequiredViewAsType(source, R.id.gas_archives1, "field 'mGasArchives1'", LinearLayout.class);
    // The two radio buttons and their RadioGroup are bound as separate fields. No check-change
    // listener is attached here, so their state is not forwarded to the activity.
    target.mQualified = Utils.findRequiredViewAsType(source, R.id.qualified, "field 'mQualified'", RadioButton.class);
    target.mUnQualified = Utils.findRequiredViewAsType(source, R.id.un_qualified, "field 'mUnQualified'", RadioButton.class);
    target.mGasBottleRegisterBelong = Utils.findRequiredViewAsType(source, R.id.gas_bottle_register_belong, "field 'mGasBottleRegisterBelong'", RadioGroup.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mRemarkTv'", EditText.class);
    target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
    // The AirLeakageBottle, NormalBottle, redCodeException and emptyCode views are bound as
    // TextView, yet each forwards taps like a button does.
    view = Utils.findRequiredView(source, R.id.AirLeakageBottle, "field 'mAirLeakageBottle' and method 'onViewClicked'");
    target.mAirLeakageBottle = Utils.castView(view, R.id.AirLeakageBottle, "field 'mAirLeakageBottle'", TextView.class);
    viewAirLeakageBottle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bottleProblemImg is bound as a RecyclerView, unlike the three bottleProblemImg1 to 3 fields
    // bound later as ImageView. Swapping the widget type in the layout would make this cast fail.
    target.mBottleProblemImg = Utils.findRequiredViewAsType(source, R.id.bottleProblemImg, "field 'mBottleProblemImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fillingStatus, "field 'mFillingStatus' and method 'onViewClicked'");
    target.mFillingStatus = Utils.castView(view, R.id.fillingStatus, "field 'mFillingStatus'", TextView.class);
    viewFillingStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.operateLinkStatus, "field 'mOperateLinkStatus' and method 'onViewClicked'");
    target.mOperateLinkStatus = Utils.castView(view, R.id.operateLinkStatus, "field 'mOperateLinkStatus'", TextView.class);
    viewOperateLinkStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // cancel_btn and submit_btn must be Button or a subclass, and they reach the same
    // onViewClicked as every other clickable view in this binding.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onViewClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", Button.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NormalBottle, "field 'mNormalBottle' and method 'onViewClicked'");
    target.mNormalBottle = Utils.castView(view, R.id.NormalBottle, "field 'mNormalBottle'", TextView.class);
    viewNormalBottle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.redCodeException, "field 'mRedCodeException' and method 'onViewClicked'");
    target.mRedCodeException = Utils.castView(view, R.id.redCodeException, "field 'mRedCodeException'", TextView.class);
    viewRedCodeException = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emptyCode, "field 'mEmptyCode' and method 'onViewClicked'");
    target.mEmptyCode = Utils.castView(view, R.id.emptyCode, "field 'mEmptyCode'", TextView.class);
    viewEmptyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottleProblemImg1 = Utils.findRequiredViewAsType(source, R.id.bottleProblemImg1, "field 'mBottleProblemImg1'", ImageView.class);
    target.mBottleProblemImg2 = Utils.findRequiredViewAsType(source, R.id.bottleProblemImg2, "field 'mBottleProblemImg2'", ImageView.class);
    target.mBottleProblemImg3 = Utils.findRequiredViewAsType(source, R.id.bottleProblemImg3, "field 'mBottleProblemImg3'", ImageView.class);
    // btn_continue is the last view given a click listener, for thirteen in total, matching the
    // thirteen view fields declared above.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'onViewClicked'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", Button.class);
    viewBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two bindings are plain containers with no listener. They finish the field list that
    // unbind() clears in the same order.
    target.mGasArchivesEmpty = Utils.findRequiredViewAsType(source, R.id.gas_archives_empty, "field 'mGasArchivesEmpty'", LinearLayout.class);
    target.mEntryLl = Utils.findRequiredViewAsType(source, R.id.entryLl, "field 'mEntryLl'", LinearLayout.class);
  }

  /**
   * Copies target into a local and sets the field to null before it clears anything. Any later
   * call then finds null and throws, instead of clearing an activity twice.
   */
  @Override
  public void unbind() {
    ScrapBottleEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor wrote into the activity, including those without
    // listeners, so the activity no longer holds the view tree through these fields.
    target.mLeftBreakTv = null;
    target.mTitleTv = null;
    target.mRight1Tv = null;
    target.mRight2Tv = null;
    target.mTitleRightIv = null;
    target.mTitleRight2Iv = null;
    target.mTitleLine = null;
    target.mTitle = null;
    target.mGasArchivesLabelEt = null;
    target.mGasArchivesScanLabelIv = null;
    target.mGasArchivesCodeEt = null;
    target.mGasArchivesSearchTv = null;
    target.mSearchResultTitleTv = null;
    target.mGasArchivesAscriptionTv = null;
    target.mGasArchivesEnterpriseNo = null;
    target.mGasArchivesManufacturerTv = null;
    target.mGasArchivesFactoryCodeTv = null;
    target.mGasArchivesDateOfManufactureTv = null;
    target.mGasArchivesModelTv = null;
    target.mGasArchivesSpecificationsTv = null;
    target.mGasArchivesOwnership = null;
    target.mGasArchivesOwnershipManufacturerName = null;
    target.mGasArchivesBeOverdueTv = null;
    target.mGasArchivesLastTimeTv = null;
    target.mGasArchivesLastTestResult = null;
    target.mGasArchivesAnotherTimeTv = null;
    target.mGasArchivesTerminateUseTime = null;
    target.mGasArchives1 = null;
    target.mQualified = null;
    target.mUnQualified = null;
    target.mGasBottleRegisterBelong = null;
    target.mRemarkTv = null;
    target.mLlSubmit = null;
    target.mAirLeakageBottle = null;
    target.mBottleProblemImg = null;
    target.mFillingStatus = null;
    target.mOperateLinkStatus = null;
    target.mCancelBtn = null;
    target.mSubmitBtn = null;
    target.mNormalBottle = null;
    target.mRedCodeException = null;
    target.mEmptyCode = null;
    target.mBottleProblemImg1 = null;
    target.mBottleProblemImg2 = null;
    target.mBottleProblemImg3 = null;
    target.mBtnContinue = null;
    target.mGasArchivesEmpty = null;
    target.mEntryLl = null;

    // Detaching the listener matters because each anonymous listener captured the activity.
    // Without this, a tap after unbind() would still reach onViewClicked, and the view would keep
    // the activity reachable.
    viewLeftBreakTv.setOnClickListener(null);
    viewLeftBreakTv = null;
    viewTitleRightIv.setOnClickListener(null);
    viewTitleRightIv = null;
    viewGasArchivesScanLabelIv.setOnClickListener(null);
    viewGasArchivesScanLabelIv = null;
    viewGasArchivesSearchTv.setOnClickListener(null);
    viewGasArchivesSearchTv = null;
    viewAirLeakageBottle.setOnClickListener(null);
    viewAirLeakageBottle = null;
    viewFillingStatus.setOnClickListener(null);
    viewFillingStatus = null;
    viewOperateLinkStatus.setOnClickListener(null);
    viewOperateLinkStatus = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewNormalBottle.setOnClickListener(null);
    viewNormalBottle = null;
    viewRedCodeException.setOnClickListener(null);
    viewRedCodeException = null;
    viewEmptyCode.setOnClickListener(null);
    viewEmptyCode = null;
    // The last listener is removed and the last view reference cleared, so the binding holds
    // neither the activity nor any view after unbind() returns.
    viewBtnContinue.setOnClickListener(null);
    viewBtnContinue = null;
  }
}
