/*
 * A search dialog whose layout is built in code rather than inflated from a layout file.
 * keywordInput is only created in onCreateView, so it stays null until the dialog's view exists,
 * and the button handler reads it only after that.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.search.callback.SearchCallback;

/**
 * Search box shown as a dialog (show(fragmentManager, tag)): the typed keyword, trimmed, goes to the
 * SearchCallback and the dialog closes.
 */
public class OrderSearchHelper extends DialogFragment {

    public SearchCallback searchCallback;
    public EditText keywordInput;

    public static OrderSearchHelper newInstance() {
        return new OrderSearchHelper();
    }

    public void setSearchCallback(SearchCallback callback) {
        this.searchCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        keywordInput = new EditText(getContext());
        keywordInput.setHint("请输入搜索内容");
        keywordInput.setSingleLine(true);
        // Width 0 with weight 1 makes the input take all the row width that the button leaves.
        root.addView(keywordInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button searchButton = new Button(getContext());
        searchButton.setText("搜索");
        // The dialog dismisses even when no callback is set, so the click then only closes it; an
        // empty input is still sent as an empty keyword.
        searchButton.setOnClickListener(v -> {
            if (searchCallback != null) {
                searchCallback.onSearch(keywordInput.getText().toString().trim());
            }
            dismiss();
        });
        root.addView(searchButton);
        return root;
    }
}
