/*
 * Shows a list of strings through ChooseListAdapter, with optional text search, and reports
 * choices through OnChooseListener. setItems keeps a master copy in items, while the adapter shows
 * either that list or a filtered subset. When search is enabled, positions in a filtered list are
 * translated back to master indexes with indexOfItem. Selection state lives in the adapter's
 * selected map, which both the tap handler and the confirm button read. Behavior depends on two
 * separately set flags: the dialog's multiSelect and the adapter's own isMultiSelect.
 */
package ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;

import app.cloud.client.base.ui.dialog.adapter.ChooseListAdapter;
import app.base.BaseRecyclerAdapter;
import app.core.common.dialog.BaseGravityDialog;
import app.res.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChooseDialog extends BaseGravityDialog {

    /**
     * The map is keyed by adapter position. The second argument is a master-list index or an
     * adapter position, depending on the path that made the call.
     */
    public interface OnChooseListener {
        void onItemSelected(Map<Integer, Boolean> selected, int currentSelected);
    }

    public ChooseListAdapter chooseAdapter;

    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public RecyclerView recyclerView;

    public OnChooseListener chooseListener;

    /**
     * Master copy of all items. filter and reset rebuild the adapter's list from it.
     */
    public List<String> items = new ArrayList<>();

    public Context context;
    /**
     * When true, confirm keeps the dialog open and item taps do not call the listener.
     */
    public boolean multiSelect = false;
    public EditText searchInput;
    public ImageView searchIcon;
    public boolean searchEnabled;

    public ChooseDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ChooseDialog(Context context, int theme) {
        super(context, 1.0f, Gravity.TOP, true);
        this.context = context;
        initView();
    }

    /**
     * The cancel view starts hidden and search starts disabled. Listeners are wired before
     * setSearchEnabled, which only changes visibility.
     */
    public final void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dlg_choose, null);
        titleView = (TextView) inflate.findViewById(R.id.dialogTitle);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        cancelView = (TextView) inflate.findViewById(R.id.tv_cancel);
        confirmView = (TextView) inflate.findViewById(R.id.tv_sure);
        setContentView(inflate);

        chooseAdapter = new ChooseListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(chooseAdapter);
        cancelView.setVisibility(View.GONE);


        searchInput = (EditText) inflate.findViewById(R.id.etSearch);
        searchIcon = (ImageView) inflate.findViewById(R.id.ivSearch);

        initListeners();
        setSearchEnabled(false);

        // Refilters after every edit, so the list narrows as the user types.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("ChooseDialog", "s= " + s.toString());
                filter(s.toString());
            }
        });
    }

    /**
     * Clears the search text, which already refilters through the watcher, then reloads the full
     * master list into the adapter.
     */
    public void reset() {
        searchInput.setText("");
        chooseAdapter.clear();
        chooseAdapter.setData(items);

    }

    /**
     * Keeps items that contain the text as a case-sensitive substring, so empty text keeps
     * everything. A toast appears when nothing matches.
     */
    public final void filter(String text) {
        List<String> filterList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            if (item.contains(text)) {
                filterList.add(item);
            }
        }
        chooseAdapter.clear();
        chooseAdapter.setData(filterList);
        if (filterList.size() <= 0) {
            Toast.makeText(context, "没有找到车牌号码", Toast.LENGTH_SHORT).show();
        }
    }

    public final void initListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Reads the adapter's selected map when confirm is tapped.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<Integer, Boolean> map = chooseAdapter.getSelectedMap();
                // In the adapter's single mode the listener gets the map with index 0. In multi
                // mode it is called only when the dialog's multiSelect is also true.
                if (!chooseAdapter.isMultiSelect()) {
                    if (chooseListener != null)
                        chooseListener.onItemSelected(map, 0);
                } else {
                    if (multiSelect) {
                        if (chooseListener != null) {
                            // With search on, the listener fires only when exactly one key is
                            // selected, and it receives that item's master index. With search off
                            // it gets index 0.
                            if (searchEnabled) {
                                Set<Integer> integers = map.keySet();
                                for (int i : integers) {
                                    //只有一项被选中时才回调
                                    if (integers.size() == 1) {
                                        chooseListener.onItemSelected(map, indexOfItem(chooseAdapter, i));
                                    }
                                }
                            } else {
                                chooseListener.onItemSelected(map, 0);
                            }
                        }
                    }
                }
                // Dismisses unless the dialog is in multi-select mode.
                if (!multiSelect) {
                    dismiss();
                }
            }
        });

        chooseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
                Map<Integer, Boolean> map = chooseAdapter.getSelectedMap();
                // When the adapter reports multi mode, a tap replaces the map with only that
                // position and redraws all rows. Otherwise the tap toggles that position and
                // redraws one row.
                if (chooseAdapter.isMultiSelect()) {
                    map.clear();
                    map.put(position, true);
                    if (chooseListener != null && !multiSelect) {
                        if (searchEnabled) {
                            chooseListener.onItemSelected(map, indexOfItem(adapter, position));
                        } else {
                            chooseListener.onItemSelected(map, position);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    if (map.containsKey(position)) {
                        map.remove(position);
                    } else {
                        map.put(position, true);
                    }
                    adapter.notifyItemChanged(position);
                }
            }
        });

        searchIcon.setOnClickListener(view -> {
            filter(searchInput.getText().toString().trim());
        });
    }

    /**
     * Reads the string shown at the adapter position and returns its first index in items, or -1
     * if it is absent. For example, with items [a,b,c] filtered to [c], position 0 gives 2.
     */
    public final int indexOfItem(BaseRecyclerAdapter adapter, int position) {
        for (int i = 0; i < items.size(); i++) {
            String current = (String) adapter.getData().get(position);
            if (items.get(i).equals(current)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The adapter receives the caller's list, while items keeps its own copy of the elements.
     */
    public void setItems(List<String> items) {
        chooseAdapter.setData(items);
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void setTitleText(String title) {
        setTitleWithSubtitle(title, "");
    }

    public void setTitleWithSubtitle(String title, String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            titleView.setText(String.valueOf(title));
        } else {
            // The subtitle is appended in grey through Html.fromHtml, so markup in either string
            // is interpreted.
            titleView.setText(Html.fromHtml(title + "<font color='#999999'>" + subTitle + "</font>"));
        }
    }

    /**
     * Enabling shows the cancel view and relabels confirm. Disabling leaves both as they were.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        if (multiSelect) {
            cancelView.setVisibility(View.VISIBLE);
            confirmView.setText("确定");
        }
    }

    /**
     * In cancel mode the single button reads "取消" and the cancel view is hidden.
     */
    public void setCancelMode(boolean cancelMode) {
        chooseAdapter.setCancelMode(cancelMode);
        if (cancelMode) {
            cancelView.setVisibility(View.GONE);
            confirmView.setText("取消");
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }
    }

    public void setChooseListener(OnChooseListener chooseLietener) {
        this.chooseListener = chooseLietener;
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
        if (searchEnabled) {
            searchInput.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            searchInput.setVisibility(View.GONE);
            searchIcon.setVisibility(View.GONE);
        }
    }

    public void setSelected(Map<Integer, Boolean> mapSelected) {
        chooseAdapter.setSelected(mapSelected);
    }

    public void clearSelection() {
        // Delegates to adapter.clear(), the same call that filter and reset make before setData.
        chooseAdapter.clear();
    }
}
