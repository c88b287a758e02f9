package com.zalviro.cloudapp.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One stage of a bottle's circulation (filling, transport, supply, delivery, handover, recovery):
 * a line joining it to the stage before, the stage name (blue when done, grey when not reached), its
 * time and two label/value lines.
 */
public class CirculationItemView extends LinearLayout {

    public final View topLine;
    public final TextView stateView, timeView, line1View, line2View;
    public String label1 = "", label2 = "";

    public CirculationItemView(Context context) {
        this(context, null);
    }

    public CirculationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        topLine = new View(context);
        topLine.setBackgroundColor(Color.parseColor("#DCDCDC"));
        addView(topLine, new LayoutParams((int) (2 * d), (int) (12 * d)));
        stateView = add(16);
        timeView = add(13);
        line1View = add(14);
        line2View = add(14);
    }

    private TextView add(int sp) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(sp);
        tv.setTextColor(Color.parseColor("#333333"));
        addView(tv);
        return tv;
    }

    public void setLabels(String label1, String label2) {
        this.label1 = label1;
        this.label2 = label2;
    }

    public void setValues(String value1, String value2) {
        line1View.setText(label1 + (value1 == null ? "" : value1));
        line2View.setText(label2 + (value2 == null ? "" : value2));
        line2View.setVisibility(label2.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    public void setState(String name, boolean finished) {
        stateView.setText(name);
        stateView.setTextColor(finished ? Color.parseColor("#2E9FFF") : Color.parseColor("#999999"));
    }

    /** The first stage has no stage before it: no joining line. */
    public void markFirstItem() {
        topLine.setVisibility(View.INVISIBLE);
    }

    /** The stage was not reached: only its name, in grey. */
    public void setNull(String name) {
        setState(name, false);
        timeView.setText("");
        line1View.setText("");
        line2View.setText("");
    }
}
