/*
 * Lists Baidu map PoiInfo results as selectable rows with a single highlighted selection.
 * selectedPosition is shared between the click listener, which updates it, and bindData, which
 * colors the matching row blue and marks its icon selected. A full notifyDataSetChanged after each
 * click rebinds every row so the old highlight is cleared, and loading new data resets the
 * selection to the first row.
 */
package settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseRecyclerAdapter<PoiInfo> {


    /**
     * Index of the highlighted row; it starts at 0 so the first result is preselected, and it is
     * not range-checked against the data.
     */
    public int selectedPosition = 0;


    public LocationAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<PoiInfo> data) {
        super.setData(data);
        // A new result list always starts with its first item selected, even when the old index is
        // larger than the new list.
        selectedPosition = 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection only changes when an item click listener is set; without one, a
                    // tap does nothing, not even the highlight.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        selectedPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));

                        // Rebinding every row is what removes the highlight from the previously
                        // selected row, since only its index is remembered, not its holder.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_location_info, parent, false);
        return new LocationViewHolder(view, context, this);
    }

    public class LocationViewHolder extends BaseViewHolder<PoiInfo> {

        public TextView nameView;
        public TextView addressView;
        public TextView addressNameView;
        public ImageView selectIcon;

        public LocationViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, PoiInfo bean) {
            nameView.setText(bean.name);
            addressNameView.setText(bean.address);
            addressView.setText(bean.address);

            // A POI with no name shows its address in the single addressNameView; a named one
            // shows the name and the address on two separate lines.
            if (bean.name == null) {
                nameView.setVisibility(View.GONE);
                addressView.setVisibility(View.GONE);

                addressNameView.setVisibility(View.VISIBLE);

            } else {

                nameView.setVisibility(View.VISIBLE);
                addressView.setVisibility(View.VISIBLE);

                addressNameView.setVisibility(View.GONE);

            }

            // position is the adapter position passed in from onBindViewHolder, so it is
            // comparable with the index stored on click; after a tap on row 3, selectedPosition is
            // 3 and only row 3 is drawn in blue.
            if (position == selectedPosition) {
                //选中状态
                nameView.setTextColor(ContextCompat.getColor(context, R.color.blue_25A7EB));
                addressNameView.setTextColor(ContextCompat.getColor(context, R.color.blue_25A7EB));
                selectIcon.setSelected(true);
            } else {
                nameView.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));
                addressNameView.setTextColor(ContextCompat.getColor(context, R.color.text_33_color));

                selectIcon.setSelected(false);
            }


        }

        @Override
        public void initViews(View itemView) {
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            addressView = (TextView) itemView.findViewById(R.id.address_tv);
            addressNameView = (TextView) itemView.findViewById(R.id.address_name_tv);
            selectIcon = (ImageView) itemView.findViewById(R.id.is_select_iv);
        }
    }


}
