/*
 * Lists the bottles for one service site, one row per bottle spec, where the user types a bottle
 * count for each spec. Each row's number field writes back into its EscortParameter.Bottle through
 * a TextWatcher, so the adapter's data list holds the edited counts. The adapter-wide receiveState
 * locks editing when it is 1: the field is made unfocusable, and the delete icon shows a toast
 * instead of clearing. The holder swaps its watcher on every bind so that recycled rows update
 * only the bottle they currently show.
 */
package com.zalviro.cloudapp.mvp.detection.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.EscortParameter;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class ServiceSitesAdapter extends BaseRecyclerAdapter {
    //接收状态 1已接收
    public int receiveState;

    public ServiceSitesAdapter(Context context) {
        super(context);
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is a SitesHolder, so each entry in data must be an EscortParameter.Bottle.
        if (holder instanceof SitesHolder) {
            ((SitesHolder) holder).bindData(position, (EscortParameter.Bottle) data.get(position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so the view type is ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_veiw_sites, parent, false);
        return new SitesHolder(view, context, this);
    }

    public class SitesHolder extends BaseViewHolder<EscortParameter.Bottle> {

        @BindView(R.id.tv_spec)
        public TextView tvSpec;
        @BindView(R.id.et_number)
        public EditText etNumber;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;

        // watcher of the currently bound bottle, removed again on rebind
        private TextWatcher numberWatcher;

        public SitesHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void initViews(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(int position, EscortParameter.Bottle bottle) {
            // The old watcher is detached before any setText below; otherwise filling this row
            // would write the new bottle's count into the bottle the recycled view showed before.
            if (numberWatcher != null) {
                etNumber.removeTextChangedListener(numberWatcher);
            }

            addClick(R.id.iv_delete);
            // Clearing the field goes through the watcher, which sets the bottle's count to 0;
            // once received, the tap only shows a toast and nothing changes.
            ivDelete.setOnClickListener(v -> {
                if (ServiceSitesAdapter.this.getReceiveState() == 1) {
                    ServiceSitesAdapter.this.showToast("该门店已接收,无法修改");
                } else {
                    etNumber.setText("");
                }
            });
            tvSpec.setText(bottle.getSpec());
            // A count of 0 is shown as an empty field rather than "0", and the watcher turns empty
            // text back into 0, so the two agree.
            if (bottle.getBotNum() != 0) {
                etNumber.setText(String.valueOf(bottle.getBotNum()));
            } else {
                etNumber.setText("");
            }

            // Focus is removed only when the site is received, so the count can still be viewed
            // but not typed into.
            if (ServiceSitesAdapter.this.getReceiveState() == 1) {
                etNumber.setFocusable(false);
                etNumber.setFocusableInTouchMode(false);
            }

            // The watcher is attached only after the field is filled, so the initial setText does
            // not count as a user edit.
            numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field stores 0. Any other text is parsed with Integer.parseInt,
                    // which relies on the field holding only digits within int range; "12" stores
                    // 12.
                    if (TextUtils.isEmpty(s)) {
                        bottle.setBotNum(0);
                    } else {
                        bottle.setBotNum(Integer.parseInt(s.toString()));
                    }
                }
            };
            etNumber.addTextChangedListener(numberWatcher);
        }
    }
}
