/*
 * Shows a plain list of strings, one TextView per row from view_textview. onBindViewHolder binds
 * the entry at the holder's adapter position. It also attaches a click listener that passes the
 * current position and string to itemClickListener.
 */
package app.employee.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class StringAdapter extends BaseRecyclerAdapter<String> {
    public StringAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StringHolder) {
            ((StringHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is re-read when clicked, and NO_POSITION (a row mid-removal)
                    // skips the callback so data.get is never called with -1.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_textview, viewGroup, false);
        return new StringHolder(view, context, this);
    }

    public class StringHolder extends BaseViewHolder<String> {
        public TextView textView;

        public StringHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, String s) {
            // A null entry shows an empty text view.
            textView.setText(s);
        }

        @Override
        public void initViews(View view) {
            textView = view.findViewById(R.id.text1);
        }
    }
}
