/*
 * Shows a menu of title cards, one item_supervise_menu view for each string. The first card gets
 * one background image and every later card gets another. A click reports the adapter position
 * with an empty string instead of the title, so the listener has to tell entries apart by index.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import androidx.core.content.ContextCompat;

public class SuperviseMenuAdapter extends BaseRecyclerAdapter<String> {

    public SuperviseMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_supervise_menu, parent, false);
        return new MenuViewHolder(view,context,this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MenuViewHolder) {
            ((MenuViewHolder)holder).bindData(holder.getAdapterPosition(),data.get(holder.getAdapterPosition()));
            // The position is read when the click happens; the item passed along is always "", not
            // the title.
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(),"");
                }
            });
        }
    }

    /**
     * bindData writes to the views that initViews found, so initViews has to have run first.
     */
    public class MenuViewHolder extends BaseViewHolder<String> {
        public TextView titleTv;
        public ImageView bgImage;

        public MenuViewHolder(View itemView, Context context, BaseRecyclerAdapter mAdapter) {
            super(itemView, context, mAdapter);
        }

        @Override
        public void initViews(View view) {
            bgImage=view.findViewById(R.id.bg_iv);
            titleTv=view.findViewById(R.id.title_name_tv);
            TextView clickShowDetailsTv=view.findViewById(R.id.click_show_details_tv);
        }

        @Override
        public void bindData(int position, String value) {
            titleTv.setText(value);
            // The background depends only on the index: index 0 gets bg_zyjg and every other index
            // gets bg_czgl. Reordering the titles therefore changes which card gets which image.
            if (position == 0) {
                bgImage.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.bg_zyjg));
            }else {
                bgImage.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.bg_czgl));
            }
        }
    }
}
