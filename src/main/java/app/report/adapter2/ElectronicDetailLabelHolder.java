/*
 * Shows each string item in the item_electronic_detail_label layout. bindItem is empty, so every
 * row looks the same whatever its item.
 */
package app.report.adapter2;

import android.content.Context;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;

public class ElectronicDetailLabelHolder extends BaseRecyclerAdapter<String> {
    public ElectronicDetailLabelHolder(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_electronic_detail_label;
    }

    @Override
    public void bindItem(ViewHolder holder, String item, int position) {

    }

}
