/*
 * Shows one editable row for a bottle: a spec label that opens a picker, an editable bottle number
 * and a delete icon, all backed by a TableRowBean. setTabRowInfo must run before any click or
 * typing, because the picker listener, the delete callback and the text watcher all read rowBean.
 * Picking a spec writes its value code into the bean, and typing writes the trimmed number into
 * it. Delete hands the bean to the registered OnDeleteViewListener. Spec options come from the
 * enum entries of type bottlestandard, filtered to a fixed set of names.
 */
package com.zalviro.cloudapp.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.order.model.TableRowBean;

import app.model.OptionItem;
import app.dialog.OptionPopup;
import app.util.ScreenUtil;
import app.db.EnumValueDb;

import java.util.List;

public class TableRowView extends FrameLayout {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tabRowHeader)
    public LinearLayout mTabRowHeader;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tabRow)
    public LinearLayout mTabRow;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.bottleSpec)
    public TextView mBottleSpec;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.bottleEnterpriseNo)
    public EditText mBottleEnterpriseNo;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.delete)
    public ImageView mDelete;
    public Context context;
    public OnDeleteViewListener deleteListener;
    /**
     * Rebuilt on every tap of the spec label, so its items follow the enum table as it stands at
     * that moment.
     */
    public OptionPopup specPopup;

    /**
     * When false, the popup still lists the specs, but choosing one changes neither the label nor
     * the bean's standard code.
     */
    public boolean pickerEnabled;
    public TableRowBean rowBean;

    protected TableRowView(Context context) {
        super(context);
        this.context = context;
        // Inflating with this as root attaches the layout to this FrameLayout and returns it, so
        // ButterKnife finds the views inside this view.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_table_row, this));
    }

    public final List<EnumValuesTable> loadBottleStandards() {
        return EnumValueDb.findByTypeCode("bottlestandard");
    }

    public final void showSpecPopup() {
        // The width is three tenths of the screen in integer steps; for example, 1080 px gives
        // 1080 / 10 * 3 = 324 px.
        specPopup = new OptionPopup(context, ScreenUtil.getScreenWidth(context) / 10 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<EnumValuesTable> list = loadBottleStandards();
        for (int i = 0; i < list.size(); i++) {
            EnumValuesTable table = list.get(i);
            // only these specifications are offered in the picker
            switch (table.getEnumerVaName()) {
                case "5kg":
                case "10kg":
                case "15kg":
                case "50kg":
                case "50kg-气相":
                case "50kg-液相":
                    specPopup.addItem(new OptionItem(table.getEnumerVaName(), table.getValueCode()));
                    break;
            }
        }
        if (pickerEnabled) {
            specPopup.setOnItemSelectListener(new OptionPopup.OnItemSelectListener() {
                @Override
                public void onItemSelect(OptionItem item, int location) {
                    // The label shown comes from the popup's own item at the chosen position,
                    // while the stored code comes from the item passed in.
                    CharSequence text = specPopup.getItem(location).text;
                    rowBean.setStandardCode(item.getValue());
                    mBottleSpec.setText(text);
                }
            });
        }
    }

    public String getBottleNo() {
        return mBottleEnterpriseNo.getText().toString().trim();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.bottleSpec, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottleSpec:
                showSpecPopup();
                // showSpecPopup must run first, because it creates the popup that show is called
                // on.
                specPopup.show(mBottleSpec);
                break;
            case R.id.delete:
                if (deleteListener != null) {
                    deleteListener.onDelete(rowBean);
                }
                break;
        }
    }

    public interface OnDeleteViewListener {
        void onDelete(TableRowBean bean);
    }

    public void setOnDeleteViewListener(OnDeleteViewListener listener) {
        this.deleteListener = listener;
    }

    public void setTabRowInfo(TableRowBean bean) {
        rowBean = bean;
        // Every call resets the spec to 15kg, whatever code the bean held before. The loop then
        // copies the code of each enum entry named 15kg, so the last match wins and no match
        // leaves the bean's code unchanged.
        mBottleSpec.setText("15kg");
        List<EnumValuesTable> list = loadBottleStandards();
        for (EnumValuesTable table : list) {
            if ("15kg".equals(table.getEnumerVaName())) {
                rowBean.setStandardCode(table.getValueCode());
            }
        }
        mBottleEnterpriseNo.setText((rowBean.getBottleNo() != null ? rowBean.getBottleNo() : ""));
        //处理满瓶不能删除的样式
        mDelete.setVisibility(View.VISIBLE);
        // Heavy-bottle rows hide the icon, and INVISIBLE keeps its space. The VISIBLE set just
        // before this lets other rows show it even after an earlier call on this row hid it.
        if (rowBean.isHeavyBottles()) {
            mDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            mDelete.setVisibility(View.INVISIBLE);
        }
        // Each call adds one more watcher, and every watcher writes into whatever rowBean holds
        // when the text changes.
        mBottleEnterpriseNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                rowBean.setBottleNo(s.toString().trim());
            }
        });
    }
}
