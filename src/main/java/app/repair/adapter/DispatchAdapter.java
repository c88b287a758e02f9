/*
 * Binds repair-order rows: every position reports view type 5 to the shared view-holder factory,
 * and binding a RepairOrderViewHolder wires its cancel, dispatch and view buttons to show toasts.
 */
package app.repair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.orders.adapter.OrderViewHolderFactory;
import app.orders.adapter.RepairOrderViewHolder;
import app.base.BaseRecyclerAdapter;

public class DispatchAdapter extends BaseRecyclerAdapter {
    public DispatchAdapter(Context context) {
        super(context);
    }

    /**
     * Returning 5 for every position makes the factory create the same kind of holder for all
     * rows.
     */
    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left unbound. Each button only shows a toast with its label:
        // 取消 (cancel), 分派 (dispatch) or 查看 (view).
        if (holder instanceof RepairOrderViewHolder) {
            ((RepairOrderViewHolder) holder).getBtnCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("取消");
                }
            });
            ((RepairOrderViewHolder) holder).getBtnDispatch().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("分派");
                }
            });
            ((RepairOrderViewHolder) holder).getBtnView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("查看");
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OrderViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);

    }
}
