/*
 * Binds one FunctionBean to an item view, showing its icon resource as the background and its name
 * as text. initViews must run before bindData, because bindData uses the fields it assigns.
 */
package app.detection.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.FunctionBean;

import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class GasFunctionHolder extends BaseViewHolder<FunctionBean> {
    public ImageView iconView;
    public TextView nameView;

    public GasFunctionHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void bindData(int position, FunctionBean data) {
        // getFunctionIcon is used as a drawable resource id and set as the background, not as the
        // image source.
        iconView.setBackgroundResource(data.getFunctionIcon());
        nameView.setText(data.getFunctionName());
    }

    @Override
    public void initViews(View view) {
        RelativeLayout myUserInfoRl = view.findViewById(R.id.my_user_info_rl);
        iconView = view.findViewById(R.id.gas_icon_iv);
        nameView = view.findViewById(R.id.gas_name_tv);
    }

}
