/*
 * Click listener that cancels the SureDialog it was built with, for use as a dialog's cancel
 * button.
 */
package settings.adapter;

import android.view.View;

import com.zalviro.cloudapp.mvp.my.adapter.ManufacturersAdapter;

import app.dialog.SureDialog;

public class DialogCancelClickListener implements View.OnClickListener {
    public final SureDialog dialog;

    public DialogCancelClickListener(ManufacturersAdapter.ManufacturersHolder holder, SureDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }


}
