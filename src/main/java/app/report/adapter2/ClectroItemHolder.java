/*
 * Lists strings with the item_clectro layout and binds nothing but a click handler.
 */
package app.report.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;

public class ClectroItemHolder extends BaseRecyclerAdapter<String> {

    public ClectroItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_clectro;
    }

    @Override
    public void bindItem(ViewHolder holder, String item, int position) {
        // A tap on rlRoot passes data.get(position), using the position captured at bind time, to
        // the listener. Nothing happens if no listener is set.
        RelativeLayout view = holder.findView(R.id.rlRoot);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValue(data.get(position));
                }
            }
        });
    }
}
