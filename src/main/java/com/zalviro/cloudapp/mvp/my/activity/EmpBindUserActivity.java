/*
 * Screen for adding a new employee user: it fills option lists and a three-level region picker
 * from the presenter, collects text, date, photo, shop and role input, and sends it through the
 * presenter's addEmployee. Shop and role choices arrive later through the showShops and
 * showRoleInfo view callbacks, which store shopList and roleList. The tag layouts then hold
 * positions into those lists, and both submit and the shop select listener map selected positions
 * back through them. The shop row starts hidden, only a non-empty shop result shows it, and its
 * visibility decides whether submit requires a shop. Camera capture writes to photoFile or
 * tempPhotoFile depending on API level, and onActivityResult reads the same field back.
 */
package com.zalviro.cloudapp.mvp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorridex.base.view.BaseActivity;
import com.dorridex.base.widget.ComboBox;
import com.zalviro.cloudapp.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zalviro.cloudapp.mvp.main.model.entity.EntShopsBean;
import com.zalviro.cloudapp.mvp.main.model.entity.RegionDataBean;
import com.zalviro.cloudapp.mvp.my.model.entity.EmpDetailsBean;
import com.zalviro.cloudapp.mvp.my.model.entity.RoleInInfoBean;

import app.util.DateUtil;
import app.util.ImageUtil;
import app.util.PhoneUtil;
import app.util.StorageUtil;
import app.base.ApiResult;
import app.base.OrgSession;
import settings.view.EnterpriseView;
import app.employee.presenter.EmployeePresenter;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * 描述 绑定用户
 *
 */

