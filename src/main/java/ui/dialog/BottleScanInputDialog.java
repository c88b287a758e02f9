/*
 * Shows a form for recording one bottle's inspection result after a scan and turns the entries
 * into a map of request parameters. The constructor inflates the layout, binds the views, sets
 * defaults and wires the listeners. fillBottleInfo must then receive a record before buildParams
 * is called, because buildParams reads the stored sdBottle directly. The qualified/unqualified
 * radio choice decides which sections are shown, and it also blanks the test cycle and next test
 * date that the getters return. The next test date is today plus the test cycle in years, capped
 * at the record's invalid time. Scrap reason tags come from enum rows of type "bottlescrapreason",
 * and selected tag positions are mapped back to those rows.
 */
package ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorridex.base.widget.ClearEditTextView;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zalviro.cloudapp.db.table.EnumValuesTable;
import com.zalviro.cloudapp.mvp.main.model.entity.PelriBexInfoBean;

import app.base.OrgSession;
import app.base.UserSession;
import com.zhy.view.flowlayout.TagAdapter;
import app.db.EnumValueDb;
import app.dialog.BaseDialog;
import app.listener.ConfirmListener;
import app.listener.InputConfirmListener;
import app.res.listener.OnItemClickListener;
import app.util.DateUtil;
import app.util.ScreenUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BottleScanInputDialog extends BaseDialog {
    /**
     * Choices offered by the test cycle combo box. Each one is parsed as a whole number of years
     * and added to today to get the next test date.
     */
    public String[] testCycle = {"1", "2", "3", "4"};
    public TextView positiveButton;
    public EditText tipInput;
    /**
     * Called by the positive button with the trimmed tip input text. The dialog is not dismissed,
     * so the listener decides whether to close it.
     */
    public InputConfirmListener confirmListener;
    /**
     * Called by the negative button just before the dialog dismisses itself.
     */
    public ConfirmListener cancelListener;
    public TextView negativeButton;
    public TextView continueButton;
    public TextView titleView;
    public EditText testThickness;//检测时钢瓶壁厚
    public ComboBox testCycleCb;
    public TextView orgName;
    public ClearEditTextView enterpriseSteelNo;//企业编号
    public ClearEditTextView createCode;//钢瓶编号,出厂编号,激光码
    public TextView bottleNo;//钢瓶唯一标识码
    public LinearLayout createDateLl;//钢瓶生产日期
    public TextView createDate;//钢瓶生产日期
    public RadioGroup gasBottleRegisterBelong;//检测结果
    public RadioButton qualifiedRb;
    public RadioButton unQualifiedRb;
    public TextView nextTestDateTv;//下次检测日期
    public LinearLayout scrapLayout;//报废原因
    public TagFlowLayout scrapReasonFlow;
    public RadioButton yesUpdateValue, noUpdateValue;
    public LinearLayout updateValue;
    public LinearLayout nextTestDateLl;

    /**
     * Record stored by fillBottleInfo. buildParams dereferences it and its model and standard
     * objects without null checks, so it must be filled first.
     */
    public PelriBexInfoBean.DataBean.RowsBean sdBottle;

    /**
     * Toggles the base dialog's close view, which initDialogViews wires to dismiss the dialog.
     */
    public void setConfirmVisible(boolean flag) {
        if (flag) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    public void setCancelListener(ConfirmListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public BottleScanInputDialog setConfirmListener(InputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }


    /**
     * Listener type for the continue button, which passes the trimmed tip text and this dialog.
     */
    public interface OnInputConfirmListener {
        void onConfirm(String content, BaseDialog dialog);
    }

    public String taskId;

    public void setInputListener(OnInputConfirmListener inputListener) {
        this.inputListener = inputListener;
    }


    public OnInputConfirmListener inputListener;

    public void setContinueVisible(boolean flag) {
        if (flag) {
            continueButton.setVisibility(View.VISIBLE);
        } else {
            continueButton.setVisibility(View.GONE);
        }
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Places the cursor at the length of the trimmed content, which is the end of the text when it
     * has no surrounding spaces.
     */
    public void setTipText(String text) {
        tipInput.setText(text);
        String content = tipInput.getText().toString().trim();
        tipInput.setSelection(content.length());
    }


    /**
     * Fills the form from a bottle record and installs listeners that capture this record. Calling
     * it again with another bottle replaces those listeners.
     */
    public void fillBottleInfo(PelriBexInfoBean.DataBean.RowsBean bottleInfo) {
        sdBottle = bottleInfo;
        orgName.setText(bottleInfo.getEntOrgName());
        // Resets the result to qualified for each new bottle. This fires the radio listeners that
        // show the cycle and next-date rows.
        qualifiedRb.setChecked(true);
        // A missing production date hides the row. Otherwise only the first 10 characters, the
        // yyyy-MM-dd part, are shown, so the stored value is assumed to be at least that long.
        if (bottleInfo.getProductionDate() == null) {
            createDateLl.setVisibility(View.GONE);
        } else {
            createDate.setText(bottleInfo.getProductionDate().substring(0, 10));
        }
        String now_date = DateUtil.getCurrentDateTime("yyyy-MM-dd");
        bottleNo.setText(bottleInfo.getLableNo());
        enterpriseSteelNo.setText(bottleInfo.getEnterpriseSteelNo());
        createCode.setText(bottleInfo.getBottleNo());
        // Only org codes accepted by isDeviceSupported may edit the laser code. For all others the
        // field is read-only.
        if (isDeviceSupported()) {//支持设备的情况下，激光编号可以编辑
            createCode.setEditable(true);
        } else {
            createCode.setEditable(false);
        }

        //下次检测日期
        nextTestDateTv.setText("");
        // The text was cleared just above, so this branch always runs.
        if (TextUtils.isEmpty(nextTestDateTv.getText().toString())) {
            // A null record cycle counts as 4 years. For example, a cycle of "3" gives today plus
            // three years.
            String next_date = DateUtil.addYearsToString("yyyy-MM-dd", now_date, Integer.parseInt(bottleInfo.getTestCycle() == null ? "4" : bottleInfo.getTestCycle()));
            Date date_next = DateUtil.parseDate("yyyy-MM-dd", next_date);
            Date date_invalid = DateUtil.parseDate("yyyy-MM-dd", bottleInfo.getInvalidTime());
//            判断next_date与invalid_time的大小，如果next_date大于invalid_time,则实际的下次检测日期= invalid_time
            if (date_invalid != null) {
                // A difference of zero or less means the invalid time falls on or before the
                // computed date. In that case the record's raw invalid-time string replaces it.
                // For example, a 4-year cycle with an invalid time 2 years away yields the invalid
                // time.
                long diffInMillies = date_invalid.getTime() - date_next.getTime();
                if (diffInMillies <= 0) {
                    next_date = bottleInfo.getInvalidTime();
                }
            }
            nextTestDateTv.setText(next_date);
        }
        // Shows the same default of "4" that the date calculation above used for a null cycle.
        testCycleCb.setText(bottleInfo.getTestCycle() != null ? bottleInfo.getTestCycle() : "4");
        // Choosing a cycle recomputes the next test date from today with the same invalid-time
        // cap. A null choice counts as 4 years.
        testCycleCb.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String s) {
                String next_date = DateUtil.addYearsToString("yyyy-MM-dd", DateUtil.getCurrentDateTime("yyyy-MM-dd"), Integer.parseInt(s == null ? "4" : s));
                Date date_next = DateUtil.parseDate("yyyy-MM-dd", next_date);
                Date date_invalid = DateUtil.parseDate("yyyy-MM-dd", bottleInfo.getInvalidTime());
//            判断next_date与invalid_time的大小，如果next_date大于invalid_time,则实际的下次检测日期= invalid_time
                if (date_invalid != null) {
                    long diffInMillies = date_invalid.getTime() - date_next.getTime();
                    if (diffInMillies <= 0) {
                        next_date = bottleInfo.getInvalidTime();
                    }
                }
                nextTestDateTv.setText(next_date);
            }
        });
        // Opens a date picker whose range runs from today to the same day N years later, where N
        // is the cycle currently shown. For example, cycle 2 allows dates up to two years ahead.
        nextTestDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置可以选择的时间范围
                String test_cycle = getTestCycleText();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                endDate.set(startDate.get(Calendar.YEAR) + Integer.parseInt(test_cycle), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
                showDatePicker(startDate, endDate);
            }
        });
        // Falls back to the design thickness when the record has no measured test thickness.
        if (TextUtils.isEmpty(bottleInfo.getTestThickness())) {
            testThickness.setText(bottleInfo.getDesignthickness());
        } else {
            testThickness.setText(bottleInfo.getTestThickness());
        }


        // Drops any scrap reasons selected for the previous bottle.
        scrapReasonFlow.clearSelection();
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public BottleScanInputDialog(Context activity) {
        super(activity);
        initDialogViews();
    }

    public LinearLayout testCycleLayout;

    /**
     * bindViews must run first, because every later step and listener uses the bound fields.
     * initScrapReasonFlow needs scrapReasonFlow already bound.
     */
    public void initDialogViews() {
        View inflate1 = getLayoutInflater().inflate(R.layout.dlg_bottle_scan_input, null, false);
        setCustomView(inflate1);
        bindViews(inflate1);
        // Defaults to qualified with no valve replacement and the scrap section hidden.
        qualifiedRb.setChecked(true);
        noUpdateValue.setChecked(true);
        scrapLayout.setVisibility(View.GONE);
        scrapReasonFlow.setVisibility(View.GONE);
        // A qualified result shows the valve-replacement row. An unqualified result hides it and
        // shows the scrap reason section instead.
        gasBottleRegisterBelong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.qualified:
                        updateValue.setVisibility(View.VISIBLE);
                        scrapLayout.setVisibility(View.GONE);
                        scrapReasonFlow.setVisibility(View.GONE);
                        break;
                    case R.id.un_qualified:
                        updateValue.setVisibility(View.GONE);
                        scrapLayout.setVisibility(View.VISIBLE);
                        scrapReasonFlow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        closeView.setOnClickListener(v -> dismiss());
        // The base dialog's confirm view is hidden because this layout supplies its own positive,
        // negative and continue buttons.
        confirmView.setVisibility(View.GONE);
        positiveButton.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(tipInput.getText().toString().trim(), this);
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputListener != null) {
                    inputListener.onConfirm(tipInput.getText().toString().trim(), BottleScanInputDialog.this);
                }
            }
        });

        // Notifies the cancel listener if one is set, then always dismisses.
        negativeButton.setOnClickListener(view -> {
            if (cancelListener != null) {
                cancelListener.onClick(BottleScanInputDialog.this);
            }
            dismiss();
        });
        initScrapReasonFlow();
        initTestCycle();
        initExtras();
        // Both buttons are in one group, so checking one unchecks the other. Each listener acts
        // only on its own check, and together they keep the cycle and next-date rows visible only
        // for a qualified result.
        qualifiedRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    testCycleLayout.setVisibility(View.VISIBLE);
                    nextTestDateLl.setVisibility(View.VISIBLE);
                }
            }
        });
        unQualifiedRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    testCycleLayout.setVisibility(View.GONE);
                    nextTestDateLl.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 日期选择空间
     */
    public TimePickerView picker;

    //弹出YearMonthDay三级联动选取器窗口
    public final void showDatePicker(Calendar startDate, Calendar endDate) {
        // The chosen date is formatted by DateUtil.formatDate and written into the next test date
        // view. That view is where getNextTestDateText reads it.
        TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateStr = DateUtil.formatDate(date);
                nextTestDateTv.setText(dateStr);
            }
        });
        // Enables only the year, month and day columns of the picker and turns off hour, minute
        // and second.
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        // Opens the picker on the latest allowed date, which is today plus the cycle.
        pvTime.setDate(endDate);
        pvTime.setRangDate(startDate, endDate);//起始终止年月日设定
        pvTime.setTitleText("送检日期");
        pvTime.isDialog(true);
        picker = pvTime.build();
        picker.show();
    }


    /**
     * Tag order follows the enum rows returned here. Selected positions are later used as indexes
     * into a fresh query of the same type code, so both queries must return rows in the same
     * order.
     */
    public final void initScrapReasonFlow() {
        List<EnumValuesTable> tableList = EnumValueDb.findByTypeCode("bottlescrapreason");
        List<String> scrapReasonList = new ArrayList<>();
        for (int i = 0; i < tableList.size(); i++) {
            scrapReasonList.add(tableList.get(i).getEnumerVaName());
        }
        LayoutInflater mInflater = LayoutInflater.from(context);
        TagAdapter tagAdapter = new TagAdapter<String>(scrapReasonList) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                // Passes the flow layout as parent only for layout parameters and does not attach
                // the view, since the adapter hands it back to the flow layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, scrapReasonFlow, false);
                tv.setText(str);
                return tv;
            }
        };
        scrapReasonFlow.setAdapter(tagAdapter);

    }

    /**
     * Looks up every view in the inflated layout. It also limits the thickness field to decimal
     * input through ScreenUtil.limitDecimalInput.
     */
    public final void bindViews(View inflate1) {
        testCycleLayout = inflate1.findViewById(R.id.test_cycle_ll);
        nextTestDateLl = inflate1.findViewById(R.id.next_test_date_ll);
        titleView = inflate1.findViewById(R.id.txt_dialog_title);
        tipInput = inflate1.findViewById(R.id.txt_dialog_tip);
        positiveButton = inflate1.findViewById(R.id.btn_selectPositive);
        testThickness = inflate1.findViewById(R.id.testThickness);

        //钢瓶相关
        orgName = inflate1.findViewById(R.id.org_name);
        enterpriseSteelNo = inflate1.findViewById(R.id.enterpriseSteelNo);//企业编号
        createCode = inflate1.findViewById(R.id.create_code);//激光码,出厂编号
        bottleNo = inflate1.findViewById(R.id.bottle_label_no);//钢瓶唯一标识码
        createDateLl = inflate1.findViewById(R.id.create_date_ll);
        createDate = inflate1.findViewById(R.id.create_date);//产品生产日期
        /*检测相关*/
        gasBottleRegisterBelong = inflate1.findViewById(R.id.gas_bottle_register_belong);//检测结果
        qualifiedRb = inflate1.findViewById(R.id.qualified);
        unQualifiedRb = inflate1.findViewById(R.id.un_qualified);

        testCycleCb = inflate1.findViewById(R.id.test_cycle);
        nextTestDateTv = inflate1.findViewById(R.id.next_test_date);//下次检测时间
        scrapLayout = inflate1.findViewById(R.id.scrap_ll);
        scrapReasonFlow = inflate1.findViewById(R.id.scrap_reason);//报废原因
        negativeButton = inflate1.findViewById(R.id.btn_selectNegative);
        continueButton = inflate1.findViewById(R.id.btn_continue);

        updateValue = inflate1.findViewById(R.id.updateValue);
        yesUpdateValue = inflate1.findViewById(R.id.yes_update_valve);
        noUpdateValue = inflate1.findViewById(R.id.no_update_value);

        ScreenUtil.limitDecimalInput(testThickness);
    }

    public final void initExtras() {
    }

    public String getBottleNo() {
        return createCode.getText().toString().trim();
    }

    public String getSteelNo() {
        return enterpriseSteelNo.getText().toString().trim();
    }

    public String getTipText() {
        return tipInput.getText().toString().trim();
    }

    /**
     * Returns an empty string for an unqualified bottle, whatever the view still shows.
     */
    public String getNextTestDateText() {
        if (unQualifiedRb.isChecked()) {
            return "";
        } else {
            return nextTestDateTv.getText().toString().trim();
        }
    }

    /**
     * Maps each selected tag position to the enum name at that index and joins the names with
     * commas in the set's iteration order. For example, positions 0 and 2 give "name0,name2". With
     * no selection the result is an empty string.
     */
    public String obtainScrapReason() {
        List<EnumValuesTable> tableList = EnumValueDb.findByTypeCode("bottlescrapreason");
        Set<Integer> selectedList = scrapReasonFlow.getSelectedList();
        StringBuilder tempReason = new StringBuilder();
        if (selectedList != null && selectedList.size() > 0) {
            for (Integer index : selectedList) {
                tempReason.append(tableList.get(index).getEnumerVaName());
                tempReason.append(",");
            }
            // Removes the trailing comma left after the last name.
            tempReason.delete(tempReason.lastIndexOf(","), tempReason.length());
        }
        return tempReason.toString();
    }

    /**
     * 报废原因多选。需要转化为逗号分隔的编号字符串
     */
    public String obtainScrapReasonCode() {
        List<EnumValuesTable> tableList = EnumValueDb.findByTypeCode("bottlescrapreason");
        Set<Integer> selectedList = scrapReasonFlow.getSelectedList();
        StringBuilder tempReason = new StringBuilder();
        if (selectedList != null && selectedList.size() > 0) {
            for (Integer index : selectedList) {
                tempReason.append(tableList.get(index).getValueCode());
                tempReason.append(",");
            }
            tempReason.delete(tempReason.lastIndexOf(","), tempReason.length());
        }
        return tempReason.toString();
    }

    /**
     * Collects the form and the stored record into request parameters. fillBottleInfo must have
     * run first.
     */
    public Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // The result is sent as "1" for qualified and "0" for unqualified. The valve-replacement
        // flag is "1" only when the bottle is qualified and "yes" is checked.
        params.put("testResult", isQualified() ? "1" : "0");
        params.put("replaceSwitch", isQualified() && isUpdateValveChecked() ? "1" : "0");
        // The tip input's trimmed text is sent as the bottle weight.
        params.put("bottleWeight", getTipText());
        params.put("userCode", UserSession.getUserCode());
        //报废原因
        params.put("scrapReason", isQualified() ? "" : obtainScrapReason());
        params.put("scrapReasonCode", isQualified() ? "" : obtainScrapReasonCode());
        params.put("entSteelNo", getSteelNo());
        // taskId, bottleNo and testCycle are added only when non-empty. testCycle is therefore
        // absent for an unqualified bottle, because getTestCycleText returns "" then.
        if (!TextUtils.isEmpty(getTaskId())) {
            params.put("taskId", getTaskId());
        }
        if (!TextUtils.isEmpty(getBottleNo())) {
            params.put("bottleNo", getBottleNo());
        }
        if (!TextUtils.isEmpty(getTestCycleText())) {
            params.put("testCycle", String.valueOf(getTestCycleText()));
        }
        // An empty thickness field falls back to the record's design thickness.
        if (TextUtils.isEmpty(getThicknessText())) {
            params.put("testThickness", sdBottle.getDesignthickness());
        } else {
            params.put("testThickness", getThicknessText());
        }
        // The last and current test times are both today's date.
        params.put("lastTestTime", DateUtil.getCurrentDateTime("yyyy-MM-dd"));
        params.put("curTestTime", DateUtil.getCurrentDateTime("yyyy-MM-dd"));
        // nextTestTime is "" for an unqualified bottle. A missing production date is sent as "".
        params.put("nextTestTime", String.valueOf(getNextTestDateText()));
        params.put("productDate", sdBottle.getProductionDate() == null ? "" : sdBottle.getProductionDate());
        try {
            // lastUseDate is the record's create time plus its use limit in years. invalidTime
            // adds the form's cycle, or the record's cycle when the form's is empty. For example,
            // a use limit of 8 and a cycle of 4 give create time plus 8 and plus 12 years. If
            // either value does not parse or the date arithmetic throws, the record's stored
            // values are sent instead.
            String last_use_date = DateUtil.addYearsToString("yyyy-MM-dd", sdBottle.getCreateTime(), Integer.parseInt(sdBottle.getUseLimit()));
            params.put("lastUseDate", String.valueOf(last_use_date));
            params.put("invalidTime", String.valueOf(DateUtil.addYearsToString("yyyy-MM-dd", last_use_date, Integer.parseInt(TextUtils.isEmpty(getTestCycleText()) ? sdBottle.getTestCycle() : getTestCycleText()))));
        } catch (Exception e) {
            params.put("lastUseDate", String.valueOf(sdBottle.getLastUseDate()));
            params.put("invalidTime", String.valueOf(sdBottle.getInvalidTime()));
        }

        // Optional record fields are sent only when non-empty.
        if (!TextUtils.isEmpty(sdBottle.getOrgCode())) {
            params.put("orgCode", sdBottle.getOrgCode());
        }
        if (!TextUtils.isEmpty(sdBottle.getModel().getEnumerVaName())) {
            params.put("model", sdBottle.getModel().getEnumerVaName());
        }
        if (!TextUtils.isEmpty(sdBottle.getStandard().getEnumerVaName())) {
            params.put("standard", sdBottle.getStandard().getEnumerVaName());
        }
        if (!TextUtils.isEmpty(sdBottle.getManufacturer())) {
            params.put("manufacturer", sdBottle.getManufacturer());
        }
        if (!TextUtils.isEmpty(sdBottle.getInitWeight())) {
            params.put("initWeight", sdBottle.getInitWeight());
        }
        if (!TextUtils.isEmpty(sdBottle.getDimension())) {
            params.put("dimension", sdBottle.getDimension());
        }
        return params;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Returns an empty string for an unqualified bottle. Otherwise it returns the combo box's
     * trimmed text.
     */
    public String getTestCycleText() {
        if (unQualifiedRb.isChecked()) {
            return "";
        } else {
            return testCycleCb.getText().toString().trim();
        }
    }

    public final void initTestCycle() {
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(context, R.layout.view_textview, testCycle);
        testCycleCb.setDataSource(arr_adapter);
        testCycleCb.setEnable(false);
    }

    public String getThicknessText() {
        return testThickness.getText().toString().trim();
    }

    /**
     * setFilters replaces the field's whole filter array with a single 10-character cap.
     */
    public void limitTipLength() {
        InputFilter[] filters = new InputFilter[1];
        ScreenUtil.limitDecimalInput(tipInput);
        filters[0] = new InputFilter.LengthFilter(10);
        tipInput.setFilters(filters);
    }

    public boolean isQualified() {
        return qualifiedRb.isChecked();
    }

    public boolean isUpdateValveChecked() {
        return yesUpdateValue.isChecked();
    }


    /**
     * Returns true only when the current switch org code equals one of the five listed codes. A
     * null code throws, because Java's string switch calls hashCode on it.
     */
    public final boolean isDeviceSupported() {
        String switchOrgCode = OrgSession.getSwitchOrgCode();
        //允许编辑激光编号的机构
        switch (switchOrgCode) {
            case "187374888955302264":
            case "187374893250269209":
            case "244563185955562004":
            case "244563241790137014":
            case "244563241790137092":
                return true;
            default:
                return false;
        }

    }

}
