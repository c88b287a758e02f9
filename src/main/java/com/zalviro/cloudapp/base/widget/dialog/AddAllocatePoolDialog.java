/*
 * Collects a name, a capacity and a normal/check status for an allocation pool, in add or edit
 * mode, and reports the result through PoolSubmitListener. setPoolData chooses the mode: edit
 * fills the fields from a RowsBean and keeps it for validation, while add clears them. On confirm
 * the text is trimmed and checked. Edits are also checked against the stored bottle count and
 * against unchanged values. Then onEdit or onAdd is called, and the dialog stays open afterwards
 * because only cancel dismisses it here.
 */
package com.zalviro.cloudapp.base.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.circulation.model.AllocatePoolBean;

import app.dialog.BaseDialog2;

public class AddAllocatePoolDialog extends BaseDialog2 {
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.etPoolName)
    public EditText etPoolName;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rbNormal)
    public RadioButton rbNormal;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rbCheck)
    public RadioButton rbCheck;
    /**
     * Kept in step with rbCheck by the listener set in initView: 1 while it is checked, 0
     * otherwise.
     */
    public String poolStatus = "0";
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    public Context context;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * Set by setPoolData and read on confirm to choose onEdit over onAdd.
     */
    public boolean isEditMode;
    public String poolId;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.etPoolMaxCount)
    public EditText etPoolMaxCount;
    public PoolSubmitListener listener;
    public AllocatePoolBean.DataBean.RowsBean bean;


    public interface PoolSubmitListener {
        void onAdd(String name, String bottleMax);
        void onEdit(String poolId,String poolName, String bottleMax);
    }
    public void setOnSubmitListener(PoolSubmitListener listener) {
        this.listener = listener;
    }

    public AddAllocatePoolDialog(Context context) {
        super(context);
        this.context= context;
        initView();
    }
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_allocate_pool,null);
        ButterKnife.bind(this,view);
        setContentView(view);
        // Taps outside the dialog don't close it; only the cancel button does.
        setCanceledOnTouchOutside(false);
        rbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                poolStatus = "1";
            }else {
                poolStatus = "0";
            }
        });
    }

    /**
     * Must run after construction, since it writes into views bound in initView. Edit mode needs a
     * non-null bean, whose id and name are read straight away.
     */
    public void setPoolData(boolean isEdit, AllocatePoolBean.DataBean.RowsBean bean) {
        isEditMode = isEdit;
        if (isEdit){
            poolId = bean.getPoolid();
            this.bean = bean;
            tvTitle.setText("编辑调拨池");
            etPoolName.setText(bean.getPoolname());
            // Places the cursor after the existing name, so typing appends to it.
            etPoolName.setSelection(bean.getPoolname().length());
            etPoolMaxCount.setText(String.valueOf(bean.getCapacity()));
            if ("1".equals(poolStatus)){
                rbCheck.setChecked(true);
            }else {
                rbNormal.setChecked(true);
            }
        }else {
            resetForm();
        }
    }

    public void resetForm() {
        tvTitle.setText("新建调拨池");
        etPoolName.setText("");
        rbNormal.setChecked(true);
        etPoolMaxCount.setText("");
        // Clearing bean turns off the edit-only checks on confirm.
        bean = null;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                String poolName = etPoolName.getText().toString().trim();
                String poolMaxCount = etPoolMaxCount.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(poolName) || TextUtils.isEmpty(poolMaxCount)){
                    Toast.makeText(context, "请填写完整调拨池信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is a text comparison, so it matches only the exact string 0.
                if (poolMaxCount.equals("0")){
                    Toast.makeText(context, "容量设置不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isEditMode && bean != null){
                    // Capacity may not drop below the count already stored, e.g. a capacity of 5
                    // is refused when 8 bottles are in the pool. Capacity text that is not a
                    // number or that exceeds int range is refused.
                    int maxCount;
                    try {
                        maxCount = Integer.parseInt(poolMaxCount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "容量设置无效", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (maxCount < Integer.valueOf(bean.getNum())){
                        Toast.makeText(context, "调拨池已存气瓶数量已经大于新设置的调拨池容量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Refuses an edit that changes nothing. For example, a stored capacity of 20
                    // becomes the text 20, so submitting the same name with 20 is refused.
                    if (poolName.equals(bean.getPoolname()) && poolMaxCount.equals(bean.getCapacity()+"")){
                        Toast.makeText(context, "相同站点已存在该调拨池", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // With no listener set, a valid confirm does nothing.
                if (listener != null){
                    if (isEditMode){
                        // poolId is the id saved by the last setPoolData call in edit mode.
                        listener.onEdit(poolId,poolName,poolMaxCount);
                    }else {
                        listener.onAdd(poolName,poolMaxCount);
                    }

                }

                break;
        }
    }
}
