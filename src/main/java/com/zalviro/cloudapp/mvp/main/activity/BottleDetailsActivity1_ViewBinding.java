/*
 * Connects BottleDetailsActivity1's annotated fields to views in its inflated layout and routes
 * clicks on three of them to onViewClicked. The constructor looks each view up by id under source,
 * casts it and stores it on the target, keeping the clickable views here so unbind can detach
 * their listeners. unbind undoes this once, clearing both the target's fields and this binding's
 * own references.
 */
package com.zalviro.cloudapp.mvp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.cloudapp.R;

public class BottleDetailsActivity1_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public BottleDetailsActivity1 target;
    public View deleteLabelView;
    public View confirmInfoView;
    public View leftBreakView;

    public BottleDetailsActivity1_ViewBinding(BottleDetailsActivity1 target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);

        View deleteLabelView = Utils.findRequiredView(source, R.id.delete_label_tv, "field 'mDeleteLabelTv' and method 'onViewClicked'");
        target.mDeleteLabelTv = Utils.castView(deleteLabelView, R.id.delete_label_tv, "field 'mDeleteLabelTv'", Button.class);
        this.deleteLabelView = deleteLabelView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
        // repeated delete dialogs from a double tap.
        deleteLabelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View confirmInfoView = Utils.findRequiredView(source, R.id.confirm_info_tv, "field 'mConfirmInfoTv' and method 'onViewClicked'");
        target.mConfirmInfoTv = Utils.castView(confirmInfoView, R.id.confirm_info_tv, "field 'mConfirmInfoTv'", Button.class);
        this.confirmInfoView = confirmInfoView;
        confirmInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mConfirm1 = Utils.findRequiredViewAsType(source, R.id.confirm_1, "field 'mConfirm1'", LinearLayout.class);

        // The back view has no field on the target; it is kept here only so unbind can remove its
        // listener.
        View leftBreakView = Utils.findRequiredView(source, R.id.left_break_tv, "method 'onViewClicked'");
        this.leftBreakView = leftBreakView;
        leftBreakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        BottleDetailsActivity1 target = this.target;
        // A second unbind throws instead of repeating the teardown.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleTv = null;
            target.mRv = null;
            target.mDeleteLabelTv = null;
            target.mConfirmInfoTv = null;
            target.mConfirm1 = null;
            deleteLabelView.setOnClickListener(null);
            this.deleteLabelView = null;
            confirmInfoView.setOnClickListener(null);
            this.confirmInfoView = null;
            leftBreakView.setOnClickListener(null);
            this.leftBreakView = null;
        }
    }
}
