/*
 * Shows OptionItems in a white ListView inside a popup that drops down below an anchor view.
 * addItem appends to the list the ArrayAdapter reads and then refreshes it. Tapping a row passes
 * that item and its position to the listener, if one is set, and then closes the popup. Each row
 * displays the item's toString, which is its text.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.model.OptionItem;

/**
 * Drop-down list of OptionItems under an anchor view; choosing a row reports it and closes the popup.
 */
public class OptionPopup extends PopupWindow {

    /**
     * The adapter reads this same list, so any change made here needs notifyDataSetChanged before
     * it shows, as addItem does.
     */
    public final List<OptionItem> items = new ArrayList<>();
    public final ListView listView;
    public final ArrayAdapter<OptionItem> adapter;
    public OnItemSelectListener listener;

    public OptionPopup(Context context, int width, int height) {
        super(width, height);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemSelect(items.get(position), position);
            }
            // dismiss runs even with no listener set, so any tap on a row closes the popup.
            dismiss();
        });
        setContentView(listView);
        // Being focusable and outside-touchable, with a background set, lets a touch outside the
        // popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItem(OptionItem item) {
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public OptionItem getItem(int position) {
        return items.get(position);
    }

    public ListView getListView() {
        return listView;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnItemSelectListener {
        void onItemSelect(OptionItem item, int position);
    }
}
