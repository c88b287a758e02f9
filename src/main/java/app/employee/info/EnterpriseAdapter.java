/*
 * Shows a list of enterprise records, each row with a name, an address and a choose button.
 * onCreateViewHolder inflates an item_enterprise row and wraps it in an EnterpriseHolder.
 * onBindViewHolder casts the adapter's untyped data entry at that position to
 * RegEnterprisesBean.DataBean and hands it to the holder.
 */
package app.employee.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.login.model.entity.RegEnterprisesBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class EnterpriseAdapter extends BaseRecyclerAdapter {
    public EnterpriseAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are skipped, so such rows are left unbound.
        if (holder instanceof EnterpriseHolder) {
            ((EnterpriseHolder) holder).bindData(position, (RegEnterprisesBean.DataBean) data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise, parent, false);
        return new EnterpriseHolder(view, parent.getContext(), this);
    }

    public class EnterpriseHolder extends BaseViewHolder<RegEnterprisesBean.DataBean> {
        public TextView nameText;
        public TextView addressText;

        public EnterpriseHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, RegEnterprisesBean.DataBean bean) {
            // nameText and addressText are looked up in initViews; bindData only writes to them.
            nameText.setText(bean.getName());
            // A null or empty address is shown as an empty string.
            addressText.setText(TextUtils.isEmpty(bean.getAddr()) ? "" : bean.getAddr());
            // The choose button is registered through the base holder's addClick on every bind.
            addClick(R.id.btn_choose);
        }

        @Override
        public void initViews(View view) {
            nameText = view.findViewById(R.id.enterprise_name);
            addressText = view.findViewById(R.id.enterprise_addr);
        }
    }
}
