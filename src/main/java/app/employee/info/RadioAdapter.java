/*
 * Shows a single-choice list of radio buttons for a user's organisations or organisation roles.
 * Rows come from view_radio_button, and RadioHolder sets each label from whichever bean type the
 * entry is. Only the row whose position equals selectedIndex is checked. A row click only reports
 * the position and entry to itemClickListener; nothing in this class changes selectedIndex, so the
 * caller must update it and refresh the rows for the check to move.
 */
package app.employee.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.entity.UserBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class RadioAdapter extends BaseRecyclerAdapter {
    /**
     * Position of the checked row; 0 checks the first row by default, and a value outside the list
     * checks none.
     */
    public int selectedIndex = 0;

    public RadioAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RadioHolder) {
            ((RadioHolder) holder).bindData(position, data.get(position));
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_radio_button, viewGroup, false);
        return new RadioHolder(view, context, this);
    }

    public class RadioHolder extends BaseViewHolder<Object> {
        public RadioButton radioButton;

        public RadioHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, Object o) {
            // Entries of any other type keep whatever text the recycled button last showed.
            if (o instanceof UserBean.DataBean.UserOrgsBean) {
                radioButton.setText(((UserBean.DataBean.UserOrgsBean) o).getOrgname());
            }

            if (o instanceof UserBean.DataBean.UserOrgsBean.OrgrolesBean) {
                radioButton.setText(((UserBean.DataBean.UserOrgsBean.OrgrolesBean) o).getRolename());
            }

            // The checked state is set on every bind, so a recycled button never carries over a
            // stale check.
            if (position == selectedIndex) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }

        @Override
        public void initViews(View view) {
            radioButton = view.findViewById(R.id.radio_btn);
        }
    }
}
