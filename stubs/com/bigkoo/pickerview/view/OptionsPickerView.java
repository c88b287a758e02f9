/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): up to three linked
 * wheels (framework NumberPickers); the second and third lists are indexed by the choices before.
 * Items show IPickerViewData.getPickerViewText(), else toString().
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public final OnOptionsSelectListener listener;
    public List<T> options1;
    public List<List<T>> options2;
    public List<List<List<T>>> options3;
    public final NumberPicker[] pickers = new NumberPicker[3];
    public int[] selected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String submitText,
                             String cancelText, int[] selectOptions) {
        super(context, title, submitText, cancelText);
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            final int level = i;
            pickers[i] = new NumberPicker(context);
            // NumberPicker calls this for each value passed while scrolling, so the later wheels
            // refresh mid-scroll; the library's wheels report a selection only once the scroll
            // settles.
            pickers[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                selected[level] = newVal;
                refresh(level + 1);
            });
            wheels.addView(pickers[i]);
        }
        if (selectOptions != null) {
            System.arraycopy(selectOptions, 0, selected, 0, Math.min(3, selectOptions.length));
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh(0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected = new int[]{option1, option2, option3};
        refresh(0);
    }

    List<?> level(int level) {
        if (level == 0) return options1;
        if (level == 1) return options2 == null || options2.size() <= selected[0] ? null : options2.get(selected[0]);
        if (options3 == null || options3.size() <= selected[0]) return null;
        List<List<T>> l = options3.get(selected[0]);
        return l == null || l.size() <= selected[1] ? null : l.get(selected[1]);
    }

    void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = level(i);
            NumberPicker p = pickers[i];
            p.setDisplayedValues(null);
            if (items == null || items.isEmpty()) {
                p.setVisibility(View.GONE);
                selected[i] = 0;
                continue;
            }
            String[] texts = new String[items.size()];
            for (int k = 0; k < texts.length; k++) {
                Object o = items.get(k);
                texts[k] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
            }
            p.setMinValue(0);
            p.setMaxValue(texts.length - 1);
            p.setDisplayedValues(texts);
            selected[i] = Math.max(0, Math.min(selected[i], texts.length - 1));
            p.setValue(selected[i]);
            p.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnData(View submit) {
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], submit);
        }
    }
}
