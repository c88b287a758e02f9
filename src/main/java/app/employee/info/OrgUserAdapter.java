/*
 * Lists saved OrgUserTable users in item_login_pop1 rows, reusing LoginUserHolder to show each
 * name and handle deletion. Each bound row gets a click listener that reports the user at that row
 * to itemClickListener.
 */
package app.employee.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.OrgUserTable;

import app.base.BaseRecyclerAdapter;
import app.ui.login.holder.LoginUserHolder;

public class OrgUserAdapter extends BaseRecyclerAdapter<OrgUserTable> {
    public OrgUserAdapter(Context context) {
        super(context);
    }

    // Shows at most five saved users.
    @Override
    public int getItemCount() {
        // For example, eight saved users give a count of 5 and a null list gives 0, so entries
        // past the fifth are never bound.
        return data == null ? 0 : data.size() <= 5 ? data.size() : 5;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The entry is fetched by the holder's adapter position rather than the position argument,
        // the same lookup the click listener repeats later.
        if (holder instanceof LoginUserHolder) {
            ((LoginUserHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time; NO_POSITION means the row is being
                    // removed or laid out, so the click is dropped rather than indexing data with
                    // -1.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.zalviro.cloudapp.R.layout.item_login_pop1, viewGroup, false);
        return new LoginUserHolder(view, context, this);
    }
}
