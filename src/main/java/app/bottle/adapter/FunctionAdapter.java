/*
 * Shows a list of FunctionBean entries, one GasFunctionHolder per row inflated from
 * item_my_function, and passes row taps to the shared item click listener with the row's position
 * and bean. getItemCount treats a null data list as empty, so nothing is bound until data is set.
 */
package app.bottle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;

import app.detection.holder.GasFunctionHolder;
import app.base.BaseRecyclerAdapter;

public class FunctionAdapter extends BaseRecyclerAdapter {

    public FunctionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GasFunctionHolder) {
            ((GasFunctionHolder) holder).bindData(position, (FunctionBean) data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so a
                    // row that moved after binding reports where it is now. NO_POSITION means the
                    // row is being removed or is not laid out yet, and the tap is dropped.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), (FunctionBean) data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_my_function, parent, false);
        RecyclerView.ViewHolder holder = new GasFunctionHolder(view, context, this);
        return holder;
    }
}
