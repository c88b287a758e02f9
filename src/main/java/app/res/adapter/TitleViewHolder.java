/*
 * Binds a group title string into the title_tv TextView. The view is looked up once in initViews,
 * which the base constructor calls, and its text is set on each bind. titleText has no
 * initializer, so the value assigned during the super constructor is kept.
 */
package app.res.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;

import app.base.BaseRecyclerAdapter;

/**
 * 报表列表中的分组标题行（item_title 的 title_tv）。
 */
public class TitleViewHolder extends BaseViewHolder<String> {
    public TextView titleText;

    public TitleViewHolder(View itemView, Context context, BaseRecyclerAdapter adapter) {
        super(itemView, context, adapter);
    }

    @Override
    public void initViews(View view) {
        titleText = view.findViewById(R.id.title_tv);
    }

    @Override
    public void bindData(int position, String title) {
        titleText.setText(title);
    }
}
