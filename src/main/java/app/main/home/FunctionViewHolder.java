/*
 * Binds one FunctionBean into a home grid cell: its icon, its name and an order-count badge. The
 * badge is only considered for function codes 9 and 1, and its number comes from
 * MainAdapter.getOrderCount when the owning adapter is a MainAdapter. A final
 * OrgSession.isOrgTypeSix check can hide the badge for any item.
 */
package app.main.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;

import app.base.OrgSession;
import app.bottle.adapter2.MainAdapter;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class FunctionViewHolder extends BaseViewHolder<FunctionBean> {
    public ImageView icon;
    public TextView nameText, countText;

    public FunctionViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void bindData(int position, FunctionBean item) {
        icon.setImageResource(item.getFunctionIcon());
        nameText.setText(item.getFunctionName());
        // Only codes 9 and 1 can carry a badge. Every other code hides it.
        if (9 == item.getFunctionCode() || 1 == item.getFunctionCode()) {
            countText.setVisibility(View.VISIBLE);
            // With any other adapter type, the badge stays visible with whatever text it already
            // had.
            if (adapter instanceof MainAdapter) {
                // The badge number comes from MainAdapter's getOrderCount, and 0 hides the
                // badge.
                int orderCount = ((MainAdapter) adapter).getOrderCount();
                if (orderCount == 0) {
                    countText.setVisibility(View.GONE);
                } else {
                    countText.setVisibility(View.VISIBLE);
                    // Caps the text at three characters. For example, 150 shows "99+" and 42 shows
                    // "42".
                    if (orderCount > 99) {
                        countText.setText("99+");
                    } else {
                        countText.setText(String.valueOf(orderCount));
                    }
                }
            }
        } else {
            countText.setVisibility(View.GONE);
        }
        // Checked last, so it overrides any visibility set above.
        if (OrgSession.isOrgTypeSix()) {
            countText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(View itemView) {
        icon = itemView.findViewById(R.id.main_gv_item_iv);
        nameText = itemView.findViewById(R.id.main_gv_item_tv);
        countText = itemView.findViewById(R.id.order_count);
    }
}
