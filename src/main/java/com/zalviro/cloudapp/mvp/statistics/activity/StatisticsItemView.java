/*
 * A labelled row that inflates view_statistics_item with a start icon, a start label and an end
 * label, adds it as its child, and applies settingView XML attributes to those parts. Only
 * attributes present in the layout are applied, and absent ones leave the inflated defaults.
 * setEndTvName lets callers replace the end label text later, as WorkerClInfoCountActivity does
 * with its counts.
 */
package com.zalviro.cloudapp.mvp.statistics.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import app.util.ScreenUtil;

/**
 * 点位统计
 */
public class StatisticsItemView extends FrameLayout {

  /**
   * Assigned in initView before applyAttributes runs, which needs them set.
   */
  public ImageView startIconIv;
  public TextView startTvName;
  public TextView endTvName;

  /**
   * This is the only constructor, taking the attributes given when the view comes from XML.
   */
  public StatisticsItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public final void initView(Context context, AttributeSet attrs) {
    LayoutInflater.from(context);
    // Inflated without a parent and attached with addView only after the attributes are applied.
    View view = View.inflate(context, R.layout.view_statistics_item, null);
    startIconIv = view.findViewById(R.id.start_icon_iv);
    startTvName = view.findViewById(R.id.start_tv_name);
    ImageView toDetailsIv = view.findViewById(R.id.to_details);
    endTvName = view.findViewById(R.id.end_tv_name);

    // With no attrs the TypedArray step is skipped; when present, the array is recycled after use.
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.settingView);
      applyAttributes(a);
      a.recycle();
    }

    addView(view);

  }


  public final void applyAttributes(TypedArray a) {
    /** 左侧图标 */
    if (a.hasValue(R.styleable.settingView_startIcon)) {
      Drawable startIcon = a.getDrawable(R.styleable.settingView_startIcon);
      // A startIcon attribute that resolves to no drawable hides the icon instead of keeping the
      // default.
      if (startIcon != null) {
        startIconIv.setImageDrawable(startIcon);
      } else {
        startIconIv.setVisibility(View.GONE);
      }
    }
    /** 左侧文字颜色 */
    if (a.hasValue(R.styleable.settingView_startTvNameColor)) {
      ColorStateList startTvNameColor = a
          .getColorStateList(R.styleable.settingView_startTvNameColor);
      if (startTvNameColor != null) {
        startTvName.setTextColor(startTvNameColor);
      }
    }
    /** 左侧文字大小 */
    if (a.hasValue(R.styleable.settingView_startTvNameSize)) {
      // Falls back to 14dp converted to pixels, and the size is then set on the label's Paint
      // directly, in pixels.
      int startTvNameSize = a
          .getDimensionPixelSize(R.styleable.settingView_startTvNameSize, ScreenUtil.dp2px(getContext(), 14));
      TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_PX,
          startTvNameSize,
          getResources().getDisplayMetrics()
      );
      startTvName.getPaint().setTextSize(startTvNameSize);
    }
    /** 左侧文字 */
    if (a.hasValue(R.styleable.settingView_startTvNameText)) {
      String startTvNameText = a.getString(R.styleable.settingView_startTvNameText);
      startTvName.setText(startTvNameText);
    }

    /** 右侧文字颜色 */
    if (a.hasValue(R.styleable.settingView_endTvNameColor)) {
      ColorStateList endTvNameColor = a
          .getColorStateList(R.styleable.settingView_endTvNameColor);
      if (endTvNameColor != null) {
        endTvName.setTextColor(endTvNameColor);
      }
    }
    /** 右侧文字大小 */
    if (a.hasValue(R.styleable.settingView_endTvNameSize)) {
      // The fallback here is 14 raw pixels, unlike the 14dp fallback for the start label.
      int endTvNameSize = a
          .getDimensionPixelSize(R.styleable.settingView_endTvNameSize, 14);
      // COMPLEX_UNIT_PX returns the value unchanged, and setTextSize is told it is in pixels.
      float circleTxtSize = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_PX,
          endTvNameSize,
          getResources().getDisplayMetrics()
      );
      endTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, circleTxtSize);
    }
    /** 右侧文字 */
    if (a.hasValue(R.styleable.settingView_endTvNameText)) {
      String endTvNameText = a.getString(R.styleable.settingView_endTvNameText);
      endTvName.setText(endTvNameText);
    }

  }

  /**
   * Works only after initView has set endTvName, which the constructor ensures.
   */
  public void setEndTvName(String words) {
    endTvName.setText(words);
  }
}
