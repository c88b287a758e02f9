/*
 * Lists EntryBean items as label and content text pairs, each row inflated from item_two_textview
 * and bound through LabelContentHolder, whose initViews finds the two TextViews by id.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class LabelContentAdapter extends BaseRecyclerAdapter<EntryBean> {


    public LabelContentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_two_textview, parent, false);
        return new LabelContentHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the index and the item come from holder.getAdapterPosition() rather than the
        // position argument.
        if (holder instanceof LabelContentHolder) {
            ((LabelContentHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }


    public class LabelContentHolder extends BaseViewHolder<EntryBean> {

        public TextView labelTv;
        public TextView contentTv;

        public LabelContentHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, EntryBean bean) {
            // The bean's label and content are passed to setText as they are, with no null or
            // empty handling here.
            labelTv.setText(bean.getLabel());
            contentTv.setText(bean.getContent());
        }

        @Override
        public void initViews(View itemView) {
            labelTv = itemView.findViewById(R.id.label_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
        }
    }
}
