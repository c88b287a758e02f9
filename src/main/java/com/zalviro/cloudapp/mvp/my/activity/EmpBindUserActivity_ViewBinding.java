/*
 * Connects the employee-binding screen's views to the fields of an EmpBindUserActivity and sends
 * clicks on ten of them to its onViewClicked(View). The constructor finds each view in the source
 * hierarchy by resource id, casts it to the field's type and writes it straight into the target.
 * For each clickable view it also keeps the view in its own field, so the listener can be removed
 * later. unbind() reverses both steps. It must follow the constructor and may run only once,
 * because a second call throws.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EmpBindUserActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that null to detect a repeated
     * call.
     */
    public EmpBindUserActivity target;

    /**
     * Holds the same view as target.mEmpArea, but uncast. It is kept only so unbind can detach its
     * click listener. Each of the view* fields below follows the same pattern.
     */
    public View viewEmpArea;

    public View viewBirthday;

    public View viewHireDate;

    public View viewTrainingTime;

    public View viewPerDate;

    public View viewEndDate;

    public View viewIdPhoto;

    public View viewLeftBreakTv;

    public View viewCancelTv;

    public View viewConfirmBtn;

    /**
     * Each findRequired call throws if source has no view with that id or the view has the wrong
     * type. A layout change that drops or retypes any of these views therefore fails here when the
     * screen binds, not later on a null field. The quoted description strings appear only in that
     * error message.
     */
    public EmpBindUserActivity_ViewBinding(final EmpBindUserActivity target, View source) {
        this.target = target;

        View view;
        target.mEmpName = Utils.findRequiredViewAsType(source, R.id.emp_name, "field 'mEmpName'", EditText.class);
        target.mEmpType = Utils.findRequiredViewAsType(source, R.id.emp_type, "field 'mEmpType'", ComboBox.class);
        target.mEmpCard = Utils.findRequiredViewAsType(source, R.id.emp_card, "field 'mEmpCard'", EditText.class);
        // A view that is both a field and a click target is looked up once, cast separately, and
        // then stored uncast. The same four steps repeat below for every clickable view.
        view = Utils.findRequiredView(source, R.id.emp_area, "field 'mEmpArea' and method 'onViewClicked'");
        target.mEmpArea = Utils.castView(view, R.id.emp_area, "field 'mEmpArea'", TextView.class);
        viewEmpArea = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // first one, so a rapid double tap produces a single call. Every listener in this class
        // passes the clicked view on, so the target must tell the ten sources apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEmpAddress = Utils.findRequiredViewAsType(source, R.id.emp_address, "field 'mEmpAddress'", EditText.class);
        target.mEmpPhone = Utils.findRequiredViewAsType(source, R.id.emp_phone, "field 'mEmpPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.birthday, "field 'mBirthday' and method 'onViewClicked'");
        target.mBirthday = Utils.castView(view, R.id.birthday, "field 'mBirthday'", TextView.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMan = Utils.findRequiredViewAsType(source, R.id.Man, "field 'mMan'", RadioButton.class);
        target.mWoman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'mWoman'", RadioButton.class);
        target.mEmpIdNum = Utils.findRequiredViewAsType(source, R.id.emp_id_num, "field 'mEmpIdNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.hire_date, "field 'mHireDate' and method 'onViewClicked'");
        target.mHireDate = Utils.castView(view, R.id.hire_date, "field 'mHireDate'", TextView.class);
        viewHireDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEducation = Utils.findRequiredViewAsType(source, R.id.education, "field 'mEducation'", ComboBox.class);
        target.mProfessional = Utils.findRequiredViewAsType(source, R.id.professional, "field 'mProfessional'", ComboBox.class);
        view = Utils.findRequiredView(source, R.id.training_time, "field 'mTrainingTime' and method 'onViewClicked'");
        target.mTrainingTime = Utils.castView(view, R.id.training_time, "field 'mTrainingTime'", TextView.class);
        viewTrainingTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCertName = Utils.findRequiredViewAsType(source, R.id.cert_name, "field 'mCertName'", EditText.class);
        target.mCertNo = Utils.findRequiredViewAsType(source, R.id.cert_no, "field 'mCertNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.per_date, "field 'mPerDate' and method 'onViewClicked'");
        target.mPerDate = Utils.castView(view, R.id.per_date, "field 'mPerDate'", TextView.class);
        viewPerDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIsSuingUnit = Utils.findRequiredViewAsType(source, R.id.Is_suing_unit, "field 'mIsSuingUnit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.end_date, "field 'mEndDate' and method 'onViewClicked'");
        target.mEndDate = Utils.castView(view, R.id.end_date, "field 'mEndDate'", TextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
        target.mImgTv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'mImgTv'", TextView.class);
        // Unlike the other clickable views, this one is cast to ImageView. The cancel and confirm
        // views below are cast to Button.
        view = Utils.findRequiredView(source, R.id.id_photo, "field 'mIdPhoto' and method 'onViewClicked'");
        target.mIdPhoto = Utils.castView(view, R.id.id_photo, "field 'mIdPhoto'", ImageView.class);
        viewIdPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_break_tv, "field 'mLeftBreakTv' and method 'onViewClicked'");
        target.mLeftBreakTv = Utils.castView(view, R.id.left_break_tv, "field 'mLeftBreakTv'", TextView.class);
        viewLeftBreakTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onViewClicked'");
        target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", Button.class);
        viewCancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'mConfirmBtn' and method 'onViewClicked'");
        target.mConfirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'mConfirmBtn'", Button.class);
        viewConfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two TagFlowLayout views and the LinearLayout are bound as fields only, without
        // click handlers.
        target.mRole = Utils.findRequiredViewAsType(source, R.id.role, "field 'mRole'", TagFlowLayout.class);
        target.mEntOrgName = Utils.findRequiredViewAsType(source, R.id.ent_org_name, "field 'mEntOrgName'", TagFlowLayout.class);
        target.mOrgNameLl = Utils.findRequiredViewAsType(source, R.id.org_name_ll, "field 'mOrgNameLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and then nulled before anything else is released. A
        // second unbind therefore hits the null check and throws instead of touching views that
        // were already cleared.
        EmpBindUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every one of the 29 view fields set by the constructor is cleared here, which drops the
        // activity's references to the layout.
        target.mEmpName = null;
        target.mEmpType = null;
        target.mEmpCard = null;
        target.mEmpArea = null;
        target.mEmpAddress = null;
        target.mEmpPhone = null;
        target.mBirthday = null;
        target.mMan = null;
        target.mWoman = null;
        target.mEmpIdNum = null;
        target.mHireDate = null;
        target.mEducation = null;
        target.mProfessional = null;
        target.mTrainingTime = null;
        target.mCertName = null;
        target.mCertNo = null;
        target.mPerDate = null;
        target.mIsSuingUnit = null;
        target.mEndDate = null;
        target.mRemark = null;
        target.mImgTv = null;
        target.mIdPhoto = null;
        target.mLeftBreakTv = null;
        target.mTitleTv = null;
        target.mCancelTv = null;
        target.mConfirmBtn = null;
        target.mRole = null;
        target.mEntOrgName = null;
        target.mOrgNameLl = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so a listener left attached would keep the activity reachable from its
        // view.
        viewEmpArea.setOnClickListener(null);
        viewEmpArea = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewHireDate.setOnClickListener(null);
        viewHireDate = null;
        viewTrainingTime.setOnClickListener(null);
        viewTrainingTime = null;
        viewPerDate.setOnClickListener(null);
        viewPerDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewIdPhoto.setOnClickListener(null);
        viewIdPhoto = null;
        viewLeftBreakTv.setOnClickListener(null);
        viewLeftBreakTv = null;
        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
    }
}
