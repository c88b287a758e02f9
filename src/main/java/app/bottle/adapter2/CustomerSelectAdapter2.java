/*
 * Lists shops with name, phone and address, and ticks the radio button only on the row whose
 * position equals selectedPosition. A tap does not change the selection itself; it reports the
 * position to the listener, and the tick moves only after setSelectedPosition is called and the
 * rows are rebound.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.statistics.model.ShopListBean;

import app.base.BaseRecyclerAdapter;
import app.main.view.IndexCallback;

/**
 * 门店选择列表 (单选)
 */
public class CustomerSelectAdapter2 extends BaseRecyclerAdapter<ShopListBean.DataBean.RowsBean> {

    /**
     * -1 means no row is selected, since no position matches it.
     */
    public int selectedPosition = -1;
    public IndexCallback selectionListener;

    public CustomerSelectAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_customer_select;
    }

    @Override
    public void bindItem(ViewHolder holder, ShopListBean.DataBean.RowsBean bean, int position) {
        ((TextView) holder.findView(R.id.customer_name_tv)).setText(bean.getOrgName());
        ((TextView) holder.findView(R.id.customer_phone_tv)).setText(bean.getPhone());
        ((TextView) holder.findView(R.id.customer_address_tv)).setText(bean.getAddress());
        RadioButton radioButton = holder.findView(R.id.is_check);
        radioButton.setChecked(selectedPosition == position);
        // The position is the one captured at bind time; with no listener set, the tap does
        // nothing.
        radioButton.setOnClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.onIndexChanged(position);
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectionListener(IndexCallback selectionListener) {
        this.selectionListener = selectionListener;
    }
}
