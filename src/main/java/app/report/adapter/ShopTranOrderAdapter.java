/*
 * Lists a shop's transport orders and shows one empty-state row when there are none. With empty
 * data, getItemCount reports 1 and getItemViewType returns the item_empty layout id; otherwise
 * every row gets type 4. OrderViewHolderFactory builds the holder for each type. onBindViewHolder
 * either fills a StoreReceptionViewHolder with the sign status, batch code, vehicle, signed and
 * total bottle counts, driver, escort and delivery time, or sets the message and icon of an
 * EmptyViewHolder.
 */
package app.report.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.ShopTranOrderBean;

import app.orders.adapter.EmptyViewHolder;
import app.orders.adapter.OrderViewHolderFactory;
import app.orders.adapter.StoreReceptionViewHolder;
import app.base.BaseRecyclerAdapter;
import androidx.core.content.ContextCompat;

public class ShopTranOrderAdapter extends BaseRecyclerAdapter<ShopTranOrderBean.DataBean.RowsBean>{

    public ShopTranOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Reporting one item for empty data is what makes the single empty row appear; otherwise
        // the count comes from the base class.
        if (data.size() == 0) {
            return 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() == 0) {
            return R.layout.item_empty;
        } else {
            return 4;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory maps the view type to a holder class.
        if (viewType == R.layout.item_empty) {
            return OrderViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);
        }
        return OrderViewHolderFactory.INSTANCE.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StoreReceptionViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the position captured when this bind ran, not the holder's
                    // adapter position at the time of the click.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, data.get(position));
                    }
                }
            });
            ShopTranOrderBean.DataBean.RowsBean bean=(ShopTranOrderBean.DataBean.RowsBean)data.get(position);
            // A status of 0 shows 待签收 in orange; any other value shows 已签收 in blue.
            if (bean.getSsignstatus() == 0) {
                ((StoreReceptionViewHolder)holder).getTvEscortState().setText("待签收");
                ((StoreReceptionViewHolder)holder).getTvEscortState().setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
            } else {
                ((StoreReceptionViewHolder)holder).getTvEscortState().setText("已签收");
                ((StoreReceptionViewHolder)holder).getTvEscortState().setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            }
            ((StoreReceptionViewHolder)holder).getTvTranOrderCode().setText(String.valueOf("批次号:"+bean.getTranordercode()));
            ((StoreReceptionViewHolder)holder).getTvVehicleNo().setText(String.valueOf(bean.getVehicleno()));
            ((StoreReceptionViewHolder)holder).getTvBottleCount().setText(Html.fromHtml( "<font color='#59CF42'>"+bean.getSingbotnum()+"</font>/"+bean.getBotnum()));
            ((StoreReceptionViewHolder)holder).getTvDriverName().setText(String.valueOf(bean.getDrivername()));
            ((StoreReceptionViewHolder)holder).getTvEscortName().setText(String.valueOf(bean.getEscortname() == null ? "" : bean.getEscortname()));
            ((StoreReceptionViewHolder)holder).getTvDeliveryTime().setText(String.valueOf(bean.getDeliverytime()));

            // When the escort name is null or empty, the escort label is hidden with INVISIBLE,
            // which keeps its space. The name field itself shows an empty string for null.
            if (TextUtils.isEmpty(bean.getEscortname())) {
                ((StoreReceptionViewHolder)holder).getTvEscortText().setVisibility(View.INVISIBLE);
            } else {
                ((StoreReceptionViewHolder)holder).getTvEscortText().setVisibility(View.VISIBLE);
            }
        }

        // The empty row gets its message and icon on every bind.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder)holder).getTvMessage().setText("暂无押运订单");
            ((EmptyViewHolder)holder).getIvIcon().setImageResource(R.mipmap.ic_empty_tran_order);
        }
    }
}
