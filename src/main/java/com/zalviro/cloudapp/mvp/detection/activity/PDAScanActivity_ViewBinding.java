/*
 * Copies the title text view and toolbar of a PDAScanActivity out of a given root view into the
 * activity's fields, and unbind nulls them again. The target field serves as the bound flag, so a
 * second unbind finds it null and throws.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class PDAScanActivity_ViewBinding implements Unbinder {

    public PDAScanActivity target;

    public PDAScanActivity_ViewBinding(PDAScanActivity target, View view) {
        this.target = target;
        // Each lookup throws at bind time, naming the field, if the id is missing from the layout
        // or has the wrong view type.
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PDAScanActivity pdaScanActivity = this.target;
        if (pdaScanActivity != null) {
            this.target = null;
            pdaScanActivity.mTitle = null;
            pdaScanActivity.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
