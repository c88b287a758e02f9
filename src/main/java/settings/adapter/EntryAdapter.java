/*
 * Shows EntryBean rows either as label/text pairs or as a label with an image area, picking the
 * layout from each entry's type. getItemViewType maps type 0 to view type 0x0A and type 1 to 0x0B,
 * onCreateViewHolder inflates item_entry or item_entry_img for those codes, and onBindViewHolder
 * passes the entry at the holder's position to whichever holder it receives.
 */
package settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtil;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class EntryAdapter extends BaseRecyclerAdapter<EntryBean> {


    public EntryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        EntryBean entry = this.data.get(position);
        // For example, an entry with type 1 yields 0x0B and is later built as an
        // ImageEntryViewHolder; types other than 0 and 1 defer to the base adapter's view type.
        switch (entry.getType()) {
            case 1:
                return 0x0B;
            case 0:
                return 0x0A;

            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two instanceof checks are independent, but a holder matches at most one of them
        // because the two holder classes are unrelated siblings.
        if (holder instanceof EntryViewHolder) {
            ((EntryViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
        if (holder instanceof ImageEntryViewHolder) {
            ((ImageEntryViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only view types 0x0A and 0x0B produce a holder; for any other type this method returns
        // null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0x0A:
                View view = inflater.inflate(R.layout.item_entry, parent, false);
                holder = new EntryViewHolder(view, context, this);
                break;
            case 0x0B:
                View imageEntryView = inflater.inflate(R.layout.item_entry_img, parent, false);
                holder = new ImageEntryViewHolder(imageEntryView, context, this);
                break;
            default:
                break;
        }
        return holder;
    }


    //------------------------------------------各类型的ViewHolder--------------------------------------------


    //默认模式的ViewHolder
    public class EntryViewHolder extends BaseViewHolder<EntryBean> {

        public TextView labelView;

        public TextView contentView;

        public EntryViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, EntryBean bean) {
            labelView.setText(bean.getLabel());
            contentView.setText(bean.getContent());
        }

        @Override
        public void initViews(View itemView) {
            labelView = (TextView) itemView.findViewById(R.id.label_name_tv);
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
        }
    }

    /**
     * Holder for type-1 entries: a label plus a container into which image views are added at bind
     * time.
     */
    public class ImageEntryViewHolder extends BaseViewHolder<EntryBean> {

        public TextView labelView;

        public LinearLayout imageContainer;

        public ImageEntryViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, EntryBean bean) {
            labelView.setText(bean.getLabel());
            // Holders are reused, so the container is cleared first; otherwise image views from an
            // earlier bind would pile up.
            imageContainer.removeAllViews();

            // Only an empty content string adds the placeholder image; with any other content the
            // container stays empty. equalsIgnoreCase is called on the literal, so a null content
            // gives false instead of throwing.
            if ("".equalsIgnoreCase(bean.getContent())) {
                // Sizes are given in dp and converted to pixels for the current screen: 108 by 98
                // dp, with a 15 dp start margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dp2px(context, 108), ScreenUtil.dp2px(context, 98));
                layoutParams.setMarginStart(ScreenUtil.dp2px(context, 15));
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(R.mipmap.jcxm_btn_zptj);
                imageContainer.addView(imageView);
            }
        }

        @Override
        public void initViews(View itemView) {
            labelView = (TextView) itemView.findViewById(R.id.label_name_tv);
            imageContainer = (LinearLayout) itemView.findViewById(R.id.img_container);
        }
    }


}
