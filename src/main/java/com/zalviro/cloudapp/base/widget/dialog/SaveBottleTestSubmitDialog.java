/*
 * Shows one bottle record in a BaseDialog and passes the text typed into its EditText to a submit
 * callback. The constructor inflates the body, installs it as BaseDialog's custom view, binds the
 * annotated fields, then hides the base confirm button so the layout's own pair of buttons is
 * used. bindData fills the text views from a RowsBean and can be called only after construction.
 * The negative button notifies cancelListener and then dismisses. The positive button hands the
 * trimmed text and the dialog to submitListener and leaves the dialog open, so the listener
 * decides when to dismiss.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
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

public class SaveBottleTestSubmitDialog extends BaseDialog {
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
     * Has no setter, so callers assign it directly; when it is null the negative button only
     * dismisses.
     */
    public ConfirmListener cancelListener;
    /**
     * Set through setSubmitListener; when it is null the positive button does nothing.
     */
    public InputConfirmListener submitListener;

    public SaveBottleTestSubmitDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, because setCustomView hands the view to
        // BaseDialog to place.
        View contentView = layoutInflater.inflate(R.layout.dlg_update_bottle_weight, null, false);
        setCustomView(contentView);
        // Binding runs against contentView, so every @BindView field is non-null once the
        // constructor returns.
        ButterKnife.bind(this, contentView);

        // BaseDialog's close control only dismisses here and bypasses cancelListener.
        closeView.setOnClickListener(
                v -> {
                    dismiss();
                });
        confirmView.setVisibility(View.GONE);//取消显示Button 显示自定义

        afterInit();
    }

    public final void afterInit() {
    }

    public void setTipText(String text) {
        // The caret goes at the trimmed length, not the full length: for "  12 " the trimmed text
        // "12" has length 2, so the caret lands at index 2 of the five-character field.
        mTxtDialogTip.setText(text);
        String editText = mTxtDialogTip.getText().toString().trim();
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

    public SaveBottleTestSubmitDialog setSubmitListener(InputConfirmListener listener) {
        submitListener = listener;
        // Returns the dialog so the call can be chained.
        return SaveBottleTestSubmitDialog.this;
    }

    public void bindData(PelriBexInfoBean.DataBean.RowsBean bean) {
        mOrgName.setText(bean.getEntOrgName());
        if (null != bean.getProductionDate()) {
            // Keeps the first seven characters, turning "yyyy-MM-dd" into "yyyy-MM". Any non-null
            // value shorter than seven characters throws StringIndexOutOfBoundsException.
            mCreateDate.setText(bean.getProductionDate().substring(0, 7));
        } else {
            mCreateDateLl.setVisibility(View.GONE);//没有生产日期的不做显示
        }
        String currentDate = DateUtil.getCurrentDateTime("yyyy-MM");
        mPelriBexNo.setText(bean.getLableNo());
        mEnterpriseSteelNo.setText(bean.getEnterpriseSteelNo());
        mCreateCode.setText(bean.getBottleNo());
        // A missing cycle defaults to 4. A non-numeric string throws NumberFormatException.
        int testCycle = bean.getTestCycle() == null ? 4 : Integer.parseInt(bean.getTestCycle());
        DateUtil.addYearsToString("yyyy-MM", currentDate, testCycle);
        // getModel() and getStandard() are dereferenced without a check, so both must be non-null
        // in the bean.
        mModelTv.setText(bean.getModel().getEnumerVaName());
        mSpecificationsTv.setText(bean.getStandard().getEnumerVaName());
    }

    public void setTipVisible(boolean visible) {
        mTxtDialogTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only the two button ids have a case, so clicks from
        // any other view do nothing.
        switch (view.getId()) {
            case R.id.btn_selectNegative:
                if (null != cancelListener) {
                    cancelListener.onClick(SaveBottleTestSubmitDialog.this);
                }
                dismiss();
                break;
            case R.id.btn_selectPositive:
                if (null != submitListener) {
                    submitListener.onConfirm(mTxtDialogTip.getText().toString().trim(),
                            SaveBottleTestSubmitDialog.this);
                }
                break;
        }
    }
}
