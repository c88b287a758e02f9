/*
 * A single-cylinder inspection form that shows cylinder details and records this test's result and
 * dates. initComponents finds the views, and initData sends their clicks to onClick. The qualified
 * and scrap radio buttons hide or show the scrap section. The three date pickers build on each
 * other: the this-test picker allows only today and, once a date is picked, sets the next-test
 * date and the end-of-use date. The next-test and end-of-use pickers open only after that, each
 * limited to the range from today to its stored date.
 */
package com.zalviro.cloudapp.mvp.detection.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;

import app.base.BasePresenter;
import app.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class SingleBottleDetectionActivity extends BaseActivity {


    /**
     * The view fields are assigned in initComponents and must be set before initData registers
     * listeners on them.
     */
    public TextView leftBreakTv;
    public TextView thisTestDateTv;
    public RadioButton qualifiedRb;
    public RadioButton scrapRb;
    public LinearLayout scrapLayout;
    public TextView nextTestDateTv;
    public TextView terminateUseTimeTv;
    /**
     * Dates are kept as DateUtil-formatted strings; the next-test and end-of-use pickers later
     * split them on "-" as year, month, day.
     */
    public String thisTestDate;
    public String nextTestDate;
    public String terminateUseTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bottle_test;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        leftBreakTv.setOnClickListener(this);
        qualifiedRb.setOnClickListener(this);
        scrapRb.setOnClickListener(this);
        thisTestDateTv.setOnClickListener(this);
        nextTestDateTv.setOnClickListener(this);
        terminateUseTimeTv.setOnClickListener(this);
    }

    @Override
    public void initComponents() {
        leftBreakTv = (TextView) findViewById(R.id.left_break_tv);
        TextView tvTitle = (TextView) findViewById(R.id.title_tv);
        tvTitle.setText(R.string.single_detection);

        //钢瓶属性
        TextView propertyTv = (TextView) findViewById(R.id.gas_detection_ascription_tv);
        TextView labelTv = (TextView) findViewById(R.id.gas_detection_bottle_label_tv);
        TextView bottleCodeTv = (TextView) findViewById(R.id.gas_detection_bottle_code);
        TextView bottleModel = (TextView) findViewById(R.id.gas_detection_bottle_model_tv);
        TextView productionDateTv = (TextView) findViewById(R.id.gas_detection_bottle_production_date);
        TextView serviceLifeTv = (TextView) findViewById(R.id.gas_detection_bottle_service_life);
        TextView useDeadlineTv = (TextView) findViewById(R.id.gas_detection_bottle_use_deadline);
        TextView lastTestDateTv = (TextView) findViewById(R.id.gas_detection_bottle_last_detect_date);
        TextView testResultTv = (TextView) findViewById(R.id.gas_detection_bottle_detection_result);
        TextView testUnitTv = (TextView) findViewById(R.id.gas_detection_bottle_detection_unit);
        //检测
        thisTestDateTv = (TextView) findViewById(R.id.detection_situation_this_test_date);
        qualifiedRb = (RadioButton) findViewById(R.id.detection_result_qualified);
        scrapRb = (RadioButton) findViewById(R.id.detection_result_scrap);
        nextTestDateTv = (TextView) findViewById(R.id.detection_situation_next_test_date);
        terminateUseTimeTv = (TextView) findViewById(R.id.detection_situation_terminate_use_time);
        EditText detectionOpinionEdt = (EditText) findViewById(R.id.detection_situation_detection_opinion);
        //送检到货登记
        Button getIntoDeliveryBtn = (Button) findViewById(R.id.gas_bottle_delivery_get_into_delivery);
        TextView submissionTv = (TextView) findViewById(R.id.gas_bottle_delivery_submission);
        //报废
        Spinner scrapMethodSplr = (Spinner) findViewById(R.id.detection_result_scrap_handle_method);
        // Kept as a field because the radio-button clicks toggle its visibility.
        scrapLayout = (LinearLayout) findViewById(R.id.scrap_ll);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.detection_situation_this_test_date:
                showThisTestDatePicker();
                break;
            case R.id.detection_result_qualified:
                // Qualified hides the scrap section; scrap shows it.
                scrapLayout.setVisibility(View.GONE);
                break;
            case R.id.detection_result_scrap:
                scrapLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.detection_situation_next_test_date:
                // nextTestDate stays null until the this-test picker sets it, so the user is told
                // to pick that date first.
                if(nextTestDate == null || "".equals(nextTestDate)){
                    showToast("请先选择本次检测日期");
                } else {
                    showNextTestDatePicker();
                }
                break;
            case R.id.detection_situation_terminate_use_time:
                // terminateUseTime is first set by the this-test-date picker, so this picker opens
                // only after that one has run.
                if(terminateUseTime != null && !"".equals(terminateUseTime)) {
                    showTerminateDatePicker();
                }
                break;
        }
    }

    //显示终止使用时间下拉
    public final void showTerminateDatePicker() {
        // The picker opens on today, and its range runs from today to terminateUseTime.
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);
        int day=calendar.get(Calendar.DAY_OF_MONTH);

        Calendar startCal=Calendar.getInstance();
        startCal.set(year,month,day);

        // The month part is 1-based in the string but 0-based in Calendar, hence the minus one;
        // for example, a month part of 5 becomes index 4.
        String[] dataSplit = terminateUseTime.split("-");
        int newYear=Integer.parseInt(dataSplit[0]);
        int monthSplit=Integer.parseInt(dataSplit[1]);
        int daySplit=Integer.parseInt(dataSplit[2]);

        Calendar endCal=Calendar.getInstance();
        endCal.set(newYear,monthSplit - 1,daySplit);

        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeStamp=DateUtil.formatDate(date);
                // Overwriting terminateUseTime makes the picked date the upper bound the next time
                // this picker opens, so the range can only shrink.
                terminateUseTime = timeStamp;
                terminateUseTimeTv.setText(String.valueOf(terminateUseTime));
            }
        };
        TimePickerBuilder createDialog = new TimePickerBuilder(this, listener);
        TimePickerView pvTime= createDialog
                .setDate(calendar)
                .setRangDate(startCal,endCal)
                .build();
        pvTime.show();
    }

    //显示下次检测日期下拉
    public final void showNextTestDatePicker() {
        // Built the same way as the end-of-use picker, but bounded by nextTestDate.
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);//月份0~11
        int day=calendar.get(Calendar.DAY_OF_MONTH);

        Calendar startCal=Calendar.getInstance();
        startCal.set(year,month,day);
        //日期处理
        String[] dataSplit = nextTestDate.split("-");
        int newYear=Integer.parseInt(dataSplit[0]);
        int monthSplit=Integer.parseInt(dataSplit[1]);
        int daySplit=Integer.parseInt(dataSplit[2]);

        Calendar endCal=Calendar.getInstance();
        endCal.set(newYear,monthSplit - 1,daySplit);
        //OnTimeSelectListener监听获取日期
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeStamp=DateUtil.formatDate(date);
                // A new pick also becomes this picker's upper bound next time. terminateUseTime
                // keeps the value set by the this-test picker.
                nextTestDate = timeStamp;
                nextTestDateTv.setText(String.valueOf(nextTestDate));
            }
        };
        //创建dialog
        TimePickerBuilder createDialog = new TimePickerBuilder(this, listener);
        TimePickerView pvTime = createDialog
                .setDate(calendar)
                .setRangDate(startCal,endCal)
                .build();
        pvTime.show();
    }

    //显示本次检测日期下拉
    public final void showThisTestDatePicker() {
        // Start and end are both today, so today is the only date that can be picked.
        Calendar calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int month=calendar.get(Calendar.MONTH);//月份0~11
        int day=calendar.get(Calendar.DAY_OF_MONTH);

        Calendar startCal=Calendar.getInstance();
        startCal.set(year,month,day);

        Calendar endCal=Calendar.getInstance();
        endCal.set(year,month,day);
        //OnTimeSelectListener监听获取日期
        OnTimeSelectListener listener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String timeStamp = DateUtil.formatDate(date);
                // thisTestDate keeps the picked date and shows it in the this-test field.
                // nextTestDate gets the picked date plus 4 years and shows it in the next-test
                // field. For example, picking today yields today and the same day four years on.
                // terminateUseTime takes the next-test date as the latest end of use it offers.
                thisTestDate = timeStamp;
                nextTestDate = DateUtil.addYearsToDate(date,4);
                terminateUseTime = nextTestDate;
                // Only the this-test and next-test fields are shown; the end-of-use field's text
                // is set only by its own picker.
                thisTestDateTv.setText(String.valueOf(thisTestDate));
                nextTestDateTv.setText(String.valueOf(nextTestDate));
            }
        };
        //创建dialog
        TimePickerBuilder createDialog = new TimePickerBuilder(this, listener);
        TimePickerView pvTime = createDialog.setDate(calendar)
                .setRangDate(startCal,endCal)
                .build();
        pvTime.show();
    }


}
