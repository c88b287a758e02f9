package app.report.adapter2;

import android.content.Context;
import android.view.View;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;

public class ElectroListHolder extends BaseRecyclerAdapter<String> {

    public ElectroListHolder(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_electro_list;
    }

    @Override
    public void bindItem(ViewHolder holder, String item, int position) {
        // Clicks on llRoot pass data.get(position), using the position captured at bind time, to
        // the listener; with no listener set the click is ignored.
        holder.findView(R.id.llRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onValue(data.get(position));
            }
        });
    }
}
