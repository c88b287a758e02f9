/*
 * Shows a list of organisations, each row with a name, a second text line and a choose button. The
 * adapter inflates item_org_list rows into OrgListHolder. onBindViewHolder casts the untyped data
 * entry at each position to OrgListBean.DataBean before binding it.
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
import com.zalviro.cloudapp.mvp.login.model.entity.OrgListBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class OrgListAdapter extends BaseRecyclerAdapter {
    public OrgListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrgListHolder) {
            ((OrgListHolder) holder).bindData(position, (OrgListBean.DataBean) data.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_list, parent, false);
        return new OrgListHolder(view, parent.getContext(), this);
    }

    /**
     * Being static, the holder reaches the adapter only through the reference passed to its
     * constructor.
     */
    public static class OrgListHolder extends BaseViewHolder<OrgListBean.DataBean> {
        public TextView orgNameText;
        public TextView orgTypeText;

        public OrgListHolder(View view, Context context, BaseRecyclerAdapter adapter) {
            super(view, context, adapter);
        }

        @Override
        public void bindData(int position, OrgListBean.DataBean bean) {
            orgNameText.setText(bean.getName());
            // The second line is filled from the bean's address field, with null or empty shown as
            // an empty string.
            orgTypeText.setText(TextUtils.isEmpty(bean.getAddr()) ? "" : bean.getAddr());
            // The choose button is registered via addClick on every bind.
            addClick(R.id.btn_choose);
        }

        @Override
        public void initViews(View view) {
            orgNameText = view.findViewById(R.id.org_name);
            orgTypeText = view.findViewById(R.id.org_type_name);
        }
    }
}
