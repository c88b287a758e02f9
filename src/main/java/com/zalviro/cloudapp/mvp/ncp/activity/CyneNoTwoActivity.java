/*
 * Collects the second page of a health declaration. On start it reads a parameter bean from the
 * intent and asks the presenter for region data and enum data. These come back through showRegions
 * and showHealthEnums, which fill the city pickers, a two-column temperature grid and a symptom
 * list. Taps go through onViewClicked to pickers that store indices and display text in fields. On
 * save, submitDeclaration checks the inputs in a fixed order, writes codes into the bean and sends
 * it through the presenter, and showStringData closes the screen on success.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.SwitchButton;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.main.model.entity.StringDataBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoEnumBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoParameterBean;

import app.base.OrgSession;
import app.cyneno.CyneNoFormPresenter;
import app.health.adapter.SymptomAdapter;
import app.health.adapter.TemperatureAdapter;
import app.main.view.CyneNoEnumView;
import app.util.DateUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Second step of the health declaration form. It fills the CyneNoParameterBean received
 * through the intent with temperature, symptoms, optional travel details and a comment, then hands
 * it to the presenter.
 */
public class CyneNoTwoActivity extends BaseActivity<CyneNoFormPresenter>
        implements CyneNoEnumView {


    @BindView(R.id.LeaveCity)
    public TextView mLeaveCity;
    @BindView(R.id.LeaveCityLl)
    public LinearLayout mLeaveCityLl;
    @BindView(R.id.ArrivalCity)
    public TextView mArrivalCity;
    @BindView(R.id.ArrivalCityLl)
    public LinearLayout mArrivalCityLl;
    @BindView(R.id.ArrivalDate)
    public TextView mArrivalDate;
    @BindView(R.id.ArrivalDateLl)
    public LinearLayout mArrivalDateLl;
    @BindView(R.id.TravelType)
    public TextView mTravelType;
    @BindView(R.id.TravelTypeLl)
    public LinearLayout mTravelTypeLl;
    @BindView(R.id.Trips)
    public EditText mTrips;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.TravelState)
    public SwitchButton mTravelState;
    @BindView(R.id.temperatureLevel)
    public RecyclerView mTemperatureLevel;
    @BindView(R.id.isTravel)
    public LinearLayout mIsTravel;
    @BindView(R.id.symptom)
    public RecyclerView mSymptom;

    /**
     * Formatted arrival date that is sent to the server; it stays empty until the date picker
     * fires, while mArrivalDate holds a separately formatted display text.
     */
    public String arrivalDate = "";
    /**
     * Position in travelTypes chosen in the travel-type picker, or -1 until a choice is made;
     * submitDeclaration reads it only after checking that mTravelType is non-empty, and the same
     * callback sets both.
     */
    public int travelTypeIndex = -1;

    /**
     * Bean from the intent that submitDeclaration fills field by field before passing it to the
     * presenter.
     */
    public CyneNoParameterBean parameters;

    @BindView(R.id.Comment)
    public EditText mComment;
    public OptionsPickerView travelTypePicker;
    public OptionsPickerView leaveCityPicker;
    public OptionsPickerView arrivalCityPicker;
    public List<RegionDataBean.ProvinceBean> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: cities.get(i) holds the cities of provinces.get(i), which is the
     * two-level shape the options pickers take.
     */
    public List<List<RegionDataBean.ProvinceBean.CityBean>> cities = new ArrayList<List<RegionDataBean.ProvinceBean.CityBean>>();
    /**
     * Selected province and city positions for both pickers. They start at 0, are preset by
     * showRegions to the session's location and are then overwritten by picker choices;
     * submitDeclaration looks up city codes through them.
     */
    public int arrivalProvinceIndex = 0, arrivalCityIndex = 0, leaveProvinceIndex = 0, leaveCityIndex = 0;

    public List<CyneNoEnumBean.DataBean.TravelTypeBean> travelTypes;
    public List<CyneNoEnumBean.DataBean.TemperatureLevelBean> temperatureLevels;
    public TemperatureAdapter temperatureAdapter;
    public List<CyneNoEnumBean.DataBean.SymptomBean> symptoms;
    public SymptomAdapter symptomAdapter;

    @Override
    public CyneNoFormPresenter createPresenter() {
        if (presenter == null) {
            presenter = new CyneNoFormPresenter();
        }
        return presenter;
    }

    @Override
    public void showRegionError(String msg) {
    }

    /**
     * Receives region data requested by presenter.loadRegionData. It appends each province's city
     * list to cities, and it looks for the province and city whose picker text matches the
     * session's, ignoring case, to preset both the leave and arrival indices; with no match the
     * indices keep their earlier values.
     */
    @Override
    public void showRegions(RegionDataBean bean) {
        provinces = bean.getProvince();
        for(int i = 0; i<provinces.size(); i++){
            RegionDataBean.ProvinceBean item = provinces.get(i);
            List<RegionDataBean.ProvinceBean.CityBean> cityBeans = item.getCity();
            cities.add(cityBeans);
            if (OrgSession.getProvince().equalsIgnoreCase(item.getPickerViewText())){
                leaveProvinceIndex = i;
                arrivalProvinceIndex = i;
                List<RegionDataBean.ProvinceBean.CityBean> cityBeanList = item.getCity();
                for(int j=0;j<cityBeanList.size();j++){
                    RegionDataBean.ProvinceBean.CityBean area = cityBeanList.get(j);
                    if (OrgSession.getCity().equalsIgnoreCase(area.getPickerViewText())){
                        arrivalCityIndex = j;
                        leaveCityIndex = j;
                        area.getArea();
                    }
                }
            }
        }
    }

    /**
     * Answer to loadEnumData and the callback that ends the loading indicator shown in initView.
     * Adapters are created only on success, so until then temperatureAdapter and symptomAdapter
     * stay null and a submit stops at the temperature check.
     */
    @Override
    public void showHealthEnums(CyneNoEnumBean bean) {
        dismissLoading();
        if (bean.isSuccess()){
            CyneNoEnumBean.DataBean dataBean = bean.getData();
            travelTypes = dataBean.getTravelType();
            temperatureLevels = dataBean.getTemperatureLevel();
            symptoms = dataBean.getSymptom();
            initTemperatureList();
            initSymptomList();
        }
    }

    public final void initTemperatureList() {
        // Vertical grid with two columns, so temperature levels are laid out two per row.
        mTemperatureLevel.setLayoutManager(new GridLayoutManager(this, 2,GridLayoutManager.VERTICAL,false));
        temperatureAdapter = new TemperatureAdapter(this);
        mTemperatureLevel.setAdapter(temperatureAdapter);
        temperatureAdapter.setData(temperatureLevels);
    }

    public final void initSymptomList() {
        mSymptom.setLayoutManager(new LinearLayoutManager(this));
        symptomAdapter = new SymptomAdapter(this);
        symptomAdapter.setData(symptoms);
        mSymptom.setAdapter(symptomAdapter);
    }

    /**
     * Result of the submit call: the server message is shown either way, and the screen closes
     * only on success so the user can correct the form and send it again.
     */
    @Override
    public void showStringData(StringDataBean bean) {
        if (bean.isSuccess()){
            showToast(bean.getMsg());
            finish();
        }else {
            showToast(bean.getMsg());
        }
    }

    /**
     * All six bound views arrive here through the generated binding, and the view id selects the
     * action.
     */
    @OnClick({R.id.left_break_tv, R.id.LeaveCityLl, R.id.ArrivalCityLl, R.id.ArrivalDateLl, R.id.TravelTypeLl, R.id.cyneNoSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                this.finish();
                break;
            case R.id.LeaveCityLl:
                showLeaveCityPicker();
                break;
            case R.id.ArrivalCityLl:
                showArrivalCityPicker();
                break;
            case R.id.ArrivalDateLl:
                showArrivalDatePicker();
                break;
            case R.id.TravelTypeLl:
                showTravelTypePicker();
                break;
            case R.id.cyneNoSave:
                submitDeclaration();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing before enum data arrives. The picker is built on first use and reused
     * afterwards, and its callback records both the display name and the list position.
     */
    public final void showTravelTypePicker(){
        if (travelTypes != null){
            if (travelTypePicker != null){
                travelTypePicker.show();
            }else {
                OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        mTravelType.setText(travelTypes.get(options1).getName());
                        travelTypeIndex = options1;
                    }
                });
                travelTypePicker = builder.build();
                travelTypePicker.setPicker(travelTypes);
                travelTypePicker.show();
            }
        }
    }

    /**
     * Does nothing until showRegions has filled provinces. The picker is built once, and
     * setSelectOptions uses the indices at build time, so the preset from showRegions takes effect
     * only if regions loaded before the first tap. Later taps reopen the same picker and skip show
     * when it is already up.
     */
    public final void showLeaveCityPicker(){
        if (provinces.size() > 0){
            if (leaveCityPicker != null) {
                if (!leaveCityPicker.isShowing()) {
                    leaveCityPicker.show();
                }
            } else {
                OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        leaveProvinceIndex = options1;
                        leaveCityIndex = options2;
                        // Display text joins the province and city names with a space; the code
                        // sent on submit is read later from cities through the stored indices.
                        mLeaveCity.setText(provinces.get(options1).getV_distnameforpro() + " " + cities.get(options1).get(options2).getV_distnameforpre());
                    }
                });

                builder.setSubmitText("确定");
                builder.setCancelText("取消");

                builder.setSelectOptions(leaveProvinceIndex, leaveCityIndex);

                leaveCityPicker = builder.build();
                leaveCityPicker.setPicker(provinces, cities);
                leaveCityPicker.show();
            }
        }
    }

    /**
     * Same scheme as showLeaveCityPicker but with its own picker and the arrival indices, so the
     * two selections are independent.
     */
    public final void showArrivalCityPicker(){
        if (provinces.size() > 0){
            if (arrivalCityPicker != null) {
                if (!arrivalCityPicker.isShowing()) {
                    arrivalCityPicker.show();
                }
            } else {
                OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        arrivalProvinceIndex = options1;
                        arrivalCityIndex = options2;
                        mArrivalCity.setText(provinces.get(options1).getV_distnameforpro() + " " + cities.get(options1).get(options2).getV_distnameforpre());
                    }
                });

                builder.setSubmitText("确定");
                builder.setCancelText("取消");

                builder.setSelectOptions(arrivalProvinceIndex, arrivalCityIndex);

                arrivalCityPicker = builder.build();
                arrivalCityPicker.setPicker(provinces, cities);
                arrivalCityPicker.show();
            }
        }
    }

    /**
     * Builds a new picker on each tap, opened on today's date with only the year, month and day
     * columns enabled.
     */
    public final void showArrivalDatePicker(){
        Calendar calendar = Calendar.getInstance();
        TimePickerView mTimePicker = new TimePickerBuilder(this, (date, v) -> {
            // Two formats of the same date: the default DateUtil format is kept for submission and
            // the year-month-day pattern is only displayed.
            String time = DateUtil.formatDate(date);
            String timeStr = DateUtil.formatDate(date,"yyyy年MM月dd日");
            arrivalDate = time;
            mArrivalDate.setText(timeStr);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setDate(calendar).build();
        mTimePicker.show();
    }

    @Override
    public void initView() {
        // submitDeclaration writes into this bean, so the caller must supply it under the
        // "CyneNo" extra.
        parameters = (CyneNoParameterBean)getIntent().getSerializableExtra("CyneNo");
        // The loading indicator stays visible until showHealthEnums dismisses it; both requests
        // start here and answer through the view callbacks.
        showLoading("");
        presenter.loadRegionData();
        presenter.loadEnumData();
    }

    @Override
    public void initData() {
        // The switch is checked before the listener is attached, so setting the initial state does
        // not trigger it; after that the travel section follows the switch.
        mTravelState.setChecked(true);
        mTravelState.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    mIsTravel.setVisibility(View.VISIBLE);
                }else{
                    mIsTravel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast. Fields already
     * written into parameters stay set, so a later retry overwrites them.
     */
    public void submitDeclaration(){
        int selected = this.temperatureAdapter == null ? -1 : this.temperatureAdapter.getSelectedPosition();
        if (-1 == selected)
        {
            showToast("请选择体温情况");
            return;
        }
        // A selected position other than -1 exists only if showHealthEnums created the adapter,
        // and that same call created symptomAdapter, so the next line has an adapter to read.
        parameters.setiTemperature(this.temperatureLevels.get(selected).getCodeX());

        List<CyneNoEnumBean.DataBean.SymptomBean> symptoms = this.symptomAdapter.getSymptoms();
        if (symptoms.size() <= 0){
            showToast("请选择情况");
            return;
        }
        StringBuilder symptomString = new StringBuilder();
        // Joins the symptom codes with commas and no trailing comma; for example, codes 1 and 4
        // give "1,4".
        for (int i=0;i<symptoms.size();i++){
            symptomString.append(symptoms.get(i).getCodeX());
            if (i != symptoms.size() - 1) {
                symptomString.append(",");
            }
        }
        parameters.setvSymptoms(symptomString.toString());

        //是否外出
        if (mTravelState.isChecked()) {
            //出发地
            String LeaveCity = mLeaveCity.getText().toString();
            // Checks use the displayed text, which the picker callbacks set together with the
            // indices, so a non-empty label means a picker selection stored the index used below.
            if ("".equals(LeaveCity)) {
                showToast("请选择出发城市");
                return;
            }
            parameters.setvLeavecity(this.cities.get(leaveProvinceIndex).get(leaveCityIndex).getV_distcodeforpre());

            //到达地
            String ArrivalCity = mArrivalCity.getText().toString();
            if ("".equals(ArrivalCity)) {
                showToast("请选择到达城市");
                return;
            }
            parameters.setvArrivalcity(this.cities.get(arrivalProvinceIndex).get(arrivalCityIndex).getV_distcodeforpre());

            //到达时间
            String ArrivalDate = mArrivalDate.getText().toString();
            if ("".equals(ArrivalDate)) {
                showToast("请选择到达日期");
                return;
            }
            parameters.setdArrivaldate(arrivalDate);

            //出行类型
            String TravelType = mTravelType.getText().toString();
            if ("".equals(TravelType)) {
                showToast("请选择出行类型");
                return;
            }
            // travelTypeIndex is valid here because mTravelType becomes non-empty only in the
            // picker callback that sets it.
            parameters.setiTraveltype(this.travelTypes.get(travelTypeIndex).getCodeX());

            //车次
            String Trips = mTrips.getText().toString();
            if ("".equals(Trips)) {
                showToast("请输入搭乘的班车车次、列车车次、飞机航班号、车牌号");
                return;
            }
            parameters.setvTrips(Trips);
            // 1 marks a declaration with travel details and 0 one without; when the switch is off
            // this method writes none of the travel fields.
            parameters.setiTravelstate(1);
        } else {
            parameters.setiTravelstate(0);
        }

        String Comment = mComment.getText().toString().trim();
        // The comment may be empty only when the joined symptom string contains "3", as in "1,3";
        // for "1,4" it is required. Both branches store the trimmed comment and the same leave
        // country.
        if(parameters.getvSymptoms().contains("3"))
        {
            parameters.setvComment(Comment);
            parameters.setvLeavecountry("CHINA");
        }
        else {
            if ("".equals(Comment)) {
                showToast("请填写描述");
                return;
            }
            parameters.setvComment(Comment);
            parameters.setvLeavecountry("CHINA");
        }
        // Reached only when every check above has passed; the answer comes back through
        // showStringData.
        presenter.submitDeclaration(parameters);
    }

    @Override
    public void initComponents() {
        // Binds the annotated fields and the click handler; this must run before any of them is
        // used.
        ButterKnife.bind(this);
        mTitleTv.setText("健康申报");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_health_declaration_two;
    }
}
