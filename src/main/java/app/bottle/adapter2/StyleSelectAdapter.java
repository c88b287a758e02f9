/*
 * Shows one row per style group: a title and a nested horizontal list of options served by a new
 * CheckSelectAdapter. When an option is clicked, that inner adapter has already toggled its
 * selectedPosition, and this adapter records the choice in titleToCodeMap under the group title or
 * removes it when cleared. The map therefore holds at most one code per title and is read through
 * getSelectionMap and getSelectionCount. Every change also posts an event on RxBus.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.RxBus;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.CheckBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StyleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleSelectAdapter extends BaseRecyclerAdapter<StyleBean> {

    /**
     * Maps a group title to its chosen option code; the 5 is only an initial capacity.
     */
    public Map<String, String> titleToCodeMap = new HashMap<String, String>(5);

    public StyleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StyleViewHolder) {
            StyleViewHolder viewHolder = (StyleViewHolder) holder;
            viewHolder.bindData(position, data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_style_select, parent, false);
        return new StyleViewHolder(view, context, this);
    }

    /**
     * Returns the live map, not a copy, so later clicks show in it.
     */
    public Map<String, String> getSelectionMap() {
        return titleToCodeMap;
    }

    public int getSelectionCount() {
        return titleToCodeMap.size();
    }

    public class StyleViewHolder extends BaseViewHolder<StyleBean> {

        public TextView titleView;
        public RecyclerView optionsView;

        public StyleViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            titleView = itemView.findViewById(R.id.style_title_tv);
            optionsView = itemView.findViewById(R.id.style_contain_rv);
        }

        @Override
        public void bindData(int position, StyleBean bean) {
            titleView.setText(bean.getStyleTitle());

            // A new layout manager and inner adapter are created on every bind, so the inner
            // selection starts at -1 each time a row is bound.
            optionsView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
            CheckSelectAdapter adapter = new CheckSelectAdapter(context);
            optionsView.setAdapter(adapter);

            List<CheckBean> benList = bean.getBenList();
            adapter.setData(benList);

            adapter.setOnItemClickListener((index, item) -> {
                //点击title配置到map里
                if (adapter.getSelectedPosition() == -1) {
                    // The inner adapter set -1 before this callback, meaning the option was
                    // cleared, so the group's entry is removed by its trimmed title.
                    titleToCodeMap.remove(titleView.getText().toString().trim());
                } else {
                    // Otherwise the clicked option's code replaces any earlier one for this title,
                    // keeping one code per group.
                    titleToCodeMap.put(titleView.getText().toString().trim(), benList.get(index).getCode());
                }

                // The inner adapter does not refresh itself, so this redraws its tags with the new
                // selection.
                adapter.notifyDataSetChanged();
                // Posts an event with the "SearchCustomerBean" tag and an empty payload after each
                // change to the map.
                RxBus.getInstance().post("SearchCustomerBean", "");
            });
        }
    }
}
