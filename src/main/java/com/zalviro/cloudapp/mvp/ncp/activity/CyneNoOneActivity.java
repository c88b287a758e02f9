/*
 * Runs the first step of a health declaration form. On start it asks the presenter for earlier
 * declarations, then prefills name, ID and phone from the first row or, when there is none, from
 * the user's profile. The user can also pick an address on a map. The shared parameterBean gathers
 * identity fields from those callbacks, coordinates and district codes from the location result,
 * and ID and phone from the form. Next validates ID, phone and address in that order and, if all
 * pass, hands the bean to CyneNoTwoActivity and closes this screen.
 */
package com.zalviro.cloudapp.mvp.ncp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dorridex.base.view.BaseActivity;
import com.zalviro.cloudapp.R;
import com.zalviro.cloudapp.mvp.main.model.entity.BaiduLocationBean;
import com.zalviro.cloudapp.mvp.my.activity.MapViewActivity;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoListBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoParameterBean;
import com.zalviro.cloudapp.mvp.ncp.model.CyneNoUserInfoBean;

import app.util.PhoneUtil;
import app.util2.IdCardUtils;
import app.main.view.CyneNoView;
import app.cyneno.CyneNoInfoPresenter;

public class CyneNoOneActivity extends BaseActivity<CyneNoInfoPresenter>
        implements CyneNoView {

    @BindView(R.id.left_break_tv)
    public TextView mLeftBreakTv;
    @BindView(R.id.title_tv)
    public TextView mTitleTv;
    @BindView(R.id.title_right_iv)
    public ImageView mRight1Iv;
    @BindView(R.id.userName)
    public EditText mUserName;
    @BindView(R.id.idType)
    public TextView mIdType;
    @BindView(R.id.vAddress)
    public TextView mAddress;
    @BindView(R.id.idNum)
    public EditText mIdNum;
    @BindView(R.id.phoneNum)
    public EditText mPhoneNum;
    @BindView(R.id.queryCity)
    public LinearLayout mQueryCity;
    @BindView(R.id.next_btn)
    public Button mNextBtn;

    /**
     * Collects values across the load callbacks, the map pick and the form checks. It is then
     * passed whole to CyneNoTwoActivity.
     */
    public CyneNoParameterBean parameterBean = new CyneNoParameterBean();

    @Override
    public int getLayoutId() {
        return R.layout.act_health_declaration_one;
    }

    @Override
    public void initView() {
        // The spinner shown here is dismissed by showHealthListItems, showHealthUserInfo or
        // showHealthMessage.
        showLoading("");
        presenter.loadDeclarationList();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        // Must run before the title and icon are set, because the bound fields stay null until
        // then.
        ButterKnife.bind(this);
        mTitleTv.setText("健康申报");
        mRight1Iv.setImageResource(R.mipmap.historical_record);
    }

    @Override
    public void showHealthUserInfo(CyneNoUserInfoBean dataBeanX) {
        dismissLoading();
        if (dataBeanX != null) {
            CyneNoUserInfoBean.DataBean data = dataBeanX.getData();
            if (data != null) {
                mUserName.setText(data.getUserName());
                //居民身份证
                mIdType.setText("居民身份证");
                // A null ID or phone from the profile is shown as an empty field.
                mIdNum.setText(data.getIdCard() == null ? "" : data.getIdCard());
                mPhoneNum.setText(data.getPhone() == null ? "" : data.getPhone());

                //个人信息
                parameterBean.setvApplyname(data.getUserName());
                // Both ID types are fixed to 1 to match the fixed ID-card label above. Name, user
                // code and org code come from the profile.
                parameterBean.setiApplyidtype(1);
                parameterBean.setiUseridtype(1);
                parameterBean.setvUsername(data.getUserName());
                parameterBean.setvUsercode(data.getUserCode());
                parameterBean.setvOrgcode(data.getOrgCode());

            }
        }
    }

    @Override
    public void showLocation(BaiduLocationBean result) {
        if (result != null && result.getResult() != null) {
            BaiduLocationBean.ResultBean result1 = result.getResult();
            // The coordinates are stored as strings because the bean's setters take them that way.
            parameterBean.setiLongitude(String.valueOf(result1.getLocation().getLng()));
            parameterBean.setiLatitude(String.valueOf(result1.getLocation().getLat()));
            //组装地址数据
            BaiduLocationBean.ResultBean.AddressComponentBean addressComponent = result1.getAddressComponent();
            if (addressComponent != null) {
                String adcode = addressComponent.getAdcode();
                if (adcode != null && !"".equals(adcode)) {
                    // The three district codes take the adcode's first 2, 4 and 6 characters and
                    // pad them with zeros to 12 characters. For adcode 123456 this gives
                    // 120000000000, 123400000000 and 123456000000. The adcode needs at least six
                    // characters for the last substring.
                    parameterBean.setvDistcodeforpre(adcode.substring(0, 2) + "0000000000");
                    parameterBean.setvDistcodeforpro(adcode.substring(0, 4) + "00000000");
                    parameterBean.setvDistcodeforcou(adcode.substring(0, 6) + "000000");
                }

            }
        }
    }

    @Override
    public void showLocationError(String msg) {
        // Only puts an error on the address view; parameterBean is left as it was.
        mAddress.setError("获取地址失败,请重新选择");
    }

    @Override
    public void showHealthListItems(CyneNoListBean listBean) {
        dismissLoading();
        // Prefills from the first row when the list has any rows. A null or empty row list is
        // handled by loading the user profile instead.
        if (listBean.getData().getRows() != null && !listBean.getData().getRows().isEmpty()) {
            CyneNoListBean.DataBean.RowsBean rowsBean = listBean.getData().getRows().get(0);
            mUserName.setText(rowsBean.getUserName());
            //居民身份证
            mIdType.setText("居民身份证");
            mIdNum.setText(rowsBean.getApplyIdNum() == null ? "" : rowsBean.getApplyIdNum());
            mPhoneNum.setText(rowsBean.getApplyPhone() == null ? "" : rowsBean.getApplyPhone());

            //个人信息
            parameterBean.setvApplyname(rowsBean.getApplyName());
            parameterBean.setiApplyidtype(1);
            parameterBean.setiUseridtype(1);
            parameterBean.setvUsername(rowsBean.getUserName());
            parameterBean.setvUsercode(rowsBean.getUserCode());
            parameterBean.setvOrgcode(rowsBean.getOrgCode());
        } else {
            presenter.loadUserInfo();
        }
    }

    @Override
    public void showHealthMessage(String msg) {
        dismissLoading();
    }

    @Override
    public void showHealthSubmitError(String msg) {
        // A submit error also falls back to loading the user profile.
        presenter.loadUserInfo();
    }

    @Override
    public CyneNoInfoPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (presenter == null) {
            presenter = new CyneNoInfoPresenter();
        }
        return presenter;
    }

    public final void onRightClick() {

    }


    public void openMapView() {
        Intent intent = new Intent(this, MapViewActivity.class);
        // onActivityResult matches request code 100 to read the picked place.
        startActivityForResult(intent, 100);
    }


    public void submitForm() {
        String idNum = mIdNum.getText().toString().trim();
        // Each failed check shows a toast and returns. Fields set by checks that already passed
        // stay in parameterBean.
        if (!IdCardUtils.isValidIdCard(idNum)) {
            showToast("请填写正确的身份证号码");
            return;
        } else {
            parameterBean.setvUseridnum(idNum);
            parameterBean.setvApplyidnum(idNum);
        }

        String phoneNum = mPhoneNum.getText().toString().trim();
        // The input is trimmed first, so an entry of only spaces counts as empty and gets the
        // missing-number toast rather than the format one.
        if ("".equalsIgnoreCase(phoneNum)) {
            showToast("请填写手机号码");
            return;
        } else if (!PhoneUtil.isPhoneNumber(phoneNum)) {
            showToast("手机号码格式不正确");
            return;
        } else {
            parameterBean.setvApplyphone(phoneNum);
            parameterBean.setvUserphone(phoneNum);
        }

        // In this class only showLocation sets the first-level district code, so this check passes
        // only after showLocation has received a non-empty adcode.
        if (parameterBean.getvDistcodeforpre() == null) {
            showToast("请选择近期居住地址");
            return;
        }

        Intent intent = new Intent(this, CyneNoTwoActivity.class);
        // The whole bean travels under the key CyneNo. finish() then removes this step from the
        // back stack.
        intent.putExtra("CyneNo", parameterBean);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick with no result Intent stops here; resultCode itself is not checked.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            // The address text is shown and saved at once, while the picked coordinates go to the
            // presenter's location request.
            PoiInfo poiInfo = data.getParcelableExtra("PoiInfo");
            LatLng location = poiInfo.getLocation();
            mAddress.setText(poiInfo.address);
            parameterBean.setvAddress(poiInfo.address);
            presenter.requestLocation(String.valueOf(location.longitude), String.valueOf(location.latitude));
        }
    }

    /**
     * One handler serves all four views. The ids listed here must match the cases below, and an
     * unmatched id does nothing.
     */
    @OnClick({R.id.left_break_tv, R.id.title_right_iv, R.id.queryCity, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_break_tv:
                finish();
                break;
            case R.id.title_right_iv:
                onRightClick();
                break;
            case R.id.queryCity:
                openMapView();
                break;
            case R.id.next_btn:
                submitForm();
                break;
            default:
                break;
        }
    }
}
