/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): date wheels
 * (framework DatePicker, limited to the range) and, when the type asks for hours or minutes, a
 * TimePicker; submit hands the chosen Date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    public final OnTimeSelectListener listener;
    public final DatePicker datePicker;
    public TimePicker timePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, String submitText,
                          String cancelText, boolean[] type, Calendar date, Calendar start, Calendar end) {
        super(context, title, submitText, cancelText);
        this.listener = listener;
        Calendar c = date == null ? Calendar.getInstance() : date;
        datePicker = new DatePicker(context);
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        wheels.addView(datePicker);
        // Only type[3] and type[4] are read: the date wheels always show year, month and day, and
        // there is no seconds wheel, so seconds are always 0, whereas the library shows exactly
        // the columns whose flags are true.
        if (type != null && type.length > 4 && (type[3] || type[4])) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            wheels.addView(timePicker);
        }
    }

    @Override
    public void returnData(View submit) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker == null ? 0 : timePicker.getHour(), timePicker == null ? 0 : timePicker.getMinute());
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), submit);
        }
    }
}
