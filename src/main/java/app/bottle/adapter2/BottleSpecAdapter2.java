/*
 * Binds a mixed list into one three-column row layout. The row's content comes from the item
 * itself, not from a view type: strings become group titles, beans without a spec become the
 * column header, and full beans show one spec's refurbished and new counts.
 */
package app.bottle.adapter2;

import android.content.Context;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BottleSpecBean;

import app.base.BaseRecyclerAdapter;

/**
 * 库存规格列表：字符串为分组标题（自有/非自有），空的 BottleSpecBean 为表头，其余为每个规格的数量行。
 */
public class BottleSpecAdapter2 extends BaseRecyclerAdapter<Object> {

    public BottleSpecAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bottle_spec_count;
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        TextView specText = holder.findView(R.id.spec_tv);
        TextView refreshText = holder.findView(R.id.refresh_count_tv);
        TextView newText = holder.findView(R.id.new_count_tv);
        if (item instanceof String) {
            specText.setText((String) item);
            // Rows share one layout and are recycled, so the count columns are blanked for title
            // rows.
            refreshText.setText("");
            newText.setText("");
        } else if (((BottleSpecBean) item).getSpec() == null) {
            specText.setText("规格");
            refreshText.setText("翻新瓶");
            newText.setText("新瓶");
        } else {
            BottleSpecBean bean = (BottleSpecBean) item;
            specText.setText(bean.getSpec());
            refreshText.setText(String.valueOf(bean.getRefreshBottleNumber()));
            newText.setText(String.valueOf(bean.getNewBottleNumber()));
        }
    }
}
