/*
 * Shows store bottle entries in a RecyclerView, optionally followed by one extra row for adding a
 * store. getItemCount counts that row while showAddItem is true. onBindViewHolder passes a null
 * item for any position past the data, and the holder's bindData uses that null to choose the add
 * block over the store details. Each store row shows the shop name, a colored sign status and a
 * summary of bottle specs with their counts. showAddItem also decides whether the last store row
 * hides its divider.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import java.util.List;

public class StoreBottleDetailsAdapter extends BaseRecyclerAdapter {

    /**
     * Read by both getItemCount and the holder's bindData. setShowAddItem only stores the flag and
     * does not notify the adapter, so rows change when they are next counted and bound.
     */
    public boolean showAddItem = true;

    public StoreBottleDetailsAdapter(Context activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // The extra row has no entry in data. For example, 3 stores give 4 rows, and the
        // fourth row binds with a null item.
        if (showAddItem) {
            return data.size() + 1;
        }

        return data.size();
    }

    public void setShowAddItem(boolean showAddItem) {
        this.showAddItem = showAddItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any position past the end of data passes a null item, and bindData treats null as
        // the add row.
        if (viewHolder instanceof TransportationOrderDetailsHolder) {
            ((TransportationOrderDetailsHolder) viewHolder).bindData(viewHolder.getAdapterPosition(), position >= data.size() ? null : (EscortParameter.StoreBottle)data.get(viewHolder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout and holder, and viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_bottle, viewGroup, false);
        return new TransportationOrderDetailsHolder(view, context, this);
    }

    /**
     * Declared as an inner class so bindData can read the adapter's data and showAddItem.
     */
    public class TransportationOrderDetailsHolder extends BaseViewHolder<EscortParameter.StoreBottle> {
        @BindView(R.id.store_name)
        public TextView mStoreName;
        @BindView(R.id.storeBottleStatus)
        public TextView mStoreBottleStatus;
        @BindView(R.id.store_icon)
        public ImageView mStoreIcon;
        @BindView(R.id.bottle_count)
        public TextView mBottleCount;
        @BindView(R.id.to_more)
        public ImageView mToMore;
        @BindView(R.id.add_store_ll)
        public LinearLayout mAddStoreLl;
        @BindView(R.id.store_bottle_info)
        public RelativeLayout mStoreBottleInfo;
        @BindView(R.id.line)
        public View mLine;

        public TransportationOrderDetailsHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
            // Fills the @BindView fields from itemView. They must be set before bindData touches
            // any view.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, EscortParameter.StoreBottle item) {
            if (item == null) {
                // A null item hides the divider and the details block and shows the add block.
                setShowInfo(View.GONE, View.VISIBLE, R.id.add_store_ll);
            } else {
                setShowInfo(View.VISIBLE, View.GONE, R.id.store_bottle_info);

                // Sign status 0 gets the orange pending label. Any other value gets the blue
                // received label.
                if (item.getSignStatus() == 0) {
                    mStoreBottleStatus.setText("待接收");
                    mStoreBottleStatus.setTextColor(ContextCompat.getColor(context, R.color.orange_FF5000));
                } else {
                    mStoreBottleStatus.setText("已接收");
                    mStoreBottleStatus.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
                }

                // String.valueOf turns a null shop name into the text "null" instead of throwing.
                mStoreName.setText(String.valueOf(item.getShopName()));
                List<EscortParameter.Bottle> list = item.getBots();

                if (list != null && list.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int x = 0; x < list.size(); x++) {
                        EscortParameter.Bottle bottle = list.get(x);
                        // Bottles with a zero count are skipped. For example, spec A with 2 and
                        // spec B with 0 produce one segment for A, followed by a separator.
                        if (bottle.getBotNum() != 0){
                            stringBuilder.append(bottle.getSpec()).append(" x ").append(bottle.getBotNum()).append("瓶").append("\u3001");
                        }
                    }
                    // If every bottle had a zero count, the builder is still empty, so the text is
                    // cleared instead of trimmed.
                    if (TextUtils.isEmpty(stringBuilder)) {
                        mBottleCount.setText("");
                    } else {
                        // Dropping the last character removes the separator appended after the
                        // final segment.
                        mBottleCount.setText(String.valueOf(
                                stringBuilder.substring(0, stringBuilder.length() - 1).toString()));
                    }

                } else {
                    mBottleCount.setText("");
                }

                mStoreName.setText(String.valueOf(item.getShopName()));
            }

            // Only when the add row is hidden does the last store row hide its divider. When the
            // add row is shown, the divider keeps the visibility setShowInfo gave it.
            if (!showAddItem) {
                if (position == StoreBottleDetailsAdapter.this.data.size() - 1) {
                    mLine.setVisibility(View.GONE);//最后清除条目
                } else {
                    mLine.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * visible is applied to the divider and the details block, and gone to the add block. The
         * two callers pass these values swapped, so exactly one block is shown. addClick receives
         * the id of the block being shown.
         */
        public final void setShowInfo(int visible, int gone, int id) {
            mLine.setVisibility(visible);
            mAddStoreLl.setVisibility(gone);
            mStoreBottleInfo.setVisibility(visible);
            addClick(id);
        }

        /**
         * The body is empty, so a click handled through this method has no effect.
         */
        public void onItemViewClick(View view) {

        }
    }
}
