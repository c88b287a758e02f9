/*
 * Shows label rows in a RecyclerView using two layouts: the first row is a gas cylinder label
 * card, and every later row is a production info card. getItemViewType picks the type by position
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then passes the row, cast
 * to RowsBean, to the holder.
 */
package app.label.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.pelribex.holder.GasCylinderLabelHolder;
import app.pelribex.holder.ProductionInfoHolder;
import app.base.BaseRecyclerAdapter;

public class LabelInfoAdapter extends BaseRecyclerAdapter {


    public LabelInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Null data and empty data both yield 0, so the list stays empty until setData supplies
        // rows.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class, not view type. Every element in data must be a RowsBean, or
        // the cast throws ClassCastException.
        if (holder instanceof GasCylinderLabelHolder) {
            GasCylinderLabelHolder sampleViewHolder =((GasCylinderLabelHolder) holder);
            sampleViewHolder.bindData(position, (PelriBexInfoBean.DataBean.RowsBean) data.get(position));
        } else if (holder instanceof ProductionInfoHolder) {
            ProductionInfoHolder footerViewHolder = ((ProductionInfoHolder) holder);
            footerViewHolder.bindData(position, (PelriBexInfoBean.DataBean.RowsBean) data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 11 and 12 produce a holder, and getItemViewType returns no other value.
        if (viewType == 12) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_gas_cylinder_info, parent, false);
            return new GasCylinderLabelHolder(itemView,context,this);
        } else if (viewType == 11) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_production_info, parent, false);
            return new ProductionInfoHolder(itemView,context,this);
        }
        return null;

    }

    @Override
    public int getItemViewType(int position) {
        // For example, a two-item list gives type 12 at position 0 and type 11 at position 1.
        if (position == 0) {
            return 12;
        }
        return 11;
    }

}
