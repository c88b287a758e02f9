/*
 * Shows a list of EntryBean rows in one shared row layout. Depending on the item's type, a row
 * shows the more icon, a toggle switch, or a centred title. onCreateViewHolder inflates the layout
 * and wraps it in an EntryViewHolder, whose initViews looks up the child views. onBindViewHolder
 * then fills those views through bindData and wires row clicks to the inherited item click
 * listener. Toggle rows write their new state into UserSession and ask the hosting
 * SettingActivity's presenter to reload order status, so the adapter's context must be a
 * SettingActivity.
 */
package settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.base.widget.SwitchButton;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.activity.SettingActivity;
import com.zalviro.cloudapp.mvp.order.model.EntryBean;

import app.base.UserSession;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class EntryListAdapter extends BaseRecyclerAdapter<EntryBean> {

    public EntryListAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        // The adapter position is read instead of pos so the row binds to where the holder sits
        // now; data and itemClickListener come from the base adapter.
        if (holder instanceof EntryViewHolder) {
            ((EntryViewHolder) holder).bindData(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time because the row may have moved or
                    // been removed since binding; NO_POSITION means it has left the list, and the
                    // click is dropped.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same item_switch_btn layout, so bindData alone decides which
        // parts are visible.
        View view = LayoutInflater.from(context).inflate(R.layout.item_switch_btn, parent, false);
        return new EntryViewHolder(view, context, this);
    }

    public class EntryViewHolder extends BaseViewHolder<EntryBean> {
        public TextView labelView;
        public SwitchButton switchButton;
        public View lineView;
        public ImageView moreView;
        public View topLineView;
        public TextView centerView;


        /**
         * The view fields stay null until initViews fills them from itemView.
         */
        public EntryViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);

        }

        /**
         * Type 0 shows the more icon and bottom line, type 1 the switch and bottom line, and type
         * 3 only the top line with the label centred. Any other type leaves visibility as the
         * previous bind of this holder set it.
         */
        @Override
        public void bindData(final int position, final EntryBean item) {
            switch (item.getType()) {
                case 0:
                    moreView.setVisibility(View.VISIBLE);
                    switchButton.setVisibility(View.GONE);
                    topLineView.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    topLineView.setVisibility(View.GONE);
                    switchButton.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.GONE);
                    lineView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    moreView.setVisibility(View.GONE);
                    switchButton.setVisibility(View.GONE);
                    topLineView.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.GONE);
                    break;
                default:

                    break;
            }
            if (item.getType() == 3) {
                centerView.setText(item.getLabel());
                labelView.setText("");
            } else {
                centerView.setText("");
                labelView.setText(item.getLabel());
                if (item.getType() == 1) {
                    // The old listener is removed before setChecked so that restoring state from
                    // data cannot run a listener attached by an earlier bind and write to
                    // UserSession.
                    switchButton.setOnCheckedChangeListener(null);
                    // Only content "0", in any case, gives an unchecked switch; "1" or null both
                    // give checked, because the constant is the receiver of equalsIgnoreCase.
                    if ("0".equalsIgnoreCase(item.getContent())) {
                        switchButton.setChecked(false);
                    } else {
                        switchButton.setChecked(true);
                    }
                    switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                            // Code 0 stores the scan setting and code 1 the order-grab setting, as
                            // 1 or 0. Other codes store nothing but still trigger the reload, and
                            // the cast there throws unless context is a SettingActivity.
                            if (item.getCode() == 0) {
                                UserSession.setPdaScan(isChecked ? 1 : 0);
                            } else if (item.getCode() == 1) {
                                UserSession.setGrabOrderStatus(isChecked ? 1 : 0);
                            }
                            ((SettingActivity) context).createPresenter().loadOrderStatus();
                        }
                    });
                }
                // Runs for every non-title row after the type switch, so it overrides the bottom
                // line set there. Code 4 shows the line only when the user's employee type code is
                // "6", and codes 5 and 6 hide it.
                switch (item.getCode()) {
                    case 4:
                        if ("6".equalsIgnoreCase(UserSession.getUserEmpTypeCode())) {
                            lineView.setVisibility(View.VISIBLE);
                        } else {
                            lineView.setVisibility(View.GONE);
                        }
                        break;
                    case 5:
                    case 6:
                        lineView.setVisibility(View.GONE);
                    default:
                        break;
                }
            }

        }

        @Override
        public void initViews(View view) {
            RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.root_view);
            labelView = (TextView) view.findViewById(R.id.label_name_tv);
            centerView = (TextView) view.findViewById(com.youth.banner.R.id.center);
            switchButton = (SwitchButton) view.findViewById(R.id.switch_btn);
            lineView = view.findViewById(R.id.line);
            topLineView = view.findViewById(R.id.topLine);
            moreView = (ImageView) view.findViewById(R.id.more);
        }
    }
}
