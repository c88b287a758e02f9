/*
 * Binds one saved OrgUserTable user to a row: its name goes in nameText, and its delete button
 * removes the entry from the adapter list and from OrgUserDb.
 */
package app.ui.login.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.OrgUserTable;

import app.db.OrgUserDb;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;

public class LoginUserHolder extends BaseViewHolder<OrgUserTable> {
    public TextView nameText;
    public TextView deleteButton;

    public LoginUserHolder(View view, Context context, BaseRecyclerAdapter adapter) {
        super(view, context, adapter);
    }

    @Override
    public void bindData(final int position, final OrgUserTable item) {
        nameText.setText(item.getUserName());
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; notifyDataSetChanged rebinds every
                // row, so each delete button gets a fresh position after a removal.
                adapter.data.remove(position);
                adapter.notifyDataSetChanged();
                OrgUserDb.deleteById(item.getId());
            }
        });
    }

    @Override
    public void initViews(View view) {
        nameText = view.findViewById(R.id.login_user_name_tv);
        deleteButton = view.findViewById(R.id.login_delete_user_tv);
    }
}
