/*
 * Confirm-button listener for a delete dialog opened from a ManufacturersAdapter row: depending on
 * which activity hosts the holder, it calls that activity's presenter with the row id, removes the
 * row from the adapter's data, and then closes the dialog.
 */
package settings.adapter;

import android.view.View;

import com.zalviro.cloudapp.mvp.my.activity.DetectionMechanismActivity;
import com.zalviro.cloudapp.mvp.my.activity.ManufacturersActivity;
import com.zalviro.cloudapp.mvp.my.adapter.ManufacturersAdapter;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.dialog.SureDialog;

public class ManufacturerDeleteClickListener implements View.OnClickListener {
    public final ManufacturersAdapter.ManufacturersHolder holder;
    public final ManufacturersBean.DataBean.RowsBean row;
    public final SureDialog dialog;

    public ManufacturerDeleteClickListener(ManufacturersAdapter.ManufacturersHolder holder, ManufacturersBean.DataBean.RowsBean row, SureDialog dialog) {
        this.holder = holder;
        this.row = row;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (holder.context instanceof ManufacturersActivity) {
            ((ManufacturersActivity) holder.context).createPresenter().queryManufacturer(row.getId());//点击确定删除
            // Removal is by object, so the row's current index in the list does not matter.
            holder.adapter.data.remove(row);
        } else if (holder.context instanceof DetectionMechanismActivity) {
            ((DetectionMechanismActivity) holder.context).createPresenter().queryDetailById(row.getId());//点击确定删除
            holder.adapter.data.remove(row);
        }
        // The dialog is cancelled for any host, including one that is neither of the two
        // activities.
        dialog.cancel();
    }


}
