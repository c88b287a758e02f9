/*
 * Connects AddManufacturersActivity's view fields to views in a given view tree and sends clicks
 * on the back, confirm and search views to its onViewClicked. The constructor must run before the
 * activity touches those fields. unbind reverses the work and may run only once per instance.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorridex.base.widget.ClearEditTextView;
import com.zalviro.cloudapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddManufacturersActivity_ViewBinding implements Unbinder {
    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    public AddManufacturersActivity target;
    public View leftBreakView;
    public View confirmView;
    public View searchView;


    public AddManufacturersActivity_ViewBinding(AddManufacturersActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the tree; the text names the field and
        // method in that error.
        View view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'leftBreakTv' and method 'onViewClicked'");
        target.leftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'leftBreakTv'", TextView.class);
        this.leftBreakView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick passes the
        // view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        // Stored as a plain View, so no cast is needed.
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view3, R.id.tv_confirm, "field 'tvConfirm'", Button.class);
        this.confirmView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchContentEt = Utils.findRequiredViewAsType(source, R.id.search_content_et, "field 'mSearchContentEt'", ClearEditTextView.class);
        target.mRlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'mRlEdit'", RelativeLayout.class);
        // The search view has no field in the activity; only the view is kept, so that its
        // listener can be removed later.
        searchView = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // A local copy lets this.target be cleared first while the activity's fields are still
        // reachable.
        AddManufacturersActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here because target was set to null by the first.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.leftBreakTv = null;
            target.titleTv = null;
            target.titleRightIv = null;
            target.recyclerView = null;
            target.mSmartRefresh = null;
            target.titleLine = null;
            target.checkBox = null;
            target.tvCheck = null;
            target.tvConfirm = null;
            target.mSearchContentEt = null;
            target.mRlEdit = null;
            // Removing the listeners stops the views from keeping a reference to the activity once
            // it is unbound.
            this.leftBreakView.setOnClickListener(null);
            this.leftBreakView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
        }
    }
}
