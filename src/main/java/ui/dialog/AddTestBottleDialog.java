/*
 * Dialog for entering a send-for-test record: the user picks an enterprise, an optional vehicle, a
 * test date and a user name, and the caller reads them back through the getters when its result
 * listener fires. The constructor builds the views once through initViews3, fills the date text
 * with today, and bounds the inline date picker between minCal and today. setEnterprises and
 * setVehicles fill name-to-code and number-to-id maps alongside the combo boxes; those maps turn
 * the shown text back into codes, and picking an enterprise reports its code to
 * enterpriseListener.
 */
package ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.detection.model.entity.TestBottleOrgBean;
import com.zalviro.cloudapp.mvp.detection.model.entity.VehiclesAndEmployeesBean;

import app.dialog.BaseDialog;
import app.listener.OnCancelReasonListener;
import app.util.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 送检对话框
 */

public class AddTestBottleDialog extends BaseDialog {
    public ChooseDialog carDialog;
    public TimePickerView dateDialog;
    public TextView cancelButton;
    public TextView sureButton;
    public TextView testDateText;
    public DatePicker datePicker;
    public TextView testCarText;
    /**
     * Backs the car ChooseDialog. setupCarDialog clears and refills this list, and a chosen
     * position indexes into it, so it must stay in the same order as the dialog's items.
     */
    public List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> vehicles = new ArrayList<>();
    /**
     * Enterprise name to code, filled by setEnterprises. A repeated name keeps the last code, and
     * names from earlier calls stay in the map.
     */
    public Map<String, String> enterpriseCodes = new HashMap<>();
    /**
     * Vehicle number to id, filled by setVehicles; when a number repeats, the last id wins.
     */
    public Map<String, String> vehicleIds = new HashMap<>();
    public EditText userNameInput;
    public OnCancelReasonListener resultListener;
    public ComboBox testCarBox;
    public ComboBox enterpriseBox;
    public OnEnterpriseSelectListener enterpriseListener;

    public AddTestBottleDialog(Context context) {
        super(context);
        initViews3();
    }

    /**
     * Returns "-1" when the combo text has no mapped id or maps to an empty one, so a blank
     * optional vehicle still yields a value.
     */
    public String getVehicleId() {
        String vehicleNo = testCarBox.getText();
        String vehicleId = vehicleIds.get(vehicleNo);
        return TextUtils.isEmpty(vehicleId) ? "-1" : vehicleId;
    }

    /**
     * Returns null when the untrimmed combo text is not a key; getSelectedEnterpriseCode does the
     * same lookup on the trimmed text.
     */
    public String getEnterpriseCode() {
        String enterpriseName = enterpriseBox.getText();
        String enterpriseCode = enterpriseCodes.get(enterpriseName);
        return enterpriseCode;
    }

    public String getTestDate() {
        return testDateText.getText().toString().trim();
    }

    public String getSelectedEnterpriseCode() {
        String enterpriseCode = enterpriseBox.getText().toString().trim();
        return enterpriseCodes.get(enterpriseCode);
    }

    public String getUserName() {
        return userNameInput.getText().toString().trim();
    }

    public final void initViews3() {
        View contentView = getLayoutInflater().inflate(R.layout.dlg_add_test_bottle, null, false);
        ButterKnife.bind(this, contentView);
        setCustomView(contentView);

        enterpriseBox = (ComboBox) contentView.findViewById(R.id.enterprise);
        userNameInput = (EditText) contentView.findViewById(R.id.user_name);
        testDateText = (TextView) contentView.findViewById(R.id.to_test_date);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        sureButton = (TextView) contentView.findViewById(R.id.tv_sure);
        datePicker = (DatePicker) contentView.findViewById(R.id.date_picker_actions);
        testCarText = (TextView) contentView.findViewById(R.id.tvTestCar);

        // The inherited confirmView is hidden; this layout's own tv_cancel and tv_sure close the
        // dialog, and touches outside it do not.
        confirmView.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);

        Calendar today = Calendar.getInstance();

        int year = today.get(Calendar.YEAR);
        // month is 1-based here. today.set gets month - 1, so today keeps its date and becomes the
        // picker's maximum date.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        today.set(year, month - 1, day);
        Calendar minCal=Calendar.getInstance();
        minCal.set(1900, 0, 1);
        // The initial text is zero-padded yyyy-MM-dd, but the picker listener writes month and day
        // without padding, so getTestDate can return either form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        testDateText.setText(format.format(date));

