/*
 * Shows a message with cancel and confirm buttons and, optionally, a drop-down for choosing a
 * valve company. setOrgList fills the drop-down with the names of the given rows and records the
 * code of the picked row in selectedOrgCode, while getValveOrgName returns the shown text. The
 * base dialog's confirm view and divider are hidden, so the layout's own buttons handle every
 * action through onViewClicked.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.my.model.entity.ManufacturersBean;

import app.dialog.BaseDialog;
import app.res.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReplaceSwitchOrgDialog extends BaseDialog {
    /**
     * Kept so setOrgList can build the drop-down's ArrayAdapter with the context passed to the
     * constructor.
     */
    public Context dialogContext;


    @BindView(R.id.content_tv)
    public TextView mContentTv;
    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;
    @BindView(R.id.confirm_btn)
    public Button mConfirmBtn;
    @BindView(R.id.valveOrgLl)
    public LinearLayout mValveOrgLl;
    @BindView(R.id.valveOrgName)
    public ComboBox mValveOrgName;

    public ReplaceSwitchOrgDialog(Context context) {
        super(context);
        this.dialogContext = context;
        initView();

    }

    public void setContent(String content) {
        mContentTv.setText(content);
    }

    public final void initView() {
        // The view is set as the custom view and then bound. Both happen in the constructor, so
        // the setters can rely on the bound fields.
        View view = this.getLayoutInflater().inflate(R.layout.dlg_replace_switch_org, null, false);
        setCustomView(view);
        butterknife.ButterKnife.bind(this, view);
        confirmView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

    }

    public void setValveOrgVisible(boolean visible) {
        mValveOrgLl.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public DialogInterface.OnClickListener confirmListener;//确认监听

    /**
     * Sets the listener of the confirm button.
     *
     * @param listener
     */
    public void setConfirmListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
    }



    /**
     * Stays null until an entry is picked from the drop-down. Setting a new list does not reset
     * it, so the last pick remains until another entry is chosen.
     */
    public String selectedOrgCode;

    /**
     * Names are added in list order, so a drop-down position is also an index into orgList; for
     * example, picking the second name reads the code of orgList.get(1). A null orgList throws.
     */
    public void setOrgList(List<ManufacturersBean.DataBean.RowsBean> orgList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < orgList.size(); i++) {
            list.add(orgList.get(i).getName());
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(dialogContext, R.layout.view_textview, list);
        mValveOrgName.setDataSource(arrayAdapter);
        mValveOrgName.setEnable(false);
        mValveOrgName.setHint("请选择阀门企业");
        mValveOrgName.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String item) {
                ManufacturersBean.DataBean.RowsBean rowsBean = orgList.get(position);
                selectedOrgCode=rowsBean.getOrgcode();
            }
        });

    }


    public String getValveOrgName() {
        return mValveOrgName.getText();
    };

    @OnClick({R.id.valveOrgLl, R.id.btn_cancel, R.id.confirm_btn,R.id.valveOrgName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either the row or the combo box itself toggles the drop-down.
            case R.id.valveOrgName:
            case R.id.valveOrgLl:
                mValveOrgName.toggleDropDown();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            // With a listener, the dialog stays open and the listener gets this dialog with 0.
            // Without one, confirm just dismisses the dialog.
            case R.id.confirm_btn:
                if (confirmListener != null) {
                    confirmListener.onClick(this, 0);
                } else {
                    dismiss();
                }
                break;
        }
    }
}
