/*
 * Shows temperature levels as a single-choice list. One position index marks the choice, and -1
 * means nothing is picked. A tap stores the row's position and rebinds every row, so only that row
 * shows as selected.
 */
package app.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoEnumBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class TemperatureAdapter extends BaseRecyclerAdapter<CyneNoEnumBean.DataBean.TemperatureLevelBean> {

    /**
     * Holds the adapter position of the chosen level, or -1 before the first tap. It is not reset
     * when data changes.
     */
    public int selectedPosition = -1;

    public TemperatureAdapter(Context context) {
        super(context);
    }


    /**
     * Callers get -1 until a level is tapped.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TemperatureHolder) {
            ((TemperatureHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemperatureHolder(LayoutInflater.from(context).inflate(R.layout.item_temperature, parent, false), context, this);
    }

    public class TemperatureHolder extends BaseViewHolder<CyneNoEnumBean.DataBean.TemperatureLevelBean> {

        public TextView temperatureView;

        public TemperatureHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, CyneNoEnumBean.DataBean.TemperatureLevelBean temperature) {
            temperatureView.setText(temperature.getName());
            // Selection is by position, so the highlight follows the index, not the bean.
            if (position == selectedPosition) {
                temperatureView.setSelected(true);
            } else {
                temperatureView.setSelected(false);
            }
            temperatureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is stored. The full rebind then clears
                    // the highlight on the previously chosen row.
                    selectedPosition = position;
                    TemperatureAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void initViews(View view) {
            temperatureView = view.findViewById(R.id.temperature);
        }
    }
}