        // The month is passed 0-based again, and the listener adds 1 back before writing the text.
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                testDateText.setText(year + "-" + (monthOfYear + 1) + "-" +dayOfMonth);
            }
        });
        // Bounds the picker between minCal, which is set to year 1900 with the first month and
        // first day, and today.
        datePicker.setMinDate(minCal.getTimeInMillis());
        datePicker.setMaxDate(today.getTimeInMillis());
        LinearLayout carListView = (LinearLayout) contentView.findViewById(R.id.llSelectCar);
        testCarBox = (ComboBox) contentView.findViewById(R.id.testCarBox);

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, closing the dialog is left to it; the listener receives
                // this dialog and 0.
                if (resultListener != null) {
                    resultListener.onClick(AddTestBottleDialog.this, 0);
                } else {
                    dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        testDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        enterpriseBox.setOnItemClickListener((pos, val) ->

        {
            if (enterpriseListener != null) {
                // Selections whose text maps to no code are ignored, so the listener only ever
                // receives a non-empty code.
                if (TextUtils.isEmpty(getSelectedEnterpriseCode())) {
                    return;
                }
                enterpriseListener.onEnterpriseSelected(getSelectedEnterpriseCode());
            }
        });
        testCarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // carDialog always exists when vehicles is non-empty, because only setupCarDialog
                // fills vehicles and it creates the dialog first. reset is called before each
                // show.
                if (vehicles.size() > 0) {
                    carDialog.reset();
                    carDialog.show();
                }
            }
        });

    }

    /**
     * Called from setVehicles only with a non-empty list. The dialog is built once and reused, but
     * its items, its empty preselection and its choose listener are replaced on every call.
     */
    public final void setupCarDialog(List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> values) {
        if (carDialog == null) {
            carDialog = new ChooseDialog(context, Gravity.TOP);
            carDialog.setTitleText("车辆选择");
        }
        carDialog.setCancelMode(true);
        carDialog.setSearchEnabled(true);
        List<String> vehicleNos = new ArrayList<>();
        HashMap<Integer, Boolean> preselected = new HashMap<>();
        vehicles.clear();
        for (int i = 0, len = values.size(); i < len; i++) {
            VehiclesAndEmployeesBean.DataBean.VehiclesBean vehicle = values.get(i);
            vehicleNos.add(vehicle.getVehicleNo());
            vehicles.add(vehicle);
        }
        carDialog.setSelected(preselected);
        carDialog.setItems(vehicleNos);

        carDialog.setChooseListener((selected, pos) ->

        {
            // The chosen position indexes vehicles, and the vehicle number is written to both
            // testCarBox and testCarText.
            setSelectedVehicle(vehicles.get(pos).getVehicleNo());
            carDialog.dismiss();

        });
    }

    /**
     * The TimePickerView is built on the first call and cached, so its initial date and upper
     * bound stay at the moment of that first call; later calls only show it.
     */
    public final void showDateDialog() {
        Calendar now = Calendar.getInstance();

        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        now.set(year, month - 1, day);
        Calendar earliest = Calendar.getInstance();
        earliest.set(1900, 0, 1);

        if (dateDialog == null) {
            TimePickerBuilder dateBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    testDateText.setText(DateUtil.formatDate(date));
                }
            });

            // Only the year, month and day columns are enabled; hour, minute and second are off.
            dateBuilder.setType(new boolean[]{true, true, true, false, false, false});
            dateBuilder.setDate(now);
            dateBuilder.setRangDate(earliest, now);
            dateBuilder.setTitleText("送检日期");
            dateBuilder.isDialog(true);
            dateDialog = dateBuilder.build();
        }
        dateDialog.show();
    }

    /**
     * Each call clears the combo text. An empty list disables the box with a no-vehicles hint; a
     * non-empty list enables it, marks it optional and rebuilds the car dialog.
     */
    public void setVehicles(List<VehiclesAndEmployeesBean.DataBean.VehiclesBean> values) {
        // This local list shadows the vehicles field, which setupCarDialog fills instead.
        List<String> vehicles = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            vehicleIds.put(values.get(i).getVehicleNo(), values.get(i).getId());
            vehicles.add(values.get(i).getVehicleNo());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.view_textview, vehicles);
        testCarBox.setDataSource(adapter);
        testCarBox.setText("");
        if (values.size() <= 0) {
            testCarBox.setEnable(false);
            testCarBox.setHint("该企业暂无车辆可供选择");
        } else {
            testCarBox.setEnable(true);
            testCarBox.setHint("非必填选项");
            setupCarDialog(values);
        }
    }

    public void setSelectedVehicle(String vehicleNo) {
        testCarBox.setText(vehicleNo);
        testCarText.setText(vehicleNo);
    }

    public void setEnterprises(List<TestBottleOrgBean.DataBean> values) {
        List<String> enterpriseNames = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            enterpriseCodes.put(values.get(i).getOrgname(), values.get(i).getOrgcode());
            enterpriseNames.add(values.get(i).getOrgname());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.view_textview, enterpriseNames);
        enterpriseBox.setDataSource(adapter);
        // Enabled even for an empty list, and unlike setVehicles, the current text is not cleared.
        enterpriseBox.setEnable(true);
    }

    public void setResultListener(OnCancelReasonListener listener) {
        resultListener = listener;
    }

    public void setOnEnterpriseSelectListener(OnEnterpriseSelectListener listener) {
        enterpriseListener = listener;
    }

    public void setUserName(String name) {
        userNameInput.setText(name);
    }

    /**
     * Receives the code of the enterprise chosen in enterpriseBox, never an empty one.
     */
    public interface OnEnterpriseSelectListener {
        void onEnterpriseSelected(String enterpriseCode);
    }
}
