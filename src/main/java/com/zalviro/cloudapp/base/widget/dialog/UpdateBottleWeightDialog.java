/*
 * Shows a bottle record in a BaseDialog and collects a value typed into its EditText, which
 * callers can restrict to a short decimal. Construction inflates dlg_update_bottle_weight, sets it
 * as the custom view, binds fields and hides the base confirm button. bindData fills the labels
 * from a RowsBean, and setInputLimit optionally constrains the entry field. The negative button
 * notifies cancelListener and dismisses. The positive button passes the trimmed entry and the
 * dialog to submitListener without dismissing.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.dialog.BaseDialog;
import app.listener.ConfirmListener;
import app.listener.InputConfirmListener;
import app.util.DateUtil;
import app.util.ScreenUtil;

public class UpdateBottleWeightDialog extends BaseDialog {
    @BindView(R.id.txt_dialog_title)
    public TextView mTxtDialogTitle;
    @BindView(R.id.bottle_label_no)
    public TextView mPelriBexNo;
    @BindView(R.id.enterpriseSteelNo)
    public TextView mEnterpriseSteelNo;
    @BindView(R.id.create_code)
    public TextView mCreateCode;
    @BindView(R.id.create_date)
    public TextView mCreateDate;
    @BindView(R.id.create_date_ll)
    public LinearLayout mCreateDateLl;
    @BindView(R.id.txt_dialog_tip)
    public EditText mTxtDialogTip;
    @BindView(R.id.btn_selectNegative)
    public TextView mBtnSelectNegative;
    @BindView(R.id.btn_selectPositive)
    public TextView mBtnSelectPositive;
    @BindView(R.id.org_name)
    public TextView mOrgName;
    @BindView(R.id.modelTv)
    public TextView mModelTv;
    @BindView(R.id.specificationsTv)
    public TextView mSpecificationsTv;
    /**
     * Assigned directly by callers since no setter exists; when it is null the negative button
     * simply dismisses.
     */
    public ConfirmListener cancelListener;
    /**
     * Receives the trimmed input and this dialog on a positive tap; it is set through
     * setSubmitListener.
     */
    public InputConfirmListener submitListener;

    public UpdateBottleWeightDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View contentView = layoutInflater.inflate(R.layout.dlg_update_bottle_weight, null, false);
        setCustomView(contentView);
        // Must follow inflation; after this call every @BindView field refers to a view inside
        // contentView.
        ButterKnife.bind(this, contentView);

        // BaseDialog's close control dismisses directly and does not notify cancelListener.
        closeView.setOnClickListener(
                v -> {
                    dismiss();
                });
        // The base confirm button is hidden because the layout carries its own negative and
        // positive buttons.
        confirmView.setVisibility(View.GONE);//取消显示Button 显示自定义
        afterInit();
    }

    public final void afterInit() {
    }

    public void setTipText(String text) {
        mTxtDialogTip.setText(text);
        String editText = mTxtDialogTip.getText().toString().trim();
        // The caret is placed at the trimmed length: " 3.5 " trims to "3.5", so the caret sits at
        // index 3 of a five-character field.
        mTxtDialogTip.setSelection(editText.length());
    }

    public void setTitleText(String text) {
        mTxtDialogTitle.setText(text);
    }

    public void setCloseButtonVisible(boolean visible) {
        if (visible) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    public UpdateBottleWeightDialog setSubmitListener(InputConfirmListener listener) {
        submitListener = listener;
        // Returns this dialog so the setter can be chained after construction.
        return UpdateBottleWeightDialog.this;
    }

    public void bindData(PelriBexInfoBean.DataBean.RowsBean bean) {
        mOrgName.setText(bean.getEntOrgName());
        if (null != bean.getProductionDate()) {
            // Shows only the first seven characters, so "yyyy-MM-dd" becomes "yyyy-MM". A non-null
            // date shorter than that throws.
            mCreateDate.setText(bean.getProductionDate().substring(0, 7));
        } else {
            mCreateDateLl.setVisibility(View.GONE);//没有生产日期的不做显示
        }
        String currentDate = DateUtil.getCurrentDateTime("yyyy-MM");
        mPelriBexNo.setText(bean.getLableNo());
        mEnterpriseSteelNo.setText(bean.getEnterpriseSteelNo());
        mCreateCode.setText(bean.getBottleNo());
        // A null cycle falls back to 4. Text that is not an integer makes parseInt throw
        // NumberFormatException.
        int testCycle = bean.getTestCycle() == null ? 4 : Integer.parseInt(bean.getTestCycle());
        DateUtil.addYearsToString("yyyy-MM", currentDate, testCycle);
        // Both getModel() and getStandard() are dereferenced directly and must be present in the
        // bean.
        mModelTv.setText(bean.getModel().getEnumerVaName());
        mSpecificationsTv.setText(bean.getStandard().getEnumerVaName());
    }


    public void setInputLimit() {
        ScreenUtil.limitDecimalInput(mTxtDialogTip);
        // setFilters replaces the field's whole InputFilter array with this single filter, which
        // rejects input beyond 10 characters.
        mTxtDialogTip.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @OnClick({R.id.btn_selectNegative, R.id.btn_selectPositive})
    public void onViewClicked(View view) {
        // Dispatches on view id. The negative case notifies before dismissing, and the positive
        // case leaves dismissal to submitListener.
        switch (view.getId()) {
            case R.id.btn_selectNegative:
                if (null != cancelListener) {
                    cancelListener.onClick(UpdateBottleWeightDialog.this);
                }
                dismiss();
                break;
            case R.id.btn_selectPositive:
                if (null != submitListener) {
                    submitListener.onConfirm(mTxtDialogTip.getText().toString().trim(), UpdateBottleWeightDialog.this);
                }
                break;
        }
    }
}
