/*
 * Renders each inspection table item as a numbered row with two tag groups, check-item details and
 * handling suggestions, built by splitting pipe-delimited strings from the bean.
 * onCreateViewHolder inflates the row and CheckDetailsViewHolder.bindData fills it. Tag selections
 * flow back into the bean through the select listeners, and later binds restore them from the
 * bean. A row click is forwarded to the shared item click listener with the item at the holder's
 * current position.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import com.zhy.view.flowlayout.TagAdapter;

import com.zalviro.cloudapp.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zalviro.cloudapp.mvp.detection.model.entity.CheckTableBean;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class CheckDetailsAdapter extends BaseRecyclerAdapter<CheckTableBean.DataBean.TableItemsBean> {

    public CheckDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckDetailsViewHolder) {
            final CheckDetailsViewHolder viewHolder = (CheckDetailsViewHolder) holder;
            // Binding reads the holder's current adapter position, not the position argument, so
            // the row number and bean come from the same index.
            viewHolder.bindData(viewHolder.getAdapterPosition(), data.get(viewHolder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time; NO_POSITION means the row was
                    // removed or is mid-layout, and then the click is dropped.
                    if (itemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(viewHolder.getAdapterPosition(), data.get(viewHolder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_details, parent, false);
        return new CheckDetailsViewHolder(view, context, this);
    }

    public class CheckDetailsViewHolder extends BaseViewHolder<CheckTableBean.DataBean.TableItemsBean> {

        public TextView titleView;
        public TagFlowLayout detailsFlowLayout;
        public TagFlowLayout proposalFlowLayout;
        public ImageView existIcon;
        public TextView proposalView;

        public CheckDetailsViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ConstraintLayout rootView = itemView.findViewById(R.id.item_root_view);
            titleView = itemView.findViewById(R.id.check_item_title);
            detailsFlowLayout = itemView.findViewById(R.id.check_item_details);
            proposalFlowLayout = itemView.findViewById(R.id.check_proposal);
            ImageView toDetailsView = itemView.findViewById(R.id.to_details);
            proposalView = itemView.findViewById(R.id.proposal);
            existIcon = itemView.findViewById(R.id.is_exist);
        }

        @Override
        public void bindData(final int position, final CheckTableBean.DataBean.TableItemsBean bean) {
            // The row number is one-based: position 0 shows as "(1) " followed by the check sort.
            titleView.setText(String.valueOf("(" + (position + 1) + ") " + bean.getCheckSort()));

            // Any exception in this block, such as a null check item name, is caught here and
            // leaves the row partly bound.
            try {
                // Both tag layouts get the same max select count here and again in every branch
                // below.
                detailsFlowLayout.setMaxSelectCount(0);
                proposalFlowLayout.setMaxSelectCount(0);

                final String detailsStr = bean.getCheckItemName();
                // The pipe is escaped because split takes a regex, where a bare | would match the
                // empty string; "a|b" becomes the two tags "a" and "b".
                List<String> detailsList = Arrays.asList(detailsStr.split("\\|"));
                final LayoutInflater mInflater = LayoutInflater.from(context);
                TagAdapter<String> detailsAdapter = new TagAdapter<String>(detailsList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag is its own TextView inflated from the tv layout without
                        // attaching it, because the flow layout adds it.
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                detailsFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                detailsFlowLayout.setAdapter(detailsAdapter);
                detailsFlowLayout.setOnSelectListener(new TagFlowLayout.OnTagSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // The bean holds the selected tag indexes, so a later bind of a recycled
                        // row can restore them.
                        bean.setSelectCheckItemName(selectPosSet);
                    }
                });

                // A missing suggestion is stored back as "", so the split below gets a non-null
                // string; splitting "" gives one empty tag, which stays hidden along with its
                // label.
                if (bean.getDealSuggest() == null || bean.getDealSuggest().isEmpty()) {
                    bean.setDealSuggest("");
                    proposalView.setVisibility(View.GONE);
                    proposalFlowLayout.setVisibility(View.GONE);
                } else {
                    proposalView.setVisibility(View.VISIBLE);
                    proposalFlowLayout.setVisibility(View.VISIBLE);
                }

                String proposalStr = bean.getDealSuggest();
                List<String> proposalList = Arrays.asList(proposalStr.split("\\|"));
                TagAdapter<String> proposalAdapter = new TagAdapter<String>(proposalList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                proposalFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };

                proposalFlowLayout.setAdapter(proposalAdapter);
                proposalFlowLayout.setOnSelectListener(new TagFlowLayout.OnTagSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        bean.setSelectDealSuggest(selectPosSet);
                    }
                });

                // Restores the saved suggestion indexes before the branch, so the result case also
                // shows them.
                proposalAdapter.setSelectedList(bean.getSelectDealSuggest());

                // Details selections are restored from the bean in both branches; the switch sets
                // the same max select count for every item type.
                if (bean.isResult()) {
                    detailsAdapter.setSelectedList(bean.getSelectCheckItemName());
                } else {
                    int checkItemType = bean.getCheckItemType();
                    switch (checkItemType) {
                        case 0:
                        case 1:
                            detailsFlowLayout.setMaxSelectCount(0);
                            proposalFlowLayout.setMaxSelectCount(0);
                            break;
                        default:
                            detailsFlowLayout.setMaxSelectCount(0);
                            proposalFlowLayout.setMaxSelectCount(0);
                            break;
                    }

                    proposalAdapter.setSelectedList(bean.getSelectDealSuggest());
                    detailsAdapter.setSelectedList(bean.getSelectCheckItemName());
                }

                // The icon only shows that an image path exists; it is hidden for a null or empty
                // path.
                if (bean.getImgPath() == null || bean.getImgPath().isEmpty()) {
                    existIcon.setVisibility(View.GONE);
                } else {
                    existIcon.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }
}