public class EmpBindUserActivity extends BaseActivity<EmployeePresenter> implements EnterpriseView {


    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.id_photo)
    public ImageView mIdPhoto;
    @BindView(R.id.img_tv)
    public TextView mImgTv;
    @BindView(R.id.emp_card)
    public EditText mEmpCard;
    @BindView(R.id.emp_area)
    public TextView mEmpArea;
    @BindView(R.id.emp_name)
    public EditText mEmpName;
    @BindView(R.id.emp_type)
    public ComboBox mEmpType;
    @BindView(R.id.emp_phone)
    public EditText mEmpPhone;
    @BindView(R.id.emp_idNum)
    public EditText mEmpIdNum;
    @BindView(R.id.emp_address)
    public EditText mEmpAddress;
    @BindView(R.id.is_suingUnit)
    public EditText mIsSuingUnit;
    @BindView(R.id.emp_role)
    public TagFlowLayout mRole;
    @BindView(R.id.birthday)
    public TextView mBirthday;
    @BindView(R.id.education)
    public ComboBox mEducation;
    @BindView(R.id.per_date)
    public TextView mPerDate;
    @BindView(R.id.cert_name)
    public EditText mCertName;
    @BindView(R.id.training_time)
    public TextView mTrainingTime;
    @BindView(R.id.professional)
    public ComboBox mProfessional;
    @BindView(R.id.cert_no)
    public EditText mCertNo;
    @BindView(R.id.remark)
    public EditText mRemark;
    @BindView(R.id.cancel_tv)
    public Button mCancelTv;
    @BindView(R.id.confirm_btn)
    public Button mConfirmBtn;
    @BindView(R.id.emp_orgs)
    public TagFlowLayout mEntOrgName;

    @BindView(R.id.man)
    public RadioButton mMan;
    @BindView(R.id.woman)
    public RadioButton mWoman;
    @BindView(R.id.orgNameLl)
    public LinearLayout mOrgNameLl;

    @BindView(R.id.hire_date)
    public TextView mHireDate;
    @BindView(R.id.end_date)
    public TextView mEndDate;


    /**
     * Capture target on API 24 and above, handed to the camera through a FileProvider URI;
     * onActivityResult compresses it before display.
     */
    public File photoFile;
    /**
     * Capture target below API 24, handed to the camera as a plain file URI; onActivityResult
     * displays it only when its name ends in .jpg, .jpeg or .png.
     */
    public File tempPhotoFile;

    /**
     * Each date picker is built the first time it opens and is then kept, so its range and default
     * date stay fixed at that first opening.
     */
    public TimePickerView hireDatePicker, endDatePicker, birthdayPicker, trainingTimePicker, perDatePicker;
    public OptionsPickerView areaPicker;
    public List<RegionDataBean.ProvinceBean> provinceList;
    /**
     * Index-aligned with provinceList: cityList.get(i) holds the cities of province i, and
     * areaList.get(i).get(j) holds the areas of city j in province i, which is the nested shape
     * the three-level picker expects.
     */
    public List<List<RegionDataBean.ProvinceBean.CityBean>> cityList;
    public List<List<List<RegionDataBean.ProvinceBean.CityBean.AreaBean>>> areaList;
    /**
     * Set by showRoleInfo; positions selected in mRole index into this list when submit builds the
     * role codes.
     */
    public List<RoleInInfoBean.DataBean.RowsBean> roleList;
    /**
     * Starts empty and is replaced by showShops; positions selected in mEntOrgName index into it.
     */
    public List<EntShopsBean.DataBean> shopList = new ArrayList<>();

    /**
     * Path of the last successfully decoded photo; stays empty if there is none and is passed
     * as-is to addEmployee.
     */
    public String photoPath = "";

    @Override
    public EmployeePresenter createPresenter() {
        // Reuses an existing presenter instead of creating a second one.
        if (presenter == null) {
            presenter = new EmployeePresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emp_info;
    }

    @Override
    public void initView() {
        // 人员类别
        List<String> empTypes = presenter.getEmpTypeNames();
        ArrayAdapter<String> empTypeAdapter = new ArrayAdapter<>(this, R.layout.view_textview, empTypes);
        mEmpType.setDataSource(empTypeAdapter);
        mEmpType.setEnable(false);

        // 学历
        List<String> educations = presenter.getEducationNames();
        ArrayAdapter<String> educationAdapter = new ArrayAdapter<>(this, R.layout.view_textview, educations);
        mEducation.setDataSource(educationAdapter);
        mEducation.setEnable(false);

        // 专业
        List<String> professions = presenter.getProfessionalNames();
        ArrayAdapter<String> professionAdapter = new ArrayAdapter<>(this, R.layout.view_textview, professions);
        mProfessional.setDataSource(professionAdapter);
        mProfessional.setEnable(false);

        // 省市区选择
        RegionDataBean dataBean = presenter.getRegionData(this);
        provinceList = dataBean.getProvince();
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();
        // For each province, its city list is added unchanged and a new list gathers each city's
        // area list, so index i refers to the same province in all three lists.
        for (int i = 0; i < provinceList.size(); i++) {
            // 添加市
            List<RegionDataBean.ProvinceBean.CityBean> city = provinceList.get(i).getCity();
            cityList.add(city);

            // 添加区
            List<List<RegionDataBean.ProvinceBean.CityBean.AreaBean>> area = new ArrayList<>();
            for (int j = 0; j < city.size(); j++) {
                area.add(city.get(j).getArea());
            }
            areaList.add(area);
        }
        // The picker is built eagerly here; showAreaPicker only builds it again if this step has
        // not run.
        initAreaPicker(provinceList, cityList, areaList);
    }

    @Override
    public void initData() {
        // 只选中一个门店时，按该门店加载角色
        mEntOrgName.setOnSelectListener(new TagFlowLayout.OnTagSelectListener() {
            @Override
            public void onSelected(Set<Integer> selected) {
                // Roles are loaded for a shop only when exactly one shop is selected; selecting
                // two or more, or clearing the selection, sends no role request and leaves the
                // current role tags in place.
                if (shopList != null && shopList.size() > 0) {
                    if (selected.size() == 1) {
                        for (Integer position : selected) {
                            // The tag position maps straight into shopList because the tag adapter
                            // was built from shopList in the same order.
                            EntShopsBean.DataBean orgShop = shopList.get(position);
                            presenter.loadRoles(orgShop.getCodeX());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initComponents() {
        ButterKnife.bind(this);

        mTitleTv.setText("新增用户");

        // Hidden until showShops receives a non-empty shop list; submit uses this visibility to
        // decide whether a shop is required.
        mOrgNameLl.setVisibility(View.GONE);


    }

    @OnClick({R.id.left_break_tv, R.id.hire_date, R.id.end_date, R.id.id_photo, R.id.emp_area, R.id.birthday, R.id.per_date, R.id.training_time, R.id.cancel_tv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Runs for every bound click, so the soft keyboard closes before a picker opens, the
        // camera starts or the screen finishes.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.emp_area:
                showAreaPicker();
                break;
            case R.id.birthday:
                showBirthdayPicker();
                break;
            case R.id.per_date:
                showPerDatePicker();
                break;
            case R.id.hire_date:
                showHireDatePicker();
                break;
            case R.id.end_date:
                showEndDatePicker();
                break;
            case R.id.training_time:
                showTrainingTimePicker();
                break;
            case R.id.id_photo:
                // 打开照相机
                openCamera(10);
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.confirm_btn:
                // 绑定用户
                submit();
                break;
            default:
                break;
        }
    }

    public void openCamera(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can handle the capture intent, leaving both photo fields
        // unchanged.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // From API 24 on, file URIs may not be handed to another app, so the file is exposed
            // through the FileProvider whose authority is the package name plus ".fileProvider".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Named after the current time in milliseconds so each capture gets a new file.
                photoFile = new File(StorageUtil.getRegisterDir().getPath() + "/" + System.currentTimeMillis() + ".jpg");
                Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", photoFile);
                ImageUtil.startCamera(this, fileUri, requestCode);
            } else {
                File fileDir = StorageUtil.getRegisterDir();
                // Below API 24 the storage directory is created here if it is missing, before the
                // file URI is built.
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                tempPhotoFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
                Uri originalUri = Uri.fromFile(tempPhotoFile);
                ImageUtil.startCamera(this, originalUri, requestCode);
            }
        }
    }

    public void showIdPhoto(String path, int requestCode) {
        //按指定宽度解码照片
        Bitmap bitmap = ImageUtil.decodeBitmapByWidth(path, 500);
        if (bitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // photoPath changes only after a successful decode, so submit sends the path of the photo
        // that is actually shown.
        photoPath = path;
        mIdPhoto.setBackground(drawable);
    }


    public final void showAreaPicker() {
        // Builds the picker from the fields if it does not exist yet, so show is never called on
        // null.
        if (areaPicker == null) {
            initAreaPicker(provinceList, cityList, areaList);
        }
        areaPicker.show();
    }

    public final void initAreaPicker(List<RegionDataBean.ProvinceBean> provinceList, List<List<RegionDataBean.ProvinceBean.CityBean>> cityList, List<List<List<RegionDataBean.ProvinceBean.CityBean.AreaBean>>> areaList) {
        if (areaPicker == null) {
            // The callback receives the three selected positions: positions (2, 0, 3) give
            // province 2's name, then city 0 of that province, then area 3 of that city, joined
            // with no separator into mEmpArea.
            OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                    //返回的分别是三个级别的选中位置
                    mEmpArea.setText(String.valueOf(this.provinceList.get(options1).getPickerViewText()
                            + this.cityList.get(options1).get(options2).getPickerViewText()
                            + this.areaList.get(options1).get(options2).get(options3).getPickerViewText())));
            optionPickerBuilder.isDialog(false);
            areaPicker = optionPickerBuilder.build();
            // The three lists must share the nested shape built in initView, or the position
            // lookups in the callback would go out of range.
            areaPicker.setPicker(provinceList, cityList, areaList);//三级选择器
        }
    }

    public final void showBirthdayPicker() {
        if (birthdayPicker == null) {
            //控制时间范围

            Calendar startDate = Calendar.getInstance();
            // Calendar months count from zero, so month 0 is January and the earliest choice is
            // the first day of 1900.
            startDate.set(1900, 0, 1);
            Calendar selectedDate = Calendar.getInstance();

            // The chosen date is written back as text formatted by DateUtil.formatDate.
            TimePickerBuilder birthdayBuilder = new TimePickerBuilder(this, (date, v) -> mBirthday.setText(DateUtil.formatDate(date)));

            // Only the year, month and day columns are shown; the hour, minute and second flags
            // are false.
            birthdayBuilder.setType(new boolean[]{true, true, true, false, false, false});
            // The default selection and the upper bound are both the moment of the first opening,
            // so later days cannot be picked.
            birthdayBuilder.setDate(selectedDate);
            //只能选择小于当前时间的生日
            birthdayBuilder.setRangDate(startDate, selectedDate);
            birthdayBuilder.isDialog(true);

            birthdayPicker = birthdayBuilder.build();
        }
        birthdayPicker.show();
    }

    public final void showPerDatePicker() {
        if (perDatePicker == null) {
            //控制时间范围

            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar selectedDate = Calendar.getInstance();

            // Same setup as the birthday picker, writing into mPerDate.
            TimePickerBuilder perDateBuilder = new TimePickerBuilder(this, (date, v) -> mPerDate.setText(DateUtil.formatDate(date)));

            perDateBuilder.setType(new boolean[]{true, true, true, false, false, false});
            perDateBuilder.setDate(selectedDate);
            //只能选择小于当前时间的日期
            perDateBuilder.setRangDate(startDate, selectedDate);
            perDateBuilder.isDialog(true);

            this.perDatePicker = perDateBuilder.build();
        }
        this.perDatePicker.show();
    }

    public final void showHireDatePicker() {
        if (hireDatePicker == null) {
            //控制时间范围

            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar selectedDate = Calendar.getInstance();

            // Same setup as the birthday picker, writing into mHireDate, which submit sends as the
            // hire date.
            TimePickerBuilder hireDateBuilder = new TimePickerBuilder(this, (date, v) -> mHireDate.setText(DateUtil.formatDate(date)));

            hireDateBuilder.setType(new boolean[]{true, true, true, false, false, false});
            hireDateBuilder.setDate(selectedDate);
            //只能选择小于当前时间的日期
            hireDateBuilder.setRangDate(startDate, selectedDate);
            hireDateBuilder.isDialog(true);

            hireDatePicker = hireDateBuilder.build();
        }
        hireDatePicker.show();
    }

    public final void showEndDatePicker() {
        if (endDatePicker == null) {
            //控制时间范围

            Calendar startDate = Calendar.getInstance();
            // Both calendars hold the moment the picker is built. The range starts there, and null
            // is passed as the upper bound, unlike in the other date pickers.
            Calendar selectedDate = Calendar.getInstance();

            TimePickerBuilder endDateBuilder = new TimePickerBuilder(this, (date, v) -> mEndDate.setText(DateUtil.formatDate(date)));

            endDateBuilder.setType(new boolean[]{true, true, true, false, false, false});
            endDateBuilder.setDate(selectedDate);
            //只能选择不早于当前时间的日期
            endDateBuilder.setRangDate(startDate, null);
            endDateBuilder.isDialog(true);

            endDatePicker = endDateBuilder.build();
        }
        endDatePicker.show();
    }

    public final void showTrainingTimePicker() {
        if (trainingTimePicker == null) {
            //控制时间范围

            Calendar startDate = Calendar.getInstance();
            // Same range as the birthday picker: from the start of 1900 up to the moment of the
            // first opening.
            startDate.set(1900, 0, 1);
            Calendar selectedDate = Calendar.getInstance();

            TimePickerBuilder trainingTimeBuilder = new TimePickerBuilder(this, (date, v) -> mTrainingTime.setText(DateUtil.formatDate(date)));

            trainingTimeBuilder.setType(new boolean[]{true, true, true, false, false, false});
            trainingTimeBuilder.setDate(selectedDate);
            //只能选择小于当前时间的日期
            trainingTimeBuilder.setRangDate(startDate, selectedDate);
            trainingTimeBuilder.isDialog(true);

            trainingTimePicker = trainingTimeBuilder.build();
        }
        trainingTimePicker.show();
    }

    public final void submit() {
        // 人员名称
        String empName = mEmpName.getText().toString().trim();
        // Name and type are required; each failed check shows a toast and returns before anything
        // is sent.
        if ("".equalsIgnoreCase(empName)) {
            showToast("请输入人员名称");
            return;
        }

        // 人员类别
        String empType = mEmpType.getText().trim();
        if ("".equalsIgnoreCase(empType)) {
            showToast("请选择人员类型");
            return;
        }

        //感知卡号
        String empCard = mEmpCard.getText().toString().trim();

        // 所属门店
        StringBuilder orgShopSb = null;
        // A shop is required only when showShops has made the shop row visible.
        if (mOrgNameLl.getVisibility() == View.VISIBLE) {
            Set<Integer> shopSet = mEntOrgName.getSelectedList();
            if (shopSet.size() <= 0) {
                showToast("请选择所属门店");
                return;
            }

            orgShopSb = new StringBuilder();
            if (shopList != null && shopList.size() > 0) {
                for (Integer pos : shopSet) {
                    // Each selected position becomes a shop code followed by a comma, and the last
                    // comma is then cut: codes A and B give "A,B," and then "A,B".
                    orgShopSb.append(shopList.get(pos).getCodeX())
                            .append(",");
                }
                orgShopSb.delete(orgShopSb.lastIndexOf(","), orgShopSb.length());
            }
        }


        // 手机号
        String empPhone = mEmpPhone.getText().toString().trim();
        // Phone is optional; only a non-empty value is checked with PhoneUtil.isPhoneNumber.
        if (!"".equalsIgnoreCase(empPhone)) {
            if (!PhoneUtil.isPhoneNumber(empPhone)) {
                showToast("请输入正确的手机格式");
                return;
            }
        }


        // 地址
        String empArea = mEmpArea.getText().toString().trim();
        String empAddress = mEmpAddress.getText().toString().trim();

        //性别
        boolean isman = mMan.isChecked();

        //身份证号
        String empIdNum = mEmpIdNum.getText().toString().trim();

        String hireDate = mHireDate.getText().toString().trim();

        String certName = mCertName.getText().toString().trim();

        String certNo = mCertNo.getText().toString().trim();

        StringBuilder roleSb = new StringBuilder();

        // 人员类别code
        String empTypeId = presenter.getEmpTypeId(empType);

        // 安全角色
        Set<Integer> roleSet = mRole.getSelectedList();
        // At least one role must be selected; this check runs after the earlier fields, so their
        // errors are reported first.
        if (roleSet.size() <= 0) {
            showToast("请选择要绑定的角色");
            return;
        }

        if (roleList != null && roleList.size() > 0) {
            for (Integer pos : roleSet) {
                roleSb.append(roleList.get(pos).getCodeX())
                        .append(",");
            }
            // Same comma joining as the shop codes, using codes from roleList at the selected
            // positions.
            roleSb.delete(roleSb.lastIndexOf(","), roleSb.length());
        }

        // 提交绑定用户
        presenter.addEmployee(empName, empTypeId, empCard, empPhone, empArea + empAddress,
                isman ? "1" : "2", empIdNum, hireDate, certName, certNo, roleSb.toString(),
                orgShopSb == null ? "" : orgShopSb.toString(),
                photoPath);
        // The loading indicator shown here is dismissed in showEnterpriseStatus.
        showLoading("");
    }

    @Override
    public void showShops(EntShopsBean entShopsBean) {
        // A failed or empty result falls back to loading roles for the current switched
        // organisation code, and the shop row stays hidden, so submit will not require a shop.
        if (entShopsBean.isSuccess()) {
            List<EntShopsBean.DataBean> data = entShopsBean.getData();
            if (data != null && data.size() > 0) {
                mOrgNameLl.setVisibility(View.VISIBLE);
                shopList = data;
                List<String> shopNames = new ArrayList<>();
                for (int i = 0; i < shopList.size(); i++) {
                    shopNames.add(shopList.get(i).getName());
                }

                LayoutInflater mInflater = LayoutInflater.from(this);
                // Tags are built from shop names in shopList order, which keeps tag positions
                // equal to shopList indexes.
                TagAdapter shopAdapter = new TagAdapter<String>(shopNames) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                mEntOrgName, false);
                        tv.setText(s);
                        return tv;
                    }
                };

                mEntOrgName.setAdapter(shopAdapter);
            } else {
                // 没有查询到门店列表，使用当前门店查询角色
                presenter.loadRoles(OrgSession.getSwitchOrgCode());
            }
        } else {
            // 没有查询到门店列表，使用当前门店查询角色
            presenter.loadRoles(OrgSession.getSwitchOrgCode());
        }

    }

    @Override
    public void showRoleInfo(RoleInInfoBean responseBean) {
        RoleInInfoBean.DataBean info = responseBean.getData();
        // With no data, the role list and tags stay as they were; with empty rows, roleList is
        // replaced but no new adapter is set.
        if (info != null) {
            roleList = info.getRows();
            if (roleList != null && roleList.size() > 0) {
                List<String> roleNames = new ArrayList<>();
                for (int i = 0; i < roleList.size(); i++) {
                    roleNames.add(roleList.get(i).getName());
                }

                LayoutInflater mInflater = LayoutInflater.from(this);
                TagAdapter roleAdapter = new TagAdapter<String>(roleNames) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                mRole, false);
                        tv.setText(s);
                        return tv;
                    }
                };

                mRole.setAdapter(roleAdapter);
            }
        }
    }

    @Override
    public void showEnterpriseStatus(ApiResult response) {
        // Loading is dismissed on every response. Only a success shows the server message and
        // closes the screen; on failure the form stays open.
        dismissLoading();

        if (response.isSuccess()) {
            showToast(response.getMsg());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same API check as openCamera to pick which file field to read back; on API 24
        // and above the image is first compressed by ImageUtil.compressImage, and the path it
        // returns is displayed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (photoFile != null) {
                String path = photoFile.getPath();
                showIdPhoto(ImageUtil.compressImage(path, getContext()), requestCode);
            }
        } else {
            if (tempPhotoFile != null) {
                String path = tempPhotoFile.getAbsolutePath();
                // Below API 24 the path is displayed unchanged, and only if its lower-cased name
                // ends in .jpg, .jpeg or .png.
                if (path.toLowerCase().endsWith(".jpg")
                        || path.toLowerCase().endsWith(".jpeg")
                        || path.toLowerCase().endsWith(".png")) {
                    showIdPhoto(path, requestCode);
                }
            }
        }

    }

    public final void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever field has
            // focus.
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void showEmployeeDetails(EmpDetailsBean entity) {

    }

    @Override
    public void showEnterpriseResult(ApiResult apiResult) {

    }

}
