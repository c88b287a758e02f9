/*
 * Shows a horizontal list of options as tags where at most one can be chosen at a time, kept as an
 * index in selectedPosition. A click toggles that index and then calls the item click listener;
 * the adapter does not refresh itself, so the listener must call notifyDataSetChanged. On that
 * rebind, bindData compares each row with selectedPosition, writes the result into the bean's
 * check flag and styles the tag.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.CheckBean;

public class CheckSelectAdapter extends BaseRecyclerAdapter<CheckBean> {
    /**
     * -1 means no option is chosen; any other value is an adapter position.
     */
    public int selectedPosition = -1;

    public CheckSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckSelectViewHolder) {
            CheckSelectViewHolder viewHolder = (CheckSelectViewHolder) holder;
            // The check flag in the bean is rewritten by this bind, so it follows selectedPosition
            // and is not an input.
            viewHolder.bindData(position, data.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Clicking the chosen option clears it and clicking another one moves the
                        // choice: with 2 chosen, clicking 2 gives -1 and clicking 3 gives 3. The
                        // toggle only runs when a click listener is set.
                        if (selectedPosition == holder.getAdapterPosition()) {
                            selectedPosition = -1;
                        } else {
                            selectedPosition = holder.getAdapterPosition();
                        }

                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tv, parent, false);
        return new CheckSelectViewHolder(view, context, this);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class CheckSelectViewHolder extends BaseViewHolder<CheckBean> {

        public TextView titleView;

        public CheckSelectViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            titleView = itemView.findViewById(R.id.view_tv);
            // Padding and margins are given in raw pixels, not dp.
            titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_white_ellipse_select));
            titleView.setPadding(8, 2, 8, 2);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(titleView.getLayoutParams());
            layoutParams.setMargins(6, 0, 6, 0);
            titleView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindData(final int position, CheckBean bean) {
            titleView.setText(bean.getText());

            // Pressed, text color and selected state all follow the same comparison, so the chosen
            // tag is drawn white on the selected background.
            if (position == selectedPosition) {
                bean.setCheck(true);
                titleView.setPressed(true);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                bean.setCheck(false);
                titleView.setPressed(false);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.blue_29A1F8));
            }

            titleView.setSelected(bean.isCheck());
        }
    }
}
